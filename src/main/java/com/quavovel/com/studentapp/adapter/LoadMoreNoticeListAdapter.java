/*
 * Shows a list of notices as swipeable rows and passes row taps, delete taps and revert taps back
 * to the object given to the constructor, which must implement IonSlidingViewClickListener.
 * onCreateViewHolder inflates a row, stretches its content to the screen width and attaches the
 * click handlers. onBindViewHolder fills the texts and shows or hides the buttons, depending on
 * the mode set through setStatus. The sliding-menu callbacks keep track of the one open row in
 * mMenu, so touching another row or tapping any row first closes that menu.
 */
package com.quavovel.com.studentapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.activity.noticedraft.NoticeDetailActivity;
import com.quavovel.com.studentapp.bean.Notice;
import com.quavovel.com.studentapp.bean.NoticeReceivers;
import com.quavovel.com.studentapp.view.slipdelect.SlidingButtonView;

import java.util.List;

public class LoadMoreNoticeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener, SlidingButtonView.IonSlidingButtonListener {
    /**
     * Taken from the parent in onCreateViewHolder. It stays null until the first holder is
     * created, and it is later used for colors and for starting the detail screen.
     */
    private Context mContext;
    private List<Notice> dataList;
    /**
     * Value 1 shows this receiver's own read state and hides revert, view and resend. Any other
     * value shows read and unread counts together with view and resend.
     */
    private int mStatus;
    /**
     * The row whose sliding menu is open, or null. menuIsOpen and closeMenu read only this field.
     */
    private SlidingButtonView mMenu = null;
    /**
     * Cast to IonSlidingViewClickListener in onCreateViewHolder, so an object that does not
     * implement it fails there with ClassCastException.
     */
    private final Object object;
    private OnItemClickListener mOnItemClickListener = null;
    private IonSlidingViewClickListener mIDeleteBtnClickListener;


