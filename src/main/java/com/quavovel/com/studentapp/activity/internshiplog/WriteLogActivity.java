/*
 * Lets the student fill in one log from a template and send it. init reads the flags, turns on the
 * picture grid and the location row only where a flag equals 1, and calls getTemplate, which
 * builds one labelled EditText per template entry, keeping contents and inputs in the same order.
 * Receivers arrive as a ContactList event over EventBus, a location fix fills address and the
 * converted coordinates, and the camera picker fills selImageList. submit checks the form, builds
 * a StudentPracticeLogReturn, uploads any pictures first, and save posts it as JSON and closes on
 * rescode "200".
 */
package com.quavovel.com.studentapp.activity.internshiplog;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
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
import com.quavovel.com.studentapp.bean.ContactList;
import com.quavovel.com.studentapp.bean.SchoolPracticeContent;
import com.quavovel.com.studentapp.bean.SchoolPracticeTemplate;
import com.quavovel.com.studentapp.bean.StudentPracticeLog;
import com.quavovel.com.studentapp.bean.StudentPracticeLogInfo;
import com.quavovel.com.studentapp.bean.StudentPracticeLogReturn;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.GsonUtils;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.ShowToastUtils;
import com.quavovel.com.studentapp.utils.ToolsUtils;
import com.quavovel.com.studentapp.utils.location.AMapLocation;
import com.quavovel.com.studentapp.utils.location.CoordinateUtil;
import com.quavovel.com.studentapp.utils.location.LocationQuavovelManager;
import com.quavovel.com.studentapp.view.slidecontact.bean.Contact;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes one log from a template (extras modleId, schoolId, schoolPracticeId, isAddLocation,
 * isPicrealTime): one text box per entry of the template, the receivers picked in
 * SchoolContactListActivity, then 提交. Where the template asks for them, the log also carries
 * the place (isAddLocation 1, through LocationQuavovelManager) and pictures taken with the camera
 * (isPicrealTime 1, through the image picker; uploaded on 提交, keys joined by ";").
 */
