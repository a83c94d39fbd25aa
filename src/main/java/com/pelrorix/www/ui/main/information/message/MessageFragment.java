/*
 * Shows the signed-in user's recent one-to-one IM conversations from the NIM SDK in a
 * pull-to-refresh list. onRefresh checks app login, resetLoadData checks IM login, and loadData
 * queries recent contacts, turns each into a SessionListBean and lists pinned ones (tag 1) above
 * unpinned ones (tag 0), each group newest first. A long press opens a popup to pin, unpin or
 * delete a conversation. Pin and unpin look up the matching RecentContact in Totaldata, which only
 * a successful load fills. Reloads also come from the recent-contact observer, which is registered
 * in initView and removed in onDestroy, and from the EventBus handlers.
 */
package com.pelrorix.www.ui.main.information.message;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.DeleteTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.netease.yunxin.kit.corekit.im.provider.UserInfoProvider;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseViewBindingFragment;
import com.pelrorix.www.databinding.FragmentMessagesBinding;
import com.pelrorix.www.event.LogOutEvent;
import com.pelrorix.www.im.ImLoginSucceededBean;
import com.pelrorix.www.library.dialog.CommonDialog;
import com.pelrorix.www.ui.main.information.RefreshMessageEvent;
import com.pelrorix.www.ui.main.information.customerservice.ChatMsgFuncPop;
import com.pelrorix.www.ui.main.information.customerservice.SessionListLongPopup;
import com.pelrorix.www.ui.main.information.customerservice.SessionListPopAdapter;
import com.pelrorix.www.ui.main.information.otherchat.SessionListEvent;
import com.pelrorix.www.ui.main.mine.settlein.HolderSettleView;
import com.pelrorix.www.util.CollectionHelp;
import com.pelrorix.www.util.JsonUtil;
import com.pelrorix.www.util.LogUtilss;
import com.pelrorix.www.util.LoginUserHelp;
import com.pelrorix.www.util.RecyclerViewUtils;
import com.pelrorix.www.util.StringHelper;
import com.pelrorix.www.util.UIUtils;
import com.pelrorix.www.widget.holderview.callback.OnRetryButtonClickListener;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageFragment extends BaseViewBindingFragment<FragmentMessagesBinding> implements SwipeRefreshLayout.OnRefreshListener {

    private HolderSettleView holdView;
    private SwipeRefreshLayout mSRLayout;
    RecyclerView recyclerView;
    MessageAdapter mAdapter;
    /**
     * Rebuilt on each successful load, with one bean per recent contact in the order the SDK
     * returned them.
     */
    private List<SessionListBean> datalist;
    /**
     * Used only as the loop temporary in loadData and replaced for each contact.
     */
    private SessionListBean sessionListBean;
    /**
     * Read in initParams: 0 when the fragment has no arguments, 2 when the arguments lack the
     * "type" key.
     */
    private int type = 0;
  /**
   * Sessions with tag 1, newest first; rebuilt on each successful load.
   */
  private    List<SessionListBean> ToppingList;
    /**
     * Sessions with tag 0, newest first.
     */
    private    List<SessionListBean> NontoppingList;
    /**
     * The RecentContact list from the last successful query. The pin and unpin handlers search it
     * by contact id, so they do nothing while it is still null.
     */
    List<RecentContact> Totaldata;
    /**
     * Pinned sessions followed by unpinned ones; this is the list handed to the adapter.
     */
    private    List<SessionListBean> Sourcedatalist;
    /**
     * Kept so that onDestroy can unregister the same instance. It stays null when IM was not
     * logged in at initView.
     */
    private Observer<List<RecentContact>> messageObserver;

    @Override
    protected void bindView() {
        // initView and onRefresh use these views without null checks, so they must be bound first.
        holdView = mViewBind.holdView;
        mSRLayout = mViewBind.swipeRefreshLayout;
        recyclerView = mViewBind.recyclerView;
    }

    @Override
    protected void initParams() {
        // No arguments (the no-argument newInstance) leaves type at 0. Arguments without the key
        // give 2.
        if (getArguments() != null) {
            type = getArguments().getInt("type", 2);
        }
    }

    public static MessageFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        MessageFragment messageFragment = new MessageFragment();
        // Stored in the arguments bundle under "type" so initParams can read it back.
        bundle.putInt("type", type);
        messageFragment.setArguments(bundle);
        return messageFragment;
    }

    public static MessageFragment newInstance() {
        // Creates the fragment without arguments, so type keeps its default of 0.
        return new MessageFragment();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // First load: either starts the IM query or shows the login prompt.
        onRefresh();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        //初始化下拉刷新
        UIUtils.initSwipeRefresh(mActivity, mSRLayout);
        // The pull gesture calls onRefresh, which starts the spinner and the query.
        mSRLayout.setOnRefreshListener(this);

        mAdapter = new MessageAdapter(mActivity);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // The cast assumes every adapter row is a SessionListBean. A null row is ignored.
                SessionListBean item = (SessionListBean) adapter.getData().get(position);
                if (item != null) {
                    // Opens the chat with this contact using its id, avatar and row position.
                    LoginUserHelp.getCustomerNumberService(mActivity, item.getUserid(),item.getHead(), position);
                }
            }

        });
        // 长按功能

        mAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {

                // The option list is rebuilt on every long press: the first entry is pin or unpin,
                // chosen by the row's tag, and the second is delete.
                final SessionListBean bean = (SessionListBean) adapter.getData().get(position);
                if(bean !=null){
                    chatMsgFuncPops = new ArrayList<ChatMsgFuncPop>();
                    // Tag 0 means unpinned, so pinning is offered. Tag 1 offers unpinning.
                    if( bean.getTag() ==0){
                        funcPop = new ChatMsgFuncPop();
                        funcPop.setType(SessionListPopAdapter.TOPPING);
                    }else if( bean.getTag() ==1){
                        funcPop = new ChatMsgFuncPop();
                        funcPop.setType(SessionListPopAdapter.CANCELTOPPING);
                    }


                    funcPop1 = new ChatMsgFuncPop();
                    funcPop1.setType(SessionListPopAdapter.DELETE);
                    chatMsgFuncPops.add(funcPop);
                    chatMsgFuncPops.add(funcPop1);
                    if (!CollectionHelp.isNullOrEmpty(chatMsgFuncPops)) {
                        // The popup reports the chosen option type to this listener.
                        showLongMsgItemPop(view, chatMsgFuncPops).setSelectListener(selectType -> {
                            if (selectType ==SessionListPopAdapter.TOPPING) {// 置顶
                                RecentContact recentContact1;
                                // Finds the RecentContact with the same contact id and sets tag 1
                                // on both the bean and the contact. updateRecent saves the change,
                                // and the reload moves the row into the pinned group. A reload is
                                // requested for each matching entry.
                                if(!CollectionHelp.isNull(Totaldata)) {
                                    for (int i = 0; i < Totaldata.size(); i++) {
                                        if (bean.getUserid().equals(Totaldata.get(i).getContactId())) {
                                            bean.setTag(1);
                                            recentContact1 = Totaldata.get(i);
                                            recentContact1.setTag(1);
                                            NIMClient.getService(MsgService.class).updateRecent(recentContact1);
                                            onRefresh();
                                        }
                                    }

                                }

                            } else if (selectType == SessionListPopAdapter.DELETE ){// 删除
                                // Deletion asks for confirmation first. Nothing is removed until
                                // the positive button is pressed.
                                CommonDialog.Builder builder = new CommonDialog.Builder(mActivity);
                                builder.setTitle("确认删除").setContent("删除后无法恢复，确定删除聊天记录吗？")
                                        .goneIvClose()
                                        .setCancelable(true)
                                        .setCanceledOnTouchOutside(true)
                                        .setPositiveButton("删除", v -> {
                                            builder.dismiss();
                                            // Deletes the one-to-one session both locally and on
                                            // the server. The list is changed only in onSuccess.
                                            NIMClient.getService(MsgService.class).deleteRecentContact(bean.getUserid(), SessionTypeEnum.P2P, DeleteTypeEnum.LOCAL_AND_REMOTE, true)
                                                    .setCallback(new RequestCallback<Void>() {
                                                        @Override
                                                        public void onSuccess(Void param) {
                                                            // 清空聊天记录
                                                            NIMClient.getService(MsgService.class).clearChattingHistory(bean.getUserid(), SessionTypeEnum.P2P, false);
                                                            // 删除视图
                                                            for (int i = 0; i < mAdapter.getData().size(); i++) {
                                                                if (bean.getUserid().equals(mAdapter.getData().get(i).getUserid())) {
                                                                    mAdapter.remove(i);
                                                                    break;
                                                                }
                                                            }
                                                            // 判断是否需要清空列表
                                                            if (mAdapter.getData().size() == 0) {
                                                                mAdapter.setList(null);
                                                                RecyclerViewUtils.initRecyclerEmptyView(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "暂时还没有消息哦～");
                                                            }
                                                        }

                                                        @Override
                                                        public void onFailed(int code) {
                                                            // On failure or exception only a toast is shown, and
                                                            // the list stays as it was.
                                                            toast("删除会话列表失败");
                                                        }

                                                        @Override
                                                        public void onException(Throwable exception) {
                                                            toast("删除会话列表失败");
                                                        }
                                                    });
                                        })
                                        .setNegativeButton("取消", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                //   取消操作
                                                builder.dismiss();
                                            }
                                        })
                                        .show();
                            }else if (selectType == SessionListPopAdapter.CANCELTOPPING) {// 取消置顶
                                // Mirrors pinning: sets tag 0 on the bean and the matching
                                // contact, saves it and reloads so the row falls back among
                                // unpinned sessions.
                                RecentContact recentContact1;
                                if(!CollectionHelp.isNull(Totaldata)) {
                                    for (int i = 0; i < Totaldata.size(); i++) {
                                        if (bean.getUserid().equals(Totaldata.get(i).getContactId())) {
                                            bean.setTag(0);
                                            recentContact1 = Totaldata.get(i);
                                            recentContact1.setTag(0);
                                            NIMClient.getService(MsgService.class).updateRecent(recentContact1);
                                            onRefresh();
                                        }
                                    }
                                }

                            }
                        });
                        // Both return paths report the long press as handled.
                        return true;
                    }

                }

                return true;

            }
        });

        RecyclerViewUtils.initRecycler(recyclerView, new LinearLayoutManager(mActivity), mAdapter);

        // The observer is registered only if IM is already logged in when the view is created. A
        // later IM-login event only reloads data and registers no observer.
        if (LoginUserHelp.isImLogin(mActivity)) {
            messageObserver = new Observer<List<RecentContact>>() {
                @Override
                public void onEvent(List<RecentContact> messages) {
                    // Logs the number of changed contacts.
                    LogUtilss.logi("wjkwjk", "im会话列表大小：" + messages.size());
                    // Any non-null batch of changes triggers a full reload. When IM is logged in,
                    // the reload itself also posts a type-1 RefreshMessageEvent, so such a batch
                    // usually produces two posts.
                    if (!CollectionHelp.isNull(messages)) {
                        onRefresh();
                    }
                    RefreshMessageEvent event = new RefreshMessageEvent();
                    event.setType(1);
                    EventBus.getDefault().post(event);
                }
            };
            // Passing true registers the observer. onDestroy passes false with the same instance
            // to unregister it.
            NIMClient.getService(MsgServiceObserve.class).observeRecentContact(messageObserver, true);
        }
    }




    @Override
    public void onRefresh() {
        // Without app login, no query runs. The holder view shows a login prompt whose button
        // opens the login dialog.
        if (LoginUserHelp.isLogin(mActivity)) {
            // The spinner starts here and is stopped by stopRefresh, either in the query callback
            // or when IM is not logged in.
            mSRLayout.setRefreshing(true);
            resetLoadData();
        } else {
            holdView.showBadNet(R.mipmap.illustration, "登录后查看全部消息", "立即登录");
            holdView.setOnRetryButtonClickListener(new OnRetryButtonClickListener() {
                @Override
                public void onClick(View v) {
                    LoginUserHelp.DialogLogin(mActivity);
                }
            });
        }
    }

    /**
     * Clears the spinner only if the layout exists and is spinning, so it is safe to call more
     * than once.
     */
    private void stopRefresh() {
        if (mSRLayout != null && mSRLayout.isRefreshing()) {
            mSRLayout.setRefreshing(false);

        }
    }

    private void resetLoadData() {
        // When IM is logged in, a type-1 RefreshMessageEvent is posted at once, before the
        // asynchronous query returns. Otherwise the spinner stops and the current rows stay.
        if (LoginUserHelp.isImLogin(mActivity)) {
            loadData();
            RefreshMessageEvent event = new RefreshMessageEvent();
            event.setType(1);
            EventBus.getDefault().post(event);
        } else {
            stopRefresh();
        }

    }

    private void loadData() {
        // Asynchronous query. The callback gets a result code, the list and any exception.
        NIMClient.getService(MsgService.class).queryRecentContacts()
                .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                    @Override
                    public void onResult(int code, List<RecentContact> recents, Throwable e) {
                        // recents参数即为最近联系人列表（最近会话列表）
                        stopRefresh();
                        // Only code 200 counts as success. Every other code goes to the retry
                        // branch below.
                        if (code==200) {
                            holdView.showSuccess();
                            LogUtilss.logi("wjkwjk","im会话列表:"+ JsonUtil.toJsonString(recents));
                            //   无消息时显示
                            if (!CollectionHelp.isNull(recents)) {
                                Totaldata = new ArrayList<>();
                                // Totaldata refers to the returned list itself, so later pin
                                // actions edit these same RecentContact objects.
                                Totaldata = recents;
                                datalist = new ArrayList<>();
                                for (int i = 0; i < recents.size(); i++) {
                                     sessionListBean = new SessionListBean();
                                    sessionListBean.setUserid(recents.get(i).getContactId());
                                    sessionListBean.setUnreadCount(recents.get(i).getUnreadCount());
                                    sessionListBean.setContent(recents.get(i).getContent());
                                    sessionListBean.setTime(recents.get(i).getTime());
                                    sessionListBean.setTag(recents.get(i).getTag());
                                    // Uses locally cached user info. Head and nick are set only
                                    // when both avatar and name are non-empty; otherwise they stay
                                    // unset.
                                    UserInfo userInfo = UserInfoProvider.getUserInfoLocal(recents.get(i).getContactId());
                                    if (userInfo != null) {
                                        if (!StringHelper.isEmpty(userInfo.getAvatar()) &&  !StringHelper.isEmpty(userInfo.getName())) {
                                            sessionListBean.setHead(userInfo.getAvatar());
                                            sessionListBean.setNick(userInfo.getName());
                                        }

                                    }
                                    datalist.add(sessionListBean);
                                }

                                ToppingList = new ArrayList<>();
                                // Sorts all sessions by time in descending order, then keeps tag
                                // 1. Example: A (time 300, tag 0), B (100, tag 1) and C (200, tag
                                // 0) give pinned [B] and unpinned [A, C], so the list shows B, A,
                                // C.
                                ToppingList =  datalist.stream()
                                        .sorted(Comparator.comparing(SessionListBean::getTime).reversed())
                                        .collect(Collectors.toList())
                                        .stream()
                                        .filter(e1 -> e1.getTag()==1L)
                                        .collect(Collectors.toList());


                                NontoppingList = new ArrayList<>();
                                // Same sort, keeping only tag 0. A contact whose tag is neither 0
                                // nor 1 lands in neither list and is not shown.
                                NontoppingList =  datalist.stream()
                                        .sorted(Comparator.comparing(SessionListBean::getTime).reversed())
                                        .collect(Collectors.toList())
                                        .stream()
                                        .filter(e1 -> e1.getTag()==0L)
                                        .collect(Collectors.toList());
                                Sourcedatalist = new ArrayList<>();
                                Sourcedatalist.addAll(ToppingList);
                                Sourcedatalist.addAll(NontoppingList);
                                // If neither group has entries, setList is skipped and the adapter
                                // keeps its previous rows.
                                if(!CollectionHelp.isNull(Sourcedatalist)){
                                    mAdapter.setList(Sourcedatalist);
                                }


                            } else {
                                // A null or empty result shows the empty view and clears the rows.
                                RecyclerViewUtils.initRecyclerEmptyView(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "暂时还没有消息哦～");
                                mAdapter.setList(null);
                            }
                        } else {
                            // On a non-200 code, existing rows first mark load-more as failed. The
                            // list is then cleared and replaced by an empty view whose button
                            // calls onRefresh.
                            if (!CollectionHelp.isNullOrEmpty(mAdapter.getData())) {
                                mAdapter.getLoadMoreModule().loadMoreFail();
                            }
                            mAdapter.setList(null);
                            RecyclerViewUtils.initRecyclerEmptyViewClick(mActivity, recyclerView,
                                    mAdapter, R.mipmap.illustration, "未连接到服务器，请重新加载", "重新加载", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            onRefresh();
                                        }
                                    });
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        if (messageObserver != null) {
            // Unregisters the observer added in initView. Nulling the field prevents a second
            // unregistration.
            NIMClient.getService(MsgServiceObserve.class).observeRecentContact(messageObserver, false);
            messageObserver = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean isRegisterEventBus() {
        // The @Subscribe handlers below receive events only while this fragment is registered on
        // EventBus.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(ImLoginSucceededBean event) {
        // Reloads through resetLoadData directly. This skips the app-login check and does not
        // start the spinner.
        resetLoadData();


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(LogOutEvent event) {
        // Shows the login prompt. The rows in the adapter are not cleared here.
        holdView.showBadNet(R.mipmap.illustration, "登录后查看全部消息", "立即登录");
        //点击重新加载
        holdView.setOnRetryButtonClickListener(new OnRetryButtonClickListener() {
            @Override
            public void onClick(View v) {
                LoginUserHelp.DialogLogin(mActivity);
            }
        });
    }

    //   进行刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(SessionListEvent event) {
        // Called when a chat closes. It reloads, then posts a RefreshMessageEvent with no type
        // set; onRefresh may already have posted a type-1 event.
        LogUtilss.logi("wjkwjk", "聊天页面返回：" + event.getPostion());
        onRefresh();
        EventBus.getDefault().post(new RefreshMessageEvent());

    }




    //长按会话列表，以弹窗的形式展示功能
    ArrayList<ChatMsgFuncPop> chatMsgFuncPops;
    /**
     * Measures the popup, then compares the row's top on screen with half the screen height.
     * Example: on a 2000-px screen, a row at y=1200 is past 1000, so it uses mode 1 with offset
     * -10; a row at y=400 uses mode 2 with offset +10.
     */
    public SessionListLongPopup showLongMsgItemPop(View view, List<ChatMsgFuncPop> chatMsgFuncPops) {
        SessionListLongPopup sessionListLongPopup = new SessionListLongPopup(chatMsgFuncPops, mActivity);
        (sessionListLongPopup.setContext(mActivity)).apply();
        sessionListLongPopup.computeMeasureContentView();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        //控制显示在可视view上方还是以下
        DisplayMetrics dm = mActivity.getResources().getDisplayMetrics();
        int screenHeight = dm.heightPixels;
        if (location[1] > screenHeight / 2) {
            sessionListLongPopup.showAtAnchorView(view, 1, 0, 0, -10);
        } else {
            sessionListLongPopup.showAtAnchorView(view, 2, 0, 0, 10);

        }

        // Returned so the caller can attach the selection listener.
        return sessionListLongPopup;
    }
    /**
     * Hold the options from the last long press and are reassigned on each one.
     */
    ChatMsgFuncPop funcPop;
    ChatMsgFuncPop funcPop1;

}
