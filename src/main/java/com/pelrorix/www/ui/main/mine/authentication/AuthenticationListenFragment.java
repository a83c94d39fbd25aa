/*
 * Runs an identity-verification step: the user enters a name, ID number and birthday, adds front
 * and back ID photos and a hand-held gesture photo, and can view a reference gesture photo
 * supplied by the server. Arguments set the mode (type 0 for a new application, 1 for a read-only
 * detail view) and an application id. Mode 0 fetches only the reference photo, while any other
 * mode loads the saved application and fills the form from it. Seven boolean fields track which
 * inputs are ready, and each handler that changes one re-checks the rest, sets isNest and restyles
 * the submit button, so isNest gates submission. Photos go from camera or gallery to Upload, which
 * stores the returned server paths, and check posts every value and opens
 * ImproveInformationListenFragment; an ApplySuccessfulEvent closes this screen.
 */
package com.pelrorix.www.ui.main.mine.authentication;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.imageview.ShapeableImageView;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.kongzue.dialogx.datepicker.DatePickerDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.manager.PictureCacheManager;
import com.pelrorix.www.PuppetFragmentContainerActivity;
import com.pelrorix.www.R;
import com.pelrorix.www.annotation.SingleClick;
import com.pelrorix.www.base.BaseViewBindingToolbarFragment;
import com.pelrorix.www.databinding.FragmentAuthenticationBinding;
import com.pelrorix.www.library.dialog.BaseAppCompatDialog;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBean;
import com.pelrorix.www.network.result.BaseIntBean;
import com.pelrorix.www.network.result.BaseStringBean;
import com.pelrorix.www.ui.main.mine.improveinformation.ApplySuccessfulEvent;
import com.pelrorix.www.ui.main.mine.improveinformation.ImproveInformationListenFragment;
import com.pelrorix.www.ui.main.mine.personaldata.UploadFildBean;
import com.pelrorix.www.ui.main.mine.qualification.WaiterApplyBean;
import com.pelrorix.www.ui.viewpicture.ViewPictureFragment;
import com.pelrorix.www.util.ClickThrottle;
import com.pelrorix.www.util.CollectionHelp;
import com.pelrorix.www.util.DialogUtils;
import com.pelrorix.www.util.GlideEngine;
import com.pelrorix.www.util.InputUtils;
import com.pelrorix.www.util.MyTextWatcher;
import com.pelrorix.www.util.RegexUtils;
import com.pelrorix.www.util.SoftKeyboardUtils;
import com.pelrorix.www.util.StringHelper;
import com.pelrorix.www.util.glide.GlideImageLoader;
import com.pelrorix.www.util.permiss.PermissionInterceptor;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 身份认证
 */
public class AuthenticationListenFragment extends BaseViewBindingToolbarFragment<FragmentAuthenticationBinding> implements View.OnClickListener {
    /**
     * Compressed files from the latest camera or gallery pick, keyed by file name. A fresh map
     * replaces it whenever a pick returns a non-empty result, and it is what Upload sends.
     */
    private Map<String, File> fileMap;
    /**
     * Loading dialog shown while an upload runs. It is null when none is showing, which is what
     * lets showDialog build a new one.
     */
    private Dialog mDialog;
    private String systemPhoto="";//系统手势照
    /**
     * Application id from the arguments; 0 means there is none, and check then leaves id out of
     * the post body.
     */
    private int id=0;
    /**
     * When this is 1, every editing path (photo slots, deletes, birthday, field focus) is skipped,
     * and the submit button forwards to the next step without posting.
     */
    private int type=0;//0默认1详情
    //姓名，身份证号，身份证正面，身份证反面，手持照，可提交，生日
    private boolean isName,isCard,isIm1,isIm2,isIm3,isNest,isBirthday;
    /**
     * Server paths for the front, back and hand-held photos, set by Upload or loaded from the
     * saved application. They are null until set, and the delete handlers set them to an empty
     * string.
     */
    private String im1,im2,im3,im4;//im4是系统手势照;
    private String birthday = "";// 出生日期
    /**
     * Default selection for the date picker. A loaded birthday or the last picked date overwrites
     * it, so the picker reopens on that value.
     */
    private int year = 1997, month = 6, day = 15;

    /**
     * Creates a dialog only when none is open, so a second call while one is showing keeps the
     * first message.
     */
    private void showDialog(String msg) {
        if (mDialog == null) {
            mDialog = DialogUtils.createLoadingDialog(mActivity, msg);
        }
    }

