package com.pelrorix.www.widget.keyboard.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.pelrorix.www.R;

/**
 * 配置类带默认按钮功能的Dialog
 */
public class PermissionDialog extends Dialog {

    public PermissionDialog(Context context) {
        super(context);
    }

    public PermissionDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    public static class Builder {
        private View mView;
        private PermissionDialog dialog;
        private TextView mTitle;
        private TextView mContent;
        private AppCompatButton mBtnPositive, mBtnNegative;

        public Builder(Context context) {
            dialog = new PermissionDialog(context, R.style.dialog);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);// 获取LayoutInflater对象
            mView = inflater.inflate(R.layout.dialog_comment, null);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.addContentView(mView, layoutParams);
            mTitle = mView.findViewById(R.id.title);
            mContent = mView.findViewById(R.id.content);
            mBtnPositive = mView.findViewById(R.id.bt_ok);
            mBtnNegative = mView.findViewById(R.id.bt_cancel);
            ((ImageView) mView.findViewById(R.id.iv_close)).setOnClickListener(v-> dialog.dismiss());
            mBtnNegative.setVisibility(View.GONE);
            dialog.setContentView(mView);
        }

        /**
         * Sets the title.
         *
         * @param title The title.
         * @return A reference to the builder. This allows chaining of calls to
         * methods.
         */
        public Builder setTitle(String title) {
            mTitle.setText(title);
            mTitle.setVisibility(View.VISIBLE);
            return this;
        }

        /**
         * Sets the message text shown as the content of the dialog.
         *
         * @param message The {@link java.lang.String} message to display.
         * @return A reference to the builder. This allows chaining of calls to
         * methods.
         */
        public Builder setContent(String message) {
            mContent.setText(message);
            mContent.setVisibility(View.VISIBLE);
            return this;
        }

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

        public Builder setPositiveButton(String text, final View.OnClickListener listener) {
            mBtnPositive.setVisibility(View.VISIBLE);
            mBtnPositive.setText(text);
            mBtnPositive.setOnClickListener(listener);
            return this;
        }
      public Builder setPositiveText(String text) {
          if (mBtnPositive!=null){
              mBtnPositive.setVisibility(View.VISIBLE);
              mBtnPositive.setText(text);
          }

            return this;
        }

        public Builder setPositiveButton(final View.OnClickListener listener) {
            mBtnPositive.setVisibility(View.VISIBLE);
            mBtnPositive.setOnClickListener(listener);
            return this;
        }

        public Builder setNegativeButton(String text, final View.OnClickListener listener) {
            mBtnNegative.setVisibility(View.VISIBLE);
            mBtnNegative.setText(text);
            mBtnNegative.setOnClickListener(listener);

            return this;
        }

        public Builder setNegativeButton(final View.OnClickListener listener) {
            mBtnNegative.setVisibility(View.VISIBLE);
            mBtnNegative.setOnClickListener(listener);

            return this;
        }
        public Builder setNegativeText(String text) {
            if (mBtnNegative!=null){
                mBtnNegative.setVisibility(View.VISIBLE);
                mBtnNegative.setText(text);
            }

            return this;
        }


        /**
         * Sets whether the dialog is cancelable or not.
         *
         * @return A reference to the builder. This allows chaining of calls to
         * methods.
         */
        public Builder setCancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        /**
         * Sets whether the dialog is canceled when touched outside the window's
         * bounds. If setting to true, the dialog is set to be cancelable if not
         * already set.
         *
         * @param canceledOutside Whether the dialog should be canceled when touched
         *                        outside the window.
         * @return A reference to the builder. This allows chaining of calls to
         * methods.
         */
        public Builder setCanceledOnTouchOutside(boolean canceledOutside) {
            dialog.setCanceledOnTouchOutside(canceledOutside);
            return this;
        }

        public Builder setCancelListener(DialogInterface.OnCancelListener onCancelListener) {
            dialog.setOnCancelListener(onCancelListener);
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
            dialog.setOnDismissListener(onDismissListener);
            return this;
        }

        public boolean isShowing() {
            return dialog.isShowing();
        }

        public void show() {
            dialog.show();
        }

        public void dismiss() {
            dialog.dismiss();
        }

    }

}
