/*
 * Shows a timeline of delivery notices for one job application in a RecyclerView. Each notice's
 * status code becomes a message. For admitted and rejected notices, the message carries the region
 * and kind name taken from the shared StudentNewDelivery. The first row is marked with a red dot.
 * Row clicks reach the registered OnItemClickListener through the adapter's own onClick, which
 * reads the position that the bind step stores as the row view's tag.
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
import com.quavovel.com.studentapp.bean.StudentNewDelivery;

import java.util.List;

public class CheckStatusListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context mContext;
    private List<StudentNewDelivery.StudentDeliveryNotices> dataList;
    private final int res;
    private OnItemClickListener mOnItemClickListener = null;
    //点击事件接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    //设置点击事件
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * studentNewDelivery may be null, and then admitted and rejected messages are built with an
     * empty region and name. resourceId is the layout inflated for every row, and it must contain
     * the four ids the holder binds.
     */
    public CheckStatusListAdapter(StudentNewDelivery studentNewDelivery, List<StudentNewDelivery.StudentDeliveryNotices> dataList, int resourceId) {
        this.dataList = dataList;
        this.res = resourceId;
        studentNewDeliveries = studentNewDelivery;
    }
    private StudentNewDelivery studentNewDeliveries;
    @Override
    public void onClick(View v) {
        // The tag is the Integer position written in onBindViewHolder, so the listener gets the
        // position of that view's most recent bind.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(res, parent, false);
        // Registering the adapter on each new row view sends every row click into onClick.
        view.setOnClickListener(this);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final RecyclerViewHolder viewHolder = (RecyclerViewHolder) holder;
        StudentNewDelivery.StudentDeliveryNotices studentDeliveryNotices = dataList.get(position);
        String region ="";
        String kindName="";
        if(studentNewDeliveries!=null){
            region = studentNewDeliveries.getKindDetail().getRegion();
        }

        // 0投递，1查看，2录取，3未录取，4/7超时退回，100招聘结束，8学生撤销，9企业放弃
        Integer status = studentDeliveryNotices.getStatus();
        if(status==0){
            viewHolder.tvText.setText("您的简历已投递成功");
        } else if(status==1){
            viewHolder.tvText.setText("企业HR刚刚查看了你的简历");
        }else if(status==2){
            if(studentNewDeliveries!=null){
                // A region longer than six characters keeps only the text after its sixth
                // character; for example, a nine-character region keeps its last three. The result
                // is wrapped in 【】 and put before the kind name.
                if(region.length()>6){
                    region = "【"+region.substring(6,region.length())+"】";
                    kindName = region+studentNewDeliveries.getKindDetail().getKindName();
                }else{
                    region = "【"+region+"】";
                    kindName = region+studentNewDeliveries.getKindDetail().getKindName();
                }
            }
            viewHolder.tvText.setText("您已被"+kindName+"录取,请合理安排好到京时间,准时到园报到.");
        }else if(status==7||status==4){
            viewHolder.tvText.setText("您的简历由于长时间没有得到反馈,已被退回至待分配状态,您可再次选择其他企业");
        }else if(status == 3){
            if(studentNewDeliveries!=null){
                if(region.length()>6){
                    region = "【"+region.substring(6,region.length())+"】";
                    kindName = region+studentNewDeliveries.getKindDetail().getKindName();
                }else{
                    region = "【"+region+"】";
                    kindName = region+studentNewDeliveries.getKindDetail().getKindName();
                }
            }
            viewHolder.tvText.setText("您未被"+kindName+"录取，建议您重新选择其他幼儿园。");
        }else if(status == 100){
            viewHolder.tvText.setText("招聘结束");
        }else if(status == 8){//8为学生撤销职位 9为企业放弃职位
            viewHolder.tvText.setText("学生撤销理由:"+studentDeliveryNotices.getCancelResons());
        }else if(status == 9){//8为学生撤销职位 9为企业放弃职位
            viewHolder.tvText.setText("企业放弃理由:"+studentDeliveryNotices.getCancelResons());
        }


        viewHolder.tvKindCreateTime.setText(studentDeliveryNotices.getCreateTime());
        // Only the entry at position 0 gets the red dot and has its connecting line hidden. Every
        // other row gets the gray dot with the line shown. Both branches set both views because
        // holders are reused across positions.
        if(position == 0){
            //显示红色点
            viewHolder.viewLine.setVisibility(View.INVISIBLE);
            viewHolder.ivShap.setImageResource(R.drawable.red_shap);
        }else{
            viewHolder.ivShap.setImageResource(R.drawable.gray_shap);
            viewHolder.viewLine.setVisibility(View.VISIBLE);
        }

        // onClick reads this back to report which row was tapped.
        viewHolder.itemView.setTag(position);
    }


    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so one constant view type is enough.
        return 1;
    }


    /**
     * ButterKnife.bind fills the annotated fields through the matching _ViewBinding class. The
     * itemView field here hides the inherited one but is set to the same view.
     */
    class RecyclerViewHolder extends RecyclerView.ViewHolder {

        View itemView;

        @BindView(R.id.tv_text)
        TextView tvText;
        @BindView(R.id.tv_kindCreateTime)
        TextView tvKindCreateTime;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.iv_shap)
        ImageView ivShap;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
