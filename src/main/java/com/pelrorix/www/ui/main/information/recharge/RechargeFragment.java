/*
 * Lets the user pick a recharge amount and pay with WeChat Pay or Alipay. On lazy init it fetches
 * the price list, shows it as a three-column grid and preselects the first entry; tapping a tile
 * updates the shared code field, the total label and the adapter's highlight. The radio buttons
 * set paytype, and the pay button maps it to the server's payType (WeChat 2, Alipay 1) before
 * posting createOrder. The returned payRequest is passed straight to the Alipay helper or parsed
 * into a WeChatPayBean for the WeChat helper, and each outcome is reported with a toast.
 */
package com.pelrorix.www.ui.main.information.recharge;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.pelrorix.wechatsdkhelper.WeChatPayUtil;
import com.pelrorix.wechatsdkhelper.alipay.AlipayPayUtil;
import com.pelrorix.wechatsdkhelper.alipay.interfaces.AlipayListener;
import com.pelrorix.wechatsdkhelper.interfaces.OnWXPayListener;
import com.pelrorix.www.PuppetFragmentContainerActivity;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseViewBindingToolbarFragment;
import com.pelrorix.www.databinding.FragmentRechargeBinding;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBean;
import com.pelrorix.www.network.result.BaseListBean;
import com.pelrorix.www.ui.agreement.WebFragment;
import com.pelrorix.www.ui.main.home.second.sleep.SpacesItemDecoration;
import com.pelrorix.www.util.ClickThrottle;
import com.pelrorix.www.util.CollectionHelp;
import com.pelrorix.www.util.SizeUtil;
import com.pelrorix.www.util.StringHelper;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 充值充值
 */
public class RechargeFragment extends BaseViewBindingToolbarFragment<FragmentRechargeBinding> implements View.OnClickListener {
    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    private RadioButton rb_wx,rb_zfb;
    private TextView tv_pay,tv_Walletprotocol,tv_price;
    private RecyclerView recyclerView;
    private RechargeAdapter mAdapter;
    /**
     * Selected payment channel: 0, the initial value, means WeChat and 1 means Alipay; onClick
     * translates it into the payType sent to the server.
     */
    private int paytype;
    /**
     * Code of the selected price entry, sent with the order; it stays empty until the price list
     * loads or a tile is tapped.
     */
    private String code="";

