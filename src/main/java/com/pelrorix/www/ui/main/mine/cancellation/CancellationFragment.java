/*
 * Lets a signed-in user cancel their account. The user types a reason, confirms in a dialog, and
 * the reason is posted together with the stored login token. A text watcher restyles the submit
 * button and sets isNest while the reason is non-empty, and the click handler opens the dialog
 * only when isNest is true. When the server returns true, the stored login and IM values are
 * cleared and a visitor login is requested. Whatever that request returns, IM is logged out,
 * CancellationSucceededEvent is posted and the page closes.
 */
package com.pelrorix.www.ui.main.mine.cancellation;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseViewBindingToolbarFragment;
import com.pelrorix.www.bean.LoginBean;
import com.pelrorix.www.databinding.FragmentCancellationBinding;
import com.pelrorix.www.im.ImUtils;
import com.pelrorix.www.library.dialog.CommonDialog;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBean;
import com.pelrorix.www.network.result.BaseBooleanBean;
import com.pelrorix.www.util.ClickThrottle;
import com.pelrorix.www.util.AlgorithmUtils;
import com.pelrorix.www.util.InputUtils;
import com.pelrorix.www.util.MyTextWatcher;
import com.pelrorix.www.util.StringHelper;
import com.pelrorix.www.util.UIUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

//注销页面
public class CancellationFragment extends BaseViewBindingToolbarFragment<FragmentCancellationBinding> implements View.OnClickListener {
    private EditText mEtContent;
    private TextView mTvContentTextLength;
    private AppCompatButton bt_submit;
    /**
     * Set only by the text watcher, so it tracks whether the reason field was non-empty after its
     * last change; onClick reads it to decide between the dialog and a toast.
     */
    private boolean isNest = false;


