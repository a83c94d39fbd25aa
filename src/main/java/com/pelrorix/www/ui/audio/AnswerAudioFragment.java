/*
 * Runs the answering side of a one-to-one voice call order (order type 2): it shows the caller,
 * lets the user accept or refuse, joins the RTC channel on accept and counts down the paid time
 * left. initView starts the wallet balance, remark name and remaining order time requests without
 * waiting on one another. Tapping ll_jt asks for the microphone permission, and Answer then tells
 * the server, joins the channel and swaps the ringing bar for the in-call bar. surplus_time,
 * orderTimeLoaded and time are shared by getOrderTime, Answer, the order-message handler and
 * placeanorder, and each of them may start a new TimeCount. Hang-up taps, the countdown end and a
 * remote user going offline all leave the channel, cancel the timer, post VoiceOrVideoCloseEvent
 * and close the fragment. A purchase dialog, opened from tv_buy or from a
 * VoiceOrderInsufficientEvent, lets the user buy more call time and restarts the countdown.
 */
package com.pelrorix.www.ui.audio;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.lzf.easyfloat.EasyFloat;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.CustomNotificationConfig;
import com.pelrorix.www.PuppetFragmentContainerActivity;
import com.pelrorix.www.R;
import com.pelrorix.www.annotation.SingleClick;
import com.pelrorix.www.base.BaseViewBindingToolbarFragment;
import com.pelrorix.www.bean.BaseOrderMessageBean;
import com.pelrorix.www.bean.BaseSystemMessageBean;
import com.pelrorix.www.databinding.FragmentAnsweraudioBinding;
import com.pelrorix.www.event.VoiceOrderInsufficientEvent;
import com.pelrorix.www.library.dialog.BaseAppCompatDialog;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBean;
import com.pelrorix.www.network.result.BaseBooleanBean;
import com.pelrorix.www.network.result.BaseListBean;
import com.pelrorix.www.ui.main.home.second.sleep.SpacesItemDecoration;
import com.pelrorix.www.ui.main.information.message.RemarkBean;
import com.pelrorix.www.ui.main.information.otherchat.OrderTimeBean;
import com.pelrorix.www.ui.main.information.otherchat.VoiceOrVideoCloseEvent;
import com.pelrorix.www.ui.main.information.recharge.RechargeFragment;
import com.pelrorix.www.ui.main.mine.personaldata.UserInfoBean;
import com.pelrorix.www.ui.main.mine.wallet.WalletIntentBean;
import com.pelrorix.www.ui.main.question.dynamicdetails.RewardsBean;
import com.pelrorix.www.util.CollectionHelp;
import com.pelrorix.www.util.LogUtilss;
import com.pelrorix.www.util.LoginUserHelp;
import com.pelrorix.www.util.MusicUtil;
import com.pelrorix.www.util.SPUtils;
import com.pelrorix.www.util.SizeUtil;
import com.pelrorix.www.util.StringHelper;
import com.pelrorix.www.util.glide.GlideImageLoader;
import com.pelrorix.www.util.permiss.PermissionInterceptor;
import com.pelrorix.www.widget.TimeUtil;
import com.pelrorix.www.widget.roundcornerimageview;

import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.Constants;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * All six views registered in bindView share this onClick. Registration on EventBus lets the four
 * onReceivedEvent overloads take hang-up, order, balance and system events on the main thread.
 */
public class AnswerAudioFragment extends BaseViewBindingToolbarFragment<FragmentAnsweraudioBinding> implements View.OnClickListener  {
    private LinearLayout ll_Microphone, ll_Hangup, ll_speaker, ll_jt, ll_Hangup_jt;
    private TextView Microphone, Hangup, speaker, tv_time, tv_jtf, tv_fqf, tv_ddjt;
    /**
     * Call parameters copied from the fragment arguments in initParams. With arguments present
     * each one defaults to an empty string; origina_nick is the only one without an initial value,
     * so it stays null when there are no arguments at all.
     */
    private String channelNo = "", token = "", order_No = "", origina_head = "", origina_id = "",origina_nick;
    /**
     * Stays null until Answer succeeds, so a null engine also means the call has not been answered
     * yet; getOrderTime, the mic button and Hangup all check it before touching audio.
     */
    private RtcEngine mRtcEngine;// 声网的引擎
    /**
     * Both flags use true for the off state. They record what the buttons last did and are never
     * read back from the engine or the audio route.
     */
    private boolean isMicMuted, isSpeakerOff;
    private ImageView im_Microphone, im_speaker, im_thz;
    private RelativeLayout rl_bottom_bd, rl_bottom_jt;
    private RelativeLayout tv_buy;
    private roundcornerimageview im_fqf, im_jtf;
    /**
     * Product chosen in the purchase dialog, written by the preselection and by item taps and read
     * when bt_ok is tapped. Because it is a field, a dialog opened later starts with whatever code
     * the previous one left, and it is null if nothing was ever picked.
     */
    private  String productCode;
    /**
     * Wallet balance from getPrice. It stays null until that request succeeds, and showVoicetime
     * skips its preselection while it is null.
     */
    private BigDecimal myprice;
    /**
     * Reused as the loop variable while showVoicetime builds its levels, so after a price list
     * loads it holds the last level built.
     */
    private RewardsBean rewardsBean;
    /**
     * Remaining call time, summed from the order-time response and passed to TimeCount as its
     * length in milliseconds; it stays 0 until a response with a usable list arrives.
     */
    private long surplus_time = 0;
    /**
     * Set once getOrderTime has answered; from then on a surplus_time of 0 means no time is left.
     */
    private boolean orderTimeLoaded;
    /**
     * The running countdown. The order-message and purchase paths cancel the old timer before
     * starting a new one, so the old one cannot also reach onFinish.
     */
    private TimeCount time;

