/*
 * Shows notice messages in a RecyclerView, each row using the adapter_questionnotice_item layout
 * and a single view type. Data lives in the public AllList; addMoreList prepends batches and
 * redraws the whole list. onBindViewHolder picks the title text from the message type and, for
 * problem feedback, a category line, then stores the row position as the item view's tag. The
 * adapter itself is the click listener of every row and hands that tag back through
 * OnItemClickListener; with no listener set, clicks do nothing.
 */
package com.quavovel.com.studentapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.bean.DiscoveryMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载更多适配器
 */
public class  LoadMoreQuestionNoticeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    @BindView(R.id.iv_head)
    ImageView ivHead;

    /**
     * 点击事件的监听器
     */
    private OnItemClickListener mOnItemClickListener = null;

    /* 设置点击事件 */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    private Context mContext;


    /**
     * Backing list read directly by getItemCount and onBindViewHolder; callers that change it
     * outside addMoreList must call a notify method themselves.
     */
    public List<DiscoveryMessage> AllList = new ArrayList<>();


    /**
     * 将一组数据逐条插入到列表头部
     * @param rootDataList 要插入的数据
     */
    public void addMoreList(List<DiscoveryMessage> rootDataList) {
        // Each item is inserted at index 0 in turn, so the batch ends up reversed at the top:
        // adding [a, b] to [x] gives [b, a, x].
        for(int i=0;i<rootDataList.size();i++){
            AllList.add(0, rootDataList.get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * 点击事件回调接口
     */
    public interface OnItemClickListener {
        /**
         * The int argument is the adapter position saved as the row's tag when it was last bound.
         */
        void onItemClick(View view, int date);
    }

    @Override
    public void onClick(View v) {
        // Without a listener a click is ignored; otherwise the tag, the Integer position set in
        // onBindViewHolder, is unboxed and passed on.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view;
        RecyclerViewHolder recyclerViewHolder;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_questionnotice_item,parent, false);
        view.setOnClickListener(this);//设置点击事件
        recyclerViewHolder = new RecyclerViewHolder(view);
        return recyclerViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) holder;
        DiscoveryMessage data = AllList.get(position);
        recyclerViewHolder.tvTime.setText(data.getCreateTime());
        Integer type = data.getType();
        // Cleared first because holders are reused; without this a type 2 or 3 row could show the
        // category left by an earlier type 1 row.
        recyclerViewHolder.tvDealResult.setText("");
        if(type==1){//提醒类型1问题反馈
            recyclerViewHolder.tvTitle.setText("问题反馈提醒");
            Integer probType = data.getProblemSub().getProbType();
            // Only probType 1 to 8 set a text, and only type 1 rows fill tvDealResult. In every
            // other case tvDealResult stays empty.
            if(probType==1){//问题类型:1生活2考勤异常申诉3加班4工作5其他6合同7学生8款项
                recyclerViewHolder.tvDealResult.setText("问题类型:生活");
            }else if(probType==2){
                recyclerViewHolder.tvDealResult.setText("问题类型:考勤异常申诉");
            }else if(probType==3){
                recyclerViewHolder.tvDealResult.setText("问题类型:加班");
            }else if(probType==4){
                recyclerViewHolder.tvDealResult.setText("问题类型:工作");
            }else if(probType==5){
                recyclerViewHolder.tvDealResult.setText("问题类型:其他");
            }else if(probType==6){
                recyclerViewHolder.tvDealResult.setText("问题类型:合同");
            }else if(probType==7){
                recyclerViewHolder.tvDealResult.setText("问题类型:学生");
            }else if(probType==8){
                recyclerViewHolder.tvDealResult.setText("问题类型:款项");
            }
        }else if(type==2){//提醒类型2协助处理提醒
            recyclerViewHolder.tvTitle.setText("协助处理提醒");
        }else if(type==3){//提醒类型3推送提醒
            recyclerViewHolder.tvTitle.setText("推送提醒");
        }
        recyclerViewHolder.tvContent.setText(data.getContent());
        holder.itemView.setTag(position);//保存位置，点击时通过getTag取回
    }

    @Override
    public int getItemCount() {
        return AllList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so the type is fixed at 1.
        return 1;
    }

    /**
     * Holds the four text views of one row; ButterKnife.bind fills them through the matching
     * _ViewBinding class.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_title)
        TextView tvTitle;//标题
        @BindView(R.id.tv_content)
        TextView tvContent;//内容
        @BindView(R.id.tv_time)
        TextView tvTime;//时间
        @BindView(R.id.tv_dealResult)
        TextView tvDealResult;//问题类型


        View itemView;
        RecyclerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            this.itemView = itemView;
        }
    }
}
