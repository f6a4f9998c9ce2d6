/*
 * Runs registration as a chain of fragments swapped one at a time into fl_regist_content. Each
 * fragment's button callback stores what it returns and calls the next show method, so the order
 * is always init, then showSchool, then showStudentNumber, then showDone. kindergartenMember
 * carries the data from step to step, and accName holds the account returned by the last fragment.
 * Leaving the done screen restarts login with that account.
 */
package com.quavovel.com.studentapp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.activity.login.LoginActivity;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.bean.KindergartenMember;
import com.quavovel.com.studentapp.fragment.OneFragment;
import com.quavovel.com.studentapp.fragment.ThreeFragment;
import com.quavovel.com.studentapp.fragment.TwoFragment;
import com.quavovel.com.studentapp.view.StepView;

/**
 * 注册 (from the login screens): 1 phone, code, password and name (OneFragment), 2 school, venue
 * and major, which registers the account (TwoFragment), 3 student number (ThreeFragment), 4 done,
 * back to login with the new account filled in. The fragments move stepView themselves.
 */
public class RegistKindActivity extends BaseActivity {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    /**
     * Public, unlike the other bindings, so that code outside this activity can change the step.
     */
    @BindView(R.id.stepView)
    public StepView stepView;
    @BindView(R.id.ll_regist_done)
    LinearLayout llRegistDone;
    @BindView(R.id.tv_regist_done)
    TextView tvRegistDone;
    @BindView(R.id.btn_regist_login)
    Button btnRegistLogin;

    /**
     * Built by OneFragment and then handed into each later fragment, which returns the updated
     * object through its callback.
     */
    private KindergartenMember kindergartenMember;
    /**
     * Comes from ThreeFragment's callback; it is used in the success text and as the "cellphone"
     * extra for login.
     */
    private String accName;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_registkind);
    }

    @Override
    public void init() {
        setColor(this, getResources().getColor(R.color.appBarColor));
        title.setText("注册");
        // Step 1 is set before the first fragment appears; later steps are set in showSchool or by
        // the fragments.
        stepView.setStep(1);
        OneFragment oneFragment = new OneFragment();
        oneFragment.setOnButtonClick(new OneFragment.OnButtonClick() {
            @Override
            public void onClick(KindergartenMember member) {
                kindergartenMember = member;
                showSchool();
            }
        });
        show(oneFragment);
    }

    /** 第二步: school, venue and major; TwoFragment registers the account. */
    private void showSchool() {
        stepView.setStep(2);
        TwoFragment twoFragment = new TwoFragment();
        // The next fragment receives the object filled in by the previous step, so it builds on
        // that data rather than starting empty.
        twoFragment.setKindergartenMember(kindergartenMember);
        twoFragment.setOnButtonClick(new TwoFragment.OnButtonClick() {
            @Override
            public void onClick(KindergartenMember member) {
                kindergartenMember = member;
                showStudentNumber();
            }
        });
        show(twoFragment);
    }

    /** 第三步: student number and name. */
    private void showStudentNumber() {
        // The step indicator is not changed here.
        ThreeFragment threeFragment = new ThreeFragment();
        threeFragment.setKindergartenMember(kindergartenMember);
        threeFragment.setOnButtonClick(new ThreeFragment.OnButtonClick() {
            @Override
            public void onClick(String name) {
                accName = name;
                showDone();
            }
        });
        show(threeFragment);
    }

    /** 第四步: registered. */
    private void showDone() {
        // The container is hidden rather than cleared, so the last fragment stays attached but is
        // not shown.
        findViewById(R.id.fl_regist_content).setVisibility(View.GONE);
        llRegistDone.setVisibility(View.VISIBLE);
        tvRegistDone.setText("注册成功,请使用账号 " + accName + " 登录");
    }

    /**
     * replace keeps at most one step fragment in the container. commitAllowingStateLoss lets a
     * step change after onSaveInstanceState go through without an IllegalStateException, at the
     * risk of losing that change if the activity is recreated.
     */
    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_regist_content, fragment)
                .commitAllowingStateLoss();
    }

    @OnClick({R.id.back, R.id.btn_regist_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Back leaves the flow at any step, and whatever was entered so far is dropped.
                finish();
                break;
            case R.id.btn_regist_login:
                // Back to the login screen, recreated with the new account filled in.
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("cellphone", accName);
                // CLEAR_TOP removes every activity above an existing LoginActivity in the task.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
        }
    }
}
