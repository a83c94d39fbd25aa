/*
 * Collects the certificate images and professional skills for one step of an application form, and
 * enables the submit button only after both are present. Images are taken or picked with
 * PictureSelector and uploaded straight away. imgList keeps the returned server paths and mirrors
 * the image grid, ending in an "add_picture" placeholder while it has fewer than three entries.
 * The fragment argument type chooses the mode: 0 starts blank, any other value reloads a saved
 * record by id, 1 makes both grids read-only, and 2 also shows the server's result texts.
 * Submitting posts both lists and opens AuthenticationFragment, and an ApplySuccessfulEvent on the
 * bus closes this fragment.
 */
package com.pelrorix.www.ui.main.mine.qualification;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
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
import com.pelrorix.www.databinding.FragmentQualificationBinding;
import com.pelrorix.www.library.dialog.BaseAppCompatDialog;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBean;
import com.pelrorix.www.ui.main.home.second.sleep.SpacesItemDecoration;
import com.pelrorix.www.ui.main.mine.authentication.AuthenticationFragment;
import com.pelrorix.www.ui.main.mine.improveinformation.ApplySuccessfulEvent;
import com.pelrorix.www.ui.main.mine.personaldata.UploadFildBean;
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
import com.pelrorix.www.util.SoftKeyboardUtils;
import com.pelrorix.www.util.StringHelper;
import com.pelrorix.www.util.UIUtils;
import com.pelrorix.www.util.permiss.PermissionInterceptor;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Taps on the submit button, the text field and the add label all go to onClick, which throttles
 * each view id on its own before acting.
 */
public class QualificationFragment extends BaseViewBindingToolbarFragment<FragmentQualificationBinding> implements View.OnClickListener {
    /**
     * Image grid adapter. After every change its data list is cleared and refilled from imgList,
     * so the two always end up holding the same entries.
     */
    private ProductimgListAdapter mAdapter;
    /**
     * Skill grid adapter. An item's selected state is kept on the item itself and, by name, in
     * datalist; the two are updated together in each handler.
     */
    private QualificationAdapter qualificationAdapter;
    /**
     * Loading dialog held between showDialog and dismissDialog while an upload runs.
     */
    private Dialog mDialog;
    private RecyclerView rv_image;
    private RecyclerView rv_contont;
    private AppCompatButton bt_getinto;
    private RelativeLayout rl, rl_custom;
    private EditText etContent;
    private TextView tv_add;
    private TextView tvContentTextLength;
    private boolean isAppSelect = false;
    /**
     * True once the image grid holds at least one image and no certificate result text is showing;
     * the submit button also needs Isprofessional.
     */
    private boolean Isqualifications;
    /**
     * True once at least one skill is selected and no skill result text is showing.
     */
    private boolean Isprofessional;
    private TextView tv_certificate_hz;
    private TextView tv_custom_hz;
    /**
     * Gate read by the submit button. It is set true only where both flags above hold, and set
     * false when either flag drops or a result text is shown.
     */
    private boolean isNest;
    /**
     * Names of skills whose getType() is 1, rebuilt on each submit by check().
     */
    private List<String> custommajorData;
    /**
     * Server paths of the grid's images, cleared and refilled by check() before posting.
     */
    private List<String> certificatedata = new ArrayList<>();
    /**
     * Names of the selected skills. Taps never push it past three. It is stored as JSON under the
     * "select_cations" key after each change and sent as professionSkillList.
     */
    private List<String> datalist = new ArrayList<>();
    /**
     * Server paths handed to the picture viewer; rebuilt from the grid before each viewing, so
     * earlier appends do not leak into it.
     */
    private ArrayList<String> photolist = new ArrayList<>();
    /**
     * Photo value from the loaded record, forwarded to the next step; stays empty for a new
     * record.
     */
    private String systemPhoto = "";
    /**
     * Loaded record, forwarded as "data" to the next step only when onRefresh received one.
     */
    private WaiterApplyBean databean;
    /**
     * Mode from the arguments, 0 when absent. 1 blocks every edit handler, 2 shows result texts,
     * and any value other than 0 triggers onRefresh.
     */
    private int type = 0;
    /**
     * Saved record id. 0 means a new record, and check() then leaves the id out of the request.
     */
    private int id = 0;
    private NestedScrollView nest_view;
    /**
     * Source list for the image grid: uploaded image entries first, then the placeholder while
     * fewer than three entries exist.
     */
    private List<ImageBean> imgList;
    /**
     * Current placeholder entry, kept so it can be removed by reference before new images are
     * appended and then re-added at the end.
     */
    private ImageBean colValueBeans;
    /**
     * Files picked in the last picker session, keyed by file name, passed to Upload.
     */
    private Map<String, File> fileMap;

