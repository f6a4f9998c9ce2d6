/*
 * Shows a paged, two-column list of recruitment entries that the student can filter by province
 * and city, industry and major, and opens the matching detail or application screen for a tapped
 * entry. Fresh loads go through getData, which sends no area or industry filter and, on success,
 * rebuilds the province and industry lists through provCityArea and parseData. Filter taps,
 * pull-to-refresh and scrolling go through getDataList, which sends the current selections as a
 * JSON RecrBean filter; a stored status of 7 sends both paths to upSeven instead. The shared
 * fields dataList, currentPage and total hold the paging state, while kindall and majorall are set
 * only by setBtnTop and choose the list type and whether the major is sent. Status and resume data
 * come from getResumnDetail and updateStud, and EventBus messages handled by bean() mark an entry
 * as applied, reload the list, or switch tabs.
 */
package com.quavovel.com.studentapp.fragment.recruitment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Dimension;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.MainActivity;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.activity.KindJsBottomSheetActivity;
import com.quavovel.com.studentapp.activity.kndergard.KinderRecrNewAcitivity;
import com.quavovel.com.studentapp.activity.kndergard.KindjsRecruitActivity;
import com.quavovel.com.studentapp.activity.kndergard.KndergardLoadingAcitivity;
import com.quavovel.com.studentapp.activity.kndergard.StuNoKinderRecrAcitivity;
import com.quavovel.com.studentapp.activity.login.LoginActivity;
import com.quavovel.com.studentapp.adapter.CitypcAdapter;
import com.quavovel.com.studentapp.adapter.IndustryAdapter;
import com.quavovel.com.studentapp.adapter.RecruitAdapter;
import com.quavovel.com.studentapp.base.BaseFragment;
import com.quavovel.com.studentapp.base.baseadapter.EndlessRecyclerOnScrollListener;
import com.quavovel.com.studentapp.base.baseadapter.LoadMoreWrapper;
import com.quavovel.com.studentapp.base.baseadapter.LoadStatusUtils;
import com.quavovel.com.studentapp.bean.CitypcBean;
import com.quavovel.com.studentapp.bean.IndustyBean;
import com.quavovel.com.studentapp.bean.JsonPageListResponse;
import com.quavovel.com.studentapp.bean.KindergartenNeed;
import com.quavovel.com.studentapp.bean.PageInfo;
import com.quavovel.com.studentapp.bean.RecrBean;
import com.quavovel.com.studentapp.bean.StudentDeliveryCooper;
import com.quavovel.com.studentapp.bean.StudentResumeDetail;
import com.quavovel.com.studentapp.bean.StudentuserKinderneed;
import com.quavovel.com.studentapp.dialog.PromptDialog;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.EventBusUtils;
import com.quavovel.com.studentapp.utils.GsonUtils;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.ShowToastUtils;
import com.quavovel.com.studentapp.utils.ToolsUtils;
import com.quavovel.com.studentapp.view.slidecontact.bean.Contact;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc:幼儿园招聘列表
 */

public class RecruitNewFragment extends BaseFragment {

  /**
   * Views bound from the layout that getLayoutId returns; recyclerView shows dataList through
   * loadMoreWrapper inside the swipe layout, which statusLayoutManager also wraps.
   */
  @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout swipeRefreshLayout;
  @BindView(R.id.recycler_view) RecyclerView recyclerView;
  /**
   * recycler_one lists provinces and their cities through citypcAdapter, and recycler_two lists
   * industries through industryAdapter; initView gives both a vertical LinearLayoutManager.
   */
  @BindView(R.id.recycler_one) RecyclerView recycler_one;
  @BindView(R.id.recycler_two) RecyclerView recycler_two;

  @BindView(R.id.title) TextView title;
  @BindView(R.id.back) TextView back;

  /**
   * Four tab labels: the first pair switches kindall between 1 and 2, the second pair switches
   * majorall between 0 and 1, and setBtnTop styles each pair.
   */
  @BindView(R.id.tv_recr_topone) TextView tv_recr_topone;
  @BindView(R.id.tv_recr_toptwo) TextView tv_recr_toptwo;
  @BindView(R.id.tv_recr_topthree) TextView tv_recr_topthree;
  @BindView(R.id.tv_recr_topfour) TextView tv_recr_topfour;

  /**
   * Underlines below the four tab labels; setBtnTop shows the one under the active tab and makes
   * its partner INVISIBLE, so it still keeps its space in the layout.
   */
  @BindView(R.id.tv_recr_lineone) TextView tv_recr_lineone;
  @BindView(R.id.tv_recr_linetwo) TextView tv_recr_linetwo;
  @BindView(R.id.tv_recr_linethree) TextView tv_recr_linethree;
  @BindView(R.id.tv_recr_linefour) TextView tv_recr_linefour;

