/*
 * Shows notices that a recruitment post the user applied to has changed, one row per
 * DiscoveryLeaveMessage in AllList. For each row, onBindViewHolder sets the salary, welfare,
 * education and major fields to the new value followed by the previous value, which is struck
 * through and greyed. It also sets a status text and the visibility of llHandStatus from the
 * message's selectedResult. The row, tvYes and tvNo all use the adapter as click listener; onClick
 * reads the position each view holds in its tag and passes it on with a ViewName chosen by view
 * id. addMoreList prepends new messages and redraws the list.
 */
package com.quavovel.com.studentapp.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.bean.DiscoveryLeaveMessage;
import com.quavovel.com.studentapp.bean.KindergartenRecruitment;

import java.util.ArrayList;
import java.util.List;

public class LoadMoreSoiChangeNoticeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{

    /**
     * Read by position in binding and sized by getItemCount; it is public, so edits made from
     * outside need a notify call.
     */
    public List<DiscoveryLeaveMessage> AllList = new ArrayList<>();
    /**
     * Set from the parent in onCreateViewHolder and used during binding for the grey text color,
     * so it is set before any bind.
     */
    private Context mContext;

    /**
     * 事件回调监听
     */
    private OnItemClickListener mOnItemClickListener = null;

    /**
     * Tells the listener which target was clicked; only a view whose id is recycler_view gives
     * PRACTISE.
     */
    public enum ViewName {
        ITEM, PRACTISE
    }
    //对外暴露的接口
    public interface OnItemClickListener {
        void onItemClick(View view, ViewName viewName, int pos);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }

