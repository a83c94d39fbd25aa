/*
 * Runs one side of a one-to-one video call and the paid call time that goes with it. Setup reads
 * the channel, token, peer details and remaining time from the arguments. It starts an Agora
 * RtcEngine with local preview, joins the channel with the microphone volume at 0 and the speaker
 * off, and starts a 60-second wait timer. When the peer joins, the wait timer is cancelled, remote
 * video is attached and a countdown of surplus_time begins; when either timer runs out, Hangup
 * closes the order on the server, notifies the peer and tears the call down. The peer leaving is
 * routed through EventBus to the same teardown, while a report flow with a cooldown and a
 * buy-more-time dialog share the countdown, balance and product fields.
 */
package com.pelrorix.www.ui.audio;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.manager.PictureCacheManager;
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
import com.pelrorix.www.databinding.FragmentPlayvideoBinding;
import com.pelrorix.www.event.VideoOrderInsufficientEvent;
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
import com.pelrorix.www.ui.main.mine.personaldata.UploadFildBean;
import com.pelrorix.www.ui.main.mine.personaldata.UserInfoBean;
import com.pelrorix.www.ui.main.mine.wallet.WalletIntentBean;
import com.pelrorix.www.ui.main.question.dynamicdetails.RewardsBean;
import com.pelrorix.www.util.CollectionHelp;
import com.pelrorix.www.util.DialogUtils;
import com.pelrorix.www.util.LogUtilss;
import com.pelrorix.www.util.LoginUserHelp;
import com.pelrorix.www.util.MusicUtil;
import com.pelrorix.www.util.SPUtils;
import com.pelrorix.www.util.SizeUtil;
import com.pelrorix.www.widget.TimeUtil;
import com.pelrorix.www.widget.roundcornerimageview;

