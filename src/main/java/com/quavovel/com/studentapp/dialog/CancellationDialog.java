/*
 * Two-button confirmation dialog whose text comes entirely from its layout. onCreate calls init,
 * which inflates the layout, binds both buttons and sets the window to 80% of the screen width.
 * Each button first dismisses the dialog and then reports the choice through the OnListener set by
 * setClicklistener. The left button calls doCancel and the right one calls doConfirm; with no
 * listener set, a tap only closes the dialog.
 */
package com.quavovel.com.studentapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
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
public class CancellationDialog extends Dialog {

    private Context context; // 上下文
    /*按钮点击事件*/
    private OnListener clickListener;

    public CancellationDialog(Context context) {
        super(context, R.style.return_Dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.init();
    }

    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_cancellation, null);
        setContentView(view);

        TextView tvRight = (TextView) view.findViewById(R.id.tv_sendmsg_ok);
        TextView tvLeft = (TextView) view.findViewById(R.id.tv_public_close);
        TextView tvOneLine = (TextView) view.findViewById(R.id.tv_public_line);

        tvLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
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
                    // Dismissal comes before the callback, so the listener runs while the dialog
                    // is already closing. An exception thrown by doConfirm is caught and printed
                    // here, while the cancel button has no such catch.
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
            params.width = (int) (d.widthPixels * 0.8);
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
