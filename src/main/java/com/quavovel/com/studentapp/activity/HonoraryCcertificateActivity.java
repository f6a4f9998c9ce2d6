/*
 * Shows the student's certificates and honours, fetched from the resume-detail endpoint, and lets
 * the user add, open, preview or delete them. onResume clears the shared selImageList and calls
 * initDatas. Its success callback turns each StudentCertificate into an ImageItem with picType
 * "1", "2" or "3" and sets a fresh ImagePicCertificateAdapter on the RecyclerView. Row events come
 * back through the adapter listener interfaces: onItemClick opens a preview, onItemViewClick opens
 * the edit screen for the item's type, and onDeleteBtnCilck posts a delete and then reloads. The
 * skill and teaching upload rows are hidden when the IsViewHobby extra is not 1, or once a
 * certificate of that type exists.
 */
package com.quavovel.com.studentapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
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
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.ShowToastUtils;
import com.quavovel.com.studentapp.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class HonoraryCcertificateActivity extends BaseActivity implements ImagePicCertificateAdapter.OnRecyclerViewItemClickListener, ImagePicCertificateAdapter.OnRecyclerViewViewItemClickListener, ImagePicCertificateAdapter.IonSlidingViewClickListener {

    @BindView(R.id.tv_protact)
    TextView tvProtact;
    @BindView(R.id.rl_protact)
    RelativeLayout rlProtact;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.rl_teacher)
    RelativeLayout rlTeacher;
    @BindView(R.id.tv_addCerificate)
    TextView tvAddCerificate;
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
     * Certificates from the last successful load; replaced on each response and read only inside
     * that response.
     */
    private List<StudentCertificate> studentCertificates;
    private ImagePicCertificateAdapter adapter;
    private ArrayList<ImageItem> teacherselImageList;
    private ArrayList<ImageItem> otherselImageList;
    /**
     * Backing list for the adapter and for every position-based lookup here. It is created in
     * init, cleared before each reload and after a delete, and refilled in place from a preview
     * result.
     */
    private ArrayList<ImageItem> selImageList;
    /**
     * Launch flag read in init, defaulting to 1; any other value keeps both upload rows hidden,
     * including after a delete.
     */
    private Integer IsViewHobby;

    private int maxImgCount = 1;//允许选择图片最大数

    public static final int REQUEST_CODE_SELECT = 100;
    /**
     * Used both to start the preview and to recognise its result in onActivityResult.
     */
    public static final int REQUEST_CODE_PREVIEW = 101;
    public static final int TEACHER_REQUEST_CODE_SELECT = 200;
    public static final int TEACHER_REQUEST_CODE_PREVIEW = 201;
    public static final int IMAGE_ITEM_ADD = -1;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_honorarycertificate);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // initDatas appends to selImageList, so it must be emptied first; otherwise a server list
        // of 3 certificates would grow to 6 on the second resume. This relies on init having
        // already created the list.
        selImageList.clear();//数据清空
        initDatas(true);
        super.onResume();
    }

    @Override
    public void init() {
        // Created here because onResume and the network callbacks read it before any data arrives.
        selImageList = new ArrayList<>();
        setColor(this, getResources().getColor(R.color.appBarColor));
        setTranslucent(this);
        title.setText("证书或荣誉");
        // A missing extra gives 1, which leaves both upload rows visible until certificates of
        // those types are loaded.
        IsViewHobby = getIntent().getIntExtra("IsViewHobby", 1);
        if (IsViewHobby != 1) {
            rlProtact.setVisibility(View.GONE);
            rlTeacher.setVisibility(View.GONE);
        }
    }

    /**
     * Posts the student id and rebuilds selImageList from the response. isType only decides
     * whether the loading dialog is shown; the delete path passes false because its own dialog is
     * still open. Every outcome dismisses the dialog.
     */
    private void initDatas(boolean isType) {
        // Student id from shared preferences; an empty string is sent if none is stored.
        String id = (String) SharedPreferencesUtils.getParam(this, "id", "");
        HashMap<String, String> param = new HashMap<>();
        param.put("studentUserId", id);
        param.put("flag", "false");
        getinstance.post(Constant.STUDENTRESUMEDETAIL, param, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                if (isType)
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
                Gson gson = GsonUtils.getGson();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Only the "data" object is mapped to StudentResumeDetail. A response without
                    // it throws JSONException, which is caught below, and the list stays as it
                    // was.
                    String mstring = jsonObject.getJSONObject("data").toString();
                    StudentResumeDetail studentResumeDetail = gson.fromJson(mstring, StudentResumeDetail.class);

                    studentCertificates = studentResumeDetail.getStudentCertificates();
                    // With no certificates no adapter is built, and an adapter from an earlier
                    // load is only notified. This is the path taken after deleting the last
                    // certificate.
                    if (studentCertificates.size() > 0) {
                        for (int i = 0; i < studentCertificates.size(); i++) {
                            Integer certificateType = studentCertificates.get(i).getCertificateType();
                            // Types 1 and 2 each get their own picType and hide their upload row,
                            // so each can be added once from the header rows; any other value
                            // becomes picType "3".
                            if (certificateType == 1 || certificateType == 2) {

                                ImageItem item = new ImageItem();
                                if (certificateType == 1) {//1技能证书 2教学证书 3其他证书
                                    item.picType = "1";
                                    rlProtact.setVisibility(View.GONE);
                                } else if (certificateType == 2) {
                                    item.picType = "2";
                                    rlTeacher.setVisibility(View.GONE);
                                }
                                // With an audited picture the path is ossHost plus that value, for
                                // example ossHost + "a/b.jpg". Without one, the path is a fixed
                                // placeholder image under staticHost while the name, time and id
                                // are still copied.
                                if (!TextUtils.isEmpty(studentCertificates.get(i).getCertificatePicAduit())) {
                                    item.path = Constant.ossHost + StringUtils.getString(studentCertificates.get(i).getCertificatePicAduit());
                                    item.picName = studentCertificates.get(i).getCertificateNameAduit();
                                    item.createTime = studentCertificates.get(i).getCreateTime();
                                    item.id = studentCertificates.get(i).getId();
                                    LogUtil.e("其他证书url==" + Constant.ossHost + StringUtils.getString(studentCertificates.get(i).getCertificatePicAduit()));
                                    selImageList.add(item);
                                } else {
                                    item.path = Constant.staticHost + "upload/app-apk/stu_certificate.png";
                                    item.picName = studentCertificates.get(i).getCertificateNameAduit();
                                    item.createTime = studentCertificates.get(i).getCreateTime();
                                    item.id = studentCertificates.get(i).getId();
                                    LogUtil.e("其他证书url==" + Constant.ossHost + StringUtils.getString(studentCertificates.get(i).getCertificatePic()));
                                    selImageList.add(item);
                                }

                            } else {
                                // Same mapping as above, but the upload rows are left unchanged.
                                ImageItem item = new ImageItem();
                                item.picType = "3";
                                if (!TextUtils.isEmpty(studentCertificates.get(i).getCertificatePicAduit())) {
                                    item.path = Constant.ossHost + StringUtils.getString(studentCertificates.get(i).getCertificatePicAduit());
                                    item.picName = studentCertificates.get(i).getCertificateNameAduit();
                                    item.createTime = studentCertificates.get(i).getCreateTime();
                                    item.id = studentCertificates.get(i).getId();
                                    LogUtil.e("其他证书url==" + Constant.ossHost + StringUtils.getString(studentCertificates.get(i).getCertificatePicAduit()));
                                    selImageList.add(item);
                                } else {
                                    item.path = Constant.staticHost + "upload/app-apk/stu_certificate.png";
                                    item.picName = studentCertificates.get(i).getCertificateNameAduit();
                                    item.createTime = studentCertificates.get(i).getCreateTime();
                                    item.id = studentCertificates.get(i).getId();
                                    LogUtil.e("其他证书url==" + Constant.ossHost + StringUtils.getString(studentCertificates.get(i).getCertificatePic()));
                                    selImageList.add(item);
                                }

                            }

                        }


                        // A new adapter over the same selImageList is created on every non-empty
                        // load, and both item listeners are attached each time.
                        adapter = new ImagePicCertificateAdapter(HonoraryCcertificateActivity.this, selImageList, maxImgCount);
                        adapter.setOnItemClickListener(HonoraryCcertificateActivity.this);
                        adapter.setOnItemViewClickListener(HonoraryCcertificateActivity.this);

                        recyclerView.setLayoutManager(new LinearLayoutManager(HonoraryCcertificateActivity.this));
                        recyclerView.setAdapter(adapter);
                    } else if (adapter != null) {
                        adapter.notifyDataSetChanged();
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.back, R.id.tv_recommend, R.id.rl_protact, R.id.rl_teacher, R.id.tv_addCerificate})
    public void onViewClicked(View view) {
        // One Intent serves every case. tv_recommend is bound to this handler but has no case, so
        // tapping it does nothing.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.rl_teacher://教师证书上传
                intent.setClass(this, AddTeachCertificateActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_addCerificate://添加证书或荣誉
                intent.setClass(this, AddOtherCertificateActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_protact://技能证书上传
                intent.setClass(this, AddProCertificateActivity.class);
                startActivity(intent);
                break;
            case R.id.back:
                this.finish();
                break;
        }
    }

    @Override
    public void onDeleteBtnCilck(View view, final int position) {
        String id = (String) SharedPreferencesUtils.getParam(this, "id", "");
        // position must index selImageList in the adapter's order, which holds because the adapter
        // was built from this list.
        final ImageItem imageItem = selImageList.get(position);
        HashMap<String, String> param = new HashMap<>();
        param.put("certificateById", imageItem.id + "");
        getinstance.post(Constant.DELECTCERTIFICATEBYID, param, new BaseCallback<String>() {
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
                try {
                    JSONObject object = new JSONObject(result);
                    // rescode is compared as the string "200"; any other value counts as failure.
                    if (object.getString("rescode").equals("200")) {
                        adapter.notifiAll();
                        selImageList.clear();
                        // Restores the upload rows to the IsViewHobby default so the reload can
                        // re-hide them only for types still present. For example, deleting the
                        // only type-1 certificate makes the skill row visible again.
                        if (IsViewHobby != 1) {
                            rlProtact.setVisibility(View.GONE);
                            rlTeacher.setVisibility(View.GONE);
                        } else {
                            rlTeacher.setVisibility(View.VISIBLE);
                            rlProtact.setVisibility(View.VISIBLE);
                        }
                        // Reloads without showing the dialog again; the one opened for the delete
                        // stays up until initDatas' callback dismisses it.
                        initDatas(false);
                    } else {
                        // No reload follows a failed delete, so the dialog is closed here instead.
                        commonDialog.dismiss();
                    }
                    // The server message is shown whether or not the delete succeeded.
                    ShowToastUtils.showToastMsg(HonoraryCcertificateActivity.this, object.getString("resMessage"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    commonDialog.dismiss();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                commonDialog.dismiss();
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
                // Opens the library's preview over the adapter's images, starting at the tapped
                // one, with editing hidden. Its result is handled in onActivityResult under
                // REQUEST_CODE_PREVIEW.
                Intent intent = new Intent(this, ImagePreviewDelActivity.class);
                intent.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getImages());
                intent.putExtra("selected_image_position", position);
                intent.putExtra("token", (String) SharedPreferencesUtils.getParam(mactivity, "token", ""));//token
                intent.putExtra("extra_from_items", true);
                intent.putExtra("isHideView", true);//隐藏编辑
                startActivityForResult(intent, REQUEST_CODE_PREVIEW);
    }

    @Override
    public void onItemViewClick(View view, int position) {
        try {
            Bundle bundle = null;
            Intent intent = new Intent();
            // The item is passed as the serialized tempItemBean extra. Any exception, such as a
            // bad position, is printed and no screen opens.
            ImageItem item = selImageList.get(position);
            if (position >= 0) {
                bundle = new Bundle();
                bundle.putSerializable("tempItemBean", item);
                intent.putExtras(bundle);
            }
            // The picType values set in initDatas choose the screen: "1" for skill, "2" for
            // teaching, "3" for other certificates.
            if (item.picType.equals("1")) {
                intent.setClass(this, AddProCertificateActivity.class);
            } else if (item.picType.equals("2")) {
                intent.setClass(this, AddTeachCertificateActivity.class);
            } else if (item.picType.equals("3")) {
                intent.setClass(this, AddOtherCertificateActivity.class);
            }
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a back result from the preview that carries data updates the list.
        if (resultCode == ImagePicker.RESULT_CODE_BACK && data != null && requestCode == REQUEST_CODE_PREVIEW) {
            //预览删除变更数据
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
            if (images != null) {
                // The contents are replaced in place so the adapter keeps the same list object.
                // Android delivers the result before onResume, which then clears and refetches it
                // anyway.
                selImageList.clear();
                selImageList.addAll(images);
            }
        }
    }
}
