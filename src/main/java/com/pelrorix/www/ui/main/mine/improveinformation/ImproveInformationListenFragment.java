/*
 * Collects one step of a waiter application: an avatar image, a marital status, an education
 * level, a diploma image, a self-introduction with a character counter against 500, and up to
 * eight expertise areas, and then posts them to a save endpoint. Six boolean flags track which
 * parts are filled. The handlers that fill a part check the other five, set isNest and restyle the
 * submit button. The handlers that clear a part reset isNest and grey the button. Images pass
 * through a choose-source dialog, a permission request, the picture selector and an upload, and
 * the returned paths become the submitted values. Arguments may carry a prior application to
 * prefill the form, and type 1 makes the screen read-only.
 */
package com.pelrorix.www.ui.main.mine.improveinformation;

import android.Manifest;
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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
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

/**
 * @Description: 完善信息
 */
public class ImproveInformationListenFragment extends BaseViewBindingToolbarFragment<FragmentMineimproveinformationBinding> implements View.OnClickListener {
    /**
     * Text views in declaration order: the avatar review message, the diploma review message, the
     * intro review message, the marital label, the education label, the intro counter and the
     * read-only intro text.
     */
    private TextView tv_head_hs,tv_xlhs,tv_zwjshs,tv_hyzk,tv_tv_xl,tvContentTextLength,tv_self;
    /**
     * rv_image is the avatar grid, rv_contont the diploma grid and sclyrv_contont the expertise
     * grid; bindView maps them from binding names that do not match these field names.
     */
    private RecyclerView rv_image,rv_contont,sclyrv_contont;
    private EditText etContent;
    private RelativeLayout rl_userMarriage,rl_userEducation;
    private AppCompatButton bt_getinto;
    /**
     * mAdapter draws the avatar grid from imgList and mAdapters the diploma grid from imgLists;
     * each is refilled by clearing its data, adding the whole backing list and notifying a full
     * change.
     */
    private ProductimgListAdapter mAdapter,mAdapters;
    //控制，点击进入是否可以点击
    private boolean isHead;
    /**
     * Completion flags, one per required part besides isHead; isNest is set only when all six are
     * true and is the single condition the submit click checks. Each handler sets its own flag and
     * tests the other five, so isNest turns on in whichever handler completes the last missing
     * part.
     */
    private boolean isMarriage,isEducation,isDiploma,isExpertise,isSelf,isNest;
    /**
     * Expertise grid adapter, created in initView and filled by onRefresh's network callback, so
     * initView has to run before that callback touches it.
     */
    private AreasAdapter areasAdapter;
    /**
     * Application id from the arguments; check sends it only when it is not 0.
     */
    private int id=0;
    /**
     * Prior application from the "data" argument. When it is present it prefills the six parts,
     * and its review-result strings decide whether a prefilled image or intro counts as complete.
     */
    private WaiterApplyBean databean;
    /**
     * Placeholder beans with resource id "add_picture", which the image grids show as the add
     * tile; colValueBeans belongs to the avatar list and colValueBean to the diploma list, and
     * both are removed by identity before uploaded images are added.
     */
    private ImageBean colValueBeans,colValueBean;
    /**
     * Backing lists of the avatar and diploma grids; each holds either a lone placeholder or the
     * prefilled or uploaded images, and every adapter refresh copies the whole list back in.
     */
    private List<ImageBean> imgList,imgLists;
    //头像
    private String headPortrait;
    /**
     * Server path of the diploma image, taken from the prefill or from the first path of a type 2
     * upload, and sent as educationImg.
     */
    private String educationImg;
    /**
     * Scroll container for tv_self; it replaces the intro edit box only when a prefilled intro
     * exists and type is 1.
     */
    private NestedScrollView nest_view;
    //是否是查看
    private int type=0;

    @Override
    protected void bindView() {
        tv_head_hs=mViewBind.tvHeadHs;
        tv_xlhs=mViewBind.tvXlhs;
        tv_zwjshs=mViewBind.tvZwjshs;
        rl_userMarriage=mViewBind.rlUserMarriage;
        rl_userMarriage.setOnClickListener(this);
        rl_userEducation=mViewBind.rlUserEducation;
        rl_userEducation.setOnClickListener(this);
        tv_hyzk=mViewBind.tvHyzk;
        tv_tv_xl=mViewBind.tvTvXl;
        rv_image=mViewBind.rvImage;
        bt_getinto=mViewBind.btGetinto;
        bt_getinto.setOnClickListener(this);
        rv_contont=mViewBind.rvImagexl;
        etContent=mViewBind.etContent;
        tvContentTextLength=mViewBind.tvContentTextLength;
        tv_self=mViewBind.tvSelf;
        sclyrv_contont=mViewBind.rvContont;
        nest_view=mViewBind.nestView;
    }