    /**
     * Creates the loading dialog only when none is held, so a second call before dismissDialog
     * reuses the same instance.
     */
    private void showDialog() {
        if (mDialog == null) {
            mDialog = DialogUtils.createLoadingDialog(mActivity, "资质证书上传中...");
        }
    }

    /**
     * Nulls the field after closing it so that the next upload gets a fresh dialog from
     * showDialog.
     */
    private void dismissDialog() {
        DialogUtils.closeDialog(mDialog);
        mDialog = null;
    }


    /**
     * Reads type and id from the arguments. Missing arguments leave both at 0, which is the blank
     * new-record mode.
     */
    @Override
    protected void initParams() {
        if (getArguments() != null) {
            type = getArguments().getInt("type", 0);
            id = getArguments().getInt("id", 0);
        }
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // Clears any stored skill selection so names from an earlier session do not carry over;
        // onRefresh writes it again from the server data.
        getMMKVHelper().commitString("select_cations", "");
        // Only saved records, meaning type other than 0, are fetched; a new record keeps the
        // defaults from initView and initData.
        if (type != 0)
            onRefresh();
    }

    /**
     * Loads the record named by id and rebuilds both grids from it. Network and server errors are
     * ignored, which leaves the placeholder and the preset skills in place.
     */
    private void onRefresh() {
        Map<String, Object> maps = new HashMap<>();
        // Every request in this fragment carries the stored login token as its Authorization
        // header.
        maps.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.getRequest(maps, mActivity, "/anyong-user/userWaiter/getWaiterApplyById/" + id, mActivity, null, new ResultCallbackNew<BaseBean<WaiterApplyBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponseError(String errorMsg, int id) {

            }

            @Override
            public void onSucceed(BaseBean<WaiterApplyBean> result, int id) {
                // A response without data goes to the else branch, which resets the skill grid to
                // the twelve preset names.
                if (result.getData() != null) {
                    databean = result.getData();
                    systemPhoto = result.getData().getSystemPhoto();
                    // In mode 2, each non-empty result text is shown and forces submit off. The
                    // user must change that section first, because the image and skill handlers
                    // hide these texts again.
                    if (type == 2) {
                        if (!StringHelper.isEmpty(result.getData().getCertificateResult())) {
                            tv_certificate_hz.setVisibility(View.VISIBLE);
                            tv_certificate_hz.setText(result.getData().getCertificateResult());
                            isNest = false;
                            bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_false));
                            bt_getinto.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
                        } else {
                            tv_certificate_hz.setVisibility(View.GONE);
                        }
                        if (!StringHelper.isEmpty(result.getData().getProfessionSkillResult())) {
                            tv_custom_hz.setVisibility(View.VISIBLE);
                            tv_custom_hz.setText(result.getData().getProfessionSkillResult());
                            isNest = false;
                            bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_false));
                            bt_getinto.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
                        } else {
                            tv_custom_hz.setVisibility(View.GONE);
                        }
                    }
                    if (!CollectionHelp.isNull(result.getData().getCertificateImgList())) {
                        // Server paths are copied for the picture viewer, although a tap on an
                        // image rebuilds this list from the grid anyway.
                        for (String data : result.getData().getCertificateImgList()) {
                            photolist.add(data);
                        }
                        imgList = new ArrayList<>();
                        for (int i = 0; i < result.getData().getCertificateImgList().size(); i++) {
                            ImageBean photoData = new ImageBean();
                            photoData.setPhoto_type("bd_picture");
                            photoData.setBdpath(result.getData().getCertificateImgList().get(i));
                            photoData.setFilename("aaa");
                            // In read-only mode the image entries are built with the delete flag
                            // set to false; in the other modes it is true.
                            if (type == 1) {
                                photoData.setDel(false);
                            } else {
                                photoData.setDel(true);
                            }
                            imgList.add(photoData);
                        }
                        // Appends the placeholder while the list holds fewer than three entries.
                        // For example, two saved images give [img, img, add] and three give no
                        // placeholder.
                        if (imgList.size() >= 0 && imgList.size() < 3) {
                            colValueBeans = new ImageBean();
                            colValueBeans.setResourceid("add_picture");
                            imgList.add(colValueBeans);
                        }
                        if (!CollectionHelp.isNullOrEmpty(imgList)) {
                            mAdapter.setList(imgList);
                        }
                        // Saved images count only when no certificate result is showing. The skill
                        // block below runs later and is where both flags are normally first seen
                        // true.
                        if (tv_certificate_hz.getVisibility() == View.GONE) {
                            Isqualifications = true;
                            if (Isprofessional) {
                                isNest = true;
                                bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                                bt_getinto.setTextColor(mActivity.getColor(R.color.white));
                            }
                        }
                    } else {
                        // The record has no images, so the grid shows only the placeholder and the
                        // image flag stays false.
                        imgList = new ArrayList<>();
                        colValueBeans = new ImageBean();
                        colValueBeans.setResourceid("add_picture");
                        imgList.add(colValueBeans);
                        if (!CollectionHelp.isNullOrEmpty(imgList)) {
                            mAdapter.setList(imgList);
                        }
                        Isqualifications = false;
                    }

