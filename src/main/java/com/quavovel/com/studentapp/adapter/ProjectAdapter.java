/*
 * Lists Contact entries as rows with a name, a radio button showing selection, and the contact's
 * address. The address appears either as one plain text or as a set of tags. Callers replace the
 * whole list with setDataList. The tapped Contact reaches OnItemClickListener through a listener
 * set on each row's line_project_item at every bind.
 */
package com.quavovel.com.studentapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.view.FlowLayout;
import com.quavovel.com.studentapp.view.slidecontact.bean.Contact;

import java.util.ArrayList;
import java.util.List;

public class ProjectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    /**
     * Starts empty so getItemCount works before setDataList; the caller's list is then kept by
     * reference.
     */
    private List<Contact> dataList = new ArrayList<Contact>();
    private Context mContext;

    private  OnItemClickListener mOnItemClickListener = null;

    public void setDataList(List<Contact> dataList) {
        this.dataList = dataList;
        this.notifyDataSetChanged();
    }


    public void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        // The context saved here is used later to inflate tag views while binding.
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_list_contact,parent,false);
        RecyclerView.ViewHolder holder = new RecyclerViewHolder(view);
        return holder;
    }

    /**
     * 数据绑定
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Any exception while binding is only printed, which can leave the row partly bound.
        try {
            final Contact contact = dataList.get(position);
            final RecyclerViewHolder viewHolder = (RecyclerViewHolder) holder;
            // A fresh listener is set on every bind so a recycled row reports the Contact of its
            // current position.
            viewHolder.line_project_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   if(mOnItemClickListener !=null){
                       mOnItemClickListener.onItemClick(v, contact);
                   }
                }
            });

            // Both branches set the check, so a recycled row never keeps the previous contact's
            // state.
            if(contact.isSelect()){ //如果被选择
                viewHolder.cb_check.setChecked(true);
            }else {
                viewHolder.cb_check.setChecked(false);
            }
            viewHolder.contact_title.setText(contact.getName());
            // Both address views start hidden, and an empty or null address leaves them hidden.
            viewHolder.tv_pro_add.setVisibility(View.GONE);
            viewHolder.flowLayouttag.setVisibility(View.GONE);

            String address = contact.getAddress();
            if (!TextUtils.isEmpty(address)) {
                // The address is split on "、". Java drops trailing empty parts, so "A、" gives one
                // part and shows as plain text, while "A、B、C" gives three tags.
                String[] split = address.split("、");
                if (split.length == 1) {
                    String  scharsetity = split[0];
                    // A single 不限 value is displayed as 全国.
                    if("不限".equals(scharsetity)){
                        scharsetity ="全国";
                    }
                    viewHolder.tv_pro_add.setVisibility(View.VISIBLE);
                    viewHolder.tv_pro_add.setText(scharsetity);
                }else {
                    viewHolder.tv_pro_add.setVisibility(View.GONE);
                    if (split.length == 1) {
                        viewHolder.flowLayouttag.setVisibility(View.GONE);

                    } else {
                        // The recycled tag layout is emptied with clearAll and removeAllViews
                        // before this row's tags are added, and setMaxLines(2) is applied.
                        viewHolder.flowLayouttag.clearAll();
                        viewHolder.flowLayouttag.removeAllViews();
                        viewHolder.flowLayouttag.setMaxLines(2);
                        viewHolder.flowLayouttag.setVisibility(View.VISIBLE);
                        for (int i = 0; i < split.length; i++) {
                            // One inflated tag view per address part, in split order, each colored
                            // #3DA0E7.
                            TextView tagView = (TextView) View.inflate(mContext, R.layout.adapter_tag_item, null);
                            tagView.setText(split[i]);
                            tagView.setTextColor(Color.parseColor("#3DA0E7"));
                            viewHolder.flowLayouttag.addView(tagView);
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public int getItemCount() {
          // A null list from setDataList counts as empty.
          int size = dataList != null? dataList.size() : 0;
        return size;
    }

    /**
     * Row views filled by ButterKnife.bind. Clicks are wired per bind in onBindViewHolder, not
     * here.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder{
        View itemView;

        @BindView(R.id.tv_pro_add)
        TextView tv_pro_add;
        @BindView(R.id.contact_title)
        TextView contact_title;
        @BindView(R.id.flowLayouttag)
        FlowLayout flowLayouttag;
        @BindView(R.id.cb_check)
        RadioButton cb_check;
        @BindView(R.id.line_project_item)
        LinearLayout line_project_item;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view,Contact contact);
    }

}
