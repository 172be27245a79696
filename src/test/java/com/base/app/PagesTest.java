/*
 * Tests for the article and settings tabs of the main screen and the pages and dialog they open.
 * Robolectric records started intents instead of launching them, so openPage takes the last one,
 * builds that activity from it, checks its action-bar title, and checks that the up button
 * finishes it. The feedback test covers both the refusal of empty text and the chooser hand-off.
 */
package com.base.app;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.base.app.activity.ArticleActivity;
import com.base.app.activity.HelpActivity;
import com.base.app.baseActivity.AboutActivity;
import com.base.app.baseActivity.MainActivity;
import com.base.app.dialog.FeedbackDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The article and setting tabs, and the pages and dialog that they open.
 */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    private MainActivity main;

    @Before
    public void startApp() {
        main = AppStartTest.startApp();
    }

    /** Opens the page that the main screen started last, and checks its title and up button. */
    private AppCompatActivity openPage(Class<? extends AppCompatActivity> page, String title) {
        // getNextStartedActivity removes the intent it returns, so successive calls see the pages
        // in the order they were started.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        AppCompatActivity activity = Robolectric.buildActivity(page, intent).setup().get();
        assertEquals(title, activity.getSupportActionBar().getTitle());
        // android.R.id.home is the up arrow's menu id, so this acts like tapping it.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
        return activity;
    }

    @Test
    public void articlesOpenTheirPage() {
        AppStartTest.showTab(main, R.id.navigation_sort);
        GridView grid = (GridView) main.findViewById(R.id.article_gridView);
        assertEquals(3, grid.getAdapter().getCount());
        // getView(1, null, grid) inflates the second cell directly, with no layout pass.
        TextView cellTitle = (TextView) grid.getAdapter().getView(1, null, grid).findViewById(R.id.article_title);
        assertEquals("煤的元素分析与收到基", cellTitle.getText().toString());

        ((android.view.View) cellTitle.getParent()).performClick();
        Activity article = openPage(ArticleActivity.class, "文章");
        assertEquals("煤的元素分析与收到基", ((TextView) article.findViewById(R.id.article_title)).getText().toString());
        // The content is long, so only its opening is compared.
        assertTrue(((TextView) article.findViewById(R.id.article_content)).getText().toString().startsWith("计算风量需要"));
    }

    @Test
    public void settingRowsOpenTheirPages() {
        AppStartTest.showTab(main, R.id.navigation_personal);
        main.findViewById(R.id.set_feedback).performClick();
        // The feedback row opens a dialog, not a page, so no intent is recorded here.
        assertTrue(ShadowDialog.getLatestDialog() instanceof FeedbackDialog);
        main.findViewById(R.id.set_about).performClick();
        Activity about = openPage(AboutActivity.class, "关于");
        // The text is "版本 " plus the package's versionName, 1.0 in the test build.
        assertEquals("版本 1.0", ((TextView) about.findViewById(R.id.about_version)).getText().toString());
        main.findViewById(R.id.set_des).performClick();
        openPage(HelpActivity.class, "帮助");
        main.findViewById(R.id.set_cache).performClick();
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackHandsTextOnOrRefusesEmpty() {
        AppStartTest.showTab(main, R.id.navigation_personal);
        main.findViewById(R.id.set_feedback).performClick();
        FeedbackDialog dialog = (FeedbackDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.feedback_send).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        // The dialog stays open after an empty send.
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.feedback_edit)).setText("结果很准确");
        dialog.findViewById(R.id.feedback_send).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the send intent in EXTRA_INTENT, so type and text are read from the
        // inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertEquals("结果很准确", send.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(dialog.isShowing());
    }
}
