/*
 * Shows a list of type chips whose view type comes from each bean's getNameType: 1 is a selectable
 * text chip and 2 is a static layout with nothing to bind. A chip's look follows the bean's isType
 * flag. A tap passes the bean to OnItemClickListener, and the adapter leaves selection changes and
 * the follow-up setmItems call to the listener's owner.
 */
package com.quavovel.com.studentapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.bean.TypeBean;

import java.util.List;

public class PostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context mContext;
    private List<TypeBean> mItems;
    public PostAdapter(List<TypeBean> items) {
        this.mItems = items;
    }
    /**
     * Replaces the list reference and redraws every row.
     */
    public void setmItems(List<TypeBean> items){
        mItems=items;
        notifyDataSetChanged();
    }
    /**
     * 首先定义一个ItemClick接口
     */
    public interface OnItemClickListener{
        /**
         * Receives the tapped chip's container view and its bean.
         */
        void onItemClick(View view,TypeBean resultBean);
    }
    /**
     * 然后加入这个接口的set方法
     */
    private PostAdapter.OnItemClickListener mOnItemClickListener;
    public void setOnItemClickListener(PostAdapter.OnItemClickListener mOnItemClickListener){
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored here because onBindViewHolder needs resources for the chip text colours.
        mContext=parent.getContext();
        // Only view types 1 and 2 inflate a layout. Any other type reaches return null.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_post, parent, false);
            return new ViewHolder(view);
        }else if(viewType==2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_posta, parent, false);
            return new View1Holder(view);
        }
        return null;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof  ViewHolder)
        {
            PostAdapter.ViewHolder viewHolder = (PostAdapter.ViewHolder) holder;
            if (null != mItems) {
                final TypeBean cateBean = mItems.get(position);
                // Selected chips get white text on the shap_post_b background, and others get gray
                // text on shap_post_a. Both branches set the text colour and background, so a
                // recycled chip never keeps the wrong look.
                if(cateBean.isType){
                    viewHolder.mTextView.setBackgroundResource(R.drawable.shap_post_b);
                    viewHolder.mTextView.setTextColor(mContext.getResources().getColor(R.color.white));
                }else
                {
                    viewHolder.mTextView.setTextColor(mContext.getResources().getColor(R.color.app_textColor_99));
                    viewHolder.mTextView.setBackgroundResource(R.drawable.shap_post_a);
                }
                viewHolder.mTextView.setText(cateBean.getKindName());
                // The listener is attached to the whole chip container, not just the text view.
                viewHolder.line_jobtwo_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mOnItemClickListener!=null){
                            //回调方法设置数据
                            mOnItemClickListener.onItemClick(v,cateBean);
                        }
                    }
                });
            }
        }
        else if (holder instanceof  View1Holder)
        {
          // this layout has nothing to bind
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Drives onCreateViewHolder's layout choice, so each bean's getNameType must return 1 or
        // 2.
        return mItems.get(position).getNameType();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mTextView;
        public LinearLayout line_jobtwo_item;

        public ViewHolder(View v) {
            super(v);
            mTextView = (TextView) v.findViewById(R.id.txt);
            // The field holds the view with id line_jobthree_item, which is the chip's click
            // target.
            line_jobtwo_item=(LinearLayout)v.findViewById(R.id.line_jobthree_item);
        }
    }

    /**
     * Holder for type-2 rows, which have nothing to bind.
     */
    public static class View1Holder extends RecyclerView.ViewHolder {
        public View1Holder(View v) {
            super(v);
        }

    }

}
