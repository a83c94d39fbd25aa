/*
 * Shows one unpaid order, passed in as the serialized "data" argument, and lets the viewer act on
 * it. initParams reads the order before bindView caches the binding's views and initView fills
 * them, so databean is already set or null when text is written, and every later step checks it
 * for null. For user type 1, the main button fetches the wallet and then either calls the pay-now
 * endpoint or opens the recharge screen, and the cancel button posts a cancellation. For any other
 * user type, the main button opens a chat with the order's user. A successful pay or cancel shows
 * a toast and closes the fragment.
 */
package com.pelrorix.www.ui.main.mine.order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.pelrorix.www.PuppetFragmentContainerActivity;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseViewBindingToolbarFragment;
import com.pelrorix.www.databinding.FragmentPaidinfoBinding;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBean;
import com.pelrorix.www.network.result.BaseBooleanBean;
import com.pelrorix.www.ui.main.information.recharge.RechargeFragment;
import com.pelrorix.www.ui.main.mine.wallet.WalletIntentBean;
import com.pelrorix.www.util.ClickThrottle;
import com.pelrorix.www.util.LoginUserHelp;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 待付款
 */
public class PaidInfoFragment extends BaseViewBindingToolbarFragment<FragmentPaidinfoBinding> implements View.OnClickListener {
    private TextView tv_cancel;
    private TextView tv_chatorrefund;
    /**
     * The order being shown. It stays null when no arguments were given; the views then keep their
     * layout defaults and both buttons do nothing.
     */
    private OrderBean.ResultBean databean;
    private TextView tv_top_type;
    private TextView tv_xdtime;
    private TextView gmfw;
    private TextView tv_gmsc;
    private TextView tv_user_name_type;

    private TextView tv_user_name;
    private TextView tv_price;
    private TextView tv_left;
    private TextView tv_right;

    @Override
    protected void initParams() {
        if (getArguments() != null) {
            // The "data" key must hold a serializable OrderBean.ResultBean, because any other type
            // fails this cast.
            databean = (OrderBean.ResultBean) getArguments().getSerializable("data");
        }
    }

    @Override
    protected void bindView() {
        tv_cancel = mViewBind.tvCancel;
        // Both action buttons share onClick, which tells them apart by view id.
        tv_cancel.setOnClickListener(this);
        tv_chatorrefund = mViewBind.tvChatorrefund;
        tv_chatorrefund.setOnClickListener(this);

        tv_top_type = mViewBind.tvTopType;
        tv_xdtime = mViewBind.tvXdtime;

        gmfw = mViewBind.gmfw;
        tv_gmsc = mViewBind.tvGmsc;
        tv_user_name_type = mViewBind.tvUserNameType;
        tv_user_name = mViewBind.tvUserName;
        tv_price = mViewBind.tvPrice;
        tv_left = mViewBind.tvLeft;
        tv_right = mViewBind.tvRight;
    }
    @Override
    public boolean immersionBarEnabled() {
        return true;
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
        setToolbarTitle("待付款");
        // The toolbar back arrow closes only this fragment, not the activity hosting it.
        setOnToolbarLeftItemClickListener(v -> closeFragment());
        if (databean != null) {
            tv_top_type.setVisibility(View.VISIBLE);
            // The banner reads "order closes automatically at <end pay time>" and is made visible
            // only when an order exists.
            tv_top_type.setText("订单到" + databean.getEndPayTime() + "自动关闭");
            tv_xdtime.setText(databean.getCreateTime());


            // The service label combines order type (1 text, 2 voice, 4 video) with waiter user
            // type (2 consulting, 3 confiding). Any other combination leaves the layout's default
            // text.
            if (databean.getOrderType() == 1) {
                if (databean.getWaiterUserType() == 2) {
                    gmfw.setText("图文咨询服务");
                } else if (databean.getWaiterUserType() == 3) {
                    gmfw.setText("图文倾诉服务");
                }
            } else if (databean.getOrderType() == 2) {
                if (databean.getWaiterUserType() == 2) {
                    gmfw.setText("语音咨询服务");
                } else if (databean.getWaiterUserType() == 3) {
                    gmfw.setText("语音倾诉服务");
                }
            } else if (databean.getOrderType() == 4) {
                if (databean.getWaiterUserType() == 2) {
                    gmfw.setText("视频咨询服务");
                } else if (databean.getWaiterUserType() == 3) {
                    gmfw.setText("视频倾诉服务");
                }
            }
            // The duration is shown in minutes, so a productMinute of 30 displays "30分钟".
            tv_gmsc.setText(databean.getProductMinute() + "分钟");
            tv_user_name.setText(databean.getNickname());
            tv_price.setText(databean.getPrice());

            // Role picks the labels: type 1 sees "购买对象" (purchase target) and the left price
            // caption, while others see "用户昵称" (user nickname) and the right caption.
            if (getUserInfo().getUserType() == 1) {
                tv_user_name_type.setText("购买对象");
                tv_left.setVisibility(View.VISIBLE);
                tv_right.setVisibility(View.GONE);
            } else {
                tv_user_name_type.setText("用户昵称");
                tv_left.setVisibility(View.GONE);
                tv_right.setVisibility(View.VISIBLE);
            }
            // The same role check picks the actions: type 1 gets cancel plus "立即支付" (pay now), and
            // others get only "联系TA" (contact them).
            if (mActivity.getUserInfo().getUserType() == 1) {
                tv_cancel.setVisibility(View.VISIBLE);
                tv_chatorrefund.setText("立即支付");
            } else {
                tv_cancel.setVisibility(View.GONE);
                tv_chatorrefund.setText("联系TA");
            }

        }
    }

