/*
 * Runs a checkout screen for one certificate order. init reads a CertListMsgBean from the
 * "QuitListMessage" extra, shows its amount, and hides or preselects payment rows based on that
 * amount. Row taps toggle four mutually exclusive flags. The pay button then does one of three
 * things: opens a WeChat mini program (payWX), asks the server for an app pay request and hands it
 * to the Alipay or UnionPay client (payOrderNew), or marks a zero-amount order paid directly
 * (changeStatus). Launching an external client sets isPay, so the next onResume queries the server
 * for the trade status, and success posts a CommonBean on EventBus and finishes.
 */
package com.quavovel.com.studentapp.activity.cert;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.unionpay.UPPayAssistEx;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.activity.cert.bean.CertListMsgBean;
import com.quavovel.com.studentapp.activity.cert.bean.CertOrderBean;
import com.quavovel.com.studentapp.base.APPApplication;
import com.quavovel.com.studentapp.base.AppManager;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.bean.CommonBean;
import com.quavovel.com.studentapp.dialog.PublicDialog;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.ShowToastUtils;
import com.quavovel.com.studentapp.utils.ToolsUtils;
import com.quavovel.com.studentapp.utils.WechatShareTools;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The views are injected by ButterKnife from R.layout.activity_payordercert, so each id here must
 * exist in that layout or binding fails.
 */
