/*
 * Shows a list of student shares in a RecyclerView, with one adapter_studentshare_item row per
 * StudentShare, and lets the user like or unlike a share from its row. onBindViewHolder copies
 * each share's author, avatar, text, address, time, image grid and counts into a StudentHolder and
 * installs per-row listeners. The like listener calls savePraise, which posts a StudentPraise and,
 * when the reply carries rescode 200, updates the same StudentShare and row in place. The context
 * must be a StuShareActivity, because the request callbacks use its commonDialog.
 */
package com.quavovel.com.studentapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.activity.share.StuShareActivity;
import com.quavovel.com.studentapp.activity.share.StuShareDetailActivity;
import com.quavovel.com.studentapp.bean.StudentPraise;
import com.quavovel.com.studentapp.bean.StudentShare;
import com.quavovel.com.studentapp.bean.StudentUser;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.HttpUtils;
import com.quavovel.com.studentapp.utils.ImageLoaderUtil;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.StringUtils;
import com.quavovel.com.studentapp.utils.TimeUtils;
import com.quavovel.com.studentapp.view.CircleImageView;
import com.quavovel.com.studentapp.view.NineGridTestLayout;
import com.quavovel.com.studentapp.view.TypefaceTextView;

import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 学生分享条目显示的adapter
 */
