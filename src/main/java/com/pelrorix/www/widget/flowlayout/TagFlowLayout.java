/*
 * FlowLayout whose setAdapter replaces all its children with one view per adapter item, each added
 * with fresh margin params.
 */
package com.pelrorix.www.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * FlowLayout filled from a TagAdapter, with a 4dp gap around each tag.
 */
public class TagFlowLayout extends FlowLayout {
    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <T> void setAdapter(TagAdapter<T> adapter) {
        // Old tag views are removed first, so calling setAdapter again rebuilds the tags rather
        // than appending to them.
        removeAllViews();
        // 4dp is converted to pixels and applied on all four sides, so neighbouring tags end up
        // 8dp apart.
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(gap, gap, gap, gap);
            addView(adapter.getView(this, i, adapter.getItem(i)), lp);
        }
    }
}
