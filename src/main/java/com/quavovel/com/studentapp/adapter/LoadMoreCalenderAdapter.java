/*
 * Binds one day's sign-in records into rows built from a caller-supplied layout. That layout must
 * contain tv_signTime and tv_kindDetailAdress, because both are looked up on every bind.
 */
package com.quavovel.com.studentapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.bean.StudentSignIn;

import java.util.List;

/**
 * The safety sign-ins of one day, one row each: the time and the place it was made at. The
 * caller refills the list and calls notifyDataSetChanged.
 */
public class LoadMoreCalenderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<StudentSignIn> dataList;
    private final int layout;

    /**
     * layout is a layout resource id used for every row.
     */
    public LoadMoreCalenderAdapter(List<StudentSignIn> dataList, int layout) {
        this.dataList = dataList;
        this.layout = layout;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // ViewHolder is abstract, hence the empty anonymous subclass. No views are cached, so each
        // bind looks them up again.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StudentSignIn signIn = dataList.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_signTime)).setText("签到时间:" + signIn.getSigninDate() + " " + signIn.getSigninTime());
        TextView address = holder.itemView.findViewById(R.id.tv_kindDetailAdress);
        address.setText(signIn.getKindDetailAddress());
        // The text is set even when the view is hidden. A null or empty address hides the view,
        // and a non-empty one shows it again on a reused row.
        address.setVisibility(TextUtils.isEmpty(signIn.getKindDetailAddress()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
