/*
 * Builds a full-width violation-reminder dialog from the dialog_violation layout and lets callers
 * configure it step by step. The nested Builder creates the dialog and inflates the layout in its
 * constructor, keeping references to the title, content, checkbox, two buttons and close icon. Its
 * chainable setters change those views, and show() displays the dialog. A static theme field,
 * written by the two-argument constructor and read by each new Builder, carries the theme from one
 * instance to the next. Button styling setters make the button visible, and the negative-button
 * text setters can give both buttons equal widths.
 */
package com.pelrorix.www.library.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelrorix.www.R;
import com.pelrorix.www.util.SizeUtil;

/**
 * @Description 违章提醒对话框
 */
public class ViolationDialog extends Dialog {

    /**
     * Being static, this value is shared across every ViolationDialog: it starts at 0, which makes
     * the Builder pick R.style.dialog, and afterwards holds whatever theme was last passed to the
     * two-argument constructor.
     */
    private static int mTheme;

    public ViolationDialog(Context context) {
        super(context);
    }

    /**
     * Besides applying the theme, this constructor overwrites the shared static theme that later
     * Builders will use.
     */
    public ViolationDialog(Context context, int theme) {
        super(context, theme);
        mTheme = theme;
    }

    /**
     * Holds a single dialog; every setter changes that dialog's views, and it appears only once
     * show() is called.
     */
    public static class Builder {
        private ViolationDialog dialog;
        private View mView;
        private Context mContext;
        private TextView mTitle;
        private CheckBox mCheckBox;
        private TextView mContent;
        private TextView mBtnPositive;
        private TextView mBtnNegative;

        private OnIvCloseClickListener mOnIvCloseClickListener;
        private ImageView mIvClose;
        private RelativeLayout mRlClose;