    public LoadMoreNoticeListAdapter(Object object, List<Notice> dataList) {
        this.dataList = dataList;
        this.object = object;

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public enum ViewName {
        ITEM,
        PRACTISE
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    @Override
    public void onClick(View v) {
        //注意这里在点击时从RecyclerView获取当前position
        int position = ((RecyclerView) v.getParent()).getChildLayoutPosition(v);
        if (mOnItemClickListener != null) {
            // Any view whose id is not recycler_view is reported as ITEM. A row root is reported
            // as PRACTISE only if its own id is recycler_view.
            if (v.getId() != R.id.recycler_view) {
                mOnItemClickListener.onItemClick(v, ViewName.ITEM, position);
            } else {
                mOnItemClickListener.onItemClick(v, ViewName.PRACTISE, position);
            }

        }
    }

    /**
     * 删除item
     */
    public void removeData(int position) {
        // notifyItemRemoved makes the following rows move up by one, so the caller must pass the
        // current position in dataList.
        dataList.remove(position);
        notifyItemRemoved(position);
    }


    public interface OnItemClickListener {
        void onItemClick(View view, ViewName viewName, int position);
    }

    @Override
    public void onMenuIsOpen(View view) {
        // Called when a row's menu finishes opening; remembering it lets a later touch or tap
        // close it.
        mMenu = (SlidingButtonView) view;
    }

    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
        // A touch on a different row closes the open menu, so at most one stays open. A touch on
        // the same row leaves it alone.
        if (menuIsOpen()) {
            if (mMenu != slidingButtonView) {
                closeMenu();
            }
        }
    }

    public interface IonSlidingViewClickListener {
        void onItemClick(View view, int position);

        void onDeleteBtnCilck(View view, int position);

        void onRevertBtnCilck(View view, int position);
    }

    /**
     * Clearing mMenu after closing makes menuIsOpen return false until another menu opens.
     */
    public void closeMenu() {
        if (mMenu != null) {
            mMenu.closeMenu();
            mMenu = null;
        }
    }

    public Boolean menuIsOpen() {
        return mMenu != null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // The listener is cast again for every new holder; all holders share the same object.
        mIDeleteBtnClickListener = (IonSlidingViewClickListener) object;
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_notice_item, parent, false);
        final RecyclerViewHolder holder = new RecyclerViewHolder(view);

        // 获取窗口管理器
        WindowManager wm = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        // 获取屏幕宽高
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        // 设置item宽度
        holder.layoutContent.getLayoutParams().width = displayMetrics.widthPixels;
        // 设置监听事件
        holder.layoutContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果有菜单开启先关闭
                if (menuIsOpen()) {
                    closeMenu();
                } else {
                    // The position is read at tap time, so rows removed after this one was bound
                    // do not produce a stale index.
                    int n = holder.getLayoutPosition();
                    mIDeleteBtnClickListener.onItemClick(v, n);
                }

            }
        });
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int n = holder.getLayoutPosition();
                mIDeleteBtnClickListener.onDeleteBtnCilck(v, n);
            }
        });

        holder.tvRevert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int n = holder.getLayoutPosition();
                mIDeleteBtnClickListener.onRevertBtnCilck(v, n);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) holder;
        Notice notice = dataList.get(position);


        recyclerViewHolder.tvNoticeTitle.setText(notice.getNoticeTitle());
        recyclerViewHolder.tvNoticeSend.setText("通知人:" + notice.getCreatorName());
        recyclerViewHolder.tvCreatetime.setText(notice.getReleaseTime());
        // Values other than 1 to 4 leave tvSendType unchanged. For 3 and 4 the company name is
        // appended after a different prefix.
        Integer creatorType = notice.getCreatorType();
        if (creatorType == 1) {
            recyclerViewHolder.tvSendType.setText("企业名称:示例公司");
        } else if (creatorType == 2) {
            recyclerViewHolder.tvSendType.setText("学生");
        } else if (creatorType == 3) {
            String creatorCompanyName = notice.getCreatorCompanyName();
            recyclerViewHolder.tvSendType.setText("企业名称:" + creatorCompanyName);
        } else if (creatorType == 4) {
            String creatorCompanyName = notice.getCreatorCompanyName();
            recyclerViewHolder.tvSendType.setText("学校名称:" + creatorCompanyName);
        }
        //已读 未读  人数
        int unreadNums = notice.getUnreadNums();
        int haveReadNums = notice.getHaveReadNums();
        Integer isDel = notice.getIsDel();

        // The delete button is shown in both modes.
        recyclerViewHolder.tvDelete.setVisibility(View.VISIBLE);
        if (mStatus == 1) {
            recyclerViewHolder.tvRevert.setVisibility(View.GONE);
            recyclerViewHolder.tvRevertStatus.setText("");

            recyclerViewHolder.tvHsRead.setText("");
            recyclerViewHolder.tvSendAgain.setVisibility(View.GONE);
            recyclerViewHolder.tvView.setVisibility(View.GONE);

            NoticeReceivers receiver = notice.getReceiver();
            // With no receiver, tvnoRead keeps whatever text and color it already had.
            if (receiver != null) {
                // Only 1 counts as read; any other value shows the unread label in the theme
                // color.
                if (receiver.getWhetherHaveRead() == 1) {
                    recyclerViewHolder.tvnoRead.setText("已读");
                    recyclerViewHolder.tvnoRead.setTextColor(mContext.getResources().getColor(R.color.app_textColor_99));
                } else {
                    recyclerViewHolder.tvnoRead.setText("未读");
                    recyclerViewHolder.tvnoRead.setTextColor(mContext.getResources().getColor(R.color.colorTheme));
                }
            }


        } else {
            recyclerViewHolder.tvSendAgain.setVisibility(View.VISIBLE);
            recyclerViewHolder.tvView.setVisibility(View.VISIBLE);

            // For example, haveReadNums 3 and unreadNums 5 give "已读(3)" and "未读(5)".
            recyclerViewHolder.tvHsRead.setText("已读(" + haveReadNums + ")");
            recyclerViewHolder.tvnoRead.setText("未读(" + unreadNums + ")");

            // A null isDel and any value other than 2 both show the revert button. Only 2 marks
            // the notice as revoked and hides the button.
            if (isDel == null) {
                recyclerViewHolder.tvRevert.setVisibility(View.VISIBLE);
                recyclerViewHolder.tvRevertStatus.setText("");
            } else {
                if (isDel == 2) {
                    recyclerViewHolder.tvRevertStatus.setText("已撤销");
                    recyclerViewHolder.tvRevert.setVisibility(View.GONE);
                } else {
                    recyclerViewHolder.tvRevert.setVisibility(View.VISIBLE);
                    recyclerViewHolder.tvRevertStatus.setText("");
                }
            }

        }


        // Set on every bind; setOnClickListener replaces the listener left by an earlier bind of
        // the same holder.
        recyclerViewHolder.tvSendAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The detail screen receives a true flag under the key "senAgain" together with
                // the notice as a Serializable.
                intent.putExtra("senAgain", true);
                Bundle bundle = new Bundle();
                // Uses the position read at click time to choose the notice passed to the
                // detail screen.
                bundle.putSerializable("notice", dataList.get(holder.getLayoutPosition()));
                intent.putExtras(bundle);
                intent.setClass(mContext, NoticeDetailActivity.class);
                mContext.startActivity(intent);
            }
        });


        // Marks the holder as not recyclable, so the RecyclerView does not reuse it for another
        // position while this flag is false.
        recyclerViewHolder.setIsRecyclable(false);
        //保存绑定时的position到tag
        recyclerViewHolder.itemView.setTag(position);
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row has the same type, so onCreateViewHolder ignores viewType.
        return 1;
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        /**
         * Hides ViewHolder.itemView, but the constructor points both at the same root view.
         */
        View itemView;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.tv_view)
        TextView tvView;
        @BindView(R.id.tv_revert)
        TextView tvRevert;
        @BindView(R.id.tv_revertStatus)
        TextView tvRevertStatus;
        @BindView(R.id.tv_noticeTitle)
        TextView tvNoticeTitle;
        @BindView(R.id.tv_sendType)
        TextView tvSendType;
        @BindView(R.id.tv_noticeSend)
        TextView tvNoticeSend;
        @BindView(R.id.tv_createtime)
        TextView tvCreatetime;

        @BindView(R.id.tv_hasRead)
        TextView tvHsRead;
        @BindView(R.id.tv_noRead)
        TextView tvnoRead;
        @BindView(R.id.tv_sendAgain)
        TextView tvSendAgain;

        @BindView(R.id.layout_content)
        LinearLayout layoutContent;
        @BindView(R.id.sbv)
        SlidingButtonView sbv;

        /**
         * Binds the fields, then registers the adapter as both the click listener and the sliding
         * listener of the root. The cast requires the row layout's root to be a SlidingButtonView.
         */
        public RecyclerViewHolder(View parent) {
            super(parent);
            this.itemView = parent;
            ButterKnife.bind(this, parent);
            parent.setOnClickListener(LoadMoreNoticeListAdapter.this);
            ((SlidingButtonView) itemView).setSlidingButtonListener(LoadMoreNoticeListAdapter.this);
        }
    }


}
