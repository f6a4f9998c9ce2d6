/*
 * Lists practice entries using a layout resource chosen by the caller. Each row shows the project
 * name and the practice address. A single address appears as plain text, with the unrestricted
 * value replaced by the nationwide label, while several addresses separated by "、" become coloured
 * tags in a two-line FlowLayout. Row clicks go to one shared handler, which reads the row's
 * position from the view tag saved in onBindViewHolder.
 */
package com.quavovel.com.studentapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.bean.SchoolPractice;
import com.quavovel.com.studentapp.view.FlowLayout;

import java.util.List;

public class LoadMorePopuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    /**
     * Layout inflated for every row; it must contain text1, tv_pro_add and flowLayouttag.
     */
    private final int res;
    private List<SchoolPractice> dataList;
    private OnItemClickListener mOnItemClickListener = null;

    public LoadMorePopuAdapter(List<SchoolPractice> dataList, int res) {
        this.dataList = dataList;
        this.res = res;

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            int position = (int) v.getTag();
            mOnItemClickListener.onItemClick(v, position);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(res, parent, false);
        // Every row shares this adapter as its click listener.
        view.setOnClickListener(this);
        RecyclerViewHolder recyclerViewHolder = new RecyclerViewHolder(view);
        return recyclerViewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) holder;
        try {
            recyclerViewHolder.tvItem.setText(dataList.get(position).getProjectName());

            // Both address views start hidden, so an entry with an empty address shows neither
            // one.
            recyclerViewHolder.tv_pro_add.setVisibility(View.GONE);
            recyclerViewHolder.flowLayouttag.setVisibility(View.GONE);
            try {
                String practiceAddress = dataList.get(position).getPracticeAddress();

                if (!TextUtils.isEmpty(practiceAddress)) {
                    // For example, "A、B、C" splits into three tags, while "A" alone gives one
                    // element and is shown in tv_pro_add.
                    String[] split = practiceAddress.split("、");
                    if (split.length == 1) {
                        String s = split[0];
                        if ("不限".equals(s)) {
                            s = "全国";
                        }
                        recyclerViewHolder.tv_pro_add.setVisibility(View.VISIBLE);
                        recyclerViewHolder.tv_pro_add.setText(s);
                    } else {
                        recyclerViewHolder.tv_pro_add.setVisibility(View.GONE);

                        if (split.length == 1) {
                            recyclerViewHolder.flowLayouttag.setVisibility(View.GONE);
                        } else {
                            // removeAllViews drops the tags added by an earlier bind before the
                            // new ones go in.
                            recyclerViewHolder.flowLayouttag.clearAll();
                            recyclerViewHolder.flowLayouttag.removeAllViews();
                            recyclerViewHolder.flowLayouttag.setMaxLines(2);
                            recyclerViewHolder.flowLayouttag.setVisibility(View.VISIBLE);
                            for (int i = 0; i < split.length; i++) {
                                // Each tag is inflated with no parent and then added, so the
                                // FlowLayout decides where it goes.
                                TextView tagView = (TextView) View.inflate(mContext, R.layout.adapter_tag_item, null);
                                tagView.setText(split[i]);
                                tagView.setTextColor(Color.parseColor("#3DA0E7"));

                                recyclerViewHolder.flowLayouttag.addView(tagView);

                            }
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //保存position，供点击事件通过getTag获取
        recyclerViewHolder.itemView.setTag(position);
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    /**
     * Looks up its three views with findViewById instead of binding annotations.
     */
    private class RecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView tvItem;
        TextView tv_pro_add;
        FlowLayout flowLayouttag;

        RecyclerViewHolder(View view) {
            super(view);
            tvItem = (TextView) view.findViewById(R.id.text1);
            tv_pro_add = (TextView) view.findViewById(R.id.tv_pro_add);
            flowLayouttag=view.findViewById(R.id.flowLayouttag);
        }
    }
}