    @Override
    protected void initParams() {
        if (getArguments() != null) {
            id=getArguments().getInt("id",0);
            databean=(WaiterApplyBean) getArguments().getSerializable("data");
            type=getArguments().getInt("type",0);
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        onRefresh();
    }

    /**
     * Fetches the selectable expertise areas using the stored login token and lists them all as
     * unselected. It then marks those named in the prior application and adds their ids to
     * datalist. If CollectionHelp reports the response data missing, nothing is shown and the
     * prior selection is not applied. The error callbacks are empty, so a failed request leaves
     * the grid blank without a message.
     */
    private void onRefresh() {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization",getMMKVHelper().getString("ApploginToken",""));
        HttpManager.getRequest(map, mActivity, "/anyong-user/userWaiter/getAreasExpertiseList", mActivity, null, new ResultCallbackNew<BaseListBean<HomeBannerBean>>() {
            @Override
            public void onSucceed(BaseListBean<HomeBannerBean> bean, int id) {
                if (!CollectionHelp.isNull(bean.getData())) {
                    List<ProfessionalskillBean> list = new ArrayList<>();
                    for (int i = 0; i < bean.getData().size(); i++) {
                        // Each area starts with count 0 and unselected, and the prior selection is
                        // applied afterwards by comparing ids.
                        list.add(new ProfessionalskillBean(bean.getData().get(i).getId(), bean.getData().get(i).getName(),0,false));
                    }
                    areasAdapter.setList(list);

                    if(databean!=null){
                        if(!CollectionHelp.isNull(databean.getAreasExpertiseList())){
                            for (int i = 0; i < databean.getAreasExpertiseList().size(); i++) {
                                // Every prior id is appended to datalist whether or not a loaded
                                // area matches it, so unmatched ids are still submitted by check.
                                datalist.add(databean.getAreasExpertiseList().get(i));
                                for (int j = 0; j < areasAdapter.getData().size(); j++) {
                                    if (databean.getAreasExpertiseList().get(i).equals(areasAdapter.getData().get(j).getId())) {
                                        // A matching area is flagged selected and handed datalist,
                                        // the same call the label-tap handler makes after a
                                        // toggle.
                                        areasAdapter.getData().get(j).setSelect(true);
                                        areasAdapter.getData().get(j).setSclylist(datalist);
                                    }
                                }
                            }
                            LogUtilss.logi("wjkwjk", "返回：" + JsonUtil.toJsonString(datalist));
                            // Writes the selection as JSON under "select_field", the key initView
                            // cleared and the grid handlers rewrite after each change.
                            getMMKVHelper().commitString("select_field", JsonUtil.toJsonString(datalist));
                            areasAdapter.notifyDataSetChanged();
                            // This runs asynchronously and can finish after initView's prefill has
                            // set the other flags, so it tests all five of them itself before
                            // enabling submit.
                            isExpertise=true;
                            if(isHead&&isMarriage&&isEducation&&isDiploma&&isSelf){
                                isNest=true;
                                bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                                bt_getinto.setTextColor(mActivity.getColor(R.color.white));
                            }
                        }

                    }

                }
            }

            @Override
            public void onError(Call call, Exception exception, int id) {

            }

            @Override
            public void onResponseError(String responseStr, int id) {

            }
        });
    }
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .navigationBarColor(R.color.color_F5F2FB)  //导航栏颜色
                .init();
    }

