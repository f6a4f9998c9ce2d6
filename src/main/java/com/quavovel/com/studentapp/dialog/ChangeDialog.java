/*
 * Two-button confirmation dialog whose body text can be supplied through the constructor. onCreate
 * calls init, which inflates the layout, shows the message when it is non-empty, binds the buttons
 * and sets the window to 60% of the screen width. Both buttons dismiss first and then call the
 * OnListener registered with setClicklistener: the left one calls doCancel, the right one
 * doConfirm.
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
 * Dialog窗口
 */
public class ChangeDialog extends Dialog {

    private Context context; // 上下文
    /*按钮点击事件*/
    private OnListener clickListener;
    /**
     * Stays empty when the one-argument constructor is used, in which case the inflated body text
     * is shown unchanged.
     */
    private String center = "";

    public ChangeDialog(Context context) {
        super(context, R.style.return_Dialog);
        this.context = context;
    }

    public ChangeDialog(Context context, String msg) {
        super(context, R.style.return_Dialog);
        this.context = context;
        this.center = msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.init();
    }

    public void init() {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_change, null);
        setContentView(view);


        TextView tvCenter = (TextView) view.findViewById(R.id.tv_public_content);
        TextView tvRight = (TextView) view.findViewById(R.id.tv_sendmsg_ok);

        // TextUtils.isEmpty treats null like an empty string, so a null message from the
        // constructor leaves the inflated text as it is.
        if (!TextUtils.isEmpty(center)) tvCenter.setText(center);


        TextView tvLeft = (TextView) view.findViewById(R.id.tv_public_close);
        TextView tvOneLine = (TextView) view.findViewById(R.id.tv_public_line);

        tvLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener is notified after dismiss and without a try block, so an exception
                // from doCancel propagates out of the click handler.
                dismiss();
                if (clickListener != null) {
                    clickListener.doCancel();
                }
            }
        });

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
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
            // With a 720-pixel-wide display the dialog becomes (int)(720 * 0.6) = 432 pixels wide.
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
