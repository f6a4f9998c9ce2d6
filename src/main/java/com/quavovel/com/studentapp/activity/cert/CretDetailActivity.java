/*
 * Shows one certificate application, starting from the summary passed in the intent, and lets the
 * user act on it. init() requests the full record from the server through selectDetail(), which
 * replaces certListMsgBean with the parsed response and fills the views: first the applicant and
 * pictures, then status-specific rows, then certificate-type content. selectDetail() also stores
 * the order id from the raw JSON in orderId, which the pay and cancel actions in onViewClicked()
 * later use. changeStatus() and setCertInfo() post JSON updates, and on a "200" rescode they
 * publish a CommonBean on EventBus and close the screen. EventBus registration happens in
 * setContentView() and is undone in onDestroy().
 */
package com.quavovel.com.studentapp.activity.cert;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.activity.cert.bean.CertListMsgBean;
import com.quavovel.com.studentapp.activity.cert.bean.CertOrderBean;
import com.quavovel.com.studentapp.activity.cert.bean.CertificateOrderBean;
import com.quavovel.com.studentapp.activity.kndergard.PhotoActivity;
import com.quavovel.com.studentapp.adapter.ImgAdapter;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.bean.CommonBean;
import com.quavovel.com.studentapp.dialog.CretOrderDialog;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.GsonUtils;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.ShowToastUtils;
import com.quavovel.com.studentapp.utils.StringUtils;
import com.quavovel.com.studentapp.view.CommomDialog;
import com.quavovel.com.studentapp.view.RatioImageView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class CretDetailActivity extends BaseActivity {


    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.action_item)
    ImageView actionItem;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_cret_name)
    TextView tv_cret_name;
    @BindView(R.id.tv_cret_cretmoney)
    TextView tv_cret_cretmoney;
    @BindView(R.id.tv_cret_status)
    TextView tv_cret_status;
    @BindView(R.id.tv_cert_studname)
    TextView tv_cert_studname;
    @BindView(R.id.tv_cert_studphone)
    TextView tv_cert_studphone;
    @BindView(R.id.tv_cert_idcardnum)
    TextView tv_cert_studidcard;
    @BindView(R.id.tv_cret_certok)
    TextView tv_cret_certok;
    @BindView(R.id.line_cert_registerscho)
    LinearLayout line_cert_registerscho;
    @BindView(R.id.line_cert_registermajor)
    LinearLayout line_cert_registermajor;
    @BindView(R.id.line_cert_registereduc)
    LinearLayout line_cert_registereduc;
    @BindView(R.id.line_cert_money)
    LinearLayout line_cert_money;
    @BindView(R.id.tv_cert_registerscho)
    TextView tv_cert_registerscho;
    @BindView(R.id.tv_cert_registermajor)
    TextView tv_cert_registermajor;
    @BindView(R.id.tv_cert_registereduc)
    TextView tv_cert_registereduc;
    @BindView(R.id.tv_cert_money)
    TextView tv_cert_money;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.tv_cret_orderpay)
    TextView tv_cret_orderpay;
    @BindView(R.id.tv_cret_ordercancel)
    TextView tv_cret_ordercancel;
    @BindView(R.id.line_cret_order)
    LinearLayout line_cret_order;
    @BindView(R.id.line_cret_orderinfo)
    LinearLayout line_cret_orderinfo;
    @BindView(R.id.orderNumber)
    TextView orderNumber;
    @BindView(R.id.tv_createTime)
    TextView tv_createTime;
    @BindView(R.id.tv_paytype)
    TextView tv_paytype;
    @BindView(R.id.tv_paytime)
    TextView tv_paytime;
    @BindView(R.id.line_cert_paytype)
    LinearLayout line_cert_paytype;
    @BindView(R.id.line_cert_paytime)
    LinearLayout line_cert_paytime;
    @BindView(R.id.tv_cert_allmoney)
    TextView tv_cert_allmoney;
    @BindView(R.id.tv_cert_evidencetime)
    TextView tv_cert_evidencetime;
    @BindView(R.id.line_cert_evidencetime)
    LinearLayout line_cert_evidencetime;
    @BindView(R.id.edit_cert_orderchange)
    EditText edit_cert_orderchange;
    @BindView(R.id.line_cert_orderchange)
    LinearLayout line_cert_orderchange;
    @BindView(R.id.iv_cret_img)
    ImageView iv_cret_img;
    @BindView(R.id.iv_cret_imgone)
    ImageView iv_cret_imgone;
    @BindView(R.id.iv_cret_imgtwo)
    ImageView iv_cret_imgtwo;
    @BindView(R.id.iv_cret_imgthree)
    ImageView iv_cret_imgthree;
    @BindView(R.id.recy_certotherimgs)
    RecyclerView recy_certotherimgs;
    @BindView(R.id.line_certotherimgs)
    LinearLayout line_certotherimgs;
    @BindView(R.id.iv_assistapply)
    ImageView iv_assistapply;

    /**
     * Stays 0 until selectDetail() finds a certificateOrder object in the response. changeStatus()
     * sends it as the order id, and the pay action writes it into the bean's order before handing
     * the bean on. If the response carries no order, a cancel request goes out with id 0.
     */
    private Long orderId = 0L;

    /**
     * Begins as the summary from the intent, from which only id and submitterType are read to
     * build the detail request. After a successful response it is replaced wholesale by the server
     * copy, so every later click handler works with the server version.
     */
    private CertListMsgBean certListMsgBean;


    /**
     * Runs on the main thread for each CommonBean posted while this activity is registered. The
     * constant-first equals means a null cbString simply fails the match instead of throwing.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(CommonBean eventBusMessage)
    {
        if ("转结束成功".equals(eventBusMessage.getCbString())){


        }
    }
    @Override
    public void onDestroy() {
        // Pairs with the register call in setContentView(); without it the bus would keep a
        // reference to the destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void setContentView() {
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_certdetail);
    }

    @Override
    public void init() {
        setColor(this, getResources().getColor(R.color.appBarColor));
        setTranslucent(this);
        Intent intent = getIntent();
        // The same "QuitListMessage" key is used when this bean is forwarded to the payment
        // screen. getSerializableExtra returns null when the extra is absent, and then no request
        // is made and the views keep their layout defaults.
        certListMsgBean = (CertListMsgBean) intent.getSerializableExtra("QuitListMessage");

        if (null != certListMsgBean) {
            // Passes true so the shared loading dialog shows while the first detail request is in
            // flight.
            selectDetail(true);
        }

        // The tag read here is the relative path that selectDetail() stored after loading the
        // first ID picture; the bucket host is prefixed at click time. The viewer receives a
        // one-element URL array, index 0 and the view's on-screen rectangle under "bounds". Any
        // exception, for example while building the intent, is only printed.
        iv_cret_imgone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    Intent intent = new Intent(mactivity, PhotoActivity.class);
                    String imgUrl = Constant.ossBucketHost + (String) view.getTag();
                    String[] imgArray = new String[]{imgUrl};
                    ArrayList<Rect> bounds = new ArrayList<>();
                    Rect bound = new Rect();
                    view.getGlobalVisibleRect(bound);
                    bounds.add(bound);
                    intent.putExtra("imgUrls", imgArray);
                    intent.putExtra("index", 0);
                    intent.putExtra("bounds", bounds);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // Same flow as the first picture, but the tag is only set when the semicolon-separated ID
        // picture list has at least two entries.
        iv_cret_imgtwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    Intent intent = new Intent(mactivity, PhotoActivity.class);
                    String imgUrl = Constant.ossBucketHost + (String) view.getTag();
                    String[] imgArray = new String[]{imgUrl};
                    ArrayList<Rect> bounds = new ArrayList<>();
                    Rect bound = new Rect();
                    view.getGlobalVisibleRect(bound);
                    bounds.add(bound);
                    intent.putExtra("imgUrls", imgArray);
                    intent.putExtra("index", 0);
                    intent.putExtra("bounds", bounds);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // Same flow again, using the applicant picture path that selectDetail() stored as this
        // view's tag.
        iv_cret_imgthree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    Intent intent = new Intent(mactivity, PhotoActivity.class);
                    String imgUrl = Constant.ossBucketHost + (String) view.getTag();
                    String[] imgArray = new String[]{imgUrl};
                    ArrayList<Rect> bounds = new ArrayList<>();
                    Rect bound = new Rect();
                    view.getGlobalVisibleRect(bound);
                    bounds.add(bound);
                    intent.putExtra("imgUrls", imgArray);
                    intent.putExtra("index", 0);
                    intent.putExtra("bounds", bounds);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 类型
     * 1家教，2宝育，3学历
     */
    private void typeContent(int certType) {
        // Picks the icon, displayed name and price for the certificate type. Type 1 always shows a
        // fixed price. Type 2 prefers the level name and falls back to the type name when the
        // level name is empty, and it shows the level money. Type 3 shows a fixed name and the
        // order's real amount, and reveals the school, major and level rows. Any other value
        // leaves these views as they were. It reads certListMsgBean, so it is only called after
        // the server response has been parsed.
        switch (certType) {
            //家教
            case 1:

                iv_cret_img.setImageResource(R.mipmap.ic_jiajiao);
                tv_cret_cretmoney.setText("¥900");
                tv_cret_name.setText(certListMsgBean.getCertTypeName());
                break;
            //保育
            case 2:
                iv_cret_img.setImageResource(R.mipmap.ic_baoyu);
                if (TextUtils.isEmpty(certListMsgBean.getCertLevelName())) {
                    tv_cret_name.setText(certListMsgBean.getCertTypeName());
                } else {
                    tv_cret_name.setText(certListMsgBean.getCertLevelName());
                }


                tv_cret_cretmoney.setText("¥" + certListMsgBean.getCertLevelMoney());
                break;
            //学历
            case 3:
                iv_cret_img.setImageResource(R.mipmap.ic_chengjiao);
                tv_cret_name.setText("学历证书");
                // Both the order and its amount are checked, so a missing order or an empty amount
                // leaves the price blank instead of a bare currency sign.
                if (null != certListMsgBean.getCertificateOrder() && !TextUtils.isEmpty(certListMsgBean.getCertificateOrder().getRealAmount())) {
                    tv_cret_cretmoney.setText("¥" + certListMsgBean.getCertificateOrder().getRealAmount());
                } else {
                    tv_cret_cretmoney.setText("");
                }

                line_cert_registerscho.setVisibility(View.VISIBLE);
                line_cert_registermajor.setVisibility(View.VISIBLE);
                line_cert_registereduc.setVisibility(View.VISIBLE);
                tv_cert_registerscho.setText(certListMsgBean.getSchoolName());
                tv_cert_registermajor.setText(certListMsgBean.getMajorName());
                tv_cert_registereduc.setText(certListMsgBean.getApplyLevelStr());
                break;
        }

    }

    /**
     * 详情
     */
    public void selectDetail(boolean showloading) {

        // Both values come from the current certListMsgBean, so this needs the bean to be set. ""
        // + turns them into strings for the query map.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", "" + certListMsgBean.getId());
        map.put("submitterType", "" + certListMsgBean.getSubmitterType());

        // Issues the detail request through the shared HTTP helper; each of the callbacks below
        // dismisses the loading dialog, so it never stays up after a response, failure or error.
        getinstance.getMap(Constant.NURSEAPPSELECTCERTDETAIL, map, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                // Only init() passes true. With false the request runs without a visible dialog,
                // though the callbacks still call dismiss.
                if (showloading) {
                    commonDialog.show();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {

                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String resultString) throws JSONException {
                commonDialog.dismiss();
                LogUtil.e(resultString);

                Gson gson = GsonUtils.getGson();

                try {
                    // The envelope's rescode is compared as a string. Any value other than "200"
                    // is ignored without a message, and a missing rescode throws a JSONException
                    // that the outer catch prints.
                    JSONObject jsonObject = new JSONObject(resultString);
                    String rescode = jsonObject.getString("rescode");
                    if (rescode.equals("200")) {
                        JSONObject data = jsonObject.getJSONObject("data");

                        String str = data.toString();

                        // From here on certListMsgBean is the server copy. The edit, pay and
                        // cancel actions read this object, not the one from the intent.
                        certListMsgBean = gson.fromJson(str, CertListMsgBean.class);
                        //后半部显示

                        iv_assistapply.setVisibility(View.VISIBLE);

                        tv_cert_studname.setText(certListMsgBean.getApplicantName());
                        tv_cert_studphone.setText(certListMsgBean.getApplicantCellphone());
                        // setFlags replaces all paint flags with just the underline flag, which is
                        // why anti-aliasing is switched back on right after. The underlined number
                        // is the tap target for the call action in onViewClicked().
                        tv_cert_studphone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                        tv_cert_studphone.getPaint().setAntiAlias(true);//抗锯齿

                        tv_cert_studidcard.setText(certListMsgBean.getIdCardNum());


                        // Codes per the inline note: 0 pending review, 1 awaiting payment, 2
                        // rejected, 3 awaiting collection, 4 collected, 5 cancelled. The Integer
                        // is unboxed by the switch below, so a null status throws there, and the
                        // outer catch then skips the type content and the order id.
                        Integer status = certListMsgBean.getStatus();//状态 0：待审核 1：待支付，2：未通过，3：待取证，4：已取证，5：已取消


                        // The pictures have their own try so that a failure here, such as a null
                        // idCardPic making split throw, does not stop the rest of the screen from
                        // rendering. The applicant picture load sits in the same try and is
                        // skipped too in that case.
                        try {
                            String idCardPic = certListMsgBean.getIdCardPic();
                            // Example: "front.jpg;back.jpg" gives two entries, which load into the
                            // first and second views; "front.jpg" alone fills only the first view
                            // and leaves the second without a tag.
                            String[] imgstrs = idCardPic.split(";");
                            if (imgstrs.length > 0) {
                                // The same drawable serves as placeholder while loading and as
                                // fallback on error, so a broken path shows the small loading
                                // image rather than an empty view.
                                RequestOptions options = new RequestOptions();
                                options.error(R.mipmap.load_small);//异常时候加载的图片
                                options.placeholder(R.mipmap.load_small);//加载过程中
                                // Glide with the application context ties the request to the app's
                                // lifetime rather than this activity's lifecycle.
                                Glide.with(getApplicationContext()).load(Constant.ossBucketHost + imgstrs[0])
                                        .apply(options)
                                        .into(iv_cret_imgone);
                                // The tag keeps the path without host, which the click listener
                                // set up in init() reads to open the viewer.
                                iv_cret_imgone.setTag(imgstrs[0]);

                                if (imgstrs.length > 1) {
                                    Glide.with(getApplicationContext()).load(Constant.ossBucketHost + imgstrs[1])
                                            .apply(options)
                                            .into(iv_cret_imgtwo);
                                    iv_cret_imgtwo.setTag(imgstrs[1]);
                                }
                            }

                            RequestOptions options = new RequestOptions();
                            options.error(R.mipmap.load_small);//异常时候加载的图片
                            options.placeholder(R.mipmap.load_small);//加载过程中
                            // The same wrapped value is used for both the load and the tag, so the
                            // viewer opens exactly the picture shown.
                            Glide.with(getApplicationContext()).load(Constant.ossBucketHost + StringUtils.getString(certListMsgBean.getApplicantPic()))
                                    .apply(options)
                                    .into(iv_cret_imgthree);
                            iv_cret_imgthree.setTag(StringUtils.getString(certListMsgBean.getApplicantPic()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        String otherPic = certListMsgBean.getOtherPic();
                        // Covers both an empty string and null; "".equals(null) is false, so the
                        // null check after it still applies.
                        if (!"".equals(otherPic) && null != otherPic) {
                            line_certotherimgs.setVisibility(View.VISIBLE);
                            String[] imgstrs = otherPic.split(";");
                            // Every path gets the bucket host prefix; for example "a.jpg;b.jpg"
                            // becomes two full URLs in the same order as the grid items.
                            String imgArray[] = new String[imgstrs.length];

                            for (int i = 0; i < imgstrs.length; i++) {
                                imgArray[i] = Constant.ossBucketHost + imgstrs[i];
                            }


                            //每行3张
                            recy_certotherimgs.setLayoutManager(new GridLayoutManager(mactivity, 3));
                            //禁用嵌套滚动
                            recy_certotherimgs.setNestedScrollingEnabled(false);
                            // The grid uses three columns with nested scrolling turned off, so it
                            // moves with the surrounding page instead of scrolling on its own. The
                            // adapter receives the full URL array built above.
                            ImgAdapter imgAdapter = new ImgAdapter(imgArray);
                            recy_certotherimgs.setAdapter(imgAdapter);
                            imgAdapter.setOnItemClickListener(new ImgAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position, String data) {
                                    try {

                                        Intent intent = new Intent(mactivity, PhotoActivity.class);
                                        // getChildCount counts only the item views currently
                                        // attached, so bounds can hold fewer rectangles than
                                        // imgArray has URLs. The clicked position is passed as
                                        // index into the full array.
                                        int childCount = recy_certotherimgs.getChildCount();
                                        ArrayList<Rect> bounds = new ArrayList<>();
                                        for (int i = 0; i < childCount; i++) {
                                            Rect bound = new Rect();
                                            View childview = recy_certotherimgs.getChildAt(i);
                                            // Only children whose imageView is a RatioImageView
                                            // contribute a rectangle; a missing view fails
                                            // instanceof as well.
                                            if (childview.findViewById(R.id.imageView) instanceof RatioImageView) {
                                                childview.getGlobalVisibleRect(bound);
                                                bounds.add(bound);
                                            }
                                        }
                                        intent.putExtra("imgUrls", imgArray);
                                        intent.putExtra("index", position);
                                        intent.putExtra("bounds", bounds);
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } else {
                            line_certotherimgs.setVisibility(View.GONE);
                        }

                        // assistApply 1 selects one badge image; any other value selects the
                        // other.
                        if (certListMsgBean.getAssistApply() == 1) {
                            iv_assistapply.setImageResource(R.mipmap.ic_assistapplyone);
                        } else {
                            iv_assistapply.setImageResource(R.mipmap.ic_assistapplytwo);
                        }

                        // Each case sets the title, the status label and which amount, order and
                        // payment rows are visible. A status outside 0–5 leaves them at their
                        // layout defaults.
                        switch (status) {
                            case 0:
                                title.setText("报名信息");
                                tv_cret_status.setText("待审核");
                                line_cert_money.setVisibility(View.VISIBLE);
                                line_cert_orderchange.setVisibility(View.GONE);
                                //满足条件时按学生状态选择显示的金额
                                if (certListMsgBean.getSubmitterType() == 1
                                        && certListMsgBean.getAssistApply() == 1
                                        && !TextUtils.isEmpty(certListMsgBean.getCertAmount())) {
                                    // Reached only for submitterType 1, assistApply 1 and a
                                    // non-empty certAmount; then a studstatus of 3, 6 or 7 shows
                                    // certAmount and any other shows certLevelMoney, as does every
                                    // case that fails the outer test. Example: certAmount "500",
                                    // studstatus 6 gives a total of ¥500; the same record with
                                    // studstatus 2 shows the level money. Cases 2 and 5 repeat
                                    // this choice.
                                    if (certListMsgBean.getStudstatus() == 3 || certListMsgBean.getStudstatus() == 6 || certListMsgBean.getStudstatus() == 7) {
                                        tv_cert_money.setText("合计：¥" + certListMsgBean.getCertAmount());
                                    } else {
                                        tv_cert_money.setText("合计：¥" + certListMsgBean.getCertLevelMoney());
                                    }
                                } else {
                                    tv_cert_money.setText("合计：¥" + certListMsgBean.getCertLevelMoney());
                                }
                                //订单布局隐藏
                                line_cret_order.setVisibility(View.GONE);
                                break;
                            case 1:
                                //待支付
                                tv_cret_status.setText("待支付");

                                // With an order present, the order number, creation time, real
                                // amount as total, and the pay and cancel buttons are shown.
                                // Without one, only the order info row is made visible, with its
                                // fields left as they were.
                                CertificateOrderBean certificateOrderBean = certListMsgBean.getCertificateOrder();
                                if (null != certificateOrderBean) {
                                    line_cret_orderinfo.setVisibility(View.VISIBLE);

                                    orderNumber.setText(certificateOrderBean.getOrderNo());
                                    tv_createTime.setText(certificateOrderBean.getCreateTime());
                                    line_cert_money.setVisibility(View.VISIBLE);

                                    title.setText("确认订单");
                                    tv_cert_money.setText("合计：¥" + certificateOrderBean.getRealAmount());

                                    line_cert_orderchange.setVisibility(View.GONE);
                                    line_cret_order.setVisibility(View.VISIBLE);
                                    tv_cret_orderpay.setVisibility(View.VISIBLE);
                                    tv_cret_ordercancel.setVisibility(View.VISIBLE);
                                } else {
                                    line_cret_orderinfo.setVisibility(View.VISIBLE);

                                }
                                break;
                            case 2:
                                //未通过
                                title.setText("报名信息");
                                //订单布局隐藏
                                line_cret_order.setVisibility(View.GONE);
                                line_cret_orderinfo.setVisibility(View.GONE);
                                tv_cret_status.setText("未通过");
                                // The title-bar action is relabelled and made visible; tapping it
                                // opens the edit screen with the record id and assistApply, in
                                // onViewClicked().
                                tvRecommend.setText("编辑");
                                tvRecommend.setVisibility(View.VISIBLE);

                                line_cert_money.setVisibility(View.VISIBLE);
                                line_cert_orderchange.setVisibility(View.GONE);

                                if (certListMsgBean.getSubmitterType() == 1
                                        && certListMsgBean.getAssistApply() == 1
                                        && !TextUtils.isEmpty(certListMsgBean.getCertAmount())) {
                                    if (certListMsgBean.getStudstatus() == 3 || certListMsgBean.getStudstatus() == 6 || certListMsgBean.getStudstatus() == 7) {
                                        tv_cert_money.setText("合计：¥" + certListMsgBean.getCertAmount());
                                    } else {
                                        tv_cert_money.setText("合计：¥" + certListMsgBean.getCertLevelMoney());
                                    }
                                } else {
                                    tv_cert_money.setText("合计：¥" + certListMsgBean.getCertLevelMoney());

                                }
                                break;
                            case 3:
                                title.setText("报名信息");
                                tv_cret_status.setText("待取证");

                                // Shows both amounts when the order exists: the total row uses
                                // shouldAmount and the paid row uses realAmount. For example, 1000
                                // due and 900 paid display as two different figures. The payment
                                // type text set here from paymentTypeStr is overwritten later by
                                // the label derived from the raw JSON.
                                CertificateOrderBean certificateOrderBean3 = certListMsgBean.getCertificateOrder();
                                if (null != certificateOrderBean3) {
                                    line_cret_orderinfo.setVisibility(View.VISIBLE);
                                    orderNumber.setText(certificateOrderBean3.getOrderNo());
                                    tv_createTime.setText(certificateOrderBean3.getCreateTime());
                                    line_cert_money.setVisibility(View.VISIBLE);

                                    line_cert_paytype.setVisibility(View.VISIBLE);
                                    line_cert_paytime.setVisibility(View.VISIBLE);

                                    line_cert_orderchange.setVisibility(View.GONE);
                                    line_cret_order.setVisibility(View.GONE);

                                    tv_paytype.setText(certificateOrderBean3.getPaymentTypeStr());
                                    tv_paytime.setText(certificateOrderBean3.getPayTime());

                                    tv_cert_allmoney.setVisibility(View.VISIBLE);
                                    tv_cert_allmoney.setText("实付款：¥" + certificateOrderBean3.getRealAmount());
                                    tv_cert_money.setText("合计：¥" + certificateOrderBean3.getShouldAmount());
                                }

                                break;
                            case 4:
                                tv_cret_status.setText("已取证");
                                title.setText("报名信息");
                                //订单布局隐藏
                                CertificateOrderBean certificateOrderBean4 = certListMsgBean.getCertificateOrder();
                                if (null != certificateOrderBean4) {
                                    line_cret_order.setVisibility(View.GONE);
                                    line_cret_orderinfo.setVisibility(View.VISIBLE);
                                    orderNumber.setText(certificateOrderBean4.getOrderNo());
                                    tv_createTime.setText(certificateOrderBean4.getCreateTime());
                                    line_cert_money.setVisibility(View.VISIBLE);

                                    line_cert_paytype.setVisibility(View.VISIBLE);
                                    line_cert_paytime.setVisibility(View.VISIBLE);

                                    line_cert_orderchange.setVisibility(View.GONE);

                                    tv_paytype.setText(certificateOrderBean4.getPaymentTypeStr());
                                    tv_paytime.setText(certificateOrderBean4.getPayTime());

                                    tv_cert_allmoney.setVisibility(View.VISIBLE);
                                    tv_cert_allmoney.setText("实付款：¥" + certificateOrderBean4.getRealAmount());
                                    tv_cert_money.setText("合计：¥" + certificateOrderBean4.getShouldAmount());

                                    line_cert_evidencetime.setVisibility(View.VISIBLE);
                                    tv_cert_evidencetime.setText(certificateOrderBean4.getUpdateTime());
                                }

                                break;
                            case 5:
                                title.setText("报名信息");
                                tv_cret_status.setText("已取消");

                                //订单布局隐藏
                                line_cret_orderinfo.setVisibility(View.GONE);
                                // Cancelled records show the total through the same submitter and
                                // assist rule as statuses 0 and 2, and hide the order info.
                                line_cert_money.setVisibility(View.VISIBLE);
                                line_cert_orderchange.setVisibility(View.GONE);

                                if (certListMsgBean.getSubmitterType() == 1
                                        && certListMsgBean.getAssistApply() == 1
                                        && !TextUtils.isEmpty(certListMsgBean.getCertAmount())) {
                                    if (certListMsgBean.getStudstatus() == 3 || certListMsgBean.getStudstatus() == 6 || certListMsgBean.getStudstatus() == 7) {
                                        tv_cert_money.setText("合计：¥" + certListMsgBean.getCertAmount());
                                    } else {
                                        tv_cert_money.setText("合计：¥" + certListMsgBean.getCertLevelMoney());
                                    }
                                } else {
                                    tv_cert_money.setText("合计：¥" + certListMsgBean.getCertLevelMoney());
                                }

                                break;
                        }


                        // Runs after the status switch, so the type-specific name, icon and price
                        // are filled whatever the status. The int conversion also throws on a null
                        // type, and the outer catch then skips the order-id step below.
                        int certType = certListMsgBean.getCertType();
                        typeContent(certType);

                        //保存订单id
                        JSONObject certificateOrderObject = data.optJSONObject("certificateOrder");
                        // The order is read from the raw JSON rather than the bean; optJSONObject
                        // returns null when the key is missing or is not an object, and then
                        // orderId keeps its previous value.
                        if (null != certificateOrderObject) {
                            // optLong gives 0 when "id" is missing, so orderId becomes 0 in that
                            // case.
                            orderId = certificateOrderObject.optLong("id");

                            // Only for awaiting-collection and collected records: paymentType
                            // codes 1 to 4 map to fixed labels, and any other value, including a
                            // missing one (optInt gives 0), yields an empty label. A missing
                            // payTime shows as an empty string via optString.
                            if (certListMsgBean.getStatus() == 3 || certListMsgBean.getStatus() == 4) {
                                int paymentType = certificateOrderObject.optInt("paymentType");
                                String paymentTypeName = "";
                                if (paymentType == 1) {
                                    paymentTypeName = "支付宝";
                                } else if (paymentType == 2) {
                                    paymentTypeName = "微信";
                                } else if (paymentType == 3) {
                                    paymentTypeName = "银联";
                                } else if (paymentType == 4) {
                                    paymentTypeName = "线下";
                                }
                                tv_paytype.setText(paymentTypeName);
                                tv_paytime.setText(certificateOrderObject.optString("payTime"));
                            }


                        }


                    }

                } catch (Exception e) {
                    // Anything thrown while rendering is printed and the remaining steps are
                    // skipped; the dialog was already dismissed at the top, so the screen is not
                    // left blocked.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Dismisses the dialog on a non-success HTTP response as well.
                commonDialog.dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * ButterKnife routes all listed ids here. One Intent is created up front and filled only by
     * the branches that start another screen.
     */
    @OnClick({R.id.tv_recommend, R.id.tv_cert_studphone, R.id.tv_copy,
            R.id.tv_cret_orderpay, R.id.back, R.id.tv_cret_ordercancel, R.id.tv_cret_orderok})
    public void onViewClicked(View view) {
        Intent intent = new Intent();

        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_recommend:
                // Requires a loaded bean; the edit screen receives the record id and the
                // assistApply flag.
                if (null != certListMsgBean) {
                    intent.putExtra("assistApply", certListMsgBean.getAssistApply());
                    intent.putExtra("id", certListMsgBean.getId());
                    intent.setClass(mactivity, CretSaveUpDataActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.tv_cert_studphone:

                new CommomDialog(mactivity, R.style.dialog, "您确定拨打电话么？",
                        new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm, String content) {
                                if (confirm) {
                                    dialog.dismiss();
                                    try {
                                        // Dials whatever text the phone field currently shows,
                                        // which is the applicant's cellphone once the details have
                                        // loaded.
                                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
                                                + tv_cert_studphone.getText().toString()));
                                        // Without CALL_PHONE the user sees an explanation toast
                                        // and a permission request with code 0, and this tap
                                        // returns without dialing; after the permission is
                                        // granted, a later tap reaches startActivity.
                                        if (ActivityCompat.checkSelfPermission(mactivity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                            showToast("电话权限使用说明:拨打客服电话号码");
                                            ActivityCompat.requestPermissions(mactivity, new String[]{Manifest.permission.CALL_PHONE}, 0);
                                            return;
                                        }
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();

                                    }
                                }
                            }

                            @Override
                            public void onContentClick() {

                            }
                        }).setTitle("提示").setNegativeButtonInV(true).show();

                break;
            case R.id.tv_cret_orderpay:
                //支付


                if (null != certListMsgBean) {
                    // The order must exist in the bean. Its id is overwritten with orderId from
                    // the raw JSON, for example 42, before the whole bean is passed to the payment
                    // screen under "QuitListMessage".
                    if (null != certListMsgBean.getCertificateOrder()) {
                        certListMsgBean.getCertificateOrder().setId(orderId);

                        intent.putExtra("QuitListMessage", certListMsgBean);
                        intent.setClass(mactivity, PayOrderCertActivity.class);
                        startActivity(intent);
                    }
                }

                break;
            case R.id.tv_cret_ordercancel:
                //取消
                CretOrderDialog cretDialog = new CretOrderDialog(mactivity, "提示", "是否确认取消订单？", "取消", "确认取消");
                // Only the confirm button acts: it calls changeStatus(3), the cancel code in
                // changeStatus's description.
                cretDialog.setClicklistener(new CretOrderDialog.OnListener() {
                    @Override
                    public void doConfirm() {
                        changeStatus(3);

                    }

                    @Override
                    public void doCancel() {

                    }
                });
                cretDialog.show();
                break;
            case R.id.tv_cret_orderok:

                // The trimmed input is checked in order: empty text shows one toast and a value at
                // or below zero shows another. Text that is not a number, such as "abc", throws
                // NumberFormatException, which is printed without a toast.
                String orderchange = edit_cert_orderchange.getText().toString().trim();

                if (!TextUtils.isEmpty(orderchange)) {
                    try {
                        Double d = new Double(orderchange);
                        if (d <= 0) {
                            showToast("输入支付金额必须大于零");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showToast("请输入支付金额");
                }

                break;
            case R.id.tv_copy:
                // Copies the order number currently displayed, so before the details load it
                // copies the layout's default text.
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                ClipData clipData = ClipData.newPlainText("Label", orderNumber.getText().toString());
                clipboardManager.setPrimaryClip(clipData);
                ShowToastUtils.showToastMsg(mactivity, "复制成功");
                break;
        }


    }

    /**
     * 修改证书状态
     * 1：同意，其他：拒绝（2 时附带备注）
     */
    public void setCertInfo(final int status, String remarks) {


        // The status and remarks are written into the shared bean before the request, so the
        // in-memory bean keeps them even if the request fails. Remarks are only set for status 2;
        // the whole bean is then posted as JSON.
        certListMsgBean.setStatus(status);
        if (status == 2) {
            certListMsgBean.setRemarks(remarks);
        }
        String url = Constant.NURSEAPPSAVEORUPDATE;

        getinstance.postJson(url, certListMsgBean, new BaseCallback<String>() {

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
            public void onSuccess(Response response, String resultString) throws JSONException {
                commonDialog.dismiss();

                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    String rescode = jsonObject.getString("rescode");
                    // On "200" it shows a toast, publishes a CommonBean whose text depends on
                    // whether status was 1, and closes the screen.
                    if (rescode.equals("200")) {

                        ShowToastUtils.showToastMsg(mactivity, "订单创建完成");

                        CommonBean commonBean = new CommonBean();
                        if (status == 1) {
                            commonBean.setCbString("证书同意");
                        } else {
                            commonBean.setCbString("证书拒绝");
                        }
                        EventBus.getDefault().post(commonBean);
                        finish();

                    } else {
                        // Other rescodes show the server's resMessage; a missing resMessage
                        // throws, and the catch below only prints it.
                        ShowToastUtils.showToastMsg(mactivity, jsonObject.getString("resMessage"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onError(Response response, int code, Exception e) {
                commonDialog.dismiss();
            }
        });


    }

    /**
     * 修改订单状态
     * 2:已付款
     * 3:取消
     */
    public void changeStatus(final int status) {

        // The update uses fixed paymentType 0 and sourceType 1, takes the user id and type from
        // the submitter, and uses orderId as saved by selectDetail().
        CertOrderBean certOrderBean = new CertOrderBean();
        certOrderBean.setPaymentType(0);
        certOrderBean.setSourceType(1);
        certOrderBean.setUserId(certListMsgBean.getSubmitterId());
        certOrderBean.setUserType(certListMsgBean.getSubmitterType());
        certOrderBean.setId(orderId);

        if (null != certListMsgBean) {
            certOrderBean.setCertificateId(certListMsgBean.getId());
        }

        // The status is the caller's code; onViewClicked() passes 3 to cancel, while 2 is handled
        // below as paid.
        certOrderBean.setOrderStatus(status);
        String url = Constant.CERTIFICATEORDERCHANGECERTSTATUS;

        getinstance.postJson(url, certOrderBean, new BaseCallback<String>() {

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
            public void onSuccess(Response response, String resultString) throws JSONException {
                commonDialog.dismiss();

                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    String rescode = jsonObject.getString("rescode");
                    // On "200" a CommonBean is published and the screen closes. Status 3 shows the
                    // cancelled toast and text, status 2 shows the paid toast and text, and any
                    // other status posts a CommonBean with no text set.
                    if (rescode.equals("200")) {

                        CommonBean commonBean = new CommonBean();
                        if (status == 3) {
                            ShowToastUtils.showToastMsg(mactivity, "订单已取消");
                            commonBean.setCbString("证书已取消");
                        } else if (status == 2) {
                            ShowToastUtils.showToastMsg(mactivity, "订单操作完成");
                            commonBean.setCbString("证书已付款");
                        }

                        EventBus.getDefault().post(commonBean);
                        finish();

                    } else {
                        // Other rescodes show the server's resMessage and keep the screen open so
                        // the user can retry.
                        ShowToastUtils.showToastMsg(mactivity, jsonObject.getString("resMessage"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Dismisses the dialog on an HTTP error response without any message to the user.
                commonDialog.dismiss();
            }
        });


    }
}
