/*
 * Shows and edits the signed-in user's profile: avatar, name, age, marital status, education,
 * address, self-introduction and areas of expertise. getUserInfos loads the profile with the
 * stored login token and user id, fills the rows and copies each value into a field. Each edit
 * dialog or picker then changes one field and calls updateUserInfo, which posts all the fields
 * together and reloads the profile whatever the outcome. Which rows can be edited depends on
 * userType from the server, and rows under review are blocked through the three audit flags. An
 * avatar goes from the picker or camera to Upload and then to updateUserInfo with the returned
 * path, while expertise choices are mirrored into the MMKV key select_field.
 */
package com.pelrorix.www.ui.main.mine.personaldata;

import android.Manifest;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.kongzue.dialogx.citypicker.CityPickerDialog;
import com.kongzue.dialogx.datepicker.DatePickerDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.manager.PictureCacheManager;
import com.pelrorix.www.R;
import com.pelrorix.www.annotation.SingleClick;
import com.pelrorix.www.base.BaseViewBindingToolbarFragment;
import com.pelrorix.www.databinding.FragmentPersonaldataBinding;
import com.pelrorix.www.library.dialog.BaseAppCompatDialog;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBean;
import com.pelrorix.www.network.result.BaseBooleanBean;
import com.pelrorix.www.network.result.BaseListBean;
import com.pelrorix.www.ui.main.home.HomeBannerBean;
import com.pelrorix.www.ui.main.home.second.sleep.SpacesItemDecoration;
import com.pelrorix.www.ui.main.mine.qualification.AreasAdapter;
import com.pelrorix.www.ui.main.mine.qualification.ProfessionalskillBean;
import com.pelrorix.www.ui.main.mine.settlein.HolderSettleView;
import com.pelrorix.www.util.ClickThrottle;
import com.pelrorix.www.util.AlgorithmUtils;
import com.pelrorix.www.util.CollectionHelp;
import com.pelrorix.www.util.DialogUtils;
import com.pelrorix.www.util.GlideEngine;
import com.pelrorix.www.util.JsonUtil;
import com.pelrorix.www.util.LogUtilss;
import com.pelrorix.www.util.MyTextWatcher;
import com.pelrorix.www.util.SizeUtil;
import com.pelrorix.www.util.StringHelper;
import com.pelrorix.www.util.UIUtils;
import com.pelrorix.www.util.glide.GlideImageLoader;
import com.pelrorix.www.util.permiss.PermissionInterceptor;
import com.pelrorix.www.widget.RatingBar;
import com.pelrorix.www.widget.TimeUtil;
import com.pelrorix.www.widget.holderview.callback.OnRetryButtonClickListener;
import com.pelrorix.www.widget.roundcornerimageview;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class PersonalDataFragment extends BaseViewBindingToolbarFragment<FragmentPersonaldataBinding> implements View.OnClickListener {
    /**
     * Arrow icons on the nickname, age and education rows; the load path shows them for userType 1
     * and makes them invisible for every other type.
     */
    private ImageView im_userNick, im_userage, im_education;
    private roundcornerimageview im_icon;
    private FrameLayout fl_pz;
    private RelativeLayout rl_userNick,rl_Areasofexpertise, rl_age, rl_maritalstatus, rl_education, rl_addr, rl_selfintroduction;
    private TextView tv_userNick, tv_userage, tv_maritalstatus, tv_education, tv_addr, tv_nametype,tv_usersex;
    /**
     * Ids of the chosen expertise areas. A non-empty server list replaces this list on load, the
     * expertise dialog toggles entries in it up to 8, and updateUserInfo sends it as
     * areasExpertiseList only when it is not empty.
     */
    private List<Integer> datalist = new ArrayList<>();
    /**
     * User type from the server. 1 unlocks nickname, birth date and education edits and hides the
     * introduction and expertise rows, while 0 also blocks avatar and marital status edits. It
     * starts at 0, so those gated rows stay locked until the profile has loaded.
     */
    private int userType = 0;
    /**
     * Profile values that updateUserInfo sends; the dialogs and pickers write into them before
     * each save. briefIntroductionhs holds the server's review result text, which is shown above
     * the introduction editor.
     */
    private String area ="", birthday ="", headPortrait ="", nickname ="", briefIntroduction ="",briefIntroductionhs="";
    /**
     * Codes for education (1 to 5) and marital status (1 to 3); 0 means nothing chosen, and
     * updateUserInfo then leaves the key out of the request body.
     */
    private int education = 0, maritalStatus = 0;
    /**
     * Introduction as loaded, set only for user types other than 1; the introduction dialog's OK
     * button just closes, with no request, while the text still equals it.
     */
    private String defaultbriefIntroduction ="";//进行对比
    private AreasAdapter areasAdapter;
    /**
     * Map from file name to the compressed image of the latest non-empty picker result, handed to
     * Upload.
     */
    private Map<String, File> fileMap;
    /**
     * Counter view of the currently open introduction dialog, reassigned each time that dialog
     * opens and written by setTextLengthHin.
     */
    private TextView tvContentTextLength;
    /**
     * Birth date preselected in the date picker; the load path overwrites it from a stored
     * birthday, so these values apply only when none is stored.
     */
    private int year = 1997, month = 6, day = 15;
    /**
     * Loading dialog shown during an avatar upload; null when none is open.
     */
    private Dialog mDialog;
    /**
     * Address preselected in the city picker; replaced when the loaded area has three parts or
     * when the user confirms a pick.
     */
    private String province = "广东省", city = "深圳市", district = "南山区";
    /**
     * Placeholder view that switches between the content and the error or retry states of the
     * profile request.
     */
    private HolderSettleView holdView;
    /**
     * Review flags from the server; while one is true, tapping the matching avatar, nickname or
     * introduction row only shows a toast.
     */
    private boolean isNicknameAudit,isHeadPortraitAudit, isBriefIntroductionAudit;
    /**
     * 显示dialog
     */
    private void showDialog() {
        // 公用的加载dialog
        if (mDialog == null) {
            // Created only when the field is null, so repeated calls reuse the existing dialog
            // instead of building another.
            mDialog = DialogUtils.createLoadingDialog(mActivity, "头像上传中...");
        }
    }

    /**
     * 取消dialog
     */
    private void dismissDialog() {
        DialogUtils.closeDialog(mDialog);
        // Reset so that the next showDialog builds a new dialog rather than keeping a reference to
        // the closed one.
        mDialog = null;
    }

    @Override
    protected void bindView() {
        // Caches the binding's views in fields and routes the avatar and the clickable rows to
        // this fragment's onClick.
        im_userNick = mViewBind.imUserNick;
        im_userage = mViewBind.imUserage;
        im_education = mViewBind.imEducation;
        im_icon = mViewBind.imIcon;
        im_icon.setOnClickListener(this);
        fl_pz = mViewBind.flPz;
        rl_userNick = mViewBind.rlUserNick;
        rl_userNick.setOnClickListener(this);
        tv_userNick = mViewBind.tvUserNick;
        rl_age = mViewBind.rlAge;
        rl_age.setOnClickListener(this);
        tv_userage = mViewBind.tvUserage;
        rl_maritalstatus = mViewBind.rlMaritalstatus;
        rl_maritalstatus.setOnClickListener(this);
        tv_maritalstatus = mViewBind.tvMaritalstatus;
        rl_education = mViewBind.rlEducation;
        rl_education.setOnClickListener(this);
        tv_education = mViewBind.tvEducation;
        rl_addr = mViewBind.rlAddr;
        rl_addr.setOnClickListener(this);
        tv_addr = mViewBind.tvAddr;
        rl_selfintroduction = mViewBind.rlSelfintroduction;
        rl_selfintroduction.setOnClickListener(this);

        rl_Areasofexpertise = mViewBind.rlAreasofexpertise;
        rl_Areasofexpertise.setOnClickListener(this);

        tv_usersex = mViewBind.tvUsersex;
        tv_nametype = mViewBind.tvNametype;
        holdView = mViewBind.holdView;
    }

    @Override
    public void initImmersionBar() {
        // Dark status-bar icons for the light page, with the navigation bar tinted to the page
        // colour.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_F5F2FB)
                .init();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        // The profile request runs from the base class's lazy-init hook instead of initView, so it
        // starts once that hook fires.
        getUserInfos();
    }

    /**
     * Requests the profile for the stored user id with the login token. On success it copies each
     * value into the fields that updateUserInfo sends and renders the rows. A network failure and
     * an error response both show a retry state whose button calls this method again.
     * updateUserInfo calls it after every save attempt, so the rows are redrawn from server data.
     */
    private void getUserInfos() {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", getMMKVHelper().getString("ApploginToken",""));
        HttpManager.getRequestNoDialog(map, mActivity, "/anyong-user/user/getUserInfo/" + getMMKVHelper().getString("userid",""), mActivity, null, new ResultCallbackNew<BaseBean<UserInfoBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                holdView.showBadNet(R.mipmap.illustration, "未连接到服务器，请重新加载", "重新加载");
                holdView.setOnRetryButtonClickListener(new OnRetryButtonClickListener() {
                    @Override
                    public void onClick(View v) {
                        getUserInfos();
                    }
                });
            }

            @Override
            public void onSucceed(BaseBean<UserInfoBean> userInfoBeanBaseBean, int id) {
                holdView.showSuccess();
                // A response without data still switches the placeholder to success but keeps
                // every field and row as it was.
                if (userInfoBeanBaseBean.getData() != null) {
                    isBriefIntroductionAudit=userInfoBeanBaseBean.getData().isBriefIntroductionAudit();

                    isHeadPortraitAudit=userInfoBeanBaseBean.getData().isHeadPortraitAudit();

                    isNicknameAudit=userInfoBeanBaseBean.getData().isNicknameAudit();
                    // Empty or null introductions are stored as empty text, so the equals and
                    // isEmpty checks in the introduction dialog work on a non-null string.
                    if (!StringHelper.isEmpty(userInfoBeanBaseBean.getData().getBriefIntroduction())) {
                        briefIntroduction = userInfoBeanBaseBean.getData().getBriefIntroduction();

                    } else {
                        briefIntroduction = "";
                    }
                    // Review result for the introduction; when present, the introduction dialog
                    // shows it and blocks OK until the text is edited.
                    if (!StringHelper.isEmpty(userInfoBeanBaseBean.getData().getBriefIntroductionResult())){
                        briefIntroductionhs=userInfoBeanBaseBean.getData().getBriefIntroductionResult();
                    }else {
                        briefIntroductionhs="";
                    }
                    GlideImageLoader.loadUserIconImagea(userInfoBeanBaseBean.getData().getHeadPortrait(), im_icon);
                    userType = userInfoBeanBaseBean.getData().getUserType();
                    // For types other than 1 the loaded introduction becomes the comparison
                    // baseline, and a non-empty expertise list replaces datalist and is saved
                    // under select_field. An empty list from the server keeps the previous
                    // datalist.
                    if (userType != 1) {
                        defaultbriefIntroduction = userInfoBeanBaseBean.getData().getBriefIntroduction();
                        if (!CollectionHelp.isNull(userInfoBeanBaseBean.getData().getAreasExpertiseIdListAll())) {
                            datalist = userInfoBeanBaseBean.getData().getAreasExpertiseIdListAll();
                            getMMKVHelper().commitString("select_field", JsonUtil.toJsonString(datalist));
                        }

                    }
                    nickname = userInfoBeanBaseBean.getData().getNickname();
                    headPortrait = userInfoBeanBaseBean.getData().getHeadPortrait();
                    // Type 1 gets the nickname label and visible arrows. Other types get the name
                    // label, see the introduction and expertise rows, and have the arrows made
                    // INVISIBLE, which keeps their space in the layout.
                    if (userInfoBeanBaseBean.getData().getUserType() == 1) {
                        tv_nametype.setText("昵称");
                        tv_userNick.setText(userInfoBeanBaseBean.getData().getNickname());
                        rl_selfintroduction.setVisibility(View.GONE);
                        rl_Areasofexpertise.setVisibility(View.GONE);
                        im_userNick.setVisibility(View.VISIBLE);
                        im_userage.setVisibility(View.VISIBLE);
                        im_education.setVisibility(View.VISIBLE);
                    } else {
                        tv_nametype.setText("姓名");
                        tv_userNick.setText(userInfoBeanBaseBean.getData().getNickname());
                        rl_selfintroduction.setVisibility(View.VISIBLE);
                        rl_Areasofexpertise.setVisibility(View.VISIBLE);
                        im_userNick.setVisibility(View.INVISIBLE);
                        im_userage.setVisibility(View.INVISIBLE);
                        im_education.setVisibility(View.INVISIBLE);
                    }
                    // Sex 0 is shown as female and 1 as male; any other value leaves the row text
                    // unchanged.
                    if (userInfoBeanBaseBean.getData().getSex() == 0) {
                        tv_usersex.setText("女");
                    } else if (userInfoBeanBaseBean.getData().getSex() == 1) {
                        tv_usersex.setText("男");
                    }
                    // Turns the stored year-month-day text into the date picker defaults; when
                    // there is no birthday, the previous year, month and day stay.
                    if (!StringHelper.isEmpty(userInfoBeanBaseBean.getData().getBirthday())) {
                        tv_userage.setText(TimeUtil.BirthdayToAge(userInfoBeanBaseBean.getData().getBirthday()));
                        birthday = userInfoBeanBaseBean.getData().getBirthday();//2000-2-2
                        String[] date = birthday.split("-");
                        year = Integer.parseInt(date[0]);

                        // Months above 9 are parsed whole, while smaller ones keep only their last
                        // character, so "02" and "2" both give 2.
                        if (Integer.parseInt(date[1]) > 9) {
                            month = Integer.parseInt(date[1]);
                        } else {
                            month = Integer.parseInt(date[1].substring(date[1].length() - 1, date[1].length()));
                        }

                        // Same rule for the day: "07" and "7" both give 7, while "15" is parsed
                        // whole.
                        if (Integer.parseInt(date[2]) > 9) {
                            day = Integer.parseInt(date[2]);
                        } else {
                            day = Integer.parseInt(date[2].substring(date[2].length() - 1, date[2].length()));
                        }


                    }
                    // Marital codes map to labels as 1 single, 2 unmarried and 3 married, with 0
                    // showing the choose placeholder; any other code keeps the old label. This
                    // matches the codes set in showSelectMarriageDialog.
                    maritalStatus = userInfoBeanBaseBean.getData().getMaritalStatus();
                    if (userInfoBeanBaseBean.getData().getMaritalStatus() == 1) {
                        tv_maritalstatus.setText("单身");
                    } else if (userInfoBeanBaseBean.getData().getMaritalStatus() == 2) {
                        tv_maritalstatus.setText("未婚");
                    } else if (userInfoBeanBaseBean.getData().getMaritalStatus() == 3) {
                        tv_maritalstatus.setText("已婚");
                    } else if (userInfoBeanBaseBean.getData().getMaritalStatus() == 0) {
                        tv_maritalstatus.setText("请选择");
                    }
                    // Education code 0 shows the placeholder, and 1 to 5 run from high school or
                    // below up to doctorate, matching showSelectEducationDialog; any other code
                    // keeps the old label.
                    education = userInfoBeanBaseBean.getData().getEducation();
                    if (userInfoBeanBaseBean.getData().getEducation() == 0) {
                        tv_education.setText("请选择");
                    } else if (userInfoBeanBaseBean.getData().getEducation() == 1) {
                        tv_education.setText("高中及以下");
                    } else if (userInfoBeanBaseBean.getData().getEducation() == 2) {
                        tv_education.setText("专科");
                    } else if (userInfoBeanBaseBean.getData().getEducation() == 3) {
                        tv_education.setText("本科");
                    } else if (userInfoBeanBaseBean.getData().getEducation() == 4) {
                        tv_education.setText("硕士研究生");
                    } else if (userInfoBeanBaseBean.getData().getEducation() == 5) {
                        tv_education.setText("博士研究生");
                    }
                    // A missing area is stored as empty text, so the replace and split below never
                    // see null.
                    if (!StringHelper.isEmpty(userInfoBeanBaseBean.getData().getArea())) {
                        area = userInfoBeanBaseBean.getData().getArea();
                    } else {
                        area = "";
                    }
                    // The area is stored as slash-separated parts and shown with middle dots, so
                    // "A/B/C" is displayed as "A·B·C".
                    tv_addr.setText(area.replace("/","·"));
                    // Index 0 is the province, 1 the city and 2 the district. Any other form keeps
                    // the current picker selection.
                    String[] addr = area.split("/");//0 广东 1 深圳 2南山
                    if (addr.length >= 3) {
                        province = addr[0];
                        city = addr[1];
                        district = addr[2];
                    }
                }

            }

            @Override
            public void onResponseError(String response, int id) {
                // An error response gets its own message but the same retry path as a network
                // failure.
                holdView.showError(R.mipmap.illustration, "加载失败，请重新加载刷新页面", "重新加载");
                holdView.setOnRetryButtonClickListener(new OnRetryButtonClickListener() {
                    @Override
                    public void onClick(View v) {
                        getUserInfos();
                    }
                });
            }

        });
    }

    /**
     * Fetches every expertise area and rebuilds the adapter list with nothing selected. It then
     * marks those whose id appears in datalist and gives each marked item the shared datalist. It
     * writes into areasAdapter, so it must run after showAreasofexpertise has created the adapter.
     * Failures and error responses are ignored and leave the adapter as it was.
     */
    private void onRefresh() {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", getMMKVHelper().getString("ApploginToken",""));
        HttpManager.getRequest(map, mActivity, "/anyong-user/userWaiter/getAreasExpertiseList", mActivity, null, new ResultCallbackNew<BaseListBean<HomeBannerBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onSucceed(BaseListBean<HomeBannerBean> homeTopBannerBeanBaseListBean, int id) {
                if (!CollectionHelp.isNull(homeTopBannerBeanBaseListBean.getData())) {
                    List<ProfessionalskillBean> professionalskillBeans = new ArrayList<>();
                    // Each server area becomes a ProfessionalskillBean that carries its id and
                    // name and starts unselected; selection is applied afterwards from datalist.
                    for (int i = 0; i < homeTopBannerBeanBaseListBean.getData().size(); i++) {
                        professionalskillBeans.add(new ProfessionalskillBean(homeTopBannerBeanBaseListBean.getData().get(i).getId(), homeTopBannerBeanBaseListBean.getData().get(i).getName(), 0, false));
                    }
                    areasAdapter.setList(professionalskillBeans);
                    if (!CollectionHelp.isNull(datalist)) {
                        // Nested scan that compares every saved id with every chip and marks each
                        // chip that matches.
                        for (int j = 0; j < datalist.size(); j++) {
                            for (int i = 0; i < areasAdapter.getData().size(); i++) {
                                if (datalist.get(j).equals(areasAdapter.getData().get(i).getId())) {
                                    areasAdapter.getData().get(i).setSelect(true);
                                    areasAdapter.getData().get(i).setSclylist(datalist);
                                }
                            }
                        }
                        LogUtilss.logi("devtag", "返回：" + JsonUtil.toJsonString(datalist));
                        // Saved again so that select_field matches the list just applied to the
                        // chips.
                        getMMKVHelper().commitString("select_field", JsonUtil.toJsonString(datalist));
                        areasAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onResponseError(String response, int id) {

            }
        });
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        inittransparentToolbar(mActivity, view);
        setToolbarTitle("修改资料");
        // select_field is cleared each time the view is created, and it is filled again only when
        // the profile or the expertise dialog supplies ids.
        getMMKVHelper().commitString("select_field", "");
        // The toolbar's left button and the system back press both go through back, which closes
        // the fragment.
        setOnToolbarLeftItemClickListener(view1 -> {
            back();
        });
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true consumes the back press, so only closeFragment runs.
        back();
        return true;
    }

    private void back() {
        closeFragment();
    }

    @Override
    public void onClick(View view) {
        // A repeated tap on the same view id inside the throttle window is dropped, so a double
        // tap cannot open two dialogs.
        if (ClickThrottle.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.im_icon://头像
                // Avatar edits need a non-zero user type and no avatar review in progress.
                if (userType != 0) {
                    if (!isHeadPortraitAudit) {
                        showSelectStyleDialog();
                    }else {
                        toast("当前正在审核中，请稍后再试");
                    }
                }

                break;
            case R.id.fl_pz://拍照
                toast("拍照");
                break;
            case R.id.rl_userNick://昵称
                // Only type 1 users can edit the nickname here; for every other type the tap does
                // nothing.
                if (userType == 1) {
                    if (!isNicknameAudit) {
                        showEditNameDialog();
                    }else {
                        toast("当前正在审核中，请稍后再试");
                    }
                }
                break;
            case R.id.rl_Areasofexpertise://擅长领域
                // Expertise and introduction edits are not gated by userType here; for type 1
                // users these rows are hidden instead.
                showAreasofexpertise();
                break;
            case R.id.rl_selfintroduction://自我介绍
                // A pending introduction review blocks the dialog and shows a toast.
                if (!isBriefIntroductionAudit) {
                    showIntroductionDialog();
                }else {
                    toast("当前正在审核中，请稍后再试");
                }
                break;
            case R.id.rl_addr://居住地址
                // The picker opens on the saved province, city and district. Its positive button
                // only closes it. The negative button's listener applies the pick: it stores the
                // three parts, rebuilds area as slash-separated text, shows it with dots and
                // saves.
                CityPickerDialog.Builder builders = new CityPickerDialog.Builder(mActivity);
                builders.setDefaultSelect(province, city, district)
                        .setPositiveButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                builders.dismiss();
                            }
                        })
                        .setNegativeButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                province = builders.getProvince();
                                city = builders.getCity();
                                district = builders.getDistrict();
                                // Rebuilt in the same slash form that the load path splits, so a
                                // later load restores these three parts as the picker defaults.
                                area = builders.getProvince() + "/" + builders.getCity() + "/" + builders.getDistrict();
                                tv_addr.setText(builders.getProvince()+"·"+builders.getCity()+"·"+builders.getDistrict());
                                updateUserInfo();
                                builders.dismiss();
                            }
                        })
                        .show();
                break;

            case R.id.rl_age://出生年月
                // Only type 1 users can pick a birth date. The range runs from 1922-1-1 to
                // 2010-12-31, and the picker opens on year, month and day, which are 1997-6-15
                // until a birthday loads.
                if (userType == 1) {
                    DatePickerDialog.Builder builder = new DatePickerDialog.Builder(mActivity);
                    builder.setMinTime(1922, 1, 1)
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
                                    // The birthday text is built without zero padding, so 1990, 3
                                    // and 7 give "1990-3-7", which the load path parses back with
                                    // its last-character rule.
                                    tv_userage.setText(TimeUtil.BirthdayToAge(builder.getYear() + "-" + builder.getMonth() + "-" + builder.getDay()));
                                    birthday = builder.getYear() + "-" + builder.getMonth() + "-" + builder.getDay();
                                    updateUserInfo();
                                    builder.dismiss();
                                }
                            })
                            .show();
                }
                break;
            case R.id.rl_maritalstatus://婚姻状态
                // Marital status is editable for any non-zero user type, unlike education and
                // birth date.
                if (userType != 0) {
                    showSelectMarriageDialog();
                }
                break;

            case R.id.rl_education://学历
                // Education, like birth date and nickname, can only be edited by type 1 users.
                if (userType == 1) {
                    showSelectEducationDialog();
                }
                break;


            default:
                break;
        }
    }

    /**
     * Builds a non-cancelable dialog with a three-column grid of expertise chips; a fresh
     * AreasAdapter is created on every open and filled by onRefresh. Tapping a chip toggles its id
     * in datalist, capped at 8, and updates the counter title, the button style and select_field.
     * OK saves only when at least one id is chosen; Cancel closes the dialog and calls
     * getUserInfo.
     */
    private void showAreasofexpertise() {
        BaseAppCompatDialog.Builder builder = new BaseAppCompatDialog.Builder(mActivity)
                .setScreenWidthP(0.9f)
                .setGravity(Gravity.CENTER)
                .setView(R.layout.dialog_areasofexpertise)
                .setCancelable(false)
                .build();
        AppCompatDialog dialog = builder.getDialog();
        RecyclerView view = builder.findViewById(R.id.rv_contont);
        TextView tv_title = builder.findViewById(R.id.tv_title);
        AppCompatButton bt_ok = builder.findViewById(R.id.bt_ok);
        // The title and button reflect datalist: with three ids the title reads 3/8 and the button
        // is red; with none it reads 0/8 and the button is greyed, though it can still be tapped.
        if (!CollectionHelp.isNull(datalist)) {
            tv_title.setText("请选择您擅长的领域（" + datalist.size() + "/8）");
            bt_ok.setBackground(mActivity.getDrawable(R.drawable.bg_btn_oval_red));
            bt_ok.setTextColor(mActivity.getColor(R.color.white));
        } else {
            tv_title.setText("请选择您擅长的领域（0/8）");
            bt_ok.setBackground(mActivity.getDrawable(R.drawable.bg_btn_improvein_24false));
            bt_ok.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
        }

        // Replaced on every open, and onRefresh writes into this field, so it must be assigned
        // before that call further down.
        areasAdapter = new AreasAdapter(mActivity, 0);
        areasAdapter.addChildClickViewIds(R.id.tvRecyclerItemCaseFilterLabelContent);
        areasAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            ProfessionalskillBean model = (ProfessionalskillBean) adapter.getData().get(position);
            // A null item at the tapped position ends the handler without changing anything.
            if (model == null) {
                return;
            }
            int viewId = view1.getId();
            if (viewId == R.id.tvRecyclerItemCaseFilterLabelContent) {
                if (model.isSelect()) {
                    model.setSelect(false);
                    datalist.remove(model.getId());
                } else {
                    // Once 8 ids are chosen, tapping an unselected chip is ignored and the chip
                    // stays unselected.
                    if (datalist.size() < 8) {
                        model.setSelect(true);
                        datalist.add(model.getId());
                    }
                }
                if (!CollectionHelp.isNull(datalist)) {
                    tv_title.setText("请选择您擅长的领域（" + datalist.size() + "/8）");
                    bt_ok.setBackground(mActivity.getDrawable(R.drawable.bg_btn_oval_red));
                    bt_ok.setTextColor(mActivity.getColor(R.color.white));
                } else {
                    tv_title.setText("请选择您擅长的领域（0/8）");
                    bt_ok.setBackground(mActivity.getDrawable(R.drawable.bg_btn_improvein_24false));
                    bt_ok.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
                }
                // The tapped chip receives the datalist list object itself, so the chip and this
                // fragment hold the same selection list.
                model.setSclylist(datalist);
                // Each toggle saves the whole current selection as JSON under select_field, and
                // the adapter is redrawn after it.
                getMMKVHelper().commitString("select_field", JsonUtil.toJsonString(datalist));
                areasAdapter.notifyDataSetChanged();
            }
        });
        // Change animations are turned off, so the notifyDataSetChanged that follows each toggle
        // redraws the chips without cross-fading them.
        if (view.getItemAnimator() != null) {
            ((SimpleItemAnimator) view.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 3);
        // A 25dp gap is used both for the item decoration and for the grid's left padding.
        int space = SizeUtil.dp2px(mActivity, 25);
        view.addItemDecoration(new SpacesItemDecoration(space, mActivity));
        view.setPadding(space, 0, 0, 0);
        view.setLayoutManager(gridLayoutManager);
        view.setAdapter(areasAdapter);
        // Called after setAdapter, so the fetched areas land in the adapter attached to this grid.
        onRefresh();
        AppCompatButton bt_cancel = builder.findViewById(R.id.bt_cancel);
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                getUserInfo();
            }
        });
        bt_ok.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // With an empty selection the dialog stays open and a toast asks for at least one
                // area.
                if (!CollectionHelp.isNull(datalist)) {
                    dialog.dismiss();
                    updateUserInfo();
                } else {
                    toast("请选择擅长领域后提交");
                }
            }
        });
        builder.show();


    }

    /**
     * Opens a non-cancelable editor prefilled with briefIntroduction and a counter of n/500. While
     * the server's review note is visible, OK refuses to submit; any edit hides the note. OK then
     * closes without a request if the text still equals the loaded baseline, shows a toast if it
     * is empty, and otherwise closes and saves.
     */
    private void showIntroductionDialog() {
        BaseAppCompatDialog.Builder builder = new BaseAppCompatDialog.Builder(mActivity)
                .setScreenWidthP(0.9f)
                .setGravity(Gravity.CENTER)
                .setView(R.layout.dialog_invite_selfintroduction)
                .setCancelable(false)
                .build();
        AppCompatDialog dialog = builder.getDialog();
        EditText text = builder.findViewById(R.id.etContent);
        TextView tv_jshs = builder.findViewById(R.id.tv_jshs);
        // Shows the review result above the editor only when there is one; otherwise the note is
        // GONE, which the OK check treats as cleared.
        if (!StringHelper.isEmpty(briefIntroductionhs)) {
            tv_jshs.setVisibility(View.VISIBLE);
            tv_jshs.setText(briefIntroductionhs);
        }else {
            tv_jshs.setVisibility(View.GONE);
        }
        text.setText(briefIntroduction);
        AppCompatButton bt_ok = builder.findViewById(R.id.bt_ok);
        tvContentTextLength = builder.findViewById(R.id.tvContentTextLength);
        // The counter starts from the trimmed, preloaded text, while later updates count the
        // untrimmed text.
        setTextLengthHin(text.getText().toString().trim());
        text.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Any edit hides the review note, and that is the condition that unlocks the OK
                // button below.
                tv_jshs.setVisibility(View.GONE);
                if (!StringHelper.isEmpty(s.toString())) {
                    bt_ok.setBackground(mActivity.getDrawable(R.drawable.bg_btn_oval_red));
                    bt_ok.setTextColor(mActivity.getColor(R.color.white));
                } else if (StringHelper.isEmpty(s.toString())) {
                    bt_ok.setBackground(mActivity.getDrawable(R.drawable.bg_btn_improvein_24false));
                    bt_ok.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
                }
                // Written straight into the field, so text typed before Cancel stays in
                // briefIntroduction and is sent by the next updateUserInfo from any row.
                briefIntroduction = s.toString().trim();
                setTextLengthHin(s.toString());
            }
        });
        AppCompatButton bt_cancel = builder.findViewById(R.id.bt_cancel);
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        bt_ok.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // A GONE note means the user has edited the text since opening, or that there was
                // no review result to begin with.
                if (tv_jshs.getVisibility()==View.GONE) {
                    // For type 1 users the baseline is never set from the profile, so the
                    // comparison runs against its starting empty text.
                    if (!briefIntroduction.equals(defaultbriefIntroduction)) {
                        if (!StringHelper.isEmpty(briefIntroduction)){
                            dialog.dismiss();
                            updateUserInfo();
                        }else {
                            toast("自我介绍不能为空");
                        }
                    } else {
                        dialog.dismiss();
                    }
                }else {
                    toast("请修改内容后重新提交");
                }

            }
        });
        builder.show();
    }

    /**
     * Shows a rating and comment dialog: rating changes are only logged and typing only updates a
     * 200-character counter. The close icon and the OK button both just dismiss it without sending
     * anything.
     */
    private void showEvaluateDialog() {

        BaseAppCompatDialog.Builder builder = new BaseAppCompatDialog.Builder(mActivity)
                .setScreenWidthP(0.9f)
                .setGravity(Gravity.CENTER)
                .setView(R.layout.dialog_invite_evaluate)
                .setCancelable(false)
                .build();
        AppCompatDialog dialog = builder.getDialog();
        RatingBar rb = builder.findViewById(R.id.rb);
        rb.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                LogUtilss.logi("devtag", ratingCount + "");
            }
        });

        EditText editText = builder.findViewById(R.id.etContent);
        TextView tv = builder.findViewById(R.id.tvContentTextLength);
        editText.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The counter is built like setTextLengthHin's, with 200 as the limit and with 0
                // raised to 1 for the span end.
                int i = AlgorithmUtils.computeNumDigits(s.toString().length());
                SpannableString spannableString = UIUtils.setTextColor(s.toString().length() + "/200", ContextCompat.getColor(mActivity, R.color.color_333333), 0, i == 0 ? 1 : i);
                tv.setText(spannableString);
            }
        });
        ImageView im_close = builder.findViewById(R.id.im_close);
        im_close.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        AppCompatButton bt_ok = builder.findViewById(R.id.bt_ok);//确定按钮
        bt_ok.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        builder.show();


    }

    /**
     * Writes "n/500" into tvContentTextLength with its start coloured. The span ends at
     * computeNumDigits of n, with 0 raised to 1 so the span is never empty. It needs
     * tvContentTextLength to be assigned first, which showIntroductionDialog does before its first
     * call.
     */
    private void setTextLengthHin(String trim) {
        int i = AlgorithmUtils.computeNumDigits(trim.length());
        SpannableString spannableString = UIUtils.setTextColor(trim.length() + "/500", ContextCompat.getColor(mActivity, R.color.color_333333), 0, i == 0 ? 1 : i);
        tvContentTextLength.setText(spannableString);
    }

    /**
     * Opens a non-cancelable editor prefilled with nickname, labelled for a nickname or a name
     * depending on userType. The watcher copies non-empty input into nickname, and OK saves only
     * when nickname is not empty.
     */
    private void showEditNameDialog() {
        BaseAppCompatDialog.Builder builder = new BaseAppCompatDialog.Builder(mActivity)
                .setScreenWidthP(0.9f)
                .setGravity(Gravity.CENTER)
                .setView(R.layout.dialog_invite_editnickname)
                .setCancelable(false)
                .build();
        AppCompatDialog dialog = builder.getDialog();
        AppCompatButton bt_ok = builder.findViewById(R.id.bt_ok);
        EditText et_contont = builder.findViewById(R.id.et_contont);
        TextView tv_name = builder.findViewById(R.id.tv_name);
        if (userType == 1) {
            tv_name.setText("输入昵称");
        } else {
            tv_name.setText("输入姓名");
        }
        et_contont.setText(nickname);
        et_contont.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Only non-empty input is copied, so clearing the box leaves nickname at its last
                // non-empty value and only the button style changes.
                if (!StringHelper.isEmpty(s.toString())) {
                    nickname = et_contont.getText().toString().trim();
                    bt_ok.setBackground(mActivity.getDrawable(R.drawable.bg_btn_oval_red));
                    bt_ok.setTextColor(mActivity.getColor(R.color.white));
                } else if (StringHelper.isEmpty(s.toString())) {
                    bt_ok.setBackground(mActivity.getDrawable(R.drawable.bg_btn_improvein_24false));
                    bt_ok.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
                }
            }
        });
        AppCompatButton bt_cancel = builder.findViewById(R.id.bt_cancel);
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        bt_ok.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // The empty-value toast names a nickname for type 1 users and a name for the
                // others, matching the dialog label.
                if (!StringHelper.isEmpty(nickname)) {
                    dialog.dismiss();
                    updateUserInfo();
                } else {
                    if (userType == 1) {
                        toast("昵称不能为空");
                    } else {
                        toast("姓名不能为空");
                    }

                }

            }
        });
        builder.show();
    }

    /**
     * Offers the camera (tv_file leads to Photo) or the gallery (tv_picture leads to selectPicture
     * with one image); each option closes this menu before opening the next step.
     */
    private void showSelectStyleDialog() {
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
                Photo();

            }
        });
        TextView tv_picture = builder.findViewById(R.id.tv_picture);
        tv_picture.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                selectPicture(1);
            }
        });
        builder.show();
    }

    /**
     * Each option sets the label and the code together and saves right away: single is 1,
     * unmarried 2 and married 3, the same codes the load path maps back to labels.
     */
    private void showSelectMarriageDialog() {
        BaseAppCompatDialog.Builder builder = new BaseAppCompatDialog.Builder(mActivity)
                .setGravity(Gravity.CENTER)
                .setView(R.layout.dialog_invite_select_maritalstatus)
                .build();
        AppCompatDialog dialog = builder.getDialog();

        TextView tv_single = builder.findViewById(R.id.tv_single);//单身
        tv_single.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                tv_maritalstatus.setText("单身");
                maritalStatus = 1;
                updateUserInfo();
            }
        });
        TextView tv_unmarried = builder.findViewById(R.id.tv_unmarried);//未婚
        tv_unmarried.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                tv_maritalstatus.setText("未婚");
                maritalStatus = 2;
                updateUserInfo();
            }
        });
        TextView tv_married = builder.findViewById(R.id.tv_married);//已婚
        tv_married.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                tv_maritalstatus.setText("已婚");
                maritalStatus = 3;
                updateUserInfo();
            }
        });
        builder.show();
    }

    /**
     * Each option sets the label and the code together and saves right away, with codes 1 to 5
     * from high school or below up to doctorate, as the load path reads them.
     */
    private void showSelectEducationDialog() {
        BaseAppCompatDialog.Builder builder = new BaseAppCompatDialog.Builder(mActivity)
                .setGravity(Gravity.CENTER)
                .setView(R.layout.dialog_invite_select_education)
                .build();
        AppCompatDialog dialog = builder.getDialog();

        TextView tv_highschool = builder.findViewById(R.id.tv_highschool);//高中及以下
        tv_highschool.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                tv_education.setText("高中及以下");
                education = 1;
                updateUserInfo();
            }
        });
        TextView tv_specialty = builder.findViewById(R.id.tv_specialty);//专科
        tv_specialty.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                tv_education.setText("专科");
                education = 2;
                updateUserInfo();
            }
        });
        TextView tv_undergraduate = builder.findViewById(R.id.tv_undergraduate);//本科
        tv_undergraduate.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                tv_education.setText("本科");
                education = 3;
                updateUserInfo();
            }
        });
        TextView tv_master = builder.findViewById(R.id.tv_master);//硕士研究生
        tv_master.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                tv_education.setText("硕士研究生");
                education = 4;
                updateUserInfo();
            }
        });
        TextView tv_doctor = builder.findViewById(R.id.tv_doctor);//博士研究生
        tv_doctor.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                tv_education.setText("博士研究生");
                education = 5;
                updateUserInfo();
            }
        });
        builder.show();
    }

    /**
     * Asks for the camera permission, then opens the camera with a square crop and compression,
     * and sends the result through the shared fileMap to Upload with the loading dialog shown.
     */
    private void Photo() {
        XXPermissions.with(mActivity)
                .permission(Manifest.permission.CAMERA)
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Continues only when every requested permission was granted; a partial
                        // grant does nothing.
                        if (!all) {
                            return;
                        }
                        // The crop is fixed at a 1:1 ratio with free-style cropping off, and the
                        // compression settings are 5 * 1024 * 1 = 5120 for minimumCompressSize and
                        // 80 for quality.
                        PictureSelector.create(mActivity)
                                .openCamera(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .isCompress(true)
                                .isEnableCrop(true)
                                .circleDimmedLayer(false)
                                .freeStyleCropEnabled(false)
                                .withAspectRatio(1, 1)
                                .minimumCompressSize(5 * 1024 * 1)
                                .compressQuality(80)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        // 结果回调
                                        if (!CollectionHelp.isNull(result)) {
                                            // A new map for each non-empty result, keyed by file
                                            // name and pointing at the compressed copy that is
                                            // uploaded.
                                            fileMap = new HashMap<>();
                                            for (int i = 0; i < result.size(); i++) {
                                                fileMap.put(result.get(i).getFileName(), new File(result.get(i).getCompressPath()));
                                            }
                                        }
                                        // The loading dialog opens before the upload, and Upload
                                        // closes it in every callback.
                                        showDialog();
                                        Upload(fileMap);
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }
                });

    }

    /**
     * 更新个人资料
     */
    private void updateUserInfo() {
        // Sends the whole profile from the fields, not just the changed value. area, birthday,
        // headPortrait and nickname are always included, while expertise, introduction, education
        // and marital status are included only when non-empty or non-zero.
        Map<String, Object> map = new HashMap();
        map.put("Authorization", getMMKVHelper().getString("ApploginToken",""));


        Map<String, Object> body = new HashMap();
        body.put("area", area);
        body.put("birthday", birthday);
        body.put("headPortrait", headPortrait);
        body.put("nickname", nickname);
        if (!CollectionHelp.isNull(datalist)) {
            body.put("areasExpertiseList", datalist);
        }
        if (!StringHelper.isEmpty(briefIntroduction)) {
            body.put("briefIntroduction", briefIntroduction);
        }
        if (education != 0) {
            body.put("education", education);
        }
        if (maritalStatus != 0) {
            body.put("maritalStatus", maritalStatus);
        }

        // All three outcomes reload the profile, so the rows are redrawn from server data even
        // when the save failed; only success also posts UserInfoSucceededEvent to the default
        // EventBus.
        HttpManager.postRequestNoDialog(map, mActivity, "/anyong-user/user/updateUserInfo", mActivity, body, new ResultCallbackNew<BaseBooleanBean>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                getUserInfos();
            }

            @Override
            public void onSucceed(BaseBooleanBean baseBooleanBeanBaseBean, int id) {
                getUserInfos();
                EventBus.getDefault().post(new UserInfoSucceededEvent());

            }

            @Override
            public void onResponseError(String response, int id) {
                getUserInfos();
            }

        });
    }

    /**
     * Uploads the picked files with the login token and a type parameter of 1. On success it shows
     * the first returned path as the avatar, stores it in headPortrait, saves the profile and
     * clears the picture selector's cache directory.
     */
    private void Upload(Map<String, File> fileMap) {
        Map<String, Object> map = new HashMap();
        map.put("Authorization", getMMKVHelper().getString("ApploginToken",""));

        Map<String, Object> parms = new HashMap();
        parms.put("type", 1);

        HttpManager.upLoads(map, mActivity, parms, "/anyong-file/file/upload", mActivity, fileMap, new ResultCallbackNew<BaseBean<UploadFildBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The loading dialog closes on every outcome, so a failed upload never leaves it
                // on screen.
                dismissDialog();
            }

            @Override
            public void onSucceed(BaseBean<UploadFildBean> uploadFildBeanBaseBean, int id) {
                dismissDialog();
                // Only the first returned path is used, in line with the single-image pick and
                // camera shot.
                if (uploadFildBeanBaseBean.getData() != null && !CollectionHelp.isNull(uploadFildBeanBaseBean.getData().getPathList())) {
                    GlideImageLoader.loadUserIconImagea(uploadFildBeanBaseBean.getData().getPathList().get(0), im_icon);
                    headPortrait = uploadFildBeanBaseBean.getData().getPathList().get(0);
                    updateUserInfo();
                    // The cache is cleared only after the path has been stored and the save sent;
                    // the local file is no longer needed once the server path is known.
                    PictureCacheManager.deleteAllCacheDirFile(mActivity);
                }

            }

            @Override
            public void onResponseError(String response, int id) {
                dismissDialog();
            }

        });
    }

    /**
     * Asks for the storage read and write permissions and, when all are granted, opens the gallery
     * limited to maxNum images, with in-gallery camera off, a 1:1 crop and the same compression as
     * Photo. The result goes through fileMap to Upload with the loading dialog shown.
     */
    private void selectPicture(int maxNum) {
        XXPermissions.with(mActivity)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        //权限申请成功
                        if (all) {
                            PictureSelector.create(mActivity)
                                    .openGallery(PictureMimeType.ofImage())
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .maxSelectNum(maxNum)
                                    .isCompress(true)
                                    .isCamera(false)
                                    .isEnableCrop(true)
                                    .circleDimmedLayer(false)
                                    .freeStyleCropEnabled(false)
                                    .withAspectRatio(1, 1)
                                    .minimumCompressSize(5 * 1024 * 1)
                                    .compressQuality(80)
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(List<LocalMedia> result) {
                                             // 结果回调
                                            if (!CollectionHelp.isNull(result)) {
                                                fileMap = new HashMap<>();
                                                for (int i = 0; i < result.size(); i++) {
                                                    fileMap.put(result.get(i).getFileName(), new File(result.get(i).getCompressPath()));
                                                }
                                            }
                                            showDialog();
                                            Upload(fileMap);
                                            // Logs the compressed, original, cropped and Android Q
                                            // paths of the first picked item for debugging.
                                            LogUtilss.logi("devtag", "压缩:" + result.get(0).getCompressPath());
                                            LogUtilss.logi("devtag", "原图:" + result.get(0).getPath());
                                            LogUtilss.logi("devtag", "裁剪:" + result.get(0).getCutPath());
                                            LogUtilss.logi("devtag", "是否开启原图:" + result.get(0).isOriginal());
                                            LogUtilss.logi("devtag", "原图路径:" + result.get(0).getOriginalPath());
                                            LogUtilss.logi("devtag", "Android Q 特有Path:" + result.get(0).getAndroidQToPath());
                                        }

                                        @Override
                                        public void onCancel() {
                                            // 取消
                                        }
                                    });

                        }
                    }
                });
    }


    @Override
    public boolean immersionBarEnabled() {
        // Returns true so that the ImmersionBar setup in initImmersionBar is applied to this page.
        return true;
    }


}
