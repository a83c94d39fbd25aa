/*
 * Handles the app's sign-in state and the screens that depend on the signed-in user: one-click
 * phone login, guest login, the profile, chat and customer-service jumps, and the rating dialog
 * for a finished service order. State is shared through the calling activity's MMKV helper.
 * ApploginToken, ApploginStatus and userid are written by the login paths and read back by later
 * requests, and every authenticated request reads the token at the moment it is sent. One-click
 * login runs DialogLogin, then the prefetch, then onePass, then oneClickLogin, which stores the
 * session, refreshes the cached profile through saveUserInfo and posts a DialogLoginSuccessEvent.
 * Lookups resolve a user id through the user-info endpoint and then open the matching fragment
 * inside PuppetFragmentContainerActivity. Every network call returns at once and delivers its
 * outcome later through a ResultCallbackNew or an IM RequestCallback.
 */
package com.pelrorix.www.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.example.wysdkhelp.interfaces.oneClickDialogLoginListener;
import com.example.wysdkhelp.tools.UiConfigs;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nis.quicklogin.QuickLogin;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;
import com.pelrorix.www.PuppetFragmentContainerActivity;
import com.pelrorix.www.R;
import com.pelrorix.www.annotation.SingleClick;
import com.pelrorix.www.base.BaseActivity;
import com.pelrorix.www.base.BaseApplication;
import com.pelrorix.www.bean.LoginBean;
import com.pelrorix.www.bean.OtherUserInfoBean;
import com.pelrorix.www.event.DialogLoginSuccessEvent;
import com.pelrorix.www.im.ImUtils;
import com.pelrorix.www.library.dialog.BaseAppCompatDialog;
import com.pelrorix.www.library.dialog.ViolationDialog;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBean;
import com.pelrorix.www.network.result.BaseBooleanBean;
import com.pelrorix.www.network.result.BaseIntegerBean;
import com.pelrorix.www.ui.listenerorconsultant.ConsultantOtherListenerInfoFragment;
import com.pelrorix.www.ui.login.LoginMainActivity;
import com.pelrorix.www.ui.login.mproveinformation.SelectSexFragment;
import com.pelrorix.www.ui.main.information.customerservice.CustomerServiceActivity;
import com.pelrorix.www.ui.main.information.message.RemarkBean;
import com.pelrorix.www.ui.main.information.otherchat.Fragment_OtherChat;
import com.pelrorix.www.ui.main.mine.personaldata.UserInfoBean;
import com.pelrorix.www.ui.main.mine.personalhomepage.OffUserFragment;
import com.pelrorix.www.ui.main.mine.personalhomepage.PersonalOtherHomepageFragment;
import com.pelrorix.www.widget.RatingBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds no instance state: every method is static and takes the calling BaseActivity, and the only
 * field is ratingCounts. The activity's MMKV helper supplies the token and user id, and its toast
 * and start calls carry the results back to the screen. Callbacks may run after the caller has
 * moved on, so each one reads the activity it captured at call time.
 */
public class LoginUserHelp {

    /**
     * Shared by every rating dialog and reset to 5 when a new one opens, matching the fresh bar, so
     * submitting without touching the stars sends a full rating.
     */
    private static float ratingCounts = 5;

    /**
     * 是否登录
     */
    public static boolean isLogin(BaseActivity activity) {
        // oneClickLogin writes 1 and visitorLogin writes 2, and only 1 counts here. A guest
        // session and a missing key (default 0) both read as not logged in.
        return activity.getMMKVHelper().getInt("ApploginStatus", 0) == 1;
    }

    /**
     * Sends the stored token as the Authorization header to the unread-notice endpoint without a
     * progress dialog. The count arrives in onSucceed as a BaseIntegerBean.
     */
    public static void getNoticeNumber(BaseActivity mActivity) {
        Map<String, Object> headers = new HashMap<>();
        // A missing token falls back to an empty string, so the header entry is still put into the
        // map and the request goes out without a session.
        headers.put("Authorization", mActivity.getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.getRequestNoDialog(headers, mActivity, "/anyong-notify/notify/getNotReadCount", mActivity, null, new ResultCallbackNew<BaseIntegerBean>() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onSucceed(BaseIntegerBean beans, int id) {
            }

            @Override
            public void onResponseError(String response, int id) {

            }
        });
    }

