/*
 * Lets a student view, edit and save payout details for three receiving methods: bank card fields
 * (tab 1), a wechat receiving-code image (tab 2) and an alipay receiving-code image (tab 3). The
 * student also picks which method is the default. init wires up the text fields, requests the
 * saved record through getData and loads province and city lists from an asset file. getData then
 * fills the views and stores studentPaymentBean when a record exists. Uploaded image paths are
 * kept as tags on tv_wechat_reset and tv_alipay_reset, and saveData reads those tags, the text
 * fields, province, city and defaultPayment to post the whole record in one request.
 */
package com.quavovel.com.studentapp.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.bigkoo.pickerview.OptionsPickerView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.bean.JsonBean;
import com.quavovel.com.studentapp.bean.JsonFileReader;
import com.quavovel.com.studentapp.bean.StudentPaymentBean;
import com.quavovel.com.studentapp.dialog.PublicDialog;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.GetFilePathFromUri;
import com.quavovel.com.studentapp.utils.GsonUtils;
import com.quavovel.com.studentapp.utils.ImageLoaderUtil;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.StringUtils;
import com.quavovel.com.studentapp.utils.ToolsUtils;
import com.quavovel.com.studentapp.utils.ViewUtils;
import com.quavovel.com.studentapp.utils.permissiongen.PermissionFail;
import com.quavovel.com.studentapp.utils.permissiongen.PermissionGen;
import com.quavovel.com.studentapp.utils.permissiongen.PermissionSuccess;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 学生-收款方式
 */

