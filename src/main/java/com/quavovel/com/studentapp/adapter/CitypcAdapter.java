/*
 * Lists provinces in a RecyclerView, and a row can be expanded with its cities, which are built by
 * hand into a nested LinearLayout. Flags on the data beans drive the display: isType highlights a
 * selected province or city, and isList marks a province whose cities are shown. Taps on a
 * province row and on a city cell are reported through two separate callbacks of
 * OnItemClickListener. The adapter never changes these flags itself, so the caller must update the
 * beans and refresh the adapter to show a new selection or expansion.
 */
package com.quavovel.com.studentapp.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.bean.CitypcBean;

import java.util.List;

public class CitypcAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<CitypcBean> dataList;

    /**
     * mContext is replaced by the parent's context in onCreateViewHolder, and binding then uses
     * that context to resolve colors.
     */
    public CitypcAdapter(Context context, List<CitypcBean> mList) {
        mContext = context;
        dataList = mList;
    }

    private OnItemClickListener mOnItemClickListener = null;
    //点击事件接口
    public interface OnItemClickListener {
        /**
         * onItemClick reports a tap on a province row; onItemcClick reports a tap on a city cell,
         * together with the province that owns it.
         */
        void onItemClick(CitypcBean citypcBean, int position);
        void onItemcClick(CitypcBean citypcBeanClick, CitypcBean.CityBean cityBean);
    }
    //设置点击事件
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_citypc_item, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final CitypcBean citypcBean = dataList.get(position);
        RecyclerViewHolder viewHolder = (RecyclerViewHolder) holder;

        // Selected provinces are bold in app_textColor_33, and others are normal in
        // app_textColor_66. Both branches set every attribute, so a reused holder loses its
        // previous style. The size is 12sp either way.
        if(citypcBean.isType){
            viewHolder.tv_citypc_name.setTextColor(mContext.getResources().getColor(R.color.app_textColor_33));
            viewHolder.tv_citypc_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            viewHolder.tv_citypc_name.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
        }else{
            viewHolder.tv_citypc_name.setTextColor(mContext.getResources().getColor(R.color.app_textColor_66));
            viewHolder.tv_citypc_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            viewHolder.tv_citypc_name.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
        }

        viewHolder.tv_citypc_name.setText(citypcBean.getProvince());

        viewHolder.line_citypc_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mOnItemClickListener!=null){
                    // The second argument is the constant 1, not the row position.
                    mOnItemClickListener.onItemClick(citypcBean,1);
                }
            }
        });
        // Expanded provinces hide the arrow and rebuild their city cells. Collapsed ones show the
        // arrow only when there are cities to expand, and they drop any cells left from an earlier
        // bind of this reused holder.
        if(citypcBean.isList){
            viewHolder.line_citypc_arrow.setVisibility(View.INVISIBLE);
            myView(viewHolder.line_citypc_view,mContext,citypcBean);
        }else{
            if(citypcBean.getCityList()==null || citypcBean.getCityList().size()==0){
                viewHolder.line_citypc_arrow.setVisibility(View.INVISIBLE);
            }else{
                viewHolder.line_citypc_arrow.setVisibility(View.VISIBLE);
            }
            viewHolder.line_citypc_view.removeAllViews();
        }



        viewHolder.itemView.setTag(position);
    }



    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        View itemView;

        @BindView(R.id.tv_citypc_name)
        TextView tv_citypc_name;
        @BindView(R.id.line_citypc_arrow)
        LinearLayout line_citypc_arrow;
        @BindView(R.id.line_citypc_view)
        LinearLayout line_citypc_view;
        @BindView(R.id.line_citypc_item)
        LinearLayout line_citypc_item;


        public RecyclerViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 子view布局
     *
     * @param lin_myChild
     */
    private void myView(LinearLayout lin_myChild, final Context context, final CitypcBean citypcBeanT) {
        // Clearing first stops cells from an earlier bind from piling up, because each bind of an
        // expanded row appends a fresh cell for every city.
        lin_myChild.removeAllViews();
        if (citypcBeanT != null && citypcBeanT.getCityList() != null && citypcBeanT.getCityList().size() > 0) {
            List<CitypcBean.CityBean> mList = citypcBeanT.getCityList();
            for (int i = 0; i < mList.size(); i++) {
                final CitypcBean.CityBean cityBean = mList.get(i);
                // Null entries in the city list are skipped and get no cell.
                if (cityBean != null) {
                    // Inflating with a null root discards the root layout parameters of the cell
                    // layout, so addView gives each cell the LinearLayout's default parameters.
                    View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_citypc_view, null);
                    TextView tv_citypc_name =  inflate.findViewById(R.id.tv_citypc_name);
                    LinearLayout line_citypc_viewbg =  inflate.findViewById(R.id.line_citypc_viewbg);
                    // The 不限 entry still gets a cell and a click handler, but its name text is
                    // hidden.
                    if("不限".equals(cityBean.getCity())){
                        tv_citypc_name.setVisibility(View.GONE);
                    }else{
                        tv_citypc_name.setVisibility(View.VISIBLE);
                    }

                    tv_citypc_name.setText(cityBean.getCity());
                    // A city with isType set gets the citycolor background, and all others are
                    // transparent.
                    if (cityBean.isType) {
                        line_citypc_viewbg.setBackgroundColor(context.getResources().getColor(R.color.citycolor));
                    } else {
                        line_citypc_viewbg.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                    }

                    line_citypc_viewbg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(mOnItemClickListener!=null){
                                mOnItemClickListener.onItemcClick(citypcBeanT,cityBean);
                            }
                        }
                    });
                    lin_myChild.addView(inflate);
                }
            }
        }
    }

}
