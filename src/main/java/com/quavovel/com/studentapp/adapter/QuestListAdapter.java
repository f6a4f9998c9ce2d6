/*
 * Shows problem records in a RecyclerView using two row layouts, chosen by each ProblemSub's item
 * type: type 1 rows show kindergarten details, type 2 rows show student details.
 * onCreateViewHolder inflates the matching layout. The holder binds its views through ButterKnife
 * and sends row taps to this adapter. onBindViewHolder fills the unread badge, outcome, problem
 * type, status, time and avatar. It defers the description's collapse decision to a pre-draw
 * callback. The expanded flag lives on each ProblemSub, so it survives view recycling. Taps reach
 * the OnItemClickListener with the position stored in the item view's tag.
 */
package com.quavovel.com.studentapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.bean.ProblemSub;
import com.quavovel.com.studentapp.utils.ImageLoaderUtil;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.StringUtils;
import com.quavovel.com.studentapp.view.CircleImageView;
import com.quavovel.com.studentapp.view.NineGridTestLayout;

import java.util.List;

/**
 * The adapter itself is the click listener. Each holder registers this one instance on its item
 * view, rather than creating a listener object per row.
 */
public class QuestListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * Context of the RecyclerView, captured in onCreateViewHolder. onBindViewHolder uses it for
     * colors and image loading. RecyclerView creates a holder before binding it, so this is set by
     * the time it is read.
     */
    private Context mContext;

    /**
     * The list is kept by reference. Item count, view type and row content are all read from it on
     * demand, so changes to it need the matching notify call before rows refresh.
     */
    private List<ProblemSub> dataList;

    public QuestListAdapter(List<ProblemSub> dataList) {
        this.dataList = dataList;
    }

    //代表rv的两个子view
    public enum ViewName {
        /**
         * ITEM is reported for a clicked view whose id differs from R.id.recycler_view. PRACTISE
         * is reported for a view whose id equals it.
         */
        ITEM, PRACTISE;
    }

    //自定义一个回调接口来实现Click事件
    public interface OnItemClickListener {
        /**
         * position is the value stored in the clicked view's tag during the last bind.
         */
        void onItemClick(View view, ViewName viewName, int position);
    }

    /**
     * Stays null until set. While it is null, taps are read but not reported.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public void onClick(View v) {
        // The tag is read before the listener check, so the clicked view must carry an Integer
        // tag. onBindViewHolder sets one on each item view; unboxing a missing tag would throw
        // NullPointerException.
        int position = (Integer) v.getTag();
        if (mOnItemClickListener != null) {
            // The clicked view's id alone decides which ViewName is passed on.
            if (v.getId() != R.id.recycler_view) {
                //此处回调OnItemClickListener中实现的自定方法，传出当前的点击事件和position
                mOnItemClickListener.onItemClick(v, ViewName.ITEM, position);
            } else {
                //此处回调OnItemClickListener中实现的自定方法，传出当前的点击事件和position
                mOnItemClickListener.onItemClick(v, ViewName.PRACTISE, position);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Refreshed on every holder creation, so it always matches the parent of the latest row.
        mContext = parent.getContext();
        // viewType comes from getItemViewType, which returns the item's getItemType(). 1 selects
        // the kindergarten layout and KinderHolder; 2 selects the student layout and
        // StudentHolder. attachToRoot is false so RecyclerView can attach the row itself while the
        // parent's layout params still apply.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_kindquest_item, parent, false);
            KinderHolder kinderHolder = new KinderHolder(view);
            return kinderHolder;
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_studentquest_item, parent, false);
            StudentHolder studentHolder = new StudentHolder(view);
            return studentHolder;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The branch is chosen by the holder's class, which onCreateViewHolder fixed from the item
        // type. So the branch always matches the layout that was inflated.
        if (holder instanceof KinderHolder) {
            final KinderHolder recyclerViewHolder = (KinderHolder) holder;
            final ProblemSub problemSub = dataList.get(position);

            // Unread badge: hidden when there is no count object or haveUnread is 0. Otherwise it
            // shows the unread prefix followed by unreadNum, for example "未读3" when unreadNum is
            // 3. Both cases set visibility, because a recycled holder may still show the previous
            // row's badge.
            ProblemSub.PhuCount phuCount = problemSub.phuCount;
            if (phuCount == null) {
                recyclerViewHolder.tvRepleyContent.setVisibility(View.GONE);
            } else {
                if (phuCount.haveUnread == 0) {
                    recyclerViewHolder.tvRepleyContent.setVisibility(View.GONE);
                } else {
                    recyclerViewHolder.tvRepleyContent.setText("未读" + phuCount.unreadNum);
                    recyclerViewHolder.tvRepleyContent.setVisibility(View.VISIBLE);
                }
            }

            // probType and handStatus are Integer objects compared with int literals below, which
            // unboxes them. So both must be non-null.
            Integer probType = problemSub.getProbType();
            Integer handStatus = problemSub.getHandStatus();
            int processResult = problemSub.getProcessResult();
            // The outcome line is visible for any non-zero processResult and hidden for 0. Codes 1
            // to 5 each choose their own solution text; for example, 3 shows "解决方案:中止实习".
            if (processResult != 0) {
                recyclerViewHolder.tvQuestResult.setVisibility(View.VISIBLE);
            } else {
                recyclerViewHolder.tvQuestResult.setVisibility(View.GONE);
            }
            if (processResult == 1) {
                recyclerViewHolder.tvQuestResult.setText("解决方案:调园");
            } else if (processResult == 2) {
                recyclerViewHolder.tvQuestResult.setText("解决方案:辞退");
            } else if (processResult == 3) {
                recyclerViewHolder.tvQuestResult.setText("解决方案:中止实习");
            } else if (processResult == 4) {
                recyclerViewHolder.tvQuestResult.setText("解决方案:留园查看");
            } else if (processResult == 5) {
                recyclerViewHolder.tvQuestResult.setText("解决方案:暂时搁置");
            }


            // getKindergartenDetail() and its getKindUser() are read here and again for the avatar
            // without null checks. Type 1 items must carry both.
            recyclerViewHolder.tvKindName.setText(problemSub.getKindergartenDetail().getKindNameAduit());
            recyclerViewHolder.tvKindContact.setText(problemSub.getKindergartenDetail().getKindUser().getRealName());
            // Codes 1 to 8 map to problem-type captions. The student branch repeats the same
            // table, so a new code has to be added in both places.
            if (probType == 1) {
                recyclerViewHolder.tvQuestType.setText("问题类型: 生活");
            } else if (probType == 2) {
                recyclerViewHolder.tvQuestType.setText("问题类型: 考勤异常申诉");
            } else if (probType == 3) {
                recyclerViewHolder.tvQuestType.setText("问题类型: 加班");
            } else if (probType == 4) {
                recyclerViewHolder.tvQuestType.setText("问题类型: 工作");
            } else if (probType == 5) {
                recyclerViewHolder.tvQuestType.setText("问题类型: 其他");
            } else if (probType == 6) {
                recyclerViewHolder.tvQuestType.setText("问题类型: 合同");
            } else if (probType == 7) {
                recyclerViewHolder.tvQuestType.setText("问题类型: 学生");
            } else if (probType == 8) {
                recyclerViewHolder.tvQuestType.setText("问题类型: 款项");
            }

            // replaceAll takes a regex, and a lone "-" matches itself, so "x-y-z" becomes "x - y -
            // z". handStatus 2 labels the time as solved; every other status labels it as
            // submitted. An empty createTime leaves the label as it was.
            String createTime = problemSub.getCreateTime();
            if (!TextUtils.isEmpty(createTime)) {
                String replace = createTime.replaceAll("-", " - ");
                if (handStatus == 2) {
                    recyclerViewHolder.tvUpdateTime.setText("解决时间: " + replace);
                } else {
                    recyclerViewHolder.tvUpdateTime.setText("提交时间: " + replace);
                }
            }
            // Takes the first element of getList(), so each item needs at least one entry. That
            // entry's urlList supplies the grid images and is captured for the pre-draw callback.
            final List<String> urlList = problemSub.getList().get(0).urlList;
            recyclerViewHolder.expandableText.setText(problemSub.getProbDesc());
            // The line count is only known after layout. So the collapse decision waits for the
            // next pre-draw pass instead of running during bind.
            recyclerViewHolder.expandableText.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener removes itself first, so it runs once per registration. Each
                    // bind adds a fresh listener, and one left registered would run again before
                    // every frame.
                    recyclerViewHolder.expandableText.getViewTreeObserver().removeOnPreDrawListener(this);
                    LogUtil.e("---------TextView 行数：" + recyclerViewHolder.expandableText.getLineCount());
                    // Two lines or fewer with no images hides both the toggle and the image block,
                    // and fixes the text at its own height. Anything else gets the toggle: for
                    // example, one line plus one image, or three lines with no images.
                    if (recyclerViewHolder.expandableText.getLineCount() <= 2 && urlList.size() <= 0) {
                        recyclerViewHolder.llIsVis.setVisibility(View.GONE);
                        recyclerViewHolder.expandCollapse.setVisibility(View.GONE);
                        recyclerViewHolder.expandableText.setLines(recyclerViewHolder.expandableText.getLineCount());
                    } else {
                        recyclerViewHolder.expandCollapse.setVisibility(View.VISIBLE);
                        // The grid receives urls only in this branch. Rows without images or
                        // toggle never set them.
                        recyclerViewHolder.layoutNineGrid.setUrlList(urlList);
                        // The model's expanded flag restores the state chosen earlier, so a row
                        // scrolled away and back shows the same state. Expanded shows every line
                        // and the image block; collapsed clips to two lines and hides the images.
                        if (problemSub.isExpend()) {
                            recyclerViewHolder.llIsVis.setVisibility(View.VISIBLE);
                            recyclerViewHolder.expandCollapse.setText("收起全部");
                            recyclerViewHolder.expandableText.setLines(recyclerViewHolder.expandableText.getLineCount());
                        } else {
                            recyclerViewHolder.llIsVis.setVisibility(View.GONE);
                            recyclerViewHolder.expandCollapse.setText("查看全部");
                            recyclerViewHolder.expandableText.setLines(2);
                        }
                        // Each time this branch runs, a new listener replaces the previous one on
                        // this view. It flips the flag on the captured ProblemSub and updates the
                        // same views directly, with no rebind.
                        recyclerViewHolder.expandCollapse.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (problemSub.isExpend()) {
                                    problemSub.setExpend(false);
                                    recyclerViewHolder.llIsVis.setVisibility(View.GONE);
                                    recyclerViewHolder.expandableText.setLines(2);
                                    recyclerViewHolder.expandCollapse.setText("查看全部");
                                } else {
                                    problemSub.setExpend(true);
                                    recyclerViewHolder.llIsVis.setVisibility(View.VISIBLE);
                                    recyclerViewHolder.expandableText.setLines(recyclerViewHolder.expandableText.getLineCount());
                                    recyclerViewHolder.expandCollapse.setText("收起全部");
                                }
                            }
                        });
                    }
                    // Returning false cancels the current drawing pass. The frame is then drawn
                    // again with the new line count and visibility, instead of showing the old
                    // layout for one frame.
                    return false;
                }
            });

            // Status 0 is drawn in the theme color. Statuses 1 and 2 share the app_textColor_99
            // color.
            if (handStatus == 0) {
                recyclerViewHolder.tvStatus.setText("待处理");
                recyclerViewHolder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.colorTheme));
            } else if (handStatus == 1) {
                recyclerViewHolder.tvStatus.setText("处理中");
                recyclerViewHolder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.app_textColor_99));
            } else if (handStatus == 2) {
                recyclerViewHolder.tvStatus.setText("已处理");
                recyclerViewHolder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.app_textColor_99));
            }

            // Avatar fallback order: the kind user's head picture first. Next is the
            // kindergarten's environmentAduit value passed through StringUtils.getString. Last is
            // the bundled load_small image. Remote paths are prefixed with Constant.mediaHost.
            if (TextUtils.isEmpty(problemSub.getKindergartenDetail().getKindUser().getHeadPic())) {
                String environmentAduit = problemSub.getKindergartenDetail().getEnvironmentAduit();
                if (!TextUtils.isEmpty(environmentAduit)) {
                    ImageLoaderUtil.displayImage(mContext, recyclerViewHolder.ivHead, Constant.mediaHost + StringUtils.getString(environmentAduit), ImageLoaderUtil.getPhotoImageOption());
                } else {
                    recyclerViewHolder.ivHead.setImageResource(R.mipmap.load_small);
                }
            } else {
                ImageLoaderUtil.displayImage(mContext, recyclerViewHolder.ivHead, Constant.mediaHost + problemSub.getKindergartenDetail().getKindUser().getHeadPic(), ImageLoaderUtil.getPhotoImageOption());
            }
            // Stores the bound position for onClick. A reused holder is bound again, so the tag
            // always follows the row it currently shows.
            holder.itemView.setTag(position);
        } else if (holder instanceof StudentHolder) {
            // Student rows follow the kindergarten flow, with student fields in place of
            // kindergarten ones. Here the status label is set before the time line, and the grid
            // urls are set before the toggle is shown.
            final StudentHolder recyclerViewHolder = (StudentHolder) holder;
            final ProblemSub problemSub = dataList.get(position);

            ProblemSub.PhuCount phuCount = problemSub.phuCount;
            if (phuCount == null) {
                recyclerViewHolder.tvRepleyContent.setVisibility(View.GONE);
            } else {
                if (phuCount.haveUnread == 0) {
                    recyclerViewHolder.tvRepleyContent.setVisibility(View.GONE);
                } else {
                    recyclerViewHolder.tvRepleyContent.setText("未读" + phuCount.unreadNum);
                    recyclerViewHolder.tvRepleyContent.setVisibility(View.VISIBLE);
                }
            }

            Integer handStatus = problemSub.getHandStatus();
            final Integer probType = problemSub.getProbType();
            int processResult = problemSub.getProcessResult();
            if (processResult != 0) {
                recyclerViewHolder.tvQuestResult.setVisibility(View.VISIBLE);
            } else {
                recyclerViewHolder.tvQuestResult.setVisibility(View.GONE);
            }
            if (processResult == 1) {
                recyclerViewHolder.tvQuestResult.setText("解决方案:调园");
            } else if (processResult == 2) {
                recyclerViewHolder.tvQuestResult.setText("解决方案:辞退");
            } else if (processResult == 3) {
                recyclerViewHolder.tvQuestResult.setText("解决方案:中止实习");
            } else if (processResult == 4) {
                recyclerViewHolder.tvQuestResult.setText("解决方案:留园查看");
            } else if (processResult == 5) {
                recyclerViewHolder.tvQuestResult.setText("解决方案:暂时搁置");
            }

            // The student user is read without a null check. The kindergarten detail may be null,
            // and then the unit line is cleared.
            recyclerViewHolder.tvStuName.setText(problemSub.getStudentUser().getStudentName());
            // In this layout tvPost carries the student number. tvMajor is hidden on every bind.
            recyclerViewHolder.tvPost.setText("学号:" + problemSub.getStudentUser().getStuNumber());
            recyclerViewHolder.tvMajor.setVisibility(View.GONE);
            recyclerViewHolder.tvSchoolName.setText("学校名称: " + problemSub.getStudentUser().getSchoolName());
            recyclerViewHolder.tvProjectName.setText("会场名称: " + problemSub.getStudentUser().getProjectName());
            // A missing kindergarten detail blanks this line, so a recycled row shows no stale
            // unit name.
            if (problemSub.getKindergartenDetail() != null) {
                recyclerViewHolder.tvShipKindName.setText("实习单位: " + problemSub.getKindergartenDetail().getKindNameAduit());
            } else {
                recyclerViewHolder.tvShipKindName.setText("");
            }
            // Same type table as the kindergarten branch. Codes outside 1 to 8 leave the caption
            // untouched.
            if (probType == 1) {
                recyclerViewHolder.tvQuestType.setText("问题类型: 生活");
            } else if (probType == 2) {
                recyclerViewHolder.tvQuestType.setText("问题类型: 考勤异常申诉");
            } else if (probType == 3) {
                recyclerViewHolder.tvQuestType.setText("问题类型: 加班");
            } else if (probType == 4) {
                recyclerViewHolder.tvQuestType.setText("问题类型: 工作");
            } else if (probType == 5) {
                recyclerViewHolder.tvQuestType.setText("问题类型: 其他");
            } else if (probType == 6) {
                recyclerViewHolder.tvQuestType.setText("问题类型: 合同");
            } else if (probType == 7) {
                recyclerViewHolder.tvQuestType.setText("问题类型: 学生");
            } else if (probType == 8) {
                recyclerViewHolder.tvQuestType.setText("问题类型: 款项");
            }
            // Same status colors as the kindergarten branch. The status is set here because the
            // time label below depends on the same handStatus value.
            if (handStatus == 0) {
                recyclerViewHolder.tvStatus.setText("待处理");
                recyclerViewHolder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.colorTheme));
            } else if (handStatus == 1) {
                recyclerViewHolder.tvStatus.setText("处理中");
                recyclerViewHolder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.app_textColor_99));
            } else if (handStatus == 2) {
                recyclerViewHolder.tvStatus.setText("已处理");
                recyclerViewHolder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.app_textColor_99));
            }
            // Same respacing rule as above: "x-y-z" shows as "x - y - z", labelled as solved only
            // when handStatus is 2.
            String createTime = problemSub.getCreateTime();
            if (!TextUtils.isEmpty(createTime)) {
                String replace = createTime.replaceAll("-", " - ");
                if (handStatus == 2) {
                    recyclerViewHolder.tvUpdateTime.setText("解决时间: " + replace);
                } else {
                    recyclerViewHolder.tvUpdateTime.setText("提交时间: " + replace);
                }
            }
            // As in the kindergarten branch, getList() must hold at least one entry, and only the
            // first entry's urls are shown.
            final List<String> urlList = problemSub.getList().get(0).urlList;
            recyclerViewHolder.expandableText.setText(problemSub.getProbDesc());
            recyclerViewHolder.expandableText.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    recyclerViewHolder.expandableText.getViewTreeObserver().removeOnPreDrawListener(this);
                    LogUtil.e("---------TextView 行数：" + recyclerViewHolder.expandableText.getLineCount());
                    // Same rule as the kindergarten rows: two lines or fewer with no images means
                    // no toggle and no image block.
                    if (recyclerViewHolder.expandableText.getLineCount() <= 2 && urlList.size() <= 0) {
                        recyclerViewHolder.llIsVis.setVisibility(View.GONE);
                        recyclerViewHolder.expandCollapse.setVisibility(View.GONE);
                        recyclerViewHolder.expandableText.setLines(recyclerViewHolder.expandableText.getLineCount());
                    } else {
                        recyclerViewHolder.layoutNineGrid.setUrlList(urlList);
                        recyclerViewHolder.expandCollapse.setVisibility(View.VISIBLE);
                        if (problemSub.isExpend()) {
                            recyclerViewHolder.llIsVis.setVisibility(View.VISIBLE);
                            recyclerViewHolder.expandCollapse.setText("收起全部");
                            recyclerViewHolder.expandableText.setLines(recyclerViewHolder.expandableText.getLineCount());
                        } else {
                            recyclerViewHolder.llIsVis.setVisibility(View.GONE);
                            recyclerViewHolder.expandCollapse.setText("查看全部");
                            recyclerViewHolder.expandableText.setLines(2);
                        }
                        // Replaces any earlier listener on this toggle. It toggles the captured
                        // ProblemSub's flag and the visible state together.
                        recyclerViewHolder.expandCollapse.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (problemSub.isExpend()) {
                                    problemSub.setExpend(false);
                                    recyclerViewHolder.llIsVis.setVisibility(View.GONE);
                                    recyclerViewHolder.expandableText.setLines(2);
                                    recyclerViewHolder.expandCollapse.setText("查看全部");
                                } else {
                                    problemSub.setExpend(true);
                                    recyclerViewHolder.llIsVis.setVisibility(View.VISIBLE);
                                    recyclerViewHolder.expandableText.setLines(recyclerViewHolder.expandableText.getLineCount());
                                    recyclerViewHolder.expandCollapse.setText("收起全部");
                                }
                            }
                        });
                    }
                    // Cancels this pass so the next frame is drawn with the updated lines and
                    // visibility.
                    return false;
                }
            });

            // Avatar fallback order: getHeadPicAudit() first, then getStudentInfo().getPicAduit()
            // passed through StringUtils.getString, then load_small. getStudentInfo() is read
            // without a check, so it must be present whenever the head picture is empty.
            if (TextUtils.isEmpty(problemSub.getStudentUser().getHeadPicAudit())) {
                String picAduit = problemSub.getStudentUser().getStudentInfo().getPicAduit();
                if (!TextUtils.isEmpty(picAduit)) {
                    ImageLoaderUtil.displayImage(mContext, recyclerViewHolder.ivHead, Constant.mediaHost + StringUtils.getString(picAduit), ImageLoaderUtil.getPhotoImageOption());
                } else {
                    recyclerViewHolder.ivHead.setImageResource(R.mipmap.load_small);
                }
            } else {
                ImageLoaderUtil.displayImage(mContext, recyclerViewHolder.ivHead, Constant.mediaHost + problemSub.getStudentUser().getHeadPicAudit(), ImageLoaderUtil.getPhotoImageOption());
            }
            holder.itemView.setTag(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the model's own type code. It must be 1 or 2 to match one of the layouts in
        // onCreateViewHolder.
        return dataList.get(position).getItemType();
    }

    @Override
    public int getItemCount() {
        // Read straight from the shared list, so the count changes as soon as the list does.
        return dataList.size();
    }

    //KinderHolder为每一个列表项的視圖
    public class KinderHolder extends RecyclerView.ViewHolder {
        /**
         * Hides ViewHolder.itemView, but both fields refer to the same view, v.
         */
        View itemView;
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_kindName)
        TextView tvKindName;
        @BindView(R.id.tv_kindContact)
        TextView tvKindContact;
        @BindView(R.id.tv_post)
        TextView tvPost;
        @BindView(R.id.tv_repley_content)
        TextView tvRepleyContent;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_questType)
        TextView tvQuestType;
        @BindView(R.id.tv_updateTime)
        TextView tvUpdateTime;
        @BindView(R.id.expandable_text)
        TextView expandableText;
        @BindView(R.id.expand_collapse)
        TextView expandCollapse;
        @BindView(R.id.layout_nine_grid)
        NineGridTestLayout layoutNineGrid;
        @BindView(R.id.ll_isVis)
        LinearLayout llIsVis;
        @BindView(R.id.tv_questResult)
        TextView tvQuestResult;

        public KinderHolder(View v) {
            super(v);
            itemView = v;
            // Fills the @BindView fields once per holder, not per row. Binding throws if any
            // annotated id is missing from the inflated layout.
            ButterKnife.bind(this, itemView);
            // Every kindergarten row root routes taps to onClick, which reads the tag set in
            // onBindViewHolder.
            itemView.setOnClickListener(QuestListAdapter.this);
        }
    }

    /**
     * Holder for type 2 student rows. It shares the common fields with KinderHolder and adds the
     * student, school, project and unit views.
     */
    public class StudentHolder extends RecyclerView.ViewHolder {
        /**
         * Hides ViewHolder.itemView; both fields point to the same view, v.
         */
        View itemView;
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_stuName)
        TextView tvStuName;
        @BindView(R.id.tv_post)
        TextView tvPost;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_major)
        TextView tvMajor;
        @BindView(R.id.tv_schoolName)
        TextView tvSchoolName;
        @BindView(R.id.tv_projectName)
        TextView tvProjectName;
        @BindView(R.id.tv_shipKindName)
        TextView tvShipKindName;
        @BindView(R.id.tv_repley_content)
        TextView tvRepleyContent;
        @BindView(R.id.tv_questType)
        TextView tvQuestType;
        @BindView(R.id.tv_updateTime)
        TextView tvUpdateTime;
        @BindView(R.id.expandable_text)
        TextView expandableText;
        @BindView(R.id.expand_collapse)
        TextView expandCollapse;
        @BindView(R.id.layout_nine_grid)
        NineGridTestLayout layoutNineGrid;
        @BindView(R.id.ll_isVis)
        LinearLayout llIsVis;
        @BindView(R.id.tv_questResult)
        TextView tvQuestResult;

        public StudentHolder(View v) {
            super(v);
            itemView = v;
            // Binds once when the holder is created. Later binds only change the text, visibility
            // and listeners of these views.
            ButterKnife.bind(this, itemView);
            // Student row taps also go to onClick, which reads the position tag.
            itemView.setOnClickListener(QuestListAdapter.this);
        }
    }
}
