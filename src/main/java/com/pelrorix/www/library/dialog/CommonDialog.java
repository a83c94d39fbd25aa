/*
 * Provides a ready-made dialog built from the dialog_comment layout, with a title, content, a
 * checkbox, two buttons and a close icon. The Builder constructor creates the dialog, inflates and
 * attaches the layout, wires the close icon and sizes the window to full width with 18 dp side
 * padding. Each later setter changes one view directly and returns the Builder for chaining.
 * Setting a text or listener also makes its view visible, and setting both buttons splits their
 * row into equal halves. show and dismiss act on the dialog made in the constructor.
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

import androidx.annotation.DrawableRes;

import com.pelrorix.www.R;
import com.pelrorix.www.util.SizeUtil;

/**
 * 通用对话框，封装了一些基本显示控件，可直接使用
 */
public class CommonDialog extends Dialog {


    public CommonDialog(Context context) {
        super(context);
    }
    /**
     * This field is static, so the theme last given to the two-argument constructor is shared by
     * every later Builder.
     */
    private static int mTheme;

    public CommonDialog(Context context, int theme) {
        super(context, theme);
        // Records the theme in the shared static field that the Builder's constructor reads.
        this.mTheme=theme;
    }

    /**
     * 通用对话框样式，内部封装常用控件，并且提供不同样式
     */
    public static class Builder {
        private Context mContext;
        /**
         * Created in the constructor, so show, dismiss and the cancel setters work without a
         * separate build step.
         */
        private CommonDialog dialog;
        private TextView mTitle;
        private TextView mContent;
        private CheckBox mCheckBox;
        private TextView mBtnPositive;
        private TextView mBtnNegative;
        private ImageView mIvClose;
        private RelativeLayout mRlClose;
        private View mView;

