/*
 * Centred single-line tab text that switches between two colour fields on selection. The scroll
 * callbacks are empty, so the colour jumps rather than blends during a swipe.
 */
package com.pelrorix.www.library.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One tab title: normal colour when deselected, selected colour when selected.
 */
public class SimplePagerTitleView extends AppCompatTextView {
    /**
     * Both colours start at 0, fully transparent, until a subclass or caller assigns them.
     */
    protected int mSelectedColor;
    protected int mNormalColor;

    public SimplePagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
    }

    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
    }

    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
    }

    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }
}
