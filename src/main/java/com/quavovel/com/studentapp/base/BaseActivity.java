package com.quavovel.com.studentapp.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.quavovel.com.studentapp.utils.HttpUtils;
import com.quavovel.com.studentapp.view.CustomDialog;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: the subclass sets its layout in setContentView(), the views are
 * bound, the request client and the progress dialog are made, then init() runs.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public Activity mactivity;
    public HttpUtils getinstance;
    public CustomDialog commonDialog;

    public abstract void setContentView();

    public abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        setContentView();
        ButterKnife.bind(this);
        mactivity = this;
        getinstance = HttpUtils.getinstance(this);
        commonDialog = new CustomDialog(this);
        init();
    }

    @Override
    protected void onDestroy() {
        if (commonDialog != null && commonDialog.isShowing()) {
            commonDialog.dismiss();
        }
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /** Colours the status bar. */
    public void setColor(Activity activity, int color) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
    }

    /** Makes the status bar see-through; the content keeps its place below it. */
    public void setTranslucent(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /** A bar of the status bar's height in the colour resource colorRes. */
    public View createStatusView(Activity activity, int colorRes) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        View view = new View(activity);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        view.setBackgroundColor(ContextCompat.getColor(activity, colorRes));
        return view;
    }

    public void hideSoftInput(Activity activity, EditText editText) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /** Cancels the running requests tagged tag. */
    public void cancleRequest(String tag) {
        getinstance.cancelRunning(tag);
    }
}
