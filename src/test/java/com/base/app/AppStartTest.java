/*
 * Start-up tests plus helpers that other test classes share. startApp plays the launcher through
 * its delay, takes the intent it fired and builds that activity, so every test reaches the main
 * screen the way a user would. metaData exposes the mutable manifest bundle that ThemeManager
 * reads. Because ThemeManager keeps one instance, forgetMetaData nulls it after each test and
 * between loop rounds, so changed values are read. print writes out the visible text of a view
 * tree for manual runs.
 */
package com.base.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.app.activity.LoginActivity;
import com.base.app.baseActivity.DrawerMainActivity;
import com.base.app.baseActivity.Main2Activity;
import com.base.app.baseActivity.MainActivity;
import com.base.tools.ThemeManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start: the launcher, and the main screen and theme that the manifest's meta-data pick.
 * Run alone (see README), it prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** Starts the manifest's launcher and returns the main screen that it opens. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T startApp() {
        // setup() drives the launcher through its lifecycle, which schedules the delayed jump to
        // the main screen.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Three seconds of idle main-looper time passes the launcher's two-second delay, so the
        // start intent has been recorded.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(login).getNextStartedActivity();
        // Robolectric only records started intents, so the recorded one is replayed into the class
        // ThemeManager names. The unchecked cast is why the method suppresses the warning.
        Activity main = Robolectric.buildActivity((Class<Activity>) ThemeManager.getInstance().getMainActivity(), next).setup().get();
        // Runs work that the main screen posted during set-up before callers inspect its views.
        shadowOf(getMainLooper()).idle();
        return (T) main;
    }

    /** The application's manifest meta-data, which a test may change before startApp. */
    public static Bundle metaData() {
        // The shadow hands back its own package info, so values put into this bundle are what
        // later reads of the application meta-data see.
        return shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).applicationInfo.metaData;
    }

    /** Chooses a tab on MainActivity's bottom navigation. */
    public static void showTab(MainActivity main, int item) {
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(item);
        // Drains the work queued by the tab change so the new tab's views exist when the caller
        // looks.
        shadowOf(getMainLooper()).idle();
    }

    /** ThemeManager reads the meta-data once; this makes it read them again. */
    @After
    public void forgetMetaData() throws Exception {
        // Reflection reaches the static field named instance. Setting it to null makes the next
        // getInstance build a new instance that reads the meta-data again.
        Field instance = ThemeManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void launcherShowsImageAndOpensMainScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ImageView image = (ImageView) ((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0);
        // With the default meta-data the launcher shows icon_login_bg1 and then opens
        // MainActivity.
        assertEquals(R.drawable.icon_login_bg1, shadowOf(image.getDrawable()).getCreatedFromResId());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // finish() follows startActivity in the delayed runnable, so by now the launcher is
        // finishing.
        assertEquals(true, login.isFinishing());

        MainActivity main = startApp();
        System.out.println(main.getClass().getSimpleName() + ":");
        print(main.getWindow().getDecorView(), "");
        assertEquals("计算", ((TextView) main.findViewById(R.id.main_title)).getText().toString());
    }

    @Test
    public void metaDataPicksMainScreenAndTheme() throws Exception {
        Bundle metaData = metaData();
        Class<?>[] screens = {MainActivity.class, DrawerMainActivity.class, Main2Activity.class};
        // themes, noActionBarThemes and colorPrimary are indexed by the color_theme value: 0 red,
        // 1 orange, 2 yellow, 3 green, 4 the plain AppTheme.
        int[] themes = {R.style.AppTheme_red, R.style.AppTheme_orange, R.style.AppTheme_yellow, R.style.AppTheme_green, R.style.AppTheme};
        int[] noActionBarThemes = {R.style.AppTheme_red_NoActionBar, R.style.AppTheme_orange_NoActionBar,
                R.style.AppTheme_yellow_NoActionBar, R.style.AppTheme_green_NoActionBar, R.style.AppTheme_NoActionBar};
        String[] colorPrimary = {"#d32f2f", "#f57c00", "#fbc02d", "#388e3c", "#3f51b5"};
        for (int style = 0; style < themes.length; style++) {
            // Called inside the loop because @After runs only once, at the end of the test.
            forgetMetaData();
            metaData.putInt("color_theme", style);
            // style % 3 gives navigation_mode 0, 1, 2, 0, 1, so screens are paired with several
            // colours. For example, style 4 is expected to give DrawerMainActivity with AppTheme.
            metaData.putInt("navigation_mode", style % 3);
            Activity main = startApp();
            assertEquals(screens[style % 3], main.getClass());
            assertEquals(themes[style], ThemeManager.getInstance().getStyleTheme());
            assertEquals(noActionBarThemes[style], ThemeManager.getInstance().getNoActionBarStyleTheme());
            TypedValue color = new TypedValue();
            main.getTheme().resolveAttribute(R.attr.colorPrimary, color, true);
            // colorPrimary resolves to an ARGB int. Masking off the alpha and printing six hex
            // digits turns 0xFFD32F2F into #d32f2f.
            assertEquals(colorPrimary[style], String.format("#%06x", color.data & 0xFFFFFF));
        }
    }

    static void print(View view, String indent) {
        // Views that are INVISIBLE or GONE are skipped along with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // Each level of nesting adds two spaces of indent.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