        public Builder(Context context) {
            mContext = context;
            // With no theme recorded yet the library style is chosen; the next line's constructor
            // then saves it into mTheme.
            int theme = mTheme == 0 ? R.style.dialog : mTheme;
            dialog = new ViolationDialog(context, theme);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // No parent is given when inflating, so the size is decided by the window attributes
            // set later in this constructor.
            mView = inflater.inflate(R.layout.dialog_violation, null);
            dialog.addContentView(mView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mTitle = mView.findViewById(R.id.title);
            mContent = mView.findViewById(R.id.content);
            mBtnPositive = mView.findViewById(R.id.bt_ok);
            mBtnNegative = mView.findViewById(R.id.bt_cancel);
            mIvClose = mView.findViewById(R.id.iv_close);
            mRlClose = mView.findViewById(R.id.rl_close);
            mCheckBox = mView.findViewById(R.id.cb);
            // After this call the cached views below belong to the dialog's content, which is why
            // setters can change them directly.
            dialog.setContentView(mView);
            // Dismisses first and then notifies; because the listener is looked up when the click
            // happens, registering it later still takes effect.
            mIvClose.setOnClickListener(view -> {
                dismiss();
                if (mOnIvCloseClickListener != null) {
                    mOnIvCloseClickListener.onClick(mIvClose);
                }
            });
            // Cancelling by back press and by outside touch is allowed unless a caller turns it
            // off with the matching setters.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            //使弹框从屏幕左侧 ----> 右侧
            Window window = dialog.getWindow();
            android.view.WindowManager.LayoutParams params = window.getAttributes();
            // The window spans the full width, and the 18dp left and right decor padding below
            // keeps the dialog off the screen edges.
            params.width = WindowManager.LayoutParams.MATCH_PARENT; //设置弹框的宽度为窗口宽度
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;//设置弹框的高度随着内容变化
            // With the window background transparent, only the layout's own drawables are visible.
            window.setBackgroundDrawableResource(R.color.transparent);//使白色背景变成透明的
            window.setAttributes(params);//把设置好的参数给窗口
            window.getDecorView().setPadding(SizeUtil.dp2px(mContext, 18.0F), 0, SizeUtil.dp2px(mContext, 18.0F), 0);
        }

        /**
         * Closes the dialog; an OnDismissListener fires, but an OnCancelListener does not.
         */
        public void dismiss() {
            dialog.dismiss();
        }

        public Builder setContent(CharSequence message) {
            mContent.setVisibility(View.VISIBLE);
            mContent.setText(message);
            return this;
        }

        public Builder setContent(int resid) {
            mContent.setVisibility(View.VISIBLE);
            mContent.setText(resid);
            return this;
        }

        /**
         * Uses INVISIBLE on the whole close container, so its space stays reserved and the layout
         * does not shift.
         */
        public Builder goneIvClose() {
            mRlClose.setVisibility(View.INVISIBLE);
            return this;
        }

        /**
         * GONE collapses the cancel button entirely, freeing its width for the rest of the row.
         */
        public Builder gonCancel() {
            mBtnNegative.setVisibility(View.GONE);
            return this;
        }

        public Builder setContentBackground(Drawable drawable) {
            mContent.setBackground(drawable);
            return this;
        }

        public Builder setContentBackground(int color) {
            mContent.setBackgroundColor(color);
            return this;
        }

        public Builder setContentTextColor(int color) {
            mContent.setTextColor(color);
            return this;
        }

        public Builder setContentPadding(int leftDP, int topDP, int rightDP, int bottomDP) {
            mContent.setPadding(SizeUtil.dp2px(mContext, leftDP),
                    SizeUtil.dp2px(mContext, topDP),
                    SizeUtil.dp2px(mContext, rightDP),
                    SizeUtil.dp2px(mContext, bottomDP));
            return this;
        }

        public Builder setTitle(CharSequence title) {
            mTitle.setVisibility(View.VISIBLE);
            mTitle.setText(title);
            return this;
        }

        public Builder setTitle(int resid) {
            mTitle.setVisibility(View.VISIBLE);
            mTitle.setText(resid);
            return this;
        }

        /**
         * Also makes the checkbox visible, so supplying text is enough to show it.
         */
        public Builder setCheckBoxText(String tip) {
            mCheckBox.setVisibility(View.VISIBLE);
            mCheckBox.setText(tip);
            return this;
        }

        public Builder setCheckBoxVisible(boolean visible) {
            mCheckBox.setVisibility(visible ? View.VISIBLE : View.GONE);
            return this;
        }

        public Builder setCheckBoxCheck(boolean checked) {
            mCheckBox.setChecked(checked);
            return this;
        }

        /**
         * Returns the live checked state, so read it from a button listener to get what the user
         * chose.
         */
        public boolean isChecked() {
            return mCheckBox.isChecked();

        }

        /**
         * Guards only against the view being absent from the layout; most other setters use the
         * views without checking.
         */
        public Builder setContentGravity(int gravity) {
            if (mContent != null) {
                mContent.setGravity(gravity);
            }
            return this;
        }

        public Builder setTitleGravity(int gravity) {
            if (mTitle != null) {
                mTitle.setGravity(gravity);
            }
            return this;
        }

        /**
         * 添加确认按钮
         *
         * @param positiveButtonText
         * @param listener
         */
        public Builder setPositiveButton(String positiveButtonText, View.OnClickListener listener) {
            // Setting the button visible here is what lets the negative-button text setters detect
            // that two buttons must share the row.
            mBtnPositive.setVisibility(View.VISIBLE);
            mBtnPositive.setText(positiveButtonText);
            mBtnPositive.setOnClickListener(listener);
            return this;
        }

        /**
         * Stored for the close-icon handler from the constructor, which calls it only after the
         * dialog is dismissed.
         */
        public Builder setIvCloseListener(OnIvCloseClickListener listener) {
            mOnIvCloseClickListener = listener;
            return this;
        }

        /**
         * Updates the label and visibility only; an existing click listener is left as it was.
         */
        public Builder setPositiveText(String positiveButtonText) {
            if (mBtnPositive != null) {
                mBtnPositive.setVisibility(View.VISIBLE);
                mBtnPositive.setText(positiveButtonText);
            }
            return this;
        }

        /**
         * 添加确认按钮
         *
         * @param listener
         */
        public Builder setPositiveButton(View.OnClickListener listener) {
            mBtnPositive.setVisibility(View.VISIBLE);
            mBtnPositive.setOnClickListener(listener);
            return this;
        }


        /**
         * 添加按钮
         *
         * @param negativeButtonText
         * @param listener
         */
        public Builder setNegativeButton(String negativeButtonText, View.OnClickListener listener) {
            // Order matters: if the positive button is not yet visible, the row keeps its layout
            // defaults instead of being split.
            mBtnNegative.setVisibility(View.VISIBLE);
            mBtnNegative.setText(negativeButtonText);
            mBtnNegative.setOnClickListener(listener);
            // Both buttons get width 0 and weight 1 and the negative one gets a 15dp end margin,
            // so in a horizontal LinearLayout they share the width left after the margin: a 330px
            // row minus a 30px margin leaves 150px for each. Height is 44dp via SizeUtil.dp2px.
            if (mBtnPositive.getVisibility() == View.VISIBLE) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        0, SizeUtil.dp2px(mContext, 44.0F), 1f);
                params.setMarginEnd(SizeUtil.dp2px(mContext, 15.0F));
                mBtnNegative.setLayoutParams(params);
                params = new LinearLayout.LayoutParams(
                        0, SizeUtil.dp2px(mContext, 44.0F), 1f);
                mBtnPositive.setLayoutParams(params);
            }
            return this;
        }

