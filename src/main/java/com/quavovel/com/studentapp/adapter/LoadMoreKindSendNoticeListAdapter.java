/*
 * Lists the invitation notices in a RecyclerView, one row each, showing the notice's time, a fixed
 * title, its content and the kindergarten's name when there is one. New rows come in only through
 * addMoreList, which puts them above the existing ones and redraws the whole list. Clicks reach
 * the caller only after setOnItemClickListener has been called.
 */
package com.quavovel.com.studentapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.bean.SelfDiscoveryRegInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the invitation notices companies sent the student ("企业邀请通知"); one listener instance
 * serves every row, and each row's position travels in its item view's tag.
 */
public class LoadMoreKindSendNoticeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context mContext;//上下文
    public List<SelfDiscoveryRegInfo> AllList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener = null;

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /*
     * 添加更多数据
     * */
    public void addMoreList(List<SelfDiscoveryRegInfo> list) {
        // Each element goes to index 0, so a page [a, b, c] ends up as [c, b, a, …earlier rows]:
        // its order is reversed and it sits above what was there.
        for (int i = 0; i < list.size(); i++) {
            AllList.add(0, list.get(i));
        }
        // A full refresh rebinds every row, which also rewrites the position tags that the insert
        // at the top has shifted.
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {//单击事件
        // With no listener set, clicks are ignored. The tag is the Integer stored in
        // onBindViewHolder, and the cast unboxes it.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            //使用setTag方法将position存储在view当中
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();//获取上下文
        View itemView;//创建view
        itemView = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.adapter_kindsendnotice_item, parent, false);
        itemView.setOnClickListener(this);

        return new RecyclerViewHolder(itemView);//返回item布局实例
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        RecyclerViewHolder recycleViewHolder = (RecyclerViewHolder) holder;
        final SelfDiscoveryRegInfo regInfo = AllList.get(position);
        recycleViewHolder.tvTime.setText(regInfo.getCreateTime());
        recycleViewHolder.tvTitle.setText("企业邀请通知");
        recycleViewHolder.tvContent.setText(regInfo.getDiscoveryContent());
        // The kindergarten may be absent, and the else branch clears the text so that a recycled
        // row does not keep the previous row's name.
        if (regInfo.getKinderDeail() != null) {
            recycleViewHolder.tvDealResult.setText(regInfo.getKinderDeail().getKindName());
        } else {
            recycleViewHolder.tvDealResult.setText("");
        }

        /*
         * 将position保存在itemView的Tag中，以便点击时进行获取
         * */
        recycleViewHolder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return AllList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // All rows use one layout, so the same value is returned for every position.
        return 1;
    }

    /*
     * 自定义ViewHolder
     * */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_dealResult)
        TextView tvDealResult;

        RecyclerViewHolder(View itemView) {
            super(itemView);
            // Fills the four annotated fields from the inflated item layout; they stay null until
            // this runs.
            ButterKnife.bind(this, itemView);//绑定上控件
            this.itemView = itemView;
        }
    }

}
