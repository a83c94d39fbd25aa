/*
 * Opens a fragment by class name in an activity of its own. start packs the name and the optional
 * bundle into the intent. onCreate builds the fragment through the fragment factory and adds it to
 * the content view. Back presses go to the topmost shown BaseFragment.
 */
package com.pelrorix.www;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelrorix.www.base.BaseActivity;
import com.pelrorix.www.base.BaseFragment;

import java.util.List;

/**
 * Hosts the fragment named by start(context, fragmentClassName[, bundle]) with the bundle as its arguments;
 * back goes to the fragment on top (onBackPressedSupport, else it closes).
 */
public class PuppetFragmentContainerActivity extends BaseActivity {
    public static final String EXTRA_FRAGMENT = "puppet_fragment";
    public static final String EXTRA_ARGUMENTS = "puppet_arguments";

    public static void start(Context context, String fragmentClassName) {
        start(context, fragmentClassName, null);
    }

    public static void start(Context context, String fragmentClassName, Bundle bundle) {
        Intent intent = new Intent(context, PuppetFragmentContainerActivity.class);
        intent.putExtra(EXTRA_FRAGMENT, fragmentClassName);
        if (bundle != null) {
            intent.putExtra(EXTRA_ARGUMENTS, bundle);
        }
        // Starting from a context that is not an activity, such as the application, needs a new
        // task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the fragment itself; adding it again here
        // would stack a second copy.
        if (savedInstanceState == null) {
            Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), getIntent().getStringExtra(EXTRA_FRAGMENT));
            // With no bundle extra, the arguments are null.
            fragment.setArguments(getIntent().getBundleExtra(EXTRA_ARGUMENTS));
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected boolean isInit() {
        // false keeps BaseActivity.onCreate from setting a layout and running init.
        return false;
    }

    @Override
    public void onBackPressed() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // Walks from the last-added fragment back, skipping hidden ones such as a fragment covered
        // by startForResult.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment top = fragments.get(i);
            if (top instanceof BaseFragment && !top.isHidden()) {
                if (!((BaseFragment) top).onBackPressedSupport()) {
                    ((BaseFragment) top).closeFragment();
                }
                return;
            }
        }
        // The activity handles back itself only when no shown BaseFragment is found.
        super.onBackPressed();
    }
}
