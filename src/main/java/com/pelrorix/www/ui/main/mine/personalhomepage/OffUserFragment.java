/*
 * A fragment built on a view-binding toolbar base that turns on an immersion bar with dark
 * status-bar text and a fixed navigation bar color. During initView it applies a transparent
 * toolbar and closes itself when the toolbar's left item is tapped.
 */
package com.pelrorix.www.ui.main.mine.personalhomepage;

import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseViewBindingToolbarFragment;
import com.pelrorix.www.databinding.FragmentOffuserBinding;

public class OffUserFragment extends BaseViewBindingToolbarFragment<FragmentOffuserBinding> {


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
        // Tapping the left toolbar item calls closeFragment directly, with no confirmation step.
        setOnToolbarLeftItemClickListener(v -> {
            closeFragment();
        });

    }


}
