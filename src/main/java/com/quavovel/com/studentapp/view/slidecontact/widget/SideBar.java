/*
 * Vertical letter index that splits its padded height into one equal row per LETTERS entry and
 * draws each letter centred in its row. choose links the two methods: dispatchTouchEvent sets it
 * from the finger's y and requests a redraw, and onDraw paints that row blue and bold. The
 * listener and the letter dialog are told only when the finger enters a new row; releasing clears
 * the highlight and hides the dialog.
 */
package com.quavovel.com.studentapp.view.slidecontact.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 右侧字母索引条: "#" and A–Z drawn top to bottom. Touching or sliding over a letter tells the
 * listener and shows the letter in the TextView given by setTextView(), hidden again on release.
 */
public class SideBar extends View {
    public static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    /**
     * Index into LETTERS of the row under the finger, or -1 while no finger is down.
     */
    private int choose = -1;
    private final Paint paint = new Paint();
    private TextView mTextDialog;

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The TextView that shows the touched letter in the middle of the list. */
    public void setTextView(TextView textDialog) {
        this.mTextDialog = textDialog;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        int width = getWidth();
        if (height <= 0) {
            return;
        }
        // With 540 px of padded height and 27 letters, each row is 20 px tall.
        float singleHeight = height / (float) LETTERS.length;
        // Letters fill 80% of a row but never exceed 12 sp, so a tall bar keeps small letters.
        float textSize = Math.min(singleHeight * 0.8f,
                getResources().getDisplayMetrics().scaledDensity * 12);
        for (int i = 0; i < LETTERS.length; i++) {
            // The paint is reset for each letter, so the chosen row's bold typeface and colour do
            // not carry into the rows after it.
            paint.reset();
            paint.setAntiAlias(true);
            paint.setTextSize(textSize);
            if (i == choose) {
                paint.setColor(Color.parseColor("#2A9BF4"));
                paint.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                paint.setColor(Color.parseColor("#666666"));
            }
            float x = width / 2f - paint.measureText(LETTERS[i]) / 2f;
            // Baseline is the row's middle plus a third of the text size, which roughly centres
            // the glyph. Example: 20 px rows, no top padding, 16 px text, row 2 ("B") gives 40 +
            // 10 + 5.3 = 55.3.
            float y = getPaddingTop() + singleHeight * i + singleHeight / 2f + textSize / 3f;
            canvas.drawText(LETTERS[i], x, y, paint);
        }
    }

    /**
     * Returning true for every event keeps the whole gesture here, and onTouchEvent of this view
     * is never reached.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldChoose = choose;
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Example: y = 95 on a 540 px bar gives 95 / 540 * 27 = 4.75, truncated to 4, which is
        // "D". Casting truncates toward zero, so a y slightly above the top still gives row 0. A y
        // below the bottom gives 27 or more, which the check below rejects.
        int c = height <= 0 ? -1 : (int) ((y - getPaddingTop()) / height * LETTERS.length);
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release and cancel reset the highlight without telling the listener.
                choose = -1;
                invalidate();
                if (mTextDialog != null) {
                    mTextDialog.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                // Sliding within one row reports once. Rows outside the bar are ignored, so the
                // last letter stays chosen while the finger is below the bar.
                if (oldChoose != c && c >= 0 && c < LETTERS.length) {
                    if (onTouchingLetterChangedListener != null) {
                        onTouchingLetterChangedListener.onTouchingLetterChanged(LETTERS[c]);
                    }
                    if (mTextDialog != null) {
                        mTextDialog.setText(LETTERS[c]);
                        mTextDialog.setVisibility(View.VISIBLE);
                    }
                    choose = c;
                    invalidate();
                }
                break;
        }
        return true;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.onTouchingLetterChangedListener = listener;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
