/*
 * Shows one stored evaluation read-only. Init fills the kindergarten header from the launching
 * intent, then posts the logged-in student's id and the intent's kinderId. On a "200" reply with
 * data, the reply is mapped to StudentEvaluate and spread over the seven rating bars, the text,
 * the date and the picture grid. The loading dialog opened before the request is dismissed on
 * failure, on error and on success alike.
 */
package com.quavovel.com.studentapp.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.bean.StudentEvaluate;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.GsonUtils;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.view.MyRatingBar;
import com.quavovel.com.studentapp.view.RoundImageView;
import com.quavovel.com.studentapp.view.ninegrid.NineGridTestLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * "评价详情": the rating the student already gave the kindergarten of the internship (extras
 * kinderId int, kindeName, headPic, kindAddress, environment, kindDetailAddress), opened from the
 * home tab grid when evaluateFlag is set, or after submitting PushAccessActivity. Loads it with
 * STUDENTEVALUATESELECTSTUEVALUATEDETAIL and shows the seven scores, the text, pictures and date.
 */
public class PushAccessDetailActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_kinderName)
    TextView tvKinderName;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.iv_head)
    RoundImageView ivHead;
    @BindView(R.id.rb_scale)
    MyRatingBar rbScale;
    @BindView(R.id.rb_position)
    MyRatingBar rbPosition;
    @BindView(R.id.rb_hardware)
    MyRatingBar rbHardware;
    @BindView(R.id.rb_traffic)
    MyRatingBar rbTraffic;
    @BindView(R.id.rb_crowdingDegree)
    MyRatingBar rbCrowdingDegree;
    @BindView(R.id.rb_hygieneStatus)
    MyRatingBar rbHygieneStatus;
    @BindView(R.id.rb_startEndWork)
    MyRatingBar rbStartEndWork;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.layout_nine_grid)
    NineGridTestLayout layoutNineGrid;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_pushaccess_show);
    }

    @Override
    public void init() {
        setColor(this, getResources().getColor(R.color.appBarColor));
        setTranslucent(this);
        title.setText("评价详情");
        // The header comes straight from the intent extras, so it is visible while the detail
        // request is still running.
        PushAccessActivity.showKinder(this, tvKinderName, tvAdress, ivHead, getIntent());
        getDetail();
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        finish();
    }

    private void getDetail() {
        Map<String, String> map = new HashMap<>();
        // The student id is read from the shared preference "id"; when it is absent, an empty id
        // is sent and the server's answer decides what is shown.
        map.put("studentUserId", (String) SharedPreferencesUtils.getParam(this, "id", ""));
        // kinderId is an int extra; if it is missing, the default 0 is sent as the text "0".
        map.put("kinderId", "" + getIntent().getIntExtra("kinderId", 0));
        getinstance.post(Constant.STUDENTEVALUATESELECTSTUEVALUATEDETAIL, map, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String result) {
                LogUtil.e(result);
                commonDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A non-200 code or a null data field shows the server's resMessage and stops,
                    // so the bars, text and grid keep their layout defaults.
                    if (!"200".equals(jsonObject.getString("rescode")) || jsonObject.isNull("data")) {
                        showToast(jsonObject.getString("resMessage"));
                        return;
                    }
                    Gson gson = GsonUtils.getGson();
                    // The data object is turned back into a JSON string so that Gson can map it
                    // onto StudentEvaluate.
                    StudentEvaluate evaluate = gson.fromJson(jsonObject.getJSONObject("data").toString(), StudentEvaluate.class);
                    setStar(rbScale, evaluate.getScale());
                    setStar(rbPosition, evaluate.getPosition());
                    setStar(rbHardware, evaluate.getHardware());
                    setStar(rbTraffic, evaluate.getTraffic());
                    setStar(rbCrowdingDegree, evaluate.getCrowdingDegree());
                    setStar(rbHygieneStatus, evaluate.getHygieneStatus());
                    setStar(rbStartEndWork, evaluate.getStartEndWork());
                    tvContent.setText(evaluate.getEvaluateContent());
                    tvDate.setText(evaluate.getCreateTime());
                    // kinderEvalPic holds relative picture paths separated by ";". Empty pieces
                    // are skipped and the rest are prefixed with ossHost. For example,
                    // "a.jpg;;b.jpg;" gives two URLs.
                    ArrayList<String> urls = new ArrayList<>();
                    if (!TextUtils.isEmpty(evaluate.getKinderEvalPic())) {
                        for (String pic : evaluate.getKinderEvalPic().split(";")) {
                            if (!TextUtils.isEmpty(pic)) urls.add(Constant.ossHost + pic);
                        }
                    }
                    // The grid is always given a list, which is empty when the evaluation has no
                    // pictures.
                    layoutNineGrid.setUrlList(urls);
                } catch (JSONException e) {
                    // A malformed reply, or a failed reply without resMessage, is only logged; the
                    // dialog was already dismissed above.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                commonDialog.dismiss();
            }
        });
    }

    /**
     * Scores arrive as strings. Null or empty means 0 stars; anything else is parsed and rounded
     * to the nearest whole star, so "3.5" gives 4 and "4.4" gives 4.
     */
    private static void setStar(MyRatingBar bar, String score) {
        bar.setStar(TextUtils.isEmpty(score) ? 0 : Math.round(Float.parseFloat(score)));
    }
}