  /**
   * Every branch first calls isLogin, which opens LoginActivity and returns true when no user id
   * is stored, so guests' taps are dropped. The second, third and fourth tabs also require isProj,
   * which bean() clears when the "没有会场" event arrives.
   */
  @OnClick({R.id.line_recr_topone, R.id.line_recr_toptwo, R.id.line_recr_topthree,
      R.id.line_recr_topfour, R.id.line_citypc_arrow, R.id.line_action_map, R.id.line_action_item})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.line_recr_topone:
        if (isLogin()) {
          return;
        }
        upDataType(1);
        break;
      case R.id.line_recr_toptwo:
        if (isLogin()) {
          return;
        }
        if (!isProj) {
          return;
        }
        upDataType(2);
        break;
      case R.id.line_recr_topthree:
        if (isLogin()) {
          return;
        }
        if (!isProj) {
          return;
        }
        // The third and fourth tabs only change majorall (0 leaves the major out of filters, 1
        // sends it) and then reload page 1 through getData, which ignores area and industry and
        // then rebuilds both filter lists.
        setBtnTop(2);
        getData(true);
        break;
      case R.id.line_recr_topfour:
        if (isLogin()) {
          return;
        }
        if (!isProj) {
          return;
        }
        setBtnTop(3);
        getData(true);
        break;
      case R.id.line_citypc_arrow:
        if (isLogin()) {
          return;
        }
        // Collapses every expanded province by clearing isList on all of them, then hides the
        // arrow; the province click handler shows the arrow again once some province is expanded.
        if (line_citypc_arrow.getVisibility() == View.VISIBLE) {
          Iterator<CitypcBean> iterator = citypcBeans.iterator();
          while (iterator.hasNext()) {
            iterator.next().isList = false;
          }
          line_citypc_arrow.setVisibility(View.GONE);
          citypcAdapter.notifyDataSetChanged();
        }
        break;
      case R.id.line_action_map:
        if (isLogin()) {
          return;
        }
        // Builds the same filter values that upOne sends, but in a raw map whose entries are
        // copied into extras for KindJsBottomSheetActivity. Example: province "P" with its "不限"
        // city selected gives province "P" and city "".
        final HashMap map = new HashMap();
        try {
          if (citypcBeanOne == null || "全部城市".equals(citypcBeanOne.getProvince())) {
            map.put("city", "");
            map.put("district", "");
            map.put("province", "");
          } else {
            map.put("province", citypcBeanOne.getProvince());
            map.put("district", "");
            String city = "";
            if (citypcBeanOne.getCityList() != null) {
              Iterator<CitypcBean.CityBean> iterator = citypcBeanOne.getCityList().iterator();
              while (iterator.hasNext()) {
                CitypcBean.CityBean cityBean = iterator.next();
                if (cityBean.isType) {
                  city = cityBean.getCity();
                  break;
                }
              }
            }
            if ("不限".equals(city)) {
              map.put("city", "");
            } else {
              map.put("city", city);
            }
          }
          // Major and post are put only while isProj is true; otherwise map.get("major") returns
          // null and the major extra is put as null.
          if (isProj) {
            if (majorall == 0) {
              map.put("post", "");
              map.put("major", "");
            } else {
              map.put("post", "");
              map.put("major", major);
            }
          }
          if (industyBeanone == null || "全部行业".equals(industyBeanone.getTradeName())) {
            map.put("tradeName", "");
          } else {
            map.put("tradeName", industyBeanone.getTradeName());
          }
          map.put("listType", kindall + "");
        } catch (Exception e) {
          e.printStackTrace();
        }
        Intent intent = new Intent();
        intent.setClass(mActivity, KindJsBottomSheetActivity.class);
        intent.putExtra("tradeName", (String) map.get("tradeName"));
        intent.putExtra("major", (String) map.get("major"));
        intent.putExtra("province", (String) map.get("province"));
        intent.putExtra("city", (String) map.get("city"));
        intent.putExtra("listType", kindall + "");
        // The statusnew extra is added only for status 7; other statuses send no statusnew at all.
        if (statusnew != null && statusnew == 7) {
          intent.putExtra("statusnew", 7);
        }
        startActivity(intent);
        break;
      case R.id.line_action_item:
        if (isLogin()) {
          return;
        }
        // Builds a RecrBean identical to the one upOne sends, so RecrSearchActivity starts from
        // the filters shown here; unlike the map branch, the major is sent whenever majorall is 1,
        // whatever isProj is.
        RecrBean bean = new RecrBean();
        if (citypcBeanOne == null || "全部城市".equals(citypcBeanOne.getProvince())) {
          bean.setCity("");
          bean.setDistrict("");
          bean.setProvince("");
        } else {
          bean.setProvince(citypcBeanOne.getProvince());
          bean.setDistrict("");
          String city = "";
          if (citypcBeanOne.getCityList() != null) {
            Iterator<CitypcBean.CityBean> it = citypcBeanOne.getCityList().iterator();
            while (it.hasNext()) {
              CitypcBean.CityBean citypcBean = it.next();
              if (citypcBean.isType) {
                city = citypcBean.getCity();
                break;
              }
            }
          }
          if ("不限".equals(city)) {
            bean.setCity("");
          } else {
            bean.setCity(city);
          }
        }
        if (majorall == 0) {
          bean.setPost("");
          bean.setMajor("");
        } else {
          bean.setPost("");
          bean.setMajor(major);
        }

        bean.setListType(kindall);
        if (industyBeanone == null || "全部行业".equals(industyBeanone.getTradeName())) {
          bean.setTradeName("");
        } else {
          bean.setTradeName(industyBeanone.getTradeName());
        }

