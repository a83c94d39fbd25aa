/*
 * Displays a received-order count and a formatted revenue amount handed in through fragment
 * arguments. newInstance stores the two values under the keys "data" and "price", and initParams
 * reads them back, defaulting to 0 and an empty string when no arguments exist. initView then
 * writes them into the text views captured by bindView, so it depends on both bindView and
 * initParams having run first.
 */
package com.pelrorix.www.ui.main.mine.wallet.income;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pelrorix.www.base.BaseViewBindingFragment;
import com.pelrorix.www.databinding.FragmentTmonthincomeBinding;
import com.pelrorix.www.util.StringHelper;

public class MonthIncomeFragment extends BaseViewBindingFragment<FragmentTmonthincomeBinding> {
    private Integer orderCount = 0;     //接单量
    private String revenue = "";    //销售额
    private TextView tv_jdl,tv_sr;

    @Override
    protected void bindView() {
        tv_jdl = mViewBind.tvTvJdl;
        tv_sr = mViewBind.tvSr;

    }

    @Override
    protected void initParams() {
        if (getArguments() != null) {
            orderCount = getArguments().getInt("data", 0);
            revenue = getArguments().getString("price", "");
        }

    }

    public static MonthIncomeFragment newInstance(Integer orderCount, String revenue) {
        Bundle bundle = new Bundle();
        MonthIncomeFragment fragment = new MonthIncomeFragment();
        // orderCount is unboxed here, so a null argument throws instead of being stored.
        bundle.putInt("data", orderCount);
        bundle.putString("price", revenue);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        if (orderCount != null) {
            tv_jdl.setText(orderCount+"");
        }
        if (!StringHelper.isEmpty(revenue)) {
            tv_sr.setText(StringHelper.FormatNumber(revenue));
        }
    }

}
