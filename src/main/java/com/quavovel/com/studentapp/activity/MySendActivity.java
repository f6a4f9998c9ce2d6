/*
 * Shows the student's submitted applications as an expandable list filtered by a status tab. A tab
 * change or pull-to-refresh clears group_list and calls getData. getData posts the student id and
 * tab number, parses data.list, and puts each delivery into group_list and its notices into
 * item_list at the same index. The inner adapter reads both lists by position. StatusLayoutManager
 * swaps between the list, an empty page and an error page, and their retry buttons reload the
 * current tab. updateResumnStatus posts a cancellation and, when the reply code is accepted, posts
 * a Contact event and closes the screen.
 */
package com.quavovel.com.studentapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.activity.kndergard.KndergardAcitivity;
import com.quavovel.com.studentapp.adapter.CheckStatusListAdapter;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.bean.StudentNewDelivery;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.GsonUtils;
import com.quavovel.com.studentapp.utils.HttpUtils;
import com.quavovel.com.studentapp.utils.ImageLoaderUtil;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.ShowToastUtils;
import com.quavovel.com.studentapp.utils.TimeUtils;
import com.quavovel.com.studentapp.view.slidecontact.bean.Contact;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Class Description:我的投递
 */
public class MySendActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * The fields below are filled by ButterKnife.bind in onCreate through
     * MySendActivity_ViewBinding, and unbind sets them back to null.
     */
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.action_item)
    ImageView actionItem;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.radio_all)
    RadioButton radioAll;
    @BindView(R.id.radio_1)
    RadioButton radio1;
    @BindView(R.id.radio_2)
    RadioButton radio2;
    @BindView(R.id.radio_3)
    RadioButton radio3;
    @BindView(R.id.radio_4)
    RadioButton radio4;
    @BindView(R.id.mainTabRadioGroup)
    RadioGroup mainTabRadioGroup;
    @BindView(R.id.expendlist)
    ExpandableListView expandableListView;

    /**
     * Holds the current tab code sent as listType. onCheckedChanged updates it, and the refresh
     * and retry handlers reuse it, so they reload the same tab.
     */
    private int status = 0;
    private StatusLayoutManager statusLayoutManager;
    /**
     * Taken from the launching Intent extra "stuRusumnStatus" with default 0. getChildView uses it
     * to decide whether tvThrow is visible.
     */
    private int stuRusumnStatus;
    /**
     * Rebuilt after each successful load, so it always reads the lists as getData last filled
     * them.
     */
    private MyExpandableListViewAdapter adapter;

    /**
     * Holds three fixed reason strings added in init.
     */
    private ArrayList<String> cancleList = new ArrayList<String>();
    /**
     * updateResumnStatus sends this text as cancelReason or cancelResons. It starts empty.
     */
    private String cancleText = "";

    /**
     * These two lists run in parallel: item_list.get(i) holds the notices of group_list.get(i).
     * Both must be emptied before a load so that both restart at index 0 together.
     */
    private List<StudentNewDelivery> group_list = new ArrayList<>();
    private ArrayList<ArrayList<StudentNewDelivery.StudentDeliveryNotices>> item_list = new ArrayList<>();

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_mysend);
    }

    @Override
    public void init() {
        cancleList.add("条件有些不符合");
        cancleList.add("选错了");
        cancleList.add("其他原因");
        // The listener is registered before the radio button is checked at the end of init, so a
        // change of the checked button reaches onCheckedChanged and starts a load.
        mainTabRadioGroup.setOnCheckedChangeListener(this);
        setColor(MySendActivity.this, getResources().getColor(R.color.appBarColor));
        //透明导航栏
        setTranslucent(MySendActivity.this);
        title.setText("我的投递");
        stuRusumnStatus = getIntent().getIntExtra("stuRusumnStatus", 0);
        //设置下拉刷新的颜色
        swipeRefreshLayout.setColorSchemeColors(Color.parseColor("#f66168"));
        //加载状态页面
        statusLayoutManager = new StatusLayoutManager.Builder(swipeRefreshLayout)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        group_list.clear();
                        getData(status);
                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        group_list.clear();
                        getData(status);
                    }

                    @Override
                    public void onCustomerChildClick(View view) {
                    }
                })
                .build();
        //设置下拉刷新监听
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //重新加载数据
                group_list.clear();
                // Refresh reloads the current tab. The spinner is hidden after a fixed 1000 ms
                // whether or not the request has finished.
                getData(status);

                //1秒后隐藏刷新进度
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The null check covers the case where unbind has already cleared the
                        // field before the delay ends.
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }, 1000);
            }
        });



        //0:全部，1:未读，2：已读，3：已选，4：放弃
        if (this.status == 0) {
            // status still holds its initial 0 at this point, so this branch checks radioAll and
            // the first load is tab 0.
            radioAll.setChecked(true);
        } else if (this.status == 1) {
            radio1.setChecked(true);
        } else if (this.status == 2) {
            radio2.setChecked(true);
        } else if (this.status == 3) {
            radio3.setChecked(true);
        } else if (this.status == 4) {
            radio4.setChecked(true);
        }
    }

    /**
     * 取消操作
     *
     * @param id
     * @param kinderId
     * @param studentUserId
     * @param companionId
     * @param isSplit
     * @param kinderNeedId
     * @param compaStatus
     * @param state
     */
    private void updateResumnStatus(Integer id, int kinderId, int studentUserId, String companionId, String isSplit, int kinderNeedId, int compaStatus, int state) {
        // There are two request shapes. A non-null, non-zero id sends only cancelReason and id to
        // CANCELDELIVERYCOOPERENTERPRISE. Otherwise, for example when id is null or 0, the full
        // set of kindergarten fields goes to RESUMESTATEUPDATE1.
        Map<String, String> updateParams = new HashMap<>();
        String url = null;
        if (id != null && id != 0) {
            updateParams.put("cancelReason", cancleText);
            updateParams.put("id", "" + id);
            url = Constant.CANCELDELIVERYCOOPERENTERPRISE;
        } else {
            updateParams.put("studentUserId", studentUserId + "");
            // companionId and isSplit are sent only when companionId does not end with the digits
            // of Integer.MAX_VALUE. For example, "12" is sent, while a value ending in
            // "2147483647" is left out.
            if (!(companionId.endsWith("" + Integer.MAX_VALUE))) {
                updateParams.put("companionId", companionId);
                updateParams.put("isSplit", isSplit);
            }
            updateParams.put("studentUserId", "" + studentUserId);
            updateParams.put("kinderNeedId", "" + kinderNeedId);
            updateParams.put("kinderId", kinderId + "");
            updateParams.put("state", state + "");
            updateParams.put("compaStatus", compaStatus + "");
            // alias carries the same value as kinderId.
            updateParams.put("alias", kinderId + "");
            updateParams.put("cancelResons", cancleText);
            url = Constant.RESUMESTATEUPDATE1;
        }

        getinstance.post(url, updateParams, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.setTitle("提交数据中...");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
                statusLayoutManager.showErrorLayout();
            }

            @Override
            public void onSuccess(Response response, String body) {
                LogUtil.e(body);
                commonDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    String rescode = jsonObject.getString("rescode");
                    String resMessage = jsonObject.getString("resMessage");
                    // Codes 200, 300 and 400 all count as success, and any other code shows
                    // resMessage. On success, a Contact with id 12 is posted on EventBus for its
                    // subscribers, and the screen closes.
                    if (rescode.equals("200") || rescode.equals("300") || rescode.equals("400")) {
                        ShowToastUtils.showToastMsg(MySendActivity.this, "修改成功");
                        Contact contact = new Contact();
                        contact.setId(12);
                        contact.setName("取消投递成功!");
                        EventBus.getDefault().post(contact);
                        finish();
                    } else {
                        showToast(resMessage);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                statusLayoutManager.showSuccessLayout();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                commonDialog.dismiss();
                statusLayoutManager.showErrorLayout();
            }

        });
    }

    /**
     * 加载网络数据
     */
    private void getData(int status) {
        // Only item_list is cleared here, so the caller must clear group_list first. If it
        // doesn't, new groups are appended after the old ones and no longer line up with item_list
        // indexes.
        item_list.clear();
        HttpUtils getinstance = HttpUtils.getinstance(MySendActivity.this);
        //studentUserId:学员编号
        Map<String, String> params = new HashMap<String, String>();
        // The student id comes from shared preferences key "id", and listType is the tab code
        // passed in.
        params.put("studentUserId", (String) SharedPreferencesUtils.getParam(this, "id", ""));
        params.put("listType", String.valueOf(status));
        getinstance.post(Constant.SELECTMYDELIVERYNEW, params, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
                statusLayoutManager.showErrorLayout();
            }

            @Override
            public void onSuccess(Response response, String body) {
                LogUtil.e(body);
                Gson gson = GsonUtils.getGson();
                try {
                    // The body is expected as {"data":{"list":[...]}}. Each entry becomes one
                    // group, and its getStudentDeliveryNotices list is stored at the same index in
                    // item_list.
                    JSONArray jsonArray = new JSONObject(body).getJSONObject("data").getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        StudentNewDelivery delivery = gson.fromJson(jsonArray.getJSONObject(i).toString(), StudentNewDelivery.class);
                        //添加一级列表
                        group_list.add(delivery);
                        //添加二级列表
                        ArrayList<StudentNewDelivery.StudentDeliveryNotices> deliveryNoticeList = (ArrayList<StudentNewDelivery.StudentDeliveryNotices>) delivery.getStudentDeliveryNotices();
                        item_list.add(deliveryNoticeList);
                    }
                    // An empty list shows the empty page, whose retry button reloads the same tab.
                    if (jsonArray.length() == 0) {
                        statusLayoutManager.showEmptyLayout();
                    } else {
                        statusLayoutManager.showSuccessLayout();
                    }
                    // Hides the default expand arrow.
                    expandableListView.setGroupIndicator(null);
                    expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                        @Override
                        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                            // Returning true consumes the click, so a group whose notice list is
                            // empty never expands. An index outside item_list falls back to false,
                            // which lets the default expand or collapse run.
                            try {
                                return item_list.get(groupPosition).isEmpty();
                            } catch (Exception e) {
                                return false;
                            }
                        }
                    });
                    expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                        @Override
                        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                            // Shows the positions and the notice's string form in a toast.
                            // Returning false leaves the click to the list's default handling.
                            Toast.makeText(MySendActivity.this, "group=" + groupPosition + "---child=" + childPosition + "---" + String.valueOf(item_list.get(groupPosition).get(childPosition)), Toast.LENGTH_SHORT).show();
                            return false;
                        }
                    });

                    // A new adapter is built and set on every success, after both lists are
                    // filled.
                    adapter = new MyExpandableListViewAdapter(MySendActivity.this);
                    expandableListView.setAdapter(adapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                    statusLayoutManager.showErrorLayout();
                }
                // Runs even after a parse error.
                commonDialog.dismiss();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                statusLayoutManager.showErrorLayout();
                commonDialog.dismiss();
            }
        });
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each case clears group_list, stores the tab code in status and reloads. For example,
        // checking radio_3 sets status to 3 and posts listType "3".
        switch (checkedId) {
            case R.id.radio_all:
                group_list.clear();
                status = 0;
                getData(0);
                LogUtil.e("全部============");
                break;
            case R.id.radio_1:
                group_list.clear();
                status = 1;
                getData(1);
                LogUtil.e("未读============");
                break;
            case R.id.radio_2:
                group_list.clear();
                status = 2;
                getData(2);
                LogUtil.e("已读============");
                break;
            case R.id.radio_3:
                group_list.clear();
                status = 3;
                getData(3);
                LogUtil.e("已选============");
                break;
            case R.id.radio_4:
                group_list.clear();
                status = 4;
                getData(4);
                LogUtil.e("放弃============");
                break;
        }
    }


    /**
     * ExpandableListView的适配器
     */
    class MyExpandableListViewAdapter extends BaseExpandableListAdapter {
        private Context context;

        public MyExpandableListViewAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getGroupCount() {
            return group_list.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Every group has exactly one child row. That row holds a RecyclerView listing all of
            // the group's notices, rather than one list row per notice.
            return 1;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return group_list.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            // childPosition indexes the group's notice list, while the count above means the list
            // view asks only for child 0.
            return item_list.get(groupPosition).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // convertView is reused through the GroupHolder stored in its tag, so findViewById
            // runs only when a row is first inflated.
            GroupHolder groupHolder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(this.context).inflate(R.layout.expendlist_group, null);
                groupHolder = new GroupHolder();
                groupHolder.tv_kindName = (TextView) convertView.findViewById(R.id.tv_kindName);
                groupHolder.tv_salartset = (TextView) convertView.findViewById(R.id.tv_salartset);
                groupHolder.tv_status = (TextView) convertView.findViewById(R.id.tv_status);
                groupHolder.tv_kindCreateTime = (TextView) convertView.findViewById(R.id.tv_kindCreateTime);
                groupHolder.img = (ImageView) convertView.findViewById(R.id.iv_head);
                convertView.setTag(groupHolder);
            } else {
                groupHolder = (GroupHolder) convertView.getTag();
            }
            //幼儿园名称
            String region = group_list.get(groupPosition).getKindDetail() == null ? null : group_list.get(groupPosition).getKindDetail().getRegion();
            if (group_list.get(groupPosition).getKindDetail() == null) {
                groupHolder.tv_kindName.setText("");
            } else if (region != null) {
                if (region.length() > 6) {
                    groupHolder.tv_kindName.setText("【" + region.substring(6, region.length()) + "】" + group_list.get(groupPosition).getKindDetail().getKindName());
                } else {
                    groupHolder.tv_kindName.setText("【" + region + "】" + group_list.get(groupPosition).getKindDetail().getKindName());
                }
            } else {
                groupHolder.tv_kindName.setText(group_list.get(groupPosition).getKindDetail().getKindName());
            }
            //投递状态名称
            Integer status = group_list.get(groupPosition).getStatus();
            // Codes 0, 1 and 2 each get their own label, and 3, 4, 7, 8 and 9 share "退回". Any
            // other code clears the text, so a reused view keeps no stale label.
            if (status == 0) {
                groupHolder.tv_status.setText("已投");
            } else if (status == 1) {
                groupHolder.tv_status.setText("已读");
            } else if (status == 2) {
                groupHolder.tv_status.setText("接收");
            } else if (status == 3 || status== 4 || status == 7 || status== 8 || status== 9) {
                groupHolder.tv_status.setText("退回");
            } else {
                groupHolder.tv_status.setText("");
            }

            //薪资状态
            String salaryRange = group_list.get(groupPosition).getNeed().getSalaryRange();
            // "面议" is shown unchanged, and any other non-empty range gets "元/月" appended, so
            // "3000-4000" becomes "3000-4000元/月". An empty range clears the text.
            if (!TextUtils.isEmpty(salaryRange)) {
                if ("面议".equals(salaryRange)) {
                    groupHolder.tv_salartset.setText(salaryRange);
                } else {
                    groupHolder.tv_salartset.setText(salaryRange + "元/月");
                }
            } else {
                groupHolder.tv_salartset.setText("");
            }

            //头像
            final StudentNewDelivery studentDelivery = group_list.get(groupPosition);
            // environment holds ';'-separated paths. Only the first path is loaded, prefixed with
            // Constant.ossHost. Without kind detail or environment, the app logo is shown instead.
            if (studentDelivery.getKindDetail() != null && !TextUtils.isEmpty(studentDelivery.getKindDetail().getEnvironment())) {
                ImageLoaderUtil.getImageLoader(MySendActivity.this).displayImage(Constant.ossHost + studentDelivery.getKindDetail().getEnvironment().split(";")[0], groupHolder.img, ImageLoaderUtil.getPhotoImageOption());

            } else {
                groupHolder.img.setImageResource(R.mipmap.logo);
            }
            //发布时间
            String creatTiem = group_list.get(groupPosition).getCreateTime();
            if (!TextUtils.isEmpty(creatTiem)) {
                // strToDateLong parses the stored time string, and DateformatTime formats it for
                // display.
                groupHolder.tv_kindCreateTime.setText(TimeUtils.DateformatTime(TimeUtils.strToDateLong(creatTiem)));

            }
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            // Uses the same reuse pattern as getGroupView, with an ItemHolder kept in the tag.
            ItemHolder itemHolder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(this.context).inflate(R.layout.expendlist_item, null);
                itemHolder = new ItemHolder();
                itemHolder.recycler_view = (RecyclerView) convertView.findViewById(R.id.recycler_view);
                itemHolder.todetail = (TextView) convertView.findViewById(R.id.todetail);
                itemHolder.tvThrow = (TextView) convertView.findViewById(R.id.tv_throw);
                convertView.setTag(itemHolder);
            } else {
                itemHolder = (ItemHolder) convertView.getTag();
            }
            {
                final StudentNewDelivery studentDelivery = group_list.get(groupPosition);
                // tvThrow shows only when the delivery status is 0, 1 or 2 and stuRusumnStatus is
                // 0, 1, 2 or 5. For example, status 1 with stuRusumnStatus 5 shows it, while
                // stuRusumnStatus 3, 4, or 6 and above hides it.
                if (studentDelivery.getStatus() == 2 || studentDelivery.getStatus() == 0 || studentDelivery.getStatus() == 1) {
                    if (stuRusumnStatus >= 6 || stuRusumnStatus == 3 || stuRusumnStatus == 4) {
                        itemHolder.tvThrow.setVisibility(View.GONE);
                    } else {
                        itemHolder.tvThrow.setVisibility(View.VISIBLE);
                    }
                } else {
                    itemHolder.tvThrow.setVisibility(View.GONE);
                }

                itemHolder.todetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        // kindDetailId is a string, parsed to int and passed as the "kinderId"
                        // extra to KndergardAcitivity.
                        intent.putExtra("kinderId", Integer.parseInt(studentDelivery.getKindDetail().getKindDetailId()));
                        intent.setClass(MySendActivity.this, KndergardAcitivity.class);
                        startActivity(intent);
                    }
                });

                itemHolder.tvThrow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
            // Each bind creates a new CheckStatusListAdapter and layout manager from this group
            // and its notices.
            CheckStatusListAdapter adapter = new CheckStatusListAdapter(group_list.get(groupPosition), item_list.get(groupPosition), R.layout.expendlist_item_item);
            itemHolder.recycler_view.setLayoutManager(new LinearLayoutManager(MySendActivity.this));
            //禁用嵌套滚动
            itemHolder.recycler_view.setNestedScrollingEnabled(false);
            itemHolder.recycler_view.setAdapter(adapter);
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }

    /**
     * Each holder caches a row's child views in the convertView tag.
     */
    class GroupHolder {
        public TextView tv_kindName;
        public TextView tv_salartset;
        public TextView tv_status;
        public TextView tv_kindCreateTime;
        public ImageView img;
    }

    class ItemHolder {
        public RecyclerView recycler_view;
        public TextView todetail;
        public TextView tvThrow;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the back click through MySendActivity_ViewBinding.
        ButterKnife.bind(this);

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
