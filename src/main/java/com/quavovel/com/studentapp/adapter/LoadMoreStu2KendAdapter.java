/*
 * Shows one student evaluation per RecyclerView row, using the first StudentUser of each inner
 * list in a list of lists. onCreateViewHolder inflates the layout resource passed to the
 * constructor and makes this adapter the click listener of each row. onBindViewHolder resets every
 * view, fills it from the user's evaluation, and tags the row with its position. onClick reads
 * that tag back and passes it to an optional OnItemClickListener.
 */
package com.quavovel.com.studentapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.bean.StudentUser;
import com.quavovel.com.studentapp.utils.ImageLoaderUtil;
import com.quavovel.com.studentapp.view.CircleImageView;
import com.quavovel.com.studentapp.view.MyRatingBar;
import com.quavovel.com.studentapp.view.ninegrid.NineGridTestLayout;

import java.util.ArrayList;
import java.util.List;

public class LoadMoreStu2KendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * One entry per row, and only element 0 of each inner list is shown. The caller's list is held
     * by reference, so changes to it need a notify call before they appear.
     */
    private List<List<StudentUser>> dataList;
    /**
     * Taken from the parent view in onCreateViewHolder and used by the image loader in
     * onBindViewHolder.
     */
    private Context mContext;
    private StuNineGridAccessAdapter mAdapter;
    /**
     * Layout resource inflated for every row, whatever the view type.
     */
    private final int res;

    public LoadMoreStu2KendAdapter(List<List<StudentUser>> list,Context mContext,int res) {
        this.dataList = list;
        this.res=res;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(LoadMoreStu2KendAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Null until setOnItemClickListener is called; clicks are dropped while it is null.
     */
    private LoadMoreStu2KendAdapter.OnItemClickListener mOnItemClickListener = null;

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The tag holds the Integer position stored at the end of onBindViewHolder, unboxed
            // here.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }



    @Override
    public int getItemViewType(int position) {
        // Returns 1 for a non-null inner list and 0 for a null one. onCreateViewHolder ignores the
        // type, so both get the same layout and holder. A null list then fails inside the bind's
        // try block and shows the cleared values.
        List<StudentUser> list = this.dataList.get(position);
        if (list != null) {
            return 1;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(res, null, false);
        // All rows share this adapter as their listener, and onClick tells them apart only by
        // their tags.
        view.setOnClickListener(this);
        RecyclerViewHolder viewHolder = new RecyclerViewHolder(view);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) holder;
        try{
            // Clear values left by a recycled row before binding this one.
            recyclerViewHolder.tvKinderName.setText("");
            recyclerViewHolder.rbTotal.setStar(0);
            recyclerViewHolder.tvTime.setText("");
            recyclerViewHolder.ivHead.setImageResource(R.mipmap.load_small);
            recyclerViewHolder.layout.setUrlList(new ArrayList<String>());
            recyclerViewHolder.tvContent.setVisibility(View.GONE);
            // An empty row, a missing evaluation or a non-numeric score throws here. The catch
            // below takes it, and later views keep the cleared values set above.
            StudentUser studentUser = this.dataList.get(position).get(0);
            recyclerViewHolder.tvKinderName.setText(studentUser.getStudentName());
            String totalEvaluate=studentUser.getStudentEvaluate().getTotalEvaluate();
            // The score is a decimal string rounded to whole stars, so "3.5" gives 4 and "3.4"
            // gives 3.
            recyclerViewHolder.rbTotal.setStar(Math.round(Float.parseFloat(totalEvaluate)));
            recyclerViewHolder.tvTime.setText(studentUser.getStudentEvaluate().getCreateTime());
            // The avatar comes from the user's own head picture if one is set, otherwise from the
            // student info picture, otherwise the placeholder. Both URLs are Constant.imagesHost
            // followed by the stored path.
            if(TextUtils.isEmpty(studentUser.getHeadPicAudit())){
                if(!TextUtils.isEmpty(studentUser.getStudentInfo().getPicAduit())){
                    ImageLoaderUtil.displayImage(mContext, recyclerViewHolder.ivHead
                            ,Constant.imagesHost+studentUser.getStudentInfo().getPicAduit(),ImageLoaderUtil.getPhotoImageOption());
                }else{
                    recyclerViewHolder.ivHead.setImageResource(R.mipmap.load_small);
                }
            }else{
                ImageLoaderUtil.displayImage(mContext, recyclerViewHolder.ivHead
                ,Constant.imagesHost+studentUser.getHeadPicAudit(),ImageLoaderUtil.getPhotoImageOption());
            }

            String kinderEvalPic=studentUser.getStudentEvaluate().getKinderEvalPic();
            if(!TextUtils.isEmpty(kinderEvalPic)){
                // "a.jpg;b.jpg" becomes two prefixed URLs, and split drops trailing empty parts.
                // With no pictures, the grid keeps the empty list set above.
                String[] evlPics=kinderEvalPic.split(";");
                List<String> picList=new ArrayList<>();
                for(int i=0;i<evlPics.length;i++){
                    picList.add(Constant.imagesHost+evlPics[i]);
                }
                recyclerViewHolder.layout.setUrlList(picList);
            }

            // Hidden when there is no text, so the row has no blank gap.
            if(TextUtils.isEmpty(studentUser.getStudentEvaluate().getEvaluateContent())){
                recyclerViewHolder.tvContent.setVisibility(View.GONE);
            }else{
                recyclerViewHolder.tvContent.setVisibility(View.VISIBLE);
                recyclerViewHolder.tvContent.setText(studentUser.getStudentEvaluate().getEvaluateContent());
            }

        }catch(Exception e){
            e.printStackTrace();
        }

        // Set outside the try block, so a row that failed to bind still reports its position when
        // clicked.
        recyclerViewHolder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // Counts every inner list, null ones included.
        return dataList.size();

    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_kinderName)
        TextView tvKinderName;
        @BindView(R.id.rb_total)
        MyRatingBar rbTotal;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.layout_nine_grid)
        NineGridTestLayout layout;
        @BindView(R.id.tv_content)
        TextView tvContent;

        RecyclerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
