/*
 * Shows each Contact's name with a check box and keeps the checked state in schooolMap, keyed by
 * row index and seeded from each contact's isSelect flag. A row tap flips its entry; in single
 * mode, turning a row on first clears every entry, so at most one stays true. selectAll and
 * cancleAll only rewrite the map, so the caller calls notifyDataSetChanged afterwards to redraw.
 */
package com.quavovel.com.studentapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.view.slidecontact.bean.Contact;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Contacts with a check box each. schooolMap holds the checked state by row position (every row has
 * an entry); with multiple false only one row stays checked.
 */
public class LoadSelectedContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Public so the host can read the final choice. Keys are indices into dataList in the order it
     * had when each entry was written.
     */
    public HashMap<Integer, Boolean> schooolMap = new HashMap<>();
    private ArrayList<Contact> dataList;
    private boolean multiple;

    public LoadSelectedContactAdapter(ArrayList<Contact> dataList, boolean multiple) {
        this.dataList = dataList;
        this.multiple = multiple;
        for (int i = 0; i < dataList.size(); i++) {
            schooolMap.put(i, dataList.get(i).isSelect());
        }
    }

    public void selectAll() {
        for (int i = 0; i < dataList.size(); i++) {
            schooolMap.put(i, true);
        }
    }

    public void cancleAll() {
        for (int i = 0; i < dataList.size(); i++) {
            schooolMap.put(i, false);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_selectcontact_item, parent, false);
        return new ContactHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ContactHolder contactHolder = (ContactHolder) holder;
        final int pos = position;
        contactHolder.tvName.setText(dataList.get(position).getName());
        // A missing entry reads as unchecked.
        Boolean checked = schooolMap.get(position);
        contactHolder.cbCheck.setChecked(checked != null && checked);
        contactHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Boolean old = schooolMap.get(pos);
                // A missing entry counts as false, so its first tap sets it true. Example in
                // single mode: rows 0 and 2 are true; tapping row 1 clears all entries and sets 1
                // true, leaving only row 1 checked.
                boolean now = old == null || !old;
                // Unchecking in single mode skips the clear, so the tap just sets the tapped row
                // false.
                if (!multiple && now) {
                    cancleAll();
                }
                schooolMap.put(pos, now);
                // A full refresh is needed because clearing can change any row, not only the
                // tapped one.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    class ContactHolder extends RecyclerView.ViewHolder {
        CheckBox cbCheck;
        TextView tvName;

        ContactHolder(View itemView) {
            super(itemView);
            cbCheck = (CheckBox) itemView.findViewById(R.id.cb_check);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
