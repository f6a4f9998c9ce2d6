/*
 * Shows resume review notices as rows, each with the submit time, a status title and a help text
 * whose service name and phone can be tapped to place a call. Rows are bound from AllList by
 * position, and the position is stored as the row tag so the shared click handler can pass it to
 * the registered listener. The tappable part is built by setTextColor, which opens a confirm
 * dialog and dials the service phone once call permission is held.
 */
package com.quavovel.com.studentapp.adapter;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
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
import com.quavovel.com.studentapp.bean.StudentResexamNotice;
import com.quavovel.com.studentapp.utils.ToolsUtils;
import com.quavovel.com.studentapp.view.CommomDialog;

import java.util.ArrayList;
import java.util.List;

public class SampleHintListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Public, and read directly by position when binding and counting; new notices enter through
     * addMoreList.
     */
    public List<StudentResexamNotice> AllList = new ArrayList<>();
    private Activity mContext;

    public SampleHintListAdapter(Activity context) {
        this.mContext = context;
    }

    /**
     * Inserts each incoming item at index 0, so the batch ends up reversed ahead of the old items:
     * adding [a, b, c] to [x] gives [c, b, a, x]. No change notification is sent from here.
     */
    public void addMoreList(List<StudentResexamNotice> mList) {
        for (int i = 0; i < mList.size(); i++) {
            AllList.add(0, mList.get(i));
        }
    }

    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener = null;

    /**
     * 设置回调监听
     *
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_samplecheck_item, parent, false);
        //将创建的View注册点击事件
        view.setOnClickListener(this);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        RecyclerViewHolder viewHolder = (RecyclerViewHolder) holder;
        StudentResexamNotice notice = AllList.get(position);
        Integer status = notice.getStatus();
        String submitTime = notice.getSubmitTime();
        if (submitTime!=null){
            viewHolder.tvTime.setText(submitTime);
            viewHolder.tvUpdateTime.setText(submitTime);
        }else {
            viewHolder.tvTime.setText("");
            viewHolder.tvUpdateTime.setText("");
        }
        // Hidden for every row first because holders are reused; only status 4 shows the rejection
        // remark again.
        viewHolder.ll_remark.setVisibility(View.GONE);
        String serviceTelephone = ToolsUtils.getserviceTelephone();
        String serviceName = ToolsUtils.getserviceTeleName();
        // Status 1 and 2 share the same help text and differ only in title. Status 4 also shows
        // the reject reason, and any other status blanks title and content. In each case the
        // tappable range is the service name followed by the phone.
        if (status==1){
            viewHolder.tvTitle.setText("简历审核已提交");
            setTextColor(viewHolder.tvContent, mContext.getResources().getString(R.string.sample_up)+serviceName+serviceTelephone,serviceName+serviceTelephone,serviceTelephone);
        }else  if (status==2){
            viewHolder.tvTitle.setText("简历审核已通过");
            setTextColor(viewHolder.tvContent, mContext.getResources().getString(R.string.sample_up)+serviceName+serviceTelephone,serviceName+serviceTelephone,serviceTelephone);
        }else  if (status==4){
            viewHolder.ll_remark.setVisibility(View.VISIBLE);
            viewHolder.tvTitle.setText("简历审核未通过");
            viewHolder.tv_dealResult.setText(notice.getRejectReason());
            setTextColor(viewHolder.tvContent,"很抱歉您简历未通过,请您尽快修改重新提交审核,请耐心等待,如有疑问,请拨打服务热线:"+serviceName+serviceTelephone,serviceName+serviceTelephone,serviceTelephone);
        }else {
            viewHolder.tvTitle.setText("");
            viewHolder.tvContent.setText("");
        }

        viewHolder.itemView.setTag(position);
    }




    @Override
    public int getItemCount() {
        return AllList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so a single constant type is returned for all positions.
        return 1;
    }



    class RecyclerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_updateTime)
        TextView tvUpdateTime;
        @BindView(R.id.tv_dealResult)
        TextView tv_dealResult;
        @BindView(R.id.ll_remark)
        LinearLayout ll_remark;
        /**
         * Holds the same view the base class keeps in its own itemView; ButterKnife then fills the
         * annotated fields through the generated binding class.
         */
        View itemView;

        public RecyclerViewHolder(View view) {
            super(view);
            itemView = view;
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Puts context into the text view and, when name occurs in it, makes the first occurrence
     * clickable and coloured with app_blueColor. Example: with context "Call " + "Desk" + "123"
     * and name "Desk123", begin is 5 and end is 12, so characters 5 to 11 react to taps. If name
     * is absent, the text is shown plain. An exception thrown before setText is printed and leaves
     * the view's earlier text in place.
     */
    private void setTextColor(TextView textView, String context, final String name, final String phone) {
        try {
            SpannableStringBuilder builder = new SpannableStringBuilder(context);
            if (context.contains(name)) {
                int begin = context.indexOf(name);
                int end = name.length() + begin;

                ClickableSpan myClickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        final CommomDialog dialog = new CommomDialog(mContext, R.style.dialog, "您确定拨打电话么？", new CommomDialog.OnCloseListener() {

                            @Override
                            public void onClick(Dialog dialog, boolean confirm,String context) {
                                // Without CALL_PHONE the call is not placed. Permission is
                                // requested with request code 0 and the dialog stays open, so the
                                // user must confirm again after granting.
                                if (confirm) {
                                    Intent intent = new Intent(
                                            Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                                    if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                        ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.CALL_PHONE}, 0);
                                        return;
                                    }
                                    mContext.startActivity(intent);
                                    dialog.dismiss();

                                }
                            }

                            @Override
                            public void onContentClick() {

                            }


                        }).setTitle("提示").setNegativeButtonInV(true);

                        dialog.show();
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) { // 覆盖此方法可以改变原来的配置
                        // Keeps the superclass link styling but drops the underline.
                        super.updateDrawState(ds);
                        // 去掉下划线
                        ds.setUnderlineText(false);
                    }
                };
                builder.setSpan(myClickableSpan, begin, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(getYellowSpan(), begin, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(builder);
            // LinkMovementMethod routes taps to the ClickableSpan; without it the span would not
            // respond.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns a foreground span in the app_blueColor resource colour, created fresh on each call.
     */
    private ForegroundColorSpan getYellowSpan() {
        return new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.app_blueColor));
    }
}
