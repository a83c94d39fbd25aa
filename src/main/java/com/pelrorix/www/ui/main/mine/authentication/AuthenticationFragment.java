/*
 * Collects identity-verification details (name, ID number, birthday, front and back ID-card photos
 * and a gesture photo) and submits them as one step of an application. initParams reads the
 * arguments, and initView pre-fills the form from a prior application and shows any per-item
 * rejection messages. The user edits the text fields, picks a date, or captures or picks images
 * that Upload sends to the server. A set of completion flags decides whether the submit button is
 * styled active and whether check() may post the data and open ImproveInformationFragment. When
 * type is 1 the form only displays data: edit, pick and delete taps are ignored, and submit just
 * moves on to the next screen.
 */
package com.pelrorix.www.ui.main.mine.authentication;

import android.Manifest;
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
import com.pelrorix.www.ui.main.mine.improveinformation.ImproveInformationFragment;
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

public class AuthenticationFragment extends BaseViewBindingToolbarFragment<FragmentAuthenticationBinding> implements View.OnClickListener {


  /**
   * Reference photo URL passed in the arguments; shown in im_icons only when no prior application
   * bean was supplied.
   */
  private String systemPhoto="";
  private ShapeableImageView im_icons;
  private AppCompatButton bt_getinto;
  private EditText et_username;
  private EditText et_useridcard;
  private RelativeLayout fl_fl1;
  private RelativeLayout fl_fl2;
  private RelativeLayout fl_fl3;
  private ImageView fl_del1;
  private ImageView fl_del2;
  private ImageView fl_del3;
  /**
   * Files from the latest camera or gallery pick, keyed by file name, each pointing at the
   * picker's compressed copy; handed to Upload.
   */
  private Map<String, File> fileMap;
  /**
   * The single loading dialog; showDialog creates it only while this is null and dismissDialog
   * resets it, so at most one exists at a time.
   */
  private Dialog mDialog;
  private ShapeableImageView im_1;
  private ShapeableImageView im_2;
  private ShapeableImageView im_3;
  /**
   * Existing application id from the arguments; 0 means none, and check() sends it only when
   * nonzero.
   */
  private int id=0;
  /**
   * Server paths of the card front (im1), card back (im2), gesture photo (im3) and reference photo
   * (im4), filled from the prior application or from uploads and sent by check().
   */
  private String im1;
  private String im2;
  private String im3;
  private String im4;
  private TextView tv_name;
  private TextView tv_idcard;
  private RelativeLayout rl_userbirthday;
  private TextView tv_userbirthday;
  /**
   * Prior application passed in the arguments, or null for a fresh form; also forwarded unchanged
   * to ImproveInformationFragment.
   */
  private WaiterApplyBean databean;
  private LinearLayout ll_1;
  private LinearLayout ll_2;
  private LinearLayout ll_3;
  private TextView tv_name_hs;
  private TextView tv_idcardhs;
  private TextView tv_zjzhs;
  private TextView tv_ssths;
  /**
   * Completion flags for the ID number, the three photos, the birthday and the name. isNest is set
   * true only at a point where all six are true, and any clear or empty edit sets it false; it
   * gates submission and the button style.
   */
  private boolean isCard;
  private boolean isIm1;
  private boolean isIm2;
  private boolean isIm3;
  private boolean isBirthday;
  private boolean isName;
  private boolean isNest;
  /**
   * 1 puts the screen in display-only mode; any other value, including the default 0, allows
   * editing.
   */
  private int type=0;
  /**
   * Birthday text sent by check(), in the form year-month-day as produced by the date picker or
   * the prior application.
   */
  private String birthday="";
  /**
   * Date preselected in the birthday picker, 1997-6-15 until a prior birthday or a new pick
   * overwrites it.
   */
  private int year = 1997 ;
  private int month = 6 ;
  private int day = 15 ;
  /**
   * Does nothing when a dialog already exists, so a second call neither replaces nor changes the
   * message of the current one.
   */
  private void showDialog(String Message) {
    if (mDialog == null) {
      mDialog = DialogUtils.createLoadingDialog(mActivity, Message);
    }
  }

