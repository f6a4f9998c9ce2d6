/*
 * Draws a horizontal step indicator in onDraw with one shared Paint. The padded width is split
 * into four equal slots, each holding a filled circle with a white step number, and each circle
 * after the first is joined to the previous one by a line. A slot counts as reached when its
 * zero-based index is below step, so setStep only stores the value and requests a redraw.
 * onMeasure asks for a 40 dp height and takes the width the parent offers.
 */
package com.quavovel.com.studentapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 注册步骤条: numbered circles 1–4 joined by lines. Steps up to the one given to setStep() are
 * drawn in the theme colour, the later ones in grey.
 */
public class StepView extends View {
    private static final int STEP_COUNT = 4;
    private static final int DONE_COLOR = Color.parseColor("#2A9BF4");
    private static final int TODO_COLOR = Color.parseColor("#CCCCCC");
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Not range-checked: 0 or less leaves every slot grey, and 4 or more colours all of them.
     */
    private int step = 1;

    public StepView(Context context) {
        super(context);
    }

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The current step, 1 to 4. */
    public void setStep(int step) {
        this.step = step;
        invalidate();
    }

    public int getStep() {
        return step;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) (40 * getResources().getDisplayMetrics().density);
        // getDefaultSize gives the full offered width even under wrap_content. resolveSize keeps
        // the 40 dp height unless the parent's spec caps it or fixes another value.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // The radius is the smaller of half the padded height and a quarter of a slot, so circles
        // fill at most half of each slot. Example: width 800 and height 120 with no padding gives
        // cy 60 and radius min(60, 50) = 50.
        float radius = Math.min(cy - getPaddingTop(), width / (STEP_COUNT * 4f));
        // A view measured too small to hold a circle draws nothing.
        if (radius <= 0) {
            return;
        }
        float gap = width / STEP_COUNT;
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < STEP_COUNT; i++) {
            // Circle centres sit in the middle of each slot; with 200 px slots they fall at 100,
            // 300, 500 and 700 px past the left padding.
            float cx = getPaddingLeft() + gap * i + gap / 2f;
            // step is 1-based while i is 0-based, so step 2 colours slots 0 and 1.
            boolean done = i < step;
            if (i > 0) {
                paint.setColor(done ? DONE_COLOR : TODO_COLOR);
                paint.setStrokeWidth(2 * density);
                // The connector runs from the previous circle's right edge to this circle's left
                // edge and takes this step's colour, so it only turns coloured once the step it
                // leads into is reached.
                canvas.drawLine(cx - gap + radius, cy, cx - radius, cy, paint);
            }
            paint.setColor(done ? DONE_COLOR : TODO_COLOR);
            canvas.drawCircle(cx, cy, radius, paint);
            paint.setColor(Color.WHITE);
            // Text size equals the radius. Subtracting half the measured text width centres the
            // digit horizontally, and the baseline at cy + radius / 3 roughly centres it
            // vertically.
            paint.setTextSize(radius);
            String text = String.valueOf(i + 1);
            canvas.drawText(text, cx - paint.measureText(text) / 2f, cy + radius / 3f, paint);
        }
    }
}
