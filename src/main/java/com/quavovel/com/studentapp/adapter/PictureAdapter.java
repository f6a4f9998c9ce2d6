/*
 * Shows a list of image paths as pictures, loading each from the storage host. A constructor flag
 * picks one of two item layouts. The adapter keeps the caller's list object itself, so
 * clearAndData changes the caller's list as well as the display.
 */
package com.quavovel.com.studentapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.utils.ImageLoaderUtil;

import java.util.List;

public class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.ViewHolder> {

    private final Context mContext;
    private final List<String> mList;
    /**
     * Chooses adapter_public_item1 when true and adapter_public_item otherwise. The choice is
     * fixed for the adapter's lifetime.
     */
    private final boolean useAltLayout;

    public PictureAdapter(Context context, List<String> list, boolean useAltLayout) {
        mContext = context;
        mList = list;
        this.useAltLayout = useAltLayout;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (useAltLayout) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_public_item1, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_public_item, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Empty paths clear the image, so a recycled view does not show the previous row's
        // picture.
        if (!TextUtils.isEmpty(mList.get(position)))
            ImageLoaderUtil.displayImage(mContext, holder.mImageView,
                    Constant.ossHost + mList.get(position),
                    ImageLoaderUtil.getPhotoImageOption());
        else
            holder.mImageView.setImageDrawable(null);
        // Stores the position on the item view so that click handling elsewhere can tell which
        // picture was touched.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Empties and refills the same list instance before redrawing. A null argument is not checked
     * before addAll.
     */
    public void clearAndData(List<String> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView mImageView;

        public ViewHolder(View view) {
            super(view);
            mImageView = (ImageView) view.findViewById(R.id.imageView);
        }
    }
}
