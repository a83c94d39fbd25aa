/*
 * Drives a report screen where the user types a complaint of up to 200 characters and attaches up
 * to nine pictures before submitting against the user id passed in the arguments. Picked images
 * are compressed, uploaded at once, and the returned server paths are stored in imgList, which is
 * copied wholesale into the grid adapter after every change. imgList keeps an add-picture tile as
 * its last entry while fewer than nine entries exist. Three flags track text presence, image
 * presence and their combination, and the submit button is restyled whenever they change.
 * Submission gathers the text and the uploaded paths and posts them once both are present.
 */
package com.pelrorix.www.ui.main.information.otherchat;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import com.pelrorix.www.databinding.FragmentReportBinding;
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

import java.util.stream.Collectors;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ReportFragment extends BaseViewBindingToolbarFragment<FragmentReportBinding> implements View.OnClickListener {


    private EditText mEtContent;
    private TextView mTvContentTextLength;
    private NestedScrollView nest_view;
    /******  图片  ******/
    private RecyclerView rv_image;
    private ProductimgListAdapter mAdapter;//图片adapter
    private final int[] lastLocation = new int[]{0};
    private Dialog mDialog;
    /**
     * Paths sent in the report body; cleared at each submit so repeated taps do not pile up
     * earlier paths.
     */
    private List<String> dataimglist = new ArrayList<>();
    /**
     * Source list for the grid: uploaded images first, then the add tile when there is room. The
     * adapter data is rebuilt from this list rather than edited in place.
     */
    private List<ImageBean> imgList;////图片集合
    /**
     * The current add tile. It is removed by reference, so it must be the same instance that sits
     * in imgList.
     */
    private ImageBean colValueBeans;
    /**
     * Compressed files from the latest picker result, keyed by file name, so two picks with the
     * same name collapse into one upload entry.
     */
    private Map<String, File> fileMap;
    private AppCompatButton bt_submit;
    /**
     * isWtms means the text is non-empty, isTp means at least one image is uploaded, and isNest
     * means both are true; only isNest lets submit proceed.
     */
    private boolean isWtms, isTp, isNest;

    /**
     * Uploaded paths handed to the picture viewer, refilled on each tap.
     */
    private ArrayList<String> photolist = new ArrayList<>();

    private String userid = "";


    @Override
    protected void initParams() {
        if (getArguments() != null) {
            // Id of the reported user, sent as userId at submit; it defaults to empty when the
            // argument is absent.
            userid = getArguments().getString("userid", "");
        }
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    private void showDialog() {
        // Creates a dialog only if none is showing, so repeated calls do not stack loading
        // dialogs.
        if (mDialog == null) {
            // loading
            mDialog = DialogUtils.createLoadingDialog(mActivity, "图片上传中...");
        }
    }

    private void dismissDialog() {
        DialogUtils.closeDialog(mDialog);
        // Cleared so the next showDialog builds a fresh dialog.
        mDialog = null;
    }

    @Override
    protected void bindView() {
        mEtContent = mViewBind.etContent;
        mTvContentTextLength = mViewBind.tvContentTextLength;
        rv_image = mViewBind.rvImage;
        bt_submit = mViewBind.btSubmit;
        bt_submit.setOnClickListener(this);
        nest_view = mViewBind.nestView;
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
        setToolbarTitle("举报反馈");
        setOnToolbarLeftItemClickListener(view1 -> closeFragment());

        // 设置内容最大长度
        InputUtils.setEtEmojiAndBlankAndSpecialCharFilter(mEtContent, 200);
        // 允许 editText 可以嵌套滚动
        InputUtils.resolveEditTextScroll(mEtContent, R.id.etContent);
        // 内容监测
        mEtContent.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Non-empty text sets isWtms, but the button turns active only if an image is
                // already uploaded; the upload callback covers the opposite order.
                if (!StringHelper.isEmpty(s.toString())) {
                    isWtms = true;
                    if (isTp) {
                        bt_submit.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                        bt_submit.setTextColor(mActivity.getColor(R.color.white));
                        isNest = true;
                    }
                } else {
                    if (StringHelper.isEmpty(s.toString())) {
                        isWtms = false;
                        isNest = false;
                        bt_submit.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_false));
                        bt_submit.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
                    }
                }

                // Refreshes the counter on every edit, including when the text is cleared.
                setTextLengthHin(s.toString());
            }
        });
        mAdapter = new ProductimgListAdapter(mActivity, true);
        mAdapter.addChildClickViewIds(R.id.fl_del);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter mAdapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.fl_del) {

                    // Deletes from both imgList and the adapter by the same position, which holds
                    // because the adapter is always a copy of imgList.
                    imgList.remove(position);
                    ReportFragment.this.mAdapter.getData().remove(position);
                    ReportFragment.this.mAdapter.notifyItemRemoved(position);
                    if (imgList.size() >= 0 && imgList.size() < 9) {
                        // Drops the old tile wherever it is (a no-op when the list was full
                        // without one) and appends a new one at the end. For example, deleting
                        // from nine images leaves eight, and the tile makes nine entries again.
                        imgList.remove(colValueBeans);
                        colValueBeans = new ImageBean();
                        colValueBeans.setResourceid("add_picture");
                        imgList.add(colValueBeans);
                    }
                    ReportFragment.this.mAdapter.getData().clear();
                    ReportFragment.this.mAdapter.addData(imgList);
                    ReportFragment.this.mAdapter.notifyDataSetChanged();

                    // One entry left can only be the add tile, so no images remain and submit is
                    // turned off.
                    if (imgList.size() == 1) {
                        isTp = false;//设置上传图片监测为否
                        isNest = false;//按钮按钮为否
                        bt_submit.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_false));
                        bt_submit.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
                    }
                }
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> mAdapter, View view, int position) {
                ImageBean imageBeans = ((ProductimgListAdapter) mAdapter).getItem(position);
                if ("add_picture".equals(imageBeans.getResourceid())) {
                    // Counts real images by their non-empty filename and offers only the remaining
                    // slots. With three uploaded, the picker allows six.
                    List<ImageBean> imageBeanList = imgList.stream().filter((x) -> !StringHelper.isEmpty(x.getFilename())).collect(Collectors.toList());
                    selectPicture(9 - imageBeanList.size());
                } else {
                    //跳转查看图片
                    List<ImageBean> dataList = ReportFragment.this.mAdapter.getData().stream().filter((x) -> !StringHelper.isEmpty(x.getBdpath())).collect(Collectors.toList());
                    photolist.clear();
                    for (int i = 0; i < dataList.size(); i++) {
                        photolist.add(dataList.get(i).getBdpath());
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", position);
                    bundle.putStringArrayList("data", photolist);
                    PuppetFragmentContainerActivity.start(mActivity, ViewPictureFragment.class.getName(), bundle);
                }

            }
        });


        // A three-column grid with 12dp gaps; the left padding pairs with the item decoration to
        // space the first column.
        GridLayoutManager manager = new GridLayoutManager(mActivity, 3);
        int spacing = SizeUtil.dp2px(mActivity, 12);
        rv_image.addItemDecoration(new SpacesItemDecoration(spacing, mActivity));
        rv_image.setPadding(spacing, 0, 0, 0);

        rv_image.setLayoutManager(manager);
        rv_image.setAdapter(mAdapter);

        // The grid starts with the add tile alone, so a tap on it opens the picker with nine
        // slots.
        imgList = new ArrayList<>();
        colValueBeans = new ImageBean();
        colValueBeans.setResourceid("add_picture");

        imgList.add(colValueBeans);


        if (!CollectionHelp.isNullOrEmpty(imgList)) {
            mAdapter.addData(imgList);
        }
    }

    /**
     * Asks for both storage permissions and opens the gallery only when every one is granted; a
     * partial grant does nothing. num caps how many images can be picked.
     */
    private void selectPicture(int num) {
        XXPermissions.with(mActivity)
                .permission(Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE)
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            PictureSelector.create(mActivity)
                                    .openGallery(PictureMimeType.ofImage())
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .maxSelectNum(num)
                                    .isCompress(true)
                                    .isCamera(false)
                                    .minimumCompressSize(5120)//设置小于多少kb的图片不压缩
                                    .compressQuality(80)
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(List<LocalMedia> result) {
                                            if (!CollectionHelp.isNull(result)) {
                                                List<LocalMedia> selectImg = result;
                                                fileMap = new HashMap<>();
                                                for (int i = 0; i < selectImg.size(); i++) {
                                                    // Uses the compressed path, which compression being
                                                    // enabled above makes available.
                                                    fileMap.put(selectImg.get(i).getFileName(), new File(selectImg.get(i).getCompressPath()));
                                                }
                                            }
                                            // The loading dialog stays up until one of the upload
                                            // callbacks dismisses it.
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

    /**
     * Sends the files as one multipart upload with the stored login token as Authorization (empty
     * if none is stored) and a fixed type value of 6. New server paths are appended to the grid.
     */
    private void Upload(Map<String, File> fileMap) {
        Map<String, Object> headers = new HashMap<>();
        String token = getMMKVHelper().getString("ApploginToken", "");
        headers.put("Authorization", token);

        Map<String, Object> mapParm = new HashMap<>();
        mapParm.put("type", 6);

        HttpManager.upLoads(headers, mActivity, mapParm, "/anyong-file/file/upload", mActivity, fileMap, new ResultCallbackNew<BaseBean<UploadFildBean>>() {
            @Override
            public void onSucceed(BaseBean<UploadFildBean> result, int id) {
                dismissDialog();
                if (result.getData() != null && !CollectionHelp.isNull(result.getData().getPathList())) {

                    // The tile is removed first so new images land before it, then it is re-added
                    // only below nine entries. Two images plus the tile, uploading four more,
                    // gives six images and the tile, seven entries.
                    imgList.remove(colValueBeans);
                    for (int i = 0; i < result.getData().getPathList().size(); i++) {
                        ImageBean dateBean = new ImageBean();
                        dateBean.setPhoto_type("bd_picture");
                        dateBean.setBdpath((String) result.getData().getPathList().get(i));
                        // Any non-empty filename marks the entry as an uploaded image for the slot
                        // count in the item click handler.
                        dateBean.setFilename("aaa");
                        dateBean.setDel(true);
                        imgList.add(dateBean);
                    }
                    if (imgList.size() >= 0 && imgList.size() < 9) {

                        colValueBeans = new ImageBean();
                        colValueBeans.setResourceid("add_picture");
                        imgList.add(colValueBeans);
                    }
                    mAdapter.getData().clear();
                    mAdapter.addData(imgList);
                    mAdapter.notifyDataSetChanged();
                    // Images now exist, so the button turns active only if text was already
                    // entered.
                    isTp = true;//改变图片监测
                    if (isWtms) {
                        bt_submit.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                        bt_submit.setTextColor(mActivity.getColor(R.color.white));
                        isNest = true;
                    }
                    // Clears the picture selector's cache directory once the paths are stored,
                    // since the local compressed files are no longer needed.
                    PictureCacheManager.deleteAllCacheDirFile(mActivity);
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure only the dialog closes; imgList and the grid stay as they were.
                dismissDialog();
            }

            @Override
            public void onResponseError(String response, int id) {
                dismissDialog();
            }
        });
    }

    /**
     * 设置字数限制长度 显示
     */
    private void setTextLengthHin(String content) {
        // 计算输入内容长度的位数
        int digitNumber = AlgorithmUtils.computeNumDigits(content.length());
        // Colors the leading digits of a "count/200" label, for example the "57" in "57/200". If
        // the digit count comes back as 0, one character is used so the lone "0" still gets
        // colored.
        SpannableString confirmMsg = UIUtils.setTextColor(content.length() + "/" + 200, ContextCompat.getColor(mActivity, R.color.color_333333), 0, digitNumber == 0 ? 1 : digitNumber);
        mTvContentTextLength.setText(confirmMsg);
    }

    @Override
    public void onClick(View view) {
        // Taps on the same view in quick succession are dropped, which guards against sending the
        // report twice.
        if (ClickThrottle.isFastClick(view.getId())) {
            return;
        }
        int id = view.getId();
        if (id == R.id.bt_submit) {
            // Submit needs both text and an uploaded image; otherwise a prompt toast is shown and
            // nothing is sent.
            if (isNest) {
                check();
            } else {
                toast("请完善信息后提交");
            }
        }
    }

    /**
     * Posts the trimmed text, the uploaded paths, type 1 and the reported user id. Success shows a
     * toast and closes the screen, while failures leave the form open with nothing reported.
     */
    private void check() {
        // Reads from the adapter rather than imgList; the add tile has no path, so the filter
        // keeps only uploaded images.
        List<ImageBean> dataList = mAdapter.getData().stream().filter((x) -> !StringHelper.isEmpty(x.getBdpath())).collect(Collectors.toList());
        dataimglist.clear();
        for (int i = 0; i < dataList.size(); i++) {
            dataimglist.add(dataList.get(i).getBdpath());
        }
        Map<String, Object> headers = new HashMap<>();
        String token = getMMKVHelper().getString("ApploginToken", "");
        headers.put("Authorization", token);

        Map<String, Object> mapParm = new HashMap<>();
        mapParm.put("content", mEtContent.getText().toString().trim());
        mapParm.put("imageList", dataimglist);
        mapParm.put("type", 1);
        mapParm.put("userId", userid);

        HttpManager.postRequest(headers, mActivity, "/anyong-user/report/addUserReport", mActivity, mapParm, new ResultCallbackNew<BaseBooleanBean>() {
            @Override
            public void onSucceed(BaseBooleanBean result, int id) {
                toast("举报已提交");
                closeFragment();
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponseError(String response, int id) {

            }
        });


    }

}
