/*
 * Tests for two pieces used from the main screen. The scale bottom sheet is shown once for each of
 * its four rows; each tap must report that row's scale through the callback and remove the sheet.
 * The tab adapter must follow the name list passed to setTabName: its page count, page types and
 * titles.
 */
package com.base.app;

import com.base.app.baseActivity.Main3TabAdapter;
import com.base.app.baseActivity.MainActivity;
import com.base.app.dialog.BottomDialogFr;
import com.base.app.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * BottomDialogFr and Main3TabAdapter, used from the app's main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ComponentsTest {

    @Test
    public void bottomSheetReportsScaleAndCloses() {
        MainActivity main = AppStartTest.startApp();
        final List<Float> scales = new ArrayList<>();
        int[] rows = {R.id.bottom_1_2, R.id.bottom_1_3, R.id.bottom_1_4, R.id.bottom_1_5};
        // A new sheet is built each round because each tap removes the sheet that was tapped.
        for (int row : rows) {
            BottomDialogFr sheet = new BottomDialogFr();
            sheet.setClickCollectCallback(new BottomDialogFr.CallBack() {
                @Override
                public void onClickCollect(float scale) {
                    scales.add(scale);
                }
            });
            sheet.show(main.getSupportFragmentManager(), "scale");
            // Draining the looper commits the show transaction, so getDialog returns the created
            // dialog.
            shadowOf(getMainLooper()).idle();
            assertTrue(sheet.getDialog().isShowing());
            sheet.getDialog().findViewById(row).performClick();
            shadowOf(getMainLooper()).idle();
            // isAdded being false shows that the fragment itself was removed, not only its dialog
            // hidden.
            assertFalse(sheet.isAdded());
        }
        // The order of the reported scales matches the order the rows were tapped, from 1.2 up to
        // 1.5.
        assertEquals(Arrays.asList(1.2f, 1.3f, 1.4f, 1.5f), scales);
    }

    @Test
    public void tabAdapterFollowsTabNames() {
        MainActivity main = AppStartTest.startApp();
        Main3TabAdapter adapter = new Main3TabAdapter(main.getSupportFragmentManager());
        // Before setTabName the adapter has no pages.
        assertEquals(0, adapter.getCount());
        adapter.setTabName(Arrays.asList("一", "二", "三"));
        assertEquals(3, adapter.getCount());
        for (int i = 0; i < 3; i++) {
            // Every position gets a HomeFragment, whatever its name.
            assertTrue(adapter.getItem(i) instanceof HomeFragment);
        }
        assertEquals("三", adapter.getPageTitle(2));
        // A position one past the list gives a null title rather than an exception.
        assertEquals(null, adapter.getPageTitle(3));
    }
}