    /**
     * Inserts each message at index 0, so a batch [A, B] added to [X] gives [B, A, X], then
     * redraws everything.
     */
    public void addMoreList(List<DiscoveryLeaveMessage> mallList){
        for (int i = 0; i <mallList.size(); i++) {
            AllList.add(0,mallList.get(i));
        }
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // The tag is read before the listener check, so every view using this listener must carry
        // an Integer tag; casting a null tag throws.
        int pos = (int) v.getTag();

        if (mOnItemClickListener != null) {
            switch (v.getId()) {
                case R.id.recycler_view:
                    mOnItemClickListener.onItemClick(v, ViewName.PRACTISE, pos);
                    break;
                // tvYes and tvNo, with ids tv_yes and tv_no, land here as ITEM, so the listener
                // must tell them apart by view.getId().
                default:
                    mOnItemClickListener.onItemClick(v, ViewName.ITEM, pos);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerViewHolder vh;
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_soichange_item,parent,false);
        //将创建的View注册点击事件
        view.setOnClickListener(this);
        vh = new RecyclerViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        RecyclerViewHolder viewHolder = (RecyclerViewHolder)holder;
        DiscoveryLeaveMessage discoveryLeaveMessage = AllList.get(position);
        // The recruitment is dereferenced for every field below, so each message shown here must
        // carry one.
        KindergartenRecruitment kindergartenRecruitment = discoveryLeaveMessage.getRecruitment();
        viewHolder.tvTime.setText(discoveryLeaveMessage.getCreateTime());
        viewHolder.tvTitle.setText("投递岗位变更通知");
        viewHolder.tvContent.setText(discoveryLeaveMessage.getContent());

        // The new value comes first and the previous one after it. With salary 5000 and preSalary
        // 4000, the text is 50004000 and both spans cover indexes 4 to 8, striking and greying
        // 4000. getSalary() must not be null, as its length is taken; a null preSalary is appended
        // as the text null.
        SpannableString salaryNew = new SpannableString(kindergartenRecruitment.getSalary()+ kindergartenRecruitment.getPreSalary());
        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.app_textColor_99));
        // INCLUSIVE_EXCLUSIVE: text inserted at the span's start would join it, while text at its
        // end would not.
        salaryNew.setSpan(strikethroughSpan,kindergartenRecruitment.getSalary().length(),(kindergartenRecruitment.getSalary()+ kindergartenRecruitment.getPreSalary()).length(),
                SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        salaryNew.setSpan(colorSpan,kindergartenRecruitment.getSalary().length(),(kindergartenRecruitment.getSalary()+ kindergartenRecruitment.getPreSalary()).length(),
                SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        viewHolder.tvSalaryNew.setMovementMethod(LinkMovementMethod.getInstance());
        viewHolder.tvSalaryNew.setText(salaryNew);

        SpannableString welfareNew = new SpannableString(kindergartenRecruitment.getWelfare()+ kindergartenRecruitment.getPreWelfare());
        StrikethroughSpan sspWelfare = new StrikethroughSpan();
        ForegroundColorSpan ColorWelfare = new ForegroundColorSpan(mContext.getResources().getColor(R.color.app_textColor_99));
        welfareNew.setSpan(sspWelfare,kindergartenRecruitment.getWelfare().length(),(kindergartenRecruitment.getWelfare()+ kindergartenRecruitment.getPreWelfare()).length(),
                SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        welfareNew.setSpan(ColorWelfare,kindergartenRecruitment.getWelfare().length(),(kindergartenRecruitment.getWelfare()+ kindergartenRecruitment.getPreWelfare()).length(),
                SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        viewHolder.tvWelfareNew.setMovementMethod(LinkMovementMethod.getInstance());
        viewHolder.tvWelfareNew.setText(welfareNew);

        SpannableString educationNew = new SpannableString(kindergartenRecruitment.getEducation()+ kindergartenRecruitment.getPreEducation());
        StrikethroughSpan sspEducation = new StrikethroughSpan();
        ForegroundColorSpan colorEducation = new ForegroundColorSpan(mContext.getResources().getColor(R.color.app_textColor_99));
        // Spans are added in the other order here, but both cover the same range, so the display
        // matches the other fields.
        educationNew.setSpan(colorEducation,kindergartenRecruitment.getEducation().length(),(kindergartenRecruitment.getEducation()+ kindergartenRecruitment.getPreEducation()).length(),
                SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        educationNew.setSpan(sspEducation,kindergartenRecruitment.getEducation().length(),(kindergartenRecruitment.getEducation()+ kindergartenRecruitment.getPreEducation()).length(),
                SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        viewHolder.tvEducationNew.setMovementMethod(LinkMovementMethod.getInstance());
        viewHolder.tvEducationNew.setText(educationNew);

        SpannableString majorNew = new SpannableString(kindergartenRecruitment.getMajorClaim()+ kindergartenRecruitment.getPreMajorClaim());
        StrikethroughSpan sspMajor = new StrikethroughSpan();
        ForegroundColorSpan colorMajor = new ForegroundColorSpan(mContext.getResources().getColor(R.color.app_textColor_99));
        majorNew.setSpan(sspMajor,kindergartenRecruitment.getMajorClaim().length(),(kindergartenRecruitment.getMajorClaim()+ kindergartenRecruitment.getPreMajorClaim()).length(),
                SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        majorNew.setSpan(colorMajor,kindergartenRecruitment.getMajorClaim().length(),(kindergartenRecruitment.getMajorClaim()+ kindergartenRecruitment.getPreMajorClaim()).length(),
                SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        viewHolder.tvMajorNew.setMovementMethod(LinkMovementMethod.getInstance());
        viewHolder.tvMajorNew.setText(majorNew);
        // Unboxed for the comparisons, so it must not be null. 0 shows llHandStatus for a pending
        // choice, while 1 and 2 hide it and set a final status. Other values leave the status text
        // and llHandStatus as the recycled holder last had them.
        Integer selectedResult = discoveryLeaveMessage.getSelectedResult();
        if (selectedResult==0){
            viewHolder.llHandStatus.setVisibility(View.VISIBLE);
            viewHolder.tvPostStatus.setText("待确认");
        }else if (selectedResult==1){
            viewHolder.llHandStatus.setVisibility(View.GONE);
            viewHolder.tvPostStatus.setText("继续投递");
        }else if (selectedResult==2){
            viewHolder.llHandStatus.setVisibility(View.GONE);
            viewHolder.tvPostStatus.setText("放弃投递");
        }
        // onClick reads the position from these tags, so all three clickable views need them
        // refreshed on every bind.
        viewHolder.tvYes.setTag(position);
        viewHolder.tvNo.setTag(position);
        viewHolder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return AllList.size();
    }


    /**
     * Fields are filled by ButterKnife.bind through the generated ViewBinding class; every holder
     * uses the adapter as its click handler.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_salary_new)
        TextView tvSalaryNew;
        @BindView(R.id.tv_welfare_new)
        TextView tvWelfareNew;
        @BindView(R.id.tv_education_new)
        TextView tvEducationNew;
        @BindView(R.id.tv_major_new)
        TextView tvMajorNew;
        @BindView(R.id.tv_post_status)
        TextView tvPostStatus;
        @BindView(R.id.tv_no)
        TextView tvNo;
        @BindView(R.id.tv_yes)
        TextView tvYes;
        @BindView(R.id.ll_handStatus)
        LinearLayout llHandStatus;

        /**
         * Own field hiding the inherited itemView; it is set to the same row view.
         */
        View itemView;

        RecyclerViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
            itemView = view;
            // Listeners are attached once per holder, after binding, so tvYes and tvNo are already
            // set; the positions they report come from tags refreshed in onBindViewHolder.
            itemView.setOnClickListener(LoadMoreSoiChangeNoticeListAdapter.this);
            tvYes.setOnClickListener(LoadMoreSoiChangeNoticeListAdapter.this);
            tvNo.setOnClickListener(LoadMoreSoiChangeNoticeListAdapter.this);
        }
    }
}
