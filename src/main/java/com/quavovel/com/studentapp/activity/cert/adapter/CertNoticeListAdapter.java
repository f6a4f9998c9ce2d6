/*
 * Shows a list of certificate-application notices in a RecyclerView, one row per CertListMsgBean,
 * with every row using the same layout. addMoreList replaces the data and refreshes the list.
 * onCreateViewHolder inflates a row, makes the adapter its click listener and keeps the parent's
 * context in mContext. onBindViewHolder first hides all optional rows, then fills and shows the
 * ones that match the bean's status code, and stores the position as the row's tag so that onClick
 * can report it to the listener. For most statuses the message text goes through setTextColor,
 * which turns the service phone number into a coloured link that asks for confirmation before
 * placing a call.
 */
package com.quavovel.com.studentapp.activity.cert.adapter;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.activity.cert.bean.CertListMsgBean;
import com.quavovel.com.studentapp.activity.cert.bean.CertificateOrderBean;
import com.quavovel.com.studentapp.utils.ToolsUtils;
import com.quavovel.com.studentapp.view.CommomDialog;

import java.util.ArrayList;
import java.util.List;

public class CertNoticeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Backing data. getItemCount and onBindViewHolder read it directly, so outside code that
     * changes this public list must also call a notify method.
     */
    public List<CertListMsgBean> AllList = new ArrayList<>();
    /**
     * Set in onCreateViewHolder and used later by the dialog, the permission check and the colour
     * lookup. It is null until the first row has been created.
     */
    private Context mContext;
    private OnItemClickListener mOnItemClickListener = null;

    public CertNoticeListAdapter() {
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so a single constant view type is enough. The value
        // itself is never checked.
        return 1;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Replaces the old contents rather than adding to them. Each item is inserted at index 0, so
     * the order is reversed: [A, B, C] becomes [C, B, A]. A null argument throws
     * NullPointerException on size().
     */
    public void addMoreList(List<CertListMsgBean> AllList1) {
        AllList.clear();
        for (int i = 0; i < AllList1.size(); i++) {
            AllList.add(0, AllList1.get(i));
        }
        // The whole list is redrawn, because both the count and the order may have changed.
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        // The tag is the position stored at the end of onBindViewHolder. The (int) cast unboxes
        // that Integer.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context is kept for later: it is also cast to Activity when call permission
        // is requested.
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_certnoticelist_item, parent, false);
        // One adapter instance handles clicks for every row, and the rows tell themselves apart by
        // their tags.
        view.setOnClickListener(this);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) holder;
        // Any exception here is only printed, so a row that fails partway keeps whatever was set
        // before the failure, and the tag below is still written.
        try {
            CertListMsgBean certListMsgBean=AllList.get(position);

            recyclerViewHolder.tvTime.setText(certListMsgBean.getCreateTime());

            recyclerViewHolder.tvTitle.setText("证书申请通知");


            // Holders are recycled, so all optional rows are hidden first. Without this step, rows
            // shown for an earlier item's status would stay visible for this item.
            recyclerViewHolder.line_cert_reviewer.setVisibility(View.GONE);
            recyclerViewHolder.line_cert_reviewertime.setVisibility(View.GONE);
            recyclerViewHolder.line_cert_evidencetime.setVisibility(View.GONE);
            recyclerViewHolder.line_cert_ordermoney.setVisibility(View.GONE);
            recyclerViewHolder.line_cert_paytime.setVisibility(View.GONE);
            recyclerViewHolder.line_cert_reason.setVisibility(View.GONE);

            // Defaults for the timestamp line. Only status 5 changes this label and value, to the
            // cancel time.
            recyclerViewHolder.tv_cert_updatetime.setText(certListMsgBean.getCreateTime());
            recyclerViewHolder.tv_cernoti_changetime.setText("提交时间:");

            String servicePhone =ToolsUtils.getserviceTelephone();
            String contentstring ="";

            // An Integer that is unboxed in the comparisons below. A null status throws
            // NullPointerException there, which the catch absorbs.
            Integer status=certListMsgBean.getStatus();

            // Status codes 0 to 5 each pick a label, a message and the extra rows to show. Any
            // other value leaves the message empty and shows no extra rows.
            if(status==0){
                //0是未审核
                recyclerViewHolder.tv_cert_status.setText("待审核");
                contentstring ="您的【"+certListMsgBean.getCertTypeName() + "】报名信息已提交，感谢使用示例平台，我们会尽快审核您的报名信息，请耐心等待。如有疑问，请拨打服务热线:"+servicePhone;
            }else if(status==1){

                //审核通过
                recyclerViewHolder.tv_cert_reviewer.setText(certListMsgBean.getReviewerName());
                // For statuses 1 to 4, tvTime is overwritten with the update time, and some later
                // branches overwrite it again.
                recyclerViewHolder.tv_cert_reviewertime.setText(certListMsgBean.getUpdateTime());
                recyclerViewHolder.tvTime.setText(certListMsgBean.getUpdateTime());

                contentstring ="您的【"+certListMsgBean.getCertTypeName() + "】报名信息审核已通过，为了尽早拿证，请您尽快完成支付。";
                recyclerViewHolder.tv_cert_status.setText("待支付");

                recyclerViewHolder.tv_cert_ordertitle.setText("待支付金额:");
                recyclerViewHolder.line_cert_reviewer.setVisibility(View.VISIBLE);
                recyclerViewHolder.line_cert_reviewertime.setVisibility(View.VISIBLE);
                // With no order, the amount row stays hidden, but the amount title has already
                // been set.
                CertificateOrderBean certificateOrderBean=certListMsgBean.getCertificateOrder();
                if(certificateOrderBean!=null){
                    // Status 1 shows the amount still owed (getShouldAmount). Statuses 3 and 4
                    // show getRealAmount instead.
                    recyclerViewHolder.tv_cert_ordermoney.setText("¥"+certificateOrderBean.getShouldAmount());
                    recyclerViewHolder.line_cert_ordermoney.setVisibility(View.VISIBLE);
                }
            }else if(status==2){
                //审核未通过
                contentstring ="很抱歉您的【"+certListMsgBean.getCertTypeName() + "】报名信息审核未通过。请您尽快修改重新提交审核。如有疑问，请拨打服务热线："+servicePhone;
                recyclerViewHolder.tv_cert_status.setText("未通过");
                recyclerViewHolder.line_cert_reviewer.setVisibility(View.VISIBLE);
                recyclerViewHolder.line_cert_reviewertime.setVisibility(View.VISIBLE);
                // Only status 2 shows the remarks row, and it uses the remarks as the reason.
                recyclerViewHolder.line_cert_reason.setVisibility(View.VISIBLE); //备注理由

                //审批人信息
                recyclerViewHolder.tv_cert_reviewer.setText(certListMsgBean.getReviewerName());
                recyclerViewHolder.tv_cert_reviewertime.setText(certListMsgBean.getUpdateTime());
                recyclerViewHolder.tvTime.setText(certListMsgBean.getUpdateTime());

                recyclerViewHolder.tv_cert_reason.setText(certListMsgBean.getRemarks());
            }else if(status==3){
                //待出证 支付完成
                recyclerViewHolder.tv_cert_reviewer.setText(certListMsgBean.getReviewerName());
                recyclerViewHolder.tv_cert_reviewertime.setText(certListMsgBean.getUpdateTime());
                recyclerViewHolder.tvTime.setText(certListMsgBean.getUpdateTime());

                contentstring ="您的【"+certListMsgBean.getCertTypeName() + "】已成功报名，请耐心等待出证。如有疑问，请拨打服务热线："+servicePhone;
                recyclerViewHolder.tv_cert_status.setText("待取证");

                recyclerViewHolder.tv_cert_ordertitle.setText("已支付金额:");
                recyclerViewHolder.line_cert_reviewer.setVisibility(View.VISIBLE);
                recyclerViewHolder.line_cert_reviewertime.setVisibility(View.VISIBLE);
                CertificateOrderBean certificateOrderBean=certListMsgBean.getCertificateOrder();
                if(certificateOrderBean!=null){
                    recyclerViewHolder.tv_cert_ordermoney.setText("¥"+certificateOrderBean.getRealAmount());
                    recyclerViewHolder.tv_cert_paytime.setText(certificateOrderBean.getPayTime());

                    // The pay time replaces the update time in tvTime, but only when an order
                    // exists.
                    recyclerViewHolder.tvTime.setText(certificateOrderBean.getPayTime());
                    recyclerViewHolder.line_cert_ordermoney.setVisibility(View.VISIBLE);
                    recyclerViewHolder.line_cert_paytime.setVisibility(View.VISIBLE);
                }

            }else if(status==4){
                //已取证
                recyclerViewHolder.tv_cert_reviewer.setText(certListMsgBean.getReviewerName());
                recyclerViewHolder.tv_cert_reviewertime.setText(certListMsgBean.getUpdateTime());
                recyclerViewHolder.tvTime.setText(certListMsgBean.getUpdateTime());

                contentstring ="您的【"+certListMsgBean.getCertTypeName()+ "】已成功领取证书。如有疑问，请拨打服务热线："+servicePhone;
                recyclerViewHolder.tv_cert_status.setText("已取证");

                recyclerViewHolder.tv_cert_ordertitle.setText("已支付金额:");
                recyclerViewHolder.line_cert_reviewer.setVisibility(View.VISIBLE);
                recyclerViewHolder.line_cert_reviewertime.setVisibility(View.VISIBLE);
                recyclerViewHolder.line_cert_evidencetime.setVisibility(View.VISIBLE);

                CertificateOrderBean certificateOrderBean=certListMsgBean.getCertificateOrder();
                if(certificateOrderBean!=null){
                    recyclerViewHolder.tv_cert_ordermoney.setText("¥"+certificateOrderBean.getRealAmount());
                    recyclerViewHolder.tv_cert_paytime.setText(certificateOrderBean.getPayTime());
                    recyclerViewHolder.line_cert_ordermoney.setVisibility(View.VISIBLE);
                    recyclerViewHolder.line_cert_paytime.setVisibility(View.VISIBLE);
                }

                recyclerViewHolder.tv_cert_evidencetime.setText(certListMsgBean.getGetCertTime());
                // Written last, so for status 4 tvTime ends up showing the certificate collection
                // time, even when a pay time was set above.
                recyclerViewHolder.tvTime.setText(certListMsgBean.getGetCertTime());

            }else if(status==5){
                //已取消
                contentstring ="您的【"+certListMsgBean.getCertTypeName() + "】订单已取消。如果需要可重新报名。如有疑问，请拨打服务热线："+servicePhone;
                recyclerViewHolder.tv_cert_status.setText("已取消");
                recyclerViewHolder.tvTime.setText(certListMsgBean.getCancelTime());
                // Cancelled notices relabel the timestamp line and use the cancel time in both
                // places.
                recyclerViewHolder.tv_cernoti_changetime.setText("取消时间:");
                recyclerViewHolder.tv_cert_updatetime.setText(certListMsgBean.getCancelTime());
            }
            // The status-1 message has no phone number, so it is set as plain text. All other
            // statuses go through setTextColor to make the number clickable.
            if(status!=1){
                setTextColor(recyclerViewHolder.tvContent,contentstring,servicePhone);
            }else{
                recyclerViewHolder.tvContent.setText(contentstring);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set outside the try, so even a row that failed to bind still reports its position to
        // onClick.
        recyclerViewHolder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return AllList.size();
    }

    /**
     * Inner (non-static) holder, so it can only be created through an adapter instance. Its fields
     * are filled by ButterKnife.bind in the constructor.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_cert_status)
        TextView tv_cert_status;
        @BindView(R.id.tv_cert_name)
        TextView tv_cert_name;
        @BindView(R.id.tv_cert_updatetime)
        TextView tv_cert_updatetime;

        //审核人信息
        @BindView(R.id.line_cert_reviewer)
        LinearLayout line_cert_reviewer;
        @BindView(R.id.tv_cert_reviewer)
        TextView tv_cert_reviewer;
        @BindView(R.id.line_cert_reason)
        LinearLayout line_cert_reason;  //备注理由
        @BindView(R.id.tv_cert_reason)
        TextView tv_cert_reason;
        @BindView(R.id.line_cert_reviewertime)
        LinearLayout line_cert_reviewertime;
        @BindView(R.id.tv_cert_reviewertime)
        TextView tv_cert_reviewertime;
        @BindView(R.id.line_cert_ordermoney)
        LinearLayout line_cert_ordermoney;
        @BindView(R.id.tv_cert_ordermoney)
        TextView tv_cert_ordermoney;
        @BindView(R.id.line_cert_paytime)
        LinearLayout line_cert_paytime;
        @BindView(R.id.tv_cert_paytime)
        TextView tv_cert_paytime;
        @BindView(R.id.line_cert_evidencetime)
        LinearLayout line_cert_evidencetime;
        @BindView(R.id.tv_cert_evidencetime)
        TextView tv_cert_evidencetime;
        @BindView(R.id.tv_cert_ordertitle)
        TextView tv_cert_ordertitle;
        @BindView(R.id.tv_cernoti_changetime)
        TextView tv_cernoti_changetime;

        /**
         * Assigned the same view that super() receives, so it matches the itemView inherited from
         * RecyclerView.ViewHolder.
         */
        View itemView;

        RecyclerViewHolder(View view) {
            super(view);
            // Fills all @BindView fields from the row view. A missing id fails here, at creation
            // time.
            ButterKnife.bind(this, view);
            itemView = view;
        }
    }

    /**
     * Finds the first occurrence of the phone number and puts a click span and a colour span over
     * the same range. For example, if the number starts at index 20 and is 11 characters long, the
     * span covers 20 to 31. A null phone makes contains() throw, the exception is only printed,
     * and the text is not set at all.
     */
    private void setTextColor(TextView textView, String content,String servicePhone){
        try {
            SpannableStringBuilder spanBuilder = new SpannableStringBuilder(content);
            if(content.contains(servicePhone)){
                int start = content.indexOf(servicePhone);//要变色的起始位置
                // The end is exclusive, matching setSpan. EXCLUSIVE_EXCLUSIVE means text inserted
                // at either edge is not styled.
                int end = start + servicePhone.length();//要变色的终止位置
                //服务热线号码可点击拨打，前景色改为蓝色
                spanBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // The call is placed only after the user confirms in the dialog.
                        // Cancelling does nothing here.
                        new CommomDialog(mContext, R.style.dialog, "您确定拨打电话么？", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm, String content) {
                                if (confirm) {
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + servicePhone));
                                    // Without CALL_PHONE, the method only requests the permission
                                    // and returns with the dialog still open, so the user must
                                    // confirm again after granting it. This needs mContext to be
                                    // an Activity.
                                    if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                        ActivityCompat.requestPermissions((Activity)mContext, new String[]{Manifest.permission.CALL_PHONE}, 0);
                                        return;
                                    }
                                    // ACTION_CALL dials straight away, which is why the permission
                                    // check must come first.
                                    mContext.startActivity(intent);
                                    dialog.dismiss();
                                }
                            }

                            @Override
                            public void onContentClick() {

                            }
                        }).setTitle("提示").setNegativeButtonInV(true).show();
                    }
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // Keeps the link colour from the span below but removes the default link
                        // underline.
                        ds.setUnderlineText(false);
                    }
                },start ,end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // A new span instance is used because setting the same span object again would
                // move it rather than copy it.
                spanBuilder.setSpan(getYellowSpan(),start ,end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(spanBuilder);
            // Without LinkMovementMethod, the ClickableSpan would not receive taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private ForegroundColorSpan getYellowSpan() {
        // Resolves R.color.app_blueColor through mContext, so it needs at least one row to have
        // been created first.
        return new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.app_blueColor));
    }

    /**
     * Called from onClick with the row view and the adapter position stored in its tag.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
