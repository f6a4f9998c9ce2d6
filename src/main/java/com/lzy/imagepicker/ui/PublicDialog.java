/*
 * Builds a confirmation dialog from the dialog_public layout, filling the title and content text
 * when given and optionally hiding the close button. Once created, the dialog sizes its window to
 * 80% of the screen width. Tapping OK dismisses the dialog and then notifies the registered
 * OnListener through doConfirm, while the close button only dismisses.
 */
package com.lzy.imagepicker.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lzy.imagepicker.R;

public class PublicDialog extends Dialog {
    private Context context;
    private OnListener clickListener;
    /**
     * Empty defaults make init keep the layout's own texts unless a constructor supplies values.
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
        // Views are inflated and wired here, so they exist only once the dialog is first created.
        init();
    }

    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_public, null);
        setContentView(view);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_public_title);
        TextView tvCenter = (TextView) view.findViewById(R.id.tv_public_content);
        TextView tvOk = (TextView) view.findViewById(R.id.tv_sendmsg_ok);
        // TextUtils.isEmpty treats null like "", so a null title also leaves the layout text
        // unchanged.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(center)) {
            tvCenter.setText(center);
        }
        TextView close = (TextView) view.findViewById(R.id.tv_public_close);
        TextView line = (TextView) view.findViewById(R.id.tv_public_line);
        // The content of type is never inspected; any non-empty value hides the close button and
        // its divider, leaving OK as the only action.
        if (!TextUtils.isEmpty(type)) {
            close.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The dialog closes before the callback runs, and anything the callback throws
                    // is caught and logged.
                    dismiss();
                    if (clickListener != null) clickListener.doConfirm();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        try {
            //获取对话框所在的窗体
            Window dialogWindow = this.getWindow();
            //获取对话框当前的参值
            WindowManager.LayoutParams p = dialogWindow.getAttributes();
            //宽度设置为屏幕宽度的0.8
            p.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
            //将属性设置给窗体
            dialogWindow.setAttributes(p);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 弹出alertdialog的点击事件，点击确认事件
     *
     * @param clickListener
     */
    public void setClicklistener(final OnListener clickListener) {
        // The listener is read at click time, so it may be set before or after show().
        this.clickListener = clickListener;
    }

    /**
     * 弹出alertdialog确认点击事件的接口
     */
    public interface OnListener {
        void doConfirm();

        void doCancel();
    }
}
