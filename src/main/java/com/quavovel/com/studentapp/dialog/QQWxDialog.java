/*
 * Displays a popup from the dialog_qqwx layout with a title, a message and an image fetched by
 * Glide, sized to 70% of the screen width. The constructors store the strings; onCreate runs the
 * private init, which inflates the layout, fills in the non-empty values and wires the two
 * buttons. Confirm dismisses the dialog and then notifies the listener set through
 * setClicklistener, while close only dismisses. A non-empty type hides the close button and its
 * divider.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quavovel.com.studentapp.R;

/**
 * Describe: qq微信弹窗
 */

public class QQWxDialog extends Dialog {

    private Context context;

    /**
     * Empty strings keep whatever the layout defines, because init sets only non-empty values.
     */
    private String title = "";
    private String center = "";
    /**
     * When non-empty, init loads this address into the image view through Glide.
     */
    private String imgurl = "";
    private String type = "";

    public QQWxDialog(Context context) {
        super(context, R.style.return_Dialog);
        this.context = context;
    }

    public QQWxDialog(Context context, String title, String center) {
        super(context, R.style.return_Dialog);
        this.context = context;
        this.title = title;
        this.center = center;
    }

    /**
     * Passing any non-empty type leaves confirm without the close button and divider beside it.
     */
    public QQWxDialog(Context context, String title, String center, String type) {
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

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_qqwx, null);
        setContentView(view);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_public_title);
        TextView tv_center = (TextView) view.findViewById(R.id.tv_public_content);
        ImageView iv_img = (ImageView) view.findViewById(R.id.iv_public_name);
        TextView tv_ok = (TextView) view.findViewById(R.id.tv_sendmsg_ok);

        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        if (!TextUtils.isEmpty(center)) {
            tv_center.setText(center);
        }
        // The app logo is shown as a placeholder while the request is pending; an empty value
        // leaves the layout's own image untouched.
        if (!TextUtils.isEmpty(imgurl)) {
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.icon_logo);
            Glide.with(context).load(imgurl).apply(options).into(iv_img);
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
                // Dismissal comes before the callback, and any exception from either is printed
                // and not rethrown.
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
        // If the window or the metrics cannot be read, the error is printed and the style's width
        // stays.
        try {
            Window dialogWindow = getWindow();
            WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕宽、高
            // On a 1080-pixel-wide screen this gives 756 pixels, with any fraction dropped by the
            // cast.
            p.width = (int) (d.widthPixels * 0.7); // 宽度设置为屏幕的0.7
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
     * Null until setClicklistener is called; until then, confirm only closes the dialog.
     */
    private OnListener clickListener;

    public void setClicklistener(OnListener clickListener) {
        this.clickListener = clickListener;
    }
}
