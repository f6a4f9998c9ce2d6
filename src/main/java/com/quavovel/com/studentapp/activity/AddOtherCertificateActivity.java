/*
 * Lets the student pick one picture, uploads it straight away, and on 保存 sends a one-certificate
 * list built from the name and the stored path. The upload callback writes uploadedPath and save
 * reads it, so a new picture counts only after its upload succeeded; an edited item may keep its
 * old picture. Subclasses reuse the flow by overriding certificateType and fixedName, which decide
 * the type sent, the title and whether the name row shows.
 */
package com.quavovel.com.studentapp.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.bean.StudentCertificate;
import com.quavovel.com.studentapp.bean.StudentUserInfoBean;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.ResumeSaveUtils;
import com.quavovel.com.studentapp.utils.ShowToastUtils;
import com.quavovel.com.studentapp.utils.StringUtils;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds or edits one certificate or honour (type 3, 其他证书): a picture picked with the image
 * picker and uploaded at once, and its name. Editing gets the item as Bundle "tempItemBean"
 * (its id, picture address and name). 保存 saves it with the résumé (STUDENTUSREINFOSAVEORUPDATE,
 * studentCertificates) and tells MyPersonalActivity (个人信息). AddProCertificateActivity and
 * AddTeachCertificateActivity are the same screen for types 1 and 2, whose name is fixed.
 */
public class AddOtherCertificateActivity extends BaseActivity {

    /**
     * onActivityResult matches this code, so only the picker's reply is handled.
     */
    public static final int REQUEST_CODE_SELECT = 100;

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.iv_certificate)
    ImageView ivCertificate;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.et_name)
    EditText etName;

    /**
     * Null when adding; when editing, it supplies the id, the old picture and the name.
     */
    private ImageItem tempItemBean;
    /** The stored path of a newly uploaded picture; null while the picture is unchanged. */
    private String uploadedPath;

    /** 1 技能证书, 2 教学证书, 3 其他证书. */
    protected int certificateType() {
        // Subclasses override this; the value is only copied into the saved certificate.
        return 3;
    }

    /** The fixed name of the type, or null when the student names it. */
    protected String fixedName() {
        // A non-null value hides the name row in init and replaces the typed text in save.
        return null;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_addcertificate);
    }

    @Override
    public void init() {
        setColor(this, getResources().getColor(R.color.appBarColor));
        setTranslucent(this);
        // With no fixed name the title is 证书或荣誉; otherwise the fixed name doubles as the title.
        title.setText(fixedName() == null ? "证书或荣誉" : fixedName());
        if (fixedName() != null) {
            rlName.setVisibility(View.GONE);
        }
        if (getIntent().getExtras() != null) {
            // Extras without this key leave tempItemBean null, so the screen behaves as an add.
            tempItemBean = (ImageItem) getIntent().getExtras().getSerializable("tempItemBean");
        }
        if (tempItemBean != null) {
            etName.setText(tempItemBean.picName);
            // An item with no picture path keeps the default hint and image. save still accepts
            // it, because tempItemBean is set.
            if (!TextUtils.isEmpty(tempItemBean.path)) {
                tvHint.setText("点击上方更换图片");
                Glide.with(ivCertificate).load(tempItemBean.path).into(ivCertificate);
            }
        }
    }

    @OnClick({R.id.back, R.id.tv_recommend, R.id.iv_certificate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_certificate:
                // A limit of 1 matches onActivityResult, which uses only the first picked item.
                ImagePicker.getInstance().setSelectLimit(1);
                startActivityForResult(new Intent(this, ImageGridActivity.class), REQUEST_CODE_SELECT);
                break;
            case R.id.tv_recommend:
                save();
                break;
        }
    }

    private void save() {
        // The name is checked before the picture, so an empty name is reported first; a fixed name
        // skips the text field entirely.
        String name = fixedName() != null ? fixedName() : etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入证书或荣誉名称");
            return;
        }
        // Adding needs a finished upload, while editing may save with the old picture, since
        // tempItemBean alone passes this check.
        if (tempItemBean == null && uploadedPath == null) {
            showToast("请添加证书图片");
            return;
        }
        StudentCertificate certificate = new StudentCertificate();
        if (tempItemBean != null) {
            // The id is set only when editing; an added certificate is sent without one.
            certificate.setId(tempItemBean.id);
        }
        certificate.setCertificateType(certificateType());
        certificate.setCertificateNameAduit(name);
        // The picture field is filled only after a new upload, so an unchanged edit sends no
        // picture address.
        if (uploadedPath != null) {
            certificate.setCertificatePicAduit(uploadedPath);
        }
        List<StudentCertificate> certificates = new ArrayList<>();
        certificates.add(certificate);
        StudentUserInfoBean bean = new StudentUserInfoBean();
        bean.setStudentCertificates(certificates);
        // The bean passed on carries only this certificate list.
        ResumeSaveUtils.save(this, bean, null, "个人信息");
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the picker, or a reply to any other request, returns here without touching
        // uploadedPath.
        if (requestCode != REQUEST_CODE_SELECT || resultCode != ImagePicker.RESULT_CODE_ITEMS || data == null) return;
        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
        if (images == null || images.isEmpty()) return;
        // Kept final because the callback shows this local file once the upload succeeds.
        final String path = images.get(0).path;
        List<File> files = new ArrayList<>();
        files.add(new File(path));
        // No form fields are sent, only the picture under the part name "file".
        getinstance.uploadFiles("file", Constant.UPLOADUPLOADFILE, new HashMap<String, String>(), files, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
                showToast("图片上传失败");
            }

            @Override
            public void onSuccess(Response response, String result) {
                commonDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Only rescode "200" counts as success. Any other code shows the server's
                    // resMessage and keeps the previous uploadedPath.
                    if ("200".equals(jsonObject.getString("rescode"))) {
                        // A later successful upload overwrites this, so the last uploaded picture
                        // is the one saved.
                        uploadedPath = StringUtils.getString(jsonObject.getJSONObject("data").getString("url"));
                        tvHint.setText("点击上方更换图片");
                        // The preview shows the local file, not the uploaded address.
                        Glide.with(ivCertificate).load(new File(path)).into(ivCertificate);
                    } else {
                        ShowToastUtils.showToastMsg(AddOtherCertificateActivity.this, jsonObject.getString("resMessage"));
                    }
                } catch (Exception e) {
                    // Malformed JSON or a missing key lands here and leaves uploadedPath as it
                    // was.
                    showToast("图片上传失败");
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // Every outcome closes the dialog opened in onRequestBefore.
                commonDialog.dismiss();
                showToast("图片上传失败");
            }
        });
    }
}
