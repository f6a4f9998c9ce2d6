/*
 * Shows one day's attendance punches in a RecyclerView, with row 0 as the start-of-work punch and
 * row 1 as the end-of-work punch, each backed by a StudentSignIn. A caller first supplies the
 * day's context through notifyAllData: signin time and date, current date, attendance-card marker
 * and workday flag. That method derives minute counts and triggers a rebind. onBindViewHolder then
 * picks labels, colours and visibility from puchStatus, workAuditStatus and whether a sign time
 * exists, and hands past or future days to isBeforeDate. The shared isShowPuch flag and the clock
 * started in setPuchShowHide carry state from one row's bind to the next. Taps on row widgets are
 * passed to an OnItemClickListener, together with the row index held in the view's tag.
 */
package com.quavovel.com.studentapp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.bean.StudentSignIn;
import com.quavovel.com.studentapp.utils.ImageLoaderUtil;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.StringUtils;
import com.quavovel.com.studentapp.utils.TimeUtils;
import com.quavovel.com.studentapp.view.CircleRelativeLayout;
import com.quavovel.com.studentapp.view.EaseNImageView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class LoadMoreStudentPunchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener {

    /**
     * The list passed to the constructor is kept as is, not copied, so changes the caller makes
     * show after the next notify call; index 0 is read as the start-of-work row and index 1 as the
     * end-of-work row.
     */
    private List<StudentSignIn> dataList;
    private Context mContext;
    /**
     * Shared across binds: once setPuchShowHide sets it, any later bind of a today row skips the
     * status logic and hides the punch button group. Only notifyAllData, upAddress or the explicit
     * resets in some branches clear it.
     */
    private boolean isShowPuch;
    private int isShowStartWorkApplyPatchCard;
    private int isShowEndWorkApplyPatchCard;
    /**
     * Expected as "HH:mm:ss"; it is parsed for the lateness check and also seeds the running clock
     * in setPuchShowHide.
     */
    private String signinTime;
    private String signinDate;
    /**
     * True when the current position is inside the attendance range; decides the range text and
     * whether the status label is replaced by the field-punch text.
     */
    private boolean flag;
    /**
     * Seconds counter shown by the row clock; each tick adds one to it.
     */
    private int miss;
    /**
     * Compared against the literal string "null", not against a null reference; any other value
     * counts as having an attendance card.
     */
    private String currDayAttendCard;
    private String currentDate;
    /**
     * 0 marks an attendance day for the main branch, while 1 suppresses the evening branch and the
     * lateness check in the non-attendance branch.
     */
    private int isWorkDayOrHoliday;
    /**
     * time12 and time12m hold the hour and minute parsed from signinTime; time12mAll is minutes
     * since midnight, e.g. "08:30:00" gives 8*60+30 = 510.
     */
    private int time12 = 0;
    private int time12m = 0;
    private int time12mAll = 0;
    /**
     * Cutoff in minutes since midnight that separates the two time branches; 720 (12:00) until
     * notifyAllData parses an end-of-work time.
     */
    private int oneTime = 720;

    public LoadMoreStudentPunchAdapter(List<StudentSignIn> dataList) {
        this.dataList = dataList;
    }

    /**
     * Stores the two flags only; it does not trigger a rebind.
     */
    public void setIsShowPatchCard(int isShowStartWorkApplyPatchCard, int isShowEndWorkApplyPatchCard) {
        this.isShowStartWorkApplyPatchCard = isShowStartWorkApplyPatchCard;
        this.isShowEndWorkApplyPatchCard = isShowEndWorkApplyPatchCard;
    }

    /**
     * PRACTISE is reported for a view whose id is recycler_view, and ITEM for every other
     * clickable view.
     */
    public enum ViewName {
        ITEM,
        PRACTISE
    }

    public interface OnItemClickListener {
        void onItemClick(View view, ViewName viewName, int position);
    }

    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View view) {
        // The position comes from the Integer tag that onBindViewHolder puts on each clickable
        // view. With no listener set, the tap is dropped after the tag is read.
        int position = (Integer) view.getTag();
        if (mOnItemClickListener != null) {
            switch (view.getId()) {
                case R.id.recycler_view:
                    mOnItemClickListener.onItemClick(view, ViewName.PRACTISE, position);
                    break;
                default:
                    mOnItemClickListener.onItemClick(view, ViewName.ITEM, position);
                    break;
            }
        }
    }


    /**
     * Clears isShowPuch so the punch button can be shown again, stores the new in-range flag and
     * redraws every row.
     */
    public void upAddress(boolean flag) {
        isShowPuch = false;
        this.flag = flag;
        notifyDataSetChanged();
    }

    /**
     * Must run before the first bind, because onBindViewHolder dereferences signinDate,
     * currDayAttendCard and signinTime. It resets isShowPuch so a fresh pass can place the punch
     * button.
     */
    public void notifyAllData(String endWorkTimeEnd, String signinTime, String signinDate, boolean flag, String currentDate, String currDayAttendCard, int isWorkDayOrHoliday) {
        isShowPuch = false;
        this.signinTime = signinTime;
        this.signinDate = signinDate;
        this.flag = flag;
        this.currDayAttendCard = currDayAttendCard;
        this.currentDate = currentDate;
        this.isWorkDayOrHoliday = isWorkDayOrHoliday;
        try {
            // Only the hour and minute parts are used, so "08:30:00" yields time12 8, time12m 30
            // and time12mAll 510.
            String[] str1 = signinTime.split(":");
            time12 = Integer.parseInt(str1[0]);
            time12m = Integer.parseInt(str1[1]);
            time12mAll = time12 * 60 + time12m;
        } catch (Exception e) {
            // On a parse failure only time12 falls back to the device's current hour; time12mAll
            // keeps its previous value, which is 0 before any successful parse.
            e.printStackTrace();
            time12 = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        }
        LogUtil.e("oneTime time12mAll:" + time12mAll);
        try {
            // The cutoff is the end time plus three hours and one minute. "17:30" gives s0 = 20
            // and s1 = 31, so oneTime = 20*60+31 = 1231. A failed parse leaves the previous cutoff
            // in place.
            String[] str = endWorkTimeEnd.split(":");
            int s0 = Integer.parseInt(str[0]) + 3;
            int s1 = Integer.parseInt(str[1]) + 1;
            oneTime = s0 * 60 + s1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.e("oneTime:" + oneTime);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Keeps the parent's context for the colour lookups and image loading in the bind methods,
        // so binding depends on at least one holder having been created.
        mContext = viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.stupunchcard_item, viewGroup, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int i) {
        RecyclerViewHolder holder = (RecyclerViewHolder) viewHolder;
        // This default text is overwritten for rows 0 and 1 by the labelled start or end time
        // below.
        holder.tvSignTime.setText(dataList.get(i).getSigninTime());
        holder.tvKindDetailAdress.setText(dataList.get(i).getKindDetailAddress());

        if (!TextUtils.isEmpty(dataList.get(i).getKindDetailAddress())) {
            holder.tvKindDetailAdress.setText(dataList.get(i).getKindDetailAddress());
        }

        // The picture loads only when a non-empty path exists, and it is resolved against
        // Constant.cdnHost here, while isBeforeDate uses Constant.baseUrl.
        if (!TextUtils.isEmpty(StringUtils.getString(dataList.get(i).getSigninPic()))) {
            ImageLoaderUtil.displayImage(mContext, holder.ivPicture, Constant.cdnHost + StringUtils.getString(dataList.get(i).getSigninPic()), ImageLoaderUtil.getPhotoImageOption());
        }


        String puchTime = dataList.get(i).getPuchTime();
        String signTime = dataList.get(i).getSignTime();
        Integer puchStatus = dataList.get(i).getPuchStatus();//0 无打卡纪录  1正常  3迟到 4早退(上班为请假) 5请假
        Integer workAuditStatus = dataList.get(i).getWorkAuditStatus();//0 补卡申请 1-审核中 2-通过

        // With no sign time the time, address and photo are hidden. Otherwise they are shown, but
        // the address and the photo are each hidden again when their own value is empty.
        if (TextUtils.isEmpty(signTime)) {
            holder.tvSignOkTime.setVisibility(View.GONE);
            holder.tvKindDetailAdress.setVisibility(View.GONE);
            holder.ivPicture.setVisibility(View.GONE);
        }else {
            holder.tvSignOkTime.setVisibility(View.VISIBLE);
            holder.tvKindDetailAdress.setVisibility(View.VISIBLE);
            holder.ivPicture.setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(dataList.get(i).getKindDetailAddress())) {
                holder.tvKindDetailAdress.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(StringUtils.getString(dataList.get(i).getSigninPic()))) {
                holder.ivPicture.setVisibility(View.GONE);
            }
        }


        // Row 0 draws the lower connector line and hides the top one, and row 1 does the reverse;
        // rows after index 1 keep whatever text was set above.
        if (i == 0) {
            holder.viewLine.setVisibility(View.VISIBLE);
            holder.view_line_top.setVisibility(View.INVISIBLE);
            holder.tvSignTime.setText("上班时间:" + dataList.get(i).getPuchTime());
        } else if (i == 1) {
            holder.viewLine.setVisibility(View.GONE);
            holder.view_line_top.setVisibility(View.VISIBLE);
            holder.tvSignTime.setText("下班时间:" + dataList.get(i).getPuchTime());
        }
        // Today's rows go through the live punch logic, and any other date is rendered by
        // isBeforeDate as a finished record.
        if (signinDate.equals(currentDate)) {
            if (!isShowPuch) {
                // The attendance-day path needs both a card marker other than "null" and
                // isWorkDayOrHoliday equal to 0; every other combination uses the non-attendance
                // branch below.
                if (!currDayAttendCard.equals("null") && isWorkDayOrHoliday == 0) {
                    //考勤日
                    try {
                        // Parsing only "HH:mm:ss" puts both times on the same base day, so
                        // subtracting getTime values yields the time-of-day difference in
                        // milliseconds.
                        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
                        Date date = simpleDateFormat.parse(signinTime);
                        // Before the cutoff, row 0 is judged as a start-of-work punch and later
                        // rows as end-of-work punches; at or after it, a missing start punch is
                        // shown as missed.
                        if (time12mAll < oneTime) {
                            //是上班时间计算迟到
                            if (i == 0) {
                                if (puchStatus == 0) {
                                    // Late means more than one minute past the scheduled time.
                                    // With puchTime "08:00" and signinTime "08:01:30" the gap is
                                    // 90000 ms, which is over 60000, so the button turns yellow
                                    // with the late label.
                                    if (date.getTime() - simpleDateFormat.parse(puchTime + ":00").getTime() > 60 * 1000) {
                                        holder.tvSignStatusText.setText("迟到打卡");
                                        holder.crSign.setColor(mContext.getResources().getColor(R.color.bgColor_yellow));
                                    } else {
                                        holder.tvSignStatusText.setText("上班打卡");
                                    }
                                    setPuchShowHide(holder, View.VISIBLE);
                                } else if (puchStatus == 4) {
                                    if (TextUtils.isEmpty(signTime)) {
                                        setPuchShowHide(holder, View.VISIBLE);
                                        holder.tvSignStatusText.setText("上班打卡");
                                    } else {
                                        setPuchShowHide(holder, View.GONE);
                                        isShowPuch = false;
                                        holder.tvPunchStatus.setVisibility(View.VISIBLE);
                                        holder.tvSignOkTime.setText("打卡时间:" + signTime);
                                        holder.tvSignTime.setText("(上班时间:" + puchTime + ")");
                                        holder.tvPunchStatus.setText("正常");
                                        holder.tvPunchStatus.setTextColor(Color.parseColor("#0994ED"));
                                        holder.tvPunchStatus.setBackgroundResource(R.drawable.text_border_shap_blue);
                                    }
                                } else {
                                    setWorkStatus(holder, workAuditStatus);
                                    setPuchShowHide(holder, View.GONE);
                                    isShowPuch = false;
                                    holder.tvPunchStatus.setVisibility(View.VISIBLE);
                                    holder.tvSignOkTime.setText("打卡时间:" + signTime);
                                    holder.tvSignTime.setText("(上班时间:" + puchTime + ")");
                                    if (puchStatus == 3) {
                                        holder.tvPunchStatus.setTextColor(mContext.getResources().getColor(R.color.bgColor_yellow));
                                        holder.tvPunchStatus.setBackgroundResource(R.drawable.text_border_shap_yellow);
                                        holder.tvPunchStatus.setText("迟到");
                                        holder.tvPunchCheck.setVisibility(View.VISIBLE);
                                    } else if (puchStatus == 1) {
                                        holder.tvPunchStatus.setText("正常");
                                        holder.tvPunchStatus.setTextColor(Color.parseColor("#0994ED"));
                                        holder.tvPunchStatus.setBackgroundResource(R.drawable.text_border_shap_blue);
                                    }
                                }
                            } else {
                                // End-of-work row before the cutoff: status 0 shows the button,
                                // status 5 shows it only while no sign time exists, and other
                                // statuses show the recorded result.
                                if (puchStatus == 0) {
                                    setPuchShowHide(holder, View.VISIBLE);
                                    holder.tvSignStatusText.setText("下班打卡");

                                } else if (puchStatus == 5) {
                                    if (TextUtils.isEmpty(signTime)) {
                                        holder.tvPunchStatus.setVisibility(View.GONE);
                                        setPuchShowHide(holder, View.VISIBLE);
                                        holder.tvSignStatusText.setText("下班打卡");
                                    } else {
                                        holder.tvPunchStatus.setVisibility(View.VISIBLE);
                                        holder.tvSignOkTime.setText("打卡时间:" + dataList.get(i).getSignTime());
                                        holder.tvSignTime.setText("(下班时间:" + dataList.get(i).getPuchTime() + ")");
                                        holder.tvPunchStatus.setText("正常");
                                        holder.tvPunchStatus.setTextColor(Color.parseColor("#0994ED"));
                                        holder.tvPunchStatus.setBackgroundResource(R.drawable.text_border_shap_blue);
                                        setPuchShowHide(holder, View.GONE);
                                    }
                                } else {
                                    // Only this other-status branch and its after-cutoff twin
                                    // reveal the update link; isShowPuch is not reset here, so the
                                    // GONE call leaves it set.
                                    holder.tvUpdatePunch.setVisibility(View.VISIBLE);//打卡时间修改
                                    holder.tvPunchStatus.setVisibility(View.VISIBLE);
                                    holder.tvSignOkTime.setText("打卡时间:" + dataList.get(i).getSignTime());
                                    holder.tvSignTime.setText("(下班时间:" + dataList.get(i).getPuchTime() + ")");
                                    if (puchStatus == 4) {
                                        holder.tvPunchStatus.setTextColor(mContext.getResources().getColor(R.color.bgColor_yellow));
                                        holder.tvPunchStatus.setBackgroundResource(R.drawable.text_border_shap_yellow);
                                        holder.tvPunchStatus.setText("早退");
                                        holder.tvPunchCheck.setVisibility(View.GONE);
                                    } else if (puchStatus == 1) {
                                        holder.tvPunchStatus.setText("正常");
                                        holder.tvPunchStatus.setTextColor(Color.parseColor("#0994ED"));
                                        holder.tvPunchStatus.setBackgroundResource(R.drawable.text_border_shap_blue);
                                    }
                                    setPuchShowHide(holder, View.GONE);
                                }
                            }
                        } else {

                            // This default label applies to both rows after the cutoff; row 0
                            // overrides it only in the status-4 case with no sign time.
                            holder.tvSignStatusText.setText("下班打卡");
                            if (i == 0) {
                                setWorkStatus(holder, workAuditStatus);
                                holder.tvPunchStatus.setVisibility(View.VISIBLE);
                                // At or after the cutoff, a start row with status 0 counts as a
                                // missed punch, and the make-up link is shown with its audit text.
                                if (puchStatus == 0) {
                                    holder.tvPunchStatus.setTextColor(mContext.getResources().getColor(R.color.bgColor_yellow));
                                    holder.tvPunchStatus.setBackgroundResource(R.drawable.text_border_shap_yellow);
                                    holder.tvPunchStatus.setText("缺卡");
                                    holder.tvPunchCheck.setVisibility(View.VISIBLE);
                                    setPuchShowHide(holder, View.GONE);
                                    isShowPuch = false;
                                } else if (puchStatus == 4) {
                                    if (TextUtils.isEmpty(signTime)) {
                                        setPuchShowHide(holder, View.VISIBLE);
                                        holder.tvSignStatusText.setText("上班打卡");
                                        holder.tvPunchStatus.setVisibility(View.GONE);
                                    } else {
                                        holder.tvPunchStatus.setVisibility(View.VISIBLE);
                                        holder.tvSignOkTime.setText("打卡时间:" + dataList.get(i).getSignTime());
                                        holder.tvSignTime.setText("(上班时间:" + dataList.get(i).getPuchTime() + ")");
                                        holder.tvPunchStatus.setText("正常");
                                        holder.tvPunchStatus.setTextColor(Color.parseColor("#0994ED"));
                                        holder.tvPunchStatus.setBackgroundResource(R.drawable.text_border_shap_blue);
                                        setPuchShowHide(holder, View.GONE);
                                        isShowPuch = false;
                                    }
                                } else {
                                    holder.tvPunchStatus.setVisibility(View.VISIBLE);
                                    holder.tvSignOkTime.setText("打卡时间:" + dataList.get(i).getSignTime());
                                    holder.tvSignTime.setText("(上班时间:" + dataList.get(i).getPuchTime() + ")");
                                    if (puchStatus == 3) {
                                        holder.tvPunchStatus.setTextColor(mContext.getResources().getColor(R.color.bgColor_yellow));
                                        holder.tvPunchStatus.setBackgroundResource(R.drawable.text_border_shap_yellow);
                                        holder.tvPunchStatus.setText("迟到");
                                        holder.tvPunchCheck.setVisibility(View.VISIBLE);
                                    } else if (puchStatus == 1) {
                                        holder.tvPunchStatus.setText("正常");
                                        holder.tvPunchStatus.setTextColor(Color.parseColor("#0994ED"));
                                        holder.tvPunchStatus.setBackgroundResource(R.drawable.text_border_shap_blue);
                                    }
                                    setPuchShowHide(holder, View.GONE);
                                    isShowPuch = false;
                                }
                            } else {
                                //无纪录--按钮显示
                                if (puchStatus == 0) {
                                    // An end row with no record keeps the punch button available
                                    // after the cutoff, so the user can still punch out.
                                    setPuchShowHide(holder, View.VISIBLE);
                                } else if (puchStatus == 5) {
                                    if (TextUtils.isEmpty(signTime)) {
                                        holder.tvPunchStatus.setVisibility(View.GONE);
                                        setPuchShowHide(holder, View.VISIBLE);
                                    } else {
                                        holder.tvPunchStatus.setVisibility(View.VISIBLE);
                                        holder.tvSignOkTime.setText("打卡时间:" + dataList.get(i).getSignTime());
                                        holder.tvSignTime.setText("(下班时间:" + dataList.get(i).getPuchTime() + ")");
                                        holder.tvPunchStatus.setText("正常");
                                        holder.tvPunchStatus.setTextColor(Color.parseColor("#0994ED"));
                                        holder.tvPunchStatus.setBackgroundResource(R.drawable.text_border_shap_blue);
                                        setPuchShowHide(holder, View.GONE);
                                    }
                                } else {
                                    // The audit text is set before the update link appears; status
                                    // 4 is tagged early leave without the make-up link.
                                    setWorkStatus(holder, workAuditStatus);
                                    holder.tvUpdatePunch.setVisibility(View.VISIBLE);
                                    holder.tvPunchStatus.setVisibility(View.VISIBLE);
                                    holder.tvSignOkTime.setText("打卡时间:" + dataList.get(i).getSignTime());
                                    holder.tvSignTime.setText("(下班时间:" + dataList.get(i).getPuchTime() + ")");
                                    if (puchStatus == 4) {
                                        holder.tvPunchStatus.setTextColor(mContext.getResources().getColor(R.color.bgColor_yellow));
                                        holder.tvPunchStatus.setBackgroundResource(R.drawable.text_border_shap_yellow);
                                        holder.tvPunchStatus.setText("早退");
                                        holder.tvPunchCheck.setVisibility(View.GONE);
                                    } else if (puchStatus == 1) {
                                        holder.tvPunchStatus.setText("正常");
                                        holder.tvPunchStatus.setTextColor(Color.parseColor("#0994ED"));
                                        holder.tvPunchStatus.setBackgroundResource(R.drawable.text_border_shap_blue);
                                    }
                                    setPuchShowHide(holder, View.GONE);
                                }
                            }
                        }

                    } catch (Exception e) {
                        // Any exception, whether from time parsing or elsewhere in the branch, is
                        // printed and leaves the row with whatever state was applied before it.
                        e.printStackTrace();
                    }
                } else {
                    //无考勤或非工作日
                    try {
                        // The same parser is built again because this branch also runs the
                        // lateness check, but only when not at or past the cutoff.
                        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
                        Date date = simpleDateFormat.parse(signinTime);
                        // Treated as after hours only when past the cutoff and the day is not
                        // flagged 1.
                        if (time12mAll >= oneTime && isWorkDayOrHoliday != 1) {
                            //是下班时间
                            holder.tvSignStatusText.setText("下班打卡");
                            holder.tvPunchStatus.setVisibility(View.VISIBLE);
                            if (i == 0) {
                                // After hours, a start row with status 4 keeps the punch button
                                // and label; its status tag stays invisible until a sign time
                                // exists.
                                if (puchStatus != null && puchStatus == 4) {
                                    holder.tvSignStatusText.setText("上班打卡");
                                    if (TextUtils.isEmpty(signTime)) {
                                        holder.tvPunchStatus.setVisibility(View.INVISIBLE);
                                    } else {
                                        holder.tvPunchStatus.setVisibility(View.VISIBLE);
                                        holder.tvPunchStatus.setText("正常");
                                        holder.tvPunchStatus.setTextColor(Color.parseColor("#0994ED"));
                                        holder.tvPunchStatus.setBackgroundResource(R.drawable.text_border_shap_blue);
                                        holder.tvSignOkTime.setText("打卡时间:" + dataList.get(i).getSignTime());
                                        holder.tvSignTime.setText("(上班时间:" + dataList.get(i).getPuchTime() + ")");
                                    }
                                    setPuchShowHide(holder, View.VISIBLE);
                                } else {
                                    // Sets the make-up text directly instead of going through
                                    // setWorkStatus, since no audit status is read in this branch.
                                    holder.tvPunchCheck.setText("补卡申请 >");
                                    holder.tvPunchStatus.setVisibility(View.VISIBLE);
                                    if (TextUtils.isEmpty(signTime)) {
                                        holder.tvPunchStatus.setTextColor(mContext.getResources().getColor(R.color.bgColor_yellow));
                                        holder.tvPunchStatus.setBackgroundResource(R.drawable.text_border_shap_yellow);
                                        holder.tvPunchStatus.setText("缺卡");
                                        holder.tvPunchCheck.setVisibility(View.VISIBLE);
                                    } else {
                                        holder.tvPunchStatus.setVisibility(View.VISIBLE);
                                        holder.tvPunchStatus.setText("正常");
                                        holder.tvPunchStatus.setTextColor(Color.parseColor("#0994ED"));
                                        holder.tvPunchStatus.setBackgroundResource(R.drawable.text_border_shap_blue);
                                        holder.tvSignOkTime.setText("打卡时间:" + dataList.get(i).getSignTime());
                                        holder.tvSignTime.setText("(上班时间:" + dataList.get(i).getPuchTime() + ")");
                                    }
                                    setPuchShowHide(holder, View.GONE);
                                    isShowPuch = false;
                                }
                            } else {
                                // The status tag starts hidden and is shown only once a sign time
                                // exists to label as normal.
                                holder.tvPunchStatus.setVisibility(View.GONE);
                                if (TextUtils.isEmpty(signTime)) {
                                    setPuchShowHide(holder, View.VISIBLE);
                                    holder.tvSignStatusText.setText("下班打卡");
                                } else {
                                    holder.tvSignOkTime.setText("打卡时间:" + dataList.get(i).getSignTime());
                                    holder.tvSignTime.setText("(下班时间:" + dataList.get(i).getPuchTime() + ")");
                                    holder.tvPunchStatus.setVisibility(View.VISIBLE);
                                    holder.tvPunchStatus.setText("正常");
                                    holder.tvPunchStatus.setTextColor(Color.parseColor("#0994ED"));
                                    holder.tvPunchStatus.setBackgroundResource(R.drawable.text_border_shap_blue);
                                    setPuchShowHide(holder, View.GONE);
                                }
                            }
                        } else {
                            //不是下班时间
                            holder.tvPunchStatus.setVisibility(View.GONE);
                            // Outside the after-hours case the start row offers the button until
                            // signed. Status 4 or a day flagged 1 skips the lateness check and
                            // keeps the plain label.
                            if (i == 0) {

                                if (TextUtils.isEmpty(signTime)) {
                                    setPuchShowHide(holder, View.VISIBLE);
                                    holder.tvSignStatusText.setText("上班打卡");
                                    if (puchStatus != null && puchStatus == 4) {
                                        holder.tvSignStatusText.setText("上班打卡");
                                    } else {
                                        if (isWorkDayOrHoliday != 1) {
                                            // Uses the same one-minute threshold as the
                                            // attendance-day path: a gap over 60000 ms switches to
                                            // the late label and yellow colour.
                                            if (date.getTime() - simpleDateFormat.parse(puchTime + ":00").getTime() > 60 * 1000) {
                                                holder.tvSignStatusText.setText("迟到打卡");
                                                holder.crSign.setColor(mContext.getResources().getColor(R.color.bgColor_yellow));
                                            } else {
                                                holder.tvSignStatusText.setText("上班打卡");
                                            }
                                        }
                                    }
                                    setPuchShowHide(holder, View.VISIBLE);
                                } else {
                                    holder.tvSignOkTime.setText("打卡时间:" + dataList.get(i).getSignTime());
                                    holder.tvSignTime.setText("(上班时间:" + dataList.get(i).getPuchTime() + ")");
                                    holder.tvPunchStatus.setVisibility(View.VISIBLE);
                                    holder.tvPunchStatus.setText("正常");
                                    holder.tvPunchStatus.setTextColor(Color.parseColor("#0994ED"));
                                    holder.tvPunchStatus.setBackgroundResource(R.drawable.text_border_shap_blue);
                                    setPuchShowHide(holder, View.GONE);
                                    isShowPuch = false;
                                }
                            } else {
                                if (TextUtils.isEmpty(signTime)) {
                                    setPuchShowHide(holder, View.VISIBLE);
                                    holder.tvSignStatusText.setText("下班打卡");
                                } else {
                                    holder.tvSignOkTime.setText("打卡时间:" + dataList.get(i).getSignTime());
                                    holder.tvSignTime.setText("(下班时间:" + dataList.get(i).getPuchTime() + ")");
                                    holder.tvPunchStatus.setVisibility(View.VISIBLE);
                                    holder.tvPunchStatus.setText("正常");
                                    holder.tvPunchStatus.setTextColor(Color.parseColor("#0994ED"));
                                    holder.tvPunchStatus.setBackgroundResource(R.drawable.text_border_shap_blue);
                                    setPuchShowHide(holder, View.GONE);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Runs after either branch, so the range text replaces whatever label was chosen.
                // The range icon appears only if the range text was left visible by
                // setPuchShowHide.
                if (flag) {
                    holder.tvInSignRange.setText("已进入考勤范围");
                    if (holder.tvInSignRange.getVisibility() == View.VISIBLE) {
                        holder.ivInSignRange.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Outside the range, the button label and colour are forced to the field-punch
                    // style, whatever status text was set above.
                    holder.tvSignStatusText.setText("外勤打卡");
                    holder.crSign.setColor(mContext.getResources().getColor(R.color.bgColor_yellow));
                    holder.tvInSignRange.setText("当前位置不在考勤范围内,外勤打卡");
                    holder.ivInSignRange.setVisibility(View.GONE);
                }
            } else {
                // When an earlier bind already set isShowPuch, this row hides the whole punch
                // button group.
                holder.ivInSignRange.setVisibility(View.GONE);
                holder.tvInSignRange.setVisibility(View.GONE);
                holder.crSign.setVisibility(View.GONE);
                holder.tvSignStatusText.setVisibility(View.GONE);
            }

        } else {
            // Past or future dates never offer the button; the call still starts the clock and
            // sets isShowPuch.
            setPuchShowHide(holder, View.GONE);
            // With a "null" card marker, days other than today show only the shared fields set
            // above.
            if (!currDayAttendCard.equals("null")) {
                try {
                    isBeforeDate(i, holder, puchStatus, workAuditStatus);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Each clickable view gets the row index as its tag, and onClick reads it back to report
        // the position.
        holder.ivPicture.setTag(i);
        holder.crSign.setTag(i);
        holder.tvPunchCheck.setTag(i);
        holder.tvUpdatePunch.setTag(i);
        holder.itemView.setTag(i);
        holder.tvKindDetailAdress.setTag(i);
        // The holder is excluded from recycling, so a row's views are not reused for another
        // position.
        holder.setIsRecyclable(false);
    }

    /**
     * Renders a row for a day other than today as a fixed record: sign details are shown only when
     * a sign time exists. The status tag is then picked per row from puchStatus, with row 0 and
     * row 1 reading the leave code from different values.
     */
    private void isBeforeDate(int i, RecyclerViewHolder holder, Integer puchStatus, Integer workAuditStatus) {
        if (TextUtils.isEmpty(dataList.get(i).getSignTime())) {
            holder.tvKindDetailAdress.setVisibility(View.GONE);
            holder.tvSignOkTime.setVisibility(View.GONE);
            holder.ivPicture.setVisibility(View.GONE);
        } else {
            holder.tvKindDetailAdress.setVisibility(View.VISIBLE);
            holder.tvSignOkTime.setVisibility(View.VISIBLE);
            holder.ivPicture.setVisibility(View.VISIBLE);
        }

        if (i == 0) {
            holder.tvPunchStatus.setVisibility(View.VISIBLE);
            // A start row with status 0 shows a missed punch and the make-up link, with its text
            // set by workAuditStatus.
            if (puchStatus == 0) {
                holder.tvPunchStatus.setTextColor(mContext.getResources().getColor(R.color.bgColor_yellow));
                holder.tvPunchStatus.setBackgroundResource(R.drawable.text_border_shap_yellow);
                holder.tvPunchStatus.setText("缺卡");
                holder.tvPunchCheck.setVisibility(View.VISIBLE);
                setWorkStatus(holder, workAuditStatus);
            } else if (puchStatus == 4) {
                holder.tvPunchStatus.setTextColor(mContext.getResources().getColor(R.color.bgColor_yellow));
                holder.tvPunchStatus.setBackgroundResource(R.drawable.text_border_shap_yellow);
                holder.tvPunchStatus.setText("请假");
            } else {
                holder.tvKindDetailAdress.setText(dataList.get(i).getKindDetailAddress());
                holder.tvSignOkTime.setText("打卡时间:" + dataList.get(i).getSignTime());
                // The photo URL is built as baseUrl + "/" + path, unlike the cdnHost prefix used
                // in onBindViewHolder.
                ImageLoaderUtil.getImageLoader(mContext).displayImage(Constant.baseUrl + "/" + dataList.get(i).getSigninPic(), holder.ivPicture, ImageLoaderUtil.getPhotoImageOption());
                if (puchStatus == 1) {
                    holder.tvPunchStatus.setText("正常");
                    holder.tvPunchStatus.setTextColor(Color.parseColor("#0994ED"));
                    holder.tvPunchStatus.setBackgroundResource(R.drawable.text_border_shap_blue);
                    if (workAuditStatus == 0) {
                        holder.tvPunchCheck.setVisibility(View.GONE);
                    } else {
                        holder.tvPunchCheck.setVisibility(View.VISIBLE);
                    }
                    setWorkStatus(holder, workAuditStatus);
                } else if (puchStatus == 3) {
                    holder.tvPunchStatus.setTextColor(mContext.getResources().getColor(R.color.bgColor_yellow));
                    holder.tvPunchStatus.setBackgroundResource(R.drawable.text_border_shap_yellow);
                    holder.tvPunchStatus.setText("迟到");
                    holder.tvPunchCheck.setVisibility(View.VISIBLE);
                    setWorkStatus(holder, workAuditStatus);
                }
            }
        } else if (i == 1) {
            holder.tvPunchStatus.setVisibility(View.VISIBLE);
            if (puchStatus == 0) {
                holder.tvPunchStatus.setText("缺卡");
                holder.tvPunchStatus.setTextColor(mContext.getResources().getColor(R.color.bgColor_yellow));
                holder.tvPunchStatus.setBackgroundResource(R.drawable.text_border_shap_yellow);
                holder.tvPunchCheck.setVisibility(View.VISIBLE);
                setWorkStatus(holder, workAuditStatus);
            } else if (puchStatus == 5) {
                holder.tvPunchStatus.setTextColor(mContext.getResources().getColor(R.color.bgColor_yellow));
                holder.tvPunchStatus.setBackgroundResource(R.drawable.text_border_shap_yellow);
                holder.tvPunchStatus.setText("请假");
            } else {
                holder.tvKindDetailAdress.setText(dataList.get(i).getKindDetailAddress());
                holder.tvSignOkTime.setText("打卡时间:" + dataList.get(i).getSignTime());
                holder.tvSignTime.setText("(下班时间:" + dataList.get(i).getPuchTime() + ")");
                ImageLoaderUtil.getImageLoader(mContext).displayImage(Constant.baseUrl + "/" + dataList.get(i).getSigninPic(), holder.ivPicture, ImageLoaderUtil.getPhotoImageOption());
                if (puchStatus == 4) {
                    holder.tvPunchStatus.setTextColor(mContext.getResources().getColor(R.color.bgColor_yellow));
                    holder.tvPunchStatus.setBackgroundResource(R.drawable.text_border_shap_yellow);
                    holder.tvPunchStatus.setText("早退");
                    holder.tvPunchCheck.setVisibility(View.GONE);
                    setWorkStatus(holder, workAuditStatus);
                } else if (puchStatus == 1) {
                    holder.tvPunchStatus.setText("正常");
                    holder.tvPunchStatus.setTextColor(Color.parseColor("#0994ED"));
                    holder.tvPunchStatus.setBackgroundResource(R.drawable.text_border_shap_blue);
                    if (workAuditStatus == 0) {
                        holder.tvPunchCheck.setVisibility(View.GONE);
                    } else {
                        holder.tvPunchCheck.setVisibility(View.VISIBLE);
                    }
                    setWorkStatus(holder, workAuditStatus);
                }
            }
        }
    }

    /**
     * Maps audit status 0, 1 and 2 to the make-up link's request, under-review and approved texts.
     * Any other value leaves the link's text unchanged.
     */
    private void setWorkStatus(RecyclerViewHolder holder, Integer workAuditStatus) {
        if (workAuditStatus == 0) {
            holder.tvPunchCheck.setText("补卡申请 >");
        } else if (workAuditStatus == 1) {
            holder.tvPunchCheck.setText("补卡-审核中 >");
        } else if (workAuditStatus == 2) {
            holder.tvPunchCheck.setText("补卡-通过 >");
        }
    }

    /**
     * Sets the visibility of the punch circle, its label and the range text and icon together. On
     * every call it also restarts the clock from signinTime and sets isShowPuch, even when hiding.
     */
    private void setPuchShowHide(RecyclerViewHolder holder, int gone) {
        holder.crSign.setVisibility(gone);
        holder.tvSignStatusText.setVisibility(gone);
        holder.tvInSignRange.setVisibility(gone);
        holder.ivInSignRange.setVisibility(gone);
        // Seeds the counter with the seconds value TimeUtils.formatTurnSecond gives for the
        // trimmed signinTime, so the clock continues from the server-provided time rather than the
        // device clock.
        miss = (int) TimeUtils.formatTurnSecond(signinTime.trim());
        holder.tvCurrentTime.start();
        // Each call installs a new tick listener on this holder's chronometer. It adds one second
        // to the shared miss counter per tick and shows it through TimeUtils.FormatMiss.
        holder.tvCurrentTime.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                miss++;
                chronometer.setText(TimeUtils.FormatMiss(miss));
            }
        });
        // Setting this makes later binds of today's rows skip the status logic until a branch or
        // notify call clears it.
        isShowPuch = true;
    }

    @Override
    public int getItemCount() {
        // The row count follows the list directly, so every index the binder sees has a
        // StudentSignIn.
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns one view type for all rows, so every position uses the same stupunchcard_item
        // layout and holder class.
        return 1;
    }


    /**
     * Inner, not static, so it can register the enclosing adapter as the click listener for its
     * widgets.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.view_line_top)
        View view_line_top;
        @BindView(R.id.tv_signTime)
        TextView tvSignTime;
        @BindView(R.id.tv_signStatusText)
        TextView tvSignStatusText;
        @BindView(R.id.tv_currentTime)
        Chronometer tvCurrentTime;
        @BindView(R.id.cr_sign)
        CircleRelativeLayout crSign;
        @BindView(R.id.tv_inSignRange)
        TextView tvInSignRange;
        @BindView(R.id.iv_inSignRange)
        ImageView ivInSignRange;
        @BindView(R.id.tv_kindDetailAdress)
        TextView tvKindDetailAdress;
        @BindView(R.id.tv_punchStatus)
        TextView tvPunchStatus;
        @BindView(R.id.iv_picture)
        EaseNImageView ivPicture;
        @BindView(R.id.tv_punchCheck)
        TextView tvPunchCheck;
        @BindView(R.id.tv_signOkTime)
        TextView tvSignOkTime;
        @BindView(R.id.tv_updatePunch)
        TextView tvUpdatePunch;

        /**
         * Holds the same root view that super stores, so the tag and click calls reach the whole
         * row.
         */
        View itemView;

        RecyclerViewHolder(View view) {
            super(view);
            itemView = view;
            // Binding must precede the listener calls below, which dereference the bound fields.
            ButterKnife.bind(this, itemView);
            // All six clickable views share the adapter's onClick, which tells them apart by view
            // id and reads the position from each view's tag.
            itemView.setOnClickListener(LoadMoreStudentPunchAdapter.this);
            tvKindDetailAdress.setOnClickListener(LoadMoreStudentPunchAdapter.this);
            ivPicture.setOnClickListener(LoadMoreStudentPunchAdapter.this);
            crSign.setOnClickListener(LoadMoreStudentPunchAdapter.this);
            tvPunchCheck.setOnClickListener(LoadMoreStudentPunchAdapter.this);
            tvUpdatePunch.setOnClickListener(LoadMoreStudentPunchAdapter.this);
        }
    }
}
