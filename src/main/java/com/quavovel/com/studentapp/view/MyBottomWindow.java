package com.quavovel.com.studentapp.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quavovel.com.studentapp.R;

/**
 * A bottom sheet with two choices and a cancel row: first "高德地图" (onGaoClick), then "百度地图"
 * (onBaiClick). setGaodeText relabels the first choice and setGone hides the second, so the
 * sheet also serves as a one-action menu (the photo viewer's "保存相册"). A choice closes it.
 */
public class MyBottomWindow extends Dialog {

    public interface onConfirm {
        void onGaoClick();

        void onBaiClick();
    }

    private final TextView tvGaode;
    private final TextView tvBaidu;
    private onConfirm listener;

    public MyBottomWindow(Activity activity) {
        super(activity, R.style.dialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_bottom_window, null);
        setContentView(view);
        tvGaode = view.findViewById(R.id.tv_gaode);
        tvBaidu = view.findViewById(R.id.tv_baidu);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        tvGaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onGaoClick();
                }
                dismiss();
            }
        });
        tvBaidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBaiClick();
                }
                dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setOnClick(onConfirm listener) {
        this.listener = listener;
    }

    /** Relabels the first choice. */
    public void setGaodeText(String text) {
        tvGaode.setText(text);
    }

    /** Hides the second choice. */
    public void setGone() {
        tvBaidu.setVisibility(View.GONE);
    }
}