    //游客登录接口
    public static void visitorLogin(BaseActivity mActivity) {
        // No headers are passed because no session exists yet. On success the returned token
        // becomes the token that later requests send, while the status recorded is 2, the guest
        // value.
        HttpManager.getRequestNoDialog(null, mActivity, "/anyong-auth/visitorLogin", mActivity, null, new ResultCallbackNew<BaseBean<LoginBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onSucceed(BaseBean<LoginBean> userInfoBean, int id) {
                // The token is written before the status. A later successful oneClickLogin
                // overwrites both keys with the real session's values.
                mActivity.getMMKVHelper().commitString("ApploginToken", userInfoBean.getData().getToken());
                mActivity.getMMKVHelper().commitInt("ApploginStatus", 2);
            }

            @Override
            public void onResponseError(String response, int id) {

            }
        });
    }

    //一键登录Dialog
    public static void DialogLogin(BaseActivity mActivity) {
        // Closes any authorization page left from an earlier attempt before a new prefetch starts,
        // so a second call does not leave the old page behind.
        QuickLogin.getInstance().quitActivity();
        //预取号
        QuickLogin.getInstance().prefetchMobileNumber(new QuickLoginPreMobileListener() {
            @Override
            public void onGetMobileNumberSuccess(String YDToken, String mobileNumber) {


                // The authorization page is configured only after the number prefetch succeeds.
                // The config carries the agreement page, the privacy page and a listener for the
                // page's two exits, the close button and the text link.
                QuickLogin.getInstance().setUnifyUiConfig(UiConfigs.INSTANCE.getEConfig(mActivity, "https://www.app-host.example/agreement%20copy.html", "https://www.app-host.example/privacyPolicy%20copy.html", new oneClickDialogLoginListener() {
                    @Override
                    public void onXBack() {
                        // The close button only leaves the quick-login page. No fallback screen
                        // opens, so the user simply stays where they were.
                        QuickLogin.getInstance().quitActivity();
                    }

                    @Override
                    public void onTextBack() {
                        // The text link swaps to the full LoginMainActivity with dialog_type 1.
                        // This is the same extra every fallback in this flow uses, and
                        // oneClickLogin puts it in the Bundle it hands to SelectSexFragment.
                        QuickLogin.getInstance().quitActivity();
                        mActivity.startActivity(new Intent(mActivity, LoginMainActivity.class).putExtra("dialog_type", 1));//小窗体登录方式对应的activity
                    }
                }));
                // new Handler() binds to the Looper of the thread running this callback. onePass
                // is posted 100 ms after setUnifyUiConfig and runs on that Looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //拉起授权页
                        QuickLogin.getInstance().onePass(new QuickLoginTokenListener() {
                            @Override
                            public void onGetTokenSuccess(String YDToken, String accessCode) {
                                // The two SDK tokens go to the server, and oneClickLogin decides
                                // the outcome from its reply. The authorization page is left open
                                // here and closed in oneClickLogin once the reply is handled.
                                oneClickLogin(mActivity, YDToken, accessCode);
                            }

                            @Override
                            public void onGetTokenError(String YDToken, String msg) {
                                // A token failure falls back to the full login screen, the same
                                // way a failed prefetch does.
                                QuickLogin.getInstance().quitActivity();
                                mActivity.startActivity(new Intent(mActivity, LoginMainActivity.class).putExtra("dialog_type", 1));//小窗体登录方式对应的activity
                            }

                            @Override
                            public void onCancelGetToken() {
                                // A user cancel only closes the page and opens no fallback screen.
                                QuickLogin.getInstance().quitActivity();
                            }
                        });
                    }
                }, 100);
            }

            @Override
            public void onGetMobileNumberError(String YDToken, String msg) {
                //预取号失败
                LogUtilss.logi("wjkwjk", "预取号失败：" + YDToken + "**" + msg);
                // A failed prefetch never shows the authorization page. After logging, it closes
                // any leftover page and goes straight to the full login screen.
                QuickLogin.getInstance().quitActivity();


                mActivity.startActivity(new Intent(mActivity, LoginMainActivity.class).putExtra("dialog_type", 1));//小窗体登录方式对应的activity
            }
        });

    }


    /**
     * Exchanges the SDK token and access code for an app session; loginStatus in the reply picks
     * the branch. Status 1 logs in, 2 and 3 both open SelectSexFragment to finish the profile, 5
     * shows the timed-ban dialog and 6 the permanent-ban dialog. The quick-login page is closed by
     * both failure callbacks and by each branch, except 2 and 3 when the reply has no user info. A
     * status outside 1, 2, 3, 5 and 6 matches no branch.
     */
    private static void oneClickLogin(BaseActivity activity, String yDToken, String accessCode) {
        Map<String, Object> maps = new HashMap<>();
        // Key names follow the server: accessCode is sent as accessToken and yDToken as token.
        maps.put("accessToken", accessCode);
        maps.put("token", yDToken);
        // Sent without an Authorization header because no app session exists until this call
        // succeeds.
        HttpManager.postRequest(null, activity, "/anyong-auth/oneClickLogin", activity, maps, "登录中", new ResultCallbackNew<BaseBean<LoginBean>>() {

            @Override
            public void onError(Call call, Exception e, int id) {
                QuickLogin.getInstance().quitActivity();
            }

            @Override
            public void onSucceed(BaseBean<LoginBean> beans, int id) {
                if (beans.getData().getLoginStatus() == 1) {
                    activity.toast("登录成功");
                    // The IM login takes the user id and yxToken straight from the reply, so it
                    // does not depend on the MMKV writes that follow it.
                    ImUtils.getInstance().loginIM(activity, activity, beans.getData().getUserInfo().getUserId(), beans.getData().getYxToken());

                    // These five keys feed the rest of the class. ApploginToken goes into every
                    // Authorization header, ApploginStatus into isLogin, and userid into
                    // saveUserInfo's path.
                    activity.getMMKVHelper().commitString("ApploginToken", beans.getData().getToken());
                    activity.getMMKVHelper().commitInt("ApploginStatus", 1);
                    activity.getMMKVHelper().commitString("userid", beans.getData().getUserInfo().getUserId());
                    activity.getMMKVHelper().commitString("yxtoken", beans.getData().getYxToken());
                    activity.getMMKVHelper().commitInt("usertype", beans.getData().getUserInfo().getUserType());
                    // Must come after the commits above, because saveUserInfo reads ApploginToken
                    // and userid back from MMKV. Called earlier, it would fetch with the previous
                    // session's values, or with empty ones on a first login.
                    saveUserInfo(activity);
                    // The event is posted right after the profile request is sent, not after it
                    // returns. Subscribers can therefore run before BaseApplication holds the new
                    // user info.
                    EventBus.getDefault().post(new DialogLoginSuccessEvent());
                    QuickLogin.getInstance().quitActivity();
                } else if (beans.getData().getLoginStatus() == 2) {
                    // Statuses 2 and 3 take the same steps. With user info present, the phone and
                    // nation code go to SelectSexFragment with Login_Type 2 and dialog_type 1.
                    // Without it, only a toast appears, and the quick-login page is not closed on
                    // this path.
                    if (beans.getData().getUserInfo() != null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("Login_Type", 2);
                        bundle.putString("Login_Phone", beans.getData().getUserInfo().getPhone());
                        bundle.putString("Login_NationCode", beans.getData().getUserInfo().getNationCode());
                        bundle.putInt("dialog_type", 1);
                        QuickLogin.getInstance().quitActivity();
                        PuppetFragmentContainerActivity.start(activity, SelectSexFragment.class.getName(), bundle);

                    } else {
                        activity.toast("用户数据不能为空");
                    }
                } else if (beans.getData().getLoginStatus() == 3) {
                    if (beans.getData().getUserInfo() != null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("Login_Type", 2);
                        bundle.putString("Login_Phone", beans.getData().getUserInfo().getPhone());
                        bundle.putString("Login_NationCode", beans.getData().getUserInfo().getNationCode());
                        bundle.putInt("dialog_type", 1);
                        QuickLogin.getInstance().quitActivity();
                        PuppetFragmentContainerActivity.start(activity, SelectSexFragment.class.getName(), bundle);
                    } else {
                        activity.toast("用户数据不能为空");
                    }
                } else if (beans.getData().getLoginStatus() == 5) {
                    QuickLogin.getInstance().quitActivity();
                    // Both ban times are placed into the dialog text exactly as the server sent
                    // them, with no parsing or formatting.
                    String freezeStart = beans.getData().getUserInfo().getFreezeStart();
                    String freezeEnd = beans.getData().getUserInfo().getFreezeEnd();
                    showInterdiction(freezeStart, freezeEnd, activity);
                } else if (beans.getData().getLoginStatus() == 6) {
                    QuickLogin.getInstance().quitActivity();
                    // Unlike status 5, no dates are read from the reply; the dialog text is fixed.
                    showViolation(activity);
                }
            }

            @Override
            public void onResponseError(String response, int id) {
                QuickLogin.getInstance().quitActivity();
            }
        });

    }


    /**
     * 禁止登录
     */
    private static void showInterdiction(String freezeStart, String freezeEnd, Context context) {
        // The content ends with two added lines, ban start and ban end. A null time would appear
        // as the text null, because string concatenation turns null into that word.
        String startLine = "封禁时间：" + freezeStart;
        String endLine = "解封时间：" + freezeEnd;
        // builder is used inside the button lambda, so it must stay effectively final. Back
        // presses and outside taps are disabled, which leaves the positive button as the way to
        // dismiss.
        ViolationDialog.Builder builder = new ViolationDialog.Builder(context);
        builder.setTitle("禁止登录")
                .setContent("该账号存在违规行为，已被系统封禁，封禁解除后可继续使用。\n" + startLine + "\n" + endLine)
                .goneIvClose()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setPositiveButton("确定", v -> builder.dismiss())
                .show();
    }

    /**
     * 永久封禁
     */
    private static void showViolation(Context context) {
        // Same non-cancelable dialog setup as showInterdiction, but with fixed text and no time
        // lines.
        ViolationDialog.Builder builder = new ViolationDialog.Builder(context);
        builder.setTitle("永久封禁")
                .setContent("该账号因违反了平台规定，已被系统永久封禁")
                .goneIvClose()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setPositiveButton("确定", v -> builder.dismiss())
                .show();
    }

    /**
     * 更新UserInfo缓存
     */
    public static void saveUserInfo(BaseActivity activity) {
        // Fetches the current user by the stored userid and caches the result in BaseApplication
        // for later getUserInfo calls. A null data payload leaves the previous cache in place, and
        // the error callbacks do nothing, so a failed fetch keeps the old cache as well.
        Map<String, Object> headers = new HashMap<>();
        headers.put("Authorization", activity.getMMKVHelper().getString("ApploginToken", ""));
        // The user id is appended to the path. With no stored userid the default empty string
        // leaves the path ending in a slash.
        HttpManager.getRequestNoDialog(headers, activity, "/anyong-user/user/getUserInfo/" + activity.getMMKVHelper().getString("userid", ""), activity, null, new ResultCallbackNew<BaseBean<UserInfoBean>>() {
            @Override
            public void onSucceed(BaseBean<UserInfoBean> bean, int id) {
                if (bean.getData() != null) {
                    BaseApplication.getInstance().setmUserInfo(bean.getData());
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
     * Opens the profile page that fits the fetched user. userStatus 4 goes to OffUserFragment,
     * userType 1 to PersonalOtherHomepageFragment, and any other type to
     * ConsultantOtherListenerInfoFragment. The two profile pages receive a Serializable
     * OtherUserInfoBean under UserBean, plus the type and potion arguments unchanged. The
     * OffUserFragment route passes no extras at all.
     */
    public static void getOtherUserInfo(BaseActivity activity, Integer userid, Integer type, Integer potion) {
        Map<String, Object> headers = new HashMap<>();
        headers.put("Authorization", activity.getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.getRequestNoDialog(headers, activity, "/anyong-user/user/getUserInfo/" + userid, activity, null, new ResultCallbackNew<BaseBean<UserInfoBean>>() {
            @Override
            public void onSucceed(BaseBean<UserInfoBean> bean, int id) {
                if (bean.getData() != null) {
                    // Status is tested before type, so a userStatus of 4 takes this route even for
                    // a consultant account.
                    if (bean.getData().getUserStatus() == 4) {
                        PuppetFragmentContainerActivity.start(activity, OffUserFragment.class.getName());
                    } else if (bean.getData().getUserType() == 1) {
                        // Only the shared profile fields are copied for a plain user. userType and
                        // the consultant statistics stay unset on this bean.
                        OtherUserInfoBean beans = new OtherUserInfoBean();
                        beans.setUserId(bean.getData().getUserId());
                        beans.setHeadPortrait(bean.getData().getHeadPortrait());
                        beans.setSex(bean.getData().getSex());
                        beans.setNickname(bean.getData().getNickname());
                        beans.setBirthday(bean.getData().getBirthday());
                        beans.setMaritalStatus(bean.getData().getMaritalStatus());
                        beans.setEducation(bean.getData().getEducation());
                        beans.setArea(bean.getData().getArea());
                        beans.setTotalConcernCount(bean.getData().getTotalConcernCount());
                        beans.setFansCount(bean.getData().getFansCount());
                        beans.setTotalPraisedCount(bean.getData().getTotalPraisedCount());
                        beans.setUserStatus(bean.getData().getUserStatus());
                        beans.setConcern(bean.getData().isConcern());
                        beans.setLoginStatus(bean.getData().getLoginStatus());
                        //用户
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("UserBean", beans);
                        // type and potion must be non-null: putInt takes an int, so the Integer
                        // arguments are unboxed here and a null one would throw.
                        bundle.putInt("potion", potion);
                        bundle.putInt("type", type);
                        PuppetFragmentContainerActivity.start(activity, PersonalOtherHomepageFragment.class.getName(), bundle);
                    } else {
                        OtherUserInfoBean beans = new OtherUserInfoBean();
                        beans.setUserId(bean.getData().getUserId());
                        beans.setHeadPortrait(bean.getData().getHeadPortrait());
                        beans.setSex(bean.getData().getSex());
                        beans.setNickname(bean.getData().getNickname());
                        beans.setBirthday(bean.getData().getBirthday());
                        beans.setMaritalStatus(bean.getData().getMaritalStatus());
                        beans.setEducation(bean.getData().getEducation());
                        beans.setArea(bean.getData().getArea());
                        beans.setTotalConcernCount(bean.getData().getTotalConcernCount());
                        beans.setFansCount(bean.getData().getFansCount());
                        beans.setTotalPraisedCount(bean.getData().getTotalPraisedCount());
                        beans.setUserStatus(bean.getData().getUserStatus());
                        beans.setConcern(bean.getData().isConcern());
                        //签约
                        beans.setUserType(bean.getData().getUserType());
                        beans.setConsultationCount(bean.getData().getConsultationCount());
                        // The setter takes text, so the rate is converted by string concatenation
                        // with an empty string.
                        beans.setPositiveRate(bean.getData().getPositiveRate() + "");
                        beans.setAppraiseCount(bean.getData().getAppraiseCount());
                        beans.setDynamicCount(bean.getData().getDynamicCount());
                        beans.setDialogueCount(bean.getData().getDialogueCount());

                        beans.setProfessionSkill(bean.getData().getProfessionSkill());
                        beans.setProfessionSkillList(bean.getData().getProfessionSkillList());
                        beans.setAreasExpertiseListAll(bean.getData().getAreasExpertiseListAll());
                        beans.setBriefIntroduction(bean.getData().getBriefIntroduction());

                        beans.setLoginStatus(bean.getData().getLoginStatus());
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("UserBean", beans);
                        bundle.putInt("potion", potion);
                        bundle.putInt("type", type);
                        PuppetFragmentContainerActivity.start(activity, ConsultantOtherListenerInfoFragment.class.getName(), bundle);
                    }
                } else {
                    // Only a null data payload produces a toast. The network and response error
                    // callbacks below leave the user on the current screen with no message.
                    activity.toast("用户信息获取失败");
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
     * Runs the same lookup and three-way branching as the four-argument overload, but the Bundle
     * carries only UserBean, without type or potion.
     */
    public static void getOtherUserInfo(BaseActivity activity, Integer userid) {
        Map<String, Object> headers = new HashMap<>();
        headers.put("Authorization", activity.getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.getRequestNoDialog(headers, activity, "/anyong-user/user/getUserInfo/" + userid, activity, null, new ResultCallbackNew<BaseBean<UserInfoBean>>() {
            @Override
            public void onSucceed(BaseBean<UserInfoBean> bean, int id) {
                if (bean.getData() != null) {
                    if (bean.getData().getUserStatus() == 4) {
                        PuppetFragmentContainerActivity.start(activity, OffUserFragment.class.getName());
                    } else if (bean.getData().getUserType() == 1) {
                        OtherUserInfoBean beans = new OtherUserInfoBean();
                        beans.setUserId(bean.getData().getUserId());
                        beans.setHeadPortrait(bean.getData().getHeadPortrait());
                        beans.setSex(bean.getData().getSex());
                        beans.setNickname(bean.getData().getNickname());
                        beans.setBirthday(bean.getData().getBirthday());
                        beans.setMaritalStatus(bean.getData().getMaritalStatus());
                        beans.setEducation(bean.getData().getEducation());
                        beans.setArea(bean.getData().getArea());
                        beans.setTotalConcernCount(bean.getData().getTotalConcernCount());
                        beans.setFansCount(bean.getData().getFansCount());
                        beans.setTotalPraisedCount(bean.getData().getTotalPraisedCount());
                        beans.setUserStatus(bean.getData().getUserStatus());
                        beans.setConcern(bean.getData().isConcern());
                        beans.setLoginStatus(bean.getData().getLoginStatus());
                        //用户
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("UserBean", beans);
                        PuppetFragmentContainerActivity.start(activity, PersonalOtherHomepageFragment.class.getName(), bundle);
                    } else {
                        OtherUserInfoBean beans = new OtherUserInfoBean();
                        beans.setUserId(bean.getData().getUserId());
                        beans.setHeadPortrait(bean.getData().getHeadPortrait());
                        beans.setSex(bean.getData().getSex());
                        beans.setNickname(bean.getData().getNickname());
                        beans.setBirthday(bean.getData().getBirthday());
                        beans.setMaritalStatus(bean.getData().getMaritalStatus());
                        beans.setEducation(bean.getData().getEducation());
                        beans.setArea(bean.getData().getArea());
                        beans.setTotalConcernCount(bean.getData().getTotalConcernCount());
                        beans.setFansCount(bean.getData().getFansCount());
                        beans.setTotalPraisedCount(bean.getData().getTotalPraisedCount());
                        beans.setUserStatus(bean.getData().getUserStatus());
                        beans.setConcern(bean.getData().isConcern());
                        //签约
                        beans.setUserType(bean.getData().getUserType());
                        beans.setConsultationCount(bean.getData().getConsultationCount());
                        beans.setPositiveRate(bean.getData().getPositiveRate() + "");
                        beans.setAppraiseCount(bean.getData().getAppraiseCount());
                        beans.setDynamicCount(bean.getData().getDynamicCount());
                        beans.setDialogueCount(bean.getData().getDialogueCount());

                        beans.setProfessionSkill(bean.getData().getProfessionSkill());
                        beans.setProfessionSkillList(bean.getData().getProfessionSkillList());
                        beans.setAreasExpertiseListAll(bean.getData().getAreasExpertiseListAll());
                        beans.setBriefIntroduction(bean.getData().getBriefIntroduction());

                        beans.setLoginStatus(bean.getData().getLoginStatus());
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("UserBean", beans);
                        PuppetFragmentContainerActivity.start(activity, ConsultantOtherListenerInfoFragment.class.getName(), bundle);
                    }
                } else {
                    activity.toast("用户信息获取失败");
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
     * 聊天-客服
     */
    public static void getCustomerService(BaseActivity activity) {
        // Runs in two steps: fetch the customer-service user id, then look that user up and open
        // CustomerServiceActivity. Between them, an IM profile fetch for the same id starts in
        // parallel. Its result is only logged, and nothing waits for it.
        Map<String, Object> headers = new HashMap<>();
        headers.put("Authorization", activity.getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.getRequestNoDialog(headers, activity, "/anyong-user/user/getCustomerUserId", activity, null, new ResultCallbackNew<BaseIntegerBean>() {
            @Override
            public void onSucceed(BaseIntegerBean bean, int id) {
                if (bean.getData() != null) {
                    List<String> accounts = new ArrayList<>();
                    // The IM account is the numeric id as text; for example, 1001 becomes the
                    // string 1001.
                    accounts.add(bean.getData() + "");
                    NIMClient.getService(UserService.class).fetchUserInfo(accounts).setCallback(new RequestCallback<List<NimUserInfo>>() {
                        @Override
                        public void onSuccess(List<NimUserInfo> users) {
                            LogUtilss.logi("wjkwjk", "获取远端im用户消息成功");
                        }

                        @Override
                        public void onFailed(int code) {
                            LogUtilss.logi("wjkwjk", "获取远端im用户消息失败:" + code);
                        }

                        @Override
                        public void onException(Throwable exception) {
                            LogUtilss.logi("wjkwjk", "获取远端im用户消息异常:");
                        }
                    });


                    Map<String, Object> headers = new HashMap<>();
                    headers.put("Authorization", activity.getMMKVHelper().getString("ApploginToken", ""));
                    // This inner lookup's bean shadows the outer id response. From here on,
                    // bean.getData() is the service account's UserInfoBean.
                    HttpManager.getRequestNoDialog(headers, activity, "/anyong-user/user/getUserInfo/" + bean.getData(), activity, null, new ResultCallbackNew<BaseBean<UserInfoBean>>() {
                        @Override
                        public void onSucceed(BaseBean<UserInfoBean> bean, int id) {
                            if (bean.getData() != null) {
                                // The signed-in user's avatar comes from the calling activity's
                                // own user info, and the service account's from the lookup.
                                // activity.getUserInfo() must be non-null at this point.
                                CustomerServiceActivity.start(activity, bean.getData().getUserId() + "", bean.getData().getNickname(), activity.getUserInfo().getHeadPortrait(), bean.getData().getHeadPortrait());
                            } else {
                                activity.toast("用户信息获取失败");
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Unlike most lookups in this class, both failure callbacks here show
                            // a retry toast instead of staying silent.
                            activity.toast("请稍后重试");
                        }

                        @Override
                        public void onResponseError(String response, int id) {
                            activity.toast("请稍后重试");
                        }
                    });
                } else {
                    // A null id from the server stops the flow before any IM or user lookup is
                    // started.
                    activity.toast("客服id不能为空");
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                activity.toast("请稍后重试");
            }

            @Override
            public void onResponseError(String response, int id) {
                activity.toast("请稍后重试");
            }
        });
    }

    /**
     * 聊天-联系人为客服时进入客服页，否则进入普通聊天
     */
    public static void getCustomerNumberService(BaseActivity activity, String ContactId, String lefthead, int potion) {
        // Decides by id whether ContactId is the customer-service account. It fetches the service
        // id, compares it as text, and then either opens CustomerServiceActivity or hands the
        // contact to OtherChat with potion.
        Map<String, Object> headers = new HashMap<>();
        headers.put("Authorization", activity.getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.getRequestNoDialog(headers, activity, "/anyong-user/user/getCustomerUserId", activity, null, new ResultCallbackNew<BaseIntegerBean>() {
            @Override
            public void onSucceed(BaseIntegerBean bean, int id) {
                if (bean.getData() != null) {
                    // The comparison is an exact string match. For example, service id 1001
                    // matches ContactId 1001 but not 01001. A null id payload skips both paths,
                    // and nothing visible happens.
                    if (bean.getData().toString().equals(ContactId)) {
                        Map<String, Object> headers = new HashMap<>();
                        headers.put("Authorization", activity.getMMKVHelper().getString("ApploginToken", ""));
                        HttpManager.getRequestNoDialog(headers, activity, "/anyong-user/user/getUserInfo/" + bean.getData(), activity, null, new ResultCallbackNew<BaseBean<UserInfoBean>>() {
                            @Override
                            public void onSucceed(BaseBean<UserInfoBean> bean, int id) {
                                if (bean.getData() != null) {
                                    CustomerServiceActivity.start(activity, bean.getData().getUserId() + "", bean.getData().getNickname(), activity.getUserInfo().getHeadPortrait(), bean.getData().getHeadPortrait());
                                } else {
                                    activity.toast("用户信息获取失败");
                                }
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {

                            }

                            @Override
                            public void onResponseError(String response, int id) {

                            }
                        });
                    } else {//其他人跳转
                        // For any other contact the user record is fetched first and its avatar is
                        // passed to OtherChat. OtherChat then runs its own remark and user lookups
                        // before opening the chat.
                        Map<String, Object> headers = new HashMap<>();
                        headers.put("Authorization", activity.getMMKVHelper().getString("ApploginToken", ""));
                        HttpManager.getRequestNoDialog(headers, activity, "/anyong-user/user/getUserInfo/" + ContactId, activity, null, new ResultCallbackNew<BaseBean<UserInfoBean>>() {
                            @Override
                            public void onSucceed(BaseBean<UserInfoBean> bean, int id) {
                                if (bean.getData() != null) {
                                    LoginUserHelp.OtherChat(activity, ContactId, bean.getData().getHeadPortrait(), potion);
                                } else {
                                    activity.toast("用户信息不能为空");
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

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponseError(String response, int id) {

            }
        });
    }

    /**
     * 其他人聊天
     */
    public static void OtherChat(BaseActivity activity, String ContactId, String lefthead, int potion) {
        // Chooses the chat title: the contact's remark name when one is set, otherwise the
        // contact's nickname. The remark lookup comes first. A user lookup then supplies the
        // contact's avatar, and the nickname when needed, before Fragment_OtherChat opens with the
        // target id, title, both avatars and potion.
        Map<String, Object> headers = new HashMap<>();
        headers.put("Authorization", activity.getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.getRequestNoDialog(headers, activity, "/anyong-user/user/getRemarkById/" + ContactId, activity, null, new ResultCallbackNew<BaseBean<RemarkBean>>() {
            @Override
            public void onSucceed(BaseBean<RemarkBean> beans, int id) {
                if (beans.getData() != null) {
                    // StringHelper.isEmpty decides whether a remark exists. An empty remark falls
                    // through to the nickname branch below.
                    if (!StringHelper.isEmpty(beans.getData().getNameRemark())) {
                        Map<String, Object> headers = new HashMap<>();
                        headers.put("Authorization", activity.getMMKVHelper().getString("ApploginToken", ""));
                        // Inside this callback beans is still the remark reply and bean is the
                        // user reply. The title reads from beans, the avatar from bean.
                        HttpManager.getRequestNoDialog(headers, activity, "/anyong-user/user/getUserInfo/" + ContactId, activity, null, new ResultCallbackNew<BaseBean<UserInfoBean>>() {
                            @Override
                            public void onSucceed(BaseBean<UserInfoBean> bean, int id) {
                                if (bean.getData() != null) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("targetId", ContactId);
                                    bundle.putString("title", beans.getData().getNameRemark());
                                    // In every branch of this method, chat_righthead is the
                                    // signed-in user's avatar and chat_lefthead is the contact's.
                                    bundle.putString("chat_righthead", activity.getUserInfo().getHeadPortrait());
                                    bundle.putString("chat_lefthead", bean.getData().getHeadPortrait());
                                    bundle.putInt("potion", potion);
                                    PuppetFragmentContainerActivity.start(activity, Fragment_OtherChat.class.getName(), bundle);
                                } else {
                                    activity.toast("用户信息获取失败");
                                }
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {

                            }

                            @Override
                            public void onResponseError(String response, int id) {

                            }
                        });
                    } else {
                        Map<String, Object> headers = new HashMap<>();
                        headers.put("Authorization", activity.getMMKVHelper().getString("ApploginToken", ""));
                        HttpManager.getRequestNoDialog(headers, activity, "/anyong-user/user/getUserInfo/" + ContactId, activity, null, new ResultCallbackNew<BaseBean<UserInfoBean>>() {
                            @Override
                            public void onSucceed(BaseBean<UserInfoBean> bean, int id) {
                                if (bean.getData() != null) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("targetId", ContactId);
                                    bundle.putString("title", bean.getData().getNickname());
                                    bundle.putString("chat_righthead", activity.getUserInfo().getHeadPortrait());
                                    bundle.putString("chat_lefthead", bean.getData().getHeadPortrait());
                                    bundle.putInt("potion", potion);
                                    PuppetFragmentContainerActivity.start(activity, Fragment_OtherChat.class.getName(), bundle);
                                } else {
                                    activity.toast("用户信息获取失败");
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
                } else {
                    // A missing remark record is handled like an empty remark, so the title falls
                    // back to the contact's nickname.
                    Map<String, Object> headers = new HashMap<>();
                    headers.put("Authorization", activity.getMMKVHelper().getString("ApploginToken", ""));
                    HttpManager.getRequestNoDialog(headers, activity, "/anyong-user/user/getUserInfo/" + ContactId, activity, null, new ResultCallbackNew<BaseBean<UserInfoBean>>() {
                        @Override
                        public void onSucceed(BaseBean<UserInfoBean> bean, int id) {
                            if (bean.getData() != null) {
                                Bundle bundle = new Bundle();
                                bundle.putString("targetId", ContactId);
                                bundle.putString("title", bean.getData().getNickname());
                                bundle.putString("chat_righthead", activity.getUserInfo().getHeadPortrait());
                                bundle.putString("chat_lefthead", bean.getData().getHeadPortrait());
                                bundle.putInt("potion", potion);
                                PuppetFragmentContainerActivity.start(activity, Fragment_OtherChat.class.getName(), bundle);
                            } else {
                                activity.toast("用户信息不能为空");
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

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponseError(String response, int id) {

            }
        });

    }

    /**
     * 消息跳转-聊天
     */
    public static void OtherChat(BaseActivity activity, String ContactId, String title, String leftHead) {
        // Entry point from the message list. It first asks the IM service to fetch the contact's
        // profile, whose result is only logged. It then builds the chat screen with the same
        // remark-or-nickname rule as the potion overload, but without a potion extra.
        List<String> accounts = new ArrayList<>();
        accounts.add(ContactId);
        NIMClient.getService(UserService.class).fetchUserInfo(accounts).setCallback(new RequestCallback<List<NimUserInfo>>() {
            @Override
            public void onSuccess(List<NimUserInfo> users) {
                // The null and empty checks keep get(0) from failing when the IM service returns
                // no profile.
                if (users != null && !users.isEmpty()) {
                    LogUtilss.logi("wjkwjk", "获取远端im用户消息成功 头像:" + users.get(0).getAvatar() + "昵称:" + users.get(0).getName());
                }
            }

            @Override
            public void onFailed(int code) {
                LogUtilss.logi("wjkwjk", "获取远端im用户消息失败:" + code);
            }

            @Override
            public void onException(Throwable exception) {
                LogUtilss.logi("wjkwjk", "获取远端im用户消息异常:");
            }
        });

        Map<String, Object> headers = new HashMap<>();
        headers.put("Authorization", activity.getMMKVHelper().getString("ApploginToken", ""));
        // This runs at the same time as the IM fetch above. Opening the chat depends only on these
        // HTTP lookups, never on the IM result.
        HttpManager.getRequestNoDialog(headers, activity, "/anyong-user/user/getRemarkById/" + ContactId, activity, null, new ResultCallbackNew<BaseBean<RemarkBean>>() {
            @Override
            public void onSucceed(BaseBean<RemarkBean> beans, int id) {
                if (beans.getData() != null) {
                    if (!StringHelper.isEmpty(beans.getData().getNameRemark())) {
                        Map<String, Object> headers = new HashMap<>();
                        headers.put("Authorization", activity.getMMKVHelper().getString("ApploginToken", ""));
                        HttpManager.getRequestNoDialog(headers, activity, "/anyong-user/user/getUserInfo/" + ContactId, activity, null, new ResultCallbackNew<BaseBean<UserInfoBean>>() {
                            @Override
                            public void onSucceed(BaseBean<UserInfoBean> bean, int id) {
                                if (bean.getData() != null) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("targetId", ContactId);
                                    bundle.putString("title", beans.getData().getNameRemark());
                                    bundle.putString("chat_righthead", activity.getUserInfo().getHeadPortrait());
                                    bundle.putString("chat_lefthead", bean.getData().getHeadPortrait());
                                    PuppetFragmentContainerActivity.start(activity, Fragment_OtherChat.class.getName(), bundle);
                                } else {
                                    activity.toast("用户信息获取失败");
                                }
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // Only this branch shows a toast on a network error. The other
                                // user lookups in this method make no sound on failure.
                                activity.toast("请稍后重试");
                            }

                            @Override
                            public void onResponseError(String response, int id) {

                            }
                        });

                    } else {
                        Map<String, Object> headers = new HashMap<>();
                        headers.put("Authorization", activity.getMMKVHelper().getString("ApploginToken", ""));
                        HttpManager.getRequestNoDialog(headers, activity, "/anyong-user/user/getUserInfo/" + ContactId, activity, null, new ResultCallbackNew<BaseBean<UserInfoBean>>() {
                            @Override
                            public void onSucceed(BaseBean<UserInfoBean> bean, int id) {
                                if (bean.getData() != null) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("targetId", ContactId);
                                    bundle.putString("title", bean.getData().getNickname());
                                    bundle.putString("chat_righthead", activity.getUserInfo().getHeadPortrait());
                                    bundle.putString("chat_lefthead", bean.getData().getHeadPortrait());
                                    PuppetFragmentContainerActivity.start(activity, Fragment_OtherChat.class.getName(), bundle);
                                } else {
                                    activity.toast("用户信息获取失败");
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
                } else {
                    Map<String, Object> headers = new HashMap<>();
                    headers.put("Authorization", activity.getMMKVHelper().getString("ApploginToken", ""));
                    HttpManager.getRequestNoDialog(headers, activity, "/anyong-user/user/getUserInfo/" + ContactId, activity, null, new ResultCallbackNew<BaseBean<UserInfoBean>>() {
                        @Override
                        public void onSucceed(BaseBean<UserInfoBean> bean, int id) {
                            if (bean.getData() != null) {
                                Bundle bundle = new Bundle();
                                bundle.putString("targetId", ContactId);
                                bundle.putString("title", bean.getData().getNickname());
                                bundle.putString("chat_righthead", activity.getUserInfo().getHeadPortrait());
                                bundle.putString("chat_lefthead", bean.getData().getHeadPortrait());
                                PuppetFragmentContainerActivity.start(activity, Fragment_OtherChat.class.getName(), bundle);
                            } else {
                                activity.toast("用户信息获取失败");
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

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponseError(String response, int id) {

            }
        });

    }

    /**
     * Pushes the app profile's nickname and avatar to the IM user record. The update runs only
     * when user info exists and both fields are non-empty, so it never sends just one of the two.
     * The result code is only logged.
     */
    public static void UpdateImuserInfo(BaseActivity mActivity) {
        if (mActivity.getUserInfo() != null && !StringHelper.isEmpty(mActivity.getUserInfo().getNickname()) && !StringHelper.isEmpty(mActivity.getUserInfo().getHeadPortrait())) {
            Map<UserInfoFieldEnum, Object> fields = new HashMap<>(1);
            fields.put(UserInfoFieldEnum.Name, mActivity.getUserInfo().getNickname());
            fields.put(UserInfoFieldEnum.AVATAR, mActivity.getUserInfo().getHeadPortrait());
            NIMClient.getService(UserService.class).updateUserInfo(fields).setCallback(new RequestCallbackWrapper<Void>() {
                @Override
                public void onResult(int code, Void result, Throwable exception) {
                    LogUtilss.logi("wjkwjk", "im更新用户信息:" + code);
                }
            });
        }
    }

    public static boolean isImLogin(BaseActivity mactivity) {
        // True only in the LOGINED state; every other StatusCode counts as not logged in.
        StatusCode status = NIMClient.getStatus();
        return status == StatusCode.LOGINED;
    }

    /**
     * Shows the service-rating dialog for the order with the given id, 90% of screen width,
     * centred and not cancelable. The close icon reports the order as unrated through evaluates.
     * The OK button requires a nonzero star rating and a non-empty comment, then posts both
     * through evaluate.
     */
    public static void ShowDialogEvaluate(BaseActivity activity, long id) {
        ratingCounts = 5;
        BaseAppCompatDialog.Builder builder = new BaseAppCompatDialog.Builder(activity)
                .setScreenWidthP(0.9f)
                .setGravity(Gravity.CENTER)
                .setView(R.layout.dialog_invite_evaluate)
                .setCancelable(false)
                .build();
        // Captured once so both click listeners act on the same dialog instance.
        AppCompatDialog dialog = builder.getDialog();
        RatingBar rb = builder.findViewById(R.id.rb);
        rb.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                LogUtilss.logi("wjkwjk", ratingCount + "");
                // The listener writes the shared static field. bt_ok later reads that field rather
                // than querying the bar.
                ratingCounts = ratingCount;
            }
        });
        EditText et_contont = builder.findViewById(R.id.etContent);
        TextView tvContentTextLength = builder.findViewById(R.id.tvContentTextLength);
        // The counter reads length/200 with the length's digits coloured. For example, 37
        // characters gives 37/200 with a two-character span over 37. A zero digit count is raised
        // to 1 so the span always covers at least the first character.
        int position = AlgorithmUtils.computeNumDigits(et_contont.getText().toString().length());
        // The colour is resolved through AppManager's current activity rather than the activity
        // argument.
        tvContentTextLength.setText(UIUtils.setTextColor(
                et_contont.getText().toString().length() + "/200", ContextCompat.getColor(AppManager.getInstance().currentActivity(), R.color.color_333333), 0, position == 0 ? 1 : position));
        // Runs the same counter calculation after every edit, so the coloured span grows from one
        // to two to three digits as the text lengthens.
        et_contont.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                int position = AlgorithmUtils.computeNumDigits(s.toString().length());
                SpannableString string = UIUtils.setTextColor(s.toString().length() + "/200",
                        ContextCompat.getColor(AppManager.getInstance().currentActivity(), R.color.color_333333),
                        0,
                        position == 0 ? 1 : position);
                tvContentTextLength.setText(string);
            }
        });
        ImageView imClose = builder.findViewById(R.id.im_close);
        imClose.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // Close is not a plain cancel. After dismissing, it still tells the server that
                // the order was left unrated.
                dialog.dismiss();
                evaluates(dialog, activity, id);
            }
        });
        AppCompatButton bt_ok = builder.findViewById(R.id.bt_ok);
        bt_ok.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                LogUtilss.logi("wjkwjk", "数据:" + ratingCounts);
                // The field can be 0 only if the bar reported 0 through the listener, because each
                // dialog starts it at 5.
                if (ratingCounts == 0 || StringHelper.isEmpty(et_contont.getText().toString())) {
                    ToastUtil.toast("请完善信息后提交");
                    return;
                }
                // The dialog stays open here. evaluate closes it only when the server reports
                // success, so a failed submit can be retried from the same dialog.
                evaluate(dialog, activity, id, et_contont.getText().toString(), ratingCounts);
            }
        });
        builder.show();
    }

    //评论
    private static void evaluate(AppCompatDialog dialog, BaseActivity activity, long id, String comment, float score) {
        // Posts the comment, order id and score with the Authorization header.
        Map<String, Object> headers = new HashMap<>();
        headers.put("Authorization", activity.getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> maps = new HashMap<>();
        maps.put("comment", comment);
        maps.put("id", id);
        // The star value is doubled before it is sent; for example, 3.5 stars goes to the server
        // as a score of 7.0.
        maps.put("score", score * 2);
        HttpManager.postRequest(headers, activity, "/anyong-pay/videoOrder/serviceComment", activity, maps, new ResultCallbackNew<BaseBooleanBean>() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onSucceed(BaseBooleanBean bean, int id) {
                // Success is the only path that closes the dialog and confirms to the user. Both
                // error callbacks are empty, so the dialog simply stays up.
                dialog.dismiss();
                ToastUtil.toast("订单已评价");
            }

            @Override
            public void onResponseError(String response, int id) {

            }
        });
    }

    //不评论
    private static void evaluates(AppCompatDialog dialog, BaseActivity activity, long id) {
        // Tells the server the order was closed without a rating, with the order id in the path
        // and no body. Nothing is done with the reply, and the dialog was already dismissed by the
        // caller.
        Map<String, Object> headers = new HashMap<>();
        headers.put("Authorization", activity.getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.postRequestNoDialog(headers, activity, "/anyong-pay/videoOrder/notComment/" + id, activity, null, new ResultCallbackNew<BaseBooleanBean>() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onSucceed(BaseBooleanBean bean, int id) {
            }

            @Override
            public void onResponseError(String response, int id) {

            }
        });
    }


}
