/*
 * Builds NetEase QuickLogin UnifyUiConfig objects for three screens: a full-page one-click login,
 * a bind-this-number page and a dialog-style one-click login. Each builder stores the caller's
 * listener and resets the shared isSelect flag. It then inflates its own RelativeLayout, pins it
 * to the bottom centre, wires the clicks to the listener and adds a tappable agreement toggle.
 * Finally it returns the SDK config built with that view attached. The toggle is the only way to
 * agree, so it writes both isSelect and the QuickLogin singleton's privacy state. A tap on any
 * panel therefore changes state that the other panels share.
 */
package com.example.wysdkhelp.tools

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.example.wysdkhelp.R
import com.example.wysdkhelp.interfaces.oneClickBindPhoneListener
import com.example.wysdkhelp.interfaces.oneClickDialogLoginListener
import com.example.wysdkhelp.interfaces.oneClickLoginListener
import com.netease.nis.quicklogin.QuickLogin
import com.netease.nis.quicklogin.helper.UnifyUiConfig
import com.netease.nis.quicklogin.listener.ActivityLifecycleCallbacks
import com.netease.nis.quicklogin.listener.LoginListener
import com.pelrorix.qqsdkhelper.util.QqLoginUtil
import com.tencent.tauth.Tencent

object UiConfigs {
    /**
     * Each builder overwrites its own field with the listener it is given, so only the listener
     * from the latest call of that builder is kept.
     */
    private var oneClickLoginListener: oneClickLoginListener? = null
    private var oneClickBindPhoneListener: oneClickBindPhoneListener?= null
    private var oneClickDialogLoginListener: oneClickDialogLoginListener?=null
    /**
     * Mirrors the custom agreement tick. It lives on the object and is reset to false whenever a
     * config is built, matching the unticked icon and SDK privacy state of the new panel.
     */
    var isSelect= false


