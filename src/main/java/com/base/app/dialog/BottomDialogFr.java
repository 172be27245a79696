/*
 * Shows a full-width dialog anchored to the bottom of the screen with four rows, which map to the
 * factors 1.2, 1.3, 1.4 and 1.5. onCreateView inflates the layout and makes the fragment the click
 * listener for all four rows. onStart styles the window once the dialog exists. A click passes the
 * chosen factor to the callback set through setClickCollectCallback and then dismisses the dialog,
 * so the callback has to be set before any row can be clicked.
 */
package com.base.app.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.base.app.R;

public class BottomDialogFr extends DialogFragment implements View.OnClickListener {
    private Window window;
    private View frView;
    public interface CallBack
    {
        /**
         * Called once per click with the factor of the row that was tapped.
         */
        public void onClickCollect(float scale);
    }
    /**
     * onClick does not check this for null, so it must be set before the dialog is shown.
     */
    CallBack m_callback;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //去除标题,这样显示出来的内容就没有标题.如果这句不写,则对话框的标题内容为空
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        frView = inflater.inflate(R.layout.dialog_fr_bottom, null);

        // The first row, bottom_1_2, has no case in onClick and falls through to the default
        // factor 1.2.
        LinearLayout b_1 = frView.findViewById(R.id.bottom_1_2);
        b_1.setOnClickListener(this);
        LinearLayout b_2 = frView.findViewById(R.id.bottom_1_3);
        b_2.setOnClickListener(this);
        LinearLayout b_3 = frView.findViewById(R.id.bottom_1_4);
        b_3.setOnClickListener(this);
        LinearLayout b_4 = frView.findViewById(R.id.bottom_1_5);
        b_4.setOnClickListener(this);

        return frView;
    }

    @Override
    public void onStart() {
        super.onStart();
        //在Style中显示动画，在这里对window的属性进行一些设置
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.bottomDialog);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        // This overrides the layout width with the full screen width in pixels, so the sheet spans
        // edge to edge.
        lp.width = getResources().getDisplayMetrics().widthPixels;//宽度为屏幕宽度
        window.setAttributes(lp);
    }

    public void setClickCollectCallback(CallBack callBack){
        this.m_callback = callBack;
    }

    @Override
    public void onClick(View view) {
        // 1.2 is the default and covers bottom_1_2 plus any unexpected id; the cases only override
        // it for the other three rows.
        float v = 1.2f;
        switch (view.getId()) {
            case R.id.bottom_1_3:
                v = 1.3f;
                break;
            case R.id.bottom_1_4:
                v = 1.4f;
                break;
            case R.id.bottom_1_5:
                v = 1.5f;
                break;
            default:
                break;
        }
        // The callback runs before dismiss(), so the receiver gets the value while the dialog is
        // still attached.
        m_callback.onClickCollect(v);
        this.dismiss();
    }
}
