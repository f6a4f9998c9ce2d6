/*
 * A vertical LinearLayout whose two inflated children hold the text and the toggle. Every change
 * of text and every click on the toggle goes through apply(). apply() sets the line limit, the
 * ellipsis and the toggle's label and visibility from the collapsed flag and the text's length.
 */
package com.quavovel.com.studentapp.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavovel.com.studentapp.R;

/**
 * A text of several lines that shows its first lines and a "展开"/"收起" toggle below them. The
 * layout puts the text in a child with id expandable_text and the toggle in expand_collapse.
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    private static final int COLLAPSED_LINES = 4;
    private TextView text;
    private TextView toggle;
    private boolean collapsed = true;

    public ExpandableTextView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Both children must be in the inflated layout, or setting the click listener fails.
        text = findViewById(R.id.expandable_text);
        toggle = findViewById(R.id.expand_collapse);
        toggle.setOnClickListener(this);
        apply();
    }

    public void setText(CharSequence value) {
        text.setText(value);
        // New text always starts collapsed.
        collapsed = true;
        apply();
    }

    public CharSequence getText() {
        return text == null ? "" : text.getText();
    }

    @Override
    public void onClick(View v) {
        collapsed = !collapsed;
        apply();
    }

    private void apply() {
        if (text == null) {
            return;
        }
        // Short is judged by characters, not lines: text under 60 characters is always shown whole
        // with the toggle hidden, even if it has many line breaks.
        boolean shortText = TextUtils.isEmpty(text.getText()) || text.getText().length() < 60;
        boolean limit = collapsed && !shortText;
        text.setMaxLines(limit ? COLLAPSED_LINES : Integer.MAX_VALUE);
        text.setEllipsize(limit ? TextUtils.TruncateAt.END : null);
        // The label names the action: "展开" while collapsed and "收起" while expanded.
        toggle.setText(collapsed ? "展开" : "收起");
        toggle.setVisibility(shortText ? GONE : VISIBLE);
    }
}