    /**
     * Reports the back press as handled, so the back key does not leave the call screen; leaving
     * goes through Hangup or the remote hang-up event instead.
     */
    @Override
    public boolean onBackPressedSupport() {
        return true;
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

    @Override
    protected void initParams() {
        // Without arguments the fields keep their initial values, and the requests that use them
        // send empty ids.
        if (getArguments() != null) {
            channelNo = getArguments().getString("channelno", "");
            token = getArguments().getString("token", "");
            order_No = getArguments().getString("order_no", "");
            origina_head = getArguments().getString("originator_head", "");
            origina_id = getArguments().getString("originator_id", "");
            origina_nick = getArguments().getString("originator_nick", "");
        }
    }


    /**
     * Only views needed later are cached here. Each tappable view gets the fragment itself as its
     * listener, so every tap ends up in onClick.
     */
    @Override
    protected void bindView() {
        Microphone = mViewBind.Microphone;
        Hangup = mViewBind.Hangup;
        speaker = mViewBind.speaker;
        tv_time = mViewBind.tvTime;
        tv_fqf = mViewBind.tvFqf;
        tv_jtf = mViewBind.tvJtf;
        im_fqf = mViewBind.imFqf;
        im_jtf = mViewBind.imJtf;
        ll_Microphone = mViewBind.llMicrophone;
        ll_Microphone.setOnClickListener(this);
        ll_Hangup = mViewBind.llHangup;
        ll_Hangup.setOnClickListener(this);
        ll_speaker = mViewBind.llSpeaker;
        ll_speaker.setOnClickListener(this);
        ll_jt = mViewBind.llJt;
        ll_jt.setOnClickListener(this);
        ll_Hangup_jt = mViewBind.llHangupJt;
        ll_Hangup_jt.setOnClickListener(this);
        im_Microphone = mViewBind.imMicrophone;
        im_speaker = mViewBind.imSpeaker;
        tv_ddjt = mViewBind.tvDdjt;
        rl_bottom_bd = mViewBind.rlBottomBd;
        rl_bottom_jt = mViewBind.rlBottomJt;
        im_thz = mViewBind.imThz;
        tv_buy = mViewBind.tvBuy;
        tv_buy.setOnClickListener(this);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this) //状态栏字体颜色
                .statusBarDarkFont(true)
                .transparentNavigationBar()
                .init();
    }

