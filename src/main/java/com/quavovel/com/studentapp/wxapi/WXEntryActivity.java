/*
 * Layout-less activity that WeChat's SDK opens to deliver a result. It passes the intent to
 * IWXAPI.handleIntent, which calls back onReq or onResp, and it finishes after that callback has
 * run. Only auth (login) responses are turned into an EventBus post; share responses just close
 * it.
 */
package com.quavovel.com.studentapp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quavovel.com.studentapp.bean.CommonBean;
import com.quavovel.com.studentapp.utils.EventBusUtils;
import com.quavovel.com.studentapp.utils.WechatShareTools;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat's answer to a login or share started by WechatShareTools. A login answer is posted as
 * the CommonBean "微信登录": type 0 when refused or cancelled, else type 1 with the code, which
 * the login and settings screens exchange for a token.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String appId = WechatShareTools.getAppId() != null ? WechatShareTools.getAppId() : "YOUR_WECHAT_APP_ID";
        api = WXAPIFactory.createWXAPI(this, appId, false);
        // handleIntent returns false for an intent it cannot read; no callback would then finish
        // the activity, so it closes here.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A running instance gets new deliveries here; setIntent makes getIntent return the newest
        // one before it is handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests sent from WeChat are not acted on; the activity only closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            CommonBean commonBean = new CommonBean();
            commonBean.setCbString("微信登录");
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                commonBean.setType(1);
                // The cast holds because this branch only sees responses of type COMMAND_SENDAUTH.
                commonBean.setCode(((SendAuth.Resp) resp).code);
            } else {
                commonBean.setType(0);
            }
            EventBusUtils.post(commonBean);
        }
        // Runs for every response type and error code, so no answer leaves the activity open.
        finish();
    }
}
