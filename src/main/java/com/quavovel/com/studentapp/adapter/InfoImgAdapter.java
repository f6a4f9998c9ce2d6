/*
 * Shows certificate images as square thumbnails in a RecyclerView and passes taps to an optional
 * listener. The adapter keeps its own copy of the certificates: the constructor and setmList copy
 * the given list into mList, so changes to the caller's list do not show until setmList is called
 * again. onCreateViewHolder stores the parent's context, and onBindViewHolder uses it for screen
 * size, dp conversion and image loading. Binding therefore relies on a holder having been created
 * first. Each thumbnail loads Constant.imagesHost followed by the certificate's audit picture
 * path.
 */
package com.quavovel.com.studentapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.bean.StudentCertificate;
import com.quavovel.com.studentapp.utils.DeviceUtils;
import com.quavovel.com.studentapp.utils.ImageLoaderUtil;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.ToolsUtils;

import java.util.ArrayList;
import java.util.List;

public class InfoImgAdapter extends RecyclerView.Adapter<InfoImgAdapter.ViewHolder> {
    /**
     * Owned copy that is never null, so getItemCount needs no null check; a null argument just
     * leaves it empty.
     */
    private List<StudentCertificate> mList = new ArrayList<>();
    /**
     * Set only in onCreateViewHolder and stays null until the first holder is created.
     */
    private Context mContext;
    /**
     * Optional; while it is null, taps on thumbnails do nothing.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public InfoImgAdapter(List<StudentCertificate> list) {
        if (list != null) {
            mList.addAll(list);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Refills the existing list instead of replacing the reference, so null clears all rows;
     * notifyDataSetChanged then rebinds every visible row.
     */
    public void setmList(List<StudentCertificate> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_stu_img, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        try {
            // An out-of-range position throws here; the catch below logs it and the row is left
            // unbound apart from its tag.
            final StudentCertificate studentCertificate = mList.get(position);
            String urlString = studentCertificate.getCertificatePicAduit();
            // image side is a fifth of the screen width, 60dp as fallback
            final int w = (int) (DeviceUtils.getScreenSize(mContext).x * 0.2f);
            ViewGroup.LayoutParams lp = holder.mImageView.getLayoutParams();
            if (w > 0) {
                lp.height = w;
                lp.width = w;
            } else {
                lp.height = ToolsUtils.dip2px(mContext, 60);
                lp.width = ToolsUtils.dip2px(mContext, 60);
            }
            LogUtil.e("problemHandDetail.getLeaveList()" + "+w:" + w + "~~urlString:" + urlString);
            // A null or empty path skips loading and clears the image view.
            if (!TextUtils.isEmpty(urlString)) {
                // The stored path is appended to the host exactly as it is, with no separator
                // added.
                String picPath = Constant.imagesHost + urlString;
                ImageLoaderUtil.displayImage(mContext, holder.mImageView, picPath, ImageLoaderUtil.getPhotoImageOption());
            } else {
                // Holders are recycled, so without clearing, a reused row would keep the previous
                // certificate's image.
                holder.mImageView.setImageDrawable(null);
            }
            // Position and certificate are captured at bind time, while the listener field is read
            // at click time, so a listener set after binding still gets taps.
            holder.mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, studentCertificate);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The tag holds the adapter position this holder was last bound to.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up the thumbnail view once for each inflated row so binding does not search the view
     * tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView mImageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.imageView);
        }
    }

    /**
     * Receives the tapped view, the position at bind time and the certificate shown there.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, StudentCertificate bean);
    }

}
