package com.base.app;

import com.orm.SugarApp;

/**
 * 应用入口: SugarApp starts Sugar ORM, and ThemeManager reads the manifest through mPetsApplication.
 */
public class BaseApplicatiom extends SugarApp {

    public static BaseApplicatiom mPetsApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        mPetsApplication = this;
    }
}
