/*
 * Builds a report screen where the user types a description of up to 200 characters and attaches
 * up to nine gallery images, shown in a three-column grid. While there is room, the grid ends with
 * an add tile. imgList is the fragment's own copy of the grid, and after each change its contents
 * are copied into the adapter's data and the whole grid is refreshed. The text watcher, the picker
 * result and the delete handler set isMs (text present) and isPhoto (image attached), and submit
 * is styled active with isNest set only when both hold. Back navigation asks for confirmation once
 * anything has been entered.
 */
package com.pelrorix.www.ui.main.report;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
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
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseViewBindingToolbarFragment;
import com.pelrorix.www.databinding.FragmentReportBinding;
import com.pelrorix.www.library.dialog.CommonDialog;
import com.pelrorix.www.ui.main.home.second.sleep.SpacesItemDecoration;
import com.pelrorix.www.util.AlgorithmUtils;
import com.pelrorix.www.util.ClickThrottle;
import com.pelrorix.www.util.CollectionHelp;
import com.pelrorix.www.util.GlideEngine;
import com.pelrorix.www.util.InputUtils;
import com.pelrorix.www.util.MyTextWatcher;
import com.pelrorix.www.util.SizeUtil;
import com.pelrorix.www.util.StringHelper;
import com.pelrorix.www.util.UIUtils;
import com.pelrorix.www.util.permiss.PermissionInterceptor;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class ReportFragment extends BaseViewBindingToolbarFragment<FragmentReportBinding> implements View.OnClickListener {
    private EditText mEtContent;
    private TextView mTvContentTextLength;
    /**
     * Entries in grid order: picked images first, then colValueBeans as the last entry whenever
     * fewer than nine entries are present.
     */
    private List<ImageBean> imgList;
    private RecyclerView rv_image;
    /**
     * The current add tile. A fresh instance replaces it each time it is re-appended, and removal
     * by reference relies on imgList holding this exact instance.
     */
    private ImageBean colValueBeans;
    private AppCompatButton bt_submit;
    private ProductimgListAdapter mAdapter;
    //判断文字有无编辑
    private boolean isMs;
    //判断是否有图片
    private boolean isPhoto;
    /**
     * True only while both description text and at least one image are present; onClick checks it
     * to decide whether the report may be submitted.
     */
    private boolean isNest;

    @Override
    protected void bindView() {
        mEtContent = mViewBind.etContent;
        mTvContentTextLength = mViewBind.tvContentTextLength;
        rv_image = mViewBind.rvImage;
        bt_submit = mViewBind.btSubmit;
        bt_submit.setOnClickListener(this);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.color_F5F2FB).init();

    }

    @Override
    protected void initView(View root, Bundle savedInstanceState) {
        inittransparentToolbar(mActivity, root);
        setToolbarTitle("举报反馈");
        // The toolbar back arrow goes through the same discard check as the system back key.
        setOnToolbarLeftItemClickListener(v -> BackshowDialog());
        InputUtils.setEtEmojiAndBlankAndSpecialCharFilter(mEtContent, 200);
        InputUtils.resolveEditTextScroll(mEtContent, R.id.etContent);
        mEtContent.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // 获取EditText的文字
                if (!StringHelper.isEmpty(editable.toString())) {
                    isMs = true;
                    if (isPhoto) {
                        bt_submit.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                        bt_submit.setTextColor(mActivity.getColor(R.color.white));
                        isNest =true;
                    }
                } else if (StringHelper.isEmpty(editable.toString())) {
                    isMs = false;
                    isNest = false;
                    bt_submit.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_false));
                    bt_submit.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
                }

                // The counter is refreshed on every edit, including when the text is cleared.
                setTextLengthHin(editable.toString());
            }
        });
        mAdapter = new ProductimgListAdapter(mActivity, true);
        // Registers the delete frame so that taps on it reach the child-click listener below
        // rather than the item-click listener.
        mAdapter.addChildClickViewIds(R.id.fl_del);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.fl_del) {
                    // Removes the tapped image at the same index from both imgList and the
                    // adapter's own list; the delete frame shows only on picked images, so the
                    // position points at an image.
                    imgList.remove(position);
                    mAdapter.getData().remove(position);
                    mAdapter.notifyItemRemoved(position);
                    //判断是不是等于9了，如果小于9，那就进来
                    if (imgList.size() >= 0 && imgList.size() < 9) {
                        imgList.remove(colValueBeans);
                        colValueBeans = new ImageBean();
                        colValueBeans.setResourceid("add_picture");
                        imgList.add(colValueBeans);
                    }
                    // Rebuilds the adapter data from imgList so the two lists match again after
                    // the tile moved.
                    mAdapter.getData().clear();
                    mAdapter.addData(imgList);
                    mAdapter.notifyDataSetChanged();
                    // A size of one means only the add tile is left, so the image flag and the
                    // submit state are cleared even if text remains.
                    if (imgList.size() == 1) {
                        isPhoto = false;
                        isNest = false;
                        bt_submit.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_false));
                        bt_submit.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
                    }

                }
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ImageBean image = ((ProductimgListAdapter) adapter).getItem(position);
                // Only the add tile opens the picker. Its limit is nine minus the entries that
                // carry a filename, which picked images get and the tile does not, so with four
                // images attached up to five more may be chosen.
                if ("add_picture".equals(image.getResourceid())) {
                    List<?> notFilled = imgList.stream().filter(t -> (!StringHelper.isEmpty(t.getFilename()))).collect(Collectors.toList());
                    selectPicture(9 - notFilled.size());
                }
            }
        });
        // The 18dp spacing is converted to pixels once and used both for the item gaps and as the
        // grid's left padding.
        int marginSizeDp = 18;
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 3);
        int marginSizePx = SizeUtil.dp2px(mActivity, marginSizeDp);
        rv_image.addItemDecoration(new SpacesItemDecoration(marginSizePx, mActivity));
        rv_image.setPadding(marginSizePx, 0, 0, 0);
        rv_image.setLayoutManager(layoutManager);
        rv_image.setAdapter(mAdapter);
        // The list starts with just the add tile, so an empty report shows one tappable tile.
        imgList = new ArrayList<>();
        colValueBeans = new ImageBean();
        colValueBeans.setResourceid("add_picture");
        // 默认添加一张“添加图片”的占位图
        imgList.add(colValueBeans);
        if (!CollectionHelp.isNullOrEmpty(imgList)) {
            mAdapter.addData(imgList);
        }
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }


    @Override
    public boolean onBackPressedSupport() {
        BackshowDialog();
        return true;
    }

    /**
     * 返回dialog
     */
    private void BackshowDialog() {
        // Closes at once when the trimmed text is empty and the grid holds nothing beyond the add
        // tile; otherwise a dialog asks before the entered text and images are discarded.
        if (StringHelper.isEmpty(mEtContent.getText().toString().trim()) && imgList.size() <= 1) {
            closeFragment();
        } else {
            CommonDialog.Builder builder = new CommonDialog.Builder(mActivity);
            builder.setTitle("提示").setContent("返回后所填写的资料不会被保存，请确认是否继续？").goneIvClose().setPositiveButton("确定", viewInner -> {
                builder.dismiss();
                closeFragment();
            }).setNegativeButton("取消", view -> builder.dismiss()).show();
        }
    }

    /**
     * 获取权限并且选择相片
     */
    private void selectPicture(int maxSelect) {
        // Requests both storage permissions through the interceptor; the gallery opens only when
        // the callback reports that all of them were granted.
        XXPermissions.with(mActivity).permission(Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE).interceptor(new PermissionInterceptor()).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (all) {
                    // The picker offers images only, with no camera entry, no compression and at
                    // most maxSelect picks.
                    PictureSelector.create(mActivity).openGallery(PictureMimeType.ofImage()).imageEngine(GlideEngine.createGlideEngine())
                            .maxSelectNum(maxSelect).isCompress(false)
                            .isCamera(false)
                            .minimumCompressSize(5 * 1024)
                            .compressQuality(80)
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(List<LocalMedia> result) {
                                    // The add tile is removed first, so new images land after the
                                    // existing ones and the tile can be re-added at the end.
                                    imgList.remove(colValueBeans);
                                    for (int i = 0; i < result.size(); i++) {
                                        ImageBean beans = new ImageBean();
                                        beans.setPhoto_type("bd_picture");
                                        beans.setBdpath(result.get(i).getPath());
                                        // Each picked image is made deletable and typed bd_picture
                                        // with its local path, so the adapter loads it from disk.
                                        // It also gets a non-empty filename, so the picker limit
                                        // counts it.
                                        beans.setFilename("aaa");
                                        beans.setDel(true);
                                        imgList.add(beans);
                                    }
                                    // The tile is re-appended only below nine entries. For
                                    // example, three existing images plus six picked give nine
                                    // images and no tile, so the grid cannot grow further.
                                    if (imgList.size() >= 0 && imgList.size() < 9) {
                                        colValueBeans = new ImageBean();
                                        colValueBeans.setResourceid("add_picture");
                                        imgList.add(colValueBeans);
                                    }
                                    mAdapter.getData().clear();
                                    mAdapter.addData(imgList);
                                    mAdapter.notifyDataSetChanged();
                                    // A result marks images as present; submit activates now only
                                    // if text was already typed.
                                    isPhoto = true;
                                    if (isMs) {
                                        bt_submit.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                                        bt_submit.setTextColor(mActivity.getColor(R.color.white));
                                        isNest = true;
                                    }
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


    private void setTextLengthHin(String text) {
        // The counter reads length/200, with its first digits characters coloured. If
        // computeNumDigits returns the digit count, a length of 37 colours "37" in "37/200". A
        // zero result is raised to one so that at least the first character is coloured.
        int digits = AlgorithmUtils.computeNumDigits(text.length());
        SpannableString spanString = UIUtils.setTextColor(text.length() + "/200", ContextCompat.getColor(mActivity, R.color.color_333333), 0, digits == 0 ? 1 : digits);
        mTvContentTextLength.setText(spanString);
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickThrottle reports as too quick for this view id are dropped, so a rapid
        // double tap does not repeat the action.
        if (ClickThrottle.isFastClick(v.getId())) {
            return;
        }
        if (v.getId() == R.id.bt_submit) {
            // Submission depends only on isNest, which the text watcher, the picker result and the
            // delete handler keep in step with the button style.
            if (isNest) {
                //可以请求接口了,toast都是，还没接入接口
                toast("可以提交");
            } else {
                toast("问题描述或图片证据不能为空");
            }

        }
    }
}
