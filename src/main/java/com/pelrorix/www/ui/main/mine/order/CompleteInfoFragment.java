/*
 * Shows an order awaiting completion, passed as OrderBean.ResultBean under "data", with one action
 * button whose role depends on the viewer. initView fills the views and either sets
 * tv_chatorrefund's text or hides it. onClick then opens either a refund confirmation dialog,
 * whose confirm button calls refund, or a chat with the order's user. refund posts the order id to
 * the refund endpoint and closes the fragment on success.
 */
package com.pelrorix.www.ui.main.mine.order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseViewBindingToolbarFragment;
import com.pelrorix.www.databinding.FragmentCompletedinfoBinding;
import com.pelrorix.www.library.dialog.RefundDialog;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBooleanBean;
import com.pelrorix.www.util.ClickThrottle;
import com.pelrorix.www.util.LoginUserHelp;
import com.pelrorix.www.util.StringHelper;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class CompleteInfoFragment extends BaseViewBindingToolbarFragment<FragmentCompletedinfoBinding> implements View.OnClickListener {
    private TextView tv_top_type;
    private TextView tv_xdtime;
    private TextView tv_fk_time;
    private TextView gmfw;
    private TextView tv_gmsc;
    private TextView tv_user_name_type;
    private TextView tv_user_name;
    private TextView tv_price;
    /**
     * One button with two roles: a refund request for user type 1 and a contact action for other
     * user types. It is hidden when the order status offers no action.
     */
    private TextView tv_chatorrefund;
    private OrderBean.ResultBean databean;
    private TextView tv_left;
    private TextView tv_right;

    @Override
    protected void bindView() {
        tv_chatorrefund = mViewBind.tvChatorrefund;
        tv_chatorrefund.setOnClickListener(this);
        tv_top_type = mViewBind.tvTopType;
        tv_xdtime = mViewBind.tvXdtime;
        tv_fk_time = mViewBind.tvFkTime;
        gmfw = mViewBind.gmfw;
        tv_gmsc = mViewBind.tvGmsc;
        tv_user_name_type = mViewBind.tvUserNameType;
        tv_user_name = mViewBind.tvUserName;
        tv_price = mViewBind.tvPrice;
        tv_left = mViewBind.tvLeft;
        tv_right = mViewBind.tvRight;
    }

    @Override
    protected void initParams() {
        if (getArguments() != null) {
            databean = (OrderBean.ResultBean) getArguments().getSerializable("data");
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.color_F5F2FB).init();
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        inittransparentToolbar(mActivity, view);
        setToolbarTitle("待完成");
        setOnToolbarLeftItemClickListener(v -> closeFragment());
        if (databean != null) {
            // Status 7 gets the "退款中" headline, and every other status hides the headline.
            if (databean.getOrderStatus() == 7) {
                tv_top_type.setVisibility(View.VISIBLE);
                tv_top_type.setText("退款中");
            } else {
                tv_top_type.setVisibility(View.GONE);
            }
            tv_xdtime.setText(databean.getCreateTime());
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
            tv_gmsc.setText(databean.getProductMinute() + "分钟");
            tv_user_name.setText(databean.getNickname());
            // Unlike CloseInfoFragment, the payment time is filled here for every status, with no
            // status check.
            tv_fk_time.setText(databean.getPayTime());
            tv_price.setText(databean.getPrice());
            if (getUserInfo().getUserType() == 1) {
                tv_user_name_type.setText("购买对象");
                tv_left.setVisibility(View.VISIBLE);
                tv_right.setVisibility(View.GONE);
            } else {
                tv_user_name_type.setText("用户昵称");
                tv_left.setVisibility(View.GONE);
                tv_right.setVisibility(View.VISIBLE);
            }
            // User type 1 gets "申请退款" only at status 6, and the button is hidden at status 7 and
            // at any other status. Other user types get "联系TA" only at status 2. Where a role is
            // set, the button keeps the layout's visibility.
            if (mActivity.getUserInfo().getUserType() == 1) {
                if (databean.getOrderStatus() == 7) {
                    tv_chatorrefund.setVisibility(View.GONE);
                } else if (databean.getOrderStatus() == 6) {
                    tv_chatorrefund.setText("申请退款");
                } else {
                    tv_chatorrefund.setVisibility(View.GONE);
                }
            } else {
                if (databean.getOrderStatus() == 2) {
                    tv_chatorrefund.setText("联系TA");
                } else {
                    tv_chatorrefund.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickThrottle reports as too fast for this view id are dropped, so one press
        // cannot open two dialogs or chats.
        if (ClickThrottle.isFastClick(v.getId())) {
            return;
        }
        if (v.getId() == R.id.tv_chatorrefund) {
            if (databean != null) {
                // Branches on user type like initView, so type 1 opens the refund dialog and every
                // other type opens a chat.
                if (getUserInfo().getUserType() == 1) {
                    RefundDialog.Builder builder = new RefundDialog.Builder(mActivity);
                    // The dialog content is the price run through StringHelper.FormatNumber.
                    // Confirm passes the builder to refund so the dialog can be dismissed once the
                    // request succeeds, and cancel only dismisses it.
                    builder.setTitle("您确认要申请退款吗？").setContent(StringHelper.FormatNumber(databean.getPrice())).goneIvClose().setPositiveButton("确认", view -> {
                        refund(builder, databean.getId());
                    }).setNegativeButton("取消", view -> builder.dismiss()).show();
                } else {
                    // The chat target is the order's user id, made a string by concatenating it
                    // with an empty string, plus the order's nickname and head portrait.
                    LoginUserHelp.OtherChat(mActivity, databean.getUserId() + "", databean.getNickname(), databean.getHeadPortrait());
                }
            }
        }
    }

    /**
     * The request has no body and the order id travels in the path. For example, order 42 posts to
     * /anyong-pay/videoOrder/requestRefund/42.
     */
    private void refund(RefundDialog.Builder builder, Integer orderId) {
        Map<String, Object> header = new HashMap<>();
        header.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.postRequest(header, mActivity, "/anyong-pay/videoOrder/requestRefund/" + orderId, mActivity, null, new ResultCallbackNew<BaseBooleanBean>() {
            @Override
            public void onSucceed(BaseBooleanBean bean, int id) {
                // On success the dialog closes, a toast confirms and the fragment closes. The
                // failure callbacks do nothing, so the dialog stays open.
                builder.dismiss();
                toast("订单已申请退款");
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
