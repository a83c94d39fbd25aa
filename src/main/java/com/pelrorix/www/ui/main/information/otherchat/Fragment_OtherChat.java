/*
 * Runs a one-to-one chat screen with another user on the IM SDK (NIMClient), together with paid
 * text, voice and video orders. Setup reads arguments in initParams, wires views in bindView and
 * initView (keyboard, session, list, observers), and loads profile, remark and history in
 * initData. Several paths query the getOrderTime endpoint, whose three result groups (text, voice,
 * video) drive the countdown, the call buttons and a locally stored free-message quota.
 * sendMessage appends rows to mMsgList, sends through the SDK and on success rechecks orders;
 * observers registered in initView feed incoming messages and status changes, and onDestroy
 * unregisters them.
 */
package com.pelrorix.www.ui.main.information.otherchat;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.manager.PictureCacheManager;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.DeleteTypeEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.CustomNotificationConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;
import com.pelrorix.www.PuppetFragmentContainerActivity;
import com.pelrorix.www.R;
import com.pelrorix.www.annotation.SingleClick;
import com.pelrorix.www.base.BaseViewBindingToolbarFragment;
import com.pelrorix.www.bean.BaseSystemMessageBean;
import com.pelrorix.www.databinding.FragmentOtherchatBinding;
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
import com.pelrorix.www.ui.main.information.customerservice.MessageListAdapter;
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
import com.pelrorix.www.widget.keyboard.XhsEmoticonsKeyBoard;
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

public class Fragment_OtherChat extends BaseViewBindingToolbarFragment<FragmentOtherchatBinding> implements View.OnClickListener, ChatMsgHandler.OnLoadMsgListener {
    /**
     * True between the onPlay and onComplete/onError callbacks of playAudio. It is read together
     * with mPlayId, so a second tap on the item that is playing only stops it, while a tap on
     * another item stops the current one and starts the new one.
     */
    private boolean isAudioPlay = false;
    private String mPlayId = "";
    /**
     * Set by onKeyboardFuncPop and cleared by onKeyboardFuncClose. While it is true, the
     * soft-keyboard listener in initView hides the function panel when the system keyboard opens,
     * so the two panels are not shown together.
     */
    private boolean isShow;
    /**
     * Gap in milliseconds (5 × 60 × 1000 = 300000). It decides when a time-divider row is
     * inserted, and which message window is searched before a text order is started.
     */
    private static final long FIVE_MINUTES = 5 * 60 * 1000;
    private LinearLayoutManager mLayoutManager;
    /**
     * Backing list shared with MessageListAdapter, which receives it in initMsgList, so changes
     * here plus a notify call are what redraw the screen. It holds real messages and time messages
     * from ChatMsgHandler. Code that needs an anchor or a uuid match skips entries whose uuid is
     * empty.
     */
    List<IMMessage> mMsgList;
    MessageListAdapter mListAdapter;
    private ImageView toolbar_left_item;
    private ImageView im_type;
    private TextView tv_xd;
    private TextView tv_jsq;
    private ImageView im_voice;
    private ImageView im_video;
    private String title = "";
    private String mTargetId = "";
    private String righthead = "";
    private String lefthead;
    /**
     * User type of the chat partner, taken from getOtherUserInfo. It stays 0 until that response
     * arrives, so before then every branch that compares it with 1 treats the partner as not type
     * 1.
     */
    private int othertype = 0;
    private ImageView im_sd;
    private EasyPopup screenPopup;
    private RelativeLayout rl_top;
    private ImageView tv_cancel;
    private TextView toolbar_title;
    private TextView tvContentTextLength;
    private LinearLayout ll_zxzt;
    private TextView tv_zxzt;
    private View view_zxzt;
    /**
     * Index (0, 1 or 2) of the service tile chosen in the order sheet. The duration steppers also
     * use it as the index into otherUserInfoBean.getOrderPriceList(), so they rely on that list
     * being in the same order as the tiles.
     */
    private int spqpoton = -1;
    private RelativeLayout rl_title_view;
    /**
     * Order type sent to createOrder: tile 0 maps to 1, tile 1 to 2 and tile 2 to 4, the same
     * values that getType() returns for the partner's price-list entries.
     */
    private int xdtype = -1;
    /**
     * Product code of the chosen service and duration, sent as productCode by placeanorder; xdwb
     * holds the matching price text from the same tier.
     */
    private String xdcode = "";
    /**
     * Set to false when none of the three tiles is enabled; the pay button then shows a toast
     * instead of placing an order.
     */
    private boolean isXd;
    private String xdwb = "";
    private String otherUserType = "";
    private String zxjj = "";
    /**
     * Tile models for the order sheet, rebuilt whenever showInsufficienttime runs. They start
     * disabled and are enabled from the partner's price-list entries of type 1, 2 and 4.
     */
    private PlaceanorderBean rewardsBean1;
    private PlaceanorderBean rewardsBean2;
    private PlaceanorderBean rewardsBean3;
    /**
     * Sum of getTimeRemain() over all voice orders (vociceTime) or all video orders (videoTime),
     * passed to the call screen as surplus_time; for example, entries of 600000 and 300000 ms give
     * 900000 ms.
     */
    private long vociceTime = 0;
    private long videoTime = 0;
    /**
     * Position in the session list, read from the argument "potion". When it is not -1, back()
     * posts it in a SessionListEvent before the screen closes.
     */
    private int postion = -1;
    /**
     * Remaining free text messages when this user is type 1 and the partner is not, mirrored in a
     * row of chat_ordinary_user_tablename. It starts at -1 until loaded. At 0 a send opens
     * ShowDialog instead, and -2 is set once a text order starts, which leaves the input hint
     * empty.
     */
    private int Numberofchats = -1;
    private boolean isWrittenWords;//是否正在文字订单中
    /**
     * Countdown for an active text order. Each start path cancels and clears the old timer first,
     * so only one ticks at a time, and onDestroy cancels it.
     */
    private TimeCount time;
    /**
     * True when a text order exists for this pair. funcViewClick reads it to let a type 1 user
     * send pictures to a partner of another type, and it is set together with an empty input hint.
     */
    private boolean isWzd;

    /**
     * Copies views from the view binding into fields and makes this fragment the click listener of
     * the back, order, more, timer, voice and video controls. toolbar_left_item and tv_cancel both
     * refer to tvCancel, so the same listener is set on it twice.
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
     * Reads the partner id, display title, avatars and session-list position from the arguments.
     * An empty id shows a toast and closes the screen, because most requests here put mTargetId in
     * their path or body.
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
     * Starts three separate requests: the partner profile (which chains into getOrderTime), the
     * remark and notes, and the first page of history. loadMessage reads mMsgList and
     * mChatSession, which are created in initView, so this has to run after initView.
     */
    @Override
    protected void initData() {
        getOtherUserInfo(0, 0);
        getRemark();
        loadMessage();
    }

    /**
     * Fetches the partner's remark name and service notes for this user. A non-empty remark
     * replaces title, which later pre-fills the remark dialog and is sent as receiver_nick to the
     * call screen. A non-empty note fills zxjj, which pre-fills the notes dialog.
     */
    private void getRemark() {
        Map<String, Object> mapToken = new HashMap<>();
        // The login token stored in MMKV under ApploginToken is sent as the Authorization header;
        // every request method of this class builds the same header map.
        mapToken.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.getRequestNoDialog(mapToken, mActivity, "/app-user/user/getRemarkById/" + mTargetId, mActivity, null, new ResultCallbackNew<BaseBean<RemarkBean>>() {
            @Override
            public void onSucceed(BaseBean<RemarkBean> userInfoBean, int id) {
                if (userInfoBean.getData() != null) {
                    if (!StringHelper.isEmpty(userInfoBean.getData().getNameRemark())) {
                        title = userInfoBean.getData().getNameRemark();
                    }
                    if (!StringHelper.isEmpty(userInfoBean.getData().getServiceNotes())) {
                        zxjj = userInfoBean.getData().getServiceNotes();
                    }
                }
            }


            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponseError(String s, int id) {

            }
        });


    }

    /**
     * Loads the partner profile and refreshes the role badge, online status and top bar. With type
     * 0 it only refreshes. With type 1 it is a call attempt, and vociceorvideo is 2 for voice or 4
     * for video: for loginStatus 0, 1 or 2 it goes on to getOrderTime(1, vociceorvideo), which
     * starts the call if a matching order exists; for status 3 it shows a busy dialog.
     */
    private void getOtherUserInfo(int type, int vociceorvideo) {
        Map<String, Object> mapToken = new HashMap<>();
        mapToken.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.getRequestNoDialog(mapToken, mActivity, "/app-user/user/getUserInfo/" + mTargetId, mActivity, null, new ResultCallbackNew<BaseBean<UserInfoBean>>() {

            @Override
            public void onSucceed(BaseBean<UserInfoBean> userInfoBeanBaseBean, int id) {
                if (userInfoBeanBaseBean.getData() != null) {
                    // Refreshes the order-dependent UI (type 0) whenever the profile loads, which
                    // includes the reloads after block and unblock requests.
                    getOrderTime(0, 0);
                    // The cached profile is what the block checks, the order sheet and the quota
                    // update in sendMessage read; it is replaced on every successful load.
                    otherUserInfoBean = userInfoBeanBaseBean.getData();
                    othertype = userInfoBeanBaseBean.getData().getUserType();
                    // Four-way split on whether each side is user type 1. Only mixed pairs show
                    // the top bar, and the order button tv_xd is visible only when this user is
                    // type 1 and the partner is not.
                    if (getUserInfo().getUserType() == 1 && othertype == 1) {
                        rl_top.setVisibility(View.GONE);
                    } else if (getUserInfo().getUserType() == 1 && othertype != 1) {
                        rl_top.setVisibility(View.VISIBLE);
                        tv_xd.setVisibility(View.VISIBLE);
                    } else if (getUserInfo().getUserType() != 1 && othertype != 1) {
                        rl_top.setVisibility(View.GONE);
                    } else if (getUserInfo().getUserType() != 1 && othertype == 1) {
                        rl_top.setVisibility(View.VISIBLE);
                        tv_xd.setVisibility(View.GONE);
                    }
                    // Partner types 2 and 3 get different badge images; any other type hides the
                    // badge.
                    if (userInfoBeanBaseBean.getData().getUserType() == 2) {
                        im_type.setVisibility(View.VISIBLE);
                        im_type.setImageResource(R.mipmap.chat_consultant);
                    } else if (userInfoBeanBaseBean.getData().getUserType() == 3) {
                        im_type.setVisibility(View.VISIBLE);
                        im_type.setImageResource(R.mipmap.chat_listener);
                    } else {
                        im_type.setVisibility(View.GONE);
                    }
                    // loginStatus 0 hides the status row. Statuses 1, 2 and 3 show it with a
                    // different dot background and label: online, resting and in a call.
                    if (userInfoBeanBaseBean.getData().getLoginStatus() == 0) {//离线
                        ll_zxzt.setVisibility(View.GONE);
                        if (type == 1) {
                            getOrderTime(1, vociceorvideo);
                        }
                    } else if (userInfoBeanBaseBean.getData().getLoginStatus() == 1) {//在线
                        ll_zxzt.setVisibility(View.VISIBLE);
                        view_zxzt.setBackground(mActivity.getDrawable(R.drawable.chat_zxbg));
                        tv_zxzt.setText("在线");
                        if (type == 1) {
                            getOrderTime(1, vociceorvideo);
                        }
                    } else if (userInfoBeanBaseBean.getData().getLoginStatus() == 2) { //休息
                        ll_zxzt.setVisibility(View.VISIBLE);
                        view_zxzt.setBackground(mActivity.getDrawable(R.drawable.chat_xxbg));
                        tv_zxzt.setText("休息中");
                        if (type == 1) {
                            getOrderTime(1, vociceorvideo);
                        }
                    } else if (userInfoBeanBaseBean.getData().getLoginStatus() == 3) { //对方忙
                        ll_zxzt.setVisibility(View.VISIBLE);
                        view_zxzt.setBackground(mActivity.getDrawable(R.drawable.chat_thbg));
                        tv_zxzt.setText("通话中");
                        // A call attempt against a partner in status 3 ends here with a busy
                        // dialog whose two buttons only dismiss it; no order lookup is made.
                        if (type == 1) {
                            CommonDialog.Builder dialog = new CommonDialog.Builder(mActivity);
                            dialog.setTitle("提示").setContent("对方忙").goneIvClose()//是否隐藏关闭按钮，默认不隐藏
                                    .setCancelable(false)//是否具有返回键功能，默认可以点击返回键
                                    .setCanceledOnTouchOutside(false)//点击dialog外关闭dialog，默认可以关闭
                                    .setPositiveButton("确认", view -> dialog.dismiss())
                                    .setNegativeButton("取消", view -> dialog.dismiss())
                                    .show();
                        }

                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponseError(String s, int id) {

            }
        });

    }

    /**
     * 应该弹出更多
     */
    private void MorePopup() {
        // Builds the more-menu popup anchored under the title bar. The row views are looked up
        // only after showAsDropDown, and each row's listener dismisses the popup before doing its
        // action.
        screenPopup = EasyPopup.create()
                .setContentView(mActivity, R.layout.dialog_chat_moreright)
                .setWidth(WindowManager.LayoutParams.MATCH_PARENT)
                .setHeight(WindowManager.LayoutParams.WRAP_CONTENT)
                //是否允许点击PopupWindow之外的地方消失
                .setFocusAndOutsideEnable(true)
                .setAnchorView(rl_title_view)
                .setOnViewListener((view, popup) -> {
                })
                .apply();
        screenPopup.showAsDropDown(rl_title_view, 0, 0);
        LinearLayout ll_remarks = screenPopup.findViewById(R.id.ll_remarks);
        LinearLayout ll_bj = screenPopup.findViewById(R.id.ll_bj);
        TextView tv_type = screenPopup.findViewById(R.id.tv_types);
        // The title of the notes row follows this user's type: types 2 and 3 get different labels,
        // and other types keep the text from the layout.
        if (getUserInfo().getUserType() == 2) { //用户是咨询师
            tv_type.setText("咨询简记");
        } else if (getUserInfo().getUserType() == 3) {//用户是倾听
            tv_type.setText("倾听简记");
        }
        // The remark row appears only when the partner is type 1. The notes row appears only when,
        // in addition, this user is not type 1.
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
        // The block row reads unblock or block depending on the last loaded profile. Before the
        // profile has loaded, the layout text stays, and tapping the row shows a toast.
        if (otherUserInfoBean != null) {
            if (otherUserInfoBean.isBlacklist()) {//已拉黑，显示"移出黑名单"功能
                tv_lh.setText("移出黑名单");
            } else { //未拉黑，显示拉黑功能
                tv_lh.setText("拉黑");
            }
        }
        ll_remarks.setOnClickListener(new View.OnClickListener() {//编辑备注
            @Override
            public void onClick(View view) {
                screenPopup.dismiss();
                showEditNameDialog();
            }
        });
        ll_bj.setOnClickListener(new View.OnClickListener() {//服务简记
            @Override
            public void onClick(View view) {
                screenPopup.dismiss();
                showIntroductionDialog();
            }
        });
        LinearLayout del_chat = screenPopup.findViewById(R.id.del_chat);
        del_chat.setOnClickListener(new View.OnClickListener() {//删除聊天记录
            @Override
            public void onClick(View view) {
                screenPopup.dismiss();
                // Asks for confirmation before deleting. On confirm, the recent-contact entry is
                // deleted locally and remotely. Only when that succeeds are local history cleared,
                // mMsgList emptied and the unread count reset. A failure shows a toast and leaves
                // the list as it was.
                CommonDialog.Builder dialog = new CommonDialog.Builder(mActivity);
                dialog.setTitle("确认删除").setContent("删除后无法恢复，确定删除聊天记录吗？").goneIvClose()//是否隐藏关闭按钮，默认不隐藏
                        .setCancelable(true)//是否具有返回键功能，默认可以点击返回键
                        .setCanceledOnTouchOutside(true)//点击dialog外关闭dialog，默认可以关闭
                        .setPositiveButton("删除", view1 -> {//删除会话
                            dialog.dismiss();
                            NIMClient.getService(MsgService.class).
                                    deleteRecentContact(mTargetId, SessionTypeEnum.P2P, DeleteTypeEnum.LOCAL_AND_REMOTE, true).setCallback(
                                    new RequestCallback<Void>() {
                                        @Override
                                        public void onSuccess(Void param) {
                                            //清除聊天记录
                                            NIMClient.getService(MsgService.class).clearChattingHistory(
                                                    mTargetId, SessionTypeEnum.P2P, false
                                            );
                                            // The adapter shares this list, so clearing it and
                                            // calling notifyDataSetChanged is enough to empty the
                                            // screen.
                                            mMsgList.clear();
                                            mListAdapter.notifyDataSetChanged();
                                            toast("聊天记录已清空");
                                            //清除未读消息数
                                            NIMClient.getService(MsgService.class).clearUnreadCount(mTargetId, SessionTypeEnum.P2P).setCallback(new RequestCallback<Void>() {
                                                @Override
                                                public void onSuccess(Void param) {
                                                    LogUtilss.logi("ChatLog", "im 当前会话未读数清零成功");
                                                }

                                                @Override
                                                public void onFailed(int code) {
                                                    LogUtilss.logi("ChatLog", "im 当前会话未读数清零失败:" + code);
                                                }

                                                @Override
                                                public void onException(Throwable exception) {
                                                    LogUtilss.logi("ChatLog", "im 当前会话未读数清零错误");
                                                }
                                            });
                                        }

                                        @Override
                                        public void onFailed(int code) {
                                            toast("删除会话列表失败");
                                        }

                                        @Override
                                        public void onException(Throwable error) {
                                        }
                                    }
                            );


                        })
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        })//添加取消按钮，只要设置了这个内容，取消按钮就会显示，否则不显示
                        .show();
            }
        });


        LinearLayout ll_userInfo = screenPopup.findViewById(R.id.ll_userInfo);
        ll_userInfo.setOnClickListener(new View.OnClickListener() {//对方名片
            @Override
            public void onClick(View view) {
                screenPopup.dismiss();
                // Integer.valueOf requires mTargetId to be a numeric string, the same requirement
                // as the order queries that send it as otherUserId.
                LoginUserHelp.getOtherUserInfo(mActivity, Integer.valueOf(mTargetId));
            }
        });
        LinearLayout ll_report = screenPopup.findViewById(R.id.ll_report);
        ll_report.setOnClickListener(new View.OnClickListener() {//投诉举报
            @Override
            public void onClick(View view) {
                screenPopup.dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("userid", mTargetId);
                // Opens ReportFragment in the shared container activity, with the partner id under
                // the key userid.
                PuppetFragmentContainerActivity.start(mActivity, ReportFragment.class.getName(), bundle);
            }
        });
        LinearLayout ll_block = screenPopup.findViewById(R.id.ll_block);
        ll_block.setOnClickListener(new View.OnClickListener() {//黑名单
            @Override
            public void onClick(View view) {
                screenPopup.dismiss();
                // The action depends on the cached profile: a blocked partner is unblocked at
                // once, while any other partner gets a confirmation dialog first.
                if (otherUserInfoBean != null) {
                    if (otherUserInfoBean.isBlacklist()) {//已拉黑，显示"移出黑名单"功能
                        RemoveblockShow();
                    } else { //未拉黑，显示拉黑功能
                        blockShow();
                    }
                } else {
                    toast("用户信息不能为空");
                }

            }
        });
    }

    /**
     * Unblocks the partner without confirmation. On success the profile is reloaded, so
     * isBlacklist(), and with it the send, media and call checks, show the change.
     */
    private void RemoveblockShow() {
        Map<String, Object> mapToken = new HashMap<>();
        mapToken.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mTargetId);//用户id

        HttpManager.postRequestNoDialog(mapToken, mActivity, "/app-user/blacklist/delBlacklist", mActivity, map, new ResultCallbackNew<BaseBooleanBean>() {
            @Override
            public void onSucceed(BaseBooleanBean userInfoBean, int id) {
                getOtherUserInfo(0, 0);
                toast("已移出黑名单");
            }


            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponseError(String s, int id) {

            }
        });
    }

