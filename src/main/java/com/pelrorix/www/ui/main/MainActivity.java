package com.pelrorix.www.ui.main;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseFragmentPagerAdapter;
import com.pelrorix.www.base.BaseViewBindingActivity;
import com.pelrorix.www.databinding.ActivityMainBinding;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseIntegerBean;
import com.pelrorix.www.ui.main.home.HomeFragment;
import com.pelrorix.www.ui.main.information.InformationFragment;
import com.pelrorix.www.ui.main.information.RefreshMessageEvent;
import com.pelrorix.www.ui.main.mine.MineFragment;
import com.pelrorix.www.ui.main.mutualaid.MutualaidFragment;
import com.pelrorix.www.ui.main.question.QuestionFragment;
import com.pelrorix.www.util.ClickThrottle;
import com.pelrorix.www.util.LoginUserHelp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 主页：首页、互助、社区、消息、我的 五个标签，消息标签上显示未读数
 */
public class MainActivity extends BaseViewBindingActivity<ActivityMainBinding> implements View.OnClickListener {
    private RadioButton[] mRadios;
    private TextView[] mTitles;
    private int mCurrent = -1;

    @Override
    protected void bindView() {
        mViewBind.llHome.setOnClickListener(this);
        mViewBind.llAid.setOnClickListener(this);
        mViewBind.llQuestion.setOnClickListener(this);
        mViewBind.llMsg.setOnClickListener(this);
        mViewBind.llMy.setOnClickListener(this);
        mRadios = new RadioButton[]{mViewBind.rbHome, mViewBind.rbAid, mViewBind.rbQuestion, mViewBind.rbMsg, mViewBind.rbMy};
        mTitles = new TextView[]{mViewBind.tvHome, mViewBind.tvAid, mViewBind.tvQuestion, mViewBind.tvMsg, mViewBind.tvMy};
        for (RadioButton rb : mRadios) {
            rb.setClickable(false);
        }
    }

    @Override
    protected void iniView(Bundle savedInstanceState) {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(HomeFragment.newInstance());
        fragments.add(MutualaidFragment.newInstance());
        fragments.add(QuestionFragment.newInstance());
        fragments.add(InformationFragment.newInstance());
        fragments.add(MineFragment.newInstance());
        List<String> titles = new ArrayList<>(Arrays.asList("首页", "互助", "社区", "消息", "我的"));
        mViewBind.mainContainer.isScroll(false);
        mViewBind.mainContainer.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
        mViewBind.mainContainer.setOffscreenPageLimit(fragments.size());
        selectTab(0);
    }

    private void selectTab(int position) {
        mCurrent = position;
        mViewBind.mainContainer.setCurrentItem(position, false);
        for (int i = 0; i < mRadios.length; i++) {
            mRadios[i].setChecked(i == position);
            mTitles[i].setTextColor(getResources().getColor(i == position ? R.color.color_333333 : R.color.color_666666));
            mTitles[i].setTypeface(i == position ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    @Override
    public void onClick(View v) {
        if (ClickThrottle.isFastClick(v.getId())) {
            return;
        }
        int id = v.getId();
        if (id == R.id.ll_home) {
            if (mCurrent == 0) {
                EventBus.getDefault().post(new BackTopEvent());
            }
            selectTab(0);
        } else if (id == R.id.ll_aid) {
            selectTab(1);
        } else if (id == R.id.ll_question) {
            selectTab(2);
        } else if (id == R.id.ll_msg) {
            selectTab(3);
        } else if (id == R.id.ll_my) {
            selectTab(4);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshNoRead();
    }

    /**
     * 未读数：IM 会话未读 + 服务端未读通知
     */
    private void refreshNoRead() {
        if (!LoginUserHelp.isLogin(this)) {
            mViewBind.boxNoread.setVisibility(View.GONE);
            return;
        }
        final int[] counts = {LoginUserHelp.isImLogin(this) ? -1 : 0, -1}; // this refresh's own IM and server counts, -1 until in
        if (counts[0] < 0) {
            NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                @Override
                public void onResult(int code, List<RecentContact> recents, Throwable exception) {
                    int unread = 0;
                    if (recents != null) {
                        for (RecentContact recent : recents) {
                            unread += recent.getUnreadCount();
                        }
                    }
                    counts[0] = unread;
                    showNoRead(counts);
                }
            });
        }
        Map<String, Object> head = new HashMap<>();
        head.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.getRequestNoDialog(head, this, "/anyong-notify/notify/getNotReadCount", this, null, new ResultCallbackNew<BaseIntegerBean>() {
            @Override
            public void onSucceed(BaseIntegerBean bean, int id) {
                counts[1] = bean.getData() == null ? 0 : bean.getData();
                showNoRead(counts);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                counts[1] = 0;
                showNoRead(counts);
            }

            @Override
            public void onResponseError(String response, int id) {
                counts[1] = 0;
                showNoRead(counts);
            }
        });
    }

    /** Shows a refresh's total once both of its counts are in. */
    private void showNoRead(int[] counts) {
        if (counts[0] >= 0 && counts[1] >= 0) {
            showNoRead(counts[0] + counts[1]);
        }
    }

    private void showNoRead(int count) {
        mViewBind.boxNoread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        mViewBind.txtNoread.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(ConsultantHomePageEvent event) {
        selectTab(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(QaHomePageEvent event) {
        selectTab(2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(RefreshMessageEvent event) {
        refreshNoRead();
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }
}