    @Override
    protected void bindView() {
        mEtContent = mViewBind.etContent;
        mTvContentTextLength = mViewBind.tvContentTextLength;
        bt_submit = mViewBind.btGetinto;


        bt_submit.setOnClickListener(this);
    }


    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_F5F2FB)
                .init();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        inittransparentToolbar(mActivity, view);

        setToolbarTitle("注销账户");
        //左图标点击
        setOnToolbarLeftItemClickListener(view1 -> back());

        // The 200 passed here is the same limit shown as the denominator in the counter built by
        // setTextLengthHin, so the two must change together.
        InputUtils.setEtEmojiAndBlankAndSpecialCharFilter(mEtContent, 200);
        InputUtils.resolveEditTextScroll(mEtContent, R.id.etContent);

        mEtContent.addTextChangedListener(new MyTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The else-if repeats the inverse test, so exactly one of the two branches runs on
                // each change and the button style always follows the current text.
                if(!StringHelper.isEmpty(s.toString())){
                    bt_submit.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                    bt_submit.setTextColor(mActivity.getColor(R.color.white));
                    isNest = true;
                }else if(StringHelper.isEmpty(s.toString())){
                    isNest = false;
                    bt_submit.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_false));
                    bt_submit.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
                }
                // The counter is refreshed on every change, including when the field becomes
                // empty, so it can show 0/200.
                setTextLengthHin(s.toString());
            }

        });


    }



    private void back()  {
        closeFragment();
    }

    /**
     * 拦截返回事件
     */
    @Override
    public boolean onBackPressedSupport() {
        // Returning true consumes the back press, so the default back handling does not also run
        // and the page closes through back() only once.
        back();
        return true;
    }

    //设置内容字数提示
    private void setTextLengthHin(String contentStr) {
        int length = contentStr.length();
        // The digit count sets how many leading characters of the counter get color_333333, so
        // only the current length is highlighted and "/200" keeps its own color.
        int digits = AlgorithmUtils.computeNumDigits(length);

        // The ternary highlights at least one character. For example, if computeNumDigits reports
        // 0 for an empty field, the span still covers the "0" in "0/200".
        SpannableString spannableString = UIUtils.setTextColor(length + "/200", ContextCompat.getColor(mActivity, R.color.color_333333), 0, digits == 0 ? 1 : digits);

        mTvContentTextLength.setText(spannableString);
    }


    @Override
    public void onClick(View v) {
        // Throttling is keyed by view id, so quick repeat taps on the submit button are dropped
        // before they can open a second dialog.
        if (ClickThrottle.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.bt_getinto:
                if (isNest){
                    reg();
                }else {
                    toast("请输入注销原因后重试");
                }
                break;
        }
    }


    /**
     * Both buttons dismiss the dialog first. Only the positive button goes on to send the request,
     * so cancelling here leaves the account untouched.
     */
    private void reg(){
        CommonDialog.Builder builder = new CommonDialog.Builder(mActivity);
        builder.setTitle("确定注销账号吗？")
                .setContent("注销成功后，账户余额将被清空，数据将无法恢复，是否确认注销？")
                .goneIvClose()
                .setPositiveButton("注销", v -> {
                    builder.dismiss();
                    cancellation();
                }).setNegativeButton("取消", v -> {
            builder.dismiss();
        }).show();
    }


    private void cancellation() {
        Map<String, Object> mHeader = new HashMap<>();
        // The token is read from the "ApploginToken" MMKV key, with an empty string as the default
        // when none is stored, and is sent as the Authorization header.
        mHeader.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> mParams = new HashMap<>();
        mParams.put("reason", mEtContent.getText().toString().trim());
        HttpManager.postRequest(mHeader, mActivity, "/anyong-user/logout/add", mActivity, mParams, "注销中", new ResultCallbackNew<BaseBooleanBean>() {
            @Override
            public void onSucceed(BaseBooleanBean result, int id) {
                // Only a true data value continues. A false result shows nothing and keeps the
                // page open, so the user can try again.
                if (result.isData()){
                    toast("账户已注销");
                    //证明已经登陆了,把旧的token作废,拉取游客登陆
                    getMMKVHelper().commitString("ApploginToken", "");
                    getMMKVHelper().commitInt("ApploginStatus", 2);
                    //注销IM
                    getMMKVHelper().commitString("userid", "");
                    getMMKVHelper().commitString("yxtoken", "");
                    getMMKVHelper().commitInt("usertype", 0);


                    //拉取游客登陆
                    HttpManager.getRequestNoDialog(null, mActivity, "/anyong-auth/visitorLogin", mActivity, null, new ResultCallbackNew<BaseBean<LoginBean>>() {
                        @Override
                        public void onSucceed(BaseBean<LoginBean> result, int id) {
                            // Overwrites the empty token written above with the visitor token from
                            // the response.
                            mActivity.getMMKVHelper().commitString("ApploginToken", result.getData().getToken());
                            mActivity.getMMKVHelper().commitInt("ApploginStatus", 2);
                            ImUtils.getInstance().loginout();

                            // Here the event is posted only after the visitor token is stored, so subscribers that
                            // read the token see the visitor one. The page closes last.
                            EventBus.getDefault().post(new CancellationSucceededEvent());
                            closeFragment();
                        }
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // If the visitor login fails, the stored token stays empty, but IM
                            // logout, the event and closing still run, so the page leaves on every
                            // outcome of this request.
                            ImUtils.getInstance().loginout();
                            EventBus.getDefault().post(new CancellationSucceededEvent());
                            closeFragment();
                        }
                        @Override
                        public void onResponseError(String result, int id) {
                            ImUtils.getInstance().loginout();
                            EventBus.getDefault().post(new CancellationSucceededEvent());
                            closeFragment();
                        }
                    });
                }
            }

            // Failures of the cancellation request itself are not handled here, so the page stays
            // open with the entered reason.
            @Override
            public void onError(Call call, Exception e, int id) {}
            @Override
            public void onResponseError(String result, int id) {}
        });
    }



    /**
     * 是否使用沉浸状态栏
     */
    @Override
    public boolean immersionBarEnabled() {
        // Returning true lets the base class apply initImmersionBar, which sets dark status bar
        // text and the navigation bar color.
        return true;
    }
}
