package com.pelrorix.www.ui.listenerorconsultant.evaluate;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A text shown folded to three lines, with 展开/收起 under it when it is longer.
 */
public class ExpandLayout extends LinearLayout {
    private static final int FOLDED_LINES = 3;
    private final TextView content;
    private final TextView toggle;
    private boolean expanded;

    public ExpandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        content = new TextView(context);
        content.setTextColor(0xFF333333);
        content.setTextSize(14);
        toggle = new TextView(context);
        toggle.setTextColor(0xFF7B61FF);
        toggle.setTextSize(14);
        toggle.setVisibility(GONE);
        toggle.setOnClickListener(v -> {
            expanded = !expanded;
            show();
        });
        addView(content);
        addView(toggle);
    }

    public void setContent(String text) {
        expanded = false;
        content.setText(text);
        content.setMaxLines(Integer.MAX_VALUE);
        content.post(() -> {
            toggle.setVisibility(content.getLineCount() > FOLDED_LINES ? VISIBLE : GONE);
            show();
        });
    }

    private void show() {
        content.setMaxLines(expanded ? Integer.MAX_VALUE : FOLDED_LINES);
        toggle.setText(expanded ? "收起" : "展开");
    }
}
