/*
 * Base adapter for horizontal photo strips. Subclasses only pass a context and a list of paths;
 * this class builds each cell in code, loads it with Glide and forwards taps to one optional
 * listener.
 */
package com.quavovel.com.studentapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.view.GlideRoundTwo;
import com.quavovel.com.studentapp.view.RatioImageView;

import java.util.List;

/**
 * Base of the detail pages' photo strips: one square RatioImageView per picture path (the pages
 * look the thumbnails up by that type for the zoom animation), loaded from the file host the pages
 * use; a tap reports the position.
 */
public abstract class CardImageAdapter extends RecyclerView.Adapter<CardImageAdapter.Holder> {

    static final String FILE_HOST = Constant.filesHost;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    protected final Context context;
    protected final List<String> paths;
    private OnItemClickListener listener;

    protected CardImageAdapter(Context context, List<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** The address of the picture at position. */
    protected String url(int position) {
        String path = paths.get(position);
        // A path that already starts with "http" is used as it is; any other is appended to
        // FILE_HOST, so "a.jpg" becomes FILE_HOST + "a.jpg".
        return path != null && path.startsWith("http") ? path : FILE_HOST + path;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        RatioImageView image = new RatioImageView(context);
        // 90dp in pixels: at density 3.0 the cell is 270 by 270, and the right margin is 270 / 12
        // = 22 after integer division.
        int size = (int) (90 * context.getResources().getDisplayMetrics().density);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(size, size);
        lp.rightMargin = size / 12;
        image.setLayoutParams(lp);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new Holder(image);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        // The image is passed through GlideRoundTwo(context, 4), and the placeholder shows until
        // the load ends.
        Glide.with(context).load(url(position)).placeholder(R.drawable.kind_photo_placeholder)
                .transform(new GlideRoundTwo(context, 4)).into((ImageView) holder.itemView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at tap time, so it stays right after items move; a row
                    // that has been removed can report RecyclerView.NO_POSITION (-1).
                    listener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows an empty strip instead of throwing.
        return paths == null ? 0 : paths.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
