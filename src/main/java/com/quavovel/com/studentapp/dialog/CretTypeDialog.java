/*
 * Two-button choice dialog with an optional title. onCreate calls init, which inflates the layout,
 * applies the title when it is non-empty, wires the buttons and sets the window to 60% of the
 * screen width. Each handler calls the OnListener first, doCancel on the left and doConfirm on the
 * right, and dismisses the dialog only afterwards.
 */
package com.quavovel.com.studentapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quavovel.com.studentapp.R;

/**
 * 自定义dialog窗口
 */
public class CretTypeDialog extends Dialog {

    private Context context; // 上下文
    /*按钮点击事件*/
    private OnListener clickListener;
    /**
     * Empty by default; an empty or null title leaves the inflated title text in place.
     */
    private String title = "";

    public CretTypeDialog(Context context) {
        super(context, R.style.return_Dialog);
        this.context = context;
    }

    public CretTypeDialog(Context context, String title) {
        super(context, R.style.return_Dialog);
        this.context = context;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.init();
    }

    public void init() {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_crettype, null);
        setContentView(view);

        TextView tvTitle = (TextView) view.findViewById(R.id.tv_public_title);
        TextView tvRight = (TextView) view.findViewById(R.id.tv_sendmsg_ok);

        // The views come from the freshly inflated layout, so they exist only once onCreate has
        // run.
        if (!TextUtils.isEmpty(title)) tvTitle.setText(title);

        TextView tvLeft = (TextView) view.findViewById(R.id.tv_public_close);

        tvLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // The callback runs while the dialog is still showing. If it throws, the catch
                    // below skips dismiss and the dialog stays open.
                    if (clickListener != null) {
                        clickListener.doCancel();
                    }
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Same order as the cancel button: notify first, then dismiss, so an exception
                    // from doConfirm leaves the dialog visible.
                    if (clickListener != null) {
                        clickListener.doConfirm();
                    }
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //设置dialog宽度
        try {
            Window window = this.getWindow();
            DisplayMetrics d = context.getResources().getDisplayMetrics();
            WindowManager.LayoutParams params = window.getAttributes();
            // A 1440-pixel-wide display gives (int)(1440 * 0.6) = 864 pixels.
            params.width = (int) (d.widthPixels * 0.6);
            window.setAttributes(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 自定义接口监听
     */
    public interface OnListener {
        void doCancel();

        void doConfirm();
    }

    public void setClicklistener(OnListener clickListener) {
        this.clickListener = clickListener;
    }
}
