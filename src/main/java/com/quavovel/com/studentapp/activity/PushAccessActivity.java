/*
 * Collects seven star scores, a text, up to three picked pictures and the anonymous flag, then
 * sends them in one post keyed by the kinderId extra and the stored user id. submit checks the
 * input and, when there are pictures, uploads them through ToolsUtils.uploadFiles, then calls save
 * with the returned string. Without pictures, save is called at once with an empty string. bars
 * gives the seven rows in one fixed order for setup, the checks and the total. After a successful
 * save the same extras are passed on to the detail screen.
 */
package com.quavovel.com.studentapp.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.adapter.ImagePickerAdapter;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.ImageLoaderUtil;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.ShowToastUtils;
import com.quavovel.com.studentapp.utils.ToolsUtils;
import com.quavovel.com.studentapp.view.MyRatingBar;
import com.quavovel.com.studentapp.view.RoundImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * "评价": the student rates the kindergarten of the internship (extras kinderId int, kindeName,
 * headPic, kindAddress, environment, kindDetailAddress), opened from the home tab grid while no
 * rating exists: seven star rows, a text, up to three pictures and an anonymous box; 提交 uploads
 * the pictures and saves the rating (STUDENTEVALUATESAVESTUEVALUATE), then opens
 * PushAccessDetailActivity with the rating given.
 */
