package com.quavovel.com.studentapp.utils;

import android.content.Intent;
import android.text.TextUtils;

import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.bean.CommonBean;
import com.quavovel.com.studentapp.bean.StudentUserInfoBean;

import org.json.JSONObject;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Saves one section of the résumé the way MyVideoActivity saves the video: the fields the
 * section set, with the résumé id (when one is known) and the student id, posted to
 * STUDENTUSREINFOSAVEORUPDATE. On rescode 200 it posts the CommonBean (rbString 个人信息 or 联系方式,
 * studinfoid = the résumé id, or the one the server returns) that MyPersonalActivity waits
 * for, and finishes the screen.
 */
public class ResumeSaveUtils {

    public static void save(BaseActivity activity, StudentUserInfoBean bean, Integer studinfoid, String rbString) {
        save(activity, bean, studinfoid, rbString, null);
    }

    /**
     * As above; the screen finishes with RESULT_OK and resultData (the saved list of a list
     * section, for the list screen that opened it).
     */
    public static void save(final BaseActivity activity, StudentUserInfoBean bean, final Integer studinfoid, final String rbString, final Intent resultData) {
        String uid = (String) SharedPreferencesUtils.getParam(activity, "id", "");
        if (studinfoid != null && studinfoid != 0) {
            bean.setId(studinfoid);
        }
        if (!TextUtils.isEmpty(uid)) {
            bean.setStudentUserId(Integer.parseInt(uid));
        }
        activity.getinstance.postJson(Constant.STUDENTUSREINFOSAVEORUPDATE, bean, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                activity.commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                activity.commonDialog.dismiss();
                activity.showToast("保存失败,请检查网络");
            }

            @Override
            public void onSuccess(Response response, String result) {
                activity.commonDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    ShowToastUtils.showToastMsg(activity, jsonObject.getString("resMessage"));
                    if ("200".equals(jsonObject.getString("rescode"))) {
                        CommonBean commonBean = new CommonBean();
                        commonBean.setRbString(rbString);
                        if (studinfoid != null && studinfoid != 0) {
                            commonBean.setStudinfoid(studinfoid);
                        } else {
                            commonBean.setStudinfoid(jsonObject.optInt("data"));
                        }
                        EventBusUtils.post(commonBean);
                        activity.setResult(BaseActivity.RESULT_OK, resultData);
                        activity.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                activity.commonDialog.dismiss();
                activity.showToast("保存失败");
            }
        });
    }
}