  /**
   * Nulling the field after closing lets the next showDialog create a fresh dialog.
   */
  private void dismissDialog() {
    DialogUtils.closeDialog(mDialog);
    mDialog = null;
  }
  @Override
  protected void bindView() {
    tv_name_hs = mViewBind.tvNameHs;
    tv_idcardhs = mViewBind.tvIdcardhs;
    tv_zjzhs = mViewBind.tvZjzhs;
    tv_ssths = mViewBind.tvSsths;


    ll_1 = mViewBind.ll1;
    ll_2 = mViewBind.ll2;
    ll_3 = mViewBind.ll3;
    im_icons = mViewBind.imIcons;
    im_icons.setOnClickListener(this);
    bt_getinto = mViewBind.btGetinto;
    bt_getinto.setOnClickListener(this);
    et_username = mViewBind.etUsername;
    et_username.setOnClickListener(this);
    et_useridcard = mViewBind.etUseridcard;
    et_useridcard.setOnClickListener(this);

    fl_fl1 = mViewBind.flFl1;
    fl_fl1.setOnClickListener(this);
    fl_fl2 = mViewBind.flFl2;
    fl_fl2.setOnClickListener(this);
    fl_fl3 = mViewBind.flFl3;
    fl_fl3.setOnClickListener(this);
    fl_del1 = mViewBind.flDel1;
    fl_del1.setOnClickListener(this);
    fl_del2 = mViewBind.flDel2;
    fl_del2.setOnClickListener(this);
    fl_del3 = mViewBind.flDel3;
    fl_del3.setOnClickListener(this);

    im_1 = mViewBind.im1;
    im_1.setOnClickListener(this);
    im_2 = mViewBind.im2;
    im_2.setOnClickListener(this);
    im_3 = mViewBind.im3;
    im_3.setOnClickListener(this);

    tv_name = mViewBind.tvName;
    tv_idcard = mViewBind.tvIdcard;
    rl_userbirthday = mViewBind.rlUserbirthday;
    rl_userbirthday.setOnClickListener(this);
    tv_userbirthday = mViewBind.tvUserbirthday;

  }
  @Override
  public void onLazyInitView(Bundle savedInstanceState) {
    super.onLazyInitView(savedInstanceState);

  }

  @Override
  protected void initParams() {

    if (getArguments() != null) {
     systemPhoto = getArguments().getString("systemPhoto","");
     id = getArguments().getInt("id",0);
     databean = (WaiterApplyBean) getArguments().getSerializable("data");
     type =getArguments().getInt("type",0);
    }
  }

  /**
   * Fetches the reference gesture photo. A non-empty result is loaded into im_icons and stored as
   * im4; every failure path or empty result loads an empty path instead, leaving im4 unchanged.
   */
  private void getSystemGesturePhoto() {
    Map<String, Object> map = new HashMap<>();
    map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
    HttpManager.getRequest(map, mActivity, "/anyong-user/userWaiter/getSystemGesturePhoto",
        mActivity, null, new ResultCallbackNew<BaseStringBean>() {
          @Override
          public void onError(Call call, Exception e, int id) {
            GlideImageLoader.loadauthenticationImage("", im_icons);
          }

          @Override
          public void onSucceed(BaseStringBean Bean, int id) {
            if (!StringHelper.isEmpty(Bean.getData())) {
              GlideImageLoader.loadauthenticationImage(Bean.getData(), im_icons);
              im4 =Bean.getData();
            } else {
              GlideImageLoader.loadauthenticationImage("", im_icons);
            }
          }

          @Override
          public void onResponseError(String json, int id) {
            GlideImageLoader.loadauthenticationImage("", im_icons);
          }
        });
  }

  @Override
  public void initImmersionBar() {
    ImmersionBar.with(this)
        .statusBarDarkFont(true)
        .navigationBarColor(R.color.color_F5F2FB)
        .init();
  }

