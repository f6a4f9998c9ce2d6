/*
 * Shows certificate images in a list and reports taps on a row, with the row's position, to a
 * registered listener. Each bind hides the name label and loads the audited certificate picture if
 * one exists. The position kept in the row tag is what the shared click handler passes on.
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
import com.quavovel.com.studentapp.bean.StudentCertificate;
import com.quavovel.com.studentapp.utils.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

public class StopAndTrunCardAdapter extends RecyclerView.Adapter<StopAndTrunCardAdapter.ViewHolder> implements View.OnClickListener {

    private List<StudentCertificate> mList = new ArrayList<>();
    private final Context mContext;


    /**
     * Keeps the caller's list object itself in place of the empty default list, so later changes
     * the caller makes to it are read on the next bind or count.
     */
    public StopAndTrunCardAdapter(Context context, List<StudentCertificate> list) {
        this.mContext = context;
        this.mList = list;
    }


    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener = null;

    /**
     * 设置回调监听
     *
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public StopAndTrunCardAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_stu_honor, parent, false);
        //将创建的View注册点击事件
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        String certificatePic = mList.get(position).getCertificatePicAduit();
        viewHolder.textName.setVisibility(View.GONE);
        // An image is loaded only when a URL exists. An empty value clears the ImageView.
        if (!TextUtils.isEmpty(certificatePic)) {
            ImageLoaderUtil.displayImage(mContext, viewHolder.mImageView, certificatePic, ImageLoaderUtil.getPhotoImageOption());
        } else {
            viewHolder.mImageView.setImageDrawable(null);
        }

        //将position保存在itemView的Tag中，以便点击时进行获取
        viewHolder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView mImageView;
        /**
         * Found in the layout but hidden on every bind.
         */
        private final TextView textName;

        public ViewHolder(View view) {
            super(view);
            mImageView = (ImageView) view.findViewById(R.id.imageView);
            textName = (TextView) view.findViewById(R.id.tv_name);
        }
    }
}
