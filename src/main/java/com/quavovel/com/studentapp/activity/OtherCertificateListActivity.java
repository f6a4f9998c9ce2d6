/*
 * Shows the stored student's type-3 certificates as a vertical list and lets the user preview,
 * edit, add or delete them. Each onResume clears selImageList, shows commonDialog and calls
 * initDatas, which posts to the resume-detail endpoint and builds a new adapter from the response.
 * Deleting posts the row's id and, on success, runs the same reload. Positions from the adapter
 * callbacks are used directly as indexes into selImageList. Leaving by the back key or the back
 * view posts a String event on the default EventBus before the activity closes.
 */
package com.quavovel.com.studentapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.adapter.ImagePicCertificateAdapter;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.bean.StudentCertificate;
import com.quavovel.com.studentapp.bean.StudentResumeDetail;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.GsonUtils;
import com.quavovel.com.studentapp.utils.HttpUtils;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.ShowToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements three adapter callbacks. A row click opens the preview, a view click opens the edit
 * screen, and a delete click removes the certificate on the server.
 */
public class OtherCertificateListActivity extends BaseActivity implements ImagePicCertificateAdapter.OnRecyclerViewItemClickListener, ImagePicCertificateAdapter.OnRecyclerViewViewItemClickListener, ImagePicCertificateAdapter.IonSlidingViewClickListener {

    public static final int IMAGE_ITEM_ADD = -1;
    public static final int REQUEST_CODE_SELECT = 100;
    /**
     * Sent with the preview request and checked again in onActivityResult to pick out that result.
     */
    public static final int REQUEST_CODE_PREVIEW = 101;
    @BindView(R.id.action_item)
    ImageView actionItem;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    RelativeLayout rlRegisteredPermanent;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;

    private ImagePicCertificateAdapter adapter;
    /**
     * Created in init and cleared before every reload. It holds one ImageItem for each type-3
     * certificate, in the order the server returns them.
     */
    private ArrayList<ImageItem> selImageList;
    /**
     * Limit passed to ImagePicCertificateAdapter together with the list.
     */
    private int maxImgCount = 100;
    @BindView(R.id.tv_addCerificate)
    TextView tvAddCerificate;
    @BindView(R.id.back)
    TextView back;
    /**
     * Full certificate list of all types from the last successful load; only type 3 entries are
     * copied into selImageList.
     */
    private List<StudentCertificate> studentCertificates;
    private ArrayList<StudentCertificate> otherCertificate = new ArrayList<>();

    @Override
    public void setContentView() {

        setContentView(R.layout.activity_othercerificate2);
    }

