/*
 * Shows a plain popup with a title and a message from the dialog_public layout, sized to 60% of
 * the screen width. The constructors only store the strings; onCreate calls init, which inflates
 * the layout, fills in any non-empty texts and wires the buttons. Confirm dismisses the dialog and
 * then calls doConfirm on the listener set through setClicklistener, while close only dismisses. A
 * non-empty type hides close and its divider.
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
 * Describe: 公用提示弹窗
 */

public class PublicDialog extends Dialog {

    private Context context;

    /**
     * Empty values keep the layout's default texts, because init skips empty strings.
     */
    private String title = "";
    private String center = "";
    private String type = "";

    public PublicDialog(Context context) {
        super(context, R.style.return_Dialog);
        this.context = context;
    }

    public PublicDialog(Context context, String title, String center) {
        super(context, R.style.return_Dialog);
        this.context = context;
        this.title = title;
        this.center = center;
    }

    /**
     * Any non-empty type, whatever its content, removes the close button and its divider.
     */
    public PublicDialog(Context context, String title, String center, String type) {
        super(context, R.style.return_Dialog);
        this.context = context;
        this.title = title;
        this.center = center;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_public, null);
        setContentView(view);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_public_title);
        TextView tv_center = (TextView) view.findViewById(R.id.tv_public_content);
        TextView tv_ok = (TextView) view.findViewById(R.id.tv_sendmsg_ok);

        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        if (!TextUtils.isEmpty(center)) {
            tv_center.setText(center);
        }
        TextView tv_close = (TextView) view.findViewById(R.id.tv_public_close);
        TextView tv_line = (TextView) view.findViewById(R.id.tv_public_line);
        if (!TextUtils.isEmpty(type)) {
            tv_close.setVisibility(View.GONE);
            tv_line.setVisibility(View.GONE);
        }
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the callback runs, and an exception from either
                // step is printed rather than rethrown.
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
        // A failure while reading the window or the metrics is printed, and the style's default
        // width stays.
        try {
            Window dialogWindow = getWindow();
            WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕宽、高
            // A 720-pixel-wide screen gives a 432-pixel dialog, and the cast drops any fraction.
            p.width = (int) (d.widthPixels * 0.6); // 宽度设置为屏幕的0.6
            dialogWindow.setAttributes(p); //设置生效
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnListener {
        void doCancel();

        void doConfirm();
    }

    /**
     * Stays null unless setClicklistener is called, in which case confirm only dismisses.
     */
    private OnListener clickListener;

    public void setClicklistener(OnListener clickListener) {
        this.clickListener = clickListener;
    }
}
