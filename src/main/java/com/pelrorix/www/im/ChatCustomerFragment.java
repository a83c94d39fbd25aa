/*
 * Shows a chat header screen. It reads a display name and portrait string from the fragment
 * arguments, puts the name in the toolbar title, and closes the fragment when the toolbar's left
 * area is tapped. initView reads toolbar_title, which bindView caches from the binding, so
 * bindView has to run before initView.
 */
package com.pelrorix.www.im;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseViewBindingFragment;
import com.pelrorix.www.databinding.FragmentCustomerBinding;
import com.pelrorix.www.util.ClickThrottle;

public class ChatCustomerFragment extends BaseViewBindingFragment<FragmentCustomerBinding> implements View.OnClickListener {
    private String headportrait = "";
    private String nickName = "";//用户名称
    private LinearLayout toolbar_left;
    private TextView toolbar_title;
    private RecyclerView rv_contont;

    @Override
    protected void bindView() {
        toolbar_left = mViewBind.toolbarLeft;
        toolbar_left.setOnClickListener(this);
        toolbar_title = mViewBind.toolbarTitle;
        rv_contont=mViewBind.rvContont;
    }

    @Override
    protected void initParams() {
        // With no arguments bundle, nickName stays empty and the title is blank. With a bundle but
        // no user_name key, the customer-service default label is shown.
        if (getArguments() != null) {
            headportrait = getArguments().getString("headPortrait", "");
            nickName = getArguments().getString("user_name", "官方客服");
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true).navigationBarColor(R.color.color_F5F2FB).init();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        toolbar_title.setText(nickName);
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickThrottle reports as too fast for this view id are dropped, so a quick
        // double tap closes the fragment once.
        if (ClickThrottle.isFastClick(v.getId())) return;
        if (v.getId() == R.id.toolbar_left) {
            closeFragment();
        }
    }


}
