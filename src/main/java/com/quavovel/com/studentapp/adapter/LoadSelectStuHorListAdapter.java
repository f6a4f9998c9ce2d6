/*
 * Binds each StudentUser to a row inflated from the caller's layout id. It shows the name and
 * loads the head picture from Constant.assetsHost plus the stored path, falling back to the app
 * logo when there is no usable path. Views are bound with ButterKnife, so the layout must have
 * tv_stuName and iv_head. A null list gives zero rows.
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

/**
 * The horizontal strip of students linked to a problem: name and head picture per student.
 */
public class LoadSelectStuHorListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<StudentUser> dataList;
    private final int res;
    /**
     * Taken from the parent in onCreateViewHolder and used by the image loader at bind time. It is
     * null until the first holder is created.
     */
    private Context mContext;

    public LoadSelectStuHorListAdapter(List<StudentUser> dataList, int res) {
        this.dataList = dataList;
        this.res = res;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(res, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerViewHolder mHolder = (RecyclerViewHolder) holder;
        StudentUser user = dataList.get(position);
        // A null element still takes a slot. Clearing both views keeps a recycled holder from
        // showing the previous student.
        if (user == null) {
            mHolder.tvStuName.setText("");
            mHolder.ivHead.setImageResource(R.mipmap.icon_logo);
            return;
        }
        mHolder.tvStuName.setText(user.getStudentName());
        // The literal text "null" counts as no picture, the same as an empty path. For example,
        // headPic "a/b.jpg" instead loads assetsHost + "a/b.jpg".
        if (TextUtils.isEmpty(user.getHeadPic()) || user.getHeadPic().equals("null")) {
            mHolder.ivHead.setImageResource(R.mipmap.icon_logo);
        } else {
            ImageLoaderUtil.displayImage(mContext, mHolder.ivHead, Constant.assetsHost + user.getHeadPic(), ImageLoaderUtil.getPhotoImageOption());
        }
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_stuName)
        TextView tvStuName;
        @BindView(R.id.iv_head)
        ImageView ivHead;

        RecyclerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
