/*
 * Pager tab title whose text color fades between the normal and selected colors as the pager
 * scrolls, and whose typeface turns bold while it is selected. Horizontal padding is 18dp by
 * default or a dp value chosen by the caller, and is converted to pixels in both constructors.
 */
package com.pelrorix.www.widget;

import android.content.Context;
import android.graphics.Typeface;

import com.pelrorix.www.library.magicindicator.buildins.ArgbEvaluatorHolder;
import com.pelrorix.www.library.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.pelrorix.www.util.SizeUtil;

/**
 * 色彩变换效果的标题
 */
public class CusColorTransitionPagerTitleView extends SimplePagerTitleView {
    /**
     * Kept so setPading can convert dp values after construction.
     */
    private Context mContext;

    public CusColorTransitionPagerTitleView(Context context) {
        super(context);
        mContext = context;

        int dp18 = SizeUtil.dp2px(context, 18.0F);
        setPadding(dp18, 0, dp18, 0);
    }
    public CusColorTransitionPagerTitleView(Context context,int dp) {
        super(context);
        mContext = context;

        int padding = SizeUtil.dp2px(context, dp);
        setPadding(padding, 0, padding, 0);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // At leavePercent 0 the color is the selected one and at 1 the normal one; 0.5 gives the
        // midpoint blend.
        setTextColor(ArgbEvaluatorHolder.eval(leavePercent, mSelectedColor, mNormalColor));
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // Mirror of onLeave: enterPercent 0 gives the normal color and 1 the selected color.
        setTextColor(ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor));
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    /**
     * 设置padding，单位 dp
     */
    public void setPading(int left, int top, int right, int bottom) {
        setPadding(SizeUtil.dp2px(mContext, left), SizeUtil.dp2px(mContext, top), SizeUtil.dp2px(mContext, right), SizeUtil.dp2px(mContext, bottom));
    }
}
