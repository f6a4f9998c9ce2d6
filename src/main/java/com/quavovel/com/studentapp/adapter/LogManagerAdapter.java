/*
 * Shows each practice model as a row with its name and an icon, and forwards row clicks to one
 * optional listener. onCreateViewHolder inflates a row and registers the adapter itself as the
 * click handler. onBindViewHolder fills the row and stores its position as the view tag, and
 * onClick reads that tag back and passes it to the listener. A null list gives zero rows.
 */
package com.quavovel.com.studentapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.bean.SchoolPracticeModel;
import com.quavovel.com.studentapp.utils.ImageLoaderUtil;

import java.util.List;

public class LogManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private List<SchoolPracticeModel> mList;

    private Context mContext;
    private OnItemClickListener mOnItemClickListener = null;

    public LogManagerAdapter(Context mContext, List<SchoolPracticeModel> mList) {
        this.mList = mList;
        this.mContext = mContext;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The tag is the Integer set in onBindViewHolder, so the listener receives the row's
            // bound position; with no listener set, clicks are ignored.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_logmanager_item, parent, false);
        ModelHolder practiceHolder = new ModelHolder(view);
        // The adapter is the one handler for every row, so which row was clicked is known only
        // from the tag set at bind time.
        view.setOnClickListener(this);
        return practiceHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ModelHolder) {
            ModelHolder practiceHolder = (ModelHolder) holder;
            if (mList != null) {
                practiceHolder.tvModeTitle.setText(mList.get(position).getModelName());
            }
            String templateIcon = mList.get(position).getTemplateIcon();
            // An empty or null icon path shows the bundled default image; otherwise the path is
            // appended to a fixed remote base address and loaded through ImageLoaderUtil with the
            // photo options.
            if (TextUtils.isEmpty(templateIcon)) {
                practiceHolder.ivHead.setImageResource(R.mipmap.log_normal);
            } else {
                ImageLoaderUtil.displayImage(mContext, practiceHolder.ivHead, "https://bj-quavovel.oss-cn-hangzhou.aliyuncs.com/" + templateIcon,
                        ImageLoaderUtil.getPhotoImageOption());
            }
        }
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same view type, so the instanceof check in onBindViewHolder holds for
        // all holders this adapter creates.
        return 1;
    }

    public class ModelHolder extends RecyclerView.ViewHolder {
        public TextView tvModeTitle;
        public ImageView ivHead;
        View itemView;

        public ModelHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tvModeTitle = (TextView) itemView.findViewById(R.id.tv_modeTitle);
            ivHead = (ImageView) itemView.findViewById(R.id.iv_head);
        }
    }
}
