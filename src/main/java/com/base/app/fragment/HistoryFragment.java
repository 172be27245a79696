/*
 * Lists every saved calculation as a row in a vertical layout, rebuilt from the database each time
 * the tab comes into view. onCreateView only looks up the container. onResume and
 * setUserVisibleHint both call refreshView, which clears the container, loads all
 * CalculationHistroyBean rows, and inflates one row per record showing its nine labelled inputs
 * and result. refreshView uses m_scrollView, so it can run only after the view exists; that is why
 * the visibility hook checks for null.
 */
package com.base.app.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.app.R;
import com.base.app.bean.CalculationHistroyBean;

import java.util.List;

public class HistoryFragment extends Fragment {

    /**
     * The container that receives one inflated row per record; it is emptied before each rebuild.
     */
    LinearLayout m_scrollView;
    View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_history, container, false);
        bindView();
        return view;
    }

    private void bindView() {
        m_scrollView = view.findViewById(R.id.history_scrollView);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so records saved since the tab was last shown appear.
        refreshView();
    }

    /**
     * Refreshes when the tab becomes visible in a pager, since switching tabs does not always call
     * onResume. Before the view is made there is nothing to refresh; onResume fills it then.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && m_scrollView != null) {
            refreshView();
        }
    }

    /**
     * 查询数据库数据并刷新界面
     */
    private void refreshView() {
        // Each refresh appends a full set of rows, so the old rows must be removed first. With two
        // records and no clearing, a second refresh would show four rows.
        if (m_scrollView.getChildCount() > 0) {
            m_scrollView.removeAllViews();
        }

        // Reads every saved record on the UI thread, since this runs from lifecycle and visibility
        // callbacks.
        List<CalculationHistroyBean> calculationHistroyBeans = CalculationHistroyBean.listAll(CalculationHistroyBean.class);

        for (int i = 0; i < calculationHistroyBeans.size(); i++) {
            CalculationHistroyBean calculationHistroyBean = calculationHistroyBeans.get(i);
            // The row is inflated without a parent and attached by addView at the end of the loop.
            View view = View.inflate(this.getContext(), R.layout.list_item_history, null);
            TextView viewById0 = view.findViewById(R.id.list_item_param_0);
            TextView viewById1 = view.findViewById(R.id.list_item_param_1);
            TextView viewById2 = view.findViewById(R.id.list_item_param_2);
            TextView viewById3 = view.findViewById(R.id.list_item_param_3);
            TextView viewById4 = view.findViewById(R.id.list_item_param_4);
            TextView viewById5 = view.findViewById(R.id.list_item_param_5);
            TextView viewById6 = view.findViewById(R.id.list_item_param_6);
            TextView viewById7 = view.findViewById(R.id.list_item_param_7);
            TextView viewById8 = view.findViewById(R.id.list_item_param_8);
            // %% prints a literal percent sign, so a stored "21.0" shows as "O2=21.0%m³".
            viewById0.setText(String.format("O2=%s%%m³", calculationHistroyBean.getVaule0()));
            viewById1.setText(String.format("[O2]=%s%%", calculationHistroyBean.getVaule1()));
            viewById2.setText(String.format("Car=%s%%", calculationHistroyBean.getVaule2()));
            viewById3.setText(String.format("Har=%s%%", calculationHistroyBean.getVaule3()));
            viewById4.setText(String.format("Oar=%s%%", calculationHistroyBean.getVaule4()));
            viewById5.setText(String.format("Sar=%s%%", calculationHistroyBean.getVaule5()));
            viewById6.setText(String.format("Mar=%s%%", calculationHistroyBean.getVaule6()));
            // Qc and QF carry units instead of a percent sign, so their formats have no %%.
            viewById7.setText(String.format("Qc=%sm³", calculationHistroyBean.getVaule7()));
            viewById8.setText(String.format("QF=%sKJ/s", calculationHistroyBean.getVaule8()));
            TextView result = view.findViewById(R.id.list_item_result);
            // The result is stored as bare text, so the unit is added only here for display.
            result.setText(calculationHistroyBean.getResult() + "m³/s");
            m_scrollView.addView(view);
        }
    }
}
