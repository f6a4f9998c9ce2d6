/*
 * Collects a resignation request: an expected date from a date picker, a reason, and up to three
 * pictures handled through ImagePickerAdapter and the picker library's grid and preview screens.
 * commit checks the date and then the reason, uploads any pictures with ToolsUtils.uploadFiles,
 * and passes the returned string to save. save posts a QuitBean to QUITMESSAGESAVE. On rescode
 * "200" it posts a CommonBean carrying "离职申请成功" on the EventBus and finishes. The header's "申请记录"
 * opens QuitNoticeListActivity.
 */
package com.quavovel.com.studentapp.activity.quit;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.activity.quit.bean.QuitBean;
import com.quavovel.com.studentapp.adapter.ImagePickerAdapter;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.bean.CommonBean;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.ShowToastUtils;
import com.quavovel.com.studentapp.utils.TimeUtils;
import com.quavovel.com.studentapp.utils.ToolsUtils;
import com.quavovel.com.studentapp.utils.ViewUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * "离职申请" (home grid item 7): the expected leaving date (today or later), the reason and up to
 * maxImgCount pictures, uploaded before the letter is sent. "申请记录" lists the letters sent.
 */
public class QuitApprovalAddActivity extends BaseActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.tv_expectTime)
    TextView tvExpectTime;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Request codes that tell a return from the picker grid apart from a return from the preview
     * screen in onActivityResult.
     */
    private final int REQUEST_CODE_SELECT = 100;
    private final int REQUEST_CODE_PREVIEW = 101;
    /**
     * Caps the picture grid and, in onItemClick, the number the picker may add: maxImgCount minus
     * the pictures already held.
     */
    private int maxImgCount = 3;
    private ImagePickerAdapter adapter;
    /**
     * Shared by reference with ImagePickerAdapter; results are merged into this instance and then
     * re-set on the adapter.
     */
    private ArrayList<ImageItem> selImageList = new ArrayList<>();

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_quitapprovaladd);
    }

    @Override
    public void init() {
        setColor(this, getResources().getColor(R.color.appBarColor));
        setTranslucent(this);
        title.setText("离职申请");
        // The header's right-hand label serves as the link to the letters already sent.
        tvRecommend.setText("申请记录");
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.back, R.id.tv_recommend, R.id.ll_expectTime, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_recommend:
                startActivity(new Intent(this, QuitNoticeListActivity.class));
                break;
            case R.id.ll_expectTime:
                ViewUtils.hideSoftInputMethod(this);
                ViewUtils.alertTimerPicker(this, TimePickerView.Type.YEAR_MONTH_DAY, "yyyy-MM-dd", new ViewUtils.TimerPickerCallBack() {
                    @Override
                    public void onTimeSelect(String resultString) {
                        // Compares today with the picked date in "yyyy-MM-dd". A result of 1
                        // rejects the pick with a toast and leaves the field as it was.
                        if (TimeUtils.compare_date("yyyy-MM-dd", TimeUtils.getCurrentDate("yyyy-MM-dd"), resultString) == 1) {
                            ShowToastUtils.showToastMsg(QuitApprovalAddActivity.this, "期望离职时间不能早于今天");
                            return;
                        }
                        tvExpectTime.setText(resultString);
                    }
                });
                break;
            case R.id.tv_commit:
                commit();
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The add cell starts the picker with the remaining allowance: with 2 held, 1 more. Other
        // cells open the preview, which can delete pictures.
        if (position == ImagePickerAdapter.IMAGE_ITEM_ADD) {
            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
            startActivityForResult(new Intent(this, ImageGridActivity.class), REQUEST_CODE_SELECT);
        } else {
            Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
            intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, selImageList);
            intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
            intentPreview.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
            startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Leaving a picker screen without a result can return no data; the held pictures stay as
        // they are.
        if (data == null) {
            return;
        }
        // Grid picks are appended; the preview's answer below replaces the whole list, because it
        // is the set left after deletions.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && requestCode == REQUEST_CODE_SELECT) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            if (images != null) {
                selImageList.addAll(images);
                adapter.setImages(selImageList);
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK && requestCode == REQUEST_CODE_PREVIEW) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
            if (images != null) {
                selImageList.clear();
                selImageList.addAll(images);
                adapter.setImages(selImageList);
            }
        }
    }

    /** Checks the form, uploads the pictures (if any), then sends the letter. */
    private void commit() {
        // The date is read back from the text view, so it stays empty until a pick has passed the
        // check above.
        final String expectTime = tvExpectTime.getText().toString().trim();
        final String reason = etReason.getText().toString().trim();
        // The date is checked first and the reason second; the first check that fails shows its
        // toast and stops the submit.
        if (TextUtils.isEmpty(expectTime)) {
            ShowToastUtils.showToastMsg(this, "请选择期望离职时间");
            return;
        }
        if (TextUtils.isEmpty(reason)) {
            ShowToastUtils.showToastMsg(this, "请填写离职原因");
            return;
        }
        ArrayList<File> files = new ArrayList<>();
        for (ImageItem item : selImageList) {
            files.add(new File(item.path));
        }
        // With no pictures the upload is skipped and the letter is saved with an empty picture
        // string.
        if (files.isEmpty()) {
            save("", expectTime, reason);
            return;
        }
        // The dialog covers the upload. On an upload error it is only dismissed, and nothing is
        // sent.
        commonDialog.show();
        ToolsUtils.uploadFiles(mactivity, files, new ToolsUtils.OnListener() {
            @Override
            public void onError() {
                commonDialog.dismiss();
            }

            @Override
            public void onData(String data) {
                commonDialog.dismiss();
                // The upload's result string becomes the letter's picture field unchanged.
                save(data, expectTime, reason);
            }
        });
    }

    private void save(String pictures, String expectTime, String reason) {
        QuitBean quit = new QuitBean();
        // The id is kept in SharedPreferences under "id" as a string and is parsed to an int for
        // QuitBean.
        quit.setStudentUserId(Integer.parseInt((String) SharedPreferencesUtils.getParam(this, "id", "")));
        quit.setExpectResignTime(expectTime);
        quit.setReason(reason);
        quit.setPicture(pictures);
        // onRequestBefore shows the dialog, and each closing callback dismisses it.
        getinstance.postJson(Constant.QUITMESSAGESAVE, quit, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String result) throws JSONException {
                commonDialog.dismiss();
                LogUtil.e(result);
                JSONObject json = new JSONObject(result);
                // The server's message is shown whatever the code. On a code other than "200" the
                // form stays open with its contents.
                ShowToastUtils.showToastMsg(QuitApprovalAddActivity.this, json.getString("resMessage"));
                if ("200".equals(json.getString("rescode"))) {
                    // Subscribers on the default EventBus get this CommonBean before the screen
                    // closes.
                    CommonBean commonBean = new CommonBean();
                    commonBean.setCbString("离职申请成功");
                    EventBus.getDefault().post(commonBean);
                    finish();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                commonDialog.dismiss();
            }
        });
    }
}
