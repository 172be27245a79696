/*
 * Shows one article. The string extra "id" picks an asset text named "text" plus that id, which is
 * parsed as JSON into ArticleData and fills the title and content views. The base onCreate calls
 * onCreateActivity, so the layout is set there.
 */
package com.base.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.base.app.R;
import com.base.app.baseActivity.MBaseActivity;
import com.base.app.data.ArticleData;
import com.base.tools.Tools;
import com.base.tools.UITools;
import com.google.gson.Gson;

/**
 * 文章内容
 */
public class ArticleActivity extends MBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onCreateActivity() {
        setContentView(R.layout.activity_article);

        String strId = getIntent().getStringExtra("id");
        // With no id, or an empty one, the views keep their layout text and only the action bar
        // title is set.
        if (!TextUtils.isEmpty(strId)) {
            String content = Tools.getAssetsTxt(this, "text" + strId);
            ArticleData data = new Gson().fromJson(content, ArticleData.class);
            // Gson gives null for null or empty JSON text, so a missing or blank asset leaves both
            // views untouched.
            if (data != null) {
                ((TextView) findViewById(R.id.article_title)).setText(data.getTitle());
                ((TextView) findViewById(R.id.article_content)).setText(data.getContent());
            }
        }
        UITools.setTitle("文章", getSupportActionBar());
    }

    @Override
    protected void bindView() {

    }
}
