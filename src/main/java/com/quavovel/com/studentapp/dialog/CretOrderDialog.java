/*
 * Confirmation dialog with a configurable title, message and button labels. Three constructors
 * fill progressively more of those fields, and onCreate calls init to apply each non-empty one to
 * the inflated layout. init also wires the buttons and sets the window width to 70% of the screen.
 * Only the right button reaches the OnListener given to setClicklistener, calling doConfirm after
 * dismissing; the left button just dismisses.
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
public class CretOrderDialog extends Dialog {

    private Context context; // 上下文
    /*按钮点击事件*/
    private OnListener clickListener;
    private String title = "";
    private String center = "";
    /**
     * Label for the left button; when empty, the text_btncancel string resource is shown instead.
     */
    private String btnOne = "";
    private String btnTwo = "";

    public CretOrderDialog(Context context) {
        super(context, R.style.return_Dialog);
        this.context = context;
    }

    public CretOrderDialog(Context context, String title, String msg) {
        super(context, R.style.return_Dialog);
        this.context = context;
        this.title = title;
        this.center = msg;
    }

    public CretOrderDialog(Context context, String title, String msg, String btnone, String btntow) {
        super(context, R.style.return_Dialog);
        this.context = context;
        this.title = title;
        this.center = msg;
        this.btnOne = btnone;
        this.btnTwo = btntow;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.init();
    }

    public void init() {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_cretorder, null);
        setContentView(view);


        TextView tvTitle = (TextView) view.findViewById(R.id.tv_public_title);
        TextView tvCenter = (TextView) view.findViewById(R.id.tv_public_content);
        TextView tvRight = (TextView) view.findViewById(R.id.tv_sendmsg_ok);

        if (!TextUtils.isEmpty(title)) tvTitle.setText(title);
        if (!TextUtils.isEmpty(center)) {
            tvCenter.setText(center);
            // An exact match on this one prompt string forces the message onto a single line; any
            // other message keeps the layout's line settings.
            if ("是否确认取消订单？".equals(center)) {
                tvCenter.setLines(1);
            }
        }
        // btnTwo replaces the right button's label only when it is non-empty.
        if (!TextUtils.isEmpty(btnTwo)) tvRight.setText(btnTwo);
        TextView tvLeft = (TextView) view.findViewById(R.id.tv_public_close);
        // Set unconditionally first, so the left button shows text_btncancel whenever btnOne is
        // empty or null.
        tvLeft.setText(context.getString(R.string.text_btncancel));
        if (!TextUtils.isEmpty(btnOne)) {
            // A btnOne equal to this literal is replaced by the text_btncancel resource, so the
            // resource text is shown rather than the literal; any other non-empty value is used as
            // given.
            if ("取消".equals(btnOne)) {
                tvLeft.setText(context.getString(R.string.text_btncancel));
            } else {
                tvLeft.setText(btnOne);
            }
        }

        tvLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // No listener call here, so doCancel in OnListener is never triggered by this
                // class.
                dismiss();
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
            // For example, a 1080-pixel-wide display yields (int)(1080 * 0.7) = 756 pixels.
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
}
