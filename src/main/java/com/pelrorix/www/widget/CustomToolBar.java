/*
 * Toolbar that replaces the standard title area with an inflated layout. The layout holds a left
 * item, a title, a previous-screen title, a right-hand text and two right-hand icon buttons.
 * initView inflates and adds that layout before the styled attributes are read, so the setters the
 * constructor calls work on views that already exist. Setting the right text, the previous-screen
 * title or an icon also makes that view visible, while the hide and show methods only toggle
 * visibility. The right icon buttons are shown, hidden and given click listeners through their
 * FrameLayout wrappers.
 */
package com.pelrorix.www.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.TintTypedArray;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.pelrorix.www.R;
import com.pelrorix.www.util.MLog;
import com.pelrorix.www.util.UIUtils;

public class CustomToolBar extends androidx.appcompat.widget.Toolbar {

    private static final String TAG = "CustomToolBar";

    private TextView mTitle;
    private TextView mLastTitle;
    /**
     * Public along with mLeftItem, so callers can reach these views directly as well as through
     * the getters.
     */
    public TextView mRightTex;
    private ImageView mLeftButton;
    private ImageView mRightButton2;
    private FrameLayout mFLRightButton2;
    private ImageView mRightButton1;
    private FrameLayout mFLRightButton1;
    /**
     * Left-side container; hideLeftItem, showLeftItem and its click listener act on it as a whole,
     * separately from mLeftButton.
     */
    public LinearLayout mLeftItem;

    /**
     * Inflated toolbar layout; it is non-null once initView has run, which keeps the layout from
     * being added twice.
     */
    private View mView;
    private RelativeLayout mToolbar;

    public CustomToolBar(Context context) {
        this(context, null);
    }

    public CustomToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        // Relative content insets of 10 at the start and end, in pixels as Toolbar takes them.
        setContentInsetsRelative(10, 10);

