/*
 * Renders major entries as tag-like rows whose look depends on two flags of each bean, and reports
 * taps to one listener with an action code. The context is captured when a row is created and is
 * used at bind time for colors. Each bind attaches fresh click handlers that capture that row's
 * bean, so a recycled row reports the bean it currently shows.
 */
package com.quavovel.com.studentapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.bean.MajorAddBean;

import java.util.List;

public class MajorAdapter extends RecyclerView.Adapter<MajorAdapter.ViewHolder> {
    private Context mContext;
    private List<MajorAddBean> mList;
    /**
     * Optional; every click handler checks it for null before calling it.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * The int argument is an action code, not the row index: 2 for a tap on the visible icon, 1
     * for a tap on the row body, and 0 for the icon while it is hidden.
     */
    public interface OnItemClickListener {
        void onItemClick(MajorAddBean bean, int position);
    }

    public MajorAdapter(List<MajorAddBean> List) {
        this.mList = List;
    }

    @Override
    public MajorAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Taken from the parent here because the constructor receives no context; onBindViewHolder
        // reads it, which works because a holder is always created before it is bound.
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_major_item, parent, false);
        return new MajorAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MajorAdapter.ViewHolder holder, int position) {
        MajorAddBean majorAddBean = mList.get(position);
        holder.tv_major_one.setText(majorAddBean.getName());
        // isUiType picks the style: true gives a white label on the shap_major_one background with
        // the ic_major_dele icon, and false gives the app_textColor_99 label on shap_major_two
        // with ic_major_deletwo.
        if (majorAddBean.isUiType) {
            holder.line_major_one.setBackgroundResource(R.drawable.shap_major_one);
            holder.tv_major_one.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.iv_major_one.setImageResource(R.mipmap.ic_major_dele);
        } else {
            holder.tv_major_one.setTextColor(mContext.getResources().getColor(R.color.app_textColor_99));
            holder.line_major_one.setBackgroundResource(R.drawable.shap_major_two);
            holder.iv_major_one.setImageResource(R.mipmap.ic_major_deletwo);
        }

        // isImg only decides whether the icon is shown; its picture was already chosen above from
        // isUiType.
        if (majorAddBean.isImg()) {
            holder.iv_major_one.setVisibility(View.VISIBLE);
            holder.iv_major_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mOnItemClickListener) {
                        mOnItemClickListener.onItemClick(majorAddBean, 2);
                    }
                }
            });
        } else {
            holder.iv_major_one.setVisibility(View.GONE);
            holder.iv_major_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mOnItemClickListener) {
                        mOnItemClickListener.onItemClick(majorAddBean, 0);
                    }
                }
            });
        }

        holder.line_major_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnItemClickListener) {
                    mOnItemClickListener.onItemClick(majorAddBean, 1);
                }
            }
        });
        holder.itemView.setTag(position);
    }


    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_major_one;
        public ImageView iv_major_one;
        public LinearLayout line_major_one;

        public ViewHolder(View view) {
            super(view);

            tv_major_one = (TextView) view.findViewById(R.id.tv_major_one);
            iv_major_one = (ImageView) view.findViewById(R.id.iv_major_one);
            line_major_one = (LinearLayout) view.findViewById(R.id.line_major_one);
        }
    }


}
