/*
 * Runs a one-to-one chat with another user on top of the NIM messaging SDK, and ties paid services
 * (text, voice and video orders) to that chat. The arguments give the peer id, title and avatars.
 * initData then fetches the peer's profile, remark and order times over HTTP, while ChatMsgHandler
 * pages the history into mMsgList, which MessageListAdapter renders. Sending goes through
 * sendMessage, which adds time separators, hands the message to the SDK and then either spends one
 * message of a local free quota or tries to start a pending order and its countdown. A voice or
 * video call first reloads the peer's profile, then getOrderTime, then getOrderAuthenticationInfo,
 * which opens the call screen and notifies the peer; the SDK observers registered in initView are
 * removed in onDestroy.
 */
package com.pelrorix.www.ui.main.information.otherchat;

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
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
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
import com.pelrorix.www.databinding.FragmentOtherchatBinding;
import com.pelrorix.www.db.DB;
import com.pelrorix.www.db.data.DBData;
import com.pelrorix.www.library.dialog.BaseAppCompatDialog;
import com.pelrorix.www.library.dialog.CommonDialog;
import com.pelrorix.www.library.popup.BasePopup;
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

/**
 * 聊天界面
 */
public class Fragment_ChatConsultantUser extends BaseViewBindingToolbarFragment<FragmentOtherchatBinding>
        implements View.OnClickListener, ChatMsgHandler.OnLoadMsgListener {

    /**
     * Bound to the same view as tv_cancel below, so both fields refer to one button; its clicks
     * reach the tv_cancel case of onClick, which calls back().
     */
    private ImageView toolbar_left_item;

    /**
     * Online-state row: getOtherUserInfo hides it for loginStatus 0 and gives it a background and
     * label for statuses 1, 2 and 3.
     */
    private LinearLayout ll_zxzt;
    private View view_zxzt;
    private TextView tv_zxzt;
    /**
     * Clicking it runs Test, which may open the order dialog. getOtherUserInfo hides it when the
     * current user is not type 1 and the peer is type 1.
     */
    private TextView tv_xd;

    /**
     * Five minutes in milliseconds, 5 * 60 * 1000 = 300000. It is the gap above which a time
     * separator goes into the list, and the look-back window of the message searches that may
     * start an order.
     */
    private static final long FIVE_MINUTES = 5 * 60 * 1000;

    /**
     * Created in createChatSession from mChatSession. It builds the text, image, audio and time
     * messages, and pages history back into loadSuccess or loadFail through this fragment as
     * listener.
     */
    private ChatMsgHandler mChatHandler;
    /**
     * Created on the first playAudio call and reused; it runs the playing animation of one audio
     * item at a time.
     */
    private AudioPlayHandler mAudioPlayHandler;

    private ChatSession mChatSession;
    private LinearLayoutManager mLayoutManager;
    /**
     * The list that mListAdapter shows, oldest first, mixing real messages with time entries from
     * createTimeMessage. The code treats list index i as adapter position i + 1, which is why
     * inserts and item changes add one.
     */
    List<IMMessage> mMsgList;
    /**
     * isAudioPlay and mPlayId together name the clip that is playing, so a second tap on the same
     * item stops it instead of restarting it.
     */
    private boolean isAudioPlay = false;
    private String mPlayId = "";
    MessageListAdapter mListAdapter;
    private TextView toolbar_title;
    /**
     * Starts from the "title" argument. getRemark and AddNameRemark replace it with the remark
     * name, the edit-remark dialog prefills from it, and it is sent to the call screens as
     * receiver_nick.
     */
    private String title = "";
    /**
     * Peer account id. Several requests parse it with Integer.valueOf, so a non-numeric id makes
     * those calls throw NumberFormatException.
     */
    String mTargetId = "";
    /**
     * righthead and lefthead go to MessageListAdapter; lefthead is also passed to the call screen
     * as receiver_head.
     */
    private String righthead = "";
    private String lefthead;
    /**
     * True while the function panel of the keyboard bar is open; set by onKeyboardFuncPop and
     * cleared by onKeyboardFuncClose.
     */
    private boolean isShow;
    private ImageView tv_cancel;
    private RelativeLayout rl_top;
    /**
     * Countdown label for a running text order; TimeCount writes to it and hides it when the time
     * is up.
     */
    private TextView tv_jsq;
    /**
     * im_voice and im_video are the toolbar call icons. initView loads animated images into them,
     * and getOrderTime hides or shows them for a type 1 user facing a peer of another type.
     */
    private ImageView im_sd, im_voice, im_video, im_type;
    private RelativeLayout rl_title_view;
    /**
     * Peer profile from the last getOtherUserInfo reply, null before the first one. While it is
     * null, the blacklist checks treat the peer as not blocked.
     */
    private UserInfoBean otherUserInfoBean;
    /**
     * Peer user type; 0 means not loaded yet. getOtherUserInfo uses 0 to spot its first reply, and
     * the free-quota code skips a peer whose type is still 0.
     */
    private int othertype = 0;
    /**
     * The three slots of the order dialog (text, voice, video); showInsufficienttime builds them
     * again on every opening.
     */
    private PlaceanorderBean rewardsBean1;
    private PlaceanorderBean rewardsBean2;
    private PlaceanorderBean rewardsBean3;
    /**
     * Function grid created in addChatFuncView; getOrderTime adds its voice and video entries.
     */
    private ChatSimpleAppsGridView mSimpleAppsGridView;
    /**
     * Index 0 to 2 of the selected slot in the order dialog, -1 before any. The plus and minus
     * buttons use it to read the slot's price from getOrderPriceList.
     */
    private int spqpoton = -1;
    private int xdtype = -1;//1:发图文    2:发语音    4:发视频
    /**
     * xdcode and xdwb hold the product code and coin text of the chosen slot and duration;
     * placeanorder sends xdcode.
     */
    private String xdcode = "";
    private String xdwb = "";
    /**
     * True when the order dialog found at least one enabled slot; the confirm button places an
     * order only when it is set.
     */
    private boolean isXd;
    /**
     * True when getOrderTime found a non-empty text-order list, whatever its status. It lets a
     * type 1 user send pictures, and it makes a successful send try to start the order instead of
     * spending the free quota.
     */
    private boolean isWzd;
    private TextView tvContentTextLength;
    private String otherUserType = "";
    /**
     * Notes text for the peer: loaded by getRemark, saved by AddServiceNotes, and used to prefill
     * the notes dialog.
     */
    private String zxjj = "";
    /**
     * vociceTime and videoTime hold the sum of timeRemain over all voice or video orders; it is
     * passed to the call screen as surplus_time.
     */
    private long vociceTime = 0;
    private long videoTime = 0;
    /**
     * Position in the session list, read from the "potion" argument. -1 means none, and back()
     * posts an event only when it is set.
     */
    private int postion = -1;
    /**
     * Free-message count for a type 1 user talking to a peer of another known type who has no text
     * order. -1 means not set; 0 makes the send button open ShowDialog; a positive value is what
     * is left. The order-start callbacks set -2.
     */
    private int Numberofchats = -1;

    /**
     * 表情点击时间回调
     */
    public EmoticonClickListener emoticonClickListener = (data, actionType, isDelete) -> {
        // isDelete means the delete key of the emoticon keyboard: the input field goes to
        // SimpleCommonUtils.delClick and nothing is inserted.
        if (isDelete) {
            SimpleCommonUtils.delClick(this.mEkbar.getEtChat());
        } else {
            if (data == null) {
                return;
            }
            String content = null;
            // Only EmoticonEntity carries text to insert. Any other data type, or an entity whose
            // content is empty, leaves the input unchanged.
            if (data instanceof EmoticonEntity) {
                content = ((EmoticonEntity) data).getContent();
            }
            if (TextUtils.isEmpty(content)) {
                return;
            }
            // The content goes in at the selection start, so an emoji lands at the cursor rather
            // than at the end; with text "ab" and the cursor after "a", the result is "a" + emoji
            // + "b".
            int index = this.mEkbar.getEtChat().getSelectionStart();
            Editable editable = this.mEkbar.getEtChat().getText();
            editable.insert(index, content);
        }
    };
    /**
     * Keyboard bar holding the input, send button, voice recorder and function panel, wired in
     * initButtom. The emoticon listener above reads this field only when it is called, so
     * declaring it after that listener is fine.
     */
    private XhsEmoticonsKeyBoard mEkbar;
    private MsgRecyclerView recyclerView;
    /**
     * The one running countdown. Each place that starts a new TimeCount cancels this one first,
     * and onDestroy cancels it, so two timers never write to tv_jsq at once.
     */
    private TimeCount time;
    /**
     * The three SDK observers are built in initListener, registered in initView and removed in
     * onDestroy, each time with these same instances.
     */
    private Observer<List<IMMessage>> mMsgReceiveObserver;
    private Observer<IMMessage> mMsgStatusObserver;
    private Observer<RevokeMsgNotification> revokeMessageObserver;

    /**
     * Copies the view-binding fields into members and makes this fragment the click handler of the
     * back, order, more, timer, voice and video views; onClick tells them apart by id.
     */
    @Override
    protected void bindView() {
        ll_zxzt = mViewBind.llZxzt;
        view_zxzt = mViewBind.viewZxzt;
        tv_zxzt = mViewBind.tvZxzt;
        toolbar_title = mViewBind.toolbarTitle;
        toolbar_left_item = mViewBind.tvCancel;
        tv_xd = mViewBind.tvXd;
        toolbar_left_item.setOnClickListener(this);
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

    @Override
    protected void initParams() {
        // With no bundle, every id stays empty and the screen does not close. With a bundle, an
        // empty targetId shows a toast and closes the screen before any request is made.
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

    @Override
    protected void initData() {

        // Both requests start at once without waiting for each other. Until the user-info reply
        // arrives, othertype stays 0, so getOrderTime runs again once the first reply sets it.
        getOtherUserInfo(0, 0);
        getOrderTime(0, 0);

        // getRemark and loadMessage follow the two requests above. loadMessage reads mMsgList and
        // mChatSession, which initView creates, so this depends on initView having run first.
        getRemark();
        loadMessage();
    }

    /**
     * Fetches the remark the current user set for the peer. A non-empty nameRemark replaces title
     * and a non-empty serviceNotes fills zxjj; empty values keep what was there. The toolbar text
     * is not changed here; it is set from title in initView and AddNameRemark.
     */
    private void getRemark() {
        Map<String, Object> params = new HashMap<>();
        params.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));

        // Both error callbacks are empty, so a failed request keeps the argument title and leaves
        // the notes empty.
        HttpManager.getRequestNoDialog(params, mActivity, "/anyong-user/user/getRemarkById/" + mTargetId,
                mActivity, null, new ResultCallbackNew<BaseBean<RemarkBean>>() {
                    @Override
                    public void onSucceed(BaseBean<RemarkBean> bean, int id) {
                        if (bean.getData() != null) {
                            if (!StringHelper.isEmpty(bean.getData().getNameRemark())) {
                                title = bean.getData().getNameRemark();
                            }

                            if (!StringHelper.isEmpty(bean.getData().getServiceNotes())) {
                                zxjj = bean.getData().getServiceNotes();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponseError(String errorInfo, int id) {
                    }
                });
    }

    /**
     * 获取对方信息
     */
    private void getOtherUserInfo(int type, int voiceorvideo) {

        // type 0 only refreshes the profile, header and badges. type 1 is the call path:
        // voiceorvideo (2 for voice, 4 for video) is passed on to getOrderTime(1, voiceorvideo)
        // when the peer's loginStatus is 0, 1 or 2. Status 3 stops with a toast, and any other
        // status starts nothing.
        Map<String, Object> params = new HashMap<>();
        params.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));

        HttpManager.getRequestNoDialog(params, mActivity, "/anyong-user/user/getUserInfo/" + mTargetId,
                mActivity, null, new ResultCallbackNew<BaseBean<UserInfoBean>>() {
                    @Override
                    public void onSucceed(BaseBean<UserInfoBean> bean, int id) {
                        if (bean.getData() != null) {
                            // firstLoad is taken before othertype is overwritten. The getOrderTime
                            // call in initData may have run while othertype was still 0, so the
                            // first reply triggers a second one with the known type; a reply whose
                            // type is 0 would count as first again next time.
                            boolean firstLoad = othertype == 0;
                            otherUserInfoBean = bean.getData();
                            othertype = bean.getData().getUserType();
                            if (firstLoad) {
                                getOrderTime(0, 0);
                            }


                            // Header row by (current type, peer type): (1,1) hidden, (1,other)
                            // shown, (other,other) hidden, (other,1) shown with tv_xd hidden. The
                            // RecontEvent handler later reads this visibility to decide whether to
                            // try starting an order.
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

                            // The badge is shown only for peer types 2 and 3, each with its own
                            // icon; any other type hides it.
                            if (bean.getData().getUserType() == 2) {
                                im_type.setVisibility(View.VISIBLE);
                                im_type.setImageResource(R.mipmap.chat_consultant);
                            } else if (bean.getData().getUserType() == 3) {
                                im_type.setVisibility(View.VISIBLE);
                                im_type.setImageResource(R.mipmap.chat_listener);
                            } else {
                                im_type.setVisibility(View.GONE);
                            }

                            // Each status sets the row and, for the call path, moves on to
                            // getOrderTime; status 0 hides the row but still lets the call go
                            // ahead.
                            if (bean.getData().getLoginStatus() == 0) {
                                ll_zxzt.setVisibility(View.GONE);
                                if (type == 1) {
                                    getOrderTime(1, voiceorvideo);
                                }
                            } else if (bean.getData().getLoginStatus() == 1) {
                                ll_zxzt.setVisibility(View.VISIBLE);
                                view_zxzt.setBackground(mActivity.getDrawable(R.drawable.chat_zxbg));
                                tv_zxzt.setText("在线");
                                if (type == 1) {
                                    getOrderTime(1, voiceorvideo);
                                }
                            } else if (bean.getData().getLoginStatus() == 2) {
                                ll_zxzt.setVisibility(View.VISIBLE);
                                view_zxzt.setBackground(mActivity.getDrawable(R.drawable.chat_xxbg));
                                tv_zxzt.setText("休息中");
                                if (type == 1) {
                                    getOrderTime(1, voiceorvideo);
                                }
                            } else if (bean.getData().getLoginStatus() == 3) {
                                ll_zxzt.setVisibility(View.VISIBLE);
                                view_zxzt.setBackground(mActivity.getDrawable(R.drawable.chat_thbg));
                                tv_zxzt.setText("通话中");
                                if (type == 1) {
                                    // A peer at status 3 gets no getOrderTime call, so no order
                                    // lookup runs and no call screen opens.
                                    toast("对方正在通话中");
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponseError(String errorInfo, int id) {
                    }
                });
    }

    /**
     * Rebuilt on each MorePopup call; the item handlers dismiss this latest instance.
     */
    EasyPopup screenPopup;

    /**
     * 右上角更多操作弹窗
     */
    private void MorePopup() {

        // Builds the drop-down below the title bar and wires its items. The remark and notes
        // entries appear by user type, the block entry switches between block and unblock from the
        // cached profile, delete clears local history and leaves, and the profile and report
        // entries open other screens.
        screenPopup = EasyPopup.create()
                //加载布局
                .setContentView(mActivity, R.layout.dialog_chat_moreright)
                //设置宽度
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                //设置高度
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                //设置外部是否可点击
                .setFocusAndOutsideEnable(true)
                //设置参照物  (一般为点击的那个View)
                .setAnchorView(rl_title_view)
                .setOnViewListener((contentView, popup) -> {

                })
                .apply();
        screenPopup.showAsDropDown(rl_title_view, 0, 0);

        // Remark entry (layout) and notes entry (layout1) by (current type, peer type): (1,1)
        // remark only, (other,1) both, and either pair whose peer type is not 1 shows neither.
        LinearLayout layout = (LinearLayout) screenPopup.findViewById(R.id.ll_remarks);
        LinearLayout layout1 = (LinearLayout) screenPopup.findViewById(R.id.ll_bj);

        if (getUserInfo().getUserType() == 1 && othertype == 1) {
            layout.setVisibility(View.VISIBLE);
            layout1.setVisibility(View.GONE);
        } else if (getUserInfo().getUserType() == 1 && othertype != 1) {
            layout.setVisibility(View.GONE);
            layout1.setVisibility(View.GONE);
        } else if (getUserInfo().getUserType() != 1 && othertype == 1) {
            layout.setVisibility(View.VISIBLE);
            layout1.setVisibility(View.VISIBLE);
        } else if (getUserInfo().getUserType() != 1 && othertype != 1) {
            layout.setVisibility(View.GONE);
            layout1.setVisibility(View.GONE);
        }

        TextView tv_lh = (TextView) screenPopup.findViewById(R.id.tv_lh);
        // Without a loaded profile the label keeps the layout's own text; tapping the entry then
        // only shows a toast.
        if (otherUserInfoBean != null) {
            if (otherUserInfoBean.isBlacklist()) {
                tv_lh.setText("移出黑名单");
            } else {
                tv_lh.setText("拉黑");
            }
        }

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                screenPopup.dismiss();
                showEditNameDialog();

            }
        });

        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                screenPopup.dismiss();
                showIntroductionDialog();
            }
        });

        screenPopup.findViewById(R.id.del_chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialog.Builder builder1 = new CommonDialog.Builder(mActivity);
                builder1.setTitle("删除对话")
                        .setContent("确定删除这段对话吗？")
                        .goneIvClose()
                        .setPositiveButton("确定", (view -> {
                            // 清空本地的会话记录后返回
                            NIMClient.getService(MsgService.class).clearChattingHistory(mTargetId, SessionTypeEnum.P2P);
                            // Only the local history of this P2P session is cleared. back() then
                            // posts the list position and closes the screen, so the popup is
                            // dismissed first.
                            builder1.dismiss();
                            screenPopup.dismiss();
                            back();
                        }))
                        .setNegativeButton("取消", (view -> {
                            builder1.dismiss();
                        }))
                        .show();
            }
        });

        screenPopup.findViewById(R.id.ll_userInfo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                screenPopup.dismiss();

                // Integer.valueOf throws NumberFormatException if mTargetId is not numeric.
                LoginUserHelp.getOtherUserInfo(mActivity, Integer.valueOf(mTargetId));
            }
        });

        screenPopup.findViewById(R.id.ll_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                screenPopup.dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("userid", mTargetId);
                // The report screen gets the peer id under the key "userid".
                PuppetFragmentContainerActivity.start(mActivity, ReportFragment.class.getName(), bundle);
            }
        });

        screenPopup.findViewById(R.id.ll_block).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                screenPopup.dismiss();
                // The choice between unblock and block uses the cached isBlacklist flag; each
                // successful change calls getOtherUserInfo(0, 0) to reload that flag.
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
     * 移出拉黑
     */
    private void RemoveblockShow() {

        // Removes the peer from the blacklist at once, with no confirm dialog, then reloads the
        // profile so the menu label and the send checks see the new state. Errors are ignored and
        // nothing is shown.
        Map<String, Object> params = new HashMap<>();
        params.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> post = new HashMap<>();
        post.put("userId", mTargetId);
        HttpManager.postRequestNoDialog(params, mActivity, "/anyong-user/blacklist/delBlacklist",
                mActivity, post, new ResultCallbackNew<BaseBooleanBean>() {
                    @Override
                    public void onSucceed(BaseBooleanBean bean, int id) {
                        getOtherUserInfo(0, 0);
                        toast("已移出黑名单");
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponseError(String errorInfo, int id) {
                    }
                });
    }

    /**
     * 简介
     */
    private void showIntroductionDialog() {
        // Opens the notes editor, prefilled with zxjj. The OK button is red with white text
        // whenever the field is non-empty and grey otherwise, and a counter shows the length out
        // of 300. Saving goes through AddServiceNotes, which closes the dialog only on success.
        BaseAppCompatDialog.Builder builder = new BaseAppCompatDialog.Builder(mActivity)
                .setScreenWidthP(0.9f)
                .setGravity(Gravity.CENTER)
                .setView(R.layout.dialog_note)
                .setCancelable(false)
                .build();
        final AppCompatDialog dialog = builder.getDialog();

        EditText et_contont = (EditText) builder.findViewById(R.id.etContent);
        TextView tv_title = (TextView) builder.findViewById(R.id.tv_title);

        // Title by the current user's type 2 or 3; for other types the layout's own title remains.
        if (getUserInfo().getUserType() == 2) {
            tv_title.setText("咨询简记");
        } else if (getUserInfo().getUserType() == 3) {
            tv_title.setText("倾听简记");
        }

        et_contont.setHint("请输入您的简记");
        AppCompatButton bt_ok = (AppCompatButton) builder.findViewById(R.id.bt_ok);
        // Kept in a field so setTextLengthHin can reach it; each opening of the dialog points it
        // at that dialog's counter view.
        tvContentTextLength = (TextView) builder.findViewById(R.id.tvContentTextLength);
        if (!StringHelper.isEmpty(zxjj)) {
            et_contont.setText(zxjj);

            bt_ok.setBackground(mActivity.getDrawable(R.drawable.bg_btn_oval_red));
            bt_ok.setTextColor(mActivity.getColor(R.color.white));
        } else {
            bt_ok.setBackground(mActivity.getDrawable(R.drawable.bg_btn_improvein_24false));
            bt_ok.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
        }

        // The first counter value uses the trimmed text, while later updates count the raw text,
        // spaces included.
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

        builder.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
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
                // This check and the saved value use the text as typed, not trimmed, so notes made
                // only of spaces are accepted here, unlike in the remark dialog.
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
     * 设置输入字符长度高亮显示
     *
     * @param num 输入字符串
     */
    private void setTextLengthHin(String num) {
        // Writes "N/300", where N is num.length(), and colors characters 0 to length with
        // color_333333. length comes from AlgorithmUtils.computeNumDigits(N), raised to 1 when
        // that returns 0 so at least one character is colored. The 300 is only displayed; nothing
        // here limits the input.
        int length = 3;
        int s = AlgorithmUtils.computeNumDigits(num.length());
        if (s == 0) {
            length = 1;
        } else {
            length = s;
        }
        SpannableString span = UIUtils.setTextColor(num.length() + "/300",
                ContextCompat.getColor(mActivity, R.color.color_333333), 0, length);
        tvContentTextLength.setText(span);
    }

    /**
     * 添加备注简介
     *
     * @param contont
     * @param dialog
     */
    private void AddServiceNotes(String contont, AppCompatDialog dialog) {
        // Posts the notes for the peer. On success zxjj is updated, so the next opening of the
        // dialog shows the saved text. On an error the dialog stays open and no message is shown.
        Map<String, Object> params = new HashMap<>();
        params.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));

        Map<String, Object> post = new HashMap<>();
        post.put("userId", mTargetId);
        post.put("serviceNotes", contont);

        HttpManager.postRequestNoDialog(params, mActivity, "/anyong-user/userWaiter/addServiceNotes",
                mActivity, post, new ResultCallbackNew<BaseBooleanBean>() {
                    @Override
                    public void onSucceed(BaseBooleanBean bean, int id) {
                        zxjj = contont;
                        toast("简记成功");
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponseError(String errorInfo, int id) {
                    }
                });
    }

    /**
     * 编辑名字
     *
     * @param contont
     * @param dialog
     */
    private void AddNameRemark(String contont, AppCompatDialog dialog) {
        // Posts the remark name for the peer. On success title and the toolbar both change, so the
        // new name shows without another profile request; errors leave the dialog open.
        Map<String, Object> params = new HashMap<>();
        params.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));

        Map<String, Object> post = new HashMap<>();
        post.put("userId", mTargetId);
        post.put("nameRemark", contont);

        HttpManager.postRequestNoDialog(params, mActivity, "/anyong-user/user/addNameRemark",
                mActivity, post, new ResultCallbackNew<BaseBooleanBean>() {
                    @Override
                    public void onSucceed(BaseBooleanBean bean, int id) {
                        title = contont;
                        toolbar_title.setText(title);
                        toast("备注修改成功");
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponseError(String errorInfo, int id) {
                    }
                });
    }

    /**
     * 编辑昵称
     */
    private void showEditNameDialog() {
        // Prefills the field with the current title, or shows a hint and the grey button when
        // title is empty. OK sends the trimmed text through AddNameRemark and refuses an empty or
        // all-space value with a toast.
        BaseAppCompatDialog.Builder builder = new BaseAppCompatDialog.Builder(mActivity)
                .setScreenWidthP(0.9f)
                .setGravity(Gravity.CENTER)
                .setView(R.layout.dialog_invite_editnickname)
                .setCancelable(false)
                .build();
        final AppCompatDialog dialog = builder.getDialog();

        AppCompatButton bt_ok = (AppCompatButton) builder.findViewById(R.id.bt_ok);
        TextView tv_title = (TextView) builder.findViewById(R.id.tv_name);
        tv_title.setText("设置备注");

        EditText et_contont = (EditText) builder.findViewById(R.id.et_contont);
        if (StringHelper.isEmpty(title)) {
            et_contont.setHint("最多输入8字符！");
            bt_ok.setBackground(mActivity.getDrawable(R.drawable.bg_btn_improvein_24false));
            bt_ok.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));

        } else {
            et_contont.setText(title);
            bt_ok.setBackground(mActivity.getDrawable(R.drawable.bg_btn_oval_red));
            bt_ok.setTextColor(mActivity.getColor(R.color.white));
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

        builder.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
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
     * 拉黑
     */
    private void blockShow() {
        // Asks for confirmation, quoting the peer's nickname, and does nothing while no profile
        // has loaded. Confirm calls addToBlacklist, which closes this dialog only after success.
        if (otherUserInfoBean != null) {
            CommonDialog.Builder builder1 = new CommonDialog.Builder(mActivity);
            builder1.setTitle("确定拉黑TA吗？")
                    .setContent("将\"" + otherUserInfoBean.getNickname() + "\"加入黑名单，确定后TA将无法再给您发消息")
                    .goneIvClose()
                    .setPositiveButton("确定", (view -> {
                        addToBlacklist(builder1);
                    }))
                    .setNegativeButton("取消", (view -> {
                        builder1.dismiss();
                    }))
                    .show();
        }
    }

    /**
     * 解除拉黑
     */
    private void RemoveblockShow1() {
        // Shown when a send, picture, camera or call action finds the peer blacklisted. Confirm
        // unblocks through RemoveblockShows, which closes this dialog after success; cancel only
        // closes it.
        CommonDialog.Builder builder1 = new CommonDialog.Builder(mActivity);
        builder1.setTitle("解除黑名单")
                .setContent("请先解除黑名单")
                .goneIvClose()
                .setPositiveButton("确定", (view -> {
                    RemoveblockShows(builder1);
                }))
                .setNegativeButton("取消", (view -> {
                    builder1.dismiss();
                }))
                .show();
    }

    /**
     * 移出拉黑
     */
    private void RemoveblockShows(CommonDialog.Builder builder2) {

        // Same request as RemoveblockShow, but it also dismisses the prompt it was opened from
        // once the unblock succeeds.
        Map<String, Object> params = new HashMap<>();
        params.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> post = new HashMap<>();
        post.put("userId", mTargetId);
        HttpManager.postRequestNoDialog(params, mActivity, "/anyong-user/blacklist/delBlacklist",
                mActivity, post, new ResultCallbackNew<BaseBooleanBean>() {
                    @Override
                    public void onSucceed(BaseBooleanBean bean, int id) {
                        getOtherUserInfo(0, 0);
                        builder2.dismiss();
                        toast("已移出黑名单");
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponseError(String errorInfo, int id) {
                    }
                });
    }

    /**
     * 加入黑名单
     */
    private void addToBlacklist(CommonDialog.Builder builder1) {
        // Adds the peer to the blacklist; on success the profile is reloaded so isBlacklist turns
        // true, and the confirm dialog closes.
        Map<String, Object> params = new HashMap<>();
        params.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> post = new HashMap<>();
        post.put("userId", mTargetId);
        HttpManager.postRequestNoDialog(params, mActivity, "/anyong-user/blacklist/addBlacklist",
                mActivity, post, new ResultCallbackNew<BaseBooleanBean>() {
                    @Override
                    public void onSucceed(BaseBooleanBean bean, int id) {
                        getOtherUserInfo(0, 0);
                        toast("加入黑名单成功");
                        builder1.dismiss();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponseError(String errorInfo, int id) {
                    }
                });
    }

    /**
     * 返回键处理
     */
    @Override
    public boolean onBackPressedSupport() {
        // Returning true tells the base class the press was handled here, so the system back key
        // takes the same path as the toolbar back button.
        back();
        return true;
    }

    /**
     * When the screen was opened with a list position, a SessionListEvent carrying it goes out on
     * the EventBus before closing. The back key, the back button and delete-chat all come through
     * here.
     */
    private void back() {

        LogUtilss.logi("ChatConsultant", "会话列表下标:" + postion);

        if (postion != -1) {
            SessionListEvent sessionListEvent = new SessionListEvent();
            sessionListEvent.setPostion(postion);
            EventBus.getDefault().post(sessionListEvent);
        }
        closeFragment();
    }

    @Override
    public void onClick(View v) {
        // Clicks that ClickThrottle finds too fast for the same view id are dropped before any
        // case runs.
        if (ClickThrottle.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_xd:
                Test();
                break;
            case R.id.im_sd:
                MorePopup();
                break;
            case R.id.im_voice://语音
                // A blocked peer gets the unblock prompt instead of a call. Otherwise the
                // microphone permission is requested and, only if it is granted,
                // getOtherUserInfo(1, 2) reloads the peer's state and continues toward the voice
                // call.
                if (otherUserInfoBean != null && otherUserInfoBean.isBlacklist()) {
                    RemoveblockShow1();
                } else {
                    XXPermissions.with(mActivity)
                            .permission("android.permission.RECORD_AUDIO")
                            .interceptor(new PermissionInterceptor())
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    //permissions 权限申请列表，true 是否全部授予权限，返回 false 表示部分授予
                                    if (!all) {
                                        return;
                                    }
                                    getOtherUserInfo(1, 2);
                                }
                            });
                }
                break;
            case R.id.im_video://视频
                // Same as voice, but the camera permission is needed too and 4 is passed for
                // video.
                if (otherUserInfoBean != null && otherUserInfoBean.isBlacklist()) {
                    RemoveblockShow1();
                } else {
                    XXPermissions.with(mActivity)
                            .permission("android.permission.RECORD_AUDIO")
                            .permission("android.permission.CAMERA")
                            .interceptor(new PermissionInterceptor())
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    //permissions 权限申请列表，true 是否全部授予权限，返回 false 表示部分授予
                                    if (!all) {
                                        return;
                                    }
                                    getOtherUserInfo(1, 4);
                                }
                            });
                }
                break;
            case R.id.tv_cancel:
                back();
                break;
        }
    }

    /**
     * Checks the current user's waiter application status before opening the order dialog. A
     * missing or empty list opens the dialog; with one entry, status 1 stops with a toast; with
     * two, status 1 in either one stops. Any other count does nothing, and errors are ignored.
     */
    private void Test() {
        Map<String, Object> params = new HashMap<>();
        params.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        LogUtilss.logi("ChatConsultant", "请求头: [已隐藏]");

        HttpManager.getRequest(params, mActivity, "/anyong-user/userWaiter/getWaiterApplyStatus",
                mActivity, null, new ResultCallbackNew<BaseListBean<WaiterApplyStatusBean>>() {
                    @Override
                    public void onSucceed(BaseListBean<WaiterApplyStatusBean> bean, int id) {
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
                    public void onResponseError(String errorInfo, int id) {

                    }
                });
    }

    private void existRunOrder() {

        Map<String, Object> params = new HashMap<>();
        params.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));

        HttpManager.getRequestNoDialog(params, mActivity, "/anyong-pay/videoOrder/existRunOrder",
                mActivity, null, new ResultCallbackNew<BaseBooleanBean>() {
                    @Override
                    public void onSucceed(BaseBooleanBean bean, int id) {
                        if (bean.isData()) {
                            toast("您的入驻平台申请正在审核中，暂时无法下单~");
                        } else {
                            showInsufficienttime();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponseError(String errorInfo, int id) {

                    }
                });

    }

    /**
     * Reads the orders between the current user and the peer. The reply is read by index: entry 0
     * holds text orders, 1 voice and 2 video, so a non-empty reply has to have at least three
     * entries. types 0 refreshes the countdown, free-message hint and function grid; types 1
     * starts the voice (2) or video (4) call from the matching orders.
     */
    private void getOrderTime(int types, int voiceorvideo) {

        Map<String, Object> params = new HashMap<>();
        params.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));

        Map<String, Object> objectMap = new HashMap<>();
        // otherUserId is sent as an Integer parsed from mTargetId, while userId keeps whatever
        // type getUserId returns.
        objectMap.put("otherUserId", Integer.valueOf(mTargetId));
        objectMap.put("userId", getUserInfo().getUserId());

        HttpManager.getRequestNoDialog(params, mActivity, "/anyong-pay/videoOrder/getOrderTime",
                mActivity, objectMap, new ResultCallbackNew<BaseListBean<OrderTimeBean>>() {
                    @Override
                    public void onSucceed(BaseListBean<OrderTimeBean> bean, int id) {

                        if (!CollectionHelp.isNullOrEmpty(bean.getData())) {
                            LogUtilss.logi("ChatConsultant", "返回json:" + JsonUtil.toJsonString(bean));

                            if (types == 0) {
                                LogUtilss.logi("ChatConsultant", "进来1");

                                mSimpleAppsGridView.resetData();
                                ArrayList<AppBean> appBeanList = new ArrayList<>();

                                if (!CollectionHelp.isNullOrEmpty(bean.getData().get(0).getList())) {
                                    // isWzd depends only on whether the text-order list is
                                    // non-empty, whatever the order status.
                                    isWzd = true;

                                    // Only the first text order is looked at. Status 9 starts the
                                    // countdown from its timeRemain, ticking every 1000 ms, after
                                    // cancelling any running one; any other status hides the
                                    // label.
                                    if (bean.getData().get(0).getList().get(0).getOrderStatus() == 9) {
                                        tv_jsq.setVisibility(View.VISIBLE);
                                        if (time != null) {
                                            time.cancel();
                                        }
                                        time = new TimeCount(bean.getData().get(0).getList().get(0).getTimeRemain(), 1000);
                                        time.start();
                                        LogUtilss.logi("ChatConsultant", "进来2");

                                    } else {
                                        tv_jsq.setVisibility(View.GONE);
                                    }
                                } else {
                                    isWzd = false;

                                    // The free quota is kept in a local table keyed by the peer
                                    // id, and a peer seen for the first time gets a row with 5
                                    // messages. This applies only when the current user is type 1
                                    // and the peer's type is known and not 1.
                                    if (getUserInfo().getUserType() == 1 && othertype != 1 && othertype != 0) {//当前用户为普通用户,对方为咨询者或者倾听者
                                        List<DBData> dbData = DB.getTable("chat_ordinary_user_tablename")
                                                .whereEqual("chat_orginary_other_id", mTargetId).find();
                                        LogUtilss.logi("ChatConsultant", "拿到保存的数据:" + JsonUtil.toJsonString(dbData));
                                        if (!CollectionHelp.isNullOrEmpty(dbData)) {

                                            // The stored count decides the hint: 0 asks the user
                                            // to place an order, anything else shows what is left,
                                            // so a stored 3 gives "免费聊天还剩3条". Numberofchats is set
                                            // to the stored value.
                                            if (Integer.valueOf(dbData.get(0).get("chat_ordinary_user_number").toString()) == 0) {
                                                mEkbar.getEtChat().setHint("立即下单购买~");
                                            } else {
                                                mEkbar.getEtChat().setHint("免费聊天还剩" + dbData.get(0).get("chat_ordinary_user_number") + "条");
                                            }

                                            mEkbar.getEtChat().setHintTextColor(mActivity.getColor(R.color.color_BBBBBB));
                                            Numberofchats = Integer.valueOf(dbData.get(0).get("chat_ordinary_user_number").toString());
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

                                // A type 1 user facing a peer of another type gets, for voice and
                                // for video, either a working entry (ids 2 and 4) with the toolbar
                                // icon shown, or a locked entry (ids 3 and 5) with the icon
                                // hidden. Everyone else only gets working entries for orders that
                                // exist, and the icons are left as they are.
                                if (getUserInfo().getUserType() == 1 && othertype != 1) {
                                    if (!CollectionHelp.isNullOrEmpty(bean.getData().get(1).getList())) {//语音可以开启
                                        im_voice.setVisibility(View.VISIBLE);

                                        appBeanList.add(new AppBean(2, R.mipmap.chat_more_voice, "语音"));
                                    } else {
                                        im_voice.setVisibility(View.GONE);
                                        appBeanList.add(new AppBean(3, R.mipmap.voice_lock, "语音"));
                                    }
                                    if (!CollectionHelp.isNullOrEmpty(bean.getData().get(2).getList())) {//视频可以开启
                                        im_video.setVisibility(View.VISIBLE);

                                        appBeanList.add(new AppBean(4, R.mipmap.chat_more_video, "视频"));
                                    } else {
                                        im_video.setVisibility(View.GONE);

                                        appBeanList.add(new AppBean(5, R.mipmap.vedio_lock, "视频"));
                                    }
                                    mSimpleAppsGridView.addData(appBeanList);
                                } else {
                                    if (!CollectionHelp.isNullOrEmpty(bean.getData().get(1).getList())) {//语音可以开启

                                        appBeanList.add(new AppBean(2, R.mipmap.chat_more_voice, "语音"));
                                    }
                                    if (!CollectionHelp.isNullOrEmpty(bean.getData().get(2).getList())) {//视频可以开启

                                        appBeanList.add(new AppBean(4, R.mipmap.chat_more_video, "视频"));
                                    }
                                    mSimpleAppsGridView.addData(appBeanList);
                                }
                            } else if (types == 1) {
                                // Voice uses entry 1 and video entry 2. The remaining times of all
                                // orders of that kind are summed, so two voice orders with 600000
                                // and 300000 ms give 900000 ms, while the first order's number and
                                // the entry's type go to getOrderAuthenticationInfo. With no
                                // orders of that kind nothing happens.
                                if (voiceorvideo == 2) {//拨打语音
                                    LogUtilss.logi("ChatConsultant", "拨打语音");

                                    if (!CollectionHelp.isNullOrEmpty(bean.getData().get(1).getList())) {
                                        vociceTime = 0;
                                        vociceTime = bean.getData().get(1).getList().stream().mapToLong(OrderTimeBean.ListBean::getTimeRemain).sum();

                                        getOrderAuthenticationInfo(bean.getData().get(1).getList().get(0).getOrderNo(),
                                                bean.getData().get(1).getType(), vociceTime, voiceorvideo);
                                    }
                                } else if (voiceorvideo == 4) {//拨打视频
                                    if (!CollectionHelp.isNullOrEmpty(bean.getData().get(2).getList())) {
                                        videoTime = 0;
                                        videoTime = bean.getData().get(2).getList().stream().mapToLong(OrderTimeBean.ListBean::getTimeRemain).sum();
                                        getOrderAuthenticationInfo(bean.getData().get(2).getList().get(0).getOrderNo(),
                                                bean.getData().get(2).getType(), videoTime, voiceorvideo);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponseError(String errorInfo, int id) {

                    }
                });
    }

    private void refundShow() {
        if (otherUserInfoBean != null) {
            if (otherUserInfoBean.getUserType() == 2) {
                otherUserType = "咨询师" + otherUserInfoBean.getNickname();
            } else if (otherUserInfoBean.getUserType() == 3) {
                otherUserType = "倾听师" + otherUserInfoBean.getNickname();
            }
        }

        CommonDialog.Builder builder2 = new CommonDialog.Builder(mActivity);
        builder2.setTitle("申请退款")
                .setContent("由于" + otherUserType + "超过48小时未能回复您，您可以点击申请退款")
                .goneIvClose()
                .setPositiveButton("申请退款", (view -> {
                    builder2.dismiss();
                }))
                .setNegativeButton("取消", (view -> {
                    builder2.dismiss();
                }))
                .show();
    }

    /**
     * 根据订单号获取信息
     */
    private void getOrderAuthenticationInfo(String orderno, int type, long time, int voiceorvideo) {
        // Asks for a call channel and token for the order. On a reply it opens the audio or video
        // call screen with them and the peer's details, then sends the peer a custom notification
        // with the same channel, token and order number. The notification goes only to online
        // users, with push and unread counting off.
        Map<String, Object> params = new HashMap<>();
        params.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> post = new HashMap<>();
        post.put("orderNo", orderno);
        post.put("orderType", type);
        HttpManager.postRequestNoDialog(params, mActivity, "/anyong-pay/videoOrder/getOrderAuthenticationInfo",
                mActivity, post, new ResultCallbackNew<BaseBean<OrderAuthentInfobean>>() {
                    @Override
                    public void onSucceed(BaseBean<OrderAuthentInfobean> bean, int id) {
                        if (bean != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("channelno", bean.getData().getChannelNo());
                            bundle.putString("token", bean.getData().getToken());
                            bundle.putString("receiver_head", lefthead);
                            bundle.putString("receiver_nick", title);
                            bundle.putString("receiver_id", mTargetId);
                            bundle.putLong("surplus_time", time);

                            if (voiceorvideo == 2) {
                                PuppetFragmentContainerActivity.start(mActivity, PlayAudioFragment.class.getName(), bundle);
                            } else if (voiceorvideo == 4) {
                                PuppetFragmentContainerActivity.start(mActivity, PlayVideoFragment.class.getName(), bundle);
                            }

                            CustomNotification notification = new CustomNotification();
                            notification.setSessionId(mTargetId);
                            notification.setSessionType(SessionTypeEnum.P2P);
                            notification.setSendToOnlineUserOnly(true);
                            CustomNotificationConfig config = new CustomNotificationConfig();
                            config.enablePush = false;
                            config.enableUnreadCount = false;
                            notification.setConfig(config);
                            notification.setSendToOnlineUserOnly(true);

                            JSONObject json = new JSONObject();
                            // The JSON type is "1" for voice and "2" for video, not the 2 and 4
                            // that voiceorvideo uses inside this class.
                            if (voiceorvideo == 2) {
                                json.put("type", "1");
                            } else if (voiceorvideo == 4) {
                                json.put("type", "2");
                            }
                            json.put("userID", "" + getUserInfo().getUserId());
                            json.put("ChannelID", bean.getData().getChannelNo());
                            json.put("orderNo", orderno);
                            json.put("megType", "10000");
                            json.put("Token", bean.getData().getToken());
                            json.put("UserHead", getUserInfo().getHeadPortrait());
                            json.put("UserName", getUserInfo().getNickname());
                            notification.setContent(json.toString());

                            // The notification's result is only logged; the call screen has
                            // already opened, whatever the outcome.
                            NIMClient.getService(MsgService.class).sendCustomNotification(notification)
                                    .setCallback(new RequestCallback<Void>() {
                                        @Override
                                        public void onSuccess(Void param) {
                                            LogUtilss.logi("ChatConsultant", "给对方发送语音接听消息成功");
                                        }

                                        @Override
                                        public void onFailed(int code) {
                                            LogUtilss.logi("ChatConsultant", "给对方发送语音接听消息失败:" + code);
                                        }

                                        @Override
                                        public void onException(Throwable exception) {
                                            LogUtilss.logi("ChatConsultant", "给对方发送语音接听消息失败：" + exception.getMessage());
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponseError(String errorInfo, int id) {

                    }
                });
    }

    /**
     * Reads toolbar_title and title, so bindView and initParams must have run. The steps are
     * ordered: initButtom creates mSimpleAppsGridView, createChatSession makes the session and
     * handler that initMsgList needs, and initListener builds the observers registered just below;
     * registering before initListener would pass nulls to the SDK.
     */
    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        toolbar_title.setText(title);

        mActivity.isShouldHideKeyboard(false);
        // The voice and video icons are loaded through Glide and set and started only when the
        // decoded drawable is a GifDrawable; any other drawable leaves the icon unchanged.
        Glide.with(mActivity).load(R.mipmap.chat_voice).skipMemoryCache(true).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                if (resource instanceof GifDrawable) {
                    // 加载本地资源时也同样是加载一个glide编译后的 GifDrawable
                    final GifDrawable gifDrawable = (GifDrawable) resource;
                    im_voice.setImageDrawable(resource);
                    gifDrawable.start();
                }
            }
        });
        Glide.with(mActivity).load(R.mipmap.chat_video).skipMemoryCache(true).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                if (resource instanceof GifDrawable) {
                    // 加载本地资源时也同样是加载一个glide编译后的 GifDrawable
                    final GifDrawable gifDrawable = (GifDrawable) resource;
                    im_video.setImageDrawable(resource);
                    gifDrawable.start();
                }
            }
        });
        initButtom();

        createChatSession(mTargetId);
        initMsgList();
        initListener();
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(mMsgReceiveObserver, true);
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(mMsgStatusObserver, true);
        NIMClient.getService(MsgServiceObserve.class).observeRevokeMessage(revokeMessageObserver, true);

        // When the soft keyboard opens while the function panel is shown, all function views are
        // hidden, so the panel closes as the keyboard appears. A keyboard that closes is only
        // logged.
        SoftKeyBoardListener.setListener(mActivity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                LogUtilss.logi("ChatConsultant", "键盘打开");
                if (isShow) {
                    mEkbar.getLyKvml().hideAllFuncView();
                }
            }

            @Override
            public void keyBoardHide(int height) {
                LogUtilss.logi("ChatConsultant", "键盘关闭");
            }
        });
    }

    /**
     * 初始化底部按钮
     */
    private void initButtom() {
        // Wires the keyboard bar: the emoticon adapter with the listener above, the function grid,
        // the panel open and close callbacks, input resizes that scroll to the bottom, the send
        // button, and the recorder, whose result goes to audioFinishRecorder.
        SimpleCommonUtils.initEmoticonsEditText(mEkbar.getEtChat());
        mEkbar.setAdapter(SimpleCommonUtils.getCommonAdapter(mActivity, emoticonClickListener));
        //扩展按钮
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
        // The text is passed as typed, without trimming; onSendBtnClick decides whether it is
        // sent.
        mEkbar.getBtnSend().setOnClickListener(view -> {
            //发送消息
            onSendBtnClick(mEkbar.getEtChat().getText().toString());
        });
        //录音回调
        mEkbar.getBtnVoice().setAudioFinishRecorderListener(this::audioFinishRecorder);
        mEkbar.setOnMaxParentHeightChangeListener(this::ekbarMaxParentHeightChange);
    }

    /**
     * Only logs; no layout change follows a change of the bar's maximum height.
     */
    public void ekbarMaxParentHeightChange(int max) {
        LogUtilss.logi("ChatConsultant", "123");
    }

    /**
     * 免费聊天次数用完时的下单提示
     */
    public void ShowDialog() {
        // Shown when Numberofchats is 0. The close icon only dismisses; the button dismisses and
        // runs Test, the same check as the order button, which may open the order dialog.
        BaseAppCompatDialog.Builder builder2 = new BaseAppCompatDialog.Builder(mActivity)
                .setScreenWidthP(0.9f)
                .setGravity(Gravity.CENTER)
                .setView(R.layout.chat_frequency)
                .setCancelable(false)
                .build();
        final AppCompatDialog dialog = builder2.getDialog();
        AppCompatButton bt_ok1 = (AppCompatButton) builder2.findViewById(R.id.bt_ok);

        ImageView im_cancel = (ImageView) builder2.findViewById(R.id.im_close);
        im_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        bt_ok1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Test();
            }
        });

        builder2.show();
    }

    /**
     * The quota check comes first, so with 0 free messages the order prompt shows even if the peer
     * is blacklisted. Otherwise a blacklisted peer gets the unblock prompt, and only then is a
     * text message built and sent. Negative values (-1 not set, -2 order started) pass straight
     * on.
     */
    private void onSendBtnClick(String msg) {
        if (Numberofchats == 0) {
            ShowDialog();
        } else {
            if (otherUserInfoBean != null && otherUserInfoBean.isBlacklist()) {
                RemoveblockShow1();
            } else {
                IMMessage message = mChatHandler.createTextMessage(msg);
                sendMessage(message, null);
            }
        }
    }

    /**
     * 选择图片
     */
    private void selectPicture(int picnumber) {

        // Needs both storage permissions granted in full. It then opens the gallery for up to
        // picnumber images, compressed at quality 80, without camera or crop, and sends each
        // chosen image as its own message in the order of the result list.
        XXPermissions.with(mActivity)
                // 申请存储空间权限，进行文件的读取
                .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                // 失败全局拦截器
                .interceptor(new PermissionInterceptor())
                // 申请权限
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        //permissions 权限申请列表，true 是否全部授予权限，返回 false 表示部分授予
                        if (!all) {
                            return;
                        }

                        PictureSelector.create(mActivity)
                                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                .imageEngine(GlideEngine.createGlideEngine())
                                .maxSelectNum(picnumber)// 图片最大选择数量
                                .isCompress(true)// 是否压缩
                                .isCamera(false)
                                .isEnableCrop(false)
                                .minimumCompressSize(5120)
                                .compressQuality(80)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        if (!CollectionHelp.isNull(result)) {
                                            for (int i = 0; i < result.size(); i++) {

                                                // The compressed path is parsed as a Uri and turned
                                                // back into a file path by UriUtils.getRealFilePath
                                                // before createImageMessage.
                                                String photopath = result.get(i).getCompressPath();

                                                Uri uri = Uri.parse(photopath);

                                                IMMessage message1 = mChatHandler.createImageMessage(UriUtils.getRealFilePath(mActivity, uri));
                                                sendMessage(message1, null);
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
     * 发送消息
     */
    private void sendMessage(IMMessage message, File photofile) {
        // Adds the message to the list and the screen first, then sends it through the SDK, so the
        // list does not wait for the server. On success the follow-up depends on the current user:
        // type 1 with a text order tries to start it, type 1 without one spends a free message,
        // and other users always try to start it.
        int oldSize = mMsgList.size();

        // A time entry goes in first when the list is empty, or when more than FIVE_MINUTES lie
        // between the last entry and the new message. Last at 10:00:00 and new at 10:06:00 is a
        // 360000 ms gap, above 300000, so a separator is added.
        if (!mMsgList.isEmpty()) {
            long lastMessageTime = mMsgList.get(mMsgList.size() - 1).getTime();
            if (message.getTime() - lastMessageTime > FIVE_MINUTES) {
                mMsgList.add(mChatHandler.createTimeMessage(message));
            }
        } else {
            mMsgList.add(mChatHandler.createTimeMessage(message));
        }

        mMsgList.add(message);
        // The inserted count covers the separator too: oldSize 10 plus a separator and the message
        // gives 12 entries, so two items are inserted from adapter position 11.
        mListAdapter.notifyItemRangeInserted(oldSize + 1, mMsgList.size() - oldSize);
        LogUtilss.logi("ChatConsultant", "" + mMsgList.size());

        // The input is cleared before the server confirms the send, so a failed text is not put
        // back. Picture and voice sends leave the typed text alone. The send call below passes
        // false, meaning a first send; the resend path passes true.
        if (message.getMsgType() == MsgTypeEnum.text) {
            mEkbar.getEtChat().setText("");
        }
        // Scrolling to position size reaches the newest item, since adapter positions run one
        // ahead of list indexes.
        mLayoutManager.scrollToPosition(mMsgList.size());

        //发送消息
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                LogUtilss.logi("ChatConsultant", "云信消息发送成功");
                if (getUserInfo().getUserType() == 1) {
                    if (isWzd) {
                        // Searches the last five minutes of this session. If one of those messages
                        // came from the peer and at least two were found, the order times are read
                        // again and the first text order is started, restarting the countdown and
                        // setting Numberofchats to -2; the loop then stops.
                        MsgSearchOption option = new MsgSearchOption();
                        option.setStartTime(System.currentTimeMillis() - FIVE_MINUTES);
                        option.setEndTime(System.currentTimeMillis());
                        NIMClient.getService(MsgService.class)
                                .searchMessage(SessionTypeEnum.P2P, mTargetId, option)
                                .setCallback(new RequestCallback<List<IMMessage>>() {
                                    @Override
                                    public void onSuccess(List<IMMessage> imdata) {
                                        LogUtilss.logi("ChatConsultant", "发送消息获取im记录:" + JsonUtil.toJsonString(imdata));
                                        if (!CollectionHelp.isNullOrEmpty(imdata)) {
                                            for (int i = 0; i < imdata.size(); i++) {
                                                LogUtilss.logi("ChatConsultant", "拿到记录号码：" + imdata.get(i).getFromAccount());
                                                // The sender account is compared with the current
                                                // user's id as a string; the first message from
                                                // anyone else leads to the check below.
                                                if (!imdata.get(i).getFromAccount().equals(getUserInfo().getUserId().toString())) {
                                                    if (imdata.size() >= 2) {
                                                        //刷新一下
                                                        Map<String, Object> params = new HashMap<>();
                                                        params.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));

                                                        Map<String, Object> objectMap = new HashMap<>();
                                                        objectMap.put("otherUserId", Integer.valueOf(mTargetId));
                                                        objectMap.put("userId", getUserInfo().getUserId());

                                                        HttpManager.getRequestNoDialog(params, mActivity, "/anyong-pay/videoOrder/getOrderTime",
                                                                mActivity, objectMap, new ResultCallbackNew<BaseListBean<OrderTimeBean>>() {
                                                                    @Override
                                                                    public void onSucceed(BaseListBean<OrderTimeBean> bean, int id) {
                                                                        if (!CollectionHelp.isNullOrEmpty(bean.getData())) {
                                                                            LogUtilss.logi("ChatConsultant", "返回json:" + JsonUtil.toJsonString(bean));

                                                                            if (!CollectionHelp.isNullOrEmpty(bean.getData().get(0).getList())) {

                                                                                Map<String, Object> params1 = new HashMap<>();
                                                                                params1.put("orderNo", bean.getData().get(0).getList().get(0).getOrderNo());
                                                                                params1.put("orderType", 1);

                                                                                // startOrder gets the Authorization map as headers,
                                                                                // and the first text order's number with orderType 1
                                                                                // as body.
                                                                                HttpManager.postRequestNoDialog(params, mActivity, "/anyong-pay/videoOrder/startOrder",
                                                                                        mActivity, params1, new ResultCallbackNew<BaseBooleanBean>() {
                                                                                            @Override
                                                                                            public void onSucceed(BaseBooleanBean result, int id) {
                                                                                                if (time != null) {
                                                                                                    time.cancel();
                                                                                                }
                                                                                                tv_jsq.setVisibility(View.VISIBLE);
                                                                                                // The countdown restarts from the timeRemain read
                                                                                                // before startOrder was called, not from a new
                                                                                                // reply.
                                                                                                time = new TimeCount(bean.getData().get(0).getList().get(0).getTimeRemain(), 1000);
                                                                                                time.start();


                                                                                                if (getUserInfo().getUserType() == 1) {
                                                                                                    Numberofchats = -2;
                                                                                                }


                                                                                            }

                                                                                            @Override
                                                                                            public void onError(Call call, Exception e, int id) {
                                                                                            }

                                                                                            @Override
                                                                                            public void onResponseError(String errorInfo, int id) {

                                                                                            }
                                                                                        });
                                                                            }
                                                                        }
                                                                    }

                                                                    @Override
                                                                    public void onError(Call call, Exception e, int id) {
                                                                    }

                                                                    @Override
                                                                    public void onResponseError(String errorInfo, int id) {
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
                                    public void onException(Throwable throwable) {

                                    }
                                });

                        // photofile is non-null only for voice recordings; picture messages pass
                        // null.
                        if (photofile != null) {
                            FileUtils.deleteFile2(photofile);
                        }
                    } else {
                        // Free-quota path, taken only when the peer's type is known and not 1.
                        // Each stored row for the peer is set to Numberofchats - 1 and the field
                        // follows: 5 becomes 4 and the hint reads "免费聊天还剩4条"; 1 becomes 0, the
                        // hint asks for an order, and the next send opens ShowDialog.
                        if (getUserInfo().getUserType() == 1 && othertype != 1 && othertype != 0) {

                            List<DBData> dbData = DB.getTable("chat_ordinary_user_tablename")
                                    .whereEqual("chat_orginary_other_id", mTargetId).find();
                            for (DBData data : dbData) {
                                DB.getTable("chat_ordinary_user_tablename")
                                        .update(data.set("chat_ordinary_user_number", Numberofchats - 1));
                            }

                            Numberofchats = Numberofchats - 1;

                            // Starting from -1 (not set), the decrement gives -2, which clears the
                            // hint instead of showing a count.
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
                    // For users other than type 1 the same search runs on each successful send,
                    // and a peer reply among at least two recent messages starts the first text
                    // order; no free quota is counted.
                    MsgSearchOption option = new MsgSearchOption();
                    option.setStartTime(System.currentTimeMillis() - FIVE_MINUTES);
                    option.setEndTime(System.currentTimeMillis());
                    NIMClient.getService(MsgService.class)
                            .searchMessage(SessionTypeEnum.P2P, mTargetId, option)
                            .setCallback(new RequestCallback<List<IMMessage>>() {
                                @Override
                                public void onSuccess(List<IMMessage> imdata) {
                                    LogUtilss.logi("ChatConsultant", "发送消息获取im记录:" + JsonUtil.toJsonString(imdata));
                                    if (!CollectionHelp.isNullOrEmpty(imdata)) {
                                        for (int i = 0; i < imdata.size(); i++) {
                                            LogUtilss.logi("ChatConsultant", "拿到记录号码：" + imdata.get(i).getFromAccount());
                                            if (!imdata.get(i).getFromAccount().equals(getUserInfo().getUserId().toString())) {
                                                if (imdata.size() >= 2) {
                                                    //刷新一下
                                                    Map<String, Object> params = new HashMap<>();
                                                    params.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));

                                                    Map<String, Object> objectMap = new HashMap<>();
                                                    objectMap.put("otherUserId", Integer.valueOf(mTargetId));
                                                    objectMap.put("userId", getUserInfo().getUserId());

                                                    HttpManager.getRequestNoDialog(params, mActivity, "/anyong-pay/videoOrder/getOrderTime",
                                                            mActivity, objectMap, new ResultCallbackNew<BaseListBean<OrderTimeBean>>() {
                                                                @Override
                                                                public void onSucceed(BaseListBean<OrderTimeBean> bean, int id) {

                                                                    if (!CollectionHelp.isNullOrEmpty(bean.getData())) {
                                                                        LogUtilss.logi("ChatConsultant", "返回json:" + JsonUtil.toJsonString(bean));

                                                                        if (!CollectionHelp.isNullOrEmpty(bean.getData().get(0).getList())) {

                                                                            Map<String, Object> params1 = new HashMap<>();
                                                                            params1.put("orderNo", bean.getData().get(0).getList().get(0).getOrderNo());
                                                                            params1.put("orderType", 1);

                                                                            HttpManager.postRequestNoDialog(params, mActivity, "/anyong-pay/videoOrder/startOrder",
                                                                                    mActivity, params1, new ResultCallbackNew<BaseBooleanBean>() {
                                                                                        @Override
                                                                                        public void onSucceed(BaseBooleanBean result, int id) {
                                                                                            if (getUserInfo().getUserType() == 1 && othertype != 1) {
                                                                                                tv_jsq.setVisibility(View.VISIBLE);
                                                                                                if (time != null) {
                                                                                                    time.cancel();
                                                                                                }
                                                                                                time = new TimeCount(bean.getData().get(0).getList().get(0).getTimeRemain(), 1000);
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
                                                                                        public void onResponseError(String errorInfo, int id) {

                                                                                        }
                                                                                    });
                                                                        }
                                                                    }
                                                                }

                                                                @Override
                                                                public void onError(Call call, Exception e, int id) {
                                                                }

                                                                @Override
                                                                public void onResponseError(String errorInfo, int id) {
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
                                public void onException(Throwable throwable) {

                                }
                            });
                    // The recording file is deleted only after a successful send, in both
                    // branches; on failure or exception it stays on disk.
                    if (photofile != null) {
                        FileUtils.deleteFile2(photofile);
                    }
                }
            }

            // A failed send is only logged. The item stays in the list, and the long-press menu
            // offers a resend for any message not sent successfully.
            @Override
            public void onFailed(int code) {
                LogUtilss.logi("ChatConsultant", "云信消息发送失败: " + code);
            }

            @Override
            public void onException(Throwable exception) {
                if (!StringHelper.isEmpty(exception.getMessage())) {
                    LogUtilss.logi("ChatConsultant", "云信消息发送异常: " + exception.getMessage());
                    toast(exception.getMessage());
                }
            }
        });
    }

    /**
     * 重发消息
     */
    final void sendRetransmissionMessage(IMMessage message, File photofile) {
        // Resends an existing message with the resend flag set, without adding it to the list
        // again. On success the whole list is redrawn so the item's status changes. A given file
        // is deleted whatever the outcome.
        NIMClient.getService(MsgService.class).sendMessage(message, true).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                mListAdapter.notifyDataSetChanged();
                LogUtilss.logi("ChatConsultant", "云信消息重发成功");
                if (photofile != null) {
                    FileUtils.deleteFile2(photofile);
                }
            }

            @Override
            public void onFailed(int code) {
                LogUtilss.logi("ChatConsultant", "云信消息重发失败: " + code);
                if (photofile != null) {
                    FileUtils.deleteFile2(photofile);
                }
            }

            @Override
            public void onException(Throwable exception) {
                if (photofile != null) {
                    FileUtils.deleteFile2(photofile);
                }
                if (!StringHelper.isEmpty(exception.getMessage())) {
                    LogUtilss.logi("ChatConsultant", "云信消息重发异常: " + exception.getMessage());
                    toast(exception.getMessage());
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        //在最近联系人列表中，标记该会话为“正在聊天”状态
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
        // Unregisters with the same observer instances that initView registered, releases the
        // audio player and stops the countdown, so no tick reaches the views after they are gone.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(mMsgReceiveObserver, false);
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
     * Called when the function panel closes; after this, the keyboard listener in initView no
     * longer hides the panel.
     */
    private void onKeyboardFuncClose() {
        isShow = false;
    }

    /**
     * 录音回调
     *
     * @param seconds 录音时常
     * @param file    录音文件
     */
    public void audioFinishRecorder(float seconds, File file) {
        // The seconds are converted to milliseconds before the cast, so a 3.7 s recording is sent
        // with a duration of 3700 ms.
        IMMessage message1 = mChatHandler.createAudioMessage(file.getPath(), (long) (seconds * 1000));
        // The recording goes in as photofile, so sendMessage deletes it after a successful send.
        sendMessage(message1, file);
    }

    /**
     * Any size change of the input scrolls to the newest message.
     */
    public void ekbarOnSizeChanged(int w, int h, int oldw, int oldh) {
        LogUtilss.logi("ChatConsultant", "聊天：" + w + "XX" + h + "XX" + oldw + "XX" + oldh);
        scrollToBottom();
    }

    /**
     * Countdown for a running text order. Each tick (every 1000 ms where it is created) shows the
     * remaining time through TimeUtil.stampToDate3; at the end it hides the label and reloads
     * order times, which may start a new countdown. Both steps are skipped once the activity is
     * finishing.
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
                tv_jsq.setVisibility(View.GONE);
                getOrderTime(0, 0);
            }
        }
    }

    /**
     * 扩展按钮
     *
     * @return 信息
     */
    public View addChatFuncView() {
        // Creates the grid and sends its item clicks to funcViewClick; getOrderTime fills in the
        // entries later.
        mSimpleAppsGridView = new ChatSimpleAppsGridView(mActivity);
        mSimpleAppsGridView.getAppsAdapter().setOnItemClickListener(this::funcViewClick);
        return mSimpleAppsGridView;
    }

    /**
     * 自定义扩展按钮点击
     */
    public void funcViewClick(View v, int position) {

        // Cases 2 to 5 use the same numbers as the AppBean ids that getOrderTime puts in the grid;
        // 0 is pictures and 1 the camera. The picture, camera and call cases first check for a
        // blacklisted peer. Pictures and camera are open when both users have the same type or the
        // current user is not type 1; a type 1 user facing another type needs a text order
        // (isWzd).
        switch (position) {
            case 0: {//图片
                if (otherUserInfoBean != null && otherUserInfoBean.isBlacklist()) {
                    RemoveblockShow1();
                } else {
                    if (getUserInfo().getUserType() != othertype) {//当前用户不等于对方用户时,就限制发言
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
            }
            break;
            case 1: {//拍摄

                if (otherUserInfoBean != null && otherUserInfoBean.isBlacklist()) {
                    RemoveblockShow1();
                } else {
                    if (getUserInfo().getUserType() != othertype) {//当前用户不等于对方用户时,就限制发言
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
            }
            break;
            // Calls take the same permission and getOtherUserInfo path as the toolbar icons: 2 for
            // voice, 4 for video.
            case 2: {//语音通话
                if (otherUserInfoBean != null && otherUserInfoBean.isBlacklist()) {
                    RemoveblockShow1();
                } else {
                    XXPermissions.with(mActivity)
                            .permission("android.permission.RECORD_AUDIO")
                            .interceptor(new PermissionInterceptor())
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    //permissions 权限申请列表，true 是否全部授予权限，返回 false 表示部分授予
                                    if (!all) {
                                        return;
                                    }
                                    getOtherUserInfo(1, 2);
                                }
                            });
                }
            }
            break;
            // Locked entries (ids 3 and 5) only ask the user to unlock that call type first.
            case 3: {//停用的语音通话
                toast("请先解锁语音通话");
            }
            break;
            case 4: {//视频通话
                if (otherUserInfoBean != null && otherUserInfoBean.isBlacklist()) {
                    RemoveblockShow1();
                } else {
                    XXPermissions.with(mActivity)
                            .permission("android.permission.RECORD_AUDIO")
                            .permission("android.permission.CAMERA")
                            .interceptor(new PermissionInterceptor())
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    //permissions 权限申请列表，true 是否全部授予权限，返回 false 表示部分授予
                                    if (!all) {
                                        return;
                                    }
                                    getOtherUserInfo(1, 4);
                                }
                            });
                }
            }
            break;
            case 5: {//停用的视频通话
                toast("请先解锁视频通话");
            }
            break;
        }
    }

    /**
     * Needs the camera permission in full, then takes one compressed photo and sends it as an
     * image message. result.get(0) relies on the camera returning at least one item.
     */
    private void photograph() {
        XXPermissions.with(mActivity)
                // 申请单个权限
                .permission("android.permission.CAMERA")
                // 失败全局拦截器
                .interceptor(new PermissionInterceptor())
                // 申请权限
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        //permissions 权限申请列表，true 是否全部授予权限，返回 false 表示部分授予
                        if (!all) {
                            return;
                        }
                        PictureSelector.create(mActivity)
                                .openCamera(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                .imageEngine(GlideEngine.createGlideEngine())
                                .isCompress(true)// 是否压缩
                                .isEnableCrop(false)//是否裁剪
                                .minimumCompressSize(5120)
                                .compressQuality(80)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        String photopath = result.get(0).getCompressPath();

                                        Uri uri = Uri.parse(photopath);

                                        IMMessage message1 = mChatHandler.createImageMessage(UriUtils.getRealFilePath(mActivity, uri));
                                        sendMessage(message1, null);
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
     * Marks the panel as open and keeps the newest message in view.
     */
    public void onKeyboardFuncPop(int keyboardHeight) {
        isShow = true;
        //键盘弹起监听
        scrollToBottom();
    }

    /**
     * Does nothing on a null or empty list; otherwise it scrolls to adapter position size, the
     * last item given the one-position shift.
     */
    public void scrollToBottom() {
        if (!CollectionHelp.isNullOrEmpty(mMsgList)) {
            //滚动至底部
            mLayoutManager.scrollToPosition(mMsgList.size());
        }
    }

    @Override
    public void initListener() {
        // The SDK reports new messages from every session, so each one is kept only if it is P2P
        // and from this peer. A RecontEvent is posted for every batch, before any filtering.
        mMsgReceiveObserver = new Observer<List<IMMessage>>() {
            @Override
            public void onEvent(List<IMMessage> messages) {
                int msgCount = 0;
                LogUtilss.logi("ChatConsultant", "消息接收到:" + JsonUtil.toJsonString(messages.get(0)));
                EventBus.getDefault().post(new RecontEvent());

                // The separator test looks only at the first message of the batch: if it belongs
                // here and the list is empty, or it lies more than five minutes after the last
                // entry, one time entry is added before the batch.
                IMMessage firstMsg = messages.get(0);
                if (mMsgList.isEmpty()) {
                    if (firstMsg.getSessionType() == SessionTypeEnum.P2P && firstMsg.getSessionId()
                            .equals(mChatSession.getChatAccount())) {
                        mMsgList.add(mChatHandler.createTimeMessage(firstMsg));
                    }
                } else {
                    IMMessage lastMsg = mMsgList.get(mMsgList.size() - 1);
                    if (firstMsg.getSessionType() == SessionTypeEnum.P2P && firstMsg
                            .getSessionId()
                            .equals(mChatSession.getChatAccount()) && firstMsg.getTime() - lastMsg
                            .getTime() > FIVE_MINUTES) {
                        mMsgList.add(mChatHandler.createTimeMessage(firstMsg));
                    }
                }

                for (IMMessage msg : messages) {
                    if (msg.getSessionType() == SessionTypeEnum.P2P && msg.getSessionId()
                            .equals(mChatSession.getChatAccount())) {
                        mMsgList.add(msg);
                        msgCount++;
                    }
                }
                // The adapter is refreshed and scrolled only when at least one message belonged to
                // this chat.
                if (msgCount > 0) {
                    mListAdapter.notifyDataSetChanged();
                    mLayoutManager.scrollToPosition(mMsgList.size());
                }
            }
        };

        mMsgStatusObserver = new Observer<IMMessage>() {
            @Override
            public void onEvent(IMMessage message) {
                // Searches from the newest entry backwards and stops at the first matching uuid.
                // Entries with an empty uuid, such as time entries, are passed over. The changed
                // row is list index i, adapter position i + 1.
                for (int i = mMsgList.size() - 1; i >= 0; i--) {
                    if (!TextUtils.isEmpty(mMsgList.get(i).getUuid()) && mMsgList.get(i)
                            .getUuid().equals(message.getUuid())) {
                        mMsgList.get(i).setStatus(message.getStatus());
                        mMsgList.get(i).setAttachStatus(message.getAttachStatus());
                        mListAdapter.notifyItemChanged(i + 1);
                        break;
                    }
                }
            }
        };
        // Revoke notices are only logged; the revoked message stays in the list.
        revokeMessageObserver = new Observer<RevokeMsgNotification>() {
            @Override
            public void onEvent(RevokeMsgNotification revokeMsgNotification) {
                LogUtilss.logi("ChatConsultant", "撤回消息:" + revokeMsgNotification.getMessage());
                LogUtilss.logi("ChatConsultant", "撤回消息人:" + revokeMsgNotification.getRevokeAccount());
            }
        };
    }

    /**
     * Takes the layout manager already set on recyclerView, creates the empty list and the adapter
     * with both avatars, and connects taps, long presses and pull-to-load. It needs mChatSession
     * from createChatSession.
     */
    private void initMsgList() {
        mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        mMsgList = new ArrayList<>();
        mListAdapter = new MessageListAdapter(mActivity, mMsgList, mChatSession, righthead, lefthead);
        mListAdapter.setOnItemClickListener(new com.pelrorix.www.ui.main.information.customerservice.OnItemClickListener() {
            @Override
            public void onChildClick(View v, IMMessage message) {

            }

            @Override
            public void onItemClick(RViewHolder holder, IMMessage message) {
                // Only audio items react to a tap; other types are ignored.
                if (message.getMsgType() == MsgTypeEnum.audio) {
                    playAudio(holder, message);
                }
            }

            @Override
            public void onLongClick(View v, RViewHolder holder, IMMessage message) {
                List<ChatMsgFuncPop> funcData = new ArrayList<>();
                // The menu holds resend only when the message was not sent successfully, copy only
                // for text, and delete always.
                if (!mChatHandler.isSendSuccess(message)) {
                    funcData.add(new ChatMsgFuncPop(ChatMsgFuncPop.REDIRECT));
                }
                ChatMsgFuncPop copy;
                if (message.getMsgType() == MsgTypeEnum.text) {
                    copy = new ChatMsgFuncPop(ChatMsgFuncPop.COPY);
                    copy.setData(message.getContent());
                    funcData.add(copy);
                }
                funcData.add(new ChatMsgFuncPop(ChatMsgFuncPop.DELETE));
                ChatMsgLongPopup popup = showLongMsgItemPop(v, funcData);

                popup.setOnDismissListener(new BasePopup.OnDismissListener() {
                    @Override
                    public void onDismiss(Object data) {
                        switch (popup.getFuncType()) {
                            case ChatMsgFuncPop.REDIRECT: {
                                // 发送失败的消息重新发送
                                if (message.getDirect() == MsgDirectionEnum.In) {
                                    // Received messages are never resent. An outgoing one is
                                    // resent only when its send or attachment status is fail, with
                                    // no file to delete.
                                    return;
                                }
                                if (message.getStatus() == MsgStatusEnum.fail || message
                                        .getAttachStatus() == AttachStatusEnum.fail) {
                                    sendRetransmissionMessage(message, null);
                                }
                            }
                            break;
                            case ChatMsgFuncPop.COPY: {
                                UIUtils.copyTextToClipboard(popup.getData().toString(), mActivity);
                                toast("文本已复制到剪贴板");
                            }
                            break;
                            case ChatMsgFuncPop.DELETE: {
                                // Removes the message from the SDK history first, then the same
                                // object from mMsgList if present; a time entry before it stays.
                                NIMClient.getService(MsgService.class).deleteChattingHistory(message);
                                int loc = mMsgList.indexOf(message);
                                if (loc != -1) {
                                    mMsgList.remove(loc);
                                    mListAdapter.notifyDataSetChanged();
                                }
                                toast("删除成功");
                            }
                            break;
                        }
                    }
                });
                return;
            }
        });
        recyclerView.setAdapter(mListAdapter);
        recyclerView.setLoadingListener(new MsgRecyclerView.OnLoadingListener() {
            @Override
            public void loadPreMessage() {
                // Pulling at the top loads older messages, anchored at the oldest entry shown.
                loadMessage();
            }
        });
    }

    /**
     * Measures the popup, then places it by where the pressed item is. If the item's top is below
     * the middle of the screen, for example y 1500 on a 2400-pixel screen, it uses mode 1 with
     * offset -10; otherwise mode 2 with offset 10.
     */
    public ChatMsgLongPopup showLongMsgItemPop(View clickView, List<ChatMsgFuncPop> funcData) {
        ChatMsgLongPopup popup = new ChatMsgLongPopup(funcData, mActivity);
        popup.setContext(mActivity).apply();
        popup.computeMeasureContentView();
        int[] out = new int[2];
        clickView.getLocationOnScreen(out);
        DisplayMetrics displayMetrics = mActivity.getResources().getDisplayMetrics();
        int height = displayMetrics.heightPixels;
        if (out[1] > height / 2) {
            popup.showAtAnchorView(clickView, 1, 0, 0, -10);
        } else {
            popup.showAtAnchorView(clickView, 2, 0, 0, 10);
        }
        return popup;
    }

    /**
     * Works as a toggle. A tap while audio plays stops it; if the tap was on the playing message
     * that is all, otherwise the new clip starts. isAudioPlay and mPlayId are set only once
     * playback starts, and cleared on completion or error.
     */
    public void playAudio(final RViewHolder holder, final IMMessage message) {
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
        if (mAudioPlayHandler == null) {
            mAudioPlayHandler = new AudioPlayHandler();
        }
        // The cast holds because onItemClick calls this only for audio messages; a missing
        // attachment or empty path stops with a toast.
        final AudioAttachment attachment = (AudioAttachment) message.getAttachment();
        if (attachment == null || TextUtils.isEmpty(attachment.getPath())) {
            toast("音频附件失效，播放失败！");
            return;
        }
        // The animation runs on the iv_audio_sound view of the tapped holder; isLeft tells the
        // handler whether the message was received.
        final ImageView imageView = holder.getImageView(R.id.iv_audio_sound);
        final boolean isLeft = (message.getDirect() == MsgDirectionEnum.In);
        AudioPlayManager.playAudio(mActivity, attachment.getPath(), new AudioPlayManager
                .OnPlayAudioListener() {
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
            public void onError(String error) {
                isAudioPlay = false;
                mPlayId = "";
                mAudioPlayHandler.stopAnimTimer();
                toast(error);
            }
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {

    }

    /**
     * The first load anchors at an empty message stamped with the current time, which fetches the
     * latest page. Later loads anchor at the oldest real entry: index 0, or index 1 when index 0
     * is a time entry with no uuid. A list of exactly one entry loads nothing. Results arrive in
     * loadSuccess or loadFail.
     */
    private void loadMessage() {
        if (mMsgList.isEmpty()) {
            IMMessage message = MessageBuilder.createEmptyMessage(mChatSession.getSessionId(),
                    mChatSession.getSessionType(), System.currentTimeMillis());
            mChatHandler.loadMessage(message, this);
        } else {
            if (mMsgList.size() > 1) {
                IMMessage message = mMsgList.get(0);
                if (TextUtils.isEmpty(message.getUuid())) {
                    message = mMsgList.get(1);
                }
                mChatHandler.loadMessage(message, this);
            }
        }
    }

    /**
     * Session id and chat account are both the peer id, with type P2P; the receive filter and
     * onResume use the chat account.
     */
    private void createChatSession(String targetId) {
        mChatSession = new ChatSession();
        mChatSession.setSessionId(targetId);
        mChatSession.setSessionType(SessionTypeEnum.P2P);
        mChatSession.setChatAccount(targetId);
        mChatHandler = new ChatMsgHandler(mActivity, mChatSession);
    }

    /**
     * Reloads order times after a call screen closes, so the countdown and grid entries follow the
     * time used by the call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(VoiceOrVideoCloseEvent closeEvent) {
        getOrderTime(0, 0);
    }

    /**
     * Runs on the main thread for each received batch. Only while rl_top is shown does it search
     * the last five minutes; a peer message among at least two found starts the first text order
     * and its countdown, as sendMessage does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(RecontEvent recontEvent) {
        if (rl_top.getVisibility() == View.VISIBLE) {
            MsgSearchOption option = new MsgSearchOption();
            option.setStartTime(System.currentTimeMillis() - FIVE_MINUTES);
            option.setEndTime(System.currentTimeMillis());
            NIMClient.getService(MsgService.class)
                    .searchMessage(SessionTypeEnum.P2P, mTargetId, option)
                    .setCallback(new RequestCallback<List<IMMessage>>() {
                        @Override
                        public void onSuccess(List<IMMessage> imdata) {
                            LogUtilss.logi("ChatConsultant", "收到消息获取im记录:" + JsonUtil.toJsonString(imdata));
                            if (!CollectionHelp.isNullOrEmpty(imdata)) {
                                for (int i = 0; i < imdata.size(); i++) {
                                    if (!imdata.get(i).getFromAccount().equals(getUserInfo().getUserId().toString())) {
                                        if (imdata.size() >= 2) {
                                            //刷新一下
                                            Map<String, Object> params = new HashMap<>();
                                            params.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));

                                            Map<String, Object> objectMap = new HashMap<>();
                                            objectMap.put("otherUserId", Integer.valueOf(mTargetId));
                                            objectMap.put("userId", getUserInfo().getUserId());

                                            HttpManager.getRequestNoDialog(params, mActivity, "/anyong-pay/videoOrder/getOrderTime",
                                                    mActivity, objectMap, new ResultCallbackNew<BaseListBean<OrderTimeBean>>() {
                                                        @Override
                                                        public void onSucceed(BaseListBean<OrderTimeBean> bean, int id) {
                                                            if (!CollectionHelp.isNullOrEmpty(bean.getData())) {
                                                                LogUtilss.logi("ChatConsultant", "返回json:" + JsonUtil.toJsonString(bean));

                                                                if (!CollectionHelp.isNullOrEmpty(bean.getData().get(0).getList())) {

                                                                    Map<String, Object> params1 = new HashMap<>();
                                                                    params1.put("orderNo", bean.getData().get(0).getList().get(0).getOrderNo());
                                                                    params1.put("orderType", 1);

                                                                    HttpManager.postRequestNoDialog(params, mActivity, "/anyong-pay/videoOrder/startOrder",
                                                                            mActivity, params1, new ResultCallbackNew<BaseBooleanBean>() {
                                                                                @Override
                                                                                public void onSucceed(BaseBooleanBean result, int id) {
                                                                                    if (time != null) {
                                                                                        time.cancel();
                                                                                    }
                                                                                    tv_jsq.setVisibility(View.VISIBLE);
                                                                                    time = new TimeCount(bean.getData().get(0).getList().get(0).getTimeRemain(), 1000);
                                                                                    time.start();


                                                                                    if (getUserInfo().getUserType() == 1) {
                                                                                        Numberofchats = -2;
                                                                                    }

                                                                                }

                                                                                @Override
                                                                                public void onError(Call call, Exception e, int id) {
                                                                                }

                                                                                @Override
                                                                                public void onResponseError(String errorInfo, int id) {

                                                                                }
                                                                            });
                                                                }
                                                            }
                                                        }

                                                        @Override
                                                        public void onError(Call call, Exception e, int id) {
                                                        }

                                                        @Override
                                                        public void onResponseError(String errorInfo, int id) {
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
                        public void onException(Throwable throwable) {

                        }
                    });
        }
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        // Status bar with dark icons; both bars use color_F5F2FB, and the content fits the system
        // windows.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_F5F2FB)
                .statusBarColor(R.color.color_F5F2FB)
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * Hides the loading header, then puts the page, as processed by dealLoadMessage, at index 0 so
     * older messages stay first. It scrolls to the bottom only when the list was empty before,
     * that is on the first page.
     */
    @Override
    public void loadSuccess(List<IMMessage> infos, IMMessage anchor) {
        recyclerView.hideHeadView();
        boolean haveDate = mMsgList.isEmpty();
        if (!infos.isEmpty()) {
            mMsgList.addAll(0, mChatHandler.dealLoadMessage(infos, anchor));
            mListAdapter.notifyDataSetChanged();
        }

        if (haveDate) {
            mLayoutManager.scrollToPosition(mMsgList.size());
        }
    }

    @Override
    public void loadFail(String error) {
        // The error text is shown as it comes; the list is left unchanged.
        toast(error);
    }


    /**
     * 立即下单
     */
    private void showInsufficienttime() {
        // Bottom sheet for placing an order. Three slots (text, voice, video) are enabled from the
        // peer's getOrderPriceList by types 1, 2 and 4 and their status, and the first enabled
        // slot is preselected at 20. Minus and plus move the duration through 20, 40 and 60, which
        // map to priceList entries 0, 1 and 2 of the slot.
        BaseAppCompatDialog.Builder builder2 = new BaseAppCompatDialog.Builder(mActivity)
                .setGravity(Gravity.BOTTOM)
                .setView(R.layout.dialog_buttom_placeanorder)
                .setScreenWidthP(1.0f)
                .build();
        final AppCompatDialog dialog = builder2.getDialog();
        RecyclerView rv_contont = (RecyclerView) builder2.findViewById(R.id.rv_contont);
        TextView tv_price = (TextView) builder2.findViewById(R.id.tv_price);
        PlaceanorderAdapter contontadapter = new PlaceanorderAdapter(mActivity);

        TextView tv_time = (TextView) builder2.findViewById(R.id.tv_time);
        TextView tv_jian = (TextView) builder2.findViewById(R.id.tv_jian);
        TextView tv_jia = (TextView) builder2.findViewById(R.id.tv_jia);

        TextView tv_qsfs = (TextView) builder2.findViewById(R.id.tv_qsfs);
        TextView tv_qstime = (TextView) builder2.findViewById(R.id.tv_qstime);
        // The labels follow the peer type: 2 and 3 each get their own wording; other types keep
        // the layout's text.
        if (othertype == 2) {
            tv_qsfs.setText("咨询方式");
            tv_qstime.setText("咨询时长");
        } else if (othertype == 3) {
            tv_qsfs.setText("倾诉方式");
            tv_qstime.setText("倾诉时长");
        }

        AppCompatButton bt_ok2 = (AppCompatButton) builder2.findViewById(R.id.bt_ok);

        contontadapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Disabled slots ignore taps. A tap on an enabled one resets the duration to 20
                // and reads price and code from getOrderPriceList at the slot's index, so that
                // list has to hold text, voice and video at indexes 0, 1 and 2.
                PlaceanorderBean bean = (PlaceanorderBean) adapter.getData().get(position);

                if (bean != null) {
                    if (bean.isTure()) {
                        // xdtype follows the field's mapping: slot 0 gives 1, slot 1 gives 2, slot
                        // 2 gives 4.
                        spqpoton = position;
                        if (position == 0) {
                            xdtype = 1;
                        } else if (position == 1) {
                            xdtype = 2;
                        } else if (position == 2) {
                            xdtype = 4;
                        }

                        contontadapter.setClickPosition(position);
                        contontadapter.notifyDataSetChanged();

                        tv_time.setText("20");
                        tv_time.setTextColor(mActivity.getColor(R.color.color_333333));
                        tv_jian.setTextColor(mActivity.getColor(R.color.color_E3E3E5));
                        tv_jia.setTextColor(mActivity.getColor(R.color.color_333333));
                        tv_price.setText(otherUserInfoBean.getOrderPriceList().get(position).getPriceList().get(0).getCoin());
                        xdcode = otherUserInfoBean.getOrderPriceList().get(position).getPriceList().get(0).getCode();
                        xdwb = otherUserInfoBean.getOrderPriceList().get(position).getPriceList().get(0).getCoin();
                    }
                }
            }
        });

        // Three columns, one per slot, with 11 dp spacing and the same left padding.
        GridLayoutManager layoutmanager = new GridLayoutManager(mActivity, 3);
        int sp = SizeUtil.dp2px(mActivity, 11);// 设置item间的间隔
        rv_contont.addItemDecoration(new SpacesItemDecoration(sp, mActivity));
        rv_contont.setPadding(sp, 0, 0, 0);
        rv_contont.setLayoutManager(layoutmanager);
        rv_contont.setAdapter(contontadapter);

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

        // Each price entry of type 1, 2 or 4 replaces the matching default slot with one enabled
        // by its status; entries of other types are ignored.
        if (otherUserInfoBean != null) {
            if (otherUserInfoBean.getOrderPriceList().size() > 0) {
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
        }

        // The slots are always text, voice and video, in that order. If a type is missing from the
        // price list, its slot stays disabled.
        list.add(rewardsBean1);
        list.add(rewardsBean2);
        list.add(rewardsBean3);
        contontadapter.setList(list);
        for (int i = 0; i < list.size(); i++) {
            // The first enabled slot wins, in the order text, voice, video. With none enabled,
            // duration and price show 0, isXd is false and the confirm button stays grey.
            if (list.get(0).isTure() || list.get(1).isTure() || list.get(2).isTure()) {

                if (list.get(0).isTure()) {
                    spqpoton = 0;
                    xdtype = 1;
                    contontadapter.setClickPosition(0);

                    tv_time.setText("20");
                    tv_time.setTextColor(mActivity.getColor(R.color.color_333333));
                    tv_jian.setTextColor(mActivity.getColor(R.color.color_E3E3E5));
                    tv_jia.setTextColor(mActivity.getColor(R.color.color_333333));
                    tv_price.setText(otherUserInfoBean.getOrderPriceList().get(0).getPriceList().get(0).getCoin());
                    xdcode = otherUserInfoBean.getOrderPriceList().get(0).getPriceList().get(0).getCode();
                    xdwb = otherUserInfoBean.getOrderPriceList().get(0).getPriceList().get(0).getCoin();

                    isXd = true;
                    bt_ok2.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                    bt_ok2.setTextColor(mActivity.getColor(R.color.white));
                    LogUtilss.logi("ChatConsultant", "图文打开");
                } else if (list.get(1).isTure()) {
                    spqpoton = 1;
                    xdtype = 2;
                    contontadapter.setClickPosition(1);

                    tv_time.setText("20");
                    tv_time.setTextColor(mActivity.getColor(R.color.color_333333));
                    tv_jian.setTextColor(mActivity.getColor(R.color.color_E3E3E5));
                    tv_jia.setTextColor(mActivity.getColor(R.color.color_333333));
                    tv_price.setText(otherUserInfoBean.getOrderPriceList().get(1).getPriceList().get(0).getCoin());
                    xdcode = otherUserInfoBean.getOrderPriceList().get(1).getPriceList().get(0).getCode();
                    xdwb = otherUserInfoBean.getOrderPriceList().get(1).getPriceList().get(0).getCoin();

                    isXd = true;
                    bt_ok2.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                    bt_ok2.setTextColor(mActivity.getColor(R.color.white));
                    LogUtilss.logi("ChatConsultant", "语音打开");
                } else if (list.get(2).isTure()) {
                    spqpoton = 2;
                    xdtype = 4;
                    contontadapter.setClickPosition(2);

                    tv_time.setText("20");
                    tv_time.setTextColor(mActivity.getColor(R.color.color_333333));
                    tv_jian.setTextColor(mActivity.getColor(R.color.color_E3E3E5));
                    tv_jia.setTextColor(mActivity.getColor(R.color.color_333333));
                    tv_price.setText(otherUserInfoBean.getOrderPriceList().get(2).getPriceList().get(0).getCoin());
                    xdcode = otherUserInfoBean.getOrderPriceList().get(2).getPriceList().get(0).getCode();
                    xdwb = otherUserInfoBean.getOrderPriceList().get(2).getPriceList().get(0).getCoin();

                    isXd = true;
                    bt_ok2.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                    bt_ok2.setTextColor(mActivity.getColor(R.color.white));
                    LogUtilss.logi("ChatConsultant", "视频打开");
                }

            } else {
                tv_time.setText("0");
                tv_time.setTextColor(mActivity.getColor(R.color.color_E3E3E5));
                tv_jian.setTextColor(mActivity.getColor(R.color.color_E3E3E5));
                tv_jia.setTextColor(mActivity.getColor(R.color.color_E3E3E5));
                tv_price.setText("0");

                isXd = false;
                bt_ok2.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_false));
                bt_ok2.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
                LogUtilss.logi("ChatConsultant", "全是关闭");
            }
        }


        // Buttons are enabled by color: color_333333 active, color_E3E3E5 inactive. Minus on 40
        // gives 20, which greys minus and reads price entry 0; on 60 it gives 40 and entry 1. An
        // inactive minus changes nothing but applies the current value's price again.
        tv_jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // Plus mirrors minus: 20 becomes 40 (price entry 1), and 40 becomes 60 (entry 2), which
        // greys plus, so 60 is the top. With every slot disabled the duration is "0", so neither
        // button changes anything.
        tv_jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        bt_ok2.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                // isXd reflects the slots found when the dialog opened; with no enabled slot the
                // order is refused with a toast.
                if (!isXd) {
                    toast("对方没有开启图文/语音/视频的开关");
                } else {
                    placeanorder(dialog, xdtype, xdcode);
                }
            }
        });

        builder2.show();
    }

    /**
     * 立即下单
     */
    private void placeanorder(AppCompatDialog dialog, int paytpye, String code) {

        // Creates the order for the peer with the product code and type. A true result resets this
        // peer's free quota to 5, shows the hint, closes the dialog and reloads order times; false
        // opens the recharge screen and leaves the dialog open.
        Map<String, Object> params = new HashMap<>();
        params.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));

        Map<String, Object> data = new HashMap<>();
        data.put("productCode", code);
        data.put("type", paytpye);
        data.put("userId", mTargetId);
        HttpManager.postRequest(params, mActivity, "/anyong-pay/videoOrder/createOrder",
                mActivity, data, new ResultCallbackNew<BaseBooleanBean>() {
                    @Override
                    public void onSucceed(BaseBooleanBean bean, int id) {
                        if (bean.isData()) {

                            if (getUserInfo().getUserType() == 1 && othertype != 1) {

                                // Rows for this peer are set to 5 and read back, so the hint
                                // becomes "免费聊天还剩5条"; if no row exists, one is added with 5.
                                List<DBData> dataz = DB.getTable("chat_ordinary_user_tablename").whereEqual("chat_orginary_other_id",
                                        mTargetId).find();
                                for (DBData data : dataz) {
                                    DB.getTable("chat_ordinary_user_tablename")
                                            .update(data.set("chat_ordinary_user_number", 5));
                                }


                                List<DBData> dbData = DB.getTable("chat_ordinary_user_tablename").whereEqual("chat_orginary_other_id",
                                        mTargetId).find();
                                if (!CollectionHelp.isNullOrEmpty(dbData)) {
                                    if (Integer.valueOf(dbData.get(0).get("chat_ordinary_user_number").toString()) == 0) {
                                        mEkbar.getEtChat().setHint("立即下单购买~");
                                    } else {
                                        mEkbar.getEtChat().setHint("免费聊天还剩" + dbData.get(0).get("chat_ordinary_user_number") + "条");
                                    }

                                    mEkbar.getEtChat().setHintTextColor(mActivity.getColor(R.color.color_BBBBBB));
                                    Numberofchats = Integer.valueOf(dbData.get(0).get("chat_ordinary_user_number").toString());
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
                    public void onResponseError(String errorInfo, int id) {

                    }
                });

    }
}
