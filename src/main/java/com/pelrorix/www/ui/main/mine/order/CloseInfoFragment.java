/*
 * Shows a closed order's details from the OrderBean.ResultBean passed under the "data" argument.
 * initParams reads the argument, and initView then fills the views once from it. The headline and
 * the visible time rows depend on the order status. The service label depends on order type and
 * waiter user type, and the name label and the left or right text depend on the viewer's user
 * type.
 */
package com.pelrorix.www.ui.main.mine.order;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseViewBindingToolbarFragment;
import com.pelrorix.www.databinding.FragmentCloseinfoBinding;

public class CloseInfoFragment extends BaseViewBindingToolbarFragment<FragmentCloseinfoBinding> {
    private TextView tv_top_type;
    private TextView tv_xdtime;
    private LinearLayout ll_fk_time;
    private TextView tv_fk_time;
    private TextView gmfw;
    private TextView tv_gmsc;
    private TextView tv_user_name_type;
    private TextView tv_user_name;
    private TextView tv_price;
    /**
     * Null when the fragment starts without arguments. initView then sets up only the toolbar and
     * leaves every other view as laid out.
     */
    private OrderBean.ResultBean databean;
    private TextView tv_left;
    private TextView tv_right;
    private LinearLayout ll_tktime;
    private TextView tv_tk_time;

    @Override
    protected void bindView() {
        tv_top_type = mViewBind.tvTopType;
        tv_xdtime = mViewBind.tvXdtime;
        ll_fk_time = mViewBind.llFkTime;
        tv_fk_time = mViewBind.tvFkTime;
        gmfw = mViewBind.gmfw;
        tv_gmsc = mViewBind.tvGmsc;
        tv_user_name_type = mViewBind.tvUserNameType;
        tv_user_name = mViewBind.tvUserName;
        tv_price = mViewBind.tvPrice;
        tv_left = mViewBind.tvLeft;
        tv_right = mViewBind.tvRight;
        ll_tktime = mViewBind.llTktime;
        tv_tk_time = mViewBind.tvTkTime;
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
        setToolbarTitle("交易关闭");
        setOnToolbarLeftItemClickListener(v -> closeFragment());
        if (databean != null) {
            // Only statuses 4, 5 and 8 set a headline. Statuses 4 and 5 hide both the payment-time
            // and refund-time rows, and 8 shows both with their times. Any other status leaves the
            // headline and rows as the layout has them.
            if (databean.getOrderStatus() == 4) {
                tv_top_type.setText("用户取消支付，交易关闭");
                ll_fk_time.setVisibility(View.GONE);
                ll_tktime.setVisibility(View.GONE);
            } else if (databean.getOrderStatus() == 5) {
                tv_top_type.setText("超时未付款，系统自动关闭");
                ll_fk_time.setVisibility(View.GONE);
                ll_tktime.setVisibility(View.GONE);
            } else if (databean.getOrderStatus() == 8) {
                tv_top_type.setText("已退款");
                ll_tktime.setVisibility(View.VISIBLE);
                ll_fk_time.setVisibility(View.VISIBLE);
                tv_fk_time.setText(databean.getPayTime());
                tv_tk_time.setText(databean.getRefundTime());
            }
            tv_xdtime.setText(databean.getCreateTime());
            // The service text is picked from order type 1, 2 or 4 and waiter user type 2 or 3.
            // For example, order type 2 with waiter user type 3 gives "语音倾诉服务". Any other pair
            // leaves gmfw unchanged.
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
            // The duration is productMinute plus the 分钟 suffix, so 30 becomes "30分钟".
            tv_gmsc.setText(databean.getProductMinute() + "分钟");
            tv_user_name.setText(databean.getNickname());
            tv_price.setText(databean.getPrice());
            // User type 1 labels the name as "购买对象" and shows tv_left. Every other user type
            // labels it "用户昵称" and shows tv_right.
            if (getUserInfo().getUserType() == 1) {
                tv_user_name_type.setText("购买对象");
                tv_left.setVisibility(View.VISIBLE);
                tv_right.setVisibility(View.GONE);
            } else {
                tv_user_name_type.setText("用户昵称");
                tv_left.setVisibility(View.GONE);
                tv_right.setVisibility(View.VISIBLE);
            }
        }
    }
}
