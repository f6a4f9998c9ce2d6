/*
 * Confirm-style dialog with an optional title and message. onCreate calls init, which inflates the
 * layout, applies each non-empty text, wires the two buttons and sets the window width to 60% of
 * the screen. The right button dismisses and then calls doConfirm on the OnListener registered
 * through setClicklistener. The left button only dismisses, so doCancel is not called by this
 * class.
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
public class MySendDialog extends Dialog {

    private Context context; // 上下文
    /*按钮点击事件*/
    private OnListener clickListener;
    private String title = "";
    /**
     * Empty by default; when this or title is empty, the inflated text is left as it is.
     */
    private String center = "";

    public MySendDialog(Context context) {
        super(context, R.style.return_Dialog);
        this.context = context;
    }

    public MySendDialog(Context context, String title, String msg) {
        super(context, R.style.return_Dialog);
        this.context = context;
        this.title = title;
        this.center = msg;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.init();
    }

    public void init() {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_mysend, null);
        setContentView(view);


        TextView tvTitle = (TextView) view.findViewById(R.id.tv_public_title);
        TextView tvCenter = (TextView) view.findViewById(R.id.tv_public_content);
        TextView tvRight = (TextView) view.findViewById(R.id.tv_sendmsg_ok);

        if (!TextUtils.isEmpty(title)) tvTitle.setText(title);
        // TextUtils.isEmpty treats null like an empty string, so null arguments from the
        // constructor are skipped.
        if (!TextUtils.isEmpty(center)) tvCenter.setText(center);


        TextView tvLeft = (TextView) view.findViewById(R.id.tv_public_close);

        tvLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Dismiss happens before the callback. An exception thrown by doConfirm is
                    // caught and printed while the dialog is already closing.
                    dismiss();
                    if (clickListener != null) {
                        clickListener.doConfirm();
                    }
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
            // An 800-pixel-wide display yields (int)(800 * 0.6) = 480 pixels.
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

    /**
     * Can be called at any time before a tap, because the click handler reads the field only when
     * the button is clicked.
     */
    public void setClicklistener(OnListener clickListener) {
        this.clickListener = clickListener;
    }
}
