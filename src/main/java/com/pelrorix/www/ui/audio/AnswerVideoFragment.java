/*
 * Runs the answering side of a paid one-to-one video call. It starts on an answer or decline bar;
 * on answer it tells the server, joins an Agora channel as broadcaster and counts down the paid
 * time left. getOrderTime, Answer and the order-message handler share surplus_time and the time
 * countdown, and whichever of getOrderTime and Answer finishes last starts it. Hangup closes the
 * order on the server, notifies the caller through NIM, leaves the channel and closes the
 * fragment, while a remote user going offline only tears down locally. The screen can also report
 * the caller with a screenshot and buy more call time.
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
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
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
import com.pelrorix.www.databinding.FragmentAnswervideoBinding;
import com.pelrorix.www.event.VideoOrderInsufficientEvent;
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

public class AnswerVideoFragment extends BaseViewBindingToolbarFragment<FragmentAnswervideoBinding> implements View.OnClickListener {
    /**
     * Channel name used by joinChannel and sent as the channel key with answerOrder and
     * closeOrder; read from the "channelno" argument.
     */
    private String channelNo = "";
    /**
     * Passed unchanged to joinChannel as the channel token.
     */
    private String token = "";
    /**
     * Order number, sent only by Answer; closeOrder identifies the order by channelNo and
     * orderType alone.
     */
    private String order_No = "";

    private LinearLayout ll_Microphone;
    private LinearLayout ll_Hangup;
    private LinearLayout ll_speaker;
    private LinearLayout ll_jt;
    private LinearLayout ll_Hangup_jt;
    private TextView Microphone;
    private ImageView im_Microphone;
    private ImageView im_speaker;
    private ImageView im_thz;
    private TextView Hangup;
    private TextView speaker;
    private TextView tv_time;
    private TextView tv_fqf;
    private TextView tv_jtf;
    private TextView tv_ddjt;
    private RelativeLayout rl_bottom_jt;
    private RelativeLayout rl_bottom_bd;
    private FrameLayout remote_video_view_container;
    private FrameLayout local_video_view_container;
    private RtcEngine mRtcEngine;
    private RewardsBean rewardsBean;
    private String productCode;
    private RelativeLayout tv_buy;
    private RelativeLayout tv_jb;
    private TextView tv_jbs;

    /**
     * Caller data from the arguments. origina_id is the NIM session id of the hang-up notice and
     * the user id in the remark, order-time, report, price-list and purchase requests.
     * origina_nick stays null when no arguments were given at all.
     */
    private String origina_head = "";
    private String origina_id = "";
    private String origina_nick;

    /**
     * Remaining paid time in milliseconds, summed from the order-time response. TimeCount takes it
     * as millisInFuture, and tv_time formats it with the same helper each tick uses.
     */
    private long surplus_time = 0;
    /**
     * Set once getOrderTime has answered; from then on a surplus_time of 0 means no time is left.
     */
    private boolean orderTimeLoaded;
    /**
     * Call countdown. It is null until getOrderTime or Answer starts it, is replaced by the
     * order-message handler and the purchase refresh, and is cancelled on both teardown paths.
     */
    private TimeCount time;
    /**
     * Cooldown started after a successful report; onDestroy cancels it.
     */
    private TimeCountReport timeReport;
    /**
     * Loading dialog shown during the screenshot upload; set by showDialog and nulled by
     * dismissDialog.
     */
    private Dialog mDialog;
    private roundcornerimageview im_fqf;
    private roundcornerimageview im_jtf;
    /**
     * Gate for the report button. It is cleared after a report succeeds and set again when
     * TimeCountReport finishes, so taps during the cooldown do nothing.
     */
    private boolean isOnClick = true;
    private Map<String, File> fileMap;
    /**
     * Icons for the report label in its normal and cooldown looks, swapped by the report success
     * handler and TimeCountReport.
     */
    private Drawable reportIconDefault;
    private Drawable reportIconPressed;
    private RelativeLayout rl_top;
    /**
     * Wallet balance from getPrice. It stays null until that request succeeds, and
     * showInsufficienttime skips tier preselection while it is null.
     */
    private BigDecimal myprice;
    private boolean isSpeakerOff;
    private boolean isMicMuted;

    /**
     * 展示dialog
     */
    private void showDialog() {
        // Builds the loading dialog only when none is held, so a second call reuses the first
        // instead of stacking another.
        if (mDialog == null) {
            mDialog = DialogUtils.createLoadingDialog(mActivity, "图片上传中...");
        }
    }
    /**
     * 销毁dialog
     */
    private void dismissDialog() {
        // Nulling the field lets the next showDialog build a fresh dialog.
        DialogUtils.closeDialog(mDialog);
        mDialog = null;
    }
    @Override
    protected void initParams() {
        // Without arguments every field keeps its initial value; with a bundle, each missing key
        // falls back to the given default.
        if (getArguments() != null) {
            channelNo = getArguments().getString("channelno", "");
            token = getArguments().getString("token", "");
            order_No = getArguments().getString("order_no", "");
            origina_head = getArguments().getString("originator_head", "");
            origina_id = getArguments().getString("originator_id", "");
            origina_nick = getArguments().getString("originator_nick", "");
        }
    }
    @Override
    protected void bindView() {
        // Caches the binding's views in fields and routes taps on seven views to this fragment's
        // onClick, which has a case for each of them.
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
        remote_video_view_container = mViewBind.remoteVideoViewContainer;
        local_video_view_container = mViewBind.localVideoViewContainer;

        tv_jb = mViewBind.tvJb;
        tv_jb.setOnClickListener(this);
        tv_jbs = mViewBind.tvJbs;
        rl_top = mViewBind.rlTop;
        tv_buy = mViewBind.tvBuy;
        tv_buy.setOnClickListener(this);
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .transparentNavigationBar()
                .init();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true reports the back press as consumed, so back does not leave the call; the
        // hang-up buttons, the countdown or the remote user leaving end it instead.
        return true;
    }

    @Override
    public boolean isRegisterEventBus() {
        // Opts into EventBus registration, which the four @Subscribe handlers below need in order
        // to receive events.
        return true;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {

    }

    /**
     * Fetches the wallet balance once, from initView, into myprice. A failed request leaves
     * myprice null, and the top-up dialog then lists tiers without preselecting one.
     */
    private void getPrice() {
        Map<String, Object> params = new HashMap<>();
        params.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.getRequestNoDialog(params, mActivity,
                "/anyong-pay/wallet/getWallet", mActivity, null, new ResultCallbackNew<BaseBean<WalletIntentBean>>() {
                    @Override
                    public void onSucceed(BaseBean<WalletIntentBean> beans, int isd) {
                        myprice = beans.getData().getBalance();
                    }



                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponseError(String result, int i) {

                    }
                });
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Bounds are set here because setCompoundDrawables, used later to swap these icons on the
        // report label, draws nothing for a drawable without bounds.
        reportIconDefault = getContext().getDrawable(R.mipmap.vedio_report_default);
        reportIconDefault.setBounds(0, 0, reportIconDefault.getMinimumWidth(), reportIconDefault.getMinimumHeight());
        reportIconPressed = getContext().getDrawable(R.mipmap.vedio_report_press);
        reportIconPressed.setBounds(0, 0, reportIconPressed.getMinimumWidth(), reportIconPressed.getMinimumHeight());
        // Started early so that myprice can be known before showInsufficienttime compares it with
        // the price tiers.
        getPrice();
        // Loads the animation without the memory cache. It is shown and started only when Glide
        // decodes it as a GifDrawable; any other result leaves im_thz unchanged.
        Glide.with(mActivity).load(R.mipmap.thz)
                .skipMemoryCache(true).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                if (resource instanceof GifDrawable) {
                    GifDrawable gifDrawable = (GifDrawable) resource;
                    im_thz.setImageDrawable(resource);
                    gifDrawable.start();
                }
            }
        });
        // The caller's avatar comes from the arguments, and the local user's avatar and nickname
        // from getUserInfo. The caller's shown name waits for getOtherUser.
        GlideImageLoader.loadUserIconImagea(origina_head, im_fqf);
        GlideImageLoader.loadUserIconImagea(getUserInfo().getHeadPortrait(), im_jtf);
        tv_jtf.setText(getUserInfo().getNickname());

        // Starts in the ringing state: the answer/decline bar rl_bottom_jt is shown, and the
        // in-call bar rl_bottom_bd stays hidden until Answer swaps them.
        tv_ddjt.setVisibility(View.GONE);
        rl_bottom_bd.setVisibility(View.GONE);
        rl_bottom_jt.setVisibility(View.VISIBLE);
        tv_ddjt.setVisibility(View.GONE);
        rl_bottom_bd.setVisibility(View.GONE);
        rl_bottom_jt.setVisibility(View.VISIBLE);

        // Both results arrive through callbacks while the user decides. getOrderTime's callback
        // sets orderTimeLoaded, which Answer checks before it starts the countdown.
        getOrderTime();
        getOtherUser();

        // When a floating music window is showing, it is dismissed and its player released;
        // otherwise playback is only paused.
        if (EasyFloat.isShow("window_music_tag")) {
            EasyFloat.dismiss("window_music_tag");
            MusicUtil.release();
        } else {
            MusicUtil.pause();
        }
    }

    /**
     * Chooses the caller's display name in order: the non-empty server-side remark, then the
     * nickname from the arguments, then blank. On request failure tv_fqf is left untouched.
     */
    private void getOtherUser() {
        Map<String, Object> params = new HashMap<>();
        params.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.getRequestNoDialog(params, mActivity,
                "/anyong-user/user/getRemarkById/" + origina_id, mActivity, null, new ResultCallbackNew<BaseBean<RemarkBean>>() {
                    @Override
                    public void onSucceed(BaseBean<RemarkBean> beans, int isd) {
                        if (beans.getData() != null) {
                            if (!StringHelper.isEmpty(beans.getData().getNameRemark())) {
                                tv_fqf.setText(beans.getData().getNameRemark());
                            } else {
                                if (!StringHelper.isEmpty(origina_nick)) {
                                    tv_fqf.setText(origina_nick);
                                } else {
                                    tv_fqf.setText("");
                                }
                            }
                        } else {
                            if (!StringHelper.isEmpty(origina_nick)) {
                                tv_fqf.setText(origina_nick);
                            } else {
                                tv_fqf.setText("");
                            }
                        }
                    }



                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponseError(String result, int i) {

                    }
                });
    }

    /**
     * Asks the server for the remaining time between this user and the caller. On success it fills
     * surplus_time and tv_time, and it may start the countdown for a call already answered.
     */
    private void getOrderTime() {
        Map<String, Object> params = new HashMap<>();
        params.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> map = new HashMap<>();
        map.put("otherUserId", origina_id);
        map.put("userId", getUserInfo().getUserId());
        HttpManager.getRequestNoDialog(params, mActivity,
                "/anyong-pay/videoOrder/getOrderTime", mActivity, map, new ResultCallbackNew<BaseListBean<OrderTimeBean>>() {
                    @Override
                    public void onSucceed(BaseListBean<OrderTimeBean> userInfoBean, int isd) {
                        // Set before the list checks, so an empty response still counts as loaded,
                        // with surplus_time left at 0.
                        orderTimeLoaded = true;
                        // Only the third element of the data list is summed. The checks cover an
                        // empty outer list and an empty inner list of that element.
                        if (!CollectionHelp.isNullOrEmpty(userInfoBean.getData())
                                && !CollectionHelp.isNullOrEmpty(userInfoBean.getData().get(2).getList())) {

                            // Example: inner entries with timeRemain 60000 and 120000 give
                            // surplus_time 180000. tv_time shows that value, and TimeCount later
                            // counts down from it.
                            surplus_time = userInfoBean.getData().get(2).getList().stream().mapToLong(OrderTimeBean.ListBean::getTimeRemain).sum();
                            tv_time.setText(TimeUtil.stampToDate3(surplus_time));

                        }
                        // A call answered before this returned starts its countdown here.
                        if (time == null && mRtcEngine != null) {
                            // If surplus_time is still 0 here, CountDownTimer calls onFinish at
                            // once, and TimeCount hangs up with Hangup(1).
                            time = new TimeCount(surplus_time, 1000);
                            time.start();
                        }
                    }



                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponseError(String result, int i) {

                    }
                });
    }


    /**
     * Binds the remote user's stream, for the uid reported by onUserJoined, to a new surface.
     */
    private void setupRemoteVideo(int uid) {
        SurfaceView surfaceView = RtcEngine.CreateRendererView(mActivity);
        // Both Z-order flags are false, which keeps this surface beneath the preview surface; the
        // preview sets both flags true.
        surfaceView.setZOrderMediaOverlay(false);
        surfaceView.setZOrderOnTop(false);
        // Clearing the container first makes a repeated onUserJoined replace the old view rather
        // than add a second one.
        local_video_view_container.removeAllViews();
        // Index -1 appends the view. The remote stream goes into local_video_view_container, while
        // the local preview sits in remote_video_view_container.
        local_video_view_container.addView(surfaceView, -1);
        mRtcEngine.setupRemoteVideo(new VideoCanvas(surfaceView, Constants.RENDER_MODE_HIDDEN, uid));
    }

    private void initializeAndJoinChannel(String channelName, int uid) {

        try {

            // Creates the engine, joins as broadcaster in communication profile, and shows the
            // local preview. Engine creation failure is rethrown unchecked. uid 0 is passed from
            // Answer, so the engine assigns the uid. The speaker is forced off and isSpeakerOff set
            // to true before joining, so the first speaker tap turns it on.
            RtcEngineConfig config = new RtcEngineConfig();
            config.mContext = mActivity;
            config.mAppId = "YOUR_AGORA_APP_ID";
            config.mEventHandler = mRtcEventHandler;
            mRtcEngine = RtcEngine.create(config);
        } catch (Exception e) {
            throw new RuntimeException("Check the error.");
        }

        //频道配置
        ChannelMediaOptions channelappMediaOption=new ChannelMediaOptions();

        //直播模式设置 CHANNEL_PROFILE_LIVE_BROADCASTING----// 直播模式  // 通信模式 CHANNEL_PROFILE_COMMUNICATION
        channelappMediaOption.channelProfile = Constants.CHANNEL_PROFILE_COMMUNICATION;

        //用户角色设置 BROADCASTER 主播模式，可乱入CLIENT_ROLE_BROADCASTER
        channelappMediaOption.clientRoleType=Constants.CLIENT_ROLE_BROADCASTER;

        //音质等级
        mRtcEngine.setAudioProfile(Constants.AUDIO_PROFILE_DEFAULT, Constants.AUDIO_SCENARIO_DEFAULT);
        //视频
        mRtcEngine.enableVideo();

        SurfaceView surfaceView = RtcEngine.CreateRendererView(mActivity);
        remote_video_view_container.removeAllViews();
        remote_video_view_container.addView(surfaceView);

        //自己的视频
        surfaceView.setZOrderMediaOverlay(true);//设置视频的顺序
        surfaceView.setZOrderOnTop(true);
        // The canvas carries the uid given to this method; Answer passes 0, the same uid it joins
        // with.
        mRtcEngine.setupLocalVideo(new VideoCanvas(surfaceView, Constants.RENDER_MODE_HIDDEN, uid));
        // The preview starts before joinChannel, so the camera image shows while the join is still
        // pending.
        mRtcEngine.startPreview();

        // 播放音量初始化
        mRtcEngine.adjustPlaybackSignalVolume(100);

        SpeakerUtils.closeSpeaker(mActivity);//扬声器默认关闭
        isSpeakerOff = true;
        // Join success and failure only reach mRtcEventHandler, which logs them; the UI changes
        // only when the remote user joins or goes offline.
        mRtcEngine.joinChannel(token, channelName, uid, channelappMediaOption);
    }


    /**
     * Builds the engine and local preview the same way but with no uid on the canvas. It does not
     * touch the speaker state and does not join a channel.
     */
    private void initializeAndJoinChannel() {
        try {

            RtcEngineConfig config = new RtcEngineConfig();
            config.mContext = mActivity;
            config.mAppId = "YOUR_AGORA_APP_ID";
            config.mEventHandler = mRtcEventHandler;
            mRtcEngine = RtcEngine.create(config);
        } catch (Exception e) {
            throw new RuntimeException("Check the error.");
        }

        //频道配置
        ChannelMediaOptions channelappMediaOption=new ChannelMediaOptions();
        // 直播  // 通信
        channelappMediaOption.channelProfile = Constants.CHANNEL_PROFILE_COMMUNICATION;

        //用户角色设置 BROADCASTER 主播模式，可乱入 CHANNEL_PROFILE_COMMUNICATION===CLIENT_ROLE_BROADCASTER
        channelappMediaOption.clientRoleType=Constants.CLIENT_ROLE_BROADCASTER;

        //音质等级
        mRtcEngine.setAudioProfile(Constants.AUDIO_PROFILE_DEFAULT, Constants.AUDIO_SCENARIO_DEFAULT);

        //视频流
        mRtcEngine.enableVideo();//启动视频流

        SurfaceView surfaceView = RtcEngine.CreateRendererView(mActivity);
        remote_video_view_container.removeAllViews();
        remote_video_view_container.addView(surfaceView);

        surfaceView.setZOrderMediaOverlay(true);//设置视频的顺序
        surfaceView.setZOrderOnTop(true);
        mRtcEngine.setupLocalVideo(new VideoCanvas(surfaceView, Constants.RENDER_MODE_HIDDEN));
        mRtcEngine.startPreview();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_Microphone:
                if (!isMicMuted) {
                    Microphone.setText("麦克风已关");
                    im_Microphone.setImageResource(R.mipmap.interface_microphone_close);
                    isMicMuted = true;
                    if (mRtcEngine != null) {
                        // Muting is done by setting the recording volume to 0 rather than stopping
                        // the stream, and 100 restores it. isMicMuted true means muted. The
                        // label and icon flip even before the engine exists, but then the volume
                        // is not applied.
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
            case R.id.ll_Hangup:
                Hangup(1);
                break;
            case R.id.ll_speaker:
                // isSpeakerOff true means the speaker is currently off, so a tap while false turns it
                // off, and vice versa.
                if (!isSpeakerOff) {
                    speaker.setText("扬声器已关");
                    im_speaker.setImageResource(R.mipmap.interface_speaker_close);
                    isSpeakerOff = true;
                    SpeakerUtils.closeSpeaker(mActivity);//关闭扬声器
                } else {
                    speaker.setText("扬声器已开");
                    im_speaker.setImageResource(R.mipmap.interface_speaker_open);
                    isSpeakerOff = false;
                    SpeakerUtils.openSpeaker(mActivity);//打开扬声器
                }
                break;
            case R.id.ll_jt:
                // Answering needs both microphone and camera. onGranted returns early unless all
                // were granted, so a partial grant does not answer.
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
                                Answer();
                            }
                        });

                break;
            case R.id.ll_Hangup_jt:
                // Declining before answering goes through Hangup(0). The in-call hang-up and the
                // countdown use Hangup(1), and the two send different message types.
                Hangup(0);
                break;
            case R.id.tv_buy:
                showInsufficienttime();
                break;
            case R.id.tv_jb:
                // While the report cooldown runs, isOnClick is false and the tap is ignored.
                if (isOnClick) onRepost();
                break;
        }

    }

    /**
     * Accepts the order on the server before touching the engine. On success it joins, swaps to
     * the in-call bar and may start the countdown; on failure nothing changes and the answer bar
     * stays.
     */
    private void Answer() {
        Map<String, Object> params = new HashMap<>();
        params.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> map = new HashMap<>();
        map.put("channelNo", channelNo);
        map.put("orderNo", order_No);
        // The same orderType 4 is sent by closeOrder and createOrder, and the event handlers below
        // match it too.
        map.put("orderType", 4);
        HttpManager.postRequestNoDialog(params, mActivity,
                "/anyong-pay/videoOrder/answerOrder", mActivity, map, new ResultCallbackNew<BaseBean>() {
                    @Override
                    public void onSucceed(BaseBean userInfoBean, int isd) {
                        //接通
                        initializeAndJoinChannel(channelNo, 0);
                        // Swaps the answer/decline bar for the in-call microphone, speaker and
                        // hang-up controls.
                        tv_ddjt.setVisibility(View.GONE);
                        rl_bottom_bd.setVisibility(View.VISIBLE);
                        rl_bottom_jt.setVisibility(View.GONE);

                        // The countdown starts from whatever getOrderTime last summed into
                        // surplus_time, ticking each second. When it finishes, TimeCount calls
                        // Hangup(1). If getOrderTime has not answered yet, it starts the countdown
                        // when it does.
                        if (orderTimeLoaded) {
                            // Example: getOrderTime already summed 300000, so the timer starts at
                            // 300000 ms and ticks once a second until onFinish calls Hangup(1).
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
                    public void onResponseError(String result, int i) {

                    }
                });
    }

    /**
     * Captures the screen to a file, uploads it, then files a report with the uploaded path. A
     * null screenshot stops here with a toast and shows no dialog.
     */
    private void onRepost() {

        //截图保存至本地
        File screenshot = ScreenshotUtil.saveScreenshotFromActivity(mActivity);
        if (screenshot == null) {
            toast("文件路径不能为空");
            return;
        }
        // A fresh map for each report holds only this screenshot, keyed by its file name.
        fileMap = new HashMap<>();
        fileMap.put(screenshot.getName(), screenshot);
        showDialog();
        Upload(fileMap);
    }

    private void Upload(Map<String, File> fileMap) {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> params = new HashMap<>();
        params.put("type", 6);
        //上传单张图片
        HttpManager.upLoads(map, mActivity, params, "/anyong-file/file/upload", mActivity, fileMap, new ResultCallbackNew<BaseBean<UploadFildBean>>() {
            @Override
            public void onSucceed(BaseBean<UploadFildBean> bean, int id) {
                // The report is filed only when the upload returns a non-null path list.
                if (!CollectionHelp.isNull(bean.getData().getPathList())) {
                    dismissDialog();
                    Map<String, Object> map = new HashMap<>();
                    map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
                    Map<String, Object> params = new HashMap<>();
                    // Only the first returned path is sent, matching the single file uploaded.
                    params.put("imageList", bean.getData().getPathList().get(0));
                    params.put("type", 2);
                    params.put("userId", origina_id);
                    HttpManager.postRequest(map, mActivity,
                            "/anyong-user/report/addUserReport", mActivity, params, new ResultCallbackNew<BaseBooleanBean>() {
                                @Override
                                public void onSucceed(BaseBooleanBean userInfoBean, int isd) {
                                    toast("举报成功");
                                    // Success disables and greys out the button, then starts a
                                    // 180000 ms cooldown, three minutes at 1000 ms ticks. Any
                                    // older cooldown is cancelled first, so two timers never both
                                    // re-enable it.
                                    isOnClick = false;
                                    tv_jb.setBackground(mActivity.getDrawable(R.drawable.chat_jbs_bg));
                                    tv_jbs.setTextColor(mActivity.getColor(R.color.color_AEA7A7));
                                    tv_jbs.setCompoundDrawables(reportIconPressed, null, null, null);
                                    if (timeReport != null) {
                                        timeReport.cancel();
                                        timeReport = null;
                                    }
                                    timeReport = new TimeCountReport(180000, 1000);
                                    timeReport.start();
                                }



                                @Override
                                public void onError(Call call, Exception e, int id) {

                                }

                                @Override
                                public void onResponseError(String result, int i) {

                                }
                            });
                    // 清空PictureSelector缓存
                    PictureCacheManager.deleteAllCacheDirFile(mActivity);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // An upload failure only closes the loading dialog; the report button stays
                // usable.
                dismissDialog();
            }

            @Override
            public void onResponseError(String result, int i) {
                dismissDialog();
            }
        });
    }

    /**
     * The server must accept closeOrder first. Only then is the caller notified, the engine
     * stopped, the countdown cancelled and the fragment closed, so a failed request leaves the
     * call running.
     */
    private void Hangup(int types) {
        Map<String, Object> params = new HashMap<>();
        params.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> map = new HashMap<>();
        map.put("channelNo", channelNo);
        map.put("orderType", 4);
        HttpManager.postRequestNoDialog(params, mActivity,
                "/anyong-pay/videoOrder/closeOrder", mActivity, map, new ResultCallbackNew<BaseBean>() {
                    @Override
                    public void onSucceed(BaseBean userInfoBean, int isd) {
                        CustomNotification notification = new CustomNotification();
                        notification.setSessionId(origina_id);
                        notification.setSessionType(SessionTypeEnum.P2P);
                        CustomNotificationConfig config = new CustomNotificationConfig();
                        // With push and unread count off and online-only delivery, the notice
                        // reaches the caller only while connected and leaves no badge.
                        config.enablePush = false;
                        config.enableUnreadCount = false;
                        notification.setConfig(config);
                        notification.setSendToOnlineUserOnly(true);
                        JSONObject obj = new JSONObject();
                        // types 0 gives megType 10002 and types 1 gives 10001; any other value
                        // would send an object without megType. The callers here pass only 0 or 1.
                        if (types == 0) {
                            obj.put("megType", 10002);//消息类型
                        } else if (types == 1) {
                            obj.put("megType", 10001);//消息类型
                        }
                        notification.setContent(obj.toString());
                        // The send result is only logged; the teardown below runs without waiting
                        // for it.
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
                        // mRtcEngine is still null when declining before answering, so the guard
                        // skips the engine calls then.
                        if (mRtcEngine != null) {
                            mRtcEngine.stopPreview();
                            mRtcEngine.leaveChannel();
                        }
                        // Cancelling stops a pending onFinish from sending a second Hangup(1)
                        // after this one.
                        if (time != null) {
                            time.cancel();
                        }

                        // The same event is also posted by the VoiceEvent path, so its subscribers
                        // hear of either kind of ending.
                        EventBus.getDefault().post(new VoiceOrVideoCloseEvent());
                        closeFragment();
                    }



                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponseError(String result, int i) {

                    }
                });
    }

    /**
     * Countdown for paid call time. Each one-second tick writes the milliseconds left into
     * tv_time, and finishing hangs up with Hangup(1).
     */
    public class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // The isFinishing guard skips the hang-up request once the host activity is closing.
            if (!mActivity.isFinishing()) {
                LogUtilss.logi("wjkwjk", "倒计时结束");
                Hangup(1);
            }

        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // The same guard stops tick updates to views of a closing activity.
            if (!mActivity.isFinishing()) {
                tv_time.setText(TimeUtil.stampToDate3(millisUntilFinished));
            }
        }
    }

    /**
     * 举报时间监听
     */
    public class TimeCountReport extends CountDownTimer {

        /**
         * Cooldown timer for the report button; onRepost creates it with 180000 ms and 1000 ms
         * ticks.
         */
        public TimeCountReport(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Reverses the changes made after a successful report: re-enables taps and restores
            // the normal background, text colour and icon.
            if (!mActivity.isFinishing()) {
                isOnClick = true;
                tv_jb.setBackground(mActivity.getDrawable(R.drawable.chat_jb_bg));
                tv_jbs.setTextColor(mActivity.getColor(R.color.white));
                tv_jbs.setCompoundDrawables(reportIconDefault, null, null, null);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {


        }
    }

    /**
     * 音视频交互事件
     */
  private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {


        //遇到警告回调
        @Override
        public void onWarning(int warn) {
            // Warnings, errors, connection changes and join success are only logged here; none of
            // them changes the UI.
            LogUtilss.logi("wjkwjk", "声网语音" + String.format("onWarning code %d message %s", warn, RtcEngine.getErrorDescription(warn)));

        }

        //遇到错误回调
        @Override
        public void onError(final int err) {
            LogUtilss.logi("wjkwjk", "声网语音" + String.format("onError code %d message %s", err, RtcEngine.getErrorDescription(err)));

        }

        //连接状态回调
        @Override
        public void onConnectionStateChanged(int state, int reason) {
            LogUtilss.logi("wjkwjk", "声网语音" + "onConnectionStateChangedXX" + "state：" + state + "reason:" + reason);
        }

        //加入频道成功回调
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            LogUtilss.logi("wjkwjk", "声网语音" + "onJoinChannelSuccess" + "频道号：" + channel + ",uid:" + uid);

        }

        //离开频道回调
        @Override
        public void onLeaveChannel(RtcStats stats) {
            super.onLeaveChannel(stats);
        }

        //远端音频状态回调
        @Override
        public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
            super.onRemoteAudioStateChanged(uid, state, reason, elapsed);
            LogUtilss.logi("wjkwjk", "声网语音" + "onRemoteAudioStateChanged" + "频道号：" + uid + ", state->" + state + ", reason->" + reason);
        }

        //远端用户加入频道回调
        @Override
        public void onUserJoined(int uid, int elapsed) {
            super.onUserJoined(uid, elapsed);
            LogUtilss.logi("wjkwjk", "声网语音" + "onUserJoined" + "uid：" + uid);
            // Engine callbacks are not on the main thread, so hiding rl_top and binding the remote
            // canvas are posted to the UI thread together.
            mActivity.runOnUiThread(() -> {
                rl_top.setVisibility(View.GONE);
                setupRemoteVideo(uid);

            });
        }

        //远端用户离开频道回调
        @Override
        public void onUserOffline(int uid, int reason) {
            LogUtilss.logi("wjkwjk", "声网语音" + "onUserOffline" + "uid：" + uid + "reason:" + reason);
            // Any offline reason posts a VoiceEvent, and the main-thread subscriber below does the
            // teardown.
            mActivity.runOnUiThread(() -> EventBus.getDefault().post(new VoiceEvent()));

        }

        //活动说话回调
        @Override
        public void onActiveSpeaker(int uid) {
            super.onActiveSpeaker(uid);
            LogUtilss.logi("wjkwjk", "声网语音" + "onActiveSpeaker" + "uid：" + uid);

        }

    };

    /**
     * 视频关闭通知
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(VoiceEvent event) {

        // Local teardown only: unlike Hangup, it sends no closeOrder request and no NIM notice.
        LogUtilss.logi("wjkwjk", "对方挂断:");
        EventBus.getDefault().post(new VoiceOrVideoCloseEvent());
        if (mRtcEngine != null) {
            mRtcEngine.stopPreview();
            mRtcEngine.leaveChannel();//离开频道
        }
        if (time != null) {
            time.cancel();
        }
        closeFragment();
    }

    /**
     * 视频时间变化消息通知
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(BaseOrderMessageBean event) {
        // Runs only for users whose type is not 1 and for order type 4. It refetches the remaining
        // time and restarts the countdown from the new total.
        if (getUserInfo().getUserType() != 1) {
            if (event.getContent().getOrderType() == 4) {
                Map<String, Object> params = new HashMap<>();
                params.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
                Map<String, Object> map = new HashMap<>();
                map.put("otherUserId", origina_id);
                map.put("userId", getUserInfo().getUserId());
                HttpManager.getRequestNoDialog(params, mActivity,
                        "/anyong-pay/videoOrder/getOrderTime", mActivity, map, new ResultCallbackNew<BaseListBean<OrderTimeBean>>() {
                            @Override
                            public void onSucceed(BaseListBean<OrderTimeBean> userInfoBean, int isd) {

                                // Same third-element summing as getOrderTime. An empty response
                                // leaves the current countdown running unchanged.
                                if (!CollectionHelp.isNullOrEmpty(userInfoBean.getData())
                                        && !CollectionHelp.isNullOrEmpty(userInfoBean.getData().get(2).getList())) {

                                    surplus_time = userInfoBean.getData().get(2).getList().stream().mapToLong(OrderTimeBean.ListBean::getTimeRemain).sum();

                                    // The old timer is cancelled first; otherwise both would write
                                    // tv_time and both could call Hangup(1). Example: 40000 ms
                                    // show as left, the server now reports 340000, and a new
                                    // 340000 ms TimeCount replaces the old one.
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
                            public void onResponseError(String result, int i) {

                            }
                        });
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the cooldown stops its onFinish from touching views after destroy.
        if (timeReport != null) {
            timeReport.cancel();
            timeReport = null;
        }
        // The static destroy releases the engine instance. Nulling the field afterwards makes the
        // null-guarded engine calls skip it.
        RtcEngine.destroy();//销毁引擎
        mRtcEngine = null;
        SpeakerUtils.closeSpeaker(mActivity);//注销以后关闭扬声器
        // Replaces the "1" that onSupportVisible stores under the same key.
        SPUtils.save("video_ovice_default", "");
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        SPUtils.save("video_ovice_default", "1");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(VideoOrderInsufficientEvent event) {
        // Only users of type 1 get the top-up dialog from this event; the buy button opens the
        // same dialog without that check.
        if (getUserInfo().getUserType()==1){
            showInsufficienttime();
        }
    }
    // 时间不足 dialog
    private void showInsufficienttime() {

        // Dialog at 90% of the screen width, centred and not cancelable, so back presses and
        // outside taps leave it open. im_close and a successful purchase close it.
        BaseAppCompatDialog.Builder builder = new BaseAppCompatDialog.Builder(mActivity)
                .setScreenWidthP(0.9f)
                .setGravity(Gravity.CENTER)
                .setView(R.layout.dialog_video_insufficienttime)
                .setCancelable(false)
                .build();
        AppCompatDialog dialog = builder.getDialog();
        RecyclerView rv_contont = (RecyclerView) builder.findViewById(R.id.rv_contont);
        TextView tv_price = (TextView) builder.findViewById(R.id.tv_price);
        // Tapping a tier stores its code for bt_ok and shows its coin price; notifyDataSetChanged
        // redraws the highlight at the new position.
        VoiceTimeAdapter adapters = new VoiceTimeAdapter(mActivity);
        adapters.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                RewardsBean item = (RewardsBean) adapter.getData().get(position);
                if (item != null) {
                    productCode=item.getCode();
                    tv_price.setText(item.getCoin());
                    adapters.setClickPosition(position);
                    adapters.notifyDataSetChanged();
                }

            }
        });
        // Three tiers per row, spaced 11 dp, with left padding of the same 11 dp.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 3);
        int dp_11 = SizeUtil.dp2px(mActivity, 11f);
        rv_contont.addItemDecoration(new SpacesItemDecoration(dp_11, mActivity));
        rv_contont.setPadding(dp_11, 0, 0, 0);
        rv_contont.setLayoutManager(gridLayoutManager);
        rv_contont.setAdapter(adapters);
        Map<String, Object> params = new HashMap<>();
        params.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.getRequestNoDialog(params, mActivity,
                "/anyong-user/user/getUserInfo/" + origina_id, mActivity, null, new ResultCallbackNew<BaseBean<UserInfoBean>>() {
                    @Override
                    public void onSucceed(BaseBean<UserInfoBean> bean, int isd) {
                        if (bean.getData()!=null){
                            // Tiers come from the third entry of the caller's orderPriceList, and
                            // levels are numbered from 1 in list order.
                            if (!CollectionHelp.isNullOrEmpty(bean.getData().getOrderPriceList().get(2).getPriceList())){
                                List<RewardsBean> beanList=new ArrayList<>();
                                for (int i = 0; i < bean.getData().getOrderPriceList().get(2).getPriceList().size(); i++) {
                                    // The rewardsBean field is reassigned for every tier and ends
                                    // holding the last one; beanList keeps each.
                                    rewardsBean = new RewardsBean();
                                    rewardsBean.setCode(bean.getData().getOrderPriceList().get(2).getPriceList().get(i).getCode());
                                    rewardsBean.setLevel(i + 1);
                                    rewardsBean.setCoin(bean.getData().getOrderPriceList().get(2).getPriceList().get(i).getCoin());

                                    beanList.add(rewardsBean);
                                }
                                adapters.setList(beanList);
                                // With no balance yet, the tiers are listed but none is
                                // preselected, and productCode keeps any earlier value.
                                if (myprice == null) {
                                    return;
                                }

                                //判断 点在那哪一个等级
                                if (myprice.compareTo(new BigDecimal(bean.getData().getOrderPriceList().get(2).getPriceList().get(2).getCoin())) == 0
                                        || myprice.compareTo(new BigDecimal(bean.getData().getOrderPriceList().get(2).getPriceList().get(2).getCoin())) == 1) {
                                    // Preselects by balance against tiers 0, 1 and 2. Example with
                                    // coins 10, 20 and 30: balance 35 picks 2, 25 picks 1, and 15
                                    // picks 0. Balance 5 is below every tier and also picks 0. The
                                    // == checks rely on BigDecimal.compareTo returning only -1, 0
                                    // or 1.
                                    adapters.setClickPosition(2);
                                    tv_price.setText(bean.getData().getOrderPriceList().get(2).getPriceList().get(2).getCoin());
                                    productCode=bean.getData().getOrderPriceList().get(2).getPriceList().get(2).getCode();

                                }else if (myprice.compareTo(new BigDecimal(bean.getData().getOrderPriceList().get(2).getPriceList().get(0).getCoin())) == -1) {
                                    adapters.setClickPosition(0);
                                    tv_price.setText(bean.getData().getOrderPriceList().get(2).getPriceList().get(0).getCoin());
                                    productCode=bean.getData().getOrderPriceList().get(2).getPriceList().get(0).getCode();

                                } else if (myprice.compareTo(new BigDecimal(bean.getData().getOrderPriceList().get(2).getPriceList().get(0).getCoin())) > -1
                                        && myprice.compareTo(new BigDecimal(bean.getData().getOrderPriceList().get(2).getPriceList().get(1).getCoin())) == -1) {
                                    adapters.setClickPosition(0);
                                    tv_price.setText(bean.getData().getOrderPriceList().get(2).getPriceList().get(0).getCoin());
                                    productCode=bean.getData().getOrderPriceList().get(2).getPriceList().get(0).getCode();

                                }else if (myprice.compareTo(new BigDecimal(bean.getData().getOrderPriceList().get(2).getPriceList().get(1).getCoin())) > -1
                                        && myprice.compareTo(new BigDecimal(bean.getData().getOrderPriceList().get(2).getPriceList().get(2).getCoin())) == -1) {
                                    adapters.setClickPosition(1);
                                    tv_price.setText(bean.getData().getOrderPriceList().get(2).getPriceList().get(1).getCoin());
                                    productCode=bean.getData().getOrderPriceList().get(2).getPriceList().get(1).getCode();

                                }

                            }
                        }
                    }



                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponseError(String result, int i) {

                    }
                });

        // Closing shows tv_buy again so the user can reopen the dialog later.
        ImageView im_close = (ImageView) builder.findViewById(R.id.im_close);
        im_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                tv_buy.setVisibility(View.VISIBLE);
            }
        });

        // Buys with whatever productCode the last tap or the preselection set.
        AppCompatButton bt_ok = (AppCompatButton) builder.findViewById(R.id.bt_ok);
        bt_ok.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                //点击购买 创建订单
                placeanorder(dialog, 4, productCode);
            }
        });
        builder.show();

    }


    // 点击购买订单
    private void placeanorder(AppCompatDialog appCompatDialog, int orderType, String productCode) { //购买订单
        // Creates an order for the chosen tier with the caller as userId. The outcome depends on
        // isData in the response, not only on the request succeeding.
        Map<String, Object> params = new HashMap<>();
        params.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> map = new HashMap<>();
        map.put("productCode", productCode);
        map.put("type", orderType);
        map.put("userId", origina_id);
        HttpManager.postRequest(params, mActivity,
                "/anyong-pay/videoOrder/createOrder", mActivity, map, new ResultCallbackNew<BaseBooleanBean>() {
                    @Override
                    public void onSucceed(BaseBooleanBean userInfoBean, int isd) {
                        // When the purchase succeeds, the dialog closes, the buy button hides, and
                        // the remaining time is refetched so the countdown restarts from the new
                        // total.
                        if (userInfoBean.isData()) {
                            toast("购买成功");
                            appCompatDialog.dismiss();
                            tv_buy.setVisibility(View.GONE);

                            Map<String, Object> params = new HashMap<>();
                            params.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
                            Map<String, Object> map = new HashMap<>();
                            map.put("otherUserId", origina_id);
                            map.put("userId", getUserInfo().getUserId());
                            HttpManager.getRequestNoDialog(params, mActivity,
                                    "/anyong-pay/videoOrder/getOrderTime", mActivity, map, new ResultCallbackNew<BaseListBean<OrderTimeBean>>() {
                                        @Override
                                        public void onSucceed(BaseListBean<OrderTimeBean> userInfoBean, int isd) {

                                            if (!CollectionHelp.isNullOrEmpty(userInfoBean.getData())
                                                    && !CollectionHelp.isNullOrEmpty(userInfoBean.getData().get(2).getList())) {

                                                surplus_time = userInfoBean.getData().get(2).getList().stream().mapToLong(OrderTimeBean.ListBean::getTimeRemain).sum();

                                                // Same replacement as in the order-message handler,
                                                // so only one countdown runs after a purchase.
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
                                        public void onResponseError(String result, int i) {

                                        }
                                    });
                        } else {
                            //余额不足去充值
                            tv_buy.setVisibility(View.VISIBLE);
                            // When the purchase fails, the dialog stays open, the buy button is
                            // shown and the recharge screen opens.
                            PuppetFragmentContainerActivity.start(mActivity, RechargeFragment.class.getName());
                        }
                    }



                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponseError(String result, int i) {

                    }
                });
    }

    /**
     * 视频订单系统消息
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(BaseSystemMessageBean event) {
        // System messages for order type 4 open the evaluation dialog with the message's order id,
        // but only for users of type 1.
        if (event.getContent().getOrderType() == 4) {
            if (getUserInfo().getUserType() == 1){
                //弹出评价dialog
                LoginUserHelp.ShowDialogEvaluate(mActivity, event.getContent().getOrderId());
            }
        }

    }
}
