/*
 * Shows a fixed layout titled 关于 with an up button, then fills the version text with this
 * package's versionName from the package manager.
 */
package com.base.app.baseActivity;

import android.content.pm.PackageManager;
import android.widget.TextView;

import com.base.app.R;
import com.base.tools.UITools;

/**
 * 关于: the app's name and its version name.
 */
public class AboutActivity extends MBaseActivity {

    @Override
    protected void onCreateActivity() {
        setContentView(R.layout.activity_about);
        UITools.setTitle("关于", getSupportActionBar());
    }

    @Override
    protected void bindView() {
        // If the lookup throws, the stack trace is printed and the version view keeps whatever
        // text the layout gives it.
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.about_version)).setText("版本 " + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
