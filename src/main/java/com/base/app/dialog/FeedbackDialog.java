/*
 * Feedback dialog with one text field and a send button. Empty input gets a toast and leaves the
 * dialog open. Any other text goes out as a plain-text ACTION_SEND inside a chooser titled 意见反馈,
 * and then the dialog closes.
 */
package com.base.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.base.app.R;

/**
 * 意见反馈: hands the typed text on to the system's share chooser.
 */
public class FeedbackDialog extends Dialog {

    public FeedbackDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.setContentView(R.layout.dialog_feedback);
        // Declared final so the click listener can read the field's text at tap time rather than
        // at set-up.
        final EditText editFeedback = this.findViewById(R.id.feedback_edit);
        this.findViewById(R.id.feedback_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = editFeedback.getText().toString();
                // TextUtils.isEmpty is true only for null or zero-length text, so input made only
                // of spaces is still sent.
                if (TextUtils.isEmpty(text)) {
                    Toast.makeText(getContext(), "请输入反馈内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, text);
                getContext().startActivity(Intent.createChooser(intent, "意见反馈"));
                // The chooser is started from the dialog's context before the dialog is dismissed.
                dismiss();
            }
        });
    }
}
