/*
 * Lists kindergarten evaluations, each showing its text, creation time and a nine-grid of photos.
 * The list is stored by reference through setList without any notify call, so the caller must
 * refresh the adapter after changing it.
 */
package com.quavovel.com.studentapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.bean.KindergartenDetail;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.view.ninegrid.NineGridTestLayout;

import java.util.ArrayList;
import java.util.List;

public class NineGridAccessAdapter extends RecyclerView.Adapter<NineGridAccessAdapter.ViewHolder> {
    private Context mContext;
    protected LayoutInflater inflater;
    /**
     * Null until setList is called. getListSize treats null as an empty list.
     */
    private List<KindergartenDetail> mList;
    public NineGridAccessAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    public void setList(List<KindergartenDetail> list) {
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = inflater.inflate(R.layout.access_ninegrid_item, parent, false);
        ViewHolder holder = new ViewHolder(convertView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        KindergartenDetail kindergartenDetail=mList.get(position);
         String images=kindergartenDetail.getKindergartenEvaluate().getEvalPic();
        // Reads the stored "id" preference, with an empty default.
        String kindId = (String) SharedPreferencesUtils.getParam(mContext,"id","");

        holder.tvContent.setText(kindergartenDetail.getKindergartenEvaluate().getEvaluateContent());
        holder.tvDate.setText(kindergartenDetail.getKindergartenEvaluate().getCreateTime());
        // The picture field is a ';'-separated list of paths, each prefixed with the storage host.
        // For example, "a.jpg;b.jpg" yields two URLs. An empty field sets an empty list, so a
        // recycled grid drops its old photos.
        if(!images.equals("")) {
            String[] array = images.split(";");
            ArrayList<String> imageList = new ArrayList<String>();
            for (int i = 0; i < array.length; i++) {
                imageList.add(Constant.ossHost + array[i]);
            }
            holder.layout.setUrlList(imageList);
        } else {
            holder.layout.setUrlList(new ArrayList<String>());
        }

    }

    @Override
    public int getItemCount() {
        return getListSize(mList);
    }


    /**
     * Returns 0 for null or empty lists, so the RecyclerView can bind before setList has been
     * called.
     */
    private int getListSize(List<KindergartenDetail> list) {
        if (list == null || list.size() == 0) {
            return 0;
        }
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        NineGridTestLayout layout;
        TextView  tvContent;
        TextView  tvDate;
        public ViewHolder(View itemView) {
            super(itemView);
            layout= (NineGridTestLayout) itemView.findViewById(R.id.layout_nine_grid);
            tvContent= (TextView) itemView.findViewById(R.id.tv_content);
            tvDate= (TextView) itemView.findViewById(R.id.tv_date);
        }
    }
}
