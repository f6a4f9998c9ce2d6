/*
 * A View that draws a grey full ring as the track and a blue arc over it whose sweep is the
 * progress, then writes the percentage in the centre.
 */
package com.quavovel.com.studentapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring that fills clockwise from the top with the progress (0–100), the percentage in its middle. */
public class DonutProgress extends View {

    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private int progress;

    public DonutProgress(Context context) {
        this(context, null);
    }

    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ring.setStyle(Paint.Style.STROKE);
        // Sizes are in dp: at density 2 the stroke is 8 px and the text 28 px.
        ring.setStrokeWidth(4 * density);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(14 * density);
        text.setColor(Color.parseColor("#333333"));
    }

    public void setProgress(int progress) {
        // Clamped, so 150 draws as 100% and -5 as 0%.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centred on the oval's edge, so the box is inset by half its width to keep
        // the ring inside the view. A non-square view gets an oval ring.
        float inset = ring.getStrokeWidth() / 2;
        box.set(inset, inset, getWidth() - inset, getHeight() - inset);
        ring.setColor(Color.parseColor("#DDDDDD"));
        canvas.drawArc(box, 0, 360, false, ring);
        ring.setColor(Color.parseColor("#5B8DEF"));
        // Starts at -90 degrees, the top; a progress of 25 sweeps 90 degrees and ends at the
        // right.
        canvas.drawArc(box, -90, progress * 3.6f, false, ring);
        // Moving the baseline by half of descent plus ascent (ascent is negative) centres the text
        // vertically.
        canvas.drawText(progress + "%", getWidth() / 2f, getHeight() / 2f - (text.descent() + text.ascent()) / 2, text);
    }
}
