/*
 * Feeds a RecyclerView with practice log entries, one row for each StudentPracticeLogExpansion in
 * the list passed to the constructor. onCreateViewHolder inflates a row and wraps it in a
 * RecyclerViewHolder, which binds its views and registers the adapter as the row's click listener.
 * onBindViewHolder fills the avatar, title, content, submit time and comment lines, then tags the
 * row with its position. onClick reads that tag back and passes it, with a ViewName, to the
 * listener set through setOnItemClickListener. The adapter keeps the caller's list itself rather
 * than a copy.
 */
package com.quavovel.com.studentapp.fragment.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.bean.StudentInfo;
import com.quavovel.com.studentapp.bean.StudentPracticeLogExpansion;
import com.quavovel.com.studentapp.bean.StudentPraticelogComment;
import com.quavovel.com.studentapp.bean.StudentUser;
import com.quavovel.com.studentapp.utils.ImageLoaderUtil;
import com.quavovel.com.studentapp.view.CircleImageView;

import java.util.List;

public class InshipLogListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{

    /**
     * Null until setOnItemClickListener is called; clicks are dropped while it is null.
     */
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * Taken from the parent in onCreateViewHolder, so it is null until the first holder exists;
     * binding uses it to load images and inflate comment rows.
     */
    private Context mContext;
    private List<StudentPracticeLogExpansion> dataList;


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public static interface OnItemClickListener {
        /**
         * postion is the adapter position read from the clicked view's tag.
         */
        void onItemClick(View view, ViewName viewName, int postion);
    }
    public enum ViewName {
        ITEM,
        PRACTISE
    }

    @Override
    public void onClick(View view) {

        // The position comes from the Integer tag that onBindViewHolder puts on the row.
        int pos = (Integer) view.getTag();

        if (mOnItemClickListener != null) {
            // Only a view whose id is recycler_view is reported as PRACTISE; the row views this
            // adapter registers report ITEM.
            if (view.getId() == R.id.recycler_view) {
                mOnItemClickListener.onItemClick(view, ViewName.PRACTISE, pos);
            } else {
                mOnItemClickListener.onItemClick(view, ViewName.ITEM, pos);
            }

        }
    }

