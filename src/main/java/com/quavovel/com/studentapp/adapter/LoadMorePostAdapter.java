/*
 * Lists kindergarten job needs. Each row shows a title, a set of tags in a FlowLayout, a salary
 * range and a creation time. When the entry's recruitment has an id, the tags come from its
 * comma-separated welfare text and the title is the recruitment position. Otherwise the tags come
 * from the kindergarten detail's eat and stay values and the title is a fixed text. Row clicks go
 * to one shared handler, which takes the position from the view tag written at bind time.
 */
package com.quavovel.com.studentapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.bean.KindergartenDetail;
import com.quavovel.com.studentapp.bean.KindergartenNeed;
import com.quavovel.com.studentapp.bean.KindergartenRecruitment;
import com.quavovel.com.studentapp.view.FlowLayout;

import java.util.List;

public class LoadMorePostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * Set in the constructor and replaced by the parent's context each time a holder is created.
     */
    private Context mContext;
    private List<KindergartenNeed> dataList;
    private OnItemClickListener mOnItemClickListener = null;

    public LoadMorePostAdapter(Context context, List<KindergartenNeed> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            int position = (int) v.getTag();
            mOnItemClickListener.onItemClick(v, position);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_post_item, parent, false);
        view.setOnClickListener(this);
        RecyclerViewHolder recyclerViewHolder = new RecyclerViewHolder(view);
        return recyclerViewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) holder;
        try {
            // 复用的holder先清除旧标签
            recyclerViewHolder.flNb.clearAll();
            // Both calls run before new tags are added, so tags from this holder's earlier bind do
            // not remain.
            recyclerViewHolder.flNb.removeAllViews();
            KindergartenNeed kindergartenNeed = dataList.get(position);
            KindergartenDetail kindergartenDetail = kindergartenNeed.getKindergartenDetail();
            KindergartenRecruitment recruitment = kindergartenNeed.getRecruitment();

            // A recruitment with a null id falls back to the kindergarten detail. A null
            // recruitment throws here and lands in the catch below.
            if (recruitment.getId() != null) {
                if (!TextUtils.isEmpty(recruitment.getWelfare())) {
                    // For example, "A,B,C" gives a length of 3, and each pass splits the text
                    // again and takes the i-th part.
                    int len = recruitment.getWelfare().split(",").length;
                    for (int i = 0; i < len; i++) {

                        TextView tagView = (TextView) View.inflate(mContext, R.layout.adapter_tagnew_item, null);
                        // The cast requires the tag layout's background to be a GradientDrawable.
                        GradientDrawable myGrad = (GradientDrawable) tagView.getBackground();
                        myGrad.setColor(Color.parseColor("#C1E4FA"));

                        tagView.setText(recruitment.getWelfare().split(",")[i]);
                        recyclerViewHolder.flNb.addView(tagView);
                    }
                }

                recyclerViewHolder.tvPost.setText(recruitment.getPosition());
            } else {
                TextView tagView = (TextView) View.inflate(mContext, R.layout.adapter_tagnew_item, null);
                GradientDrawable myGrad = (GradientDrawable) tagView.getBackground();
                myGrad.setColor(Color.parseColor("#C1E4FA"));
                tagView.setText(kindergartenDetail.getEat());
                recyclerViewHolder.flNb.addView(tagView);
                // The second tag is inflated from adapter_tag_item, not adapter_tagnew_item like
                // the first.
                TextView tagView1 = (TextView) View.inflate(mContext, R.layout.adapter_tag_item, null);
                GradientDrawable myGrad1 = (GradientDrawable) tagView1.getBackground();
                myGrad1.setColor(Color.parseColor("#C1E4FA"));
                tagView1.setText(kindergartenDetail.getStay());
                recyclerViewHolder.flNb.addView(tagView1);
                recyclerViewHolder.tvPost.setText("保育员");
            }
            recyclerViewHolder.tvSalary.setText(kindergartenNeed.getSalaryRange());
            recyclerViewHolder.tvTime.setText(kindergartenNeed.getCreateTime());
        } catch (Exception e) {
            e.printStackTrace();
            recyclerViewHolder.tvPost.setText("");
            recyclerViewHolder.tvSalary.setText("");
            recyclerViewHolder.tvTime.setText("");
        }
        //保存position，供点击事件通过getTag获取
        recyclerViewHolder.itemView.setTag(position);
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        /**
         * Hides ViewHolder.itemView; the constructor sets it to the same root view.
         */
        View itemView;
        @BindView(R.id.fl_nb)
        FlowLayout flNb;
        @BindView(R.id.tv_salary)
        TextView tvSalary;
        @BindView(R.id.tv_post)
        TextView tvPost;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public RecyclerViewHolder(View parent) {
            super(parent);
            this.itemView = parent;
            // Fills the four annotated fields through the matching ViewBinding class, which throws
            // if any id is missing from the row.
            ButterKnife.bind(this, parent);
        }
    }
}
