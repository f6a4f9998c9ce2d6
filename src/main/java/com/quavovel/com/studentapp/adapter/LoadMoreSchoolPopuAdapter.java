/*
 * Lists the names from a Student list in rows inflated from a layout id given by the caller, and
 * forwards row clicks with the row's position to an optional listener. The adapter is the click
 * listener of every row, and onBindViewHolder stores each row's position in its tag for onClick to
 * read.
 */
package com.quavovel.com.studentapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.bean.Student;

import java.util.List;

public class LoadMoreSchoolPopuAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{
    private Context mContext;

    /**
     * 事件回调监听
     */
    private OnItemClickListener mOnItemClickListener = null;

    //define interface
    public interface OnItemClickListener {
        void onItemClick(View view , int postion);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }
    /**
     * Kept by reference, not copied; getItemCount and binding read it directly.
     */
    private List<Student> dataList;
    /**
     * Row layout resource; it must hold a TextView with id text1 for the holder to find.
     */
    private final int res;

    public LoadMoreSchoolPopuAdapter(List<Student> dataList, int res) {
        this.dataList = dataList;
        this.res = res;
    }
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(v,(int)v.getTag());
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
        View view = LayoutInflater.from(parent.getContext()).inflate(res, parent, false);
        //将创建的View注册点击事件
        view.setOnClickListener(this);
        vh = new RecyclerViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerViewHolder viewHolder = (RecyclerViewHolder) holder;
        viewHolder.tvItem.setText(dataList.get(position).getName());
        // Tag read back by onClick; it is refreshed on each bind, so recycled rows report their
        // current position.
        viewHolder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    private class RecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView tvItem;

        RecyclerViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder rather than on each bind.
            tvItem = itemView.findViewById(R.id.text1);
        }
    }
}
