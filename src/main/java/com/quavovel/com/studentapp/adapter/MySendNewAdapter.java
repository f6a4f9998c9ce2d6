/*
 * Shows the student's own job deliveries as a list of collapsible rows, each headed by
 * kindergarten name, salary, status, picture and time. Tapping a row flips the delivery's isType
 * flag and refreshes, and onBindViewHolder then either builds the expanded panel through
 * mySendView or empties it. The panel lists the delivery's notices as a timeline and ends with a
 * footer holding a detail link and a cancel button. The footer's clicks go out through
 * OnItemClickListener. The cancel button's text and visibility depend on chargeProjectType and
 * stuRusumnStatus, so these setters should be called before the list is bound.
 */
package com.quavovel.com.studentapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.base.baseadapter.LoadMoreWrapper;
import com.quavovel.com.studentapp.bean.StudentNewDelivery;
import com.quavovel.com.studentapp.utils.ImageLoaderUtil;
import com.quavovel.com.studentapp.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的投递
 * 新数据结构使用
 * 可以自行扩展多个不同的布局
 **/
public class MySendNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    /**
     * Taken from the parent in onCreateViewHolder. Binding always follows creation, so it is set
     * before onBindViewHolder and mySendView use it.
     */
    private Context mContext;
    /**
     * The adapter's own list, filled by copying entries, so later changes to the caller's list do
     * not reach the adapter.
     */
    private List<StudentNewDelivery> dataList = new ArrayList<>();
    private String chargeProjectType;
    /**
     * Student-level status read only by the cancel-button rules in mySendView. It defaults to 0,
     * which shows the plain cancel button.
     */
    private int stuRusumnStatus = 0;
    /**
     * When set, a row tap notifies this wrapper too, so the wrapping adapter that the RecyclerView
     * actually holds redraws the row.
     */
    private LoadMoreWrapper loadMoreWrapper;

    public void setLoadMoreWrapper(LoadMoreWrapper loadMoreWrapper) {
        this.loadMoreWrapper = loadMoreWrapper;
    }

    public void setChargeProjectType(String chargeProjectType) {
        this.chargeProjectType = chargeProjectType;
    }
    public void setStuRusumnStatus(int stuRusumnStatus){
        this.stuRusumnStatus=stuRusumnStatus;
    }
    public MySendNewAdapter(List<StudentNewDelivery> dataList) {
        if (dataList != null) {
            this.dataList.addAll(dataList);
        }
    }

    /**
     * Replaces the contents in place. A null list leaves the adapter empty and still triggers a
     * full refresh.
     */
    public void setDataList(List<StudentNewDelivery> dataList) {
        this.dataList.clear();
        if (dataList != null) {
            this.dataList.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    /**
     * 投递接口
     */
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * Of its three callbacks, mySendView's footer calls onItemOneClick from the detail link and
     * onItemItemClick from the cancel button.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
        void onItemOneClick(StudentNewDelivery StudentNewDelivery);
        void onItemItemClick(StudentNewDelivery StudentNewDelivery);
    }
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for later use, because the image loader and mySendView need a Context outside this
        // method.
        mContext=parent.getContext();
        // Every row uses the same layout, whatever viewType is. getItemViewType returns a constant
        // anyway.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.expendlist_group, parent, false);
        return new RecyclerViewHolder(view);
    }

    /**
     * 重点 根据返回状态显示
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) holder;
        // Resets the row to wrap its content on every bind, so its height follows the expanded
        // notice panel or its absence.
        recyclerViewHolder.line_mysend_item_bg.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
        final StudentNewDelivery studentNewDelivery = dataList.get(position);
        if(studentNewDelivery!=null){

            if(studentNewDelivery.getKindDetail()!=null){
            String regionStr = studentNewDelivery.getKindDetail().getRegion();
            if(regionStr!=null){
                // Regions longer than six characters lose their first six characters. For example,
                // an eight-character region shows only its last two characters inside the 【】
                // brackets, followed by the kindergarten name.
                if(regionStr.length()>6)
                    recyclerViewHolder.tv_kindName.setText("【" + regionStr.substring(6, regionStr.length())+"】"+studentNewDelivery.getKindDetail().getKindName());
                else
                    recyclerViewHolder.tv_kindName.setText("【" + regionStr +"】"+studentNewDelivery.getKindDetail().getKindName());
            }
            else
             recyclerViewHolder.tv_kindName.setText(studentNewDelivery.getKindDetail().getKindName());
            } else
                recyclerViewHolder.tv_kindName.setText("");

            // Uses the delivery's own status, or the cooperating record's status when the delivery
            // has none. Codes 0, 1 and 2 show submitted, read and accepted. Codes 3, 4, 7, 8 and 9
            // show returned. Any other number shows blank, and a null status shows submitted.
            Integer status = studentNewDelivery.getStatus();
            if (status == null && studentNewDelivery.getStudentDeliveryCooper() != null) {
                status = studentNewDelivery.getStudentDeliveryCooper().getStatus();
            }
            if (status != null) {
                if (status == 0) {
                    recyclerViewHolder.tv_status.setText("已投");
                } else if (status == 1) {
                    recyclerViewHolder.tv_status.setText("已读");
                } else if (status == 2) {
                    recyclerViewHolder.tv_status.setText("接收");
                } else if (status==3||status==4||status==7||status==8||status==9) {
                    recyclerViewHolder.tv_status.setText("退回");
                } else {
                    recyclerViewHolder.tv_status.setText("");
                }
            } else {
                recyclerViewHolder.tv_status.setText("已投");
            }
            String salaryRange = studentNewDelivery.getNeed().getSalaryRange();
            if(!TextUtils.isEmpty(salaryRange)) {
                // The negotiable label is shown as-is. Any other range gets a per-month currency
                // suffix, so "3000-5000" becomes "3000-5000元/月".
                if ("面议".equals(salaryRange))
                    recyclerViewHolder.tv_salartset.setText(salaryRange);
                else
                    recyclerViewHolder.tv_salartset.setText(salaryRange + "元/月");
            } else
                recyclerViewHolder.tv_salartset.setText("");
            if(studentNewDelivery.getKindDetail()!=null&&!TextUtils.isEmpty(studentNewDelivery.getKindDetail().getEnvironment())) {
                // Environment holds ';'-separated image paths. Only the first one is loaded,
                // prefixed with the storage host. With no environment, the app logo is shown.
                ImageLoaderUtil.getImageLoader(mContext).displayImage(Constant.ossHost+studentNewDelivery.getKindDetail().getEnvironment().split(";")[0],
                        recyclerViewHolder.img, ImageLoaderUtil.getPhotoImageOption());
            }else
                recyclerViewHolder.img.setImageResource(R.mipmap.logo);

            String createTime=studentNewDelivery.getCreateTime();
            // When the time is empty the text view is not written, so a recycled row keeps its
            // previous time.
            if(!TextUtils.isEmpty(createTime))
                recyclerViewHolder.tv_kindCreateTime.setText(TimeUtils.MessageDateformatTime(TimeUtils.strToDateLong(createTime)));
            recyclerViewHolder.line_mysend_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                // Toggles expansion on the data object rather than the view, so the state survives
                // recycling. The refresh, and therefore the visible change, happens only when a
                // wrapper has been set.
                studentNewDelivery.isType=!studentNewDelivery.isType;
                if(loadMoreWrapper!=null) {
                    notifyDataSetChanged();
                    loadMoreWrapper.notifyDataSetChanged();
                }
                }
            });
            // Expanded rows rebuild the panel from scratch on every bind. Collapsed rows empty it,
            // so a recycled holder never shows another delivery's notices.
            if( studentNewDelivery.isType)
                mySendView(recyclerViewHolder.line_mysend_item_addview,mContext,studentNewDelivery);
            else
                recyclerViewHolder.line_mysend_item_addview.removeAllViews();

        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * 外部展开view
     * @param showView
     * @param context
     * @param studentNewDelivery
     */
    private void mySendView(LinearLayout showView,Context context,final StudentNewDelivery studentNewDelivery){
        // Clears old children first, because this runs on every bind of an expanded row.
        showView.removeAllViews();
        if(studentNewDelivery!=null&&studentNewDelivery.getStudentDeliveryNotices()!=null) {
            List<StudentNewDelivery.StudentDeliveryNotices> studentDeliveryNotices = studentNewDelivery.getStudentDeliveryNotices();
            for (int i = 0; i < studentDeliveryNotices.size(); i++) {

                final StudentNewDelivery.StudentDeliveryNotices studentDeliveryNotice = studentDeliveryNotices.get(i);
                if (studentDeliveryNotice != null) {
                    // Each notice inflates its own timeline entry with no parent, and the entry is
                    // added to showView at the end of the loop. Null notices are skipped and add
                    // nothing.
                    final View listView = LayoutInflater.from(context).inflate(R.layout.expendlist_item_item, null);
                    TextView tv_text = (TextView) listView.findViewById(R.id.tv_text);
                    TextView tv_kindCreateTime = (TextView) listView.findViewById(R.id.tv_kindCreateTime);
                    View view_line = listView.findViewById(R.id.view_line);
                    ImageView iv_shap = (ImageView) listView.findViewById(R.id.iv_shap);
                    String name="";
                    String region="";
                    if(studentNewDelivery!=null)
                        region=studentNewDelivery.getKindDetail().getRegion();
                    if(region==null)
                        region="";
                    tv_kindCreateTime.setText(studentDeliveryNotice.getCreateTime());
                    Integer status = studentDeliveryNotice.getStatus();
                    // Maps the notice code to a message. 0 is submitted, 1 is viewed by HR, 2 is
                    // admission, 4 or 7 is returned to the pool for lack of feedback, 3 is not
                    // admitted, 100 is recruitment ended, and 8 or 9 give the student's or the
                    // company's cancel reason. Other codes leave the text unset.
                    if (status != null) {
                        if (status == 0) {
                            tv_text.setText("您的简历已投递成功");
                        } else if (status == 1) {
                            tv_text.setText("企业HR刚刚查看了你的简历");
                        } else if (status == 2) {
                            if(studentNewDelivery!=null) {
                                if(region.length()>6)
                                    name="【" + region.substring(6, region.length())+"】"+studentNewDelivery.getKindDetail().getKindName();
                                else
                                    name="【" + region+"】"+studentNewDelivery.getKindDetail().getKindName();
                            }
                            tv_text.setText("您已被" + name + "录取,请合理安排好到京时间,准时到园报到.");
                        } else if (status == 4||status == 7) {
                            tv_text.setText("您的简历由于长时间没有得到反馈,已被退回至待分配状态,您可再次选择其他企业");
                        }  else if (status == 3) {
                            if(studentNewDelivery!=null) {
                                if(region.length()>6)
                                    name="【" + region.substring(6, region.length())+"】"+studentNewDelivery.getKindDetail().getKindName();
                                else
                                    name="【" + region+"】"+studentNewDelivery.getKindDetail().getKindName();
                            }
                            tv_text.setText("您未被" + name + "录取，建议您重新选择其他幼儿园。");
                        } else if (status == 100) {
                            tv_text.setText("招聘结束");
                        }else if (status == 8) {
                            tv_text.setText("学生撤销理由:"+studentDeliveryNotice.getCancelResons());
                        }else if (status == 9) {
                            tv_text.setText("企业放弃理由:"+studentDeliveryNotice.getCancelResons());
                        }
                    }
                    // The first notice is drawn as the current step, with a red marker and its
                    // connector line hidden. Later notices get a gray marker and a visible line.
                    if (i == 0) {
                        view_line.setVisibility(View.INVISIBLE);
                        iv_shap.setImageResource(R.drawable.red_shap);
                    } else {
                        iv_shap.setImageResource(R.drawable.gray_shap);
                        view_line.setVisibility(View.VISIBLE);

                    }
                    showView.addView(listView);
                }
            }
        }
        // After the notices, a footer is always appended. It holds a detail link and a cancel
        // button.
        if(studentNewDelivery!=null) {
            final View listView = LayoutInflater.from(context).inflate(R.layout.expendlist_newitem, null);
            TextView todetail = (TextView) listView.findViewById(R.id.todetail);
            TextView tv_throw = (TextView) listView.findViewById(R.id.tv_throw);
             // Resolves the status the same way as the row header: the delivery's own status
             // first, then the cooperating record's. When both are null, the button keeps its
             // layout default.
             Integer status = studentNewDelivery.getStatus();
            if (status == null && studentNewDelivery.getStudentDeliveryCooper() != null) {
                status = studentNewDelivery.getStudentDeliveryCooper().getStatus();
            }
            if (status != null) {
                //简历投递成功才给投放请求 ，状态0,已投，1已读，2，接收入园
                if (status == 2||status == 0||status == 1) {
                    // Cancelling is offered only for statuses 0, 1 and 2. When stuRusumnStatus is
                    // 3, 4 or at least 6, the button appears only for chargeProjectType "2" with
                    // status 2. It then reads "apply to cancel" when applyStatus is 0 and
                    // "applied" otherwise. For example, stuRusumnStatus 5 with status 1 shows the
                    // plain cancel button.
                    if( this.stuRusumnStatus>=6||this.stuRusumnStatus==3||this.stuRusumnStatus==4) {
                        if("2".equals(chargeProjectType)&&status==2){
                            if(studentNewDelivery.getApplyStatus()==0)
                                tv_throw.setText("申请取消投递");
                            else
                                tv_throw.setText("已申请");
                            tv_throw.setVisibility(View.VISIBLE);
                        }
                        else
                            tv_throw.setVisibility(View.GONE);
                    }else
                    {
                        tv_throw.setText("取消投递");
                        tv_throw.setVisibility(View.VISIBLE);
                    }
                }
                else
                {
                    tv_throw.setVisibility(View.GONE);
                }
            }
            // Both footer clicks pass the whole delivery to the listener and do nothing when no
            // listener is set.
            todetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemOneClick(studentNewDelivery);
                    }
                }
            });
            tv_throw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemItemClick(studentNewDelivery);
                    }
                }
            });
            showView.addView(listView);
        }
    }

    /**
     * Always 1, so every row shares one holder type.
     */
    @Override
    public int getItemViewType(int position) {
        //设置不同的布局
        return 1;
    }

    /**
     * Caches the views of the row layout. line_mysend_item takes the expand tap, and
     * line_mysend_item_addview hosts the notice panel.
     */
    class RecyclerViewHolder  extends RecyclerView.ViewHolder {
        public TextView tv_kindName;
        public TextView tv_salartset;
        public TextView tv_status;
        public TextView tv_kindCreateTime;
        public ImageView img;
        public LinearLayout line_mysend_item_addview;
        public LinearLayout line_mysend_item;
        public LinearLayout line_mysend_item_bg;

        public RecyclerViewHolder(View view) {
            super(view);
            tv_kindName=(TextView)view.findViewById(R.id.tv_kindName);
            tv_salartset=(TextView)view.findViewById(R.id.tv_salartset);
            tv_status=(TextView)view.findViewById(R.id.tv_status);
            tv_kindCreateTime=(TextView)view.findViewById(R.id.tv_kindCreateTime);
            img = (ImageView) view.findViewById(R.id.iv_head);
            line_mysend_item_addview = (LinearLayout) view.findViewById(R.id.line_mysend_item_addview);
            line_mysend_item= (LinearLayout) view.findViewById(R.id.line_mysend_item);
            line_mysend_item_bg= (LinearLayout) view.findViewById(R.id.line_mysend_item_bg);
        }
    }
}
