/*
 * Runs a feedback screen where the user types feedback text and contact details, attaches images,
 * and submits everything to the server. Picked images go through a storage-permission request, a
 * compressing gallery picker and a multipart upload. The paths the server returns become grid
 * tiles, and an "add_picture" tile is appended after them while fewer than nine images are shown.
 * Two text watchers share the islxfs, isyjfk and isNest flags, so the submit button turns active
 * only once both fields are non-empty. Submission then posts the trimmed texts with the uploaded
 * image paths and closes the screen when the server answers true.
 */
package com.pelrorix.www.ui.main.mine.userfeedback;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.pelrorix.www.base.BaseViewBindingToolbarFragment;
import com.pelrorix.www.databinding.FragmentUserfeedbackBinding;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBean;
import com.pelrorix.www.network.result.BaseBooleanBean;
import com.pelrorix.www.ui.main.home.second.sleep.SpacesItemDecoration;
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
import java.util.stream.Collectors;

import okhttp3.Call;

public class UserFeedbackFragment extends BaseViewBindingToolbarFragment<FragmentUserfeedbackBinding> implements View.OnClickListener {
    private EditText et_information, mEtContent;
    private AppCompatButton bt_submit;
    private TextView mTvContentTextLength;


    /**
     * islxfs tracks a non-empty contact field and isyjfk a non-empty feedback field. isNest
     * becomes true when one field is filled while the other already is, and false as soon as
     * either is emptied.
     */
    private boolean islxfs, isyjfk, isNest;
    private RecyclerView rv_image;
    private ProductimgListAdapter mAdapter;
    /**
     * Backing list for the image grid: uploaded images first, then colValueBeans, the add tile,
     * which is appended only while the images number fewer than nine.
     */
    private List<ImageBean> imgList;
    private ImageBean colValueBeans;

    /**
     * Holds the compressed files from the latest gallery pick, keyed by file name, so two picked
     * files with the same name keep only the last one.
     */
    private Map<String, File> fileMap;
    private NestedScrollView nest_view;

    private final int[] lastLocation = new int[]{0};
    private List<String> dataimglist = new ArrayList<>();
    /**
     * Both lists are reused and cleared before each fill.
     */
    private ArrayList<String> photolist = new ArrayList<>();
    private Dialog mDialog;

    /**
     * Creates the loading dialog only when none exists, so repeated calls do not stack dialogs;
     * dismissDialog nulls the field so the next upload builds a new one.
     */
    private void showDialog() {
        if (mDialog == null) {
            mDialog = DialogUtils.createLoadingDialog(mActivity, "图片上传中...");
        }
    }

    private void dismissDialog() {
        DialogUtils.closeDialog(mDialog);
        mDialog = null;
    }