                    // Server skills are appended to whatever the adapter already holds, with 0 as
                    // the second argument in read-only mode and 1 otherwise. check() sends back
                    // the names of items whose getType() is 1.
                    if (!CollectionHelp.isNull(result.getData().getProfessionSkillAllList())) {
                        List<ProfessionalskillBean> skills = new ArrayList<>();
                        for (String data : result.getData().getProfessionSkillAllList()) {
                            if (type == 1) {
                                skills.add(new ProfessionalskillBean(data, 0, false, 0));
                            } else {
                                skills.add(new ProfessionalskillBean(data, 1, false, 0));

                            }
                        }
                        qualificationAdapter.addData(skills);
                        qualificationAdapter.notifyDataSetChanged();
                    }

                    if (!CollectionHelp.isNull(result.getData().getProfessionSkillList())) {
                        // Each selected name goes into datalist and marks every adapter item with
                        // that name. All marked items receive the same datalist reference, not a
                        // copy.
                        for (String data : result.getData().getProfessionSkillList()) {
                            datalist.add(data);
                            for (int i = 0; i < qualificationAdapter.getData().size(); i++) {
                                if (data.equals(qualificationAdapter.getData().get(i).getName())) {
                                    qualificationAdapter.getData().get(i).setSelect(true);
                                    qualificationAdapter.getData().get(i).setDatalist(datalist);
                                }
                            }
                        }
                        LogUtilss.logi("wjkwjk", JsonUtil.toJsonString(datalist));
                        qualificationAdapter.notifyDataSetChanged();
                        // The stored JSON is kept in step with datalist here and again in every
                        // skill handler.
                        getMMKVHelper().commitString("select_cations", JsonUtil.toJsonString(datalist));
                        // Selected skills count only when no skill result text is showing. If the
                        // image flag was already set, submit is enabled here.
                        if (tv_custom_hz.getVisibility() == View.GONE) {
                            Isprofessional = true;
                            if (Isqualifications) {
                                isNest = true;
                                bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                                bt_getinto.setTextColor(mActivity.getColor(R.color.white));
                            }
                        }
                    }
                } else {
                    // No record data: the grid is cleared and refilled with the same twelve preset
                    // names that initData uses.
                    qualificationAdapter.setList(null);
                    List<ProfessionalskillBean> data = new ArrayList<>();
                    data.add(new ProfessionalskillBean("二级心理咨询师", 0, false, 0));
                    data.add(new ProfessionalskillBean("三级心理咨询师", 0, false, 0));
                    data.add(new ProfessionalskillBean("心理咨询师（中级）", 0, false, 0));
                    data.add(new ProfessionalskillBean("二级婚姻家庭咨询师", 0, false, 0));
                    data.add(new ProfessionalskillBean("三级婚姻家庭咨询师", 0, false, 0));
                    data.add(new ProfessionalskillBean("婚姻家庭咨询师（中级）", 0, false, 0));
                    data.add(new ProfessionalskillBean("心理学博士", 0, false, 0));
                    data.add(new ProfessionalskillBean("心理学硕士", 0, false, 0));
                    data.add(new ProfessionalskillBean("心理学本科", 0, false, 0));
                    data.add(new ProfessionalskillBean("职业规划师", 0, false, 0));
                    data.add(new ProfessionalskillBean("二级健康管理师", 0, false, 0));
                    data.add(new ProfessionalskillBean("三级健康管理师", 0, false, 0));
                    qualificationAdapter.setList(data);
                }
            }
        });
    }


    @Override
    protected void bindView() {
        // Caches the views from the binding and routes the button, the input and the add label to
        // onClick.
        bt_getinto = mViewBind.btGetinto;
        bt_getinto.setOnClickListener(this);
        rv_image = mViewBind.rvImage;
        rv_contont = mViewBind.rvContont;
        etContent = mViewBind.etContent;
        etContent.setOnClickListener(this);
        tv_add = mViewBind.tvAdd;
        tv_add.setOnClickListener(this);
        rl = mViewBind.rl;
        rl_custom = mViewBind.rlCustom;
        tvContentTextLength = mViewBind.tvContentTextLength;
        tv_certificate_hz = mViewBind.tvCertificateHz;
        tv_custom_hz = mViewBind.tvCustomHz;
        nest_view = mViewBind.getRoot().findViewById(R.id.nest_view);
    }

    @Override
    public void initImmersionBar() {
        // Dark status-bar icons and a fixed navigation bar color for this screen.
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.color_F5F2FB).init();
    }

    /**
     * Shows "n/20" under the input with the digits of n colored gray. computeNumDigits gives how
     * many leading characters to color, so 12 characters give "12/20" with "12" colored. A result
     * of 0 is replaced by 1, so the "0" of "0/20" is still covered.
     */
    private void setTextLengthHin(String content) {
        int length = AlgorithmUtils.computeNumDigits(content.length());
        SpannableString mSpannableString = UIUtils.setTextColor(content.length() + "/20", ContextCompat.getColor(mActivity, R.color.color_999999), 0, length == 0 ? 1 : length);
        tvContentTextLength.setText(mSpannableString);
    }

    @Override
    protected void initView(View rootView, @Nullable Bundle savedInstanceState) {
        // The toolbar's left item closes the fragment without saving.
        inittransparentToolbar(mActivity, rootView);
        setToolbarTitle("资质认证");
        // The row for adding custom skills is hidden in read-only mode, which is the only mode
        // where tv_add cannot be reached.
        if (type == 1) {
            rl_custom.setVisibility(View.GONE);
        } else {
            rl_custom.setVisibility(View.VISIBLE);
        }
        mActivity.isShouldHideKeyboard(false);
        setOnToolbarLeftItemClickListener(v -> closeFragment());
        InputUtils.setEtEmoticonFilter(etContent, 26);
        // Each edit refreshes the length counter; the branches for empty text do nothing.
        etContent.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String content = s.toString();
                if (StringHelper.isEmpty(content)) {
                    if (StringHelper.isEmpty(s.toString())) {

                    } else {

                    }
                }
                setTextLengthHin(content);
            }
        });
        // The fl_del id sends taps on an image's delete icon to the child-click handler below
        // instead of the item-click handler.
        mAdapter = new ProductimgListAdapter(mActivity, true);
        mAdapter.addChildClickViewIds(R.id.fl_del);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, @NonNull View view, int position) {
                ImageBean imageBean = (ImageBean) adapter.getData().get(position);
                if (imageBean != null) {
                    int id = view.getId();
                    if (id == R.id.fl_del) {
                        // Read-only mode ignores deletes.
                        if (type == 1) return;
                        // The entry is removed from imgList and from the adapter's list
                        // separately. The adapter list is then rebuilt from imgList, so both end
                        // up identical.
                        imgList.remove(position);
                        mAdapter.getData().remove(position);
                        mAdapter.notifyItemRemoved(position);
                        // The old placeholder is removed by reference and a new one appended,
                        // which keeps it last. For example, deleting one of three images leaves
                        // [img, img] and then [img, img, add].
                        if (imgList.size() >= 0 && imgList.size() < 3) {
                            imgList.remove(colValueBeans);
                            colValueBeans = new ImageBean();
                            colValueBeans.setResourceid("add_picture");
                            imgList.add(colValueBeans);
                        }
                        mAdapter.getData().clear();
                        mAdapter.addData(imgList);
                        mAdapter.notifyDataSetChanged();
                        // A size of 1 means only the placeholder remains, so no image is left and
                        // submit turns off.
                        if (imgList.size() == 1) {
                            Isqualifications = false;
                            isNest = false;
                            bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_false));
                            bt_getinto.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
                        } else {
                            Isqualifications = true;
                            if (Isprofessional) {
                                isNest = true;
                                bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                                bt_getinto.setTextColor(mActivity.getColor(R.color.white));
                            }
                        }
                        // Any edit to the images hides the certificate result text from mode 2.
                        tv_certificate_hz.setText("");
                        tv_certificate_hz.setVisibility(View.GONE);
                    }
                }
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A tap on the placeholder opens the photo-source dialog, unless the mode is
                // read-only; a tap on an image opens the viewer.
                if ("add_picture".equals(((ProductimgListAdapter) adapter).getItem(position).getResourceid())) {
                    if (type == 1) return;
                    showSelectStyleDialog();
                } else {
                    // Only entries with a server path are kept, which drops the placeholder.
                    // Because the placeholder is always last, the tapped position is also the
                    // image's index in photolist.
                    List<ImageBean> collect_img = mAdapter.getData().stream()
                            .filter(item -> !StringHelper.isEmpty(item.getBdpath()))
                            .collect(Collectors.toList());
                    photolist.clear();
                    for (int i = 0; i < collect_img.size(); i++) {
                        photolist.add(collect_img.get(i).getBdpath());
                    }
                    Bundle bundle = new Bundle();
                    // The viewer receives the tapped index under the "type" key and the full path
                    // list under "data".
                    bundle.putInt("type", position);
                    bundle.putStringArrayList("data", photolist);
                    PuppetFragmentContainerActivity.start(mActivity, ViewPictureFragment.class.getName(), bundle);
                }
            }
        });

        // Three-column image grid with 12dp gaps. The left padding equals the gap.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 3);
        int spacing = SizeUtil.dp2px(mActivity, 12);
        rv_image.addItemDecoration(new SpacesItemDecoration(spacing, mActivity));
        rv_image.setPadding(spacing, 0, 0, 0);
        rv_image.setLayoutManager(gridLayoutManager);
        rv_image.setAdapter(mAdapter);
        // Starting state before any load or upload: just the placeholder.
        imgList = new ArrayList<>();
        colValueBeans = new ImageBean();
        colValueBeans.setResourceid("add_picture");
        imgList.add(colValueBeans);
        if (!CollectionHelp.isNullOrEmpty(imgList)) {
            mAdapter.addData(imgList);
        }
        qualificationAdapter = new QualificationAdapter(mActivity, type);
        // Both the label and the delete icon of a skill item are routed to the child-click
        // handler.
        qualificationAdapter.addChildClickViewIds(R.id.tvRecyclerItemCaseFilterLabelContent, R.id.fl_del);
        qualificationAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                ProfessionalskillBean bean = (ProfessionalskillBean) adapter.getData().get(position);
                if (bean != null) {
                    int id = view.getId();
                    // Delete icon: the item is removed whether it was selected or not. Its name
                    // leaves datalist only if it was present there.
                    if (id == R.id.fl_del) {
                        // Read-only mode ignores skill deletes and toggles.
                        if (type == 1) return;
                        if (!CollectionHelp.isNull(datalist)) {
                            for (int i = 0; i < datalist.size(); i++) {
                                if (datalist.get(i).equals(bean.getName())) {
                                    datalist.remove(bean.getName());
                                }
                            }
                        }
                        // The item is removed by position from the adapter's own list before the
                        // selection is saved again.
                        qualificationAdapter.getData().remove(position);
                        bean.setDatalist(datalist);
                        getMMKVHelper().commitString("select_cations", JsonUtil.toJsonString(datalist));
                        qualificationAdapter.notifyDataSetChanged();
                        tv_custom_hz.setText("");
                        tv_custom_hz.setVisibility(View.GONE);
                        // With names still selected the skill flag stays true; with none left,
                        // submit turns off.
                        if (datalist.size() > 0) {
                            Isprofessional = true;
                            if (Isqualifications) {
                                isNest = true;
                                bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                                bt_getinto.setTextColor(mActivity.getColor(R.color.white));
                            }
                        } else {
                            Isprofessional = false;
                            isNest = false;
                            bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_false));
                            bt_getinto.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
                        }
                    } else if (id == R.id.tvRecyclerItemCaseFilterLabelContent) {
                        if (type == 1) return;
                        if (bean.isSelect()) {
                            bean.setSelect(false);
                            datalist.remove(bean.getName());
                            tv_custom_hz.setText("");
                            tv_custom_hz.setVisibility(View.GONE);
                        } else {
                            // Selection is capped at three. With three names in datalist, a tap on
                            // an unselected label leaves it unselected, but the list is still
                            // saved and the grid refreshed.
                            if (datalist.size() < 3) {
                                bean.setSelect(true);
                                datalist.add(bean.getName());
                                tv_custom_hz.setText("");
                                tv_custom_hz.setVisibility(View.GONE);
                            }
                        }
                        // The tapped item receives the shared datalist, and the grid is redrawn
                        // from the new selection.
                        bean.setDatalist(datalist);
                        getMMKVHelper().commitString("select_cations", JsonUtil.toJsonString(datalist));
                        qualificationAdapter.notifyDataSetChanged();
                        if (datalist.size() > 0) {
                            Isprofessional = true;
                            if (Isqualifications) {
                                isNest = true;
                                bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                                bt_getinto.setTextColor(mActivity.getColor(R.color.white));
                            }
                        } else {
                            Isprofessional = false;
                            isNest = false;
                            bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_false));
                            bt_getinto.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
                        }
                    }
                }
            }
        });
        if (rv_contont.getItemAnimator() != null) {
            // 关掉 change 动画
            ((SimpleItemAnimator) rv_contont.getItemAnimator()).setSupportsChangeAnimations(false);
        }

        // Two-column skill grid with 11dp gaps. The left padding equals the gap.
        GridLayoutManager skillsLayoutManager = new GridLayoutManager(mActivity, 2);
        int skillsSpacing = SizeUtil.dp2px(mActivity, 11);
        rv_contont.addItemDecoration(new SpacesItemDecoration(skillsSpacing, mActivity));
        rv_contont.setPadding(skillsSpacing, 0, 0, 0);
        rv_contont.setLayoutManager(skillsLayoutManager);
        rv_contont.setAdapter(qualificationAdapter);
    }

    /**
     * Fills the skill grid with twelve preset names, none selected. onRefresh and tv_add use
     * addData, which appends to whatever list is present.
     */
    @Override
    protected void initData() {
        List<ProfessionalskillBean> data = new ArrayList<>();
        data.add(new ProfessionalskillBean("二级心理咨询师", 0, false, 0));
        data.add(new ProfessionalskillBean("三级心理咨询师", 0, false, 0));
        data.add(new ProfessionalskillBean("心理咨询师（中级）", 0, false, 0));
        data.add(new ProfessionalskillBean("二级婚姻家庭咨询师", 0, false, 0));
        data.add(new ProfessionalskillBean("三级婚姻家庭咨询师", 0, false, 0));
        data.add(new ProfessionalskillBean("婚姻家庭咨询师（中级）", 0, false, 0));
        data.add(new ProfessionalskillBean("心理学博士", 0, false, 0));
        data.add(new ProfessionalskillBean("心理学硕士", 0, false, 0));
        data.add(new ProfessionalskillBean("心理学本科", 0, false, 0));
        data.add(new ProfessionalskillBean("职业规划师", 0, false, 0));
        data.add(new ProfessionalskillBean("二级健康管理师", 0, false, 0));
        data.add(new ProfessionalskillBean("三级健康管理师", 0, false, 0));
        qualificationAdapter.setList(data);
    }


    /**
     * Asks for storage read and write permission, then opens the gallery for at most maxSize
     * images. The camera button is off, compression quality is 80, and the minimum compress size
     * is 5 * 1024. If any permission is refused, onGranted returns without opening the picker.
     */
    private void selectPicture(int maxSize) {
        XXPermissions.with(mActivity)
                .permission(Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE)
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
                                .maxSelectNum(maxSize)
                                .isCompress(true)
                                .isCamera(false)
                                .minimumCompressSize(5 * 1024)
                                .compressQuality(80)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        // Each picked item is keyed by its file name and mapped to
                                        // its compressed file. Items with the same name overwrite
                                        // each other in the map.
                                        if (!CollectionHelp.isNull(result)) {
                                            fileMap = new HashMap<>();
                                            for (int i = 0; i < result.size(); i++) {
                                                fileMap.put(result.get(i).getFileName(), new File(result.get(i).getCompressPath()));
                                            }
                                        }
                                        // The upload starts as soon as the picker returns, with
                                        // the loading dialog showing.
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
     * Sends the files with a form field type of 2 and the stored token. Every outcome closes the
     * loading dialog; only a success with a path list changes the grid.
     */
    private void Upload(Map<String, File> fileMap) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> objects = new HashMap<>();
        objects.put("type", 2);

        HttpManager.upLoads(maps, mActivity, objects, "/anyong-file/file/upload", mActivity, fileMap, new ResultCallbackNew<BaseBean<UploadFildBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissDialog();
            }

            @Override
            public void onResponseError(String errorMsg, int id) {
                dismissDialog();
            }

            @Override
            public void onSucceed(BaseBean<UploadFildBean> result, int id) {
                dismissDialog();
                if (result.getData() != null && !CollectionHelp.isNull(result.getData().getPathList())) {
                    tv_certificate_hz.setText("");
                    tv_certificate_hz.setVisibility(View.GONE);
                    // The placeholder is taken out first so that the new paths follow the existing
                    // images, and it is added back only while there are fewer than three entries.
                    imgList.remove(colValueBeans);
                    for (int i = 0; i < result.getData().getPathList().size(); i++) {
                        ImageBean imageBean = new ImageBean();
                        imageBean.setPhoto_type("bd_picture");
                        imageBean.setBdpath(result.getData().getPathList().get(i));
                        imageBean.setFilename("aaa");
                        imageBean.setDel(true);
                        imgList.add(imageBean);
                    }
                    // For example, one existing image plus two uploaded ones make three entries,
                    // so no placeholder is added and the grid is full.
                    if (imgList.size() >= 0 && imgList.size() < 3) {
                        colValueBeans = new ImageBean();
                        colValueBeans.setResourceid("add_picture");
                        imgList.add(colValueBeans);
                    }
                    mAdapter.getData().clear();
                    mAdapter.addData(imgList);
                    mAdapter.notifyDataSetChanged();
                    // A size of 1 means only the placeholder remains; otherwise the new paths are
                    // also appended to photolist and the image flag is set.
                    if (imgList.size() == 1) {
                        Isqualifications = false;
                        isNest = false;
                        bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_false));
                        bt_getinto.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
                    } else {
                        for (String data : result.getData().getPathList()) {
                            photolist.add(data);
                        }
                        Isqualifications = true;
                        if (Isprofessional) {
                            isNest = true;
                            bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                            bt_getinto.setTextColor(mActivity.getColor(R.color.white));
                        }
                    }
                    // The picker's cache files are deleted once the server holds the images.
                    PictureCacheManager.deleteAllCacheDirFile(mActivity);
                }
            }

        });
    }

    /**
     * 选择图片类型
     */
    private void showSelectStyleDialog() {
        // Dialog offering two photo sources: tv_file opens the camera and tv_picture opens the
        // gallery.
        BaseAppCompatDialog.Builder builder = new BaseAppCompatDialog.Builder(mActivity)
                .setGravity(Gravity.CENTER)
                .setView(R.layout.dialog_invite_select_photo)
                .build();
        AppCompatDialog dialog = builder.getDialog();
        TextView tv_file = builder.findViewById(R.id.tv_file);
        tv_file.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                // Each option closes the dialog before starting its permission request.
                dialog.dismiss();
                Photo();

            }
        });
        TextView tv_picture = builder.findViewById(R.id.tv_picture);
        tv_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                dialog.dismiss();
                // Counts the entries that have a file name set, which this fragment sets on every
                // image entry and never on the placeholder. The gallery is then limited to the
                // free slots; two images give selectPicture(1).
                List<ImageBean> collect_img = imgList.stream()
                        .filter(item -> !StringHelper.isEmpty(item.getFilename()))
                        .collect(Collectors.toList());
                selectPicture(3 - collect_img.size());
            }
        });
        builder.show();
    }

    /**
     * Asks for camera permission, then takes one photo without cropping. The photo is compressed
     * with the same settings as the gallery and sent through the same upload path.
     */
    private void Photo() {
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
                                        if (!CollectionHelp.isNull(result)) {
                                            fileMap = new HashMap<>();
                                            for (int i = 0; i < result.size(); i++) {
                                                fileMap.put(result.get(i).getFileName(), new File(result.get(i).getCompressPath()));
                                            }
                                        }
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


    @Override
    public void onClick(View v) {
        // ClickThrottle is keyed by view id, so a quick tap on one view does not block a different
        // view.
        if (ClickThrottle.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.etContent:
                SoftKeyboardUtils.setEtGetFocus(mActivity, etContent);
                break;
            case R.id.tv_add:
                // The trimmed text must be non-empty and must not exactly match the name of any
                // skill in the grid, whether preset, loaded or added.
                if (StringHelper.isEmpty(etContent.getText().toString().trim())) {
                    toast("技能名称不能为空");
                    return;
                }
                if (!CollectionHelp.isNull(qualificationAdapter.getData())) {
                    for (int i = 0; i < qualificationAdapter.getData().size(); i++) {
                        if (etContent.getText().toString().trim().equals(qualificationAdapter.getData().get(i).getName())) {
                            toast("专业技能不能重复");
                            return;
                        }
                    }
                }
                // The new skill is appended unselected with 1 as its second argument, the value
                // server skills get outside read-only mode. The user must still tap it to select
                // it.
                List<ProfessionalskillBean> data = new ArrayList<>();
                data.add(new ProfessionalskillBean(etContent.getText().toString().trim(), 1, false, 0));
                qualificationAdapter.addData(data);
                qualificationAdapter.notifyDataSetChanged();
                tv_custom_hz.setText("");
                tv_custom_hz.setVisibility(View.GONE);
                // The input is cleared and loses focus after a successful add.
                etContent.setText("");
                SoftKeyboardUtils.setEtLostFocus(mActivity, etContent);
                break;
            case R.id.bt_getinto:
                // Submit does nothing but show a hint until isNest is true.
                if (isNest) {
                    // Read-only mode saves nothing and passes the loaded record and its id
                    // straight to the next step.
                    if (type == 1) {
                        Bundle bundle = new Bundle();
                        if (!StringHelper.isEmpty(systemPhoto)) {
                            bundle.putString("systemPhoto", systemPhoto);
                        } else {
                            bundle.putString("systemPhoto", "");
                        }
                        bundle.putInt("id", id);
                        if (databean != null) {
                            bundle.putSerializable("data", databean);
                        }
                        bundle.putInt("type", type);
                        PuppetFragmentContainerActivity.start(mActivity, AuthenticationFragment.class.getName(), bundle);
                    } else {
                        // The other modes save this step first; check() opens the next step only
                        // on success.
                        check();
                    }
                } else {
                    toast("请完善信息后提交");
                }
                break;
        }
    }

    /**
     * Adds a layout listener to main. When the visible frame ends more than 100 pixels above the
     * root view's bottom, it scrolls main so that scroll's bottom meets the visible bottom. For
     * example, a root 2000 high, a frame bottom of 1200 and scroll's bottom at 1500 in the window
     * give scrollTo(0, 300).
     */
    public static void addLayoutListener(final View main, final View scroll) {
        main.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                main.getWindowVisibleDisplayFrame(rect);
                int mainInvisibleHeight = main.getRootView().getHeight() - rect.bottom;
                if (mainInvisibleHeight > 100) {
                    int[] location = new int[2];
                    // 获取scrollToView在窗体的坐标
                    scroll.getLocationInWindow(location);
                    // 计算root滚动高度，使scrollToView在可见区域的底部
                    int srollHeight = (location[1] + scroll.getHeight()) - rect.bottom;
                    // isKeyboardShown must also agree, using a 120dp threshold. Hidden heights
                    // above 100 pixels that fail that test scroll back to 0.
                    if(isKeyboardShown(main)){  //键盘弹出
                        main.scrollTo(0, srollHeight);
                    }else{
                        main.scrollTo(0, 0);
                    }
                } else {
                    // 键盘隐藏
                    main.scrollTo(0, 0);
                }
            }
        });
    }

    /**
     * Treats the keyboard as shown when the view's bottom lies more than 120dp below the visible
     * frame's bottom; at density 3 that is more than 360 pixels. Any exception gives false.
     */
    public static boolean isKeyboardShown(View rootView) {
        final int softKeyboardHeight = 120;
        Rect r = new Rect();
        try {
            rootView.getWindowVisibleDisplayFrame(r);
            DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
            int heightDiff = rootView.getBottom() - r.bottom;
            return heightDiff > softKeyboardHeight * dm.density;
        } catch (Exception e) {
        }
        return false;
    }


    /**
     * Builds and posts this step: certificate paths from grid entries that have a server path,
     * names of items whose getType() is 1, the selected names and, for saved records, the id. On
     * success the id returned by the server is forwarded to AuthenticationFragment. Errors are
     * ignored, so the user stays on this page.
     */
    private void check() {
        custommajorData = new ArrayList<>();
        if (!CollectionHelp.isNull(qualificationAdapter.getData())) {
            List<ProfessionalskillBean> collect_custom = qualificationAdapter.getData().stream()
                    .filter(item -> item.getType() == 1)
                    .collect(Collectors.toList());
            if (!CollectionHelp.isNull(collect_custom)) {
                for (int i = 0; i < collect_custom.size(); i++) {
                    custommajorData.add(collect_custom.get(i).getName());
                }
            }
        }
        // Filtering on the server path drops the placeholder, so only uploaded images are sent.
        List<ImageBean> collect_img = mAdapter.getData().stream()
                .filter(item -> !StringHelper.isEmpty(item.getBdpath()))
                .collect(Collectors.toList());
        certificatedata.clear();
        for (int i = 0; i < collect_img.size(); i++) {
            certificatedata.add(collect_img.get(i).getBdpath());
        }
        Map<String, Object> maps = new HashMap<>();
        maps.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> objects = new HashMap<>();
        objects.put("certificateImgList", certificatedata);
        objects.put("professionSkillAllList", custommajorData);
        if (id != 0) {
            objects.put("id", id);
        }
        objects.put("professionSkillList", datalist);
        HttpManager.postRequest(maps, mActivity, "/anyong-user/userWaiter/saveWaiterApplyStepsOne", mActivity, objects, new ResultCallbackNew<BaseBean<WaiterApplyBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponseError(String errorMsg, int id) {

            }

            @Override
            public void onSucceed(BaseBean<WaiterApplyBean> result, int id) {
                // The success handler reads the returned data without a null check.
                Bundle bundle = new Bundle();
                if (!StringHelper.isEmpty(result.getData().getSystemPhoto())) {
                    bundle.putString("systemPhoto", result.getData().getSystemPhoto());
                } else {
                    bundle.putString("systemPhoto", "");
                }
                bundle.putInt("id", result.getData().getId());
                // databean exists only when onRefresh loaded a record, so a new record passes no
                // "data" entry.
                if (databean != null) {
                    bundle.putSerializable("data", databean);
                }
                // The mode is forwarded so that the next step can apply the same read-only or
                // result behavior.
                bundle.putInt("type", type);
                PuppetFragmentContainerActivity.start(mActivity, AuthenticationFragment.class.getName(), bundle);
            }
        });


    }

    /**
     * Returning true registers the fragment with the bus, which onReceivedEvent needs in order to
     * receive events.
     */
    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void onSupportVisible() {
    }


    /**
     * Any ApplySuccessfulEvent posted to the bus closes this fragment on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(ApplySuccessfulEvent event) {
        closeFragment();
    }


}