public class PushAccessActivity extends BaseActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener {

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
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.cb_isName)
    CheckBox cbIsName;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.tv_kinderName)
    TextView tvKinderName;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.iv_head)
    RoundImageView ivHead;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.action_item)
    ImageView actionItem;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Request code for the picker grid; only this request is handled in onActivityResult.
     */
    private static final int REQUEST_CODE_SELECT = 100;
    /**
     * Also bounds the picker: each add passes on only what remains of these three.
     */
    private static final int MAX_IMG_COUNT = 3;
    private ArrayList<ImageItem> selImageList = new ArrayList<>();
    private ImagePickerAdapter adapter;
    /**
     * Read from the "kinderId" extra, 0 when absent; it is sent as kinderId with the rating.
     */
    private int kinderId;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_pushaccess);
    }

    @Override
    public void init() {
        setColor(this, getResources().getColor(R.color.appBarColor));
        setTranslucent(this);
        title.setText("评价");
        actionItem.setVisibility(View.GONE);
        tvRecommend.setText("提交");
        tvRecommend.setVisibility(View.VISIBLE);
        kinderId = getIntent().getIntExtra("kinderId", 0);
        showKinder(this, tvKinderName, tvAdress, ivHead, getIntent());
        // Rows are made touchable so the student can set scores on this screen.
        for (MyRatingBar bar : bars()) {
            bar.setTouchable(true);
        }
        adapter = new ImagePickerAdapter(this, selImageList, MAX_IMG_COUNT);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(adapter);
    }

    /** The kindergarten's name, address and picture from the extras (also used by the detail). */
    static void showKinder(BaseActivity activity, TextView name, TextView address, ImageView head, Intent intent) {
        name.setText(intent.getStringExtra("kindeName"));
        String detailAddress = intent.getStringExtra("kindDetailAddress");
        // The detail address is shown when present, otherwise the general address.
        address.setText(TextUtils.isEmpty(detailAddress) ? intent.getStringExtra("kindAddress") : detailAddress);
        String headPic = intent.getStringExtra("headPic");
        String environment = intent.getStringExtra("environment");
        // The head picture is used first. Without it, the first entry of the ";"-separated
        // environment list is used, so "e1.jpg;e2.jpg" shows ossHost + "e1.jpg". With neither, a
        // local placeholder is set.
        if (!TextUtils.isEmpty(headPic)) {
            ImageLoaderUtil.displayImage(activity, head, Constant.ossHost + headPic, ImageLoaderUtil.getPhotoImageOption());
        } else if (!TextUtils.isEmpty(environment)) {
            ImageLoaderUtil.displayImage(activity, head, Constant.ossHost + environment.split(";")[0], ImageLoaderUtil.getPhotoImageOption());
        } else {
            head.setImageResource(R.mipmap.load_small);
        }
    }

    private MyRatingBar[] bars() {
        // Builds a new array on each call, in the same order as the scores posted in save.
        return new MyRatingBar[]{rbScale, rbPosition, rbHardware, rbTraffic, rbCrowdingDegree, rbHygieneStatus, rbStartEndWork};
    }

    @OnClick({R.id.back, R.id.tv_recommend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_recommend:
                submit();
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only the add cell reacts; tapping a picked picture does nothing on this screen.
        if (position == ImagePickerAdapter.IMAGE_ITEM_ADD) {
            ImagePicker.getInstance().setSelectLimit(MAX_IMG_COUNT - selImageList.size());
            startActivityForResult(new Intent(this, ImageGridActivity.class), REQUEST_CODE_SELECT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked items are appended and shown; they are uploaded only when 提交 is tapped.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && requestCode == REQUEST_CODE_SELECT && data != null) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            if (images != null) {
                selImageList.addAll(images);
                adapter.setImages(selImageList);
            }
        }
    }

    /** Every row needs a score and the text must not be empty; the pictures go up first. */
    private void submit() {
        // A row below one star stops the submit, so every row needs at least one star.
        for (MyRatingBar bar : bars()) {
            if (bar.getStar() < 1) {
                showToast("请为每一项打分");
                return;
            }
        }
        final String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("请填写评价内容");
            return;
        }
        // Files are built from the local paths of the picked items.
        ArrayList<File> files = new ArrayList<>();
        for (ImageItem item : selImageList) {
            files.add(new File(item.path));
        }
        if (files.isEmpty()) {
            save(content, "");
            return;
        }
        // The dialog covers the upload, and save shows it again for the post.
        commonDialog.show();
        ToolsUtils.uploadFiles(mactivity, files, new ToolsUtils.OnListener() {
            @Override
            public void onData(String data) {
                commonDialog.dismiss();
                save(content, data);
            }

            @Override
            public void onError() {
                commonDialog.dismiss();
                // On upload failure nothing is posted and the form stays as it is, so 提交 can be
                // tried again.
                showToast("图片上传失败");
            }
        });
    }

    private void save(String content, String pics) {
        // totalEvaluate is the rounded average of the seven scores: 5, 4, 4, 3, 5, 4 and 5 sum to
        // 30, and 30/7 is about 4.29, so "4" is sent.
        float total = 0;
        for (MyRatingBar bar : bars()) {
            total += bar.getStar();
        }
        Map<String, String> map = new HashMap<>();
        map.put("studentUserId", (String) SharedPreferencesUtils.getParam(this, "id", ""));
        map.put("kinderId", "" + kinderId);
        // Each score is cast to int, which drops any fraction, so 3.5 is sent as 3; the average
        // above uses the uncast values.
        map.put("scale", "" + (int) rbScale.getStar());
        map.put("position", "" + (int) rbPosition.getStar());
        map.put("hardware", "" + (int) rbHardware.getStar());
        map.put("traffic", "" + (int) rbTraffic.getStar());
        map.put("crowdingDegree", "" + (int) rbCrowdingDegree.getStar());
        map.put("hygieneStatus", "" + (int) rbHygieneStatus.getStar());
        map.put("startEndWork", "" + (int) rbStartEndWork.getStar());
        map.put("totalEvaluate", "" + Math.round(total / bars().length));
        map.put("evaluateContent", content);
        map.put("kinderEvalPic", pics);
        // Checked means anonymous and is sent as "1", otherwise "0".
        map.put("isAnonymous", cbIsName.isChecked() ? "1" : "0");
        getinstance.post(Constant.STUDENTEVALUATESAVESTUEVALUATE, map, new BaseCallback<String>() {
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
                    if ("200".equals(jsonObject.getString("rescode"))) {
                        ShowToastUtils.showToastMsg(mactivity, "评价成功");
                        // Copying the incoming intent keeps all its kindergarten extras, so the
                        // detail screen can read them with the same keys; only the target class
                        // changes.
                        Intent intent = new Intent(getIntent());
                        intent.setClass(PushAccessActivity.this, PushAccessDetailActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        // A non-200 reply shows the server message and keeps the form open; a
                        // parse error is only printed.
                        showToast(jsonObject.getString("resMessage"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                commonDialog.dismiss();
            }
        });
    }
}
