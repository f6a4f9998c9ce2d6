/*
 * Shows the start and end punch rows of the day chosen in the attendance calendar. The caller sets
 * the patch-card permissions with setIsShowPatchCard, then passes the day state to notifyAllData,
 * which stores it and triggers the rebind. Each row's status label, patch-card button and re-punch
 * button are derived from that shared state plus the row's own fields. Taps on the photo, address,
 * patch-card button and re-punch button all reach the listener with ITEM and the row index from
 * the view's tag. The listener tells these views apart by their id.
 */
package com.quavovel.com.studentapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.bean.StudentSignIn;
import com.quavovel.com.studentapp.utils.ImageLoaderUtil;
import com.quavovel.com.studentapp.utils.StringUtils;
import com.quavovel.com.studentapp.utils.TimeUtils;

import java.util.List;

/**
 * The punch rows of the day chosen in the attendance calendar (row 0 上班, row 1 下班): the shift
 * time, the punch time, place and photo, and the row's state (puchStatus 1 正常, 3 迟到, 4 早退 on
 * the end row / 请假 on the start row, 5 请假, none 缺卡 for a past work day). The calendar punches
 * nothing itself: a row offers a patch card (tv_punchCheck) when the server allows one or one is
 * under way, and today's punched end row offers a re-punch (tv_updatePunch).
 */
