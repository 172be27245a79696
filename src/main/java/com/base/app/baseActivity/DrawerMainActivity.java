/*
 * Main screen variant that wraps the fragment switching of MBaseMainActivity in a navigation
 * drawer. onCreateActivity sets the layout and toolbar and links the drawer to a toggle, then lets
 * the base create the fragments, title and status bar. bindView then wires four tab views to
 * indexes 0 to 3. Every fragment switch and every drawer menu pick closes the drawer, and Back
 * closes an open drawer before it leaves the screen.
 */
package com.base.app.baseActivity;

import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.base.app.R;
import com.base.tools.ThemeManager;

/**
 * Description: 主界面
 */
public class DrawerMainActivity extends MBaseMainActivity
        implements NavigationView.OnNavigationItemSelectedListener {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onCreateActivity() {
        setContentView(R.layout.activity_drawer_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState makes the toggle icon match whether the drawer is open or closed right now.
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // This runs last because the base needs the mainview container and the main_title view,
        // which exist only after setContentView.
        super.onCreateActivity();
    }

    @Override
    protected void bindView() {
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
    public void onBackPressed() {
        // Back first closes an open drawer; the activity handles Back only when the drawer is
        // already closed.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without adding items gives an empty options menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void switchFragment(int type) {
        // The drawer closes even when type equals the current index, because the base returns
        // early only from its own work.
        super.switchFragment(type);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // Drawer menu items do not switch fragments here; any pick only closes the drawer and is
        // reported as handled.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void setNavigateType(int type) {
        // Invalidating makes the framework call onCreateOptionsMenu again for the new tab.
        switchFragment(type);
        supportInvalidateOptionsMenu();
    }

    @Override
    public void setMyTheme() {
        // The theme has no action bar because onCreateActivity installs the toolbar as the action
        // bar.
        setTheme(ThemeManager.getInstance().getNoActionBarStyleTheme());
    }
}
