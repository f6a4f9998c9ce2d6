/*
 * Shows a prompt popup built from the dialog_prompt layout, sized to 65% of the screen width. It
 * fills the title and body from constructor strings and adds a tappable second line that shows a
 * dashed number after a prefix. The constructors only store values; onCreate calls init, which
 * inflates the views, sets the texts and wires the clicks. Tapping confirm or the second line
 * dismisses the dialog first and then reports to the listener given to setClicklistener, while
 * close only dismisses. A non-empty type hides the close button and its divider.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavovel.com.studentapp.R;

/**
 * Describe: 公用提示弹窗
 */

public class PromptDialog extends Dialog {

    /**
     * Kept so init can inflate the layout and read the screen metrics.
     */
    private Context context;

    /**
     * Empty defaults make the one-argument constructor show the layout's own texts, because init
     * sets only non-empty strings.
     */
    private String title = "";
    private String center = "";
    private String name = "";
    private String centerTwo = "";
    private String type = "";

    public PromptDialog(Context context) {
        super(context, R.style.return_Dialog);
        this.context = context;
    }

    public PromptDialog(Context context, String title, String center) {
        super(context, R.style.return_Dialog);
        this.context = context;
        this.title = title;
        this.center = center;
    }

    /**
     * name is the prefix shown before the formatted centerTwo, and any non-empty type hides the
     * close option.
     */
    public PromptDialog(Context context, String title, String center, String name, String centerTwo, String type) {
        super(context, R.style.return_Dialog);
        this.context = context;
        this.title = title;
        this.center = center;
        this.name = name;
        this.centerTwo = centerTwo;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_prompt, null);
        setContentView(view);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_public_title);
        TextView tv_center = (TextView) view.findViewById(R.id.tv_public_content);
        TextView tv_centerTwo = (TextView) view.findViewById(R.id.tv_public_contenttwo);
        LinearLayout line_contentTwo = (LinearLayout) view.findViewById(R.id.line_public_contenttwo);
        TextView tv_ok = (TextView) view.findViewById(R.id.tv_sendmsg_ok);

        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        if (!TextUtils.isEmpty(center)) {
            tv_center.setText(center);
        }
        // Splits centerTwo into 3, 4 and the remaining characters joined by dashes, so "123456789"
        // shows as name + "123-4567-89"; a value of 8 characters or fewer leaves the layout's text
        // as it is.
        if (!TextUtils.isEmpty(centerTwo) && centerTwo.length() > 8) {
            tv_centerTwo.setText(name
                    + centerTwo.substring(0, 3)
                    + "-"
                    + centerTwo.substring(3, 7)
                    + "-"
                    + centerTwo.substring(7, centerTwo.length()));
        }
        line_contentTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener receives the raw centerTwo rather than the dashed text, and only
                // after the dialog has been dismissed.
                dismiss();
                if (clickListener != null) {
                    clickListener.doConfirmPhone(centerTwo);
                }
            }
        });
        TextView tv_close = (TextView) view.findViewById(R.id.tv_public_close);
        TextView tv_line = (TextView) view.findViewById(R.id.tv_public_line);
        // Only emptiness is tested, so any value of type hides both views.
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
                // An exception from dismissing or from the callback is printed and swallowed, so a
                // failing listener does not crash the click.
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
        // If the window or its attributes cannot be read, the error is printed and the dialog
        // keeps the width its style gives it.
        try {
            Window dialogWindow = getWindow();
            WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕宽、高
            // The cast truncates, so a 1080-pixel-wide screen gives a 702-pixel dialog.
            p.width = (int) (d.widthPixels * 0.65); // 宽度设置为屏幕的0.65
            dialogWindow.setAttributes(p); //设置生效
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnListener {
        void doCancel();

        void doConfirm();

        void doConfirmPhone(String number);
    }

    /**
     * Null until setClicklistener is called; without a listener, the buttons only close the
     * dialog.
     */
    private OnListener clickListener;

    public void setClicklistener(OnListener clickListener) {
        this.clickListener = clickListener;
    }
}
