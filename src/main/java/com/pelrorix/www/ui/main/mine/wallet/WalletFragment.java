/*
 * Shows the user's wallet: each time the fragment becomes visible it fetches wallet data with the
 * stored login token, fills in the balance and, unless the argument type is 1, the revenue balance
 * and a two-page income pager, and keeps the response in dataBean. Click handlers read dataBean to
 * choose which withdrawal-account screen to open, passing the account fields in a Bundle to
 * PuppetFragmentContainerActivity. The settlement button either asks the user to bind an account
 * first or opens a withdrawal dialog. That dialog needs the agreement box ticked before it posts a
 * withdrawal order for the whole revenue and then reloads. Recharge, binding and earnings events
 * from EventBus also trigger a reload. The fields dataBean, isAppSelect, web_title, web_url and
 * type are shared between the network callbacks, the click handlers and the dialog listeners.
 */
package com.pelrorix.www.ui.main.mine.wallet;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.pelrorix.www.PuppetFragmentContainerActivity;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseFragmentPagerAdapter;
import com.pelrorix.www.base.BaseViewBindingToolbarFragment;
import com.pelrorix.www.databinding.FragmentWalletBinding;
import com.pelrorix.www.event.EarningsEvent;
import com.pelrorix.www.library.dialog.BaseAppCompatDialog;
import com.pelrorix.www.library.dialog.CommonDialog;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBean;
import com.pelrorix.www.network.result.BaseBooleanBean;
import com.pelrorix.www.ui.agreement.WebFragment;
import com.pelrorix.www.ui.main.information.recharge.RechargeFragment;
import com.pelrorix.www.ui.main.information.recharge.RechargeSuccessEvent;
import com.pelrorix.www.ui.main.mine.settlein.HolderSettleView;
import com.pelrorix.www.ui.main.mine.wallet.bill.BillFragment;
import com.pelrorix.www.ui.main.mine.wallet.income.MonthIncomeFragment;
import com.pelrorix.www.ui.main.mine.wallet.income.TodayIncomeFragment;
import com.pelrorix.www.ui.main.mine.wallet.revenuedetails.RevenueDetailsHomeFragment;
import com.pelrorix.www.ui.main.mine.wallet.withdrawalaccount.BindingSucceededAlipayWihtdrawalFragment;
import com.pelrorix.www.ui.main.mine.wallet.withdrawalaccount.BindingSucceededBankCardWihtdrawalFragment;
import com.pelrorix.www.ui.main.mine.wallet.withdrawalaccount.NoAlipayWihtdrawalFragment;
import com.pelrorix.www.ui.main.mine.wallet.withdrawalaccount.NoBankCardWihtdrawalFragment;
import com.pelrorix.www.ui.main.mine.wallet.withdrawalaccount.WithdrawalAccountFragment;
import com.pelrorix.www.util.ClickThrottle;
import com.pelrorix.www.util.StringHelper;
import com.pelrorix.www.widget.NoScrollViewPager;
import com.pelrorix.www.widget.holderview.callback.OnRetryButtonClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WalletFragment extends BaseViewBindingToolbarFragment<FragmentWalletBinding> implements View.OnClickListener,
        ViewPager.OnPageChangeListener {
    /**
     * Pager for the two income pages; initView turns off its swiping, so pages change only through
     * the header taps.
     */
    private NoScrollViewPager msg_container;
    private FrameLayout fl_user, fl_conversation;
    private TextView tv_user, tv_conversation, tv_Applyforsettlement, tv_czprice, tv_srye;
    private View view_user, view_conversation;
    private LinearLayout ll_tab, ll_Recharge, ll_bill, ll_RevenueDetails, ll_Withdrawalaccount;
    private HolderSettleView holdView;
    private List<Fragment> mFragments;
    private List<String> mTabTitles;
    private BaseFragmentPagerAdapter mPagerAdapter;
    /**
     * Read from the "type" argument; a value of 1 hides the income tabs and the revenue balance,
     * and the pager is never built.
     */
    private int userType = 0;
    /**
     * Agreement title and link taken from the wallet response; the withdrawal dialog uses them for
     * its agreement text and web page.
     */
    private String web_title = "", web_url = "";
    /**
     * Latest wallet data; it stays null until the first successful load, and the
     * withdrawal-account and settlement clicks do nothing while it is null.
     */
    private WalletBean dataBean;
    private RelativeLayout rl_Revenuebalance;
    /**
     * Agreement tick state shared by every withdrawal dialog; a reload sets it to true when sign
     * is 1 but never clears it, so only the dialog toggle sets it back to false.
     */
    private boolean isAppSelect;
    /**
     * Index of the last tapped tab; initModule restores it after each reload rebuilds the pager.
     */
    private int type = 0;

    @Override
    protected void initParams() {
        // Without arguments userType stays 0, so the full view with income tabs is shown.
        if (getArguments() != null) {
            userType = getArguments().getInt("type", 0);
        }
    }

    @Override
    protected void bindView() {
        fl_user = mViewBind.flUser;
        fl_user.setOnClickListener(this);
        fl_conversation = mViewBind.flConversation;
        fl_conversation.setOnClickListener(this);
        tv_user = mViewBind.tvUser;
        tv_conversation = mViewBind.tvConversation;
        view_user = mViewBind.viewUser;
        view_conversation = mViewBind.viewConversation;
        msg_container = mViewBind.msgContainer;

        ll_bill = mViewBind.llBill;
        ll_bill.setOnClickListener(this);
        ll_Recharge = mViewBind.llRecharge;
        ll_Recharge.setOnClickListener(this);
        tv_Applyforsettlement = mViewBind.tvApplyforsettlement;
        tv_Applyforsettlement.setOnClickListener(this);
        ll_Withdrawalaccount = mViewBind.llWithdrawalaccount;
        ll_Withdrawalaccount.setOnClickListener(this);
        ll_RevenueDetails = mViewBind.llRevenueDetails;
        ll_RevenueDetails.setOnClickListener(this);
        ll_tab = mViewBind.llTab;
        holdView = mViewBind.holdView;
        rl_Revenuebalance = mViewBind.rlRevenuebalance;
        tv_czprice = mViewBind.tvCzprice;
        tv_srye = mViewBind.tvSrye;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_F5F2FB)
                .init();
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Sets up the transparent toolbar; the back item closes this fragment.
        inittransparentToolbar(mActivity, view);
        setToolbarTitle("钱包");
        setOnToolbarLeftItemClickListener(view1 -> closeFragment());
        msg_container.isScroll(false);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    /**
     * Reloads every time the fragment becomes visible, so returning from the recharge, bill or
     * account screens shows fresh numbers.
     */
    @Override
    public void onSupportVisible() {
        onRefresh();
    }

    /**
     * Sends a GET for the wallet with the token in the Authorization header. A network failure
     * shows the bad-network state and a server error shows the error state; both retry buttons
     * call this method again.
     */
    private void onRefresh() {
        Map<String, Object> map = new HashMap<>();
        // The token comes from MMKV; if none is stored an empty string is sent.
        map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.getRequest(map, mActivity,
                "/anyong-pay/wallet/getWallet",
                mActivity, null, new ResultCallbackNew<BaseBean<WalletBean>>() {
                    @Override
                    public void onError(Call call, Exception exception, int id) {
                        holdView.showBadNet(R.mipmap.illustration,
                                "未连接到服务器，请重新加载",
                                "重新加载");
                        holdView.setOnRetryButtonClickListener(new OnRetryButtonClickListener() {
                            @Override
                            public void onClick(View view) {
                                onRefresh();
                            }
                        });
                    }

                    @Override
                    public void onResponseError(String response, int id) {
                        holdView.showError(R.mipmap.illustration,
                                "加载失败，请重新加载刷新页面",
                                "重新加载");
                        holdView.setOnRetryButtonClickListener(new OnRetryButtonClickListener() {
                            @Override
                            public void onClick(View view) {
                                onRefresh();
                            }
                        });
                    }

                    @Override
                    public void onSucceed(BaseBean<WalletBean> model, int id) {
                        // When the response has no data, nothing on screen changes and dataBean
                        // keeps its earlier value.
                        if (model.getData() != null) {
                            holdView.showSuccess();
                            dataBean = model.getData();
                            if (!StringHelper.isEmpty(model.getData().getBalance())) {
                                // Only the exact strings "0" and "0.0" are shown as "0"; any other
                                // non-empty value, such as "12.5", goes through FormatNumber. An
                                // empty balance leaves the old text in place.
                                if (model.getData().getBalance().equals("0") || model.getData().getBalance().equals("0.0")) {
                                    tv_czprice.setText("0");
                                } else {
                                    tv_czprice.setText(StringHelper.FormatNumber(model.getData().getBalance()));
                                }
                            }
                            // For userType 1 the income tabs and revenue balance are hidden, and
                            // initModule is not called.
                            if (userType == 1) {
                                ll_tab.setVisibility(View.GONE);
                                rl_Revenuebalance.setVisibility(View.GONE);
                            } else {
                                // sign is a boxed Integer, so the null check comes first and keeps
                                // the comparison from unboxing null.
                                if (model.getData().getSign() != null && model.getData().getSign() == 1) {
                                    isAppSelect = true;
                                }
                                // The title and link are replaced only by non-empty values;
                                // otherwise the earlier ones stay.
                                if (!StringHelper.isEmpty(model.getData().getWithdrawalSignTitle())) {
                                    web_title = model.getData().getWithdrawalSignTitle();
                                }
                                if (!StringHelper.isEmpty(model.getData().getWithdrawalSignUrl())) {
                                    web_url = model.getData().getWithdrawalSignUrl();
                                }
                                ll_tab.setVisibility(View.VISIBLE);
                                rl_Revenuebalance.setVisibility(View.VISIBLE);
                                if (!StringHelper.isEmpty(model.getData().getRevenue())) {
                                    // Revenue follows the same zero rule as the balance but gets a
                                    // "¥" prefix, so "0.0" shows "¥0".
                                    if (model.getData().getRevenue().equals("0.0") || model.getData().getRevenue().equals("0")) {
                                        tv_srye.setText("¥0");
                                    } else {
                                        tv_srye.setText("¥" + StringHelper.FormatNumber(model.getData().getRevenue()));
                                    }
                                }
                                // Runs on every successful reload, so the pager and its two pages
                                // are rebuilt each time.
                                initModule(dataBean);

                            }
                        }

                    }
                });
    }

    private void initModule(WalletBean dataBean) {
        // Creates new lists and a new adapter on each call. Page 0 is today's income and page 1 is
        // this month's, which matches the indexes SelectPotion and onClick use.
        mFragments = new ArrayList<>();
        mTabTitles = new ArrayList<>();
        mTabTitles.add("今日收入");
        // Each page is built from the order count and revenue in the matching statistics object of
        // the response.
        mFragments.add(TodayIncomeFragment.newInstance(dataBean.getDayStatistics().getOrderCount(), dataBean.getDayStatistics().getRevenue()));
        mTabTitles.add("本月收入");
        mFragments.add(MonthIncomeFragment.newInstance(dataBean.getMonthStatistics().getOrderCount(), dataBean.getMonthStatistics().getRevenue()));
        mPagerAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), mFragments, mTabTitles);
        msg_container.setAdapter(mPagerAdapter);
        // The listener is removed before it is added because this method runs on every reload;
        // without the removal the fragment would be registered again each time.
        msg_container.removeOnPageChangeListener(this);
        msg_container.addOnPageChangeListener(this);
        // Restores the tab the user last tapped, so a reload does not jump back to page 0.
        msg_container.setCurrentItem(type);
        // Keeps both pages alive (the limit is 2), so neither page is destroyed when the other one
        // is shown.
        msg_container.setOffscreenPageLimit(mTabTitles.size());
    }

    /**
     * Registers with EventBus so the three onReceivedEvent handlers below receive events.
     */
    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onClick(View view) {
        // Repeated fast clicks on the same view id are dropped before any branch runs.
        if (ClickThrottle.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            // A header tap moves the pager, updates the header highlight, and stores the index in
            // type for later reloads.
            case R.id.fl_user:
                msg_container.setCurrentItem(0);
                SelectPotion(0);
                type = 0;
                break;
            case R.id.fl_conversation:
                msg_container.setCurrentItem(1);
                SelectPotion(1);
                type = 1;
                break;
            case R.id.ll_bill:
                PuppetFragmentContainerActivity.start(mActivity, BillFragment.class.getName());
                break;
            case R.id.ll_Recharge:
                PuppetFragmentContainerActivity.start(mActivity, RechargeFragment.class.getName());
                break;
            case R.id.ll_RevenueDetails:
                PuppetFragmentContainerActivity.start(mActivity, RevenueDetailsHomeFragment.class.getName());
                break;
            // Account type null means no account is bound, so the bind screen opens with name and
            // ID card. Type 1 and type 2 each open one screen when updateCount is above 0 and
            // another when it is not, and type 2 also passes the holder and phone. Any other type
            // does nothing. For example, type 2 with updateCount 0 opens
            // NoBankCardWihtdrawalFragment.
            case R.id.ll_Withdrawalaccount:
                if (dataBean != null) {
                    if (dataBean.getType() == null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("user_name", dataBean.getName());
                        bundle.putString("user_card", dataBean.getIdCard());
                        PuppetFragmentContainerActivity.start(mActivity, WithdrawalAccountFragment.class.getName(), bundle);
                    } else {
                        if (dataBean.getType() == 1) {//支付宝账户
                            if (dataBean.getUpdateCount() > 0) {
                                Bundle bundle = new Bundle();
                                bundle.putString("user_name", dataBean.getName());
                                bundle.putString("user_card", dataBean.getIdCard());
                                bundle.putString("user_account", dataBean.getAccount());
                                PuppetFragmentContainerActivity.start(mActivity, BindingSucceededAlipayWihtdrawalFragment.class.getName(), bundle);
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("user_name", dataBean.getName());
                                bundle.putString("user_card", dataBean.getIdCard());
                                bundle.putString("user_account", dataBean.getAccount());
                                PuppetFragmentContainerActivity.start(mActivity, NoAlipayWihtdrawalFragment.class.getName(), bundle);
                            }
                        } else if (dataBean.getType() == 2) {//银行账户
                            if (dataBean.getUpdateCount() > 0) {
                                Bundle bundle = new Bundle();
                                bundle.putString("user_name", dataBean.getName());
                                bundle.putString("user_card", dataBean.getIdCard());
                                bundle.putString("user_account", dataBean.getAccount());
                                bundle.putString("user_holder", dataBean.getAccountHolder());
                                bundle.putString("user_phone", dataBean.getAccountPhone());
                                PuppetFragmentContainerActivity.start(mActivity, BindingSucceededBankCardWihtdrawalFragment.class.getName(), bundle);
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("user_name", dataBean.getName());
                                bundle.putString("user_card", dataBean.getIdCard());
                                bundle.putString("user_account", dataBean.getAccount());
                                bundle.putString("user_holder", dataBean.getAccountHolder());
                                bundle.putString("user_phone", dataBean.getAccountPhone());
                                PuppetFragmentContainerActivity.start(mActivity, NoBankCardWihtdrawalFragment.class.getName(), bundle);
                            }
                        }
                    }
                }
                break;
            // With no bound account this shows a prompt to bind one. With an account it opens the
            // withdrawal dialog if revenue is non-zero, or shows a toast if it is zero.
            case R.id.tv_Applyforsettlement:
                if (dataBean != null) {
                    if (dataBean.getType() == null) {
                        // The builder is kept in a local variable so both button lambdas can
                        // dismiss the dialog it shows.
                        CommonDialog.Builder builder = new CommonDialog.Builder(mActivity);
                        builder.setTitle("提示")
                                .setContent("请您先绑定提现账户")
                                .goneIvClose()
                                .setCancelable(false)
                                .setCanceledOnTouchOutside(false)
                                .setPositiveButton("去绑定", v -> {
                                    builder.dismiss();
                                    // dataBean is checked again because the field can change
                                    // between showing the dialog and the tap.
                                    if (dataBean != null) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("user_name", dataBean.getName());
                                        bundle.putString("user_card", dataBean.getIdCard());
                                        PuppetFragmentContainerActivity.start(mActivity, WithdrawalAccountFragment.class.getName(), bundle);
                                    }
                                }).setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                builder.dismiss();
                            }
                        }).show();
                    } else {
                        // Only "0" and "0.0" count as nothing to withdraw; a value such as "0.00"
                        // still opens the dialog.
                        if (!dataBean.getRevenue().equals("0") && !dataBean.getRevenue().equals("0.0")) {
                            // The dialog is 90% of the screen width, centred, and cannot be
                            // cancelled. It closes only through the close icon or after a
                            // successful submit.
                            BaseAppCompatDialog.Builder builder = new BaseAppCompatDialog.Builder(mActivity)
                                    .setScreenWidthP(0.9f)
                                    .setGravity(Gravity.CENTER)
                                    .setView(R.layout.dialog_withdrawal)
                                    .setCancelable(false)
                                    .build();
                            AppCompatDialog dialog = builder.getDialog();
                            ImageView closeView = builder.findViewById(R.id.im_close);
                            ImageView im_default = builder.findViewById(R.id.im_default);
                            ImageView im_agree = builder.findViewById(R.id.im_agree);
                            TextView agreementView = builder.findViewById(R.id.tv_user_agreement);
                            // The server title replaces the layout's agreement text only when it
                            // is non-empty.
                            if (!StringHelper.isEmpty(web_title)) {
                                agreementView.setText(web_title);
                            }
                            agreementView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The web page opens only when both the title and the link are
                                    // present; otherwise a toast is shown.
                                    if (!StringHelper.isEmpty(web_title) && !StringHelper.isEmpty(web_url)) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("url", web_url);
                                        bundle.putString("title", web_title);
                                        PuppetFragmentContainerActivity.start(mActivity, WebFragment.class.getName(), bundle);
                                    } else {
                                        WalletFragment.this.toast("协议数据不能为空");
                                    }
                                }
                            });

                            // The tick images start from the shared isAppSelect value, so a tick
                            // set in an earlier dialog carries over.
                            setSignStatus(isAppSelect, im_default, im_agree);
                            closeView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                            FrameLayout fl_yx = builder.findViewById(R.id.fl_yx);
                            // Tapping the tick area flips the shared isAppSelect field and redraws
                            // the two images. The new state lasts after the dialog closes.
                            fl_yx.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (isAppSelect) {
                                        isAppSelect = false;
                                        setSignStatus(isAppSelect, im_default, im_agree);
                                    } else {
                                        isAppSelect = true;
                                        setSignStatus(isAppSelect, im_default, im_agree);
                                    }
                                }
                            });
                            TextView tv_price = builder.findViewById(R.id.tv_price);
                            // The dialog shows the whole revenue, and the same full amount is what
                            // gets submitted.
                            tv_price.setText("¥" + StringHelper.FormatNumber(dataBean.getRevenue()));
                            AppCompatButton bt_ok = builder.findViewById(R.id.bt_ok);
                            bt_ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The withdrawal is submitted only when the agreement is
                                    // ticked; otherwise a toast asks the user to tick it.
                                    if (isAppSelect) {
                                        check(dataBean.getRevenue(), dialog);

                                    } else {
                                        toast("请同意并勾选协议");
                                    }
                                }
                            });
                            builder.show();
                        } else {
                            toast("当前余额为零，无法提现");
                        }
                    }
                }
                break;
        }
    }

    /**
     * The two images act as the unticked and ticked states; exactly one of them is visible after
     * each call.
     */
    private void setSignStatus(boolean isAppSelect, ImageView im_default, ImageView im_agree) {
        if (isAppSelect) {
            im_default.setVisibility(View.GONE);
            im_agree.setVisibility(View.VISIBLE);
        } else {
            im_agree.setVisibility(View.GONE);
            im_default.setVisibility(View.VISIBLE);
        }
    }

    /**
     * POSTs a withdrawal order with the token header and the amount in the body, showing the "提现中"
     * loading text. On success it closes the dialog, shows a toast and reloads the wallet. The
     * error callbacks are empty, so on failure the dialog stays open.
     */
    private void check(String revenue, AppCompatDialog dialog) {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> map1 = new HashMap<>();
        // The amount is sent as the revenue string exactly as the wallet response gave it.
        map1.put("amountCny", revenue);
        HttpManager.postRequest(map, mActivity,
                "/anyong-pay/withdrawalOrder/addWithdrawalOrder",
                mActivity, map1, "提现中", new ResultCallbackNew<BaseBooleanBean>() {
                    @Override
                    public void onError(Call call, Exception exception, int id) {

                    }

                    @Override
                    public void onResponseError(String response, int id) {

                    }

                    @Override
                    public void onSucceed(BaseBooleanBean model, int id) {
                        dialog.dismiss();
                        toast("提现申请已提交，请等待平台打款");
                        // The reload brings in the new balance and revenue after the withdrawal
                        // order is created.
                        onRefresh();
                    }
                });
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Highlights the selected header tab: its underline is shown and its text is dark and bold,
     * while the other tab is grey and normal. Values other than 0 and 1 change nothing.
     */
    private void SelectPotion(int potion) {
        switch (potion) {
            case 0:
                view_user.setVisibility(View.VISIBLE);
                view_conversation.setVisibility(View.GONE);
                tv_user.setTextColor(mActivity.getColor(R.color.color_333333));
                tv_conversation.setTextColor(mActivity.getColor(R.color.color_999999));
                tv_user.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_conversation.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 1:
                view_user.setVisibility(View.GONE);
                view_conversation.setVisibility(View.VISIBLE);
                tv_user.setTextColor(mActivity.getColor(R.color.color_999999));
                tv_conversation.setTextColor(mActivity.getColor(R.color.color_333333));
                tv_user.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_conversation.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
        }
    }

    /**
     * Keeps the header highlight in step with the page the pager reports as selected.
     */
    @Override
    public void onPageSelected(int position) {
        msg_container.setCurrentItem(position);
        SelectPotion(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * A successful recharge changes the balance, so the wallet is reloaded on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(RechargeSuccessEvent event) {
        onRefresh();
    }

    /**
     * After a withdrawal account is bound, reloading gives dataBean the new account type, so the
     * next account or settlement tap takes the bound-account path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(BindingSucceededEvent event) {
        onRefresh();
    }

    /**
     * Uses the user type from getUserInfo, not the userType argument; users of type 1 ignore
     * earnings events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(EarningsEvent event) {
        if (getUserInfo().getUserType() != 1) {
            onRefresh();
        }
    }
}
