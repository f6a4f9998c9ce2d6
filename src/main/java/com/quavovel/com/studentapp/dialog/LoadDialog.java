/*
 * Loading dialog with a label and a DonutProgress ring. onCreate calls init, which inflates the
 * layout, stores the progress view in a public field, shows the label when it is non-empty and
 * centers the window. setDonutProgress then pushes clamped percentages into that view.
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
import com.quavovel.com.studentapp.view.DonutProgress;

/**
 * 自定义dialog窗口
 */
public class LoadDialog extends Dialog {

    private Activity context; // 上下文
    /**
     * Null until onCreate has inflated the layout.
     */
    public DonutProgress donutProgress;
    private String name = "";
    private OnListener onListener = null;

    public LoadDialog(Activity context, String share) {
        super(context, R.style.return_Dialog1);
        this.context = context;
        if (!TextUtils.isEmpty(share)) {
            this.name = share;
        }
    }

    public void setOnListener(OnListener onListener) {
        this.onListener = onListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.init();
    }

    /**
     * Clamps the value to the range 0 to 100 before updating, so 150 becomes 100 and -5 becomes 0.
     * A call before the dialog is created hits the null donutProgress; the exception is caught and
     * printed, and that update is dropped.
     */
    public void setDonutProgress(int progress) {
        if (progress > 100) {
            progress = 100;
        } else if (progress < 0) {
            progress = 0;
        }
        try {
            donutProgress.setProgress(progress);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loadnew, null);
        setContentView(view);
        // Assigned here rather than in the constructor, because the view exists only after
        // inflation.
        donutProgress = (DonutProgress) view.findViewById(R.id.donut_progress);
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

    public interface OnListener {
        void onComplete();

        void onError();
    }
}
