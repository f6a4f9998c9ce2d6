/*
 * Shows a single-button message dialog. The constructors store an optional title and body, and
 * onCreate calls init. init inflates the layout, fills in those texts, wires the OK button to
 * close the dialog and sets the window to 60% of the screen width. No listener is involved, so a
 * tap only closes the dialog.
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
public class CancellMsgDialog extends Dialog {

    private Context context; // 上下文
    /**
     * Empty by default; init keeps the inflated title text unless this is non-empty.
     */
    private String title = "";
    private String center = "";

    public CancellMsgDialog(Context context) {
        super(context, R.style.return_Dialog);
        this.context = context;
    }

    public CancellMsgDialog(Context context, String title, String msg) {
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

        // Inflated without a parent, so the root's size attributes do not apply; the width is set
        // on the window at the end of this method instead.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_cancellmsg, null);
        setContentView(view);

        TextView tvTitle = (TextView) view.findViewById(R.id.tv_public_title);
        TextView tvCenter = (TextView) view.findViewById(R.id.tv_public_content);
        TextView tvRight = (TextView) view.findViewById(R.id.tv_public_ok);

        if (!TextUtils.isEmpty(title)) tvTitle.setText(title);
        if (!TextUtils.isEmpty(center)) tvCenter.setText(center);


        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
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
            // For a 1080-pixel-wide display this gives (int)(1080 * 0.6) = 648 pixels; the cast
            // drops any fraction.
            params.width = (int) (d.widthPixels * 0.6);
            window.setAttributes(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