    public InshipLogListAdapter(List<StudentPracticeLogExpansion> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one view type, so onCreateViewHolder ignores viewType.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inshiplog_adapter_item, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        // Any exception while filling the row, such as a null student user or content value, is
        // printed, and the remaining views keep whatever the recycled holder last showed.
        RecyclerViewHolder viewHolder = (RecyclerViewHolder) holder;
        try {
            StudentPracticeLogExpansion studentPracticeLogex = dataList.get(position);
            StudentUser studentUser = studentPracticeLogex.getStudentUser();
            List<StudentPraticelogComment> studentPraticelogComment = studentPracticeLogex.getStudentPraticelogComments();
            // The avatar comes from the user's headPicAudit if it is non-empty. Otherwise it comes
            // from the StudentInfo picAduit if that is present and non-empty. Otherwise the
            // load_small placeholder is shown. Both paths are relative and get Constant.imagesHost
            // prepended.
            String headPicAudit = studentUser.getHeadPicAudit();
            if (TextUtils.isEmpty(headPicAudit)) {
                StudentInfo studentInfo = studentPracticeLogex.getStudentInfo();
                if (studentInfo != null) {
                    String picAduit = studentInfo.getPicAduit();
                    if (!TextUtils.isEmpty(picAduit)) {
                        ImageLoaderUtil.displayImage(mContext, viewHolder.ivLogo, Constant.imagesHost + picAduit, ImageLoaderUtil.getPhotoImageOption());
                    } else {
                        viewHolder.ivLogo.setImageResource(R.mipmap.load_small);
                    }
                } else {
                    viewHolder.ivLogo.setImageResource(R.mipmap.load_small);
                }
            } else {
                ImageLoaderUtil.displayImage(mContext, viewHolder.ivLogo, Constant.imagesHost + headPicAudit, ImageLoaderUtil.getPhotoImageOption());
            }

            // Holders are recycled, so without this clear the comments of an earlier row would
            // pile up under this one.
            viewHolder.llComment.removeAllViews();
            // A null comment list hides the container, while an empty list leaves it visible with
            // no children.
            if (studentPraticelogComment != null) {
                viewHolder.llComment.setVisibility(View.VISIBLE);
                for (int i = 0; i < studentPraticelogComment.size(); i++) {
                    StudentPraticelogComment studentPraticelogComment1 = studentPraticelogComment.get(i);
                    // Unboxing a null getType() in the comparisons below would throw, so null is
                    // mapped to 0 first.
                    Integer type = studentPraticelogComment1.getType() == null ? 0 : studentPraticelogComment1.getType();
                    // Inflated with no parent, so the root's layout_ attributes are not applied;
                    // addView gives it the container's defaults instead.
                    View linearLayout = LayoutInflater.from(mContext).inflate(R.layout.linearlayout_comment_item, null);
                    TextView viewById = (TextView) linearLayout.findViewById(R.id.tv_content);
                    // Types 1, 2 and 3 choose the label. Any other value keeps the layout's own
                    // text. A null type is treated as such another value.
                    if (type == 1) {
                        // The name and label are drawn in one colour and the content in another;
                        // the three types differ only in the label text.
                        viewById.setText(Html.fromHtml("<font color='#006498' >" + studentPraticelogComment1.getCommentName() + "&nbsp;&nbsp;星桥:&nbsp; </font> <font color='#666666'>" + studentPraticelogComment1.getCommentContent() + "</font>"));
                    } else if (type == 2) {
                        viewById.setText(Html.fromHtml("<font color='#006498' >" + studentPraticelogComment1.getCommentName() + "&nbsp;&nbsp;院校:&nbsp; </font> <font color='#666666'>" + studentPraticelogComment1.getCommentContent() + "</font>"));
                    } else if (type == 3) {
                        viewById.setText(Html.fromHtml("<font color='#006498'>" + studentPraticelogComment1.getCommentName() + "&nbsp;&nbsp;学生:&nbsp; </font> <font color='#666666'>" + studentPraticelogComment1.getCommentContent() + "</font>"));

                    }
                    // Inserting the inflated row at index i keeps the comments in list order.
                    viewHolder.llComment.addView(linearLayout,i);
                }
            } else {
                viewHolder.llComment.setVisibility(View.GONE);
            }
            // If the practice model is missing, the suffix is empty and the title is just the
            // student name followed by 的.
            String modelName = studentPracticeLogex.getSchoolPracticeModel() == null ? "" : studentPracticeLogex.getSchoolPracticeModel().getModelName();
            viewHolder.tvStuName.setText(studentPracticeLogex.getStudentUser().getStudentName() + "的" + modelName);
            // A comma that directly follows a newline is removed, so "a\n,b" becomes "a\nb".
            String replace = studentPracticeLogex.getContentValue().replace("\n,", "\n");
            viewHolder.tvContent.setText(replace);

            // If the log info is null, the label is shown with nothing after it.
            viewHolder.tvCommitTime.setText("提交时间:" + (studentPracticeLogex.getStudentPracticeLogInfo() == null ? "" : studentPracticeLogex.getStudentPracticeLogInfo().getCreateTime()));

        }catch (Exception e){
            e.printStackTrace();
        }

        // This line is outside the try, so the row gets its position tag even when filling it
        // failed.
        viewHolder.itemView.setTag(position);
    }


    @Override
    public int getItemCount() {
        // Reads the size of the shared list at each call, so it follows changes the caller makes
        // to that list.
        return dataList.size();
    }

    /**
     * It is an inner class rather than a static one, so the constructor can pass the enclosing
     * adapter to setOnClickListener.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        /**
         * Hides the itemView field of RecyclerView.ViewHolder; after the constructor, both refer
         * to the same row.
         */
        View itemView;
        @BindView(R.id.iv_logo)
        CircleImageView ivLogo;
        @BindView(R.id.tv_stuName)
        TextView tvStuName;
        @BindView(R.id.tv_commitTime)
        TextView tvCommitTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.ll_comment)
        LinearLayout llComment;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // Fills the @BindView fields below from the row, by their ids.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(InshipLogListAdapter.this);
        }
    }
}