    /**
     * Shows the counter as "<length>/500" and colors the span from index 0 to num. num is
     * AlgorithmUtils.computeNumDigits of the length, or 1 when that returns 0. For a 42-character
     * intro where num comes back as 2, the text is "42/500" with "42" in the dark color.
     */
    private void setTextLengthHin(String sendCotent){
        int num=AlgorithmUtils.computeNumDigits(sendCotent.length());
        SpannableString spannableString = UIUtils.setTextColor(sendCotent.length() + "/500",
                ContextCompat.getColor(mActivity, R.color.color_333333), 0, num == 0 ? 1 : num);
        tvContentTextLength.setText(spannableString);
    }
    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {
        // Sets up the toolbar, the intro watcher and the three grids before applying the prior
        // application. The prefill clears and refills adapters and lists built here, so this order
        // has to stay.
        inittransparentToolbar(mActivity,view);
        setToolbarTitle("完善信息");
        // Empties the stored expertise selection on each build, so only onRefresh and the grid
        // handlers in this session write it.
        getMMKVHelper().commitString("select_field", "");
        setOnToolbarLeftItemClickListener(v -> {
            closeFragment();
        });
        InputUtils.resolveEditTextScroll(etContent, R.id.etContent);
        // Every intro change recomputes isSelf. Non-empty text sets it and may enable submit, and
        // empty text clears isSelf and isNest and greys the button. Any change also hides the
        // intro review message, so a rejected intro counts again once it is edited.
        etContent.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if(!StringHelper.isEmpty(s.toString())){
                    isSelf=true;
                    if(isHead&&isMarriage&&isEducation&&isDiploma&&isExpertise){
                        isNest=true;
                        bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                        bt_getinto.setTextColor(mActivity.getColor(R.color.white));
                    }
                }else if(StringHelper.isEmpty(s.toString())){
                    isSelf=false;
                    isNest=false;
                    bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_false));
                    bt_getinto.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
                }

                // The review message is hidden on every edit, including the programmatic setText
                // during prefill.
                tv_zwjshs.setText("");
                tv_zwjshs.setVisibility(View.GONE);
                // Refreshes the counter with the new length, for example "0/500" after the box is
                // cleared.
                setTextLengthHin(s.toString());
            }
        });
        //擅长领域
        areasAdapter=new AreasAdapter(mActivity,type);
        // Only the label and the delete frame of an area item report clicks to the listener below.
        areasAdapter.addChildClickViewIds(R.id.tvRecyclerItemCaseFilterLabelContent,R.id.fl_del);
        areasAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                ProfessionalskillBean caseLabelBean = (ProfessionalskillBean) adapter.getData().get(position);
                if (caseLabelBean != null) {
                    switch (view.getId()) {
                        case R.id.tvRecyclerItemCaseFilterLabelContent:
                            if(type!=1) {
                                LogUtilss.logi("wjkwjk", "集合大小:" + datalist.size());
                                // A selected area is deselected and its id passed to
                                // datalist.remove; an unselected one is selected only while fewer
                                // than eight ids are held.
                                if (caseLabelBean.isSelect()) {
                                    caseLabelBean.setSelect(false);
                                    datalist.remove(caseLabelBean.getId());
                                } else {
                                    // A ninth pick is refused; the area stays unselected, but the
                                    // list is still re-stored and the grid redrawn below.
                                    if (datalist.size() < 8) {
                                        caseLabelBean.setSelect(true);
                                        datalist.add(caseLabelBean.getId());
                                    }
                                }
                                // The tapped area is handed the current datalist whether or not
                                // its selection changed.
                                caseLabelBean.setSclylist(datalist);
                                getMMKVHelper().commitString("select_field",JsonUtil.toJsonString(datalist));
                                areasAdapter.notifyDataSetChanged();
                                // Expertise counts as complete while at least one id is held.
                                // Removing the last one drops isExpertise and isNest and greys the
                                // button.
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
                            break;
                        case R.id.fl_del:
                            if(type!=1) {

                                // Searches datalist for entries equal to the deleted area's id and
                                // calls remove for each match found.
                                if(!CollectionHelp.isNull(datalist)) {
                                    for (int j = 0; j < datalist.size(); j++) {
                                        if (datalist.get(j).equals(caseLabelBean.getId())) {
                                            datalist.remove(caseLabelBean.getId());
                                        }
                                    }
                                }
                                // The area is removed from the adapter's data by position, so it
                                // stays out of the grid until onRefresh loads the list again.
                                areasAdapter.getData().remove(position);
                                areasAdapter.notifyDataSetChanged();
                                getMMKVHelper().commitString("select_field",JsonUtil.toJsonString(datalist));
                                // Same completion rule as the label tap: the state of the flag
                                // depends only on whether datalist is empty after the deletion.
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
                            break;
                    }
                }
            }
        });
        // Turns off change animations on the expertise grid so the full notifyDataSetChanged after
        // each tap redraws labels without the default change animation.
        if (sclyrv_contont.getItemAnimator() != null) {
            ((SimpleItemAnimator) sclyrv_contont.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        // Four columns of labels with 6 dp spacing from SpacesItemDecoration and the same left
        // padding, so the first column is inset like the gaps.
        GridLayoutManager manager = new GridLayoutManager(mActivity, 4);
        int space = SizeUtil.dp2px(mActivity, 6);
        sclyrv_contont.addItemDecoration(new SpacesItemDecoration(space, mActivity));
        sclyrv_contont.setPadding(space,0,0,0);
        sclyrv_contont.setLayoutManager(manager);
        sclyrv_contont.setAdapter(areasAdapter);

        //头像
        mAdapter=new ProductimgListAdapter(mActivity,true);
        // Only the delete frame of an avatar item reports child clicks.
        mAdapter.addChildClickViewIds(R.id.fl_del);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()){
                    case R.id.fl_del:
                        // Removes the image at the same position from both imgList and the adapter
                        // data, then rebuilds the grid from imgList.
                        imgList.remove(position);
                        mAdapter.getData().remove(position);
                        mAdapter.notifyItemRemoved(position);
                        //图片列表还有图片空间
                        if (imgList.size() >= 0 && imgList.size() < 1) {
                            imgList.remove(colValueBeans);
                            colValueBeans = new ImageBean();
                            colValueBeans.setResourceid("add_picture");
                            imgList.add(colValueBeans);
                        }
                        mAdapter.getData().clear();
                        mAdapter.addData(imgList);
                        mAdapter.notifyDataSetChanged();
                        // Deleting the avatar also hides its review message and clears isHead and
                        // isNest, greying the submit button until a new image is uploaded.
                        tv_head_hs.setText("");
                        tv_head_hs.setVisibility(View.GONE);
                        isHead=false;
                        isNest=false;
                        bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_false));
                        bt_getinto.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
                        break;
                }
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ProductimgListAdapter productimgListAdapter = (ProductimgListAdapter) adapter;
                ImageBean imageBean = productimgListAdapter.getItem(position);
                if ("add_picture".equals(imageBean.getResourceid())) {
                    if(type!=1) {
                        showSelectStyleDialog(1, true);
                    }
                } else {
                    ArrayList<String> images = new ArrayList<>();
                    images.add(imageBean.getBdpath());
                    Bundle bundle = new Bundle();
                    // The viewer gets the tapped position under "type" and the single path under
                    // "data".
                    bundle.putInt("type", position);
                    bundle.putStringArrayList("data", images);
                    PuppetFragmentContainerActivity.start(mActivity, ViewPictureFragment.class.getName(), bundle);
                }

            }
        });
        // The avatar grid has three columns with 12 dp spacing and a matching left inset.
        GridLayoutManager manager1 = new GridLayoutManager(mActivity,3);
        int space1 = SizeUtil.dp2px(mActivity, 12);
        rv_image.addItemDecoration(new SpacesItemDecoration(space1, mActivity));
        rv_image.setPadding(space1,0,0,0);
        rv_image.setLayoutManager(manager1);
        rv_image.setAdapter(mAdapter);

        // Starts the avatar grid with only the placeholder; a prior avatar in the prefill replaces
        // this list further down.
        imgList=new ArrayList<>();
        colValueBeans=new ImageBean();
        colValueBeans.setResourceid("add_picture");
        imgList.add(colValueBeans);
        // imgList was just given one item, so the placeholder is added to the adapter here.
        if (!CollectionHelp.isNullOrEmpty(imgList)) {
            mAdapter.addData(imgList);
        }

        //学历证书
        mAdapters=new ProductimgListAdapter(mActivity,true);
        mAdapters.addChildClickViewIds(R.id.fl_del);
        mAdapters.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()){
                    case R.id.fl_del:
                        // Removes by the same position in the list and the adapter, as in the
                        // avatar handler, and restores the placeholder when the list becomes
                        // empty.
                        imgLists.remove(position);
                        mAdapters.getData().remove(position);
                        mAdapters.notifyItemRemoved(position);
                        //图片列表还有图片空间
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
                        // Deleting the diploma drops isDiploma and isNest, so submit is disabled
                        // until a new diploma is uploaded.
                        isDiploma=false;
                        isNest=false;
                        bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_false));
                        bt_getinto.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
                        break;
                }
            }
        });
        mAdapters.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ProductimgListAdapter productimgListAdapter = (ProductimgListAdapter) adapter;
                ImageBean imageBean = productimgListAdapter.getItem(position);
                if ("add_picture".equals(imageBean.getResourceid())) {
                    if(type!=1) {
                        // Diploma images are uploaded as type 2 and are not cropped.
                        showSelectStyleDialog(2, false);
                    }
                } else {
                    ArrayList<String> images = new ArrayList<>();
                    images.add(imageBean.getBdpath());
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", position);
                    bundle.putStringArrayList("data", images);
                    PuppetFragmentContainerActivity.start(mActivity, ViewPictureFragment.class.getName(), bundle);
                }
            }
        });
        // The diploma grid uses the same three-column, 12 dp layout as the avatar grid.
        GridLayoutManager manager2 = new GridLayoutManager(mActivity,3);
        int space2 = SizeUtil.dp2px(mActivity, 12);
        rv_contont.addItemDecoration(new SpacesItemDecoration(space2, mActivity));
        rv_contont.setPadding(space2,0,0,0);
        rv_contont.setLayoutManager(manager2);
        rv_contont.setAdapter(mAdapters);

        // Starts the diploma grid with only the placeholder; a prior diploma image replaces this
        // list further down.
        imgLists=new ArrayList<>();
        colValueBean=new ImageBean();
        colValueBean.setResourceid("add_picture");
        imgLists.add(colValueBean);
        if (!CollectionHelp.isNullOrEmpty(imgLists)) {
            mAdapters.addData(imgLists);
        }


        // Applies the prior application. A non-empty review-result string is shown under its part,
        // and the matching flag is left false so that part must be redone before submitting.
        if(databean!=null){
            if(!StringHelper.isEmpty(databean.getHeadPortraitResult())){
                tv_head_hs.setVisibility(View.VISIBLE);
                tv_head_hs.setText(databean.getHeadPortraitResult());
            }else{
                tv_head_hs.setVisibility(View.GONE);
            }
            if(!StringHelper.isEmpty(databean.getDegreeImgResult())){
                tv_xlhs.setVisibility(View.VISIBLE);
                tv_xlhs.setText(databean.getDegreeImgResult());
            }else{
                tv_xlhs.setVisibility(View.GONE);
            }
            // The intro prefill runs only when the prior intro is non-empty; otherwise isSelf
            // stays false until the user types.
            if(!StringHelper.isEmpty(databean.getBriefIntroduction())){
                if(type==1){
                    etContent.setVisibility(View.GONE);
                    nest_view.setVisibility(View.VISIBLE);
                    tv_self.setText(databean.getBriefIntroduction());
                }else{
                    nest_view.setVisibility(View.GONE);
                    etContent.setVisibility(View.VISIBLE);
                    // setText fires the text watcher, which sets isSelf, may set isNest and hides
                    // the intro review message. The review check below has to come after this call
                    // so it can show the message and clear the flags again.
                    etContent.setText(databean.getBriefIntroduction());
                }
                // Sets the counter directly, because in read-only mode the edit box is not filled
                // and no watcher fires.
                setTextLengthHin(databean.getBriefIntroduction());
                // A review message for the intro keeps isSelf and isNest false and greys the
                // button, even though text is present.
                if(!StringHelper.isEmpty(databean.getBriefIntroductionResult())){
                    isSelf=false;
                    tv_zwjshs.setVisibility(View.VISIBLE);
                    tv_zwjshs.setText(databean.getBriefIntroductionResult());
                    isNest=false;
                    bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_false));
                    bt_getinto.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
                }else{
                    tv_zwjshs.setVisibility(View.GONE);
                }
                // With no review message the intro counts as complete. This also covers read-only
                // mode, where no watcher ran to set the flag.
                if(tv_zwjshs.getVisibility()==View.GONE){
                    isSelf=true;
                    if(isHead&&isMarriage&&isEducation&&isDiploma&&isExpertise){
                        isNest=true;
                        bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                        bt_getinto.setTextColor(mActivity.getColor(R.color.white));
                    }
                }
            }
            // In read-only mode the submit button is hidden, so check can only run from an
            // editable form.
            if(type==1){
                bt_getinto.setVisibility(View.GONE);
            }else{
                bt_getinto.setVisibility(View.VISIBLE);
            }
            // A prior avatar replaces imgList with one image bean that is deletable only when
            // editable. With one item the list is not empty, so no placeholder is added and the
            // add tile disappears.
            if(!StringHelper.isEmpty(databean.getHeadPortrait())){
                headPortrait=databean.getHeadPortrait();
                imgList = new ArrayList<>();
                ImageBean imageBean=new ImageBean();
                imageBean.setPhoto_type("bd_picture");
                imageBean.setBdpath(databean.getHeadPortrait());
                imageBean.setFilename("aaa");
                if(type==1){
                    imageBean.setDel(false);
                }else{
                    imageBean.setDel(true);
                }
                imgList.add(imageBean);
                //图片列表还有图片空间
                if (imgList.size() >= 0 && imgList.size() < 1) {
                    colValueBeans = new ImageBean();
                    colValueBeans.setResourceid("add_picture");
                    imgList.add(colValueBeans);
                }
                mAdapter.getData().clear();
                mAdapter.addData(imgList);
                mAdapter.notifyDataSetChanged();
                // The avatar counts as complete only when no avatar review message was shown
                // above.
                if(tv_head_hs.getVisibility()==View.GONE){
                    isHead=true;
                    if(isMarriage&&isEducation&&isDiploma&&isExpertise&&isSelf){
                        isNest=true;
                        bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                        bt_getinto.setTextColor(mActivity.getColor(R.color.white));
                    }
                }
            }
            // A code of 0 means unset and skips this block. Codes 1 to 3 set the matching label,
            // and any other non-zero code is still stored in hyzk and sets isMarriage while the
            // label text is left unchanged.
            if(databean.getMaritalStatus()!=0){
                hyzk=databean.getMaritalStatus();
                tv_hyzk.setTextColor(mActivity.getColor(R.color.color_333333));
                if(databean.getMaritalStatus()==1){
                    tv_hyzk.setText("单身");
                }else if(databean.getMaritalStatus()==2){
                    tv_hyzk.setText("未婚");
                }else if(databean.getMaritalStatus()==3){
                    tv_hyzk.setText("已婚");
                }
                isMarriage=true;
                if(isHead&&isEducation&&isDiploma&&isExpertise&&isSelf){
                    isNest=true;
                    bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                    bt_getinto.setTextColor(mActivity.getColor(R.color.white));
                }

            }
            // As with marital status, 0 means unset. Codes 1 to 5 choose the label, and any other
            // non-zero code is kept in xl with isEducation set but no label text.
            if(databean.getEducation()!=0){
                xl=databean.getEducation();
                tv_tv_xl.setTextColor(mActivity.getColor(R.color.color_333333));
                if(databean.getEducation()==1){
                    tv_tv_xl.setText("高中及以下");
                }else if(databean.getEducation()==2){
                    tv_tv_xl.setText("专科");
                }else if(databean.getEducation()==3){
                    tv_tv_xl.setText("本科");
                }else if(databean.getEducation()==4){
                    tv_tv_xl.setText("硕士研究生");
                }else if(databean.getEducation()==5){
                    tv_tv_xl.setText("博士研究生");
                }
                isEducation=true;
                if(isHead&&isMarriage&&isDiploma&&isExpertise&&isSelf){
                    isNest=true;
                    bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                    bt_getinto.setTextColor(mActivity.getColor(R.color.white));
                }

            }
            // A prior diploma image replaces imgLists with one bean that is deletable only when
            // editable, and no add tile is shown.
            if(!StringHelper.isEmpty(databean.getEducationImg())){
                educationImg=databean.getEducationImg();
                imgLists = new ArrayList<>();
                ImageBean imageBean=new ImageBean();
                imageBean.setPhoto_type("bd_picture");
                imageBean.setBdpath(databean.getEducationImg());
                imageBean.setFilename("aaa");
                if(type==1){
                    imageBean.setDel(false);
                }else{
                    imageBean.setDel(true);
                }
                imgLists.add(imageBean);
                //图片列表还有图片空间
                if (imgLists.size() >= 0 && imgLists.size() < 1) {
                    ImageBean imageBeans = new ImageBean();
                    imageBeans.setResourceid("add_picture");
                    imgLists.add(imageBeans);
                }
                mAdapters.getData().clear();
                mAdapters.addData(imgLists);
                mAdapters.notifyDataSetChanged();
                // Like the avatar, the diploma counts as complete only when its review message
                // stayed hidden.
                if(tv_xlhs.getVisibility()==View.GONE){
                    isDiploma=true;
                    if(isHead&&isMarriage&&isEducation&&isExpertise&&isSelf){
                        isNest=true;
                        bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                        bt_getinto.setTextColor(mActivity.getColor(R.color.white));
                    }
                }
            }

        }

    }

    /**
     * Shows a centered dialog with two choices: tv_file opens the camera through Photo and
     * tv_picture opens the gallery through selectPicture. Either choice dismisses the dialog
     * first. The type parameter shadows the fragment's type field here and in Photo, selectPicture
     * and Upload, where it means 1 for the avatar and 2 for the diploma.
     */
    private void showSelectStyleDialog(int type, boolean isCropping) {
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
                Photo(type, isCropping);
            }
        });

        TextView tv_picture = builder.findViewById(R.id.tv_picture);
        tv_picture.setOnClickListener(new View.OnClickListener() {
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
     * Loading dialog shown during an upload. showDialog creates it only when this field is null,
     * so a second call while one is open keeps the first message.
     */
    private Dialog mDialog;
    private void showDialog(String msg){
        if(mDialog==null) {
            mDialog = DialogUtils.createLoadingDialog(mActivity, msg);
        }
    }
    /**
     * Closes the loading dialog and nulls the field, so the next upload builds a new dialog with
     * its own message.
     */
    private void dismissDialog(){
        DialogUtils.closeDialog(mDialog);
        mDialog=null;
    }

    /**
     * Requests the camera permission and continues only when all requested permissions are
     * granted. It then opens the camera through the picture selector with compression and, when
     * isCropping is set, a fixed 1:1 crop. The captured image is then passed to Upload with the
     * given type. Cancelling the camera does nothing.
     */
    private void Photo(int type, boolean isCropping) {
        XXPermissions.with(mActivity)
                .permission(Manifest.permission.CAMERA)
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
                                .isEnableCrop(isCropping)
                                .circleDimmedLayer(false)
                                .freeStyleCropEnabled(false)
                                .withAspectRatio(1,1)
                                .minimumCompressSize(5120)
                                .compressQuality(80)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        if (!CollectionHelp.isNull(result)) {
                                            // Each picker callback replaces fileMap with a new map
                                            // from file name to compressed file, so files from an
                                            // earlier pick are not resent.
                                            fileMap = new HashMap<>();
                                            for (int i = 0; i < result.size(); i++) {
                                                fileMap.put(result.get(i).getFileName(), new File(result.get(i).getCompressPath()));
                                            }
                                        }
                                        // The loading message follows the upload type; types other
                                        // than 1 and 2 upload without a dialog.
                                        if(type==1){
                                            showDialog("头像上传中...");
                                        }else if(type==2){
                                            showDialog("学历证书上传中...");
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
     * Requests the storage read and write permissions and, only when all are granted, opens the
     * gallery for a single image. The in-gallery camera tile is hidden, and compression and the
     * optional 1:1 crop match Photo. The chosen image is uploaded the same way as a camera shot.
     */
    private void selectPicture(int type, boolean isCropping) {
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
                                    .isEnableCrop(isCropping)
                                    .circleDimmedLayer(false)
                                    .freeStyleCropEnabled(false)
                                    .withAspectRatio(1,1)
                                    .minimumCompressSize(5120)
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
                                                showDialog("头像上传中...");
                                            }else if(type==2){
                                                showDialog("学历证书上传中...");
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
     * Files for the next upload, rebuilt by each picker result and passed to Upload as its
     * argument, which shadows this field there.
     */
    private Map<String,File> fileMap;
    /**
     * Sends fileMap to the upload endpoint with the login token and a "type" parameter. For type 1
     * the first returned path becomes headPortrait and a single avatar bean. For type 2 the first
     * path becomes educationImg, but every returned path is shown in the diploma grid. In both
     * cases the review message is hidden, the placeholder removed, the grid rebuilt and the part's
     * flag set.
     */
    private void Upload(Map<String,File> fileMap,int type){
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization",getMMKVHelper().getString("ApploginToken",""));
        Map<String, Object> updateparamMap = new HashMap<>();
        updateparamMap.put("type", type);
        HttpManager.upLoads(map,mActivity, updateparamMap,"/anyong-file/file/upload", mActivity,fileMap, new ResultCallbackNew<BaseBean<UploadFildBean>>() {
            @Override
            public void onError(Call call, Exception exception, int id) {
                // A network failure only closes the loading dialog; the grid and flags stay as
                // they were.
                dismissDialog();
            }

            @Override
            public void onSucceed(BaseBean<UploadFildBean> bean, int id) {
                // The result is applied only when CollectionHelp reports the returned path list
                // present.
                if(!CollectionHelp.isNull(bean.getData().getPathList())){
                    dismissDialog();
                    if(type==1){
                        tv_head_hs.setText("");
                        tv_head_hs.setVisibility(View.GONE);
                        headPortrait=bean.getData().getPathList().get(0);
                        // colValueBeans is reassigned at every place a placeholder is added to
                        // imgList, so this removes the add tile currently in the list, if there is
                        // one.
                        imgList.remove(colValueBeans);

                        ImageBean imageBean=new ImageBean();
                        imageBean.setPhoto_type("bd_picture");
                        imageBean.setBdpath(bean.getData().getPathList().get(0));
                        imageBean.setFilename("aaa");
                        // Uploaded images are always deletable, because uploads start only from
                        // the add tile, which is ignored in read-only mode.
                        imageBean.setDel(true);
                        imgList.add(imageBean);
                        //图片列表还有图片空间
                        if (imgList.size() >= 0 && imgList.size() < 1) {
                            colValueBeans = new ImageBean();
                            colValueBeans.setResourceid("add_picture");
                            imgList.add(colValueBeans);
                        }
                        mAdapter.getData().clear();
                        mAdapter.addData(imgList);
                        mAdapter.notifyDataSetChanged();
                        // A successful avatar upload sets isHead and enables submit if the other
                        // five parts are already complete.
                        isHead=true;
                        if(isMarriage&&isEducation&&isDiploma&&isExpertise&&isSelf){
                            isNest=true;
                            bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                            bt_getinto.setTextColor(mActivity.getColor(R.color.white));
                        }

                    }else if(type==2){
                        tv_xlhs.setText("");
                        tv_xlhs.setVisibility(View.GONE);
                        educationImg=bean.getData().getPathList().get(0);
                        imgLists.remove(colValueBean);

                        // Each returned path becomes its own diploma bean. The submitted
                        // educationImg is still only the first path.
                        for (int i = 0; i < bean.getData().getPathList().size(); i++) {
                            ImageBean imageBeans=new ImageBean();
                            imageBeans.setPhoto_type("bd_picture");
                            imageBeans.setBdpath(bean.getData().getPathList().get(i));
                            imageBeans.setFilename("aaa");
                            imageBeans.setDel(true);
                            imgLists.add(imageBeans);
                        }
                        //图片列表还有图片空间
                        if (imgLists.size() >= 0 && imgLists.size() < 1) {
                            colValueBean = new ImageBean();
                            colValueBean.setResourceid("add_picture");
                            imgLists.add(colValueBean);
                        }
                        mAdapters.getData().clear();
                        mAdapters.addData(imgLists);
                        mAdapters.notifyDataSetChanged();
                        isDiploma=true;
                        if(isHead&&isMarriage&&isEducation&&isExpertise&&isSelf){
                            isNest=true;
                            bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                            bt_getinto.setTextColor(mActivity.getColor(R.color.white));
                        }



                    }
                    // Deletes the picture selector's cache files once the upload result has been
                    // applied.
                    PictureCacheManager.deleteAllCacheDirFile(mActivity);
                }

            }

            @Override
            public void onResponseError(String responseStr, int id) {
                // A server-side error response closes the loading dialog without changing any
                // state.
                dismissDialog();
            }
        });

    }


    /**
     * Builds the save body from the current state: datalist, the trimmed intro, the xl and hyzk
     * codes and the two uploaded paths, plus id when it is not 0. Only a response whose data is
     * true counts as success: it shows a toast, posts ApplySuccessfulEvent on the default EventBus
     * and closes the fragment. A false result or an error leaves the form open without a message.
     */
    private void check(){
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization",getMMKVHelper().getString("ApploginToken",""));
        Map<String, Object> mapdata = new HashMap<>();
        mapdata.put("areasExpertiseList",datalist);
        mapdata.put("briefIntroduction",etContent.getText().toString().trim());
        mapdata.put("education",xl);
        mapdata.put("educationImg",educationImg);
        // headPortrait holds the avatar path, from the prefill or the last upload.
        mapdata.put("headPortrait",headPortrait);
        // Without an id the body carries no id key at all; it is not sent as 0.
        if(id!=0){
            mapdata.put("id",id);
        }
        mapdata.put("maritalStatus",hyzk);
        HttpManager.postRequest(map, mActivity, "/anyong-user/userWaiter/saveWaiterApplyStepsThree", mActivity, mapdata, new ResultCallbackNew<BaseBooleanBean>() {
            @Override
            public void onSucceed(BaseBooleanBean bean, int id) {
                if(bean.isData()){
                    toast("提交成功");
                    EventBus.getDefault().post(new ApplySuccessfulEvent());
                    closeFragment();
                }
            }

            @Override
            public void onError(Call call, Exception exception, int id) {

            }

            @Override
            public void onResponseError(String responseStr, int id) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Repeated taps on the same view id within ClickThrottle's window are dropped before
        // dispatch.
        if (ClickThrottle.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_userMarriage:
                // The marital and education pickers are not opened in read-only mode.
                if(type!=1){
                    showSelectMarriageDialog();
                }
                break;
            case R.id.rl_userEducation:
                if(type!=1){
                    showSelectEducationDialog();
                }
                break;
            case R.id.bt_getinto:
                // Submission goes ahead only when all six flags were true at the last update;
                // otherwise a prompt asks the user to complete the form.
                if(isNest){
                    check();
                }else{
                    toast("请完善信息后提交");
                }

                break;
        }
    }

    @Override
    public boolean immersionBarEnabled() {
        // Enables the immersion bar so initImmersionBar's dark status-bar text and navigation
        // color apply.
        return true;
    }





    /**
     * Offers three statuses. Each option dismisses the dialog, shows its label in the dark color,
     * stores code 1, 2 or 3 in hyzk and sets isMarriage. Choosing again overwrites the code, and
     * no option clears the flag.
     */
    private void showSelectMarriageDialog() {
        BaseAppCompatDialog.Builder builder = new BaseAppCompatDialog.Builder(mActivity)
                .setGravity(Gravity.CENTER)
                .setView(R.layout.dialog_invite_select_maritalstatus)
                .build();
        AppCompatDialog dialog = builder.getDialog();
        TextView tv_single = builder.findViewById(R.id.tv_single);
        tv_single.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                tv_hyzk.setTextColor(mActivity.getColor(R.color.color_333333));
                tv_hyzk.setText("单身");
                hyzk=1;

                isMarriage=true;
                // Marriage is now set, so submit becomes enabled if the other five parts are
                // complete.
                if(isHead&&isEducation&&isDiploma&&isExpertise&&isSelf){
                    isNest=true;
                    bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                    bt_getinto.setTextColor(mActivity.getColor(R.color.white));
                }
            }
        });
        TextView tv_unmarried = builder.findViewById(R.id.tv_unmarried);
        tv_unmarried.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                tv_hyzk.setTextColor(mActivity.getColor(R.color.color_333333));
                tv_hyzk.setText("未婚");
                hyzk=2;
                isMarriage=true;
                if(isHead&&isEducation&&isDiploma&&isExpertise&&isSelf){
                    isNest=true;
                    bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                    bt_getinto.setTextColor(mActivity.getColor(R.color.white));
                }
            }
        });

        TextView tv_married = builder.findViewById(R.id.tv_married);
        tv_married.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                tv_hyzk.setTextColor(mActivity.getColor(R.color.color_333333));
                tv_hyzk.setText("已婚");
                hyzk=3;
                isMarriage=true;
                if(isHead&&isEducation&&isDiploma&&isExpertise&&isSelf){
                    isNest=true;
                    bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                    bt_getinto.setTextColor(mActivity.getColor(R.color.white));
                }
            }
        });
        builder.show();
    }

    /**
     * Offers five education levels. Each option dismisses the dialog, shows its label, stores code
     * 1 to 5 in xl, sets isEducation and enables submit if the other five parts are complete.
     */
    private void showSelectEducationDialog() {
        BaseAppCompatDialog.Builder builder = new BaseAppCompatDialog.Builder(mActivity)
                .setGravity(Gravity.CENTER)
                .setView(R.layout.dialog_invite_select_education)
                .build();
        AppCompatDialog dialog = builder.getDialog();
        TextView tv_highschool = builder.findViewById(R.id.tv_highschool);
        tv_highschool.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                tv_tv_xl.setTextColor(mActivity.getColor(R.color.color_333333));
                tv_tv_xl.setText("高中及以下");
                // Code 1 here matches the label the prefill shows for education 1.
                xl=1;
                isEducation=true;
                if(isHead&&isMarriage&&isDiploma&&isExpertise&&isSelf){
                    isNest=true;
                    bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                    bt_getinto.setTextColor(mActivity.getColor(R.color.white));
                }
            }
        });

        TextView tv_specialty = builder.findViewById(R.id.tv_specialty);
        tv_specialty.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                tv_tv_xl.setTextColor(mActivity.getColor(R.color.color_333333));
                tv_tv_xl.setText("专科");
                xl=2;
                isEducation=true;
                if(isHead&&isMarriage&&isDiploma&&isExpertise&&isSelf){
                    isNest=true;
                    bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                    bt_getinto.setTextColor(mActivity.getColor(R.color.white));
                }

            }
        });
        //undergraduate
        TextView tv_undergraduate = builder.findViewById(R.id.tv_undergraduate);
        tv_undergraduate.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                tv_tv_xl.setTextColor(mActivity.getColor(R.color.color_333333));
                tv_tv_xl.setText("本科");
                // Code 3, matching the prefill mapping for the same label.
                xl=3;
                isEducation=true;
                if(isHead&&isMarriage&&isDiploma&&isExpertise&&isSelf){
                    isNest=true;
                    bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                    bt_getinto.setTextColor(mActivity.getColor(R.color.white));
                }

            }
        });
        //master
        TextView tv_master = builder.findViewById(R.id.tv_master);
        tv_master.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                tv_tv_xl.setTextColor(mActivity.getColor(R.color.color_333333));
                tv_tv_xl.setText("硕士研究生");
                // Code 4, matching the prefill mapping for the same label.
                xl=4;
                isEducation=true;
                if(isHead&&isMarriage&&isDiploma&&isExpertise&&isSelf){
                    isNest=true;
                    bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                    bt_getinto.setTextColor(mActivity.getColor(R.color.white));
                }


            }
        });
        //doctor
        TextView tv_doctor = builder.findViewById(R.id.tv_doctor);
        tv_doctor.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                tv_tv_xl.setTextColor(mActivity.getColor(R.color.color_333333));
                tv_tv_xl.setText("博士研究生");
                // Code 5, the highest education code the prefill maps to a label.
                xl=5;
                isEducation=true;
                if(isHead&&isMarriage&&isDiploma&&isExpertise&&isSelf){
                    isNest=true;
                    bt_getinto.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                    bt_getinto.setTextColor(mActivity.getColor(R.color.white));
                }

            }
        });
        // The dialog is shown only after all five options are wired, so every option is clickable
        // from its first display.
        builder.show();
    }
    //已选擅长领域
    private List<Integer> datalist = new ArrayList<Integer>();
    //婚姻情况 0未知 1单身2未婚3已婚
    private int hyzk=0;
    //学历 0未知 1高中及以下2专科3本科4硕士 5 博士
    private int xl=0;



}
