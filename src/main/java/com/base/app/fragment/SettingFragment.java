/*
 * A settings tab with four rows, all handled by one click listener that switches on the view id.
 * The feedback row opens a new FeedbackDialog. The about and description rows open AboutActivity
 * and HelpActivity through jumpActivity. The cache row only shows a success toast.
 */
package com.base.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.base.app.R;
import com.base.app.activity.HelpActivity;
import com.base.app.baseActivity.AboutActivity;
import com.base.app.dialog.FeedbackDialog;

public class SettingFragment extends Fragment implements View.OnClickListener {

    View view;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Each row registers this fragment as its listener, so the ids set here must match the
        // cases in onClick.
        view = inflater.inflate(R.layout.fragment_setting, container, false);
        LinearLayout feedback = view.findViewById(R.id.set_feedback);
        feedback.setOnClickListener(this);
        LinearLayout set_about = view.findViewById(R.id.set_about);
        set_about.setOnClickListener(this);
        LinearLayout set_des = view.findViewById(R.id.set_des);
        set_des.setOnClickListener(this);
        LinearLayout set_cache = view.findViewById(R.id.set_cache);
        set_cache.setOnClickListener(this);
        return view;
    }

    /**
     * Starts the given activity with an explicit intent that carries no extras.
     */
    private void jumpActivity(Class<?> activity){
        Intent intent = new Intent(this.getContext(),activity);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Any id not listed here falls through to default and does nothing.
        switch (v.getId()){
            case R.id.set_feedback :
                // A new dialog is built on every click, so each tap opens a fresh instance.
                FeedbackDialog feedbackDialog = new FeedbackDialog(this.getContext());
                feedbackDialog.show();
                break;
            case R.id.set_about :
                jumpActivity(AboutActivity.class);
                break;
            case R.id.set_des :
                jumpActivity(HelpActivity.class);
                break;
            case R.id.set_cache :
                // This branch only shows the toast; no other call is made.
                Toast.makeText(this.getContext(), "清除成功", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
