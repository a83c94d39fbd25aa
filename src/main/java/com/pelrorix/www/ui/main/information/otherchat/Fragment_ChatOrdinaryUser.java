/*
 * Runs a one-to-one chat screen on the NIM instant-messaging SDK and mixes message history,
 * sending, receiving and status updates with paid-service gating for text, voice and video orders.
 * initView builds the chat session, the adapter, the input bar and the three SDK observers.
 * initData then starts the peer-profile, order-time, remark and first-history requests, and it
 * needs those objects to exist already. Shared fields such as othertype, isWzd, Numberofchats,
 * otherUserInfoBean and the countdown are written by asynchronous HTTP callbacks and read by click
 * handlers. A type-1 user chatting with a non-type-1 peer spends a free-message allowance kept in
 * a local DB table keyed by peer id; with an active text order a startOrder request is sent
 * instead. A call goes through a profile check, an order-time lookup and an authentication
 * request, then opens the call screen and sends an online-only custom notification to the peer.
 */
package com.pelrorix.www.ui.main.information.otherchat;

import android.Manifest;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.manager.PictureCacheManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.constant.DeleteTypeEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.CustomNotificationConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MsgSearchOption;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;
import com.pelrorix.www.PuppetFragmentContainerActivity;
import com.pelrorix.www.R;
import com.pelrorix.www.annotation.SingleClick;
import com.pelrorix.www.base.BaseViewBindingToolbarFragment;
import com.pelrorix.www.databinding.FragmentChatordinaryuserBinding;
import com.pelrorix.www.db.DB;
import com.pelrorix.www.db.data.DBData;
import com.pelrorix.www.library.dialog.BaseAppCompatDialog;
import com.pelrorix.www.library.dialog.CommonDialog;
import com.pelrorix.www.library.popup.EasyPopup;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBean;
import com.pelrorix.www.network.result.BaseBooleanBean;
import com.pelrorix.www.network.result.BaseListBean;
import com.pelrorix.www.ui.audio.PlayAudioFragment;
import com.pelrorix.www.ui.audio.PlayVideoFragment;
import com.pelrorix.www.ui.main.home.second.sleep.SpacesItemDecoration;
import com.pelrorix.www.ui.main.information.customerservice.AudioPlayHandler;
import com.pelrorix.www.ui.main.information.customerservice.AudioPlayManager;
import com.pelrorix.www.ui.main.information.customerservice.ChatMsgFuncPop;
import com.pelrorix.www.ui.main.information.customerservice.ChatMsgHandler;
import com.pelrorix.www.ui.main.information.customerservice.ChatMsgLongPopup;
import com.pelrorix.www.ui.main.information.customerservice.ChatSession;
import com.pelrorix.www.ui.main.information.customerservice.MsgRecyclerView;
import com.pelrorix.www.ui.main.information.customerservice.RViewHolder;
import com.pelrorix.www.ui.main.information.message.RemarkBean;
import com.pelrorix.www.ui.main.information.recharge.RechargeFragment;
import com.pelrorix.www.ui.main.mine.personaldata.UserInfoBean;
import com.pelrorix.www.ui.main.mine.setpricr.SoftKeyBoardListener;
import com.pelrorix.www.ui.main.mine.settlein.WaiterApplyStatusBean;
import com.pelrorix.www.util.ClickThrottle;
import com.pelrorix.www.util.AlgorithmUtils;
import com.pelrorix.www.util.CollectionHelp;
import com.pelrorix.www.util.FileUtils;
import com.pelrorix.www.util.GlideEngine;
import com.pelrorix.www.util.JsonUtil;
import com.pelrorix.www.util.LogUtilss;
import com.pelrorix.www.util.LoginUserHelp;
import com.pelrorix.www.util.MyTextWatcher;
import com.pelrorix.www.util.SizeUtil;
import com.pelrorix.www.util.StringHelper;
import com.pelrorix.www.util.UIUtils;
import com.pelrorix.www.util.UriUtils;
import com.pelrorix.www.util.permiss.PermissionInterceptor;
import com.pelrorix.www.widget.TimeUtil;
import com.pelrorix.www.widget.keyboard.SimpleCommonUtils;
import com.pelrorix.www.widget.keyboard.XhsEmoticonsKeyUserBoard;
import com.pelrorix.www.widget.keyboard.data.AppBean;
import com.pelrorix.www.widget.keyboard.data.EmoticonEntity;
import com.pelrorix.www.widget.keyboard.interfaces.EmoticonClickListener;
import com.pelrorix.www.widget.keyboard.widget.ChatSimpleAppsGridView;
import com.pelrorix.www.widget.keyboard.widget.FuncLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 与普通用户聊天
 */
public class Fragment_ChatOrdinaryUser extends BaseViewBindingToolbarFragment<FragmentChatordinaryuserBinding> implements View.OnClickListener, ChatMsgHandler.OnLoadMsgListener {

    /**
     * Row that shows the peer's login status. getOtherUserInfo hides it for status 0. For statuses
     * 1 to 3 it shows the row and sets the dot background of view_zxzt and the label of tv_zxzt.
     */
    private LinearLayout ll_zxzt;
    private View view_zxzt;
    /**
     * tv_xd starts the order flow through Test() and is hidden when the local user is not type 1
     * but the peer is. tvContentTextLength is bound only while the notes dialog is open
     * (showIntroductionDialog), and setTextLengthHin writes to it.
     */
    private TextView tv_zxzt, tv_xd, tvContentTextLength;

    //-------------语音-视频-新增---------------------
    private TextView toolbar_title, tv_jsq;
    /**
     * im_voice and im_video start voice and video calls from the title bar. For a type-1 user
     * facing a non-type-1 peer, getOrderTime hides them when the matching order group is empty.
     * im_type shows the peer's type badge.
     */
    private ImageView toolbar_left_item, im_sd, im_voice, im_video, im_type;
    /**
     * isAudioPlay and mPlayId work together. mPlayId holds the uuid of the message currently
     * playing, or an empty string when nothing plays, and playAudio compares against it to decide
     * between stop and switch.
     */
    private boolean isAudioPlay = false;
    private String mPlayId = "";
    /**
     * Bound to the same binding view (tvCancel) as toolbar_left_item, so either reference reaches
     * the back button handled in onClick.
     */
    private ImageView tv_cancel;
    /**
     * Anchor for the title-bar menu popup, which drops down directly below it.
     */
    private RelativeLayout rl_title_view;
    //弹出框
    private EasyPopup screenPopup;
    /**
     * Message list with a loading head view. Its loading listener calls loadMessage when the user
     * pulls for earlier history, and loadSuccess hides the head again.
     */
    private MsgRecyclerView recyclerView;
    /**
     * Created in createChatSession. Builds text, image, audio and time-divider messages and pages
     * history for loadMessage, reporting back through loadSuccess or loadFail.
     */
    private ChatMsgHandler mChatHandler;
    /**
     * Cast from the RecyclerView's existing layout manager in initMsgList, so the layout must
     * already attach a LinearLayoutManager.
     */
    private LinearLayoutManager mLayoutManager;
    /**
     * Created lazily on the first playAudio call and reused afterwards to start and stop the
     * speaker-icon animation.
     */
    private AudioPlayHandler mAudioPlayHandler;
    /**
     * Describes the P2P session with the peer. The adapter, the history anchor and onResume's
     * setChattingAccount all read it.
     */
    private ChatSession mChatSession;
    /**
     * Backing list for mListAdapter, oldest first. It can hold time-divider entries from
     * createTimeMessage, which loadMessage and the status observer recognise by an empty uuid.
     * Adapter positions run one ahead of list indices, so entry i is notified at i + 1 and
     * position size() is the last row.
     */
    List<IMMessage> mMsgList;
    /**
     * Shares mMsgList by reference, so code changes the list and then only calls notify methods.
     */
    MessageListUserAdapter mListAdapter;
    /**
     * Input bar with emoticon panel, function grid, send button and voice recorder. initButtom
     * wires its callbacks.
     */
    private XhsEmoticonsKeyUserBoard mEkbar;
    /**
     * Set by onKeyboardFuncPop and cleared by onKeyboardFuncClose. The soft-keyboard listener in
     * initView reads it to close the panel when the keyboard opens.
     */
    private boolean isShow; //是否显示表情或功能按钮
    /**
     * The three observers are created in initListener. They must exist before initView registers
     * them, and onDestroy unregisters the same instances.
     */
    private Observer<IMMessage> mMsgStatusObserver;
    private Observer<List<IMMessage>> mMsgReceiveObserver;
    private Observer<RevokeMsgNotification> revokeMessageObserver;
    /**
     * Starts as the nickname passed in. getRemark replaces it with the server remark, a successful
     * AddNameRemark also replaces it, and it is sent as receiver_nick to the call screen.
     */
    private String title = ""; //用户昵称
    /**
     * Peer account id. It is used as the NIM session id and in every request. getOrderTime, the
     * charge paths and the profile menu parse it with Integer.valueOf, so it must be numeric.
     */
    private String mTargetId = ""; // 对方Id
    /**
     * Both avatar strings go to the adapter at creation. The peer's one is also passed to the call
     * screen as receiver_head.
     */
    private String righthead = ""; //自己头像
    private String lefthead; //对方头像
    /**
     * Stays 0 until getOtherUserInfo succeeds. Checks compare it with 1, so until that response
     * the peer counts as not type 1.
     */
    private int othertype = 0;//对方类型 2咨询师 3倾听师
    /**
     * Index 0, 1 or 2 of the tile chosen in the order sheet, stays -1 until one is chosen.
     * Duration changes reuse it to index otherUserInfoBean.getOrderPriceList().
     */
    private int spqpoton = -1;
    /**
     * Order type sent to createOrder: 1 for the first tile, 2 for the second, 4 for the third.
     */
    private int xdtype = -1;
    /**
     * Product code of the chosen duration tier, sent as productCode. xdwb holds the coin text of
     * the same tier.
     */
    private String xdcode = "";
    private String xdwb = "";
    /**
     * Label built by refundShow from the peer type and nickname. It keeps its last value when the
     * type is neither 2 nor 3.
     */
    private String otherUserType = "";
    /**
     * Filled by getRemark and by a successful AddServiceNotes, and used to prefill the notes
     * dialog.
     */
    private String zxjj = "";//咨询简记
    /**
     * Total of timeRemain over all voice orders, computed in getOrderTime before a voice call
     * starts. videoTime is the same for video.
     */
    private long vociceTime = 0;
    private long videoTime = 0;
    /**
     * isWzd is true when the first order group from getOrderTime has at least one entry. It
     * chooses between charging through startOrder and spending a free message, and it gates
     * picture sending. isXd is true when the order sheet has an enabled tile.
     */
    private boolean isWzd,isXd;
    /**
     * Session-list index passed under the key "potion". back() sends it in a SessionListEvent
     * unless it is -1.
     */
    private int postion = -1;
    /**
     * Free messages left for a type-1 user talking to a non-type-1 peer. It is -1 before any value
     * is known, 5 after a new DB row or a purchase, and -2 after startOrder succeeds. At 0,
     * onSendBtnClick opens ShowDialog. Example: starting at 5 with no text order, five successful
     * sends bring it to 0.
     */
    private int Numberofchats = -1;
    /**
     * Null until getOtherUserInfo succeeds. Most blacklist checks treat null as not blacklisted;
     * the block menu item toasts instead. The order sheet reads its price list.
     */
    private UserInfoBean otherUserInfoBean;


    //----------------------------倒计时--------------------
    private static final long FIVE_MINUTES = 5 * 60 * 1000;
    /**
     * Top order bar. It is visible only when exactly one side is type 1, and the RecontEvent
     * handler charges only while it is visible.
     */
    private RelativeLayout rl_top;
    /**
     * Current countdown. Every restart cancels the previous instance first, so only one timer
     * writes tv_jsq.
     */
    private TimeCount time;
    /**
     * The three tiles of the order sheet. showInsufficienttime rebuilds them on every open.
     */
    private PlaceanorderBean rewardsBean1, rewardsBean2, rewardsBean3;


    /**
     * Copies the binding's views into fields and registers this fragment as click listener for the
     * buttons that onClick switches on.
     */
    @Override
    protected void bindView() {
        ll_zxzt = mViewBind.llZxzt;
        view_zxzt = mViewBind.viewZxzt;
        tv_zxzt = mViewBind.tvZxzt;
        toolbar_title = mViewBind.toolbarTitle;
        toolbar_left_item = mViewBind.tvCancel;
        toolbar_left_item.setOnClickListener(this);
        tv_xd = mViewBind.tvXd;
        tv_xd.setOnClickListener(this);
        im_sd = mViewBind.imSd;
        im_sd.setOnClickListener(this);
        tv_jsq = mViewBind.tvJsq;
        tv_jsq.setOnClickListener(this);
        im_voice = mViewBind.imVoice;
        im_voice.setOnClickListener(this);
        im_video = mViewBind.imVideo;
        im_video.setOnClickListener(this);
        mEkbar = mViewBind.ekBar;
        recyclerView = mViewBind.recyclerView;
        im_type = mViewBind.imType;
        tv_cancel = mViewBind.tvCancel;
        tv_cancel.setOnClickListener(this);
        rl_top = mViewBind.rlTop;
        rl_title_view = mViewBind.rlTitleView;
    }

    /**
     * Reads target id, nickname, both avatar strings and the session-list index from the
     * arguments. An empty target id shows a toast and closes the screen.
     */
    @Override
    protected void initParams() {
        if (getArguments() != null) {
            mTargetId = getArguments().getString("targetId", "");
            title = getArguments().getString("title", "");
            righthead = getArguments().getString("chat_righthead", "");
            lefthead = getArguments().getString("chat_lefthead", "");
            postion = getArguments().getInt("potion", -1);
            if (StringHelper.isEmpty(mTargetId)) {
                toast("用户id为空");
                closeFragment();
            }
        }
    }

