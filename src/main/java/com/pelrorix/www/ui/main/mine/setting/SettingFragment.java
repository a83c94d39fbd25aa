/*
 * Settings screen for the signed-in user. On lazy init it fetches account info to show the masked
 * phone number and which QQ and WeChat bindings exist, and it shows the on-disk cache size. Row
 * clicks open the personal data, blacklist and account cancellation screens, or ask before
 * clearing the cache. Logging out first calls the server logout, then wipes stored credentials,
 * fetches a visitor token, logs out of IM, posts LogOutEvent and closes. A
 * CancellationSucceededEvent from EventBus also closes the screen.
 */
package com.pelrorix.www.ui.main.mine.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.gyf.immersionbar.ImmersionBar;
import com.pelrorix.www.PuppetFragmentContainerActivity;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseViewBindingToolbarFragment;
import com.pelrorix.www.bean.LoginBean;
import com.pelrorix.www.databinding.FragmentSettingBinding;
import com.pelrorix.www.db.DB;
import com.pelrorix.www.event.LogOutEvent;
import com.pelrorix.www.im.ImUtils;
import com.pelrorix.www.library.dialog.CommonDialog;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBean;
import com.pelrorix.www.network.result.BaseBooleanBean;
import com.pelrorix.www.ui.main.mine.blacklist.BlackListFragment;
import com.pelrorix.www.ui.main.mine.cancellation.CancellationFragment;
import com.pelrorix.www.ui.main.mine.cancellation.CancellationSucceededEvent;
import com.pelrorix.www.ui.main.mine.personaldata.PersonalDataFragment;
import com.pelrorix.www.util.ClickThrottle;
import com.pelrorix.www.util.DataCleanManager;
import com.pelrorix.www.util.PhoneUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingFragment extends BaseViewBindingToolbarFragment<FragmentSettingBinding> implements View.OnClickListener {

    /**
     * Shown when either QQ or WeChat is bound and hidden when neither is, per the account info
     * response.
     */
    private View view;
    private RelativeLayout rl_EditInformation;
    private RelativeLayout rl_blacklist;
    private RelativeLayout rl_Clearcache;
    private RelativeLayout rl_cancellation;
    private AppCompatButton bt_quit;
    private TextView tv_userphone, tv_wx, tv_qq, tv_addr;
    private RelativeLayout rl_wx;
    /**
     * Holds the QQ binding row, despite its name: getAccountInfo shows it only when isQq() is
     * true.
     */
    private RelativeLayout rl_maritalstatus;

    @Override
    protected void bindView() {
        // Caches binding views into fields that initView and the network callback read later, so
        // those fields are null until this runs.
        rl_EditInformation = mViewBind.rlEditInformation;
        rl_EditInformation.setOnClickListener(this);
        rl_blacklist = mViewBind.rlBlacklist;
        rl_blacklist.setOnClickListener(this);
        rl_Clearcache = mViewBind.rlClearcache;
        rl_Clearcache.setOnClickListener(this);
        rl_cancellation = mViewBind.rlCancellation;
        rl_cancellation.setOnClickListener(this);
        bt_quit = mViewBind.btQuit;
        bt_quit.setOnClickListener(this);
        tv_userphone = mViewBind.tvUserphone;
        tv_wx = mViewBind.tvWx;
        tv_qq = mViewBind.tvQq;
        tv_addr = mViewBind.tvAddr;
        rl_wx = mViewBind.rlWx;
        rl_maritalstatus = mViewBind.rlMaritalstatus;
        view = mViewBind.view;
    }

    @Override
    public boolean isRegisterEventBus() {
        // onReceivedEvent only receives CancellationSucceededEvent while this fragment is
        // registered with EventBus.
        return true;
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
        setToolbarTitle("设置");
        setOnToolbarLeftItemClickListener(view1 -> closeFragment());
        // If computing the cache size throws, the exception is only printed and tv_addr keeps its
        // layout text.
        try {
            tv_addr.setText(DataCleanManager.getTotalCacheSize(mActivity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        getAccountInfo();
    }

    private void getAccountInfo() {
        Map<String, Object> map = new HashMap<>();
        // The stored login token goes out as the Authorization entry; an empty string is sent when
        // none is saved.
        map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.getRequest(map, mActivity, "/anyong-user/user/getAccountInfo", mActivity, null, "请求中", new ResultCallbackNew<BaseBean<AccountInfoBean>>() {

            // Transport and server errors are ignored, so the phone and binding rows keep their
            // layout defaults.
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponseError(String errString, int id) {

            }

            @Override
            public void onSucceed(BaseBean<AccountInfoBean> accountBean, int id) {
                // A null data payload leaves every view untouched.
                if (accountBean.getData() != null) {
                    tv_userphone.setText(PhoneUtil.hidePhone(accountBean.getData().getPhone()));
                    // The shared view is hidden only when both flags are false, and each true flag
                    // below shows it again. For example, qq=true and wechat=false shows the view
                    // and the QQ row and hides the WeChat row.
                    if (!(accountBean.getData().isQq()) && !(accountBean.getData().isWechat())) {
                        view.setVisibility(View.GONE);
                    }
                    if (accountBean.getData().isQq()) {
                        rl_maritalstatus.setVisibility(View.VISIBLE);
                        tv_qq.setText("已绑定");
                        view.setVisibility(View.VISIBLE);
                    } else {
                        rl_maritalstatus.setVisibility(View.GONE);
                    }
                    if (accountBean.getData().isWechat()) {
                        rl_wx.setVisibility(View.VISIBLE);
                        view.setVisibility(View.VISIBLE);
                        tv_wx.setText("已绑定");
                    } else {
                        rl_wx.setVisibility(View.GONE);
                    }
                }

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Taps repeated too quickly on the same view id are dropped, so a double tap cannot open
        // two screens or two dialogs.
        if (ClickThrottle.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_EditInformation:
                PuppetFragmentContainerActivity.start(mActivity, PersonalDataFragment.class.getName());
                break;
            case R.id.rl_blacklist:
                PuppetFragmentContainerActivity.start(mActivity, BlackListFragment.class.getName());
                break;
            case R.id.rl_Clearcache:
                CommonDialog.Builder builder = new CommonDialog.Builder(mActivity);
                builder.setTitle("清除缓存")
                        .setContent("清除缓存后，草稿缓存内容，搜索历史记录均会被清理，确定清除缓存吗？")
                        .goneIvClose()
                        .setPositiveButton("清除", view1 -> {
                            // The dialog is dismissed before clearing, so any toast from
                            // clearCache shows after the dialog is gone.
                            builder.dismiss();
                            clearCache();
                        })
                        .setNegativeButton("取消", view1 -> builder.dismiss())
                        .show();

                break;
            case R.id.rl_cancellation:
                PuppetFragmentContainerActivity.start(mActivity, CancellationFragment.class.getName());
                break;
            case R.id.bt_quit:
                loginout();
                break;
        }
    }


    /**
     * The three database tables are emptied every time, even when clearing the file cache later
     * fails.
     */
    private void clearCache() {
        //搜索记录
        DB.getTable("search_history").cleanAll();
        //动态
        DB.getTable("dynamic_tablename").cleanAll();
        // 问题
        DB.getTable("questions_tablename").cleanAll();
        if (DataCleanManager.clearAllCache(mActivity)) {
            toast("清理成功");
            try {
                // The label is set to a fixed "0MB" instead of being measured again.
                tv_addr.setText("0MB");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            toast("清理失败");
        }
    }

    /**
     * 退出登录
     */
    private void loginout() {
        CommonDialog.Builder builder = new CommonDialog.Builder(mActivity);
        builder.setTitle("提示")
                .setContent("确定要退出登录吗？")
                .goneIvClose()
                .setPositiveButton("退出", view -> {
                    builder.dismiss();
                    // Only a stored status of 1 counts as logged in. A missing key reads as 0, and
                    // the value 2 that logout writes also lands in the "not logged in" toast.
                    if (getMMKVHelper().getInt("ApploginStatus", 0) == 1) {
                        loginouts();
                    } else {
                        toast("您还没有登录");
                    }
                })
                .setNegativeButton("取消", view -> builder.dismiss())
                .show();
    }

    private void loginouts() {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        // Local credentials are cleared only after the server confirms logout.
        HttpManager.postRequest(map, mActivity, "/anyong-auth/logout", mActivity, null, "登出中", new ResultCallbackNew<BaseBooleanBean>() {

            @Override
            public void onSucceed(BaseBooleanBean response, int id) {
                // Token, user id, IM token and user type are reset before the visitor request, so
                // a failed visitor login still leaves no user credentials behind.
                getMMKVHelper().commitString("ApploginToken", "");
                getMMKVHelper().commitInt("ApploginStatus", 2);
                getMMKVHelper().commitString("userid", "");
                getMMKVHelper().commitString("yxtoken", "");
                getMMKVHelper().commitInt("usertype", 0);
                // Passes no parameters, so unlike the other requests this one carries no
                // Authorization entry, and it shows no progress dialog.
                HttpManager.getRequestNoDialog(null, mActivity, "/anyong-auth/visitorLogin", mActivity, null, new ResultCallbackNew<BaseBean<LoginBean>>() {

                    @Override
                    public void onSucceed(BaseBean<LoginBean> response, int id) {
                        mActivity.getMMKVHelper().commitString("ApploginToken", response.getData().getToken());
                        // Visitor sessions keep status 2, so loginout's check still treats the
                        // user as not logged in.
                        mActivity.getMMKVHelper().commitInt("ApploginStatus", 2);

                        // IM logout, the LogOutEvent broadcast and closing happen after the
                        // visitor token is stored. If visitor login fails, the same steps run
                        // without a visitor token.
                        ImUtils.getInstance().loginout();
                        EventBus.getDefault().post(new LogOutEvent());
                        closeFragment();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ImUtils.getInstance().loginout();
                        EventBus.getDefault().post(new LogOutEvent());
                        closeFragment();
                    }

                    @Override
                    public void onResponseError(String errString, int id) {
                        ImUtils.getInstance().loginout();
                        EventBus.getDefault().post(new LogOutEvent());
                        closeFragment();
                    }
                });
            }

            // If server logout fails, nothing is cleared and the screen stays open, so the user
            // remains logged in locally.
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponseError(String errString, int id) {

            }
        });
    }

    /**
     * Runs on the main thread because closeFragment changes the UI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(CancellationSucceededEvent event) {
        closeFragment();
    }
}
