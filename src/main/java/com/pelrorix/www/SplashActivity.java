/*
 * Shows the splash screen, plays the splash animation once, and then sends the user to login or
 * the main screen. onCreate records app status 1 and closes itself when opened on top of an
 * existing task. If the MMKV flag "firstLanuch" is true, it starts third-party SDKs and the
 * background service and runs a short countdown. Otherwise showDialog runs the same work only
 * after the agreement dialog's OK button, and Cancel exits the app. When the countdown ends,
 * "ApploginStatus" picks the next screen, and the back key is swallowed meanwhile.
 */
package com.pelrorix.www;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatButton;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.pelrorix.www.annotation.SingleClick;
import com.pelrorix.www.base.BaseViewBindingActivity;
import com.pelrorix.www.databinding.ActivitySplashBinding;
import com.pelrorix.www.im.ImUtils;
import com.pelrorix.www.library.dialog.BaseAppCompatDialog;
import com.pelrorix.www.library.dialog.CommonDialog;
import com.pelrorix.www.service.ApplicationIntentService;
import com.pelrorix.www.ui.agreement.PrivacyFragment;
import com.pelrorix.www.ui.agreement.UserAgreeMentFragment;
import com.pelrorix.www.ui.login.LoginMainActivity;
import com.pelrorix.www.ui.main.MainActivity;
import com.pelrorix.www.util.AppManager;
import com.pelrorix.www.util.AppStatusManager;
import com.pelrorix.www.util.MLog;
import com.pelrorix.www.util.MMKVHelper;
import com.pelrorix.www.util.RxUtils;
import com.pelrorix.www.util.SPUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.AutoSizeConfig;

public class SplashActivity extends BaseViewBindingActivity<ActivitySplashBinding> {


    private boolean prefetchResult;

    /**
     * Assigned only by initAppInfo. The rest of the class calls getMMKVHelper() directly.
     */
    private MMKVHelper mSpHelper;
    /**
     * Receives the splash drawable from the Glide callback in bindView.
     */
    private ImageView im_splash;

