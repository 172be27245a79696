package com.base.tools;

import android.content.Context;
import android.support.v7.app.ActionBar;

public class UITools {

    /**
     * The id of the drawable of that name in this package, 0 where there is none.
     */
    public static int getRes(Context context, String name) {
        return getRes(context, "drawable", name);
    }

    public static int getRes(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /**
     * 设置标题, with the up button that MBaseActivity answers with finish().
     */
    public static void setTitle(String title, ActionBar actionBar) {
        actionBar.setTitle(title);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }
}
