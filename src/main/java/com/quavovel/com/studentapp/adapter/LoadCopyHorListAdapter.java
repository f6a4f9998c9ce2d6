/*
 * Shows a list of StudentUser entries as rows with the student's name and head picture, and
 * reports row taps with their position to an optional listener. Rows are inflated from the layout
 * id given to the constructor, and this adapter is their click handler. Binding tags each row with
 * its position, which onClick reads back.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.bean.StudentUser;
import com.quavovel.com.studentapp.utils.ImageLoaderUtil;

import java.util.List;

public class LoadCopyHorListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private List<StudentUser> dataList;
    private final int res;
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * Taken from the parent in onCreateViewHolder and used for image loading in onBindViewHolder,
     * so it is set before any bind.
     */
    private Context mContext;

    public LoadCopyHorListAdapter(List<StudentUser> dataList, int res) {
        this.dataList = dataList;
        this.res = res;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    /**
     * 这是自定义的点击事件的接口
     */
    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(res, parent, false);
        view.setOnClickListener(this);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerViewHolder mHolder = (RecyclerViewHolder) holder;
        StudentUser user = dataList.get(position);
        mHolder.tvStuName.setText(user.getStudentName());
        // An empty head picture, or the literal text "null", falls back to the app icon. Otherwise
        // the path is appended to Constant.assetsHost: for example, the path "a.png" loads from
        // assetsHost + "a.png".
        if (TextUtils.isEmpty(user.getHeadPic())||user.getHeadPic().equals("null")){
            mHolder.ivHead.setImageResource(R.mipmap.icon_logo);
        }else {
            ImageLoaderUtil.displayImage(mContext, mHolder.ivHead, Constant.assetsHost + user.getHeadPic(), ImageLoaderUtil.getPhotoImageOption());
        }
        mHolder.itemView.setTag(position);
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can exist before any data arrives.
        return dataList != null ? dataList.size() : 0;
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_stuName)
        TextView tvStuName;
        @BindView(R.id.iv_head)
        ImageView ivHead;
        /**
         * Hides the base holder's itemView field but is given the same view, so a tag set through
         * either field lands on the same row.
         */
        View itemView;

        RecyclerViewHolder(View view) {
            super(view);
            this.itemView = view;
            ButterKnife.bind(this, view);
        }

    }
}