        public Builder(Context context) {
            this.mContext = context;
            // Uses mTheme when it is nonzero and otherwise the dialog style. The dialog below is
            // made with the two-argument constructor, so mTheme keeps this value for the next
            // Builder.
            int theme=(mTheme==0? R.style.dialog:mTheme);
            dialog =new CommonDialog(context, theme);
             LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so the window attributes set below decide its width.
            mView = inflater.inflate(R.layout.dialog_comment, null);

            dialog.addContentView(mView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mTitle = (TextView) mView.findViewById(R.id.title);
            mContent = (TextView) mView.findViewById(R.id.content);
            mBtnPositive = (TextView) mView.findViewById(R.id.bt_ok);
            mBtnNegative = (TextView) mView.findViewById(R.id.bt_cancel);
            this.mIvClose = mView.findViewById(R.id.iv_close);
            this.mRlClose = mView.findViewById(R.id.rl_close);
            this.mCheckBox = mView.findViewById(R.id.cb);
            // mView becomes the dialog's content, and the lookups above already hold references to
            // views inside it.
            dialog.setContentView(mView);

            // Clicking the close icon dismisses the dialog first and then calls the optional
            // listener. The listener may be set later, because the field is read at click time.
            mIvClose.setOnClickListener(v -> {
                CommonDialog.Builder.this.dismiss();
                if (mOnIvCloseClickListener != null) {
                    mOnIvCloseClickListener.onClick(mIvClose);
                }
            });

            // By default both back presses and outside touches cancel the dialog; setCancelable
            // and setCanceledOnTouchOutside override these defaults.
            dialog.setCancelable(true);//点击返回键取消
            dialog.setCanceledOnTouchOutside(true);

            // The window is full width and as tall as its content, with a transparent background.
            // The 18 dp decor padding on the left and right keeps the card away from the screen
            // edges.
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setAttributes(lp);
            window.getDecorView().setPadding(SizeUtil.dp2px(mContext, 18), 0, SizeUtil.dp2px(mContext, 18), 0);


        }

        public void dismiss() {
            dialog.dismiss();

        }


        /**
         * 内容
         */
        public Builder setContent(CharSequence message) {
            mContent.setVisibility(View.VISIBLE);
            mContent.setText(message);
            return this;
        }


        /**
         * 内容
         */
        public Builder setContent(int resid) {
            mContent.setVisibility(View.VISIBLE);
            mContent.setText(resid);
            return this;
        }

        public Builder goneIvClose() {
            // Uses INVISIBLE rather than GONE, so the close area keeps its space in the layout.
            mRlClose.setVisibility(View.INVISIBLE);
            return this;
        }


        public Builder gonCancel() {
            // GONE removes the cancel button and its space, and any later negative setter makes it
            // visible again.
            mBtnNegative.setVisibility(View.GONE);
            return this;
        }

        public Builder setContentBackground(Drawable drawable) {
            mContent.setBackground(drawable);
            return this;
        }

        /**
         * Expects a packed ARGB color value; a color resource id passed here is used as a raw
         * color value.
         */
        public Builder setContentBackground(int color) {
            mContent.setBackgroundColor(color);
            return this;
        }


        public Builder setContentTextColor(int color) {
            mContent.setTextColor(color);
            return this;
        }

        /**
         * 内容
         */
        public Builder setContentPadding(int left, int top, int right, int buttom) {
            // Each side goes through SizeUtil.dp2px, the same conversion used for the 44 dp button
            // height and the 18 dp window padding.
            mContent.setPadding(SizeUtil.dp2px(mContext, left), SizeUtil.dp2px(mContext, top), SizeUtil.dp2px(mContext, right), SizeUtil.dp2px(mContext, buttom));
            return this;
        }

        /**
         * 标题
         */
        public Builder setTitle(CharSequence title) {
            mTitle.setVisibility(View.VISIBLE);
            mTitle.setText(title);
            return this;
        }

        /**
         * 标题
         */
        public Builder setTitle(int resid) {
            mTitle.setVisibility(View.VISIBLE);
            mTitle.setText(resid);
            return this;
        }

        /**
         * 多选框的文字
         */
        public Builder setCheckBoxText(String text) {
            mCheckBox.setVisibility(View.VISIBLE);
            mCheckBox.setText(text);
            return this;
        }

        /**
         * 设置是否显示多选框
         */
        public Builder setCheckBoxVisible(boolean visible) {
            // false uses GONE, so the hidden checkbox takes no space.
            if (visible) {
                mCheckBox.setVisibility(View.VISIBLE);
            } else {
                mCheckBox.setVisibility(View.GONE);
            }
            return this;
        }

        /**
         * 设置多选框的选择状态
         */
        public Builder setCheckBoxCheck(boolean check) {
            mCheckBox.setChecked(check);
            return this;
        }

        /**
         * 多选框是否被选中
         */
        public boolean isChecked() {
            // Reads the live checkbox state, so call it from a button listener to get the user's
            // choice.
            return mCheckBox.isChecked();
        }

        /**
         * 内容布局
         */
        public Builder setContentGravity(int direction) {
            // These null checks cover a layout without these ids, in which case findViewById
            // returned null.
            if (mContent != null) {
                mContent.setGravity(direction);
            }
            return this;
        }

        /**
         * 标题布局
         */
        public Builder setTitleGravity(int direction) {
            if (mTitle != null) {
                mTitle.setGravity(direction);
            }
            return this;
        }


        /**
         * 确定按钮
         */
        public Builder setPositiveButton(String positiveButtonText, View.OnClickListener listener) {
            // Replaces any earlier click listener. The listener does not dismiss the dialog by
            // itself.
            mBtnPositive.setVisibility(View.VISIBLE);
            mBtnPositive.setText(positiveButtonText);
            mBtnPositive.setOnClickListener(listener);
            return this;
        }

        public interface OnIvCloseClickListener {
            void onClick(View v);
        }

        /**
         * Read when the close icon is clicked, after the dialog has already been dismissed.
         */
        private OnIvCloseClickListener mOnIvCloseClickListener;

        public Builder setIvCloseListener(OnIvCloseClickListener listener) {
            mOnIvCloseClickListener = listener;
            return this;
        }

        /**
         * 确定按钮
         */
        public Builder setPositiveText(String positiveButtonText) {
            // Sets the text only; the click listener stays whatever was set before, or none.
            if (mBtnPositive != null) {
                mBtnPositive.setVisibility(View.VISIBLE);
                mBtnPositive.setText(positiveButtonText);
            }
            return this;
        }

        /**
         * 确定按钮
         */
        public Builder setPositiveButton(View.OnClickListener listener) {
            mBtnPositive.setVisibility(View.VISIBLE);
            mBtnPositive.setOnClickListener(listener);
            return this;
        }

        /**
         * 取消按钮
         */
        public Builder setNegativeButton(String negativeButtonText, View.OnClickListener listener) {
            mBtnNegative.setVisibility(View.VISIBLE);
            mBtnNegative.setText(negativeButtonText);
            mBtnNegative.setOnClickListener(listener);
            // This runs only when the positive button is already visible. Both buttons then get
            // width 0, weight 1 and a 44 dp height, so they share the row equally with 15 dp
            // between them. Call a positive setter before this one, or the layout split is
            // skipped.
            if (mBtnPositive.getVisibility() == View.VISIBLE) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, SizeUtil.dp2px(mContext, 44), 1);
                layoutParams.setMarginEnd(SizeUtil.dp2px(mContext, 15));
                mBtnNegative.setLayoutParams(layoutParams);

                LinearLayout.LayoutParams layoutPositive = new LinearLayout.LayoutParams(0, SizeUtil.dp2px(mContext, 44), 1);
                mBtnPositive.setLayoutParams(layoutPositive);
            }
            return this;
        }

