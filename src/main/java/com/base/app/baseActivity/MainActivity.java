/*
 * Main screen variant with a bottom navigation bar that maps four menu items to fragments 0 to 3,
 * plus a delete button that clears all stored CalculationHistroyBean records. The layout is set
 * before the base onCreateActivity so that the container and title view exist. bindView then
 * assigns m_btnDelete, which the base setTitle shows only on tab 2.
 */
package com.base.app.baseActivity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.widget.BottomNavigationView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.base.app.R;
import com.base.app.bean.CalculationHistroyBean;

/**
 * 主界面
 */
public class MainActivity extends MBaseMainActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onCreateActivity() {
        setContentView(R.layout.activity_main);
        super.onCreateActivity();
        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        // Labels show on every item, not only on the selected one.
        navigation.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
    }

    @Override
    protected void bindView() {
        m_btnDelete = findViewById(R.id.main_delete);
        m_btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After clearing all records of this type, the current fragment gets
                // setUserVisibleHint(true), the same signal switchFragment gives a tab that is
                // shown again.
                CalculationHistroyBean.deleteAll(CalculationHistroyBean.class);
                Toast.makeText(getBaseContext(), "删除成功", Toast.LENGTH_SHORT).show();
                mFragments[mFragmentIndex].setUserVisibleHint(true);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Returning true marks the item as selected; an unknown id returns false and the bar
            // keeps its current selection.
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    switchFragment(0);
                    supportInvalidateOptionsMenu();
                    return true;
                case R.id.navigation_sort:
                    switchFragment(1);
                    supportInvalidateOptionsMenu();
                    return true;
                case R.id.navigation_collect:
                    switchFragment(2);
                    supportInvalidateOptionsMenu();
                    return true;
                case R.id.navigation_personal:
                    switchFragment(3);
                    supportInvalidateOptionsMenu();
                    return true;
            }
            return false;
        }

    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item without calling super, so the base finish on the Home button
        // never runs here.
        return true;
    }
}
