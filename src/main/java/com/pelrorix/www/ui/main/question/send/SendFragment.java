/*
 * Backs a screen for composing a post from text, up to nine uploaded images, chosen labels and an
 * anonymous toggle, then submitting it to the server. Images are uploaded as soon as they are
 * picked, and only the returned server paths are kept in imgList, which ends with an "add_picture"
 * placeholder while there is room. Labels come back from SelectLabelFragment as a JSON string over
 * EventBus. Leaving the screen can store the unfinished post as a single row in the local
 * "dynamic_tablename" table, and initView restores that row when its user id matches the signed-in
 * user. The flags isContont, isPhoto and isNest, shared by the text watcher, the image handlers
 * and the draft restore, decide whether the send button looks enabled and whether a tap on it
 * submits.
 */
package com.pelrorix.www.ui.main.question.send;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.pelrorix.www.base.BaseViewBindingToolbarFragment;
import com.pelrorix.www.databinding.FragmentSendBinding;
import com.pelrorix.www.db.DB;
import com.pelrorix.www.db.data.DBData;
import com.pelrorix.www.library.dialog.CommonDialog;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBean;
import com.pelrorix.www.network.result.BaseBooleanBean;
import com.pelrorix.www.ui.main.home.second.sleep.SpacesItemDecoration;
import com.pelrorix.www.ui.main.mine.personaldata.UploadFildBean;
import com.pelrorix.www.ui.main.mine.personaldata.UserInfoSucceededEvent;
import com.pelrorix.www.ui.main.mine.userfeedback.SoftHideKeyBoardUtil;
import com.pelrorix.www.ui.main.question.selectlabel.BackDataBean;
import com.pelrorix.www.ui.main.question.selectlabel.SelectLabelFragment;
import com.pelrorix.www.ui.main.report.ImageBean;
import com.pelrorix.www.ui.main.report.ProductimgListAdapter;
import com.pelrorix.www.ui.viewpicture.ViewPictureFragment;
import com.pelrorix.www.util.AlgorithmUtils;
import com.pelrorix.www.util.ClickThrottle;
import com.pelrorix.www.util.CollectionHelp;
import com.pelrorix.www.util.DialogUtils;
import com.pelrorix.www.util.GlideEngine;
import com.pelrorix.www.util.InputUtils;
import com.pelrorix.www.util.JsonUtil;
import com.pelrorix.www.util.LogUtilss;
import com.pelrorix.www.util.MyTextWatcher;
import com.pelrorix.www.util.RecyclerViewUtils;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发动态
 */
public class SendFragment extends BaseViewBindingToolbarFragment<FragmentSendBinding> implements View.OnClickListener {
    /**
     * Three-column grid of uploaded images plus the trailing add tile.
     */
    private RecyclerView rv_image;
    private ProductimgListAdapter mAdapter;
    /**
     * Image entries in display order; uploaded entries carry a server path in bdpath and the
     * marker filename "aaa", and the last entry is the colValueBeans placeholder whenever the list
     * holds fewer than nine items.
     */
    private List<ImageBean> imgList;
    /**
     * The current "add_picture" tile; handlers remove this exact instance before appending images,
     * then create a new one if room remains.
     */
    private ImageBean colValueBeans;
    /**
     * Compressed files from the latest gallery pick, keyed by file name, so two picks that share a
     * name collapse into one upload entry.
     */
    private Map<String, File> fileMap;
    private AddLabelAdapter adapter;
    /**
     * Label beans parsed from the draft or from the label screen's result; their ids are copied
     * into labelList.
     */
    private List<BackDataBean> backdata;
    /**
     * Label ids that are sent with the post and passed to SelectLabelFragment so it can preselect
     * them.
     */
    private List<Integer> labelList;
    /**
     * Reused buffer of image server paths, rebuilt by check and back before each submit or draft
     * save.
     */
    private List<String> dataimglist = new ArrayList<>();
    /**
     * Loading dialog shown while images upload; it is null when no dialog is open.
     */
    private Dialog mDialog;
    private TextView tv_addlabel;
    private LinearLayout ll_anonymous;
    private ImageView im_default, tv_cancel;
    private TextView tv_sure;
    private TextView tv_title;
    private RecyclerView rv_table;
    private EditText mEtContent;
    private TextView mTvContentTextLength;
    /**
     * Anonymity value read from the draft row, defaulting to 1 when the row lacks it.
     */
    private int draftShowAuthor;
    /**
     * isContont is true when the text box is non-empty, isPhoto when at least one image is
     * uploaded, and isNest when either holds, which lets tv_sure submit.
     */
    private boolean isContont, isPhoto, isNest;
    /**
     * Server paths of the current images, handed to the picture viewer.
     */
    private ArrayList<String> photolist = new ArrayList<>();
    /**
     * 1 shows the author and 0 posts anonymously; the value is sent as "show".
     */
    private int showAuthor = 1;
    /**
     * Mirrors showAuthor and is the value written to the draft and tested in back.
     */
    private int showview = 1;
    /**
     * Screen mode from the arguments; only mode 1 sets the post title and hint and saves drafts,
     * and without any arguments it stays 0.
     */
    private int type;
    /**
     * Fields filled from the draft row; each row read overwrites them, so the last row in the DESC
     * query wins.
     */
    private String userid = "";
    private String contont = "";
    private String photodata = "";
    private String tabledata = "";