    @Override
    protected void bindView() {
        et_information = mViewBind.etInformation;
        mEtContent = mViewBind.etContent;
        mTvContentTextLength = mViewBind.tvContentTextLength;
        rv_image = mViewBind.rvImage;
        bt_submit = mViewBind.btGetinto;
        bt_submit.setOnClickListener(this);
        nest_view = mViewBind.nestView;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar
                .with(this).statusBarDarkFont(true).
                navigationBarColor(R.color.color_F5F2FB)
                .init();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        inittransparentToolbar(mActivity, view);
        setToolbarTitle("用户反馈");
        setOnToolbarLeftItemClickListener(v1 -> closeFragment());
        // Feedback is limited to 200 characters, which matches the "/200" counter built in
        // setTextLengthHin; the contact field is limited to 100.
        InputUtils.setEtEmojiAndBlankAndSpecialCharFilter(mEtContent, 200);
        InputUtils.resolveEditTextScroll(mEtContent, R.id.etContent);
        InputUtils.setEtEmoticonFilter(et_information, 100);
        InputUtils.resolveEditTextScroll(et_information, R.id.etContent);
        // Each watcher sets its own flag and repaints the button, but applies the active style and
        // isNest only if the other flag is already true. For example, typing feedback after the
        // contact is filled activates the button, and clearing either field resets it.
        mEtContent.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // 监听内容变化监听输入框的内容
                if (!StringHelper.isEmpty(s.toString())) {
                    isyjfk = true;
                    if (islxfs) {
                        bt_submit.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                        bt_submit.setTextColor(mActivity.getColor(R.color.white));
                        isNest = true;
                    }
                } else if (StringHelper.isEmpty(s.toString())) {
                    isyjfk = false;
                    isNest = false;
                    bt_submit.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_false));
                    bt_submit.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
                }
                // Only the feedback field drives the counter; it also runs on empty text, showing
                // 0/200.
                setTextLengthHin(s.toString());
            }
        });
        et_information.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // 监听内容变化监听输入框的内容
                if (!StringHelper.isEmpty(s.toString())) {
                    islxfs = true;
                    if (isyjfk) {
                        bt_submit.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                        bt_submit.setTextColor(mActivity.getColor(R.color.white));
                        isNest = true;
                    }
                } else if (StringHelper.isEmpty(s.toString())) {
                    islxfs = false;
                    isNest = false;
                    bt_submit.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_false));
                    bt_submit.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
                }
            }
        });
        mAdapter = new ProductimgListAdapter(mActivity, true);
        mAdapter.addChildClickViewIds(R.id.fl_del);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.fl_del) {
                    // The tapped tile is removed from both imgList and the adapter data so the
                    // removal animation and the list agree.
                    imgList.remove(position);
                    mAdapter.getData().remove(position);
                    mAdapter.notifyItemRemoved(position);
                    // Moves the add tile back to the end. Deleting one image from a full grid of
                    // nine leaves eight, so a fresh add tile is appended and nine tiles show
                    // again.
                    if (imgList.size() >= 0 && imgList.size() < 9) {
                        imgList.remove(colValueBeans);
                        colValueBeans = new ImageBean();
                        colValueBeans.setResourceid("add_picture");
                        imgList.add(colValueBeans);
                    }
                    // The adapter data is rebuilt from imgList so both keep the same order.
                    mAdapter.getData().clear();
                    mAdapter.addData(imgList);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only uploaded tiles carry a filename, so the picker limit is nine minus the
                // uploaded count; four uploaded images allow five more.
                if ("add_picture".equals(((ProductimgListAdapter) adapter).getItem(position).getResourceid())) {
                    List<ImageBean> list = imgList.stream().filter(i -> !StringHelper.isEmpty(i.getFilename())).collect(Collectors.toList());
                    selectPicture(9 - list.size());
                } else {
                    // Image tiles always precede the add tile, so the tapped position is also that
                    // image's index in photolist, which the viewer receives under "type".
                    List<ImageBean> collect = mAdapter.getData().stream().filter(l -> !StringHelper.isEmpty(l.getBdpath())).collect(Collectors.toList());
                    photolist.clear();
                    for (int i = 0; i < collect.size(); i++) {
                        photolist.add(collect.get(i).getBdpath());
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", position);
                    bundle.putStringArrayList("data", photolist);
                    PuppetFragmentContainerActivity.start(mActivity, ViewPictureFragment.class.getName(), bundle);
                }
            }
        });
        // Three-column grid with 12dp item spacing; the left padding equals the spacing so the
        // first column is inset like the gaps between columns.
        GridLayoutManager manager = new GridLayoutManager(mActivity, 3);
        int spacing = SizeUtil.dp2px(mActivity, 12.0F);
        rv_image.addItemDecoration(new SpacesItemDecoration(spacing, mActivity));
        rv_image.setPadding(spacing, 0, 0, 0);
        rv_image.setLayoutManager(manager);
        rv_image.setAdapter(mAdapter);
        // The grid starts with the add tile alone, so an empty grid still lets the user pick
        // images.
        imgList = new ArrayList<>();
        colValueBeans = new ImageBean();
        colValueBeans.setResourceid("add_picture");
        imgList.add(colValueBeans);
        //赋值给adapter
        if (!CollectionHelp.isNullOrEmpty(imgList)) {
            mAdapter.addData(imgList);
        }
    }

    private void selectPicture(int size) {
        // Requests read and write storage permissions through PermissionInterceptor before the
        // gallery is opened.
        XXPermissions.with(mActivity)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // The gallery opens only when every requested permission was granted; a
                        // partial grant does nothing.
                        if (all) {
                            PictureSelector.create(mActivity)
                                    .openGallery(PictureMimeType.ofImage())
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .maxSelectNum(size)// 设置选取最大张数
                                    .isCompress(true)//开启压缩
                                    .isCamera(false)
                                    .minimumCompressSize(5120)// 小于5120kb的图片不压缩
                                    .compressQuality(80)//设置压缩图片质量
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(List<LocalMedia> result) {
                                            // A fresh map replaces the previous pick; each entry
                                            // uses the compressed file path, since compression is
                                            // enabled above.
                                            if (!CollectionHelp.isNull(result)) {
                                                fileMap = new HashMap<>();
                                                for (int i = 0; i < result.size(); i++) {
                                                    fileMap.put(result.get(i).getFileName(), new File(result.get(i).getCompressPath()));
                                                }
                                            }
                                            // The dialog is shown and the upload started right
                                            // after the pick.
                                            showDialog();
                                            Upload(fileMap);
                                        }

                                        @Override
                                        public void onCancel() {
                                        }
                                    });
                        }
                    }
                });
    }

    //上传图片
    private void Upload(Map<String, File> fileMap) {
        // The login token stored under "ApploginToken" is sent as the Authorization header, with
        // an empty string when none is stored.
        Map<String, Object> headerMap = new HashMap<>();
        headerMap.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("type", 4);
        HttpManager.upLoads(headerMap, mActivity, bodyMap, "/anyong-file/file/upload", mActivity, fileMap, new ResultCallbackNew<BaseBean<UploadFildBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network error only the dialog is closed; the grid keeps its previous tiles.
                dismissDialog();
            }

            @Override
            public void onSucceed(BaseBean<UploadFildBean> response, int id) {
                dismissDialog();
                if (response.getData() != null && !CollectionHelp.isNull(response.getData().getPathList())) {
                    // The add tile is removed first so the new images are appended after the
                    // existing ones; it is re-added at the end if fewer than nine images remain.
                    imgList.remove(colValueBeans);
                    for (int i = 0; i < response.getData().getPathList().size(); i++) {
                        ImageBean bean = new ImageBean();
                        bean.setPhoto_type("bd_picture");
                        bean.setBdpath(response.getData().getPathList().get(i));
                        // Any non-empty filename marks the tile as uploaded for the remaining-slot
                        // count in the add-tile click.
                        bean.setFilename("aaa");
                        bean.setDel(true);
                        imgList.add(bean);
                    }
                    if (imgList.size() >= 0 && imgList.size() < 9) {
                        colValueBeans = new ImageBean();
                        colValueBeans.setResourceid("add_picture");
                        imgList.add(colValueBeans);
                    }
                    mAdapter.getData().clear();
                    mAdapter.addData(imgList);
                    mAdapter.notifyDataSetChanged();
                    // The picker's cache files are cleared once their uploads are reflected in the
                    // grid.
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
     * 显示已输入字数/200，并给字数部分着色
     *
     * @param strContent
     */
    private void setTextLengthHin(String strContent) {
        // Builds "N/200" and colors its first digits characters, which cover the count. For
        // example, 37 characters give "37/200", with the two characters "37" colored.
        int lengthCount = strContent.length();
        int start = 0;
        int digits = AlgorithmUtils.computeNumDigits(lengthCount);
        // A digit count of 0 is raised to 1 so at least the leading character, such as the "0" of
        // "0/200", is colored.
        if (digits == 0) {
            digits = 1;
        }
        SpannableString ss = UIUtils.setTextColor(lengthCount + "/200", ContextCompat.getColor(mActivity, R.color.color_333333
        ), start, digits);
        mTvContentTextLength.setText(ss);
    }

    @Override
    public void onClick(View v) {
        // Repeated taps on the same view id within the throttle window are ignored, which keeps
        // the feedback from being posted twice.
        if (ClickThrottle.isFastClick(v.getId())) {
            return;
        }
        if (v.getId() == R.id.bt_getinto) {
            // isNest is true only when both fields hold text; otherwise a prompt asks the user to
            // complete the form.
            if (isNest) {
                check();
            } else {
                toast("请完善信息后提交");
            }
        }
    }

    private void check() {
        // The add tile has no bdpath, so only uploaded images are sent; an empty list is sent when
        // no image was added.
        List<ImageBean> collect = mAdapter.getData().stream().filter(l -> !StringHelper.isEmpty(l.getBdpath())).collect(Collectors.toList());
        dataimglist.clear();
        for (int i = 0; i < collect.size(); i++) {
            dataimglist.add(collect.get(i).getBdpath());
        }
        Map<String, Object> headerMap = new HashMap<>();
        // The same stored token as in the upload is used for authorization.
        headerMap.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> params = new HashMap<>();
        // Both texts are trimmed before sending.
        params.put("contactDetail", et_information.getText().toString().trim());
        params.put("content", mEtContent.getText().toString().trim());
        params.put("imageList", dataimglist);
        HttpManager.postRequest(headerMap, mActivity, "/anyong-user/userFeedback/addUserFeedback", mActivity, params, new ResultCallbackNew<BaseBooleanBean>() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onSucceed(BaseBooleanBean response, int id) {
                // The screen closes only when the server returns true; otherwise it stays open
                // with the input kept.
                if (response.isData()) {
                    toast("提交成功");
                    closeFragment();
                }
            }

            @Override
            public void onResponseError(String response, int id) {
            }
        });

    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }
}
