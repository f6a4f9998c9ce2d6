/*
 * Shows a list of ProblemHandDetail replies as rows. Each row has a name, a time, a sender type
 * label, an avatar, and either a text body or a three-column image grid. Each holder sends its
 * item view's clicks to this adapter's onClick, which reads back the position tag written at the
 * end of onBindViewHolder. Tapping an image opens PhotoActivity with the image urls, the tapped
 * index and the on-screen bounds of the grid cells.
 */
package com.quavovel.com.studentapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.activity.kndergard.PhotoActivity;
import com.quavovel.com.studentapp.bean.ProblemHandDetail;
import com.quavovel.com.studentapp.bean.StudentCertificate;
import com.quavovel.com.studentapp.utils.ImageLoaderUtil;
import com.quavovel.com.studentapp.utils.StringUtils;
import com.quavovel.com.studentapp.view.CircleImageView;
import com.quavovel.com.studentapp.view.RatioImageView;

import java.util.ArrayList;
import java.util.List;

public class ProDealListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Holds the caller's list by reference; binding indexes it by adapter position minus one.
     */
    private List<ProblemHandDetail> dataList;
    /**
     * Taken from the parent in onCreateViewHolder, so it is set before any bind. It is used for
     * image loading, building grid layouts and starting PhotoActivity.
     */
    private Context mContext;
    private OnItemClickListener mOnItemClickListener = null;
    public enum ViewName{
        ITEM,PRACTISE
    }

    public ProDealListAdapter(List<ProblemHandDetail> dataList) {
        this.dataList = dataList;
    }

    public void setDataList(List<ProblemHandDetail> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // The position comes from the tag set at the end of onBindViewHolder; a view without that
        // tag fails the cast to int.
        int position = (int) v.getTag();
        if (this.mOnItemClickListener != null) {
            // Only a view whose id is R.id.recycler_view reports PRACTISE; the row's item view and
            // any other view report ITEM.
            if(v.getId()!=R.id.recycler_view) {
                mOnItemClickListener.onItemClick(v, ViewName.ITEM,position);
            }else {
                mOnItemClickListener.onItemClick(v, ViewName.PRACTISE,position);
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_qustiondeal_item, parent, false);
        RecyclerView.ViewHolder holder = new KinderHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final KinderHolder recyclerViewHolder = (KinderHolder) holder;
        // Row data sits one slot behind the adapter position: position 3 binds dataList index 2.
        ProblemHandDetail bean = dataList.get(position-1);
        recyclerViewHolder.tvRepleyName.setText(bean.getReplayName());
        recyclerViewHolder.tvRepleyTime.setText(bean.getCreateTime());
        recyclerViewHolder.tvRepleyContent.setText(bean.getReplayInfo());

        // Reply content type 1 shows the text body and hides the image grid; any other type hides
        // the text and shows the grid.
        if (bean.getReplyContentType() == 1) {
            recyclerViewHolder.tvRepleyContent.setText(bean.getReplayInfo());
            recyclerViewHolder.tvRepleyContent.setVisibility(View.VISIBLE);
            recyclerViewHolder.recycler_view_item.setVisibility(View.GONE);
        }else {
            recyclerViewHolder.recycler_view_item.setVisibility(View.VISIBLE);
            recyclerViewHolder.tvRepleyContent.setVisibility(View.GONE);
            // The grid's InfoImgAdapter is cached in the grid view's tag. A recycled holder
            // therefore only swaps its image list and does not build a new layout manager and
            // adapter.
            final InfoImgAdapter adapter = (InfoImgAdapter) recyclerViewHolder.recycler_view_item.getTag();
            if (adapter != null) {
                adapter.setmList(bean.getLeaveList());
            } else {
                // A grid is built only for a non-empty image list. With no cached adapter and an
                // empty or null list, the grid stays visible but has no adapter.
                if (null != bean.getLeaveList() && bean.getLeaveList().size() > 0) {
                    GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
                    // Children go back to the pool when the grid is detached. Nested scrolling is
                    // off so the outer list scrolls as one.
                    layoutManager.setRecycleChildrenOnDetach(true);
                    recyclerViewHolder.recycler_view_item.setNestedScrollingEnabled(false);
                    recyclerViewHolder.recycler_view_item.setLayoutManager(layoutManager);
                    final InfoImgAdapter adapter1 = new InfoImgAdapter(bean.getLeaveList());
                    recyclerViewHolder.recycler_view_item.setAdapter(adapter1);

                    adapter1.notifyDataSetChanged();

                    adapter1.setOnItemClickListener(new InfoImgAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int imgPosition,StudentCertificate studentCertificate) {
                            try {
                                Intent intent1 = new Intent(mContext, PhotoActivity.class);
                                // Collects the on-screen rectangle of each visible grid child that
                                // holds a RatioImageView with id imageView, in child order.
                                // PhotoActivity gets one bound per visible image cell.
                                int childCount = recyclerViewHolder.recycler_view_item.getChildCount();
                                ArrayList<Rect> list = new ArrayList<>();
                                for (int i = 0; i < childCount; i++) {
                                    Rect bound = new Rect();
                                    View childAt = recyclerViewHolder.recycler_view_item.getChildAt(i);
                                    if(childAt.findViewById(R.id.imageView) instanceof RatioImageView) {
                                        childAt.getGlobalVisibleRect(bound);
                                        list.add(bound);
                                    }
                                }

                                intent1.putExtra("imgUrls", studentCertificate.getStringsImgs());
                                intent1.putExtra("index", imgPosition);
                                intent1.putExtra("bounds", list);
                                mContext.startActivity(intent1);
                            } catch (Exception e) {
                                // Any failure while building or starting the intent is only
                                // printed, so the tap then opens nothing.
                                e.printStackTrace();
                            }

                        }
                    });
                    recyclerViewHolder.recycler_view_item.setTag(adapter1);
                }
            }
        }
        Integer  replayType = bean.getReplayType();
        // The divider is hidden only under the entry at the list's last index. With three entries,
        // position 3 reads index 2 and hides it.
        if(position-1 == dataList.size()-1){
            recyclerViewHolder.viewLine.setVisibility(View.GONE);
        }else{
            recyclerViewHolder.viewLine.setVisibility(View.VISIBLE);
        }


        // replayType must be non-null, because comparing the Integer with an int unboxes it. Type
        // 2 uses headPic first, then picAduit, then the load_small image; each url is
        // Constant.imagesHost plus StringUtils.getString of the path.
        if (replayType == 2) {
            recyclerViewHolder.tvTypeName.setText("学生");
            if (TextUtils.isEmpty(bean.getHeadPic())) {
                String picAduit = bean.getPicAduit();
                if (!TextUtils.isEmpty(picAduit)) {
                    ImageLoaderUtil.displayImage(mContext, recyclerViewHolder.ivHead, Constant.imagesHost + StringUtils.getString(picAduit), ImageLoaderUtil.getPhotoImageOption());
                }else {
                    recyclerViewHolder.ivHead.setImageResource(R.mipmap.load_small);
                }

            } else {
                ImageLoaderUtil.displayImage(mContext, recyclerViewHolder.ivHead, Constant.imagesHost + StringUtils.getString(bean.getHeadPic()), ImageLoaderUtil.getPhotoImageOption());
            }

        } else if (replayType == 4) {
            recyclerViewHolder.tvTypeName.setText("学校");
            // Tag "1" marks the avatar as showing a built-in icon. While the tag is set and headPic
            // is empty, the icon is shown directly.
            if("1".equals(recyclerViewHolder.ivHead.getTag()) && TextUtils.isEmpty(bean.getHeadPic())){
                recyclerViewHolder.ivHead.setImageResource(R.mipmap.red_school);
            }else {
                if (TextUtils.isEmpty(bean.getHeadPic())) {
                    recyclerViewHolder.ivHead.setImageResource(R.mipmap.red_school);
                    recyclerViewHolder.ivHead.setTag("1");
                } else {
                    ImageLoaderUtil.displayImage(mContext, recyclerViewHolder.ivHead, Constant.imagesHost + bean.getHeadPic(), ImageLoaderUtil.getPhotoImageOption());
                }
            }
        } else if (replayType == 3) {
            // Type 3 follows the same steps as type 4 with the company icon, and likewise appends
            // headPic to the host without StringUtils.getString.
            recyclerViewHolder.tvTypeName.setText("企业");

            if("1".equals(recyclerViewHolder.ivHead.getTag()) && TextUtils.isEmpty(bean.getHeadPic())){
                recyclerViewHolder.ivHead.setImageResource(R.mipmap.red_company);
            }else {
                if (TextUtils.isEmpty(bean.getHeadPic())) {
                    recyclerViewHolder.ivHead.setImageResource(R.mipmap.red_company);
                    recyclerViewHolder.ivHead.setTag("1");
                } else {
                    ImageLoaderUtil.displayImage(mContext, recyclerViewHolder.ivHead, Constant.imagesHost + bean.getHeadPic(), ImageLoaderUtil.getPhotoImageOption());
                }
            }

        }else if (replayType == 1) {
            // Type 1 always shows the red_yj icon and marks the avatar tag. Any replayType outside
            // 1 to 4 leaves the label and avatar as a recycled holder last had them.
            recyclerViewHolder.tvTypeName.setText("星河");
            if("1".equals(recyclerViewHolder.ivHead.getTag())){
                recyclerViewHolder.ivHead.setImageResource(R.mipmap.red_yj);
            }else {
                recyclerViewHolder.ivHead.setTag("1");
                recyclerViewHolder.ivHead.setImageResource(R.mipmap.red_yj);

            }

        }
        // Written after all views are set; onClick reads it back to report the tapped position.
        holder.itemView.setTag(position);

    }


    /**
     * Every row uses the same layout, so one constant view type is returned.
     */
    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public int getItemCount() {
        // Counts dataList directly, so the list must not be null.
        return dataList.size();
    }

    /**
     * Holds one row's views. ButterKnife.bind fills the annotated fields, and the constructor
     * sends item view clicks to the enclosing adapter's onClick.
     */
    public class KinderHolder extends RecyclerView.ViewHolder {
        View itemView;

        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_repley_name)
        TextView tvRepleyName;
        @BindView(R.id.tv_repley_time)
        TextView tvRepleyTime;
        @BindView(R.id.tv_repley_content)
        TextView tvRepleyContent;
        @BindView(R.id.tv_type_name)
        TextView tvTypeName;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.recycler_view_item)
        RecyclerView recycler_view_item;

        public KinderHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(ProDealListAdapter.this);
        }
    }

    /**
     * Receives the tapped view, which part was tapped, and the adapter position from the view's
     * tag.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, ViewName viewName,int postion);
    }

}
