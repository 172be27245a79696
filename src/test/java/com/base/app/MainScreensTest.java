/*
 * Tests for the three main screens, chosen by writing navigation_mode into the manifest meta-data
 * before startApp: 0 bottom navigation, 1 side drawer, 2 pop-up menu. On each screen every tab is
 * visited, and assertTab checks both the title text and that the tab's key view is on screen.
 * After each test the ThemeManager instance is reset so the next test's mode is read.
 */
package com.base.app;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.TextView;

import com.base.app.activity.HelpActivity;
import com.base.app.baseActivity.DrawerMainActivity;
import com.base.app.baseActivity.Main2Activity;
import com.base.app.baseActivity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The three main screens that navigation_mode picks, and their tab switching.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {

    /**
     * Parallel arrays indexed by tab: 0 calculation, 1 articles, 2 history, 3 settings. ROWS are
     * the drawer and menu row ids; the bottom bar uses its own item ids.
     */
    private static final String[] TITLES = {"计算", "文章", "历史", "设置"};
    private static final int[] TAB_VIEWS = {R.id.home_scroll_layout, R.id.article_gridView, R.id.history_scrollView, R.id.set_feedback};
    private static final int[] ROWS = {R.id.navigation_recommend, R.id.navigation_destination, R.id.navigation_collect, R.id.navigation_personal};

    @After
    public void forgetMetaData() throws Exception {
        // forgetMetaData is an instance method, so a throwaway AppStartTest is built just to run
        // it.
        new AppStartTest().forgetMetaData();
    }

    /**
     * Must run before startApp, because the mode is read when the main screen is chosen.
     */
    private static <T extends android.app.Activity> T startInMode(int mode) {
        AppStartTest.metaData().putInt("navigation_mode", mode);
        return AppStartTest.startApp();
    }

    private static void assertTab(android.app.Activity main, int tab) {
        // One second of idle main-looper time lets any delayed tab change finish first.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(TITLES[tab], ((TextView) main.findViewById(R.id.main_title)).getText().toString());
        View tabView = main.findViewById(TAB_VIEWS[tab]);
        assertNotNull(tabView);
        // isShown needs this view and all of its ancestors to be visible, so a tab that is built
        // but hidden fails here.
        assertTrue(tabView.isShown());
    }

    @Test
    public void bottomNavigationSwitchesTabs() {
        MainActivity main = startInMode(0);
        assertTab(main, 0);
        BottomNavigationView navigation = (BottomNavigationView) main.findViewById(R.id.navigation);
        int[] items = {R.id.navigation_home, R.id.navigation_sort, R.id.navigation_collect, R.id.navigation_personal};
        // The order 1, 2, 3, 0 visits each tab once and ends by switching back to home from
        // another tab.
        for (int tab : new int[]{1, 2, 3, 0}) {
            navigation.setSelectedItemId(items[tab]);
            assertTab(main, tab);
            // The delete button is expected only on the history tab.
            assertEquals(tab == 2, main.findViewById(R.id.main_delete).isShown());
        }
    }

    /** Robolectric draws no frames, so the drawer's slide is driven here. */
    private static void settle(DrawerLayout drawer) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // computeScroll moves the drawer's pending settle forward, a step that a drawn frame would
        // normally trigger.
        drawer.computeScroll();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void drawerRowsSwitchTabsAndBackClosesDrawer() {
        DrawerMainActivity main = startInMode(1);
        assertTab(main, 0);
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        for (int tab : new int[]{1, 2, 3, 0}) {
            // Passing false opens the drawer without animation, so it is open at once.
            drawer.openDrawer(GravityCompat.START, false);
            main.findViewById(ROWS[tab]).performClick();
            assertTab(main, tab);
            settle(drawer);
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        }
        drawer.openDrawer(GravityCompat.START, false);
        // With the drawer open, the first Back only closes it. The second Back, with the drawer
        // closed, finishes the activity.
        main.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void menuButtonShowsRowsThatSwitchTabs() {
        Main2Activity main = startInMode(2);
        assertTab(main, 0);
        View publish = main.findViewById(R.id.img_publish);
        View menu = main.findViewById(R.id.main_menu);
        // The publish button toggles the menu: the first press shows it and the second hides it.
        publish.performClick();
        assertTrue(menu.isShown());
        publish.performClick();
        assertFalse(menu.isShown());
        for (int tab : new int[]{1, 2, 3, 0}) {
            publish.performClick();
            main.findViewById(ROWS[tab]).performClick();
            assertTab(main, tab);
            assertFalse(menu.isShown());
        }
        publish.performClick();
        // Starting another page while the menu is open is expected to hide the menu.
        main.startActivity(new Intent(main, HelpActivity.class));
        assertFalse(menu.isShown());
    }
}