    /**
     * 输入服务简记
     */
    private void showIntroductionDialog() {
        // Shows the notes editor pre-filled with zxjj. The OK button colour follows whether the
        // field has text. Saving goes through AddServiceNotes, which closes the dialog only when
        // the request succeeds.
        BaseAppCompatDialog.Builder builder = new BaseAppCompatDialog.Builder(mActivity)
                .setScreenWidthP(0.9f)
                .setGravity(Gravity.CENTER)
                .setView(R.layout.dialog_note)
                .setCancelable(false)
                .build();
        AppCompatDialog dialog = builder.getDialog();
        EditText et_contont = builder.findViewById(R.id.etContent);
        TextView tv_title = builder.findViewById(R.id.tv_title);
        // The dialog title follows this user's type: types 2 and 3 get different labels, and other
        // types keep the layout's title.
        if (getUserInfo().getUserType() == 2) { //用户是咨询师
            tv_title.setText("咨询简记");
        } else if (getUserInfo().getUserType() == 3) {//用户是倾听
            tv_title.setText("倾听简记");
        }
        et_contont.setHint("请输入您的简记");
        AppCompatButton bt_ok = builder.findViewById(R.id.bt_ok);
        // Kept in a field because setTextLengthHin writes to it; it points at the counter of the
        // most recently opened notes dialog.
        tvContentTextLength = builder.findViewById(R.id.tvContentTextLength);
        if (!StringHelper.isEmpty(zxjj)) {
            et_contont.setText(zxjj);
            bt_ok.setBackground(mActivity.getDrawable(R.drawable.bg_btn_oval_red));
            bt_ok.setTextColor(mActivity.getColor(R.color.white));
        } else {
            bt_ok.setBackground(mActivity.getDrawable(R.drawable.bg_btn_improvein_24false));
            bt_ok.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
        }
        // Sets the counter for the pre-filled text before the watcher is added, so the count is
        // correct as soon as the dialog opens.
        setTextLengthHin(et_contont.getText().toString().trim());
        //TextView注册输入框监听事件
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
                // The counter follows every edit; the watcher passes the raw text, so its length
                // counts every character typed.
                setTextLengthHin(s.toString());

            }
        });

        builder.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            @SingleClick
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        bt_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            @SingleClick
            public void onClick(View view) {
                // Empty text shows a toast instead of saving; otherwise the text is sent exactly
                // as typed.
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
     * Updates the "count/300" label under the notes field from the length of the given text.
     */
    private void setTextLengthHin(String s) {
        // 获取字符串位数
        int l = AlgorithmUtils.computeNumDigits(s.length());
        // Colours the leading digits of "count/300". If the text has 42 characters and the digit
        // count is 2, characters 0–1 ("42") are coloured. If the digit count comes back as 0, the
        // span still covers one character, the "0" of "0/300".
        SpannableString spanText = UIUtils.setTextColor(s.length() + "/300", ContextCompat.getColor(mActivity, R.color.color_333333), 0, l == 0 ? 1 : l);
        tvContentTextLength.setText(spanText);
    }

    /**
     * Posts the note for this partner. Only on success are zxjj updated and the dialog dismissed.
     * The error callbacks do nothing, so a failed save leaves the dialog open with the text still
     * in it.
     */
    private void AddServiceNotes(String contont, AppCompatDialog dialog) {
        Map<String, Object> mapToken = new HashMap<>();
        mapToken.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mTargetId);//用户id
        map.put("serviceNotes", contont);//服务简记

        HttpManager.postRequestNoDialog(mapToken, mActivity, "/app-user/userWaiter/addServiceNotes", mActivity, map, new ResultCallbackNew<BaseBooleanBean>() {
            @Override
            public void onSucceed(BaseBooleanBean userInfoBean, int id) {
                zxjj = contont;
                toast("简记成功");
                dialog.dismiss();
            }


            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponseError(String s, int id) {

            }
        });
    }

    /**
     * Saves a remark name for the partner. On success, title and the toolbar text change
     * immediately and the dialog closes; the error callbacks do nothing.
     */
    private void AddNameRemark(String contont, AppCompatDialog dialog) {
        Map<String, Object> mapToken = new HashMap<>();
        mapToken.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mTargetId);//用户id
        map.put("nameRemark", contont);//用户备注

        HttpManager.postRequestNoDialog(mapToken, mActivity, "/app-user/user/addNameRemark", mActivity, map, new ResultCallbackNew<BaseBooleanBean>() {
            @Override
            public void onSucceed(BaseBooleanBean userInfoBean, int id) {
                title = contont;
                toolbar_title.setText(title);
                toast("备注修改成功");
                dialog.dismiss();
            }


            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponseError(String s, int id) {

            }
        });
    }

    /**
     * 编辑备注
     */
    private void showEditNameDialog() {
        // Remark editor pre-filled with title. Unlike the notes dialog, it trims the text before
        // the empty check and before saving, so a remark made only of spaces is rejected with a
        // toast.
        BaseAppCompatDialog.Builder builder = new BaseAppCompatDialog.Builder(mActivity)
                .setScreenWidthP(0.9f)
                .setGravity(Gravity.CENTER)
                .setView(R.layout.dialog_invite_editnickname)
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
            // With no current remark, the field starts with a hint, and the OK button starts in
            // its greyed style.
            et_contont.setHint("最多输入8字符！");
            bt_ok.setBackground(mActivity.getDrawable(R.drawable.bg_btn_improvein_24false));
            bt_ok.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
        }
        //TextView注册输入框监听事件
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

        builder.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            @SingleClick
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        bt_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            @SingleClick
            public void onClick(View view) {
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
     * Asks for confirmation before blocking, with the partner's nickname in quotes in the message.
     * The dialog closes only after addBlacklist succeeds. Nothing is shown until the profile has
     * loaded.
     */
    private void blockShow() {
        if (otherUserInfoBean != null) {
            CommonDialog.Builder dialog = new CommonDialog.Builder(mActivity);
            dialog.setTitle("确定拉黑TA吗？").setContent("将" + "\"" + otherUserInfoBean.getNickname() + "\"" + "加入黑名单，确定后TA将无法再给您发消息")//内容
                    .goneIvClose()//是否隐藏关闭按钮，默认不隐藏
                    .setPositiveButton("确定", view -> {
                        addBlacklist(dialog);
                    })//添加确定按钮，只要设置了这个内容，确定按钮就会显示，否则不显示
                    .setNegativeButton("取消", view -> dialog.dismiss())//添加取消按钮，只要设置了这个内容，取消按钮就会显示，否则不显示
                    .show();
        }

    }

    /**
     * Shown when the user tries to message, call or send media to a blocked partner. Confirming
     * unblocks through RemoveblockShows, which closes this dialog on success.
     */
    private void RemoveblockShow1() {
        CommonDialog.Builder dialog = new CommonDialog.Builder(mActivity);
        dialog.setTitle("解除黑名单").setContent("请先解除黑名单")//内容
                .goneIvClose()//是否隐藏关闭按钮，默认不隐藏
                .setPositiveButton("确定", view -> {
                    RemoveblockShows(dialog);
                })//添加确定按钮，只要设置了这个内容，确定按钮就会显示，否则不显示
                .setNegativeButton("取消", view -> dialog.dismiss())//添加取消按钮，只要设置了这个内容，取消按钮就会显示，否则不显示
                .show();
    }

    /**
     * Same unblock request as RemoveblockShow, but it also dismisses the confirmation dialog
     * passed in, and only after success.
     */
    private void RemoveblockShows(CommonDialog.Builder dialog) {
        Map<String, Object> mapToken = new HashMap<>();
        mapToken.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mTargetId);//用户id

        HttpManager.postRequestNoDialog(mapToken, mActivity, "/app-user/blacklist/delBlacklist", mActivity, map, new ResultCallbackNew<BaseBooleanBean>() {
            @Override
            public void onSucceed(BaseBooleanBean userInfoBean, int id) {
                getOtherUserInfo(0, 0);
                dialog.dismiss();
                toast("已移出黑名单");
            }


            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponseError(String s, int id) {

            }
        });
    }

    /**
     * Blocks the partner, then reloads the profile so that isBlacklist() becomes true locally and
     * later sends and calls are routed to RemoveblockShow1.
     */
    private void addBlacklist(CommonDialog.Builder dialog) {
        Map<String, Object> mapToken = new HashMap<>();
        mapToken.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mTargetId);//用户id

        HttpManager.postRequestNoDialog(mapToken, mActivity, "/app-user/blacklist/addBlacklist", mActivity, map, new ResultCallbackNew<BaseBooleanBean>() {
            @Override
            public void onSucceed(BaseBooleanBean userInfoBean, int id) {
                getOtherUserInfo(0, 0);
                toast("加入黑名单成功");
                dialog.dismiss();
            }


            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponseError(String s, int id) {

            }
        });
    }

    /**
     * Back is consumed by returning true, so that back() can notify the session list before the
     * screen closes.
     */
    @Override
    public boolean onBackPressedSupport() {
        back();
        return true;
    }

    /**
     * Posts a SessionListEvent with the list position, when one was given, so the list can update
     * that row. closeFragment runs in both cases.
     */
    private void back() {
        LogUtilss.logi("ChatLog", "会话列表下标:" + postion);
        if (postion != -1) {
            SessionListEvent sessionListEvent = new SessionListEvent();
            sessionListEvent.setPostion(postion);
            EventBus.getDefault().post(sessionListEvent);
        }
        closeFragment();
    }

    @Override
    public void onClick(View view) {
        // ClickThrottle drops repeated taps on the same view id before the switch is reached.
        if (ClickThrottle.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_cancel:
                back();
                break;

            case R.id.tv_xd:
                Test();
                break;

            case R.id.im_video:
                // Video needs both microphone and camera permission; voice below needs only the
                // microphone. Nothing happens unless all requested permissions are granted. The
                // profile is then reloaded with type 1, so the call starts only after the
                // partner's status has been read again; 4 and 2 are the vociceorvideo codes for
                // video and voice.
                if (otherUserInfoBean != null && otherUserInfoBean.isBlacklist()) {//已拉黑，显示"移出黑名单"功能
                    RemoveblockShow1();
                } else {
                    XXPermissions.with(mActivity)
                            .permission(Permission.RECORD_AUDIO)
                            .permission(Permission.CAMERA)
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
                if (otherUserInfoBean != null && otherUserInfoBean.isBlacklist()) {//已拉黑，显示"移出黑名单"功能
                    RemoveblockShow1();
                } else {
                    XXPermissions.with(mActivity)
                            .permission(Permission.RECORD_AUDIO)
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
            case R.id.im_sd:
                MorePopup();
                break;

        }
    }

    /**
     * Checks this user's own application status before opening the order sheet. A list of one or
     * two entries where any entry has status 1 shows an in-review toast instead. An empty list
     * opens the sheet directly. A list of three or more entries matches no branch and does
     * nothing.
     */
    private void Test() {
        Map<String, Object> mapToken = new HashMap<>();
        mapToken.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        LogUtilss.logi("ChatLog", "请求头");
        // Unlike most requests in this class, this uses getRequest rather than getRequestNoDialog.
        HttpManager.getRequest(mapToken, mActivity, "/app-user/userWaiter/getWaiterApplyStatus", mActivity, null, new ResultCallbackNew<BaseListBean<WaiterApplyStatusBean>>() {

            @Override
            public void onSucceed(BaseListBean<WaiterApplyStatusBean> bean, int isd) {
                if (!CollectionHelp.isNullOrEmpty(bean.getData())) {
                    if (bean.getData().size() == 1) {
                        if (bean.getData().get(0).getStatus() == 1) {
                            toast("您的入驻平台申请正在审核中，暂时无法下单~");
                        } else {
                            showInsufficienttime();
                        }
                    } else if (bean.getData().size() == 2) {
                        if (bean.getData().get(0).getStatus() == 1 || bean.getData().get(1).getStatus() == 1) {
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
            public void onResponseError(String s, int id) {

            }
        });
    }

    /**
     * Asks whether an order is already running: true shows a toast, and false opens the order
     * sheet.
     */
    private void existRunOrder() {
        Map<String, Object> mapToken = new HashMap<>();
        mapToken.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.getRequestNoDialog(mapToken, mActivity, "/app-pay/videoOrder/existRunOrder", mActivity, null, new ResultCallbackNew<BaseBooleanBean>() {
            @Override
            public void onSucceed(BaseBooleanBean userInfoBeanBaseBean, int id) {
                if (userInfoBeanBaseBean.isData()) {
                    toast("您的入驻平台申请正在审核中，暂时无法下单~");
                } else {
                    showInsufficienttime();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponseError(String s, int id) {

            }
        });
    }

    /**
     * Reloads order state and rebuilds the function grid and the free-message hint in the same way
     * as getOrderTime with type 0, but it neither sets the timer text nor starts a countdown.
     */
    private void getOrderEndTime() {
        LogUtilss.logi("ChatLog", "文字订单结束");
        Map<String, Object> mapToken = new HashMap<>();
        mapToken.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> map = new HashMap<>();
        map.put("otherUserId", Integer.valueOf(mTargetId));
        map.put("userId", getUserInfo().getUserId());
        HttpManager.getRequestNoDialog(mapToken, mActivity, "/app-pay/videoOrder/getOrderTime", mActivity, map, new ResultCallbackNew<BaseListBean<OrderTimeBean>>() {
            @Override
            public void onSucceed(BaseListBean<OrderTimeBean> userInfoBeanBaseBean, int id) {
                if (!CollectionHelp.isNullOrEmpty(userInfoBeanBaseBean.getData())) {
                    mSimpleAppsGridView.resetData();
                    ArrayList<AppBean> mList = new ArrayList<>();
                    // An entry in the text-order group hides the order button for a non-type-1
                    // user facing a type 1 partner and hides the top bar for other pairs. A type 1
                    // user facing another type gets isWzd set and an empty hint.
                    if (!CollectionHelp.isNullOrEmpty(userInfoBeanBaseBean.getData().get(0).getList())) {
                        if (getUserInfo().getUserType() != 1 && othertype == 1) {
                            rl_top.setVisibility(View.VISIBLE);
                            tv_xd.setVisibility(View.GONE);
                        } else {
                            rl_top.setVisibility(View.GONE);
                        }
                        if (getUserInfo().getUserType() == 1 && othertype != 1) {
                            isWzd = true;
                            mEkbar.getEtChat().setHint("");
                        }

                    } else {
                        if (getUserInfo().getUserType() != 1 && othertype == 1) {
                            rl_top.setVisibility(View.GONE);
                            tv_xd.setVisibility(View.GONE);
                        }
                        tv_jsq.setVisibility(View.GONE);
                        if (getUserInfo().getUserType() == 1 && othertype != 1) {
                            isWzd = false;
                            // Reads the free-message counter for this user and partner from the
                            // local table. On the first visit it creates the row with 5. The hint
                            // then shows the remaining count, or, at 0, a prompt to place an
                            // order.
                            List<DBData> mDbDatas = DB.getTable("chat_ordinary_user_tablename").whereEqual("chat_orginary_other_id", mTargetId).whereEqual("chat_orginary_user_id", getUserInfo().getUserId().toString()).find();
                            LogUtilss.logi("ChatLog", "拿到保存的数据:" + JsonUtil.toJsonString(mDbDatas));
                            if (!CollectionHelp.isNullOrEmpty(mDbDatas)) {
                                if (Integer.valueOf(mDbDatas.get(0).get("chat_ordinary_user_number").toString()) == 0) {
                                    mEkbar.getEtChat().setHint("立即下单购买~");
                                } else {
                                    mEkbar.getEtChat().setHint("免费聊天还剩" + mDbDatas.get(0).get("chat_ordinary_user_number") + "条");
                                }
                                mEkbar.getEtChat().setHintTextColor(mActivity.getColor(R.color.color_BBBBBB));
                                Numberofchats = Integer.valueOf(mDbDatas.get(0).get("chat_ordinary_user_number").toString());
                            } else {
                                DB.getTable("chat_ordinary_user_tablename").setAllowDuplicate(false).add(new DBData()
                                        .set("chat_orginary_user_id", getUserInfo().getUserId())
                                        .set("chat_orginary_other_id", mTargetId)
                                        .set("chat_ordinary_user_number", 5)
                                );
                                mEkbar.getEtChat().setHint("免费聊天还剩5条");
                                mEkbar.getEtChat().setHintTextColor(mActivity.getColor(R.color.color_BBBBBB));
                                Numberofchats = 5;
                            }
                        }
                    }
                    // A type 1 user facing another type gets voice and video grid entries that are
                    // unlocked (ids 2 and 4) or locked (ids 3 and 5) depending on whether orders
                    // exist, and the top call buttons follow the same state. Other pairs get
                    // unlocked entries only when an order exists and no entry otherwise.
                    if (getUserInfo().getUserType() == 1 && othertype != 1) {
                        if (!CollectionHelp.isNullOrEmpty(userInfoBeanBaseBean.getData().get(1).getList())) {
                            im_voice.setVisibility(View.VISIBLE);
                            AppBean mAppBean = new AppBean(2, R.mipmap.chat_more_voice, "语音");
                            mList.add(mAppBean);
                        } else {
                            im_voice.setVisibility(View.GONE);
                            AppBean mAppBean = new AppBean(3, R.mipmap.voice_lock, "语音");
                            mList.add(mAppBean);
                        }
                        if (!CollectionHelp.isNullOrEmpty(userInfoBeanBaseBean.getData().get(2).getList())) {
                            im_video.setVisibility(View.VISIBLE);
                            AppBean mAppBean = new AppBean(4, R.mipmap.chat_more_video, "视频");
                            mList.add(mAppBean);
                        } else {
                            im_video.setVisibility(View.GONE);
                            AppBean mAppBean = new AppBean(5, R.mipmap.vedio_lock, "视频");
                            mList.add(mAppBean);
                        }
                        mSimpleAppsGridView.addData(mList);
                    } else {
                        if (!CollectionHelp.isNullOrEmpty(userInfoBeanBaseBean.getData().get(1).getList())) {
                            AppBean mAppBean = new AppBean(2, R.mipmap.chat_more_voice, "语音");
                            mList.add(mAppBean);
                        }
                        if (!CollectionHelp.isNullOrEmpty(userInfoBeanBaseBean.getData().get(2).getList())) {
                            AppBean mAppBean = new AppBean(4, R.mipmap.chat_more_video, "视频");
                            mList.add(mAppBean);
                        }
                        mSimpleAppsGridView.addData(mList);
                    }

                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponseError(String s, int id) {

            }
        });
    }

    /**
     * Reads the response as three groups: index 0 for text orders, 1 for voice and 2 for video,
     * each with a type and a list of orders. With type 0 it redraws the top bar, timer, input hint
     * and function grid. With type 1 it reads only the group chosen by vociceorvideo and, if that
     * group has orders, fetches call credentials. An empty data list changes nothing.
     */
    private void getOrderTime(int type, int vociceorvideo) {//查询订单 type==0只订单状态 type==1订单为正在计时的订单和提醒
        Map<String, Object> mapToken = new HashMap<>();
        mapToken.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> map = new HashMap<>();
        map.put("otherUserId", Integer.valueOf(mTargetId));
        map.put("userId", getUserInfo().getUserId());
        HttpManager.getRequestNoDialog(mapToken, mActivity, "/app-pay/videoOrder/getOrderTime", mActivity, map, new ResultCallbackNew<BaseListBean<OrderTimeBean>>() {
            @Override
            public void onSucceed(BaseListBean<OrderTimeBean> userInfoBeanBaseBean, int id) {
                if (!CollectionHelp.isNullOrEmpty(userInfoBeanBaseBean.getData())) {
                    // Same four-way top-bar split as in getOtherUserInfo, applied again here
                    // because order state can arrive after the profile.
                    if (getUserInfo().getUserType() == 1 && othertype == 1) {
                        rl_top.setVisibility(View.GONE);
                    } else if (getUserInfo().getUserType() == 1 && othertype != 1) {
                        rl_top.setVisibility(View.VISIBLE);
                        tv_xd.setVisibility(View.VISIBLE);
                    } else if (getUserInfo().getUserType() != 1 && othertype != 1) {
                        rl_top.setVisibility(View.GONE);
                    } else if (getUserInfo().getUserType() != 1 && othertype == 1) {
                        rl_top.setVisibility(View.VISIBLE);
                        tv_xd.setVisibility(View.GONE);
                    }
                    if (type == 0) {
                        // resetData comes before addData so that repeated refreshes rebuild the
                        // grid instead of adding entries a second time.
                        mSimpleAppsGridView.resetData();
                        ArrayList<AppBean> mList = new ArrayList<>();
                        // With a text-order entry, the timer shows the first order's remaining
                        // time. A countdown starts only when that order's orderStatus is 9; it
                        // replaces any running timer and marks a text order as active.
                        if (!CollectionHelp.isNull(userInfoBeanBaseBean.getData().get(0).getList())) {
                            LogUtilss.logi("ChatLog", "有文字订单");
                            if (getUserInfo().getUserType() == 1) {
                                isWzd = true;
                                mEkbar.getEtChat().setHint("");
                            }
                            if (getUserInfo().getUserType() != 1 && othertype == 1) {
                                rl_top.setVisibility(View.VISIBLE);
                                tv_xd.setVisibility(View.GONE);
                            }
                            tv_jsq.setVisibility(View.VISIBLE);
                            tv_jsq.setText(TimeUtil.stampToDate3(userInfoBeanBaseBean.getData().get(0).getList().get(0).getTimeRemain()));
                            if (userInfoBeanBaseBean.getData().get(0).getList().get(0).getOrderStatus() == 9) {
                                rl_top.setVisibility(View.VISIBLE);
                                tv_jsq.setVisibility(View.VISIBLE);
                                if (time != null) {
                                    time.cancel();
                                    time = null;
                                }
                                // TimeCount ticks every 1000 ms from the remaining time; for
                                // example, 1200000 ms remaining gives about 1200 ticks before
                                // onFinish reloads order state.
                                time = new TimeCount(userInfoBeanBaseBean.getData().get(0).getList().get(0).getTimeRemain(), 1000);//构造CountDownTimer对象
                                time.start();
                                LogUtilss.logi("ChatLog", "进来2");
                                isWrittenWords = true;
                            }
                        } else {
                            LogUtilss.logi("ChatLog", "没有文字订单");
                            if (getUserInfo().getUserType() != 1 && othertype == 1) {
                                rl_top.setVisibility(View.GONE);
                                tv_xd.setVisibility(View.GONE);
                            }
                            tv_jsq.setVisibility(View.GONE);
                            // With no text order, a type 1 user facing another type gets the hint
                            // and Numberofchats from the stored free quota, which onSendBtnClick
                            // checks before each send.
                            if (getUserInfo().getUserType() == 1 && othertype != 1) {
                                isWzd = false;
                                List<DBData> mDbDatas = DB.getTable("chat_ordinary_user_tablename").whereEqual("chat_orginary_other_id", mTargetId).whereEqual("chat_orginary_user_id", getUserInfo().getUserId().toString()).find();
                                LogUtilss.logi("ChatLog", "拿到保存的数据:" + JsonUtil.toJsonString(mDbDatas));
                                if (!CollectionHelp.isNullOrEmpty(mDbDatas)) {
                                    if (Integer.valueOf(mDbDatas.get(0).get("chat_ordinary_user_number").toString()) == 0) {
                                        mEkbar.getEtChat().setHint("立即下单购买~");
                                    } else {
                                        mEkbar.getEtChat().setHint("免费聊天还剩" + mDbDatas.get(0).get("chat_ordinary_user_number") + "条");
                                    }
                                    mEkbar.getEtChat().setHintTextColor(mActivity.getColor(R.color.color_BBBBBB));
                                    Numberofchats = Integer.valueOf(mDbDatas.get(0).get("chat_ordinary_user_number").toString());
                                } else {
                                    DB.getTable("chat_ordinary_user_tablename").setAllowDuplicate(false).add(new DBData()
                                            .set("chat_orginary_user_id", getUserInfo().getUserId())
                                            .set("chat_orginary_other_id", mTargetId)
                                            .set("chat_ordinary_user_number", 5)
                                    );
                                    mEkbar.getEtChat().setHint("免费聊天还剩5条");
                                    mEkbar.getEtChat().setHintTextColor(mActivity.getColor(R.color.color_BBBBBB));
                                    Numberofchats = 5;
                                }
                            }
                        }
                        // Grid entries for voice and video: ids 2 and 4 when orders exist, ids 3
                        // and 5 (locked) otherwise for a type 1 user facing another type; the top
                        // call icons are shown or hidden to match.
                        if (getUserInfo().getUserType() == 1 && othertype != 1) {
                            if (!CollectionHelp.isNullOrEmpty(userInfoBeanBaseBean.getData().get(1).getList())) {
                                im_voice.setVisibility(View.VISIBLE);
                                AppBean mAppBean = new AppBean(2, R.mipmap.chat_more_voice, "语音");
                                mList.add(mAppBean);
                            } else {
                                im_voice.setVisibility(View.GONE);
                                AppBean mAppBean = new AppBean(3, R.mipmap.voice_lock, "语音");
                                mList.add(mAppBean);
                            }
                            if (!CollectionHelp.isNullOrEmpty(userInfoBeanBaseBean.getData().get(2).getList())) {
                                im_video.setVisibility(View.VISIBLE);
                                AppBean mAppBean = new AppBean(4, R.mipmap.chat_more_video, "视频");
                                mList.add(mAppBean);
                            } else {
                                im_video.setVisibility(View.GONE);
                                AppBean mAppBean = new AppBean(5, R.mipmap.vedio_lock, "视频");
                                mList.add(mAppBean);
                            }
                            mSimpleAppsGridView.addData(mList);
                        } else {
                            if (!CollectionHelp.isNullOrEmpty(userInfoBeanBaseBean.getData().get(1).getList())) {
                                AppBean mAppBean = new AppBean(2, R.mipmap.chat_more_voice, "语音");
                                mList.add(mAppBean);
                            }
                            if (!CollectionHelp.isNullOrEmpty(userInfoBeanBaseBean.getData().get(2).getList())) {
                                AppBean mAppBean = new AppBean(4, R.mipmap.chat_more_video, "视频");
                                mList.add(mAppBean);
                            }
                            mSimpleAppsGridView.addData(mList);
                        }

                    } else if (type == 1 && vociceorvideo == 2) {//拨打语音
                        LogUtilss.logi("ChatLog", "拨打语音");
                        if (!CollectionHelp.isNullOrEmpty(userInfoBeanBaseBean.getData().get(1).getList())) {
                            vociceTime = 0;
                            // The remaining time is summed across all voice orders, but
                            // credentials are requested for the first order only; for example,
                            // orders of 600000 and 1200000 ms give 1800000 ms of call time under
                            // the first order number.
                            vociceTime = userInfoBeanBaseBean.getData().get(1).getList().stream().mapToLong(OrderTimeBean.ListBean::getTimeRemain).sum();
                            getOrderAuthenticationInfo(userInfoBeanBaseBean.getData().get(1).getList().get(0).getOrderNo(), userInfoBeanBaseBean.getData().get(1).getType(), vociceTime, vociceorvideo);
                        }
                    } else if (type == 1 && vociceorvideo == 4) {//拨打视频
                        // The video path works like the voice path but reads group index 2;
                        // without a video order nothing happens, and the user gets no message.
                        if (!CollectionHelp.isNullOrEmpty(userInfoBeanBaseBean.getData().get(2).getList())) {
                            videoTime = 0;
                            videoTime = userInfoBeanBaseBean.getData().get(2).getList().stream().mapToLong(OrderTimeBean.ListBean::getTimeRemain).sum();
                            getOrderAuthenticationInfo(userInfoBeanBaseBean.getData().get(2).getList().get(0).getOrderNo(), userInfoBeanBaseBean.getData().get(2).getType(), videoTime, vociceorvideo);
                        }
                    }

                }


            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponseError(String s, int id) {

            }
        });
    }

    /**
     * Offers a refund because the partner has not replied within 48 hours; the confirm button only
     * closes the dialog. For partner types 2 and 3, otherUserType puts a role label before the
     * nickname; otherwise it keeps its previous value, which starts empty.
     */
    private void refundShow() {
        if (otherUserInfoBean != null) {
            if (otherUserInfoBean.getUserType() == 2) {
                otherUserType = "咨询师" + otherUserInfoBean.getNickname();
            } else if (otherUserInfoBean.getUserType() == 3) {
                otherUserType = "倾听师" + otherUserInfoBean.getNickname();
            }
        }
        CommonDialog.Builder dialog = new CommonDialog.Builder(mActivity);
        dialog.setTitle("申请退款").setContent("由于" + otherUserType + "超过48小时未能回复您，您可以点击申请退款")//内容
                .goneIvClose()//是否隐藏关闭按钮，默认不隐藏
                .setPositiveButton("申请退款", view -> {
                    dialog.dismiss();
                })//添加确定按钮，只要设置了这个内容，确定按钮就会显示，否则不显示
                .setNegativeButton("取消", view -> dialog.dismiss())//添加取消按钮，只要设置了这个内容，取消按钮就会显示，否则不显示
                .show();
    }

    /**
     * Gets a channel number and token for the order. It opens the audio or video call screen with
     * them plus the partner's avatar, name, id and remaining time, then sends the partner a custom
     * notification with the same channel, token and order number and this user's id, avatar and
     * name.
     */
    private void getOrderAuthenticationInfo(String orderno, int ordertype, long time, int vociceorvideo) {//获取我的音视频通话信息

        Map<String, Object> mapToken = new HashMap<>();
        mapToken.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderno);
        map.put("orderType", ordertype);

        HttpManager.postRequestNoDialog(mapToken, mActivity, "/app-pay/videoOrder/getOrderAuthenticationInfo", mActivity, map, new ResultCallbackNew<BaseBean<OrderAuthentInfobean>>() {
            @Override
            public void onSucceed(BaseBean<OrderAuthentInfobean> orderAuthenticationInfobeanBaseBean, int id) {
                // The call screen is started before the notification is sent, and the notification
                // is sent whatever the screen does next.
                if (orderAuthenticationInfobeanBaseBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("channelno", orderAuthenticationInfobeanBaseBean.getData().getChannelNo());
                    bundle.putString("token", orderAuthenticationInfobeanBaseBean.getData().getToken());
                    bundle.putString("receiver_head", lefthead);
                    bundle.putString("receiver_nick", title);
                    bundle.putString("receiver_id", mTargetId);
                    bundle.putLong("surplus_time", time);
                    if (vociceorvideo == 2) {
                        PuppetFragmentContainerActivity.start(mActivity, PlayAudioFragment.class.getName(), bundle);
                    } else if (vociceorvideo == 4) {
                        PuppetFragmentContainerActivity.start(mActivity, PlayVideoFragment.class.getName(), bundle);
                    }
                    // The notification goes to online users only, with push and unread counting
                    // disabled.
                    CustomNotification notification = new CustomNotification();
                    notification.setSessionId(mTargetId);
                    notification.setSessionType(SessionTypeEnum.P2P);
                    notification.setSendToOnlineUserOnly(true);
                    CustomNotificationConfig config = new CustomNotificationConfig();
                    config.enablePush = false; // 不推送
                    config.enableUnreadCount = false; // 不计入未读
                    notification.setConfig(config);
                    notification.setSendToOnlineUserOnly(true);
                    JSONObject json = new JSONObject();
                    // The payload type is 1 for voice and 2 for video, mapped from vociceorvideo
                    // values 2 and 4.
                    if (vociceorvideo == 2) {
                        json.put("type", 1);
                    } else if (vociceorvideo == 4) {
                        json.put("type", 2);
                    }
                    json.put("userID", "" + getUserInfo().getUserId());
                    json.put("ChannelID", orderAuthenticationInfobeanBaseBean.getData().getChannelNo());
                    json.put("orderNo", orderno);
                    json.put("megType", "10000");
                    json.put("Token", orderAuthenticationInfobeanBaseBean.getData().getToken());
                    json.put("UserHead", getUserInfo().getHeadPortrait());
                    json.put("UserName", getUserInfo().getNickname());
                    notification.setContent(json.toString());
                    NIMClient.getService(MsgService.class).sendCustomNotification(notification).setCallback(new RequestCallback<Void>() {
                        @Override
                        public void onSuccess(Void param) {
                            LogUtilss.logi("ChatLog", "给对方发送语音接听消息成功");
                        }

                        @Override
                        public void onFailed(int code) {
                            LogUtilss.logi("ChatLog", "给对方发送语音接听消息失败:" + code);
                        }

                        @Override
                        public void onException(Throwable exception) {
                            LogUtilss.logi("ChatLog", "给对方发送语音接听消息失败：" + exception.getMessage());
                        }
                    });


                }


            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponseError(String s, int id) {

            }
        });

    }

    /**
     * Sets the title, loads the animated call icons, then wires the keyboard, creates the chat
     * session, builds the list, creates the observers and registers them. createChatSession must
     * come before initMsgList because the adapter receives mChatSession, and initListener must
     * come before the observe calls because it creates the observer objects they register.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        toolbar_title.setText(title);
        mActivity.isShouldHideKeyboard(false);
        // skipMemoryCache(true) makes Glide decode the resource again. The drawable is used only
        // if it is a GifDrawable, which is started so the icon animates; otherwise the view keeps
        // its current image.
        Glide.with(mActivity).load(R.mipmap.chat_voice).skipMemoryCache(true).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                if (resource instanceof GifDrawable) {
                    GifDrawable gifDrawable = (GifDrawable) resource;
                    im_voice.setImageDrawable(resource);
                    gifDrawable.start();
                }
            }
        });
        Glide.with(mActivity).load(R.mipmap.chat_video).skipMemoryCache(true).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                if (resource instanceof GifDrawable) {
                    GifDrawable gifDrawable = (GifDrawable) resource;
                    im_video.setImageDrawable(resource);
                    gifDrawable.start();
                }
            }
        });


        initButtom();
        createChatSession(mTargetId);
        initMsgList();
        initListener();
        // Registration is paired with the unregister calls in onDestroy; they pass the same
        // observer instances, which must not be replaced in between.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(mMsgReceiveObserver, true);
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(mMsgStatusObserver, true);
        NIMClient.getService(MsgServiceObserve.class).observeRevokeMessage(revokeMessageObserver, true);

        // When the system keyboard opens while the function panel is up (isShow), the panel is
        // hidden.
        SoftKeyBoardListener.setListener(mActivity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                LogUtilss.logi("ChatLog", "键盘打开");
                if (isShow) {
                    mEkbar.getLyKvml().hideAllFuncView();
                }
            }

            @Override
            public void keyBoardHide(int height) {
                LogUtilss.logi("ChatLog", "键盘关闭");
            }
        });
    }

    /**
     * Connects the emoticon keyboard: the emoticon adapter, the function grid, panel open and
     * close callbacks, the send button, the voice recorder and resize events, each forwarding to a
     * method of this fragment.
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
        mEkbar.getEtChat().setOnSizeChangedListener((w, h, oldw, oldh) -> ekbarOnSizeChanged(w, h, oldw, oldh));
        // The send button passes the raw input text; clearing the field happens later in
        // sendMessage, and only for text messages.
        mEkbar.getBtnSend().setOnClickListener(view -> {
            onSendBtnClick(mEkbar.getEtChat().getText().toString());

        });
        mEkbar.getBtnVoice().setAudioFinishRecorderListener((seconds, filePath) -> audioFinishRecorder(seconds, filePath));
        mEkbar.setOnMaxParentHeightChangeListener((parentHeight) -> ekbarMaxParentHeightChange(parentHeight));
    }

    public void ekbarMaxParentHeightChange(int parentHeight) {
        LogUtilss.logi("ChatLog", "123");
    }

    /**
     * CountDownTimer that writes the formatted remaining time into tv_jsq. When it ends, it clears
     * isWrittenWords and reloads order state with getOrderTime(0, 0). Both callbacks check
     * isFinishing before touching views.
     */
    public class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (!mActivity.isFinishing()) {
                tv_jsq.setText(TimeUtil.stampToDate3(millisUntilFinished));
            }

        }

        @Override
        public void onFinish() {
            if (!mActivity.isFinishing()) {
                isWrittenWords = false;
                LogUtilss.logi("ChatLog", "文字订单倒计时完成");
                getOrderTime(0, 0);
            }

        }
    }


    /**
     * Shown when the free quota is used up. OK closes it and runs the same application-status
     * check as the order button, which can lead to the order sheet; the close icon only dismisses
     * it.
     */
    public void ShowDialog() {
        BaseAppCompatDialog.Builder builder = new BaseAppCompatDialog.Builder(mActivity)
                .setScreenWidthP(0.9f)
                .setGravity(Gravity.CENTER)
                .setView(R.layout.chat_frequency)
                .setCancelable(false)
                .build();
        AppCompatDialog dialog = builder.getDialog();
        AppCompatButton bt_ok = builder.findViewById(R.id.bt_ok);
        ImageView im_close = builder.findViewById(R.id.im_close);
        im_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Test();
            }
        });

        builder.show();
    }

    /**
     * Created in createChatSession; it builds outgoing messages and time messages and loads pages
     * of history, reporting back through loadSuccess and loadFail.
     */
    private ChatMsgHandler mChatHandler;
    private ChatSession mChatSession;
    private AudioPlayHandler mAudioPlayHandler;
    private XhsEmoticonsKeyBoard mEkbar;
    private ChatSimpleAppsGridView mSimpleAppsGridView;
    /**
     * 消息接收观察者
     */
    private Observer<List<IMMessage>> mMsgReceiveObserver;
    private Observer<IMMessage> mMsgStatusObserver;// 消息状态变化观察者

    private Observer<RevokeMsgNotification> revokeMessageObserver; //消息撤回
    /**
     * Last loaded partner profile; null until getOtherUserInfo succeeds. The block checks, the
     * order sheet and the quota update in sendMessage read it.
     */
    private UserInfoBean otherUserInfoBean;
    private MsgRecyclerView recyclerView;

    // 表情点击：删除键删除一个字符，否则在光标处插入表情文本
    public EmoticonClickListener emoticonClickListener = (o, actionType, isDelBtn) -> {
        if (isDelBtn) {
            SimpleCommonUtils.delClick(mEkbar.getEtChat());
        } else {
            // Objects that are not emoticons, or that have empty content, are ignored. The text is
            // inserted at the selection start, so a selected range is not replaced.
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
            int index = mEkbar.getEtChat().getSelectionStart();
            mEkbar.getEtChat().getText().insert(index, content);
        }
    };

    /**
     * Checks before sending text: a quota of 0 opens the purchase prompt, a blocked partner opens
     * the unblock prompt, and otherwise a text message is built and sent. The quota check comes
     * first, so it wins when both apply.
     */
    private void onSendBtnClick(String text) {
        if (Numberofchats == 0) {
            ShowDialog();
            return;
        }
        if (otherUserInfoBean != null) {
            if (otherUserInfoBean.isBlacklist()) {//已拉黑，显示"移出黑名单"功能
                RemoveblockShow1();
                return;
            }
        }

        sendMessage(mChatHandler.createTextMessage(text), null);
    }

    /**
     * @param max 最大图片选择数量
     */
    private void selectPicture(int max) {

        // Needs both storage permissions. With all granted, it opens the gallery for up to max
        // images, compressed at quality 80 unless under 5 KB, with camera and crop off. It is
        // called with 9 from funcViewClick.
        XXPermissions.with(mActivity)
                .permission(Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE)
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (!all) {
                            return;
                        }
                        PictureSelector.create(mActivity)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .maxSelectNum(max)// 最大图片选择数量
                                .isCompress(true)
                                .isCamera(false)
                                .isEnableCrop(false)
                                .minimumCompressSize(5 * 1024)// 小于5kb的图片不压缩
                                .compressQuality(80)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        // Each chosen image becomes its own image message, built
                                        // from the compressed path and sent in the order the
                                        // picker returns them.
                                        if (!CollectionHelp.isNull(result)) {
                                            for (int i = 0; i < result.size(); i++) {
                                                Uri originalUri = Uri.parse(result.get(i).getCompressPath());
                                                sendMessage(mChatHandler.createImageMessage(UriUtils.getRealFilePath(mActivity, originalUri)), null);
                                            }

                                        }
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
     * Adds the message to the list, then sends it. The message, and a time message when needed, is
     * appended to mMsgList before the SDK call, so it shows at once; the status observer updates
     * it when the SDK reports progress.
     */
    private void sendMessage(IMMessage message, File file) {
        int oldSize = mMsgList.size();
        // Time-message rule: an empty list, or a gap of more than FIVE_MINUTES since the last row,
        // adds a time message first; a message 301000 ms after the last row gets one, and one
        // 299000 ms after it does not.
        if (mMsgList.isEmpty()) {
            mMsgList.add(mChatHandler.createTimeMessage(message));
        } else if (message.getTime() - mMsgList.get(mMsgList.size() - 1).getTime() > FIVE_MINUTES) {
            mMsgList.add(mChatHandler.createTimeMessage(message));
        }
        mMsgList.add(message);
        // Adapter positions are the list index plus one, here and in the status observer; the
        // inserted range starts after the previous last row and covers the one or two rows just
        // added.
        mListAdapter.notifyItemRangeInserted(oldSize + 1, mMsgList.size() - oldSize);
        LogUtilss.logi("ChatLog", "" + mMsgList.size());
        // Only text messages clear the input, so sending an image or a voice note keeps any draft.
        if (message.getMsgType() == MsgTypeEnum.text) {
            mEkbar.getEtChat().setText("");
        }

        // Scrolls to the list size, one past the last index, which matches the one-row offset of
        // adapter positions.
        mLayoutManager.scrollToPosition(mMsgList.size());
        // After the SDK reports success, order state is queried again to decide whether this
        // exchange starts a paid text order or uses up a free message.
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                LogUtilss.logi("ChatLog", "云信消息发送成功");
                Map<String, Object> mapToken = new HashMap<>();
                mapToken.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
                Map<String, Object> map = new HashMap<>();
                map.put("otherUserId", Integer.valueOf(mTargetId));
                map.put("userId", getUserInfo().getUserId());
                HttpManager.getRequestNoDialog(mapToken, mActivity, "/app-pay/videoOrder/getOrderTime", mActivity, map, new ResultCallbackNew<BaseListBean<OrderTimeBean>>() {
                    @Override
                    public void onSucceed(BaseListBean<OrderTimeBean> userInfoBeanBaseBean, int id) {
                        if (!CollectionHelp.isNullOrEmpty(userInfoBeanBaseBean.getData())) {
                            // A text order exists. After a 1500 ms delay, messages in the order
                            // window are fetched: the last five minutes if payment was more than
                            // five minutes ago, otherwise everything since payment. The order is
                            // started when at least two messages are found, one of them from
                            // someone other than this user, and no text order is running yet.
                            if (!CollectionHelp.isNullOrEmpty(userInfoBeanBaseBean.getData().get(0).getList())) {
                                if (getUserInfo().getUserType() == 1 && othertype == 1) {
                                    rl_top.setVisibility(View.GONE);
                                } else if (getUserInfo().getUserType() == 1 && othertype != 1) {
                                    rl_top.setVisibility(View.VISIBLE);
                                    tv_xd.setVisibility(View.VISIBLE);
                                    tv_jsq.setText(TimeUtil.stampToDate3(userInfoBeanBaseBean.getData().get(0).getList().get(0).getTimeRemain()));
                                } else if (getUserInfo().getUserType() != 1 && othertype != 1) {
                                    rl_top.setVisibility(View.GONE);
                                } else if (getUserInfo().getUserType() != 1 && othertype == 1) {
                                    rl_top.setVisibility(View.VISIBLE);
                                    tv_xd.setVisibility(View.GONE);
                                    tv_jsq.setText(TimeUtil.stampToDate3(userInfoBeanBaseBean.getData().get(0).getList().get(0).getTimeRemain()));
                                }
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Example: paid 600000 ms ago, which is more than 300000,
                                        // so the query covers only the last five minutes; paid
                                        // 120000 ms ago, so it covers from the payment time until
                                        // now.
                                        if (System.currentTimeMillis() - FIVE_MINUTES > userInfoBeanBaseBean.getData().get(0).getList().get(0).getPaymentTime()) {
                                            IMMessage anchor = MessageBuilder.createEmptyMessage(mTargetId, SessionTypeEnum.P2P, System.currentTimeMillis());
                                            // Searches older messages from an empty anchor at the
                                            // current time back to five minutes ago, with at most
                                            // 100 results.
                                            NIMClient.getService(MsgService.class).queryMessageListExTime(anchor, System.currentTimeMillis() - FIVE_MINUTES, QueryDirectionEnum.QUERY_OLD, 100).setCallback(new RequestCallback<List<IMMessage>>() {
                                                @Override
                                                public void onSuccess(List<IMMessage> param) {
                                                    LogUtilss.logi("ChatLog", "发送消息成功聊天列表：" + JsonUtil.toJsonString(param));
                                                    if (!CollectionHelp.isNullOrEmpty(param)) {
                                                        for (int i = 0; i < param.size(); i++) {
                                                            // param.size() >= 2 is tested inside the loop, so
                                                            // the first message found from another account
                                                            // triggers startOrder, and break prevents further
                                                            // requests.
                                                            if (param.size() >= 2 && !getUserInfo().getUserId().toString().equals(param.get(i).getFromAccount()) && !isWrittenWords) {
                                                                Map<String, Object> map = new HashMap<>();
                                                                map.put("orderNo", userInfoBeanBaseBean.getData().get(0).getList().get(0).getOrderNo());//订单号
                                                                map.put("orderType", 1);
                                                                HttpManager.postRequestNoDialog(mapToken, mActivity, "/app-pay/videoOrder/startOrder", mActivity, map, new ResultCallbackNew<BaseBooleanBean>() {
                                                                    @Override
                                                                    public void onSucceed(BaseBooleanBean bean, int id) {
                                                                        LogUtilss.logi("ChatLog", "发送消息开启文字订单");
                                                                        isWrittenWords = true;
                                                                        if (time != null) {
                                                                            time.cancel();
                                                                            time = null;
                                                                        }
                                                                        tv_jsq.setVisibility(View.VISIBLE);
                                                                        // The countdown uses timeRemain from the earlier
                                                                        // getOrderTime response, not from startOrder. For a
                                                                        // type 1 user the quota is set to -2, which keeps
                                                                        // the hint empty.
                                                                        time = new TimeCount(userInfoBeanBaseBean.getData().get(0).getList().get(0).getTimeRemain(), 1000);//构造CountDownTimer对象
                                                                        time.start();
                                                                        if (getUserInfo().getUserType() == 1) {
                                                                            isWzd = true;
                                                                            Numberofchats = -2;
                                                                            mEkbar.getEtChat().setHint("");
                                                                        }
                                                                    }

                                                                    @Override
                                                                    public void onError(Call call, Exception e, int id) {

                                                                    }

                                                                    @Override
                                                                    public void onResponseError(String s, int id) {

                                                                    }
                                                                });
                                                                break;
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
                                        } else {
                                            // Searches newer messages from an empty anchor at the
                                            // payment time up to now, with at most 100 results,
                                            // using the same start rule as the other branch.
                                            IMMessage anchor = MessageBuilder.createEmptyMessage(mTargetId, SessionTypeEnum.P2P, userInfoBeanBaseBean.getData().get(0).getList().get(0).getPaymentTime());
                                            NIMClient.getService(MsgService.class).queryMessageListExTime(anchor, System.currentTimeMillis(), QueryDirectionEnum.QUERY_NEW, 100).setCallback(new RequestCallback<List<IMMessage>>() {
                                                @Override
                                                public void onSuccess(List<IMMessage> param) {
                                                    LogUtilss.logi("ChatLog", "收到消息成功聊天列表：" + JsonUtil.toJsonString(param));
                                                    if (!CollectionHelp.isNullOrEmpty(param)) {
                                                        for (int i = 0; i < param.size(); i++) {
                                                            if (param.size() >= 2 && !getUserInfo().getUserId().toString().equals(param.get(i).getFromAccount()) && !isWrittenWords) {
                                                                Map<String, Object> map = new HashMap<>();
                                                                map.put("orderNo", userInfoBeanBaseBean.getData().get(0).getList().get(0).getOrderNo());//订单号
                                                                map.put("orderType", 1);
                                                                HttpManager.postRequestNoDialog(mapToken, mActivity, "/app-pay/videoOrder/startOrder", mActivity, map, new ResultCallbackNew<BaseBooleanBean>() {
                                                                    @Override
                                                                    public void onSucceed(BaseBooleanBean bean, int id) {
                                                                        LogUtilss.logi("ChatLog", "收到消息开启文字订单");
                                                                        isWrittenWords = true;
                                                                        if (time != null) {
                                                                            time.cancel();
                                                                            time = null;
                                                                        }
                                                                        tv_jsq.setVisibility(View.VISIBLE);
                                                                        time = new TimeCount(userInfoBeanBaseBean.getData().get(0).getList().get(0).getTimeRemain(), 1000);//构造CountDownTimer对象
                                                                        time.start();
                                                                        if (getUserInfo().getUserType() == 1) {
                                                                            isWzd = true;
                                                                            Numberofchats = -2;
                                                                            mEkbar.getEtChat().setHint("");
                                                                        }
                                                                    }

                                                                    @Override
                                                                    public void onError(Call call, Exception e, int id) {

                                                                    }

                                                                    @Override
                                                                    public void onResponseError(String s, int id) {

                                                                    }
                                                                });
                                                                break;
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
                                }, 1500);
                            } else {
                                // With no text order, a type 1 user facing another type has the
                                // stored free-message counter lowered by one and the hint updated.
                                // For example, 5 becomes 4 and the hint shows 4 left; 1 becomes 0
                                // and the hint prompts an order, after which onSendBtnClick blocks
                                // sending.
                                tv_jsq.setVisibility(View.GONE);
                                if (getUserInfo().getUserType() == 1 && othertype != 1) {
                                    // The row is matched using otherUserInfoBean.getUserId(), so
                                    // this needs the profile to have loaded.
                                    for (DBData data : DB.getTable("chat_ordinary_user_tablename").whereEqual("chat_orginary_other_id", otherUserInfoBean.getUserId()).whereEqual("chat_orginary_user_id", getUserInfo().getUserId().toString()).find()) {
                                        DB.getTable("chat_ordinary_user_tablename").update(data.set("chat_ordinary_user_number", Numberofchats - 1));
                                    }
                                    Numberofchats--;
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
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponseError(String s, int id) {

                    }
                });
                // The file, which is given for voice notes, is deleted only after a successful
                // send; on failure it stays in place for a resend.
                if (file != null) {
                    FileUtils.deleteFile2(file);
                }
            }

            @Override
            public void onFailed(int code) {
                LogUtilss.logi("ChatLog", "云信消息发送失败: " + code);
            }

            @Override
            public void onException(Throwable exception) {
                if (!StringHelper.isEmpty(exception.getMessage())) {
                    LogUtilss.logi("ChatLog", "云信消息发送异常: " + exception.getMessage());
                    toast(exception.getMessage());
                }
            }
        });
    }

    /**
     * Resends an existing message (second argument true) without adding rows. The file, if any, is
     * deleted whatever the outcome, and the list is redrawn on success to show the new status.
     */
    final void sendRetransmissionMessage(IMMessage message, File file) {
        NIMClient.getService(MsgService.class).sendMessage(message, true).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                mListAdapter.notifyDataSetChanged();
                LogUtilss.logi("ChatLog", "云信消息重发成功");
                if (file != null) {
                    FileUtils.deleteFile2(file);
                }
            }

            @Override
            public void onFailed(int code) {
                LogUtilss.logi("ChatLog", "云信消息重发失败: " + code);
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
                    LogUtilss.logi("ChatLog", "云信消息重发异常: " + exception.getMessage());
                    toast(exception.getMessage());
                }
            }
        });
    }

    /**
     * Tells the SDK which conversation is open and resumes audio; onPause clears it with
     * MSG_CHATTING_ACCOUNT_NONE and pauses audio. mChatSession must exist, which initView makes
     * sure of.
     */
    @Override
    public void onResume() {
        super.onResume();
        NIMClient.getService(MsgService.class).setChattingAccount(mChatSession.getChatAccount(), mChatSession.getSessionType());
        AudioPlayManager.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
        AudioPlayManager.pause();

    }

    /**
     * Unregisters the three SDK observers that initView registered, releases audio and stops the
     * countdown, so no tick touches views after the screen is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(mMsgReceiveObserver, false);
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(mMsgStatusObserver, false);
        NIMClient.getService(MsgServiceObserve.class).observeRevokeMessage(revokeMessageObserver, false);
        AudioPlayManager.release();
        if (time != null) {
            time.cancel();
            time = null;
        }
        // Picture selector cache is kept until the screen is destroyed, since pending and failed
        // image sends still read the compressed copies.
        PictureCacheManager.deleteAllCacheDirFile(mActivity);
    }

    private void onKeyboardFuncClose() {
        isShow = false;
    }

    /**
     * Converts the recorder's seconds to milliseconds (3.6 s gives 3600) and sends the file as a
     * voice message; the file is passed on so sendMessage can delete it after success.
     */
    public void audioFinishRecorder(float seconds, File file) {
        sendMessage(mChatHandler.createAudioMessage(file.getPath(), (long) (seconds * 1000)), file);

    }

    /**
     * Scrolls to the newest message whenever the input area changes size.
     */
    public void ekbarOnSizeChanged(int w, int h, int oldw, int oldh) {
        LogUtilss.logi("ChatLog", "聊天：" + w + "XX" + h + "XX" + oldw + "XX" + oldh);
        scrollToBottom();
    }

    /**
     * Creates the function grid that the order code later fills with resetData and addData; item
     * clicks go to funcViewClick.
     */
    public View addChatFuncView() {
        mSimpleAppsGridView = new ChatSimpleAppsGridView(mActivity);
        mSimpleAppsGridView.getAppsAdapter().setOnItemClickListener(this::funcViewClick);
        return mSimpleAppsGridView;
    }

    /**
     * 点击事件
     *
     * @param view
     * @param position
     */
    public void funcViewClick(View view, int position) {
        // Positions 0 and 1 send pictures from the gallery or the camera. Positions 2 and 4 start
        // voice and video calls through getOtherUserInfo(1, …). Positions 3 and 5 only ask the
        // user to unlock. The case numbers match the ids given to AppBean entries in getOrderTime,
        // and a blocked partner gets the unblock prompt first.
        switch (position) {
            case 0:
                if (otherUserInfoBean != null && otherUserInfoBean.isBlacklist()) {//已拉黑，显示"移出黑名单"功能
                    RemoveblockShow1();
                } else {
                    // Pictures are allowed when both sides have the same type or this user is not
                    // type 1. A type 1 user facing another type also needs an active text order
                    // (isWzd); otherwise a toast points to the order button.
                    if (getUserInfo().getUserType() != othertype) {
                        if (getUserInfo().getUserType() == 1) {
                            if (isWzd) {
                                selectPicture(9);
                            } else {
                                toast("您可以点击右上角的“马上下单”购买图文服务后就可以发图片哦~");
                            }
                        } else {
                            selectPicture(9);
                        }

                    } else {
                        selectPicture(9);
                    }
                }
                break;
            case 1:
                if (otherUserInfoBean != null && otherUserInfoBean.isBlacklist()) {//已拉黑，显示"移出黑名单"功能
                    RemoveblockShow1();
                } else {
                    if (getUserInfo().getUserType() != othertype) {
                        if (getUserInfo().getUserType() == 1) {
                            if (isWzd) {
                                photograph();
                            } else {
                                toast("您可以点击右上角的“马上下单”购买图文服务后就可以发图片哦~");
                            }
                        } else {
                            photograph();
                        }

                    } else {
                        photograph();
                    }
                }
                break;
            case 2:
                if (otherUserInfoBean != null && otherUserInfoBean.isBlacklist()) {//已拉黑，显示"移出黑名单"功能
                    RemoveblockShow1();
                } else {
                    XXPermissions.with(mActivity)
                            .permission(Permission.RECORD_AUDIO)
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
                if (otherUserInfoBean != null && otherUserInfoBean.isBlacklist()) {//已拉黑，显示"移出黑名单"功能
                    RemoveblockShow1();
                } else {
                    XXPermissions.with(mActivity)
                            .permission(Permission.RECORD_AUDIO)
                            .permission(Permission.CAMERA)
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

            default:
                break;
        }
    }

    /**
     * Takes one photo with the camera, using the same compression settings as the gallery path;
     * only result index 0 is sent.
     */
    private void photograph() {
        XXPermissions.with(mActivity)
                .permission(Permission.CAMERA)
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            PictureSelector.create(mActivity)
                                    .openCamera(PictureMimeType.ofImage())
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .isCompress(true)
                                    .isEnableCrop(false)
                                    .minimumCompressSize(5 * 1024)// 小于5kb的图片不压缩
                                    .compressQuality(80)
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(List<LocalMedia> result) {
                                            Uri originalUri = Uri.parse(result.get(0).getCompressPath());
                                            sendMessage(mChatHandler.createImageMessage(UriUtils.getRealFilePath(mActivity, originalUri)), null);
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


    /*Layout发生变化*/
    public void onKeyboardFuncPop(int keyboardHeight) {
        // Records that the panel is open for the keyboard listener and keeps the newest message in
        // view.
        isShow = true;
        scrollToBottom();
    }

    /**
     * Does nothing for an empty list; otherwise scrolls to the list size, which matches the
     * one-row adapter offset.
     */
    public void scrollToBottom() {
        if (!CollectionHelp.isNullOrEmpty(mMsgList)) {
            mLayoutManager.scrollToPosition(mMsgList.size());
        }
    }

    /**
     * Creates the three observer objects. initView registers them right after this call, and
     * onDestroy unregisters the same instances.
     */
    @Override
    public void initListener() {
        mMsgReceiveObserver = new Observer<List<IMMessage>>() {

            @Override
            public void onEvent(List<IMMessage> messages) {
                int count = 0;
                // get(0) is read before any filtering, so this expects the SDK to deliver a
                // non-empty batch.
                LogUtilss.logi("ChatLog", "消息接收到:" + JsonUtil.toJsonString(messages.get(0)));
                // Every received batch, from any session, posts RecontEvent, whose handler
                // rechecks orders and may start a text order.
                EventBus.getDefault().post(new RecontEvent());
                IMMessage LatestNews = messages.get(0);
                // The time-message check looks only at the first message of the batch. An empty
                // list gets a time message if that message belongs to this chat; a non-empty list
                // gets one only when the gap to the last row is more than FIVE_MINUTES.
                if (mMsgList.isEmpty()) {
                    if (LatestNews.getSessionType() == SessionTypeEnum.P2P
                            && LatestNews.getSessionId().equals(mChatSession.getChatAccount())) {
                        mMsgList.add(mChatHandler.createTimeMessage(LatestNews));
                    }
                } else {
                    IMMessage lastMessage = mMsgList.get(mMsgList.size() - 1);
                    if (LatestNews.getSessionType() == SessionTypeEnum.P2P
                            && LatestNews.getSessionId().equals(mChatSession.getChatAccount())
                            && LatestNews.getTime() - lastMessage.getTime() > FIVE_MINUTES) {
                        mMsgList.add(mChatHandler.createTimeMessage(LatestNews));
                    }
                }
                // The batch can hold messages from other sessions; only P2P messages for this
                // chat's account are appended and counted.
                for (IMMessage message : messages) {
                    if (message.getSessionType() == SessionTypeEnum.P2P
                            && message.getSessionId().equals(mChatSession.getChatAccount())) {
                        mMsgList.add(message);
                        count++;
                    }
                }

                // The whole list is redrawn, and scrolled to the bottom, only when something was
                // appended for this chat.
                if (count > 0) {
                    mListAdapter.notifyDataSetChanged();
                    mLayoutManager.scrollToPosition(mMsgList.size());
                }
            }

        };

        mMsgStatusObserver = new Observer<IMMessage>() {
            @Override
            public void onEvent(IMMessage message) {
                // Searches from the newest row backwards for the same uuid, copies the send and
                // attachment status, and redraws that row at its index plus one; rows with an
                // empty uuid are skipped.
                for (int i = mMsgList.size() - 1; i >= 0; i--) {
                    if (!TextUtils.isEmpty(mMsgList.get(i).getUuid()) && mMsgList.get(i).getUuid().equals(message.getUuid())) {
                        mMsgList.get(i).setStatus(message.getStatus());
                        mMsgList.get(i).setAttachStatus(message.getAttachStatus());
                        mListAdapter.notifyItemChanged(i + 1);
                        break;
                    }
                }
            }
        };
        // Revoked messages are only logged; the list is not changed.
        revokeMessageObserver = new Observer<RevokeMsgNotification>() {
            @Override
            public void onEvent(RevokeMsgNotification notification) {
                LogUtilss.logi("ChatLog", "撤回消息:" + notification.getMessage());
                LogUtilss.logi("ChatLog", "撤回消息人:" + notification.getRevokeAccount());
            }
        };
    }

    private void initMsgList() {

        // The cast requires the RecyclerView to already have a LinearLayoutManager from the
        // layout; the adapter receives the shared list, the session and both avatars.
        mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        mMsgList = new ArrayList<>();
        mListAdapter = new MessageListAdapter(mActivity, mMsgList, mChatSession, righthead, lefthead);
        mListAdapter.setOnItemClickListener(new com.pelrorix.www.ui.main.information.customerservice.OnItemClickListener() {
            @Override
            public void onItemClick(RViewHolder holder, IMMessage message) {
                // Taps: images open a one-picture preview from the attachment path, audio toggles
                // playback, video opens its path in the player, and other types only show a toast.
                switch (message.getMsgType()) {
                    case text:
                        break;
                    case image:
                        ImageAttachment mImageAttachment = (ImageAttachment) message.getAttachment();
                        PictureSelector.create(mActivity)
                                .themeStyle(R.style.picture_default_style)
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .setPictureWindowAnimationStyle(new PictureWindowAnimationStyle(R.anim.keyboard_show, R.anim.keyboard_show))
                                .openExternalPreview(0, new ArrayList<LocalMedia>() {{
                                    add(new LocalMedia() {{
                                        setPath(mImageAttachment.getPath());
                                        setCompressPath(mImageAttachment.getPath());
                                        setOriginalPath(mImageAttachment.getPath());
                                    }});
                                }});
                        break;
                    case audio:
                        playAudio(holder, message);
                        break;
                    case video:
                        PictureSelector.create(mActivity).externalPictureVideo(((VideoAttachment) message.getAttachment()).getPath());
                        break;
                    case location:
                        toast("暂不支持定位信息");
                        break;
                    case notification:
                        toast("不可以对通知消息点击");
                        break;
                    case file:
                        toast("暂不支持文件信息");
                        break;
                    case tip:
                        toast("不可以对提示消息点击");
                        break;
                    default:
                        toast("不能识别的消息");
                        break;
                }
            }

            @Override
            public void onLongClick(View v, RViewHolder holder, IMMessage message) {
                View contentView = holder.getView(R.id.ll_content);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) contentView.getLayoutParams();
                // When ll_content has a top margin, the popup anchors to tv_content instead. Text
                // and image long-presses go to ChatItemClickListener. Audio builds its own menu,
                // with withdraw only for outgoing messages, plus delete.
                if (layoutParams.topMargin != 0) {
                    contentView = holder.getView(R.id.tv_content);
                }
                switch (message.getMsgType()) {
                    case text:
                    case image:
                        new ChatItemClickListener(Fragment_OtherChat.this).onLongClick(contentView, holder, message);
                        break;
                    case video:
                        break;
                    case audio:
                        List<ChatMsgFuncPop> funcPopAudio = new ArrayList<>();
                        if (message.getDirect() != MsgDirectionEnum.In) {
                            funcPopAudio.add(new ChatMsgFuncPop(ChatMsgFuncPop.WITHDRAW));
                        }
                        funcPopAudio.add(new ChatMsgFuncPop(ChatMsgFuncPop.DELETE));
                        showLongMsgItemPop(contentView, funcPopAudio);
                        break;
                }
                return;
            }

            @Override
            public void onChildClick(View v, IMMessage message) {
                // A child click resends the message through sendRetransmissionMessage; the list is
                // redrawn at once and again when the resend succeeds.
                sendRetransmissionMessage(message, null);
                mListAdapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(mListAdapter);
        // A pull at the top loads the page before the oldest loaded message.
        recyclerView.setLoadingListener(new MsgRecyclerView.OnLoadingListener() {
            @Override
            public void loadPreMessage() {
                loadMessage();//加载更多消息
            }
        });
    }

    /**
     * Measures the popup, then shows it with mode 1 and offset -10 when the anchor lies in the
     * lower half of the screen, and with mode 2 and offset 10 otherwise; on a 2000 px screen an
     * anchor at y 1200 takes the first branch.
     */
    public ChatMsgLongPopup showLongMsgItemPop(View anchorView, List<ChatMsgFuncPop> funcPopList) {
        ChatMsgLongPopup popup = new ChatMsgLongPopup(funcPopList, mActivity);
        popup.setContext(mActivity).apply();
        popup.computeMeasureContentView();
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        if (location[1] > mActivity.getResources().getDisplayMetrics().heightPixels / 2) {
            popup.showAtAnchorView(anchorView, 1, 0, 0, -10);
        } else {
            popup.showAtAnchorView(anchorView, 2, 0, 0, 10);
        }
        return popup;
    }

    /**
     * 播放音频资源
     *
     * @param holder
     * @param message
     */
    public void playAudio(final RViewHolder holder, final IMMessage message) {

        // A tap while audio plays stops it first. If the tapped item is the one playing, that is
        // the whole action; otherwise playback switches to the new item.
        if (isAudioPlay) {
            AudioPlayManager.pause();
            AudioPlayManager.release();
            mAudioPlayHandler.stopAnimTimer();
            isAudioPlay = false;
            if (message.getUuid().equals(mPlayId)) {
                mPlayId = "";
                return;
            }
        }

        // The handler is created on first use and reused for later plays.
        if (mAudioPlayHandler == null) {
            mAudioPlayHandler = new AudioPlayHandler();
        }

        AudioAttachment audioAttachment = (AudioAttachment) message.getAttachment();
        // A missing attachment or an empty path shows a toast and plays nothing.
        if (audioAttachment == null || TextUtils.isEmpty(audioAttachment.getPath())) {
            toast("音频附件失效，播放失败！");
            return;
        }

        ImageView imageView = holder.getImageView(R.id.iv_audio_sound);
        // isLeft is true for incoming messages and selects the matching sound animation; it is
        // captured for the callback.
        final boolean isLeft = message.getDirect() == MsgDirectionEnum.In;
        AudioPlayManager.playAudio(mActivity, audioAttachment.getPath(), new AudioPlayManager.OnPlayAudioListener() {
            @Override
            public void onPlay() {
                isAudioPlay = true;
                // mPlayId is set only when playback actually starts, so the stop toggle matches
                // the item that is really playing.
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
            public void onError(String error) {
                isAudioPlay = false;
                mPlayId = "";
                mAudioPlayHandler.stopAnimTimer();
                toast(error);
            }

        });

    }

    /**
     * The first load anchors on an empty message stamped with the current time. Later loads anchor
     * on the oldest row, or on the second row when the first has an empty uuid. With exactly one
     * row, nothing is loaded.
     */
    private void loadMessage() {
        if (mMsgList.isEmpty()) {
            IMMessage anchor = MessageBuilder.createEmptyMessage(mChatSession.getSessionId(), mChatSession.getSessionType(), System.currentTimeMillis());
            mChatHandler.loadMessage(anchor, this);
        } else if (mMsgList.size() > 1) {
            IMMessage anchorMessage = mMsgList.get(0);
            if (TextUtils.isEmpty(anchorMessage.getUuid())) {
                anchorMessage = mMsgList.get(1);
            }
            mChatHandler.loadMessage(anchorMessage, this);
        }
    }


    /**
     * Builds the P2P session for the partner account and the handler bound to it; it must run
     * before initMsgList and before onResume reads mChatSession.
     */
    private void createChatSession(String account) {
        mChatSession = new ChatSession();
        mChatSession.setSessionId(account);
        mChatSession.setSessionType(SessionTypeEnum.P2P);
        mChatSession.setChatAccount(account);
        mChatHandler = new ChatMsgHandler(mActivity, mChatSession);

    }


    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    /**
     * Dark status-bar text on the light page colour for both status and navigation bars, with
     * fitsSystemWindows set.
     */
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
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {

    }


    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Inserts the processed page at index 0 and redraws. Only the first load scrolls to the
     * bottom; later pages of older messages do not scroll.
     */
    @Override
    public void loadSuccess(List<IMMessage> messages, IMMessage anchor) {//拉范围内消息
        recyclerView.hideHeadView();
        boolean isFirstLoad = mMsgList.isEmpty();
        if (!messages.isEmpty()) {
            mMsgList.addAll(0, mChatHandler.dealLoadMessage(messages, anchor));
            mListAdapter.notifyDataSetChanged();
        }
        if (isFirstLoad) {

            mLayoutManager.scrollToPosition(mMsgList.size());
        }
    }

    /**
     * History load errors are only shown as a toast.
     */
    @Override
    public void loadFail(String error) {
        toast(error);
    }

    /*下单*/
    private void showInsufficienttime() {
        // Bottom-sheet order form: three service tiles (text, voice, video) enabled from the
        // partner's price list, a 20/40/60-minute stepper and a pay button. The first enabled tile
        // is preselected at 20 minutes; tapping an enabled tile selects it and resets the stepper
        // to 20 minutes.
        BaseAppCompatDialog.Builder builder = new BaseAppCompatDialog.Builder(mActivity).setGravity(Gravity.BOTTOM)
                .setView(R.layout.dialog_buttom_placeanorder)
                .setScreenWidthP(1.0f)
                .build();
        AppCompatDialog dialog = builder.getDialog();
        RecyclerView rv_contont = builder.findViewById(R.id.rv_contont);//下单方式
        TextView tv_price = builder.findViewById(R.id.tv_price);//价格
        PlaceanorderAdapter placeanorderAdapter = new PlaceanorderAdapter(mActivity);
        TextView tv_time = builder.findViewById(R.id.tv_time);//时长
        TextView tv_jian = builder.findViewById(R.id.tv_jian);//减
        TextView tv_jia = builder.findViewById(R.id.tv_jia);//加
        TextView tv_qsfs = builder.findViewById(R.id.tv_qsfs);//下单方式标题
        TextView tv_qstime = builder.findViewById(R.id.tv_qstime);//下单时长标题
        // Partner types 2 and 3 get different titles for the method and duration sections; other
        // types keep the layout text.
        if (othertype == 2) {
            tv_qsfs.setText("咨询方式");
            tv_qstime.setText("咨询时长");
        } else if (othertype == 3) {
            tv_qsfs.setText("倾诉方式");
            tv_qstime.setText("倾诉时长");
        }
        AppCompatButton bt_ok = builder.findViewById(R.id.bt_ok);//下单支付
        placeanorderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                PlaceanorderBean placeanorderBean = (PlaceanorderBean) baseQuickAdapter.getData().get(i);
                if (placeanorderBean != null) {
                    if (placeanorderBean.isTure()) {//是否可点击
                        spqpoton = i;
                        // Tile position maps to the order type: 0 to 1, 1 to 2 and 2 to 4.
                        // Disabled tiles ignore taps entirely.
                        if (i == 0) {
                            xdtype = 1;
                        } else if (i == 1) {
                            xdtype = 2;
                        } else if (i == 2) {
                            xdtype = 4;
                        }
                        placeanorderAdapter.setClickPosition(i);
                        placeanorderAdapter.notifyDataSetChanged();
                        tv_time.setText("20");//重制时间
                        tv_time.setTextColor(mActivity.getColor(R.color.color_333333));
                        tv_jian.setTextColor(mActivity.getColor(R.color.color_E3E3E5));//重制时间
                        tv_jia.setTextColor(mActivity.getColor(R.color.color_333333));//重制时间
                        // Price tier 0 is the 20-minute option, 1 the 40-minute and 2 the
                        // 60-minute. The partner's price list is indexed by tile position.
                        tv_price.setText(otherUserInfoBean.getOrderPriceList().get(i).getPriceList().get(0).getCoin());//20分钟的价格
                        xdcode = otherUserInfoBean.getOrderPriceList().get(i).getPriceList().get(0).getCode();//20分钟的下单编号
                        xdwb = otherUserInfoBean.getOrderPriceList().get(i).getPriceList().get(0).getCoin();//20分钟的价格
                    }

                }

            }
        });
        GridLayoutManager manager = new GridLayoutManager(mActivity, 3);
        int itemHorSpace = SizeUtil.dp2px(mActivity, 11f);
        rv_contont.addItemDecoration(new SpacesItemDecoration(itemHorSpace, mActivity));
        rv_contont.setPadding(itemHorSpace, 0, 0, 0);
        rv_contont.setLayoutManager(manager);
        rv_contont.setAdapter(placeanorderAdapter);
        List<PlaceanorderBean> placeanorderBeans = new ArrayList<>();
        rewardsBean1 = new PlaceanorderBean();
        rewardsBean1.setTitle("图文");
        rewardsBean1.setTure(false);
        rewardsBean2 = new PlaceanorderBean();
        rewardsBean2.setTitle("语音");
        rewardsBean2.setTure(false);
        rewardsBean3 = new PlaceanorderBean();
        rewardsBean3.setTitle("视频");
        rewardsBean3.setTure(false);
        // Only price-list entries of type 1, 2 or 4 can enable a tile, and only when their status
        // is true; entries of other types are ignored.
        if (otherUserInfoBean != null) {
            if (otherUserInfoBean.getOrderPriceList().size() > 0) {
                for (int i = 0; i < otherUserInfoBean.getOrderPriceList().size(); i++) {
                    if (otherUserInfoBean.getOrderPriceList().get(i).getType() == 1) {
                        rewardsBean1 = new PlaceanorderBean();
                        rewardsBean1.setTitle("图文");
                        if (otherUserInfoBean.getOrderPriceList().get(i).isStatus()) {//是否可点击
                            rewardsBean1.setTure(true);
                        } else {
                            rewardsBean1.setTure(false);
                        }
                    } else if (otherUserInfoBean.getOrderPriceList().get(i).getType() == 2) {
                        rewardsBean2 = new PlaceanorderBean();
                        rewardsBean2.setTitle("语音");
                        if (otherUserInfoBean.getOrderPriceList().get(i).isStatus()) {//是否可点击
                            rewardsBean2.setTure(true);
                        } else {
                            rewardsBean2.setTure(false);
                        }
                    } else if (otherUserInfoBean.getOrderPriceList().get(i).getType() == 4) {
                        rewardsBean3 = new PlaceanorderBean();
                        rewardsBean3.setTitle("视频");
                        if (otherUserInfoBean.getOrderPriceList().get(i).isStatus()) {//是否可点击
                            rewardsBean3.setTure(true);
                        } else {
                            rewardsBean3.setTure(false);
                        }
                    }

                }

            }
        }
        placeanorderBeans.add(rewardsBean1);
        placeanorderBeans.add(rewardsBean2);
        placeanorderBeans.add(rewardsBean3);
        placeanorderAdapter.setList(placeanorderBeans);
        for (int j = 0; j < placeanorderBeans.size(); j++) {
            // If no tile is enabled, the form shows zeros, greys out the stepper and sets isXd to
            // false. Otherwise the first enabled tile, in the order text, voice, video, is
            // selected at 20 minutes and the pay button is enabled.
            if (!placeanorderBeans.get(0).isTure() && !placeanorderBeans.get(1).isTure() && !placeanorderBeans.get(2).isTure()) {
                tv_time.setText("0");//重制时间
                tv_time.setTextColor(mActivity.getColor(R.color.color_E3E3E5));
                tv_jian.setTextColor(mActivity.getColor(R.color.color_E3E3E5));//重制时间
                tv_jia.setTextColor(mActivity.getColor(R.color.color_E3E3E5));//重制时间
                tv_price.setText("0");//20分钟的价格
                isXd = false;
                bt_ok.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_false));
                bt_ok.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
                LogUtilss.logi("ChatLog", "全是关闭");
            } else if (placeanorderBeans.get(0).isTure()) {
                spqpoton = 0;
                xdtype = 1;
                placeanorderAdapter.setClickPosition(0);
                tv_time.setText("20");
                tv_time.setTextColor(mActivity.getColor(R.color.color_333333));
                tv_jian.setTextColor(mActivity.getColor(R.color.color_E3E3E5));//重制时间
                tv_jia.setTextColor(mActivity.getColor(R.color.color_333333));//重制时间
                tv_price.setText(otherUserInfoBean.getOrderPriceList().get(0).getPriceList().get(0).getCoin());//20分钟的价格
                xdcode = otherUserInfoBean.getOrderPriceList().get(0).getPriceList().get(0).getCode();//20分钟的下单编号
                xdwb = otherUserInfoBean.getOrderPriceList().get(0).getPriceList().get(0).getCoin();//20分钟的价格
                isXd = true;
                bt_ok.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                bt_ok.setTextColor(mActivity.getColor(R.color.white));
                LogUtilss.logi("ChatLog", "图文打开");
            } else if (placeanorderBeans.get(1).isTure()) {
                spqpoton = 1;
                xdtype = 2;
                placeanorderAdapter.setClickPosition(1);
                tv_time.setText("20");
                tv_time.setTextColor(mActivity.getColor(R.color.color_333333));
                tv_jian.setTextColor(mActivity.getColor(R.color.color_E3E3E5));//重制时间
                tv_jia.setTextColor(mActivity.getColor(R.color.color_333333));//重制时间
                tv_price.setText(otherUserInfoBean.getOrderPriceList().get(1).getPriceList().get(0).getCoin());//20分钟的价格
                xdcode = otherUserInfoBean.getOrderPriceList().get(1).getPriceList().get(0).getCode();//20分钟的下单编号
                xdwb = otherUserInfoBean.getOrderPriceList().get(1).getPriceList().get(0).getCoin();//20分钟的价格
                isXd = true;
                bt_ok.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                bt_ok.setTextColor(mActivity.getColor(R.color.white));
                LogUtilss.logi("ChatLog", "语音打开");
            } else if (placeanorderBeans.get(2).isTure()) {
                spqpoton = 2;
                xdtype = 4;
                placeanorderAdapter.setClickPosition(2);
                tv_time.setText("20");
                tv_time.setTextColor(mActivity.getColor(R.color.color_333333));
                tv_jian.setTextColor(mActivity.getColor(R.color.color_E3E3E5));//重制时间
                tv_jia.setTextColor(mActivity.getColor(R.color.color_333333));//重制时间
                tv_price.setText(otherUserInfoBean.getOrderPriceList().get(2).getPriceList().get(0).getCoin());//20分钟的价格
                xdcode = otherUserInfoBean.getOrderPriceList().get(2).getPriceList().get(0).getCode();//20分钟的下单编号
                xdwb = otherUserInfoBean.getOrderPriceList().get(2).getPriceList().get(0).getCoin();//20分钟的价格
                isXd = true;
                bt_ok.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                bt_ok.setTextColor(mActivity.getColor(R.color.white));
                LogUtilss.logi("ChatLog", "视频打开");
            }

        }


        // The minus button acts only when its text has the dark colour, so the colour serves as
        // its enabled state; it subtracts 20, and the new value picks the price tier and recolours
        // both buttons. From 40, minus gives 20, selects tier 0 and greys minus; from 60, it gives
        // 40 and tier 1 with both buttons enabled.
        tv_jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tv_jian.getCurrentTextColor() == mActivity.getColor(R.color.color_333333)) {
                    tv_time.setText("" + (Integer.valueOf(tv_time.getText().toString()) - 20));
                }
                if (tv_time.getText().toString().equals("20")) {
                    tv_jian.setTextColor(mActivity.getColor(R.color.color_E3E3E5));
                    tv_jia.setTextColor(mActivity.getColor(R.color.color_333333));
                    tv_price.setText(otherUserInfoBean.getOrderPriceList().get(spqpoton).getPriceList().get(0).getCoin());//20分钟的价格
                    xdcode = otherUserInfoBean.getOrderPriceList().get(spqpoton).getPriceList().get(0).getCode();//20分钟的下单编号
                    xdwb = otherUserInfoBean.getOrderPriceList().get(spqpoton).getPriceList().get(0).getCoin();//20分钟的价格
                } else if (tv_time.getText().toString().equals("40")) {
                    tv_jian.setTextColor(mActivity.getColor(R.color.color_333333));
                    tv_jia.setTextColor(mActivity.getColor(R.color.color_333333));
                    tv_price.setText(otherUserInfoBean.getOrderPriceList().get(spqpoton).getPriceList().get(1).getCoin());//40分钟的价格
                    xdcode = otherUserInfoBean.getOrderPriceList().get(spqpoton).getPriceList().get(1).getCode();//40分钟的下单编号
                    xdwb = otherUserInfoBean.getOrderPriceList().get(spqpoton).getPriceList().get(1).getCoin();//40分钟的价格
                } else if (tv_time.getText().toString().equals("60")) {
                    tv_jian.setTextColor(mActivity.getColor(R.color.color_333333));
                    tv_jia.setTextColor(mActivity.getColor(R.color.color_E3E3E5));
                    tv_price.setText(otherUserInfoBean.getOrderPriceList().get(spqpoton).getPriceList().get(2).getCoin());//60分钟的价格
                    xdcode = otherUserInfoBean.getOrderPriceList().get(spqpoton).getPriceList().get(2).getCode();//60分钟的下单编号
                    xdwb = otherUserInfoBean.getOrderPriceList().get(spqpoton).getPriceList().get(2).getCoin();//60分钟的价格
                }
            }
        });

        // The plus button mirrors minus: 20 goes to 40 (tier 1) and 40 to 60 (tier 2, with plus
        // greyed). When plus is greyed, nothing is added, but the current tier's price and code
        // are applied again.
        tv_jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tv_jia.getCurrentTextColor() == mActivity.getColor(R.color.color_333333)) {
                    tv_time.setText("" + (Integer.valueOf(tv_time.getText().toString()) + 20));
                }
                if (tv_time.getText().toString().equals("20")) {
                    tv_jian.setTextColor(mActivity.getColor(R.color.color_E3E3E5));
                    tv_jia.setTextColor(mActivity.getColor(R.color.color_333333));
                    tv_price.setText(otherUserInfoBean.getOrderPriceList().get(spqpoton).getPriceList().get(0).getCoin());//20分钟的价格
                    xdcode = otherUserInfoBean.getOrderPriceList().get(spqpoton).getPriceList().get(0).getCode();//20分钟的下单编号
                    xdwb = otherUserInfoBean.getOrderPriceList().get(spqpoton).getPriceList().get(0).getCoin();//20分钟的价格
                } else if (tv_time.getText().toString().equals("40")) {
                    tv_jian.setTextColor(mActivity.getColor(R.color.color_333333));
                    tv_jia.setTextColor(mActivity.getColor(R.color.color_333333));
                    tv_price.setText(otherUserInfoBean.getOrderPriceList().get(spqpoton).getPriceList().get(1).getCoin());//40分钟的价格
                    xdcode = otherUserInfoBean.getOrderPriceList().get(spqpoton).getPriceList().get(1).getCode();//40分钟的下单编号
                    xdwb = otherUserInfoBean.getOrderPriceList().get(spqpoton).getPriceList().get(1).getCoin();//40分钟的价格
                } else if (tv_time.getText().toString().equals("60")) {
                    tv_jian.setTextColor(mActivity.getColor(R.color.color_333333));
                    tv_jia.setTextColor(mActivity.getColor(R.color.color_E3E3E5));
                    tv_price.setText(otherUserInfoBean.getOrderPriceList().get(spqpoton).getPriceList().get(2).getCoin());//60分钟的价格
                    xdcode = otherUserInfoBean.getOrderPriceList().get(spqpoton).getPriceList().get(2).getCode();//60分钟的下单编号
                    xdwb = otherUserInfoBean.getOrderPriceList().get(spqpoton).getPriceList().get(2).getCoin();//60分钟的价格
                }
            }
        });

        bt_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            @SingleClick
            public void onClick(View view) {
                // The order uses the type and product code as last set by a tile tap, the
                // preselection or a stepper.
                if (!isXd) {
                    toast("对方没有开启图文/语音/视频的开关");
                } else {
                    placeanorder(dialog, xdtype, xdcode);
                }
            }
        });

        builder.show();

    }

    /*下单*/
    private void placeanorder(AppCompatDialog dialog, int ordertype, String content) {

        // Creates the order. Data true means the purchase went through: the quota resets to 5 in
        // memory and in the stored row, the sheet closes and order state reloads. Data false opens
        // the recharge screen and leaves the sheet open.
        Map<String, Object> mapToken = new HashMap<>();
        mapToken.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> map = new HashMap<>();

        map.put("productCode", content);
        map.put("type", ordertype);
        map.put("userId", mTargetId);
        HttpManager.postRequest(mapToken, mActivity, "/app-pay/videoOrder/createOrder", mActivity, map, new ResultCallbackNew<BaseBooleanBean>() {

            @Override
            public void onSucceed(BaseBooleanBean userInfoBeanBaseBean, int id) {
                if (userInfoBeanBaseBean.isData()) {
                    toast("购买成功");
                    Numberofchats = 5;
                    // The stored row is matched using otherUserInfoBean.getUserId(), so this
                    // relies on the profile having loaded.
                    List<DBData> mDbDatas = DB.getTable("chat_ordinary_user_tablename").whereEqual("chat_orginary_other_id", otherUserInfoBean.getUserId()).whereEqual("chat_orginary_user_id", getUserInfo().getUserId().toString()).find();
                    for (DBData data : mDbDatas) {
                        DB.getTable("chat_ordinary_user_tablename").update(data.set("chat_ordinary_user_number", 5));
                    }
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
            public void onResponseError(String s, int id) {

            }
        });
    }

    /**
     * Reloads order state when a call screen reports it has closed, so the remaining voice or
     * video time and the locked or unlocked entries are refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(VoiceOrVideoCloseEvent event) {
        getOrderTime(0, 0);
    }

    /**
     * Posted by the receive observer for every incoming batch. It repeats the post-send check in
     * sendMessage, with one difference: startOrder is triggered by a message from this user in the
     * window rather than from another account. Without a text order only the timer is hidden, and
     * the free quota is left unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(RecontEvent event) {
        Map<String, Object> mapToken = new HashMap<>();
        mapToken.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> map = new HashMap<>();
        map.put("otherUserId", Integer.valueOf(mTargetId));
        map.put("userId", getUserInfo().getUserId());
        HttpManager.getRequestNoDialog(mapToken, mActivity, "/app-pay/videoOrder/getOrderTime", mActivity, map, new ResultCallbackNew<BaseListBean<OrderTimeBean>>() {
            @Override
            public void onSucceed(BaseListBean<OrderTimeBean> userInfoBeanBaseBean, int id) {
                if (!CollectionHelp.isNullOrEmpty(userInfoBeanBaseBean.getData())) {
                    if (!CollectionHelp.isNullOrEmpty(userInfoBeanBaseBean.getData().get(0).getList())) {
                        if (getUserInfo().getUserType() == 1 && othertype == 1) {
                            rl_top.setVisibility(View.GONE);
                        } else if (getUserInfo().getUserType() == 1 && othertype != 1) {
                            rl_top.setVisibility(View.VISIBLE);
                            tv_xd.setVisibility(View.VISIBLE);
                            tv_jsq.setText(TimeUtil.stampToDate3(userInfoBeanBaseBean.getData().get(0).getList().get(0).getTimeRemain()));
                        } else if (getUserInfo().getUserType() != 1 && othertype != 1) {
                            rl_top.setVisibility(View.GONE);
                        } else if (getUserInfo().getUserType() != 1 && othertype == 1) {
                            rl_top.setVisibility(View.VISIBLE);
                            tv_xd.setVisibility(View.GONE);
                            tv_jsq.setText(TimeUtil.stampToDate3(userInfoBeanBaseBean.getData().get(0).getList().get(0).getTimeRemain()));
                        }
                        // The 1500 ms delay and the two time windows are the same as in
                        // sendMessage: the last five minutes if payment was more than five minutes
                        // ago, otherwise everything since payment.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (System.currentTimeMillis() - FIVE_MINUTES > userInfoBeanBaseBean.getData().get(0).getList().get(0).getPaymentTime()) {
                                    LogUtilss.logi("ChatLog", (System.currentTimeMillis() - FIVE_MINUTES) + "5分钟前时间戳");
                                    LogUtilss.logi("ChatLog", userInfoBeanBaseBean.getData().get(0).getList().get(0).getPaymentTime() + "下单时间");
                                    IMMessage anchor = MessageBuilder.createEmptyMessage(mTargetId, SessionTypeEnum.P2P, System.currentTimeMillis());
                                    NIMClient.getService(MsgService.class).queryMessageListExTime(anchor, System.currentTimeMillis() - FIVE_MINUTES, QueryDirectionEnum.QUERY_OLD, 100).setCallback(new RequestCallback<List<IMMessage>>() {
                                        @Override
                                        public void onSuccess(List<IMMessage> param) {
                                            LogUtilss.logi("ChatLog", "收到消息成功聊天列表：" + JsonUtil.toJsonString(param));
                                            if (!CollectionHelp.isNullOrEmpty(param)) {
                                                for (int i = 0; i < param.size(); i++) {
                                                    LogUtilss.logi("ChatLog", "拿到记录号码：" + param.get(i).getFromAccount());
                                                    LogUtilss.logi("ChatLog", "记录:" + !getUserInfo().getUserId().toString().equals(param.get(i).getFromAccount()));

                                                    // There is no break after a match, so a window
                                                    // holding several messages from this user can issue
                                                    // more than one startOrder while isWrittenWords is
                                                    // still false.
                                                    if (param.size() >= 2 && getUserInfo().getUserId().toString().equals(param.get(i).getFromAccount()) && !isWrittenWords) {
                                                        Map<String, Object> map = new HashMap<>();
                                                        map.put("orderNo", userInfoBeanBaseBean.getData().get(0).getList().get(0).getOrderNo());//订单号
                                                        map.put("orderType", 1);
                                                        HttpManager.postRequestNoDialog(mapToken, mActivity, "/app-pay/videoOrder/startOrder", mActivity, map, new ResultCallbackNew<BaseBooleanBean>() {
                                                            @Override
                                                            public void onSucceed(BaseBooleanBean bean, int id) {
                                                                LogUtilss.logi("ChatLog", "收到消息开启文字订单");
                                                                isWrittenWords = true;
                                                                if (time != null) {
                                                                    time.cancel();
                                                                    time = null;
                                                                }
                                                                tv_jsq.setVisibility(View.VISIBLE);
                                                                time = new TimeCount(userInfoBeanBaseBean.getData().get(0).getList().get(0).getTimeRemain(), 1000);//构造CountDownTimer对象
                                                                time.start();
                                                                if (getUserInfo().getUserType() == 1) {
                                                                    isWzd = true;
                                                                    Numberofchats = -2;
                                                                    mEkbar.getEtChat().setHint("");
                                                                }
                                                            }

                                                            @Override
                                                            public void onError(Call call, Exception e, int id) {

                                                            }

                                                            @Override
                                                            public void onResponseError(String s, int id) {

                                                            }
                                                        });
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


                                } else {
                                    LogUtilss.logi("ChatLog", System.currentTimeMillis() + "当前时间戳");
                                    LogUtilss.logi("ChatLog", userInfoBeanBaseBean.getData().get(0).getList().get(0).getPaymentTime() + "下单时间");
                                    IMMessage anchor = MessageBuilder.createEmptyMessage(mTargetId, SessionTypeEnum.P2P, userInfoBeanBaseBean.getData().get(0).getList().get(0).getPaymentTime());
                                    NIMClient.getService(MsgService.class).queryMessageListExTime(anchor, System.currentTimeMillis(), QueryDirectionEnum.QUERY_NEW, 100).setCallback(new RequestCallback<List<IMMessage>>() {
                                        @Override
                                        public void onSuccess(List<IMMessage> param) {
                                            LogUtilss.logi("ChatLog", "收到消息成功聊天列表：" + JsonUtil.toJsonString(param));
                                            if (!CollectionHelp.isNullOrEmpty(param)) {
                                                for (int i = 0; i < param.size(); i++) {
                                                    LogUtilss.logi("ChatLog", "拿到记录号码：" + param.get(i).getFromAccount());
                                                    LogUtilss.logi("ChatLog", "记录:" + !getUserInfo().getUserId().toString().equals(param.get(i).getFromAccount()));

                                                    if (param.size() >= 2 && getUserInfo().getUserId().toString().equals(param.get(i).getFromAccount()) && !isWrittenWords) {
                                                        Map<String, Object> map = new HashMap<>();
                                                        map.put("orderNo", userInfoBeanBaseBean.getData().get(0).getList().get(0).getOrderNo());//订单号
                                                        map.put("orderType", 1);
                                                        HttpManager.postRequestNoDialog(mapToken, mActivity, "/app-pay/videoOrder/startOrder", mActivity, map, new ResultCallbackNew<BaseBooleanBean>() {
                                                            @Override
                                                            public void onSucceed(BaseBooleanBean bean, int id) {
                                                                LogUtilss.logi("ChatLog", "收到消息开启文字订单");
                                                                isWrittenWords = true;
                                                                if (time != null) {
                                                                    time.cancel();
                                                                    time = null;
                                                                }
                                                                tv_jsq.setVisibility(View.VISIBLE);
                                                                time = new TimeCount(userInfoBeanBaseBean.getData().get(0).getList().get(0).getTimeRemain(), 1000);//构造CountDownTimer对象
                                                                time.start();
                                                                if (getUserInfo().getUserType() == 1) {
                                                                    isWzd = true;
                                                                    Numberofchats = -2;
                                                                    mEkbar.getEtChat().setHint("");
                                                                }
                                                            }

                                                            @Override
                                                            public void onError(Call call, Exception e, int id) {

                                                            }

                                                            @Override
                                                            public void onResponseError(String s, int id) {

                                                            }
                                                        });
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
                        }, 1500);
                    } else {
                        // Without a text order, only the timer is hidden; the top bar and the
                        // quota keep their state.
                        tv_jsq.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponseError(String s, int id) {

            }
        });

    }

    /**
     * For a type 1 user, opens the evaluation dialog for the order id in the system message
     * content; other types ignore the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(BaseSystemMessageBean event) {
        if (getUserInfo().getUserType() == 1) {//是订单结束评价
            LoginUserHelp.ShowDialogEvaluate(mActivity, event.getContent().getOrderId());
        }

    }
}
