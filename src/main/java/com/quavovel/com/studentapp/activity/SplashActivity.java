/*
 * Shows a splash screen that routes the user to the main screen or to login, and collects
 * first-run privacy consent. init() chooses the route. If the intent carries a "name" extra, it is
 * handled as a login handoff through setLogin(), after logging out any different stored user. A
 * VIEW intent whose query has type=1 is a deep link to the main screen. Otherwise initDatas()
 * either continues straight to MainActivity or shows the consent panel, whose buttons are handled
 * in Click(). Stored preference keys ("userId", "cellphone", "isFirstPrivacyPolicy") decide each
 * branch.
 */
package com.quavovel.com.studentapp.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.api.utils.JCollectionAuth;

import com.quavovel.com.studentapp.MainActivity;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.activity.login.LoginActivity;
import com.quavovel.com.studentapp.activity.login.LoginQuavovelActivity;
import com.quavovel.com.studentapp.base.AppManager;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.ToolsUtils;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.rela_splash)
    RelativeLayout relaSplash;
    @BindView(R.id.tv_splash)
    TextView tvSplash;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    private boolean isQuavovel;
    private String userId;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_splash);
    }

    @Override
    public void init() {
        setColor(this, getResources().getColor(R.color.colorPrimary));
        setTranslucent(this);

        Intent intent = getIntent();
        final String name = intent.getStringExtra("name");
        final String pass = intent.getStringExtra("pass");
        final int id = intent.getIntExtra("id", 0);
        final int isLoginType = intent.getIntExtra("isLoginType", 0);
        // A non-empty "name" extra means credentials were handed in. The consent panel is hidden,
        // and the stored user decides whether to go to main, log in fresh, or log out first.
        if (!TextUtils.isEmpty(name)) {
            relaSplash.setVisibility(View.GONE);
            userId = (String) SharedPreferencesUtils.getParam(this, "userId", "");
            String cellphone = (String) SharedPreferencesUtils.getParam(this, "cellphone", "");
            if (TextUtils.isEmpty(userId)) {
                setLogin(id, name, pass, isLoginType);
            } else {
                // The same phone number as the stored user means that user is already signed in,
                // so no new login is needed.
                if (cellphone.equals(name)) {
                    mainIntent();
                } else {
                    commonDialog.show();
                    // Success and failure both clear local app data and log in with the new
                    // credentials, so a failed logout call never blocks the switch of account.
                    ToolsUtils.isLogOUt(mactivity, new ToolsUtils.OnListener() {
                        @Override
                        public void onData(String data) {
                            commonDialog.dismiss();
                            ToolsUtils.appClear(mactivity);
                            setLogin(id, name, pass, isLoginType);
                        }

                        @Override
                        public void onError() {
                            commonDialog.dismiss();
                            ToolsUtils.appClear(mactivity);
                            setLogin(id, name, pass, isLoginType);
                        }
                    });
                }
            }
        } else {
            // When Android only brings an existing task to the front, the splash finishes at once
            // so it doesn't cover the running app.
            if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) > 0) {
                finish();
                return;
            }

            Intent intent1 = getIntent();
            String action = intent1.getAction();
            String type = null;
            if (Intent.ACTION_VIEW.equals(action)) {
                Uri uri = intent1.getData();
                if (uri != null) {
                    type = uri.getQueryParameter("type");
                    uri.getQueryParameter("id ");
                }
            }

            // Only type "1" takes the deep-link branch. A missing type or any other value runs the
            // normal first-run and consent path.
            if (TextUtils.isEmpty(type) || !"1".equals(type)) {
                initDatas();
            } else {
                //跳转到首页
                if (!AppManager.getAppManager().isMain()) {
                    Intent intent2 = new Intent();
                    intent2.setClass(this, MainActivity.class);
                    startActivity(intent2);
                }
                userId = (String) SharedPreferencesUtils.getParam(this, "userId", "");
                if (TextUtils.isEmpty(userId)) {
                    //未登录
                    Intent intent2 = new Intent();
                    intent2.setClass(mactivity, LoginActivity.class);
                    startActivity(intent2);
                }
                finish();
            }
        }
    }

    private void initDatas() {
        // The flag defaults to false, so a fresh install shows the consent panel until the user
        // taps Yes.
        boolean isFirstPrivacyPolicy = (boolean) SharedPreferencesUtils.getParam(this, "isFirstPrivacyPolicy", false);
        if (isFirstPrivacyPolicy) {
            relaSplash.setVisibility(View.GONE);
            mainIntent();
            // Records in preferences whether the consent panel was shown: false on this path, true
            // on the other.
            SharedPreferencesUtils.setParam(SplashActivity.this, "SplashActivity", false);
        } else {
            // Calls JCollectionAuth.setAuth with false while consent is still missing.
            JCollectionAuth.setAuth(this, false);
            relaSplash.setVisibility(View.VISIBLE);
            SharedPreferencesUtils.setParam(SplashActivity.this, "SplashActivity", true);
        }
        //设置部分文字颜色
        String agreement = "欢迎使用晨星助手！为了保护您的隐私和使用安全，请您务必仔细阅读我们的《用户协议》和《隐私条款》。在确认充分理解并同意后再开始使用此应用。感谢！";
        // Runs on both paths, so the agreement text has its links even when the panel stays
        // hidden.
        setTextColor(tvSplash, agreement, "《用户协议》", "《隐私条款》");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.btnNo, R.id.btnYes})
    public void Click(View view) {
        switch (view.getId()) {
            // No saves nothing, so the panel appears again on the next launch.
            case R.id.btnNo:
                finish();
                break;
            case R.id.btnYes:
                // Saving consent before leaving makes initDatas() skip the panel on later
                // launches.
                SharedPreferencesUtils.setParam(SplashActivity.this, "isFirstPrivacyPolicy", true);
                mainIntent();
                break;
        }
    }

    private synchronized void mainIntent() {
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Makes the first occurrence of s1 (indexOf) and the last occurrence of s2 (lastIndexOf)
     * clickable and colored. Each one opens WebViewActivity with a different "user" extra. A
     * missing substring is skipped, and any exception is only printed, leaving the text unchanged.
     */
    private void setTextColor(TextView view, String content, String s1, String s2) {
        try {
            SpannableStringBuilder spannableString = new SpannableStringBuilder(content);
            if (content.contains(s1)) {
                int index1 = content.indexOf(s1);
                int end1 = index1 + s1.length();
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Intent intent = new Intent();
                        intent.setClass(SplashActivity.this, WebViewActivity.class);
                        intent.putExtra("user", "用户服务协议");
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // Removes the default link underline, so only the color marks the link.
                        ds.setUnderlineText(false);
                    }
                }, index1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(getYellowSpan(), index1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (content.contains(s2)) {
                int index2 = content.lastIndexOf(s2);
                int end2 = index2 + s2.length();
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Intent intent = new Intent();
                        intent.setClass(SplashActivity.this, WebViewActivity.class);
                        intent.putExtra("user", "隐私条款");
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                    }
                }, index2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(getYellowSpan(), index2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            view.setText(spannableString);
            // ClickableSpan receives taps only when the TextView has LinkMovementMethod set.
            view.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a new span on each call, because one span instance can't mark two ranges. The color
     * comes from R.color.app_blueColor.
     */
    private ForegroundColorSpan getYellowSpan() {
        return new ForegroundColorSpan(ContextCompat.getColor(this, R.color.app_blueColor));
    }

    /**
     * Makes sure MainActivity is underneath and closes any open login screens. It then opens a
     * single LoginQuavovelActivity with the credentials.
     */
    private void setLogin(int id, String name, String pass, int isLoginType) {
        if (!AppManager.getAppManager().isMain()) {
            Intent intent2 = new Intent();
            intent2.setClass(this, MainActivity.class);
            startActivity(intent2);
        }

        AppManager.getAppManager().finishActivity(LoginActivity.class);
        AppManager.getAppManager().finishActivity(LoginQuavovelActivity.class);

        // Passes on the same four extra keys that init() read, so LoginQuavovelActivity gets the
        // credentials unchanged.
        Intent intent1 = new Intent();
        intent1.putExtra("id", id);
        intent1.putExtra("name", name);
        intent1.putExtra("pass", pass);
        intent1.putExtra("isLoginType", isLoginType);
        intent1.setClass(mactivity, LoginQuavovelActivity.class);
        startActivity(intent1);
        finish();
    }

}
