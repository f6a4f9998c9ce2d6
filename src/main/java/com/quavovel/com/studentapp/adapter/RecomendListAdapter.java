/*
 * Binds each Information to one shared row layout and varies only how many picture slots it fills,
 * based on the item type that getItemViewType also reports. One adapter instance is the click
 * listener for every row and for its like icon. Each bind stores the row index as a view tag, and
 * onClick turns the tapped view into ITEM or PRACTISE plus that index for the host's listener.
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
 * Rows of the discover tab's articles and of the article search. The item type comes from
 * Information.itemType: 1 an article with up to two pictures (first picture beside the title), 2
 * an article with more (three pictures under the title), 3 any other kind (title and time only).
 * In search results the kindergarten's name is shown before the time.
 */
public class RecomendListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private final boolean isSearch;
    private final List<Information> dataList;
    private OnItemClickListener mOnItemClickListener;

    public RecomendListAdapter(boolean isSearch, List<Information> dataList) {
        this.isSearch = isSearch;
        this.dataList = dataList;
    }

    /**
     * Tells the host which part was tapped: PRACTISE for the like icon, ITEM for the row itself.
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
    public int getItemViewType(int position) {
        // Every type uses the same layout, and onCreateViewHolder ignores the type. Its effect is
        // that RecyclerView pools and recycles holders per type.
        return dataList.get(position).getItemType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_discover_item, parent, false);
        InfoHolder holder = new InfoHolder(view);
        // Listeners are set once per holder. The position comes from the tag written at bind, so a
        // recycled holder needs no new listeners.
        view.setOnClickListener(this);
        holder.ivIsLove.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InfoHolder h = (InfoHolder) holder;
        Information information = dataList.get(position);
        // The tag holds the bind-time position, which is what onClick reports.
        h.itemView.setTag(position);
        h.ivIsLove.setTag(position);
        h.tvTitle.setText(information.getTitle());
        // A missing update time becomes empty text. For example, a search with kindName K and time
        // T shows "K T".
        String time = information.getUpdateTime() == null ? "" : information.getUpdateTime();
        if (isSearch && information.getKindergartenDetail() != null && information.getKindergartenDetail().getKindName() != null) {
            time = information.getKindergartenDetail().getKindName() + " " + time;
        }
        h.tvTime.setText(time);
        h.tvLikeNum.setText(String.valueOf(information.getPraiseNum()));
        // isPraise 1 means liked; any other value shows the unselected icon.
        h.ivIsLove.setImageResource(information.getIsPraise() == 1 ? R.mipmap.stu_like_select : R.mipmap.stu_like_normal);
        // Image holds paths joined by semicolons, so "a.jpg;b.jpg" gives two entries. An empty
        // string gives no entries rather than one empty path.
        String[] images = information.getImage().isEmpty() ? new String[0] : information.getImage().split(";");
        ImageView[] pics = {h.ivPicOne, h.ivPicTwo, h.ivPicThree};
        // Slots allowed per type: 3 for type 2, 1 for type 1, 0 otherwise. Example: type 2 with
        // two images shows slots one and two and hides three; type 1 with three images shows only
        // the first.
        int shown = information.getItemType() == 2 ? 3 : information.getItemType() == 1 ? 1 : 0;
        for (int i = 0; i < pics.length; i++) {
            if (i < shown && i < images.length) {
                pics[i].setVisibility(View.VISIBLE);
                Glide.with(pics[i]).load(Constant.baseUrl + "/" + images[i]).into(pics[i]);
            } else {
                pics[i].setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null && v.getTag() != null) {
            // The view id decides the kind: iv_isLove is the like icon, and any other tagged view
            // is the row. Views without a tag are ignored.
            mOnItemClickListener.onItemClick(v, v.getId() == R.id.iv_isLove ? ViewName.PRACTISE : ViewName.ITEM, (int) v.getTag());
        }
    }

    static class InfoHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvTime;
        TextView tvLikeNum;
        ImageView ivIsLove;
        ImageView ivPicOne;
        ImageView ivPicTwo;
        ImageView ivPicThree;

        InfoHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvLikeNum = itemView.findViewById(R.id.tv_like_num);
            ivIsLove = itemView.findViewById(R.id.iv_isLove);
            ivPicOne = itemView.findViewById(R.id.iv_pic_one);
            ivPicTwo = itemView.findViewById(R.id.iv_pic_two);
            ivPicThree = itemView.findViewById(R.id.iv_pic_three);
        }
    }
}