public class WriteLogActivity extends BaseActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.ll_entries)
    LinearLayout llEntries;
    @BindView(R.id.tv_receivers)
    TextView tvReceivers;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Request codes tell onActivityResult and onRequestPermissionsResult which screen or prompt is
     * answering.
     */
    private static final int REQUEST_CODE_SELECT = 100;
    private static final int REQUEST_CODE_PREVIEW = 101;
    private static final int REQUEST_CODE_LOCATION = 102;
    /**
     * At most three pictures in all; the picker is only ever given the room that is left.
     */
    private int maxImgCount = 3;
    /**
     * Both flags come from the extras and are 0 when an extra is missing; only the value 1
     * switches a feature on.
     */
    private int isAddLocation;
    private int isPicrealTime;
    /** null until a fix came; may stay empty where the geocoder names no place. */
    private String address;
    /**
     * GCJ-02 coordinates from the last usable fix; they are sent only when isAddLocation is 1, and
     * only once address is non-null.
     */
    private double latitude;
    private double longitude;
    private ImagePickerAdapter adapter;
    private ArrayList<ImageItem> selImageList = new ArrayList<>();
    /**
     * Created with the activity and handed to LocationQuavovelManager.initEnv on each
     * startLocation.
     */
    private Handler timehandler = new Handler();

    /**
     * Read from the "modleId" extra; it is sent as "modelId" in the template request and set on
     * every log and on the info.
     */
    private int modleId;
    private String userId;
    /**
     * contents and inputs are parallel lists: inputs.get(i) is the box for contents.get(i).
     * getTemplate refills both together, and submit walks them by the same index.
     */
    private List<SchoolPracticeContent> contents = new ArrayList<>();
    private List<EditText> inputs = new ArrayList<>();
    /**
     * Replaced as a whole by each ContactList event of type 2; while it is empty, submit stops at
     * the receiver check.
     */
    private ArrayList<Contact> receivers = new ArrayList<>();

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_writelog);
        // Registered here and unregistered in onDestroy, so contactList receives events for as
        // long as this screen lives.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // The location manager is torn down only when this screen could have started it, that is
        // when isAddLocation is 1.
        EventBus.getDefault().unregister(this);
        if (isAddLocation == 1) {
            LocationQuavovelManager.I().onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void init() {
        setColor(this, getResources().getColor(R.color.appBarColor));
        setTranslucent(this);
        tvRecommend.setText("提交");
        title.setText("写日志");
        modleId = getIntent().getIntExtra("modleId", 0);
        userId = (String) SharedPreferencesUtils.getParam(this, "id", "");
        isAddLocation = getIntent().getIntExtra("isAddLocation", 0);
        isPicrealTime = getIntent().getIntExtra("isPicrealTime", 0);
        // The four-column grid and its adapter are set up only for real-time pictures; with
        // isPicrealTime 0, adapter stays null.
        if (isPicrealTime == 1) {
            adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
            adapter.setOnItemClickListener(this);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
            recyclerView.setAdapter(adapter);
            recyclerView.setVisibility(View.VISIBLE);
        }
        if (isAddLocation == 1) {
            tvLocation.setVisibility(View.VISIBLE);
            // Locating starts as soon as the page opens, so a fix is usually ready by the time of
            // 提交.
            locate();
        }
        // The template request runs in every case; until it succeeds, contents is empty and submit
        // refuses.
        getTemplate();
    }

    /** Asks for the location permission if need be, then takes one fix. */
    private void locate() {
        // Only the fine permission is checked, but both are requested; the answer comes back
        // through onRequestPermissionsResult with REQUEST_CODE_LOCATION.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE_LOCATION);
            return;
        }
        startLocation();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_LOCATION) {
            // Denied, the manager reports the missing permission and the row asks for a tap again.
            startLocation();
        }
    }

    private void startLocation() {
        // The waiting text stays until onEffective replaces it with a place, coordinates or the
        // tap prompt.
        tvLocation.setText("正在获取位置...");
        LocationQuavovelManager.initEnv(getApplication(), timehandler);
        LocationQuavovelManager.I().setQuavovelLocaListener(new LocationQuavovelManager.QuavovelListener() {
            @Override
            public void locationReturn(AMapLocation location) {
            }

            @Override
            public void onEffective(AMapLocation location) {
                // Error codes 0 and 1 both count as a usable fix. Any other code resets the row to
                // a tap prompt and shows the error text, leaving address as it was (null if no fix
                // ever came).
                if (location.getErrorCode() == 0 || location.getErrorCode() == 1) {
                    // The fix is converted from WGS-84 to GCJ-02 before it is kept; index 0 is the
                    // latitude and index 1 the longitude.
                    double[] gcj = CoordinateUtil.wgs84ToGcj02(location.getmLatitude(), location.getmLongitude());
                    latitude = gcj[0];
                    longitude = gcj[1];
                    // Uses the full address line when there is one; otherwise it joins province,
                    // city and area with nothing between them.
                    address = TextUtils.isEmpty(location.getAddressLine()) ? location.getProvince() + location.getCity() + location.getArea() : location.getAddressLine();
                    // When address is empty the row shows "latitude,longitude" instead, but
                    // address itself keeps the empty value.
                    tvLocation.setText(TextUtils.isEmpty(address) ? latitude + "," + longitude : address);
                } else {
                    tvLocation.setText("点击获取位置");
                    showToast(location.getErrorInfo());
                }
            }

            @Override
            public void onisLocation(boolean isLocation) {
            }

            @Override
            public void onNetLocation() {
            }
        });
        LocationQuavovelManager.I().startLocation(true);
    }

    /** The add tile opens the camera straight away (real-time pictures only); a picture opens its preview. */
    @Override
    public void onItemClick(View view, int position) {
        if (position == ImagePickerAdapter.IMAGE_ITEM_ADD) {
            // The picker limit is the room left. For example, with 1 picture already chosen, 3 - 1
            // = 2 more may be taken.
            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
            Intent intent = new Intent(this, ImageGridActivity.class);
            // With this extra the grid screen starts with the camera, so only freshly taken
            // pictures get in.
            intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true);
            startActivityForResult(intent, REQUEST_CODE_SELECT);
        } else {
            Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
            // The preview receives the whole list and the tapped position. It may delete pictures,
            // and it hands the remaining list back under EXTRA_IMAGE_ITEMS.
            intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, selImageList);
            intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
            intentPreview.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
            startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or preview returns no data and changes nothing.
        if (data == null) {
            return;
        }
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && requestCode == REQUEST_CODE_SELECT) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            if (images != null) {
                // New pictures are appended to those already chosen, then the grid is refreshed
                // from the same list.
                selImageList.addAll(images);
                adapter.setImages(selImageList);
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK && requestCode == REQUEST_CODE_PREVIEW) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
            if (images != null) {
                // The preview's list replaces the current one, so deletions made there take effect
                // here.
                selImageList.clear();
                selImageList.addAll(images);
                adapter.setImages(selImageList);
            }
        }
    }

    /** The picked default receivers (type 2 = the school's teachers). */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void contactList(ContactList contactList) {
        // Events of other types belong to other contact pickers and are ignored.
        if (contactList.getType() != 2) {
            return;
        }
        receivers = contactList.getContacts();
        StringBuilder names = new StringBuilder();
        for (Contact contact : receivers) {
            if (names.length() > 0) {
                names.append("、");
            }
            // Only the part before the first space of each name is shown, joined with "、". For
            // example, "A x" and "B y" give "A、B".
            names.append(contact.getName().split(" ")[0]);
        }
        tvReceivers.setText(names.toString());
    }

    private void getTemplate() {
        HashMap<String, String> params = new HashMap<>();
        // The request key is spelled "modelId", unlike the extra.
        params.put("modelId", modleId + "");
        getinstance.post(Constant.SCHOOLPRACTICETEMPLATESELECTTEMPLATE, params, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String s) throws JSONException {
                commonDialog.dismiss();
                JSONObject jsonObject = new JSONObject(s);
                JSONObject data = jsonObject.optJSONObject("data");
                // Any rescode but "200", or a missing data object, shows the server's message and
                // leaves the form without entries.
                if (!"200".equals(jsonObject.getString("rescode")) || data == null) {
                    ShowToastUtils.showToastMsg(mactivity, jsonObject.optString("resMessage"));
                    return;
                }
                SchoolPracticeTemplate template = GsonUtils.getGson().fromJson(data.toString(), SchoolPracticeTemplate.class);
                // The title changes to the model's name only when models is present; otherwise it
                // stays "写日志".
                if (template.getModels() != null) {
                    title.setText(template.getModels().getModelName());
                }
                // A null content list becomes empty, so submit later reports that there is nothing
                // to fill in.
                contents = template.getContents() == null ? new ArrayList<SchoolPracticeContent>() : template.getContents();
                // Views and inputs are cleared together, so inputs stays aligned with contents if
                // the template loads again.
                llEntries.removeAllViews();
                inputs.clear();
                for (SchoolPracticeContent content : contents) {
                    // Each row reuses the log item layout: the label shows the entry name, the
                    // content text is hidden, and a new EditText is appended. The cast below
                    // requires the layout's root to be a LinearLayout.
                    View row = LayoutInflater.from(mactivity).inflate(R.layout.linearlayout_log, llEntries, false);
                    ((TextView) row.findViewById(R.id.tv_title)).setText(content.getModelLabel());
                    row.findViewById(R.id.tv_content).setVisibility(View.GONE);
                    EditText input = new EditText(mactivity);
                    input.setHint("请输入" + content.getModelLabel());
                    ((LinearLayout) row).addView(input);
                    inputs.add(input);
                    llEntries.addView(row);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                commonDialog.dismiss();
            }
        });
    }

    @OnClick({R.id.back, R.id.tv_recommend, R.id.ll_receivers, R.id.tv_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_receivers:
                // The contact screen answers through the EventBus method contactList, not through
                // an activity result.
                startActivity(new Intent(this, SchoolContactListActivity.class));
                break;
            case R.id.tv_recommend:
                submit();
                break;
            case R.id.tv_location:
                // Tapping the row asks for a fix again, for example after an error or a denied
                // prompt.
                locate();
                break;
        }
    }

    private void submit() {
        // The checks run in order: template loaded, every entry filled, receivers chosen, location
        // present. The first one that fails shows a toast and stops submit.
        if (contents.isEmpty()) {
            showToast("模板没有可填写的内容");
            return;
        }
        List<StudentPracticeLog> logs = new ArrayList<>();
        for (int i = 0; i < contents.size(); i++) {
            // Values are trimmed, so a box holding only spaces counts as empty, and its label is
            // named in the toast.
            String value = inputs.get(i).getText().toString().trim();
            if (TextUtils.isEmpty(value)) {
                showToast("请填写" + contents.get(i).getModelLabel());
                return;
            }
            StudentPracticeLog log = new StudentPracticeLog();
            log.setModelId(modleId);
            log.setContentId(contents.get(i).getId());
            log.setContentValue(value);
            logs.add(log);
        }
        if (receivers.isEmpty()) {
            showToast("请选择默认发给谁");
            return;
        }
        // Receiver ids are joined with commas; for example, ids 3 and 8 give "3,8".
        StringBuilder ids = new StringBuilder();
        for (Contact contact : receivers) {
            if (ids.length() > 0) {
                ids.append(",");
            }
            ids.append(contact.getId());
        }
        // With no fix yet, a new one is requested and the user has to press 提交 again once it
        // arrives.
        if (isAddLocation == 1 && address == null) {
            locate();
            showToast("重新获取位置...");
            return;
        }
        final StudentPracticeLogInfo info = new StudentPracticeLogInfo();
        info.setModelId(modleId);
        // userId is the value saved under "id"; parseInt needs it to be a number.
        info.setStudentUserId(Integer.parseInt(userId));
        info.setReceiverIds(ids.toString());
        if (isAddLocation == 1) {
            info.setAddress(address);
            // The coordinates are sent as the decimal text of the double values.
            info.setLatitude(latitude + "");
            info.setLongitude(longitude + "");
        }
        final StudentPracticeLogReturn logReturn = new StudentPracticeLogReturn();
        logReturn.setPracticeLogInfo(info);
        logReturn.setPracticeLogs(logs);
        // With no pictures, the log is saved straight away; otherwise it is saved in the upload
        // callback.
        if (selImageList.isEmpty()) {
            save(logReturn);
            return;
        }
        // save runs only after the upload reports its list. On an upload error the dialog closes,
        // a toast shows, and nothing is saved, so 提交 can be pressed again.
        ToolsUtils.upDataImg(mactivity, selImageList, new ToolsUtils.onUpPicListener() {
            @Override
            public void onDataList(ArrayList<ImageItem> dataList) {
                StringBuilder keys = new StringBuilder();
                for (ImageItem item : dataList) {
                    if (keys.length() > 0) {
                        keys.append(";");
                    }
                    keys.append(item.urlPath);
                }
                // info is the same object logReturn already holds, so setting the picture keys
                // here changes the body that save posts.
                info.setLogPic(keys.toString());
                save(logReturn);
            }

            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onError() {
                commonDialog.dismiss();
                showToast("图片上传失败");
            }
        });
    }

    private void save(StudentPracticeLogReturn logReturn) {
        // logReturn goes out as a JSON body, holding the info and one log per template entry, in
        // template order.
        getinstance.postJson(Constant.STUDENTPRACTICELOGSAVE, logReturn, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            // Network failures and error replies only close the dialog; the form stays as filled.
            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String s) throws JSONException {
                commonDialog.dismiss();
                JSONObject jsonObject = new JSONObject(s);
                // The server's message is shown whatever the outcome; only rescode "200" closes
                // the screen.
                ShowToastUtils.showToastMsg(mactivity, jsonObject.optString("resMessage"));
                if ("200".equals(jsonObject.getString("rescode"))) {
                    finish();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                commonDialog.dismiss();
            }
        });
    }
}
