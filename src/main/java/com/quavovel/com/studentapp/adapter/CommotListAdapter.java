/*
 * Feeds a RecyclerView with comment threads, where each row is one list of StudentComment: the
 * first element is the top comment and any later elements are its replies. onCreateViewHolder
 * inflates the same layout for every row, and StudentHolder binds its views and routes clicks on
 * the row and four child views to this adapter's onClick. onClick forwards each click to the
 * registered listener with the row position stored in the view's tag. onBindViewHolder fills in
 * the author, avatar, time, first reply, reply count and like state, and a tap on the like view
 * calls savePraise. savePraise posts the like toggle to the server and, on success, updates the
 * comment object and the row in place; it needs the context to be a StuShareDetailActivity,
 * because it casts it to reach its dialog.
 */
package com.quavovel.com.studentapp.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.activity.share.StuShareDetailActivity;
import com.quavovel.com.studentapp.bean.KindUser;
import com.quavovel.com.studentapp.bean.SchoolUser;
import com.quavovel.com.studentapp.bean.StudentComment;
import com.quavovel.com.studentapp.bean.StudentPraise;
import com.quavovel.com.studentapp.bean.StudentUser;
import com.quavovel.com.studentapp.bean.User;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.HttpUtils;
import com.quavovel.com.studentapp.utils.ImageLoaderUtil;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.StringUtils;
import com.quavovel.com.studentapp.utils.TimeUtils;
import com.quavovel.com.studentapp.view.CircleImageView;
import com.quavovel.com.studentapp.view.TypefaceTextView;

