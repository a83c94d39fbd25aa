/*
 * Builds the app's popup dialogs: three confirmation prompts and an upload prompt through
 * CommonDialog.Builder, and two full-width loading spinners as plain Dialogs. Every factory calls
 * show() before returning, so the caller gets a dialog that is already visible and keeps the
 * return value only to change or dismiss it later. The two loading dialogs share one layout and
 * window setup. They differ in whether the tip text shows and whether the back key cancels them,
 * and closeDialog is the matching teardown.
 */
package com.pelrorix.www.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrorix.www.R;
import com.pelrorix.www.library.dialog.CommonDialog;

public class DialogUtils {

    /**
     * The positive button only dismisses, so choosing "continue editing" keeps the user where they
     * are. The quit side gets only a label, with no listener set here.
     */
    public static CommonDialog.Builder createGlobalEditingDialog(Context context){
        CommonDialog.Builder globalEditingDialog = new CommonDialog.Builder(context);
        globalEditingDialog.setTitle(R.string.is_exit_this_edit).goneIvClose().setPositiveButton(context.getString(R.string.continue_editing), v -> {
            globalEditingDialog.dismiss();
        }).setNegativeText(context.getString(R.string.quit)).show();
        return globalEditingDialog;
    }

    /**
     * 返回时提示所填写的资料不会被保存
     */
    public static CommonDialog.Builder createGlobalEditingPgDialog(Context context){
        CommonDialog.Builder globalEditingDialog = new CommonDialog.Builder(context);
        globalEditingDialog.setTitle("返回后所填写的资料不会被保存，请确认是否继续？").goneIvClose().setPositiveButton(context.getString(R.string.continue_editing), v -> {
            globalEditingDialog.dismiss();
        }).setNegativeText(context.getString(R.string.quit)).show();
        return globalEditingDialog;
    }

    /**
     * 删除问题的确认弹框
     */
    public static CommonDialog.Builder createGlobalEditingDelDialog(Context context){
        CommonDialog.Builder globalEditingDialog = new CommonDialog.Builder(context);
        // The labels are inverted: the positive button is the "don't delete" choice and only
        // dismisses. The delete action sits on the negative side, with no listener attached here.
        globalEditingDialog.setTitle("删除该问题，将会连该问题的回答一起删除，请确定是否继续删除？").goneIvClose().setPositiveButton("不删除", v -> {
            globalEditingDialog.dismiss();
        }).setNegativeText("删除").show();
        return globalEditingDialog;
    }

    /**
     * Unlike the prompts above, both buttons get a listener, and both listeners only dismiss, so
     * neither choice has any other effect inside this method.
     */
    public static CommonDialog.Builder createUpPhotoDialog(Context context){
        CommonDialog.Builder globalEditingDialog = new CommonDialog.Builder(context);
        globalEditingDialog.setTitle(R.string.up_mp_dialog).goneIvClose().setPositiveButton(context.getString(R.string.upload), v -> {
            globalEditingDialog.dismiss();
        }).setNegativeButton("不上传",v->{
            globalEditingDialog.dismiss();
        }).show();
        return globalEditingDialog;
    }

    /**
     * 创建loading对话框
     * @param context  上下文
     * @param message  显示的提示
     * @return 对话框dialog对象
     */
    public static Dialog createLoadingDialog(Context context, String message) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_loading, null);// 得到加载view
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_loading_view);// 加载布局

        // 设置界面
        TextView tipLoadingMsg = (TextView) v.findViewById(R.id.tipTextView);
        // When StringHelper reports the message empty, as with the "" passed by the one-argument
        // overload, the layout's own tip text stays.
        if (!StringHelper.isEmpty(message)) {
            tipLoadingMsg.setText(message);// 设置内容
        }

        Dialog mLD = new Dialog(context, R.style.LoadingDialog);// 创建对话框
        mLD.setCancelable(false);// 不可以用"返回键"取消
        mLD.setCanceledOnTouchOutside(false);//点击外部不可以取消
        mLD.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));// 设置布局

        // 获得window窗口
        Window window = mLD.getWindow();
        // Sets full width, content height and centre gravity. setAttributes then applies the
        // edited params to the window before show() displays it.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        mLD.show();
        return mLD;
    }

    /**
     * 创建loading对话框(不显示文案)
     * @param context  上下文
     * @return 对话框dialog对象
     */
    public static Dialog createLoadingDialogNoText(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_loading, null);// 得到加载view
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_loading_view);// 加载布局

        // 隐藏文案
        TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);
        tipTextView.setVisibility(View.GONE);

        Dialog mLD = new Dialog(context, R.style.LoadingDialog);// 创建对话框
        // Unlike createLoadingDialog, the back key can cancel this one, while outside touches
        // still cannot.
        mLD.setCancelable(true);// 可以用"返回键"取消
        mLD.setCanceledOnTouchOutside(false);//点击外部不可以取消
        mLD.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));// 设置布局

        // 获得window窗口
        Window window = mLD.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        mLD.show();
        return mLD;
    }

    /**
     * 创建loading对话框
     * @param context  上下文
     * @return 对话框dialog对象
     */
    public static Dialog createLoadingDialog(Context context) {
        // Delegates with an empty message, so the layout's default tip text and the non-cancelable
        // setup apply.
        return createLoadingDialog(context,"");
    }

    public static void closeDialog(Dialog dialog){
        // Is null-safe and skips dialogs already hidden, so it can be called repeatedly or before
        // any dialog exists.
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

}