    @Override
    protected void bindView() {
        tv_pay = mViewBind.tvPay;
        tv_pay.setOnClickListener(this);
        rb_wx = mViewBind.rbWx;
        rb_wx.setOnClickListener(this);
        rb_zfb = mViewBind.rbZfb;
        rb_zfb.setOnClickListener(this);
        recyclerView = mViewBind.rvContont;
        tv_price = mViewBind.tvPrice;
        tv_Walletprotocol = mViewBind.tvWalletprotocol;
        tv_Walletprotocol.setOnClickListener(this);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_F5F2FB)
                .init();
    }



    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initDatas();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        inittransparentToolbar(mActivity,view);
        setToolbarTitle("余额充值");
        setOnToolbarLeftItemClickListener(view1 -> closeFragment());

        // The adapter needs the hosting activity to resolve drawables and colours while binding.
        mAdapter = new RechargeAdapter(mActivity);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reading the tapped entry from the adapter data keeps code, total label and
                // highlight in step with what is displayed.
                RechageBean item = (RechageBean) adapter.getData().get(position);
                if (item!=null){
                    // The pattern prints no grouping separators and drops trailing zeros, so a
                    // price of 30.50 shows as "30.5" and 30.00 as "30".
                    DecimalFormat df = new DecimalFormat("###################.###########");
                    tv_price.setText("合计：¥"+df.format(item.getPrice()));
                    code = item.getCode();
                    mAdapter.setClickPosition(position);
                    // A full notify is used because both the previously selected and the newly
                    // selected tiles must rebind to swap their styling.
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

        //取消item动画
        if (recyclerView.getItemAnimator() != null) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        // Three tiles per row; the 8dp spacing is converted to pixels and also used as the list's
        // left padding.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 3);
        int spacingInPixels = SizeUtil.dp2px(mActivity, 8);
        recyclerView.addItemDecoration(new SpacesItemDecoration(spacingInPixels, mActivity));
        recyclerView.setPadding(spacingInPixels, 0, 0, 0);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(mAdapter);


    }

    private void initDatas() {
        Map<String, Object> heads = new HashMap<>();
        heads.put("Authorization", getMMKVHelper().getString("ApploginToken",""));
        // Sends the stored login token as Authorization; only a non-empty list changes the UI, and
        // the error callbacks leave the screen as it is.
        HttpManager.getRequest(heads, mActivity, "/sample-pay/payPrice/getPriceList", mActivity, null, new ResultCallbackNew<BaseListBean<RechageBean>>() {

            @Override
            public void onSucceed(BaseListBean<RechageBean> response, int id) {
                if (!CollectionHelp.isNull(response.getData())) {
                    mAdapter.setList(response.getData());
                    // The first entry is preselected so code and the total label have a value
                    // before any tap; the adapter reads this position when it binds the rows
                    // supplied by setList.
                    mAdapter.setClickPosition(0);
                    code = response.getData().get(0).getCode();
                    DecimalFormat df = new DecimalFormat("###################.###########");
                    tv_price.setText("合计：¥"+df.format(response.getData().get(0).getPrice()));
                }

            }


            @Override
            public void onError(Call call, Exception e, int id) {
                //连接服务器失败
            }

            @Override
            public void onResponseError(String response, int id) {
                //请求数据失败，或服务器异常
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Returns early when ClickThrottle.isFast reports a repeated click on this view id.
        if (ClickThrottle.isFast(view.getId())) {
            return;
        }
        switch (view.getId()){
            case  R.id.rb_wx:
                paytype = 0;
                break;
            case  R.id.rb_zfb:
                paytype = 1;
                break;
            case R.id.tv_pay:
                if (paytype == 0){
                    Pay(2);
                }else if (paytype ==1){
                    Pay(1);
                }
                break;
            // Opens the wallet service agreement in a WebFragment hosted by
            // PuppetFragmentContainerActivity, passing url and title in the bundle.
            case  R.id.tv_Walletprotocol:
                Bundle bundle2 = new Bundle();
                bundle2.putString("url", "https://www.sample.example/wallet.html");
                bundle2.putString("title", "示例钱包服务协议");
                PuppetFragmentContainerActivity.start(mActivity, WebFragment.class.getName(), bundle2);
                break;
        }
    }

    /**
     * Posts createOrder with the current code and the given payType, then launches the matching
     * SDK with the returned payRequest; only type 1 (Alipay) or 2 (WeChat) launches anything, and
     * an empty payRequest launches nothing.
     */
    private void Pay(final int type){
        Map<String, Object> head = new HashMap<>();
        head.put("Authorization",getMMKVHelper().getString("ApploginToken",""));
        Map<String, Object> body = new HashMap<>();
        body.put("code",code);
        body.put("payType",type);
        HttpManager.postRequest(head, mActivity, "/sample-pay/pay/createOrder", mActivity, body, new ResultCallbackNew<BaseBean<OrderInfo>>() {
            @Override
            public void onSucceed(BaseBean<OrderInfo> response, int id) {
                if (type == 1){
                    if (!StringHelper.isEmpty(response.getData().getPayRequest())){
                        // Alipay takes the payRequest string unchanged; success and any error
                        // status each end in a toast.
                        AlipayPayUtil.doPay(mActivity, response.getData().getPayRequest(), new AlipayListener() {
                            @Override
                            public void onSuccess() {
                                toast("支付成功");
                            }

                            @Override
                            public void onError(String resultStatus) {
                                toast("支付失败");
                            }
                        });
                    }
                }else if (type ==2){
                    if (!StringHelper.isEmpty(response.getData().getPayRequest())){
                         // WeChat needs payRequest parsed as JSON into appid, partnerid, prepayid,
                         // noncestr, timestamp and sign, which are passed to the helper in that
                         // order.
                         WeChatPayBean weChatPayBean = new Gson().fromJson(response.getData().getPayRequest(),WeChatPayBean.class);
                        if (weChatPayBean!=null){

                            WeChatPayUtil.doPay(mActivity, weChatPayBean.getAppid(),
                                    weChatPayBean.getPartnerid(),weChatPayBean.getPrepayid(),
                                    weChatPayBean.getNoncestr(),weChatPayBean.getTimestamp(),
                                    weChatPayBean.getSign(), new OnWXPayListener() {
                                        @Override
                                        public void onSuccess(String result) {
                                            toast("支付成功");
                                        }

                                        // A cancelled payment is reported with the same failure
                                        // toast as an error.
                                        @Override
                                        public void onCancel() {
                                            toast("支付失败");
                                        }

                                        @Override
                                        public void onError(int i) {
                                            // Error code -9999 gets its own message asking the
                                            // user to install the WeChat client; every other code
                                            // shows the generic failure toast.
                                            if (i == -9999){
                                                toast("请安装微信客户端后重试");
                                            }else {
                                                toast("支付失败");
                                            }
                                        }
                                    });
                        }
                    }
                }
            }

            // An order-creation failure shows no toast and leaves the screen unchanged.
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponseError(String response, int id) {

            }
        });

    }
}
