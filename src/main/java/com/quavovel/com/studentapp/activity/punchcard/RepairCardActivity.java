/*
 * Lets a student file a make-up punch request for one date and one side of a shift: position 0 is
 * the start of work and 1 is the end. init reads the date, side, kinderId and no-record flag from
 * the Intent. It then fires two requests at once. getData loads the day's punch record, or the
 * attendance group when there is none, and setData fills the shift and time labels. selectApprove
 * loads the approver and the copy-to people. Picked images are uploaded one by one as soon as they
 * are chosen, and each returned URL is written onto its ImageItem. The commit handler reads those
 * URLs, uploads any image still lacking one, and then commitApply posts an AttendancePatchCard as
 * JSON.
 */
package com.quavovel.com.studentapp.activity.punchcard;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.bigkoo.pickerview.TimePickerView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.adapter.ImagePickerAdapter;
import com.quavovel.com.studentapp.adapter.LoadCopyHorListAdapter;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.bean.AttendanceDate;
import com.quavovel.com.studentapp.bean.AttendanceGroup;
import com.quavovel.com.studentapp.bean.AttendancePatchCard;
import com.quavovel.com.studentapp.bean.AttendancePunch;
import com.quavovel.com.studentapp.bean.AttendanceShift;
import com.quavovel.com.studentapp.bean.StudentUser;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.GsonUtils;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.ShowToastUtils;
import com.quavovel.com.studentapp.utils.StringUtils;
import com.quavovel.com.studentapp.utils.ToolsUtils;
import com.quavovel.com.studentapp.utils.ViewUtils;
import com.quavovel.com.studentapp.view.CircleImageView;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 补卡申请
 */