    /**
     * 显示设置等待框
     */
    private void showDialog() {
        // The dialog is created only once, so repeated calls while an upload is running do not
        // stack dialogs.
        if (mDialog == null) {
            mDialog = DialogUtils.createLoadingDialog(mActivity, "图片上传中...");
        }
    }

    /**
     * 取消等待框
     */
    private void dismissDialog() {
        DialogUtils.closeDialog(mDialog);
        // Clearing the reference lets the next showDialog build a new dialog.
        mDialog = null;
    }

    /**
     * Caches the bound views in fields and registers this fragment as the click listener for every
     * control that onClick handles.
     */
    @Override
    protected void bindView() {
        tv_addlabel = mViewBind.tvAddlabel;
        tv_addlabel.setOnClickListener(this);
        ll_anonymous = mViewBind.llAnonymous;
        ll_anonymous.setOnClickListener(this);
        im_default = mViewBind.imDefault;
        tv_cancel = mViewBind.tvCancel;
        tv_cancel.setOnClickListener(this);
        tv_sure = mViewBind.tvSure;
        tv_sure.setOnClickListener(this);
        tv_title = mViewBind.tvTitle;
        mEtContent = mViewBind.etContent;
        mEtContent.setOnClickListener(this);
        mTvContentTextLength = mViewBind.tvContentTextLength;
        rv_image = mViewBind.rvImage;
        rv_table = mViewBind.rvTable;
    }

    /**
     * Reads the mode argument; a bundle without "type" gives 1.
     */
    @Override
    protected void initParams() {

        if (getArguments() != null) {
            type = getArguments().getInt("type", 1);
        }
    }

