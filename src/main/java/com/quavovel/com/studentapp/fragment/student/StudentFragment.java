package com.quavovel.com.studentapp.fragment.student;

import android.view.View;
import android.widget.Button;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.base.BaseFragment;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;

/**
 * The first page of the "my" tab (StudentlBaseFragment): a start page whose button hands over to
 * the host, which swaps in StudentMoreFragment and stores the pref "isStart". Once "isStart" is
 * stored the page hands over at once.
 */
public class StudentFragment extends BaseFragment {

    /** Told when the start button is tapped. */
    public interface OnButtonClick {
        void onClick(View view);
    }

    private OnButtonClick onButtonClick;
    private Button btnStart;

    public void setOnButtonClick(OnButtonClick onButtonClick) {
        this.onButtonClick = onButtonClick;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_student;
    }

    @Override
    protected void initView() {
        btnStart = getView().findViewById(R.id.btn_student_start);
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClick != null) {
                    onButtonClick.onClick(v);
                }
            }
        });
    }

    @Override
    protected void initData() {
        if ((Boolean) SharedPreferencesUtils.getParam(mActivity, "isStart", false)) {
            // Posted, so the host's transaction that showed this page has finished first.
            btnStart.post(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        btnStart.performClick();
                    }
                }
            });
        }
    }
}
