/*
 * Lists trades as tappable rows and reuses the city/province row layout with its arrow hidden. The
 * caller owns the list and decides which bean has isType set. Each row's style comes from that
 * flag alone. A tap hands the bean captured at bind time to the single registered listener,
 * together with the holder's current position.
 */
package com.quavovel.com.studentapp.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.bean.IndustyBean;

import java.util.List;

/**
 * The trade filter of the recruitment tab: one row per trade, the chosen one (isType) bold and
 * dark, as the province rows of CitypcAdapter; a tap reports the trade.
 */
public class IndustryAdapter extends RecyclerView.Adapter<IndustryAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(IndustyBean bean, int position);
    }

    private final Context context;
    private final List<IndustyBean> dataList;
    private OnItemClickListener listener;

    public IndustryAdapter(Context context, List<IndustyBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView adds the row itself while the parent still
        // supplies the layout params.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_citypc_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final IndustyBean bean = dataList.get(position);
        holder.name.setText(bean.getTradeName());
        // isType true gives the darker 33 colour and bold; false gives the 66 colour and normal
        // weight. Both are set on every bind because holders are reused and would otherwise keep
        // the previous row's style.
        holder.name.setTextColor(context.getResources().getColor(bean.isType ? R.color.app_textColor_33 : R.color.app_textColor_66));
        holder.name.setTypeface(Typeface.defaultFromStyle(bean.isType ? Typeface.BOLD : Typeface.NORMAL));
        // The size is set in code in sp, so it overrides whatever text size the shared layout
        // gives the name.
        holder.name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // INVISIBLE rather than GONE keeps the arrow's space in the row while hiding it.
        holder.arrow.setVisibility(View.INVISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at tap time, not bind time, so it follows moves since
                    // binding. It can be NO_POSITION (-1) while the row is being removed.
                    listener.onItemClick(bean, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is ever bound from it.
        return dataList == null ? 0 : dataList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final View arrow;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_citypc_name);
            arrow = itemView.findViewById(R.id.line_citypc_arrow);
        }
    }
}
