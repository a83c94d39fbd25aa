/*
 * Builds a dialog whose window size, gravity and vertical offset come from a fluent Builder. The
 * Builder collects a content view, cancel flags and sizes given in px, dp, dimension resources or
 * screen fractions. build() creates the dialog once, with the chosen style, or with
 * BaseDialogStyle when none was set. The dialog reads the Builder's fields only in onCreate, which
 * runs on the first show, and then applies them to its window over a transparent background. The
 * listener setters and show, isShow, dismiss and getDialog need build() to have run first.
 */
package com.pelrorix.www.library.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.DimenRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;

import com.pelrorix.www.R;
import com.pelrorix.www.library.dialog.manager.ScreenUtil;
import com.pelrorix.www.util.SizeUtil;

/**
 * Describe: 默认使用 BaseDialogStyle 样式，可通过 Builder.setStyle 替换 Style。
 */
public class BaseAppCompatDialog extends AppCompatDialog {
    /**
     * Source of every setting applied in onCreate; the constructor sets it once.
     */
    private Builder mBuilder;

    /**
     * Used when no style was set, so the dialog falls back to BaseDialogStyle.
     */
    private BaseAppCompatDialog(Builder builder) {
        this(builder, R.style.BaseDialogStyle);
    }

    private BaseAppCompatDialog(Builder builder, int resStyle) {
        super(builder.mContext, resStyle);
        this.mBuilder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mBuilder.mView);
        setCanceledOnTouchOutside(mBuilder.cancelTouchOut);
        setCancelable(mBuilder.cancelable);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Width is applied only when it is MATCH_PARENT, WRAP_CONTENT or a positive pixel
            // size. The default of 0 keeps the window's own width.
            if (mBuilder.width == LinearLayout.LayoutParams.MATCH_PARENT ||
                    mBuilder.width == LinearLayout.LayoutParams.WRAP_CONTENT) {
                params.width = mBuilder.width;
            } else if (mBuilder.width > 0) {
                params.width = mBuilder.width;
            }
            // Height follows the same rule as width, so a height of 0 leaves the window's height
            // unchanged.
            if (mBuilder.height == LinearLayout.LayoutParams.MATCH_PARENT ||
                    mBuilder.height == LinearLayout.LayoutParams.WRAP_CONTENT) {
                params.height = mBuilder.height;
            } else if (mBuilder.height > 0) {
                params.height = mBuilder.height;
            }
            params.gravity = mBuilder.gravity;
            // buttom is the window's y offset in px; with a BOTTOM gravity it lifts the dialog
            // away from that edge.
            params.y = mBuilder.buttom ;
            // Transparent, so only the content view's own background is visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setAttributes(params);

        }


    }

    public static final class Builder {
        private Context mContext;
        private View mView;
        /**
         * cancelTouchOut:点击外部是否消失 <br>
         * cancelable:是否可取消，点击返回键取消
         */
        private boolean cancelTouchOut = true, cancelable = true;
        /**
         * A resStyle of -1 means no custom style. gravity, width, height and buttom default to 0,
         * and a width or height of 0 is left unchanged in onCreate.
         */
        private int resStyle = -1, gravity, width, height,  buttom;
        /**
         * Created by build() and null until then.
         */
        private BaseAppCompatDialog mBaseDialog;

        /**
         * 创建对话框的构造方法
         *
         * @param context 上下文
         */
        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setView(@LayoutRes int layout) {
            // Inflated with no parent, so the layout root's own layout params are not used; the
            // width and height fields decide the size.
            mView = LayoutInflater.from(mContext).inflate(layout, null);
            return this;
        }

        public Builder setView(View mView) {
            this.mView = mView;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setButtom(int buttom) {
            this.buttom = buttom;
            return this;
        }

        /**
         * 宽度dp
         */
        public Builder setWidthdp(int width) {
            // The value is stored already converted, and every width setter writes the same field,
            // so the last width setter called wins.
            this.width = SizeUtil.dp2px(mContext,width) ;
            return this;
        }

        /**
         * 高度dp
         */
        public Builder setHeightdp(int height) {
            this.height = SizeUtil.dp2px(mContext,height) ;
            return this;
        }

        /**
         * 设置 宽度
         */
        public Builder setWidthDimenRes(@DimenRes int width) {
            // Resolved to a whole pixel size from the dimension resource, replacing any earlier
            // width.
            this.width = mContext.getResources().getDimensionPixelSize(width);
            return this;
        }

        /**
         * 设置 高度
         */
        public Builder setHeightDimenRes(@DimenRes int height) {
            this.height = mContext.getResources().getDimensionPixelSize(height);
            return this;
        }

        /***
         * 宽度大小单位 px
         */
        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        /***
         * 高度大小单位 px
         */
        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        /**
         * 占屏幕百分比
         */
        public Builder setScreenWidthP(float ScreenWidthP) {
            // mContext must be an Activity, or the cast throws. For example, 0.8 of a screen width
            // of 1080 gives 864, with any fraction truncated toward zero.
            this.width = (int) (ScreenUtil.getScreenWidth((Activity) mContext) * ScreenWidthP);
            return this;
        }

        /**
         * 占屏幕百分比
         */
        public Builder setScreenHeightP(float ScreenHeightP) {
            // Works the same way as the width fraction: it needs an Activity context, and the
            // result is cast down to int.
            this.height = (int) (ScreenUtil.getScreenHeight((Activity) mContext) * ScreenHeightP);
            return this;
        }

        /**
         * 设置对话框样式
         */
        public Builder setStyle(@StyleRes int resStyle) {
            // Only build() reads this, so calling it after build() does not change the dialog
            // already made.
            this.resStyle = resStyle;
            return this;
        }

        public Builder setCancelTouchOut(boolean cancelTouchOut) {
            this.cancelTouchOut = cancelTouchOut;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder addViewOnClick(@IdRes int viewRes, View.OnClickListener listener) {
            // Needs a view to be set first, and the id must exist in that view.
            mView.findViewById(viewRes).setOnClickListener(listener);
            return this;
        }

        public <T extends View> T findViewById(int id) {
            return mView.findViewById(id);
        }

        public Builder setCancelListener(DialogInterface.OnCancelListener onCancelListener) {
            // Requires build() to have run first, since mBaseDialog is created there.
            mBaseDialog.setOnCancelListener(onCancelListener);
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
            mBaseDialog.setOnDismissListener(onDismissListener);
            return this;
        }

        public Builder build() {
            // Repeat calls return the same dialog, so style changes made after the first build are
            // ignored.
            if (mBaseDialog == null) {
                if (resStyle != -1) {
                    mBaseDialog = new BaseAppCompatDialog(this, resStyle);
                } else {
                    mBaseDialog = new BaseAppCompatDialog(this);
                }

            }
            return this;
        }

        public void show() {
            // The first show runs onCreate, and that is when the Builder's view, size and flags
            // are applied.
            mBaseDialog.show();
        }

        public boolean isShow() {
            return mBaseDialog.isShowing();
        }

        public void dismiss() {
            mBaseDialog.dismiss();
        }

        public AppCompatDialog getDialog() {
            return mBaseDialog;
        }
    }
}