    /**
     * Clearing the field lets the next showDialog create a fresh dialog instead of reusing a
     * closed one.
     */
    private void dismissDialog() {
        DialogUtils.closeDialog(mDialog);
        mDialog = null;
    }

    /**
     * Saved application loaded by onRefresh. Both check and the mode-1 submit path forward it to
     * the next step when it is not null.
     */
    private WaiterApplyBean databean;
    @Override
    protected void bindView() {
        tv_name_hs = mViewBind.tvNameHs;
        tv_idcardhs = mViewBind.tvIdcardhs;
        tv_zjzhs = mViewBind.tvZjzhs;
        tv_ssths = mViewBind.tvSsths;
        ll_1 = mViewBind.ll1;
        ll_2 = mViewBind.ll2;
        ll_3 = mViewBind.ll3;
        im_icons=mViewBind.imIcons;
        im_icons.setOnClickListener(this);

        bt_getinto=mViewBind.btGetinto;
        bt_getinto.setOnClickListener(this);
        et_username=mViewBind.etUsername;
        et_username.setOnClickListener(this);
        et_useridcard=mViewBind.etUseridcard;
        et_useridcard.setOnClickListener(this);
        fl_fl1=mViewBind.flFl1;
        fl_fl1.setOnClickListener(this);
        fl_fl2=mViewBind.flFl2;
        fl_fl2.setOnClickListener(this);
        fl_fl3=mViewBind.flFl3;
        fl_fl3.setOnClickListener(this);
        fl_del1=mViewBind.flDel1;
        fl_del1.setOnClickListener(this);
        fl_del2=mViewBind.flDel2;
        fl_del2.setOnClickListener(this);
        fl_del3=mViewBind.flDel3;
        fl_del3.setOnClickListener(this);
        im_1=mViewBind.im1;
        im_1.setOnClickListener(this);
        im_2=mViewBind.im2;
        im_2.setOnClickListener(this);
        im_3=mViewBind.im3;
        im_3.setOnClickListener(this);

        tv_name=mViewBind.tvName;
        tv_idcard=mViewBind.tvIdcard;
        rl_userbirthday=mViewBind.rlUserbirthday;
        rl_userbirthday.setOnClickListener(this);
        tv_userbirthday=mViewBind.tvUserbirthday;

    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        //默认获取系统手势照，否则加载申请详情
        if(type==0){
            getSystemGesturePhoto();
        }
        if(type!=0){
            onRefresh();
        }

    }


    /**
     * Fetches the application with this id, authorised by the stored login token, and fills the
     * form from it. Each filled input sets its flag, then checks every other flag before setting
     * isNest, so whichever block runs last completes the check regardless of order.
     */
    private void onRefresh() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("Authorization", getMMKVHelper().getString("ApploginToken",""));

