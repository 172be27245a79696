/*
 * Splash screen that fills the window with one centre-cropped image chosen by ThemeManager. After
 * a two-second delay it starts the activity class ThemeManager returns and finishes itself, so
 * Back from the main screen does not come back here.
 */
package com.base.app.activity;

import android.content.Intent;
import android.os.Handler;
import android.widget.ImageView;

import com.base.app.baseActivity.MBaseActivity;
import com.base.tools.ThemeManager;

/**
 * 启动页: shows the LoginBgType image, then opens the main screen that navigation_mode names.
 */
public class LoginActivity extends MBaseActivity {

    @Override
    protected void onCreateActivity() {
        ImageView imgBg = new ImageView(this);
        imgBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imgBg.setImageResource(ThemeManager.getInstance().getLoginByImageId(this));
        setContentView(imgBg);
    }

    @Override
    protected void bindView() {

    }

    @Override
    protected void firstRequest() {
        // The Handler posts to this thread's looper. AppStartTest idles the main looper for three
        // seconds to get past the 2000 ms wait.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(LoginActivity.this, ThemeManager.getInstance().getMainActivity()));
                finish();
            }
        }, 2000);
    }

    @Override
    public void setMyTheme() {
        setTheme(ThemeManager.getInstance().getNoActionBarStyleTheme());
    }
}