import java.util.Date;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class CommotListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Used for image loading and resources, and cast in savePraise to reach the activity's dialog.
     */
    private Context mContext;

    /**
     * Each inner list is one thread: index 0 is the comment shown in the row and indices 1 and up
     * are its replies. onBindViewHolder reads index 0 without checking, so every inner list needs
     * at least one element.
     */
    private List<List<StudentComment>> dataList;

    /**
     * Read once from shared preferences under the key "id", with an empty default; savePraise
     * passes it to Integer.parseInt, so it must hold a number by the time a like is sent.
     */
    private final String userId;

    //**
    // item中的具体视图
    // */
    public static enum ViewName {
        ITEM,
        PRACTISE
    }

    //**
    // item的监听事件
    // */
    public static interface OnItemClickListener {
        /**
         * position is the adapter position that onBindViewHolder stored as the clicked view's tag.
         */
        void onItemClick(View view, ViewName viewName, int position);
    }

    private OnItemClickListener mOnItemClickListener = null;

    /**
     * While no listener is set, onClick drops every click.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public CommotListAdapter(List<List<StudentComment>> dataList, Context context) {
        this.dataList = dataList;
        this.mContext = context;
        userId = (String) SharedPreferencesUtils.getParam(context, "id", "");

    }

    @Override
    public void onClick(View v) {
        // Relies on onBindViewHolder having stored the row position as an Integer tag on this
        // view.
        int position = (int) v.getTag();
        if (mOnItemClickListener != null) {
            // Only a view whose id is recycler_view is reported as PRACTISE; every other clicked
            // view is reported as ITEM.
            if (v.getId() != R.id.recycler_view) {
                mOnItemClickListener.onItemClick(v, ViewName.ITEM, position);
            } else {
                mOnItemClickListener.onItemClick(v, ViewName.PRACTISE, position);
            }
        }
    }

    /**
     * Non-static so it can register the enclosing adapter as the click listener for the row and
     * its child views.
     */
    public class StudentHolder extends RecyclerView.ViewHolder {

        /**
         * Holds the same inflated view as the itemView field that RecyclerView.ViewHolder sets in
         * super(v).
         */
        View itemView;

        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_stuName)
        TypefaceTextView tvStuName;
        @BindView(R.id.tv_commotCount)
        TextView tvCommotCount;
        @BindView(R.id.tv_firstCommot)
        TextView tvFirstCommot;
        @BindView(R.id.tv_countCommot)
        TextView tvCountCommot;
        @BindView(R.id.ll_comment)
        LinearLayout llComment;
        @BindView(R.id.tv_updateTime)
        TypefaceTextView tvUpdateTime;
        @BindView(R.id.tv_share_like)
        TextView tvShareLike;
        @BindView(R.id.tv_share_commot)
        TextView tvShareCommot;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;


        public StudentHolder(View v) {
            super(v);
            this.itemView = v;
            // Fills the annotated fields; the listener calls below look the views up again with
            // findViewById instead of using those fields.
            ButterKnife.bind(this, v);
            v.setOnClickListener(CommotListAdapter.this);
            // onBindViewHolder later replaces this listener on tv_share_like with one that calls
            // savePraise, so like taps on a bound row do not reach onClick.
            v.findViewById(R.id.tv_share_like).setOnClickListener(CommotListAdapter.this);
            v.findViewById(R.id.tv_share_commot).setOnClickListener(CommotListAdapter.this);
            v.findViewById(R.id.tv_firstCommot).setOnClickListener(CommotListAdapter.this);
            v.findViewById(R.id.tv_countCommot).setOnClickListener(CommotListAdapter.this);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView adds the view itself, while the layout params
        // still come from parent.
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_student_commot_item, parent, false);
        StudentHolder holder = new StudentHolder(rootView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final StudentHolder recyclerViewHolder = (StudentHolder) holder;

        List<StudentComment> list = dataList.get(position);
        // The top comment supplies the row's text, time, author and like state.
        final StudentComment studentComment = list.get(0);

        recyclerViewHolder.tvCommotCount.setText(studentComment.getContent());
        //学生评论课程显示评论人名字
        recyclerViewHolder.tvStuName.setText(studentComment.getCommentName());

        //如果没有回复，隐藏回复区域
        if (list.size() == 1) {
            // Holders are reused, so every branch sets the visibility of both the reply area and
            // the count view explicitly.
            recyclerViewHolder.llComment.setVisibility(View.GONE);
            recyclerViewHolder.tvCountCommot.setVisibility(View.GONE);
        } else if (list.size() == 2) {
            //如果只有一条，只显示第一条
            StudentUser studentUser = list.get(1).getStudentUser();
            SchoolUser schoolUser = list.get(1).getSchoolUser();
            KindUser kindUser = list.get(1).getKindUser();
            User user = list.get(1).getUser();
            // The reply author is picked in the order student, school, kind, user. If none is set,
            // tvFirstCommot shows the reply content alone.
            if (studentUser != null) {
                recyclerViewHolder.tvFirstCommot.setText(studentUser.getStudentName() + ":" + list.get(1).getContent());
            } else if (schoolUser != null) {
                recyclerViewHolder.tvFirstCommot.setText(schoolUser.getNickName() + ":" + list.get(1).getContent());
            } else if (kindUser != null) {
                recyclerViewHolder.tvFirstCommot.setText(kindUser.getRealName() + ":" + list.get(1).getContent());
            } else if (user != null) {
                recyclerViewHolder.tvFirstCommot.setText(user.getRealName() + ":" + list.get(1).getContent());
            } else {
                recyclerViewHolder.tvFirstCommot.setText(list.get(1).getContent());
            }
            recyclerViewHolder.llComment.setVisibility(View.VISIBLE);
            recyclerViewHolder.tvCountCommot.setVisibility(View.GONE);
        } else {
            //如果有多条回复，显示第一条回复和回复总数
            StudentUser studentUser = list.get(1).getStudentUser();
            // Same author order as in the two-item case; only the first reply, at index 1, is
            // shown as text.
            SchoolUser schoolUser = list.get(1).getSchoolUser();
            KindUser kindUser = list.get(1).getKindUser();
            User user = list.get(1).getUser();
            if (studentUser != null) {
                recyclerViewHolder.tvFirstCommot.setText(studentUser.getStudentName() + ":" + list.get(1).getContent());
            } else if (schoolUser != null) {
                recyclerViewHolder.tvFirstCommot.setText(schoolUser.getNickName() + ":" + list.get(1).getContent());
            } else if (kindUser != null) {
                recyclerViewHolder.tvFirstCommot.setText(kindUser.getRealName() + ":" + list.get(1).getContent());
            } else if (user != null) {
                recyclerViewHolder.tvFirstCommot.setText(user.getRealName() + ":" + list.get(1).getContent());
            } else {
                recyclerViewHolder.tvFirstCommot.setText(list.get(1).getContent());
            }

            recyclerViewHolder.llComment.setVisibility(View.VISIBLE);
            recyclerViewHolder.tvCountCommot.setVisibility(View.VISIBLE);
            // The count leaves out the top comment: a list of 4 items shows 3 replies.
            recyclerViewHolder.tvCountCommot.setText("共" + (list.size() - 1) + "条回复");
        }

        String updateTime = studentComment.getUpdateTime();
        // Without an update time the time view is not changed.
        if (updateTime != null) {
            Date date = TimeUtils.strToDateLong(updateTime);
            recyclerViewHolder.tvUpdateTime.setText(TimeUtils.ShareDateformatTime(date));
        }
        StudentUser studentUser = studentComment.getStudentUser();
        SchoolUser schoolUser = studentComment.getSchoolUser();
        KindUser kindUser = studentComment.getKindUser();
        User user = studentComment.getUser();
        // The top comment's author is picked in the same order as for replies and overwrites the
        // name set from getCommentName above; if no author object is set, that name stays.
        if (studentUser != null) {
            //显示学生
            String headPic = studentUser.getHeadPicAudit();
            String headAdult = studentUser.getStudentInfo().getPicAduit();
            studentComment.getStudentPraise();
            recyclerViewHolder.tvStuName.setText(studentComment.getStudentUser().getStudentName());
            // Student avatar: headPicAudit first, then the picture from the student info, else the
            // local placeholder; both remote paths are appended to Constant.imagesHost.
            if (TextUtils.isEmpty(headPic)) {
                if (!TextUtils.isEmpty(headAdult)) {
                    ImageLoaderUtil.getImageLoader(mContext).displayImage(Constant.imagesHost + StringUtils.getString(headAdult), recyclerViewHolder.ivHead, ImageLoaderUtil.getPhotoImageOption());
                } else {
                    recyclerViewHolder.ivHead.setImageResource(R.mipmap.load_small);
                }
            } else {
                ImageLoaderUtil.getImageLoader(mContext).displayImage(Constant.imagesHost + headPic, recyclerViewHolder.ivHead, ImageLoaderUtil.getPhotoImageOption());
            }
        } else if (schoolUser != null) {
            //显示学校
            recyclerViewHolder.tvStuName.setText(schoolUser.getNickName());
            // Schools and companies without a head picture get a bundled icon of their own.
            if (TextUtils.isEmpty(schoolUser.getHeadPic())) {
                recyclerViewHolder.ivHead.setImageResource(R.mipmap.red_school);
            } else {
                ImageLoaderUtil.displayImage(mContext, recyclerViewHolder.ivHead, Constant.imagesHost + schoolUser.getHeadPic(), ImageLoaderUtil.getPhotoImageOption());
            }
        } else if (kindUser != null) {
            //显示企业
            recyclerViewHolder.tvStuName.setText(kindUser.getRealName());
            if (TextUtils.isEmpty(kindUser.getHeadPic())) {
                recyclerViewHolder.ivHead.setImageResource(R.mipmap.red_company);
            } else {
                ImageLoaderUtil.displayImage(mContext, recyclerViewHolder.ivHead, Constant.imagesHost + kindUser.getHeadPic(), ImageLoaderUtil.getPhotoImageOption());
            }
        } else if (user != null) {
            //显示管理员
            recyclerViewHolder.tvStuName.setText(user.getRealName());
            recyclerViewHolder.ivHead.setImageResource(R.mipmap.red_yj);
        }

        //设置点赞状态
        if (studentComment.getCommentPraiseNum() == 0) {
            // A count of zero shows the label text instead of a number; savePraise applies the
            // same rule after it decrements the count.
            recyclerViewHolder.tvShareLike.setText("点赞");
        } else {
            recyclerViewHolder.tvShareLike.setText("" + studentComment.getCommentPraiseNum());
        }
        if (studentComment.isLike()) {
            Drawable drawable_praise = mContext.getResources().getDrawable(R.mipmap.stu_like_select);
            // Bounds must be set before setCompoundDrawables, which, unlike the
            // WithIntrinsicBounds variant, draws with the bounds exactly as given.
            drawable_praise.setBounds(0, 0, drawable_praise.getMinimumWidth(), drawable_praise.getMinimumHeight());
            recyclerViewHolder.tvShareLike.setCompoundDrawables(drawable_praise, null, null, null);
        } else {
            Drawable drawable_praise = mContext.getResources().getDrawable(R.mipmap.stu_like_normal);
            drawable_praise.setBounds(0, 0, drawable_praise.getMinimumWidth(), drawable_praise.getMinimumHeight());
            recyclerViewHolder.tvShareLike.setCompoundDrawables(drawable_praise, null, null, null);
        }
        // Sends status 0 to remove a like the comment already has and 1 to add one, together with
        // the count read at tap time.
        recyclerViewHolder.tvShareLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (studentComment.isLike()) {
                    savePraise(studentComment.getId(), 0, recyclerViewHolder, studentComment.getCommentPraiseNum(), studentComment);
                } else {
                    savePraise(studentComment.getId(), 1, recyclerViewHolder, studentComment.getCommentPraiseNum(), studentComment);
                }
            }
        });
        //记录位置，供点击回调使用
        holder.itemView.setTag(position);
        // Each clickable view carries the position so that onClick can report it; binding a
        // recycled holder again overwrites the old value.
        recyclerViewHolder.tvShareLike.setTag(position);
        recyclerViewHolder.tvShareCommot.setTag(position);
        recyclerViewHolder.tvFirstCommot.setTag(position);
        recyclerViewHolder.tvCountCommot.setTag(position);
    }

    /**
     * 学生点赞接口
     */
    public void savePraise(final int studentShareId, final int status, final StudentHolder recyclerViewHolder, final int commentPraiseNum, final StudentComment studentComment) {

        // praiseType and userType are fixed at 1, studentShareId is the comment id passed in by
        // the like listener, and praiseStatus is 1 to like or 0 to unlike.
        StudentPraise studentPraise = new StudentPraise();
        studentPraise.setStudentShareId(studentShareId);
        studentPraise.setUserId(Integer.parseInt(userId));
        studentPraise.setPraiseType(1);
        studentPraise.setPraiseStatus(status);
        studentPraise.setUserType(1);
        // The dialog shown before the request is dismissed on failure, on error and after any
        // success response, whatever its rescode.
        HttpUtils.getinstance(mContext).postJson(Constant.STUDENTPRAISESAVE, studentPraise, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                ((StuShareDetailActivity) mContext).commonDialog.setTitle("点赞中...");
                ((StuShareDetailActivity) mContext).commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                ((StuShareDetailActivity) mContext).commonDialog.dismiss();

            }

            @Override
            public void onSuccess(Response response, String result) throws JSONException {
                LogUtil.e("点赞成功==" + result);

                try {
                    JSONObject jsonObject = new JSONObject(result);

                    // Only a rescode of "200" changes local state; any other code, or a
                    // JSONException from parsing, leaves the comment and the row as they were.
                    if (jsonObject.getString("rescode").equals("200")) {

                        if (status == 1) {
                            // Adding uses the count captured at tap time: 4 becomes 5 and the view
                            // shows "5".
                            studentComment.setCommentPraiseNum(commentPraiseNum + 1);
                            recyclerViewHolder.tvShareLike.setText("" + studentComment.getCommentPraiseNum());
                            Drawable drawable_like = mContext.getResources().getDrawable(R.mipmap.stu_like_select);
                            //添加应该在setText之后
                            drawable_like.setBounds(0, 0, drawable_like.getMinimumWidth(), drawable_like.getMinimumHeight());
                            recyclerViewHolder.tvShareLike.setCompoundDrawables(drawable_like, null, null, null);
                            // The scale animation plays only when a like is added.
                            recyclerViewHolder.tvShareLike.startAnimation(new AnimationUtils().loadAnimation(mContext, R.anim.share_like_scal));
                            // isLike is updated after the count and icon, so the next tap on this
                            // row sends the opposite status.
                            studentComment.setLike(true);
                        } else {
                            // Removing reads the current count from the object: 1 becomes 0, and
                            // the label text comes back instead of "0".
                            studentComment.setCommentPraiseNum(studentComment.getCommentPraiseNum() - 1);
                            if (studentComment.getCommentPraiseNum() == 0) {
                                recyclerViewHolder.tvShareLike.setText("点赞");
                            } else {
                                recyclerViewHolder.tvShareLike.setText("" + studentComment.getCommentPraiseNum());
                            }
                            //取消点赞
                            Drawable drawable_like_n = mContext.getResources().getDrawable(R.mipmap.stu_like_normal);
                            //添加应该在setText之后
                            drawable_like_n.setBounds(0, 0, drawable_like_n.getMinimumWidth(), drawable_like_n.getMinimumHeight());
                            recyclerViewHolder.tvShareLike.setCompoundDrawables(drawable_like_n, null, null, null);
                            studentComment.setLike(false);

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ((StuShareDetailActivity) mContext).commonDialog.dismiss();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                ((StuShareDetailActivity) mContext).commonDialog.dismiss();
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Every row has the same type, so onCreateViewHolder ignores viewType and one layout
        // serves all rows.
        return 1;
    }

    @Override
    public int getItemCount() {
        // One row per thread, not per comment.
        return dataList.size();
    }
}
