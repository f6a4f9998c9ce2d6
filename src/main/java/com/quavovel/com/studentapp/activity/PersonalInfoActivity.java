/*
 * Fills the form from the passed StudentUserInfoBean and lets rows be edited through small
 * dialogs. The pictures live in selImageList, the one list shared by the adapter, the picker
 * results, the upload callbacks and save. An ImageItem counts as stored once its urlPath is set:
 * pictures from the bean get it at once, new ones only when their upload succeeds, and a failed
 * upload removes the item. save refuses while any item lacks urlPath; otherwise it builds a new
 * bean from the trimmed field texts and the joined paths and hands it to ResumeSaveUtils with
 * studinfoid.
 */
package com.quavovel.com.studentapp.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.adapter.ImagePickerAdapter;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.bean.StudentUserInfoBean;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.ResumeSaveUtils;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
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
 * 个人信息: edits name, gender, height, weight, nation, native place, registered residence, ID
 * number, student number and up to three personal pictures of the résumé passed as
 * "userInfoBean" (with its id "studinfoid"). Pictures are uploaded as they are picked; 保存 saves
 * the section and tells MyPersonalActivity (个人信息).
 */
public class PersonalInfoActivity extends BaseActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener {

    /**
     * Request codes for the picker grid and the preview screen; onActivityResult tells the two
     * answers apart by these.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * At most three pictures; both the adapter and the picker limit use this value.
     */
    private static final int MAX_PIC = 3;
    /**
     * Prefix put before a stored picture path so that pictures loaded from the bean can be
     * displayed.
     */
    private static final String PIC_HOST = Constant.filesHost;

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.action_item)
    ImageView actionItem;
    @BindView(R.id.ll_name)
    RelativeLayout llName;
    @BindView(R.id.ll_gender)
    RelativeLayout llGender;
    @BindView(R.id.rl_height)
    RelativeLayout rlHeight;
    @BindView(R.id.line_or_v)
    View lineOrV;
    @BindView(R.id.rl_weight)
    RelativeLayout rlWeight;
    @BindView(R.id.tv_national)
    TextView tvNational;
    @BindView(R.id.rl_nativePlace)
    RelativeLayout rlNativePlace;
    @BindView(R.id.rl_cardnumber)
    RelativeLayout rlCardnumber;
    @BindView(R.id.rl_registeredPermanent)
    RelativeLayout rlRegisteredPermanent;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.recyclerView_addPhoto)
    RecyclerView recyclerViewAddPhoto;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_weight)
    TextView etWeight;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_height)
    TextView etHeight;
    @BindView(R.id.et_cardnumber)
    EditText etCardnumber;
    @BindView(R.id.et_nativePlace)
    TextView etNativePlace;
    @BindView(R.id.et_registeredPermanent)
    TextView etRegisteredPermanent;
    @BindView(R.id.et_studentnum)
    EditText etStudentnum;
    @BindView(R.id.recyclerView_sample)
    RecyclerView recyclerViewSample;

    /**
     * Read as a Serializable extra, so it is null when the intent has none; it is passed to
     * ResumeSaveUtils unchanged.
     */
    private Integer studinfoid;
    private ImagePickerAdapter adapter;
    /**
     * Final so the adapter and every callback refer to the same list; each change to it is
     * followed by adapter.setImages.
     */
    private final ArrayList<ImageItem> selImageList = new ArrayList<>();

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_personalinfo);
    }

    @Override
    public void init() {
        setColor(this, getResources().getColor(R.color.appBarColor));
        setTranslucent(this);
        title.setText("个人信息");
        tvRecommend.setText("保存");
        studinfoid = (Integer) getIntent().getSerializableExtra("studinfoid");
        StudentUserInfoBean bean = (StudentUserInfoBean) getIntent().getSerializableExtra("userInfoBean");
        if (bean != null) {
            etName.setText(bean.getStuName());
            tvGender.setText(bean.getSex());
            etHeight.setText(bean.getHeight());
            etWeight.setText(bean.getWeight());
            tvNational.setText(bean.getNation());
            etNativePlace.setText(bean.getPlace());
            etRegisteredPermanent.setText(bean.getAddress());
            etCardnumber.setText(bean.getIdCard());
            etStudentnum.setText(bean.getStuNumber());
            // getPic holds paths joined by ";". Each non-empty path becomes an item whose urlPath
            // is the stored path and whose path is the full display address, so "a.jpg;;b.jpg"
            // gives two items. Because urlPath is already set, these items count as uploaded in
            // save.
            if (!TextUtils.isEmpty(bean.getPic())) {
                for (String path : bean.getPic().split(";")) {
                    if (TextUtils.isEmpty(path)) continue;
                    ImageItem item = new ImageItem();
                    item.urlPath = path;
                    item.path = PIC_HOST + path;
                    selImageList.add(item);
                }
            }
        }
        adapter = new ImagePickerAdapter(this, selImageList, MAX_PIC);
        adapter.setOnItemClickListener(this);
        // Four picture cells per row.
        recyclerViewAddPhoto.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerViewAddPhoto.setAdapter(adapter);
    }

    /**
     * ll_name and rl_cardnumber are listed but have no case below, so tapping them does nothing;
     * etName and etCardnumber are EditTexts that are edited in place.
     */
    @OnClick({R.id.back, R.id.ll_name, R.id.ll_gender, R.id.rl_height, R.id.rl_weight, R.id.rl_nativePlace, R.id.rl_cardnumber, R.id.rl_registeredPermanent, R.id.tv_recommend, R.id.rl_national})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_gender:
                // which is the tapped index, so 0 gives 男 and 1 gives 女.
                final String[] sexes = {"男", "女"};
                new AlertDialog.Builder(this).setTitle("性别").setItems(sexes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvGender.setText(sexes[which]);
                    }
                }).show();
                break;
            // Height and weight get a number keyboard; nation and the two place rows get plain
            // text input.
            case R.id.rl_height:
                input("身高(cm)", etHeight, InputType.TYPE_CLASS_NUMBER);
                break;
            case R.id.rl_weight:
                input("体重(kg)", etWeight, InputType.TYPE_CLASS_NUMBER);
                break;
            case R.id.rl_national:
                input("民族", tvNational, InputType.TYPE_CLASS_TEXT);
                break;
            case R.id.rl_nativePlace:
                input("籍贯", etNativePlace, InputType.TYPE_CLASS_TEXT);
                break;
            case R.id.rl_registeredPermanent:
                input("户口所在地", etRegisteredPermanent, InputType.TYPE_CLASS_TEXT);
                break;
            case R.id.tv_recommend:
                save();
                break;
        }
    }

    /**
     * Opens a dialog with an EditText prefilled from target. 确定 writes the trimmed text back, and
     * 取消 leaves target unchanged. Nothing is sent until 保存.
     */
    private void input(String label, final TextView target, int inputType) {
        final EditText editText = new EditText(this);
        editText.setInputType(inputType);
        editText.setText(target.getText());
        new AlertDialog.Builder(this).setTitle(label).setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        target.setText(editText.getText().toString().trim());
                    }
                }).show();
    }

    private void save() {
        // Only the name is required; every other field may be empty.
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入姓名");
            return;
        }
        StringBuilder pics = new StringBuilder();
        // An empty urlPath means that picture's upload has not finished, so saving stops and 保存
        // must be tapped again later. Paths are joined by ";", so "a.jpg" and "b.jpg" become
        // "a.jpg;b.jpg", and no pictures gives an empty string.
        for (ImageItem item : selImageList) {
            if (TextUtils.isEmpty(item.urlPath)) {
                showToast("图片上传中,请稍后");
                return;
            }
            if (pics.length() > 0) pics.append(";");
            pics.append(item.urlPath);
        }
        // A new bean is built, so only the fields set here are handed on.
        StudentUserInfoBean bean = new StudentUserInfoBean();
        bean.setStuName(name);
        bean.setSex(tvGender.getText().toString().trim());
        bean.setHeight(etHeight.getText().toString().trim());
        bean.setWeight(etWeight.getText().toString().trim());
        bean.setNation(tvNational.getText().toString().trim());
        bean.setPlace(etNativePlace.getText().toString().trim());
        bean.setAddress(etRegisteredPermanent.getText().toString().trim());
        bean.setIdCard(etCardnumber.getText().toString().trim());
        bean.setStuNumber(etStudentnum.getText().toString().trim());
        bean.setPic(pics.toString());
        ResumeSaveUtils.save(this, bean, studinfoid, "个人信息");
    }

    @Override
    public void onItemClick(View view, int position) {
        // The add cell offers only the remaining room: with one picture held, the picker allows
        // two more. Any other cell opens the preview with a copy of the list, positioned at the
        // tapped picture.
        if (position == ImagePickerAdapter.IMAGE_ITEM_ADD) {
            ImagePicker.getInstance().setSelectLimit(MAX_PIC - selImageList.size());
            startActivityForResult(new Intent(this, ImageGridActivity.class), REQUEST_CODE_SELECT);
        } else {
            Intent intent = new Intent(this, ImagePreviewDelActivity.class);
            intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, new ArrayList<>(selImageList));
            intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
            intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
            startActivityForResult(intent, REQUEST_CODE_PREVIEW);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches need the result intent, so a returned screen without data changes nothing.
        if (data == null) return;
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && requestCode == REQUEST_CODE_SELECT) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            if (images != null) {
                // New items are added without a urlPath and shown at once; each one is then
                // uploaded separately.
                selImageList.addAll(images);
                adapter.setImages(selImageList);
                for (ImageItem item : images) upload(item);
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK && requestCode == REQUEST_CODE_PREVIEW) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
            if (images != null) {
                // The preview returns the items still kept. Each one found in selImageList is
                // moved into left, so the list ends up holding only the returned items it already
                // had, in the returned order, and deleted pictures are gone.
                ArrayList<ImageItem> left = new ArrayList<>();
                for (ImageItem image : images) {
                    int i = selImageList.indexOf(image);
                    if (i >= 0) left.add(selImageList.remove(i));
                }
                selImageList.clear();
                selImageList.addAll(left);
                adapter.setImages(selImageList);
            }
        }
    }

    /** Uploads one picked picture; its stored path goes into item.urlPath, a failure drops it. */
    private void upload(final ImageItem item) {
        // Each call sends one file from its local path; the dialog opens and closes once for every
        // picture.
        List<File> files = new ArrayList<>();
        files.add(new File(item.path));
        getinstance.uploadFiles("file", Constant.UPLOADUPLOADFILE, new HashMap<String, String>(), files, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
                drop(item, "图片上传失败");
            }

            @Override
            public void onSuccess(Response response, String result) {
                commonDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if ("200".equals(jsonObject.getString("rescode"))) {
                        // The server path goes into urlPath; save joins these paths and goes ahead
                        // only once every item has one.
                        item.urlPath = StringUtils.getString(jsonObject.getJSONObject("data").getString("url"));
                    } else {
                        drop(item, jsonObject.getString("resMessage"));
                    }
                } catch (Exception e) {
                    drop(item, "图片上传失败");
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                commonDialog.dismiss();
                drop(item, "图片上传失败");
            }
        });
    }

    /**
     * Removes the item from the shared list and refreshes the grid. If the preview has already
     * removed the item, the list stays as it is and only the toast shows.
     */
    private void drop(ImageItem item, String msg) {
        selImageList.remove(item);
        adapter.setImages(selImageList);
        ShowToastUtils.showToastMsg(this, msg);
    }
}
