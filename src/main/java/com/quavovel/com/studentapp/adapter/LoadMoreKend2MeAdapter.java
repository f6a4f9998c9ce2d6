/*
 * Shows one row per group of enterprise details. Only the group's first element feeds the header:
 * picture, bracketed address with name, detail address and nine rating bars. The whole group goes
 * to a nested NineGridAccessAdapter in a vertical list inside the row. Scores arrive as strings
 * and are rounded to whole stars. The picture falls back from headPic to the environment picture
 * to a built-in placeholder.
 */
package com.quavovel.com.studentapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.bean.KindergartenDetail;
import com.quavovel.com.studentapp.bean.KindergartenEvaluate;
import com.quavovel.com.studentapp.utils.ImageLoaderUtil;
import com.quavovel.com.studentapp.utils.StringUtils;
import com.quavovel.com.studentapp.view.CircleImageView;
import com.quavovel.com.studentapp.view.MyRatingBar;

import java.util.List;

/**
 * 企业对我的评价: one row per enterprise (each group holds one KindergartenDetail with its
 * kindergartenEvaluate): the enterprise's picture, name and address, its nine scores of the
 * student and, in a nested list, the evaluation text, pictures and date. The row layout is the
 * one passed in.
 */
public class LoadMoreKend2MeAdapter extends RecyclerView.Adapter<LoadMoreKend2MeAdapter.RecyclerViewHolder> {

    /**
     * Every inner list must hold at least one element, since bind reads element 0 without a check.
     */
    private List<List<KindergartenDetail>> dataList;
    private Context mContext;
    private int layoutId;

    public LoadMoreKend2MeAdapter(List<List<KindergartenDetail>> dataList, Context context, int layoutId) {
        this.dataList = dataList;
        this.mContext = context;
        this.layoutId = layoutId;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the constructor's context, not the parent's.
        View view = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        List<KindergartenDetail> data = dataList.get(position);
        KindergartenDetail detail = data.get(0);
        // A new nested adapter and layout manager are built on every bind, so each rebind of a row
        // rebuilds its inner list from the group.
        NineGridAccessAdapter adapter = new NineGridAccessAdapter(mContext);
        adapter.setList(data);
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is turned off so the inner list does not scroll on its own inside the
        // outer one.
        holder.recyclerView.setNestedScrollingEnabled(false);
        holder.recyclerView.setAdapter(adapter);

        // The first detail must carry an evaluation, because its getters are called with no null
        // check.
        KindergartenEvaluate evaluate = detail.getKindergartenEvaluate();
        // Each bar gets the score passed here, whatever its name suggests. rbCrowdingDegree shows
        // personalHygiene, rbHygieneStatus shows abilityToWork and rbStartEndWork shows
        // learningAttitude.
        setStar(holder.rbTotal, evaluate.getTotalEvaluate());
        setStar(holder.rbCrowdingDegree, evaluate.getPersonalHygiene());
        setStar(holder.rbHygieneStatus, evaluate.getAbilityToWork());
        setStar(holder.rbStartEndWork, evaluate.getLearningAttitude());
        setStar(holder.rbLanguageExpression, evaluate.getLanguageExpression());
        setStar(holder.rbInterpersonalCommunication, evaluate.getInterpersonalCommunication());
        setStar(holder.rbJobResponsibility, evaluate.getJobResponsibility());
        setStar(holder.rbEducationalLevel, evaluate.getEducationalLevel());
        setStar(holder.rbHealthCareSkills, evaluate.getHealthCareSkills());

        String kindAddress = detail.getKindAddress();
        // An address longer than six characters loses its first six, e.g. a nine-character address
        // keeps its last three inside 【】 before the name. Six or fewer are shown whole, and a null
        // address leaves just the name.
        if (kindAddress != null && kindAddress.length() > 6) {
            holder.tvKinderName.setText("【" + kindAddress.substring(6) + "】" + detail.getKindName());
        } else if (kindAddress != null) {
            holder.tvKinderName.setText("【" + kindAddress + "】" + detail.getKindName());
        } else {
            holder.tvKinderName.setText(detail.getKindName());
        }
        holder.tvAdress.setText(detail.getKindDetailAddress());
        // filesHost is joined directly to the path with no separator added. The environment value
        // first goes through StringUtils.getString, and when both fields are empty the load_small
        // placeholder is used.
        if (!TextUtils.isEmpty(detail.getHeadPic())) {
            ImageLoaderUtil.getImageLoader(mContext).displayImage(Constant.filesHost + detail.getHeadPic(),
                    holder.ivHead, ImageLoaderUtil.getPhotoImageOption());
        } else if (!TextUtils.isEmpty(detail.getEnvironment())) {
            ImageLoaderUtil.getImageLoader(mContext).displayImage(Constant.filesHost + StringUtils.getString(detail.getEnvironment()),
                    holder.ivHead, ImageLoaderUtil.getPhotoImageOption());
        } else {
            holder.ivHead.setImageResource(R.mipmap.load_small);
        }
    }

    /** A score arrives as a string; it is rounded to whole stars, an empty one shows none. */
    private static void setStar(MyRatingBar bar, String score) {
        // Math.round on a float yields an int, e.g. "3.5" gives 4 and "2.4" gives 2. A non-numeric
        // string makes Float.parseFloat throw NumberFormatException.
        bar.setStar(TextUtils.isEmpty(score) ? 0 : Math.round(Float.parseFloat(score)));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Looks up the nested list, header views and nine rating bars once per inflated row.
     */
    static class RecyclerViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        CircleImageView ivHead;
        TextView tvKinderName;
        TextView tvAdress;
        MyRatingBar rbTotal;
        MyRatingBar rbCrowdingDegree;
        MyRatingBar rbHygieneStatus;
        MyRatingBar rbStartEndWork;
        MyRatingBar rbLanguageExpression;
        MyRatingBar rbInterpersonalCommunication;
        MyRatingBar rbJobResponsibility;
        MyRatingBar rbEducationalLevel;
        MyRatingBar rbHealthCareSkills;

        RecyclerViewHolder(View view) {
            super(view);
            recyclerView = view.findViewById(R.id.adapter_recyclerView);
            ivHead = view.findViewById(R.id.iv_head);
            tvKinderName = view.findViewById(R.id.tv_kinderName);
            tvAdress = view.findViewById(R.id.tvAdress);
            rbTotal = view.findViewById(R.id.rb_total);
            rbCrowdingDegree = view.findViewById(R.id.rb_crowdingDegree);
            rbHygieneStatus = view.findViewById(R.id.rb_hygieneStatus);
            rbStartEndWork = view.findViewById(R.id.rb_startEndWork);
            rbLanguageExpression = view.findViewById(R.id.rb_languageExpression);
            rbInterpersonalCommunication = view.findViewById(R.id.rb_interpersonalCommunication);
            rbJobResponsibility = view.findViewById(R.id.rb_jobResponsibility);
            rbEducationalLevel = view.findViewById(R.id.rb_educationalLevel);
            rbHealthCareSkills = view.findViewById(R.id.rb_healthCareSkills);
        }
    }
}
