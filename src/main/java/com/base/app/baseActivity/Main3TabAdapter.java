/*
 * Pager adapter that takes its page count and titles from a list of tab names given to setTabName.
 * Positions 0 to 2 each get a new HomeFragment.
 */
package com.base.app.baseActivity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.base.app.fragment.HomeFragment;

import java.util.ArrayList;
import java.util.List;

public class Main3TabAdapter extends FragmentPagerAdapter {

    List<String> m_listTabLayoutData = new ArrayList<>();

    public Main3TabAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position){
            case 0:
                fragment = new HomeFragment();
                break;
            case 1:
                fragment = new HomeFragment();
                break;
            case 2:
                fragment = new HomeFragment();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // The count follows the names list, which starts empty, so there are zero pages until
        // setTabName runs.
        return m_listTabLayoutData.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside the list gets a null title instead of an exception.
        if (m_listTabLayoutData != null && position < m_listTabLayoutData.size() && m_listTabLayoutData.size() > 0)
            return m_listTabLayoutData.get(position);
        return null;
    }

    public void setTabName(List<String> data) {
        // The list is replaced, not appended to: setting [a, b] and then [c] leaves one tab.
        if (m_listTabLayoutData == null)
            m_listTabLayoutData = new ArrayList<>();
        else if (m_listTabLayoutData.size() > 0)
            m_listTabLayoutData.clear();
        m_listTabLayoutData.addAll(data);
    }
}