public class PayOrderCertActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ll_zhifubao_line)
    View ll_zhifubao_line;
    @BindView(R.id.ll_yinlian_line)
    View ll_yinlian_line;
    @BindView(R.id.ll_xianxia_line)
    View ll_xianxia_line;
    @BindView(R.id.ll_zhifubao)
    LinearLayout llZhifubao;
    @BindView(R.id.iv_zhifubao)
    ImageView ivZhifubao;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.ll_wx_line)
    View llWx_line;
    @BindView(R.id.ll_yinlian)
    LinearLayout llYinlian;
    @BindView(R.id.ll_xianxia)
    LinearLayout llXianxia;
    @BindView(R.id.iv_yinlian)
    ImageView ivYinlian;
    @BindView(R.id.iv_xianxia)
    ImageView ivXianxia;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.iv_see)
    ImageView ivSee;
    @BindView(R.id.ll_line)
    TextView ll_line;
    @BindView(R.id.action_item)
    ImageView actionItem;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.tv_payMoney)
    TextView tvPayMoney;
    /**
     * At most one of these four flags is true at a time; every handler that sets one clears the
     * other three, and tapping the selected row again clears it, leaving none selected.
     */
    private boolean isZhifubao=false;
    private boolean isWX=false;
    private boolean isYinLian=false;
    private boolean isXianXia=false;
    /**
     * Holds the amount as the server sent it; it is parsed with Double.valueOf both in init and on
     * each pay click.
     */
    private String realAmount="";
    private PublicDialog publicDialog = null;
    /**
     * String form of the certificate order id; it is sent to the pay and WeChat query endpoints
     * and parsed back to a Long in changeStatus.
     */
    private String orderId="";
    /**
     * Filled only from a successful payOrderNew response; selectPayStatus does nothing while it is
     * empty.
     */
    private String merOrderId;
    private CertListMsgBean certListMsgBean;
    /**
     * Becomes true only when an external payment client is launched, so the first onResume after
     * init makes no status query.
     */
    private boolean isPay;


    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from the external app lands here. The isWX path queries by orderId after a
        // 1000 ms delay with the loading dialog already showing, while the other paths query by
        // merOrderId at once.
        if (isPay){
            if (isWX){
                try {
                    commonDialog.show();
                    // The delay is posted on a new Handler; payOrderWxTwo leaves onRequestBefore
                    // empty because the dialog was shown just above, and each of its callbacks
                    // dismisses it.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            payOrderWxTwo();
                        }
                    },1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else{
                selectPayStatus();
            }
        }

    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_payordercert);
    }

    /**
     * Called by BaseActivity to fill the screen; it relies on the views already being bound.
     */
    @Override
    public void init() {
        setColor(this,getResources().getColor(R.color.appBarColor));
        setTranslucent(this);
        title.setText("示例收银台");
        // When the extra or its certificate order is missing, orderId and realAmount keep their
        // empty defaults and no row is hidden or preselected.
        certListMsgBean = (CertListMsgBean) getIntent().getSerializableExtra("QuitListMessage");
        if(certListMsgBean!=null&&certListMsgBean.getCertificateOrder()!=null){
            orderId = certListMsgBean.getCertificateOrder().getId()+"";
            realAmount = certListMsgBean.getCertificateOrder().getRealAmount();
            tvPay.setText("支付¥"+realAmount);
            tvPayMoney.setText("¥"+realAmount);
            // Amount bands decide the layout. "0" hides every payment row and relabels the button;
            // "500" hides only the offline row and preselects isZhifubao; "1000" or above leaves
            // all rows visible with nothing selected.
            double realAmountDouble = Double.valueOf(realAmount);
            try {
                if (realAmountDouble==0){
                    ll_line.setText("");
                    ll_zhifubao_line.setVisibility(View.GONE);
                    llZhifubao.setVisibility(View.GONE);
                    llWx.setVisibility(View.GONE);
                    llWx_line.setVisibility(View.GONE);
                    ll_yinlian_line.setVisibility(View.GONE);
                    llYinlian.setVisibility(View.GONE);
                    ll_xianxia_line.setVisibility(View.GONE);
                    llXianxia.setVisibility(View.GONE);
                    tvPay.setText("确定");
                }else if (realAmountDouble>0&&realAmountDouble<1000){
                    ll_xianxia_line.setVisibility(View.GONE);
                    llXianxia.setVisibility(View.GONE);
                    try {
                        isZhifubao=true;
                        ivZhifubao.setImageResource(R.mipmap.cb_select);
                        ivWx.setImageResource(0);
                        isWX=false;;
                        ivYinlian.setImageResource(0);
                        isYinLian=false;
                        ivXianxia.setImageResource(0);
                        isXianXia=false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // The button background is cast to GradientDrawable so its fill color can be changed while
        // keeping its shape; the layout must give tv_pay a shape drawable.
        GradientDrawable gradientDrawable = (GradientDrawable) tvPay.getBackground();
        gradientDrawable.setColor(getResources().getColor(R.color.colorTheme));



    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The back key finishes this screen directly instead of going through the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * One handler serves the back arrow, the four payment rows and the pay button, told apart by
     * view id.
     */
    @OnClick({R.id.back,R.id.ll_yinlian,R.id.ll_zhifubao,R.id.ll_xianxia,R.id.ll_wx,R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_zhifubao:
                isZhifubao=!isZhifubao;
                if (isZhifubao){
                    ivZhifubao.setImageResource(R.mipmap.cb_select);
                    ivWx.setImageResource(0);
                    isWX=false;;
                    ivYinlian.setImageResource(0);
                    isYinLian=false;
                    ivXianxia.setImageResource(0);
                    isXianXia=false;
                }else{
                    ivZhifubao.setImageResource(0);
                }
                break;
            case R.id.ll_wx:
                isWX=!isWX;
                if (isWX){
                    ivWx.setImageResource(R.mipmap.cb_select);
                    ivZhifubao.setImageResource(0);
                    isZhifubao=false;;
                    ivYinlian.setImageResource(0);
                    isYinLian=false;
                    ivXianxia.setImageResource(0);
                    isXianXia=false;
                }else{
                    ivWx.setImageResource(0);
                }
                break;
            case R.id.ll_yinlian:
                isYinLian=!isYinLian;
                if (isYinLian){
                    ivYinlian.setImageResource(R.mipmap.cb_select);
                    ivWx.setImageResource(0);
                    isWX=false;;
                    ivZhifubao.setImageResource(0);
                    isZhifubao=false;
                    ivXianxia.setImageResource(0);
                    isXianXia=false;
                }else{
                    ivYinlian.setImageResource(0);
                }
                break;
            case R.id.ll_xianxia:
                isXianXia=!isXianXia;
                if (isXianXia){
                    ivXianxia.setImageResource(R.mipmap.cb_select);
                    ivWx.setImageResource(0);
                    isWX=false;;
                    ivYinlian.setImageResource(0);
                    isYinLian=false;
                    ivZhifubao.setImageResource(0);
                    isZhifubao=false;
                }else{
                    ivXianxia.setImageResource(0);
                }
                break;
            case R.id.tv_pay:
                // Taps are ignored whenever ToolsUtils.isFastClick() returns false, which keeps a
                // double tap from starting two payments.
                if (!ToolsUtils.isFastClick()){
                    return;
                }
                // Starts at 0 so that a positive amount is required before the empty-selection
                // toast applies; with amount 0 and no row chosen, the code falls through to
                // changeStatus(2).
                double realAmountDouble = 0;
                try {
                    realAmountDouble = Double.valueOf(realAmount);
                    if (realAmountDouble>0){
                        if (!isZhifubao && !isYinLian && !isWX && !isXianXia){
                            ShowToastUtils.showToastMsg(PayOrderCertActivity.this,"请选择支付方式");
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // Routing: isWX goes to payWX with orderId, isZhifubao or isYinLian go to
                    // payOrderNew, and with none selected only a zero amount is accepted. A chosen
                    // offline row (isXianXia) with a positive amount reaches the "still in
                    // development" toast.
                    if(isZhifubao||isWX||isYinLian){
                        if (isWX){
                            payWX(orderId);
                        }else{
                            payOrderNew();
                        }
                    }else{
                        // A non-numeric orderId makes changeStatus throw NumberFormatException,
                        // which is caught below and shown as the retry-order toast.
                        if (realAmountDouble==0){
                            changeStatus(2);//修改为已支付
                        }else{
                            ShowToastUtils.showToastMsg(PayOrderCertActivity.this,"正在开发,请您等待 ");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ShowToastUtils.showToastMsg(PayOrderCertActivity.this,"信息异常,请重新选择支付订单。");
                }
                break;
        }
    }


//支付宝、云闪付下单
    private void payOrderNew() {
        try {
            HashMap<String, String> parmMap = new HashMap<String, String>();
            parmMap.put("orderId", orderId);
            // The first true flag wins in the order isZhifubao, isYinLian, isWX; the server
            // receives the resulting number as the paymentWay string.
            int paymentWay;
            if (isZhifubao){
                paymentWay = 1;
            }else if (isYinLian){
                paymentWay = 3;
            }else if (isWX){
                paymentWay = 2;
            }else{
                paymentWay = 0;
            }

            parmMap.put("paymentWay", paymentWay+"");

            // The loading dialog is shown in onRequestBefore and dismissed in every callback, so
            // it does not stay on screen after a failure or error.
            getinstance.post(Constant.CERTIFICATEORDERUNIONPAY, parmMap, new BaseCallback<String>() {

                @Override
                public void onRequestBefore() {
                    commonDialog.show();
                }

                @Override
                public void onFailure(Request request, Exception e) {
                    commonDialog.dismiss();

                }

                @Override
                public void onSuccess(Response response, String entity) {
                    LogUtil.e(entity);
                    JSONObject json_object;
                    try {
                        json_object = new JSONObject(entity);
                        String rescode = json_object.getString("rescode");
                        // On rescode "200" the data object supplies appPayRequest, passed on as-is
                        // to the client, and merOrderId, kept for the later status query; any
                        // other code shows the server's resMessage.
                        if (rescode.equals("200")) {
                            JSONObject jsonObject = json_object.optJSONObject("data");
                            String payInfo = jsonObject.optString("appPayRequest");
                            merOrderId = jsonObject.optString("merOrderId");
                            // The certificate detail screen is closed before the external client
                            // opens, so this screen returns to whatever was below it.
                            AppManager.getAppManager().finishActivity(CretDetailActivity.class);
                            if (isZhifubao){
                                payAliPay(payInfo);
                            }
                            if (isYinLian){
                                payCloudQuickPay(payInfo);
                            }
                        } else {
                            ShowToastUtils.showToastMsg(PayOrderCertActivity.this, json_object.getString("resMessage"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    commonDialog.dismiss();
                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {
                    commonDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ShowToastUtils.showToastMsg(PayOrderCertActivity.this,"信息异常,请重新选择支付订单。");
        }
    }

    //查询支付是否成功
    private void selectPayStatus() {
        // Without a merOrderId there is nothing to query, for example when the order request
        // failed after the client flag was set.
        if (TextUtils.isEmpty(merOrderId)){
            return;
        }
        HashMap<String, String> parmMap = new HashMap<String, String>();
        parmMap.put("orderNo", merOrderId);
        getinstance.post(Constant.CERTIFICATEORDERQUERY, parmMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String entity) {
                commonDialog.dismiss();
                LogUtil.e(entity);
                JSONObject json_object;
                try {
                    json_object = new JSONObject(entity);
                    String rescode = json_object.getString("rescode");
                    // A missing status or totalAmount field throws JSONException, which is caught
                    // and logged, so the activity then stays open.
                    if (rescode.equals("200")) {
                        JSONObject jsonObject = json_object.getJSONObject("data");
                        String status = jsonObject.getString("status");//交易状态
                        int totalAmount = jsonObject.getInt("totalAmount");//交易金额
                        if (status.equals("TRADE_SUCCESS")){
                            ShowToastUtils.showToastMsg(PayOrderCertActivity.this,"支付成功");
                            CommonBean commonBean = new CommonBean();
                            commonBean.setCbString("证书已付款");
                            EventBus.getDefault().post(commonBean);
                        }else if (status.equals("WAIT_BUYER_PAY")){
                            ShowToastUtils.showToastMsg(PayOrderCertActivity.this,"支付未完成,请到待付款完成支付");
                        }else{
                            ShowToastUtils.showToastMsg(PayOrderCertActivity.this,"支付失败请重新下单");
                        }
                        // The activity finishes for every status once rescode is "200", so a
                        // pending trade sends the user back to complete it from the unpaid list.
                        finish();
                    } else {
                        ShowToastUtils.showToastMsg(PayOrderCertActivity.this, json_object.getString("resMessage"));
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

    /**
     * Reads the pay_result extra and maps it case-insensitively: "success", "fail" and "cancel"
     * give their own toast text, and any other value gives an empty toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (intent == null) {
            return;
        }
        String str;//结果
        Bundle bundle = intent.getExtras();
        String result = bundle.getString("pay_result");
        if (result.equalsIgnoreCase("success")) {
            str = "云闪付支付成功";
        } else if (result.equalsIgnoreCase("fail")) {
                str = "云闪付支付失败！";
        } else if (result.equalsIgnoreCase("cancel")) {
            str = "用户取消了云闪付支付";
        } else {
            str = "";
        }
        showToast(str);
    }
    /**
     * isPay is set before the client starts, so the onResume that follows takes the merOrderId
     * query path.
     */
    private void payAliPay(String payInfo) {
        isPay=true;//用来判断支付完成的时候查询支付状态
        ToolsUtils.startAlipayClient(mactivity,payInfo);
    }
    private void payWX(String orderId) {
        // Builds the mini program query, e.g. orderId "42" and stored userId "7" give
        // "orderIds=42&userId=7", appended after "pages/certPay/certPay?".
        String orderIds = "orderIds="+orderId;
        String userId1 = (String) SharedPreferencesUtils.getParam(this,"userId","");
        String userId = "&userId="+userId1;
        String orderStr = orderIds  + userId;
        // Because isPay is set before the check below, even an early return here leads the next
        // onResume to query by orderId.
        isPay=true;//用来判断支付完成的时候查询支付状态
        String appid = "YOUR_WECHAT_APP_ID";
        WechatShareTools.init(mactivity,appid);
        boolean iswx = WechatShareTools.iswx();
        if (iswx){
            showToast("没有安装微信!");
            return;
        }
        // The last minipro argument follows APPApplication.ISTEST: 2 gives 0, 5 gives 1, and any
        // other value gives 2.
        if (APPApplication.ISTEST==2){
            WechatShareTools.minipro("YOUR_MINI_PROGRAM_ID","pages/certPay/certPay?"+orderStr,0);
        }else if (APPApplication.ISTEST==5){
            WechatShareTools.minipro("YOUR_MINI_PROGRAM_ID","pages/certPay/certPay?"+orderStr,1);
        }else{
            WechatShareTools.minipro("YOUR_MINI_PROGRAM_ID","pages/certPay/certPay?"+orderStr,2);
        }
    }

    /**
     * 云闪付支付
     */
    private void payCloudQuickPay(String payInfo) {
        isPay=true;//用来判断支付完成的时候查询支付状态
        // The server's payInfo must be JSON with a "tn" field; a parse failure is caught and
        // logged, so no client opens and nothing is shown.
        String serverMode = "00";
        try {
            //解析后台返回的报文
            JSONObject jsonObject = new JSONObject(payInfo);
            final String tn = jsonObject.getString("tn");//流水号
            // UPPayAssistEx.startPay is called inside the log message, so this line both starts
            // the payment and logs its return value; dropping the log would drop the payment call.
            Log.d("test", "云闪付支付 tn = " + tn + "~~~~~~~~" + "ret:" + UPPayAssistEx.startPay(this, null, null, tn , serverMode));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

        publicDialog=null;
    }
//微信支付查询支付状态
    private void payOrderWxTwo() {
        try {
            // With no orderId the dialog shown in onResume is dismissed here, since no callback
            // would run to dismiss it.
            if (TextUtils.isEmpty(orderId)){
                commonDialog.dismiss();
                return;
            }
            HashMap<String, String> parmMap = new HashMap<String, String>();
            parmMap.put("orderId", orderId);
            getinstance.getMap(Constant.CERTIFICATEORDERQUERYWX, parmMap, new BaseCallback<String>() {
                // This is a GET through getinstance.getMap, unlike the POST used by
                // selectPayStatus.
                @Override
                public void onRequestBefore() {

                }

                @Override
                public void onFailure(Request request, Exception e) {
                    commonDialog.dismiss();
                }

                @Override
                public void onSuccess(Response response, String entity) {
                    commonDialog.dismiss();
                    LogUtil.e(entity);
                    JSONObject json_object;
                    try {
                        json_object = new JSONObject(entity);
                        String rescode = json_object.getString("rescode");
                        if (rescode.equals("200")) {
                            JSONObject jsonObject = json_object.getJSONObject("data");
                            String status = jsonObject.getString("status");//交易状态
                            int totalAmount = jsonObject.getInt("totalAmount");//交易金额
                            if (status.equals("TRADE_SUCCESS")){
                                AppManager.getAppManager().finishActivity(CretDetailActivity.class);
                                showToast("支付成功");
                                CommonBean commonBean = new CommonBean();
                                commonBean.setCbString("证书已付款");
                                EventBus.getDefault().post(commonBean);
                            }else if (status.equals("WAIT_BUYER_PAY")){
                                ShowToastUtils.showToastMsg(PayOrderCertActivity.this,"支付未完成,请到待付款完成支付");
                            }else{
                                ShowToastUtils.showToastMsg(PayOrderCertActivity.this,"支付失败请重新下单");
                            }
                            // Unlike selectPayStatus, this path also finishes on a non-"200"
                            // rescode, so any server answer closes the screen.
                            finish();
                        } else {
                            ShowToastUtils.showToastMsg(PayOrderCertActivity.this, json_object.getString("resMessage"));
                            finish();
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * type 2 reports the order as paid and type 3 as cancelled; for any other type the CommonBean
     * is posted without a cbString.
     */
    public void changeStatus(int type) {
        if (TextUtils.isEmpty(orderId)){
            showToast("订单有问题，请咨询客服！");
            return;
        }
        CertOrderBean certOrderBean=new CertOrderBean();
        // The payment and source types are fixed numbers that the server reads; they do not depend
        // on which row was chosen.
        certOrderBean.setPaymentType(4);
        certOrderBean.setSourceType(1);
        certOrderBean.setUserId(certListMsgBean.getSubmitterId());//userId
        certOrderBean.setUserType(certListMsgBean.getSubmitterType());//userType
        // new Long(orderId) throws NumberFormatException for a non-numeric id such as "abc", and
        // this is not caught inside this method.
        certOrderBean.setId(new Long(orderId));
        if(certListMsgBean!=null){
            certOrderBean.setCertificateId(certListMsgBean.getId());//证书主键id
        }
        certOrderBean.setOrderStatus(type);
        getinstance.postJson(Constant.CERTIFICATEORDERCHANGECERTSTATUS, certOrderBean, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
                commonDialog.setTitle("修改中...");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String entity) throws JSONException {
                commonDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(entity);
                    if (jsonObject.getString("rescode").equals("200")) {
                        CommonBean commonBean = new CommonBean();
                        // On success the type picks the toast and event text; only type 2 also
                        // closes CretDetailActivity, and every success posts the event and
                        // finishes.
                        if (type==3){
                            ShowToastUtils.showToastMsg(mactivity, "订单已取消");
                            commonBean.setCbString("证书已取消");
                        }else if (type==2){
                            AppManager.getAppManager().finishActivity(CretDetailActivity.class);
                            showToast("支付成功");
                            commonBean.setCbString("证书已付款");
                        }
                        EventBus.getDefault().post(commonBean);
                        finish();
                    } else {
                        ShowToastUtils.showToastMsg(mactivity, jsonObject.getString("resMessage"));
                    }
                } catch (Exception e) {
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
