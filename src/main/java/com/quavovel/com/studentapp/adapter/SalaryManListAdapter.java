/*
 * Shows salary grant records in a RecyclerView, one row per StudentSalaryGrant, and reports row
 * taps to a single listener. Rows are inflated in onCreateViewHolder, their views are found by
 * ButterKnife in ModelHolder, and they are filled in onBindViewHolder. onBindViewHolder also
 * stores the row position as the tag of the row, the urge view and the tvSalaryCom view. onClick
 * reads that tag back and passes the position, with a ViewName, to the listener set through
 * setOnItemClickListener. The list passed to the constructor is stored as given, not copied.
 */
package com.quavovel.com.studentapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.bean.StudentSalaryGrant;
import com.quavovel.com.studentapp.utils.ImageLoaderUtil;
import com.quavovel.com.studentapp.utils.StringUtils;
import com.quavovel.com.studentapp.view.CircleImageView;

import java.util.List;

/**
 * 薪资
 */

public class SalaryManListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * The caller's list, used as is; a null list gives zero rows through getItemCount.
     */
    private  List<StudentSalaryGrant> mList;
    /**
     * Null until setOnItemClickListener is called, and taps are ignored while it is null.
     */
    private OnItemClickListener mOnItemClickListener = null;
    private Context mContext;

    public SalaryManListAdapter(Context mContext, List<StudentSalaryGrant> mList) {
        this.mList = mList;
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        // The tag holds the position set in onBindViewHolder. It is read before the listener
        // check, so the cast runs on every tap.
        int position = (Integer) v.getTag();
        if (mOnItemClickListener != null) {
            // Only a view whose id is R.id.recycler_view is reported as PRACTISE. The row itself,
            // the urge view and the tvSalaryCom view all fall to ITEM, so the listener tells them
            // apart by the view it receives.
            switch (v.getId()){
                case R.id.recycler_view:
                    mOnItemClickListener.onItemClick(v, ViewName.PRACTISE, position);
                    break;
                default:
                    mOnItemClickListener.onItemClick(v, ViewName.ITEM, position);
                    break;
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_salaryman_item, parent, false);
        ModelHolder holder = new ModelHolder(itemView);
        itemView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        ModelHolder holder = (ModelHolder) viewholder;
        StudentSalaryGrant data = mList.get(position);
        // Name, image and the grant dates come only from the kindergarten grant. With no grant,
        // those views are cleared and only the status and urge views carry data.
        if (data.getKinderSalaryGrant()!=null){
            if (data.getKinderSalaryGrant().getKindergartenDetail()!=null){
                // The image path is Constant.mediaHost followed by the environment value, which is
                // passed through StringUtils.getString before the two are joined.
                ImageLoaderUtil.displayImage(mContext, holder.ivHead, Constant.mediaHost +StringUtils.getString(data.getKinderSalaryGrant().getKindergartenDetail().getEnvironment()),  ImageLoaderUtil.getPhotoImageOption());
                holder.tvStuName.setText(data.getKinderSalaryGrant().getKindergartenDetail().getKindName());
            }else {
                // A recycled row keeps its old picture and name, so both are reset when the detail
                // is missing.
                holder.ivHead.setImageResource(R.mipmap.load_small);
                holder.tvStuName.setText("");
            }

            // TextUtils.isEmpty is true for both null and "", so either hides the extension row;
            // any other text shows the row with that text.
            if (TextUtils.isEmpty(data.getKinderSalaryGrant().getExtensionGrantDate())){
                holder.llExtensionGrantDate.setVisibility(View.GONE);
            }else {
                holder.llExtensionGrantDate.setVisibility(View.VISIBLE);
                holder.tvExtensionGrantDate.setText(data.getKinderSalaryGrant().getExtensionGrantDate());
            }

            if (TextUtils.isEmpty(data.getKinderSalaryGrant().getExtensionReason())){
                holder.llExtensionReason.setVisibility(View.GONE);
            }else {
                holder.llExtensionReason.setVisibility(View.VISIBLE);
                holder.tvExtensionReason.setText(data.getKinderSalaryGrant().getExtensionReason());
            }
            holder.tvSalaryMonth.setText(data.getKinderSalaryGrant().getSalaryMonth());
            holder.tvSalaryDate.setText(data.getKinderSalaryGrant().getSalaryGrantDate());
            // The update time fills tvSalarySendDate, and the grant flag below decides whether
            // that view is visible.
            holder.tvSalarySendDate.setText(data.getKinderSalaryGrant().getUpdateTime());
        }else {
            holder.ivHead.setImageResource(R.mipmap.load_small);
            holder.tvStuName.setText("");
            holder.llExtensionGrantDate.setVisibility(View.GONE);
            holder.llExtensionReason.setVisibility(View.GONE);
            holder.tvSalaryMonth.setText("");
            holder.tvSalaryDate.setText("");
            holder.tvSalarySendDate.setText("");
        }

        Integer whetherGrant = data.getWhetherGrant();//是否发放（0：未发放，1：已发放）
        int isUrge = data.getIsUrge();//是否催促
        // Any value other than 0 counts as granted: the status reads as granted, the send date is
        // shown and the bottom bar is hidden. A value of 0 shows the bottom bar and hides the send
        // date.
        if (whetherGrant == 0){
            holder.tvStatus.setText("未发放");
            holder.tvSalarySendDate.setVisibility(View.GONE);
            holder.llBottom.setVisibility(View.VISIBLE);
        }else {
            holder.tvSalarySendDate.setVisibility(View.VISIBLE);// 发放时间
            holder.tvStatus.setText("已发放");
            holder.llBottom.setVisibility(View.GONE);
        }
        // 0 shows the urge prompt; any other value shows that an urge was already sent.
        if (isUrge == 0){
            holder.tvHurry.setText("催一下");
        }else {
            holder.tvHurry.setText("已催");
        }


        // onClick casts these tags back to the position. They are rewritten on each bind because a
        // holder is reused for other positions.
        holder.tvHurry.setTag(position);
        holder.tvSalaryCom.setTag(position);
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position ) {
        // Every row has the same view type, so every holder is a ModelHolder and the cast in
        // onBindViewHolder holds.
        return 1;
    }


    /**
     * Holds the views of one row. The fields are package-private so that the binding class can
     * assign them directly.
     */
    public class ModelHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_stuName)
        TextView tvStuName;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_salaryMonth)
        TextView tvSalaryMonth;
        @BindView(R.id.tv_salaryDate)
        TextView tvSalaryDate;
        @BindView(R.id.tv_extensionGrantDate)
        TextView tvExtensionGrantDate;
        @BindView(R.id.ll_extensionGrantDate)
        LinearLayout llExtensionGrantDate;
        @BindView(R.id.tv_extensionReason)
        TextView tvExtensionReason;
        @BindView(R.id.ll_extensionReason)
        LinearLayout llExtensionReason;
        @BindView(R.id.ll_bottom)
        LinearLayout llBottom;
        @BindView(R.id.tv_hurry)
        TextView tvHurry;
        @BindView(R.id.tv_salaryCom)
        TextView tvSalaryCom;
        @BindView(R.id.tv_salarySendDate)
        TextView tvSalarySendDate;
        View itemView;

        public ModelHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
            // All three clickable views report to the adapter's onClick, which expects each of
            // them to carry an Integer tag set in onBindViewHolder.
            itemView.setOnClickListener(SalaryManListAdapter.this);
            tvHurry.setOnClickListener(SalaryManListAdapter.this);
            tvSalaryCom.setOnClickListener(SalaryManListAdapter.this);

        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view,ViewName item, int position);
    }

    /**
     * Tells the listener which kind of view was tapped; onClick decides the value from the view's
     * id.
     */
    public enum  ViewName{
        ITEM,
        PRACTISE
    }

}
