/*
 * Form screen that collects a portrait photo, a diploma photo, a maritalStatus code, an education
 * code, a text introduction and up to eight expertise areas, then posts them in one request. Six
 * boolean flags track the parts. Whenever one part is set, the code checks the other five, so
 * whichever part is completed last sets isNest and switches the submit button to its active style.
 * Clearing any part resets isNest and dims the button. Photos go from a source dialog through a
 * permission request, the picker and an upload, and the returned server path is what gets
 * submitted. When the arguments carry earlier data, the form is prefilled; a part that has result
 * text is shown with that text and left incomplete, and type 1 makes everything view-only.
 */
package com.pelrorix.www.ui.main.mine.improveinformation;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.manager.PictureCacheManager;
import com.pelrorix.www.PuppetFragmentContainerActivity;
import com.pelrorix.www.R;
import com.pelrorix.www.annotation.SingleClick;
import com.pelrorix.www.base.BaseViewBindingToolbarFragment;
import com.pelrorix.www.databinding.FragmentMineimproveinformationBinding;
import com.pelrorix.www.library.dialog.BaseAppCompatDialog;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBean;
import com.pelrorix.www.network.result.BaseBooleanBean;
import com.pelrorix.www.network.result.BaseListBean;
import com.pelrorix.www.ui.main.home.HomeBannerBean;
import com.pelrorix.www.ui.main.home.second.sleep.SpacesItemDecoration;
import com.pelrorix.www.ui.main.mine.personaldata.UploadFildBean;
import com.pelrorix.www.ui.main.mine.qualification.AreasAdapter;
import com.pelrorix.www.ui.main.mine.qualification.ProfessionalskillBean;
import com.pelrorix.www.ui.main.mine.qualification.WaiterApplyBean;
import com.pelrorix.www.ui.main.report.ImageBean;
import com.pelrorix.www.ui.main.report.ProductimgListAdapter;
import com.pelrorix.www.ui.viewpicture.ViewPictureFragment;
import com.pelrorix.www.util.ClickThrottle;
import com.pelrorix.www.util.AlgorithmUtils;
import com.pelrorix.www.util.CollectionHelp;
import com.pelrorix.www.util.DialogUtils;
import com.pelrorix.www.util.GlideEngine;
import com.pelrorix.www.util.InputUtils;
import com.pelrorix.www.util.JsonUtil;
import com.pelrorix.www.util.LogUtilss;
import com.pelrorix.www.util.MyTextWatcher;
import com.pelrorix.www.util.SizeUtil;
import com.pelrorix.www.util.StringHelper;
import com.pelrorix.www.util.UIUtils;
import com.pelrorix.www.util.permiss.PermissionInterceptor;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class ImproveInformationFragment extends BaseViewBindingToolbarFragment<FragmentMineimproveinformationBinding> implements View.OnClickListener {
    /**
     * Loading dialog held during an upload; it is null whenever none is held, which is how
     * showDialog decides to create a new one.
     */
    private Dialog mDialog;
    /**
     * tv_head_hs, tv_xlhs and tv_zwjshs show the result text for the portrait, the diploma picture
     * and the introduction; while one is visible, prefilled data does not set the matching flag.
     */
    private TextView tvContentTextLength, tv_head_hs, tv_zwjshs, tv_xlhs, tv_hyzk, tv_tv_xl, tv_self;
    /**
     * Files from the latest camera or gallery result, keyed by file name and pointing at the
     * compressed copy; rebuilt on each pick and handed to Upload.
     */
    private Map<String, File> fileMap;
    /**
     * Placeholder items whose resourceid is add_picture; tapping one opens the photo source
     * dialog. colValueBeans belongs to the portrait grid, colValueBean to the diploma grid.
     */
    private ImageBean colValueBeans, colValueBean;
    /**
     * Backing lists for the portrait grid (imgList) and diploma grid (imgLists); each change is
     * pushed to the adapter by clearing its data and adding the whole list again.
     */
    private List<ImageBean> imgList, imgLists;
    private AppCompatButton bt_getinto;
    /**
     * One completion flag per form part plus isNest, which is set true only in branches that found
     * all six true and is the single gate checked by the submit button.
     */
    private boolean isHead, isMarriage, isEducation, isDiploma, isSelf, isExpertise, isNest;
    /**
     * Server paths from the upload endpoint, or the stored paths from databean; both are sent
     * unchanged in the submit body.
     */
    private String headPortrait, educationImg;
    /**
     * Codes picked in the dialogs or taken from databean: hyzk 1 to 3, xl 1 to 5, and 0 while
     * nothing is chosen; sent as maritalStatus and education.
     */
    private int hyzk, xl;
    /**
     * Earlier application data read from the arguments under data; null for an empty form, in
     * which case the prefill block in initView is skipped.
     */
    private WaiterApplyBean databean;
    private RecyclerView rv_image, rv_contont, sclyrv_contont;
    private ProductimgListAdapter mAdapter, mAdapters;
    private EditText etContent;
    private AreasAdapter areasAdapter;
    private NestedScrollView nest_view;
    /**
     * Record id from the arguments; check adds it to the body only when it is not 0.
     */
    private int id = 0;
    /**
     * Mode from the arguments: 1 blocks every edit path, the picker dialogs and the delete
     * actions, and hides the submit button; any other value leaves the form editable.
     */
    private int type = 0;
    private RelativeLayout rl_userMarriage, rl_userEducation;

    /**
     * Creates the loading dialog only when none is held, so a second call while one is open reuses
     * it; dismissDialog drops the reference so the next upload builds a fresh one.
     */
    private void showDialog(String msg) {
        if (mDialog == null) {
            mDialog = DialogUtils.createLoadingDialog(mActivity, msg);
        }
    }

    /**
     * Closes the dialog through DialogUtils and forgets it, so showDialog can create another.
     */
    private void dismissDialog() {
        DialogUtils.closeDialog(mDialog);
        mDialog = null;
    }

    /**
     * Copies binding views into fields. Only the marriage row, the education row and the submit
     * button are routed to this fragment's onClick; the grids and the text field get their
     * listeners in initView.
     */
    @Override
    protected void bindView() {
        tv_head_hs = mViewBind.tvHeadHs;
        tv_xlhs = mViewBind.tvXlhs;
        tv_zwjshs = mViewBind.tvZwjshs;
        rl_userMarriage = mViewBind.rlUserMarriage;
        rl_userMarriage.setOnClickListener(this);
        rl_userEducation = mViewBind.rlUserEducation;
        rl_userEducation.setOnClickListener(this);
        tv_hyzk = mViewBind.tvHyzk;
        tv_tv_xl = mViewBind.tvTvXl;
        rv_image = mViewBind.rvImage;
        bt_getinto = mViewBind.btGetinto;
        bt_getinto.setOnClickListener(this);
        rv_contont = mViewBind.rvImagexl;
        etContent = mViewBind.etContent;
        tvContentTextLength = mViewBind.tvContentTextLength;
        tv_self = mViewBind.tvSelf;
        sclyrv_contont = mViewBind.rvContont;
        nest_view = mViewBind.nestView;
    }

    @Override
    protected void initParams() {
        // Without arguments, id and type stay 0 and databean stays null, which gives an editable,
        // empty form.
        if (getArguments() != null) {
            id = getArguments().getInt("id", 0);
            databean = (WaiterApplyBean) getArguments().getSerializable("data");
            type = getArguments().getInt("type", 0);
        }
    }

    /**
     * Loads the area list. areasAdapter is created in initView and must already exist when the
     * response arrives.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        onRefresh();
    }

    /**
     * Ids of selected expertise areas, in the order they were chosen; tapping adds at most eight.
     * This same list instance is handed to selected items through setSclylist and submitted as
     * areasExpertiseList.
     */
    private List<Integer> datalist = new ArrayList<>();
    /**
     * Fetches all areas and shows them unselected, then marks the ones whose ids appear in
     * databean's saved list.
     */
    private void onRefresh() {
        Map<String, Object> headerMap = new HashMap<>();
        // The token stored under ApploginToken goes out as the Authorization header; if no token
        // is stored, an empty string is sent.
        headerMap.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.getRequest(headerMap, mActivity, "/anyong-user/userWaiter/getAreasExpertiseList", mActivity, null,
                new ResultCallbackNew<BaseListBean<HomeBannerBean>>() {
                    @Override
                    public void onSucceed(BaseListBean<HomeBannerBean> bean, int id) {
                        // Each server entry becomes an unselected ProfessionalskillBean carrying
                        // its id and name.
                        if (!CollectionHelp.isNull(bean.getData())) {
                            List<ProfessionalskillBean> list = new ArrayList<>();
                            for (int i = 0; i < bean.getData().size(); i++) {
                                list.add(new ProfessionalskillBean(bean.getData().get(i).getId(), bean.getData().get(i).getName(), 0, false));
                            }
                            areasAdapter.setList(list);
                            if (databean != null) {
                                if (!CollectionHelp.isNull(databean.getAreasExpertiseList())) {
                                    // Every saved id is appended to datalist, and any grid item
                                    // with an equal id is marked selected. An id that matches no
                                    // item still lands in datalist and is still submitted.
                                    for (int i = 0; i < databean.getAreasExpertiseList().size(); i++) {
                                        datalist.add(databean.getAreasExpertiseList().get(i));
                                        for (int j = 0; j < areasAdapter.getData().size(); j++) {
                                            if (databean.getAreasExpertiseList().get(i).equals(areasAdapter.getData().get(j).getId())) {
                                                areasAdapter.getData().get(j).setSelect(true);
                                                areasAdapter.getData().get(j).setSclylist(datalist);
                                            }
                                        }
                                    }
                                    LogUtilss.logi("wjkwjk", "返回：" + JsonUtil.toJsonString(datalist));
                                    areasAdapter.notifyDataSetChanged();
                                    // Mirrors datalist as JSON under select_field, the key cleared
                                    // in initView and rewritten after each later change.
                                    getMMKVHelper().commitString("select_field", JsonUtil.toJsonString(datalist));
                                    // isExpertise is set once databean's list passes the isNull
                                    // check, even if no tile matched. The other five flags are
                                    // then checked, so the button turns on if this response is the
                                    // last part to arrive.
                                    isExpertise = true;
                                    if (isHead && isMarriage && isEducation && isDiploma && isSelf) {
                                        isNest = true;
                                        bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                                        bt_getinto.setTextColor(mActivity.getColor(R.color.white));
                                    }
                                }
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

    @Override
    public void initImmersionBar() {
        // Dark status bar icons for the light page, and a navigation bar tinted color_F5F2FB.
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.color_F5F2FB).init();
    }
    /**
     * 设置描述输入长度显示
     */
    private void setTextLengthHin(String des) {

        // Writes the counter as length/500 and colors its first digits characters. For 45
        // characters the text is 45/500, and if computeNumDigits returns 2 the span covers the 45.
        // A result of 0 is widened to 1 so the span is never empty.
        int digits = AlgorithmUtils.computeNumDigits(des.length());
        SpannableString strings = UIUtils.setTextColor(des.length() + "/500",
                ContextCompat.getColor(mActivity, R.color.color_333333), 0, digits == 0 ? 1 : digits);
        tvContentTextLength.setText(strings);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        inittransparentToolbar(mActivity, view);
        setToolbarTitle("完善信息");

        // Clears any selection left under select_field from an earlier visit before onRefresh
        // writes the new one.
        getMMKVHelper().commitString("select_field", "");
        setOnToolbarLeftItemClickListener(v -> closeFragment());

        InputUtils.resolveEditTextScroll(etContent, R.id.etContent);
        // Runs on every change, including setText during prefill. Non-empty text sets isSelf and
        // may enable the button; empty text clears isSelf and isNest. Any change also hides the
        // introduction's result text, so editing counts as redoing that part.
        etContent.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (!StringHelper.isEmpty(s.toString())) {
                    isSelf = true;
                    if (isHead && isMarriage && isEducation && isDiploma && isExpertise) {
                        isNest = true;
                        bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                        bt_getinto.setTextColor(mActivity.getColor(R.color.white));
                    }
                } else if (StringHelper.isEmpty(s.toString())) {
                    isSelf = false;
                    isNest = false;
                    bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_false));
                    bt_getinto.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
                }

                tv_zwjshs.setText("");
                tv_zwjshs.setVisibility(View.GONE);
                // The counter is refreshed after every edit, empty text included, which shows
                // 0/500.
                setTextLengthHin(s.toString());
            }
        });
        // The adapter receives the mode; in mode 1 both tap handlers below return before anything
        // changes.
        areasAdapter = new AreasAdapter(mActivity, type);
        areasAdapter.addChildClickViewIds(R.id.tvRecyclerItemCaseFilterLabelContent, R.id.fl_del);
        // Each tile has two child targets: fl_del removes the tile from the grid, and the label
        // toggles selection. Both then rewrite select_field and recompute isExpertise from
        // datalist's size.
        areasAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            ProfessionalskillBean miscellaneousBean = (ProfessionalskillBean) adapter.getData().get(position);
            if (miscellaneousBean == null) return;
            int id = view1.getId();
            if (id == R.id.fl_del) {
                if (type == 1) return;
                // Takes the tile's id out of datalist before the tile itself leaves the adapter.
                if (!CollectionHelp.isNull(datalist)){
                    for (int i = 0; i < datalist.size(); i++) {
                        if (datalist.get(i).equals(miscellaneousBean.getId())){
                            datalist.remove(miscellaneousBean.getId());
                        }
                    }
                }
                // This removes the item from the adapter's list rather than just deselecting it,
                // so the tile disappears from the grid.
                areasAdapter.getData().remove(position);
                areasAdapter.notifyDataSetChanged();
                getMMKVHelper().commitString("select_field", JsonUtil.toJsonString(datalist));
                // An empty datalist clears isExpertise and isNest and dims the button; a non-empty
                // one re-runs the check on the other five flags.
                if (datalist.size() > 0) {
                    isExpertise = true;
                    if (isHead && isMarriage && isEducation && isDiploma && isSelf) {
                        isNest = true;
                        bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                        bt_getinto.setTextColor(mActivity.getColor(R.color.white));
                    }
                } else {
                    isExpertise = false;
                    isNest = false;
                    bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_false));
                    bt_getinto.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
                }
            } else if (id == R.id.tvRecyclerItemCaseFilterLabelContent) {//选中
                if (type == 1) return;
                LogUtilss.logi("wjkwjk", "集合大小:" + datalist.size());
                if (miscellaneousBean.isSelect()) {
                    miscellaneousBean.setSelect(false);
                    datalist.remove(miscellaneousBean.getId());
                } else {
                    // Caps selection at eight. With eight ids held, tapping an unselected tile
                    // leaves it unselected and datalist unchanged; deselecting a tile frees a
                    // slot.
                    if (datalist.size() < 8) {
                        miscellaneousBean.setSelect(true);
                        datalist.add(miscellaneousBean.getId());
                    }
                }
                // Each tapped tile gets a reference to the shared datalist. The write-back and
                // refresh below also run when the cap rejected the tap.
                miscellaneousBean.setSclylist(datalist);
                getMMKVHelper().commitString("select_field", JsonUtil.toJsonString(datalist));
                areasAdapter.notifyDataSetChanged();
                if (datalist.size() > 0) {
                    isExpertise = true;
                    if (isHead && isMarriage && isEducation && isDiploma && isSelf) {
                        isNest = true;
                        bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                        bt_getinto.setTextColor(mActivity.getColor(R.color.white));
                    }
                } else {
                    isExpertise = false;
                    isNest = false;
                    bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_false));
                    bt_getinto.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
                }
            }
        });

        // Turns off the change crossfade so that notifyDataSetChanged after each tap redraws tiles
        // in place.
        if (sclyrv_contont.getItemAnimator() != null) {
            ((SimpleItemAnimator) sclyrv_contont.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        // Four columns with 6 dp gaps; the left padding equal to the gap shifts the first column
        // by the same 6 dp.
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(mActivity, 4);
        int margin = SizeUtil.dp2px(mActivity, 6);
        sclyrv_contont.addItemDecoration(new SpacesItemDecoration(margin, mActivity));
        sclyrv_contont.setPadding(margin, 0, 0, 0);
        sclyrv_contont.setLayoutManager(gridLayoutManager1);
        sclyrv_contont.setAdapter(areasAdapter);

        mAdapter = new ProductimgListAdapter(mActivity, true);
        mAdapter.addChildClickViewIds(R.id.fl_del);
        // Deleting the portrait removes it from imgList and from the adapter, restores a
        // placeholder once the list is empty, hides its result text, and clears isHead and isNest
        // until a new upload.
        mAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            if (view1.getId() == R.id.fl_del) {
                imgList.remove(position);
                mAdapter.getData().remove(position);
                mAdapter.notifyItemRemoved(position);

                // The size >= 0 part always holds, so this reduces to the list being empty. Only
                // then is the add tile restored, so a single photo sits alone in the grid: with
                // one photo, deletion leaves size 0 and the add tile returns.
                if (imgList.size() >= 0 && imgList.size() < 1) {
                    imgList.remove(colValueBeans);
                    colValueBeans = new ImageBean();
                    colValueBeans.setResourceid("add_picture");
                    imgList.add(colValueBeans);
                }
                mAdapter.getData().clear();
                mAdapter.addData(imgList);
                mAdapter.notifyDataSetChanged();
                tv_head_hs.setText("");
                tv_head_hs.setVisibility(View.GONE);
                isHead = false;
                isNest = false;
                bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_false));
                bt_getinto.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
            }
        });
        // The placeholder opens the source dialog with cropping on (square crop). A real photo
        // opens ViewPictureFragment with its path as the only entry under data and the tapped
        // position under type.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ImageBean productimg = ((ProductimgListAdapter) adapter).getItem(position);
                if ("add_picture".equals(productimg.getResourceid())) {
                    if (type == 1) return;
                    showSelectStyleDialog(1, true);
                } else {
                    ArrayList<String> scalePreviewDataList = new ArrayList<>();
                    scalePreviewDataList.add(productimg.getBdpath());
                    Bundle args = new Bundle();
                    args.putInt("type", position);
                    args.putStringArrayList("data", scalePreviewDataList);
                    PuppetFragmentContainerActivity.start(mActivity, ViewPictureFragment.class.getName(), args);
                }
            }
        });

        // Portrait grid: three columns with 12 dp gaps and matching left padding.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 3);
        int portraitSpacing = SizeUtil.dp2px(mActivity, 12);
        rv_image.addItemDecoration(new SpacesItemDecoration(portraitSpacing, mActivity));
        rv_image.setPadding(portraitSpacing, 0, 0, 0);
        rv_image.setLayoutManager(gridLayoutManager);
        rv_image.setAdapter(mAdapter);

        // The grid starts with only the placeholder; prefill or an upload replaces it.
        imgList = new ArrayList<>();
        colValueBeans = new ImageBean();
        colValueBeans.setResourceid("add_picture");
        imgList.add(colValueBeans);
        if (!CollectionHelp.isNullOrEmpty(imgList)) {
            mAdapter.addData(imgList);
        }


        mAdapters = new ProductimgListAdapter(mActivity, true);
        mAdapters.addChildClickViewIds(R.id.fl_del);
        // Diploma deletion mirrors the portrait case, but it drives imgLists, tv_xlhs and
        // isDiploma.
        mAdapters.setOnItemChildClickListener((adapter, view1, position) -> {
            if (view1.getId() == R.id.fl_del) {
                imgLists.remove(position);
                mAdapters.getData().remove(position);
                mAdapters.notifyItemRemoved(position);

                if (imgLists.size() >= 0 && imgLists.size() < 1) {
                    imgLists.remove(colValueBean);
                    colValueBean = new ImageBean();
                    colValueBean.setResourceid("add_picture");
                    imgLists.add(colValueBean);
                }
                mAdapters.getData().clear();
                mAdapters.addData(imgLists);
                mAdapters.notifyDataSetChanged();

                tv_xlhs.setText("");
                tv_xlhs.setVisibility(View.GONE);
                isDiploma = false;
                isNest = false;
                bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_false));
                bt_getinto.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
            }
        });
        // The diploma placeholder opens the source dialog with cropping off.
        mAdapters.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ImageBean productimg = ((ProductimgListAdapter) adapter).getItem(position);
                if ("add_picture".equals(productimg.getResourceid())) {
                    if (type == 1) return;
                    showSelectStyleDialog(2, false);
                } else {
                    ArrayList<String> scalePreviewDataList = new ArrayList<>();
                    scalePreviewDataList.add(productimg.getBdpath());
                    Bundle args = new Bundle();
                    args.putInt("type", position);
                    args.putStringArrayList("data", scalePreviewDataList);
                    PuppetFragmentContainerActivity.start(mActivity, ViewPictureFragment.class.getName(), args);
                }
            }
        });
        GridLayoutManager gridLayoutManagers = new GridLayoutManager(mActivity, 3);
        int diplomaSpacing = SizeUtil.dp2px(mActivity, 12);
        rv_contont.addItemDecoration(new SpacesItemDecoration(diplomaSpacing, mActivity));
        rv_contont.setPadding(diplomaSpacing, 0, 0, 0);
        rv_contont.setLayoutManager(gridLayoutManagers);
        rv_contont.setAdapter(mAdapters);

        imgLists = new ArrayList<>();
        colValueBean = new ImageBean();
        colValueBean.setResourceid("add_picture");
        imgLists.add(colValueBean);
        if (!CollectionHelp.isNullOrEmpty(imgLists)) {
            mAdapters.addData(imgLists);
        }
        // Prefill from earlier data. A part with non-empty result text shows that text and keeps
        // its flag unset, so it must be redone. Parts without result text set their flag and
        // re-run the check on the other five, so whichever is set last can enable the button.
        if (databean != null) {
            LogUtilss.logi("wjkwjk", "拿到json：" + JsonUtil.toJsonString(databean));
            // Any result text forces isNest false and the inactive style at this point, before the
            // flags below are examined.
            if (!StringHelper.isEmpty(databean.getHeadPortraitResult())) {
                tv_head_hs.setVisibility(View.VISIBLE);
                tv_head_hs.setText(databean.getHeadPortraitResult());
                isNest = false;
                bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_false));
                bt_getinto.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
            } else {
                tv_head_hs.setVisibility(View.GONE);
            }
            if (!StringHelper.isEmpty(databean.getDegreeImgResult())) {
                tv_xlhs.setVisibility(View.VISIBLE);
                tv_xlhs.setText(databean.getDegreeImgResult());
                isNest = false;
                bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_false));
                bt_getinto.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
            } else {
                tv_xlhs.setVisibility(View.GONE);
            }
            // Mode 1 shows the introduction as read-only text inside nest_view. Otherwise it goes
            // into etContent, whose watcher fires on setText, sets isSelf and hides tv_zwjshs.
            if (!StringHelper.isEmpty(databean.getBriefIntroduction())) {
                if (type == 1) {
                    etContent.setVisibility(View.GONE);
                    nest_view.setVisibility(View.VISIBLE);
                    tv_self.setText(databean.getBriefIntroduction());
                } else {
                    nest_view.setVisibility(View.GONE);
                    etContent.setVisibility(View.VISIBLE);
                    etContent.setText(databean.getBriefIntroduction());
                }
                setTextLengthHin(databean.getBriefIntroduction());

                // This must come after setText: the watcher has just hidden tv_zwjshs and set
                // isSelf, and this branch shows the text again and sets isSelf back to false.
                if (!StringHelper.isEmpty(databean.getBriefIntroductionResult())) {
                    isSelf = false;
                    tv_zwjshs.setVisibility(View.VISIBLE);
                    tv_zwjshs.setText(databean.getBriefIntroductionResult());
                    isNest = false;
                    bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_false));
                    bt_getinto.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
                } else {
                    tv_zwjshs.setVisibility(View.GONE);
                }
                // Visibility of tv_zwjshs decides isSelf here: gone means the stored introduction
                // is kept as complete.
                if (tv_zwjshs.getVisibility() == View.GONE) {
                    isSelf = true;
                    if (isHead && isMarriage && isEducation && isDiploma && isExpertise) {
                        isNest = true;
                        bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                        bt_getinto.setTextColor(mActivity.getColor(R.color.white));
                    }
                }
            }

            // The submit button is hidden in view-only mode, so isNest has no effect there.
            if (type == 1) {
                bt_getinto.setVisibility(View.GONE);
            } else {
                bt_getinto.setVisibility(View.VISIBLE);
            }
            // Replaces the placeholder list with the stored portrait; setDel(false) in mode 1
            // keeps its delete control off. The list now holds one item, so no placeholder is
            // appended.
            if (!StringHelper.isEmpty(databean.getHeadPortrait())) {
                headPortrait = databean.getHeadPortrait();

                imgList = new ArrayList<>();
                ImageBean imageBean = new ImageBean();
                imageBean.setPhoto_type("bd_picture");
                imageBean.setBdpath(databean.getHeadPortrait());
                imageBean.setFilename("aaa");

                if (type == 1) {
                    imageBean.setDel(false);
                } else {
                    imageBean.setDel(true);
                }
                imgList.add(imageBean);
                if (imgList.size() >= 0 && imgList.size() < 1) {
                    colValueBeans = new ImageBean();
                    colValueBeans.setResourceid("add_picture");
                    imgList.add(colValueBeans);
                }
                mAdapter.getData().clear();
                mAdapter.addData(imgList);
                mAdapter.notifyDataSetChanged();
                // The stored portrait counts as complete only if no result text was shown for it.
                if (tv_head_hs.getVisibility() == View.GONE) {
                    isHead = true;
                    if (isMarriage && isEducation && isDiploma && isExpertise && isSelf) {
                        isNest = true;
                        bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                        bt_getinto.setTextColor(mActivity.getColor(R.color.white));
                    }
                }
            }
            // 0 means no stored code. Codes 1 to 3 use the same labels as
            // showSelectMarriageDialog; any other non-zero code is kept and sets isMarriage but
            // leaves the label text as it was.
            if (databean.getMaritalStatus() != 0) {
                hyzk = databean.getMaritalStatus();
                tv_hyzk.setTextColor(mActivity.getColor(R.color.color_333333));
                if (databean.getMaritalStatus() == 1) {
                    tv_hyzk.setText("单身");
                } else if (databean.getMaritalStatus() == 2) {
                    tv_hyzk.setText("未婚");
                } else if (databean.getMaritalStatus() == 3) {
                    tv_hyzk.setText("已婚");
                }
                isMarriage = true;
                if (isHead && isEducation && isDiploma && isExpertise && isSelf) {
                    isNest = true;
                    bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                    bt_getinto.setTextColor(mActivity.getColor(R.color.white));
                }
            }
            // Codes 1 to 5 use the same labels as showSelectEducationDialog; the two places must
            // stay in step with each other and with the submitted education value.
            if (databean.getEducation() != 0) {
                xl = databean.getEducation();
                tv_tv_xl.setTextColor(mActivity.getColor(R.color.color_333333));
                if (databean.getEducation() == 1) {
                    tv_tv_xl.setText("高中及以下");
                } else if (databean.getEducation() == 2) {
                    tv_tv_xl.setText("专科");
                } else if (databean.getEducation() == 3) {
                    tv_tv_xl.setText("本科");
                } else if (databean.getEducation() == 4) {
                    tv_tv_xl.setText("硕士研究生");
                } else if (databean.getEducation() == 5) {
                    tv_tv_xl.setText("博士研究生");
                }
                isEducation = true;
                if (isHead && isMarriage && isDiploma && isExpertise && isSelf) {
                    isNest = true;
                    bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                    bt_getinto.setTextColor(mActivity.getColor(R.color.white));
                }
            }
            // Same prefill as the portrait, applied to the diploma list; with one item present, no
            // placeholder is added.
            if (!StringHelper.isEmpty(databean.getEducationImg())) {
                educationImg = databean.getEducationImg();
                imgLists = new ArrayList<>();
                ImageBean imageBean = new ImageBean();
                imageBean.setPhoto_type("bd_picture");
                imageBean.setBdpath(databean.getEducationImg());
                imageBean.setFilename("aaa");
                if (type == 1) {
                    imageBean.setDel(false);
                } else {
                    imageBean.setDel(true);
                }
                imgLists.add(imageBean);
                if (imgLists.size() >= 0 && imgLists.size() < 1) {
                    ImageBean imageBean1 = new ImageBean();
                    imageBean1.setResourceid("add_picture");
                    imgLists.add(imageBean1);
                }
                mAdapters.getData().clear();
                mAdapters.addData(imgLists);
                mAdapters.notifyDataSetChanged();

                // The stored diploma picture counts only if tv_xlhs was left hidden above.
                if (tv_xlhs.getVisibility() == View.GONE) {
                    isDiploma = true;
                    if (isHead && isMarriage && isEducation && isExpertise && isSelf) {
                        isNest = true;
                        bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                        bt_getinto.setTextColor(mActivity.getColor(R.color.white));
                    }
                }
            }
        }
    }



    /**
     * Shows the photo source dialog. Here type is the parameter (1 portrait, 2 diploma), which
     * hides the mode field; it is passed with isCropping to the camera or gallery path. Each
     * option dismisses the dialog before starting the pick.
     */
    private void showSelectStyleDialog(int type, boolean isCropping) {
        BaseAppCompatDialog.Builder builder = new BaseAppCompatDialog.Builder(mActivity)
                .setGravity(Gravity.CENTER)
                .setView(R.layout.dialog_invite_select_photo)
                .build();
        AppCompatDialog dialog = builder.getDialog();
        ((TextView) builder.findViewById(R.id.tv_file)).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Photo(type, isCropping);
            }
        });
        ((TextView) builder.findViewById(R.id.tv_picture)).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                selectPicture(type, isCropping);
            }
        });
        builder.show();
    }

    /**
     * 拍照
     */
    private void Photo(int type, boolean isCropping) {
        // Asks for camera permission through the shared interceptor. The camera opens only when
        // every requested permission is granted, so a partial grant does nothing.
        XXPermissions.with(mActivity)
                .permission(Permission.CAMERA)
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (!all) {
                            return;
                        }
                        // Square crop when isCropping is true; compression is on with quality 80,
                        // and 5 * 1024 is passed as the minimum compress size.
                        PictureSelector.create(mActivity)
                                .openCamera(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .isCompress(true)
                                .isEnableCrop(isCropping)
                                .circleDimmedLayer(false)//圆型样式
                                .freeStyleCropEnabled(false)
                                .withAspectRatio(1, 1)  //这个是比例
                                .minimumCompressSize(5 * 1024)
                                .compressQuality(80)//压缩质量
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        // Each result is mapped from its file name to its
                                        // compressed path, so the upload sends the compressed
                                        // copy.
                                        if (!CollectionHelp.isNull(result)) {
                                            fileMap = new HashMap<>();
                                            for (int i = 0; i < result.size(); i++) {
                                                fileMap.put(result.get(i).getFileName(), new File(result.get(i).getCompressPath()));
                                            }
                                        }
                                        // The loading text names the portrait for type 1 and the
                                        // diploma certificate for type 2, then the same map goes
                                        // to Upload with that type.
                                        if (type == 1) {
                                            showDialog("头像上传中...");
                                        } else if (type == 2) {
                                            showDialog("学历证书上传中...");
                                        }
                                        Upload(fileMap, type);
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }
                });
    }

    private void selectPicture(int type, boolean isCropping) {
        // Same flow as Photo, but through the gallery with both storage permissions, at most one
        // image, and the in-gallery camera tile off.
        XXPermissions.with(mActivity)
                .permission(Permission.WRITE_EXTERNAL_STORAGE,
                        Permission.READ_EXTERNAL_STORAGE)
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (!all) {
                            return;
                        }
                        PictureSelector.create(mActivity)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .maxSelectNum(1)
                                .isCompress(true)
                                .isCamera(false)
                                .compressQuality(80)//压缩质量
                                .circleDimmedLayer(false)//圆型样式
                                .freeStyleCropEnabled(false)
                                .withAspectRatio(1, 1)  //这个是比例
                                .isEnableCrop(isCropping)
                                .minimumCompressSize(5 * 1024)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        if (!CollectionHelp.isNull(result)) {
                                            fileMap = new HashMap<>();
                                            for (int i = 0; i < result.size(); i++) {
                                                fileMap.put(result.get(i).getFileName(), new File(result.get(i).getCompressPath()));
                                            }
                                        }
                                        if (type == 1) {
                                            showDialog("头像上传中...");
                                        } else if (type == 2) {
                                            showDialog("学历证书上传中...");
                                        }
                                        Upload(fileMap, type);
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }
                });
    }

    /**
     * Uploads the picked file with the body field "type", 1 or 2. The first returned path becomes
     * the stored value submitted later: headPortrait for the portrait, educationImg for the
     * diploma.
     */
    private void Upload(Map<String, File> files, int type) {
        // Same Authorization header as the other requests; the body carries only the type, and the
        // files are passed separately to HttpManager.upLoads.
        Map<String, Object> headerMap = new HashMap<>();
        headerMap.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("type", type);
        HttpManager.upLoads(headerMap, mActivity, bodyMap, "/anyong-file/file/upload", mActivity, files, new ResultCallbackNew<BaseBean<UploadFildBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissDialog();
            }

            @Override
            public void onSucceed(BaseBean<UploadFildBean> bean, int id) {
                // Nothing below runs unless the path list passes the isNull check; in that case
                // the loading dialog is closed first.
                if (!CollectionHelp.isNull(bean.getData().getPathList())) {
                    dismissDialog();
                    if (type == 1) {
                        tv_head_hs.setText("");
                        tv_head_hs.setVisibility(View.GONE);
                        // A fresh portrait replaces any earlier one for submission; only the first
                        // returned path is kept.
                        headPortrait = bean.getData().getPathList().get(0);
                        // Removing the placeholder and adding one photo leaves imgList non-empty,
                        // so the size test below adds no add tile back.
                        imgList.remove(colValueBeans);
                        ImageBean imageBean = new ImageBean();
                        imageBean.setPhoto_type("bd_picture");
                        imageBean.setBdpath(bean.getData().getPathList().get(0));
                        imageBean.setFilename("aaa");
                        imageBean.setDel(true);
                        imgList.add(imageBean);
                        if (imgList.size() >= 0 && imgList.size() < 1) {
                            colValueBeans = new ImageBean();
                            colValueBeans.setResourceid("add_picture");
                            imgList.add(colValueBeans);
                        }
                        mAdapter.getData().clear();
                        mAdapter.addData(imgList);
                        mAdapter.notifyDataSetChanged();
                        // An upload hides the result text and sets isHead directly, then checks
                        // the other five flags.
                        isHead = true;
                        if (isMarriage && isEducation && isDiploma && isExpertise && isSelf) {
                            isNest = true;
                            bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                            bt_getinto.setTextColor(mActivity.getColor(R.color.white));
                        }

                    } else if (type == 2) {
                        tv_xlhs.setText("");
                        tv_xlhs.setVisibility(View.GONE);
                        educationImg = bean.getData().getPathList().get(0);
                        // For the diploma, every returned path becomes a tile, but only the first
                        // one is stored in educationImg.
                        imgLists.remove(colValueBean);
                        for (int i = 0; i < bean.getData().getPathList().size(); i++) {
                            ImageBean imageBean = new ImageBean();
                            imageBean.setPhoto_type("bd_picture");
                            imageBean.setBdpath(bean.getData().getPathList().get(i));
                            imageBean.setFilename("aaa");
                            imageBean.setDel(true);
                            imgLists.add(imageBean);
                        }
                        if (imgLists.size() >= 0 && imgLists.size() < 1) {
                            colValueBean = new ImageBean();
                            colValueBean.setResourceid("add_picture");
                            imgLists.add(colValueBean);
                        }
                        mAdapters.getData().clear();
                        mAdapters.addData(imgLists);
                        mAdapters.notifyDataSetChanged();
                        isDiploma = true;
                        if (isHead && isMarriage && isEducation && isExpertise && isSelf) {
                            isNest = true;
                            bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                            bt_getinto.setTextColor(mActivity.getColor(R.color.white));
                        }
                    }
                    // Clears the picker's cache directories once the result has been applied to
                    // the grid.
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
     * Submits the whole form, reading each field at call time. areasExpertiseList is datalist
     * itself, the introduction is trimmed, and codes or paths still at 0 or null are sent as they
     * are. onClick calls this only while isNest is true.
     */
    private void check() {
        Map<String, Object> headerMap = new HashMap<>();
        headerMap.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("areasExpertiseList", datalist);
        bodyMap.put("briefIntroduction", etContent.getText().toString().trim());
        bodyMap.put("education", xl);
        bodyMap.put("educationImg", educationImg);
        bodyMap.put("headPortrait", headPortrait);
        // Without a non-zero id, the body carries no id key at all.
        if (id != 0) {
            bodyMap.put("id", id);
        }
        bodyMap.put("maritalStatus", hyzk);
        HttpManager.postRequest(headerMap, mActivity, "/anyong-user/userWaiter/saveWaiterApplyStepsThree", mActivity, bodyMap,
                new ResultCallbackNew<BaseBooleanBean>() {
                    @Override
                    public void onSucceed(BaseBooleanBean bean, int id) {
                        // Only a true data flag counts as success: a toast, an
                        // ApplySuccessfulEvent on the default EventBus for its subscribers, then
                        // the fragment closes. A false flag leaves the screen open with no
                        // message.
                        if (bean.isData()) {
                            toast("提交成功");
                            EventBus.getDefault().post(new ApplySuccessfulEvent());
                            closeFragment();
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

    @Override
    public void onClick(View v) {
        // Taps on the same view id inside ClickThrottle's window are dropped before any branch
        // runs.
        if (ClickThrottle.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.bt_getinto:
                // isNest is the only gate here; the individual flags are not re-read, and an
                // incomplete form gets a prompt toast instead.
                if (isNest) {
                    check();
                } else {
                    toast("请完善信息后提交");
                }
                break;
            case R.id.rl_userMarriage:
                // In view-only mode the marriage and education rows ignore taps.
                if (type == 1) return;
                showSelectMarriageDialog();
                break;
            case R.id.rl_userEducation:
                if (type == 1) return;
                showSelectEducationDialog();
                break;
        }
    }

    /**
     * Each option stores its code (1, 2 or 3) in hyzk and shows the matching label in
     * color_333333. It then sets isMarriage and re-runs the check on the other five flags. These
     * labels must match those used when prefilling from getMaritalStatus.
     */
    private void showSelectMarriageDialog() {
        BaseAppCompatDialog.Builder builder = new BaseAppCompatDialog.Builder(mActivity)
                .setGravity(Gravity.CENTER)
                .setView(R.layout.dialog_invite_select_maritalstatus)
                .build();
        AppCompatDialog dialog = builder.getDialog();
        ((TextView) builder.findViewById(R.id.tv_single)).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                tv_hyzk.setTextColor(mActivity.getColor(R.color.color_333333));
                tv_hyzk.setText("单身");
                hyzk = 1;
                isMarriage = true;
                if (isHead && isEducation && isDiploma && isExpertise && isSelf) {
                    isNest = true;
                    bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                    bt_getinto.setTextColor(mActivity.getColor(R.color.white));
                }
            }
        });
        ((TextView) builder.findViewById(R.id.tv_unmarried)).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                tv_hyzk.setTextColor(mActivity.getColor(R.color.color_333333));
                tv_hyzk.setText("未婚");
                hyzk = 2;
                isMarriage = true;
                if (isHead && isEducation && isDiploma && isExpertise && isSelf) {
                    isNest = true;
                    bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                    bt_getinto.setTextColor(mActivity.getColor(R.color.white));
                }
            }
        });
        ((TextView) builder.findViewById(R.id.tv_married)).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                tv_hyzk.setTextColor(mActivity.getColor(R.color.color_333333));
                tv_hyzk.setText("已婚");
                hyzk = 3;
                isMarriage = true;
                if (isHead && isEducation && isDiploma && isExpertise && isSelf) {
                    isNest = true;
                    bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                    bt_getinto.setTextColor(mActivity.getColor(R.color.white));
                }
            }
        });
        builder.show();
    }

    /**
     * Each option stores its code, 1 to 5 in list order, in xl and shows the matching label. It
     * sets isEducation and re-runs the check on the other five flags. Choosing again simply
     * overwrites xl and the label.
     */
    private void showSelectEducationDialog() {
        BaseAppCompatDialog.Builder builder = new BaseAppCompatDialog.Builder(mActivity)
                .setGravity(Gravity.CENTER)
                .setView(R.layout.dialog_invite_select_education)
                .build();
        AppCompatDialog dialog = builder.getDialog();
        ((TextView) builder.findViewById(R.id.tv_highschool)).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                tv_tv_xl.setTextColor(mActivity.getColor(R.color.color_333333));
                tv_tv_xl.setText("高中及以下");
                xl = 1;
                isEducation = true;
                if (isHead && isMarriage && isDiploma && isExpertise && isSelf) {
                    isNest = true;
                    bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                    bt_getinto.setTextColor(mActivity.getColor(R.color.white));
                }
            }
        });
        ((TextView) builder.findViewById(R.id.tv_specialty)).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                tv_tv_xl.setTextColor(mActivity.getColor(R.color.color_333333));
                tv_tv_xl.setText("专科");
                xl = 2;
                isEducation = true;
                if (isHead && isMarriage && isDiploma && isExpertise && isSelf) {
                    isNest = true;
                    bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                    bt_getinto.setTextColor(mActivity.getColor(R.color.white));
                }
            }
        });
        ((TextView) builder.findViewById(R.id.tv_undergraduate)).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                tv_tv_xl.setTextColor(mActivity.getColor(R.color.color_333333));
                tv_tv_xl.setText("本科");
                xl = 3;
                isEducation = true;
                if (isHead && isMarriage && isDiploma && isExpertise && isSelf) {
                    isNest = true;
                    bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                    bt_getinto.setTextColor(mActivity.getColor(R.color.white));
                }
            }
        });
        ((TextView) builder.findViewById(R.id.tv_master)).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                tv_tv_xl.setTextColor(mActivity.getColor(R.color.color_333333));
                tv_tv_xl.setText("硕士研究生");
                xl = 4;
                isEducation = true;
                if (isHead && isMarriage && isDiploma && isExpertise && isSelf) {
                    isNest = true;
                    bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                    bt_getinto.setTextColor(mActivity.getColor(R.color.white));
                }
            }
        });
        ((TextView) builder.findViewById(R.id.tv_doctor)).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                tv_tv_xl.setTextColor(mActivity.getColor(R.color.color_333333));
                tv_tv_xl.setText("博士研究生");
                xl = 5;
                isEducation = true;
                if (isHead && isMarriage && isDiploma && isExpertise && isSelf) {
                    isNest = true;
                    bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                    bt_getinto.setTextColor(mActivity.getColor(R.color.white));
                }
            }
        });
        builder.show();
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }
}
