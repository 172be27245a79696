/*
 * Shared base for the main screens. It holds four tab fragments, tracks the index of the one
 * shown, and swaps them in the mainview container while keeping the title and an optional delete
 * button in step. Subclasses must set a layout that has mainview and main_title before they call
 * this onCreateActivity. They may set m_btnDelete in bindView, which runs afterwards.
 */
package com.base.app.baseActivity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.base.app.R;
import com.base.app.fragment.ArticleFragment;
import com.base.app.fragment.HistoryFragment;
import com.base.app.fragment.HomeFragment;
import com.base.app.fragment.SettingFragment;
import com.base.tools.ThemeManager;

/**
 * Description: 主界面
 *
 */
public abstract class MBaseMainActivity extends MBaseActivity{

    /**
     * The array stays empty until initFragment runs, so any switch before then would index past
     * its end.
     */
    protected Fragment[] mFragments = new Fragment[0];
    /**
     * Index into mFragments of the fragment now shown, from 0 to 3 once initFragment has run.
     */
    protected int mFragmentIndex = 0;
    protected ImageButton m_btnDelete;

    protected void initFragment() {
        Fragment recommendFragment = new HomeFragment();
        mFragments = new Fragment[]{recommendFragment, new ArticleFragment(),new HistoryFragment(),new SettingFragment()};
        mFragmentIndex = 0;
        // Only the first fragment is attached here; each of the others is added the first time its
        // tab is chosen.
        getSupportFragmentManager().beginTransaction().replace(R.id.mainview, recommendFragment).show(recommendFragment).commit();
    }
    @Override
    protected void onCreateActivity() {
        initFragment();
        setTitle();
        setStatusBar();
    }

    public void setNavigateType(int type){
        switchFragment(type);
        supportInvalidateOptionsMenu();
    }

    /**
     * 切换界面
     * @param type
     */
    protected void switchFragment(int type){
        // Choosing the tab already shown does nothing, not even a title refresh.
        if (type == mFragmentIndex) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Fragments are hidden, not removed, so each one keeps its view and state. Going from 0 to
        // 2, for example, hides fragment 0, then adds fragment 2 on its first visit or shows it on
        // later visits.
        transaction.hide(mFragments[mFragmentIndex]);
        mFragmentIndex = type;
        if (!mFragments[mFragmentIndex].isAdded()) {
            transaction.add(R.id.mainview, mFragments[mFragmentIndex]);
            transaction.commit();
        } else {
            transaction.show(mFragments[mFragmentIndex]);
            // A re-shown fragment is not created again, so setUserVisibleHint(true) is its signal
            // that it is visible once more.
            mFragments[mFragmentIndex].setUserVisibleHint(true);
            transaction.commit();
        }
        setTitle();
    }
    /**
     * 更新标题名字
     */
    protected void setTitle() {
        TextView txtTitle = findViewById(R.id.main_title);
        String strTitle = getString(R.string.navigation_home);
        if (mFragmentIndex == 1) {
            strTitle = getString(R.string.navigation_sort);
        } else if (mFragmentIndex == 2) {
            strTitle = getString(R.string.navigation_collect);
        } else if (mFragmentIndex == 3) {
            strTitle = getString(R.string.navigation_personal);
        }
        // On the first call from onCreateActivity, bindView has not run yet and m_btnDelete is
        // still null. Once set, the button shows only on tab 2.
        if (m_btnDelete != null) {
            if (mFragmentIndex == 2) {
                m_btnDelete.setVisibility(View.VISIBLE);
            } else {
                m_btnDelete.setVisibility(View.GONE);
            }
        }
        txtTitle.setText(strTitle);
    }



    @Override
    public void setMyTheme() {
        setTheme(ThemeManager.getInstance().getNoActionBarStyleTheme());
    }
}
