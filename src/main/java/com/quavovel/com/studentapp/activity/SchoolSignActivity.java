/*
 * Hosts two tab fragments in one frame and opens neither until a header request has finished. init
 * wires the back button and the tab group, then calls loadHeader. Whatever the request's outcome,
 * loadHeader checks the sign tab, which fires onCheckedChanged. That method finds or creates the
 * tab's fragment and passes it to show, which hides whatever is in the frame and shows or adds the
 * chosen one. The public name, kindergarten, picture and date fields are the state shared with the
 * statistics fragment.
 */
package com.quavovel.com.studentapp.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.fragment.SafetyTotalFragment;
import com.quavovel.com.studentapp.fragment.StudSignFragment;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.view.schoolcalender.DayManager;

import org.json.JSONObject;

import java.util.HashMap;

import okhttp3.Request;
import okhttp3.Response;

/**
 * "安全签到" (home grid item 0): the sign tab (StudSignFragment: server clock, today's count, the
 * map, sign → camera) and the statistics tab (SafetyTotalFragment: the month's sign-ins). The
 * student's name, kindergarten, head picture and the server date are loaded first
 * (SELECTSTUDENTSIGNIN) and kept here for the statistics tab, which reads them when it opens;
 * tvRecommend ("当日未签到") is shown by that tab for an unsigned past day. Tabs are switched by
 * hide/show, so each keeps its state.
 */
public class SchoolSignActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * The four header fields start as empty strings and stay that way if the request fails or its
     * rescode is not "200".
     */
    public String stuName = "";
    public String kindName = "";
    public String headPic = "";
    public String signinDate = "";
    /**
     * Public so the statistics fragment can show it; it is hidden at start and each time the sign
     * tab is chosen.
     */
    public TextView tvRecommend;

    private TextView title;
    private RadioGroup tabs;
    private StudSignFragment signFragment;
    private SafetyTotalFragment totalFragment;
    /**
     * The fragment currently in the frame, or null before the first show; show compares against it
     * to skip repeats and to hide the previous tab.
     */
    private Fragment shown;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_schoolsign);
    }

    @Override
    public void init() {
        setColor(this, getResources().getColor(R.color.appBarColor));
        // Runs before the header request and before either tab fragment is created.
        DayManager.clearData();
        title = findViewById(R.id.title);
        tvRecommend = findViewById(R.id.tv_recommend);
        tvRecommend.setVisibility(View.GONE);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tabs = findViewById(R.id.main_tab_RadioGroup);
        // The listener is set before loadHeader, so the tab that the request's callback checks
        // goes through onCheckedChanged.
        tabs.setOnCheckedChangeListener(this);
        loadHeader();
    }

    /** Loads the header values, then opens the sign tab. */
    private void loadHeader() {
        HashMap<String, String> map = new HashMap<>();
        // The student id comes from shared preferences, with "" when none is stored.
        map.put("studentUserId", (String) SharedPreferencesUtils.getParam(this, "id", ""));
        getinstance.post(Constant.SELECTSTUDENTSIGNIN, map, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // A failed request still opens the sign tab, with the header fields left empty.
                tabs.check(R.id.radio_sign);
            }

            @Override
            public void onSuccess(Response response, String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // A parse error is caught below, so control always reaches the tab check at
                    // the end of this callback.
                    if ("200".equals(jsonObject.getString("rescode"))) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        stuName = data.optString("stuName");
                        kindName = data.optString("kindName");
                        headPic = data.optString("headPic");
                        signinDate = data.optString("signinDate");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The fields are assigned before this call, so they are already in place whenever
                // the statistics tab is opened later.
                tabs.check(R.id.radio_sign);
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                tabs.check(R.id.radio_sign);
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radio_sign) {
            title.setText("安全签到");
            tvRecommend.setVisibility(View.GONE);
            // The fragment manager is searched by tag first, so that after the activity is
            // recreated the restored fragment is reused instead of a second one being added.
            if (signFragment == null) {
                signFragment = (StudSignFragment) getSupportFragmentManager().findFragmentByTag("sign");
            }
            if (signFragment == null) {
                signFragment = new StudSignFragment();
            }
            show(signFragment);
        } else if (checkedId == R.id.radio_total) {
            title.setText("签到统计");
            // Same lookup as the sign tab, using the "total" tag that show gives this fragment.
            if (totalFragment == null) {
                totalFragment = (SafetyTotalFragment) getSupportFragmentManager().findFragmentByTag("total");
            }
            if (totalFragment == null) {
                totalFragment = new SafetyTotalFragment();
            }
            show(totalFragment);
        }
    }

    private void show(Fragment fragment) {
        // This does nothing when the fragment is already shown or the manager is destroyed, for
        // example when the header response arrives after the activity has gone.
        if (fragment == shown || getSupportFragmentManager().isDestroyed()) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (shown != null) {
            transaction.hide(shown);
        }
        // Every other fragment in the frame is hidden, not just shown, which also covers fragments
        // restored by the manager that shown does not know about.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f != fragment && f.getId() == R.id.main_frame_layout) {
                transaction.hide(f);
            }
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            // The tag picked here must match the lookups in onCheckedChanged: "sign" for
            // signFragment, "total" for anything else.
            transaction.add(R.id.main_frame_layout, fragment, fragment == signFragment ? "sign" : "total");
        }
        // commitAllowingStateLoss lets the switch go through even after state has been saved, as
        // can happen when the header callback arrives while the activity is in the background.
        transaction.commitAllowingStateLoss();
        // shown is updated at once, even though the committed transaction runs later.
        shown = fragment;
    }
}