public class StudPaymentActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;

    /**
     * Each tab is a label, an underline and a content panel; setView and bankWechatAlipay switch
     * these three together.
     */
    @BindView(R.id.tv_tab_one)
    TextView tv_tab_one;
    @BindView(R.id.tv_tab_line_one)
    TextView tv_tab_line_one;
    @BindView(R.id.line_studpayment_one)
    LinearLayout line_studpayment_one;

    @BindView(R.id.tv_tab_two)
    TextView tv_tab_two;
    @BindView(R.id.tv_tab_line_two)
    TextView tv_tab_line_two;
    @BindView(R.id.line_studpayment_two)
    LinearLayout line_studpayment_two;

    @BindView(R.id.tv_tab_three)
    TextView tv_tab_three;
    @BindView(R.id.tv_tab_line_three)
    TextView tv_tab_line_three;
    @BindView(R.id.line_studpayment_three)
    LinearLayout line_studpayment_three;
    @BindView(R.id.edit_bankcardnumber)
    EditText edit_bankcardnumber;
    @BindView(R.id.edit_accountname)
    EditText edit_accountname;
    @BindView(R.id.edit_bankname)
    EditText edit_bankname;
    @BindView(R.id.edit_branchname)
    EditText edit_branchname;
    @BindView(R.id.iv_studpayment_onetype)
    ImageView iv_studpayment_onetype;
    @BindView(R.id.iv_studpayment_twotype)
    ImageView iv_studpayment_twotype;
    @BindView(R.id.iv_studpayment_threetype)
    ImageView iv_studpayment_threetype;
    /**
     * These rows hold the default-method icons. getData shows them only when a saved record came
     * back, so a first-time user never sets defaultPayment through them.
     */
    @BindView(R.id.line_studpayment_onetype)
    LinearLayout line_studpayment_onetype;
    @BindView(R.id.line_studpayment_twotype)
    LinearLayout line_studpayment_twotype;
    @BindView(R.id.line_studpayment_threetype)
    LinearLayout line_studpayment_threetype;
    @BindView(R.id.tv_provincecity)
    TextView tv_provincecity;
    /**
     * Set by paymentType from the default-method rows, or copied from selectedPaymentTab when a
     * new record is saved; saveData sends this value as the default.
     */
    private int defaultPayment = 1;//1银行卡2微信3支付宝(用户选择类型)
    /**
     * Holds the server's stored default from getData; it is only used to preselect the tab and the
     * row.
     */
    private int defaultPaymentold = 0;//1银行卡2微信3支付宝(用户上一次选择类型)
    /**
     * Rebuilt on each showOptions call.
     */
    private OptionsPickerView pvOptions;
    /**
     * Names chosen in the picker or loaded from the saved record; the bank-card save check
     * requires province + city to be non-empty.
     */
    private String province = "";
    private String city = "";
    /**
     * Clear buttons for the four bank fields; setEditView shows each one only while its field has
     * text.
     */
    @BindView(R.id.iv_delect_num)
    ImageView iv_delect_num;
    @BindView(R.id.iv_delect_account)
    ImageView iv_delect_account;
    @BindView(R.id.iv_delect_bank)
    ImageView iv_delect_bank;
    @BindView(R.id.iv_delect_branch)
    ImageView iv_delect_branch;
    @BindView(R.id.iv_alipay_img)
    ImageView iv_alipay_img;
    @BindView(R.id.iv_wechat_img)
    ImageView iv_wechat_img;
    @BindView(R.id.tv_alipay_img)
    TextView tv_alipay_img;
    /**
     * tv_alipay_img is the first-upload button and tv_alipay_reset the re-upload button; the reset
     * view's tag also carries the uploaded path and stays null until an image is loaded or
     * uploaded.
     */
    @BindView(R.id.tv_alipay_reset)
    TextView tv_alipay_reset;
    @BindView(R.id.tv_wechat_img)
    TextView tv_wechat_img;
    @BindView(R.id.tv_wechat_reset)
    TextView tv_wechat_reset;
    @BindView(R.id.cons_wechat_img)
    ConstraintLayout cons_wechat_img;
    @BindView(R.id.cons_alipay_img)
    ConstraintLayout cons_alipay_img;
    /**
     * Saved record from getData. While it is null, saving creates a record; otherwise saveData
     * reuses its id.
     */
    private StudentPaymentBean studentPaymentBean = null;
    /**
     * The tab now shown, set by bankWechatAlipay; the save button validates this tab's inputs
     * first.
     */
    private int selectedPaymentTab = 1;//1银行卡2微信3支付宝

    /**
     * One click handler for every bound view; the view id picks the action.
     */
    @OnClick({R.id.back, R.id.tv_recommend,
            R.id.iv_delect_account, R.id.iv_delect_num, R.id.iv_delect_bank,
            R.id.iv_delect_branch,
            R.id.line_studpayment_onetype, R.id.line_studpayment_twotype, R.id.line_studpayment_threetype,
            R.id.line_tab_one, R.id.line_tab_two, R.id.line_tab_three,
            R.id.tv_provincecity,
            R.id.tv_alipay_reset, R.id.tv_wechat_reset, R.id.tv_alipay_img, R.id.tv_wechat_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_tab_one:
                bankWechatAlipay(1);
                break;
            case R.id.line_tab_two:
                bankWechatAlipay(2);
                break;
            case R.id.line_tab_three:
                bankWechatAlipay(3);
                break;
            case R.id.line_studpayment_onetype:
                paymentType(1);
                break;
            case R.id.line_studpayment_twotype:
                paymentType(2);
                break;
            case R.id.line_studpayment_threetype:
                paymentType(3);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.iv_delect_account:
                edit_accountname.setText("");
                break;
            case R.id.iv_delect_num:
                edit_bankcardnumber.setText("");
                break;
            case R.id.iv_delect_bank:
                edit_bankname.setText("");
                break;
            case R.id.iv_delect_branch:
                edit_branchname.setText("");
                break;
            // Validation runs in two passes. The first checks the inputs of the visible tab. For a
            // new record the visible tab then becomes the default; when editing, the inputs of the
            // chosen default (defaultPayment) are checked as well. Example: editing with tab 2
            // open, a wechat tag set and row 1 chosen passes the first pass but stops at the
            // card-number toast if that field is empty.
            case R.id.tv_recommend://保存
                ViewUtils.hideSoftInputMethod(mactivity);
                String bankcardnumber = edit_bankcardnumber.getText().toString().trim();
                String accountname = edit_accountname.getText().toString().trim();
                String bankname = edit_bankname.getText().toString().trim();
                String branchname = edit_branchname.getText().toString().trim();
                if (selectedPaymentTab == 1) {//银行卡
                    if (TextUtils.isEmpty(bankcardnumber)) {
                        showToast("请填写银行卡号");
                        return;
                    }
                    if (TextUtils.isEmpty(accountname)) {
                        showToast("请填写开户姓名");
                        return;
                    }
                    if (TextUtils.isEmpty(bankname)) {
                        showToast("请填写开户银行");
                        return;
                    }
                    if (TextUtils.isEmpty(branchname)) {
                        showToast("请填写开户支行");
                        return;
                    }
                    // Both are empty strings until the picker or the saved record sets them, so a
                    // province never picked fails here.
                    if (TextUtils.isEmpty(province + city)) {
                        showToast("请填写开户省市");
                        return;
                    }
                } else if (selectedPaymentTab == 2) {//微信
                    // A null tag means no image was uploaded this session or loaded from the saved
                    // record.
                    if (tv_wechat_reset.getTag() == null) {
                        showToast("请上传微信收款码");
                        return;
                    }
                } else if (selectedPaymentTab == 3) {//支付宝
                    if (tv_alipay_reset.getTag() == null) {
                        showToast("请上传支付宝收款码");
                        return;
                    }
                }

                // New record: the default-method rows are hidden in this case, so the visible tab
                // becomes the default.
                if (studentPaymentBean == null) {//新增
                    defaultPayment = selectedPaymentTab;
                    saveData();
                } else {//编辑
                    // Editing: the default row may differ from the visible tab, so the chosen
                    // default's own inputs are checked too.
                    if (defaultPayment == 1) {//银行卡
                        if (TextUtils.isEmpty(bankcardnumber)) {
                            showToast("请填写银行卡号");
                            return;
                        }
                        if (TextUtils.isEmpty(accountname)) {
                            showToast("请填写开户姓名");
                            return;
                        }
                        if (TextUtils.isEmpty(bankname)) {
                            showToast("请填写开户银行");
                            return;
                        }
                        if (TextUtils.isEmpty(branchname)) {
                            showToast("请填写开户支行");
                            return;
                        }
                        if (TextUtils.isEmpty(province + city)) {
                            showToast("请填写开户省市");
                            return;
                        }

                    } else if (defaultPayment == 2) {//微信
                        if (tv_wechat_reset.getTag() == null) {
                            showToast("请上传微信收款码");
                            return;
                        }
                    } else if (defaultPayment == 3) {//支付宝
                        if (tv_alipay_reset.getTag() == null) {
                            showToast("请上传支付宝收款码");
                            return;
                        }
                    }
                    saveData();
                }

                break;
            case R.id.tv_provincecity:
                ViewUtils.hideSoftInputMethod(mactivity);
                showOptions();
                break;
            // Both buttons of one kind share an upload target; 1 routes the upload to the alipay
            // views and 0 to the wechat views, matching the switch in addImg.
            case R.id.tv_alipay_reset://支付宝重新上传
            case R.id.tv_alipay_img://上传支付宝
                showFileChooser(1);
                break;
            case R.id.tv_wechat_reset://微信重新上传
            case R.id.tv_wechat_img://上传微信
                showFileChooser(0);
                break;

        }
    }

    //收款方式 1银行卡2微信3支付宝
    private void bankWechatAlipay(int type) {
        // Shows exactly one tab: the chosen label is highlighted, its underline and panel are
        // shown and the other two are hidden. Tabs 2 and 3 also hide the keyboard. A type outside
        // 1 to 3, such as a stored default of 0, changes no views.
        if (type == 1) {//收款方式 1银行卡2微信3支付宝
            setView(tv_tab_one, tv_tab_line_one, true);
            setView(tv_tab_two, tv_tab_line_two, false);
            setView(tv_tab_three, tv_tab_line_three, false);
            line_studpayment_one.setVisibility(View.VISIBLE);
            line_studpayment_two.setVisibility(View.GONE);
            line_studpayment_three.setVisibility(View.GONE);
        } else if (type == 2) {
            ViewUtils.hideSoftInputMethod(mactivity);
            setView(tv_tab_one, tv_tab_line_one, false);
            setView(tv_tab_two, tv_tab_line_two, true);
            setView(tv_tab_three, tv_tab_line_three, false);
            line_studpayment_one.setVisibility(View.GONE);
            line_studpayment_two.setVisibility(View.VISIBLE);
            line_studpayment_three.setVisibility(View.GONE);

        } else if (type == 3) {
            ViewUtils.hideSoftInputMethod(mactivity);
            setView(tv_tab_one, tv_tab_line_one, false);
            setView(tv_tab_two, tv_tab_line_two, false);
            setView(tv_tab_three, tv_tab_line_three, true);
            line_studpayment_one.setVisibility(View.GONE);
            line_studpayment_two.setVisibility(View.GONE);
            line_studpayment_three.setVisibility(View.VISIBLE);
        }
        // Stored last for every type, so the save check follows whichever tab was requested.
        selectedPaymentTab = type;
    }

    //1银行卡2微信3支付宝(用户选择类型)
    private void paymentType(int type) {
        // Marks one default-method row by giving its icon servchartypeb and the other two
        // servchartypea. An unknown type changes no icons but is still stored.
        if (type == 1) {//1银行卡2微信3支付宝(用户选择类型)
            iv_studpayment_onetype.setImageResource(R.mipmap.ic_quavovel_servchartypeb);
            iv_studpayment_twotype.setImageResource(R.mipmap.ic_quavovel_servchartypea);
            iv_studpayment_threetype.setImageResource(R.mipmap.ic_quavovel_servchartypea);
        } else if (type == 2) {
            iv_studpayment_onetype.setImageResource(R.mipmap.ic_quavovel_servchartypea);
            iv_studpayment_twotype.setImageResource(R.mipmap.ic_quavovel_servchartypeb);
            iv_studpayment_threetype.setImageResource(R.mipmap.ic_quavovel_servchartypea);
        } else if (type == 3) {
            iv_studpayment_onetype.setImageResource(R.mipmap.ic_quavovel_servchartypea);
            iv_studpayment_twotype.setImageResource(R.mipmap.ic_quavovel_servchartypea);
            iv_studpayment_threetype.setImageResource(R.mipmap.ic_quavovel_servchartypeb);
        }
        defaultPayment = type;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_studpayment);
    }

    @Override
    public void init() {
        setColor(this, getResources().getColor(R.color.appBarColor));
        setTranslucent(this);
        title.setText("收款方式");
        // The title-bar action doubles as the save button, handled by the tv_recommend case.
        tvRecommend.setVisibility(View.VISIBLE);
        tvRecommend.setText("保存");

        // Watchers are attached before getData fills the fields, so prefilled text also shows its
        // clear button.
        setEditView(edit_bankcardnumber, iv_delect_num);
        setEditView(edit_accountname, iv_delect_account);
        setEditView(edit_bankname, iv_delect_bank);
        setEditView(edit_branchname, iv_delect_branch);
        // The request is asynchronous; the province data is parsed right after it is sent and is
        // only needed once the picker opens.
        getData();
        //加载省市
        parseData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 获取历史数据
     */
    private void getData() {
        // Requests the saved record for the user id kept in preferences (empty string when absent)
        // and applies it to the views.
        String userId = (String) SharedPreferencesUtils.getParam(this, "userId", "");
        HashMap<String, String> map = new HashMap<>();
        map.put("studentUserId", userId);
        getinstance.getMap(Constant.STUDENTPAYMENTSELECTPAYMENTUSERID, map, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                // A loading dialog covers the request, and each callback dismisses it.
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String json) {
                commonDialog.dismiss();
                try {
                    LogUtil.e("111:" + json);
                    JSONObject jsonObject = new JSONObject(json);
                    String rescode = jsonObject.getString("rescode");
                    // rescode is read as a string; a missing key throws and ends in the catch
                    // below.
                    if (rescode.equals("200")) {
                        // optJSONObject yields null when data is absent or not an object. That is
                        // the first-time case handled at the end.
                        JSONObject data = jsonObject.optJSONObject("data");
                        Gson gson = GsonUtils.getGson();
                        if (data != null) {
                            studentPaymentBean = gson.fromJson(data.toString(), StudentPaymentBean.class);
                            if (studentPaymentBean != null) {
                                // With a saved record the default rows are shown, so the default
                                // can be changed apart from the visible tab.
                                line_studpayment_onetype.setVisibility(View.VISIBLE);
                                line_studpayment_twotype.setVisibility(View.VISIBLE);
                                line_studpayment_threetype.setVisibility(View.VISIBLE);
                                defaultPaymentold = studentPaymentBean.getDefaultPayment();
                                // The visible tab and the default row both start at the stored
                                // default; a stored 3, for example, opens tab 3 with row 3 marked.
                                bankWechatAlipay(defaultPaymentold);
                                paymentType(defaultPaymentold);
                                // setText fires the watchers from setEditView, so non-empty values
                                // show their clear buttons.
                                edit_bankcardnumber.setText(studentPaymentBean.getBankCardNumber());
                                edit_accountname.setText(studentPaymentBean.getAccountName());
                                edit_bankname.setText(studentPaymentBean.getBankName());
                                edit_branchname.setText(studentPaymentBean.getBranchName());
                                // The label reads "province,city" only when a province is stored.
                                if (!TextUtils.isEmpty(studentPaymentBean.getProvince())) {
                                    tv_provincecity.setText(studentPaymentBean.getProvince() + "," + studentPaymentBean.getCity());
                                } else {
                                    tv_provincecity.setText("");
                                }
                                // The picker preselection and the save check read these fields,
                                // not the label.
                                province = studentPaymentBean.getProvince();
                                city = studentPaymentBean.getCity();
                                if (!TextUtils.isEmpty(studentPaymentBean.getWechatImage())) {
                                    cons_wechat_img.setVisibility(View.VISIBLE);
                                    // The tag keeps the stored path, which saveData sends back
                                    // unchanged; only the display URL is prefixed with
                                    // Constant.imagesHost.
                                    tv_wechat_reset.setTag(StringUtils.getString(studentPaymentBean.getWechatImage()));
                                    tv_wechat_reset.setVisibility(View.VISIBLE);
                                    tv_wechat_img.setVisibility(View.GONE);
                                    ImageLoaderUtil.displayImage(mactivity, iv_wechat_img,
                                            Constant.imagesHost + studentPaymentBean.getWechatImage(), ImageLoaderUtil.getPhotoImageOption());
                                } else {
                                    cons_wechat_img.setVisibility(View.GONE);
                                    tv_wechat_reset.setVisibility(View.GONE);
                                    tv_wechat_img.setVisibility(View.VISIBLE);
                                }
                                if (!TextUtils.isEmpty(studentPaymentBean.getAlipayImage())) {
                                    cons_alipay_img.setVisibility(View.VISIBLE);
                                    tv_alipay_reset.setVisibility(View.VISIBLE);
                                    tv_alipay_reset.setTag(StringUtils.getString(studentPaymentBean.getAlipayImage()));
                                    tv_alipay_img.setVisibility(View.GONE);
                                    ImageLoaderUtil.displayImage(mactivity, iv_alipay_img,
                                            Constant.imagesHost + studentPaymentBean.getAlipayImage(), ImageLoaderUtil.getPhotoImageOption());
                                } else {
                                    cons_alipay_img.setVisibility(View.GONE);
                                    tv_alipay_reset.setVisibility(View.GONE);
                                    tv_alipay_img.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // Gson returned null for the data object: both image areas return
                                // to the first-upload state and the default rows are hidden.
                                cons_alipay_img.setVisibility(View.GONE);
                                tv_wechat_reset.setVisibility(View.GONE);
                                tv_wechat_img.setVisibility(View.VISIBLE);

                                cons_wechat_img.setVisibility(View.GONE);
                                tv_alipay_reset.setVisibility(View.GONE);
                                tv_alipay_img.setVisibility(View.VISIBLE);

                                line_studpayment_onetype.setVisibility(View.GONE);
                                line_studpayment_twotype.setVisibility(View.GONE);
                                line_studpayment_threetype.setVisibility(View.GONE);
                            }
                        } else {
                            //初始默认
                            line_studpayment_onetype.setVisibility(View.GONE);
                            line_studpayment_twotype.setVisibility(View.GONE);
                            line_studpayment_threetype.setVisibility(View.GONE);
                        }
                    } else {
                        showToast(jsonObject.getString("resMessage"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onError(Response response, int i, Exception e) {
                commonDialog.dismiss();
            }

        });

    }

    /**
     * 切换界面
     */
    private void setView(TextView text, TextView line, boolean isSelect) {
        // Gives a tab label colorTheme and shows its underline, or greys the label with
        // app_textColor_33. INVISIBLE rather than GONE keeps the underline's space in the layout.
        if (isSelect) {
            text.setTextColor(mactivity.getResources().getColor(R.color.colorTheme));
            line.setVisibility(View.VISIBLE);
        } else {
            line.setVisibility(View.INVISIBLE);
            text.setTextColor(mactivity.getResources().getColor(R.color.app_textColor_33));
        }
    }

    /**
     * 文本改变监听事件
     */
    private void setEditView(EditText editText, final ImageView imageView) {
        // Sets a field's clear button from the text length after each change. The clear handlers
        // set empty text, and this watcher then hides the button again.
        editText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                if (s.length() > 0) {
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                }
            }

            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 弹出省市
     */
    private void showOptions() {
        //条件选择器
        pvOptions = new OptionsPickerView(this);
        // A new picker is built on each open, fed the provinces and the per-province city lists;
        // no third level is given.
        pvOptions.setPicker(options1Items, options2Items, null, true);
        pvOptions.setTitle("选择城市");
        pvOptions.setCyclic(false);
        // Preselection falls back to the first province and its first city.
        int option1 = 0;
        int option2 = 0;

        try {
            // Provinces are matched by getName against the current province. The city scan does
            // not stop at a match, so the last equal name wins. Example: a province at index 4
            // whose city sits at index 2 of options2Items.get(4) gives setSelectOptions(4, 2).
            boolean provinceFound = false;
            for (int i = 0; i < options1Items.size(); i++) {
                if (options1Items.get(i).getName().equals(province)) {
                    option1 = i;
                    provinceFound = true;
                    break;
                }
            }
            //省份未匹配时城市保持默认
            if (provinceFound) {
                ArrayList<String> cityList = options2Items.get(option1);
                for (int i = 0; i < cityList.size(); i++) {

                    if (cityList.get(i).equals(city)) {
                        option2 = i;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        pvOptions.setSelectOptions(option1, option2);
        pvOptions.setTextSize(18);
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {

                //返回的分别是三个级别的选中位置
                try {
                    // options1 indexes options1Items and, because parseData builds both lists in
                    // the same loop, options2Items as well; the city is that province's option2-th
                    // name.
                    province = options1Items.get(options1).getPickerViewText();
                    city = options2Items.get(options1).get(option2);
                    tv_provincecity.setText(options1Items.get(options1).getPickerViewText() + "," + options2Items.get(options1).get(option2));
                } catch (Exception e) {
                    e.printStackTrace();
                    // If the city lookup throws, the label shows the province alone and city keeps
                    // its earlier value.
                    province = options1Items.get(options1).getPickerViewText();
                    tv_provincecity.setText(options1Items.get(options1).getPickerViewText());
                }
            }
        });
        pvOptions.show();
    }

    /**
     * Reads the province and city asset JSON into options1Items and builds options2Items, a
     * parallel list whose index i holds the city names of province i. If parsing fails partway,
     * the provinces read before the failure are still used. An unreadable file leaves both lists
     * empty, so the picker opens with nothing.
     */
    public void parseData() {
        String json = JsonFileReader.getJson(this, "province_citydata.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> list = new ArrayList<>();

        try {
            JSONArray jsonArray = new JSONArray(json);
            Gson gson = GsonUtils.getGson();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                JsonBean jsonBean = gson.fromJson(jsonObject.toString(), JsonBean.class);
                list.add(jsonBean);
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
        //添加省份数据
        options1Items = list;

        for (int i = 0; i < list.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）

            for (int c = 0; c < list.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = list.get(i).getCityList().get(c).getName();
                cityList.add(cityName);//添加城市
            }
            // options2Items is appended to rather than reset, so its index pairing with
            // options1Items holds only while parseData runs once, as init does.
            options2Items.add(cityList);
        }
    }

    /**
     * Request code that onActivityResult checks for the picker's result.
     */
    private final int REQUEST_CODE_FILE_CHOOSER = 123;

    /**
     * Records the upload target in type1, then opens the picker if camera and both storage
     * permissions are granted. Otherwise an explanation dialog appears first: confirming starts
     * the permission request, and cancelling does nothing.
     */
    private void showFileChooser(int type) {
        type1 = type;
        if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(mactivity, Manifest.permission.CAMERA)
                || PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(mactivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                || PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(mactivity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            PublicDialog publicDialog = new PublicDialog(mactivity, "拍照和存储权限使用说明",
                    "为了提供拍照功能，我们需要访问您的相机。为了提供照片存储功能，我们需要访问您的存储设备。我们将使用这个权限来读取和写入照片文件，以便您可以在APP中浏览、选择照片可以轻松地将照片导入到APP中。");
            publicDialog.setClicklistener(new PublicDialog.OnListener() {
                @Override
                public void doConfirm() {
                    requestPhotoPermiss();

                }

                @Override
                public void doCancel() {

                }
            });
            publicDialog.show();
        } else {
            type1 = type;
            pickOneImage();
        }
    }

    private void pickOneImage() {
        // Sets the shared ImagePicker instance's limit to one image before each launch.
        ImagePicker.getInstance().setSelectLimit(1);
        Intent fileIntent = new Intent(mactivity, ImageGridActivity.class);
        startActivityForResult(fileIntent, REQUEST_CODE_FILE_CHOOSER);
    }

    @Override

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (requestCode == REQUEST_CODE_FILE_CHOOSER) {
            try {
                Uri uri = null;
                // A content Uri is used only on RESULT_OK. Without one, the picker's result items
                // are read whenever an intent came back.
                if (data != null && resultCode == RESULT_OK) {
                    uri = data.getData();
                }
                if (uri == null) {
                    if (data != null) {
                        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                        if (images != null) {
                            // With the select limit of 1 set in pickOneImage(), only the first item
                            // is used. An empty list throws, and the catch below swallows it.
                            String path = images.get(0).path;
                            LogUtil.e("onActivityResult =null:" + path);
                            addImg(new File(path), type1);

                        }
                    }
                } else {
                    // The Uri is turned into a file path, and the upload starts only for an
                    // existing regular file.
                    String path = GetFilePathFromUri.getFileAbsolutePath(mactivity, uri);
                    if (!TextUtils.isEmpty(path)) {
                        File file = new File(path);
                        if (file.exists() && file.isFile()) {
                            LogUtil.e("onActivityResult !=null:" + path);
                            addImg(file, type1);
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure while reading the result is printed and the pick is dropped.
                e.printStackTrace();
            }

        }

    }

    /**
     * Uploads the single file while the loading dialog shows. On success the returned path becomes
     * the tag on the matching reset view, and the views switch to the uploaded state. The preview
     * comes from the local file, not the server. On error only the dialog closes, so any earlier
     * tag stays.
     */
    private void addImg(File file, int type) {

        List<File> files = new ArrayList<>();
        files.add(file);
        commonDialog.show();
        ToolsUtils.uploadFiles(mactivity, files, new ToolsUtils.OnListener() {
            @Override
            public void onData(String path) {
                commonDialog.dismiss();
                ImageView imageView = null;
                // type is 0 or 1 from showFileChooser; any other value stores no tag and shows no
                // preview.
                switch (type) {
                    case 0:
                        imageView = iv_wechat_img;
                        tv_wechat_reset.setTag(StringUtils.getString(path));
                        cons_wechat_img.setVisibility(View.VISIBLE);
                        tv_wechat_reset.setVisibility(View.VISIBLE);
                        tv_wechat_img.setVisibility(View.GONE);
                        break;
                    case 1:
                        imageView = iv_alipay_img;
                        cons_alipay_img.setVisibility(View.VISIBLE);
                        tv_alipay_reset.setVisibility(View.VISIBLE);
                        tv_alipay_reset.setTag(StringUtils.getString(path));
                        tv_alipay_img.setVisibility(View.GONE);
                        break;
                }
                if (imageView != null) {
                    Glide.with(mactivity).load(file).into(imageView);
                }
            }

            @Override
            public void onError() {
                commonDialog.dismiss();
            }
        });
    }

    /**
     * Ties requestPhotoPermiss to the two annotated result methods; as a constant it can be used
     * in those annotations.
     */
    public final int EXTERNAL_STORAGE_REQ_CODE = 10;
    /**
     * This is the upload target for the next picked image: 0 WeChat, 1 Alipay. Only
     * showFileChooser sets it, before any permission request.
     */
    int type1 = 0;

    /**
     * Asks for camera and both storage permissions in one request; an exception here is printed
     * and no picker opens.
     */
    private void requestPhotoPermiss() {
        try {
            PermissionGen.with(this)
                    .addRequestCode(EXTERNAL_STORAGE_REQ_CODE)
                    .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the results to PermissionGen, which uses the request code to reach the methods
        // annotated with it.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }


    @PermissionSuccess(requestCode = EXTERNAL_STORAGE_REQ_CODE)
    public void requestPhotoSuccess() {
        showToast("授权成功");
        // type1 was set before the dialog, so the picked image goes to the chosen target.
        pickOneImage();
    }

    @PermissionFail(requestCode = EXTERNAL_STORAGE_REQ_CODE)
    public void requestPhotoFail() {
        showToast("授权失败,您需要去设置应用权限");
        ToolsUtils.goToSetting(this);
    }

    /**
     * 保存
     */
    private void saveData() {
        // Builds a fresh bean from every input, whatever the default method, so bank fields and
        // both image paths are sent together. The id defaults to "0" here, and Integer.parseInt
        // expects the stored value to be numeric.
        String userId = (String) SharedPreferencesUtils.getParam(this, "userId", "0");
        StudentPaymentBean studentPaymentBean = new StudentPaymentBean();
        // Only an edit carries the loaded record's id; a new record is posted without one.
        if (this.studentPaymentBean != null) {
            studentPaymentBean.setId(this.studentPaymentBean.getId());
        }
        studentPaymentBean.setStudentUserId(Integer.parseInt(userId));
        studentPaymentBean.setDefaultPayment(defaultPayment);
        String bankcardnumber = edit_bankcardnumber.getText().toString().trim();
        String accountname = edit_accountname.getText().toString().trim();
        String bankname = edit_bankname.getText().toString().trim();
        String branchname = edit_branchname.getText().toString().trim();
        studentPaymentBean.setBankCardNumber(bankcardnumber);
        studentPaymentBean.setAccountName(accountname);
        studentPaymentBean.setBankName(bankname);
        studentPaymentBean.setBranchName(branchname);
        studentPaymentBean.setProvince(province);
        studentPaymentBean.setCity(city);
        // Image paths are set only when a tag exists, and an untouched image leaves that bean
        // field unset.
        if (tv_wechat_reset.getTag() != null) {
            studentPaymentBean.setWechatImage(StringUtils.getString(tv_wechat_reset.getTag().toString()));
        }
        if (tv_alipay_reset.getTag() != null) {
            studentPaymentBean.setAlipayImage(StringUtils.getString(tv_alipay_reset.getTag().toString()));
        }
        getinstance.postJson(Constant.STUDENTPAYMENTCREATEUSERPAYMENT, studentPaymentBean, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
                showToast("保存失败");
            }

            @Override
            public void onSuccess(Response response, String json) {
                commonDialog.dismiss();
                try {
                    LogUtil.e("111:" + json);
                    JSONObject jsonObject = new JSONObject(json);
                    String rescode = jsonObject.getString("rescode");
                    // On success the server message is shown and the screen closes; any other
                    // rescode keeps the user here with that message.
                    if (rescode.equals("200")) {
                        showToast(jsonObject.getString("resMessage"));
                        finish();
                    } else {
                        showToast(jsonObject.getString("resMessage"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onError(Response response, int i, Exception e) {
                commonDialog.dismiss();
                showToast("保存失败");
            }

        });

    }

    /**
     * Field initializers run at construction whatever their position, so both lists exist before
     * init calls parseData.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
}