  @Override
  protected void initView(View view, Bundle savedInstanceState) {
    inittransparentToolbar(mActivity, view);
    setToolbarTitle("身份认证");
    setOnToolbarLeftItemClickListener(v -> {
      closeFragment();
    });
    // Each all-flags test can succeed only once every earlier block has run. For a fully accepted
    // bean the button turns active in the gesture-photo block, the last one that sets a required
    // flag.
    if(databean!=null){
      // Any rejection message for the card number, card photos or gesture photo forces the button
      // inactive at this point.
      if (!StringHelper.isEmpty(databean.getCardIdResult())){
        tv_idcardhs.setVisibility(View.VISIBLE);
        tv_idcardhs.setText(databean.getCardIdResult());
        isNest =false;
        bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_false));
        bt_getinto.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
      }else{
        tv_idcardhs.setVisibility(View.GONE);
      }
      if (!StringHelper.isEmpty(databean.getCardPhotoResult())){
        tv_zjzhs.setVisibility(View.VISIBLE);
        tv_zjzhs.setText(databean.getCardPhotoResult());
        isNest =false;
        bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_false));
        bt_getinto.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
      }else{
        tv_zjzhs.setVisibility(View.GONE);
      }
      if (!StringHelper.isEmpty(databean.getGesturePhotoResult())){
        tv_ssths.setVisibility(View.VISIBLE);
        tv_ssths.setText(databean.getGesturePhotoResult());
        isNest =false;
        bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_false));
        bt_getinto.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
      }else{
        tv_ssths.setVisibility(View.GONE);
      }
      if (!StringHelper.isEmpty(databean.getName())){
        // In display-only mode the value goes to a plain TextView and the EditText is hidden;
        // otherwise the value is editable.
        if(type!=1){
          et_username.setVisibility(View.VISIBLE);
          et_username.setText(databean.getName());
          tv_name.setVisibility(View.GONE);
        }else{
          tv_name.setVisibility(View.VISIBLE);
          tv_name.setText(databean.getName());
          et_username.setVisibility(View.GONE);
        }
        // The name counts as complete whenever present, because no rejection message is tied to
        // it.
        isName =true;
         if (isCard&&isBirthday&&isIm1&&isIm2&&isIm3){
           isNest =true;
           bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
           bt_getinto.setTextColor(mActivity.getColor(R.color.white));
         }
      }
      if (!StringHelper.isEmpty(databean.getCardId())){
        if(type!=1){
          et_useridcard.setVisibility(View.VISIBLE);
          et_useridcard.setText(databean.getCardId());
          tv_idcard.setVisibility(View.GONE);
        }else{
          tv_idcard.setVisibility(View.VISIBLE);
          tv_idcard.setText(databean.getCardId());
          et_useridcard.setVisibility(View.GONE);
        }
        if (tv_idcardhs.getVisibility()==View.GONE){
          isCard =true;
          if (isName&&isBirthday&&isIm1&&isIm2&&isIm3){
            isNest =true;
            bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
            bt_getinto.setTextColor(mActivity.getColor(R.color.white));
          }
        }
      }
      if (!StringHelper.isEmpty(databean.getBirthday())){
      tv_userbirthday.setText(databean.getBirthday());
        tv_userbirthday.setTextColor(mActivity.getColor(R.color.color_333333));
        // Splits e.g. "1990-03-07" into year 1990, month "03" and day "07". "03" parses to 3,
        // which is not above 9, so its last character "3" is parsed, again giving 3; "12" is
        // parsed directly. This needs at least three numeric parts, or parseInt and the index
        // throw.
        String[] ss= databean.getBirthday().split("-");
        year = Integer.parseInt(ss[0]);
        if(Integer.parseInt(ss[1])>9){
          month=Integer.parseInt(ss[1]);
        }else {
          month =Integer.parseInt(ss[1].substring(ss[1].length() - 1,ss[1].length()));
        }
        if(Integer.parseInt(ss[2])>9){
          day=Integer.parseInt(ss[2]);
        }else {
          day =Integer.parseInt(ss[2].substring(ss[2].length() - 1,ss[2].length()));
        }
        birthday =databean.getBirthday();
        isBirthday =true;
        if (isCard&&isIm1&&isName&&isIm2&&isIm3){
          isNest =true;
          bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
          bt_getinto.setTextColor(mActivity.getColor(R.color.white));
        }
      }
      if(!StringHelper.isEmpty(databean.getCardFrontImg())){
        im1 =databean.getCardFrontImg();
        ll_1.setVisibility(View.GONE);
        im_1.setVisibility(View.VISIBLE);
        if(type!=1){
          fl_del1.setVisibility(View.VISIBLE);
        }else{
          fl_del1.setVisibility(View.GONE);
        }
        GlideImageLoader.loadauthenticationImage(im1, im_1);
          // Front and back photos share one rejection message (tv_zjzhs), so a visible message
          // marks both sides incomplete.
          isIm1=tv_zjzhs.getVisibility()==View.GONE;
        if (isIm1&&isCard&&isBirthday&&isName&&isIm2&&isIm3){
          isNest =true;
          bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
          bt_getinto.setTextColor(mActivity.getColor(R.color.white));
        }
      }
      if(!StringHelper.isEmpty(databean.getCardBackImg())){
        ll_2.setVisibility(View.GONE);
        im_2.setVisibility(View.VISIBLE);
        if(type!=1){
          fl_del2.setVisibility(View.VISIBLE);
        }else{
          fl_del2.setVisibility(View.GONE);
        }
        im2 =databean.getCardBackImg();
        GlideImageLoader.loadauthenticationImage(im2, im_2);
        isIm2=tv_zjzhs.getVisibility()==View.GONE;
        if (isIm2&&isCard&&isBirthday&&isName&&isIm1&&isIm3){
          isNest =true;
          bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
          bt_getinto.setTextColor(mActivity.getColor(R.color.white));
        }
      }
      if(!StringHelper.isEmpty(databean.getGesturePhoto())){
        ll_3.setVisibility(View.GONE);
        im_3.setVisibility(View.VISIBLE);
        if(type!=1){
          fl_del3.setVisibility(View.VISIBLE);
        }else{
          fl_del3.setVisibility(View.GONE);
        }
        im3 =databean.getGesturePhoto();
        GlideImageLoader.loadauthenticationImage(im3, im_3);
        if (tv_ssths.getVisibility()==View.GONE){
          isIm3=true;
          if (isCard&&isBirthday&&isName&&isIm2&&isIm1){
            isNest =true;
            bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
            bt_getinto.setTextColor(mActivity.getColor(R.color.white));
          }
        }

      }
      // A photo stored on the prior application takes precedence; the argument systemPhoto is used
      // only when no bean exists. Neither counts toward completion.
      if(!StringHelper.isEmpty(databean.getSystemPhoto())){
        im4 = databean.getSystemPhoto();
        GlideImageLoader.loadauthenticationImage(im4, im_icons);
      }
    }else{
      if(!StringHelper.isEmpty(systemPhoto)){
        GlideImageLoader.loadauthenticationImage(systemPhoto, im_icons);
        im4 =systemPhoto;
      }

    }
    InputUtils.setEtEmoticonFilter(et_username,20);
    // Any non-empty name sets isName and activates the button only if the other five flags already
    // hold. Clearing the field clears isName and isNest and greys the button.
    et_username.addTextChangedListener(new MyTextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        if(!StringHelper.isEmpty(s.toString())){
          isName =true;
          if (isCard&&isBirthday&&isIm1&&isIm2&&isIm3){
            isNest =true;
            bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
            bt_getinto.setTextColor(mActivity.getColor(R.color.white));
          }

        }else if(StringHelper.isEmpty(s.toString())){
          isName =false;
          isNest =false;
          bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_false));
          bt_getinto.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
        }
      }
    });
    // Same completion rule for the ID number, but any edit also hides the number's rejection
    // message. This allows a corrected number to count even though initView left it incomplete.
    et_useridcard.addTextChangedListener(new MyTextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);

        if(!StringHelper.isEmpty(s.toString())){
          isCard =true;
          if (isName&&isBirthday&&isIm1&&isIm2&&isIm3){
            isNest =true;
            bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
            bt_getinto.setTextColor(mActivity.getColor(R.color.white));
          }
        }else if(StringHelper.isEmpty(s.toString())){
          isCard =false;
          isNest =false;
          bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_false));
          bt_getinto.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
        }
        tv_idcardhs.setText("");
        tv_idcardhs.setVisibility(View.GONE);
      }
    });


  }


  /**
   * Birthday picker limited to 1922-01-01 through 2010-12-31 and opened at the current year, month
   * and day. Only the negative-button handler stores a date; the positive one just closes the
   * picker.
   */
  private void showSelectTimeDialog() {

    DatePickerDialog.Builder  builder = new DatePickerDialog.Builder(mActivity);
    builder
        .setMinTime(1922, 1, 1)
        .setMaxTime(2010, 12, 31)
        .setDefaultSelect(year, month, day)
        .setPositiveButton(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            builder.dismiss();
          }
        })
        .setNegativeButton(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The picker returns strings. Month "05" becomes 5, both through the last-character
            // branch and through a direct parse, so reopening the picker starts at the chosen
            // date. The displayed and saved text keeps the strings exactly as the picker returned
            // them.
            year = Integer.parseInt(builder.getYear());
            if(Integer.parseInt(builder.getMonth())>9){
              month=Integer.parseInt(builder.getMonth());
            }else {
              month=Integer.parseInt(builder.getMonth().substring(builder.getMonth().length() - 1,builder.getMonth().length()));
            }
            if(Integer.parseInt(builder.getDay())>9){
              day=Integer.parseInt(builder.getDay());
            }else {
              day=Integer.parseInt(builder.getDay().substring(builder.getDay().length() - 1,builder.getDay().length()));
            }
            tv_userbirthday.setText(builder.getYear()+"-"+builder.getMonth()+"-"+builder.getDay());
            tv_userbirthday.setTextColor(mActivity.getColor(R.color.color_333333));
            birthday =builder.getYear()+"-"+builder.getMonth()+"-"+builder.getDay();
            isBirthday =true;
            if (isCard&&isIm1&&isName&&isIm2&&isIm3){
              isNest =true;
              bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
              bt_getinto.setTextColor(mActivity.getColor(R.color.white));
            }
            builder.dismiss();
          }
        })
        .show();
  }
  @Override
  public void onClick(View v) {
    if (ClickThrottle.isFastClick(v.getId())) {
      return;
    }
    Bundle bundle;
    switch (v.getId()) {
      case R.id.bt_getinto:
        // When all items are complete and the form is editable, the trimmed ID number must pass
        // the 15- or 18-digit ID format check before check() posts the form; failure shows a
        // format-error toast. In display-only mode the next screen opens with id, type and data
        // and nothing is saved.
        if (isNest){
          if(type!=1){
            if (RegexUtils.isIDCard15(et_useridcard.getText().toString().trim())==true||RegexUtils.isIDCard18(et_useridcard.getText().toString().trim())==true){
              check();
            }else{
              toast("身份证号码格式有误");
            }
          }else{
            Bundle bundles = new Bundle();
            bundles.putInt("id", id);
            bundles.putInt("type", type);
            if (databean != null)
              bundles.putSerializable("data", databean);
            PuppetFragmentContainerActivity.start(mActivity, ImproveInformationFragment.class.getName(), bundles);
          }

        }else {
          // Toast asking the user to complete the information before submitting.
          toast("请完善信息后提交");
        }

        break;
      case R.id.et_username:
        if(type!=1){
          SoftKeyboardUtils.setEtGetFocus(mActivity, et_username);
        }
        break;
      case R.id.et_useridcard:
      if(type!=1){
        SoftKeyboardUtils.setEtGetFocus(mActivity, et_useridcard);
      }
        break;
      // Card sides offer a choice of camera or gallery; the gesture photo (fl_fl3) goes straight
      // to the camera.
      case R.id.fl_fl1:
     if(type!=1){
       showSelectStyleDialog(1);
     }
        break;
      case R.id.fl_fl2:
        if(type!=1){
          showSelectStyleDialog(2);
        }
        break;
      case R.id.fl_fl3:
        if(type!=1){
          Photo(3);
        }
        break;
      case R.id.rl_userbirthday:
        if(type!=1){
          showSelectTimeDialog();
        }
        break;
      // Removing a card side clears the shared card-photo rejection message, resets that slot to
      // its placeholder and marks the form incomplete. Removing the other side does the same for
      // the back slot.
      case R.id.fl_del1:
        if(type!=1){
          tv_zjzhs.setText("");
          tv_zjzhs.setVisibility(View.GONE);
          im1 ="";
          ll_1.setVisibility(View.VISIBLE);
          im_1.setVisibility(View.GONE);
          fl_del1.setVisibility(View.GONE);
          isIm1=false;
          isNest =false;
          bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_false));
          bt_getinto.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
        }
        break;
      case R.id.fl_del2:
        if(type!=1){
          tv_zjzhs.setText("");
          tv_zjzhs.setVisibility(View.GONE);
          im2 ="";
          ll_2.setVisibility(View.VISIBLE);
          im_2.setVisibility(View.GONE);
          fl_del2.setVisibility(View.GONE);
          isIm2=false;
          isNest =false;
          bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_false));
          bt_getinto.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
        }
        break;
      // Removing the gesture photo likewise clears its own rejection message and the isIm3 flag.
      case R.id.fl_del3:
        if(type!=1){
          tv_ssths.setText("");
          tv_ssths.setVisibility(View.GONE);
          im3 ="";
          ll_3.setVisibility(View.VISIBLE);
          im_3.setVisibility(View.GONE);
          fl_del3.setVisibility(View.GONE);
          isIm3=false;
          isNest =false;
          bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_false));
          bt_getinto.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
        }
        break;
      // Opens the viewer with the front, plus the back when one exists, with type 0.
      case R.id.im_1:
         bundle = new Bundle();
        ArrayList<String> list =new ArrayList<>();
        list.add(im1);
        if (!StringHelper.isEmpty(im2))
          list.add(im2);
        bundle.putInt("type", 0);
        bundle.putStringArrayList("data", list);
        PuppetFragmentContainerActivity.start(mActivity, ViewPictureFragment.class.getName(), bundle);
        break;
      // Puts the front first when present and then sets type 1, so type 1 always means the tapped
      // back image is the second entry; otherwise the list holds only the back, with type 0.
      case R.id.im_2:
        bundle = new Bundle();
        ArrayList<String> list2 =new ArrayList<>();
        if (!StringHelper.isEmpty(im1)){
          list2.add(im1);
          bundle.putInt("type", 1);
        }  else {
          bundle.putInt("type", 0);
        }

        list2.add(im2);

        bundle.putStringArrayList("data", list2);
        PuppetFragmentContainerActivity.start(mActivity, ViewPictureFragment.class.getName(), bundle);
        break;
      case R.id.im_3:
        bundle = new Bundle();
        ArrayList<String> list3 =new ArrayList<>();
        list3.add(im3);
        bundle.putInt("type", 0);
        bundle.putStringArrayList("data", list3);
        PuppetFragmentContainerActivity.start(mActivity, ViewPictureFragment.class.getName(), bundle);
        break;

      // Shows the reference photo alone; im4 may still be null if no photo was ever loaded.
      case R.id.im_icons:
        bundle = new Bundle();
        ArrayList<String> list4 =new ArrayList<>();
        list4.add(im4);
        bundle.putInt("type", 0);
        bundle.putStringArrayList("data", list4);
        PuppetFragmentContainerActivity.start(mActivity, ViewPictureFragment.class.getName(), bundle);
        break;
      default:
        break;
    }
  }


  /**
   * Centered two-option dialog for the slot given in types (1 front, 2 back). tv_file starts the
   * camera flow and tv_picture the gallery flow; each closes the dialog first.
   */
  private void showSelectStyleDialog(int types) {

    com.pelrorix.www.library.dialog.BaseAppCompatDialog.Builder builder = new BaseAppCompatDialog.Builder(mActivity)
        .setGravity(Gravity.CENTER)
        .setView(R.layout.dialog_invite_select_photo)
        .build();

    AppCompatDialog dialog = builder.getDialog();

    TextView tv_file = builder.findViewById(R.id.tv_file);
    tv_file.setOnClickListener(new View.OnClickListener() {
      @Override
      @SingleClick
      public void onClick(View v) {
        dialog.dismiss();
        Photo(types);
      }
    });

    TextView tv_picture = builder.findViewById(R.id.tv_picture);
    tv_picture.setOnClickListener(new View.OnClickListener() {
      @Override
      @SingleClick
      public void onClick(View v) {
        dialog.dismiss();
        selectPicture(types);
      }
    });
    builder.show();
  }

  /**
   * Asks for camera permission and proceeds only when every requested permission is granted. It
   * then captures one compressed image (quality 80, minimum size 5 * 1024 as PictureSelector
   * defines it). It then shows the loading message for the slot (portrait side, emblem side or
   * gesture photo) and uploads it.
   */
  private void Photo(int types) {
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
                .withAspectRatio(1, 1)
                .minimumCompressSize(5 * 1024)
                .compressQuality(80)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                  @Override
                  public void onResult(List<LocalMedia> result) {
                    // The map is rebuilt only for a non-empty result; Upload is called in either
                    // case.
                    if (!CollectionHelp.isNull(result)) {
                      fileMap = new HashMap<>();
                      for (int i = 0; i < result.size(); i++) {
                        fileMap.put(result.get(i).getFileName(), new File(result.get(i).getCompressPath()));
                      }
                    }
                    if (types == 1)
                      showDialog("人像面上传中...");
                    else if (types == 2)
                      showDialog("国徽面上传中...");
                    else if (types == 3)
                      showDialog("手势照上传中...");

                    Upload(fileMap, types);
                  }

                  @Override
                  public void onCancel() {
                  }
                });


          }

        });
  }

  /**
   * Same flow as Photo, but it requests both storage permissions and opens the gallery limited to
   * one image, with the in-gallery camera entry disabled.
   */
  private void selectPicture(int types) {
    XXPermissions.with(mActivity)
        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        .interceptor(new PermissionInterceptor())
        .request(new OnPermissionCallback() {
          @Override
          public void onGranted(List<String> permissions, boolean all) {
            if (all) {
              PictureSelector.create(mActivity)
                  .openGallery(PictureMimeType.ofImage())
                  .imageEngine(GlideEngine.createGlideEngine())
                  .maxSelectNum(1)
                  .isCompress(true)
                  .isCamera(false)
                  .minimumCompressSize(5 * 1024)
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
                      if (types == 1)
                        showDialog("人像面上传中...");
                      else if (types == 2)
                        showDialog("国徽面上传中...");
                      else if (types == 3)
                        showDialog("手势照上传中...");
                      Upload(fileMap, types);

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
   * Uploads the picked files with the login token header and a fixed form field type of 2. On
   * success the first returned path fills the slot given by types: 1 front, 2 back, 3 gesture
   * photo. Errors only close the loading dialog.
   */
  private void Upload(Map<String, File> fileMap, int types) {
    Map<String, Object> headerMap = new HashMap<>();
    headerMap.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
    Map<String, Object> paramsMap = new HashMap<>();
    paramsMap.put("type", 2);
    HttpManager.upLoads(headerMap, mActivity, paramsMap, "/anyong-file/file/upload", mActivity,
        fileMap, new ResultCallbackNew<BaseBean<UploadFildBean>>() {
          @Override
          public void onError(Call call, Exception e, int id) {
            dismissDialog();
          }

          @Override
          public void onSucceed(BaseBean<UploadFildBean> Bean, int id) {
            // The dialog closes, the slot is filled and the picker cache is cleared only when the
            // path list is non-empty.
            if (!CollectionHelp.isNull(Bean.getData().getPathList())) {
              dismissDialog();

                 if(types==1){
                   // Hiding the shared card-photo rejection message means an already present other
                   // side no longer has a reason to be incomplete. isIm2 is therefore recomputed
                   // from im2 here, and isIm1 from im1 in the back-side branch.
                   tv_zjzhs.setText("");
                   tv_zjzhs.setVisibility(View.GONE);
                   im1 =Bean.getData().getPathList().get(0);
                   ll_1.setVisibility(View.GONE);
                   im_1.setVisibility(View.VISIBLE);
                   fl_del1.setVisibility(View.VISIBLE);
                   GlideImageLoader.loadauthenticationImage(im1, im_1);
                   isIm1 =true;
                   isIm2 =!StringHelper.isEmpty(im2);
                   if (isCard&&isBirthday&&isName&&isIm2&&isIm3){
                     isNest =true;
                     bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                     bt_getinto.setTextColor(mActivity.getColor(R.color.white));
                   }
                 }else if(types==2){
                   tv_zjzhs.setText("");
                   tv_zjzhs.setVisibility(View.GONE);
                   ll_2.setVisibility(View.GONE);
                   im_2.setVisibility(View.VISIBLE);
                   fl_del2.setVisibility(View.VISIBLE);
                   im2 =Bean.getData().getPathList().get(0);
                   GlideImageLoader.loadauthenticationImage(im2, im_2);
                   isIm2 =true;
                   isIm1 =!StringHelper.isEmpty(im1);
                   if (isCard&&isBirthday&&isName&&isIm1&&isIm3){
                     isNest =true;
                     bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                     bt_getinto.setTextColor(mActivity.getColor(R.color.white));
                   }
                 }else if(types==3){
                   // The gesture photo has its own rejection message, so only isIm3 needs setting.
                   tv_ssths.setText("");
                   tv_ssths.setVisibility(View.GONE);
                   ll_3.setVisibility(View.GONE);
                   im_3.setVisibility(View.VISIBLE);
                   fl_del3.setVisibility(View.VISIBLE);
                   im3 =Bean.getData().getPathList().get(0);
                   GlideImageLoader.loadauthenticationImage(im3, im_3);
                   isIm3 =true;
                   if (isCard&&isBirthday&&isName&&isIm2&&isIm1){
                     isNest =true;
                     bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                     bt_getinto.setTextColor(mActivity.getColor(R.color.white));
                   }
                 }
              // Deletes PictureSelector's cached files once the upload has been accepted.
              PictureCacheManager.deleteAllCacheDirFile(mActivity);
            }
          }

          @Override
          public void onResponseError(String json, int id) {
            dismissDialog();
          }
        });
  }



  /**
   * Posts every form value with the login token. id is included only when nonzero, so a 0 id sends
   * no id at all. On success the id returned by the server (read through isData) opens
   * ImproveInformationFragment along with type and the original bean. The error callbacks leave
   * the screen unchanged.
   */
  private void check() {
    Map<String, Object> map = new HashMap<>();
    map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
    Map<String, Object> p = new HashMap<>();
    p.put("birthday", birthday);
    p.put("cardBackImg", im2);
    p.put("cardFrontImg", im1);
    p.put("cardId", et_useridcard.getText().toString().trim());
    p.put("name", et_username.getText().toString().trim());
    p.put("gesturePhoto", im3);
    p.put("systemPhoto", im4);
    if(id!=0){
      p.put("id", id);
    }
    HttpManager.postRequest(map, mActivity, "/anyong-user/userWaiter/saveWaiterApplyStepsTwo",
        mActivity, p, new ResultCallbackNew<BaseIntBean>() {

          @Override
          public void onSucceed(BaseIntBean Bean, int ids) {

            Bundle bundle = new Bundle();
            bundle.putInt("id", Bean.isData());
            bundle.putInt("type", type);
            if (databean!=null)
              bundle.putSerializable("data", databean);
            PuppetFragmentContainerActivity.start(mActivity, ImproveInformationFragment.class.getName(), bundle);
          }

          @Override
          public void onError(Call call, Exception e, int id) {

          }
          @Override
          public void onResponseError(String json, int id) {
          }
        });


  }

  /**
   * Closes this screen when a later step reports the application was submitted; delivered on the
   * main thread.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onReceivedEvent(ApplySuccessfulEvent event) {
    closeFragment();
  }





  @Override
  public boolean isRegisterEventBus() {
    return true;
  }

  @Override
  public boolean immersionBarEnabled() {
    return true;
  }

}