        /**
         * 设置确认按钮背景颜色
         *
         * @param color
         */
        public Builder setPositiveButtonBgColor(int color) {
            mBtnPositive.setVisibility(View.VISIBLE);
            mBtnPositive.setBackgroundColor(color);
            return this;
        }

        /**
         * 设置确认按钮背景
         *
         * @param resid
         */
        public Builder setPositiveButtonBgResource(int resid) {
            mBtnPositive.setVisibility(View.VISIBLE);
            mBtnPositive.setBackgroundResource(resid);
            return this;
        }

        /**
         * 设置确认按钮字体颜色
         *
         * @param color
         * @return
         */
        public Builder setPositiveButtonTextColor(int color) {
            mBtnPositive.setVisibility(View.VISIBLE);
            mBtnPositive.setTextColor(color);
            return this;
        }

        /**
         * 设置取消按钮背景颜色
         *
         * @param color
         */
        public Builder setNegativeButtonBgColor(int color) {
            mBtnNegative.setVisibility(View.VISIBLE);
            mBtnNegative.setBackgroundColor(color);
            return this;
        }

        /**
         * 设置取消按钮字体颜色
         *
         * @param color
         * @return
         */
        public Builder setNegativeButtonTextColor(int color) {
            mBtnNegative.setVisibility(View.VISIBLE);
            mBtnNegative.setTextColor(color);
            return this;
        }

        /**
         * 设置取消按钮
         *
         * @param listener
         */
        public Builder setNegativeButton(View.OnClickListener listener) {
            mBtnNegative.setVisibility(View.VISIBLE);
            mBtnNegative.setOnClickListener(listener);
            return this;
        }

        /**
         * 设置取消按钮文字
         *
         * @param negativeButtonText
         */
        public Builder setNegativeText(String negativeButtonText) {
            if (mBtnNegative != null) {
                mBtnNegative.setVisibility(View.VISIBLE);
                mBtnNegative.setText(negativeButtonText);
            }
            // Repeats the equal-split layout, so setting just the label still lines the two
            // buttons up evenly when the positive one is shown.
            if (mBtnPositive.getVisibility() == View.VISIBLE) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        0, SizeUtil.dp2px(mContext, 44.0F), 1f);
                params.setMarginEnd(SizeUtil.dp2px(mContext, 15.0F));
                mBtnNegative.setLayoutParams(params);
                params = new LinearLayout.LayoutParams(
                        0, SizeUtil.dp2px(mContext, 44.0F), 1f);
                mBtnPositive.setLayoutParams(params);
            }
            return this;
        }

        public Builder setCancelable(boolean flag) {
            dialog.setCancelable(flag);
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            dialog.setCanceledOnTouchOutside(cancel);
            return this;
        }

        /**
         * Triggered only by cancelling, such as a back press or an outside touch when allowed, and
         * not by dismiss() or the close icon.
         */
        public Builder setCancelListener(DialogInterface.OnCancelListener cancelListener) {
            dialog.setOnCancelListener(cancelListener);
            return this;
        }

        /**
         * Triggered whenever the dialog closes, whatever the cause.
         */
        public Builder setDismissListener(DialogInterface.OnDismissListener dismisslListener) {
            dialog.setOnDismissListener(dismisslListener);
            return this;
        }

        /**
         * Checks for null only as a precaution; the constructor always creates the dialog.
         */
        public boolean isShowing() {
            return dialog != null && dialog.isShowing();
        }

        /**
         * Setters can still be applied afterwards, since they change the views already on screen.
         */
        public void show() {
            dialog.show();
        }

        /**
         * Callback for the close icon, invoked after the dialog has already been dismissed.
         */
        public interface OnIvCloseClickListener {
            void onClick(View view);
        }
    }
}
