/*
 * Shows articles in a grid, loading them from assets named text0, text1 and so on, each parsed by
 * Gson into an ArticleData. onCreateView creates the empty list, bindView creates an adapter that
 * wraps that same list object, and refreshView then fills the list and notifies the adapter. This
 * order matters because the adapter reads the list it was given. Tapping an item's button opens
 * ArticleActivity with the article's id as the string extra "id".
 */
package com.base.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.app.R;
import com.base.app.activity.ArticleActivity;
import com.base.app.data.ArticleData;
import com.base.tools.Tools;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页文章tab
 */
public class ArticleFragment extends Fragment {

    MyAdapter myAdapter;
    GridView m_gridView;
    List<ArticleData> m_articleList;
    View view;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_article, container, false);
        // A new list is made on each view creation, and bindView hands this exact object to the
        // adapter.
        m_articleList = new ArrayList<>();
        bindView();
        refreshView();
        return view;
    }

    private void refreshView() {
        String assetsTxt;
        int i = 0;
        // Stops the list from being loaded twice into the same list.
        if (m_articleList.size() > 0) {
            return;
        }

        // The loop stops at the first index whose text comes back null or empty, so the numbering
        // must be contiguous: if text2 gives null or empty, text3 is never read.
        while ((assetsTxt = Tools.getAssetsTxt(getContext(), "text" + i)) != null) {
            if (TextUtils.isEmpty(assetsTxt)) {
                break;
            }
            // A null parse result is skipped, but i still advances, so the loop goes on to the
            // next index.
            ArticleData articleData = new Gson().fromJson(assetsTxt, ArticleData.class);
            if (articleData != null) {
                m_articleList.add(articleData);
            }
            i++;
        }

        // The adapter wraps m_articleList directly, so the only thing needed to show the loaded
        // items is this notification.
        myAdapter.notifyDataSetChanged();
    }

    private void bindView() {
        m_gridView = view.findViewById(R.id.article_gridView);
        myAdapter = new MyAdapter(getContext(), R.layout.list_item_article, m_articleList);
        m_gridView.setAdapter(myAdapter);
    }

    /**
     * This is a raw ArrayAdapter, so getItem returns Object and has to be cast back to
     * ArticleData.
     */
    public class MyAdapter extends ArrayAdapter {
        public MyAdapter(Context context, int resource, List<ArticleData> objects) {
            super(context, resource, objects);
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            // Declared final so the click listener below can capture this item.
            final ArticleData articleData = (ArticleData) getItem(position);
            View view = View.inflate(getContext(), R.layout.list_item_article, null);
            TextView articleTitle = view.findViewById(R.id.article_title);
            articleTitle.setText(articleData.getTitle());
            TextView articleContent = view.findViewById(R.id.article_content);
            articleContent.setText(articleData.getContent());

            LinearLayout articleBtn = view.findViewById(R.id.item_article_btn);
            articleBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MyAdapter.this.getContext(), ArticleActivity.class);
                    // The id is sent as a String by concatenation, so the receiving activity must
                    // read it as a string extra.
                    intent.putExtra("id", "" + articleData.getId());
                    // This calls the fragment's startActivity, which the inner adapter class can
                    // reach.
                    startActivity(intent);
                }
            });
            return view;
        }
    }
}
