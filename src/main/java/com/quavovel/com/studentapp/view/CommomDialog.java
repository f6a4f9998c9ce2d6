/*
 * A confirm dialog built in two steps: the setters only store the title, button texts and colours,
 * and onCreate, which runs when the dialog is first shown, puts them into the dialog_commom
 * layout. Clicks on the content, confirm and cancel views all come back to onClick, which passes
 * them on to the listener given to the constructor.
 */
package com.quavovel.com.studentapp.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.quavovel.com.studentapp.R;

/**
 * A question with a confirm and a cancel button. The listener hears which one was pressed (the
 * caller dismisses on confirm); cancel also dismisses the dialog.
 */
public class CommomDialog extends Dialog implements View.OnClickListener {

    private final String content;
    private final OnCloseListener listener;
    private String title;
    private String positiveName;
    private String negativeName;
    private boolean negativeVisible = true;
    /**
     * Colours stay 0 until set, and 0 means unset, so the layout's own colour is kept.
     */
    private int titleColor;
    private int negativeColor;
    private int positionColor;
    private int negativeBgColor;
    private int positionBgColor;

    public CommomDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    /**
     * Stores the title only; like the other setters, it must be called before the first show(),
     * since onCreate reads the fields once.
     */
    public CommomDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommomDialog setTitleColor(int color) {
        this.titleColor = color;
        return this;
    }

    /** Whether the cancel button shows. */
    public CommomDialog setNegativeButtonInV(boolean visible) {
        this.negativeVisible = visible;
        return this;
    }

    public CommomDialog setPositiveButton(String name) {
        this.positiveName = name;
        return this;
    }

    public CommomDialog setNegativeButton(String name) {
        this.negativeName = name;
        return this;
    }

    public CommomDialog setNegativeColor(int color) {
        this.negativeColor = color;
        return this;
    }

    public CommomDialog setPositionColor(int color) {
        this.positionColor = color;
        return this;
    }

    public CommomDialog setNegativeBgColor(int color) {
        this.negativeBgColor = color;
        return this;
    }

    public CommomDialog setPositionBgColor(int color) {
        this.positionBgColor = color;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom);
        // A touch outside does not close the dialog, but the back key still can, as a Dialog is
        // cancelable by default; the listener then hears nothing.
        setCanceledOnTouchOutside(false);
        TextView tvTitle = findViewById(R.id.title);
        TextView tvContent = findViewById(R.id.content);
        TextView tvSubmit = findViewById(R.id.submit);
        TextView tvCancel = findViewById(R.id.cancel);
        tvContent.setText(content);
        tvContent.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        // Empty or null texts leave the layout's defaults in place.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(positiveName)) {
            tvSubmit.setText(positiveName);
        }
        if (!TextUtils.isEmpty(negativeName)) {
            tvCancel.setText(negativeName);
        }
        // GONE rather than INVISIBLE, so a hidden cancel button takes no room.
        tvCancel.setVisibility(negativeVisible ? View.VISIBLE : View.GONE);
        if (titleColor != 0) {
            tvTitle.setTextColor(titleColor);
        }
        if (negativeColor != 0) {
            tvCancel.setTextColor(negativeColor);
        }
        if (positionColor != 0) {
            tvSubmit.setTextColor(positionColor);
        }
        if (negativeBgColor != 0) {
            tvCancel.setBackgroundColor(negativeBgColor);
        }
        if (positionBgColor != 0) {
            tvSubmit.setBackgroundColor(positionBgColor);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Clicking the content text calls onContentClick and does not dismiss.
        if (id == R.id.content) {
            if (listener != null) {
                listener.onContentClick();
            }
        } else if (id == R.id.submit) {
            if (listener != null) {
                // Confirm leaves the dialog open; the listener gets the dialog so it can dismiss
                // it.
                listener.onClick(this, true, content);
            }
        } else if (id == R.id.cancel) {
            if (listener != null) {
                listener.onClick(this, false, content);
            }
            // Cancel dismisses even when no listener was given.
            dismiss();
        }
    }

    /**
     * confirm is true for the confirm button and false for cancel; content is the text passed to
     * the constructor.
     */
    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm, String content);

        void onContentClick();
    }
}
