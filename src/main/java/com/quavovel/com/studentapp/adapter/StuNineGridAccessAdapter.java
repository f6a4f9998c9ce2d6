/*
 * Lists student evaluations, each row showing its pictures in a nine-grid layout and its written
 * content. The list is handed in through setList and read by position. Each picture field is split
 * into full image URLs, and a row hides the picture part or the text part when that part is empty.
 */
package com.quavovel.com.studentapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.bean.StudentUser;
import com.quavovel.com.studentapp.view.ninegrid.NineGridTestLayout;

import java.util.ArrayList;
import java.util.List;

public class StuNineGridAccessAdapter extends RecyclerView.Adapter<StuNineGridAccessAdapter.ViewHolder> {

    /**
     * Null until setList is called; getItemCount reports 0 in that case.
     */
    private List<StudentUser> mList;
    private Context mContext;
    protected LayoutInflater inflater;

    /**
     * Stores the reference only; no change notification is sent here.
     */
    public void setList(List<StudentUser> list) {
        mList = list;
    }

    public StuNineGridAccessAdapter(Context context) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public StuNineGridAccessAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.access_ninegrid_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        StudentUser studentUser = mList.get(position);
        // Pictures are stored as one string joined by ";", and each part gets Constant.imagesHost
        // prefixed. Example: "a.jpg;b.jpg" yields two URLs, the host plus each file name.
        String kinderEvalPic = studentUser.getStudentEvaluate().getKinderEvalPic();

        if (!TextUtils.isEmpty(kinderEvalPic)) {
            String[] spList = kinderEvalPic.split(";");

            ArrayList<String> url = new ArrayList<String>();
            for (int i = 0; i < spList.length; i++) {
                url.add(Constant.imagesHost + spList[i]);
            }

            viewHolder.layout.setVisibility(View.VISIBLE);
            viewHolder.layout.setUrlList(url);

        } else {
            // The grid is hidden rather than cleared, so a reused row with no pictures shows no
            // old grid.
            viewHolder.layout.setVisibility(View.GONE);
        }
        // Null or empty content hides the text view; otherwise the view is shown with that text.
        if (TextUtils.isEmpty(studentUser.getStudentEvaluate().getEvaluateContent())) {
            viewHolder.tvContent.setVisibility(View.GONE);
        } else {
            viewHolder.tvContent.setVisibility(View.VISIBLE);
            viewHolder.tvContent.setText(studentUser.getStudentEvaluate().getEvaluateContent());
        }
    }

    @Override
    public int getItemCount() {
        return getListSize(mList);
    }

    private int getListSize(List<StudentUser> list) {
        // Null and empty both give 0.
        if (list == null || list.size() == 0) {
            return 0;
        } else {
            return list.size();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        NineGridTestLayout layout;
        TextView tvContent;

        public ViewHolder(View view) {
            super(view);
            layout = (NineGridTestLayout) view.findViewById(R.id.layout_nine_grid);
            tvContent = (TextView) view.findViewById(R.id.tv_content);

        }
    }
}
