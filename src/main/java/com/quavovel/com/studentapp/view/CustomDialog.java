package com.quavovel.com.studentapp.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.quavovel.com.studentapp.R;

/**
 * The progress dialog shown while a request runs; its title is the text under the spinner.
 */
public class CustomDialog extends Dialog {

    private final TextView tvTitle;

    public CustomDialog(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_custom);
        tvTitle = findViewById(R.id.tv_load_title);
        setCanceledOnTouchOutside(false);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }
}
