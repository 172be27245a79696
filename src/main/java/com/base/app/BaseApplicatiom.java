package com.base.app;

import com.orm.SugarApp;

/**
 * 应用入口: SugarApp starts Sugar ORM, and ThemeManager reads the manifest through mApplication.
 */
public class BaseApplicatiom extends SugarApp {

    public static BaseApplicatiom mApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        mApplication = this;
    }
}
