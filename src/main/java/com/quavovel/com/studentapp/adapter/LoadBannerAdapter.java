/*
 * Shows a list of SelfDiscovery notification entries as RecyclerView rows, each with a title, a
 * body and an unread badge, and reports row taps to an optional listener. onCreateViewHolder
 * inflates the layout given to the constructor, makes this adapter the row's click handler and
 * reads the current user id from shared preferences. onBindViewHolder fills the row and tags it
 * with its position, which onClick later hands to the listener. The discovery type picks the text;
 * for type 4 the text also depends on whether the current user is the student, the companion or
 * the one who ended the pairing.
 */
package com.quavovel.com.studentapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.bean.SelfDiscovery;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.view.BadgeView;

import java.util.List;

public class LoadBannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Read by position on every bind and count; the caller's list reference is kept, so later
     * changes to it show after notifyAllData.
     */
    private List<SelfDiscovery> dataList;
    /**
     * Layout inflated for every row; it must contain tv_title, tv_content and tv_number, or
     * binding throws.
     */
    private int res;
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * Current user id, refreshed on each onCreateViewHolder and empty when no "id" is stored;
     * compared with the string forms of the student, companion and relieving ids for type 4
     * entries.
     */
    private String userId;
    private Context mContext;

    public LoadBannerAdapter(List<SelfDiscovery> dataList, int res) {
        this.dataList = dataList;
        this.res = res;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // The cast assumes onBindViewHolder has already put an Integer position tag on this view.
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

    public void notifyAllData() {
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext=parent.getContext();
        userId= (String) SharedPreferencesUtils.getParam(mContext, "id","");
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(res, parent, false);
        // One listener serves all rows; the position tag set during binding tells them apart.
        view.setOnClickListener(this);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerViewHolder mHolder = (RecyclerViewHolder) holder;
        SelfDiscovery data = dataList.get(position);
        // Marks the holder as not recyclable, so RecyclerView keeps it out of its reuse pool while
        // the flag is set.
        holder.setIsRecyclable(false);
        // A null unread count leaves the badge as it was. A count of 0 hides it, and any other
        // count, for example 3, is shown as the text "3".
        if (data.getUnreadCount() != null) {
            if (data.getUnreadCount() == 0) {
                mHolder.badgeView.setVisibility(View.GONE);
            } else {
                mHolder.badgeView.showBadge(data.getUnreadCount() + "");
            }
        }
        mHolder.badgeView.getBadgeFactory().setBadgePaddingDp(5);
        mHolder.badgeView.getBadgeFactory().setBadgeTextSizeSp(12);
        mHolder.badgeView.getBadgeFactory().setBadgeHorizontalMarginDp(5);
        mHolder.badgeView.getBadgeFactory().setBadgeBorderWidthDp(2);
        mHolder.badgeView.getBadgeFactory().setDragable(false);

        // Types 1, 2, 5, 6, 7, 9, 12, 13, 14 and 16, and any unlisted type other than 4 and 10,
        // copy the title and content straight from the entry; type 10 swaps in a fixed title.
        if (data.getDiscoveryType() == 1) {
            mHolder.tvTitle.setText(data.getDiscoveryTitle());
            mHolder.tvContent.setText(data.getDiscoveryContent());
        } else if (data.getDiscoveryType() == 2) {
            mHolder.tvTitle.setText(data.getDiscoveryTitle());
            mHolder.tvContent.setText(data.getDiscoveryContent());
        } else if (data.getDiscoveryType() == 5) {
            mHolder.tvTitle.setText(data.getDiscoveryTitle());
            mHolder.tvContent.setText(data.getDiscoveryContent());
        } else if (data.getDiscoveryType() == 7) {
            mHolder.tvTitle.setText(data.getDiscoveryTitle());
            mHolder.tvContent.setText(data.getDiscoveryContent());
        } else if (data.getDiscoveryType() == 6) {
            mHolder.tvTitle.setText(data.getDiscoveryTitle());
            mHolder.tvContent.setText(data.getDiscoveryContent());
        } else if (dataList.get(position).getDiscoveryType() == 9) {
            mHolder.tvTitle.setText(dataList.get(position).getDiscoveryTitle());
            mHolder.tvContent.setText(dataList.get(position).getDiscoveryContent());
        } else if (dataList.get(position).getDiscoveryType() == 10) {
            mHolder.tvTitle.setText("证书申请通知");
            mHolder.tvContent.setText(dataList.get(position).getDiscoveryContent());
        } else if (dataList.get(position).getDiscoveryType() == 12) {
            mHolder.tvTitle.setText(dataList.get(position).getDiscoveryTitle());
            mHolder.tvContent.setText(dataList.get(position).getDiscoveryContent());
        }else if (dataList.get(position).getDiscoveryType() == 13) {
            mHolder.tvTitle.setText(dataList.get(position).getDiscoveryTitle());
            mHolder.tvContent.setText(dataList.get(position).getDiscoveryContent());
        }else if (dataList.get(position).getDiscoveryType() ==14) {
            mHolder.tvTitle.setText(dataList.get(position).getDiscoveryTitle());
            mHolder.tvContent.setText(dataList.get(position).getDiscoveryContent());
        }else if (dataList.get(position).getDiscoveryType() ==16) {
            mHolder.tvTitle.setText(dataList.get(position).getDiscoveryTitle());
            mHolder.tvContent.setText(dataList.get(position).getDiscoveryContent());
        } else if (dataList.get(position).getDiscoveryType() == 4) {
            // Appending "" turns the ids into strings so they can be compared with userId; a null
            // id becomes the text "null".
            String stuUserId = dataList.get(position).getStudentUserId() + "";
            String copyUserId = dataList.get(position).getCompanionId() + "";
            String stuName = dataList.get(position).getStudentName();
            String copyName = dataList.get(position).getCompanionName();
            String splits = dataList.get(position).getIsSplit();
            // status is unboxed in the int comparisons below, so a type 4 entry with a null status
            // throws NullPointerException.
            Integer status = dataList.get(position).getStatus();
            String relieveId = dataList.get(position).getRelievePersonId() + "";
            String flagAgree=dataList.get(position).getFlagAgree()+"";
            String isAgree=dataList.get(position).getIsAgree()+"";
            // The current user sent the request, so the text names the companion. Status 0 means
            // pending, 1 accepted and 2 refused; any other status sets no text here.
            if (stuUserId.equals(userId)) {
                if (status == 0) {
                    mHolder.tvTitle.setText("已向" + copyName + "发送同伴互选申请");
                    mHolder.tvContent.setText("您向" + copyName+ "同学发送申请成为同伴,等待对方验证.");
                } else if (status == 1) {
                    mHolder.tvTitle.setText(copyName + "已确定同伴互选");
                    mHolder.tvContent.setText("您的好友" + copyName + "已与您成为同伴关系,现在可以投递简历，今后你们将成为工作中的小伙伴，共同学习，共同生活.");
                } else if (status == 2) {
                    mHolder.tvTitle.setText(copyName + "已拒绝同伴互选");
                    mHolder.tvContent.setText("您的好友" + copyName + "不同意与您成为同伴关系。");
                }
            } else if (copyUserId.equals(userId)) {
                if (status == 0) {
                    mHolder.tvTitle.setText(stuName + "申请同伴互选验证");
                    mHolder.tvContent.setText("您的好友" + stuName + "申请与您成为同伴关系.今后可成为工作中的小伙伴,共同学习，共同生活");
                } else if (status == 1) {
                    mHolder.tvTitle.setText("您已确定" + stuName + "同伴互选");
                    mHolder.tvContent.setText("您与" + stuName + "成为同伴关系,现在可以投递简历，今后你们将成为工作中的小伙伴，共同学习，共同生活.");
                } else if (status == 2) {
                    mHolder.tvTitle.setText("您已拒绝" + stuName + "同伴互选");
                    mHolder.tvContent.setText("您不同意与" + stuName + "成为同伴关系。");
                }
            }
            if (relieveId!=null){
                // A missing relieving id arrives as the text "null" after the conversion above,
                // and this check skips the release notice for it.
                if (!relieveId.equals("null")) {
                    // With status 3 a release notice replaces any text set above. When the current
                    // user did the releasing, the body names the other party: for example,
                    // relieveId equal to copyUserId gives the student's name.
                    if (userId.equals(relieveId)) {
                        if (status ==3) {
                            mHolder.tvTitle.setText("解除同伴互选通知");
                            if (copyUserId.equals(relieveId)) {
                                mHolder.tvContent.setText("您已解除与" + stuName + "同伴互选关系。");
                            } else if (stuUserId.equals(relieveId)) {
                                mHolder.tvContent.setText("您已解除与" + copyName + "同伴互选关系。");
                            }
                        }
                    } else {
                        // Someone else ended the pairing; the body names whichever of the two ids
                        // equals relieveId.
                        if (status == 3) {
                            mHolder.tvTitle.setText("解除同伴互选通知");
                            if (copyUserId.equals(relieveId)) {
                                mHolder.tvContent.setText(copyName + "已与你解除同伴互选关系");
                            } else if (stuUserId.equals(relieveId)) {
                                mHolder.tvContent.setText(stuName + "已与你解除同伴互选关系");
                            }
                        }
                    }
                }
            }
        } else {
            mHolder.tvTitle.setText(dataList.get(position).getDiscoveryTitle());
            mHolder.tvContent.setText(dataList.get(position).getDiscoveryContent());
        }
        // This position tag is the value onClick passes to the listener.
        mHolder.itemView.setTag(position);
        mHolder.itemView.setTag(position);
    }

    @Override
    public int getItemViewType(int position) {
        // There is only one view type, so the viewType passed to onCreateViewHolder is not used.
        return 1;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_number)
        BadgeView badgeView;

        RecyclerViewHolder(View view) {
            super(view);
            // Fills the three annotated fields by id, throwing if any of them is missing from the
            // layout.
            ButterKnife.bind(this, view);
        }

    }
}