public class ShareListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * This is the caller's own list object. getItemCount and onBindViewHolder read it, and
     * savePraise changes its StudentShare elements in place.
     */
    private List<StudentShare> dataList;
    private Context mContext;
    private boolean isScroll;
    /**
     * Receives the clicks routed through onClick. While it is null, those clicks are ignored.
     */
    private OnItemClickListener mOnItemClickListener = null;

    /**
     * Tells the listener which kind of view was clicked: PRACTISE when the view's id is
     * recycler_view, ITEM for any other id.
     */
    public enum ViewName {
        ITEM,
        PRACTISE
    }

    public ShareListAdapter(List<StudentShare> dataList, Context mContext) {
        this.dataList = dataList;
        this.mContext = mContext;
        // Read once here. savePraise runs Integer.parseInt on it, so the "id" preference must hold
        // a decimal integer string before any like is sent; parsing the empty default throws
        // NumberFormatException.
        userId = (String) SharedPreferencesUtils.getParam(mContext, "id", "");
    }

    //define interface
    public static interface OnItemClickListener {
        void onItemClick(View view, ViewName viewName, int id);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    /**
     * The tag is the position that onBindViewHolder wrote, unboxed to an int, so a view must have
     * been bound before its click arrives here.
     */
    @Override
    public void onClick(View v) {
        int id = (int) v.getTag();
        if (mOnItemClickListener != null) {
            if (v.getId() != R.id.recycler_view)
                mOnItemClickListener.onItemClick(v, ViewName.ITEM, id);
            else
                mOnItemClickListener.onItemClick(v, ViewName.PRACTISE, id);
        }

    }

    /**
     * ButterKnife.bind fills the annotated fields through the generated binding. The itemView
     * field hides the superclass field of the same name and holds the same view.
     */
    public class StudentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_stuName)
        TypefaceTextView tvStuName;
        @BindView(R.id.tv_class)
        TextView tvClass;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_updateTime)
        TypefaceTextView tvUpdateTime;
        @BindView(R.id.tv_share_like)
        TextView tvShareLike;
        @BindView(R.id.tv_share_commot)
        TextView tvShareCommot;
        @BindView(R.id.tv_sharContent)
        TextView tvSharContent;
        @BindView(R.id.layout_nine_grid)
        NineGridTestLayout layoutNineGrid;
        View itemView;

        public StudentHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
            // All three views first get the adapter as their listener. onBindViewHolder later sets
            // its own listeners on tv_share_like and tv_share_commot, replacing these two, so only
            // the row itself keeps reaching onClick.
            itemView.setOnClickListener(ShareListAdapter.this);
            itemView.findViewById(R.id.tv_share_like).setOnClickListener(ShareListAdapter.this);
            itemView.findViewById(R.id.tv_share_commot).setOnClickListener(ShareListAdapter.this);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing attachToRoot as false lets RecyclerView add the row itself while the parent's
        // layout params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_studentshare_item, parent, false);
        return new StudentHolder(view);

    }

    private final String userId;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final StudentHolder coachHolder = (StudentHolder) holder;
        //获取分享对象
        final StudentShare studentShare = dataList.get(position);

        // The grid gets this share's URL list on every bind, because a recycled row still holds
        // the previous share's grid.
        List<String> urlList = studentShare.getNineGridTestModel().urlList;


        coachHolder.layoutNineGrid.setUrlList(urlList);
        String createTime = studentShare.getCreateTime();
        // The time label is cleared when createTime is missing.
        if (createTime != null) {

            // strToDateLong parses the stored string, and ShareDateformatTime turns it into the
            // list's display text.
            coachHolder.tvUpdateTime.setText(TimeUtils.ShareDateformatTime(TimeUtils.strToDateLong(createTime)));

        } else {
            coachHolder.tvUpdateTime.setText("");
        }
        StudentUser studentUser = studentShare.getStudentUser();

        String headPicAudit = studentUser.getHeadPicAudit();

        String picAduit = studentUser.getStudentInfo().getPicAduit();

        coachHolder.tvStuName.setText(studentShare.getStudentUser().getStudentName());
        // The avatar is chosen in order: headPicAudit if it is non-empty, then the student info's
        // picAduit, else the load_small placeholder. Both URLs are prefixed with
        // Constant.mediaStoreHost. Setting the placeholder explicitly keeps a recycled row from
        // showing another student's photo.
        if (TextUtils.isEmpty(headPicAudit)) {
            if (!TextUtils.isEmpty(picAduit)) {
                ImageLoaderUtil.getImageLoader(mContext).displayImage(Constant.mediaStoreHost + StringUtils.getString(picAduit), coachHolder.ivHead, ImageLoaderUtil.getPhotoImageOption());
            } else {
                coachHolder.ivHead.setImageResource(R.mipmap.load_small);
            }
        } else {
            ImageLoaderUtil.getImageLoader(mContext).displayImage(Constant.mediaStoreHost + headPicAudit, coachHolder.ivHead, ImageLoaderUtil.getPhotoImageOption());
        }


        coachHolder.tvSharContent.setText(studentShare.getShareContent());

        String shareAddress = studentShare.getShareAddress();

        // Visibility is set in both branches because a recycled row keeps whatever state the
        // previous share left. A null or empty address hides the label.
        if (TextUtils.isEmpty(shareAddress)) {
            coachHolder.tvAddress.setVisibility(View.GONE);
        } else {
            coachHolder.tvAddress.setVisibility(View.VISIBLE);
            coachHolder.tvAddress.setText(shareAddress);
        }


        // A zero count shows the word 点赞 instead of 0. For example, 3 praises show "3".
        if (studentShare.getSharePraiseNum() == 0)
            coachHolder.tvShareLike.setText("点赞");
        else
            coachHolder.tvShareLike.setText("" + studentShare.getSharePraiseNum());

        // The comment count follows the same rule, using the commentNum entry of the share's count
        // map: zero shows 评论.
        if (studentShare.getCountMap().get("commentNum") == 0)
            coachHolder.tvShareCommot.setText("评论");
        else
            coachHolder.tvShareCommot.setText("" + String.valueOf(studentShare.getCountMap().get("commentNum")));
        //根据用户喜好变化颜色
        if (studentShare.isLike()) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.stu_like_select);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // setCompoundDrawables draws with the drawable's current bounds, which is why the
            // bounds are set to the minimum size first. The icon sits to the left of the text.
            coachHolder.tvShareLike.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.stu_like_normal);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            coachHolder.tvShareLike.setCompoundDrawables(drawable, null, null, null);
        }

        // This replaces the adapter listener set in StudentHolder. It opens StuShareDetailActivity
        // with the author's user id and the share id as extras.
        coachHolder.tvShareCommot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, StuShareDetailActivity.class);
                intent.putExtra("studentUserId", studentShare.getStudentUserId());
                intent.putExtra("shareId", studentShare.getId());
                mContext.startActivity(intent);
            }
        });
        //点赞
        coachHolder.tvShareLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time. The share's current isLike then
                // decides whether savePraise sends 0 (unlike) or 1 (like).
                StudentShare studentShare1 = dataList.get(position);
                studentShare1.getStudentPraise();
                if (studentShare1.isLike()) {
                    //已喜欢(点击不喜欢)
                    savePraise(studentShare1, 0, coachHolder);
                } else {
                    savePraise(studentShare1, 1, coachHolder);
                }
            }
        });


        // These tags hold the position for the adapter's onClick, which reads them back as an int.
        coachHolder.itemView.setTag(position);
        coachHolder.tvShareLike.setTag(position);
        coachHolder.tvShareCommot.setTag(position);

    }

    public boolean isLike;

    /**
     * 点赞功能
     *
     * @param studentShare1 被点赞的分享
     * @param paraisetype   1 点赞, 0 取消点赞
     * @param coachHolder   用于更新显示的条目
     */
    public void savePraise(final StudentShare studentShare1, final int paraisetype, final StudentHolder coachHolder) {
        // Builds the request body: praiseType is fixed at 0, userType is fixed at 1, and
        // praiseStatus carries the 1 or 0 chosen by the caller.
        StudentPraise praise = new StudentPraise();
        praise.setStudentShareId(studentShare1.getId());
        praise.setUserId(Integer.parseInt(userId));
        praise.setPraiseType(0);
        praise.setPraiseStatus(paraisetype);
        praise.setUserType(1);
        // Posts the praise as JSON. The callbacks show commonDialog before sending. They dismiss
        // it on failure, on error, and at the end of onSuccess, whether or not the JSON parses or
        // rescode is 200.
        HttpUtils.getinstance(mContext).postJson(Constant.STUDENTPRAISESAVE, praise, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                ((StuShareActivity) mContext).commonDialog.setTitle("点赞中...");
                ((StuShareActivity) mContext).commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                ((StuShareActivity) mContext).commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String result) throws JSONException {
                LogUtil.e("点赞成功==" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String rescode = jsonObject.getString("rescode");
                    // Only rescode "200" changes the local share. Any other code, or a reply
                    // without rescode (caught below), leaves the count, the icon and isLike as
                    // they were.
                    if (rescode.equals("200")) {

                        // The count is adjusted locally instead of reloaded. Liking from 3 gives
                        // 4, with the selected icon and the share_like_scal animation; unliking
                        // from 1 gives 0, which is shown as 点赞.
                        if (paraisetype == 1) {
                            //点赞成功加一
                            studentShare1.setSharePraiseNum(studentShare1.getSharePraiseNum() + 1);
                            //更新显示
                            coachHolder.tvShareLike.setText("" + studentShare1.getSharePraiseNum());
                            //点亮图标
                            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.stu_like_select);
                            // 这一步必须要做,否则不会显示.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            coachHolder.tvShareLike.setCompoundDrawables(drawable, null, null, null);
                            coachHolder.tvShareLike.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.share_like_scal));
                            // Updating isLike makes the next tap on this share send the opposite
                            // status, since the like listener reads this flag.
                            studentShare1.setLike(true);
                        } else {
                            //点赞成功减一,更改图标
                            studentShare1.setSharePraiseNum(studentShare1.getSharePraiseNum() - 1);
                            if (studentShare1.getSharePraiseNum() == 0)
                                coachHolder.tvShareLike.setText("点赞");
                            else
                                coachHolder.tvShareLike.setText("" + studentShare1.getSharePraiseNum());

                            //根据用户喜好变化颜色
                            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.stu_like_normal);
                            // 这一步必须要做,否则不会显示.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            coachHolder.tvShareLike.setCompoundDrawables(drawable, null, null, null);
                            studentShare1.setLike(false);
                        }

                    }



                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ((StuShareActivity) mContext).commonDialog.dismiss();

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                ((StuShareActivity) mContext).commonDialog.dismiss();
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    public long getItemId(int position) {
        return position;
    }

    /**
     * Every row uses the same layout, so one constant type is returned and onCreateViewHolder
     * ignores viewType.
     */
    @Override
    public int getItemViewType(int position) {
        return 1;
    }
}