import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.Constants;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineConfig;
import io.agora.rtc2.video.VideoCanvas;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlayVideoFragment extends BaseViewBindingToolbarFragment<FragmentPlayvideoBinding> implements View.OnClickListener {

    /**
     * Channel name passed to joinChannel and sent as channelNo when the order is closed; stays ""
     * if no arguments were given.
     */
    private String channelNo = "";
    private String token = "";
    private String receiver_head = "";
    private String receiver_nick = "";

    /**
     * Peer user id: the session id of the hang-up notification, otherUserId in the time query,
     * userId in the report and order requests, and part of the profile URL.
     */
    private String receiver_id = "";


    private TextView Microphone;
    private TextView Hangup;
    private TextView speaker;

    private TextView tv_time;
    private TextView tv_fqf;
    private TextView tv_jtf;

    private ImageView im_thz;
    private roundcornerimageview im_fqf;
    private roundcornerimageview im_jtf;

    /**
     * Call countdown, created when the peer joins and replaced each time the remaining time is
     * refetched; its finish ends the call through Hangup.
     */
    private TimeCount time;
    /**
     * Wait-for-answer timer started at join; onUserJoined cancels it, otherwise its finish calls
     * Hangup after 60 seconds.
     */
    private TimeCounts times;
    /**
     * Report cooldown; while it runs, isOnClick is false and the report button is greyed.
     */
    private TimeCountReport timeReport;


    private LinearLayout ll_Microphone;
    private LinearLayout ll_Hangup;
    private LinearLayout ll_speaker;

    private LinearLayout ll_jt;//接通
    private LinearLayout ll_Hangup_jt;//接通挂断

    private ImageView im_Microphone;
    private ImageView im_speaker;
    private TextView tv_ddjt;

    private RelativeLayout rl_bottom_bd;
    private RelativeLayout rl_bottom_jt;

    /**
     * Both flags are changed only by the toggles in onClick; joining sets the recording volume to
     * 0 and the peer joining sets it to 100 without touching isMicMuted.
     */
    private boolean isMicMuted,isSpeakerOff;//是否麦克风关闭,是否扬声器关闭

    /**
     * Remaining call time in milliseconds, as CountDownTimer and the label both take it; replaced
     * by the sum of timeRemain values whenever order time is refetched.
     */
    private long surplus_time = 0;//时长

    private RewardsBean rewardsBean;
    /**
     * Stays null until getPrice succeeds; while null the buy dialog lists tiers but preselects
     * none.
     */
    private BigDecimal myprice;//我的余额
    /**
     * Tier code sent by placeanorder; set by the balance-based default or by tapping a tier, and
     * left as it was otherwise.
     */
    private String productCode;

    private TextView tv_jbs;//举报
    /**
     * Gates the report button: false after a successful report until TimeCountReport finishes.
     */
    private boolean isOnClick=true;
    private Drawable reportIconDefault, reportIconPressed;

    @Override
    protected void initParams() {
        // Without arguments every field keeps its default, so the call joins channel "" with token
        // "".
        if (getArguments() != null) {
            channelNo = getArguments().getString("channelno", "");
            token = getArguments().getString("token", "");
            receiver_head = getArguments().getString("receiver_head", "");
            receiver_nick = getArguments().getString("receiver_nick", "");
            receiver_id = getArguments().getString("receiver_id", "");
            // A 0 default matters: CountDownTimer calls onFinish at once for a non-positive
            // duration, so the countdown would hang up as soon as the peer joins.
            surplus_time = getArguments().getLong("surplus_time", 0);
        }
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    protected void bindView() {
        // Caches the bound views and makes this fragment the click listener; onClick has no case
        // for ll_jt or ll_Hangup_jt, so their taps fall through the switch.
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

        remote_video_view_container =  mViewBind.remoteVideoViewContainer;
        local_video_view_container = mViewBind.localVideoViewContainer;

         tv_jb = mViewBind.tvJb;
        tv_jb.setOnClickListener(this);
        tv_buy = mViewBind.tvBuy;
        tv_buy.setOnClickListener(this);
        tv_jbs = mViewBind.tvJbs;
        // Plain view looked up by id and made visible when a report starts.
        view=mView.findViewById(R.id.view);
    }

    @Override
    public void initImmersionBar() {
        // Dark status bar text over a transparent navigation bar, for the full-screen video.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .transparentNavigationBar()
                .init();
    }

    @Override
    protected void initView( View view,Bundle savedInstanceState) {

        // Bounds are set here because setCompoundDrawables draws a drawable at its own bounds; the
        // report callbacks swap these two in later.
        reportIconDefault = getContext().getDrawable(R.mipmap.vedio_report_default);
        reportIconDefault.setBounds(0, 0, reportIconDefault.getMinimumWidth(), reportIconDefault.getMinimumHeight());
        reportIconPressed = getContext().getDrawable(R.mipmap.vedio_report_press);
        reportIconPressed.setBounds(0, 0, reportIconPressed.getMinimumWidth(), reportIconPressed.getMinimumHeight());

        // Asynchronous; the buy dialog can only preselect a tier once this has filled myprice.
        getPrice();
        // Uid 0 lets the engine pick the local uid, which onJoinChannelSuccess stores in myuid.
        initializeAndJoinChannel(channelNo, 0);

        //初始化布局
        tv_ddjt.setVisibility(View.VISIBLE);
        // Waiting layout: the waiting label and rl_bottom_bd shown, rl_bottom_jt hidden until
        // further changes.
        rl_bottom_bd.setVisibility(View.VISIBLE);
        rl_bottom_jt.setVisibility(View.GONE);

        // Shows the full remaining time before the countdown starts ticking.
        tv_time.setText(TimeUtil.stampToDate3(surplus_time));
        // A shown floating music window is dismissed and its player released; otherwise playback
        // is only paused, so no music plays over the call.
        if(EasyFloat.isShow("window_music_tag")){
            EasyFloat.dismiss("window_music_tag");
            MusicUtil.release();
        }else {
            MusicUtil.pause();
        }
    }

    private RelativeLayout tv_jb, tv_buy;

    /**
     * Fetches the wallet and keeps only the balance; errors are ignored, leaving myprice null.
     */
    private void getPrice(){
        Map<String, Object> headers = new HashMap<>();
        headers.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.getRequestNoDialog(headers, mActivity, "/anyong-pay/wallet/getWallet", mActivity, null, new ResultCallbackNew<BaseBean<WalletIntentBean>>() {
            @Override
            public void onSucceed(BaseBean<WalletIntentBean> beans, int id) {
                myprice=beans.getData().getBalance();
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponseError(String url, int id) {

            }
        });
    }

    //获取对方时长
    private void getOrderTime() {
        // Refetches the peer's remaining order time and restarts the countdown with it;
        // placeanorder calls this after a successful purchase.
        Map<String, Object> headers = new HashMap<>();
        headers.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));

        Map<String, Object> pram = new HashMap<>();
        pram.put("otherUserId", receiver_id);
        pram.put("userId", getUserInfo().getUserId());
        HttpManager.getRequestNoDialog(headers, mActivity, "/anyong-pay/videoOrder/getOrderTime", mActivity, pram, new ResultCallbackNew<BaseListBean<OrderTimeBean>>() {
            @Override
            public void onSucceed(BaseListBean<OrderTimeBean> userInfoBean, int id) {
                // Only the entry at index 2 of the returned list counts, so the list must hold at
                // least three entries; e.g. timeRemain values 300000 and 120000 sum to 420000 ms,
                // a seven-minute countdown.
                if (!CollectionHelp.isNullOrEmpty(userInfoBean.getData()) && !CollectionHelp.isNullOrEmpty(userInfoBean.getData().get(2).getList())) {
                    surplus_time = userInfoBean.getData().get(2).getList().stream()
                            .mapToLong(OrderTimeBean.ListBean::getTimeRemain).sum();
                    // The old timer is cancelled first, otherwise two countdowns would both update
                    // the label and both call Hangup.
                    if (time != null) {
                        time.cancel();
                        time = null;
                    }
                    time = new TimeCount(surplus_time, 1000);
                    time.start();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponseError(String url, int id) {
            }
        });
    }

    /**
     * Created in initializeAndJoinChannel and set to null in onDestroy after RtcEngine.destroy,
     * which is why calls on it are null-checked.
     */
    private RtcEngine mRtcEngine;

    private FrameLayout remote_video_view_container;
    private FrameLayout local_video_view_container;

    /**
     * Local uid the engine assigned on join.
     */
    private int  myuid;

    /**
     * 处理IRtcEngineEventHandler事件回调
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed) {
        }

        @Override
        public void onWarning(int warn) {
            // Warnings and errors are logged with the engine's description and nothing else; the
            // call goes on.
            LogUtilss.logi("wjkwjk", "声网语音" + String.format("onWarning code %d message %s", warn, RtcEngine.getErrorDescription(warn)));
        }

        @Override
        public void onError(int err) {
            LogUtilss.logi("wjkwjk", "声网语音" + String.format("onError code %d message %s", err, RtcEngine.getErrorDescription(err)));
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            super.onLeaveChannel(stats);
        }

        @Override
        public void onJoinChannelSuccess(String channel, final int uid, int elapsed) {
            myuid = uid;
            LogUtilss.logi("wjkwjk", "声网语音onJoinChannelSuccess频道号：" + channel + ",uid:" + uid);
        }

        @Override
        public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
            super.onRemoteAudioStateChanged(uid, state, reason, elapsed);
            LogUtilss.logi("wjkwjk", "声网语音onRemoteAudioStateChanged频道号：" + uid + ", state->" + state + ", reason->" + reason);
        }

        @Override
        public void onUserJoined(final int uid, int elapsed) {
            super.onUserJoined(uid, elapsed);
            LogUtilss.logi("wjkwjk", "声网语音onUserJoineduid：" + uid);
            // Runs on the UI thread because CountDownTimer builds its Handler on the creating
            // thread's Looper and the views must be changed there.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                        setupRemoteVideo(uid);
                    // Stops the 60-second wait timer so it cannot hang up a call that has been
                    // answered.
                    if (times != null) {
                        times.cancel();
                    }

                    if(mRtcEngine!=null){
                        // The microphone, held at volume 0 since joining, is opened now that the
                        // peer is present.
                        mRtcEngine.adjustRecordingSignalVolume(100);
                    }

                    // Countdown from the remaining time, ticking once a second; e.g. 600000 ms
                    // shows ten minutes and calls Hangup when it reaches zero.
                    time = new TimeCount(surplus_time, 1000);
                    time.start();
                    tv_ddjt.setVisibility(View.GONE);
                    toast("已接通");
                }
            });
        }

        @Override
        public void onUserOffline(final int uid, int reason) {
            LogUtilss.logi("wjkwjk", "声网语音onUserOfflineuid：" + uid + "reason:" + reason);
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A peer dropping out becomes a VoiceEvent, handled on the main thread by
                    // onReceivedEvent(VoiceEvent), which tears down without calling closeOrder.
                    EventBus.getDefault().post(new VoiceEvent());
                }
            });

        }

        @Override
        public void onActiveSpeaker(int uid) {
            super.onActiveSpeaker(uid);
            LogUtilss.logi("wjkwjk", "声网语音onActiveSpeakeruid：" + uid);
        }

        @Override
        public void onConnectionStateChanged(int state, int reason) {
            LogUtilss.logi("wjkwjk", "声网语音onConnectionStateChangedXXstate：" + state + "reason:" + reason);
        }
    };

    /**
     * The remote stream is drawn into local_video_view_container; both z-order flags are off so
     * this surface sits under the preview surface, which is placed on top.
     */
    private void setupRemoteVideo(int uid) {
        SurfaceView surfaceView = RtcEngine.CreateRendererView(mActivity);
        surfaceView.setZOrderMediaOverlay(false);
        surfaceView.setZOrderOnTop(false);
        // Clearing the container first keeps a rejoin from stacking renderer views.
        local_video_view_container.removeAllViews();
        local_video_view_container.addView(surfaceView, -1);
        mRtcEngine.setupRemoteVideo(new VideoCanvas(surfaceView, Constants.RENDER_MODE_HIDDEN, uid));
    }
    /**
     * Creates the loading dialog only when none exists; dismissDialog nulls it so the next upload
     * makes a fresh one.
     */
    private void showDialog() {
        if (mDialog == null) {
            mDialog = DialogUtils.createLoadingDialog(mActivity, "图片上传中...");
        }
    }

    private void dismissDialog() {
        DialogUtils.closeDialog(mDialog);
        mDialog = null;
    }
    private Dialog mDialog;
    /**
     * Order matters: the engine is created, video enabled and the preview started before
     * joinChannel, and the wait timer starts only after the join request.
     */
    private void initializeAndJoinChannel(String channelName, int uid) {
        try {
            RtcEngineConfig config = new RtcEngineConfig();
            config.mContext = mActivity;
            config.mAppId = "YOUR_AGORA_APP_ID";
            config.mEventHandler = mRtcEventHandler;
            mRtcEngine = RtcEngine.create(config);
        } catch (Exception e) {
            // Any failure to create the engine is rethrown, so the screen crashes rather than
            // going on with a null engine.
            throw new RuntimeException("Check the error.");
        }
        // Communication profile with the broadcaster role, so both sides send audio and video.
        ChannelMediaOptions option = new ChannelMediaOptions();
// Sets the channel profile of the Agora RtcEngine.
        // The Agora RtcEngine differentiates channel profiles and applies different optimization algorithms accordingly. For example, it prioritizes smoothness and low latency for a video call, and prioritizes video quality for a video broadcast.
        option.channelProfile = Constants.CHANNEL_PROFILE_COMMUNICATION;
        // Set the client role as BROADCASTER or AUDIENCE according to the scenario.
        option.clientRoleType = Constants.CLIENT_ROLE_BROADCASTER;
        mRtcEngine.setAudioProfile(Constants.AUDIO_PROFILE_DEFAULT, Constants.AUDIO_SCENARIO_DEFAULT);
        mRtcEngine.enableVideo();
        // The local preview goes into remote_video_view_container with on-top z-ordering so it
        // overlays the remote surface.
        SurfaceView surface = RtcEngine.CreateRendererView(mActivity);
        remote_video_view_container.removeAllViews();
        remote_video_view_container.addView(surface);
        surface.setZOrderMediaOverlay(true);
        surface.setZOrderOnTop(true);

        mRtcEngine.setupLocalVideo(new VideoCanvas(surface, Constants.RENDER_MODE_HIDDEN, uid));
        mRtcEngine.startPreview();

        // The call starts with the speaker off; isSpeakerOff = true keeps the speaker toggle in step
        // with that state.
        SpeakerUtils.closeSpeaker(mActivity);
        isSpeakerOff =true;
        // Held at 0 until onUserJoined raises it to 100.
        mRtcEngine.adjustRecordingSignalVolume(0);//关闭麦克风
        mRtcEngine.joinChannel(token, channelName, uid, option);
        // 60000 ms to answer; if no one joins by then, TimeCounts.onFinish calls Hangup.
        times = new TimeCounts(60000, 1000);
        times.start();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_Microphone://麦克风
                // Each tap flips label, icon, flag and recording volume together between 0 and
                // 100; the engine call is skipped once onDestroy has cleared it.
                if (!isMicMuted) {
                    Microphone.setText("麦克风已关");
                    im_Microphone.setImageResource(R.mipmap.interface_microphone_close);
                    isMicMuted = true;
                    if(mRtcEngine!=null){
                        mRtcEngine.adjustRecordingSignalVolume(0);//关闭麦克风
                    }
                } else {
                    Microphone.setText("麦克风已开");
                    im_Microphone.setImageResource(R.mipmap.interface_microphone_open);
                    isMicMuted = false;
                    if(mRtcEngine!=null){
                        mRtcEngine.adjustRecordingSignalVolume(100);//开启麦克风
                    }
                }
                break;
            case R.id.ll_Hangup:
                Hangup();
                break;
            case R.id.ll_speaker:
                // Starts from isSpeakerOff true, so the first tap turns the speaker on.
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
            case R.id.tv_buy://购买通话时长
                showInsufficienttime();
                break;
            case R.id.tv_jb://举报
                // Taps are ignored while the report cooldown runs.
                if (isOnClick) onRepost();
                break;
        }
    }

    /**
     * Captures the screen into a fresh map keyed by the upload file name, shows the loading dialog
     * and starts the upload.
     */
    private void onRepost() {
        view.setVisibility(View.VISIBLE);
        fileMap = new HashMap<>();
        fileMap.put("reportpicture.jpg", ScreenshotUtil.saveScreenshotFromActivity(mActivity));
        showDialog();
        Upload(fileMap);
    }
    private  Map<String, File> fileMap;
    /**
     * Uploads the screenshot with type 6; on success the first returned path is posted as a report
     * of the peer with type 2. The loading dialog is closed on all three outcomes.
     */
    private void Upload(Map<String, File> fileMap) {
        Map<String, Object> headers = new HashMap<>();
        headers.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> pram = new HashMap<>();
        pram.put("type", 6);
        HttpManager.upLoads(headers, mActivity, pram, "/anyong-file/file/upload", mActivity, fileMap, new ResultCallbackNew<BaseBean<UploadFildBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissDialog();
            }

            @Override
            public void onSucceed(BaseBean<UploadFildBean> beanBaseBean, int id) {
                // The report is sent only when a path list came back, with entry 0 only.
                dismissDialog();
                if (beanBaseBean.getData() != null && !CollectionHelp.isNull(beanBaseBean.getData().getPathList())) {
                    Map<String, Object> headers = new HashMap<>();
                    headers.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
                    Map<String, Object> pram = new HashMap<>();
                    pram.put("imageList", beanBaseBean.getData().getPathList().get(0));
                    pram.put("type", 2);
                   pram.put("userId", receiver_id);

                    HttpManager.postRequest(headers, mActivity, "/anyong-user/report/addUserReport", mActivity, pram, new ResultCallbackNew<BaseBooleanBean>() {
                        @Override
                        public void onSucceed(BaseBooleanBean bean, int id) {
                            // Greys the report button, swaps in the pressed icon and starts a
                            // 180000 ms cooldown, which is 3 × 60 × 1000.
                            toast("举报成功");
                            isOnClick=false;
                            tv_jb.setBackground(mActivity.getDrawable(R.drawable.chat_jbs_bg));
                            tv_jbs.setTextColor(mActivity.getColor(R.color.color_AEA7A7));
                            tv_jbs.setCompoundDrawables(reportIconPressed, null, null, null);

                            // The old cooldown is cancelled first so only one timer restores the
                            // button.
                            if (timeReport != null) {
                                timeReport.cancel();
                                timeReport = null;
                            }

                            timeReport = new TimeCountReport(180000, 1000);//总共3分钟
                            timeReport.start();
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponseError(String url, int id) {

                        }
                    });

                    // Runs right after the report request is issued, without waiting for its
                    // result.
                    PictureCacheManager.deleteAllCacheDirFile(mActivity);
                }
            }

            @Override
            public void onResponseError(String url, int id) {
                dismissDialog();
            }
        });
    }

    /**
     * Closes the call's order with orderType 4; only when that request succeeds is the peer
     * notified and the call torn down, so on failure the call and the screen stay up.
     */
    private void Hangup() {
        Map<String, Object> headers = new HashMap<>();
        headers.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> pram = new HashMap<>();
        pram.put("channelNo", channelNo);
        pram.put("orderType", 4);
        HttpManager.postRequestNoDialog(headers, mActivity, "/anyong-pay/videoOrder/closeOrder", mActivity, pram, new ResultCallbackNew<BaseBean>() {

            @Override
            public void onSucceed(BaseBean userInfoBean, int id) {
                // Point-to-point notice to the peer, sent only if the peer is online, so an
                // offline peer gets nothing; the content is the JSON object with megType 10001.
                CustomNotification notification = new CustomNotification();
                notification.setSessionId(receiver_id);
// 会话类型,SessionTypeEnum.P2P
                notification.setSessionType(SessionTypeEnum.P2P);
// 自定义推送
                CustomNotificationConfig config = new CustomNotificationConfig();
                config.enablePush = false;
// 消息计数
                config.enableUnreadCount = false;
                notification.setConfig(config);
// 是否只发给当前在线的用户
                notification.setSendToOnlineUserOnly(true);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("megType", 10001);
                notification.setContent(jsonObject.toString());
                /** 发送点对点自定义通知消息 **/
                NIMClient.getService(MsgService.class).sendCustomNotification(notification).setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        LogUtilss.logi("wjkwjk", "给对方发送视频挂断消息成功");
                    }

                    @Override
                    public void onFailed(int code) {
                        LogUtilss.logi("wjkwjk", "给对方发送视频挂断消息失败:" + code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        LogUtilss.logi("wjkwjk", "给对方发送视频挂断消息失败：" + exception.getMessage());
                    }
                });
                // Teardown goes ahead whatever the notification result, which is only logged.
                EventBus.getDefault().post(new VoiceOrVideoCloseEvent());
                // Preview stops before leaving the channel; the engine itself is released later in
                // onDestroy.
                if (null != mRtcEngine) {
                    mRtcEngine.stopPreview();
                    mRtcEngine.leaveChannel();
                }
                // Cancelled so the countdown cannot call Hangup again after the screen closes.
                if (time != null) {
                    time.cancel();
                }
                closeFragment();
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponseError(String url, int id) {

            }
        });
    }


    /**
     * 对方挂断
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(VoiceEvent event) {
        // Same local teardown as a successful Hangup, but with no closeOrder request and no notice
        // to the peer.
        LogUtilss.logi("wjkwjk", "对方挂断:");
        EventBus.getDefault().post(new VoiceOrVideoCloseEvent());
        if (null != mRtcEngine) {
            mRtcEngine.stopPreview();
            mRtcEngine.leaveChannel();
        }

        if (time != null) {
           time.cancel();
        }
        closeFragment();
    }


    /**
     * Call countdown: each tick rewrites the remaining-time label and the finish hangs up; both
     * steps are skipped once the activity is finishing.
     */
    public class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            // 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() { // 计时完毕时触发
            if (!mActivity.isFinishing()) {
                LogUtilss.logi("wjkwjk", "倒计时结束");
                Hangup();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) { // 计时过程中触发
            if (!mActivity.isFinishing()) {
                tv_time.setText(TimeUtil.stampToDate3(millisUntilFinished)); // 显示倒计时时间
            }
        }
    }

    /**
     * Wait timer: its finish hangs up an unanswered call unless the activity is finishing.
     */
    public class TimeCounts extends CountDownTimer {
        public TimeCounts(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            // 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() { // 计时完毕时触发
            if (!mActivity.isFinishing()) {
                Hangup();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) { // 计时过程中触发
            mActivity.isFinishing();
        }
    }

    /**
     * Report cooldown: its finish re-enables reporting and restores the white text, normal
     * background and default icon.
     */
    public class TimeCountReport extends CountDownTimer {
        public TimeCountReport(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            // 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() { // 计时完毕时触发
            if (!mActivity.isFinishing()) {
                isOnClick=true;
                tv_jb.setBackground(mActivity.getDrawable(R.drawable.chat_jb_bg));
                tv_jbs.setTextColor(mActivity.getColor(R.color.white));
                tv_jbs.setCompoundDrawables(reportIconDefault, null, null, null);

            }
        }

        @Override
        public void onTick(long millisUntilFinished) { // 计时过程中触发
            mActivity.isFinishing();
        }
    }

    /**
     * Cancels the report cooldown, releases the engine, turns the speaker off and saves "" under
     * "video_ovice_default", which onSupportVisible sets to "1".
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timeReport != null) {
            timeReport.cancel();
            timeReport = null;
        }
        RtcEngine.destroy();
        mRtcEngine = null;
        SpeakerUtils.closeSpeaker(mActivity);
        SPUtils.save("video_ovice_default", "");
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        SPUtils.save("video_ovice_default", "1");
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
    }

    /**
     * Builds a non-cancelable dialog at 90% of the screen width, fills a three-column grid with
     * the peer's price tiers and preselects a tier from the balance.
     */
    private void showInsufficienttime() {
        BaseAppCompatDialog.Builder build = new BaseAppCompatDialog.Builder(mActivity)
                .setScreenWidthP(0.9f)
                .setGravity(Gravity.CENTER)
                .setView(R.layout.dialog_video_insufficienttime)
                .setCancelable(false)
                .build();
        AppCompatDialog dialog=build.getDialog();
        RecyclerView rv_contont = (RecyclerView) build.findViewById(R.id.rv_contont);
        TextView tv_price = (TextView) build.findViewById(R.id.tv_price);
        VoiceTimeAdapter adapters = new VoiceTimeAdapter(mActivity);
        adapters.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // Tapping a tier takes its code and price and moves the highlight to it.
                RewardsBean rewardsBean = (RewardsBean) baseQuickAdapter.getData().get(i);
                if (rewardsBean != null) {
                    productCode=rewardsBean.getCode();
                    tv_price.setText(rewardsBean.getCoin());
                    adapters.setClickPosition(i);
                    adapters.notifyDataSetChanged();
                }
            }
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 3);
        //设置间距
        int spacingInPixels = SizeUtil.dp2px(mActivity, 11);//单位dp
        rv_contont.addItemDecoration(new SpacesItemDecoration(spacingInPixels, mActivity));
        rv_contont.setPadding(spacingInPixels, 0, 0, 0);
        rv_contont.setLayoutManager(gridLayoutManager);
        rv_contont.setAdapter(adapters);

        Map<String, Object> headers = new HashMap<>();
        headers.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));

        HttpManager.getRequestNoDialog(headers, mActivity, "/anyong-user/user/getUserInfo/" + receiver_id, mActivity, null, new ResultCallbackNew<BaseBean<UserInfoBean>>() {
            @Override
            public void onSucceed(BaseBean<UserInfoBean> beans, int id) {
                if (beans.getData() != null) {
                    // Only the price list at index 2 is used, and the comparisons below read its
                    // entries 0 to 2, so it needs at least three tiers; level numbers count from
                    // 1.
                    if (!CollectionHelp.isNullOrEmpty(beans.getData().getOrderPriceList().get(2).getPriceList())) {
                        List<RewardsBean> rewardsBeans = new ArrayList<>();
                        for (int i1 = 0; i1 < beans.getData().getOrderPriceList().get(2).getPriceList().size(); i1++) {
                            rewardsBean = new RewardsBean();
                            rewardsBean.setCode(beans.getData().getOrderPriceList().get(2).getPriceList().get(i1).getCode());
                            rewardsBean.setLevel(i1+1);
                            rewardsBean.setCoin(beans.getData().getOrderPriceList().get(2).getPriceList().get(i1).getCoin());
                            rewardsBeans.add(rewardsBean);
                        }
                        adapters.setList(rewardsBeans);
                        // Without a balance the tiers are listed but none is chosen, and
                        // productCode keeps its earlier value.
                        if (myprice == null) {
                            return;
                        }
                        // The outer test is true when the balance is below tier 2's price. With
                        // prices 10, 30 and 60: a balance of 5 or 20 selects tier 0, 45 selects
                        // tier 1, and 60 or more falls to the else branch and selects tier 2.
                        if (myprice.compareTo(new BigDecimal(beans.getData().getOrderPriceList().get(2).getPriceList().get(2).getCoin()))!=0&&myprice.compareTo(new BigDecimal(beans.getData().getOrderPriceList().get(2).getPriceList().get(2).getCoin()))!=1) {
                            if (myprice.compareTo(new BigDecimal(beans.getData().getOrderPriceList().get(2).getPriceList().get(0).getCoin()))==-1) {
                                adapters.setClickPosition(0);
                                tv_price.setText(beans.getData().getOrderPriceList().get(2).getPriceList().get(0).getCoin());
                                productCode=beans.getData().getOrderPriceList().get(2).getPriceList().get(0).getCode();
                            }else if((myprice.compareTo(new BigDecimal(beans.getData().getOrderPriceList().get(2).getPriceList().get(0).getCoin()))>-1)&&(myprice.compareTo(new BigDecimal(beans.getData().getOrderPriceList().get(2).getPriceList().get(1).getCoin()))==-1)){
                                adapters.setClickPosition(0);
                                tv_price.setText(beans.getData().getOrderPriceList().get(2).getPriceList().get(0).getCoin());
                                productCode=beans.getData().getOrderPriceList().get(2).getPriceList().get(0).getCode();
                            }else if((myprice.compareTo(new BigDecimal(beans.getData().getOrderPriceList().get(2).getPriceList().get(1).getCoin()))>-1)&&(myprice.compareTo(new BigDecimal(beans.getData().getOrderPriceList().get(2).getPriceList().get(2).getCoin()))==-1)){
                                adapters.setClickPosition(1);
                                tv_price.setText(beans.getData().getOrderPriceList().get(2).getPriceList().get(1).getCoin());
                                productCode=beans.getData().getOrderPriceList().get(2).getPriceList().get(1).getCode();
                            }
                        }
                        else {
                            adapters.setClickPosition(2);
                            tv_price.setText(beans.getData().getOrderPriceList().get(2).getPriceList().get(2).getCoin());
                            productCode=beans.getData().getOrderPriceList().get(2).getPriceList().get(2).getCode();
                        }

                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponseError(String url, int id) {

            }
        });
        // Closing keeps the buy button visible so the dialog can be opened again.
        build.findViewById(R.id.im_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                tv_buy.setVisibility(View.VISIBLE);
            }
        });
        // Orders with pay type 4 and whatever productCode is current when tapped.
        build.findViewById(R.id.bt_ok).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                placeanorder(dialog,4, productCode);
            }
        });
        build.show();
    }

    /**
     * 下单
     */
    private void placeanorder(AppCompatDialog dialog, int payType, String productCode) {
        // Creates an order for the chosen tier. A true result dismisses the dialog, hides the buy
        // button and refetches order time, which restarts the countdown with the new total; false
        // keeps the dialog and opens the recharge screen.
        Map<String, Object> headers = new HashMap<>();
        headers.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> pram = new HashMap<>();
        pram.put("productCode", productCode);
        pram.put("type", payType);
        pram.put("userId", receiver_id);

        HttpManager.postRequest(headers, mActivity, "/anyong-pay/videoOrder/createOrder", mActivity, pram, new ResultCallbackNew<BaseBooleanBean>() {
            @Override
            public void onSucceed(BaseBooleanBean userInfoBean, int id) {
                if (userInfoBean.isData()) {
                    toast("购买成功");
                    dialog.dismiss();
                    tv_buy.setVisibility(View.GONE);
                    getOrderTime();
                } else {
                    tv_buy.setVisibility(View.VISIBLE);
                    //充值
                    PuppetFragmentContainerActivity.start(mActivity, RechargeFragment.class.getName());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponseError(String url, int id) {
            }
        });
    }

    private View view;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(VideoOrderInsufficientEvent event) {
        // Only userType 1 is offered the buy dialog when time runs short.
        if (getUserInfo().getUserType() == 1) {
            showInsufficienttime();
        }
    }

    //在线评价
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(BaseSystemMessageBean event) {
        // For an order of type 4, a userType 1 user is shown the evaluation dialog for that order
        // id.
        if (event.getContent().getOrderType()==4&&getUserInfo().getUserType() == 1) {
        LoginUserHelp.ShowDialogEvaluate(mActivity,event.getContent().getOrderId());
        }
    }

    //视频聊天订单状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(BaseOrderMessageBean event) {
        // userType 1 ignores order status messages; any other user, on an orderType 4 message,
        // refetches the remaining time and restarts the countdown the same way getOrderTime does.
        if (getUserInfo().getUserType() == 1) {

        } else {
            if (event.getContent().getOrderType()==4) {
                Map<String, Object> headers = new HashMap<>();
                headers.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));

                Map<String, Object> pram = new HashMap<>();
                pram.put("otherUserId", receiver_id);
                pram.put("userId", getUserInfo().getUserId());
                HttpManager.getRequestNoDialog(headers, mActivity, "/anyong-pay/videoOrder/getOrderTime", mActivity, pram, new ResultCallbackNew<BaseListBean<OrderTimeBean>>() {
                    @Override
                    public void onSucceed(BaseListBean<OrderTimeBean> userInfoBean, int id) {
                        if (!CollectionHelp.isNullOrEmpty(userInfoBean.getData()) && !CollectionHelp.isNullOrEmpty(userInfoBean.getData().get(2).getList())) {
                            surplus_time = userInfoBean.getData().get(2).getList().stream()
                                    .mapToLong(OrderTimeBean.ListBean::getTimeRemain).sum();
                            if (time != null) {
                                time.cancel();
                                time = null;
                            }
                            time = new TimeCount(surplus_time, 1000);
                            time.start();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponseError(String url, int id) {
                    }
                });
            }
        }
    }

    @Override
    public boolean isRegisterEventBus() {
        // Needed for the @Subscribe handlers above to receive events.
        return true;
    }

    @Override
    public boolean onBackPressedSupport() {
        // Consumes Back, so only Hangup or the peer leaving closes the call screen.
        return true;
    }
}
