/*
 * Two status-bar helpers for activities. One sets fitsSystemWindows on the root of the content
 * view; the other asks for a translucent status bar where the platform has the flag.
 */
package com.base.tools;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public class StatusBarUtil {

    /**
     * Sets fitsSystemWindows on the root of the activity's layout.
     */
    public static void setRootViewFitsSystemWindows(Activity activity, boolean fitSystemWindows) {
        // Child 0 of the android.R.id.content frame is the view given to setContentView. Before
        // that call there is no child, and the null check turns the call into a no-op.
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        if (root != null) {
            root.setFitsSystemWindows(fitSystemWindows);
        }
    }

    /**
     * 透明状态栏 (Android 4.4 and later).
     */
    public static void setTranslucentStatus(Activity activity) {
        // FLAG_TRANSLUCENT_STATUS exists from API 19 on; older devices are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
