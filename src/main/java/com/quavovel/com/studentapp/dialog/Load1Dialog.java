/*
 * Loading dialog with no buttons. The constructor keeps a non-empty label, and onCreate calls
 * init. init switches the window into immersive full-screen mode, inflates the load layout, shows
 * the label and centers the window.
 */
package com.quavovel.com.studentapp.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.quavovel.com.studentapp.R;

/**
 * 自定义dialog窗口
 */
public class Load1Dialog extends Dialog {

    private Activity context; // 上下文
    /**
     * Replaced only when the constructor's argument is non-empty, so it never becomes null.
     */
    private String name = "";

    public Load1Dialog(Activity context, String share) {
        super(context, R.style.return_Dialog1);
        this.context = context;
        if (!TextUtils.isEmpty(share)) {
            this.name = share;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.init();
    }

    private void init() {
        // Hides the status and navigation bars on the dialog's decor view. With IMMERSIVE_STICKY,
        // a swipe reveals the bars temporarily before they hide again.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_load1, null);
        setContentView(view);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_load);
        if (!TextUtils.isEmpty(name)) {
            tvTitle.setText(name);
        }
        try {
            getWindow().setGravity(Gravity.CENTER);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void toast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            try {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
