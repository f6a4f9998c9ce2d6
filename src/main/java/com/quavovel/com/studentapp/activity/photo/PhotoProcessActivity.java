/*
 * Shows the photo at the CAMERA_PATH_VALUE1 path with the time, date and address extras. On 确认 it
 * runs two requests in order: upload sends the file to UPLOADUPLOADFILE, and only a 200 reply
 * passes the returned url on to save, which posts the record. The progress dialog opened before
 * the upload stays up through save and is closed by whichever step ends the chain. Every extra
 * that save sends is read from the starting intent, so the caller must supply them before launch.
 */
package com.quavovel.com.studentapp.activity.photo;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.ShowToastUtils;
import com.quavovel.com.studentapp.utils.StringUtils;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The photo just taken by CameraActivity1, with the time, date and place it will be recorded
 * with. "重拍" goes back to the camera; "确认" uploads the photo and records it: a punch
 * (isSign: the row position 0 上班 / 1 下班, the kindergarten, whether it was inside the
 * attendance range) or a safety sign-in. When it is recorded the screen returns RESULT_OK with
 * the photo's path under CameraActivity1.CAMERA_PATH_VALUE2.
 */
public class PhotoProcessActivity extends BaseActivity {

    /**
     * Local file of the photo. When the caller gives none, no picture is shown and 确认 only shows a
     * toast.
     */
    private String path;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_photo_process);
    }

    @Override
    public void init() {
        path = getIntent().getStringExtra(CameraActivity1.CAMERA_PATH_VALUE1);
        ((TextView) findViewById(R.id.tv_time)).setText(getIntent().getStringExtra("signinTime"));
        ((TextView) findViewById(R.id.tv_date)).setText(getIntent().getStringExtra("signinDate"));
        ((TextView) findViewById(R.id.tv_adress)).setText(getIntent().getStringExtra("address"));
        if (path != null) {
            ((ImageView) findViewById(R.id.iv_photo)).setImageBitmap(BitmapFactory.decodeFile(path));
        }
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel result still carries the path, so the caller gets the same file back
                // either way.
                Intent data = new Intent();
                data.putExtra(CameraActivity1.CAMERA_PATH_VALUE2, path);
                setResult(RESULT_CANCELED, data);
                finish();
            }
        });
        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upload();
            }
        });
    }

    private void upload() {
        // Checking the file first avoids uploading a photo that was never written.
        if (path == null || !new File(path).exists()) {
            ShowToastUtils.showToastMsg(this, "照片保存失败,请重拍");
            return;
        }
        List<File> files = new ArrayList<>();
        files.add(new File(path));
        // The photo is sent under the name "file" with an empty parameter map.
        getinstance.uploadFiles("file", Constant.UPLOADUPLOADFILE, new HashMap<String, String>(), files, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
                ShowToastUtils.showToastMsg(PhotoProcessActivity.this, "照片上传失败");
            }

            @Override
            public void onSuccess(Response response, String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // On 200 the dialog is left open and save takes over. Returning here skips the
                    // dismiss below, which runs only when the chain stops at this step.
                    if ("200".equals(jsonObject.getString("rescode"))) {
                        save(StringUtils.getString(jsonObject.getJSONObject("data").getString("url")));
                        return;
                    }
                    ShowToastUtils.showToastMsg(PhotoProcessActivity.this, jsonObject.getString("resMessage"));
                } catch (Exception e) {
                    ShowToastUtils.showToastMsg(PhotoProcessActivity.this, "照片上传失败");
                }
                commonDialog.dismiss();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                commonDialog.dismiss();
                ShowToastUtils.showToastMsg(PhotoProcessActivity.this, "照片上传失败");
            }
        });
    }

    /** Records the punch or sign-in with the uploaded photo's key pic. */
    private void save(String pic) {
        Intent in = getIntent();
        String userId = (String) SharedPreferencesUtils.getParam(this, "id", "");
        Map<String, String> params = new HashMap<>();
        params.put("studentUserId", userId);
        params.put("signinDate", in.getStringExtra("signinDate"));
        params.put("signinTime", in.getStringExtra("signinTime"));
        // Missing coordinates are sent as "0.0", the text of the default 0 as a double.
        params.put("latitude", in.getDoubleExtra("latitude", 0) + "");
        params.put("longitude", in.getDoubleExtra("longitude", 0) + "");
        // A missing address is sent as an empty string rather than null.
        params.put("address", in.getStringExtra("address") == null ? "" : in.getStringExtra("address"));
        String url;
        // isSign chooses the kind of record. A punch adds the kindergarten, shift and range fields
        // and sends the photo as attendPic; a safety sign-in sends only the shared fields plus
        // signinPic.
        if (in.getBooleanExtra("isSign", false)) {
            url = Constant.ATTENDANCEPUNCHSAVEATTENDCARD;
            params.put("kinderId", in.getIntExtra("kinderId", 0) + "");
            // Row position 0 (上班) becomes startEndWorkType 1 and position 1 (下班) becomes 2;
            // StuAttendPatchCardListActivity subtracts 1 to turn it back into a position.
            params.put("startEndWorkType", (in.getIntExtra("position", 0) + 1) + "");
            // isPunchCard true sends "1"; false or a missing extra sends "0".
            params.put("isInRange", in.getBooleanExtra("isPunchCard", false) ? "1" : "0");
            params.put("attendPic", pic);
        } else {
            url = Constant.SAVESTUDENTSIGNIN;
            params.put("signinPic", pic);
        }
        // There is no dialog call here because the one opened for the upload is still showing.
        getinstance.post(url, params, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
                ShowToastUtils.showToastMsg(PhotoProcessActivity.this, "打卡失败,请重试");
            }

            @Override
            public void onSuccess(Response response, String result) {
                commonDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    ShowToastUtils.showToastMsg(PhotoProcessActivity.this, jsonObject.optString("resMessage"));
                    // Only a 200 record ends the screen with RESULT_OK. Any other reply leaves the
                    // screen open with the server message, so pressing 确认 again uploads the photo
                    // again.
                    if ("200".equals(jsonObject.getString("rescode"))) {
                        Intent data = new Intent();
                        data.putExtra(CameraActivity1.CAMERA_PATH_VALUE2, path);
                        setResult(RESULT_OK, data);
                        finish();
                    }
                } catch (Exception e) {
                    // Reached when the reply is not JSON or has no rescode.
                    ShowToastUtils.showToastMsg(PhotoProcessActivity.this, "打卡失败,请重试");
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                commonDialog.dismiss();
                ShowToastUtils.showToastMsg(PhotoProcessActivity.this, "打卡失败,请重试");
            }
        });
    }
}