    /**
     * Loads the resume detail for the stored student id and replaces selImageList with every
     * type-3 certificate. Callers clear the list and show commonDialog first; every callback path
     * dismisses it.
     */
    private void initDatas() {
        // If no id is stored, the empty default is still sent as studentUserId.
        String id = (String) SharedPreferencesUtils.getParam(OtherCertificateListActivity.this, "id", "");
        HttpUtils httpUtils = HttpUtils.getinstance(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("studentUserId", id);
        params.put("flag", "false");
        httpUtils.post(Constant.STUDENTRESUMEDETAIL, params, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();

            }

            @Override
            public void onSuccess(Response response, String responseEntity) {
                LogUtil.e(responseEntity);
                commonDialog.dismiss();
                // Clearing the list and notifying the old adapter first means the old adapter
                // already shows an empty list if parsing fails below.
                selImageList.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                Gson gson = GsonUtils.getGson();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(responseEntity);
                    // Only the data object is parsed. If the data key is missing, a JSONException
                    // is thrown and caught below, and the list stays empty.
                    StudentResumeDetail studentResumeDetail = gson.fromJson(jsonObject.getJSONObject("data").toString(), StudentResumeDetail.class);
                    studentCertificates = studentResumeDetail.getStudentCertificates();
                    // With zero certificates no new adapter is built, so the previous adapter
                    // stays attached, now with an empty list.
                    if (studentCertificates.size() > 0) {
                        for (int i = 0; i < studentCertificates.size(); i++) {
                            // For example, a response with types 1, 3 and 3 gives two rows.
                            if (studentCertificates.get(i).getCertificateType() == 3) {
                                ImageItem imageItem = new ImageItem();
                                // With an audit picture, the path is storageHost followed by that
                                // relative path, so a picture "x/y.jpg" becomes storageHost +
                                // "x/y.jpg".
                                if (studentCertificates.get(i).getCertificatePicAduit() != null) {
                                    imageItem.path = Constant.storageHost + studentCertificates.get(i).getCertificatePicAduit();
                                    imageItem.picName = studentCertificates.get(i).getCertificateNameAduit();
                                    imageItem.createTime = studentCertificates.get(i).getCreateTime();
                                    imageItem.id = studentCertificates.get(i).getId();
                                    LogUtil.e("其他证书url==" + Constant.storageHost + studentCertificates.get(i).getCertificatePicAduit());
                                    selImageList.add(imageItem);
                                } else {
                                    // Without an audit picture, the row shows a fixed image under
                                    // baseUrl. Name, time and id are still copied, so edit and
                                    // delete work the same for these rows.
                                    imageItem.path = Constant.baseUrl +"/quavovel/upload/app-apk/stu_certificate.png";
                                    imageItem.picName = studentCertificates.get(i).getCertificateNameAduit();
                                    imageItem.createTime = studentCertificates.get(i).getCreateTime();
                                    imageItem.id = studentCertificates.get(i).getId();
                                    LogUtil.e("其他证书url==" + Constant.storageHost + studentCertificates.get(i).getCertificatePic());
                                    selImageList.add(imageItem);

                                }
                            }
                        }
                        // A new adapter and layout manager are attached on every load that returns
                        // at least one certificate, and both click listeners are registered on the
                        // new adapter.
                        adapter = new ImagePicCertificateAdapter(OtherCertificateListActivity.this, selImageList, maxImgCount);
                        adapter.setOnItemClickListener(OtherCertificateListActivity.this);
                        adapter.setOnItemViewClickListener(OtherCertificateListActivity.this);
                        recyclerView.setLayoutManager(new LinearLayoutManager(OtherCertificateListActivity.this));
                        recyclerView.setAdapter(adapter);

                    }
                } catch (JSONException e) {
                    // Parse errors are only logged, because the dialog was already dismissed
                    // above.
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                commonDialog.dismiss();

            }
        });
    }

    @Override
    public void init() {
        // Must run before onResume, which clears this list.
        selImageList = new ArrayList<>();
        this.setColor(this, getResources().getColor(R.color.appBarColor));
        this.setTranslucent(this);
        title.setText("其他证书");
        // The recommend view is hidden, so its click case has nothing to handle here.
        tvRecommend.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        // Reloads on every return to this screen, so changes made in AddOtherCertificateActivity
        // show up once the user comes back.
        selImageList.clear();
        commonDialog.show();
        initDatas();
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers through
        // OtherCertificateListActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        // Posted before the activity finishes so that subscribers receive it; the back view in
        // onViewClicked does the same.
        EventBus.getDefault().post("重新加载");
        super.onBackPressed();
    }

    @OnClick({R.id.back, R.id.tv_recommend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                EventBus.getDefault().post("重新加载");
                finish();

                break;
            case R.id.tv_recommend:
                break;
        }
    }

    @Override
    public void onItemClick(final View view, int position) {
        Intent intent1 = new Intent(this, ImagePreviewDelActivity.class);
        // The preview gets the adapter's current images and opens at the tapped position. Its
        // result comes back through onActivityResult with REQUEST_CODE_PREVIEW.
        intent1.putExtra("extra_image_items", (ArrayList) adapter.getImages());
        intent1.putExtra("selected_image_position", position);
        intent1.putExtra("extra_from_items", true);
        intent1.putExtra("token", (String) SharedPreferencesUtils.getParam(mactivity, "token", ""));
        intent1.putExtra("isHideView", true);
        startActivityForResult(intent1, REQUEST_CODE_PREVIEW);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only handles a RESULT_CODE_BACK result with data from the preview request; any other
        // result is ignored.
        if (resultCode == ImagePicker.RESULT_CODE_BACK && data != null && requestCode == REQUEST_CODE_PREVIEW) {
            // images returned from the preview screen replace the current list
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
            // A missing image extra leaves the current list unchanged.
            if (images != null) {
                selImageList.clear();
                selImageList.addAll(images);
            }
        }
    }

    @Override
    public void onItemViewClick(View view, int position) {
        Intent intent = new Intent();
        // A negative position opens the edit screen without an item, the same as the add button.
        // Otherwise the tapped ImageItem is passed as tempItemBean.
        if (position >= 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("tempItemBean", selImageList.get(position));
            intent.putExtras(bundle);
        }
        intent.setClass(OtherCertificateListActivity.this, AddOtherCertificateActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_addCerificate)
    public void onViewClicked() {
        Intent intent = new Intent();
        intent.setClass(OtherCertificateListActivity.this, AddOtherCertificateActivity.class);
        startActivity(intent);
    }

    @Override
    public void onDeleteBtnCilck(View view, int position) {
        String id = (String) SharedPreferencesUtils.getParam(this, "id", "");
        // The row's id is the certificate id copied in initDatas.
        ImageItem imageItem = selImageList.get(position);
        HttpUtils httpUtils = HttpUtils.getinstance(this);
        HashMap<String, String> params = new HashMap<>();

        // The id is turned into a string for the form field, so id 42 is sent as "42".
        params.put("certificateById", imageItem.id + "");
        httpUtils.post(Constant.DELECTCERTIFICATEBYID, params, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String responseEntity) {
                LogUtil.e(responseEntity);
                commonDialog.dismiss();
                JSONObject json = null;
                try {
                    json = new JSONObject(responseEntity);
                    // rescode is compared as a string. Any other value skips the reload, but
                    // resMessage is still shown as a toast.
                    if (json.getString("rescode").equals("200")) {
                        adapter.notifiAll();
                        // The dialog is shown again here because every initDatas callback
                        // dismisses it.
                        commonDialog.show();
                        selImageList.clear();
                        initDatas();
                    }
                    ShowToastUtils.showToastMsg(OtherCertificateListActivity.this, json.getString("resMessage"));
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
