package com.pelrorix.www.ui.main.information;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseFragmentPagerAdapter;
import com.pelrorix.www.base.BaseViewBindingFragment;
import com.pelrorix.www.databinding.FragmentInfomationBinding;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBean;
import com.pelrorix.www.network.result.BaseIntegerBean;
import com.pelrorix.www.network.result.BaseListBean;
import com.pelrorix.www.ui.main.information.interaction.InteractionBean;
import com.pelrorix.www.ui.main.information.interaction.InteractionFragment;
import com.pelrorix.www.ui.main.information.message.MessageFragment;
import com.pelrorix.www.ui.main.information.notice.NoticeBean;
import com.pelrorix.www.ui.main.information.notice.NoticeFragment;
import com.pelrorix.www.ui.main.information.visitor.VisitorBean;
import com.pelrorix.www.ui.main.information.visitor.VisitorFragment;
import com.pelrorix.www.util.ClickThrottle;
import com.pelrorix.www.util.LoginUserHelp;
import com.pelrorix.www.util.StringHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 消息：消息、通知、互动、访客 四个标签及各自未读数，右上角联系客服
 */
public class InformationFragment extends BaseViewBindingFragment<FragmentInfomationBinding> implements View.OnClickListener, ViewPager.OnPageChangeListener {
    private TextView[] mTabs;
    private View[] mLines;
    private Integer mCustomerId;

    public static InformationFragment newInstance() {
        return new InformationFragment();
    }

    @Override
    protected void bindView() {
        mViewBind.flMessage.setOnClickListener(this);
        mViewBind.flNotice.setOnClickListener(this);
        mViewBind.flInteraction.setOnClickListener(this);
        mViewBind.flVisitor.setOnClickListener(this);
        mViewBind.imCustomerservice.setOnClickListener(this);
        mTabs = new TextView[]{mViewBind.tvMessage, mViewBind.tvNotice, mViewBind.tvInteraction, mViewBind.tvVisitor};
        mLines = new View[]{mViewBind.viewMessage, mViewBind.viewNotice, mViewBind.viewInteraction, mViewBind.viewVisitor};
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(MessageFragment.newInstance());
        fragments.add(NoticeFragment.newInstance());
        fragments.add(InteractionFragment.newInstance());
        fragments.add(VisitorFragment.newInstance());
        List<String> titles = new ArrayList<>(Arrays.asList("消息", "通知", "互动", "访客"));
        mViewBind.msgContainer.isScroll(true);
        mViewBind.msgContainer.setAdapter(new BaseFragmentPagerAdapter(getChildFragmentManager(), fragments, titles));
        mViewBind.msgContainer.setOffscreenPageLimit(fragments.size());
        mViewBind.msgContainer.addOnPageChangeListener(this);
        selectTab(0);
    }