        /**
         * 确定按钮背景色
         */
        public Builder setPositiveButtonBgColor(int positiveButtonBgColor) {
            // Also makes the button visible, so styling it alone is enough to show it.
            mBtnPositive.setVisibility(View.VISIBLE);
            mBtnPositive.setBackgroundColor(positiveButtonBgColor);
            return this;
        }

        public Builder setPositiveButtonBgResource(@DrawableRes int positiveButtonBgResId) {
            mBtnPositive.setVisibility(View.VISIBLE);
            mBtnPositive.setBackgroundResource(positiveButtonBgResId);
            return this;
        }

        /**
         * 确定按钮字颜色
         */
        public Builder setPositiveButtonTextColor(int positiveButtonTextColor) {
            mBtnPositive.setVisibility(View.VISIBLE);
            mBtnPositive.setTextColor(positiveButtonTextColor);
            return this;
        }

        /**
         * 取消按钮背景色
         */
        public Builder setNegativeButtonBgColor(int negativeButtonBgColor) {
            mBtnNegative.setVisibility(View.VISIBLE);
            mBtnNegative.setBackgroundColor(negativeButtonBgColor);
            return this;
        }

        /**
         * 取消按钮字颜色
         */
        public Builder setNegativeButtonTextColor(int negativeButtonTextColor) {
            mBtnNegative.setVisibility(View.VISIBLE);
            mBtnNegative.setTextColor(negativeButtonTextColor);
            return this;
        }

        /**
         * 取消按钮
         */
        public Builder setNegativeButton(View.OnClickListener listener) {
            mBtnNegative.setVisibility(View.VISIBLE);
            mBtnNegative.setOnClickListener(listener);
            return this;
        }

        /**
         * 取消按钮
         */
        public Builder setNegativeText(String negativeButtonText) {
            if (mBtnNegative != null) {
                mBtnNegative.setVisibility(View.VISIBLE);
                mBtnNegative.setText(negativeButtonText);
            }
            // Applies the same split as setNegativeButton, and only if the positive button is
            // visible at this point.
            if (mBtnPositive.getVisibility() == View.VISIBLE) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, SizeUtil.dp2px(mContext, 44), 1);
                layoutParams.setMarginEnd(SizeUtil.dp2px(mContext, 15));
                mBtnNegative.setLayoutParams(layoutParams);

                LinearLayout.LayoutParams layoutPositive = new LinearLayout.LayoutParams(0, SizeUtil.dp2px(mContext, 44), 1);
                mBtnPositive.setLayoutParams(layoutPositive);
            }
            return this;
        }


        public Builder setCancelable(boolean cancelable) {
            // Overrides the default of true set in the constructor.
            dialog.setCancelable(cancelable);
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            dialog.setCanceledOnTouchOutside(cancel);
            return this;
        }

        /**
         * 监听对话框取消
         */
        public Builder setCancelListener(DialogInterface.OnCancelListener cancelListener) {
            dialog.setOnCancelListener(cancelListener);
            return this;
        }


        /**
         * 监听对话框消失
         */
        public Builder setDismissListener(DialogInterface.OnDismissListener dismisslListener) {
            dialog.setOnDismissListener(dismisslListener);
            return this;
        }


        /**
         * 对话框是否正在显示
         */
        public boolean isShowing() {
            // Returns false until show is called, and again after dismiss or cancel.
            return dialog != null && dialog.isShowing();
        }


        /**
         * Every setter has already changed the views directly, so show needs no build step.
         */
        public void show() {
            dialog.show();
        }

    }


}
