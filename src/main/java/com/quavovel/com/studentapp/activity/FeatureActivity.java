/*
 * Maps the stored hobby text onto a fixed set of check boxes and back. init() splits the text on
 * ',' and ticks each box whose label equals a piece; a piece beginning with 其他 ticks cbOther and
 * fills etContent instead. Saving walks the same boxes() order, appends the 其他 entry last and
 * joins everything with ','. The box labels are themselves the stored values, so changing a label
 * in the layout stops older hobby text from matching.
 */
package com.quavovel.com.studentapp.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.bean.StudentUserInfoBean;
import com.quavovel.com.studentapp.utils.ResumeSaveUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 特长爱好: ticks the specialities of the résumé passed as "userInfoBean" ("studinfoid" is its
 * id). The hobby is stored as the ticked names joined by ','; 其他 opens a text whose content
 * follows as "其他:…". 保存 saves it and tells MyPersonalActivity (个人信息).
 */
public class FeatureActivity extends BaseActivity {

    /**
     * Prefix that marks the free-text entry in the stored hobby list.
     */
    private static final String OTHER = "其他";

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.action_item)
    ImageView actionItem;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.cb_dance)
    CheckBox cbDance;
    @BindView(R.id.cb_english)
    CheckBox cbEnglish;
    @BindView(R.id.cb_piano)
    CheckBox cbPiano;
    @BindView(R.id.cb_thought)
    CheckBox cbThought;
    @BindView(R.id.cb_other)
    CheckBox cbOther;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.cb_manual)
    CheckBox cb_manual;
    @BindView(R.id.cb_draw)
    CheckBox cb_draw;
    @BindView(R.id.cb_sing)
    CheckBox cb_sing;
    @BindView(R.id.cb_education)
    CheckBox cb_education;
    @BindView(R.id.cb_calligraphy)
    CheckBox cb_calligraphy;
    @BindView(R.id.line_other_edit)
    LinearLayout line_other_edit;

    /**
     * Résumé id handed to ResumeSaveUtils.save; null when the extra is absent.
     */
    private Integer studinfoid;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_feature);
    }

    /**
     * The nine named boxes, without cbOther, which is read and written separately; a new array is
     * built on each call.
     */
    private CheckBox[] boxes() {
        return new CheckBox[]{cbDance, cbEnglish, cbPiano, cbThought, cb_manual, cb_draw, cb_sing, cb_education, cb_calligraphy};
    }

    @Override
    public void init() {
        setColor(this, getResources().getColor(R.color.appBarColor));
        setTranslucent(this);
        title.setText("特长爱好");
        tvRecommend.setText("保存");
        studinfoid = (Integer) getIntent().getSerializableExtra("studinfoid");
        StudentUserInfoBean bean = (StudentUserInfoBean) getIntent().getSerializableExtra("userInfoBean");
        // With no bean, or no hobby, every box stays unticked.
        if (bean == null || TextUtils.isEmpty(bean.getHobby())) return;
        for (String hobby : bean.getHobby().split(",")) {
            hobby = hobby.trim();
            if (hobby.startsWith(OTHER)) {
                cbOther.setChecked(true);
                // For the piece "其他：abc" the prefix is cut and one leading ':' or '：' is removed,
                // giving "abc".
                etContent.setText(hobby.substring(OTHER.length()).replaceFirst("^[:：]", ""));
                continue;
            }
            for (CheckBox box : boxes()) {
                // A piece that matches no label is dropped, so it is gone after the next save.
                if (box.getText().toString().equals(hobby)) box.setChecked(true);
            }
        }
    }

    @OnCheckedChanged({R.id.cb_dance, R.id.cb_english, R.id.cb_piano, R.id.cb_thought, R.id.cb_other, R.id.cb_manual, R.id.cb_draw, R.id.cb_sing, R.id.cb_education, R.id.cb_calligraphy})
    public void OnCheckedChangeListener(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.cb_other) {
            // The text field is shown only while 其他 is ticked.
            line_other_edit.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick({R.id.back, R.id.tv_recommend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_recommend:
                List<String> hobbies = new ArrayList<>();
                for (CheckBox box : boxes()) {
                    if (box.isChecked()) hobbies.add(box.getText().toString());
                }
                // A ticked 其他 with blank text stops the save rather than storing an empty entry.
                if (cbOther.isChecked()) {
                    String other = etContent.getText().toString().trim();
                    if (TextUtils.isEmpty(other)) {
                        showToast("请填写其他特长");
                        return;
                    }
                    hobbies.add(OTHER + ":" + other);
                }
                if (hobbies.isEmpty()) {
                    showToast("请选择特长爱好");
                    return;
                }
                StudentUserInfoBean bean = new StudentUserInfoBean();
                // Ticking boxes A and B plus 其他 with "x" gives "A,B,其他:x"; hobby is the only field
                // set on the bean that is sent.
                bean.setHobby(TextUtils.join(",", hobbies));
                ResumeSaveUtils.save(this, bean, studinfoid, "个人信息");
                break;
        }
    }
}