    /**
     * Builds the full-page login config. url and url2 become the links behind the two protocol
     * texts. The back, account, WeChat and QQ icons in act_x call onLoginOther, onLoginPhone,
     * onLoginWechat and onLoginQQ on the listener.
     */
    fun getLoginconfig(context: Context, url:String, url2:String, use: oneClickLoginListener): UnifyUiConfig{
        //            一键登录UI===========================================================面板
        oneClickLoginListener=use
        // Without this reset, a tick left by an earlier panel would carry into a new panel that
        // still shows the unticked icon.
        isSelect=false
        // The view is inflated with no parent, so it gets no layout params from a parent; the
        // params below are set on it by hand.
        val customView= LayoutInflater.from(context).inflate(R.layout.act_x, null) as RelativeLayout
        // Centres the custom view horizontally and pins it to the bottom of the SDK page. The
        // bottom margin is 130 converted through dip2px.
        val customViewParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        customViewParams.setMargins(0, 0, 0, dip2px(130f,context))
        customViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        customViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        customView.layoutParams=customViewParams
        val back=customView.findViewById<ImageView>(R.id.im_back)
        val account=customView.findViewById<ImageView>(R.id.im_account)
        val wechat=customView.findViewById<ImageView>(R.id.im_wechat)
        val qq=customView.findViewById<ImageView>(R.id.im_qq)
        val flYx=customView.findViewById<FrameLayout>(R.id.fl_yx)
        val imDefault=customView.findViewById<ImageView>(R.id.im_default)
        val imAgree=customView.findViewById<ImageView>(R.id.im_agree)




        back.setOnClickListener {
            use.onLoginOther()
        }
        account.setOnClickListener {
            use.onLoginPhone()
        }
        // The WeChat and QQ callbacks get isSelect as it is at the moment of the tap. The caller
        // can then refuse or allow these third-party logins according to the custom tick, since
        // the SDK's own agreement check does not cover these icons.
        wechat.setOnClickListener {
            use.onLoginWechat(isSelect)
        }
        qq.setOnClickListener {
            use.onLoginQQ(isSelect)
        }
        // Flips between the two icons and keeps three things in step: the visible icon, isSelect
        // and the SDK privacy state. Trace: the first tap finds isSelect false, shows im_agree,
        // sets true and tells QuickLogin true. A second tap reverses each step back to false.
        flYx.setOnClickListener {
            if (!isSelect){
                imDefault.visibility=View.GONE
                imAgree.visibility=View.VISIBLE
                isSelect=true
                QuickLogin.getInstance().setPrivacyState(true)
            }else{
                imAgree.visibility=View.GONE
                imDefault.visibility=View.VISIBLE
                isSelect=false
                QuickLogin.getInstance().setPrivacyState(false)
            }

        }


        // The SDK check box is hidden and sized 0 by 0, so fl_yx in the custom view is the only
        // way to agree. setPrivacyState(false) sets the starting state for this config only;
        // isSelect is reset to match it above.
        return UnifyUiConfig.Builder()                                  //==========所有控件UI设置，详查UnifyUiConfig类取值。
//                ---------前半部分为页面UI自定义内容例如背景等
                       .setHideNavigation(true)                                //隐藏导航栏
                       .setStatusBarColor(android.R.color.transparent)         //状态栏颜色
                       .setStatusBarDarkColor(true)                             //状态栏字体深色
                       .setBackgroundImage("login_bacground")    //背景图片 写drawable名称
                       //手机掩码
                       .setMaskNumberTopYOffset(270)
                       .setMaskNumberDpSize(28)
                       .setSloganSize(0)                                       //品牌字号大小
                       .setSloganColor(android.R.color.transparent)                     //品牌字体颜色
                       //                一键登录按钮
                       .setLoginBtnTextDpSize(16)                              //登录按钮字号大小
                       .setLoginBtnWidth(325)                                 //按钮大小宽度 可宽
                       .setLoginBtnHeight(48)                                 //按钮大小高度要等
                       .setLoginBtnBackgroundRes("bg_btn_oval_red") //按钮背景图drawable 写名字 可圆可圆角
                       //                LOGO
                       .setLogoIconDrawable(context.getDrawable(R.drawable.icon))          //logo图标
                       .setLogoWidth(84)
                       .setLogoHeight(84)
                       .setLogoTopYOffset(127)
//                        协议
                       .setPrivacyCheckBoxWidth(0)
                       .setPrivacyCheckBoxHeight(0)
                       .setPrivacyState(false)
                       .setHidePrivacyCheckBox(true)
                       .setPrivacyTopYOffset(370)
                       .setPrivacyDpSize(10)
                       .setPrivacyMarginLeft(50)
                       .setPrivacyMarginRight(27)
                       .setPrivacyTextStart("我已阅读并同意")
                       .setProtocolText("《用户协议》")
                       .setProtocolLink(url)
                       .setProtocol2Text("《隐私政策》")
                       .setProtocol2Link(url2)
                       .setPrivacyTextEnd("")
                       .setPrivacyProtocolColor(context.getColor(R.color.color_sure_bg))
                       .setActivityLifecycleCallbacks(ActivityCallBack())       //活动生命周期回调接口
                       //协议页面
                       .setProtocolPageNavTitleDpSize(18)                      //协议标题字体大小
                       .setProtocolPageNavBackIcon("black_back")        //协议标题栏图标  写名称
                       .setHidePrivacySmh(false)
                       .setLoadingVisible(false)
                       .setActivityResultCallbacks { requestCode, resultCode, data ->
                           Tencent.onActivityResultData(requestCode, resultCode, data, QqLoginUtil.mIUiListener)
                           // 把QQ登录的结果转交给QQ SDK
                           if (requestCode == 10100) {
                               // The 10100 branch passes result code 11101 on once more. 11103 was
                               // already delivered above. Any other result code gets no further handling.
                               when (resultCode) {
                                   11101 -> Tencent.handleResultData(data, QqLoginUtil.mIUiListener)
                                   11103 -> {
                                   }
                               }
                           }


                       }
                       .addCustomView(customView, "relative", 0, null)


                       .setLoginListener(object : LoginListener() {
                           // Only feedback the SDK page gives when login is pressed without
                           // agreement. The toast appears only if btnLogin is non-null and its
                           // context is an Activity. When btnLogin is null, nothing is shown, but
                           // true is still returned.
                           override fun onDisagreePrivacy(privacyTv: TextView?, btnLogin: Button?): Boolean {
                               if (btnLogin !=null){
                                   context?.let {
                                       if (btnLogin.context is Activity) {
                                           "请同意并勾选下方协议".showToast(context)
                                       }
                                   }

                               }
                               return true // 返回 true 存在拦截，SDK 检测到用户未勾选隐私协议同意框，自行实现展示动画效果
                           }
                       }).build(context)



    }


