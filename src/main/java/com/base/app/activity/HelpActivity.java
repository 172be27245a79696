/*
 * Shows a static help screen. The base onCreate calls onCreateActivity, which only sets the help
 * layout and the action bar title; bindView has nothing to wire.
 */
package com.base.app.activity;

import android.os.Bundle;

import com.base.app.R;
import com.base.app.baseActivity.MBaseActivity;
import com.base.tools.UITools;

public class HelpActivity extends MBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onCreateActivity() {
        setContentView(R.layout.activity_help);
        UITools.setTitle("帮助",getSupportActionBar());
    }

    @Override
    protected void bindView() {

    }
}
