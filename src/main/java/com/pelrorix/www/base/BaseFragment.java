package com.pelrorix.www.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.pelrorix.www.ui.main.mine.personaldata.UserInfoBean;
import com.pelrorix.www.util.MMKVHelper;
import com.pelrorix.www.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's fragments. onCreateView runs initParams and inflates getLayoutId (the ViewBinding
 * subclass inflates its binding instead); onViewCreated runs bindView, initView and initData once per
 * view. Visibility: onLazyInitView the first time the fragment is shown to the user, onSupportVisible each
 * time it is (resumed, not hidden, current page of a pager, parent shown), with initImmersionBar when
 * immersionBarEnabled. startForResult shows another fragment over this one in the same container; when it
 * closes, onFragmentResult gets what it set with setFragmentResult.
 */
public abstract class BaseFragment extends Fragment {
    public BaseActivity mActivity;
    protected View mView;
    private boolean mViewInited;
    private boolean mSupportVisible;
    private boolean mLazyInited;
    private Bundle mSavedState;
    private int mResultCode;
    private Bundle mResultData;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (BaseActivity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initParams();
        if (mView == null) {
            mView = inflater.inflate(getLayoutId(), container, false);
        } else if (mView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!mViewInited) {
            mViewInited = true;
            mSavedState = savedInstanceState;
            bindView();
            initView(view, savedInstanceState);
            initData();
            if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }

    protected abstract int getLayoutId();

    /** Reads the arguments. */
    protected void initParams() {
    }

    /** Finds the views. */
    protected void bindView() {
    }

    protected void initView(View view, Bundle savedInstanceState) {
    }

    protected void initData() {
    }

    /** Registers the screen's listeners; a subclass that has them calls it where it needs them. */
    public void initListener() {
    }

    public boolean isRegisterEventBus() {
        return false;
    }

    public boolean immersionBarEnabled() {
        return false;
    }

    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    /** The first time the fragment is shown to the user. */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    /** Each time the fragment becomes visible to the user. */
    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    public boolean isSupportVisible() {
        return mSupportVisible;
    }

    /** Back pressed while this fragment is on top: true if handled here, false to close it. */
    public boolean onBackPressedSupport() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchVisible(computeVisible());
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        dispatchVisible(computeVisible());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            dispatchVisible(computeVisible());
        }
    }

    private boolean computeVisible() {
        Fragment parent = getParentFragment();
        boolean parentVisible = parent == null || (parent instanceof BaseFragment ? ((BaseFragment) parent).isSupportVisible()
                : parent.isResumed() && !parent.isHidden());
        return isResumed() && !isHidden() && getUserVisibleHint() && parentVisible;
    }

    private void dispatchVisible(boolean visible) {
        if (visible == mSupportVisible) {
            return;
        }
        mSupportVisible = visible;
        if (visible) {
            if (immersionBarEnabled()) {
                initImmersionBar();
            }
            if (!mLazyInited) {
                mLazyInited = true;
                onLazyInitView(mSavedState);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof BaseFragment) {
                    ((BaseFragment) child).dispatchVisible(((BaseFragment) child).computeVisible());
                }
            }
        }
    }

    /**
     * Shows the fragment over this one (this one is hidden, back brings it again); the request code and the
     * result the new fragment sets come back in onFragmentResult when it closes.
     */
    public void startForResult(BaseFragment fragment, int requestCode) {
        fragment.setTargetFragment(this, requestCode);
        getParentFragmentManager().beginTransaction()
                .hide(this)
                .add(getId(), fragment)
                .addToBackStack(null)
                .commit();
    }

    /** The result handed to the fragment that started this one with startForResult (RESULT_OK is -1). */
    public void setFragmentResult(int resultCode, Bundle bundle) {
        mResultCode = resultCode;
        mResultData = bundle;
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    /**
     * Closes this screen: a fragment started with startForResult goes back to the one below it, which gets
     * the result; otherwise the activity finishes.
     */
    public void closeFragment() {
        Fragment target = getTargetFragment();
        if (target != null && isAdded()) {
            getParentFragmentManager().popBackStack();
            if (target instanceof BaseFragment) {
                ((BaseFragment) target).onFragmentResult(getTargetRequestCode(), mResultCode, mResultData);
            }
        } else if (mActivity != null) {
            mActivity.finish();
        }
    }

    /** The toolbar's back arrow: as a back press on this fragment. */
    public void goBack() {
        if (!onBackPressedSupport()) {
            closeFragment();
        }
    }

    public void toast(String msg) {
        ToastUtil.toast(msg);
    }

    public MMKVHelper getMMKVHelper() {
        return MMKVHelper.getInstance();
    }

    /** The logged-in user's profile as last loaded (held by BaseApplication). */
    public UserInfoBean getUserInfo() {
        return BaseApplication.getInstance().getmUserInfo();
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
