/*
 * Accumulates pages of StudentUser invitations into AllList and shows name, school, a state line
 * and head picture per row; on the received tab, rows can be checked. Every change to the checked
 * map goes through countChecked, which recounts sum and enables the host activity's tvYes only for
 * exactly one checked row. tvYes must therefore exist before the first page arrives. The status
 * passed with the latest page applies to all rows, including ones loaded earlier.
 */
package com.quavovel.com.studentapp.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.activity.LoadingVerifyActivity;
import com.quavovel.com.studentapp.bean.StudentUser;
import com.quavovel.com.studentapp.utils.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The companion invitations of LoadingVerifyActivity. On the received tab (status 1) each row
 * has a check box: map holds the checked state by row, sum the number checked. Only a single
 * checked row may be accepted, so the host's accept button is enabled for sum == 1.
 */
public class LoadingVeriftyListAdapter extends RecyclerView.Adapter<LoadingVeriftyListAdapter.RecyclerViewHolder> {

    /**
     * Grows only through addMoreList. Its indices are the keys of map.
     */
    public ArrayList<StudentUser> AllList = new ArrayList<>();
    public HashMap<Integer, Boolean> map = new HashMap<>();
    public int sum;
    private final LoadingVerifyActivity activity;
    /**
     * Starts on the received tab (1) until the first addMoreList call.
     */
    private int status = 1;

    public LoadingVeriftyListAdapter(LoadingVerifyActivity activity) {
        this.activity = activity;
    }

    /** Appends a page of the list of tab status (1 received, 2 sent); new rows start unchecked. */
    public void addMoreList(List<StudentUser> list, int status) {
        this.status = status;
        if (list != null) {
            for (StudentUser user : list) {
                // The key is the index the user is about to get, which keeps keys aligned with
                // AllList. For example, with 10 rows already loaded, the next user is keyed 10.
                map.put(AllList.size(), false);
                AllList.add(user);
            }
        }
        // New rows are added as false, so sum stays as before; the call still refreshes the button
        // state.
        countChecked();
        notifyDataSetChanged();
    }

    private void countChecked() {
        sum = 0;
        // Counts true values only. For example, rows 0 and 3 true gives sum 2, which disables the
        // button and dims it to 0.4 alpha.
        for (Boolean checked : map.values()) {
            if (Boolean.TRUE.equals(checked)) {
                sum++;
            }
        }
        activity.tvYes.setEnabled(sum == 1);
        activity.tvYes.setAlpha(sum == 1 ? 1f : 0.4f);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_loadingverifty_item, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final int position) {
        StudentUser user = AllList.get(position);
        holder.tvName.setText(user.getStudentName());
        String school = user.getSchoolName();
        // The literal text "null" is shown as an empty school, the same as a missing one.
        holder.tvSchool.setText(TextUtils.isEmpty(school) || "null".equals(school) ? "" : school);
        holder.tvState.setText(status == 1 ? "邀请你成为同伴" : "等待对方验证");
        String head = user.getHeadPic();
        if (!TextUtils.isEmpty(head) && !"null".equals(head)) {
            // Head pictures load from Constant.baseUrl, a slash and the stored path. Without a
            // path, the default small head is shown.
            ImageLoaderUtil.displayImage(activity, holder.ivHead, Constant.baseUrl + "/" + head, ImageLoaderUtil.getPhotoHeadImageOption());
        } else {
            holder.ivHead.setImageResource(R.mipmap.load_small_head);
        }
        // The listener is removed before setChecked so that restoring a recycled row's state does
        // not fire the previous row's listener and overwrite that row's map entry.
        holder.cbCheck.setOnCheckedChangeListener(null);
        holder.cbCheck.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
        holder.cbCheck.setChecked(Boolean.TRUE.equals(map.get(position)));
        holder.cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // position is the one captured at bind. Every toggle recounts, so the button
                // follows each change.
                map.put(position, isChecked);
                countChecked();
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status == 1) {
                    // A tap anywhere on the row toggles the box, which goes through the
                    // checked-change listener above. On the sent tab the box is hidden and taps do
                    // nothing.
                    holder.cbCheck.toggle();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return AllList.size();
    }

    static class RecyclerViewHolder extends RecyclerView.ViewHolder {
        final CheckBox cbCheck;
        final ImageView ivHead;
        final TextView tvName;
        final TextView tvSchool;
        final TextView tvState;

        RecyclerViewHolder(View view) {
            super(view);
            cbCheck = view.findViewById(R.id.cb_check);
            ivHead = view.findViewById(R.id.iv_head);
            tvName = view.findViewById(R.id.tv_stuName);
            tvSchool = view.findViewById(R.id.tv_schoolName);
            tvState = view.findViewById(R.id.tv_state);
        }
    }
}