    @Override
    public void onClick(View view) {
        // A tap that ClickThrottle reports as a fast repeat on this id is ignored, so a double tap
        // does not start a second request.
        if (ClickThrottle.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_chatorrefund:
                if (databean != null) {
                    if (getUserInfo().getUserType() == 1) {
                        Map<String, Object> header = new HashMap<>();
                        // The login token stored under "ApploginToken" is sent as the
                        // Authorization header, in the same way as in pay and Cancel.
                        header.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
                        // The wallet lookup runs without a loading dialog, and its balance decides
                        // between paying and recharging.
                        HttpManager.getRequestNoDialog(header, mActivity, "/anyong-pay/wallet/getWallet", mActivity, null, new ResultCallbackNew<BaseBean<WalletIntentBean>>() {
                            @Override
                            public void onSucceed(BaseBean<WalletIntentBean> result, int tag) {

                                // A response with no data does nothing, so the user stays on this
                                // screen.
                                if (result.getData() != null) {
                                    if (result.getData().getBalance() != null) {
                                        // The balance is compared with the price parsed as
                                        // BigDecimal. Zero goes to recharge, equal or greater
                                        // pays, and less falls through to recharge. With a price
                                        // of "50.00", a balance of 80 gives compareTo 1 and pays,
                                        // while 20 gives -1 and opens recharge. compareTo ignores
                                        // scale, so 50 and 50.00 count as equal.
                                        if (result.getData().getBalance().compareTo(BigDecimal.ZERO) == 0) {
                                            //钱包余额为0
                                            PuppetFragmentContainerActivity.start(mActivity, RechargeFragment.class.getName());

                                        } else if (result.getData().getBalance().compareTo(new BigDecimal(databean.getPrice())) == 0) {
                                            //钱包余额等于付款金额
                                            pay(databean.getId());

                                        } else if (result.getData().getBalance().compareTo(new BigDecimal(databean.getPrice())) == 1) {

                                            //钱包余额大于付款金额
                                            pay(databean.getId());

                                        } else {
                                            PuppetFragmentContainerActivity.start(mActivity, RechargeFragment.class.getName());
                                        }
                                    } else {
                                        // A wallet with no balance value is sent to recharge, just
                                        // like an insufficient balance.
                                        PuppetFragmentContainerActivity.start(mActivity, RechargeFragment.class.getName());
                                    }
                                }


                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                //错误
                                pay(databean.getId());
                            }

                            @Override
                            public void onResponseError(String s, int id) {
                                //服务错误
                                pay(databean.getId());
                            }
                        });

                    } else {//聊天
                        // Users who are not type 1 open a chat with the order's user, using the
                        // numeric user id as a string, plus the nickname and avatar.
                        LoginUserHelp.OtherChat(mActivity, databean.getUserId() + "", databean.getNickname(), databean.getHeadPortrait());
                    }

                }

                break;

            case R.id.tv_cancel:
                //取消订单
                if (databean != null) {
                    // This tap cancels the order, not the screen. The fragment closes only after
                    // the server confirms.
                    Cancel(databean.getId());
                }
                break;
        }
    }

    /**
     * 待付款的支付
     */
    private void pay(Integer id) {

        // Posts to payNow with the order id in the path. Only a success shows "订单支付成功" (order
        // paid) and closes the screen; both error callbacks leave the screen open without a
        // message.
        Map<String, Object> maps = new HashMap<>();
        maps.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.postRequest(maps, mActivity, "/anyong-pay/videoOrder/payNow/" + id, mActivity, null, new ResultCallbackNew<BaseBooleanBean>() {
            @Override
            public void onSucceed(BaseBooleanBean result, int tag) {
                toast("订单支付成功");
                closeFragment();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponseError(String s, int id) {
            }
        });
    }

    /**
     * 待付款的取消
     */
    private void Cancel(Integer id) {

        // Follows the same pattern against cancelPayment/{id}. On success it shows "订单已取消" (order
        // cancelled) and closes the screen.
        Map<String, Object> maps = new HashMap<>();
        maps.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.postRequest(maps, mActivity, "/anyong-pay/videoOrder/cancelPayment/" + id, mActivity, null, new ResultCallbackNew<BaseBooleanBean>() {
            @Override
            public void onSucceed(BaseBooleanBean result, int tag) {
                toast("订单已取消");
                closeFragment();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponseError(String s, int id) {
            }
        });
    }
}