public class RepairCardActivity extends BaseActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.action_item)
    ImageView actionItem;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_signTime)
    TextView tvSignTime;
    @BindView(R.id.tv_repairTime)
    TextView tvRepairTime;
    @BindView(R.id.view_upLine)
    View viewUpLine;
    @BindView(R.id.iv_companyHead)
    CircleImageView ivCompanyHead;
    @BindView(R.id.tv_companyTeachName)
    TextView tvCompanyTeachName;
    @BindView(R.id.tv_companyType)
    TextView tvCompanyType;
    @BindView(R.id.view_downline)
    View viewDownline;
    @BindView(R.id.et_applyReason)
    EditText etApplyReason;
    @BindView(R.id.recycler_view_copyToPeo)
    RecyclerView recyclerViewCopyToPeo;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.ll_repairTime)
    LinearLayout llRepairTime;
    @BindView(R.id.ll_repairReason)
    LinearLayout llRepairReason;
    @BindView(R.id.recyclerView_repairReason)
    RecyclerView recyclerViewRepairReason;
    @BindView(R.id.tv_copyNum)
    TextView tvCopyNum;
    @BindView(R.id.tv_yjName)
    TextView tvYjName;
    @BindView(R.id.tv_yjType)
    TextView tvYjType;

    /**
     * Open or closed state of the copy-to list; it starts false, so the first tap on tv_yjType
     * shows the list and flips the arrow to up.
     */
    private boolean isShowType;
    /**
     * Student id read from SharedPreferences key "id" with a default of "". It is sent as stuId in
     * both loads and parsed with Integer.parseInt when the request is built.
     */
    private String userIdString;

    /**
     * Taken from the Intent with a default of 0 and sent to the server as a decimal string.
     */
    private Integer kinderId;
    /**
     * When true and position is 0, the request gets patch type 2 no matter what the punch record
     * says.
     */
    private boolean noCardRecord;

    //0是上班  1是下班
    private int position;

    /**
     * Grid adapter over selImageList. It is given maxImgCount and reports clicks on its add tile
     * as IMAGE_ITEM_ADD.
     */
    private ImagePickerAdapter adapter;
    private int maxImgCount = 3;               //允许选择图片最大数
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    /**
     * onItemClick compares the clicked position with this value to tell the add tile apart from an
     * existing image.
     */
    private final int IMAGE_ITEM_ADD = -1;
    /**
     * The two request codes let onActivityResult tell a new picker selection (100) from a return
     * from the preview and delete screen (101).
     */
    private static final int REQUEST_CODE_SELECT = 100;
    private static final int REQUEST_CODE_PREVIEW = 101;

    /**
     * Must be in yyyy-MM-dd form, because setData parses it with that pattern. It is also the
     * prefix of the time text that commit sends.
     */
    private String repairCardDate;
    /**
     * These three are written by getData's callback. attendancePunch stays null when the server
     * reports no record for the day, and the commit code then sends punch id 0.
     */
    private AttendanceGroup attendanceGroup;
    private AttendanceShift attendanceShift;
    private AttendancePunch attendancePunch;
    private LoadCopyHorListAdapter loadSelectStuHorListAdapter;
    /**
     * The copy-to adapter holds this same list, so selectApprove only appends to it and then calls
     * notifyDataSetChanged.
     */
    private ArrayList<StudentUser> studentUsers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the @OnClick handler to this activity.
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_repaircard);
    }

    /**
     * The image grid and copy-to list are set up before the two loads start, because their
     * callbacks write into the adapters. getData and selectApprove run side by side, and each
     * shows and dismisses the shared commonDialog.
     */
    @Override
    public void init() {
        repairCardDate = getIntent().getStringExtra("repairCardDate");
        position = getIntent().getIntExtra("position", 0);
        kinderId = getIntent().getIntExtra("kinderId", 0);
        noCardRecord = getIntent().getBooleanExtra("noCardRecord", false);
        userIdString = (String) SharedPreferencesUtils.getParam(this, "id", "");
        setColor(this, getResources().getColor(R.color.appBarColor));
        setTranslucent(this);
        title.setText("补卡申请");
        tvRecommend.setVisibility(View.VISIBLE);
        tvRecommend.setText("历史申请");
        selImageList = new ArrayList<>();
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        // Four images per row; with maxImgCount 3 the grid fits on a single row.
        recyclerViewRepairReason.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerViewRepairReason.setHasFixedSize(true);
        recyclerViewRepairReason.setAdapter(adapter);
        // Horizontal strip of copy-to avatars. Its visibility is toggled by the tv_yjType click.
        recyclerViewCopyToPeo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        loadSelectStuHorListAdapter = new LoadCopyHorListAdapter(studentUsers, R.layout.adapter_selectlist_item);
        recyclerViewCopyToPeo.setAdapter(loadSelectStuHorListAdapter);
        getData(repairCardDate);
        selectApprove(repairCardDate);
        LogUtil.e("repairCardDate:" + repairCardDate);
    }


    /**
     * Builds the two labels from the loaded shift. firstTime is split on "-", and position picks
     * one side. For example, "08:00-17:30" with position 1 gives repairTime "17:30" and the sign
     * text "下班时间：17:30". If the split does not yield exactly two parts, both stay empty, and
     * tvRepairTime holds only the date and a space. It throws ParseException when repairCardDate
     * does not match yyyy-MM-dd; getData catches it.
     */
    private void setData() throws ParseException {
        String firstTime = attendanceShift.getFirstTime();
        String repairTime = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = simpleDateFormat.parse(repairCardDate);
        Calendar c = Calendar.getInstance();
        c.setTime(date); //必须把得到的时间设置到c里
        // "EEEE" with the simplified-Chinese locale gives the full weekday name, which is shown in
        // the sign-time label.
        SimpleDateFormat formatter = new SimpleDateFormat("EEEE", Locale.SIMPLIFIED_CHINESE);//EEEE代表星期几
        String weekDay = formatter.format(c.getTime());
        String signText = "";

        String[] split = firstTime.split("-");
        if (split.length == 2) {
            if (position == 0) {
                signText = "上班时间：" + split[0];
                repairTime = split[0];
            } else if (position == 1) {
                signText = "下班时间：" + split[1];
                repairTime = split[1];
            }
        }
        tvRepairTime.setText(repairCardDate + " " + repairTime);

        // This label text is sent as patchCardShift when the request is committed, so its format
        // reaches the server.
        tvSignTime.setText(repairCardDate + " , " + weekDay + " , " + attendanceGroup.getGroupName() + " , " + signText);
    }

    @OnClick({R.id.back, R.id.ll_repairTime, R.id.tv_commit, R.id.tv_recommend, R.id.tv_yjType})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_repairTime:
                ViewUtils.hideSoftInputMethod(this);
                // Only the time part is picked, in HH:mm:ss form. The result replaces whatever
                // setData wrote, keeping repairCardDate as the prefix.
                ViewUtils.alertTimerPicker(this, TimePickerView.Type.HOURS_MINS, "HH:mm:ss", new ViewUtils.TimerPickerCallBack() {
                    @Override
                    public void onTimeSelect(String result) {
                        tvRepairTime.setText(repairCardDate + " " + result);
                    }
                });
                break;
            // The time is checked before the reason, so a missing time is reported first. After
            // trimming, tvRepairTime is empty only if no date was ever written.
            case R.id.tv_commit:
                final String replyContent = etApplyReason.getText().toString().trim();
                String repairTime = tvRepairTime.getText().toString().trim();
                if (TextUtils.isEmpty(repairTime)) {
                    ShowToastUtils.showToastMsg(this, "请选择补卡时间");
                    return;
                }

                if (TextUtils.isEmpty(replyContent)) {
                    ShowToastUtils.showToastMsg(this, "请填写补卡理由");
                    return;
                }
                // The student id comes from the stored id string, and the punch id falls back to 0
                // when the day has no punch record.
                final AttendancePatchCard attendancePatchCard = new AttendancePatchCard();
                attendancePatchCard.setStudentUserId(Integer.parseInt(userIdString));
                if (attendancePunch != null) {
                    attendancePatchCard.setAttendPunchId(attendancePunch.getId());
                } else {
                    attendancePatchCard.setAttendPunchId(0);
                }
                attendancePatchCard.setPatchCardTime(repairTime);
                attendancePatchCard.setPatchCardDescription(replyContent);
                // The patch type is chosen in this order. No record on the start side gives type
                // 2. Otherwise a record with signStatus 5 gives type 5, and any other record
                // passes on its start or end sign status to match the side. startEndWorkType is 1
                // for start and 2 for end. When there is no record and noCardRecord is false, the
                // patch type is left unset.
                if (noCardRecord && position == 0) {//未打卡  上班
                    attendancePatchCard.setPatchType(2);
                    attendancePatchCard.setStartEndWorkType(1);
                } else {
                    if (position == 0) {//上班
                        attendancePatchCard.setStartEndWorkType(1);
                        if (attendancePunch != null) {
                            if (attendancePunch.getSignStatus() == 5) {
                                attendancePatchCard.setPatchType(5);
                            } else {
                                attendancePatchCard.setPatchType(attendancePunch.getStartSignStatus());
                            }
                        }
                    } else if (position == 1) {//下班
                        attendancePatchCard.setStartEndWorkType(2);
                        if (attendancePunch != null) {
                            if (attendancePunch.getSignStatus() == 5) {
                                attendancePatchCard.setPatchType(5);
                            } else {
                                attendancePatchCard.setPatchType(attendancePunch.getEndSignStatus());
                            }
                        }
                    }
                }
                attendancePatchCard.setPatchCardShift(tvSignTime.getText().toString());

                // 所有图片都已上传时直接提交，否则先上传图片
                boolean isCommit = true;
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < selImageList.size(); i++) {
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append(";");
                    }
                    if (!TextUtils.isEmpty(selImageList.get(i).urlPath)) {
                        stringBuilder.append(selImageList.get(i).urlPath);
                    } else {
                        isCommit = false;
                        break;
                    }
                }

                if (isCommit) {
                    attendancePatchCard.setPatchCardImageUrl(stringBuilder.toString());
                    commitApply(attendancePatchCard, true);
                } else {
                    // ToolsUtils.upDataImg returns the image list in onDataList, which joins their
                    // urlPath values the same way. commitApply then gets false, because
                    // onRequestBefore has already shown the dialog. On error, the request is still
                    // committed, with no image URL set.
                    ToolsUtils.upDataImg(mactivity, selImageList, new ToolsUtils.onUpPicListener() {
                        @Override
                        public void onDataList(ArrayList<ImageItem> dataList) {
                            StringBuilder stringBuilder1 = new StringBuilder();
                            for (int i = 0; i < dataList.size(); i++) {
                                if (stringBuilder1.length() > 0) {
                                    stringBuilder1.append(";");
                                }
                                stringBuilder1.append(dataList.get(i).urlPath);
                            }
                            attendancePatchCard.setPatchCardImageUrl(stringBuilder1.toString());
                            commitApply(attendancePatchCard, false);
                        }

                        @Override
                        public void onRequestBefore() {
                            commonDialog.show();
                        }

                        @Override
                        public void onError() {
                            commitApply(attendancePatchCard, false);
                        }
                    });
                }
                break;
            // Opens the history list of past requests.
            case R.id.tv_recommend:
                Intent intent = new Intent();
                intent.setClass(this, RepairCardListActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_yjType:
                // Each tap flips the flag. The arrow icon is bounded by its own size, because
                // setCompoundDrawables draws nothing without bounds.
                isShowType = !isShowType;
                if (isShowType) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.arrow_up);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvYjType.setCompoundDrawables(null, null, drawable, null);
                    recyclerViewCopyToPeo.setVisibility(View.VISIBLE);
                } else {
                    Drawable drawable = getResources().getDrawable(R.mipmap.arrow_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvYjType.setCompoundDrawables(null, null, drawable, null);
                    recyclerViewCopyToPeo.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * The position parameter shadows the start or end field, so this method sees only the grid
     * index. A tap on an existing image opens the preview and delete screen with the whole list,
     * the chosen index and the stored token. A tap on the add tile opens a bottom popup offering
     * camera, album or cancel.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (position != IMAGE_ITEM_ADD) {
            Intent intent = new Intent(this, ImagePreviewDelActivity.class);
            intent.putExtra("extra_image_items", selImageList);
            intent.putExtra("selected_image_position", position);
            String token = (String)SharedPreferencesUtils.getParam(mactivity,"token","");
            intent.putExtra("token", token);
            intent.putExtra("extra_from_items", true);
            startActivityForResult(intent, REQUEST_CODE_PREVIEW);
        } else {
            ViewUtils.hideSoftInputMethod(this);
            View popupView = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow, null);
            final TextView btnCamera = popupView.findViewById(R.id.btn_camera);
            final TextView btnPhoto = popupView.findViewById(R.id.btn_photo);
            final TextView btnCancel = popupView.findViewById(R.id.btn_cancel);
            final PopupWindow popupWindow = new PopupWindow(popupView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
            popupWindow.setOutsideTouchable(true);
            // The popup is anchored at the bottom using a freshly inflated view.
            popupWindow.showAtLocation(LayoutInflater.from(this).inflate(R.layout.activity_main, null), Gravity.BOTTOM, 0, 0);
            popupWindow.setAnimationStyle(R.style.PopupAnimation);
            popupWindow.setClippingEnabled(true);
            popupWindow.update();
            // The window is dimmed to half alpha while the popup is open. The dismiss listener
            // restores alpha 1, which covers all three buttons and outside taps.
            final WindowManager.LayoutParams params = getWindow().getAttributes();
            params.alpha = 0.5f;
            getWindow().setAttributes(params);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    params.alpha = 1f;
                    getWindow().setAttributes(params);
                }
            });

            //拍照
            btnCamera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImagePicker imagePicker = ImagePicker.getInstance();
                    // The limit is the number of slots left. For example, with one image already
                    // chosen the picker allows two more, so the total never goes past maxImgCount.
                    imagePicker.setSelectLimit(maxImgCount - selImageList.size());
                    Intent intent = new Intent(RepairCardActivity.this, ImageGridActivity.class);
                    // Same path as the album button below, with the TAKE extra set to true.
                    intent.putExtra("TAKE", true);
                    startActivityForResult(intent, REQUEST_CODE_SELECT);
                    popupWindow.dismiss();
                }
            });
            //从相册选择
            btnPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImagePicker imagePicker = ImagePicker.getInstance();
                    imagePicker.setSelectLimit(maxImgCount - selImageList.size());
                    Intent intent = new Intent(RepairCardActivity.this, ImageGridActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_SELECT);
                    popupWindow.dismiss();
                }
            });
            //取消
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
        }
    }

    /**
     * The branch depends on the picker's result code. New selections are added to the list and
     * each is uploaded at once. Preview returns replace the whole list, so deletions made there
     * take effect.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images == null) {
                    return;
                }
                selImageList.addAll(images);
                adapter.setImages(selImageList);
                // Each upload gets its index and the last index. For example, three images give
                // the calls (0,2), (1,2) and (2,2). uploadImage shows the dialog on index 0 and
                // dismisses it when the index equals the last.
                for (int i = 0; i < images.size(); i++) {
                    uploadImage(images.get(i), i, images.size() - 1);
                }

            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        }
    }

    /**
     * Posts stuId, currDay and kinderId. On rescode "200", a currDayAttendCard of "null"
     * (getString's text for a JSON null) means there is no punch record. In that case the group is
     * parsed, and the shift is taken from the first entry of its dateList. Otherwise the punch is
     * parsed, and both group and shift are taken from it. setData runs only once a shift is
     * present.
     */
    private void getData(String currDate) {
        HashMap<String, String> params = new HashMap<>();
        params.put("stuId", userIdString);
        params.put("currDay", currDate);
        params.put("kinderId", kinderId + "");
        getinstance.post(Constant.ATTENDANCEPUNCHSELECTCURRDAYATTENDCARD, params, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String response1) {
                LogUtil.e(response1);
                try {
                    JSONObject jsonObject = new JSONObject(response1);
                    if (jsonObject.getString("rescode").equals("200")) {
                        commonDialog.dismiss();
                        Gson gson = GsonUtils.getGson();
                        JSONObject data = jsonObject.getJSONObject("data");
                        String currDayAttendCard = data.getString("currDayAttendCard");
                        if (currDayAttendCard.equals("null")) {
                            JSONObject attendanceGroup1 = data.getJSONObject("attendanceGroup");
                            attendanceGroup = gson.fromJson(attendanceGroup1.toString(), AttendanceGroup.class);
                            if (attendanceGroup != null) {
                                ArrayList<AttendanceDate> dateList = attendanceGroup.getDateList();
                                attendanceShift = dateList.get(0).getAttendanceShift();
                                if (attendanceShift != null) {
                                    setData();
                                }
                            }
                        } else {
                            attendancePunch = gson.fromJson(currDayAttendCard, AttendancePunch.class);
                            attendancePunch.getStudentUser();
                            if (attendancePunch != null) {
                                attendanceGroup = attendancePunch.getAttendanceGroup();
                                attendanceShift = attendancePunch.getAttendanceShift();
                                if (attendanceShift != null) {
                                    setData();
                                }
                            }
                        }
                    } else {
                        // A non-200 reply only shows the server's resMessage.
                        ShowToastUtils.showToastMsg(RepairCardActivity.this, jsonObject.getString("resMessage"));

                    }
                } catch (JSONException | ParseException e) {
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
     * Always asks with startEndWorkType "1" and attendPatchCardId "0", whatever side this screen
     * was opened for.
     */
    private void selectApprove(String currDay) {
        HashMap<String, String> params = new HashMap<>();
        params.put("stuId", userIdString);
        params.put("currDate", currDay);
        params.put("startEndWorkType", "1");//开始结束标识(1：开始  2：结束)
        params.put("attendPatchCardId", "0");

        getinstance.post(Constant.ATTENDANCEPATCHCARDSELECTPATCHCARDINFO, params, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String response1) {
                LogUtil.e(response1);
                try {
                    JSONObject jsonObject = new JSONObject(response1);
                    if (jsonObject.getString("rescode").equals("200")) {
                        GsonUtils.getGson();
                        JSONObject data = jsonObject.getJSONObject("data");
                        // This value is an array of arrays. Index 0 holds the approvers, and only
                        // the first is shown. Index 1 holds the copy-to people.
                        JSONArray approvalAndSendPersonList = data.getJSONArray("approvalAndSendPersonList");
                        JSONArray jsonArray = approvalAndSendPersonList.getJSONArray(0);

                        JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                        String userName = jsonObject1.getString("userName");
                        String userTypeName = jsonObject1.getString("userTypeName");
                        tvCompanyTeachName.setText(userName);
                        tvCompanyType.setText(userTypeName);

                        JSONArray jsonArray1 = approvalAndSendPersonList.getJSONArray(1);
                        // The copy-to header shows the first person's userTypeName, or nothing
                        // when the list is empty. The count label follows the list length; for
                        // example, two people give "抄送2人".
                        String userName2 = jsonArray1.length() > 0 ? jsonArray1.getJSONObject(0).getString("userTypeName") : "";

                        tvYjName.setText("抄送人");
                        tvYjType.setText(userName2);
                        tvCopyNum.setText("抄送" + jsonArray1.length() + "人");

                        // Each copy-to person becomes a StudentUser holding only a name and head
                        // picture, so the existing list adapter can draw them.
                        for (int i = 0; i < jsonArray1.length(); i++) {
                            StudentUser studentUser = new StudentUser();
                            JSONObject jsonObject2 = jsonArray1.getJSONObject(i);
                            String userName1 = jsonObject2.getString("userName");
                            String headPic = jsonObject2.getString("userHeadPic");
                            studentUser.setStudentName(userName1);
                            studentUser.setHeadPic(headPic);
                            studentUsers.add(studentUser);

                        }
                        loadSelectStuHorListAdapter.notifyDataSetChanged();
                    } else {
                        ShowToastUtils.showToastMsg(RepairCardActivity.this, jsonObject.getString("resMessage"));

                    }
                    // The dialog is dismissed after both the success and the server-error branch,
                    // but not when JSON parsing throws.
                    commonDialog.dismiss();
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
     * isShow decides whether onRequestBefore shows the dialog. Callers pass false when the upload
     * step has already shown it. Every outcome dismisses the dialog.
     */
    private void commitApply(AttendancePatchCard attendancePatchCard, final boolean isShow) {
        getinstance.postJson(Constant.ATTENDANCEPATCHCARDSAVEATTENDPATCHCARDINFO, attendancePatchCard, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                if (isShow)
                    commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String response1) {
                LogUtil.e("提交补卡申请返回数据====" + response1);
                commonDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response1);
                    // The screen closes only on rescode "200", but the server's resMessage is
                    // shown as a toast in either case.
                    if (jsonObject.getString("rescode").equals("200")) {
                        finish();
                    }
                    ShowToastUtils.showToastMsg(RepairCardActivity.this, jsonObject.getString("resMessage"));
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
     * Uploads one image file under the form field "file". i is this image's index in the batch and
     * j is the last index; they decide when the shared dialog is shown and when it is dismissed.
     * Null items are skipped, and the returned URL is written onto the same ImageItem that
     * selImageList holds.
     */
    private void uploadImage(final ImageItem imageItem, final int i, final int j) {
        if (imageItem == null){
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        List<File> files = new ArrayList<>();
        File file = new File(imageItem.path);
        files.add(file);
        getinstance.uploadFiles("file", Constant.UPLOADUPLOADFILE, params, files, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                // Only the first upload of a batch shows the dialog, with the title "上传中...", so a
                // batch never stacks several dialogs.
                if (i == 0){
                    commonDialog.show();
                    commonDialog.setTitle("上传中...");
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtil.e("======" + e);
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String response1) {
                LogUtil.e("======" + response1);
                try {
                    JSONObject jsonObject = new JSONObject(response1);
                    String rescode = jsonObject.getString("rescode");
                    if (rescode.equals("200")) {
                        // The dialog is dismissed when the upload with the last index succeeds. A
                        // failed upload dismisses it through onFailure or onError instead.
                        if (i == j){
                            commonDialog.dismiss();
                        }
                        if (rescode.equals("200")) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            String url = data.getString("url");
                            if (!TextUtils.isEmpty(url)) {
                                // Setting urlPath here is what lets the commit handler send this
                                // image without uploading it again.
                                imageItem.urlPath = StringUtils.getString(url);
                            }
                        }
                    }
                    // The server's resMessage is shown for every parsed reply, whether the upload
                    // succeeded or not.
                    ShowToastUtils.showToastMsg(RepairCardActivity.this, jsonObject.getString("resMessage"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                LogUtil.e("======" + e);
                commonDialog.dismiss();
            }
        });
    }
}