    /**
     * Paints the status and navigation bars in the screen's background color with dark status
     * icons.
     */
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true)
                .statusBarColor(R.color.color_F5F2FB)
                .navigationBarColor(R.color.color_F5F2FB)
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * Sets up the text watcher, the image grid, the label row and draft restore, in that order,
     * because restore fills imgList and mAdapter, which must already exist.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mActivity.isShouldHideKeyboard(false);
        InputUtils.resolveEditTextScroll(mEtContent, R.id.etContent);
        if (type == 1) {//动态
            tv_title.setText("发动态");
            mEtContent.setHint("分享生活点滴，每一次感受都值得被记录..");
        }


        SoftHideKeyBoardUtil.assistActivity(mActivity, 0);

        // Keeps the send button state in step with the text: any text enables it, and empty text
        // leaves it enabled only while images exist.
        mEtContent.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (!StringHelper.isEmpty(s.toString())) {
                    tv_sure.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                    tv_sure.setTextColor(mActivity.getColor(R.color.white));
                    isContont = true;
                    isNest = true;
                } else if (StringHelper.isEmpty(s.toString())) {
                    isContont = false;
                    if (isPhoto) {//判断有无图片
                        isNest = true;
                        tv_sure.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                        tv_sure.setTextColor(mActivity.getColor(R.color.white));
                    } else {
                        isContont = false;
                        isNest = false;
                        tv_sure.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_false));
                        tv_sure.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
                    }
                }
                // The character counter is refreshed on every edit, including when the text
                // becomes empty.
                setTextLengthHin(s.toString());
            }
        });


        ///产品图片
        mAdapter = new ProductimgListAdapter(mActivity, true);
        // Only the delete overlay in each grid cell raises child clicks.
        mAdapter.addChildClickViewIds(R.id.fl_del);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.fl_del) {//删除
                    SoftKeyboardUtils.setEtLostFocus(mActivity, mEtContent);
                    // The entry is removed from both imgList and the adapter's list at the same
                    // position, since the grid rebuild below copies imgList into the adapter
                    // again.
                    imgList.remove(position);
                    mAdapter.getData().remove(position);
                    mAdapter.notifyItemRemoved(position);//局部删除
                    // After a deletion there is room again, so the old add tile is dropped and a
                    // new one is appended at the end to keep it last.
                    if (imgList.size() >= 0 && imgList.size() < 9) {
                        ///显示图片
                        imgList.remove(colValueBeans);
                        colValueBeans = new ImageBean();
                        colValueBeans.setResourceid("add_picture");
                        imgList.add(colValueBeans);
                    }

                    mAdapter.getData().clear();
                    mAdapter.addData(imgList);
                    mAdapter.notifyDataSetChanged();
                    // A size of one means only the add tile is left, so the send button now
                    // depends on the text alone.
                    if (imgList.size() == 1) {//没有图片回退文字
                        isPhoto = false;
                        if (isContont) {
                            isNest = true;
                            tv_sure.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                            tv_sure.setTextColor(mActivity.getColor(R.color.white));
                        } else {
                            isPhoto = false;
                            isNest = false;
                            tv_sure.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_false));
                            tv_sure.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
                        }
                    }
                }
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping the add tile opens the picker, and tapping an image opens the
                // full-screen viewer.
                if ("add_picture".equals(((ProductimgListAdapter) adapter).getItem(position).getResourceid())) {
                    SoftKeyboardUtils.setEtLostFocus(mActivity, mEtContent);
                    // The pick limit is nine minus the entries with a filename; uploaded entries
                    // carry "aaa" and the tile has none, so with three images the picker allows
                    // six more.
                    selectPicture(9 - imgList.stream().filter(bean -> !StringHelper.isEmpty(bean.getFilename())).collect(Collectors.toList()).size());
                } else {
                    // Images come before the add tile, so the tapped position is also that image's
                    // index in photolist, which the viewer receives as "type".
                    List<ImageBean> imglistbean = mAdapter.getData().stream().filter(bean -> !StringHelper.isEmpty(bean.getBdpath())).collect(Collectors.toList());
                    photolist.clear();
                    for (int i = 0; i < imglistbean.size(); i++) {
                        photolist.add(imglistbean.get(i).getBdpath());
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", position);
                    bundle.putStringArrayList("data", photolist);
                    PuppetFragmentContainerActivity.start(mActivity, ViewPictureFragment.class.getName(), bundle);
                }
            }
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 3);
        // The same 12dp gap serves as item spacing and as the grid's left padding, so the first
        // column lines up with the spacing between the others.
        int spacing = SizeUtil.dp2px(mActivity, 12f);
        rv_image.addItemDecoration(new SpacesItemDecoration(spacing, mActivity));
        rv_image.setPadding(spacing, 0, 0, 0);
        rv_image.setLayoutManager(gridLayoutManager);
        rv_image.setAdapter(mAdapter);
        // A fresh screen starts with only the add tile.
        imgList = new ArrayList<>();
        colValueBeans = new ImageBean();
        colValueBeans.setResourceid("add_picture");
        imgList.add(colValueBeans);
        if (!CollectionHelp.isNullOrEmpty(imgList)) {
            mAdapter.addData(imgList);
        }
        adapter = new AddLabelAdapter(1);
        RecyclerViewUtils.initRecycler(rv_table, new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false), adapter);

        // Draft restore: the saved row's fields are read, and the rest applies only when the
        // stored user id matches the signed-in user, so another account's draft is ignored.
        List<DBData> drafts = DB.getTable("dynamic_tablename").setSort(DB.SORT.DESC).find();
        LogUtilss.logi("wjkwjk", "拿到:" + drafts);
        if (!CollectionHelp.isNull(drafts)) {
            for (DBData data : drafts) {
                userid = data.get("dynamic_userid").toString();
                contont = data.get("dynamic_contont").toString();
                photodata = data.get("dynamic_photo").toString();
                tabledata = data.get("dynamic_label").toString();

                draftShowAuthor = data.getInt("dynamic_ismous", 1);
            }
            // If the ids differ, the screen keeps its empty state and the draft stays in the table
            // until back or a successful post clears it.
            if (userid.equals(getMMKVHelper().getString("userid", ""))) {
                if (!StringHelper.isEmpty(contont)) {
                    mEtContent.setText(contont);
                    setTextLengthHin(contont);
                    tv_sure.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                    tv_sure.setTextColor(mActivity.getColor(R.color.white));
                    isContont = true;
                    isNest = true;
                }
                // Drafts store photos as a JSON array of server paths, so "[]" means no images
                // were saved.
                if (!"[]".equals(photodata)) {
                    List<String> list = JsonUtil.parseBeanArray(photodata, String.class);
                    if (!CollectionHelp.isNull(list)) {
                        for (String photostring : list) {
                            photolist.add(photostring);
                        }
                        //显示图片
                        imgList = new ArrayList<>();
                        // Restored images get the same bd_picture type, filename marker and delete
                        // flag as fresh uploads, so deletion and the pick limit treat them alike.
                        for (int i = 0; i < list.size(); i++) {
                            ImageBean imageBean = new ImageBean();
                            imageBean.setPhoto_type("bd_picture");
                            imageBean.setBdpath(list.get(i));
                            imageBean.setFilename("aaa");
                            imageBean.setDel(true);

                            imgList.add(imageBean);
                        }
                        // For example, a draft with nine paths gets no add tile, and one with four
                        // gets a fifth item, the tile.
                        if (imgList.size() >= 0 && imgList.size() < 9) {
                            colValueBeans = new ImageBean();
                            colValueBeans.setResourceid("add_picture");
                            imgList.add(colValueBeans);
                        }
                        if (!CollectionHelp.isNullOrEmpty(imgList)) {
                            mAdapter.setList(imgList);
                        }
                        isPhoto = true;
                        isNest = true;
                        tv_sure.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                        tv_sure.setTextColor(mActivity.getColor(R.color.white));
                    } else {
                        // The photo text was not "[]" but parsed to no list, so the grid falls
                        // back to the add tile alone.
                        imgList = new ArrayList<>();
                        colValueBeans = new ImageBean();
                        colValueBeans.setResourceid("add_picture");
                        imgList.add(colValueBeans);
                        if (!CollectionHelp.isNullOrEmpty(imgList)) {
                            mAdapter.setList(imgList);
                        }
                        if (imgList.size() == 1) {//没有图片回退文字
                            if (isContont) {
                                isNest = true;
                                tv_sure.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                                tv_sure.setTextColor(mActivity.getColor(R.color.white));
                            } else {
                                isPhoto = false;
                                isNest = false;
                                tv_sure.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_false));
                                tv_sure.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
                            }
                        }
                    }

                }
                // The label column holds the JSON of the label adapter's beans; ids are taken from
                // them because the server and the label screen work with ids.
                if (!"[]".equals(tabledata)) {
                    LogUtilss.logi("wjkwjk", "标签:" + tabledata);
                    backdata = new ArrayList<>();
                    backdata = JsonUtil.parseBeanArray(tabledata, BackDataBean.class);
                    adapter.setList(backdata);
                    labelList = new ArrayList<>();
                    if (!CollectionHelp.isNull(backdata)) {
                        for (int i = 0; i < backdata.size(); i++) {
                            labelList.add(backdata.get(i).getId());
                        }
                    }
                }
                // Both anonymity fields take the draft value, and the icon is set to match: 1
                // shows the default icon and 0 the agree icon.
                showAuthor = draftShowAuthor;
                showview = draftShowAuthor;
                if (draftShowAuthor == 1) {
                    im_default.setImageResource(R.mipmap.login_default);
                } else if (draftShowAuthor == 0) {
                    im_default.setImageResource(R.mipmap.login_agree);
                }
            }
        }
    }

    /**
     * 选择图片
     */
    private void selectPicture(int MaxSelectNum) {
        // Both storage permissions are requested, and the gallery opens only when all were
        // granted; partial grants do nothing.
        XXPermissions.with(mActivity)
                // 申请多个权限
                .permission(Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE)
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            // Gallery limited to images with no camera entry, up to MaxSelectNum
                            // picks, each compressed at quality 80 when above the 5 * 1024 size
                            // threshold.
                            PictureSelector.create(mActivity)
                                    .openGallery(PictureMimeType.ofImage())
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .maxSelectNum(MaxSelectNum)
                                    .isCompress(true)
                                    .isCamera(false)
                                    .minimumCompressSize(5 * 1024)//图片压缩的临界值
                                    .compressQuality(80)
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(List<LocalMedia> result) {
                                            // fileMap is rebuilt only for a non-empty result and
                                            // points at the compressed copies, which are the files
                                            // uploaded.
                                            if (!CollectionHelp.isNull(result)) {
                                                fileMap = new HashMap<>();
                                                for (int i = 0; i < result.size(); i++) {
                                                    fileMap.put(result.get(i).getFileName(), new File(result.get(i).getCompressPath()));
                                                }
                                            }
                                            // The loading dialog opens before the upload starts,
                                            // and each upload callback closes it.
                                            showDialog();
                                            Upload(fileMap);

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

    /**
     * Sends the picked files to the upload endpoint with the login token as Authorization and body
     * type 5, then turns the returned paths into grid entries.
     */
    private void Upload(Map<String, File> fileMap) {
        Map<String, Object> headmap = new HashMap<>();
        headmap.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> bodymap = new HashMap<>();
        bodymap.put("type", 5);

        HttpManager.upLoads(headmap,
                mActivity,
                bodymap,
                "/anyong-file/file/upload",
                mActivity,
                fileMap,
                new ResultCallbackNew<BaseBean<UploadFildBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissDialog();
                    }

                    @Override
                    public void onSucceed(BaseBean<UploadFildBean> bean, int id) {
                        dismissDialog();
                        // The grid changes only when the server returns a non-empty path list;
                        // otherwise the dialog just closes.
                        if (bean.getData() != null && !CollectionHelp.isNull(bean.getData().getPathList())) {
                            SoftKeyboardUtils.setEtLostFocus(mActivity, mEtContent);
                            // The add tile is removed first so the new images append before it,
                            // then it is put back if fewer than nine items result; with eight
                            // images imgList ends with nine items, the tile included.
                            imgList.remove(colValueBeans);
                            for (int i = 0; i < bean.getData().getPathList().size(); i++) {
                                ImageBean imageBean = new ImageBean();
                                imageBean.setPhoto_type("bd_picture");
                                imageBean.setBdpath(bean.getData().getPathList().get(i));
                                imageBean.setFilename("aaa");
                                imageBean.setDel(true);
                                imgList.add(imageBean);
                            }
                            if (imgList.size() >= 0 && imgList.size() < 9) {
                                colValueBeans = new ImageBean();
                                colValueBeans.setResourceid("add_picture");
                                imgList.add(colValueBeans);
                            }
                            // The adapter's list is cleared and refilled from imgList so the grid
                            // matches it exactly.
                            mAdapter.getData().clear();
                            mAdapter.addData(imgList);
                            mAdapter.notifyDataSetChanged();
                            isPhoto = true;
                            isNest = true;
                            tv_sure.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                            tv_sure.setTextColor(mActivity.getColor(R.color.white));
                            // The picker's cache directory is emptied only after a successful
                            // upload, because the compressed files are no longer needed.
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
     * Builds the "n/1000" counter and colors only the leading digits gray, the count of characters
     * given by computeNumDigits on the length; for 125 characters "125/1000" has its first three
     * characters colored, and a result of zero still colors one character.
     */
    private void setTextLengthHin(String s) {
        int i = AlgorithmUtils.computeNumDigits(s.length());
        SpannableString spannable = UIUtils.setTextColor(s.length() + "/1000", ContextCompat.getColor(mActivity, R.color.color_999999), 0, i == 0 ? 1 : i);
        mTvContentTextLength.setText(spannable);
    }

    /**
     * Taps on the same view that come too quickly are ignored by ClickThrottle before any case
     * runs.
     */
    @Override
    public void onClick(View v) {
        if (ClickThrottle.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_addlabel:
                SoftKeyboardUtils.setEtLostFocus(mActivity, mEtContent);
                Bundle bundle = new Bundle();
                // The label screen always receives a JSON array, empty when nothing is chosen, and
                // returns its choice through onReceivedMsgEvent.
                if (CollectionHelp.isNull(labelList)) {
                    labelList = new ArrayList<>();
                }
                bundle.putString("data", JsonUtil.toJsonString(labelList));
                PuppetFragmentContainerActivity.start(mActivity, SelectLabelFragment.class.getName(), bundle);
                break;
            case R.id.ll_anonymous:
                SoftKeyboardUtils.setEtLostFocus(mActivity, mEtContent);
                // Toggles between 1 (author shown, default icon) and 0 (anonymous, agree icon),
                // keeping showAuthor and showview equal.
                if (showAuthor == 1) {
                    im_default.setImageResource(R.mipmap.login_agree);
                    showview = 0;
                    showAuthor = 0;
                } else if (showAuthor == 0) {
                    im_default.setImageResource(R.mipmap.login_default);
                    showAuthor = 1;
                    showview = 1;
                }
                break;
            case R.id.tv_cancel:
                back();
                break;
            case R.id.etContent:
                SoftKeyboardUtils.setEtGetFocus(mActivity, mEtContent);
                break;
            case R.id.tv_sure:
                // When neither text nor images are present the post is refused with a prompt.
                if (isNest) {
                    SoftKeyboardUtils.setEtLostFocus(mActivity, mEtContent);
                    check();
                } else {
                    toast("请完善信息后发布");
                }
                break;

            default:
                break;
        }
    }

    /**
     * Sends the post: image paths are taken from adapter beans with a server path, which excludes
     * the add tile, and the request also carries the text, label ids, anonymity value and type 1.
     */
    private void check() {
        List<ImageBean> imglistdata = mAdapter.getData().stream().filter(bean -> !StringHelper.isEmpty(bean.getBdpath())).collect(Collectors.toList());
        dataimglist.clear();
        for (int i = 0; i < imglistdata.size(); i++) {
            dataimglist.add(imglistdata.get(i).getBdpath());
        }
        Map<String, Object> headmap = new HashMap<>();
        headmap.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> param = new HashMap<>();

        param.put("content", mEtContent.getText().toString());
        param.put("imageList", dataimglist);
        // When CollectionHelp.isNull reports no labels, a list with the single id 1 is sent and
        // also kept in labelList.
        if (!CollectionHelp.isNull(labelList)) {
            param.put("labelList", labelList);
        } else {
            labelList = new ArrayList<>();
            labelList.add(1);
            param.put("labelList", labelList);
        }

        param.put("show", showAuthor);
        param.put("type", 1);
        HttpManager.postRequest(headmap,
                mActivity,
                "/anyong-user/dynamic/addDynamic",
                mActivity,
                param,
                "发布中",
                new ResultCallbackNew<BaseBooleanBean>() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onSucceed(BaseBooleanBean bean, int id) {
                        // The draft is cleared and the screen closed only when the server returns
                        // true, so on a false reply or an error the user stays on the screen with
                        // the content still in place.
                        if (bean.isData()) {
                            DB.getTable("dynamic_tablename").cleanAll();//清除数据库
                            // Other screens are told that a post was sent and that user info
                            // should refresh.
                            EventBus.getDefault().post(new SendSuccessEvent());
                            EventBus.getDefault().post(new UserInfoSucceededEvent());

                            toast("发布成功，审核通过后即可展示");
                            closeFragment();
                        }
                    }

                    @Override
                    public void onResponseError(String response, int id) {

                    }
                }, tv_sure);
    }

    /**
     * Handles both the cancel button and system back: an untouched screen closes at once, and
     * otherwise the user chooses whether to keep a draft.
     */
    private void back() {
        SoftKeyboardUtils.setEtLostFocus(mActivity, mEtContent);
        List<ImageBean> imglistdata = mAdapter.getData().stream().filter(bean -> !StringHelper.isEmpty(bean.getBdpath())).collect(Collectors.toList());
        dataimglist.clear();
        for (int i = 0; i < imglistdata.size(); i++) {
            dataimglist.add(imglistdata.get(i).getBdpath());
        }
        // Untouched means blank text after trimming, author not hidden, no images and no labels;
        // choosing anonymous alone is enough to offer a draft.
        if (StringHelper.isEmpty(mEtContent.getText().toString().trim()) && showview != 0 && CollectionHelp.isNull(dataimglist) && CollectionHelp.isNull(adapter.getData())) {//没有编辑内容时不保存草稿
            // Any older draft is removed as well, so reopening starts empty.
            DB.getTable("dynamic_tablename").cleanAll();//清除数据库
            SoftKeyboardUtils.setEtLostFocus(mActivity, mEtContent);
            closeFragment();
        } else {
            CommonDialog.Builder builder = new CommonDialog.Builder(mActivity);
            builder.setTitle("保留此次编辑")
                    .goneIvClose()
                    .setPositiveButton("保留", (v) -> {
                        LogUtilss.logi("wjkwjk", "保存:" + JsonUtil.toJsonString(adapter.getData()));
                        // Keeping writes a draft only in mode 1; in any other mode this button
                        // neither saves nor closes the dialog.
                        if (type == 1) {
                            // The table is cleared before the add, so it holds at most the one row
                            // that initView reads back.
                            DB.getTable("dynamic_tablename").cleanAll();//清除数据库
                            DB.getTable("dynamic_tablename")
                                    .setAllowDuplicate(false)
                                    .add(new DBData()
                                            .set("dynamic_userid", getMMKVHelper().getString("userid", ""))
                                            .set("dynamic_contont", mEtContent.getText().toString().trim())
                                            .set("dynamic_photo", JsonUtil.toJsonString(dataimglist))
                                            .set("dynamic_label", JsonUtil.toJsonString(adapter.getData()))
                                            .set("dynamic_ismous", showview));
                            builder.dismiss();
                            closeFragment();
                        }
                    })
                    .setNegativeButton("不保留", (v) -> {
                        // Discarding deletes any stored draft before closing.
                        DB.getTable("dynamic_tablename").cleanAll();//清除数据库
                        builder.dismiss();
                        closeFragment();
                    })
                    .show();
        }
    }

    /**
     * Returns true so the system back press goes through back, which decides between closing and
     * offering a draft.
     */
    @Override
    public boolean onBackPressedSupport() {
        back();
        return true;
    }

    /**
     * Receives any String posted on EventBus, delivered on the main thread, and treats it as the
     * label screen's JSON result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedMsgEvent(String msg) {
        // Any text other than "[]" is parsed as BackDataBean entries, shown in the label row, and
        // its ids copied into labelList.
        if (!"[]".equals(msg)) {
            backdata = new ArrayList<>();
            backdata = JsonUtil.parseBeanArray(msg, BackDataBean.class);
            adapter.setList(backdata);
            labelList = new ArrayList<>();
            if (!CollectionHelp.isNull(backdata)) {
                for (int i = 0; i < backdata.size(); i++) {
                    labelList.add(backdata.get(i).getId());
                }
            }
        } else {
            // An empty result clears the label row and both label lists, so back then counts the
            // screen as having no labels.
            labelList = new ArrayList<>();
            backdata = new ArrayList<>();
            adapter.setList(null);
        }
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    /**
     * Registration is needed for onReceivedMsgEvent to receive the label result.
     */
    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onSupportVisible() {
    }
}
