/*
 * Application entry point that runs the process-wide setup in onCreate: MMKV storage, activity
 * tracking, the local DB, the shared OkHttp client, screen adaptation, image loading, IM SDK
 * configuration and shared preferences. The static initWEIM starts the IM kit and, in the main
 * process only, the chat UI, vendor push services and an observer for custom IM notifications.
 * That observer reads a numeric type from each JSON notification and turns it into EventBus
 * events, warning dialogs or a voice or video answer screen. A lifecycle callback keeps
 * AppManager's activity list and a count of started activities, which later code uses to find the
 * current activity and to close all activities when memory runs low.
 */
package com.pelrorix.www.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.huawei.hms.support.common.ActivityMgr;
import com.meizu.cloud.pushsdk.PushManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.yunxin.kit.alog.ALog;
import com.netease.yunxin.kit.chatkit.ui.ChatKitClient;
import com.netease.yunxin.kit.corekit.im.IMKitClient;
import com.netease.yunxin.kit.corekit.im.repo.SettingRepo;
import com.netease.yunxin.kit.corekit.im.utils.IMKitUtils;
import com.pelrorix.www.PuppetFragmentContainerActivity;
import com.pelrorix.www.bean.BaseOrderMessageBean;
import com.pelrorix.www.bean.BaseSystemMessageBean;
import com.pelrorix.www.bean.Dtbean;
import com.pelrorix.www.db.DB;
import com.pelrorix.www.event.EarningsEvent;
import com.pelrorix.www.event.VideoOrderInsufficientEvent;
import com.pelrorix.www.event.VoiceOrderInsufficientEvent;
import com.pelrorix.www.im.push.PushMessageHandler;
import com.pelrorix.www.im.util.DataUtils;
import com.pelrorix.www.im.util.NimSDKOptionConfig;
import com.pelrorix.www.library.dialog.ViolationDialog;
import com.pelrorix.www.network.CommonInterceptor;
import com.pelrorix.www.network.okhttputils.OkHttpUtils;

import com.pelrorix.www.network.okhttputils.log.LoggerInterceptor;
import com.pelrorix.www.ui.audio.AnswerAudioFragment;
import com.pelrorix.www.ui.audio.AnswerVideoFragment;
import com.pelrorix.www.ui.audio.CustomMessageBean;
import com.pelrorix.www.ui.audio.VoiceEvent;
import com.pelrorix.www.ui.main.information.RefreshMessageEvent;
import com.pelrorix.www.ui.main.mine.personaldata.UserInfoBean;
import com.pelrorix.www.ui.main.mine.personaldata.UserInfoSucceededEvent;
import com.pelrorix.www.util.AppManager;
import com.pelrorix.www.util.JsonUtil;
import com.pelrorix.www.util.JsonUtils;
import com.pelrorix.www.util.LogUtilss;
import com.pelrorix.www.util.MLog;
import com.pelrorix.www.util.MMKVHelper;
import com.pelrorix.www.util.SPUtils;
import com.pelrorix.www.util.StringHelper;
import com.pelrorix.www.util.glide.GlideImageLoader;
import com.tencent.mmkv.MMKV;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;
import me.jessyan.autosize.unit.Subunits;
import me.jessyan.autosize.utils.AutoSizeLog;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

public class BaseApplication extends Application {
    private static final String TAG = "wjkwjk";
    public boolean mIsMainProcess = false;
    private UserInfoBean mUserInfo;
    /**
     * Static flag that starts as false; the code here never changes it.
     */
    public static boolean mIsInitTBSSuccess = false;

    public UserInfoBean getmUserInfo() {
        return mUserInfo;
    }

    public void setmUserInfo(UserInfoBean mUserInfo) {
        this.mUserInfo = mUserInfo;
    }

    /**
     * Assigned in onCreate, so getInstance() returns null until then.
     */
    private static BaseApplication instance;
    private Context context;
    /**
     * Number of started but not yet stopped activities, kept by ActivityCallBack.
     */
    private int mActivityCount;