    /**
     * Starts four independent requests whose callbacks may finish in any order. loadMessage needs
     * mMsgList and mChatHandler from initView, and getOrderTime with type 0 writes into
     * mSimpleAppsGridView from initButtom.
     */
    @Override
    protected void initData() {
        getOtherUserInfo(0,0);
        getOrderTime(0,0);
        getRemark();
        loadMessage();
    }

    /**
     * Fetches the remark name and service notes for the peer. Only non-empty values replace title
     * and zxjj. Errors are ignored, so the nickname passed in stays.
     */
    private void getRemark() {
        Map<String, Object> headers = new HashMap<>();
        headers.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.getRequestNoDialog(headers, mActivity,
                "/anyong-user/user/getRemarkById/" + mTargetId, mActivity,
                null, new ResultCallbackNew<BaseBean<RemarkBean>>() {
                    @Override
                    public void onSucceed(BaseBean<RemarkBean> beans, int id) {
                        if (beans.getData()!=null){
                            if (!StringHelper.isEmpty(beans.getData().getNameRemark())){
                                title = beans.getData().getNameRemark();
                            }
                            if (!StringHelper.isEmpty(beans.getData().getServiceNotes())){
                                zxjj = beans.getData().getServiceNotes();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponseError(String res, int id) {

                    }
                });
    }


    /**
     * 获取对方用户信息
     */
    private void getOtherUserInfo(int type,int voiceorvideo) {
        // type 0 only refreshes profile state, badges and the status row. type 1 is a call request
        // in which voiceorvideo is 2 for voice or 4 for video. It goes on to getOrderTime(1,
        // voiceorvideo) only for login statuses 0, 1 and 2.
        Map<String, Object> headers = new HashMap<>();
        headers.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.getRequestNoDialog(headers, mActivity,
                "/anyong-user/user/getUserInfo/" + mTargetId, mActivity,
                null, new ResultCallbackNew<BaseBean<UserInfoBean>>() {
                    @Override
                    public void onSucceed(BaseBean<UserInfoBean> bean, int id) {
                        if (bean.getData() != null) {
                            otherUserInfoBean = bean.getData();
                            othertype = bean.getData().getUserType();
                            // The top bar depends on both user types. Local 1 with peer 2 shows
                            // it. Local 2 with peer 1 shows it but hides the order button. Both
                            // type 1, or neither type 1, hides it.
                            if (getUserInfo().getUserType() == 1 && othertype == 1) {
                                rl_top.setVisibility(View.GONE);
                            } else if (getUserInfo().getUserType() == 1 && othertype != 1) {
                                rl_top.setVisibility(View.VISIBLE);
                            } else if (getUserInfo().getUserType() != 1 && othertype != 1) {
                                rl_top.setVisibility(View.GONE);
                            } else if (getUserInfo().getUserType() != 1 && othertype == 1) {
                                rl_top.setVisibility(View.VISIBLE);
                                tv_xd.setVisibility(View.GONE);
                            }
                            // Badge icon for peer types 2 and 3; any other type hides the badge.
                            if (bean.getData().getUserType() == 2) {
                                im_type.setVisibility(View.VISIBLE);
                                im_type.setImageResource(R.mipmap.chat_consultant);
                            } else if (bean.getData().getUserType() == 3) {
                                im_type.setVisibility(View.VISIBLE);
                                im_type.setImageResource(R.mipmap.chat_listener);
                            } else {
                                im_type.setVisibility(View.GONE);
                            }
                            // Login status 0 hides the status row; 1, 2 and 3 each set their own
                            // dot background and label. For a call request, status 3 only toasts
                            // that the peer is busy. Any status outside 0 to 3 changes nothing.
                            if (bean.getData().getLoginStatus() == 0) {
                                ll_zxzt.setVisibility(View.GONE);
                                if (type == 1) {
                                    getOrderTime(1,voiceorvideo);
                                }
                            } else if (bean.getData().getLoginStatus() == 1) {
                                ll_zxzt.setVisibility(View.VISIBLE);
                                view_zxzt.setBackground(mActivity.getDrawable(R.drawable.chat_zxbg));
                                tv_zxzt.setText("在线");
                                if (type == 1) {
                                    getOrderTime(1,voiceorvideo);
                                }

                            } else if (bean.getData().getLoginStatus() == 2) {
                                ll_zxzt.setVisibility(View.VISIBLE);
                                view_zxzt.setBackground(mActivity.getDrawable(R.drawable.chat_xxbg));
                                tv_zxzt.setText("休息中");
                                if (type == 1) {
                                    getOrderTime(1,voiceorvideo);
                                }
                            } else if (bean.getData().getLoginStatus() == 3) {
                                ll_zxzt.setVisibility(View.VISIBLE);
                                view_zxzt.setBackground(mActivity.getDrawable(R.drawable.chat_thbg));
                                tv_zxzt.setText("通话中");
                                if (type == 1) {
                                    toast("对方正在通话中");
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponseError(String res, int id) {

                    }
                });
    }

    /**
     * Builds the title-bar menu again on every tap, dropped down below rl_title_view. Item
     * visibility depends on both user types, and the block item's label on
     * otherUserInfoBean.isBlacklist().
     */
    private void MorePopup() {
        screenPopup = EasyPopup.create()
                .setContentView(mActivity, R.layout.dialog_chat_moreright)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusAndOutsideEnable(true)
                .setAnchorView(rl_title_view)
                .setOnViewListener((view1, popup) -> {
                })
                .apply();
        screenPopup.showAsDropDown(rl_title_view, 0, 0);
        LinearLayout ll_remarks = screenPopup.findViewById(R.id.ll_remarks);
        LinearLayout ll_bj = screenPopup.findViewById(R.id.ll_bj);
        //按钮切换
        if (getUserInfo().getUserType() == 1 && othertype == 1) {
            ll_remarks.setVisibility(View.VISIBLE);
            ll_bj.setVisibility(View.GONE);
        } else if (getUserInfo().getUserType() == 1 && othertype != 1) {
            ll_remarks.setVisibility(View.GONE);
            ll_bj.setVisibility(View.GONE);
        } else if (getUserInfo().getUserType() != 1 && othertype == 1) {
            ll_remarks.setVisibility(View.VISIBLE);
            ll_bj.setVisibility(View.VISIBLE);
        } else if (getUserInfo().getUserType() != 1 && othertype != 1) {
            ll_remarks.setVisibility(View.GONE);
            ll_bj.setVisibility(View.GONE);
        }
        TextView tv_lh = screenPopup.findViewById(R.id.tv_lh);
        // With no profile loaded yet, the block label keeps its layout text.
        if (otherUserInfoBean != null) {
            if (otherUserInfoBean.isBlacklist()) {
                tv_lh.setText("移出黑名单");
            } else {
                tv_lh.setText("拉黑");
            }
        }
        //备注
        ll_remarks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                screenPopup.dismiss();
                showEditNameDialog();
            }
        });
        //简记
        ll_bj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                screenPopup.dismiss();
                showIntroductionDialog();
            }
        });
        //删除聊天记录
        LinearLayout del_chat = screenPopup.findViewById(R.id.del_chat);
        del_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                screenPopup.dismiss();
                CommonDialog.Builder builder = new CommonDialog.Builder(mActivity);
                builder.setTitle("确认删除")
                        .setContent("删除后无法恢复，确定删除聊天记录吗？")
                        .goneIvClose()
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .setPositiveButton("删除", view1 -> {
                            builder.dismiss();
                            // First deletes the recent-contact entry both locally and on the
                            // server. Only after that succeeds does it clear local history, empty
                            // the list, reset the unread count and, once that reset succeeds,
                            // close the screen. A failed delete only toasts.
                            NIMClient.getService(MsgService.class).deleteRecentContact(
                                    mTargetId,
                                    SessionTypeEnum.P2P,
                                    DeleteTypeEnum.LOCAL_AND_REMOTE,
                                    true
                            ).setCallback(new RequestCallback<Void>() {
                                @Override
                                public void onSuccess(Void param) {
                                    NIMClient.getService(MsgService.class).clearChattingHistory(mTargetId, SessionTypeEnum.P2P, false);
                                    mMsgList.clear();
                                    mListAdapter.notifyDataSetChanged();
                                    toast("聊天记录已清空");
                                    //当前会话未读数清零
                                    NIMClient.getService(MsgService.class).clearUnreadCount(mTargetId, SessionTypeEnum.P2P).setCallback(new RequestCallback<Void>() {
                                        @Override
                                        public void onSuccess(Void param) {
                                            LogUtilss.logi("wjkwjk", "im 当前会话未读数清零成功");
                                            closeFragment();
                                        }

                                        @Override
                                        public void onFailed(int code) {
                                            LogUtilss.logi("wjkwjk", "im 当前会话未读数清零失败:" + code);
                                        }

                                        @Override
                                        public void onException(Throwable exception) {
                                            LogUtilss.logi("wjkwjk", "im 当前会话未读数清零错误");
                                        }
                                    });
                                }

                                @Override
                                public void onFailed(int code) {
                                    toast("删除会话列表失败");
                                }

                                @Override
                                public void onException(Throwable throwable) {
                                }
                            });
                        })
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                builder.dismiss();
                            }
                        })
                        .show();
            }
        });
        //用户信息
        LinearLayout ll_userInfo = screenPopup.findViewById(R.id.ll_userInfo);
        ll_userInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                screenPopup.dismiss();
                // Opens the peer's profile with mTargetId parsed as an int.
                LoginUserHelp.getOtherUserInfo(mActivity, Integer.valueOf(mTargetId));
            }
        });
        //用户举报
        LinearLayout ll_report = screenPopup.findViewById(R.id.ll_report);
        ll_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                screenPopup.dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("userid", mTargetId);
                PuppetFragmentContainerActivity.start(mActivity, ReportFragment.class.getName(), bundle);
            }
        });
        //拉黑
        LinearLayout ll_block = screenPopup.findViewById(R.id.ll_block);
        // Switches between unblock and block based on the cached profile. With no profile loaded
        // it only toasts.
        ll_block.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                screenPopup.dismiss();
                if (otherUserInfoBean != null) {
                    if (otherUserInfoBean.isBlacklist()) {
                        RemoveblockShow();
                    } else {
                        blockShow();
                    }
                } else {
                    toast("用户信息不能为空");
                }
            }
        });
    }

    /**
     * 移出黑名单
     */
    private void RemoveblockShow() {
        // Removes the peer from the blacklist without asking for confirmation, then reloads the
        // profile with type 0 so isBlacklist and the menu label update. Failures are ignored.
        Map<String, Object> headers = new HashMap<>();
        headers.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> params = new HashMap<>();
        params.put("userId", mTargetId);
        HttpManager.postRequestNoDialog(headers, mActivity,
                "/anyong-user/blacklist/delBlacklist", mActivity, params,
                new ResultCallbackNew<BaseBooleanBean>() {
                    @Override
                    public void onSucceed(BaseBooleanBean booleanBean, int id) {
                        getOtherUserInfo(0, 0);
                        toast("已移出黑名单");
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponseError(String res, int id) {
                    }
                });
    }


    //填写简记弹框
    private void showIntroductionDialog() {
        // Notes dialog. The title depends on the local user type, 2 or 3; other types keep the
        // layout title. Text is prefilled from zxjj. The confirm button turns red whenever the
        // field is not empty. Saving goes through AddServiceNotes, which dismisses only on
        // success.
        BaseAppCompatDialog.Builder builder = new BaseAppCompatDialog.Builder(mActivity)
                //设置弹窗宽度
                .setScreenWidthP(0.9f)
                //设置中心显示
                .setGravity(Gravity.CENTER)
                //设置弹窗布局文件
                .setView(R.layout.dialog_note)
                //是否点击外部消失
                .setCancelable(false)
                .build();
        AppCompatDialog dialog = builder.getDialog();
        EditText et_contont = builder.findViewById(R.id.etContent);
        TextView tv_title = builder.findViewById(R.id.tv_title);
        if (getUserInfo().getUserType() == 2) {
            tv_title.setText("咨询简记");
        } else if (getUserInfo().getUserType() == 3) {
            tv_title.setText("倾听简记");
        }
        et_contont.setHint("请输入您的简记");
        AppCompatButton bt_ok = builder.findViewById(R.id.bt_ok);
        // Stored in a field because setTextLengthHin writes to it. It has to be assigned before
        // the setTextLengthHin call just below.
        tvContentTextLength = builder.findViewById(R.id.tvContentTextLength);
        if (!StringHelper.isEmpty(zxjj)) {
            et_contont.setText(zxjj);
            bt_ok.setBackground(mActivity.getDrawable(R.drawable.bg_btn_oval_red));
            bt_ok.setTextColor(mActivity.getColor(R.color.white));
        } else {
            bt_ok.setBackground(mActivity.getDrawable(R.drawable.bg_btn_improvein_24false));
            bt_ok.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
        }
        // The first counter update uses the trimmed prefill; later updates from the watcher use
        // the raw Editable.
        setTextLengthHin(et_contont.getText().toString().trim());
        et_contont.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (!StringHelper.isEmpty(s.toString())) {
                    bt_ok.setBackground(mActivity.getDrawable(R.drawable.bg_btn_oval_red));
                    bt_ok.setTextColor(mActivity.getColor(R.color.white));
                } else if (StringHelper.isEmpty(s.toString())) {
                    bt_ok.setBackground(mActivity.getDrawable(R.drawable.bg_btn_improvein_24false));
                    bt_ok.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
                }
                setTextLengthHin(s.toString());
            }
        });
        AppCompatButton bt_cancel = builder.findViewById(R.id.bt_cancel);
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                // Empty input only toasts and keeps the dialog open. The text is sent as typed,
                // without trimming.
                if (!StringHelper.isEmpty(et_contont.getText().toString())) {
                    AddServiceNotes(et_contont.getText().toString(), dialog);
                } else {
                    toast("简记不能为空");
                }
            }
        });
        builder.show();
    }

    /**
     * Formats "length/300" and colours the leading digits. Example: 12 characters gives "12/300";
     * computeNumDigits(12) is 2, so characters 0 to 1 get color_333333. The nums == 0 guard still
     * colours one character when nums comes back 0.
     */
    private void setTextLengthHin(String text) {
        int nums = AlgorithmUtils.computeNumDigits(text.length());
        String next = text.length() + "/300";
        SpannableString ss = UIUtils.setTextColor(next, ContextCompat.getColor(mActivity, R.color.color_333333), 0, nums == 0 ? 1 : nums);
        tvContentTextLength.setText(ss);
    }

    /**
     * 填写简记
     */
    private void AddServiceNotes(String contont, AppCompatDialog dialog) {
        // Posts the notes for the peer. Only on success are zxjj updated and the dialog dismissed,
        // so a failure leaves the dialog open with the typed text.
        Map<String, Object> headers = new HashMap<>();
        headers.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> params = new HashMap<>();
        params.put("userId", mTargetId);
        params.put("serviceNotes", contont);
        HttpManager.postRequestNoDialog(headers, mActivity,
                "/anyong-user/userWaiter/addServiceNotes", mActivity, params,
                new ResultCallbackNew<BaseBooleanBean>() {
                    @Override
                    public void onSucceed(BaseBooleanBean booleanBean, int id) {
                        zxjj = contont;
                        toast("简记成功");
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponseError(String res, int id) {
                    }
                });
    }

    /**
     * 填写备注接口
     */
    private void AddNameRemark(String contont, AppCompatDialog dialog) {
        // Posts the remark. On success it updates title and the toolbar text and dismisses; on
        // failure the dialog stays.
        Map<String, Object> headers = new HashMap<>();
        headers.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> params = new HashMap<>();
        params.put("userId", mTargetId);
        params.put("nameRemark", contont);
        HttpManager.postRequestNoDialog(headers, mActivity,
                "/anyong-user/user/addNameRemark", mActivity, params,
                new ResultCallbackNew<BaseBooleanBean>() {
                    @Override
                    public void onSucceed(BaseBooleanBean booleanBean, int id) {
                        title = contont;
                        toolbar_title.setText(title);
                        toast("备注修改成功");
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponseError(String res, int id) {
                    }
                });
    }

    //设置备注
    private void showEditNameDialog() {
        // Remark dialog prefilled from title. An empty title shows the eight-character hint
        // instead. The confirm handler trims the text before checking it and sending it.
        BaseAppCompatDialog.Builder builder = new BaseAppCompatDialog.Builder(mActivity)
                //设置弹窗宽度
                .setScreenWidthP(0.9f)
                //设置中心显示
                .setGravity(Gravity.CENTER)
                //设置弹窗布局文件
                .setView(R.layout.dialog_invite_editnickname)
                //是否点击外部消失
                .setCancelable(false)
                .build();
        AppCompatDialog dialog = builder.getDialog();
        AppCompatButton bt_ok = builder.findViewById(R.id.bt_ok);
        TextView tv_name = builder.findViewById(R.id.tv_name);
        tv_name.setText("设置备注");
        EditText et_contont = builder.findViewById(R.id.et_contont);
        if (!StringHelper.isEmpty(title)) {
            et_contont.setText(title);
            bt_ok.setBackground(mActivity.getDrawable(R.drawable.bg_btn_oval_red));
            bt_ok.setTextColor(mActivity.getColor(R.color.white));
        } else {
            et_contont.setHint("最多输入8字符！");
            bt_ok.setBackground(mActivity.getDrawable(R.drawable.bg_btn_improvein_24false));
            bt_ok.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
        }
        et_contont.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (!StringHelper.isEmpty(s.toString())) {
                    bt_ok.setBackground(mActivity.getDrawable(R.drawable.bg_btn_oval_red));
                    bt_ok.setTextColor(mActivity.getColor(R.color.white));
                } else if (StringHelper.isEmpty(s.toString())) {
                    bt_ok.setBackground(mActivity.getDrawable(R.drawable.bg_btn_improvein_24false));
                    bt_ok.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
                }
            }
        });
        AppCompatButton bt_cancel = builder.findViewById(R.id.bt_cancel);
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                if (!StringHelper.isEmpty(et_contont.getText().toString().trim())) {
                    AddNameRemark(et_contont.getText().toString().trim(), dialog);
                } else {
                    toast("备注不能为空");
                }
            }
        });
        builder.show();
    }

    /**
     * Asks for confirmation, naming the peer by nickname, and does nothing while the profile is
     * not loaded. Confirming calls addToBlacklist, which keeps the dialog open until the server
     * accepts.
     */
    private void blockShow() {
        if (otherUserInfoBean != null) {
            CommonDialog.Builder builder1 = new CommonDialog.Builder(mActivity);
            builder1.setTitle("确定拉黑TA吗？")
                    .setContent("将\"" + otherUserInfoBean.getNickname() + "\"加入黑名单，确定后TA将无法再给您发消息")
                    .goneIvClose()
                    .setPositiveButton("确定", view -> addToBlacklist(builder1))
                    .setNegativeButton("取消", view -> builder1.dismiss())
                    .show();
        }
    }

    //解除黑名单弹框
    private void RemoveblockShow1() {
        // Shown whenever a blocked peer is contacted, whether by send, call or picture. Confirming
        // unblocks through RemoveblockShows.
        CommonDialog.Builder builder1 = new CommonDialog.Builder(mActivity);
        builder1.setTitle("解除黑名单")
                .setContent("请先解除黑名单")
                .goneIvClose()
                .setPositiveButton("确定", view -> RemoveblockShows(builder1))
                .setNegativeButton("取消", view -> builder1.dismiss())
                .show();
    }

    /**
     * Same request as RemoveblockShow, but it also dismisses the confirm dialog when the server
     * accepts.
     */
    private void RemoveblockShows(CommonDialog.Builder builder) {
        Map<String, Object> headers = new HashMap<>();
        headers.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> params = new HashMap<>();
        params.put("userId", mTargetId);
        HttpManager.postRequestNoDialog(headers, mActivity,
                "/anyong-user/blacklist/delBlacklist", mActivity, params,
                new ResultCallbackNew<BaseBooleanBean>() {
                    @Override
                    public void onSucceed(BaseBooleanBean booleanBean, int id) {
                        getOtherUserInfo(0, 0);
                        builder.dismiss();
                        toast("已移出黑名单");
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponseError(String res, int id) {
                    }
                });
    }

    /**
     * 加入黑名单
     */
    private void addToBlacklist(CommonDialog.Builder builder) {
        // On success reloads the profile, so isBlacklist becomes true and later contact attempts
        // show the unblock prompt.
        Map<String, Object> headers = new HashMap<>();
        headers.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> params = new HashMap<>();
        params.put("userId", mTargetId);
        HttpManager.postRequestNoDialog(headers, mActivity,
                "/anyong-user/blacklist/addBlacklist", mActivity, params,
                new ResultCallbackNew<BaseBooleanBean>() {
                    @Override
                    public void onSucceed(BaseBooleanBean booleanBean, int id) {
                        getOtherUserInfo(0, 0);
                        toast("加入黑名单成功");
                        builder.dismiss();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponseError(String res, int id) {
                    }
                });
    }

    /**
     * Returns true so the back key is consumed here and goes through back().
     */
    @Override
    public boolean onBackPressedSupport() {
        back();
        return true;
    }

    /**
     * Before closing, posts a SessionListEvent carrying the session-list index. -1 means no index
     * was passed, and then nothing is posted.
     */
    private void back() {
        LogUtilss.logi("wjkwjk", "会话列表下标:" + postion);
        if (postion != -1) {
            SessionListEvent sessionListEvent = new SessionListEvent();
            sessionListEvent.setPostion(postion);
            EventBus.getDefault().post(sessionListEvent);
        }
        closeFragment();
    }

    @Override
    public void onClick(View view) {
        // Throttled per view id, so quick repeat taps on one button are dropped while different
        // buttons stay independent.
        if (ClickThrottle.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_cancel:
                back();
                break;
            case R.id.im_sd:
                MorePopup();
                break;
            case R.id.im_video:
                // A loaded, blocked peer gets the unblock prompt. Otherwise, including before the
                // profile loads, microphone and camera are requested. Only if all are granted does
                // getOtherUserInfo(1, 4) recheck the peer's status before the video call.
                if (otherUserInfoBean != null) {
                    if (otherUserInfoBean.isBlacklist()) {
                        RemoveblockShow1();
                    } else {
                        XXPermissions.with(mActivity)
                                .permission(Manifest.permission.RECORD_AUDIO)
                                .permission(Manifest.permission.CAMERA)
                                .interceptor(new PermissionInterceptor())
                                .request(new OnPermissionCallback() {

                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        if (!all) {
                                            return;
                                        }
                                        getOtherUserInfo(1, 4);
                                    }
                                });
                    }
                } else {
                    XXPermissions.with(mActivity)
                            .permission(Manifest.permission.RECORD_AUDIO)
                            .permission(Manifest.permission.CAMERA)
                            .interceptor(new PermissionInterceptor())
                            .request(new OnPermissionCallback() {

                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (!all) {
                                        return;
                                    }
                                    getOtherUserInfo(1, 4);
                                }
                            });
                }
                break;
            case R.id.im_voice:
                // Same flow as video but asks only for the microphone and calls
                // getOtherUserInfo(1, 2) for a voice call.
                if (otherUserInfoBean != null) {
                    if (otherUserInfoBean.isBlacklist()) {
                        RemoveblockShow1();
                    } else {
                        XXPermissions.with(mActivity)
                                .permission(Manifest.permission.RECORD_AUDIO)
                                .interceptor(new PermissionInterceptor())
                                .request(new OnPermissionCallback() {

                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        if (!all) {
                                            return;
                                        }
                                        getOtherUserInfo(1, 2);
                                    }
                                });
                    }
                } else {
                    XXPermissions.with(mActivity)
                            .permission(Manifest.permission.RECORD_AUDIO)
                            .interceptor(new PermissionInterceptor())
                            .request(new OnPermissionCallback() {

                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (!all) {
                                        return;
                                    }
                                    getOtherUserInfo(1, 2);
                                }
                            });
                }
                break;
            case R.id.tv_xd:
                Test();
                break;
        }
    }

    //条件下单
    private void Test() {
        // Checks the local user's own applications before ordering. A status-1 entry, with one or
        // two entries, blocks with a toast. An empty list, or no status-1 entry, opens the order
        // sheet. A list longer than two does nothing.
        Map<String, Object> headers = new HashMap<>();
        headers.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        LogUtilss.logi("wjkwjk", "请求头:***");
        HttpManager.getRequest(headers, mActivity, "/anyong-user/userWaiter/getWaiterApplyStatus",
                mActivity, null, new ResultCallbackNew<BaseListBean<WaiterApplyStatusBean>>() {
                    @Override
                    public void onSucceed(BaseListBean<WaiterApplyStatusBean> userInfoBean, int id) {
                        if (!CollectionHelp.isNullOrEmpty(userInfoBean.getData())) {
                            if (userInfoBean.getData().size() == 1) {
                                if (userInfoBean.getData().get(0).getStatus() == 1) {
                                    toast("您的入驻平台申请正在审核中，暂时无法下单~");
                                } else {
                                    showInsufficienttime();
                                }
                            } else if (userInfoBean.getData().size() == 2) {
                                if (userInfoBean.getData().get(0).getStatus() == 1 || userInfoBean.getData().get(1).getStatus() == 1) {
                                    toast("您的入驻平台申请正在审核中，暂时无法下单~");
                                } else {
                                    showInsufficienttime();
                                }
                            }
                        } else {
                            showInsufficienttime();
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponseError(String res, int id) {

                    }
                });
    }


    /**
     * Opens the order sheet only when the server reports data false; true shows the same toast as
     * Test.
     */
    private void existRunOrder() {
        Map<String, Object> headers = new HashMap<>();
        headers.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.getRequestNoDialog(headers, mActivity, "/anyong-pay/videoOrder/existRunOrder",
                mActivity, null, new ResultCallbackNew<BaseBooleanBean>() {
                    @Override
                    public void onSucceed(BaseBooleanBean userInfoBean, int id) {
                        if (userInfoBean.isData()) {
                            toast("您的入驻平台申请正在审核中，暂时无法下单~");
                        } else {
                            showInsufficienttime();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponseError(String res, int id) {

                    }
                });
    }

    //查询订单可用时长
    private void getOrderTime(int type,int voiceorvideo) {
        // Fetches the order groups between the local user and the peer, read by position: index 0
        // drives isWzd and the countdown, 1 is voice, 2 is video. type 0 expects at least three
        // groups and rebuilds the function grid, countdown and free-message hint. type 1 starts
        // the call named by voiceorvideo.
        Map<String, Object> headers = new HashMap<>();
        headers.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> params = new HashMap<>();
        params.put("otherUserId", Integer.valueOf(mTargetId));
        params.put("userId", getUserInfo().getUserId());
        HttpManager.getRequestNoDialog(headers, mActivity, "/anyong-pay/videoOrder/getOrderTime",
                mActivity, params, new ResultCallbackNew<BaseListBean<OrderTimeBean>>() {
                    @Override
                    public void onSucceed(BaseListBean<OrderTimeBean> userInfoBean, int id) {
                        if (!CollectionHelp.isNullOrEmpty(userInfoBean.getData())) {
                            LogUtilss.logi("wjkwjk", "返回json:" + JsonUtil.toJsonString(userInfoBean));
                            if (type == 0) {
                                LogUtilss.logi("wjkwjk", "进来1");
                                //清空所有
                                mSimpleAppsGridView.resetData();
                                ArrayList<AppBean> appBeans = new ArrayList<>();
                                if (!CollectionHelp.isNullOrEmpty(userInfoBean.getData().get(0).getList())) {
                                    // A non-empty first group marks an active text order. If its
                                    // first entry has status 9, tv_jsq shows and the countdown
                                    // restarts from that entry's timeRemain; any other status
                                    // hides tv_jsq.
                                    isWzd = true;
                                    if (userInfoBean.getData().get(0).getList().get(0).getOrderStatus() == 9) {
                                        tv_jsq.setVisibility(View.VISIBLE);
                                        // Cancels a running countdown before creating a new one,
                                        // so two timers never write tv_jsq.
                                        if (time != null) {
                                            time.cancel();
                                        }
                                        time = new TimeCount(userInfoBean.getData().get(0).getList().get(0).getTimeRemain(), 1000);
                                        time.start();
                                        LogUtilss.logi("wjkwjk", "进来2");
                                    } else {
                                        tv_jsq.setVisibility(View.GONE);
                                    }
                                } else {
                                    // Without a text order, a type-1 user facing a non-type-1 peer
                                    // reads the free count from the local table. Example: a stored
                                    // 3 sets Numberofchats to 3 and the hint shows 3 left. A
                                    // stored 0 switches the hint to the buy prompt.
                                    isWzd = false;
                                    if (getUserInfo().getUserType() == 1 && othertype != 1) {
                                        List<DBData> list = DB.getTable("chat_ordinary_user_tablename").whereEqual("chat_orginary_other_id", mTargetId).find();
                                        LogUtilss.logi("wjkwjk", "拿到保存的数据:" + JsonUtil.toJsonString(list));
                                        if (!CollectionHelp.isNullOrEmpty(list)) {
                                            if (Integer.valueOf(list.get(0).get("chat_ordinary_user_number").toString()) == 0) {
                                                mEkbar.getEtChat().setHint("立即下单购买~");
                                            } else {
                                                mEkbar.getEtChat().setHint("免费聊天还剩" + list.get(0).get("chat_ordinary_user_number") + "条");
                                            }
                                            mEkbar.getEtChat().setHintTextColor(mActivity.getColor(R.color.color_BBBBBB));
                                            Numberofchats = Integer.valueOf(list.get(0).get("chat_ordinary_user_number").toString());
                                        } else {
                                            // No row for this peer yet, so one is inserted with
                                            // duplicates disallowed. It stores the local user id,
                                            // the peer id and a count of 5, and the field and hint
                                            // follow.
                                            DB.getTable("chat_ordinary_user_tablename")
                                                    .setAllowDuplicate(false)
                                                    .add(new DBData().set("chat_orginary_user_id", getUserInfo().getUserId())
                                                            .set("chat_orginary_other_id", mTargetId)
                                                            .set("chat_ordinary_user_number", 5));
                                            mEkbar.getEtChat().setHint("免费聊天还剩5条");
                                            mEkbar.getEtChat().setHintTextColor(mActivity.getColor(R.color.color_BBBBBB));
                                            Numberofchats = 5;
                                        }
                                    }
                                }
                                // For a type-1 user facing a non-type-1 peer, a missing voice or
                                // video group hides the title icon and adds a locked tile (ids 3
                                // and 5). A present group shows the icon and adds an unlocked tile
                                // (ids 2 and 4). Other pairs add unlocked tiles only for groups
                                // that exist.
                                if (getUserInfo().getUserType() == 1 && othertype != 1) {
                                    if (!CollectionHelp.isNullOrEmpty(userInfoBean.getData().get(1).getList())) {
                                        im_voice.setVisibility(View.VISIBLE);
                                        appBeans.add(new AppBean(2, R.mipmap.chat_more_voice, "语音"));
                                    } else {
                                        im_voice.setVisibility(View.GONE);
                                        appBeans.add(new AppBean(3, R.mipmap.voice_lock, "语音"));
                                    }
                                    if (!CollectionHelp.isNullOrEmpty(userInfoBean.getData().get(2).getList())) {
                                        im_video.setVisibility(View.VISIBLE);
                                        appBeans.add(new AppBean(4, R.mipmap.chat_more_video, "视频"));
                                    } else {
                                        im_video.setVisibility(View.GONE);
                                        appBeans.add(new AppBean(5, R.mipmap.vedio_lock, "视频"));
                                    }
                                    mSimpleAppsGridView.addData(appBeans);
                                } else {
                                    if (!CollectionHelp.isNullOrEmpty(userInfoBean.getData().get(1).getList())) {
                                        appBeans.add(new AppBean(2, R.mipmap.chat_more_voice, "语音"));
                                    }
                                    if (!CollectionHelp.isNullOrEmpty(userInfoBean.getData().get(2).getList())) {
                                        appBeans.add(new AppBean(4, R.mipmap.chat_more_video, "视频"));
                                    }
                                    mSimpleAppsGridView.addData(appBeans);
                                }
                            } else if (type == 1) {
                                // Voice call: adds up timeRemain over all voice orders and
                                // authenticates with the first order's number and the group type.
                                // Example: orders with 600000 and 300000 remaining pass 900000 as
                                // surplus time. An empty group starts nothing.
                                if (voiceorvideo == 2){
                                    LogUtilss.logi("wjkwjk", "拨打语音");
                                    if (!CollectionHelp.isNullOrEmpty(userInfoBean.getData().get(1).getList())) {
                                        vociceTime = 0;
                                        vociceTime = userInfoBean.getData().get(1).getList().stream().mapToLong(OrderTimeBean.ListBean::getTimeRemain).sum();
                                        getOrderAuthenticationInfo(userInfoBean.getData().get(1).getList().get(0).getOrderNo(), userInfoBean.getData().get(1).getType(), vociceTime, voiceorvideo);
                                    }
                                } else if (voiceorvideo == 4){
                                    // Video counterpart of the voice branch, reading group index 2
                                    // and filling videoTime.
                                    if (!CollectionHelp.isNullOrEmpty(userInfoBean.getData().get(2).getList())) {
                                        videoTime = 0;
                                        videoTime = userInfoBean.getData().get(2).getList().stream().mapToLong(OrderTimeBean.ListBean::getTimeRemain).sum();
                                        getOrderAuthenticationInfo(userInfoBean.getData().get(2).getList().get(0).getOrderNo(), userInfoBean.getData().get(2).getType(), videoTime, voiceorvideo);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponseError(String res, int id) {

                    }
                });
    }


    /**
     * Builds the refund prompt from peer type and nickname. Both buttons only dismiss the dialog.
     */
    private void refundShow() {
        if (otherUserInfoBean != null) {
            if (otherUserInfoBean.getUserType() == 2) {
                otherUserType = "咨询师" + otherUserInfoBean.getNickname();
            } else if (otherUserInfoBean.getUserType() == 3) {
                otherUserType = "倾听师" + otherUserInfoBean.getNickname();
            }
        }
        CommonDialog.Builder builder1 = new CommonDialog.Builder(mActivity);
        builder1.setTitle("申请退款")
                .setContent("由于" + otherUserType + "超过48小时未能回复您，您可以点击申请退款")
                .goneIvClose()
                .setPositiveButton("申请退款", view -> builder1.dismiss())
                .setNegativeButton("取消", view -> builder1.dismiss())
                .show();
    }

    //语音音频鉴权信息
    private void getOrderAuthenticationInfo(String orderno, int orderType, long times, int voiceorvideo) {
        // Requests the channel number and token for the order. It then opens the audio or video
        // call screen with them, the peer's head, nickname and id, and the remaining time, and
        // notifies the peer.
        Map<String, Object> headers = new HashMap<>();
        headers.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> params = new HashMap<>();
        params.put("orderNo", orderno);
        params.put("orderType", orderType);
        HttpManager.postRequestNoDialog(headers, mActivity, "/anyong-pay/videoOrder/getOrderAuthenticationInfo",
                mActivity, params, new ResultCallbackNew<BaseBean<OrderAuthentInfobean>>() {
                    @Override
                    public void onSucceed(BaseBean<OrderAuthentInfobean> orderAuthBean, int id) {
                        if (orderAuthBean != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("channelno", orderAuthBean.getData().getChannelNo());
                            bundle.putString("token", orderAuthBean.getData().getToken());
                            bundle.putString("receiver_head", lefthead);
                            bundle.putString("receiver_nick", title);
                            bundle.putString("receiver_id", mTargetId);
                            bundle.putLong("surplus_time", times);
                            if (voiceorvideo == 2){
                                PuppetFragmentContainerActivity.start(mActivity, PlayAudioFragment.class.getName(), bundle);
                            }else if (voiceorvideo == 4){
                                PuppetFragmentContainerActivity.start(mActivity, PlayVideoFragment.class.getName(), bundle);
                            }
                            //拨打方发送自定义通知给接听方，不需要推送
                            CustomNotification notification = new CustomNotification();
                            // Addressed to the peer's P2P session and delivered only to online
                            // users, so a peer who is offline when the call starts does not
                            // receive it.
                            notification.setSessionId(mTargetId);
                            notification.setSessionType(SessionTypeEnum.P2P);
                            notification.setSendToOnlineUserOnly(true);
                            // 关闭推送和未读计数
                            CustomNotificationConfig config = new CustomNotificationConfig();
                            config.enablePush = false;
                            config.enableUnreadCount = false;
                            notification.setConfig(config);
                            notification.setSendToOnlineUserOnly(true);
                            //构建要发送的JSON内容
                            JSONObject mjsonobj = new JSONObject();
                            // Payload: "type" is "1" for voice and "2" for video. It also carries
                            // the caller's id, head and name, the channel, order number, token and
                            // a fixed megType value.
                            if (voiceorvideo == 2) {
                                mjsonobj.put("type", "1");
                            } else if (voiceorvideo == 4) {
                                mjsonobj.put("type", "2");
                            }
                            mjsonobj.put("userID", "" + getUserInfo().getUserId());
                            mjsonobj.put("ChannelID", orderAuthBean.getData().getChannelNo());
                            mjsonobj.put("orderNo", orderno);
                            mjsonobj.put("megType", "10000");
                            mjsonobj.put("Token", orderAuthBean.getData().getToken());
                            mjsonobj.put("UserHead", getUserInfo().getHeadPortrait());
                            mjsonobj.put("UserName", getUserInfo().getNickname());
                            //将JSON内容设置到自定义通知中
                            notification.setContent(mjsonobj.toString());
                            //发送自定义通知
                            NIMClient.getService(MsgService.class).sendCustomNotification(notification).setCallback(new RequestCallback<Void>() {
                                @Override
                                public void onSuccess(Void param) {
                                    LogUtilss.logi("wjkwjk", "给对方发送语音接听消息成功");
                                }

                                @Override
                                public void onFailed(int code) {
                                    LogUtilss.logi("wjkwjk", "给对方发送语音接听消息失败:" + code);
                                }

                                @Override
                                public void onException(Throwable exception) {
                                    LogUtilss.logi("wjkwjk", "给对方发送语音接听消息失败：" + exception.getMessage());
                                }
                            });
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponseError(String res, int id) {

                    }
                });
    }
    //------------------语音-视频------------------

    public EmoticonClickListener emoticonClickListener = new EmoticonClickListener() {
        // Delete clicks hand off to SimpleCommonUtils.delClick. Other clicks insert an
        // EmoticonEntity's content and ignore null objects, other types and empty content.
        @Override
        public void onEmoticonClick(Object o, int actionType, boolean isDel) {
            if (isDel) {
                SimpleCommonUtils.delClick(mEkbar.getEtChat());
            } else {
                if (o == null) {
                    return;
                }
                String content = null;
                if (o instanceof EmoticonEntity) {
                    content = ((EmoticonEntity) o).getContent();
                }
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                // Inserts at the selection start, so text after the cursor stays after the
                // emoticon.
                int index = mEkbar.getEtChat().getSelectionStart();
                Editable editable = mEkbar.getEtChat().getText();
                editable.insert(index, content);
            }
        }
    };


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        toolbar_title.setText(title);
        mActivity.isShouldHideKeyboard(false);
        //语音图标动画
        Glide.with(mActivity)
                .load(R.mipmap.chat_voice)
                .skipMemoryCache(true)
                .into(new SimpleTarget<Drawable>() {
                    // Only an animated result is shown and started; any other drawable leaves the
                    // icon as laid out. skipMemoryCache makes Glide decode the GIF again instead
                    // of reusing a cached instance.
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        if (resource instanceof GifDrawable) {
                            GifDrawable drawable = (GifDrawable) resource;
                            im_voice.setImageDrawable(resource);
                            drawable.start();
                        }
                    }
                });
        //视频图标动画
        Glide.with(mActivity)
                .load(R.mipmap.chat_video)
                .skipMemoryCache(true)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        if (resource instanceof GifDrawable) {
                            GifDrawable drawable = (GifDrawable) resource;
                            im_video.setImageDrawable(resource);
                            drawable.start();
                        }
                    }
                });
        // Order matters. initButtom creates mSimpleAppsGridView. createChatSession must come
        // before initMsgList because the adapter takes mChatSession. initListener must build the
        // observers before they are registered below, or null would be registered.
        initButtom();
        createChatSession(mTargetId);
        initMsgList();
        initListener();
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(mMsgReceiveObserver, true);
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(mMsgStatusObserver, true);
        NIMClient.getService(MsgServiceObserve.class).observeRevokeMessage(revokeMessageObserver, true);
        // When the soft keyboard opens while the emoticon or function panel is up, the panel is
        // closed so only the keyboard shows.
        SoftKeyBoardListener.setListener(mActivity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() { // 软键盘监听
            @Override
            public void keyBoardShow(int height) {
                // 显示软键盘时
                LogUtilss.logi("wjkwjk", "键盘打开");
                if (isShow) {
                    mEkbar.getLyKvml().hideAllFuncView();
                }
            }

            @Override
            public void keyBoardHide(int height) {
                // 隐藏软键盘时
                LogUtilss.logi("wjkwjk", "键盘关闭");
            }
        });

    }

    /**
     * Wires the input bar: the emoticon adapter, and the function grid, which is also kept in
     * mSimpleAppsGridView for getOrderTime. Panel open and close callbacks maintain isShow. Size
     * changes scroll to the bottom. It also wires the send button and finished voice recordings.
     */
    private void initButtom() {
        SimpleCommonUtils.initEmoticonsEditText(mEkbar.getEtChat());
        mEkbar.setAdapter(SimpleCommonUtils.getCommonAdapter(mActivity, emoticonClickListener));
        mEkbar.addFuncView(addChatFuncView());
        mEkbar.addOnFuncKeyBoardListener(new FuncLayout.OnFuncKeyBoardListener() {
            @Override
            public void onFuncPop(int height) {
                onKeyboardFuncPop(height);
            }

            @Override
            public void onFuncClose() {
                onKeyboardFuncClose();
            }
        });
        mEkbar.getEtChat().setOnSizeChangedListener(this::ekbarOnSizeChanged);
        // Passes the raw text. onSendBtnClick decides between the purchase prompt, the unblock
        // prompt and sending.
        mEkbar.getBtnSend().setOnClickListener(view -> onSendBtnClick(mEkbar.getEtChat().getText().toString()));
        mEkbar.getBtnVoice().setAudioFinishRecorderListener(this::audioFinishRecorder);
        mEkbar.setOnMaxParentHeightChangeListener(this::ekbarMaxParentHeightChange);
    }


    public void ekbarMaxParentHeightChange(int height) {
        LogUtilss.logi("wjkwjk", "123");
    }


    /**
     * Shown when the free messages run out. Confirming closes it and runs Test, which can open the
     * order sheet.
     */
    public void ShowDialog(){
        BaseAppCompatDialog.Builder builder = new BaseAppCompatDialog.Builder(mActivity)
                //设置弹窗宽度
                .setScreenWidthP(0.9f)
                //设置中心显示
                .setGravity(Gravity.CENTER)
                //设置弹窗布局文件
                .setView(R.layout.chat_frequency)
                //是否点击外部消失
                .setCancelable(false)
                .build();
        AppCompatDialog dialog = builder.getDialog();
        AppCompatButton OK = builder.findViewById(R.id.bt_ok);
        ImageView im_close = builder.findViewById(R.id.im_close);
        im_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        OK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Test();
            }
        });
        builder.show();
    }

    /**
     * Example: Numberofchats 0 opens ShowDialog and nothing is sent. -1, -2 or a positive count go
     * on to the blacklist check and then sendMessage.
     */
    private void onSendBtnClick(String msg) {
        if (Numberofchats == 0) {
            ShowDialog();
        } else {
            if (otherUserInfoBean != null) {
                if (otherUserInfoBean.isBlacklist()) {
                    RemoveblockShow1();
                } else {
                    sendMessage(mChatHandler.createTextMessage(msg), null);
                }
            } else {
                sendMessage(mChatHandler.createTextMessage(msg), null);
            }
        }
    }

    /**
     * type is the maximum number of images. Only after all storage permissions are granted, the
     * gallery opens with compression and no crop. Each picked image is sent as its own image
     * message from its compressed path.
     */
    private void selectPicture(int type) {
        XXPermissions.with(mActivity)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            PictureSelector.create(mActivity)
                                    .openGallery(PictureMimeType.ofImage())
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .maxSelectNum(type)// 最大图片选择数量
                                    .isCompress(true)// 是否压缩
                                    .isCamera(false)
                                    .isEnableCrop(false)
                                    .minimumCompressSize(5 * 1024)
                                    .compressQuality(80)
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(List<LocalMedia> result) {
                                            if (!CollectionHelp.isNull(result)) {
                                                for (int i = 0; i < result.size(); i++) {
                                                    Uri uri = Uri.parse(result.get(i).getCompressPath());
                                                    sendMessage(mChatHandler.createImageMessage(UriUtils.getRealFilePath(mActivity, uri)), null);
                                                }
                                            }
                                        }

                                        @Override
                                        public void onCancel() {
                                            toast("已取消");
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * Adds the message to the list before the SDK reports back, so it appears at once. Later
     * status changes arrive through mMsgStatusObserver.
     */
    private void sendMessage(IMMessage message, final File file) {
        int oldSize = mMsgList.size();
        // A time divider goes in before the message when the list is empty or the gap to the last
        // entry is over five minutes. Example: last entry at t = 0 and new message at t = 360000
        // ms; 360000 > 300000, so a divider is added.
        if (!mMsgList.isEmpty()) {
            if ((message.getTime() - mMsgList.get(mMsgList.size() - 1).getTime()) > FIVE_MINUTES) {
                mMsgList.add(mChatHandler.createTimeMessage(message));
            }
        } else {
            mMsgList.add(mChatHandler.createTimeMessage(message));
        }
        mMsgList.add(message);
        // The range starts at oldSize + 1 because of the one-position adapter offset, and the
        // count includes the divider. Example: oldSize 10 with a divider inserts 2 rows at
        // position 11.
        mListAdapter.notifyItemRangeInserted(oldSize + 1, mMsgList.size() - oldSize);
        LogUtilss.logi("wjkwjk", "" + mMsgList.size());
        if (message.getMsgType() == MsgTypeEnum.text) {
            // Only text messages clear the input; sending an image or audio leaves typed text in
            // place.
            mEkbar.getEtChat().setText("");
        }
        // Position size() is the last adapter row, given the offset.
        mLayoutManager.scrollToPosition(mMsgList.size());
        // false marks a first send; sendRetransmissionMessage passes true for resends.
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {

            @Override
            public void onSuccess(Void param) {
                LogUtilss.logi("wjkwjk", "云信消息发送成功");
                // After a successful send, a type-1 user with a text order runs the charge check.
                // A type-1 user without one, facing a non-type-1 peer, spends a free message.
                // Every user who is not type 1 runs the charge check.
                if (getUserInfo().getUserType() == 1) {
                    if (isWzd) {
                        //判断扣费，获取该会话的消息
                        MsgSearchOption option = new MsgSearchOption();
                        // Searches the last five minutes of this session. If at least two messages
                        // came back and one is not from the local user, it refetches order time
                        // and calls startOrder on the first text order with orderType 1. The loop
                        // breaks after that, so one send triggers at most one chain.
                        option.setStartTime(System.currentTimeMillis() - FIVE_MINUTES);
                        option.setEndTime(System.currentTimeMillis());
                        NIMClient.getService(MsgService.class).searchMessage(SessionTypeEnum.P2P, mTargetId, option).setCallback(new RequestCallback<List<IMMessage>>() {
                            @Override
                            public void onSuccess(List<IMMessage> msgs) {
                                LogUtilss.logi("wjkwjk", "发送消息获取im记录:" + JsonUtil.toJsonString(msgs));
                                if (!CollectionHelp.isNullOrEmpty(msgs)) {
                                    for (int i = 0; i < msgs.size(); i++) {
                                        LogUtilss.logi("wjkwjk", "拿到记录号码：" + msgs.get(i).getFromAccount());
                                        if (!msgs.get(i).getFromAccount().equals(getUserInfo().getUserId().toString())) {
                                            if (msgs.size() >= 2) {
                                                //调用扣费接口
                                                Map<String, Object> headers = new HashMap<>();
                                                headers.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
                                                Map<String, Object> params = new HashMap<>();
                                                params.put("otherUserId", Integer.valueOf(mTargetId));
                                                params.put("userId", getUserInfo().getUserId());
                                                HttpManager.getRequestNoDialog(headers, mActivity, "/anyong-pay/videoOrder/getOrderTime",
                                                        mActivity, params, new ResultCallbackNew<BaseListBean<OrderTimeBean>>() {
                                                            @Override
                                                            public void onSucceed(BaseListBean<OrderTimeBean> userInfoBean, int id) {
                                                                if (!CollectionHelp.isNullOrEmpty(userInfoBean.getData())) {
                                                                    LogUtilss.logi("wjkwjk", "返回json:" + JsonUtil.toJsonString(userInfoBean));
                                                                    if (!CollectionHelp.isNullOrEmpty(userInfoBean.getData().get(0).getList())) {
                                                                        //扣费接口
                                                                        Map<String, Object> params = new HashMap<>();
                                                                        params.put("orderNo", userInfoBean.getData().get(0).getList().get(0).getOrderNo());
                                                                        params.put("orderType", 1);
                                                                        HttpManager.postRequestNoDialog(headers, mActivity, "/anyong-pay/videoOrder/startOrder",
                                                                                mActivity, params, new ResultCallbackNew<BaseBooleanBean>() {
                                                                                    @Override
                                                                                    public void onSucceed(BaseBooleanBean booleanBean, int id) {
                                                                                        // On success the countdown restarts from the first
                                                                                        // text order's timeRemain. A type-1 user's
                                                                                        // Numberofchats becomes -2, so the send button stops
                                                                                        // opening ShowDialog.
                                                                                        if (time != null) {
                                                                                            time.cancel();
                                                                                        }
                                                                                        tv_jsq.setVisibility(View.VISIBLE);
                                                                                        time = new TimeCount(userInfoBean.getData().get(0).getList().get(0).getTimeRemain(), 1000);
                                                                                        time.start();
                                                                                        if (getUserInfo().getUserType() == 1) {
                                                                                            Numberofchats = -2;
                                                                                        }
                                                                                    }

                                                                                    @Override
                                                                                    public void onError(Call call, Exception e, int id) {

                                                                                    }

                                                                                    @Override
                                                                                    public void onResponseError(String res, int id) {

                                                                                    }
                                                                                });

                                                                    }
                                                                }
                                                            }

                                                            @Override
                                                            public void onError(Call call, Exception e, int id) {

                                                            }

                                                            @Override
                                                            public void onResponseError(String res, int id) {

                                                            }
                                                        });
                                                        break;
                                            }


                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFailed(int code) {

                            }

                            @Override
                            public void onException(Throwable exception) {

                            }
                        });
                        //删除已发送的文件
                        if (file != null) {
                            // The sent file is deleted only after a successful send, here and in
                            // the matching branch for users who are not type 1.
                            FileUtils.deleteFile2(file);
                        }
                    } else {
                        // Writes Numberofchats - 1 into every stored row for the peer, then
                        // decrements the field. Example: 1 becomes 0 and the hint changes to the
                        // buy prompt. 3 becomes 2 and shows two left. From -1 the field becomes -2
                        // and the hint is cleared.
                        if (getUserInfo().getUserType() == 1 && othertype != 1) {
                            List<DBData> list = DB.getTable("chat_ordinary_user_tablename").whereEqual("chat_orginary_other_id", otherUserInfoBean.getUserId()).find();
                            for (DBData dbData : list) {
                                DB.getTable("chat_ordinary_user_tablename").update(dbData.set("chat_ordinary_user_number", Numberofchats - 1));
                            }
                            Numberofchats = Numberofchats - 1;
                            if (Numberofchats == 0) {
                                mEkbar.getEtChat().setHint("立即下单购买~");
                            } else if (Numberofchats == -2) {

                                mEkbar.getEtChat().setHint("");
                            } else {
                                mEkbar.getEtChat().setHint("免费聊天还剩" + Numberofchats + "条");
                            }
                            mEkbar.getEtChat().setHintTextColor(mActivity.getColor(R.color.color_BBBBBB));
                        }
                    }
                } else {
                    //判断扣费，获取该会话的消息
                    MsgSearchOption option = new MsgSearchOption();
                    // Same five-minute charge check as the type-1 branch, run for every local user
                    // who is not type 1.
                    option.setStartTime(System.currentTimeMillis() - FIVE_MINUTES);
                    option.setEndTime(System.currentTimeMillis());
                    NIMClient.getService(MsgService.class).searchMessage(SessionTypeEnum.P2P, mTargetId, option).setCallback(new RequestCallback<List<IMMessage>>() {
                        @Override
                        public void onSuccess(List<IMMessage> msgs) {
                            LogUtilss.logi("wjkwjk", "发送消息获取im记录:" + JsonUtil.toJsonString(msgs));
                            if (!CollectionHelp.isNullOrEmpty(msgs)) {
                                for (int i = 0; i < msgs.size(); i++) {
                                    LogUtilss.logi("wjkwjk", "拿到记录号码：" + msgs.get(i).getFromAccount());
                                    if (!msgs.get(i).getFromAccount().equals(getUserInfo().getUserId().toString())) {
                                        if (msgs.size() >= 2) {
                                            //调用扣费接口
                                            Map<String, Object> headers = new HashMap<>();
                                            headers.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
                                            Map<String, Object> params = new HashMap<>();
                                            params.put("otherUserId", Integer.valueOf(mTargetId));
                                            params.put("userId", getUserInfo().getUserId());
                                            HttpManager.getRequestNoDialog(headers, mActivity, "/anyong-pay/videoOrder/getOrderTime",
                                                    mActivity, params, new ResultCallbackNew<BaseListBean<OrderTimeBean>>() {
                                                        @Override
                                                        public void onSucceed(BaseListBean<OrderTimeBean> userInfoBean, int id) {
                                                            if (!CollectionHelp.isNullOrEmpty(userInfoBean.getData())) {
                                                                LogUtilss.logi("wjkwjk", "返回json:" + JsonUtil.toJsonString(userInfoBean));
                                                                if (!CollectionHelp.isNullOrEmpty(userInfoBean.getData().get(0).getList())) {
                                                                    //扣费接口
                                                                    Map<String, Object> params = new HashMap<>();
                                                                    params.put("orderNo", userInfoBean.getData().get(0).getList().get(0).getOrderNo());
                                                                    params.put("orderType", 1);
                                                                    HttpManager.postRequestNoDialog(headers, mActivity, "/anyong-pay/videoOrder/startOrder",
                                                                            mActivity, params, new ResultCallbackNew<BaseBooleanBean>() {
                                                                                @Override
                                                                                public void onSucceed(BaseBooleanBean booleanBean, int id) {
                                                                                    if (getUserInfo().getUserType() == 1 && othertype != 1) {
                                                                                        tv_jsq.setVisibility(View.VISIBLE);
                                                                                        if (time != null) {
                                                                                            time.cancel();
                                                                                        }
                                                                                        time = new TimeCount(userInfoBean.getData().get(0).getList().get(0).getTimeRemain(), 1000);
                                                                                        time.start();
                                                                                        if (getUserInfo().getUserType() == 1) {
                                                                                            Numberofchats = -2;
                                                                                        }
                                                                                    }

                                                                                }

                                                                                @Override
                                                                                public void onError(Call call, Exception e, int id) {

                                                                                }

                                                                                @Override
                                                                                public void onResponseError(String res, int id) {

                                                                                }
                                                                            });

                                                                }
                                                            }
                                                        }

                                                        @Override
                                                        public void onError(Call call, Exception e, int id) {

                                                        }

                                                        @Override
                                                        public void onResponseError(String res, int id) {

                                                        }
                                                    });
                                                    break;
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailed(int code) {

                        }

                        @Override
                        public void onException(Throwable exception) {

                        }
                    });
                    //删除已发送的文件
                    if (file != null) {
                        FileUtils.deleteFile2(file);
                    }
                }
            }

            // A failed send is only logged; the entry stays in the list and can be resent from its
            // row.
            @Override
            public void onFailed(int code) {
                LogUtilss.logi("wjkwjk", "云信消息发送失败: " + code);
            }

            @Override
            public void onException(Throwable exception) {
                // The exception text is logged and toasted only when it is not empty.
                if (!StringHelper.isEmpty(exception.getMessage())) {
                    LogUtilss.logi("wjkwjk", "云信消息发送异常: " + exception.getMessage());
                    toast(exception.getMessage());
                }
            }
        });
    }

    /**
     * 消息的重发
     */
    final void sendRetransmissionMessage(IMMessage message, final File file) {
        // Resends with the resend flag true. Any attached file is deleted whatever the outcome.
        // Success refreshes the whole list so the row's status redraws.
        NIMClient.getService(MsgService.class).sendMessage(message, true).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                mListAdapter.notifyDataSetChanged();
                LogUtilss.logi("wjkwjk", "云信消息重发成功");
                if (file != null) {
                    FileUtils.deleteFile2(file);
                }
            }

            @Override
            public void onFailed(int code) {
                LogUtilss.logi("wjkwjk", "云信消息重发失败: " + code);
                if (file != null) {
                    FileUtils.deleteFile2(file);
                }
            }

            @Override
            public void onException(Throwable exception) {
                if (file != null) {
                    FileUtils.deleteFile2(file);
                }
                if (!StringHelper.isEmpty(exception.getMessage())) {
                    LogUtilss.logi("wjkwjk", "云信消息重发异常: " + exception.getMessage());
                    toast(exception.getMessage());
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks this P2P account as the session in view while the screen is resumed; onPause
        // resets it to none. Audio playback pauses and resumes with the screen.
        NIMClient.getService(MsgService.class).setChattingAccount(mChatSession.getChatAccount(), mChatSession.getSessionType());
        AudioPlayManager.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
        AudioPlayManager.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the same observer instances registered in initView, releases the player and
        // cancels the countdown so it stops writing tv_jsq.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(mMsgReceiveObserver, false); //解注册
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(mMsgStatusObserver, false);
        NIMClient.getService(MsgServiceObserve.class).observeRevokeMessage(revokeMessageObserver, false);
        AudioPlayManager.release();
        if (time != null) {
            time.cancel();
        }
        // Picture selector cache is kept until the screen is destroyed, since pending and failed
        // image sends still read the compressed copies.
        PictureCacheManager.deleteAllCacheDirFile(mActivity);
    }

    /**
     * Clears isShow so the keyboard listener no longer closes the panel.
     */
    private void onKeyboardFuncClose() {
        isShow = false;
    }

    /**
     * The recorder reports seconds, which become milliseconds; 2.5 s becomes 2500. The file is
     * passed on so it can be deleted after a successful send.
     */
    public void audioFinishRecorder(float seconds, File file) {
        sendMessage(mChatHandler.createAudioMessage(file.getPath(), (long) (seconds * 1000)), file);
    }

    /**
     * Input-bar size changes, such as the keyboard or panel opening, scroll to the newest message.
     */
    public void ekbarOnSizeChanged(int w, int h, int oldw, int oldh) {
        LogUtilss.logi("wjkwjk", "聊天：" + w + "XX" + h + "XX" + oldw + "XX" + oldh);
        scrollToBottom();
    }

    /**
     * Function grid inside the input bar. getOrderTime resets it and adds the voice and video
     * tiles.
     */
    private ChatSimpleAppsGridView mSimpleAppsGridView;

    /**
     * Creates the grid, routes its item clicks to funcViewClick and keeps a reference for
     * getOrderTime.
     */
    public View addChatFuncView() {
        mSimpleAppsGridView = new ChatSimpleAppsGridView(mActivity);
        mSimpleAppsGridView.getAppsAdapter().setOnItemClickListener(this::funcViewClick);
        return mSimpleAppsGridView;
    }


    /**
     * Cases 0 and 1 send a picture from the gallery (up to 9) or from the camera. A blocked peer
     * gets the unblock prompt. Users of equal type, and users who are not type 1, can send. A
     * type-1 user facing another type needs isWzd. Cases 2 and 4 follow the title icons' call
     * flow; 3 and 5 only ask to unlock.
     */
    public void funcViewClick(View view, int position) {

        switch (position) {
            case 0:
                if (otherUserInfoBean != null && otherUserInfoBean.isBlacklist()) {
                    RemoveblockShow1();
                } else {
                    if (getUserInfo().getUserType() == othertype) {
                        selectPicture(9);
                    } else {
                        if (getUserInfo().getUserType() == 1) {
                            if (isWzd) {
                                selectPicture(9);
                            } else {
                                toast("您可以点击右上角的“马上下单”购买图文服务后就可以发图片哦~");
                            }
                        } else {
                            selectPicture(9);
                        }
                    }
                }
                break;
            case 1:
                if (otherUserInfoBean != null && otherUserInfoBean.isBlacklist()) {
                    RemoveblockShow1();
                } else {
                    if (getUserInfo().getUserType() == othertype) {
                        photograph();
                    } else {
                        if (getUserInfo().getUserType() == 1) {
                            if (isWzd) {
                                photograph();
                            } else {
                                toast("您可以点击右上角的“马上下单”购买图文服务后就可以发图片哦~");
                            }
                        } else {
                            photograph();
                        }
                    }
                }
                break;
            case 2:
                if (otherUserInfoBean != null) {
                    if (otherUserInfoBean.isBlacklist()) {
                        RemoveblockShow1();
                    } else {
                        XXPermissions.with(mActivity)
                                .permission(Manifest.permission.RECORD_AUDIO)
                                .interceptor(new PermissionInterceptor())
                                .request(new OnPermissionCallback() {

                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        if (!all) {
                                            return;
                                        }
                                        getOtherUserInfo(1, 2);
                                    }
                                });
                    }
                } else {
                    XXPermissions.with(mActivity)
                            .permission(Manifest.permission.RECORD_AUDIO)
                            .interceptor(new PermissionInterceptor())
                            .request(new OnPermissionCallback() {

                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (!all) {
                                        return;
                                    }
                                    getOtherUserInfo(1, 2);
                                }
                            });
                }
                break;
            case 3:
                toast("请先解锁语音通话");
                break;
            case 4:
                if (otherUserInfoBean != null) {
                    if (otherUserInfoBean.isBlacklist()) {
                        RemoveblockShow1();
                    } else {
                        XXPermissions.with(mActivity)
                                .permission(Manifest.permission.RECORD_AUDIO)
                                .permission(Manifest.permission.CAMERA)
                                .interceptor(new PermissionInterceptor())
                                .request(new OnPermissionCallback() {

                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        if (!all) {
                                            return;
                                        }
                                        getOtherUserInfo(1, 4);
                                    }
                                });
                    }
                } else {
                    XXPermissions.with(mActivity)
                            .permission(Manifest.permission.RECORD_AUDIO)
                            .permission(Manifest.permission.CAMERA)
                            .interceptor(new PermissionInterceptor())
                            .request(new OnPermissionCallback() {

                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (!all) {
                                        return;
                                    }
                                    getOtherUserInfo(1, 4);
                                }
                            });
                }
                break;
            case 5:
                toast("请先解锁视频通话");
                break;
        }
    }

    /**
     * After camera permission, takes one compressed photo without cropping and sends it as an
     * image message; only the first result is read.
     */
    private void photograph() {
        XXPermissions.with(mActivity)
                .permission(Manifest.permission.CAMERA)
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (!all) {
                            return;
                        }
                        PictureSelector.create(mActivity)
                                .openCamera(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .isCompress(true)
                                .isEnableCrop(false)
                                .minimumCompressSize(5 * 1024)// 压缩
                                .compressQuality(80)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        Uri uri = Uri.parse(result.get(0).getCompressPath());
                                        sendMessage(mChatHandler.createImageMessage(UriUtils.getRealFilePath(mActivity, uri)), null);
                                    }

                                    @Override
                                    public void onCancel() {
                                        toast("已取消");
                                    }
                                });
                    }
                });
    }

    /**
     * Sets isShow for the keyboard listener and keeps the newest message in view while the panel
     * is open.
     */
    public void onKeyboardFuncPop(int height) {
        isShow = true;
        scrollToBottom();
    }

    /**
     * Does nothing on an empty list; otherwise scrolls to position size(), the last adapter row.
     */
    public void scrollToBottom() {
        if (!CollectionHelp.isNullOrEmpty(mMsgList)) {
            mLayoutManager.scrollToPosition(mMsgList.size());
        }
    }

    /**
     * Builds the three NIM observers. They capture mMsgList, mChatSession and mListAdapter, so
     * createChatSession and initMsgList must have run before any event arrives.
     */
    @Override
    public void initListener() {
        mMsgReceiveObserver = imMessages -> {
            // Every received batch, from any session, posts RecontEvent, which starts the charge
            // check in onReceivedEvent.
            LogUtilss.logi("wjkwjk", "消息接收到:" + JsonUtil.toJsonString(imMessages.get(0)));
            EventBus.getDefault().post(new RecontEvent());
            // Only the batch's first message decides on a time divider, and only when it belongs
            // to this P2P session. A divider is added on an empty list or after a gap over five
            // minutes.
            IMMessage message = imMessages.get(0);
            if (mMsgList.isEmpty()) {
                if (message.getSessionType() == SessionTypeEnum.P2P && message.getSessionId().equals(mChatSession.getChatAccount())) {
                    mMsgList.add(mChatHandler.createTimeMessage(message));
                }
            } else {
                IMMessage lastMessage = mMsgList.get(mMsgList.size() - 1);
                if (message.getSessionType() == SessionTypeEnum.P2P && message.getSessionId().equals(mChatSession.getChatAccount()) && (message.getTime() - lastMessage.getTime()) > FIVE_MINUTES) {
                    mMsgList.add(mChatHandler.createTimeMessage(message));
                }
            }
            int addCount = 0;
            // Messages from other sessions are skipped. The list refreshes and scrolls only when
            // at least one message was added.
            for (IMMessage imMessage : imMessages) {
                if (imMessage.getSessionType() == SessionTypeEnum.P2P && imMessage.getSessionId().equals(mChatSession.getChatAccount())) {
                    mMsgList.add(imMessage);
                    addCount++;
                }
            }
            if (addCount > 0) {
                mListAdapter.notifyDataSetChanged();
                mLayoutManager.scrollToPosition(mMsgList.size());
            }
        };
        mMsgStatusObserver = imMessage -> {
            // Walks from the newest entry backwards. It skips dividers with empty uuids, copies
            // status and attachment status onto the first uuid match and notifies adapter position
            // i + 1.
            for (int i = mMsgList.size() - 1; i >= 0; i--) {
                if (!TextUtils.isEmpty(mMsgList.get(i).getUuid()) && mMsgList.get(i).getUuid().equals(imMessage.getUuid())) {
                    mMsgList.get(i).setStatus(imMessage.getStatus());
                    mMsgList.get(i).setAttachStatus(imMessage.getAttachStatus()); // 更新下载完成状态。
                    mListAdapter.notifyItemChanged(i + 1);
                    break;
                }
            }
        };
        // Revoke notifications are only logged; the list is not changed.
        revokeMessageObserver = new Observer<RevokeMsgNotification>() {
            @Override
            public void onEvent(RevokeMsgNotification message) {
                LogUtilss.logi("wjkwjk", "撤回消息:" + message.getMessage());
                LogUtilss.logi("wjkwjk", "撤回消息人:" + message.getRevokeAccount());
            }
        };
    }

    //初始化消息列表
    private void initMsgList() {
        // The adapter takes mMsgList itself, so later list changes only need notify calls.
        mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        mMsgList = new ArrayList<>();
        mListAdapter = new MessageListUserAdapter(mActivity, mMsgList, mChatSession, righthead, lefthead);
        mListAdapter.setOnItemClickListener(new com.pelrorix.www.ui.main.information.customerservice.OnItemClickListener() {
            @Override
            public void onItemClick(RViewHolder holder, IMMessage message) {
                // The position comes from a lookup in mMsgList. A tap on the resend button resends
                // that message. Every tap then opens a profile: the sender's for incoming
                // messages, the local user's for outgoing ones.
                View view = holder.itemView; int position = mMsgList.indexOf(message); boolean left = message.getDirect() == MsgDirectionEnum.In;
                if (view.getId() == R.id.bt_offer) {
                    //重发消息
                    sendRetransmissionMessage(mMsgList.get(position), null);
                    mListAdapter.notifyDataSetChanged();
                }
                if (left) {
                    //跳转到对方主页
                    LoginUserHelp.getOtherUserInfo(mActivity, Integer.valueOf(mMsgList.get(position).getFromAccount()));
                } else {
                    //跳转到自己
                    LoginUserHelp.getOtherUserInfo(mActivity, Integer.valueOf(getUserInfo().getUserId().toString()));
                }
            }

            @Override
            public void onLongClick(View view, RViewHolder holder, IMMessage message) {
                // The functions come from mChatHandler.getFunctions for that message, and each is
                // given the popup instance once it is shown.
                int position = mMsgList.indexOf(message);
                List<ChatMsgFuncPop> functions = mChatHandler.getFunctions(mMsgList.get(position));
                ChatMsgLongPopup popup = showLongMsgItemPop(view, functions);
                for (ChatMsgFuncPop func : functions) {
                    func.setPopupInstance(popup);
                }
            }

            @Override
            public void onChildClick(View view, IMMessage item) {
                // Finds the holder from the tapped child view so playAudio can animate that row's
                // sound icon.
                Fragment_ChatOrdinaryUser.this.playAudio((RViewHolder) recyclerView.findContainingViewHolder(view), item);
            }
        });
        recyclerView.setAdapter(mListAdapter);
        // Pulling for older history calls loadMessage, which pages backwards from the oldest real
        // message.
        recyclerView.setLoadingListener(new MsgRecyclerView.OnLoadingListener() {
            @Override
            public void loadPreMessage() {
                loadMessage();
            }
        });
    }

    /**
     * Measures the popup content before placing it. Example: on a 1920-pixel-high screen h is 960.
     * An anchor at y 1200 uses mode 1 with offset -10; one at y 400 uses mode 2 with offset 10.
     */
    public ChatMsgLongPopup showLongMsgItemPop(View view, List<ChatMsgFuncPop> data) {
        ChatMsgLongPopup popup = new ChatMsgLongPopup(data, mActivity);
        popup.setContext(mActivity)
                .apply();
        popup.computeMeasureContentView();

        int[] locs = new int[2];
        view.getLocationOnScreen(locs);
        int y = locs[1];
        DisplayMetrics metrics = mActivity.getResources().getDisplayMetrics();
        int h = metrics.heightPixels / 2;

        // 按锚点位于屏幕上半部分或下半部分选择纵向位置
        if (y > h) {
            popup.showAtAnchorView(view, 1, 0, 0, -10);
        } else {
            popup.showAtAnchorView(view, 2, 0, 0, 10);
        }
        return popup;
    }

    /**
     * Tapping the message that is playing stops it; tapping another one switches. Example: with A
     * playing, tapping A stops it, clears mPlayId and returns. Tapping B stops A, then plays B,
     * and onPlay sets mPlayId to B's uuid.
     */
    public void playAudio(RViewHolder holder, IMMessage message) {
        if (isAudioPlay) {
            AudioPlayManager.pause();
            AudioPlayManager.release();
            mAudioPlayHandler.stopAnimTimer();
            isAudioPlay = false;
            if (message.getUuid().equals(mPlayId)) {
                mPlayId = "";   // 同一个进行暂停
                return;
            }
        }

        if (mAudioPlayHandler == null) {
            mAudioPlayHandler = new AudioPlayHandler();
        }

        AudioAttachment audioAttachment = (AudioAttachment) message.getAttachment();
        // A missing attachment or an empty local path shows a toast and plays nothing.
        if (audioAttachment == null || TextUtils.isEmpty(audioAttachment.getPath())) {
            toast("音频附件失效，播放失败！");
            return;
        }

        final ImageView imageView = holder.getImageView(R.id.iv_audio_sound);
        // isLeft picks the animation direction passed to startAudioAnim.
        final boolean isLeft = message.getDirect() == MsgDirectionEnum.In ? true : false; // 对方消息在左边

        AudioPlayManager.playAudio(mActivity, audioAttachment.getPath(), new AudioPlayManager.OnPlayAudioListener() {
            @Override
            public void onPlay() {
                isAudioPlay = true;
                mPlayId = message.getUuid();
                mAudioPlayHandler.startAudioAnim(imageView, isLeft);
            }

            @Override
            public void onComplete() {
                isAudioPlay = false;
                mPlayId = "";
                mAudioPlayHandler.stopAnimTimer();
            }

            @Override
            public void onError(String desc) {
                isAudioPlay = false;
                mPlayId = "";
                mAudioPlayHandler.stopAnimTimer();
                toast(desc);
            }
        });
    }


    /**
     * Pages backwards. An empty list anchors on an empty message stamped now, so the newest
     * history loads first. Otherwise the oldest entry is the anchor, or the second when the oldest
     * is a divider with no uuid. A list of exactly one entry loads nothing.
     */
    private void loadMessage() {
        if (mMsgList.isEmpty()) {
            IMMessage anchor = MessageBuilder.createEmptyMessage(mChatSession.getSessionId(), mChatSession.getSessionType(), System.currentTimeMillis());
            mChatHandler.loadMessage(anchor, this);
        } else if (mMsgList.size() > 1) {
            IMMessage anchor = mMsgList.get(0);
            if (TextUtils.isEmpty(anchor.getUuid())) {
                anchor = mMsgList.get(1);
            }
            mChatHandler.loadMessage(anchor, this);
        }

    }

    /**
     * Session id and chat account are both the peer id. mChatHandler is built from this session,
     * and loadMessage and every send depend on it.
     */
    private void createChatSession(String targetId) {
        mChatSession = new ChatSession();
        mChatSession.setSessionId(targetId);
        mChatSession.setSessionType(SessionTypeEnum.P2P);
        mChatSession.setChatAccount(targetId); // 对方账户
        mChatHandler = new ChatMsgHandler(mActivity, mChatSession);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_F5F2FB)
                .statusBarColor(R.color.color_F5F2FB)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {

    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Hides the pull header and prepends the page after dealLoadMessage processes it. It scrolls
     * to the end only for the first page, so paging older history does not jump to the newest
     * message.
     */
    @Override
    public void loadSuccess(List<IMMessage> imMessages, IMMessage anchor) {
        recyclerView.hideHeadView();
        boolean needScroll2End = mMsgList.isEmpty();
        if (!imMessages.isEmpty()) {
            mMsgList.addAll(0, mChatHandler.dealLoadMessage(imMessages, anchor));
            mListAdapter.notifyDataSetChanged();
        }
        if (needScroll2End) {
            mLayoutManager.scrollToPosition(mMsgList.size());
        }
    }

    /**
     * A failed history load only shows the error text.
     */
    @Override
    public void loadFail(String errMsg) {
        toast(errMsg);
    }

    //下单弹框
    private void showInsufficienttime() {
        // Order sheet with three fixed tiles mapped to order types 1, 2 and 4. A tile is enabled
        // when the profile's price list has an entry of that type with status true. The first
        // enabled tile is preselected at duration 20 with price tier 0. With none enabled the
        // price reads 0 and confirming only toasts.
        BaseAppCompatDialog.Builder builder = new BaseAppCompatDialog.Builder(mActivity)
                //底部显示
                .setGravity(Gravity.BOTTOM)
                //设置弹窗布局文件
                .setView(R.layout.dialog_buttom_placeanorder)
                //设置弹窗宽度
                .setScreenWidthP(1.0f)
                .build();
        AppCompatDialog dialog = builder.getDialog();
        RecyclerView rv_contont = builder.findViewById(R.id.rv_contont);
        TextView tv_price = builder.findViewById(R.id.tv_price);
        PlaceanorderAdapter adapters = new PlaceanorderAdapter(mActivity);
        TextView tv_time = builder.findViewById(R.id.tv_time);
        TextView tv_jian = builder.findViewById(R.id.tv_jian);
        TextView tv_jia = builder.findViewById(R.id.tv_jia);
        TextView tv_qsfs = builder.findViewById(R.id.tv_qsfs);
        TextView tv_qstime = builder.findViewById(R.id.tv_qstime);
        // Labels follow peer type 2 or 3; other types keep the layout text.
        if (othertype == 2) {
            tv_qsfs.setText("咨询方式");
            tv_qstime.setText("咨询时长");
        } else if (othertype == 3) {
            tv_qsfs.setText("倾诉方式");
            tv_qstime.setText("倾诉时长");
        }
        AppCompatButton bt_ok = builder.findViewById(R.id.bt_ok);
        adapters.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                PlaceanorderBean bean = (PlaceanorderBean) adapter.getData().get(position);
                // Disabled tiles ignore taps. Choosing a tile resets the duration to 20 and takes
                // the tier-0 price, code and coin from getOrderPriceList() at the tile's index.
                if (bean != null && bean.isTure()) {
                    spqpoton = position;
                    if (position == 0) {
                        xdtype = 1;
                    } else if (position == 1) {
                        xdtype = 2;
                    } else if (position == 2) {
                        xdtype = 4;
                    }
                    adapters.setClickPosition(position);
                    adapters.notifyDataSetChanged();
                    tv_time.setText("20");
                    tv_time.setTextColor(mActivity.getColor(R.color.color_333333));
                    tv_jian.setTextColor(mActivity.getColor(R.color.color_E3E3E5));
                    tv_jia.setTextColor(mActivity.getColor(R.color.color_333333));
                    tv_price.setText(otherUserInfoBean.getOrderPriceList().get(position).getPriceList().get(0).getCoin());
                    xdcode = otherUserInfoBean.getOrderPriceList().get(position).getPriceList().get(0).getCode();
                    xdwb = otherUserInfoBean.getOrderPriceList().get(position).getPriceList().get(0).getCoin();
                }
            }
        });
        // Three columns with 11 dp spacing and a matching left padding.
        GridLayoutManager manager = new GridLayoutManager(mActivity, 3);
        int dp2px = SizeUtil.dp2px(mActivity, 11.0f);
        rv_contont.addItemDecoration(new SpacesItemDecoration(dp2px, mActivity));
        rv_contont.setPadding(dp2px, 0, 0, 0);
        rv_contont.setLayoutManager(manager);
        rv_contont.setAdapter(adapters);
        List<PlaceanorderBean> list = new ArrayList<>();
        rewardsBean1 = new PlaceanorderBean();
        rewardsBean1.setTitle("图文");
        rewardsBean1.setTure(false);
        rewardsBean2 = new PlaceanorderBean();
        rewardsBean2.setTitle("语音");
        rewardsBean2.setTure(false);
        rewardsBean3 = new PlaceanorderBean();
        rewardsBean3.setTitle("视频");
        rewardsBean3.setTure(false);
        // Every price entry of type 1, 2 or 4 replaces the matching tile and copies its status;
        // entries of other types are ignored.
        if (otherUserInfoBean != null && otherUserInfoBean.getOrderPriceList().size() > 0) {
            for (int i = 0; i < otherUserInfoBean.getOrderPriceList().size(); i++) {
                if (otherUserInfoBean.getOrderPriceList().get(i).getType() == 1) {
                    rewardsBean1 = new PlaceanorderBean();
                    rewardsBean1.setTitle("图文");
                    if (otherUserInfoBean.getOrderPriceList().get(i).isStatus()) {
                        rewardsBean1.setTure(true);
                    } else {
                        rewardsBean1.setTure(false);
                    }
                } else if (otherUserInfoBean.getOrderPriceList().get(i).getType() == 2) {
                    rewardsBean2 = new PlaceanorderBean();
                    rewardsBean2.setTitle("语音");
                    if (otherUserInfoBean.getOrderPriceList().get(i).isStatus()) {
                        rewardsBean2.setTure(true);
                    } else {
                        rewardsBean2.setTure(false);
                    }
                } else if (otherUserInfoBean.getOrderPriceList().get(i).getType() == 4) {
                    rewardsBean3 = new PlaceanorderBean();
                    rewardsBean3.setTitle("视频");
                    if (otherUserInfoBean.getOrderPriceList().get(i).isStatus()) {
                        rewardsBean3.setTure(true);
                    } else {
                        rewardsBean3.setTure(false);
                    }
                }
            }
        }
        list.add(rewardsBean1);
        list.add(rewardsBean2);
        list.add(rewardsBean3);
        adapters.setList(list);
        // Selects the first enabled tile in tile order and enables the confirm button. With none
        // enabled the duration, buttons and price grey out and isXd is false.
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(0).isTure() && !list.get(1).isTure() && !list.get(2).isTure()) {
                tv_time.setText("0");
                tv_time.setTextColor(mActivity.getColor(R.color.color_E3E3E5));
                tv_jian.setTextColor(mActivity.getColor(R.color.color_E3E3E5));
                tv_jia.setTextColor(mActivity.getColor(R.color.color_E3E3E5));
                tv_price.setText("0");
                isXd = false;
                bt_ok.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_false));
                bt_ok.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
                LogUtilss.logi("wjkwjk", "全是关闭");
            } else if (list.get(0).isTure()) {
                spqpoton = 0;
                xdtype = 1;
                adapters.setClickPosition(0);
                tv_time.setText("20");
                tv_time.setTextColor(mActivity.getColor(R.color.color_333333));
                tv_jian.setTextColor(mActivity.getColor(R.color.color_E3E3E5));
                tv_jia.setTextColor(mActivity.getColor(R.color.color_333333));
                tv_price.setText(otherUserInfoBean.getOrderPriceList().get(0).getPriceList().get(0).getCoin());
                xdcode = otherUserInfoBean.getOrderPriceList().get(0).getPriceList().get(0).getCode();
                xdwb = otherUserInfoBean.getOrderPriceList().get(0).getPriceList().get(0).getCoin();
                isXd = true;
                bt_ok.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                bt_ok.setTextColor(mActivity.getColor(R.color.white));
                LogUtilss.logi("wjkwjk", "图文打开");
            } else if (list.get(1).isTure()) {
                spqpoton = 1;
                xdtype = 2;
                adapters.setClickPosition(1);
                tv_time.setText("20");
                tv_time.setTextColor(mActivity.getColor(R.color.color_333333));
                tv_jian.setTextColor(mActivity.getColor(R.color.color_E3E3E5));
                tv_jia.setTextColor(mActivity.getColor(R.color.color_333333));
                tv_price.setText(otherUserInfoBean.getOrderPriceList().get(1).getPriceList().get(0).getCoin());
                xdcode = otherUserInfoBean.getOrderPriceList().get(1).getPriceList().get(0).getCode();
                xdwb = otherUserInfoBean.getOrderPriceList().get(1).getPriceList().get(0).getCoin();
                isXd = true;
                bt_ok.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                bt_ok.setTextColor(mActivity.getColor(R.color.white));
                LogUtilss.logi("wjkwjk", "语音打开");
            } else if (list.get(2).isTure()) {
                spqpoton = 2;
                xdtype = 4;
                adapters.setClickPosition(2);
                tv_time.setText("20");
                tv_time.setTextColor(mActivity.getColor(R.color.color_333333));
                tv_jian.setTextColor(mActivity.getColor(R.color.color_E3E3E5));
                tv_jia.setTextColor(mActivity.getColor(R.color.color_333333));
                tv_price.setText(otherUserInfoBean.getOrderPriceList().get(2).getPriceList().get(0).getCoin());
                xdcode = otherUserInfoBean.getOrderPriceList().get(2).getPriceList().get(0).getCode();
                xdwb = otherUserInfoBean.getOrderPriceList().get(2).getPriceList().get(0).getCoin();
                isXd = true;
                bt_ok.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                bt_ok.setTextColor(mActivity.getColor(R.color.white));
                LogUtilss.logi("wjkwjk", "视频打开");
            }
        }
        //减少时长
        tv_jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The active state is kept in the text colour: color_333333 means active. Minus
                // subtracts 20 when active, and the shown value then picks price tier 0, 1 or 2 of
                // the selected tile. Example: 40 minus gives 20, greys out minus and selects tier
                // 0.
                if (tv_jian.getCurrentTextColor() == mActivity.getColor(R.color.color_333333)) {
                    tv_time.setText("" + (Integer.valueOf(tv_time.getText().toString()) - 20));
                }
                if (tv_time.getText().toString().equals("20")) {
                    tv_jian.setTextColor(mActivity.getColor(R.color.color_E3E3E5));
                    tv_jia.setTextColor(mActivity.getColor(R.color.color_333333));
                    tv_price.setText(otherUserInfoBean.getOrderPriceList().get(spqpoton).getPriceList().get(0).getCoin());
                    xdcode = otherUserInfoBean.getOrderPriceList().get(spqpoton).getPriceList().get(0).getCode();
                    xdwb = otherUserInfoBean.getOrderPriceList().get(spqpoton).getPriceList().get(0).getCoin();
                } else if (tv_time.getText().toString().equals("40")) {
                    tv_jian.setTextColor(mActivity.getColor(R.color.color_333333));
                    tv_jia.setTextColor(mActivity.getColor(R.color.color_333333));
                    tv_price.setText(otherUserInfoBean.getOrderPriceList().get(spqpoton).getPriceList().get(1).getCoin());
                    xdcode = otherUserInfoBean.getOrderPriceList().get(spqpoton).getPriceList().get(1).getCode();
                    xdwb = otherUserInfoBean.getOrderPriceList().get(spqpoton).getPriceList().get(1).getCoin();
                } else if (tv_time.getText().toString().equals("60")) {
                    tv_jian.setTextColor(mActivity.getColor(R.color.color_333333));
                    tv_jia.setTextColor(mActivity.getColor(R.color.color_E3E3E5));
                    tv_price.setText(otherUserInfoBean.getOrderPriceList().get(spqpoton).getPriceList().get(2).getCoin());
                    xdcode = otherUserInfoBean.getOrderPriceList().get(spqpoton).getPriceList().get(2).getCode();
                    xdwb = otherUserInfoBean.getOrderPriceList().get(spqpoton).getPriceList().get(2).getCoin();
                }
            }
        });
        //增加时长
        tv_jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Plus adds 20 when active. Example: 20 becomes 40 with both buttons active and
                // tier 1. 40 becomes 60, where plus greys out and tier 2 applies, so 60 is the
                // ceiling.
                if (tv_jia.getCurrentTextColor() == mActivity.getColor(R.color.color_333333)) {
                    tv_time.setText("" + (Integer.valueOf(tv_time.getText().toString()) + 20));
                }
                if (tv_time.getText().toString().equals("20")) {
                    tv_jian.setTextColor(mActivity.getColor(R.color.color_E3E3E5));
                    tv_jia.setTextColor(mActivity.getColor(R.color.color_333333));
                    tv_price.setText(otherUserInfoBean.getOrderPriceList().get(spqpoton).getPriceList().get(0).getCoin());
                    xdcode = otherUserInfoBean.getOrderPriceList().get(spqpoton).getPriceList().get(0).getCode();
                    xdwb = otherUserInfoBean.getOrderPriceList().get(spqpoton).getPriceList().get(0).getCoin();
                } else if (tv_time.getText().toString().equals("40")) {
                    tv_jian.setTextColor(mActivity.getColor(R.color.color_333333));
                    tv_jia.setTextColor(mActivity.getColor(R.color.color_333333));
                    tv_price.setText(otherUserInfoBean.getOrderPriceList().get(spqpoton).getPriceList().get(1).getCoin());
                    xdcode = otherUserInfoBean.getOrderPriceList().get(spqpoton).getPriceList().get(1).getCode();
                    xdwb = otherUserInfoBean.getOrderPriceList().get(spqpoton).getPriceList().get(1).getCoin();
                } else if (tv_time.getText().toString().equals("60")) {
                    tv_jian.setTextColor(mActivity.getColor(R.color.color_333333));
                    tv_jia.setTextColor(mActivity.getColor(R.color.color_E3E3E5));
                    tv_price.setText(otherUserInfoBean.getOrderPriceList().get(spqpoton).getPriceList().get(2).getCoin());
                    xdcode = otherUserInfoBean.getOrderPriceList().get(spqpoton).getPriceList().get(2).getCode();
                    xdwb = otherUserInfoBean.getOrderPriceList().get(spqpoton).getPriceList().get(2).getCoin();
                }
            }
        });
        // Confirm needs isXd and sends the selected order type with the code of the chosen tier.
        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                if (!isXd) {
                    toast("对方没有开启图文/语音/视频的开关");
                } else {
                    placeanorder(dialog, xdtype, xdcode);
                }
            }
        });
        builder.show();
    }

    //下单
    private void placeanorder(AppCompatDialog dialog, int type, String productCode) {
        // Creates the order for the peer. On data true, a type-1 user with a non-type-1 peer has
        // every stored free count for that peer reset to 5, or a row with 5 created. The sheet
        // then closes and getOrderTime(0, 0) reloads order state. On data false the recharge
        // screen opens and the sheet stays.
        Map<String, Object> headers = new HashMap<>();
        headers.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> params = new HashMap<>();
        params.put("productCode", productCode);
        params.put("type", type);
        params.put("userId", mTargetId);
        HttpManager.postRequest(headers, mActivity, "/anyong-pay/videoOrder/createOrder",
                mActivity, params, new ResultCallbackNew<BaseBooleanBean>() {
                    @Override
                    public void onSucceed(BaseBooleanBean booleanBean, int id) {
                        if (booleanBean.isData()) {
                            if (getUserInfo().getUserType() == 1 && othertype != 1) {
                                for (DBData dbData : DB.getTable("chat_ordinary_user_tablename").whereEqual("chat_orginary_other_id", mTargetId).find()) {
                                    DB.getTable("chat_ordinary_user_tablename").update(dbData.set("chat_ordinary_user_number", 5));
                                }
                                // Reads the rows again after the update, so the hint and
                                // Numberofchats follow what was stored.
                                List<DBData> list = DB.getTable("chat_ordinary_user_tablename").whereEqual("chat_orginary_other_id", mTargetId).find();
                                if (!CollectionHelp.isNullOrEmpty(list)) {
                                    if (Integer.valueOf(list.get(0).get("chat_ordinary_user_number").toString()) == 0) {
                                        mEkbar.getEtChat().setHint("立即下单购买~");
                                    } else {
                                        mEkbar.getEtChat().setHint("免费聊天还剩" + list.get(0).get("chat_ordinary_user_number") + "条");
                                    }
                                    mEkbar.getEtChat().setHintTextColor(mActivity.getColor(R.color.color_BBBBBB));
                                    Numberofchats = Integer.valueOf(list.get(0).get("chat_ordinary_user_number").toString());
                                } else {
                                    DB.getTable("chat_ordinary_user_tablename")
                                            .setAllowDuplicate(false)
                                            .add(new DBData().set("chat_orginary_user_id", getUserInfo().getUserId())
                                                    .set("chat_orginary_other_id", mTargetId)
                                                    .set("chat_ordinary_user_number", 5));
                                    mEkbar.getEtChat().setHint("免费聊天还剩5条");
                                    mEkbar.getEtChat().setHintTextColor(mActivity.getColor(R.color.color_BBBBBB));
                                    Numberofchats = 5;
                                }
                            }
                            toast("购买成功");
                            dialog.dismiss();
                            getOrderTime(0, 0);
                        } else {
                            PuppetFragmentContainerActivity.start(mActivity, RechargeFragment.class.getName());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponseError(String res, int id) {

                    }
                });
    }

    /**
     * Countdown shown in tv_jsq, ticking every countDownInterval milliseconds. Its callbacks do
     * nothing once the activity is finishing. At the end it hides the counter and calls
     * getOrderTime(0, 0) to refresh order state.
     */
    public class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {
            //计时过程
            if (mActivity.isFinishing()) {
                //activity finished do nothing
            } else {
                // TimeUtil.stampToDate3 turns the remaining milliseconds into the displayed text.
                tv_jsq.setText(TimeUtil.stampToDate3(millisUntilFinished));//显示剩余时间
            }
        }

        @Override
        public void onFinish() {
            //计时完毕时触发
            if (mActivity.isFinishing()) {
                //activity finished do nothing
            } else {
                tv_jsq.setVisibility(View.GONE);
                getOrderTime(0,0);
            }
        }
    }

    /**
     * A closed voice or video call refreshes order groups, countdown and call tiles.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(VoiceOrVideoCloseEvent voiceOrVideoCloseEvent) {
        getOrderTime(0, 0);
    }


    //聊天会话，收到新的消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(RecontEvent recontEvent) {
        // Runs the same five-minute charge check as after a send, but only while the order bar is
        // visible. When startOrder succeeds the countdown restarts and a type-1 user's
        // Numberofchats becomes -2.
        if (rl_top.getVisibility() == View.VISIBLE) {
            //判断扣费，获取该会话的消息
            MsgSearchOption option = new MsgSearchOption();
            option.setStartTime(System.currentTimeMillis() - FIVE_MINUTES);
            option.setEndTime(System.currentTimeMillis());
            NIMClient.getService(MsgService.class).searchMessage(SessionTypeEnum.P2P, mTargetId, option).setCallback(new RequestCallback<List<IMMessage>>() {
                @Override
                public void onSuccess(List<IMMessage> msgs) {
                    LogUtilss.logi("wjkwjk", "收到消息获取im记录:" + JsonUtil.toJsonString(msgs));
                    if (!CollectionHelp.isNullOrEmpty(msgs)) {
                        for (int i = 0; i < msgs.size(); i++) {
                            if (!msgs.get(i).getFromAccount().equals(getUserInfo().getUserId().toString())) {
                                if (msgs.size() >= 2) {
                                    //调用扣费接口
                                    Map<String, Object> headers = new HashMap<>();
                                    headers.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
                                    Map<String, Object> params = new HashMap<>();
                                    params.put("otherUserId", Integer.valueOf(mTargetId));
                                    params.put("userId", getUserInfo().getUserId());
                                    HttpManager.getRequestNoDialog(headers, mActivity, "/anyong-pay/videoOrder/getOrderTime",
                                            mActivity, params, new ResultCallbackNew<BaseListBean<OrderTimeBean>>() {
                                                @Override
                                                public void onSucceed(BaseListBean<OrderTimeBean> userInfoBean, int id) {
                                                    if (!CollectionHelp.isNullOrEmpty(userInfoBean.getData())) {
                                                        LogUtilss.logi("wjkwjk", "返回json:" + JsonUtil.toJsonString(userInfoBean));
                                                        if (!CollectionHelp.isNullOrEmpty(userInfoBean.getData().get(0).getList())) {
                                                            //扣费接口
                                                            Map<String, Object> params = new HashMap<>();
                                                            params.put("orderNo", userInfoBean.getData().get(0).getList().get(0).getOrderNo());
                                                            params.put("orderType", 1);
                                                            HttpManager.postRequestNoDialog(headers, mActivity, "/anyong-pay/videoOrder/startOrder",
                                                                    mActivity, params, new ResultCallbackNew<BaseBooleanBean>() {
                                                                        @Override
                                                                        public void onSucceed(BaseBooleanBean booleanBean, int id) {
                                                                            if (time != null) {
                                                                                time.cancel();
                                                                            }
                                                                            tv_jsq.setVisibility(View.VISIBLE);
                                                                            time = new TimeCount(userInfoBean.getData().get(0).getList().get(0).getTimeRemain(), 1000);
                                                                            time.start();
                                                                            if (getUserInfo().getUserType() == 1) {
                                                                                Numberofchats = -2;
                                                                            }
                                                                        }

                                                                        @Override
                                                                        public void onError(Call call, Exception e, int id) {

                                                                        }

                                                                        @Override
                                                                        public void onResponseError(String res, int id) {

                                                                        }
                                                                    });

                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onError(Call call, Exception e, int id) {

                                                }

                                                @Override
                                                public void onResponseError(String res, int id) {

                                                }
                                            });
                                            break;
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailed(int code) {

                }

                @Override
                public void onException(Throwable exception) {

                }
            });
        }
    }
}
