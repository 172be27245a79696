/*
 * Builds one input row view from the item_value_input layout and styles it from a ValueData. The
 * background image and the background drawable are both looked up by name, with the data's id
 * appended to the name. The row's TextView shows the text from getDw.
 */
package com.base.app.Manager;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.app.R;
import com.base.app.data.ValueData;
import com.base.tools.UITools;

public class ItemCreateManager {


    /**
     * 创建单个item edittext
     * @param activity
     * @param data 布局传值需要
     * @return
     */
    public static View CreateEdit(Activity activity, ValueData data){
        View view = View.inflate(activity, R.layout.item_value_input,null);
        //背景图
        ImageView imgBG = view.findViewById(R.id.item_value_bg);
        // The resource name is built at run time, so an id of 2 gives item_value_bg2; each id
        // needs a matching resource.
        int imgId = UITools.getRes(activity, "item_value_bg" + data.getId());
        imgBG.setImageResource(imgId);
        //圆角
        LinearLayout linBg = view.findViewById(R.id.item_value_edit_bg);
        // The rounded background follows the same scheme but is looked up in the drawable type, so
        // an id of 2 gives edit_bg_2.
        int linBgId = UITools.getRes(activity, "drawable", "edit_bg_" + data.getId());
        linBg.setBackgroundResource(linBgId);
        //尺寸
        TextView txtSize = view.findViewById(R.id.item_value_dw);
        txtSize.setText(data.getDw());
        return view;
    }
}