    public BaseApplication() {
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    /**
     * Finds the running process whose pid matches this one and returns its name; returns null when
     * no ActivityManager exists or no entry matches.
     */
    public static String getCurProcessName(Context context) {

        int pid = android.os.Process.myPid();

        ActivityManager activityManager = (ActivityManager) context

                .getSystemService(Context.ACTIVITY_SERVICE);

        if (activityManager != null) {
            List<ActivityManager.RunningAppProcessInfo> appProcessList = activityManager
                    .getRunningAppProcesses();
            for(ActivityManager.RunningAppProcessInfo appProcess : appProcessList)

            {

                if (appProcess.pid == pid)

                {

                    return appProcess.processName;

                }

            }

        }
        return null;

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate, so classes in secondary dex files can
        // load during startup.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {

        super.onCreate();

        LogUtilss.logi(TAG, "主Application 执行");

        // Set first so that the later SPUtils.getInstance(BaseApplication.getInstance()) call
        // receives this object rather than null.
        instance = this;
        this.context = getApplicationContext();
        mUserInfo = new UserInfoBean();
        mActivityCount = 0;

        // MMKV is initialized before the lifecycle callbacks and the other setup below run.
        initMMKV();

        registerActivityLifecycleCallbacks(new ActivityCallBack());

        DB.init(this, "ay_DB", true);
        // 初始化 OkHttpUtils
        initOkHttpUtils();
        initAutoSize();

        GlideImageLoader.getInstance(this);
        // Only configures the IM client with the SDK options; starting it and registering the
        // observers is done separately in initWEIM.
        SDKOptions sdkOptions = NimSDKOptionConfig.getSDKOptions(context, DataUtils.readAppKey(context));
        IMKitClient.config(context,null,sdkOptions);
        SPUtils.getInstance(BaseApplication.getInstance());
    }

    /**
     * 初始化 IMKit 所需的后台服务，这段代码尽量放到 Application onCreate 中。
     */
    public static void initWEIM(Application context) {
        // Runs the IM init in every process, while the UI kit, push and notification setup below
        // run only in the main process.
        IMKitClient.init(context, null,
                NimSDKOptionConfig.getSDKOptions(context, DataUtils.readAppKey(context)));
        ALog.d("imkit-sample", TAG, "initUIKit");
        if (IMKitUtils.isMainProcess(context)) {
            ALog.d("imkit-sample", TAG, "initUIKit:isMainProcess");
            //初始化uikit模块
            ChatKitClient.init(context);
            // init HMS,主要是hms的初始化
            ActivityMgr.INST.init(context);
            // init xiaomi & meizu push,初始化推送
            // 小米，推送
            MiPushClient.registerPush(context, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
            // 魅族推送
            PushManager.register(context, "YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY");
            // enable mixPush
            IMKitClient.toggleNotification(SettingRepo.isPushNotify());
            // mix push message handler
            // 接收推送消息处理类
            IMKitClient.registerMixPushMessageHandler(new PushMessageHandler());
            // The final true registers the observer; each custom notification it receives is
            // handled in onEvent below.
            NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(new Observer<CustomNotification>() {
                @Override
                public void onEvent(CustomNotification message) {
                    LogUtilss.logi(TAG, "收到系统消息:" + JsonUtil.toJsonString(message));

                    // Content that is empty or not JSON is ignored with no event posted.
                    if (!StringHelper.isEmpty(message.getContent()) && JsonUtils.isJson(message.getContent())) {
                        JSONObject jsonObject = JSONObject.parseObject(message.getContent());

                        LogUtilss.logi(TAG, "消息" + jsonObject.get("type"));


                        // The type may arrive as an Integer or a numeric String; any other type
                        // leaves it null, and a non-numeric String throws NumberFormatException.
                        Integer type = null;
                        Object typeObject = jsonObject.get("type");
                        if (typeObject instanceof Integer) {
                            type = (int) typeObject;
                        } else if (typeObject instanceof String) {
                            type = Integer.valueOf(typeObject.toString());
                        }
                        // A message with no type but a megType key is treated as an incoming call.
                        if (type == null && jsonObject.get("megType") != null) {
                            //来电推送
                            EventBus.getDefault().post(new VoiceEvent());
                        } else if (type != null) {
                            // The first matching branch wins, so values with their own branch,
                            // such as 53, 55, 56, 57, 44, 46, 40, 41 and 42, never reach the later
                            // grouped branches. Type 2 without a ChannelID key skips the video
                            // branch and falls to the 2–9 group, which only posts
                            // RefreshMessageEvent.
                            if (type == 44) {
                                //来电推送
                                EventBus.getDefault().post(new VoiceEvent());
                            } else if (type == 53) {
                                //刷新用户
                                EventBus.getDefault().post(new UserInfoSucceededEvent());
                                EventBus.getDefault().post(new RefreshMessageEvent());
                            } else if (type == 57) {
                                //违规警告

                                ViolationDialog.Builder builder = new ViolationDialog.Builder(
                                        AppManager.getInstance().currentActivity());
                                // The dialog is shown on AppManager's current activity and can
                                // only be closed with its confirm button.
                                builder.setTitle("违规警告")
                                    .setContent("该账号违反了平台规定，限收到此通知后规范自己的行为，否则将对该账号进行封禁处理")
                                    .goneIvClose()
                                    .setCancelable(false)
                                    .setCanceledOnTouchOutside(false)
                                        .setPositiveButton("确定", v -> builder.dismiss())
                                        .show();


                            } else if (type == 55 || type == 56) {
                                // The full content is parsed a second time into Dtbean, and the
                                // warning dialog appears only when auditResult is 1.
                                Dtbean audit = JSON.parseObject(message.getContent(), Dtbean.class);
                                //刷新
                                EventBus.getDefault().post(new RefreshMessageEvent());
                                if (audit.getAuditResult() == 1) {
                                    //账号审核失败
                                    ViolationDialog.Builder builder = new ViolationDialog.Builder(
                                            AppManager.getInstance().currentActivity());
                                    builder.setTitle("违规警告")
                                            .setContent("该账号违反了平台规定，限收到此通知后规范自己的行为，否则将对该账号进行封禁处理")
                                            .goneIvClose()
                                            .setCancelable(false)
                                            .setCanceledOnTouchOutside(false)
                                            .setPositiveButton("确定", v -> builder.dismiss())
                                            .show();
                                }
                            } else if (type == 46) {
                                EventBus.getDefault().post(new RefreshMessageEvent());
                                BaseSystemMessageBean baseSystemMessageBean = JSON.parseObject(message.getContent(), BaseSystemMessageBean.class);
                                // Order type 2 posts the voice insufficient-balance event and type
                                // 4 the video one; other order types only trigger the refresh
                                // already posted.
                                if (baseSystemMessageBean.getContent().getOrderType() == 2) {
                                    //语音余额不足
                                    EventBus.getDefault().post(new VoiceOrderInsufficientEvent());
                                } else if (baseSystemMessageBean.getContent().getOrderType() == 4) {
                                    //视频余额不足
                                    EventBus.getDefault().post(new VideoOrderInsufficientEvent());
                                }
                            } else if (type == 1 && jsonObject.get("ChannelID") != null) {
                                //控制不让同时弹出多个弹窗
                                CustomMessageBean customMessageBean = JSON.parseObject(message.getContent(), CustomMessageBean.class);
                                // The answer screen opens only when the "video_ovice_default"
                                // preference string is empty, which keeps a second call screen
                                // from opening over the first.
                                if (StringHelper.isEmpty((String) SPUtils.get("video_ovice_default", ""))) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("channelno", customMessageBean.getChannelID());
                                    bundle.putString("order_no", customMessageBean.getOrderNo());
                                    bundle.putString("token", customMessageBean.getToken());
                                    bundle.putString("originator_id", customMessageBean.getUserID());
                                    bundle.putString("originator_head", customMessageBean.getUserHead());
                                    bundle.putString("originator_nick", customMessageBean.getUserName());
                                    // Opens AnswerAudioFragment from the application context, with
                                    // the channel, order, token and caller details taken from the
                                    // message.
                                    PuppetFragmentContainerActivity.start(context, AnswerAudioFragment.class.getName(), bundle);
                                }
                            } else if (type == 2 && jsonObject.get("ChannelID") != null) {
                                CustomMessageBean customMessageBean = JSON.parseObject(message.getContent(), CustomMessageBean.class);
                                if (StringHelper.isEmpty((String) SPUtils.get("video_ovice_default", ""))) {

                                    Bundle bundle = new Bundle();
                                    bundle.putString("channelno", customMessageBean.getChannelID());
                                    bundle.putString("order_no", customMessageBean.getOrderNo());
                                    bundle.putString("token", customMessageBean.getToken());
                                    bundle.putString("originator_id", customMessageBean.getUserID());
                                    bundle.putString("originator_head", customMessageBean.getUserHead());
                                    bundle.putString("originator_nick", customMessageBean.getUserName());
                                    // Same as the audio case, but opens AnswerVideoFragment.
                                    PuppetFragmentContainerActivity.start(context, AnswerVideoFragment.class.getName(), bundle);
                                }
                            } else if (type == 42) {
                                //系统通知
                                EventBus.getDefault().post(new RefreshMessageEvent());
                                BaseSystemMessageBean baseSystemMessageBean = JSON.parseObject(message.getContent(), BaseSystemMessageBean.class);
                                EventBus.getDefault().post(baseSystemMessageBean);
                            } else if (type == 40) {
                                //订单消息
                                BaseOrderMessageBean baseOrderMessageBean = JSON.parseObject(message.getContent(), BaseOrderMessageBean.class);
                                EventBus.getDefault().post(baseOrderMessageBean);
                            } else if (type == 41) {
                                //更新收益
                                EventBus.getDefault().post(new EarningsEvent());
                                EventBus.getDefault().post(new RefreshMessageEvent());
                            } else if (type == 2 || type == 3 || type == 4 || type == 5 || type == 6 || type == 7 || type == 8 || type == 9) {

                                EventBus.getDefault().post(new RefreshMessageEvent());
                            } else if (type == 1) {
                                EventBus.getDefault().post(new RefreshMessageEvent());
                            } else if (type == 30 || type == 50 || type == 51 || type == 52 || type == 53
                                    || type == 54 || type == 55 || type == 56 || type == 57 || type == 58) {
                                EventBus.getDefault().post(new RefreshMessageEvent());
                            } else if (type == 31) {
                                //聊天消息
                                EventBus.getDefault().post(new RefreshMessageEvent());
                            } else if (type==40||type==41||type==42||type==43||type==44||
                                    type==45||type==46||type==47||type==48||type==49){
                                EventBus.getDefault().post(new RefreshMessageEvent());
                            }

                        }

                        // Checked after the type chain, so type 5 posts RefreshMessageEvent in its
                        // group branch and then EarningsEvent here as well.
                        if (type != null || jsonObject.get("megType") == null) {
                            if (type != null && (type == 5 || type == 6)) {
                                LogUtilss.logi(TAG, "收到打赏通知");
                                EventBus.getDefault().post(new EarningsEvent());
                            }
                        }
                    }


                }
            }, true);
        }
    }



    /**
     * 屏幕适配初始化
     */
    private void initAutoSize() {
        // Multi-process compatible init; custom fragments are adapted too, and the before and
        // after callbacks only write debug logs.
        AutoSize.initCompatMultiProcess(this);
        AutoSizeConfig.getInstance().setCustomFragment(true).setOnAdaptListener(new onAdaptListener() {
            @Override
            public void onAdaptBefore(Object target, Activity activity) {
                AutoSizeLog.d(String.format(Locale.ENGLISH, "%s onAdaptBefore!", target.getClass().getName()));
            }

            @Override
            public void onAdaptAfter(Object target, Activity activity) {
                AutoSizeLog.d(String.format(Locale.ENGLISH, "%s onAdaptAfter!", target.getClass().getName()));
            }
        }).setLog(false);
        // dp and sp scaling are switched off and sizes are adapted only through the millimetre
        // subunit.
        AutoSizeConfig.getInstance()
                .getUnitsManager()
                .setSupportDP(false)
                .setSupportSP(false)
                .setSupportSubunits(Subunits.MM);
    }

    /**
     * Returns true when the process name is empty, equals the package name ignoring case, or when
     * the lookup throws; returns false only for a different non-empty name.
     */
    public static boolean isAppMainProcess() {
        try {
            int pid = android.os.Process.myPid();
            String process = getAppNameByPID(getInstance(), pid);
            if (TextUtils.isEmpty(process)) {
                return true;
            } else if (getInstance().getPackageName().equalsIgnoreCase(process)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }

        return false;
    }

    /**
     * Returns an empty string when no running process has the given pid.
     */
    public static String getAppNameByPID(Context context, int pid) {
        ActivityManager mActivityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {

            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return "";
    }

    //MMKV 初始化
    private void initMMKV() {
        // initialize returns the MMKV root directory, which is only logged here.
        String rootDir = MMKV.initialize(this);
        LogUtilss.logi(TAG, "mmkv 初始化: " + rootDir);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        MLog.i(TAG, "onTerminate: ");
    }

    public Context getContext() {
        return context;
    }

    private void initOkHttpUtils() {

        File cacheFile = new File(context.getCacheDir(), "okhttpCache"); // 设置缓存路径
        // 20 * 1024 * 1024 = 20,971,520 bytes of disk cache under the app cache directory.
        Cache cache = new Cache(cacheFile, 20 * 1024 * 1024); // 设置大小为20M

        // Application interceptors run in the order they are added, so LoggerInterceptor sees each
        // request before CommonInterceptor.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new LoggerInterceptor("HttpUrl"))//输出Log
                .addInterceptor(new CommonInterceptor())
                .cache(cache)//缓存路径
                .connectTimeout(30, TimeUnit.SECONDS)//连接超时
                .readTimeout(60, TimeUnit.SECONDS)//读超时
                .writeTimeout(60, TimeUnit.SECONDS)//写超时
                .build();
        // Installs this client for OkHttpUtils, so requests made through OkHttpUtils use these
        // interceptors, this cache and these timeouts.
        OkHttpUtils.initClient(okHttpClient);
    }

    public MMKVHelper getMMKVHelper() {
        return MMKVHelper.getInstance();
    }

    /**
     * Keeps AppManager's activity list in step with creation and destruction, and counts started
     * activities to log foreground and background changes.
     */
    private class ActivityCallBack implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            AppManager.getInstance().addActivity(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            mActivityCount++;
            // A count of 1 after the increment means the app has come from the background to the
            // foreground.
            if (mActivityCount == 1) {
                MLog.d(TAG, "进入到前台");
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            MLog.d(TAG, "onActivityResumed: " + activity.getClass().getSimpleName());
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            mActivityCount--;
            // A count of 0 after the decrement means no started activity remains, so the app has
            // gone to the background.
            if (mActivityCount == 0) {
                MLog.d(TAG, "退出到后台: ");
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            MLog.d(TAG, "onActivityDestroyed: " + activity.getClass().getSimpleName());
            AppManager.getInstance().removeActivity(activity);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        MLog.d(TAG, "onLowMemory() called");
        // On low memory every activity tracked by AppManager is finished, not just trimmed.
        AppManager.getInstance().finishAllActivity();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        MLog.d(TAG, "onTrimMemory() called with: level = [" + level + "]");
    }
}