public class LoadMorePunchCalenderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * This adapter's onClick only ever sends ITEM.
     */
    public enum ViewName {
        ITEM,
        PRACTISE
    }

    public interface OnItemClickListener {
        void onItemClick(View view, ViewName viewName, int position);
    }

    private final List<StudentSignIn> dataList;
    private OnItemClickListener listener;
    private Context context;
    /**
     * A value of 1 means a patch card may be applied for on the start row;
     * isShowEndWorkApplyPatchCard does the same for the end row. Any other value does not allow
     * one.
     */
    private int isShowStartWorkApplyPatchCard;
    private int isShowEndWorkApplyPatchCard;
    /**
     * Compared as text with today's date. Zero-padded yyyy-MM-dd strings sort in date order, so
     * compareTo acts as a date comparison.
     */
    private String day = "";
    private int isWorkDayOrHoliday;
    /**
     * The text "null" means there is no current-day card; a null argument is stored as this text.
     */
    private String currDayAttendCard = "null";
    /**
     * Stays -1 until notifyAllData is called. A value of 1 forces the rest label and suppresses
     * the patch-card offer.
     */
    private int restShown = -1;

    public LoadMorePunchCalenderAdapter(List<StudentSignIn> dataList) {
        this.dataList = dataList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Does not refresh by itself; the new values apply at the next bind, e.g. after notifyAllData.
     */
    public void setIsShowPatchCard(int isShowStartWorkApplyPatchCard, int isShowEndWorkApplyPatchCard) {
        this.isShowStartWorkApplyPatchCard = isShowStartWorkApplyPatchCard;
        this.isShowEndWorkApplyPatchCard = isShowEndWorkApplyPatchCard;
    }

    /**
     * Shows the rows of day ("yyyy-MM-dd"). startTime and signinTime (the shift start and the
     * server time) are kept by the caller's order; restShown is 1 while the rest-day card shows.
     */
    public void notifyAllData(String startTime, String signinTime, String day, int isWorkDayOrHoliday, String currDayAttendCard, int restShown) {
        this.day = day == null ? "" : day;
        this.isWorkDayOrHoliday = isWorkDayOrHoliday;
        this.currDayAttendCard = currDayAttendCard == null ? "null" : currDayAttendCard;
        this.restShown = restShown;
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Only ivPicture, tvPunchCheck, tvUpdatePunch and tvKindDetailAdress are wired to this
            // method in Holder. The Integer tag they carry is the row index.
            listener.onItemClick(v, ViewName.ITEM, (Integer) v.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is kept for colours and image loading in onBindViewHolder, which always runs
        // after a holder has been created.
        context = parent.getContext();
        return new Holder(LayoutInflater.from(context).inflate(R.layout.stupunchcard_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Holder holder = (Holder) viewHolder;
        StudentSignIn row = dataList.get(i);
        // Today is read on every bind, so rows are reclassified as past or today whenever they
        // rebind after midnight.
        String today = TimeUtils.getCurrentDate("yyyy-MM-dd");
        boolean isToday = day.equals(today);
        boolean past = day.compareTo(today) < 0;
        // These four views are hidden on every bind, and no later branch here shows them.
        holder.crSign.setVisibility(View.GONE);
        holder.tvSignStatusText.setVisibility(View.GONE);
        holder.tvInSignRange.setVisibility(View.GONE);
        holder.ivInSignRange.setVisibility(View.GONE);
        // Row 0 shows the lower line and keeps the top line's space empty; later rows do the
        // reverse.
        holder.viewLine.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
        holder.viewLineTop.setVisibility(i == 0 ? View.INVISIBLE : View.VISIBLE);
        holder.tvSignTime.setText((i == 0 ? "上班时间:" : "下班时间:") + row.getPuchTime());
        // A row counts as punched when signTime is non-empty. The punch time, address and photo
        // appear only then.
        boolean punched = !TextUtils.isEmpty(row.getSignTime());
        holder.tvSignOkTime.setVisibility(punched ? View.VISIBLE : View.GONE);
        holder.tvSignOkTime.setText("打卡时间:" + row.getSignTime());
        holder.tvKindDetailAdress.setVisibility(punched && !TextUtils.isEmpty(row.getKindDetailAddress()) ? View.VISIBLE : View.GONE);
        holder.tvKindDetailAdress.setText(row.getKindDetailAddress());
        String pic = StringUtils.getString(row.getSigninPic());
        holder.ivPicture.setVisibility(punched && !TextUtils.isEmpty(pic) ? View.VISIBLE : View.GONE);
        if (punched && !TextUtils.isEmpty(pic)) {
            // The photo URL is baseUrl + "/" + the path StringUtils.getString returns for
            // signinPic.
            ImageLoaderUtil.displayImage(context, holder.ivPicture, Constant.baseUrl + "/" + pic, ImageLoaderUtil.getPhotoImageOption());
        }

        Integer status = row.getPuchStatus();
        String text;
        boolean warn = true;
        // The checks run in order. A shown rest card overrides all others, and on a holiday
        // (isWorkDayOrHoliday 1) a missing or 0 status also reads 休息. Otherwise a missing status
        // gives 缺卡 for a past day and 未打卡 for today or later. Then 1 gives 正常, 3 gives 迟到, 4 gives
        // 请假 on row 0 and 早退 on row 1, and 5 gives 请假. Any other value gives empty text, which
        // hides the label. Example: a past work day, row 1, null status gives 缺卡 in yellow.
        if (restShown == 1 || (isWorkDayOrHoliday == 1 && (status == null || status == 0))) {
            text = "休息";
            warn = false;
        } else if (status == null || status == 0) {
            text = past ? "缺卡" : "未打卡";
        } else if (status == 1) {
            text = "正常";
            warn = false;
        } else if (status == 3) {
            text = "迟到";
        } else if (status == 4) {
            text = i == 0 ? "请假" : "早退";
        } else if (status == 5) {
            text = "请假";
        } else {
            text = "";
        }
        holder.tvPunchStatus.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        holder.tvPunchStatus.setText(text);
        // Both branches set the colour and the background so a recycled label never keeps the
        // previous row's style. Only rest and normal are blue.
        if (warn) {
            holder.tvPunchStatus.setTextColor(context.getResources().getColor(R.color.bgColor_yellow));
            holder.tvPunchStatus.setBackgroundResource(R.drawable.text_border_shap_yellow);
        } else {
            holder.tvPunchStatus.setTextColor(Color.parseColor("#0994ED"));
            holder.tvPunchStatus.setBackgroundResource(R.drawable.text_border_shap_blue);
        }

        Integer audit = row.getWorkAuditStatus();
        // Row 0 uses the start-work permission; any other row uses the end-work one.
        int allowed = i == 0 ? isShowStartWorkApplyPatchCard : isShowEndWorkApplyPatchCard;
        // An audit status takes precedence over the permission: 1 shows 审核中 and 2 shows 通过. A new
        // application is offered only when allowed is 1 and the rest card is not shown.
        if (audit != null && audit == 1) {
            holder.tvPunchCheck.setText("补卡-审核中 >");
            holder.tvPunchCheck.setVisibility(View.VISIBLE);
        } else if (audit != null && audit == 2) {
            holder.tvPunchCheck.setText("补卡-通过 >");
            holder.tvPunchCheck.setVisibility(View.VISIBLE);
        } else if (allowed == 1 && restShown != 1) {
            holder.tvPunchCheck.setText("补卡申请 >");
            holder.tvPunchCheck.setVisibility(View.VISIBLE);
        } else {
            holder.tvPunchCheck.setVisibility(View.GONE);
        }
        // The re-punch button shows only on today's end row after a punch, and only when
        // currDayAttendCard is anything but "null".
        holder.tvUpdatePunch.setVisibility(isToday && i == 1 && punched && !"null".equals(currDayAttendCard) ? View.VISIBLE : View.GONE);

        // Every clickable view carries the row index so the shared onClick can report it.
        holder.ivPicture.setTag(i);
        holder.tvPunchCheck.setTag(i);
        holder.tvUpdatePunch.setTag(i);
        holder.tvKindDetailAdress.setTag(i);
        holder.itemView.setTag(i);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Declared as an inner class so its constructor can register the enclosing adapter,
     * LoadMorePunchCalenderAdapter.this, as the click listener once per holder.
     */
    class Holder extends RecyclerView.ViewHolder {
        final View viewLine, viewLineTop, crSign;
        final TextView tvSignTime, tvSignStatusText, tvInSignRange, tvKindDetailAdress, tvPunchStatus, tvPunchCheck, tvSignOkTime, tvUpdatePunch;
        final ImageView ivInSignRange, ivPicture;

        Holder(View view) {
            super(view);
            viewLine = view.findViewById(R.id.view_line);
            viewLineTop = view.findViewById(R.id.view_line_top);
            crSign = view.findViewById(R.id.cr_sign);
            tvSignTime = view.findViewById(R.id.tv_signTime);
            tvSignStatusText = view.findViewById(R.id.tv_signStatusText);
            tvInSignRange = view.findViewById(R.id.tv_inSignRange);
            ivInSignRange = view.findViewById(R.id.iv_inSignRange);
            tvKindDetailAdress = view.findViewById(R.id.tv_kindDetailAdress);
            tvPunchStatus = view.findViewById(R.id.tv_punchStatus);
            ivPicture = view.findViewById(R.id.iv_picture);
            tvPunchCheck = view.findViewById(R.id.tv_punchCheck);
            tvSignOkTime = view.findViewById(R.id.tv_signOkTime);
            tvUpdatePunch = view.findViewById(R.id.tv_updatePunch);
            ivPicture.setOnClickListener(LoadMorePunchCalenderAdapter.this);
            tvPunchCheck.setOnClickListener(LoadMorePunchCalenderAdapter.this);
            tvUpdatePunch.setOnClickListener(LoadMorePunchCalenderAdapter.this);
            tvKindDetailAdress.setOnClickListener(LoadMorePunchCalenderAdapter.this);
        }
    }
}