        Intent intent1 = new Intent();
        // status and resumeCount carry the last values that getResumnDetail stored; statusnew
        // comes from the latest preference or server read.
        intent1.putExtra("statusnew", statusnew);
        intent1.putExtra("status", status);
        intent1.putExtra("resumeCount", resumeCount);
        intent1.putExtra("listType", kindall + "");
        intent1.putExtra("filter", GsonUtils.getGson().toJson(bean));
        intent1.setClass(mActivity, RecrSearchActivity.class);
        startActivity(intent1);
        break;
    }
  }

  /**
   * Backing list shared with loadMoreLoadAdapter. Page-1 loads clear it and later pages append to
   * it, and bean() edits entries in place at currentClick.
   */
  private List<KindergartenNeed> dataList = new ArrayList<>();
  private RecruitAdapter loadMoreLoadAdapter;
  private LoadMoreWrapper loadMoreWrapper;
  /**
   * Next page number to request; reset to 1 for fresh loads and incremented after each successful
   * response. Example: the first load sends pageStart 1, success sets it to 2, and the next scroll
   * load asks for page 2.
   */
  private int currentPage = 1;
  private String userId;//用户id
  private StatusLayoutManager statusLayoutManager;
  /**
   * Audit status from the statusAduit field of getResumnDetail; 0, 1 or 4 makes item taps open the
   * read-only StuNoKinderRecrAcitivity screen. It stays 0 until that response arrives.
   */
  private int status;

  /**
   * Student status, read from preference key "status" (default -1) or from the resume detail
   * response; 7 routes list loads to upSeven, and upData uses it to decide whether to reload.
   */
  private Integer statusnew;
  private List<CitypcBean> citypcBeans = new ArrayList<>();    //省市县筛选数据
  private CitypcAdapter citypcAdapter;

  private IndustryAdapter industryAdapter;
  private List<IndustyBean> industyBeans = new ArrayList<>();
  /**
   * Set by the "有会场" event and cleared by "没有会场"; while false, taps on the second, third and
   * fourth tabs are ignored.
   */
  private boolean isProj = true;

  private int kindall = 1;//1为幼儿园列表 2为项目列表
  private int majorall = 0;             //0无专业 1有专业
  /**
   * Most recent major from updateStud; filters send it only when majorall is 1, and it stays empty
   * until that request succeeds.
   */
  private String major = "";
  /**
   * Adapter position of the last opened entry; bean() uses it to mark that entry as applied when
   * the apply-success event comes back.
   */
  private int currentClick;
  /**
   * Preference flag re-read by upStudProjAllEnterprises and bean(); "1" shows the map and search
   * bars, and "0" together with kindall 1 blocks opening entries.
   */
  private String isAllEnterprises;
  @BindView(R.id.line_action_map) LinearLayout line_action_map;
  @BindView(R.id.line_action_item) LinearLayout line_action_item;
  @BindView(R.id.line_citypc_arrow) LinearLayout line_citypc_arrow;
  /**
   * Set by the item click handler. True when the opened entry had no id of its own and was opened
   * as a company, so bean() marks the StudentDeliveryCooper rather than the StudentuserKinderneed.
   */
  private boolean isCompany = false;

  /**
   * 接收其他界面传送回来的事件
   */
  @Subscribe(threadMode = ThreadMode.MainThread)
  public void bean(Contact contact) {
    // Dispatches on the event name string. Any exception is caught and only printed, including a
    // get on currentClick when dataList no longer holds that position after a reload.
    try {
      if ("投递成功!".equals(contact.getName()) && contact.getId() == 11) {
        // Attaches an empty marker object; the item click handler treats a non-null marker as
        // already applied and passes hasPost true on the next open.
        if (isCompany) {  //提示列表中的投递标注
          StudentDeliveryCooper cooper = new StudentDeliveryCooper();
          dataList.get(currentClick).getKindergartenDetail().setStudentDeliveryCooper(cooper);
        } else {
          StudentuserKinderneed studentuserKinderneed = new StudentuserKinderneed();
          dataList.get(currentClick).setStudentuserKinderneed(studentuserKinderneed);
        }
        // Refreshes the changed row through the wrapper; the second call passes dataList.size() as
        // a change payload.
        loadMoreWrapper.notifyItemChanged(currentClick);
        loadMoreWrapper.notifyItemChanged(currentClick, dataList.size());
      } else if (contact.getName().equals("取消投递成功!") && contact.getId() == 12) {
        // Load state 5 is set before a page-1 reload with the current filters, the same sequence
        // that pull-to-refresh uses.
        loadMoreWrapper.setLoadState(5);
        getDataList(true);
      } else if ("刷新页面".equals(contact.getName()) || "刷新调园分配企业页面".equals(contact.getName())) {

      } else if ("有会场".equals(contact.getName())) {
        // With venues, selects the third tab (majorall 0) and unlocks the second to fourth tabs.
        setBtnTop(2);
        isProj = true;
      } else if ("没有会场".equals(contact.getName())) {
        // Without venues, setBtnTop(4) clears both major tabs, keeps majorall at 0 and locks the
        // second to fourth tabs.
        setBtnTop(4);
        isProj = false;
      } else if ("是否查看全部企业".equals(contact.getName())) {
        // On the first list type the bars follow the stored flag, and on the second they are
        // always shown; the adapter then receives the flag and list type, and every row is
        // redrawn.
        isAllEnterprises = (String) SharedPreferencesUtils.getParam(mActivity, "isAllEnterprises", "");
        if (kindall == 1) {
          //幼儿园列表
          upStudProjAllEnterprises();
        } else {
          line_action_map.setVisibility(View.VISIBLE);
          line_action_item.setVisibility(View.VISIBLE);
        }
        if (loadMoreLoadAdapter != null && loadMoreWrapper != null) {
          loadMoreLoadAdapter.setTypeKindall(isAllEnterprises, kindall);
          loadMoreWrapper.notifyDataSetChanged();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Resets both selections and empties both filter lists, then reloads page 1 through getData;
   * when that goes through upTwo, a successful response refills the lists via provCityArea.
   * Exceptions during the reset, for example before the adapters exist, are printed and the reload
   * still runs.
   */
  public void upDataOne() {
    try {
      citypcBeanOne = null;
      industyBeanone = null;
      citypcBeans.clear();
      citypcAdapter.notifyDataSetChanged();
      industyBeans.clear();
      industryAdapter.notifyDataSetChanged();
    } catch (Exception e) {
      e.printStackTrace();
    }
    getData(true);
    LogUtil.e("*******************测试***************");
  }

  /**
   * Reloads only for some stored statuses, and message chooses the set: 0 accepts null, -1, below
   * 3, or 5; any other message accepts null, -1, 3, 6, or 7 and above. Example: status 4 reloads
   * for neither, status 5 only for message 0. The null test comes first, so the Integer is never
   * unboxed while null.
   */
  public void upData(final int message) {
    try {
      userId = (String) SharedPreferencesUtils.getParam(mActivity, "userId", "");
      statusnew = (Integer) SharedPreferencesUtils.getParam(mActivity, "status", -1);
      if (message == 0) {
        if (statusnew == null || statusnew == -1 || statusnew < 3 || statusnew == 5) {
          // Without a user id the first tab is chosen; with one, a list type other than 2 is
          // switched to 2 and the bars are shown, so a logged-in user lands on the second list.
          if (TextUtils.isEmpty(userId)) {
            setBtnTop(0);
          } else {
            if (kindall != 2) {
              line_action_map.setVisibility(View.VISIBLE);
              line_action_item.setVisibility(View.VISIBLE);
              setBtnTop(1);
            }
          }
          getData(true);
        }
      } else {
        if (statusnew == null || statusnew == 3 || statusnew == -1 || statusnew == 6 || statusnew >= 7) {
          if (TextUtils.isEmpty(userId)) {
            setBtnTop(0);
          } else {
            if (kindall != 2) {
              line_action_map.setVisibility(View.VISIBLE);
              line_action_item.setVisibility(View.VISIBLE);
              setBtnTop(1);
            }
          }
          // This branch empties the filter lists and hides the arrow but keeps citypcBeanOne and
          // industyBeanone, so getDataList still filters by the last selection.
          citypcBeans.clear();
          citypcAdapter.notifyDataSetChanged();
          industyBeans.clear();
          industryAdapter.notifyDataSetChanged();
          line_citypc_arrow.setVisibility(View.GONE);
          getDataList(true);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * type 1为幼儿园列表 2为项目列表
   */
  private void upDataType(int type) {
    // Type 2 always shows the bars and reloads the second list; type 1 lets the stored flag decide
    // the bars and reloads the first list; any other type does nothing. Both reloads go through
    // getData, so the filter lists are rebuilt for the new list type.
    if (type == 2) {
      line_action_map.setVisibility(View.VISIBLE);
      line_action_item.setVisibility(View.VISIBLE);
      setBtnTop(1);
      getData(true);
    } else {
      if (type == 1) {
        upStudProjAllEnterprises();
        setBtnTop(0);
        getData(true);
      }
    }
  }

  @Override protected void initView() {
    // Paired with the unregistration in onDestroyView, so bean() receives events only between view
    // creation and view destruction.
    EventBusUtils.fragmntRegistEventBus(this);
    back.setVisibility(View.GONE);
    title.setText("应聘");
    swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorTheme));
    loadMoreLoadAdapter = new RecruitAdapter(mActivity, dataList);
    // The adapter is wrapped to add a load-more footer; row changes are notified on
    // loadMoreWrapper, not on the inner adapter.
    loadMoreWrapper = new LoadMoreWrapper(loadMoreLoadAdapter);
    recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
    recyclerView.setAdapter(loadMoreWrapper);
    loadMoreLoadAdapter.setOnItemClickListener(new RecruitAdapter.OnItemClickListener() {
      @Override public void onItemClick(View view, KindergartenNeed bean, int position, int type) {
        if (isLogin()) {
          return;
        }
        // On the first list with the flag "0", a prompt offering the service telephone appears
        // instead of the entry; confirming the phone places the call through ToolsUtils.
        if (kindall == 1 && "0".equals(isAllEnterprises)) {
          String number = ToolsUtils.getserviceTelephone();
          String hopeName = ToolsUtils.getserviceTeleName();
          final PromptDialog promptDialog =
              new PromptDialog(mActivity, "提示", "不可查看企业", hopeName, number, "close");
          promptDialog.setClicklistener(new PromptDialog.OnListener() {
            @Override public void doConfirmPhone(String number) {
              ToolsUtils.call(mActivity, number);
            }

            @Override public void doConfirm() {
            }

            @Override public void doCancel() {
            }
          });
          promptDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override public void onDismiss(DialogInterface dialog) {
            }
          });
          promptDialog.show();
          return;
        }
        // type comes from the adapter. Value 1 takes the branch that separates company entries
        // from regular and internship ones; any other value sends logged-in, approved users to
        // KinderRecrNewAcitivity.
        if (type == 1) {
          try {
            Intent intent = new Intent();
            // Stored before navigating so that a later apply-success event can update this row.
            currentClick = position;
            Integer id = dataList.get(position).getId();
            if (id == null || id == 0) {
              id = dataList.get(position).getKindergartenDetail().getId();
            }
            if (id == null || id == 0) {
              id = 0;
            }
            // Guests and audit statuses 0, 1 and 4 get the read-only screen with isHidden true,
            // whatever the entry type.
            if (TextUtils.isEmpty(userId) || status == 0 || status == 1 || status == 4) {
              intent.putExtra("isHidden", true);
              intent.putExtra("kinderId",
                  dataList.get(position).getKindergartenDetail().getId() + "");
              intent.putExtra("status", statusnew);
              intent.setClass(mActivity, StuNoKinderRecrAcitivity.class);
              startActivity(intent);
            } else {
              // An entry with no id of its own is treated as a company entry and identified by its
              // kindergarten detail id and its kindNeedId.
              if (dataList.get(position).getId() == null) {
                isCompany = true;
                //是从企业申请投递
                if (dataList.get(position)
                    .getKindergartenDetail()
                    .getStudentDeliveryCooper() != null) {
                  intent.putExtra("hasPost", true);
                }
                intent.putExtra("kindId", dataList.get(position)
                    .getKindergartenDetail()
                    .getId() + "");
                intent.putExtra("statusnew", statusnew);
                intent.putExtra("resumeCount", resumeCount);
                intent.putExtra("kinderNeedId", dataList.get(position).getKindNeedId() + "");
                intent.setClass(mActivity, KinderRecrNewAcitivity.class);
                startActivity(intent);
              } else {
                // isCompany false makes bean() mark the StudentuserKinderneed. Project type 3
                // opens KindjsRecruitActivity with the recruitment id; other types open
                // KndergardLoadingAcitivity.
                isCompany = false;
                //是从普通招聘申请投递
                if (dataList.get(position).getProjectType() == 3) {
                  //实习的 申请投递
                  if (dataList.get(position).getStudentuserKinderneed() != null) {
                    intent.putExtra("hasPost", true);
                  }
                  intent.putExtra("isFilled", dataList.get(position).isFilled());
                  intent.putExtra("resumeCount", resumeCount);
                  intent.putExtra("kindId",
                      dataList.get(position).getKindergartenDetail().getId());
                  intent.putExtra("id", dataList.get(position).getRecruitment().getId());
                  intent.putExtra("kinderNeedId", dataList.get(position).getId() + "");
                  intent.setClass(mActivity, KindjsRecruitActivity.class);
                  startActivity(intent);
                } else {
                  intent.putExtra("kinderId",
                      dataList.get(position).getKindergartenDetail().getId() + "");
                  intent.putExtra("resumeCount", resumeCount);
                  if (dataList.get(position).getStudentuserKinderneed() != null) {
                    intent.putExtra("hasPost", true);
                  }
                  intent.putExtra("isFilled", dataList.get(position).isFilled());
                  intent.putExtra("kinderNeedId", dataList.get(position).getId() + "");
                  intent.putExtra("statusnew", statusnew);
                  intent.setClass(mActivity, KndergardLoadingAcitivity.class);
                  startActivity(intent);
                }
              }
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        } else {
          try {
            Intent intent = new Intent();
            currentClick = position;
            Integer id = dataList.get(position).getId();
            if (id == null || id == 0) {
              id = dataList.get(position).getKindergartenDetail().getId();
            }
            if (id == null || id == 0) {
              id = 0;
            }
            if (TextUtils.isEmpty(userId) || status == 0 || status == 1 || status == 4) {
              intent.putExtra("isHidden", true);
              intent.putExtra("kinderId",
                  dataList.get(position).getKindergartenDetail().getId() + "");
              intent.putExtra("status", statusnew);
              intent.setClass(mActivity, StuNoKinderRecrAcitivity.class);
              startActivity(intent);
            } else {
              // This branch never sets isCompany to true, so bean() marks the
              // StudentuserKinderneed for entries opened here.
              isCompany = false;
              //是从普通招聘申请投递
              intent.putExtra("kinderId", dataList.get(position)
                  .getKindergartenDetail()
                  .getId() + "");
              intent.putExtra("resumeCount", resumeCount);
              if (dataList.get(position).getStudentuserKinderneed() != null) {
                intent.putExtra("hasPost", true);
              }
              intent.putExtra("isFilled", dataList.get(position).isFilled());
              intent.putExtra("kinderNeedId", dataList.get(position).getId() + "");
              intent.putExtra("statusnew", statusnew);
              intent.setClass(mActivity, KinderRecrNewAcitivity.class);
              startActivity(intent);
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }
    });

    // Reloads page 1 with the current filters and refreshes status and resumeCount; the spinner is
    // stopped after one second whether or not the requests have finished.
    swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        loadMoreWrapper.setLoadState(5);
        getDataList(true);
        getResumnDetail(userId);
        swipeRefreshLayout.postDelayed(new Runnable() {
          @Override public void run() {
            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
              swipeRefreshLayout.setRefreshing(false);
            }
          }
        }, 1000);
      }
    });

    recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
      @Override public void onLoadMore() {
        // Load state 1 is set while loading, 2 one second after a request is sent, and 3 when
        // dataList already holds total items. Example: total 23 with 20 loaded requests the next
        // page, and with 23 loaded it shows state 3. Later pages always go through getDataList, so
        // they carry the current area and industry filters; right after provCityArea those filters
        // are the "all" entries and send empty values.
        loadMoreWrapper.setLoadState(1);
        if (dataList.size() < total) {
          getDataList(false);
          // The timer cancels itself after one run and posts the state change to the UI thread,
          // since the wrapper's views belong to that thread.
          final Timer timer = new Timer();
          timer.schedule(new TimerTask() {
            @Override public void run() {
              timer.cancel();
              mActivity.runOnUiThread(new Runnable() {
                @Override public void run() {
                  loadMoreWrapper.setLoadState(2);
                }
              });
            }
          }, 1000);
        } else {
          loadMoreWrapper.setLoadState(3);
        }
      }
    });

    // Retry on the empty or error layout reloads page 1 through getData; the custom child click
    // does nothing.
    statusLayoutManager = new StatusLayoutManager.Builder(swipeRefreshLayout).setOnStatusChildClickListener(
        new OnStatusChildClickListener() {
          @Override public void onEmptyChildClick(View view) {
            getData(true);
          }

          @Override public void onErrorChildClick(View view) {
            getData(true);
          }

          @Override public void onCustomerChildClick(View view) {
          }
        }).build();

    recycler_one.setLayoutManager(new LinearLayoutManager(mActivity));
    recycler_two.setLayoutManager(new LinearLayoutManager(mActivity));

    citypcAdapter = new CitypcAdapter(mActivity, citypcBeans);
    recycler_one.setAdapter(citypcAdapter);
    citypcAdapter.setOnItemClickListener(new CitypcAdapter.OnItemClickListener() {
      @Override public void onItemClick(CitypcBean bean, int position) {
        // Only position 1 is handled; any other position does nothing. The previous province and
        // all its cities are deselected before the new one is selected, so the selection moves
        // instead of piling up.
        if (position == 1) {
          //去掉以前的选中
          if (citypcBeanOne != null) {
            citypcBeanOne.isType = false;
            citypcBeanOne.isList = false;
            if (citypcBeanOne.getCityList() != null) {
              Iterator<CitypcBean.CityBean> iterator = citypcBeanOne.getCityList().iterator();
              while (iterator.hasNext()) {
                CitypcBean.CityBean cityBean = iterator.next();
                cityBean.isType = false;
              }
            }
          }
          bean.isType = true;
          citypcBeanOne = bean;
          // A province with a city list gets its "不限" city selected and is expanded with isList
          // true; a province whose list parseData set to null stays collapsed and filters by
          // province alone.
          if (citypcBeanOne.getCityList() != null) {
            Iterator<CitypcBean.CityBean> iterator = citypcBeanOne.getCityList().iterator();
            while (iterator.hasNext()) {
              CitypcBean.CityBean cityBean = iterator.next();
              if ("不限".equals(cityBean.getCity())) {
                cityBean.isType = true;
                break;
              }
            }
            bean.isList = true;
          }
          //刷新一次省份的数据
          citypcAdapter.notifyDataSetChanged();
          // The arrow stays visible while any province is expanded, and the list then reloads from
          // page 1 with the new province.
          boolean islist = false;
          Iterator<CitypcBean> iterator = citypcBeans.iterator();
          while (iterator.hasNext()) {
            CitypcBean citypcBean = iterator.next();
            if (citypcBean.isList) {
              islist = true;
              break;
            }
          }
          if (islist) {
            line_citypc_arrow.setVisibility(View.VISIBLE);
          } else {
            line_citypc_arrow.setVisibility(View.GONE);
          }
          getDataList(true);
        }
      }

      // City tap: selects province one and city two and expands one. one's city list is iterated
      // without a null check, so the adapter must pass a province whose list is non-null.
      @Override public void onItemcClick(CitypcBean one, CitypcBean.CityBean two) {
        //城市选中
        if (citypcBeanOne != null) {
          //去掉以前的选中
          citypcBeanOne.isType = false;
          citypcBeanOne.isList = false;
          if (citypcBeanOne.getCityList() != null) {
            Iterator<CitypcBean.CityBean> iterator = citypcBeanOne.getCityList().iterator();
            while (iterator.hasNext()) {
              CitypcBean.CityBean cityBean = iterator.next();
              cityBean.isType = false;
            }
          }
        }
        one.isType = true;
        citypcBeanOne = one;
        citypcBeanOne.isList = true;

        Iterator<CitypcBean.CityBean> cityBeans = citypcBeanOne.getCityList().iterator();
        while (cityBeans.hasNext()) {
          CitypcBean.CityBean cityBean = cityBeans.next();
          cityBean.isType = false;
        }
        two.isType = true;
        citypcAdapter.notifyDataSetChanged();
        getDataList(true);
      }
    });

    //选中是否为true 进行更新数据
    industryAdapter = new IndustryAdapter(mActivity, industyBeans);
    recycler_two.setAdapter(industryAdapter);
    // Single selection: the old industry is deselected, the tapped one is selected, and page 1 is
    // reloaded with the new trade filter.
    industryAdapter.setOnItemClickListener(new IndustryAdapter.OnItemClickListener() {
      @Override public void onItemClick(IndustyBean bean, int position) {
        if (industyBeanone != null) {
          industyBeanone.isType = false;
        }
        bean.isType = true;
        industyBeanone = bean;
        industryAdapter.notifyDataSetChanged();
        getDataList(true);
      }
    });
    // The first load is sent before login(), which then resets guests to the first list with no
    // major tab and sets the bar visibility.
    getData(true);
    login();
  }

  /**
   * Fetches the student's resume summary. On rescode "200" it keeps statusAduit in status and in
   * preferences, keeps resumeCount for the detail screens, and stores status under "status" when
   * it is 0 or more. optInt yields 0 for a missing field, so a missing statusAduit counts as
   * status 0. The host is cast to MainActivity to share the status.
   */
  private void getResumnDetail(String userId) {
    final Map<String, String> map = new HashMap<>();
    map.put("studentUserId", userId);
    getinstance.postTag(KndergardLoadingAcitivity.class.toString(), Constant.SELECTBYSTUDENTUSERID, map,
        new BaseCallback<String>() {
          @Override public void onRequestBefore() {
          }

          @Override public void onFailure(Request request, Exception e) {
          }

          @Override
          public void onSuccess(Response response, String sample) {
            LogUtil.e("sample====" + sample);
            try {
              JSONObject jsonObject = new JSONObject(sample);
              if (jsonObject.getString("rescode").equals("200")) {
                JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                status = jsonObject1.optInt("statusAduit");
                SharedPreferencesUtils.setParam(mActivity, "statusAduit", status);
                resumeCount = jsonObject1.optInt("resumeCount");
                statusnew = jsonObject1.optInt("status");
                if (statusnew >= 0) {
                  SharedPreferencesUtils.setParam(mActivity, "status", statusnew);
                }
                ((MainActivity) mActivity).status = statusnew;
              }
            } catch (JSONException e) {
              e.printStackTrace();
            }
          }

          @Override
          public void onError(Response response, int errorCode, Exception e) {
          }
        });
  }

  /**
   * Reads the user id from key "id"; getDataList also uses "id", while getData, isLogin, login and
   * upData read "userId". isPrepared is set first so the check in initData can pass.
   */
  @Override public void onResume() {
    isPrepared = true;
    userId = (String) SharedPreferencesUtils.getParam(mActivity, "id", "");
    statusnew = (Integer) SharedPreferencesUtils.getParam(mActivity, "status", -1);
    initData();
    super.onResume();
  }

  private Integer resumeCount;

  @Override protected void initData() {
    // Requests run only when the fragment is both prepared and visible, flags kept by
    // BaseFragment.
    if (isPrepared && isVisible) {
      updateStud();
      getResumnDetail(userId);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  /**
   * Unregisters so that events are no longer delivered once the fragment's views are gone.
   */
  @Override public void onDestroyView() {
    super.onDestroyView();
    EventBusUtils.unFragmntRegistEventBus(this);
  }

  /**
   * Styles the tabs as pairs: the active label gets textColor_33 in bold, the other textColor_66
   * in normal weight, all at 12sp. Cases 0 and 1 set kindall to 1 or 2, and 2 and 3 set majorall
   * to 0 or 1; case 4 leaves both major tabs unstyled with their underlines hidden and majorall 0.
   * This method only changes state; callers reload afterwards.
   */
  private void setBtnTop(int post) {
    switch (post) {
      case 0:
        tv_recr_topone.setTextColor(mActivity.getResources().getColor(R.color.app_textColor_33));
        tv_recr_topone.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv_recr_topone.setTextSize(Dimension.SP, 12);

        tv_recr_toptwo.setTextColor(mActivity.getResources().getColor(R.color.app_textColor_66));
        tv_recr_toptwo.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_recr_toptwo.setTextSize(Dimension.SP, 12);

        tv_recr_lineone.setVisibility(View.VISIBLE);
        tv_recr_linetwo.setVisibility(View.INVISIBLE);
        kindall = 1;

        break;
      case 1:
        tv_recr_toptwo.setTextColor(mActivity.getResources().getColor(R.color.app_textColor_33));
        tv_recr_toptwo.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv_recr_toptwo.setTextSize(Dimension.SP, 12);

        tv_recr_topone.setTextColor(mActivity.getResources().getColor(R.color.app_textColor_66));
        tv_recr_topone.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_recr_topone.setTextSize(Dimension.SP, 12);

        tv_recr_linetwo.setVisibility(View.VISIBLE);
        tv_recr_lineone.setVisibility(View.INVISIBLE);
        kindall = 2;
        break;
      case 2:

        tv_recr_topthree.setTextColor(mActivity.getResources().getColor(R.color.app_textColor_33));
        tv_recr_topthree.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv_recr_topthree.setTextSize(Dimension.SP, 12);

        tv_recr_topfour.setTextColor(mActivity.getResources().getColor(R.color.app_textColor_66));
        tv_recr_topfour.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_recr_topfour.setTextSize(Dimension.SP, 12);

        tv_recr_linethree.setVisibility(View.VISIBLE);
        tv_recr_linefour.setVisibility(View.INVISIBLE);

        majorall = 0;
        break;
      case 3:
        tv_recr_topfour.setTextColor(mActivity.getResources().getColor(R.color.app_textColor_33));
        tv_recr_topfour.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv_recr_topfour.setTextSize(Dimension.SP, 12);

        tv_recr_topthree.setTextColor(mActivity.getResources().getColor(R.color.app_textColor_66));
        tv_recr_topthree.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_recr_topthree.setTextSize(Dimension.SP, 12);

        tv_recr_linefour.setVisibility(View.VISIBLE);
        tv_recr_linethree.setVisibility(View.INVISIBLE);

        majorall = 1;
        break;
      case 4:
        tv_recr_topfour.setTextColor(mActivity.getResources().getColor(R.color.app_textColor_33));
        tv_recr_topfour.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_recr_topfour.setTextSize(Dimension.SP, 12);
        tv_recr_topthree.setTextColor(mActivity.getResources().getColor(R.color.app_textColor_66));
        tv_recr_topthree.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_recr_topthree.setTextSize(Dimension.SP, 12);
        tv_recr_linefour.setVisibility(View.INVISIBLE);
        tv_recr_linethree.setVisibility(View.INVISIBLE);
        majorall = 0;
        break;
    }
  }

  //设置专业
  private void updateStud() {
    // Fetches the full resume (flag "false") and keeps the major of the last education entry.
    // Example: with three entries, index 2 is used. Without a user id nothing is requested and
    // major keeps its value.
    if (TextUtils.isEmpty(userId)) {
      return;
    }
    HashMap<String, String> map = new HashMap<>();
    map.put("studentUserId", userId);
    map.put("flag", "false");
    getinstance.post(Constant.STUDENTRESUMEDETAIL, map, new BaseCallback<String>() {
      @Override public void onRequestBefore() {
      }

      @Override public void onFailure(Request request, Exception e) {
      }

      @Override public void onSuccess(Response response, String data) {
        LogUtil.e(data);
        Gson gson = GsonUtils.getGson();
        try {
          JSONObject jsonObject = new JSONObject(data);
          JSONObject obj = jsonObject.getJSONObject("data");
          StudentResumeDetail bean = gson.fromJson(obj.toString(), StudentResumeDetail.class);
          if (bean != null && bean.getStudentEducation() != null && bean.getStudentEducation().size() > 0) {
            //获取最近的专业
            major = bean.getStudentEducation().get(bean.getStudentEducation().size() - 1).getMajor();
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override public void onError(Response response, int code, Exception e) {
      }
    });
  }

  /**
   * 市区县数据
   */
  private void provCityArea() {
    // Fetches the area and industry lists for the current list type and the project id from
    // preference "schoolPracticeId"; the major is added only when majorall is 1, matching what the
    // list filter sends.
    final HashMap map = new HashMap();
    map.put("listType", kindall + "");
    String proId = (String) SharedPreferencesUtils.getParam(mActivity, "schoolPracticeId", "");
    if (majorall == 1) {          //实习中添加专业查询
      map.put("major", major + "");
    }
    map.put("projectId", proId + "");
    getinstance.getMap(Constant.KINDERGARTENDETAILFINDCITYTRADELIST, map, new BaseCallback<String>() {
      @Override public void onRequestBefore() {
      }

      @Override public void onFailure(Request request, Exception e) {
        commonDialog.dismiss();
      }

      @Override public void onSuccess(Response response, String data) {
        commonDialog.dismiss();
        LogUtil.e("provCityArea", data);
        try {
          JSONObject jsonObject = new JSONObject(data);
          if (jsonObject.getString("rescode").equals("200")) {
            JSONObject jsonObject1 = jsonObject.optJSONObject("data");
            // Replaces both lists. parseData prepends a selected "全部城市" entry and points
            // citypcBeanOne at it, and the industry list starts with a selected "全部行业" entry, so
            // after a rebuild both filters send empty values.
            citypcBeans.clear();
            citypcBeans.addAll(parseData(jsonObject1.optJSONArray("cityList").toString()));
            citypcAdapter.notifyDataSetChanged();
            industyBeans.clear();
            industyBeanone = new IndustyBean(0, "全部行业");
            industyBeanone.isType = true;
            industyBeans.add(industyBeanone);
            Gson gson = GsonUtils.getGson();
            JSONArray array1 = jsonObject1.optJSONArray("tradeList");
            if (array1 != null && array1.length() > 0) {
              for (int i = 0; i < array1.length(); i++) {
                IndustyBean bean = gson.fromJson(array1.optJSONObject(i).toString(), IndustyBean.class);
                // Each trade is copied into a new IndustyBean, so only kinderId and tradeName
                // carry over from the parsed object.
                industyBeans.add(new IndustyBean(bean.getKinderId(), bean.getTradeName()));
              }
            }
            industryAdapter.notifyDataSetChanged();
            line_citypc_arrow.setVisibility(View.GONE);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override public void onError(Response response, int code, Exception e) {
        commonDialog.dismiss();
      }
    });
  }

  /**
   * Converts the city JSON array, dropping provinces named "不限" and removing city lists that offer
   * no choice: a single "不限" city, or two cities where the second has the province's name.
   * Example: province "A" with cities [x, "A"] ends up with a null list and filters by province
   * only. A selected "全部城市" entry goes first and becomes citypcBeanOne; after a parse error, the
   * entries read so far are returned without it.
   */
  private List<CitypcBean> parseData(String jsonString) {
    List<CitypcBean> list = new ArrayList<>();
    try {
      JSONArray jsonObject = new JSONArray(jsonString);
      Gson gson = GsonUtils.getGson();
      for (int i = 0; i < jsonObject.length(); i++) {
        CitypcBean bean = gson.fromJson(jsonObject.optJSONObject(i).toString(), CitypcBean.class);
        if ("不限".equals(bean.getProvince())) {
          continue;
        } else {
          List<CitypcBean.CityBean> cityList = bean.getCityList();
          if (cityList != null && cityList.size() > 0) {
            if (cityList.size() == 1 && "不限".equals(cityList.get(0).getCity())) {
              bean.setCityList(null);
            }
            if (cityList.size() == 2 && bean.getProvince().equals(cityList.get(1).getCity())) {
              bean.setCityList(null);
            }
          }
        }
        list.add(bean);
      }
      CitypcBean bean = new CitypcBean();
      bean.isType = true;
      bean.setProvince("全部城市");
      list.add(0, bean);
      citypcBeanOne = bean;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return list;
  }

  private Integer total;

  /**
   * Page-1 load without area or industry filters; isType true resets currentPage and empties
   * dataList before the request. The user id comes from key "userId" and is sent as empty for
   * guests, with ten entries per page; status 7 goes to upSeven, every other status to upTwo.
   */
  private void getData(boolean isType) {
    if (isType) {
      currentPage = 1;
      dataList.clear();
      loadMoreWrapper.notifyDataSetChanged();
    }
    userId = (String) SharedPreferencesUtils.getParam(mActivity, "userId", "");
    statusnew = (Integer) SharedPreferencesUtils.getParam(mActivity, "status", -1);
    HashMap<String, String> map = new HashMap<>();
    map.put("pageStart", currentPage + "");
    map.put("pageSize", "10");
    if (!TextUtils.isEmpty(userId)) {
      map.put("studentUserId", userId);
    } else {
      map.put("studentUserId", "");
    }
    if (statusnew != null && statusnew == 7) {
      //查询调园分配企业
      upSeven(isType, map);
    } else {
      upTwo(isType, map);
    }
  }

  /**
   * Same setup as getData but filtered: status 7 still goes to upSeven, otherwise upOne sends the
   * current selections. Scrolling calls it with false, which keeps currentPage and dataList.
   */
  private void getDataList(boolean isType) {
    if (isType) {
      currentPage = 1;
      dataList.clear();
      loadMoreWrapper.notifyDataSetChanged();
    }
    userId = (String) SharedPreferencesUtils.getParam(mActivity, "userId", "");
    statusnew = (Integer) SharedPreferencesUtils.getParam(mActivity, "status", -1);
    HashMap<String, String> map = new HashMap<>();
    map.put("pageStart", currentPage + "");
    map.put("pageSize", "10");
    // The id read from "userId" above is replaced by the one stored under "id" before the map is
    // filled.
    userId = (String) SharedPreferencesUtils.getParam(mActivity, "id", "");
    if (!TextUtils.isEmpty(userId)) {
      map.put("studentUserId", userId);
    } else {
      map.put("studentUserId", "");
    }
    if (statusnew != null && statusnew == 7) {
      //查询调园分配企业
      upSeven(isType, map);
    } else {
      upOne(isType, map);
    }
  }

  /**
   * 查询调园分配企业
   */
  private void upSeven(final boolean isType, HashMap<String, String> map) {
    // Loads the reassignment list by a map request carrying only paging and the user id, so
    // filters and list type are not sent. On rescode "200" the page is appended and currentPage
    // advanced; "401" is ignored silently, and other codes show the server message.
    getinstance.getMap(Constant.KINDERGARTENNEEDSELECTRECRUITMENTDATAPAGENEW, map,
        new BaseCallback<JsonPageListResponse<KindergartenNeed>>() {
          @Override public void onRequestBefore() {
            commonDialog.show();
          }

          @Override public void onFailure(Request request, Exception e) {
            commonDialog.dismiss();
            statusLayoutManager.showErrorLayout();
          }

          @Override public void onSuccess(Response response, JsonPageListResponse<KindergartenNeed> data) {
            commonDialog.dismiss();
            try {
              if (data.getRescode().equals("200")) {
                // Clearing again on success makes a page-1 response replace anything appended
                // since the request was sent.
                if (isType) {
                  currentPage = 1;
                  dataList.clear();
                }
                currentPage++;
                PageInfo<KindergartenNeed> pageInfo = data.getData();
                ArrayList<KindergartenNeed> needs = pageInfo.getList();
                total = pageInfo.getTotal();
                dataList.addAll(needs);
                loadMoreLoadAdapter.setTypeKindall(isAllEnterprises, kindall);
                if (!isType) {
                  try {
                    // The inserted range starts after the old items. Example: 10 old plus 10 new
                    // notifies positions 10 to 19; if that throws, the whole list is refreshed
                    // instead.
                    loadMoreWrapper.notifyItemRangeInserted(dataList.size() - needs.size(), needs.size());
                  } catch (Exception e) {
                    e.printStackTrace();
                    loadMoreWrapper.notifyDataSetChanged();
                  }
                } else {
                  loadMoreWrapper.notifyDataSetChanged();
                }
                // Updates the status layout and footer from total through LoadStatusUtils.
                LoadStatusUtils.setStatus(statusLayoutManager, loadMoreWrapper, total);
              } else if ("401".equals(data.getRescode())) {
              } else {
                ShowToastUtils.showToastMsg(mActivity, data.getResMessage());
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          }

          @Override
          public void onError(Response response, int errorCode, Exception e) {
            commonDialog.dismiss();
            statusLayoutManager.showErrorLayout();
          }
        });
  }

  /**
   * 按地区、行业筛选条件查询列表
   */
  private void upOne(final boolean isType, HashMap<String, String> map) {
    // Serializes the selections into a RecrBean. No province, or the "全部城市" entry, sends empty
    // province and city; otherwise the first city with isType in the province's list is used, and
    // "不限" or no selected city sends an empty city. District and post are always empty, major is
    // sent only when majorall is 1, and trade only for an industry other than "全部行业".
    RecrBean bean = new RecrBean();
    if (citypcBeanOne == null || "全部城市".equals(citypcBeanOne.getProvince())) {
      bean.setCity("");
      bean.setDistrict("");
      bean.setProvince("");
    } else {
      bean.setProvince(citypcBeanOne.getProvince());
      bean.setDistrict("");
      String city = "";
      if (citypcBeanOne.getCityList() != null) {
        Iterator<CitypcBean.CityBean> iterator = citypcBeanOne.getCityList().iterator();
        while (iterator.hasNext()) {
          CitypcBean.CityBean cityBean = iterator.next();
          if (cityBean.isType) {
            city = cityBean.getCity();
            break;
          }
        }
      }
      if ("不限".equals(city)) {
        bean.setCity("");
      } else {
        bean.setCity(city);
      }
    }
    if (majorall == 0) {
      bean.setPost("");
      bean.setMajor("");
    } else {
      bean.setPost("");
      bean.setMajor(major);
    }
    bean.setListType(kindall);

    if (industyBeanone == null || "全部行业".equals(industyBeanone.getTradeName())) {
      bean.setTradeName("");
    } else {
      bean.setTradeName(industyBeanone.getTradeName());
    }
    // The filter travels as a JSON string in the form map, together with listType.
    map.put("filter", GsonUtils.getGson().toJson(bean));
    map.put("listType", kindall + "");
    getinstance.post(Constant.KINDERGARTENNEEDSELECTRECRUITMENTDATAPAGE, map,
        new BaseCallback<JsonPageListResponse<KindergartenNeed>>() {
          @Override public void onRequestBefore() {
            commonDialog.show();
          }

          @Override public void onFailure(Request request, Exception e) {
            commonDialog.dismiss();
            statusLayoutManager.showErrorLayout();
          }

          @Override public void onSuccess(Response response, JsonPageListResponse<KindergartenNeed> data) {
            commonDialog.dismiss();
            if (data.getRescode().equals("200")) {
              if (isType) {
                currentPage = 1;
                dataList.clear();
              }
              currentPage++;
              PageInfo<KindergartenNeed> pageInfo = data.getData();
              ArrayList<KindergartenNeed> needs = pageInfo.getList();
              total = pageInfo.getTotal();
              dataList.addAll(needs);
              loadMoreLoadAdapter.setTypeKindall(isAllEnterprises, kindall);
              // dataList is handed to the adapter again here; upSeven does not make this call.
              loadMoreLoadAdapter.setDataList(dataList);
              if (!isType) {
                try {
                  loadMoreWrapper.notifyItemRangeInserted(dataList.size() - needs.size(), needs.size());
                } catch (Exception e) {
                  e.printStackTrace();
                  loadMoreWrapper.notifyDataSetChanged();
                }
              } else {
                loadMoreWrapper.notifyDataSetChanged();
              }
              LoadStatusUtils.setStatus(statusLayoutManager, loadMoreWrapper, total);
            } else if ("401".equals(data.getRescode())) {
            } else {
              ShowToastUtils.showToastMsg(mActivity, data.getResMessage());
            }
          }

          @Override
          public void onError(Response response, int errorCode, Exception e) {
            commonDialog.dismiss();
            statusLayoutManager.showErrorLayout();
          }
        });
  }

  /**
   * 不带地区、行业筛选查询列表，首页时重新加载筛选数据
   */
  private void upTwo(final boolean isType, HashMap<String, String> map) {
    // Sends a filter with empty area and trade but the current major rule, so page 1 ignores any
    // area or industry selection. A page-1 success calls provCityArea, which rebuilds the filter
    // lists and resets both selections to their "all" entries, keeping list and filters in
    // agreement.
    RecrBean bean = new RecrBean();
    bean.setCity("");
    bean.setDistrict("");
    bean.setProvince("");
    if (majorall == 0) {
      bean.setPost("");
      bean.setMajor("");
    } else {
      bean.setPost("");
      bean.setMajor(major);
    }
    bean.setListType(kindall);
    bean.setTradeName("");
    map.put("filter", GsonUtils.getGson().toJson(bean));
    map.put("listType", kindall + "");
    getinstance.post(Constant.KINDERGARTENNEEDSELECTRECRUITMENTDATAPAGE, map,
        new BaseCallback<JsonPageListResponse<KindergartenNeed>>() {
          @Override public void onRequestBefore() {
            commonDialog.show();
          }

          @Override public void onFailure(Request request, Exception e) {
            commonDialog.dismiss();
            statusLayoutManager.showErrorLayout();
          }

          @Override public void onSuccess(Response response, JsonPageListResponse<KindergartenNeed> data) {
            commonDialog.dismiss();
            if (data.getRescode().equals("200")) {
              if (isType) {
                currentPage = 1;
                dataList.clear();
                provCityArea();
              }
              currentPage++;
              PageInfo<KindergartenNeed> pageInfo = data.getData();
              ArrayList<KindergartenNeed> needs = pageInfo.getList();
              total = pageInfo.getTotal();
              dataList.addAll(needs);
              loadMoreLoadAdapter.setTypeKindall(isAllEnterprises, kindall);
              loadMoreLoadAdapter.setDataList(dataList);
              // Always a full refresh; getData is the only caller, and it always passes true.
              loadMoreWrapper.notifyDataSetChanged();
              LoadStatusUtils.setStatus(statusLayoutManager, loadMoreWrapper, total);
            } else if ("401".equals(data.getRescode())) {
            } else {
              ShowToastUtils.showToastMsg(mActivity, data.getResMessage());
            }
          }

          @Override
          public void onError(Response response, int errorCode, Exception e) {
            commonDialog.dismiss();
            statusLayoutManager.showErrorLayout();
          }
        });
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_recruitnew;
  }

  /**
   * For guests, clears both selections and lists; setBtnTop(0) then picks the first list and
   * setBtnTop(4) clears the major tabs, leaving kindall 1 and majorall 0. For every user, the bar
   * visibility then follows the stored flag.
   */
  public void login() {
    userId = (String) SharedPreferencesUtils.getParam(mActivity, "userId", "");
    if (TextUtils.isEmpty(userId)) {
      citypcBeanOne = null;
      industyBeanone = null;
      citypcBeans.clear();
      citypcAdapter.notifyDataSetChanged();
      industyBeans.clear();
      industryAdapter.notifyDataSetChanged();
      setBtnTop(0);      //默认进入幼儿园列表
      setBtnTop(4);      //默认进入 无会场 无专业
    }
    upStudProjAllEnterprises();
  }

  /**
   * Returns true when no user id is stored under "userId", after starting LoginActivity; callers
   * stop on true, and false means a user is present.
   */
  public boolean isLogin() {
    userId = (String) SharedPreferencesUtils.getParam(mActivity, "userId", "");
    if (TextUtils.isEmpty(userId)) {
      Intent intent = new Intent();
      intent.setClass(mActivity, LoginActivity.class);
      startActivity(intent);
      return true;
    }
    return false;
  }

  /**
   * Shows the map and search bars only when the stored flag is "1"; any other value, including
   * empty, hides them.
   */
  public void upStudProjAllEnterprises() {
    isAllEnterprises = (String) SharedPreferencesUtils.getParam(mActivity, "isAllEnterprises", "");
    if (!TextUtils.isEmpty(isAllEnterprises) && "1".equals(isAllEnterprises)) {
      line_action_map.setVisibility(View.VISIBLE);
      line_action_item.setVisibility(View.VISIBLE);
    } else {
      line_action_map.setVisibility(View.GONE);
      line_action_item.setVisibility(View.GONE);
    }
  }

  //市区县
  private CitypcBean citypcBeanOne = null;
  /**
   * Selected industry, paired with the selected province citypcBeanOne declared just before it;
   * null or the "全部行业" entry sends no trade, just as null or "全部城市" on the province sends no area.
   */
  private IndustyBean industyBeanone = null;
}
