/*
 * Owns a Dialog styled R.style.dialog with layout pickerview_base; subclasses inflate their
 * content into contentContainer and find views through findViewById. show, dismiss, isShowing and
 * setCancelable forward to that dialog.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.bigkoo.pickerview.R;

/**
 * Base of the pickers: a panel at the bottom of the screen whose content the subclass inflates
 * into contentContainer.
 */
public class BasePickerView {

    protected ViewGroup contentContainer;
    private final Dialog dialog;

    public BasePickerView(Context context) {
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.pickerview_base);
        contentContainer = dialog.findViewById(R.id.content_container);
        Window window = dialog.getWindow();
        // Pins the panel to the bottom, full width, as tall as its content; the null check skips
        // this when the dialog has no window.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Searches only contentContainer, so ids elsewhere in pickerview_base are not found.
     */
    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
