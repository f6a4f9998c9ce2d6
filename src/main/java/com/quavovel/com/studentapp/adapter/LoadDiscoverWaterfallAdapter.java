/*
 * Binds knowledge-base items to staggered-grid cards. On each bind the row's position is written
 * as a tag on both the card and its like button. The adapter is the click listener for both, and
 * onClick reads the tag back and tells the listener which of the two was hit. Pictures load
 * through Glide from the server base URL.
 */
package com.quavovel.com.studentapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.bean.Information;

import java.util.List;

/**
 * Cards of the knowledge base in a two-column staggered grid (one column for the video category):
 * the first picture, the title and the like button with its count.
 * A tap on the like button reaches the listener with that view (id iv_isLove), a tap elsewhere
 * with the row.
 */
public class LoadDiscoverWaterfallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private final List<Information> dataList;
    private OnItemClickListener mOnItemClickListener;

    public LoadDiscoverWaterfallAdapter(List<Information> dataList) {
        this.dataList = dataList;
    }

    /**
     * ITEM marks a tap on the card and PRACTISE a tap on the like button.
     */
    public enum ViewName {
        ITEM,
        PRACTISE
    }

    public interface OnItemClickListener {
        void onItemClick(View view, ViewName viewName, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, and viewType is ignored.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_waterfall_item, parent, false);
        InfoHolder holder = new InfoHolder(view);
        // Listeners are attached once per holder here rather than on every bind. The position they
        // report comes from the tag that onBindViewHolder writes.
        view.setOnClickListener(this);
        holder.ivIsLove.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InfoHolder h = (InfoHolder) holder;
        Information information = dataList.get(position);
        // Tags are rewritten on each bind, so a recycled view reports the position of its latest
        // bind.
        h.itemView.setTag(position);
        h.ivIsLove.setTag(position);
        h.tvTitle.setText(information.getTitle());
        // findViewById returns null when the layout has no tv_time, and the time is skipped then.
        if (h.tvTime != null) {
            h.tvTime.setText(information.getUpdateTime());
        }
        h.tvLikeNum.setText(String.valueOf(information.getPraiseNum()));
        // Only isPraise 1 shows the selected heart; any other value shows the normal one.
        h.ivIsLove.setImageResource(information.getIsPraise() == 1 ? R.mipmap.stu_like_select : R.mipmap.stu_like_normal);
        String image = information.getImage();
        // An empty image string hides the picture. The else branch sets VISIBLE again so a
        // recycled card hidden earlier shows its new picture.
        if (image.isEmpty()) {
            h.ivPic.setVisibility(View.GONE);
        } else {
            h.ivPic.setVisibility(View.VISIBLE);
            // The image field holds paths separated by ';' and only the first is loaded, e.g.
            // "a.jpg;b.jpg" loads baseUrl + "/a.jpg".
            Glide.with(h.ivPic).load(Constant.baseUrl + "/" + image.split(";")[0]).into(h.ivPic);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onClick(View v) {
        // A view without a tag has not been bound yet and is ignored.
        if (mOnItemClickListener != null && v.getTag() != null) {
            // The id decides the ViewName, and the Integer tag set at bind is unboxed into the
            // position.
            mOnItemClickListener.onItemClick(v, v.getId() == R.id.iv_isLove ? ViewName.PRACTISE : ViewName.ITEM, (int) v.getTag());
        }
    }

    static class InfoHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvTime;
        TextView tvLikeNum;
        ImageView ivIsLove;
        ImageView ivPic;

        InfoHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvLikeNum = itemView.findViewById(R.id.tv_like_num);
            ivIsLove = itemView.findViewById(R.id.iv_isLove);
            ivPic = itemView.findViewById(R.id.iv_pic_one);
        }
    }
}