        HttpManager.getRequest(params, mActivity, "/anyong-user/userWaiter/getWaiterApplyById/"+id, mActivity, null, new ResultCallbackNew<BaseBean<WaiterApplyBean>>() {
            @Override
            public void onSucceed(BaseBean<WaiterApplyBean> bean,int id) {
                if(bean.getData()!=null){
                    databean=bean.getData();
                    // All the filling below, not just the result hints, sits inside this check. A
                    // loaded application with any other applyType leaves the form empty, although
                    // databean is still kept.
                    if(bean.getData().getApplyType()==3){
                        // A non-empty result text is shown under its input. A visible hint later
                        // keeps the matching readiness flag false until the user changes that
                        // input.
                        if(!StringHelper.isEmpty(databean.getCardIdResult())){
                            tv_idcardhs.setVisibility(View.VISIBLE);
                            tv_idcardhs.setText(databean.getCardIdResult());
                        }else{
                            tv_idcardhs.setVisibility(View.GONE);
                        }
                        if(!StringHelper.isEmpty(databean.getCardPhotoResult())){
                            tv_zjzhs.setVisibility(View.VISIBLE);
                            tv_zjzhs.setText(databean.getCardPhotoResult());
                        }else{
                            tv_zjzhs.setVisibility(View.GONE);
                        }
                        if(!StringHelper.isEmpty(databean.getGesturePhotoResult())){
                            tv_ssths.setVisibility(View.VISIBLE);
                            tv_ssths.setText(databean.getGesturePhotoResult());
                        }else{
                            tv_ssths.setVisibility(View.GONE);
                        }

                    //真实姓名
                    if(!StringHelper.isEmpty(databean.getName())){
                        // Mode 1 shows the value in a plain TextView and hides the editable field.
                        // Other modes put it in the EditText, whose text watcher then also runs.
                        if(type!=1){
                            et_username.setVisibility(View.VISIBLE);
                            et_username.setText(databean.getName());
                            tv_name.setVisibility(View.GONE);
                        }else{
                            tv_name.setVisibility(View.VISIBLE);
                            tv_name.setText(databean.getName());
                            et_username.setVisibility(View.GONE);
                        }
                        isName=true;
                        if(isCard&&isBirthday&&isIm1&&isIm2&&isIm3){
                            isNest=true;
                            bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                            bt_getinto.setTextColor(mActivity.getColor(R.color.white));
                        }
                    }
                    //身份证号
                    if(!StringHelper.isEmpty(databean.getCardId())){
                        if(type!=1){
                            et_useridcard.setVisibility(View.VISIBLE);
                            et_useridcard.setText(databean.getCardId());
                            tv_idcard.setVisibility(View.GONE);
                        }else{
                            tv_idcard.setVisibility(View.VISIBLE);
                            tv_idcard.setText(databean.getCardId());
                            et_useridcard.setVisibility(View.GONE);
                        }
                        //身份证没有提示
                        if(tv_idcardhs.getVisibility()==View.GONE){
                            isCard=true;
                            if(isName&&isBirthday&&isIm1&&isIm2&&isIm3){
                                isNest=true;
                                bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                                bt_getinto.setTextColor(mActivity.getColor(R.color.white));
                            }
                        }
                    }
                    //生日
                    if(!StringHelper.isEmpty(databean.getBirthday())){
                        birthday=databean.getBirthday();
                        // Expects three dash-separated numbers for year, month and day. Month and
                        // day values above 9 are parsed directly; otherwise only the last
                        // character is parsed, e.g. month "06" → "6" → 6.
                        String[] birthdays = bean.getData().getBirthday().split("-");
                        year=Integer.parseInt(birthdays[0]);
                        //月份
                        if(Integer.parseInt(birthdays[1])>9){
                            month=Integer.parseInt(birthdays[1]);
                        }else{
                            month=Integer.parseInt(birthdays[1].substring(birthdays[1].length()-1,birthdays[1].length()));
                        }
                        //日
                        if(Integer.parseInt(birthdays[2])>9){
                            day=Integer.parseInt(birthdays[2]);
                        }else{
                            day=Integer.parseInt(birthdays[2].substring(birthdays[2].length()-1,birthdays[2].length()));
                        }




                        tv_userbirthday.setText(databean.getBirthday());
                        tv_userbirthday.setTextColor(mActivity.getColor(R.color.color_333333));
                        isBirthday=true;
                        if(isCard&&isIm1&&isName&&isIm2&&isIm3){
                            isNest=true;
                            bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                            bt_getinto.setTextColor(mActivity.getColor(R.color.white));
                        }
                    }
                    //身份证正面
                    if(!StringHelper.isEmpty(databean.getCardFrontImg())){
                        im1=databean.getCardFrontImg();
                        ll_1.setVisibility(View.GONE);
                        im_1.setVisibility(View.VISIBLE);
                       if(type!=1){
                           fl_del1.setVisibility(View.VISIBLE);
                       }else{
                           fl_del1.setVisibility(View.GONE);
                       }
                        GlideImageLoader.loadauthenticationImage(im1,im_1);
                        // Both ID sides share the tv_zjzhs hint, so each side is ready only when
                        // that hint is hidden.
                        isIm1=tv_zjzhs.getVisibility()==View.GONE;
                        if(isIm1&&isCard&&isBirthday&&isName&&isIm2&&isIm3){
                            isNest=true;
                            bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                            bt_getinto.setTextColor(mActivity.getColor(R.color.white));
                        }
                    }
                    //身份证反面
                    if(!StringHelper.isEmpty(databean.getCardBackImg())){
                        ll_2.setVisibility(View.GONE);
                        im_2.setVisibility(View.VISIBLE);
                        if(type!=1){
                            fl_del2.setVisibility(View.VISIBLE);
                        }else{
                            fl_del2.setVisibility(View.GONE);
                        }
                        im2=databean.getCardBackImg();
                        GlideImageLoader.loadauthenticationImage(im2,im_2);
                        isIm2=tv_zjzhs.getVisibility()==View.GONE;
                        if(isIm2&&isCard&&isBirthday&&isName&&isIm1&&isIm3){
                            isNest=true;
                            bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                            bt_getinto.setTextColor(mActivity.getColor(R.color.white));
                        }
                    }
                     //手持证件照
                    if(!StringHelper.isEmpty(databean.getGesturePhoto())){
                        ll_3.setVisibility(View.GONE);
                        im_3.setVisibility(View.VISIBLE);
                        if(type!=1){
                            fl_del3.setVisibility(View.VISIBLE);
                        }else{
                            fl_del3.setVisibility(View.GONE);
                        }
                        im3=databean.getGesturePhoto();
                        GlideImageLoader.loadauthenticationImage(im3,im_3);
                        //手持照没有提示
                        if(tv_ssths.getVisibility()==View.GONE){
                            isIm3=true;
                            if(isCard&&isBirthday&&isName&&isIm2&&isIm1){
                                isNest=true;
                                bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                                bt_getinto.setTextColor(mActivity.getColor(R.color.white));
                            }
                        }
                    }

                    // The reference photo saved with the application fills im4 here, since the
                    // separate fetch runs only in mode 0.
                    if(!StringHelper.isEmpty(databean.getSystemPhoto())){
                        im4=databean.getSystemPhoto();
                        GlideImageLoader.loadauthenticationImage(im4,im_icons);
                    }
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e,int id) {

            }

            @Override
            public void onResponseError(String response,int id) {
            }
        });
    }








    @Override
    protected void initParams() {
        // Missing arguments leave systemPhoto empty and id and type at 0, which is the
        // new-application mode.
        if (getArguments() != null) {
            systemPhoto = getArguments().getString("systemPhoto","");
            id = getArguments().getInt("id",0);
            type = getArguments().getInt("type",0);

        }
    }

    /**
     * Fetches the reference gesture photo URL, shows it in im_icons and stores it in im4 for the
     * viewer and for check. On an empty result or any failure, the loader is called with an empty
     * path and im4 is left unchanged.
     */
    private void getSystemGesturePhoto(){
        Map<String, Object> params = new HashMap<>();
        params.put("Authorization", getMMKVHelper().getString("ApploginToken",""));
        HttpManager.getRequest(params, mActivity, "/anyong-user/userWaiter/getSystemGesturePhoto", mActivity, null, new ResultCallbackNew<BaseStringBean>() {
            @Override
            public void onSucceed(BaseStringBean response,int id) {
                if(!StringHelper.isEmpty(response.getData())){
                    GlideImageLoader.loadauthenticationImage(response.getData(),im_icons);
                    im4=response.getData();
                }else{
                    GlideImageLoader.loadauthenticationImage("",im_icons);
                }
            }

            @Override
            public void onError(Call call, Exception e,int id) {
                GlideImageLoader.loadauthenticationImage("",im_icons);
            }

            @Override
            public void onResponseError(String response,int id) {
                GlideImageLoader.loadauthenticationImage("",im_icons);
            }
        });
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)  //修改状态栏字体颜色，一般用这个适配白色背景
                .navigationBarColor(R.color.color_F5F2FB)
                .init();
    }
    //系统手势照
    private ShapeableImageView im_icons;