    /**
     * Loads the wallet balance into myprice with no loading dialog. Errors are ignored, which
     * leaves myprice null; the only effect is that the purchase dialog then preselects no level.
     */
    private void getPrice() {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.getRequestNoDialog(map, mActivity, "/anyong-pay/wallet/getWallet", mActivity, null, new ResultCallbackNew<BaseBean<WalletIntentBean>>() {
            @Override
            public void onSucceed(BaseBean<WalletIntentBean> userInfoBean, int id) {
                myprice=userInfoBean.getData().getBalance();
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponseError(String errorBody, int id) {

            }
        });
    }
    /**
     * Sets up the ringing screen and fires three independent requests (balance, remaining time,
     * remark name). Their results land in fields and views in whatever order they return, which is
     * why Answer and getOrderTime both check how far the other has got.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        //初始化余额
        getPrice();
        // Loads R.mipmap.thz with the memory cache skipped and shows it only if Glide decodes it
        // as a GifDrawable, starting its animation; any other drawable type is never set on
        // im_thz.
        Glide.with(mActivity)
                .load(R.mipmap.thz)
                .skipMemoryCache(true)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(
                            Drawable drawable, Transition<? super Drawable> transition) {
                        if (drawable instanceof GifDrawable) {
                            //加载GIF
                            //其实可看作是一帧一帧的图片
                            GifDrawable gifDrawable = (GifDrawable) drawable;
                            im_thz.setImageDrawable(gifDrawable);
                            //开始播放。
                            gifDrawable.start();
                        }
                    }
                });
        // The caller's avatar comes from the arguments; the local user's avatar and nickname come
        // from getUserInfo.
        GlideImageLoader.loadUserIconImagea(origina_head, im_fqf);
        GlideImageLoader.loadUserIconImagea(getUserInfo().getHeadPortrait(), im_jtf);
        tv_jtf.setText(getUserInfo().getNickname());
        // Starts in the ringing layout: rl_bottom_jt shown and rl_bottom_bd hidden until Answer
        // succeeds.
        tv_ddjt.setVisibility(View.GONE);
        rl_bottom_bd.setVisibility(View.GONE);
        rl_bottom_jt.setVisibility(View.VISIBLE);
        getOrderTime();
        getOtherUser();
        // If the floating music window is showing, it is dismissed and the player released;
        // otherwise playback is only paused.
        if(EasyFloat.isShow("window_music_tag")){
            EasyFloat.dismiss("window_music_tag");
            MusicUtil.release();
        }else{
            MusicUtil.pause();
        }
    }
    /**
     * Fills tv_fqf with the caller's remark name if the server has a non-empty one, falling back
     * to origina_nick and then to an empty string. A failed request leaves the label as it was.
     */
    private void getOtherUser( ) {
        Map map = new HashMap<>();
        map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.getRequestNoDialog(map, mActivity, "/anyong-user/user/getRemarkById/"+origina_id, mActivity, null, new ResultCallbackNew<BaseBean<RemarkBean>>() {
            @Override
            public void onSucceed(BaseBean<RemarkBean> userInfoBean, int id) {
                if (userInfoBean.getData() != null){
                    if(!StringHelper.isEmpty(userInfoBean.getData().getNameRemark())){
                        tv_fqf.setText(userInfoBean.getData().getNameRemark());
                    }else{
                        if(!StringHelper.isEmpty(origina_nick)){
                            tv_fqf.setText(origina_nick);
                        }else{
                            tv_fqf.setText("");
                        }
                    }
                }else{
                    if(!StringHelper.isEmpty(origina_nick)){
                        tv_fqf.setText(origina_nick);
                    }else{
                        tv_fqf.setText("");
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponseError(String errorBody, int id) {

            }
        });
    }







    //邀请时查询剩余总时间
    private void getOrderTime() {
        // Sends the caller as otherUserId and the local user as userId. orderTimeLoaded is set on
        // any successful response, even one with no usable data; surplus_time then keeps its
        // earlier value, 0 on first load.
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> map1 = new HashMap<>();
        map1.put("otherUserId", origina_id);
        map1.put("userId", getUserInfo().getUserId());
        HttpManager.getRequestNoDialog(map, mActivity, "/anyong-pay/videoOrder/getOrderTime", mActivity, map1, new ResultCallbackNew<BaseListBean<OrderTimeBean>>() {
            @Override
            public void onSucceed(BaseListBean<OrderTimeBean> userInfoBean, int id) {
                orderTimeLoaded = true;
                // Only the list inside the entry at index 1 of data is read. Its timeRemain values
                // are summed: entries of 60000 and 120000 give 180000, which TimeCount then counts
                // down as 180000 ms.
                if (!CollectionHelp.isNullOrEmpty(userInfoBean.getData()) && !CollectionHelp.isNullOrEmpty(userInfoBean.getData().get(1).getList())) {
                    surplus_time = userInfoBean.getData().get(1).getList().stream().mapToLong(OrderTimeBean.ListBean::getTimeRemain).sum();
                    tv_time.setText(TimeUtil.stampToDate3(surplus_time));
                }
                // A call answered before this returned starts its countdown here.
                if (time == null && mRtcEngine != null) {
                    time = new TimeCount(surplus_time, 1000);
                    time.start();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponseError(String errorBody, int id) {

            }
        });
    }


    /**
     * Creates the engine with mRtcEventHandler and joins as a broadcaster in the communication
     * profile. If engine creation throws, a RuntimeException without the original cause is thrown
     * instead and the join is never reached. Answer passes uid 0, which the Agora SDK treats as a
     * request to assign one.
     */
    private void initializeAndJoinChannel(String channelName, int uid) {
        try {
            RtcEngineConfig config = new RtcEngineConfig();
            config.mContext = mActivity;
            config.mAppId = "YOUR_AGORA_APP_ID";
            config.mEventHandler = mRtcEventHandler;
            mRtcEngine = RtcEngine.create(config);
        } catch (Exception e) {
            throw new RuntimeException("Check the error.");
        }
        ChannelMediaOptions option = new ChannelMediaOptions();
        option.channelProfile = Constants.CHANNEL_PROFILE_COMMUNICATION;
        option.clientRoleType = Constants.CLIENT_ROLE_BROADCASTER;
        mRtcEngine.setAudioProfile(Constants.AUDIO_PROFILE_DEFAULT, Constants.AUDIO_SCENARIO_DEFAULT);
        // 100 keeps remote audio at its original playback level.
        mRtcEngine.adjustPlaybackSignalVolume(100);
        // The call starts with the loudspeaker off, and isSpeakerOff is set true to match. In this
        // class true means off, so the next tap on ll_speaker turns it on.
        SpeakerUtils.closeSpeaker(mActivity);
        isSpeakerOff = true;
        // Joins with the token from the arguments; the outcome arrives later through
        // mRtcEventHandler, where onJoinChannelSuccess only logs it.
        mRtcEngine.joinChannel(token, channelName, uid, option);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id. ll_Hangup and ll_Hangup_jt differ only in the type they pass to
        // Hangup, which chooses the megType sent to the caller.
        int id = v.getId();
        if (id == R.id.ll_Microphone) {
            // isMicMuted true means muted. Muting sets the recording volume to 0 rather than
            // stopping capture. With no engine yet, only the label and icon change.
            if (!isMicMuted) {
                Microphone.setText("麦克风已关");
                im_Microphone.setImageResource(R.mipmap.interface_microphone_close);
                isMicMuted = true;
                if (mRtcEngine != null) {
                    mRtcEngine.adjustRecordingSignalVolume(0);
                }
            } else {
                Microphone.setText("麦克风已开");
                im_Microphone.setImageResource(R.mipmap.interface_microphone_open);
                isMicMuted = false;
                if (mRtcEngine != null) {
                    mRtcEngine.adjustRecordingSignalVolume(100);
                }
            }
        } else if (id == R.id.ll_Hangup ) {
            Hangup(1);
        } else if (id == R.id.ll_Hangup_jt) {
            Hangup(0);
        } else if (id == R.id.ll_speaker) {
            // Works before and after answering, because it only switches the audio route through
            // SpeakerUtils and never touches mRtcEngine; the label, icon and flag always change
            // together.
            if (!isSpeakerOff) {
                speaker.setText("扬声器已关");
                im_speaker.setImageResource(R.mipmap.interface_speaker_close);
                isSpeakerOff = true;
                SpeakerUtils.closeSpeaker(mActivity);
            } else {
                speaker.setText("扬声器已开");
                im_speaker.setImageResource(R.mipmap.interface_speaker_open);
                isSpeakerOff = false;
                SpeakerUtils.openSpeaker(mActivity);
            }
        } else if (id == R.id.ll_jt) {
            // Answer runs only when every requested permission, here just RECORD_AUDIO, is
            // granted. Nothing in this callback runs on denial, so the ringing screen stays and
            // the user can tap again.
            XXPermissions.with(mActivity).permission(Permission.RECORD_AUDIO)
                    // 设置权限请求拦截器（局部设置）
                    .interceptor(new PermissionInterceptor())
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (!all) {
                                return;
                            }
                            Answer();
                        }
                    });
        }else if (id == R.id.tv_buy) {
            // Any user can open the purchase dialog from tv_buy, while the insufficient-balance
            // event opens it only for user type 1.
            showVoicetime();
        }

    }

    /**
     * Tells the server this order is answered (orderType 2) and only on success joins the channel
     * and swaps the bottom bars. On a failed request nothing changes and the ringing screen stays.
     */
    private void Answer() {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> map1 = new HashMap<>();
        map1.put("channelNo", channelNo);
        map1.put("orderNo", order_No);
        map1.put("orderType", 2);
        HttpManager.postRequestNoDialog(map, mActivity, "/anyong-pay/videoOrder/answerOrder", mActivity, map1, new ResultCallbackNew<BaseBean>() {
            @Override
            public void onSucceed(BaseBean userInfoBean, int id) {
                // From here on mRtcEngine is non-null, which is how getOrderTime knows the call
                // was answered before its response came back.
                initializeAndJoinChannel(channelNo, 0);
                tv_ddjt.setVisibility(View.GONE);
                rl_bottom_bd.setVisibility(View.VISIBLE);
                rl_bottom_jt.setVisibility(View.GONE);
                // The countdown starts from surplus_time when the answer succeeds. If getOrderTime
                // has not returned yet, surplus_time is not known, and the countdown is started
                // once getOrderTime returns.
                if (orderTimeLoaded) {
                    time = new TimeCount(surplus_time, 1000);
                    time.start();
                }
                tv_ddjt.setVisibility(View.GONE);
                toast("已接通");
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponseError(String errorBody, int id) {

            }
        });
    }

    /**
     * Closes the order on the server first. Everything else, including leaving the channel and
     * closing the screen, runs only after that request succeeds, so a failed request leaves the
     * call running. Called with 1 from ll_Hangup and from the countdown end, and with 0 from
     * ll_Hangup_jt.
     */
    private void Hangup(int types) {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> map1 = new HashMap<>();
        map1.put("channelNo", channelNo);
        map1.put("orderType", 2);
        HttpManager.postRequestNoDialog(map, mActivity, "/anyong-pay/videoOrder/closeOrder", mActivity, map1, new ResultCallbackNew<BaseBean>() {
            @Override
            public void onSucceed(BaseBean userInfoBean, int id) {
                // The notification goes only to the caller and only if they are online, with push
                // and unread counting off. Its send result is only logged, so the fragment closes
                // without waiting for it.
                CustomNotification notification = new CustomNotification();
                notification.setSessionId(origina_id);
                notification.setSessionType(SessionTypeEnum.P2P);
                // 定制化通知的配置
                CustomNotificationConfig config = new CustomNotificationConfig();
                config.enablePush = false; // 不推送
                config.enableUnreadCount = false; // 不计入未读
                notification.setConfig(config);
                // 仅在对方在线时发送
                notification.setSendToOnlineUserOnly(true);
                // 构建通知的内容
                JSONObject json = new JSONObject();
                // Types 0 and 1 map to two megType values; any other type sends an empty JSON
                // object.
                if (types == 0) {
                    json.put("megType", 10002);
                } else if (types == 1) {
                    json.put("megType", 10001);
                }
                notification.setContent(json.toString());
                // 构建完成之后，发送自定义通知
                NIMClient.getService(MsgService.class).sendCustomNotification(notification).setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        LogUtilss.logi("wjkwjk", "给对方发送语音挂断消息成功");
                    }

                    @Override
                    public void onFailed(int code) {
                        LogUtilss.logi("wjkwjk", "给对方发送语音挂断消息失败:" + code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        LogUtilss.logi("wjkwjk", "给对方发送语音挂断消息失败：" + exception.getMessage());
                    }
                });

                // The engine is null when hanging up from the ringing screen, so only an answered
                // call leaves the channel.
                if (mRtcEngine != null) {
                    mRtcEngine.leaveChannel();
                }
                if (time != null) {
                    time.cancel();
                }
                // Announces the end on EventBus before the fragment closes itself.
                EventBus.getDefault().post(new VoiceOrVideoCloseEvent());
                closeFragment();
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponseError(String errorBody, int id) {

            }
        });

    }

    /**
     * Engine callbacks; all but onUserOffline only log. Agora calls them off the main thread,
     * which is why onUserOffline switches to the UI thread before posting.
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onWarning(int warn) {// 警告
            LogUtilss.logi("wjkwjk", "声网语音" + String.format("onWarning code %d message %s", warn, RtcEngine.getErrorDescription(warn)));
        }

        @Override
        public void onError(int err) {// 错误
            LogUtilss.logi("wjkwjk", "声网语音" + String.format("onError code %d message %s", err, RtcEngine.getErrorDescription(err)));
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {// 离开频道
            super.onLeaveChannel(stats);
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {// 加入频道

            LogUtilss.logi("wjkwjk", "声网语音" + "onJoinChannelSuccess频道号：" + channel + ",uid:" + uid);

        }

        @Override
        public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {// 远端音频更改
            super.onRemoteAudioStateChanged(uid, state, reason, elapsed);
            LogUtilss.logi("wjkwjk", "声网语音" + "onRemoteAudioStateChanged频道号：" + uid + ", state->" + state + ", reason->" + reason);
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {// 其他用户加入
            super.onUserJoined(uid, elapsed);
            LogUtilss.logi("wjkwjk", "声网语音" + "onUserJoineduid：" + uid);
        }

        // Any remote user going offline, for any reason, ends the call through VoiceEvent and the
        // handler below.
        @Override
        public void onUserOffline(int uid, int reason) {// 其他用户离开
            LogUtilss.logi("wjkwjk", "声网语音" + "onUserOfflineuid：" + uid + "reason:" + reason);
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new VoiceEvent());
                }
            });
        }

        @Override
        public void onActiveSpeaker(int uid) {
            super.onActiveSpeaker(uid);
            LogUtilss.logi("wjkwjk", "声网语音" + "onActiveSpeakeruid：" + uid);
        }

        @Override
        public void onConnectionStateChanged(int state, int reason) {// 网络连接状态改变回调
            LogUtilss.logi("wjkwjk", "声网语音" + "onConnectionStateChangedXX" + "state：" + state + "reason:" + reason);
        }
    };

    /**
     * Ends the call locally only: unlike Hangup it neither closes the order on the server nor
     * notifies the caller. It posts the close event first, then leaves the channel, cancels the
     * countdown and closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(VoiceEvent event) {
        LogUtilss.logi("wjkwjk", "对方挂断:");
        EventBus.getDefault().post(new VoiceOrVideoCloseEvent());
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
        }
        if (time != null) {
            time.cancel();
        }
        closeFragment();
    }

    //订单消息，刷新剩余时长
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(BaseOrderMessageBean event) {
     // User type 1 skips the refresh. For other users an order-type-2 message refetches the
     // remaining time and restarts the countdown from the new total; tv_time updates on the new
     // timer's first tick, not directly. A response without a usable list leaves the old timer
     // running.
     if(getUserInfo().getUserType()==1){
    return;
       }
       if(event.getContent().getOrderType()==2){
           Map<String, Object> map = new HashMap<>();
           map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
           Map<String, Object> map1 = new HashMap<>();
           map1.put("otherUserId", origina_id);
           map1.put("userId", getUserInfo().getUserId());
           HttpManager.getRequestNoDialog(map, mActivity, "/anyong-pay/videoOrder/getOrderTime", mActivity, map1, new ResultCallbackNew<BaseListBean<OrderTimeBean>>() {
               @Override
               public void onSucceed(BaseListBean<OrderTimeBean> userInfoBean, int id) {
                   if (!CollectionHelp.isNullOrEmpty(userInfoBean.getData()) && !CollectionHelp.isNullOrEmpty(userInfoBean.getData().get(1).getList())) {
                       surplus_time = userInfoBean.getData().get(1).getList().stream().mapToLong(OrderTimeBean.ListBean::getTimeRemain).sum();
                       if (time!= null)
                       {
                           time.cancel();
                           time=null;
                       }
                       time = new TimeCount(surplus_time, 1000);
                       time.start();
                   }
               }

               @Override
               public void onError(Call call, Exception e, int id) {

               }

               @Override
               public void onResponseError(String errorBody, int id) {

               }
           });
       }
    }

    /**
     * Shows the purchase dialog with three locally built levels, the first one selected and a
     * fixed price text. Taps only move the highlight and both buttons just dismiss, so no order is
     * placed from this dialog.
     */
    private void showInsufficienttime() {
        BaseAppCompatDialog.Builder builder = new BaseAppCompatDialog.Builder(mActivity)
                .setScreenWidthP(0.9f)
                .setGravity(Gravity.CENTER).setView(R.layout.dialog_voice_insufficienttime).setCancelable(false).build();
        AppCompatDialog dialog = builder.getDialog();
        RecyclerView rv_contont = builder.findViewById(R.id.rv_contont);
        TextView tv_price = builder.findViewById(R.id.tv_price);
        VoiceTimeAdapter adapters = new VoiceTimeAdapter(mActivity);
        adapters.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                RewardsBean rewardsBean = (RewardsBean) adapter.getData().get(position);
                if (rewardsBean != null) {
                    adapters.setClickPosition(position);
                    adapters.notifyDataSetChanged();
                }
            }
        });
        GridLayoutManager layoutManagers = new GridLayoutManager(mActivity, 3);
        int space = SizeUtil.dp2px(mActivity, 11f);
        rv_contont.addItemDecoration(new SpacesItemDecoration(space, mActivity));
        rv_contont.setPadding(space, 0, 0, 0);
        rv_contont.setLayoutManager(layoutManagers);
        rv_contont.setAdapter(adapters);
        List<RewardsBean> arrayList11 = new ArrayList<>();
        RewardsBean rewardsBean1 = new RewardsBean();
        rewardsBean1.setLevel(1);
        RewardsBean rewardsBean2 = new RewardsBean();
        rewardsBean2.setLevel(2);
        RewardsBean rewardsBean3 = new RewardsBean();
        rewardsBean3.setLevel(3);
        arrayList11.add(rewardsBean1);
        arrayList11.add(rewardsBean2);
        arrayList11.add(rewardsBean3);
        adapters.setList(arrayList11);
        adapters.setClickPosition(0);
        tv_price.setText("298");
        ImageView im_close = builder.findViewById(R.id.im_close);
        im_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        AppCompatButton button = builder.findViewById(R.id.bt_ok);
        button.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Calls the static RtcEngine.destroy whether or not Answer created an engine, then drops
        // the reference.
        RtcEngine.destroy();
        mRtcEngine = null;
        // Switches the loudspeaker route off when the screen goes away, matching the off state a
        // call starts in.
        SpeakerUtils.closeSpeaker(mActivity);
        // Clears the in-call flag that onSupportVisible sets.
        SPUtils.save("video_ovice_default", "");


    }

