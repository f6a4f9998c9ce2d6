/*
 * Lists each SalaryMainDetail as a numbered row. The title counts urgings from one by position,
 * and the second line shows that record's creation time.
 */
package com.quavovel.com.studentapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.bean.SalaryMainDetail;

import java.util.List;

/**
 * The times the student urged one salary grant, one row each.
 */
public class SalaryManDetailListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<SalaryMainDetail> mList;

    public SalaryManDetailListAdapter(Context mContext, List<SalaryMainDetail> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_salarymandetail_item, parent, false);
        return new DetailHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DetailHolder detailHolder = (DetailHolder) holder;
        // The count comes from position, not from the record, so it follows list order. Index 0
        // reads 第1次催发 and index 2 reads 第3次催发.
        detailHolder.tvTitle.setText("第" + (position + 1) + "次催发");
        detailHolder.tvTime.setText(mList.get(position).getCreateTime());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return mList == null ? 0 : mList.size();
    }

    class DetailHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvTime;

        DetailHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}