        // Attributes apply only when the view is inflated from XML. Each text or icon is set only
        // if present, so absent attributes leave those views as the layout defines them.
        if (attrs != null) {
            TintTypedArray a = TintTypedArray.obtainStyledAttributes(
                    getContext(), attrs, R.styleable.CustomToolBar, defStyleAttr, 0);
            //左边btn
            Drawable icFirst = a.getDrawable(R.styleable.CustomToolBar_ctbLeftIcon);
            if (icFirst != null) {
                setLeftButtonIcon(icFirst);
            }
            //右边btn
            Drawable icScan = a.getDrawable(R.styleable.CustomToolBar_ctbRightIcon);
            if (icScan != null) {
                setRightButton2Icon(icScan);
            }
            //上一个界面名称
            String lastName = a.getString(R.styleable.CustomToolBar_ctbLastTitle);
            if (lastName != null) {
                setLastTitle(lastName);
            }
            //标题
            String toolbarName = a.getString(R.styleable.CustomToolBar_ctbTitle);
            if (toolbarName != null) {
                setTitle(toolbarName);
            }
            //右边TextView
            String iscTvRight = a.getString(R.styleable.CustomToolBar_ctbRightText);
            if (iscTvRight != null) {
                setRightText(iscTvRight);
            }
            //字体颜色
            int textColor = a.getColor(R.styleable.CustomToolBar_ctbTextColor, ContextCompat.getColor(getContext(), R.color.white));
            if (textColor != 0) {
                setTextColor(textColor);
            }
            // Returns the typed array to the system; no attribute reads may follow.
            a.recycle();
        }
    }

    private void initView() {
        if (mView == null) {
            // Inflated without a parent, so the root layout params of the layout are dropped and
            // replaced by the params built below when it is added.
            mView = LayoutInflater.from(getContext()).inflate(R.layout.toolbar, null);
            mToolbar = (RelativeLayout) mView.findViewById(R.id.toolbar);
            mTitle = (TextView) mView.findViewById(R.id.toolbar_title);
            mLastTitle = (TextView) mView.findViewById(R.id.toolbar_lasttitle);
            mRightTex = (TextView) mView.findViewById(R.id.toolbar_righttex);
            mLeftButton = (ImageView) mView.findViewById(R.id.toolbar_leftbutton);
            mRightButton2 = (ImageView) mView.findViewById(R.id.toolbar_rightbutton2);
            mFLRightButton2 = (FrameLayout) mView.findViewById(R.id.toolbar_fl_rightbutton2);
            mRightButton1 = (ImageView) mView.findViewById(R.id.toolbar_rightbutton1);
            mFLRightButton1 = (FrameLayout) mView.findViewById(R.id.toolbar_fl_rightbutton1);
            mLeftItem = (LinearLayout) mView.findViewById(R.id.toolbar_left_item);
            //层次结构 左--中--右
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
            // The title may use at most 60% of the screen width; on a screen 1080 pixels wide that
            // is 648 pixels.
            double titleMaxWidth = UIUtils.getScreenWidth(getContext()) * 0.6;
            //设置title View 最大宽度
            mTitle.setMaxWidth((int) titleMaxWidth);
            addView(mView, params);
        }
    }

    @Override
    public void setTitle(int resId) {
        // The null check covers any call made before initView has assigned mTitle.
        if (mTitle != null)
            mTitle.setText(resId);
    }


    public TextView getToolBarTitle() {
        return mTitle;
    }

    @Override
    public void setTitle(CharSequence title) {
        // Null or empty titles are ignored, so this cannot clear the title; hideTitleView removes
        // it instead.
        if (mTitle != null && !TextUtils.isEmpty(title))
            mTitle.setText(title);
    }

    public void hideTitleView() {
        if (mTitle != null) {
            mTitle.setVisibility(GONE);
        }
    }

    public TextView getLastTitle() {
        return mLastTitle;
    }

    public FrameLayout getFLRightButton1() {
        return mFLRightButton1;
    }

    public ImageView getLeftButton() {
        return mLeftButton;
    }

    public void hideLeftItem() {
        if (mLeftItem != null) {
            mLeftItem.setVisibility(GONE);
        }
    }

    public void showLeftItem() {
        if (mLeftItem != null) {
            mLeftItem.setVisibility(VISIBLE);
        }
    }

    public void showTitleView() {
        if (mTitle != null) {
            mTitle.setVisibility(VISIBLE);
        }
    }

    /**
     * 文字
     */
    public void setRightText(int meunStri) {
        // Unlike the CharSequence overload, this one shows the right text without any emptiness
        // check.
        mRightTex.setText(meunStri);
        showRightTexView();
    }

    /**
     * 文字
     */
    public void setRightText(CharSequence title) {
        // Empty or null text changes nothing and leaves the visibility of the view as it was.
        if (mRightTex != null && !TextUtils.isEmpty(title)) {
            mRightTex.setText(title);
            showRightTexView();
        }
    }

    public void setRightTextColor(int color) {
        // A color of 0 is ignored, so fully transparent cannot be set through this method.
        if (color != 0) {
            mRightTex.setTextColor(color);
        }
    }

    public void setRightTextMagin(int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        if (mRightTex != null) {
            UIUtils.setMargins(mRightTex, leftMargin, topMargin, rightMargin, bottomMargin);
        }
    }

    /**
     * 获取 右边第一个按钮图标
     */
    public ImageView getRightButton1() {
        return mRightButton1;
    }

    /**
     * 获取 右边文字
     */
    public TextView getRightTex() {
        return mRightTex;
    }

    public void hideRightTexView() {
        if (mRightTex != null) {
            mRightTex.setVisibility(GONE);
        }
    }

    public void showRightTexView() {
        if (mRightTex != null) {
            mRightTex.setVisibility(VISIBLE);
        }
    }

    public void setLastTitle(int resId) {
        // Shows the previous-screen title even if the resource's text is empty.
        mLastTitle.setText(resId);
        showLastNameView();
    }

    public void setLastTitle(CharSequence title) {
        if (mLastTitle != null && !TextUtils.isEmpty(title)) {
            mLastTitle.setText(title);
            showLastNameView();
        }
    }

    public void hideLastNameView() {
        if (mLastTitle != null) {
            mLastTitle.setVisibility(GONE);
        }
    }

    public void showLastNameView() {
        mLastTitle.setVisibility(VISIBLE);
    }

    /**
     * Colors only the title and the previous-screen title; the right text keeps its own color, set
     * through setRightTextColor.
     */
    public void setTextColor(int color) {
        if (color != 0) {
            mLastTitle.setTextColor(color);
            mTitle.setTextColor(color);
        }
    }

    /**
     * 右边第二个按钮图标
     */
    public void setRightButton2Icon(Drawable drawable) {
        if (mRightButton2 != null) {
            mRightButton2.setImageDrawable(drawable);
            showRightButton2();
        }
    }

    /**
     * 右边第二个按钮图标
     */
    public void setRightButton2Icon(int res) {
        // A resource id of 0 is ignored, leaving the current icon and visibility unchanged.
        if (mRightButton2 != null && res != 0) {
            mRightButton2.setImageResource(res);
            showRightButton2();
        }
    }

    /**
     * 右边第一个按钮图标
     */
    public void setRightButton1Icon(Drawable drawable) {
        if (mRightButton1 != null) {
            mRightButton1.setImageDrawable(drawable);
            // Visibility is switched on the FrameLayout wrapper, not on the ImageView itself.
            showRightButton1();
        }
    }

    /**
     * 右边第一个按钮图标
     */
    public void setRightButton1Icon(int res) {
        if (mRightButton1 != null && res != 0) {
            mRightButton1.setImageResource(res);
            showRightButton1();
        }
    }

    public void showRightButton2() {
        if (mFLRightButton2 != null) {
            mFLRightButton2.setVisibility(VISIBLE);
        }
    }

    public void showRightButton1() {
        if (mFLRightButton1 != null) {
            mFLRightButton1.setVisibility(VISIBLE);
        }
    }

    public void setRightIcon2Magin(int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        if (mFLRightButton2 != null) {
            UIUtils.setMargins(mFLRightButton2, leftMargin, topMargin, rightMargin, bottomMargin);
        }
    }

    public void setLeftButtonIcon(Drawable drawable) {
        if (mLeftButton != null) {
            mLeftButton.setImageDrawable(drawable);
            mLeftButton.setVisibility(VISIBLE);
        }
    }

    /**
     * There is no check for id 0 here, unlike the right-button icons; the button is made visible
     * whatever id is passed.
     */
    public void setLeftButtonIcon(int res) {
        if (mLeftButton != null) {
            mLeftButton.setImageResource(res);
            mLeftButton.setVisibility(VISIBLE);
        }
    }

    public void hideLeftButtonIcon() {
        if (mLeftButton != null) {
            mLeftButton.setVisibility(GONE);
        }
    }


    public void hideRightButtonIcon2() {
        if (mFLRightButton2 != null) {
            mFLRightButton2.setVisibility(GONE);
        }
    }

    public void hideRightButtonIcon1() {
        if (mFLRightButton1 != null) {
            mFLRightButton1.setVisibility(GONE);
        }
    }

    public void setLeftItemOnClickListener(OnClickListener listener) {
        // Handles clicks on the whole left container, separately from
        // setLeftButtonOnClickListener, which covers the icon alone.
        mLeftItem.setOnClickListener(listener);
    }

    public void setRightButtonOnClickListener2(OnClickListener listener) {
        // The listener goes on the wrapper, so taps anywhere in the wrapper count, not just taps
        // on the icon.
        mFLRightButton2.setOnClickListener(listener);
    }

    public void setRightButtonOnClickListener1(OnClickListener listener) {
        MLog.i(TAG, "setRightButtonOnClickListener1: ");
        mFLRightButton1.setOnClickListener(listener);
    }

    public void setLeftButtonOnClickListener(OnClickListener listener) {
        mLeftButton.setOnClickListener(listener);
    }

    public void setLastNameOnClickListener(OnClickListener listener) {
        mLastTitle.setOnClickListener(listener);
    }

    public void setTitleOnClickListener(OnClickListener listener) {
        mTitle.setOnClickListener(listener);
    }

    public void setRightTexOnClickListener(OnClickListener listener) {
        mRightTex.setOnClickListener(listener);
    }


}
