/*
 * Builds an input form from a JSON array in the "data" asset, with one edit box per ValueData
 * entry, then evaluates a fixed formula over the numbers entered. onCreateView runs initData,
 * bindView and initView in that order. initData creates both lists, bindView finds the container
 * and wires the clear and calculate buttons, and initView inflates one row per entry and records
 * its EditText, so m_listEdit follows the asset order. A calculation checks every box and computes
 * the result. If the result is above 0.01, it is shown in a BottomResultDialog, the inputs and
 * result are saved as a CalculationHistroyBean, and the form is cleared.
 */
package com.base.app.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.base.app.Manager.ItemCreateManager;
import com.base.app.R;
import com.base.app.bean.CalculationHistroyBean;
import com.base.app.data.ValueData;
import com.base.app.dialog.BottomResultDialog;
import com.base.tools.CalculatorTools;
import com.base.tools.Tools;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主页关键参数输入Tab
 */
public class HomeFragment extends Fragment {

    /**
     * Parsed field definitions; index i here matches index i of m_listEdit.
     */
    List<ValueData> m_listValueData;
    LinearLayout m_scrollView;
    View view;
    /**
     * Edit boxes in entry order; the value at listResult index i comes from box i, and the formula
     * depends on that position.
     */
    List<EditText> m_listEdit;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home, container, false);
        // initData must come first because it creates the lists, and bindView must come before
        // initView because initView adds rows to m_scrollView.
        initData();
        bindView();
        initView();
        return view;
    }

    private void bindView() {
        m_scrollView = view.findViewById(R.id.home_scroll_layout);
        LinearLayout clear = view.findViewById(R.id.home_clear);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearEdit();
            }
        });
        LinearLayout calculation = view.findViewById(R.id.home_calculation);
        calculation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickCalculation();
            }
        });
    }

    private void initData() {
        String assetsTxt = Tools.getAssetsTxt(getContext(), "data");
        m_listValueData = new ArrayList<>();
        m_listEdit = new ArrayList<>();
        // If the asset text is empty, both lists stay empty and the form shows no boxes.
        if (!TextUtils.isEmpty(assetsTxt)) {
            JSONArray data;
            try {
                Gson gson = new Gson();
                data = new JSONArray(assetsTxt);
                for (int i = 0; i < data.length(); i++) {
                    JSONObject jsonObject = data.getJSONObject(i);
                    // Each array element is turned back into a JSON string so Gson can map it onto
                    // ValueData.
                    ValueData valueData = gson.fromJson(jsonObject.toString(), ValueData.class);
                    m_listValueData.add(valueData);
                }
            } catch (JSONException e) {
                // If the JSON is malformed, the entries parsed before the error stay in the list
                // and the later ones are dropped.
                e.printStackTrace();
            }
        }
    }

    private void initView() {

        for (int i = 0; i < m_listValueData.size(); i++) {
            ValueData valueData = m_listValueData.get(i);
            // The view built for each entry must contain an item_value_edit box, which is read on
            // the next line.
            View valueView = ItemCreateManager.CreateEdit(this.getActivity(), valueData);
            EditText edit = valueView.findViewById(R.id.item_value_edit);
            m_listEdit.add(edit);
            m_scrollView.addView(valueView);
        }
    }

    /**
     * 清空数据
     */
    private void clearEdit() {
        for (int i = 0; i < m_listEdit.size(); i++) {
            m_listEdit.get(i).setText("");
        }
    }

    /**
     * 点击计算方法
     */
    private void onClickCalculation() {
        List<Float> listResult = new ArrayList<>();

        // Every box must hold a number. An empty box, unparsable text or NaN shows a toast and
        // returns before any value is computed or saved.
        for (int i = 0; i < m_listEdit.size(); i++) {
            EditText edit = m_listEdit.get(i);
            if (TextUtils.isEmpty(edit.getText().toString())) {
                Toast.makeText(getContext(), "非法输入", Toast.LENGTH_SHORT).show();
                return;
            }
            float curValue;
            try {
                curValue = Float.parseFloat(edit.getText().toString());
            } catch (NumberFormatException e) {
                Toast.makeText(getContext(), "非法输入", Toast.LENGTH_SHORT).show();
                return;
            }
            // Float.parseFloat accepts the text "NaN", so that case has to be rejected separately
            // after parsing.
            if (Float.isNaN(curValue)) {
                Toast.makeText(getContext(), "非法输入", Toast.LENGTH_SHORT).show();
                return;
            }

            listResult.add(curValue);
        }

        // Reading CalculatorTools' add, sub, mul and div as the four operations, with vN for
        // listResult index N, this is 0.27·(v2 + 2.98·v3 + 0.38·(v5 − v4))·v0·v0. The formula uses
        // indices 0 to 7, but at least nine boxes are needed because index 8 is read when saving.
        double mul = CalculatorTools.mul(CalculatorTools.mul(0.27, CalculatorTools.add(CalculatorTools.add(listResult.get(2), CalculatorTools.mul(2.98, listResult.get(3))), CalculatorTools.mul(0.38, CalculatorTools.sub(listResult.get(5), listResult.get(4))))), CalculatorTools.mul(listResult.get(0), listResult.get(0)));
        // Read the same way: v2 + 3.04·v3 + 0.032·(v4 − v5) − 0.07·v6.
        double sub = CalculatorTools.sub(CalculatorTools.add(CalculatorTools.add(listResult.get(2), CalculatorTools.mul(3.04, listResult.get(3))), CalculatorTools.mul(0.032, CalculatorTools.sub(listResult.get(4), listResult.get(5)))), CalculatorTools.mul(0.07,listResult.get(6)));
        // Divides the first term by (0.11·v3 + 0.01·v6)·v1·v7.
        double div1 = CalculatorTools.div(mul, CalculatorTools.mul(CalculatorTools.mul(CalculatorTools.add(CalculatorTools.mul(0.11, listResult.get(3)), CalculatorTools.mul(0.01, listResult.get(6))), listResult.get(1)), listResult.get(7)));
        double m = CalculatorTools.add(div1, sub);
        // add1 and add2 form a ratio used in the final denominator: (0.09·v2 + 0.03·v3 + 0.01·v6)
        // over (0.09·v2 + 0.27·v3 + 0.03·(v5 − v4)).
        double add1 = CalculatorTools.add(CalculatorTools.add(CalculatorTools.mul(0.09, listResult.get(2)), CalculatorTools.mul(0.03, listResult.get(3))), CalculatorTools.mul(0.01, listResult.get(6)));
        double add2 = CalculatorTools.add(CalculatorTools.add(CalculatorTools.mul(0.09, listResult.get(2)), CalculatorTools.mul(0.27, listResult.get(3))), CalculatorTools.mul(0.03, CalculatorTools.sub(listResult.get(5), listResult.get(4))));
        // The final value is m / (v0 − v1·(add1/add2 + 0.02)).
        double div = CalculatorTools.div(m, CalculatorTools.sub(listResult.get(0), CalculatorTools.mul(listResult.get(1), CalculatorTools.add(CalculatorTools.div(add1, add2), 0.02))));
        // The formatted text is what the user sees and what is saved; the raw double div is used
        // only for the threshold test and the log.
        String numberFormat = CalculatorTools.doubleToString(div);

        /**
         * 当计算结果大于0.01时弹窗并且将计算结果和参数存入数据库, 否则提示输入错误, 计算异常
         */
        if (div > 0.01) {
            // setResult is called before show() because the dialog copies its text only in
            // onCreate.
            BottomResultDialog bottomResultDialog = new BottomResultDialog(this.getContext());
            bottomResultDialog.setResult(numberFormat);
            bottomResultDialog.show();
            // The parsed floats are saved through Float.toString, so an entry of "5" is stored as
            // "5.0". All nine inputs are saved, including index 8, which the formula does not use.
            CalculationHistroyBean history = new CalculationHistroyBean(
                    listResult.get(0).toString(),
                    listResult.get(1).toString(),
                    listResult.get(2).toString(),
                    listResult.get(3).toString(),
                    listResult.get(4).toString(),
                    listResult.get(5).toString(),
                    listResult.get(6).toString(),
                    listResult.get(7).toString(),
                    listResult.get(8).toString(),
                    numberFormat);
            history.save();
            // The form is cleared only after listResult has captured the values and the record is
            // saved.
            clearEdit();
            Log.v("计算结果", div + "");
        } else {
            // This branch also catches a NaN result, because NaN > 0.01 is false.
            Toast.makeText(this.getContext(), "参数输入错误, 计算异常", Toast.LENGTH_SHORT).show();
        }
    }
}
