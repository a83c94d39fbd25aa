/*
 * Runs the caller's screen of a paid one-to-one voice call: it joins an RTC channel with the
 * arguments it was given, waits up to one minute for the other side, then counts down the
 * remaining paid time and hangs up when it reaches zero. The ringing timer `times` and the call
 * countdown `time` share the `surplus_time`, `mRtcEngine` and view state, and `onUserJoined` is
 * the point where one timer replaces the other. Every hang-up path, whether a button, a timer or
 * the peer leaving, ends in `leaveChannel`, cancelled timers and `closeFragment`. A purchase
 * dialog preselects a time package from the wallet balance, and a successful order reloads the
 * remaining time and restarts the countdown. EventBus subscribers react to the peer leaving, to
 * low-time notices and to order or system messages.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.pelrorix.www.databinding.FragmentAudioBinding;
import com.pelrorix.www.event.VoiceOrderInsufficientEvent;
import com.pelrorix.www.library.dialog.BaseAppCompatDialog;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBean;
import com.pelrorix.www.network.result.BaseBooleanBean;
import com.pelrorix.www.network.result.BaseListBean;
import com.pelrorix.www.ui.main.home.second.sleep.SpacesItemDecoration;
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
import com.pelrorix.www.util.glide.GlideImageLoader;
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

public class PlayAudioFragment extends BaseViewBindingToolbarFragment<FragmentAudioBinding> implements View.OnClickListener {
    private TextView Microphone, Hangup, speaker, tv_time, tv_fqf, tv_jtf;
    private ImageView im_Microphone, im_speaker, im_thz;
    private roundcornerimageview im_fqf, im_jtf;
    /**
     * Countdown of the paid call time. It is null until `onUserJoined` or a time reload creates
     * it, and it is nulled again after each cancel, so the null checks elsewhere skip it.
     */
    private TimeCount time;
    /**
     * One-minute ringing timeout started on join. It is cancelled and nulled in `onUserJoined` or
     * `Hangup`.
     */
    private TimeCounts times;
    /**
     * Wallet balance loaded by `getPrice`. It stays null if that request fails or has not returned
     * yet.
     */
    private BigDecimal myprice;
    private LinearLayout ll_Microphone, ll_Hangup, ll_speaker, ll_jt, ll_Hangup_jt;
    private TextView tv_ddjt;
    private RelativeLayout tv_buy, rl_bottom_bd, rl_bottom_jt;
    /**
     * Starts false, so the first microphone tap mutes.
     */
    private boolean isMicMuted;
    private boolean isSpeakerOff;
    /**
     * These five values come from the fragment arguments. They keep their defaults ("" or 0) when
     * the arguments or a key are missing.
     */
    private String channelNo = "";
    private String token = "";
    private String receiver_head = "";
    private String receiver_nick = "";
    private String receiver_id = "";
    /**
     * Remaining paid call time in milliseconds. It is passed straight to `CountDownTimer` and to
     * `TimeUtil.stampToDate3`.
     */
    private long surplus_time = 0;
    /**
     * Package code sent with `createOrder`. It is set by a tap in the dialog or by the
     * balance-based preselection, and stays null if neither has happened.
     */
    private String productCode;
    /**
     * Reused for each row built in `showVoicetime`. After that loop it refers to the last row.
     */
    private RewardsBean rewardsBean;
    /**
     * Null before `onLazyInitView` and after `onDestroy`, which is why every use is null-checked.
     */
    private RtcEngine mRtcEngine;

    @Override
    protected void initParams() {
        // Without arguments, `channelNo` and `token` stay empty and `surplus_time` stays 0, so the
        // countdown started in `onUserJoined` would finish at once.
        if (getArguments() != null) {
            channelNo = getArguments().getString("channelno", "");
            token = getArguments().getString("token", "");
            receiver_head = getArguments().getString("receiver_head", "");
            receiver_nick = getArguments().getString("receiver_nick", "");
            receiver_id = getArguments().getString("receiver_id", "");
            surplus_time = getArguments().getLong("surplus_time", 0);
        }
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }
    /**
     * Drives the call-time display. Each tick formats the remaining milliseconds into `tv_time`,
     * and finishing hangs up the call through the server.
     */
    public class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Skips view updates once the hosting activity is finishing.
            if (!mActivity.isFinishing()) {
                tv_time.setText(TimeUtil.stampToDate3(millisUntilFinished));
            }
        }

        @Override
        public void onFinish() {//计时完毕时触发
            if (!mActivity.isFinishing()) {
                LogUtilss.logi("wjkwjk", "倒计时结束");
                Hangup();
            }
        }
    }

    /**
     * Ringing timeout. Only `onFinish` has an effect: it hangs up if the other side has not joined
     * within the given time.
     */
    public class TimeCounts extends CountDownTimer {

        public TimeCounts(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mActivity.isFinishing();
        }

        @Override
        public void onFinish() {//计时完毕时触发
            if (!mActivity.isFinishing()) {
                Hangup();
            }
        }
    }

    @Override
    protected void bindView() {
        // Five containers and `tv_buy` get this fragment as their click listener, and `onClick`
        // dispatches on the view id.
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
        ImmersionBar.with(this)
                .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                .transparentNavigationBar()//透明导航栏
                .init();
    }

    /**
     * 获取用户价格余额
     */
    private void getPrice() {
        // The login token from MMKV goes in the Authorization header, the same as every request
        // here.
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.getRequestNoDialog(map, mActivity, "/anyong-pay/wallet/getWallet", mActivity,
                null, new ResultCallbackNew<BaseBean<WalletIntentBean>>() {
                    @Override
                    public void onSucceed(BaseBean<WalletIntentBean> beans, int isd) {
                        // Only success stores the balance. The error callbacks are empty, so
                        // `myprice` stays null and the dialog shows no preselection.
                        myprice = beans.getData().getBalance();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponseError(String response, int id) {

                    }
                });
    }

    @Override
    protected void initView(View mRootView, @Nullable Bundle savedInstanceState) {
        // Requested first so the balance is likely loaded before the user can open the purchase
        // dialog.
        getPrice();
        // Loads the in-call animation without the memory cache. The result is shown and started
        // only when Glide decodes it as a `GifDrawable`; any other drawable is ignored.
        Glide.with(mActivity).load(R.mipmap.thz).skipMemoryCache(true).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable res, Transition<? super Drawable> transition) {
                if (res instanceof GifDrawable) {
                    GifDrawable gifDrawable = (GifDrawable) res;
                    im_thz.setImageDrawable(res);
                    gifDrawable.start();
                }
            }
        });
        GlideImageLoader.loadUserIconImagea(getUserInfo().getHeadPortrait(), im_fqf);
        GlideImageLoader.loadUserIconImagea(receiver_head, im_jtf);
        tv_fqf.setText(getUserInfo().getNickname());
        tv_jtf.setText(receiver_nick);
        // Initial ringing layout: the waiting label and the `bd` bottom bar are shown, and the
        // `jt` bar is hidden.
        tv_ddjt.setVisibility(View.VISIBLE);
        rl_bottom_bd.setVisibility(View.VISIBLE);
        rl_bottom_jt.setVisibility(View.GONE);
        // Shows the full paid time before any countdown runs.
        tv_time.setText(TimeUtil.stampToDate3(surplus_time));
        // Stops other app audio before the call. A visible floating music window is dismissed and
        // its player released; otherwise playback is only paused.
        if (EasyFloat.isShow("window_music_tag")) {
            EasyFloat.dismiss("window_music_tag");
            MusicUtil.release();
        } else {
            MusicUtil.pause();
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // Joins with uid 0, which lets the RTC engine assign the local uid.
        initializeAndJoinChannel(channelNo, 0);
    }

    private void initializeAndJoinChannel(String channelName, int uid) {
        // Any failure while creating the engine is rethrown as a `RuntimeException`, so the screen
        // crashes instead of continuing with a null engine.
        try {
            RtcEngineConfig config = new RtcEngineConfig();
            config.mContext = mActivity;
            config.mAppId = "YOUR_AGORA_APP_ID";
            config.mEventHandler = mRtcEventHandler;
            mRtcEngine = RtcEngine.create(config);
        } catch (Exception e) {
            throw new RuntimeException("Check the error.");
        }
        // Communication profile with the broadcaster role, so the local microphone is published to
        // the channel.
        ChannelMediaOptions option = new ChannelMediaOptions();
        option.channelProfile = Constants.CHANNEL_PROFILE_COMMUNICATION;
        option.clientRoleType = Constants.CLIENT_ROLE_BROADCASTER;
        mRtcEngine.setAudioProfile(Constants.AUDIO_PROFILE_DEFAULT, Constants.AUDIO_SCENARIO_DEFAULT);
        // The call starts on the earpiece. isSpeakerOff == true means the speaker is closed, which
        // matches the branch order in onClick.
        SpeakerUtils.closeSpeaker(mActivity);
        isSpeakerOff = true;
        // Capture starts at volume 0 so nothing is sent while ringing. onUserJoined raises it to
        // 100 once the other side is in the channel, unless the microphone was muted.
        mRtcEngine.adjustRecordingSignalVolume(0);
        mRtcEngine.joinChannel(token, channelName, uid, option);
        // 1 * 60 * 1000 = 60000 ms with 1000 ms ticks. If `onUserJoined` has not cancelled it by
        // then, `TimeCounts.onFinish` calls `Hangup`.
        times = new TimeCounts(1 * 60 * 1000, 1000);//这里统一成毫秒数
        times.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The label and icon change even when the engine is null. Unmuting sets the volume to
            // 100 right away, even while still ringing.
            case R.id.ll_Microphone:
                // isMicMuted == true means capture is muted (volume 0); false means volume 100.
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
                break;
            // Hang-up goes through the server first. Local teardown happens only in the success
            // callback of `Hangup`.
            case R.id.ll_Hangup:
                Hangup();
                break;
            // Because `initializeAndJoinChannel` sets `isSpeakerOff` to true, the first tap opens
            // the speaker.
            case R.id.ll_speaker:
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
                break;
            // Opens the purchase dialog. `VoiceOrderInsufficientEvent` opens the same dialog.
            case R.id.tv_buy:
                showVoicetime();
                break;
        }
    }

    /**
     * Closes the order on the server with the channel number and order type 2. Only on success
     * does it notify the peer and tear down the call. The error callbacks are empty, so after a
     * failed request the channel, the timers and the screen all stay as they were.
     */
    private void Hangup() {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> map1 = new HashMap<>();
        map1.put("channelNo", channelNo);
        map1.put("orderType", 2);
        HttpManager.postRequestNoDialog(map, mActivity, "/anyong-pay/videoOrder/closeOrder", mActivity,
                map1, new ResultCallbackNew<BaseBean>() {
                    @Override
                    public void onSucceed(BaseBean userInfoBean, int isd) {
                        // Builds a P2P notification to `receiver_id` with no push and no unread
                        // count, delivered only if the peer is online. Its content is the JSON
                        // `{"megType":10001}`.
                        CustomNotification notification = new CustomNotification();
                        notification.setSessionId(receiver_id);
                        notification.setSessionType(SessionTypeEnum.P2P);
                        CustomNotificationConfig config = new CustomNotificationConfig();
                        config.enablePush = false; // 不推送
                        config.enableUnreadCount = false;
                        notification.setConfig(config);
                        notification.setSendToOnlineUserOnly(true);
                        JSONObject object = new JSONObject();
                        object.put("megType", 10001);
                        notification.setContent(object.toString());
                        //发送自定义通知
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
                        // Announces the end of the call to other subscribers before leaving the
                        // channel.
                        EventBus.getDefault().post(new VoiceOrVideoCloseEvent());
                        if (mRtcEngine != null) {
                            mRtcEngine.leaveChannel();
                        }
                        // Both timers are cancelled and nulled, so a late `onFinish` cannot call
                        // `Hangup` a second time, and a repeated call skips them.
                        if (time != null) {
                            time.cancel();
                            time = null;
                        }
                        if (times != null) {
                            times.cancel();
                            times = null;
                        }
                        closeFragment();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponseError(String response, int id) {

                    }
                });
    }

    private void showVoicetime() {
        // A non-cancelable dialog at 90% of the screen width. Only the close icon or a successful
        // purchase dismisses it.
        BaseAppCompatDialog.Builder builder = new BaseAppCompatDialog.Builder(mActivity)
                .setScreenWidthP(0.9f)
                .setGravity(Gravity.CENTER)
                .setView(R.layout.dialog_voice_insufficienttime)//内容布局
                .setCancelable(false)
                .build();
        AppCompatDialog dialog = builder.getDialog();
        RecyclerView rv_contont = builder.findViewById(R.id.rv_contont);
        TextView tv_price = builder.findViewById(R.id.tv_price);
        VoiceTimeAdapter adapters = new VoiceTimeAdapter(mActivity);
        adapters.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A tap records that row's code and price and moves the highlight.
                // `notifyDataSetChanged` redraws every cell so the old highlight clears.
                RewardsBean item = (RewardsBean) adapter.getData().get(position);
                if (item != null) {
                    productCode = item.getCode();
                    tv_price.setText(item.getCoin());
                    adapters.setClickPosition(position);
                    adapters.notifyDataSetChanged();
                }
            }
        });
        // Three columns with 11 dp spacing. The left padding matches the item spacing so the first
        // column is inset like the gaps between cells.
        GridLayoutManager gm = new GridLayoutManager(mActivity, 3);
        int space = SizeUtil.dp2px(mActivity, 11);
        rv_contont.addItemDecoration(new SpacesItemDecoration(space, mActivity));
        rv_contont.setPadding(space, 0, 0, 0);
        rv_contont.setLayoutManager(gm);
        rv_contont.setAdapter(adapters);
        Map map = new HashMap<>();
        map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        // Loads the prices from the receiver's profile, using the price group at index 1 of
        // `getOrderPriceList`.
        HttpManager.getRequestNoDialog(map, mActivity, "/anyong-user/user/getUserInfo/" + receiver_id, mActivity,
                null, new ResultCallbackNew<BaseBean<UserInfoBean>>() {
                    @Override
                    public void onSucceed(BaseBean<UserInfoBean> userInfoBean, int isd) {
                        if (userInfoBean.getData() != null) {
                            if (!CollectionHelp.isNullOrEmpty(userInfoBean.getData().getOrderPriceList().get(1).getPriceList())) {
                                List<RewardsBean> list = new ArrayList<>();
                                // Copies each price into a `RewardsBean` with a 1-based level. For
                                // example, three prices become levels 1, 2 and 3.
                                for (int i = 0; i < userInfoBean.getData().getOrderPriceList().get(1).getPriceList().size(); i++) {
                                    rewardsBean = new RewardsBean();
                                    rewardsBean.setCode(userInfoBean.getData().getOrderPriceList().get(1).getPriceList().get(i).getCode());
                                    rewardsBean.setLevel(i + 1);
                                    rewardsBean.setCoin(userInfoBean.getData().getOrderPriceList().get(1).getPriceList().get(i).getCoin());
                                    list.add(rewardsBean);
                                }
                                adapters.setList(list);
                                // Preselects a package from the balance, using three prices p0, p1
                                // and p2. Balance >= p2 picks index 2, balance < p1 picks index 0,
                                // and p1 <= balance < p2 picks index 1. For example, with prices
                                // 10, 30, 60 and a balance of 45, index 1 is selected.
                                // BigDecimal.compareTo returns only -1, 0 or 1, so the == 1 test
                                // means "greater". Nothing is preselected while getPrice has not
                                // loaded myprice yet, and the price list needs at least three
                                // entries.
                                if (myprice == null) {
                                    // Leaves only this callback. The list stays shown with no row
                                    // selected and `productCode` unchanged.
                                    return;
                                }
                                if (myprice.compareTo(new BigDecimal(userInfoBean.getData().getOrderPriceList().get(1).getPriceList().get(2).getCoin())) == 0 || myprice.compareTo(new BigDecimal(userInfoBean.getData().getOrderPriceList().get(1).getPriceList().get(2).getCoin())) == 1) {
                                    adapters.setClickPosition(2);
                                    tv_price.setText(userInfoBean.getData().getOrderPriceList().get(1).getPriceList().get(2).getCoin());
                                    productCode = userInfoBean.getData().getOrderPriceList().get(1).getPriceList().get(2).getCode();
                                } else if (myprice.compareTo(new BigDecimal(userInfoBean.getData().getOrderPriceList().get(1).getPriceList().get(0).getCoin())) == -1) {
                                    adapters.setClickPosition(0);
                                    tv_price.setText(userInfoBean.getData().getOrderPriceList().get(1).getPriceList().get(0).getCoin());
                                    productCode = userInfoBean.getData().getOrderPriceList().get(1).getPriceList().get(0).getCode();
                                } else if (myprice.compareTo(new BigDecimal(userInfoBean.getData().getOrderPriceList().get(1).getPriceList().get(0).getCoin())) > -1 && myprice.compareTo(new BigDecimal(userInfoBean.getData().getOrderPriceList().get(1).getPriceList().get(1).getCoin())) == -1) {
                                    adapters.setClickPosition(0);
                                    tv_price.setText(userInfoBean.getData().getOrderPriceList().get(1).getPriceList().get(0).getCoin());
                                    productCode = userInfoBean.getData().getOrderPriceList().get(1).getPriceList().get(0).getCode();
                                } else if (myprice.compareTo(new BigDecimal(userInfoBean.getData().getOrderPriceList().get(1).getPriceList().get(1).getCoin())) > -1 && myprice.compareTo(new BigDecimal(userInfoBean.getData().getOrderPriceList().get(1).getPriceList().get(2).getCoin())) == -1) {
                                    adapters.setClickPosition(1);
                                    tv_price.setText(userInfoBean.getData().getOrderPriceList().get(1).getPriceList().get(1).getCoin());
                                    productCode = userInfoBean.getData().getOrderPriceList().get(1).getPriceList().get(1).getCode();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponseError(String response, int id) {

                    }
                });
        // Closing without buying brings back the `tv_buy` entry so the dialog can be reopened.
        ImageView im_close = builder.findViewById(R.id.im_close);
        im_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                tv_buy.setVisibility(View.VISIBLE);
            }
        });
        // `@SingleClick` guards against double taps that would place two orders. The current
        // `productCode` is sent, even if it is still null.
        AppCompatButton bt_buy = builder.findViewById(R.id.bt_ok);
        bt_buy.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                placeanorder(dialog, 2, productCode);
            }
        });
        builder.show();
    }

    /**
     * Reloads the remaining time for this pair of users and restarts the countdown with it.
     */
    private void getOrderTime() {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> map1 = new HashMap<>();
        map1.put("otherUserId", receiver_id);
        map1.put("userId", getUserInfo().getUserId());
        HttpManager.getRequestNoDialog(map, mActivity, "/anyong-pay/videoOrder/getOrderTime", mActivity,
                map1, new ResultCallbackNew<BaseListBean<OrderTimeBean>>() {
                    @Override
                    public void onSucceed(BaseListBean<OrderTimeBean> userInfoBean, int isd) {
                        if (!CollectionHelp.isNullOrEmpty(userInfoBean.getData())) {
                            if (!CollectionHelp.isNullOrEmpty(userInfoBean.getData().get(1).getList())) {
                                // Adds up `getTimeRemain` over every entry in the list at index 1.
                                // For example, entries of 120000 and 300000 give 420000 ms, so a
                                // new seven-minute countdown replaces the old one.
                                surplus_time = userInfoBean.getData().get(1).getList().stream().mapToLong(OrderTimeBean.ListBean::getTimeRemain).sum();
                                // The running countdown is cancelled before it is replaced, so two
                                // timers never update `tv_time` or hang up together.
                                if (time != null) {
                                    time.cancel();
                                    time = null;
                                }
                                time = new TimeCount(surplus_time, 1000);
                                time.start();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponseError(String response, int id) {

                    }
                });
    }

    /**
     * 下单购买多少时长
     *
     * @param type        商品标识
     * @param productCode 商品code
     */
    private void placeanorder(AppCompatDialog dialog, int type, String productCode) {
        // Creates an order for the chosen package with the receiver as `userId`. The `type` passed
        // from the dialog is 2.
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> map1 = new HashMap<>();
        map1.put("productCode", productCode);
        map1.put("type", type);
        map1.put("userId", receiver_id);
        HttpManager.postRequest(map, mActivity, "/anyong-pay/videoOrder/createOrder", mActivity,
                map1, new ResultCallbackNew<BaseBooleanBean>() {
                    @Override
                    public void onSucceed(BaseBooleanBean userInfoBean, int isd) {
                        // A false result leaves the dialog open, shows `tv_buy` and opens the
                        // recharge screen. The error callbacks do nothing, so the dialog simply
                        // stays.
                        if (userInfoBean.isData()) {
                            toast("购买成功");
                            dialog.dismiss();
                            tv_buy.setVisibility(View.GONE);
                            // Fetches the new total instead of adding the package locally, then
                            // restarts the countdown through `getOrderTime`.
                            getOrderTime();
                        } else {
                            tv_buy.setVisibility(View.VISIBLE);
                            PuppetFragmentContainerActivity.start(mActivity, RechargeFragment.class.getName());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponseError(String response, int id) {

                    }
                });
    }

    /**
     * Engine callbacks. The ones that touch views or timers hand that work to the main thread
     * through `runOnUiThread`. The rest only log.
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onWarning(int warn) {
            LogUtilss.logi("wjkwjk", "声网语音" + String.format("onWarning code %d message %s", warn, RtcEngine.getErrorDescription(warn)));
        }

        @Override
        public void onError(int err) {
            LogUtilss.logi("wjkwjk", "声网语音" + String.format("onError code %d message %s", err, RtcEngine.getErrorDescription(err)));
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {//退出频道状态
            super.onLeaveChannel(stats);
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {//加入频道成功
            LogUtilss.logi("wjkwjk", "声网语音" + "onJoinChannelSuccess" + "频道号：" + channel + ",uid:" + uid);
        }

        @Override
        public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
            super.onRemoteAudioStateChanged(uid, state, reason, elapsed);
            LogUtilss.logi("wjkwjk", "声网语音" + "onRemoteAudioStateChanged" + "频道号：" + uid + ", state->" + state + ", reason->" + reason);
        }

        // The other side answered. Capture volume rises to 100 unless the user muted during
        // ringing.
        @Override
        public void onUserJoined(int uid, int elapsed) {//已通话 回调成功 实现计时时间
            super.onUserJoined(uid, elapsed);
            LogUtilss.logi("wjkwjk", "声网语音" + "onUserJoined" + "uid：" + uid);
            if (mRtcEngine != null) {
                mRtcEngine.adjustRecordingSignalVolume(isMicMuted ? 0 : 100);
            }
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The ringing timeout is cancelled and the paid countdown starts from the
                    // current `surplus_time`. If that value is 0, `CountDownTimer.start` calls
                    // `onFinish` at once and the call is hung up.
                    if (times != null) {
                        times.cancel();
                        times = null;
                    }
                    if (time != null) {
                        time.cancel();
                        time = null;
                    }
                    time = new TimeCount(surplus_time, 1000);
                    time.start();
                    tv_ddjt.setVisibility(View.GONE);
                    toast("已接通");
                }
            });
        }

        @Override
        public void onUserOffline(int uid, int reason) {//对方挂断 回调成功 关闭界面
            LogUtilss.logi("wjkwjk", "声网语音" + "onUserOffline" + "uid：" + uid + "reason:" + reason);
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Forwards the peer's departure to the `VoiceEvent` subscriber below, which
                    // runs on the main thread.
                    EventBus.getDefault().post(new VoiceEvent());
                }
            });
        }

        @Override
        public void onActiveSpeaker(int uid) {//当前说话的用户
            super.onActiveSpeaker(uid);
            LogUtilss.logi("wjkwjk", "声网语音" + "onActiveSpeaker" + "uid：" + uid);
        }

        @Override
        public void onConnectionStateChanged(int state, int reason) {
            LogUtilss.logi("wjkwjk", "声网语音" + "onConnectionStateChangedX" + "X" + "state：" + state + "reason:" + reason);
        }
    };

    /**
     * Only users whose type is 1 are offered more time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(VoiceOrderInsufficientEvent event) {
        if (getUserInfo().getUserType() == 1) {
            showVoicetime();
        }
    }

    /**
     * Teardown after the peer has left. It sends no close request or notification, and cancels
     * only the paid countdown.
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
            time = null;
        }
        closeFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the engine through the static `destroy` and clears the field so later null
        // checks skip it.
        RtcEngine.destroy();//释放资源
        mRtcEngine = null;
        SpeakerUtils.closeSpeaker(mActivity);
        // Clears the flag that `onSupportVisible` sets to "1" while this screen is shown.
        SPUtils.save("video_ovice_default", "");
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true consumes the back press, so the call can only be left through a hang-up
        // path.
        return true;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        SPUtils.save("video_ovice_default", "1");
    }

    @Override
    public boolean isRegisterEventBus() {
        // Opts into EventBus so the `@Subscribe` methods here receive events.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(BaseSystemMessageBean event) {
        // For an order of type 2 ending, users of type 1 are shown the evaluation dialog for that
        // order id.
        if (event.getContent().getOrderType() == 2) {
            if (getUserInfo().getUserType() == 1) {
                LoginUserHelp.ShowDialogEvaluate(mActivity, event.getContent().getOrderId());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(BaseOrderMessageBean event) {
        // Users not of type 1 reload the remaining time when a type-2 order message arrives. This
        // repeats the logic of `getOrderTime`, replacing the running countdown with the new summed
        // total.
        if (getUserInfo().getUserType() != 1) {
            if (event.getContent().getOrderType() == 2) {
                Map<String, Object> map = new HashMap<>();
                map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
                Map<String, Object> map1 = new HashMap<>();
                map1.put("otherUserId", receiver_id);
                map1.put("userId", getUserInfo().getUserId());
                HttpManager.getRequestNoDialog(map, mActivity, "/anyong-pay/videoOrder/getOrderTime", mActivity,
                        map1, new ResultCallbackNew<BaseListBean<OrderTimeBean>>() {
                            @Override
                            public void onSucceed(BaseListBean<OrderTimeBean> userInfoBean, int isd) {
                                if (!CollectionHelp.isNullOrEmpty(userInfoBean.getData())) {
                                    if (!CollectionHelp.isNullOrEmpty(userInfoBean.getData().get(1).getList())) {
                                        surplus_time = userInfoBean.getData().get(1).getList().stream().mapToLong(OrderTimeBean.ListBean::getTimeRemain).sum();
                                        if (time != null) {
                                            time.cancel();
                                            time = null;
                                        }
                                        time = new TimeCount(surplus_time, 1000);
                                        time.start();
                                    }
                                }
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {

                            }

                            @Override
                            public void onResponseError(String response, int id) {

                            }
                        });
            }
        }
    }
}
