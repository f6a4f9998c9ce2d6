/*
 * Two-button dialog whose message decides whether the title row is shown. The message comes either
 * from the constructor, where init applies it during onCreate, or later from setMsg. setMsg
 * repeats the same rule on the views that init stored in fields. Both buttons call the OnListener
 * before dismissing, doCancel on the left and doConfirm on the right, and the window is set to 70%
 * of the screen width.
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
 * 登录过期
 */
public class ExitDialog extends Dialog {

    private Context context; // 上下文
    /*按钮点击事件*/
    public OnListener clickListener;
    private String center = "";
    /**
     * Kept as fields so that setMsg can update these views after creation; both stay null until
     * onCreate runs.
     */
    private TextView tvTitle;

    private TextView content;

    public ExitDialog(Context context) {
        super(context, R.style.return_Dialog);
        this.context = context;
    }

    public ExitDialog(Context context, String msg) {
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

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_exit, null);
        setContentView(view);

        tvTitle = (TextView) view.findViewById(R.id.tv_public_title);
        content = (TextView) view.findViewById(R.id.tv_public_content);

        if (!TextUtils.isEmpty(center)) {
            content.setText(center);
            // A message containing this substring hides the title entirely, and any other
            // non-empty message makes it visible. An empty message leaves the inflated visibility
            // unchanged.
            if (center.contains("已过期")) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setVisibility(View.VISIBLE);
            }
        }

        TextView tvRight = (TextView) view.findViewById(R.id.tv_public_ok);
        TextView tvLeft = (TextView) view.findViewById(R.id.tv_public_close);

        tvLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // There is no try block here, so an exception from doCancel escapes before
                    // dismiss is reached and the dialog stays open.
                    clickListener.doCancel();
                }
                dismiss();
            }
        });

        tvRight.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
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
            params.width = (int) (d.widthPixels * 0.7);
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

    /**
     * Does nothing for a null or empty message. If it is called before onCreate, content is still
     * null; the exception is caught and printed, and the text is dropped rather than kept for
     * later.
     */
    public void setMsg(String msg) {
        try {
            if (!TextUtils.isEmpty(msg)) {
                content.setText(msg);
                if (msg.contains("已过期")) {
                    tvTitle.setVisibility(View.GONE);
                } else {
                    tvTitle.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