    private LinearLayout ll_1,ll_2,ll_3;
    private RelativeLayout fl_fl1,fl_fl2,fl_fl3;
    private ImageView fl_del1,fl_del2,fl_del3;
    private AppCompatButton bt_getinto;
    private ShapeableImageView im_1,im_2,im_3;
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The toolbar's back item closes this fragment. The two watchers below keep isName and
        // isCard in step with the text as it is typed.
        inittransparentToolbar(mActivity, view);
        setToolbarTitle("身份认证");
        setOnToolbarLeftItemClickListener(v -> closeFragment());
        //用户名
        InputUtils.setEtEmoticonFilter(et_username, 20);
        et_username.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Non-empty text sets isName and, if every other flag is set, enables submit.
                // Empty text clears isName and isNest and restores the disabled look.
                if(!StringHelper.isEmpty(s.toString())){
                    isName=true;
                    if(isCard&&isBirthday&&isIm1&&isIm2&&isIm3){
                        isNest=true;
                        bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                        bt_getinto.setTextColor(mActivity.getColor(R.color.white));
                    }
                }else if(StringHelper.isEmpty(s.toString())){
                    isName=false;
                    isNest=false;
                    bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_false));
                    bt_getinto.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
                }
            }
        });
        //身份证
        et_useridcard.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Non-empty text sets isCard even if a result hint was showing, because the hint
                // is hidden just below on every edit.
                if(!StringHelper.isEmpty(s.toString())){
                    isCard=true;
                    if(isName&&isBirthday&&isIm1&&isIm2&&isIm3){
                        isNest=true;
                        bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                        bt_getinto.setTextColor(mActivity.getColor(R.color.white));
                    }
                }else if(StringHelper.isEmpty(s.toString())){
                    isCard=false;
                    isNest=false;
                    bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_false));
                    bt_getinto.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
                }
                // Hiding the hint on any edit lifts the block onRefresh placed on isCard, so
                // correcting the number is enough to make it count again.
                tv_idcardhs.setText("");
                tv_idcardhs.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Date picker limited to the years 1922 through 2010, opening on the stored year, month and
     * day. The negative-button listener stores the choice; the positive-button listener only
     * dismisses the picker.
     */
    private void showSelectTimeDialog() {
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(mActivity);
        builder.setMinTime(1922, 1, 1).setMaxTime(2010, 12, 31)
                .setDefaultSelect(year, month, day)
                .setPositiveButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder.dismiss();
                    }
                }).setNegativeButton(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Stores the picked values as ints for reopening the picker. One-digit or
                // zero-padded month and day strings are reduced to their last character, e.g. "07"
                // → "7" → 7, while "11" parses directly.
                year=Integer.parseInt(builder.getYear());
                //月份
                if(Integer.parseInt(builder.getMonth())>9){
                    month=Integer.parseInt(builder.getMonth());
                }else{
                    month=Integer.parseInt(builder.getMonth().substring(builder.getMonth().length()-1,builder.getMonth().length()));
                }
                //日
                if(Integer.parseInt(builder.getDay())>9){
                    day=Integer.parseInt(builder.getDay());
                }else{
                    day=Integer.parseInt(builder.getDay().substring(builder.getDay().length()-1,builder.getDay().length()));
                }
                // The displayed text and the birthday that check sends are built from the picker's
                // own strings, unchanged, joined with dashes.
                tv_userbirthday.setText(builder.getYear() + "-" +
                        builder.getMonth() + "-" +
                        builder.getDay());
                tv_userbirthday.setTextColor(mActivity.getColor(R.color.color_333333));
                birthday=builder.getYear() + "-" +
                        builder.getMonth() + "-" +
                        builder.getDay();
                isBirthday=true;
                if(isCard&&isIm1&&isName&&isIm2&&isIm3){
                    isNest=true;
                    bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                    bt_getinto.setTextColor(mActivity.getColor(R.color.white));
                }
                builder.dismiss();
            }
        }).show();
    }

    //用户名
    private EditText et_username;
    //用户身份证
    private EditText et_useridcard;
    //提示（姓名，身份证，证件照，手势照）
    private TextView tv_name_hs,tv_idcardhs,tv_zjzhs,tv_ssths;
    private TextView tv_idcard,tv_name;
    //生日
    private RelativeLayout rl_userbirthday;
    private TextView tv_userbirthday;
    @Override
    public void onClick(View v) {
        // Ignores a repeat tap on the same view id when ClickThrottle reports it as too fast.
        if(ClickThrottle.isFastClick(v.getId())){
            return;
        }
        switch (v.getId()) {
            // Opens the picture viewer on the reference photo alone.
            case R.id.im_icons:// 系统手势照查看
            {
                Bundle bundle1 = new Bundle();
                ArrayList<String>  imgUrls1 = new ArrayList<>();
                imgUrls1.add(im4);
                bundle1.putInt("type", 0);
                bundle1.putStringArrayList("data", imgUrls1);
                PuppetFragmentContainerActivity.start(mActivity, ViewPictureFragment.class.getName(), bundle1);
            }
            break;
            case R.id.im_1:// 身份证正面
            {
                // Shows the front, and also the back when it exists. In every viewer bundle here,
                // "type" equals the index of the tapped image in the list.
                Bundle bundle = new Bundle();
                ArrayList<String>  imgUrls = new ArrayList<>();
                imgUrls.add(im1);
                if(!StringHelper.isEmpty(im2)){
                    imgUrls.add(im2);
                }
                bundle.putInt("type", 0);
                bundle.putStringArrayList("data", imgUrls);
                PuppetFragmentContainerActivity.start(mActivity, ViewPictureFragment.class.getName(), bundle);
            }
            break;
            case R.id.im_2:// 身份证反面
            {
                Bundle bundle = new Bundle();
                ArrayList<String>  imgUrls = new ArrayList<>();
                // Puts the front first when it exists, so the back sits at index 1 and type is 1;
                // otherwise the back is alone at index 0.
                if(!StringHelper.isEmpty(im1)){
                    imgUrls.add(im1);
                    bundle.putInt("type", 1);
                }else{
                    bundle.putInt("type", 0);
                }
                imgUrls.add(im2);
                bundle.putStringArrayList("data", imgUrls);

                PuppetFragmentContainerActivity.start(mActivity, ViewPictureFragment.class.getName(), bundle);
            }
            break;
            case R.id.im_3:// 手持证
            {
                Bundle bundle = new Bundle();
                ArrayList<String>  imgUrls = new ArrayList<>();
                imgUrls.add(im3);
                bundle.putInt("type", 0);
                bundle.putStringArrayList("data", imgUrls);
                PuppetFragmentContainerActivity.start(mActivity, ViewPictureFragment.class.getName(), bundle);
            }
            break;
            // The front and back slots offer a choice of camera or gallery, while the hand-held
            // slot opens the camera directly. Mode 1 ignores all three slots.
            case R.id.fl_fl1:// 添加1身份证证明
                if(type!=1){
                    showSelectStyleDialog(1);
                }
                break;
            case R.id.fl_fl2:// 添加2身份证证明
                if(type!=1){
                    showSelectStyleDialog(2);
                }
                break;
            case R.id.fl_fl3:// 添加3手持照
                if(type!=1){
                    Photo(3);
                }
                break;
            case R.id.rl_userbirthday://生日
                if(type!=1){
                    showSelectTimeDialog();
                }
                break;
            // Deleting either ID side also clears the shared tv_zjzhs hint, empties the path,
            // shows the placeholder again and disables submit.
            case R.id.fl_del1:
                if(type!=1){
                    tv_zjzhs.setText("");
                    tv_zjzhs.setVisibility(View.GONE);
                    im1="";
                    ll_1.setVisibility(View.VISIBLE);
                    im_1.setVisibility(View.GONE);
                    fl_del1.setVisibility(View.GONE);
                    isIm1=false;
                    isNest=false;
                    bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_false));
                    bt_getinto.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
                }
                break;
            case R.id.fl_del2:
                if(type!=1){
                    tv_zjzhs.setText("");
                    tv_zjzhs.setVisibility(View.GONE);
                    im2="";
                    ll_2.setVisibility(View.VISIBLE);
                    im_2.setVisibility(View.GONE);
                    fl_del2.setVisibility(View.GONE);
                    isIm2=false;
                    isNest=false;
                    bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_false));
                    bt_getinto.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
                }
                break;
            case R.id.fl_del3:
                // Deleting the hand-held photo clears its own hint, so a new upload into this slot
                // counts as ready.
                if(type!=1){
                    tv_ssths.setText("");
                    tv_ssths.setVisibility(View.GONE);
                    im3="";
                    ll_3.setVisibility(View.VISIBLE);
                    im_3.setVisibility(View.GONE);
                    fl_del3.setVisibility(View.GONE);
                    isIm3=false;
                    isNest=false;
                    bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_false));
                    bt_getinto.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
                }
                break;
            // Clicks on the input fields request focus through SoftKeyboardUtils, except in mode
            // 1.
            case R.id.et_username:
                if(type!=1){
                    SoftKeyboardUtils.setEtGetFocus(mActivity,et_username);
                }
                break;
            case R.id.et_useridcard:
                if(type!=1){
                    SoftKeyboardUtils.setEtGetFocus(mActivity,et_useridcard);
                }
                break;
            case R.id.bt_getinto:
                // Mode 1 skips validation and posting and forwards id, type and the loaded
                // application to the next step. Other modes require the trimmed ID to match the
                // 15- or 18-digit format before calling check.
                if(isNest){
                    if(type!=1){
                        if(RegexUtils.isIDCard15(et_useridcard.getText().toString().trim()) || RegexUtils.isIDCard18(et_useridcard.getText().toString().trim())){
                            check();
                        }else{
                            toast("身份证号码格式有误");
                        }

                    }else{
                        Bundle bundle = new Bundle();
                        bundle.putInt("id",id);
                        bundle.putInt("type",type);
                        if(databean!=null){
                            bundle.putSerializable("data",databean);
                        }
                        PuppetFragmentContainerActivity.start(mActivity, ImproveInformationListenFragment.class.getName(), bundle);
                    }
                }else{
                    toast("请完善信息后提交");
                }
                break;
            default:
                break;
        }
    }

    /**
     * The parameter type is the photo slot (1 front, 2 back) and shadows the mode field. tv_file
     * leads to the camera through Photo and tv_picture to the gallery; each closes the dialog
     * first.
     */
    private void showSelectStyleDialog(int type) {
        BaseAppCompatDialog.Builder builder = new BaseAppCompatDialog.Builder(mActivity)
                .setGravity(Gravity.CENTER)
                .setView(R.layout.dialog_invite_select_photo)
                .build();
        AppCompatDialog dialog = builder.getDialog();
        TextView tv_file = builder.findViewById(R.id.tv_file);
        tv_file.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Photo(type);
            }
        });
        TextView tv_picture = builder.findViewById(R.id.tv_picture);
        tv_picture.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                selectPicture(type);
            }
        });

        builder.show();
    }

    /**
     * Requests camera permission and continues only when every requested permission was granted.
     * The uncropped capture is compressed at quality 80, with 5*1024 = 5120 passed as the minimum
     * compress size, and the slot number then selects the loading message and goes on to Upload.
     */
    private void Photo(int type) {
        XXPermissions.with(mActivity)
                .permission(Permission.CAMERA)
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (!all) {
                            return;
                        }

                        PictureSelector.create(mActivity)

                                .openCamera(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .isCompress(true)
                                .isEnableCrop(false)
                                .circleDimmedLayer(false)
                                .freeStyleCropEnabled(false)
                                .withAspectRatio(1,1)
                                .minimumCompressSize(5*1024)
                                .compressQuality(80)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        if (!CollectionHelp.isNull(result)) {
                                            // A new map for each pick, keyed by file name with the
                                            // compressed file, so files from an earlier pick are
                                            // replaced.
                                            fileMap = new HashMap<>();
                                            for (int i = 0; i < result.size(); i++) {
                                                fileMap.put(result.get(i).getFileName(), new File(result.get(i).getCompressPath()));
                                            }
                                        }
                                        // Slot 1, 2 or 3 selects the loading text. Any other value
                                        // shows no dialog, but the upload still runs.
                                        if(type==1){
                                            showDialog("人像面上传中...");
                                        }else if(type==2){
                                            showDialog("国徽面上传中...");
                                        }else if(type==3){
                                            showDialog("手势照上传中...");
                                        }

                                        Upload(fileMap,type);
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });

                    }
                });

    }

    /**
     * Same flow as Photo, but from the gallery: it is limited to one image with no camera tile and
     * runs only after both storage permissions are granted.
     */
    private void selectPicture(int type) {
        XXPermissions.with(mActivity)
                .permission(Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE)
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // 跳转图片选择库
                        if (all) {
                            PictureSelector.create(mActivity)
                                    .openGallery(PictureMimeType.ofImage())
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .maxSelectNum(1)
                                    .isCompress(true)
                                    .isCamera(false)
                                    .minimumCompressSize(5*1024)
                                    .compressQuality(80)
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(List<LocalMedia> result) {
                                            if (!CollectionHelp.isNull(result)) {
                                                fileMap = new HashMap<>();
                                                for (int i = 0; i < result.size(); i++) {
                                                    fileMap.put(result.get(i).getFileName(), new File(result.get(i).getCompressPath()));
                                                }
                                            }
                                            if(type==1){
                                                showDialog("人像面上传中...");
                                            }else if(type==2){
                                                showDialog("国徽面上传中...");
                                            }else if(type==3){
                                                showDialog("手势照上传中...");
                                            }
                                            Upload(fileMap,type);
                                        }

                                        @Override
                                        public void onCancel() {
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * 上传文件
     */
    private void Upload(Map<String, File> fileMap, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("Authorization", getMMKVHelper().getString("ApploginToken",""));
        Map<String, Object> fileps = new HashMap<>();
        fileps.put("type", 2);
        HttpManager.upLoads(params, mActivity, fileps, "/anyong-file/file/upload", mActivity, fileMap, new ResultCallbackNew<BaseBean<UploadFildBean>>() {
            @Override
            public void onSucceed(BaseBean<UploadFildBean> bean,int ids) {
                dismissDialog();
                if (bean.getData() == null || CollectionHelp.isNull(bean.getData().getPathList())) {
                    return;
                }
                if(type==1){
                    tv_zjzhs.setText("");
                    tv_zjzhs.setVisibility(View.GONE);
                    im1=bean.getData().getPathList().get(0);
                    ll_1.setVisibility(View.GONE);
                    im_1.setVisibility(View.VISIBLE);
                    fl_del1.setVisibility(View.VISIBLE);
                    GlideImageLoader.loadauthenticationImage(im1,im_1);
                    isIm1=true;
                    // Readiness of the other ID side is re-derived from its stored path, because
                    // clearing the shared hint makes a side that still has an image count as
                    // ready.
                    isIm2=!StringHelper.isEmpty(im2);
                    if(isCard&&isBirthday&&isName&&isIm2&&isIm3){
                        isNest=true;
                        bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                        bt_getinto.setTextColor(mActivity.getColor(R.color.white));
                    }
                }else if(type==2){
                    tv_zjzhs.setText("");
                    tv_zjzhs.setVisibility(View.GONE);
                    ll_2.setVisibility(View.GONE);
                    im_2.setVisibility(View.VISIBLE);
                    fl_del2.setVisibility(View.VISIBLE);
                    im2=bean.getData().getPathList().get(0);
                    GlideImageLoader.loadauthenticationImage(im2,im_2);
                    isIm2=true;
                    isIm1=!StringHelper.isEmpty(im1);
                    if(isCard&&isBirthday&&isName&&isIm1&&isIm3){
                        isNest=true;
                        bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                        bt_getinto.setTextColor(mActivity.getColor(R.color.white));
                    }
                }else if(type==3){
                    tv_ssths.setText("");
                    tv_ssths.setVisibility(View.GONE);
                    ll_3.setVisibility(View.GONE);
                    im_3.setVisibility(View.VISIBLE);
                    fl_del3.setVisibility(View.VISIBLE);
                    im3=bean.getData().getPathList().get(0);
                    GlideImageLoader.loadauthenticationImage(im3,im_3);
                    isIm3=true;
                    if(isCard&&isBirthday&&isName&&isIm2&&isIm1){
                        isNest=true;
                        bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                        bt_getinto.setTextColor(mActivity.getColor(R.color.white));
                    }
                }
                // PictureSelector's cache files are deleted only after a successful response; the
                // error callbacks leave them.
                PictureCacheManager.deleteAllCacheDirFile(mActivity);

            }

            @Override
            public void onError(Call call, Exception e,int id) {
                dismissDialog();
            }

            @Override
            public void onResponseError(String response,int id) {
                dismissDialog();
            }
        });
    }
    /**
     * Posts every form value, including im4, to save this step. id is added only when nonzero, so
     * a new record is saved otherwise.
     */
    private void check(){
        HashMap<String, Object> params = new HashMap<>();
        params.put("Authorization", getMMKVHelper().getString("ApploginToken",""));
        HashMap<String, Object> paramsPost = new HashMap<>();
        paramsPost.put("birthday",birthday);
        paramsPost.put("cardBackImg",im2);
        paramsPost.put("cardFrontImg",im1);
        paramsPost.put("cardId", et_useridcard.getText().toString().trim());
        paramsPost.put("name",et_username.getText().toString().trim());
        paramsPost.put("gesturePhoto",im3);
        paramsPost.put("systemPhoto",im4);
        if(id!=0){
            paramsPost.put("id",id);
        }
        HttpManager.postRequest(params, mActivity, "/anyong-user/userWaiter/saveWaiterApplyStepsTwo", mActivity, paramsPost, new ResultCallbackNew<BaseIntBean>() {
            @Override
            public void onSucceed(BaseIntBean response,int id) {
                // The int from response.isData() is passed on as the id, together with the current
                // mode and any loaded application; both error callbacks do nothing.
                Bundle bundle = new Bundle();
                bundle.putInt("id",response.isData());
                bundle.putInt("type",type);
                if(databean!=null){
                    bundle.putSerializable("data",databean);
                }
                PuppetFragmentContainerActivity.start(mActivity, ImproveInformationListenFragment.class.getName(), bundle);
            }

            @Override
            public void onError(Call call, Exception e,int id) {

            }

            @Override
            public void onResponseError(String response,int id) {

            }
        });
    }
    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Closes this step on the main thread whenever an ApplySuccessfulEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(ApplySuccessfulEvent event) {
        closeFragment();
    }
}
