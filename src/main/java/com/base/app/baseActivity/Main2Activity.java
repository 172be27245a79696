/*
 * Main screen variant with a pop-up menu over the tabs. The publish image flips isMenuOpen and
 * shows or hides main_menu with a one-second alpha fade. Four tab views switch to fragments 0 to
 * 3. Every switchFragment call closes the menu, and so does any startActivity made while it is
 * open, so the menu never stays over a new tab or a new screen.
 */
package com.base.app.baseActivity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.app.R;
import com.base.tools.ThemeManager;

import java.util.ArrayList;
import java.util.List;

public class Main2Activity extends MBaseMainActivity {

    private ImageView imgPublish;
    private LinearLayout m_menuLayout;

    /**
     * Tracks whether main_menu is shown; every open and close path updates it.
     */
    private boolean isMenuOpen = false;
    /**
     * Holds the latest fade animator; each open or close builds a new one.
     */
    ObjectAnimator objectAnimator;

    private List<TextView> textViews = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onCreateActivity() {
        // the layout must exist before the base class looks up the title view
        setContentView(R.layout.activity_main2);
        super.onCreateActivity();
        // The toolbar becomes the action bar after the base setup, which fits the no-action-bar
        // theme that setMyTheme applies.
        setSupportActionBar(findViewById(R.id.toolbar));

    }

    @Override
    protected void bindView() {
        imgPublish = findViewById(R.id.img_publish);
        m_menuLayout = findViewById(R.id.main_menu);

        imgPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isMenuOpen) {
                    // Hiding happens at once, so the 1 to 0 fade runs on a view that is already
                    // gone and leaves alpha at 0. The opening branch then fades from 0 back to 1.
                    m_menuLayout.setVisibility(View.GONE);
                    objectAnimator = ObjectAnimator.ofFloat(m_menuLayout, "alpha", 1, 0);
                    objectAnimator.setDuration(1000);
                    objectAnimator.start();
                    isMenuOpen = false;
                } else {
                    m_menuLayout.setVisibility(View.VISIBLE);
                    objectAnimator = ObjectAnimator.ofFloat(m_menuLayout, "alpha", 0, 1);
                    objectAnimator.setDuration(1000);
                    objectAnimator.start();
                    isMenuOpen = true;
                }
            }
        });


        findViewById(R.id.navigation_recommend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchFragment(0);
            }
        });
        findViewById(R.id.navigation_destination).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchFragment(1);
            }
        });
        findViewById(R.id.navigation_collect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchFragment(2);
            }
        });
        findViewById(R.id.navigation_personal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchFragment(3);
            }
        });
    }

    @Override
    public void startActivity(Intent intent) {
        if (isMenuOpen) {
            // Closing reuses the click handler, so the same hide path runs before the new screen
            // starts.
            imgPublish.callOnClick();
        }
        super.startActivity(intent);
    }

    @Override
    protected void switchFragment(int type) {
        // The base returns early for the current tab, but the menu is closed here in any case.
        super.switchFragment(type);
        m_menuLayout.setVisibility(View.GONE);
        objectAnimator = ObjectAnimator.ofFloat(m_menuLayout, "alpha", 1, 0);
        objectAnimator.setDuration(1000);
        objectAnimator.start();
        isMenuOpen = false;
    }

    @Override
    public void setMyTheme() {
        setTheme(ThemeManager.getInstance().getNoActionBarStyleTheme());
    }
}
