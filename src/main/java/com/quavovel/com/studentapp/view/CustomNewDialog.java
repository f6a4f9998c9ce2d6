package com.quavovel.com.studentapp.view;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.quavovel.com.studentapp.R;

/**
 * A busy dialog with a spinner and a message (e.g. "上传中,请稍后"); it stays until dismissed.
 */
public class CustomNewDialog extends Dialog {

    public CustomNewDialog(Activity context, int themeResId, String message) {
        super(context, themeResId);
        setContentView(R.layout.dialog_custom);
        ((TextView) findViewById(R.id.tv_load_title)).setText(message);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }
}