    private void selectTab(int position) {
        mViewBind.msgContainer.setCurrentItem(position);
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setTypeface(i == position ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            mLines[i].setVisibility(i == position ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (ClickThrottle.isFastClick(v.getId())) {
            return;
        }
        int id = v.getId();
        if (id == R.id.fl_message) {
            selectTab(0);
        } else if (id == R.id.fl_notice) {
            selectTab(1);
        } else if (id == R.id.fl_interaction) {
            selectTab(2);
        } else if (id == R.id.fl_visitor) {
            selectTab(3);
        } else if (id == R.id.im_customerservice) {
            if (LoginUserHelp.isLogin(mActivity)) {
                LoginUserHelp.getCustomerService(mActivity);
            } else {
                LoginUserHelp.DialogLogin(mActivity);
            }
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        refreshNoRead(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(RefreshMessageEvent event) {
        // 互动(2)、访客(4)列表加载时即全部标为已读
        if (event.getType() == 2) {
            showNoRead(mViewBind.txtNoreadInteraction, 0);
        } else if (event.getType() == 4) {
            showNoRead(mViewBind.txtNoreadVisitor, 0);
        }
        refreshNoRead(event.getType());
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * 各标签未读数：消息取 IM 会话未读，通知取各类通知未读之和，互动与访客取未读条数
     */
    private void refreshNoRead(int openedList) {
        if (!LoginUserHelp.isLogin(mActivity)) {
            for (TextView tv : new TextView[]{mViewBind.txtNoreadMessage, mViewBind.txtNoreadNotice, mViewBind.txtNoreadInteraction, mViewBind.txtNoreadVisitor}) {
                tv.setVisibility(View.GONE);
            }
            mViewBind.viewKfmessage.setVisibility(View.GONE);
            return;
        }
        Map<String, Object> head = new HashMap<>();
        head.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        if (mCustomerId == null) {
            HttpManager.getRequestNoDialog(head, mActivity, "/anyong-user/user/getCustomerUserId", mActivity, null, new ResultCallbackNew<BaseIntegerBean>() {
                @Override
                public void onSucceed(BaseIntegerBean bean, int id) {
                    mCustomerId = bean.getData();
                    refreshImNoRead();
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponseError(String code, int id) {
                }
            });
        }
        refreshImNoRead();
        HttpManager.getRequestNoDialog(head, mActivity, "/anyong-notify/notify/getNotifyList", mActivity, null, new ResultCallbackNew<BaseListBean<NoticeBean>>() {
            @Override
            public void onSucceed(BaseListBean<NoticeBean> bean, int id) {
                int count = 0;
                if (bean.getData() != null) {
                    for (NoticeBean notice : bean.getData()) {
                        count += notice.getNotReadCount();
                    }
                }
                showNoRead(mViewBind.txtNoreadNotice, count);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponseError(String code, int id) {
            }
        });
        if (openedList != 2) HttpManager.getRequestNoDialog(head, mActivity, "/anyong-notify/interactiveNotify/getList", mActivity, null, new ResultCallbackNew<BaseBean<InteractionBean>>() {
            @Override
            public void onSucceed(BaseBean<InteractionBean> bean, int id) {
                int count = 0;
                if (bean.getData() != null && bean.getData().getList() != null) {
                    for (InteractionBean.ResultBean item : bean.getData().getList()) {
                        count += item.isReadStatus() ? 0 : 1;
                    }
                }
                showNoRead(mViewBind.txtNoreadInteraction, mViewBind.msgContainer.getCurrentItem() == 2 ? 0 : count); // an open list has read them all
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponseError(String code, int id) {
            }
        });
        if (openedList != 4) HttpManager.getRequestNoDialog(head, mActivity, "/sample-notify/visitorNotify/getVisitorList", mActivity, null, new ResultCallbackNew<BaseBean<VisitorBean>>() {
            @Override
            public void onSucceed(BaseBean<VisitorBean> bean, int id) {
                int count = 0;
                if (bean.getData() != null && bean.getData().getList() != null) {
                    for (VisitorBean.ResultBean item : bean.getData().getList()) {
                        count += item.isReadStatus() ? 0 : 1;
                    }
                }
                showNoRead(mViewBind.txtNoreadVisitor, mViewBind.msgContainer.getCurrentItem() == 3 ? 0 : count);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponseError(String code, int id) {
            }
        });
    }

    private void refreshImNoRead() {
        if (!LoginUserHelp.isImLogin(mActivity)) {
            return;
        }
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> recents, Throwable exception) {
                if (mViewBind == null) {
                    return;
                }
                int count = 0;
                boolean kf = false;
                if (recents != null) {
                    for (RecentContact recent : recents) {
                        count += recent.getUnreadCount();
                        kf |= recent.getUnreadCount() > 0 && String.valueOf(mCustomerId).equals(recent.getContactId());
                    }
                }
                showNoRead(mViewBind.txtNoreadMessage, count);
                mViewBind.viewKfmessage.setVisibility(kf ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void showNoRead(TextView view, int count) {
        view.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        view.setText(StringHelper.setUnmber(count));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
