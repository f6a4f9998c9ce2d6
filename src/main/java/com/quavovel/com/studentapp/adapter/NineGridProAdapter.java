/*
 * Feeds a list of nine-grid models to a RecyclerView, one photo grid per row. Each bind pushes the
 * model's show-all flag and URL list into the grid. setList stores the reference without
 * notifying, so callers refresh the adapter themselves.
 */
package com.quavovel.com.studentapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.view.ninegrid.NineGridTestLayout;
import com.quavovel.com.studentapp.view.ninegrid.NineGridTestModel;

import java.util.List;

public class NineGridProAdapter extends RecyclerView.Adapter<NineGridProAdapter.ViewHolder> {
    private Context mContext;
    protected LayoutInflater inflater;
    private List<NineGridTestModel> mList;

    public NineGridProAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    public void setList(List<NineGridTestModel> list) {
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = inflater.inflate(R.layout.kendergard_ninegrid_item, parent, false);
        ViewHolder holder = new ViewHolder(convertView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The show-all flag is set before the URLs, so the grid knows whether to limit the images
        // it lays out when it receives them.
        holder.layout.setIsShowAll(mList.get(position).isShowAll);
        holder.layout.setUrlList(mList.get(position).urlList);
        //通过tag将每个View与当前数据进行关联
        holder.layout.setTag(position);

    }

    @Override
    public int getItemCount() {
        return getListSize(mList);
    }


    /**
     * Treats a null list as empty, which keeps getItemCount safe before setList.
     */
    private int getListSize(List<NineGridTestModel> list) {
        if (list == null || list.size() == 0) {
            return 0;
        }
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        NineGridTestLayout layout;
        public ViewHolder(View itemView) {
            super(itemView);
            layout= (NineGridTestLayout) itemView.findViewById(R.id.layout_nine_grid);
        }
    }
}
