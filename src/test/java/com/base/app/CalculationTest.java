/*
 * Tests for the calculation tab of MainActivity and the history tab it feeds. Each test reaches
 * the main screen through AppStartTest.startApp. type fills the nine input rows in order,
 * calculate also presses the calculate button and drains the main looper, and field reads one row
 * back. Outcomes are checked in the BottomResultDialog text, the Sugar ORM CalculationHistroyBean
 * table, toasts, and the rows of the history list.
 */
package com.base.app;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.base.app.baseActivity.MainActivity;
import com.base.app.bean.CalculationHistroyBean;
import com.base.app.dialog.BottomResultDialog;
import com.base.app.fragment.HistoryFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab's calculation and Clear, and the history tab that lists and deletes what it saves.
 */
@RunWith(RobolectricTestRunner.class)
public class CalculationTest {

    /** O2, [O2], Car, Har, Oar, Sar, Mar, Qc, QF: by hand, m = 88.0888, add1 = 4.72, add2 = 5.43, result 5.32. */
    private static final String[] INPUTS = {"21", "5", "50", "4", "6", "1", "10", "100", "2000"};

    private MainActivity main;

    @Before
    public void startApp() {
        main = AppStartTest.startApp();
    }

    private void type(String... values) {
        ViewGroup fields = (ViewGroup) main.findViewById(R.id.home_scroll_layout);
        // The screen must have built exactly nine rows, one per INPUTS entry. Rows past
        // values.length are left as they were.
        assertEquals(9, fields.getChildCount());
        for (int i = 0; i < values.length; i++) {
            ((EditText) fields.getChildAt(i).findViewById(R.id.item_value_edit)).setText(values[i]);
        }
    }

    private void calculate(String... values) {
        type(values);
        // The click's effects may be posted, so the looper is drained before anything is asserted.
        main.findViewById(R.id.home_calculation).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private String field(int index) {
        ViewGroup fields = (ViewGroup) main.findViewById(R.id.home_scroll_layout);
        return ((EditText) fields.getChildAt(index).findViewById(R.id.item_value_edit)).getText().toString();
    }

    @Test
    public void calculationShowsSavesAndClears() {
        calculate(INPUTS);
        // The result sheet is the last dialog shown, so getLatestDialog returns it.
        BottomResultDialog dialog = (BottomResultDialog) ShadowDialog.getLatestDialog();
        assertEquals("5.32", ((TextView) dialog.findViewById(R.id.result_dailog_text)).getText().toString());
        List<CalculationHistroyBean> saved = CalculationHistroyBean.listAll(CalculationHistroyBean.class);
        assertEquals(1, saved.size());
        // Inputs are stored after conversion to double, so "21" is saved as "21.0", while the
        // result keeps its two-decimal text "5.32".
        assertEquals("21.0", saved.get(0).getVaule0());
        assertEquals("2000.0", saved.get(0).getVaule8());
        assertEquals("5.32", saved.get(0).getResult());
        // After a successful calculation every input row has been emptied.
        for (int i = 0; i < 9; i++) {
            assertEquals("", field(i));
        }
        dialog.findViewById(R.id.result_dailog_btn).performClick();
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void badInputsAreRefused() {
        // Each row is expected to give the same toast: an empty QF, letters in Har, and the text
        // NaN in Car, which Double.parseDouble would accept as a number.
        String[][] cases = {
                {"21", "5", "50", "4", "6", "1", "10", "100", ""},
                {"21", "5", "50", "abc", "6", "1", "10", "100", "2000"},
                {"21", "5", "NaN", "4", "6", "1", "10", "100", "2000"},
        };
        for (String[] values : cases) {
            calculate(values);
            assertEquals("非法输入", ShadowToast.getTextOfLatestToast());
        }
        // [O2] = 0 divides by zero: no crash, no result.
        calculate("21", "0", "50", "4", "6", "1", "10", "100", "2000");
        assertEquals("参数输入错误, 计算异常", ShadowToast.getTextOfLatestToast());
        // Unlike the success case, the typed values stay in place ([O2] still reads "0") and
        // nothing is saved.
        assertEquals("0", field(1));
        assertEquals(0, CalculationHistroyBean.count(CalculationHistroyBean.class));
    }

    @Test
    public void clearEmptiesEveryField() {
        type(INPUTS);
        main.findViewById(R.id.home_clear).performClick();
        for (int i = 0; i < 9; i++) {
            assertEquals("", field(i));
        }
    }

    @Test
    public void historyListsAndDeletesCalculations() {
        calculate(INPUTS);
        // A second, different set of values, so the history order can be checked.
        calculate("20", "4", "60", "3", "5", "2", "8", "90", "1500");
        AppStartTest.showTab(main, R.id.navigation_collect);
        ViewGroup list = (ViewGroup) main.findViewById(R.id.history_scrollView);
        assertEquals(2, list.getChildCount());
        // Row 0 holds the first calculation, so the list runs oldest first. Each label is
        // name=value plus unit, e.g. O2=21.0 with %m³.
        assertEquals("O2=21.0%m³", ((TextView) list.getChildAt(0).findViewById(R.id.list_item_param_0)).getText().toString());
        assertEquals("QF=2000.0KJ/s", ((TextView) list.getChildAt(0).findViewById(R.id.list_item_param_8)).getText().toString());
        assertEquals("5.32m³/s", ((TextView) list.getChildAt(0).findViewById(R.id.list_item_result)).getText().toString());

        AppStartTest.showTab(main, R.id.navigation_home);
        calculate(INPUTS);
        AppStartTest.showTab(main, R.id.navigation_collect);
        // The list is three rows once the tab is shown again. The repeated INPUTS calculation is
        // kept as its own record, not merged.
        assertEquals(3, list.getChildCount());

        // One press of main_delete removes every record, both from the list and from the table.
        main.findViewById(R.id.main_delete).performClick();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getChildCount());
        assertEquals(0, CalculationHistroyBean.count(CalculationHistroyBean.class));

        // A pager marks its page visible before the page's view is made.
        new HistoryFragment().setUserVisibleHint(true);
    }
}
