package com.quavovel.com.studentapp;

import android.content.Intent;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.quavovel.com.studentapp.activity.login.LoginActivity;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.bean.CountBean;
import com.quavovel.com.studentapp.dialog.ExitDialog;
import com.quavovel.com.studentapp.fragment.discover.DiscoverFragment;
import com.quavovel.com.studentapp.fragment.messsage.MessageFragment;
import com.quavovel.com.studentapp.fragment.quavovel.QuavoVelFragment;
import com.quavovel.com.studentapp.fragment.recruitment.RecruitNewFragment;
import com.quavovel.com.studentapp.fragment.student.StudentlBaseFragment;
import com.quavovel.com.studentapp.utils.ToolsUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * The home screen: a tab bar over the home, recruitment, discover and "my" tabs, and the messages
 * that the home tab opens. It also reacts to the session events that login, logout and an expired
 * token post: the home tab loads the student's content, or shows its logged-out state.
 */
public class MainActivity extends BaseActivity {

    /** The student's resume status, written by the home and recruitment tabs. */
    public int status;

    private static final int TAB_HOME = 0;
    private static final int TAB_RECRUIT = 1;
    private static final int TAB_DISCOVER = 2;
    private static final int TAB_MINE = 3;
    /** The messages, shown from the home tab; no button of the tab bar shows them. */
    private static final int TAB_MESSAGE = 4;

    private RadioGroup rgMainTab;
    /** The fragment of each tab. */
    private final Fragment[] tabs = new Fragment[5];
    private ExitDialog exitDialog;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_main);
    }

    @Override
    public void init() {
        tabs[TAB_HOME] = new QuavoVelFragment();
        tabs[TAB_RECRUIT] = new RecruitNewFragment();
        tabs[TAB_DISCOVER] = new DiscoverFragment();
        tabs[TAB_MINE] = new StudentlBaseFragment();
        tabs[TAB_MESSAGE] = new MessageFragment();
        setColor(this, getResources().getColor(R.color.appBarColor));
        EventBus.getDefault().register(this);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment tab : tabs) {
            if (tab != null) {
                transaction.add(R.id.fl_main_tab, tab);
            }
        }
        transaction.commitNow();
        rgMainTab = findViewById(R.id.rg_main_tab);
        rgMainTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showTab(group.indexOfChild(group.findViewById(checkedId)));
            }
        });
        showTab(TAB_HOME);
    }

    /** Shows tab index and hides the others; only the shown tab is visible to the user. */
    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == null) {
                continue;
            }
            tabs[i].setUserVisibleHint(i == index);
            if (i == index) {
                transaction.show(tabs[i]);
            } else {
                transaction.hide(tabs[i]);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    private void selectTab(int index) {
        rgMainTab.check(rgMainTab.getChildAt(index).getId());
    }

    /** Switches to the recruitment tab. */
    public void setSelectRecruit() {
        selectTab(TAB_RECRUIT);
    }

    /** Shows the messages; a tap on any button of the tab bar leaves them. */
    public void setSelect() {
        rgMainTab.clearCheck();
        showTab(TAB_MESSAGE);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(CountBean bean) {
        if ("登录逻辑".equals(bean.getCbString()) || "退出登录".equals(bean.getCbString())) {
            selectTab(TAB_HOME);
            showTab(TAB_HOME);
            if ("退出登录".equals(bean.getCbString())) {
                ((QuavoVelFragment) tabs[TAB_HOME]).login();
            }
        } else if ("token过期".equals(bean.getCbString())) {
            ToolsUtils.appClear(this);
            status = 0;
            ((QuavoVelFragment) tabs[TAB_HOME]).login();
            if (exitDialog != null && exitDialog.isShowing()) {
                exitDialog.setMsg(bean.getContent());
                return;
            }
            exitDialog = new ExitDialog(this, bean.getContent());
            exitDialog.setClicklistener(new ExitDialog.OnListener() {
                @Override
                public void doCancel() {
                    selectTab(TAB_HOME);
                }

                @Override
                public void doConfirm() {
                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                }
            });
            exitDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
