/*
 * Second registration step. It shows the default avatar and nickname passed in its arguments, lets
 * the user pick a birthday and a region, then registers the account. initParams reads the
 * arguments and bindView caches the views and wires their clicks. initView relies on both, because
 * it fills the nickname and avatar from their results. The two picker dialogs set isAge and
 * isAddr, and isNest unlocks the enter button only when both are set. reg posts the collected
 * data, stores the returned session in MMKV, then opens MainActivity or posts
 * DialogLoginSuccessEvent depending on dialog_type.
 */
package com.pelrorix.www.ui.login.mproveinformation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialogx.citypicker.CityPickerDialog;
import com.kongzue.dialogx.datepicker.DatePickerDialog;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseViewBindingToolbarFragment;
import com.pelrorix.www.bean.LoginBean;
import com.pelrorix.www.databinding.FragmentImproveinformationBinding;
import com.pelrorix.www.event.DialogLoginSuccessEvent;
import com.pelrorix.www.im.ImUtils;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBean;
import com.pelrorix.www.ui.main.MainActivity;
import com.pelrorix.www.util.ClickThrottle;
import com.pelrorix.www.util.APPUtils;
import com.pelrorix.www.util.LoginUserHelp;
import com.pelrorix.www.util.StringHelper;
import com.pelrorix.www.util.SystemUtil;
import com.pelrorix.www.util.glide.GlideImageLoader;
import com.pelrorix.www.widget.TimeUtil;
import com.pelrorix.www.widget.roundcornerimageview;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class ImproveInformationFragment extends BaseViewBindingToolbarFragment<FragmentImproveinformationBinding> implements View.OnClickListener {

    /**
     * The avatar URL and nickname are the sex-selection step's defaults and are sent unchanged in
     * the registration request; Sex defaults to 1 when its argument is absent.
     */
    private String headPortrait;
    private String nickName;
    private int Sex;
    private TextView tv_userAge;
    private TextView tv_userNick;
    private TextView tv_userAddr;
    private roundcornerimageview im_userIcon;
    private AppCompatButton bt_getinto;

    /**
     * Login_Type is sent to the server as loginType. LoginType holds dialog_type and only chooses
     * what happens after a successful registration; the two are separate values.
     */
    private int Login_Type;
    private String Login_Phone;
    private String Login_NationCode;
    /**
     * uid starts empty and stays empty if no argument supplies it, and reg leaves an empty uid out
     * of the request.
     */
    private String uid = "";
    private int LoginType;


    private boolean is_Ok = true;
    /**
     * These are the picker's initial selection. Each confirmed choice overwrites them, so
     * reopening a picker starts at the last committed value.
     */
    private int year = 1997;
    private int month = 6;
    private int day = 15;
    private String province = "广东省";
    private String city = "深圳市";
    private String district = "南山区";
    /**
     * area and birthday stay null until their picker is confirmed; reg cannot run before both are
     * set, because isNest gates it.
     */
    private String area;
    private String birthday;

    /**
     * isNest becomes true when the second of the two pickers is confirmed, whichever that is;
     * nothing resets these flags.
     */
    private boolean isAge;
    private boolean isAddr;
    private boolean isNest;

    @Override
    protected void bindView() {
        bt_getinto = mViewBind.btGetinto;
        bt_getinto.setOnClickListener(this);
        tv_userAge = mViewBind.tvUserAge;
        tv_userAge.setOnClickListener(this);
        tv_userAddr = mViewBind.tvUserAddr;
        tv_userAddr.setOnClickListener(this);
        tv_userNick = mViewBind.tvUserNick;
        im_userIcon = mViewBind.imUserIcon;
    }

    @Override
    protected void initParams() {
        // Missing keys fall back to defaults: sex 1, Login_Type 1, dialog_type 0 and empty
        // strings. With no arguments at all, every field keeps its initial value.
        if (getArguments() != null) {
            headPortrait = getArguments().getString("headPortrait", "");
            nickName = getArguments().getString("nickname", "");
            Sex = getArguments().getInt("sex", 1);
            Login_Type = getArguments().getInt("Login_Type", 1);
            Login_Phone = getArguments().getString("Login_Phone", "");
            Login_NationCode = getArguments().getString("Login_NationCode", "");
            uid = getArguments().getString("Login_Uid", "");
            LoginType = getArguments().getInt("dialog_type", 0);
        }
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).transparentNavigationBar().init();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        inittransparentToolbar(mActivity, view);
        setToolbarTitle("完善信息");
        setOnToolbarLeftItemClickListener(view1 -> closeFragment());
        tv_userNick.setText(nickName);
        GlideImageLoader.loadCircularImagea(headPortrait, im_userIcon);
    }

    @Override
    public void onClick(View v) {
        // ClickThrottle.isFastClick, keyed by view id, decides whether this tap is dropped as too
        // soon after the previous one.
        if (ClickThrottle.isFastClick(v.getId())) return;
        int id = v.getId();
        if (id == R.id.bt_getinto) {
            // Without both a birthday and a region, no request is sent and a toast asks the user
            // to pick them.
            if (isNest) {
                reg();
            } else {
                toast("请选择年龄或地区后重试");
            }
        } else if (id == R.id.tv_userAddr) {
            showSelectAddrDialog();
        } else if (id == R.id.tv_userAge) {
            showSelectTimeDialog();
        }
    }

    private void reg() {
        String url = "/anyong-auth/register";
        Map<String, Object> map = new HashMap<>();
        map.put("area", area);
        map.put("birthday", birthday);
        map.put("channel", APPUtils.getChannelName(mActivity));
        map.put("headPortrait", headPortrait);
        map.put("loginType", Login_Type);
        map.put("nationCode", Login_NationCode);
        map.put("nickname", nickName);
        map.put("phone", Login_Phone);
        map.put("sex", Sex);
        // The device is sent as brand and model joined by "/", and version is the version name
        // with a "V" prefix, e.g. 1.2.0 becomes "V1.2.0"; systemType is always 1 here.
        map.put("systemModel", SystemUtil.getDeviceBrand() + "/" + SystemUtil.getSystemModel());
        map.put("systemType", 1);
        // The uid key is added only when non-empty, so a registration without a uid omits it
        // entirely.
        if (!StringHelper.isEmpty(uid)) {
            map.put("uid", uid);
        }
        map.put("version", "V" + APPUtils.getVersionName(mActivity));
        HttpManager.postRequest(null, mActivity, url, mActivity, map, "注册中", new ResultCallbackNew<BaseBean<LoginBean>>() {
            // On success the IM login starts first. Then the token, login status 1, user id, IM
            // token and user type are committed to MMKV before LoginUserHelp.saveUserInfo runs.
            @Override
            public void onSucceed(BaseBean<LoginBean> bean, int id) {
                //登陆IM
                ImUtils.getInstance().loginIM(mActivity, mActivity, bean.getData().getUserInfo().getUserId(), bean.getData().getYxToken());
                //入库
                getMMKVHelper().commitString("ApploginToken", bean.getData().getToken());
                getMMKVHelper().commitInt("ApploginStatus", 1);
                getMMKVHelper().commitString("userid", bean.getData().getUserInfo().getUserId());
                getMMKVHelper().commitString("yxtoken", bean.getData().getYxToken());
                getMMKVHelper().commitInt("usertype", bean.getData().getUserInfo().getUserType());
                LoginUserHelp.saveUserInfo(mActivity);
                // dialog_type 0 closes this screen and starts MainActivity. With 1, it posts
                // DialogLoginSuccessEvent, which SelectSexFragment also handles by closing itself,
                // then closes this one. Any other value stores the session but stays on this
                // screen.
                if (LoginType == 0) {
                    closeFragment();
                    startActivity(new Intent(mActivity, MainActivity.class));
                } else if (LoginType == 1) {
                    EventBus.getDefault().post(new DialogLoginSuccessEvent());
                    closeFragment();
                }
            }

            // Failure callbacks change no field or flag, so the button stays enabled for another
            // attempt.
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponseError(String response, int id) {
            }
        });
    }

    private void showSelectAddrDialog() {
        CityPickerDialog.Builder builder = new CityPickerDialog.Builder(mActivity);
        // The positive button only dismisses the dialog; the selection is committed in the
        // negative button's handler.
        builder.setDefaultSelect(province, city, district).setPositiveButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        }).setNegativeButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Province, city and district become the next default selection. area joins them
                // with "/" for the server, e.g. 广东省/深圳市/南山区, while the label joins them with "·".
                province = builder.getProvince();
                city = builder.getCity();
                district = builder.getDistrict();
                area = builder.getProvince() + "/" + builder.getCity() + "/" + builder.getDistrict();
                tv_userAddr.setText(builder.getProvince() + "·" + builder.getCity() + "·" + builder.getDistrict());
                tv_userAddr.setTextColor(getResources().getColor(R.color.color_333333));
                isAddr = true;
                if (isAge) {
                    bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                    bt_getinto.setTextColor(mActivity.getColor(R.color.white));
                    isNest = true;
                }

                builder.dismiss();
            }
        }).show();
    }

    private void showSelectTimeDialog() {
        final DatePickerDialog.Builder builder = new DatePickerDialog.Builder(mActivity);
        // Selectable birthdays run from 1922-01-01 to 2010-12-31; as with the region picker, only
        // the negative button commits a choice.
        builder.setMinTime(1922, 1, 1).setMaxTime(2010, 12, 31).setDefaultSelect(year, month, day).setPositiveButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                builder.dismiss();
            }
        }).setNegativeButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                year = Integer.parseInt(builder.getYear());
                // Month and day are parsed to ints for the next default selection. Values of 9 or
                // less are taken from their last character, e.g. "06" gives "6" and then 6.
                if (Integer.parseInt(builder.getMonth()) > 9) {
                    month = Integer.parseInt(builder.getMonth());
                } else {
                    month = Integer.parseInt(builder.getMonth().substring(builder.getMonth().length() - 1, builder.getMonth().length()));
                }
                if (Integer.parseInt(builder.getDay()) > 9) {
                    day = Integer.parseInt(builder.getDay());
                } else {
                    day = Integer.parseInt(builder.getDay().substring(builder.getDay().length() - 1, builder.getDay().length()));
                }
                isAge = true;
                if (isAddr) {
                    bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                    bt_getinto.setTextColor(mActivity.getColor(R.color.white));
                    isNest = true;
                }
                // birthday keeps the picker's strings as they are, e.g. "1997", "06" and "15" give
                // "1997-06-15"; TimeUtil.BirthdayToAge turns that into the age text shown.
                birthday =  builder.getYear() + "-" + builder.getMonth() + "-" + builder.getDay();

                tv_userAge.setText(TimeUtil.BirthdayToAge(birthday));
                tv_userAge.setTextColor(mActivity.getColor(R.color.color_333333));

                builder.dismiss();
            }
        }).show();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
