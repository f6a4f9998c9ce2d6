/*
 * Keeps its own copy of the item list and rebuilds every cell on each update. All cells are
 * code-built square ImageViews with one view type. onBindViewHolder fills each cell with either
 * the add icon or the picture loaded by Glide from imgPath.
 */
package com.quavovel.com.studentapp.picture;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quavovel.com.studentapp.R;

import java.util.ArrayList;
import java.util.List;

/** The picture grid of a post: each picked picture, and the "add" cell (type 1) at the end. */
public class WeChatImgAdapter extends RecyclerView.Adapter<WeChatImgAdapter.Holder> {

    private final Context context;
    /**
     * The list is a private copy, so changes to the caller's list show only after the next
     * updateItems.
     */
    private final List<WeChatImgBean.DataBean> items = new ArrayList<>();

    public WeChatImgAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list empties the grid. The whole grid is redrawn rather than single changed items.
     */
    public void updateItems(List<WeChatImgBean.DataBean> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(context);
        // 96 dp in pixels, truncated. At density 3 this is 288 px per side.
        int size = (int) (parent.getResources().getDisplayMetrics().density * 96);
        image.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new Holder(image);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        WeChatImgBean.DataBean bean = items.get(position);
        // Both branches set the image, so a recycled cell never keeps the picture of its earlier
        // position.
        if (bean.getType() == 1) {
            holder.image.setImageResource(R.mipmap.ic_wechatf_add);
        } else {
            Glide.with(context).load(bean.getImgPath()).into(holder.image);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;

        Holder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