    @Override
    protected void bindView() {
        im_splash=mViewBind.imSplash;
        // Skips the memory cache, so each splash launch decodes the resource again.
        Glide.with(this).load(R.mipmap.splash).skipMemoryCache(true).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource,Transition<? super Drawable> transition) {
                // Only a GIF result is placed on the view. Any other drawable type is dropped by
                // this target and nothing is set.
                if (resource instanceof GifDrawable) {
                    GifDrawable gifDrawable = (GifDrawable) resource;
                    // A loop count of 1 plays the animation a single time instead of repeating it.
                    gifDrawable.setLoopCount(1);
                    im_splash.setImageDrawable(resource);
                    gifDrawable.start();
                } }});
    }

    public static void startAct(Context context) {
        // Finishing every tracked activity first means the new splash is the only screen left.
        AppManager.getInstance().finishAllActivity();//全都finish  保证闪屏界面到这里只有一个

        Intent intent = new Intent(context, SplashActivity.class);
        // NEW_TASK is required because the caller may pass a non-Activity context, such as the
        // application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Shows a CommonDialog with the close icon hidden. Both buttons only dismiss it and have no
     * other effect.
     */
    public void stop(View view){
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setTitle("小提示").setContent("该号码已有账号，是否绑定").goneIvClose()
                .setPositiveButton(getString(R.string.btn_sures), view1 -> {
                    builder.dismiss();
                })
                .setNegativeButton(getString(R.string.btn_cancel), view1 -> {
                    builder.dismiss();
                })
                .show();
    }

    public void restart(View view) {
        // Shows a toast, then restarts AndroidAutoSize's screen adaptation.
        Toast.makeText(getApplicationContext(),"AndroidAutoSize continues to work", Toast.LENGTH_SHORT).show();
        AutoSizeConfig.getInstance().restart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Sets the in-memory status to 1 before the base onCreate runs.
        AppStatusManager.getInstance().setAppStatus(1);
        super.onCreate(savedInstanceState);
        // 进入splash页面时app不是重新启动，已有其他界面则关闭此界面
        if (getMMKVHelper().getInt("AppStatus", 1) == 1 && !isTaskRoot()) {
            finish();
            return;
        }
        getMMKVHelper().commitInt("AppStatus", 1);
        // The flag is true only after the user has accepted the dialog on an earlier launch. A
        // fresh install reads false and goes to showDialog.
        if (getMMKVHelper().getBoolean("firstLanuch",false)){
            InitSdk.initThirdpartySdk(getApplication(), this);
            ApplicationIntentService.startAction(getApplication());
            // Emits 1, 2 and 3 at 0 s, 1 s and 2 s, then completes right after the last value.
            // Navigation therefore happens about two seconds after subscribing. observeOn moves
            // the completion onto the main thread, where startActivity runs.
            Flowable.intervalRange(1, 3, 0, 1, TimeUnit.SECONDS)
                    .doOnSubscribe(subscription -> {
                    }).observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(aLong -> {
                    })
                    .doOnComplete(() -> {
                        MLog.d("wjkwjk", "倒计时完毕");
                        //进入下一个页面
                        SPUtils.save("video_ovice_default", "");
                        // Status 0 or 2 opens LoginMainActivity, and 1 opens MainActivity. Any
                        // other value starts nothing and leaves the splash on screen.
                        if(getMMKVHelper().getInt("ApploginStatus",0)==0){
                            Intent intent = new Intent();
                            intent.setClass(SplashActivity.this, LoginMainActivity.class);
                            startActivity(intent);
                            finish();
                        }else
                        if(getMMKVHelper().getInt("ApploginStatus",0)==1){
                            // Starts the IM login with the stored userid and yxtoken, each an
                            // empty string if absent, before switching to MainActivity.
                            ImUtils.getInstance().loginIM(SplashActivity.this,SplashActivity.this,getMMKVHelper().getString("userid",""),getMMKVHelper().getString("yxtoken",""));
                            Intent intent = new Intent();
                            intent.setClass(SplashActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        }else
                        if(getMMKVHelper().getInt("ApploginStatus",0)==2){
                            Intent intent = new Intent();
                            intent.setClass(SplashActivity.this, LoginMainActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    })
                    .as(RxUtils.bindLifecycle(this))
                    .subscribe();
        }else {
            showDialog();
        }
    }

    /**
     * Writes "firstLanuch" as true only when the key is missing. An existing value is left
     * unchanged.
     */
    private void initAppInfo( ) {
        mSpHelper = getMMKVHelper();
        if (mSpHelper.contains("firstLanuch")) {
            mSpHelper.getBoolean("firstLanuch", false);
        } else {
            mSpHelper.commitBoolean("firstLanuch", true);
        }
    }

    @Override
    protected void iniData() {
        super.iniData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of back is consumed. Repeated key events (repeat count above 0)
        // fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            //拦截返回按键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initImmersionBar() {
        // Dark status bar text, with both the status bar and the navigation bar hidden for a
        // full-screen splash.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)//状态栏字体黑色    true为黑色
                .hideBar(BarHide.FLAG_HIDE_BAR)//隐藏状态栏和导航栏,兼容底部虚拟栏的（显示和隐藏）
                .init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    private void showDialog() {
        // Dialog is 90% of screen width, centred, and not cancelable. Only its own buttons can
        // close it, so the user must accept or quit.
        BaseAppCompatDialog.Builder builder = new BaseAppCompatDialog.Builder(this).setScreenWidthP(0.9f).setGravity(Gravity.CENTER).setView(R.layout.dialog_splash).setStyle(R.style.SplashStyle).setCancelable(false).build();
        AppCompatDialog dialog = builder.getDialog();
        TextView tv_user_agreement = builder.findViewById(R.id.tv_user_agreement);

        tv_user_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the user agreement fragment inside PuppetFragmentContainerActivity by
                // class name. The dialog stays open underneath.
                PuppetFragmentContainerActivity.start(SplashActivity.this,UserAgreeMentFragment.class.getName());
            }
        });
        TextView tv_privacy_policy = builder.findViewById(R.id.tv_privacy_policy);
        tv_privacy_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same container activity, this time showing the privacy policy fragment.
                PuppetFragmentContainerActivity.start(SplashActivity.this, PrivacyFragment.class.getName());
            }
        });


        builder.<AppCompatButton>findViewById(R.id.bt_ok).setOnClickListener(new View.OnClickListener() {
            // Annotated with the click-interval marker (800 ms by default) on this handler.
            @SingleClick
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Saving true here makes later launches skip the dialog and take the direct branch
                // in onCreate.
                getMMKVHelper().commitBoolean("firstLanuch", true);
                // The same SDK init and service start as the returning-user branch, run only after
                // consent is given.
                InitSdk.initThirdpartySdk(getApplication(), SplashActivity.this);
                ApplicationIntentService.startAction(getApplication());

                // Same countdown and status routing as in onCreate, bound to this activity.
                Flowable.intervalRange(1, 3, 0, 1, TimeUnit.SECONDS)
                        .doOnSubscribe(subscription -> {
                        }).observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(aLong -> {
                        })
                        .doOnComplete(() -> {
                            MLog.d("wjkwjk", "倒计时完毕");
                            //进入下一个页面
                            SPUtils.save("video_ovice_default", "");
                            if(getMMKVHelper().getInt("ApploginStatus",0)==0){
                                Intent intent = new Intent();
                                intent.setClass(SplashActivity.this, LoginMainActivity.class);
                                startActivity(intent);
                                finish();
                            }else
                                if(getMMKVHelper().getInt("ApploginStatus",0)==1){
                                    ImUtils.getInstance().loginIM(SplashActivity.this,SplashActivity.this,getMMKVHelper().getString("userid",""),getMMKVHelper().getString("yxtoken",""));
                                    Intent intent = new Intent();
                                    intent.setClass(SplashActivity.this, MainActivity.class);
                                    startActivity(intent);
                                    finish();
                                }else
                                    if(getMMKVHelper().getInt("ApploginStatus",0)==2){
                                        Intent intent = new Intent();
                                        intent.setClass(SplashActivity.this, LoginMainActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                        })
                        .as(RxUtils.bindLifecycle(SplashActivity.this))
                        .subscribe();
            }
        });
        builder.<AppCompatButton>findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Declining the agreement closes the dialog and exits the whole app.
                AppManager.getInstance().exitApp();
            }
        });
        builder.show();
    }

    private void checkFirstLaunch() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items.
        return true;
    }

    /**
     * Clickable span that opens the user agreement, drawn in #FF6633 with no underline.
     */
    private class TextClick extends ClickableSpan{
        @Override
        public void onClick(@NonNull View widget) {
            PuppetFragmentContainerActivity.start(SplashActivity.this,UserAgreeMentFragment.class.getName());
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#FF6633"));
            ds.setUnderlineText(false);

        }
    }

    /**
     * Clickable span for the privacy policy, with the same colour and no underline.
     */
    private class TextYsClick extends ClickableSpan{
        @Override
        public void onClick(@NonNull View widget) {

            PuppetFragmentContainerActivity.start(SplashActivity.this, PrivacyFragment.class.getName());
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#FF6633"));
            ds.setUnderlineText(false);

        }
    }

}
