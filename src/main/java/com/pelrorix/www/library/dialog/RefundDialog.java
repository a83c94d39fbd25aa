/*
 * Builds and configures a full-width refund-reason dialog from the dialog_refundcomment layout.
 * The nested Builder creates the dialog in its constructor, inflates the layout and keeps
 * references to the title, content, checkbox, two buttons and close icon. Each setter then changes
 * one of those views and returns the Builder so calls can be chained, and show() finally displays
 * the dialog. The theme sits in a static field that the two-argument constructor writes and each
 * new Builder reads, so that value is shared by every instance of this class. Several button
 * setters also force the button visible, and the negative-button text setters may resize both
 * buttons.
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
 * @Description 退款理由对话框
 */
public class RefundDialog extends Dialog {

    /**
     * Static, so shared by all RefundDialog instances: the first Builder sees 0 and falls back to
     * R.style.dialog, and afterwards each Builder reuses the theme most recently passed to the
     * two-argument constructor.
     */
    private static int mTheme;

    public RefundDialog(Context context) {
        super(context);
    }

    /**
     * Records the theme in the static field as a side effect, so it becomes the default theme for
     * every later Builder.
     */
    public RefundDialog(Context context, int theme) {
        super(context, theme);
        mTheme = theme;
    }

    /**
     * Owns one dialog for its whole life; the setters act on that same dialog, and nothing is
     * shown until show() is called.
     */
    public static class Builder {
        private RefundDialog dialog;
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
            // Zero means no theme has been recorded yet, so the library style is used;
            // constructing the dialog on the next line then stores that style in mTheme.
            int theme = mTheme == 0 ? R.style.dialog : mTheme;
            dialog = new RefundDialog(context, theme);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent, so the root's own layout params are not applied; the width
            // and height come from the window settings set below instead.
            mView = inflater.inflate(R.layout.dialog_refundcomment, null);
            dialog.addContentView(mView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mTitle = mView.findViewById(R.id.title);
            mContent = mView.findViewById(R.id.content);
            mBtnPositive = mView.findViewById(R.id.bt_ok);
            mBtnNegative = mView.findViewById(R.id.bt_cancel);
            mIvClose = mView.findViewById(R.id.iv_close);
            mRlClose = mView.findViewById(R.id.rl_close);
            mCheckBox = mView.findViewById(R.id.cb);
            // Makes mView the dialog's content, so the findViewById lookups above and every setter
            // below act on the views that are shown.
            dialog.setContentView(mView);
            // The dialog is dismissed before the callback runs. The listener field is read at
            // click time, so setIvCloseListener works even when it is called after this
            // constructor.
            mIvClose.setOnClickListener(view -> {
                dismiss();
                if (mOnIvCloseClickListener != null) {
                    mOnIvCloseClickListener.onClick(mIvClose);
                }
            });
            // Defaults allow back-press and outside-touch cancelling; setCancelable and
            // setCanceledOnTouchOutside can override them.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            //使弹框从屏幕左侧 ----> 右侧
            Window window = dialog.getWindow();
            android.view.WindowManager.LayoutParams params = window.getAttributes();
            // MATCH_PARENT width combined with the 18dp horizontal padding on the decor view
            // leaves an 18dp gap on each side of the dialog.
            params.width = WindowManager.LayoutParams.MATCH_PARENT; //设置弹框的宽度为窗口宽度
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;//设置弹框的高度随着内容变化
            // A transparent window background lets only the layout's own backgrounds show behind
            // the content.
            window.setBackgroundDrawableResource(R.color.transparent);//使白色背景变成透明的
            window.setAttributes(params);//把设置好的参数给窗口
            window.getDecorView().setPadding(SizeUtil.dp2px(mContext, 18.0F), 0, SizeUtil.dp2px(mContext, 18.0F), 0);
        }

        /**
         * Hides the dialog without cancelling it, so an OnCancelListener is not called from here,
         * but an OnDismissListener is.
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
         * INVISIBLE keeps the close container's space in the layout, so the header height does not
         * change when the icon is hidden.
         */
        public Builder goneIvClose() {
            mRlClose.setVisibility(View.INVISIBLE);
            return this;
        }

        /**
         * GONE removes the cancel button's space, so the other views in its row can take the room.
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
         * Setting text also shows the checkbox, so a caller needs only this call to add the
         * option.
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
         * Reports the checkbox's current state; read it inside a button listener to get the user's
         * choice at click time.
         */
        public boolean isChecked() {
            return mCheckBox.isChecked();

        }

        /**
         * The null check matters only if the layout lacks R.id.content; the other content setters
         * do not check.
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
            // Each positive setter sets the button VISIBLE, and setNegativeButton and
            // setNegativeText read that visibility to decide whether to split the row.
            mBtnPositive.setVisibility(View.VISIBLE);
            mBtnPositive.setText(positiveButtonText);
            mBtnPositive.setOnClickListener(listener);
            return this;
        }

        /**
         * Only stored here; the close-icon click handler set up in the constructor invokes it
         * after dismissing.
         */
        public Builder setIvCloseListener(OnIvCloseClickListener listener) {
            mOnIvCloseClickListener = listener;
            return this;
        }

        /**
         * Changes only the label and visibility and leaves any click listener already set in
         * place.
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
            // Call setPositiveButton first: the equal split below happens only if the positive
            // button is already visible at this moment.
            mBtnNegative.setVisibility(View.VISIBLE);
            mBtnNegative.setText(negativeButtonText);
            mBtnNegative.setOnClickListener(listener);
            // In a horizontal LinearLayout, width 0 with weight 1 on both buttons splits the space
            // left after margins equally; for example, a 330px row with a 30px end margin gives
            // each button 150px. Heights are fixed at 44dp, converted through SizeUtil.dp2px.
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
            // Same equal-split layout as setNegativeButton, so a label set this way also gets the
            // 15dp gap and 44dp height when the positive button is showing.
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
         * Runs only when the dialog is cancelled (back press or outside touch when allowed), not
         * when dismiss() or the close icon closes it.
         */
        public Builder setCancelListener(DialogInterface.OnCancelListener cancelListener) {
            dialog.setOnCancelListener(cancelListener);
            return this;
        }

        /**
         * Runs on every close, including cancel, dismiss() and the close icon.
         */
        public Builder setDismissListener(DialogInterface.OnDismissListener dismisslListener) {
            dialog.setOnDismissListener(dismisslListener);
            return this;
        }

        /**
         * The null check is defensive, since the constructor always assigns dialog.
         */
        public boolean isShowing() {
            return dialog != null && dialog.isShowing();
        }

        /**
         * Setters may also be called after this, because they act on the same live views.
         */
        public void show() {
            dialog.show();
        }

        /**
         * Lets callers react to the close icon after the dialog has already been dismissed.
         */
        public interface OnIvCloseClickListener {
            void onClick(View view);
        }
    }
}
