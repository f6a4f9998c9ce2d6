/*
 * Shows each SchoolUser as a two-line row, with post and nickname above and the cellphone below. A
 * tap hands the number to the system dialer with ACTION_DIAL, which only prefills the number and
 * needs no call permission.
 */
package com.quavovel.com.studentapp.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.bean.SchoolUser;

import java.util.ArrayList;

/**
 * The contacts of a popup phone list ("post: name phone"); tapping one opens the dialer with its
 * number.
 */
public class LoadMorephoneListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ArrayList<SchoolUser> dataList;

    public LoadMorephoneListAdapter(ArrayList<SchoolUser> dataList) {
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous ViewHolder subclass is enough here because the bind step looks its views up
        // by id each time instead of caching them.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_phone_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SchoolUser user = dataList.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(user.getPost() + ": " + user.getNickName());
        ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(user.getCellphone());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user captured in this bind builds the URI. For example, cellphone 12345
                // gives tel:12345.
                v.getContext().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + user.getCellphone())));
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
