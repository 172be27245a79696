/*
 * A plain dialog that shows one result string and closes when its button is pressed. The text is
 * copied into the view only in onCreate, so setResult must be called before the first show().
 */
package com.base.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.base.app.R;

/**
 * 计算结果界面, 计算界面点击计算后弹窗展示
 */
public class BottomResultDialog extends Dialog {

    private Window window;
    /**
     * This is read once in onCreate; if it is still null there, the text view shows no text.
     */
    private String m_strResult;

    public BottomResultDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.setContentView(R.layout.dialog_result_bottom);
        TextView viewById = this.findViewById(R.id.result_dailog_text);
        viewById.setText(m_strResult);

        Button resultBtn = this.findViewById(R.id.result_dailog_btn);
        resultBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * This only stores the text. It reaches the screen in onCreate, so calling it after the dialog
     * has first been shown changes nothing visible.
     */
    public void setResult(String result){
        this.m_strResult = result;
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
