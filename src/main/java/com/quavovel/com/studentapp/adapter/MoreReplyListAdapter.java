/*
 * Shows comments in a reply list, taking the author's name and avatar from whichever kind of user
 * the comment carries, and reports clicks on a row or its share button to one listener. Each
 * holder registers the adapter as click handler on both views when it is created. onBindViewHolder
 * fills the row and tags both views with the position. onClick turns the tag and the clicked
 * view's id into a ViewName and a position.
 */
package com.quavovel.com.studentapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.bean.KindUser;
import com.quavovel.com.studentapp.bean.SchoolUser;
import com.quavovel.com.studentapp.bean.StudentComment;
import com.quavovel.com.studentapp.bean.StudentUser;
import com.quavovel.com.studentapp.bean.User;
import com.quavovel.com.studentapp.utils.ImageLoaderUtil;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.StringUtils;
import com.quavovel.com.studentapp.view.CircleImageView;
import com.quavovel.com.studentapp.view.TypefaceTextView;

import java.util.List;

public class MoreReplyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context mContext;
    private List<StudentComment> dataList;
    private final String userId;
    private OnItemClickListener mOnItemClickListener = null;


    public MoreReplyListAdapter(List<StudentComment> dataList, Context mContext) {
        this.dataList = dataList;
        this.mContext = mContext;
        // Read once from shared preferences under the key "id", with an empty string when the key
        // is absent.
        userId = (String) SharedPreferencesUtils.getParam(mContext, "id", "");
    }


    public interface OnItemClickListener {
        /**
         * viewName tells which kind of target was hit, and position is the row index stored in the
         * clicked view's tag.
         */
        void onItemClick(View view, ViewName viewName, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    @Override
    public void onClick(View v) {
        // The tag is cast to int before the listener check. The clicked view must therefore carry
        // an int tag, which onBindViewHolder sets on the row and on its reply button.
        int tag = (int) v.getTag();
        if (mOnItemClickListener != null) {
            int id = v.getId();
            // Any view whose id is not recycler_view reports ITEM; only a view with that id
            // reports PRACTISE.
            if (id != R.id.recycler_view) {
                mOnItemClickListener.onItemClick(v, ViewName.ITEM, tag);
            } else {
                mOnItemClickListener.onItemClick(v, ViewName.PRACTISE, tag);
            }

        }
    }


    public enum ViewName {
        ITEM,
        PRACTISE
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_student_reply_item, parent, false);
        StudentHolder studentHolder = new StudentHolder(view);
        return studentHolder;


    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        StudentHolder studentHolder = (StudentHolder) holder;
        final StudentComment studentComment = dataList.get(position);
        // The name is first set from commentName, then replaced by the first author object found
        // below.
        studentHolder.tvCommotCount.setText(studentComment.getContent());
        studentHolder.tvStuName.setText(studentComment.getCommentName());

        //判断是部分身份显示
        StudentUser studentUser = studentComment.getStudentUser();
        SchoolUser schoolUser = studentComment.getSchoolUser();
        KindUser kindUser = studentComment.getKindUser();
        User user = studentComment.getUser();
        // Author objects are checked in the order student, school, kind, user, and only the first
        // non-null one is used. A student's avatar comes from headPicAudit, then from its student
        // info's picture, then the load_small placeholder.
        if (null != studentUser) {
            String headPic = studentUser.getHeadPicAudit();
            String studengImage = studentUser.getStudentInfo().getPicAduit();
            studentComment.getStudentPraise();
            studentHolder.tvStuName.setText(studentComment.getStudentUser().getStudentName());
            if (TextUtils.isEmpty(headPic)) {
                if (!TextUtils.isEmpty(studengImage)) {
                    ImageLoaderUtil.displayImage(mContext, studentHolder.ivHead, "https://bj-quavovel.oss-cn-hangzhou.aliyuncs.com/" + StringUtils.getString(studengImage),
                            ImageLoaderUtil.getPhotoImageOption());
                } else {
                    studentHolder.ivHead.setImageResource(R.mipmap.load_small);
                }
            } else {
                ImageLoaderUtil.displayImage(mContext, studentHolder.ivHead, "https://bj-quavovel.oss-cn-hangzhou.aliyuncs.com/" + headPic,
                        ImageLoaderUtil.getPhotoImageOption());
            }
        } else {
            // School and kind authors show their own name and head picture, and fall back to the
            // red_school and red_company images when the picture path is empty.
            if (schoolUser != null) {
                studentHolder.tvStuName.setText(schoolUser.getNickName());
                if (TextUtils.isEmpty(schoolUser.getHeadPic())) {
                    studentHolder.ivHead.setImageResource(R.mipmap.red_school);
                } else {
                    ImageLoaderUtil.displayImage(mContext, studentHolder.ivHead, "https://bj-quavovel.oss-cn-hangzhou.aliyuncs.com/" + schoolUser.getHeadPic(),
                            ImageLoaderUtil.getPhotoImageOption());
                }

            } else {
                if (kindUser != null) {
                    studentHolder.tvStuName.setText(kindUser.getRealName());
                    if (TextUtils.isEmpty(kindUser.getHeadPic())) {
                        studentHolder.ivHead.setImageResource(R.mipmap.red_company);
                    } else {
                        ImageLoaderUtil.displayImage(mContext, studentHolder.ivHead, "https://bj-quavovel.oss-cn-hangzhou.aliyuncs.com/" + kindUser.getHeadPic(),
                                ImageLoaderUtil.getPhotoImageOption());
                    }
                } else {
                    // If all four are null, the name stays commentName and the image is the
                    // bundled placeholder.
                    if (user != null) {
                        studentHolder.tvStuName.setText(user.getRealName());
                        // A plain user always shows the red_yj image.
                        studentHolder.ivHead.setImageResource(R.mipmap.red_yj);
                    } else {
                        studentHolder.ivHead.setImageResource(R.mipmap.load_small);
                    }
                }
            }
        }

        // Both tags hold the bound position, and onClick casts them back to int. They are set
        // again on every bind, so they stay current when holders are reused.
        holder.itemView.setTag(position);
        studentHolder.tvShareCommot.setTag(position);

    }

    @Override
    public int getItemCount() {
        // dataList must not be null; its size is the row count.
        return dataList.size();
    }


    @Override
    public int getItemViewType(int position) {
        // There is a single view type, so every holder is a StudentHolder and the cast at bind
        // succeeds.
        return 1;
    }


    public class StudentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_stuName)
        TypefaceTextView tvStuName;
        @BindView(R.id.tv_commotCount)
        TextView tvCommotCount;
        @BindView(R.id.tv_updateTime)
        TypefaceTextView tvUpdateTime;
        @BindView(R.id.tv_share_commot)
        TextView tvShareCommot;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;
        View itemView;

        public StudentHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // Binding fills the annotated fields before the click handlers are attached. The
            // handlers are attached once per holder, while the positions they report come from the
            // tags set at bind.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(MoreReplyListAdapter.this);
            itemView.findViewById(R.id.tv_share_commot).setOnClickListener(MoreReplyListAdapter.this);
        }
    }
}