    /**
     * Counts down from the given total, writing each remaining value to tv_time; reaching zero
     * hangs up with type 1, the same as tapping ll_Hangup. A total of 0, as when no time was
     * loaded, finishes at once and hangs up. Both callbacks do nothing once the activity is
     * finishing.
     */
    public class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,间隔时间
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (!mActivity.isFinishing()) {
                tv_time.setText(TimeUtil.stampToDate3(millisUntilFinished));
            }

        }

        @Override
        public void onFinish() {
            if (!mActivity.isFinishing()) {
                LogUtilss.logi("wjkwjk", "倒计时结束");
                Hangup(1);
            }

        }
    }

    @Override
    public void onSupportVisible() {
        // Marks the user as being in a voice call while this screen is visible; onDestroy clears
        // the mark.
        super.onSupportVisible();
        //1表示已经在语音通话中
        SPUtils.save("video_ovice_default", "1");
    }
    //余额不足
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(VoiceOrderInsufficientEvent event){
        // When the balance runs short, only user type 1 is offered the purchase dialog.
        if (getUserInfo().getUserType()==1){
            showVoicetime();
        }
    }
    private  void  showVoicetime(){
        // Builds the purchase dialog and shows it at once, then loads the caller's price list
        // through getUserInfo. Levels appear, and one may be preselected, only after that request
        // returns; on failure the grid stays empty.
        BaseAppCompatDialog.Builder builder = new BaseAppCompatDialog.Builder(mActivity)
                .setScreenWidthP(0.9f)
                .setGravity(Gravity.CENTER).setView(R.layout.dialog_voice_insufficienttime).setCancelable(false).build();
        AppCompatDialog dialog = builder.getDialog();
        RecyclerView rv_contont = builder.findViewById(R.id.rv_contont);
        TextView tv_price = builder.findViewById(R.id.tv_price);
        VoiceTimeAdapter adapters = new VoiceTimeAdapter(mActivity);
        adapters.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                RewardsBean rewardsBean = (RewardsBean) adapter.getData().get(position);
                if (rewardsBean != null) {
                    productCode= rewardsBean.getCode();
                    tv_price.setText(rewardsBean.getCoin());
                    adapters.setClickPosition(position);
                    adapters.notifyDataSetChanged();
                }
            }
        });
        GridLayoutManager layoutManagers = new GridLayoutManager(mActivity, 3);
        int space = SizeUtil.dp2px(mActivity, 11f);
        rv_contont.addItemDecoration(new SpacesItemDecoration(space, mActivity));
        rv_contont.setPadding(space, 0, 0, 0);
        rv_contont.setLayoutManager(layoutManagers);
        rv_contont.setAdapter(adapters);
        Map map = new HashMap<>();
        map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.getRequestNoDialog(map, mActivity, "/anyong-user/user/getUserInfo/" + origina_id, mActivity, null, new ResultCallbackNew<BaseBean<UserInfoBean>>() {
            @Override
            public void onSucceed(BaseBean<UserInfoBean> userInfoBean, int id) {
                if (userInfoBean.getData() != null) {
                    // Only getOrderPriceList().get(1) is used. Each price in it becomes a level
                    // numbered from 1 in list order, carrying its code and coin.
                    if (!CollectionHelp.isNullOrEmpty(userInfoBean.getData().getOrderPriceList().get(1).getPriceList())) {
                        List<RewardsBean> arrayList11 = new ArrayList<>();
                        for (int j = 0; j < userInfoBean.getData().getOrderPriceList().get(1).getPriceList().size(); j++) {
                            rewardsBean = new RewardsBean();
                            rewardsBean.setCode(userInfoBean.getData().getOrderPriceList().get(1).getPriceList().get(j).getCode());
                            rewardsBean.setLevel(j + 1);
                            rewardsBean.setCoin(userInfoBean.getData().getOrderPriceList().get(1).getPriceList().get(j).getCoin());
                                arrayList11.add(rewardsBean);
                        }
                        adapters.setList(arrayList11);
                        //进行判断后初始化
                        if (myprice == null || userInfoBean.getData().getOrderPriceList().get(1).getPriceList().size() < 3) {
                            // No preselection while the balance is unknown or fewer than three levels exist.
                        } else if (myprice.compareTo(new BigDecimal(userInfoBean.getData().getOrderPriceList().get(1).getPriceList().get(2).getCoin()))==0  || myprice.compareTo(new BigDecimal(userInfoBean.getData().getOrderPriceList().get(1).getPriceList().get(2).getCoin()))==1){
                            // Reached when the balance is at least the third level's coin, so the
                            // third level is preselected; with coins 100, 200 and 300, any balance
                            // from 300 up picks position 2. The price text and productCode follow
                            // the chosen level.
                            adapters.setClickPosition(2);
                            tv_price.setText(userInfoBean.getData().getOrderPriceList().get(1).getPriceList().get(2).getCoin());
                            productCode= userInfoBean.getData().getOrderPriceList().get(1).getPriceList().get(2).getCode();
                        }else{
                            // Below the third level's coin, a balance under the second coin picks
                            // position 0 and one from the second coin up picks position 1. With
                            // coins 100, 200 and 300, balances of 50 and 150 both give 0 and 250
                            // gives 1.
                            if(myprice.compareTo(new BigDecimal(userInfoBean.getData().getOrderPriceList().get(1).getPriceList().get(0).getCoin()))==-1){
                                adapters.setClickPosition(0);
                                tv_price.setText(userInfoBean.getData().getOrderPriceList().get(1).getPriceList().get(0).getCoin());
                                productCode= userInfoBean.getData().getOrderPriceList().get(1).getPriceList().get(0).getCode();
                            }else if(myprice.compareTo(new BigDecimal(userInfoBean.getData().getOrderPriceList().get(1).getPriceList().get(0).getCoin()))>-1&&myprice.compareTo(new BigDecimal(userInfoBean.getData().getOrderPriceList().get(1).getPriceList().get(1).getCoin()))==-1){
                                adapters.setClickPosition(0);
                                tv_price.setText(userInfoBean.getData().getOrderPriceList().get(1).getPriceList().get(0).getCoin());
                                productCode= userInfoBean.getData().getOrderPriceList().get(1).getPriceList().get(0).getCode();
                            }else if(myprice.compareTo(new BigDecimal(userInfoBean.getData().getOrderPriceList().get(1).getPriceList().get(1).getCoin()))>-1&&myprice.compareTo(new BigDecimal(userInfoBean.getData().getOrderPriceList().get(1).getPriceList().get(2).getCoin()))==-1){
                                adapters.setClickPosition(1);
                                tv_price.setText(userInfoBean.getData().getOrderPriceList().get(1).getPriceList().get(1).getCoin());
                                productCode= userInfoBean.getData().getOrderPriceList().get(1).getPriceList().get(1).getCode();
                            }
                        }


                    }
                }
            }
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponseError(String errorBody, int id) {
            }
        });
        ImageView im_close = builder.findViewById(R.id.im_close);
        // Closing without buying shows tv_buy, so the dialog can be opened again from the call
        // screen.
        im_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                //显示购买时长按钮
                tv_buy.setVisibility(View.VISIBLE);
            }
        });
        AppCompatButton button = builder.findViewById(R.id.bt_ok);
        // Orders the current productCode as type 2. The dialog stays open until an order succeeds,
        // and is closed in placeanorder.
        button.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                placeanorder(dialog,2,productCode);
            }
        });
        builder.show();
    }
    //下单
    private void placeanorder(AppCompatDialog dialog,int order_type,String productCode) {
        // Creates an order for origina_id with the given product and type. A true result means the
        // purchase went through: the dialog closes, tv_buy hides and the remaining time is
        // refetched to restart the countdown. A false result keeps the dialog, shows tv_buy and
        // opens RechargeFragment; request failures change nothing.
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> map1 = new HashMap<>();
        map1.put("productCode", productCode);
        map1.put("type", order_type);
        //被下单人id
        map1.put("userId", origina_id);
        HttpManager.postRequest(map, mActivity, "/anyong-pay/videoOrder/createOrder", mActivity, map1, new ResultCallbackNew<BaseBooleanBean>() {
            @Override
            public void onSucceed(BaseBooleanBean userInfoBean, int id) {
                //成功
                if (userInfoBean.isData()) {
                    toast("购买成功");
                    dialog.dismiss();
                    //隐藏购买时长按钮
                    tv_buy.setVisibility(View.GONE);
                    Map<String, Object> map = new HashMap<>();
                    map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
                    Map<String, Object> map1 = new HashMap<>();
                    map1.put("otherUserId", origina_id);
                    map1.put("userId", getUserInfo().getUserId());
                    // Same refresh as the order-message handler: the old timer is cancelled and a
                    // new one runs from the freshly summed total.
                    HttpManager.getRequestNoDialog(map, mActivity, "/anyong-pay/videoOrder/getOrderTime", mActivity, map1, new ResultCallbackNew<BaseListBean<OrderTimeBean>>() {
                        @Override
                        public void onSucceed(BaseListBean<OrderTimeBean> userInfoBean, int id) {
                            if (!CollectionHelp.isNullOrEmpty(userInfoBean.getData()) && !CollectionHelp.isNullOrEmpty(userInfoBean.getData().get(1).getList())) {
                                surplus_time = userInfoBean.getData().get(1).getList().stream().mapToLong(OrderTimeBean.ListBean::getTimeRemain).sum();
                                if (time!= null)
                                {
                                    time.cancel();
                                    time=null;
                                }
                                time = new TimeCount(surplus_time, 1000);
                                time.start();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponseError(String errorBody, int id) {

                        }
                    });

                }else{
                    tv_buy.setVisibility(View.VISIBLE);
                    PuppetFragmentContainerActivity.start(mActivity, RechargeFragment.class.getName());
                }
            }
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponseError(String errorBody, int id) {
            }
        });
    }
    //订单结束后弹出评价
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(BaseSystemMessageBean event) {
        // An order-type-2 system message shows user type 1 the evaluation dialog for that
        // message's order id; other order types and user types are ignored.
        if (event.getContent().getOrderType()==2){
            if (getUserInfo().getUserType()==1){
                LoginUserHelp.ShowDialogEvaluate(mActivity,event.getContent().getOrderId());
            }
        }
    }
}