   /**
    * Builds the bind-phone config from act_y. The nickname goes straight into tv_userNick, while
    * the avatar ImageView is handed to the listener through onView. Tapping tv_text calls
    * onBindPhone, im_backs calls onBindOther, and the SDK login button reads 绑定本机号码.
    */
   fun getBindconfig(context: Context,url:String,url2:String,headPic:String,nickName:String,show: oneClickBindPhoneListener): UnifyUiConfig{
       //绑定手机号UI==================================================================
       oneClickBindPhoneListener=show
       isSelect=false
       val customView= LayoutInflater.from(context).inflate(R.layout.act_y, null) as RelativeLayout
       val customViewParams = RelativeLayout.LayoutParams(
               RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
       // As in the login panel, the 130 here goes through dip2px before being used as the bottom
       // margin.
       customViewParams.setMargins(0, 0, 0, dip2px(130f,context))
       customViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
       customViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
       customView.layoutParams=customViewParams

       val imBack=customView.findViewById<ImageView>(R.id.im_backs)
       val imUser= customView.findViewById<ImageView>(R.id.im_imUser)
       // onView runs while the config is still being built, before the view is attached to any SDK
       // page. The listener must therefore fill the ImageView without relying on it being on
       // screen.
       show.onView(imUser)
       val tvUserNick=customView.findViewById<TextView>(R.id.tv_userNick)
       tvUserNick.text=nickName
       val tvText=customView.findViewById<TextView>(R.id.tv_text)
       tvText.setOnClickListener {
           show.onBindPhone()
       }
       val flyx=customView.findViewById<FrameLayout>(R.id.fl_yx)
       val imDefault=customView.findViewById<ImageView>(R.id.im_default)
       val imAgree=customView.findViewById<ImageView>(R.id.im_agree)

       imBack.setOnClickListener {
           show.onBindOther()
       }

       // Same toggle as the login panel, and it writes the same shared isSelect. A tick set here
       // is cleared again when any config is built.
       flyx.setOnClickListener {
           if (!isSelect){
               imDefault.visibility=View.GONE
               imAgree.visibility=View.VISIBLE
               isSelect=true
               QuickLogin.getInstance().setPrivacyState(true)
           }else{
               imAgree.visibility=View.GONE
               imDefault.visibility=View.VISIBLE
               isSelect=false
               QuickLogin.getInstance().setPrivacyState(false)
           }

       }

           // Most values match the login panel, but this builder sets no logo values and no
           // activity-result callback. QQ results reaching this page are therefore not passed to
           // the QQ SDK here. The custom view is added under the tag "bind".
           return UnifyUiConfig.Builder()
                   .setStatusBarColor(android.R.color.transparent)
                   .setStatusBarDarkColor(true)
                   .setBackgroundImage("login_bacground") //背景图片
                   //手机掩码
                   .setMaskNumberTopYOffset(270)
                   .setMaskNumberDpSize(28)
                   .setSloganSize(0)              //品牌字号大小
                   .setSloganColor(android.R.color.transparent)            //品牌字体颜色
                   //一键登录按钮
                   .setLoginBtnText("绑定本机号码")
                   .setLoginBtnTextDpSize(16)
                   .setLoginBtnWidth(325)
                   .setLoginBtnHeight(48)
                   .setLoginBtnBackgroundRes("bg_btn_oval_red")
                   //协议
                   .setHideNavigation(true)
                   .setPrivacyCheckBoxWidth(0)
                   .setPrivacyCheckBoxHeight(0)
                   .setPrivacyState(false)
                   .setHidePrivacyCheckBox(true)
                   .setPrivacyTopYOffset(370)
                   .setPrivacyDpSize(10)
                   .setPrivacyMarginLeft(50)
                   .setPrivacyMarginRight(27)
                   .setPrivacyTextStart("我已阅读并同意")
                   .setProtocolText("《用户协议》")
                   .setProtocolLink(url)
                   .setProtocol2Text("《隐私政策》")
                   .setProtocol2Link(url2)
                   .setPrivacyTextEnd("")
                   .setHidePrivacySmh(false)
                   .setLoadingVisible(false)
                   .setPrivacyProtocolColor(context.getColor(R.color.color_sure_bg))
                   //协议页面
                   .setProtocolPageNavTitleDpSize(18)
                   .setProtocolPageNavBackIcon("black_back")
                   .setActivityLifecycleCallbacks(ActivityCallBack())
                   .addCustomView(customView,"bind",0,null)

                       .setLoginListener(object : LoginListener() {
                           // Same rule as the login panel's handler: the toast needs a non-null
                           // button whose context is an Activity, and true is returned in every
                           // case.
                           override fun onDisagreePrivacy(privacyTv: TextView?, btnLogin: Button?): Boolean {
                               if (btnLogin !=null){
                                   if (btnLogin.context is Activity) {
                                       "请同意并勾选下方协议".showToast(context)
                                   }
                               }
                               return true // 返回 true 存在拦截，SDK 检测到用户未勾选隐私协议同意框，自行实现展示动画效果
                           }
                       }).build(context)

    }

    /**
     * Builds the dialog-style login config from act_z. im_backs calls onXBack and tv_text calls
     * onTextBack on the listener. No third-party login icons are wired here.
     */
    fun getEConfig(context: Context,url:String,url2:String,show: oneClickDialogLoginListener): UnifyUiConfig{
        //一键登录UI==================================================================弹窗
        oneClickDialogLoginListener=show
        isSelect=false
        val customView= LayoutInflater.from(context).inflate(R.layout.act_z, null) as RelativeLayout
        val customViewParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        // 50 here against 130 on the two full pages, so this custom view sits nearer the bottom
        // edge of its container.
        customViewParams.setMargins(0, 0, 0, dip2px(50f,context))
        customViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        customViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        customView.layoutParams=customViewParams

        val flyx=customView.findViewById<FrameLayout>(R.id.fl_yx)
        val imDefault=customView.findViewById<ImageView>(R.id.im_default)
        val imAgree=customView.findViewById<ImageView>(R.id.im_agree)
        val imBack=customView.findViewById<ImageView>(R.id.im_backs)
        val tvText=customView.findViewById<TextView>(R.id.tv_text)
        imBack.setOnClickListener {
            show.onXBack()
        }

        tvText.setOnClickListener {
            show.onTextBack()
        }

        // Third copy of the agreement toggle. It shares isSelect and the QuickLogin privacy state
        // with the other two panels.
        flyx.setOnClickListener {
            if (!isSelect){
                imDefault.visibility=View.GONE
                imAgree.visibility=View.VISIBLE
                isSelect=true
                QuickLogin.getInstance().setPrivacyState(true)
            }else{
                imAgree.visibility=View.GONE
                imDefault.visibility=View.VISIBLE
                isSelect=false
                QuickLogin.getInstance().setPrivacyState(false)
            }

        }
        // Screen width in dp from getScreenWidth. It is passed to setDialogMode next to the fixed
        // 352, so the dialog's width follows the device while the other value stays fixed.
        val newWidth = getScreenWidth(context)

        // Unlike the full pages, this config hides the logo, uses a zero navigation height with a
        // login_delete icon, and uses bg_btn_oval_white as its background. It also raises the
        // privacy text offset from 370 to 160 and adds dialog mode with the xd_dialog_enter and
        // xd_dialog_exit animations. The custom view goes in under the tag "binds".
        return UnifyUiConfig.Builder()
                .setStatusBarDarkColor(true)
                .setNavigationHeight(0)//设置标题栏的实际高度
                .setNavigationIcon("login_delete")
                .setNavigationIconGravity(5)
                .setNavigationTitleColor(Color.parseColor("#ffffff"))
                .setNavigationIconMargin(dip2px(16f,context))
                .setHideLogo(true)
                .setBackgroundImage("bg_btn_oval_white")

                .setMaskNumberColor(Color.BLACK)
                .setMaskNumberSize(28)

                .setMaskNumberTopYOffset(68)

                .setSloganSize(0)//品牌字号大小
                .setSloganColor(android.R.color.transparent)

                .setLoginBtnText("本机号码一键登录")
                .setLoginBtnTextDpSize(16)
                .setLoginBtnWidth(325)
                .setLoginBtnHeight(48)
                .setLoginBtnBackgroundRes("bg_btn_oval_red")

                .setPrivacyCheckBoxWidth(0)
                .setPrivacyCheckBoxHeight(0)
                .setPrivacyState(false)
                .setHidePrivacyCheckBox(true)
                .setPrivacyTopYOffset(160)
                .setPrivacyDpSize(10)
                .setPrivacyMarginLeft(50)
                .setPrivacyMarginRight(27)
                .setPrivacyTextStart("我已阅读并同意")
                .setProtocolText("《用户协议》")
                .setProtocolLink(url)
                .setProtocol2Text("《隐私政策》")
                .setProtocol2Link(url2)
                .setPrivacyTextEnd("")
                .setHidePrivacySmh(false)

                .setLoadingVisible(false)

                .setPrivacyProtocolColor(context.getColor(R.color.color_sure_bg))

                .setProtocolPageNavTitleDpSize(18)
                .setProtocolPageNavBackIcon("black_back")

                .setActivityLifecycleCallbacks(ActivityCallBack())
                .addCustomView(customView,"binds",0,null)
                .setDialogMode(true,newWidth,352,0,0,true)
                .setProtocolDialogMode(false)
                .setPrivacyDialogAuto(true)
                .setActivityTranslateAnimation("xd_dialog_enter", "xd_dialog_exit")

                .setLoginListener(object : LoginListener() {
                    // Same rule as the other two handlers: the toast shows only for a non-null
                    // button with an Activity context, and true is always returned.
                    override fun onDisagreePrivacy(privacyTv: TextView?, btnLogin: Button?): Boolean {
                        if (btnLogin !=null){
                            if (btnLogin.context is Activity) {
                                "请同意并勾选下方协议".showToast(context)
                            }
                        }
                        return true // 返回 true 存在拦截，SDK 检测到用户未勾选隐私协议同意框，自行实现展示动画效果
                    }
                }).build(context)

    }
    /**
     * 获取屏幕宽度[单位：dp]
     */
    fun getScreenWidth(context: Context): Int {
        // Reads the default display's metrics into a fresh DisplayMetrics and converts widthPixels
        // through px2dp. The Int that comes back is what getEConfig uses as the dialog width.
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)

        return px2dp(metrics.widthPixels,context)
    }

    /**
     * 获取屏幕高度[单位：dp]
     */
    fun getScreenHeight(context: Context): Int {
        // Same path as getScreenWidth, but with heightPixels.
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)

        return px2dp(metrics.heightPixels,context)
    }

    /**
     * All six overrides are empty, so the SDK activity's lifecycle events cause no action here.
     * Each builder passes in a new instance.
     */
    private class ActivityCallBack : ActivityLifecycleCallbacks {
        override fun onCreate(activity: Activity) {}

        override fun onResume(activity: Activity) {}

        override fun onPause(activity: Activity) {}

        override fun onDestroy(activity: Activity) {}

        override fun onStart(activity: Activity) {}

        override fun onStop(activity: Activity) {}

    }
}
