/*
 * Shows student certificates as cards, each an image with an optional name. Types 1 and 2 show
 * only the picture, and the image is hidden when there is no picture path. Every other type shows
 * the name, and when no path is set it loads a default certificate image from the files host.
 * Tapping an image opens PhotoActivityForHor with the full image URL and the image's on-screen
 * bounds, with the window transition turned off.
 */
package com.quavovel.com.studentapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.activity.PhotoActivityForHor;
import com.quavovel.com.studentapp.bean.StudentCertificate;
import com.quavovel.com.studentapp.utils.ImageLoaderUtil;
import com.quavovel.com.studentapp.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class HonorCardAdapter extends RecyclerView.Adapter<HonorCardAdapter.ViewHolder> {

    /**
     * The click handler casts this to Activity, so the adapter must be built with an Activity
     * context.
     */
    private final Context mContext;
    private final String kinderId;
    /**
     * The empty list here is always replaced by the list given to the constructor.
     */
    private List<StudentCertificate> mList=new ArrayList<>();
    private final String url;

    public HonorCardAdapter(Context context, List<StudentCertificate> list, String kinderId, String url) {
        this.mContext=context;
        this.mList=list;
        this.kinderId=kinderId;
        this.url = url;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView mImageView;

        private final TextView textName;

        public ViewHolder(View view) {
            super(view);
            mImageView = (ImageView) view.findViewById(R.id.imageView);
            textName = (TextView) view.findViewById(R.id.tv_name);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_card_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The picture path is relative, and Constant.mediaCampusAppHost is put in front of it both
        // for display and for the tap intent.
        final String urlString = mList.get(position).getCertificatePicAduit();
        Integer certificateType = mList.get(position).getCertificateType();
        String  certificateNameAduit = mList.get(position).getCertificateNameAduit();
        // Visibility is set in both directions on every branch because recycled holders keep
        // whatever the previous row left.
        if (certificateType==1||certificateType==2){
            holder.textName.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(urlString)){
                holder.mImageView.setVisibility(View.VISIBLE);
                ImageLoaderUtil.displayImage(mContext, holder.mImageView,Constant.mediaCampusAppHost+urlString,
                        ImageLoaderUtil.getPhotoImageOption());
            }else {
                holder.mImageView.setVisibility(View.GONE);
            }
        }else {
            holder.textName.setVisibility(View.VISIBLE);
            holder.mImageView.setVisibility(View.VISIBLE);
            holder.textName.setText(certificateNameAduit);
            if (!TextUtils.isEmpty(urlString)) {
                ImageLoaderUtil.displayImage(mContext, holder.mImageView,Constant.mediaCampusAppHost+urlString,
                        ImageLoaderUtil.getPhotoImageOption());
            }else {
                // Other certificate types always show an image, falling back to this fixed default
                // file.
                ImageLoaderUtil.displayImage(mContext, holder.mImageView,Constant.filesCampusAppHost + "upload/app-apk/stu_certificate.png",
                        ImageLoaderUtil.getPhotoImageOption());
            }
        }
        // A new listener is attached on each bind so that it captures this row's urlString.
        holder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, PhotoActivityForHor.class);
                Rect startBounds=new Rect();
                // The tapped image's screen rectangle goes to the photo screen as startBounds.
                v.getGlobalVisibleRect(startBounds);
                if (!TextUtils.isEmpty(urlString)){
                    intent.putExtra("imgUrl", StringUtils.getString(Constant.mediaCampusAppHost+urlString));
                }else {
                    intent.putExtra("imgUrl", Constant.filesCampusAppHost + "upload/app-apk/stu_certificate.png");
                }
                intent.putExtra("startBounds",startBounds);
                // overridePendingTransition(0, 0) turns off the default enter and exit animations.
                mContext.startActivity(intent);
                ((Activity)mContext).overridePendingTransition(0, 0);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
