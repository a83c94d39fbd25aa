/*
 * Lets the user bind an Alipay account as the withdrawal account. newInstance stores the name and
 * card number in the arguments, initParams reads them back with empty defaults, and initView shows
 * them and watches the account field. Text in the field sets isNest, gives the submit button its
 * active look and shows the clear icon. A submit tap that passes the click throttle then posts the
 * trimmed account to the bind endpoint. A successful bind posts a BindingSucceededEvent on the
 * EventBus default bus, shows a toast and closes the fragment.
 */
package com.pelrorix.www.ui.main.mine.wallet.withdrawalaccount;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseViewBindingFragment;
import com.pelrorix.www.databinding.FragmentAlipaywithdrawalBinding;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBooleanBean;
import com.pelrorix.www.ui.main.mine.wallet.BindingSucceededEvent;
import com.pelrorix.www.util.ClickThrottle;
import com.pelrorix.www.util.MyTextWatcher;
import com.pelrorix.www.util.StringHelper;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class AlipayWithdrawalFragment extends BaseViewBindingFragment<FragmentAlipaywithdrawalBinding> implements View.OnClickListener {
    private boolean isPhoto;
    private boolean isMs;
    private String username = "";
    private String usercard = "";
    private EditText et_useralipay;
    private AppCompatButton bt_submit;
    private ImageView im_idcarddel;
    private TextView tv_useridcard;
    private TextView tv_userNick;
    /**
     * True while the account field holds text; only the text watcher sets it, and only the submit
     * click reads it.
     */
    private boolean isNest;//判断输入框是否为空

    @Override
    protected void initParams() {
        if (getArguments() != null) {
            username = getArguments().getString("user_name", "");
            usercard = getArguments().getString("user_card", "");
        }
    }

    @Override
    protected void bindView() {
        tv_userNick = mViewBind.tvUserNick;
        tv_useridcard = mViewBind.tvUseridcard;
        im_idcarddel = mViewBind.imIdcarddel;
        // The clear icon, the submit button and the account field all share this fragment's
        // onClick; a click on the field matches neither branch there and does nothing.
        im_idcarddel.setOnClickListener(this);
        bt_submit = mViewBind.btGetinto;
        bt_submit.setOnClickListener(this);
        et_useralipay = mViewBind.etUseralipay;
        et_useralipay.setOnClickListener(this);
    }

    public static AlipayWithdrawalFragment newInstance(String user_name, String user_card) {
        AlipayWithdrawalFragment fragment = new AlipayWithdrawalFragment();
        Bundle args = new Bundle();
        args.putString("user_name", user_name);
        args.putString("user_card", user_card);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        tv_userNick.setText(username);
        tv_useridcard.setText(usercard);
        //监听支付宝账号输入框
        et_useralipay.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Any text that StringHelper.isEmpty does not treat as empty counts as filled in;
                // the value is trimmed only when it is sent.
                if (!StringHelper.isEmpty(s.toString())) {
                    bt_submit.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                    bt_submit.setTextColor(mActivity.getColor(R.color.white));
                    isNest = true;
                    im_idcarddel.setVisibility(View.VISIBLE);
                } else if (StringHelper.isEmpty(s.toString())) {
                    isNest = false;
                    bt_submit.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_false));
                    bt_submit.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
                    im_idcarddel.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps on the same view id are dropped before any branch runs.
        if (ClickThrottle.isFastClick(v.getId())) {
            return;
        }
        int id = v.getId();
        if (id == R.id.bt_getinto) {
            if (isNest) {
                check();
            } else {
                // With an empty field no request is sent, and a toast asks the user to complete
                // the information.
                toast("请完善信息后提交");
            }
        } else if (id == R.id.im_idcarddel) {
            // Clearing the text fires the watcher, which resets isNest and the button style.
            et_useralipay.setText("");
        }
    }

    private void check() {
        Map<String, Object> paramsHttp = new HashMap<>();
        paramsHttp.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> prames = new HashMap<>();
        // The account is trimmed before sending, and type always goes along as the fixed value 1.
        prames.put("account", et_useralipay.getText().toString().trim());
        prames.put("type", 1);
        HttpManager.postRequest(paramsHttp, mActivity,
                "/anyong-pay/wallet/setWithdrawalAccount", mActivity, prames,
                "绑定中", new ResultCallbackNew<BaseBooleanBean>() {
                    @Override
                    public void onSucceed(BaseBooleanBean t, int requestId) {
                        //发送广播
                        EventBus.getDefault().post(new BindingSucceededEvent());
                        toast("绑定成功");
                        // Listeners receive the BindingSucceededEvent before the fragment closes.
                        closeFragment();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponseError(String response, int id) {

                    }
                });
    }
}
