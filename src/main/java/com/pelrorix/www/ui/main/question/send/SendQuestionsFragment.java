/*
 * Lets a signed-in user write a post with text, up to nine uploaded images, chosen labels and an
 * anonymity choice, then either sends it as a dynamic of type 2 or keeps it as a local draft.
 * initView sets up a text watcher and a three-column image grid whose last tile is an
 * "add_picture" placeholder, then restores any draft row saved for the current user. Picking
 * images goes through a storage permission request, the picture selector and an upload call, and
 * the paths it returns become grid items. Only grid items with a non-empty bdpath are later sent
 * or saved. Labels come back from SelectLabelFragment as a JSON string over EventBus, and leaving
 * by cancel or back either discards the edit or asks whether to keep it in the
 * "questions_tablename" draft table.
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
import com.pelrorix.www.util.ClickThrottle;
import com.pelrorix.www.util.AlgorithmUtils;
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
 * Acts as the click listener for the cancel, submit, text field, anonymity row and add-label views
 * that bindView registers.
 */
public class SendQuestionsFragment extends BaseViewBindingToolbarFragment<FragmentSendBinding> implements View.OnClickListener  {
    private TextView tv_addlabel;
    private ImageView im_default;
    private LinearLayout ll_anonymous;
    private ImageView tv_cancel;
    private TextView tv_sure;
    private TextView tv_title;
    private EditText mEtContent;
    /**
     * Gate for submitting: onClick calls check() only while this is true. It is set together with
     * the submit button's drawable and text colour by the text watcher, draft restore, image
     * deletion and upload.
     */
    private boolean isNest;
    /**
     * True while the text field holds text; the delete and upload handlers read it to decide
     * whether the submit button stays enabled.
     */
    private boolean isContont;
    private boolean isPhoto;
    private TextView mTvContentTextLength;
    private ProductimgListAdapter mAdapter;
    /**
     * The current add_picture tile. It is removed by reference and replaced with a fresh one each
     * time the list is rebuilt, so it stays the last item.
     */
    private ImageBean colValueBeans;
    /**
     * Working copy of the grid items, pushed into the adapter after each change: images first,
     * then the add tile if fewer than nine images are present.
     */
    private List<ImageBean> imgList;
    /**
     * Server paths of the uploaded images, refilled from the adapter by check() and back() just
     * before they are sent or written to the draft.
     */
    private List<String> dataimglist = new ArrayList<>();
    /**
     * Maps picked file names to their compressed files; it is rebuilt on each non-null picker
     * result and passed to Upload.
     */
    private Map<String, File> fileMap;
    private Dialog mDialog;
    private RecyclerView rv_image,rv_table;
    /**
     * Read in initParams. It defaults to 1 when the key is absent and stays 0 when there are no
     * arguments. Value 2 also changes the title and hint, and only then does "keep" in back()
     * write the draft.
     */
    private int type;//2为提问题
    private AddLabelAdapter adapter;
    /**
     * Ids of the chosen labels. They are sent as labelList and passed to SelectLabelFragment so it
     * can show the current choice.
     */
    private List<Integer> labelList;
    private List<BackDataBean> backdata;
    /**
     * Paths handed to ViewPictureFragment; the image click handler clears and refills it before
     * each launch.
     */
    private ArrayList<String> photolist = new ArrayList<>();
    /**
     * showAuthor and showview are changed together: 1 shows login_default, 0 shows login_agree.
     * showAuthor is sent as "show"; showview is stored in the draft and checked in back().
     */
    private int showAuthor = 1;
    /**
     * A value of 0 alone is enough for back() to treat the screen as edited and show the keep
     * dialog.
     */
    private int showview = 1;

    /**
     * Creates the loading dialog only when none exists, so a second call reuses it. dismissDialog
     * nulls the field, so the next upload creates a new dialog.
     */
    private void showDialog() {
        if(mDialog == null){
            mDialog = DialogUtils.createLoadingDialog(mActivity, "图片上传中...");
        }
    }

    private void dismissDialog() {
        DialogUtils.closeDialog(mDialog);
        mDialog = null;
    }

    /**
     * Caches the binding's views in fields and registers this fragment as click listener; initView
     * and onClick use these fields.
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

    @Override
    protected void initParams() {
        // Without arguments, type keeps its default of 0, so the title and hint stay as in the
        // layout.
        if(getArguments()!=null){
            type = getArguments().getInt("type",1);
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.color_F5F2FB)
                .navigationBarColor(R.color.color_F5F2FB)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected void initView( View rootView,  Bundle savedInstanceState) {
        mActivity.isShouldHideKeyboard(false);
        InputUtils.resolveEditTextScroll(mEtContent,R.id.etContent);
        if(type==2){
            tv_title.setText("提问题");
            mEtContent.setHint("请详细描述你的求助内容，以便于得到更好的帮助...");
        }
        SoftHideKeyBoardUtil.assistActivity(mActivity,0);
        // Toggles the submit button on text presence alone. Clearing the text disables it even
        // when images are present.
        mEtContent.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if(!StringHelper.isEmpty(s.toString())){
                    tv_sure.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                    tv_sure.setTextColor(mActivity.getColor(R.color.white));
                    isContont = true;
                    isNest =  true;
                }else if(StringHelper.isEmpty(s.toString())){
                    isContont = false;
                    isNest =  false;
                    tv_sure.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_false));
                    tv_sure.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));

                }
                // Runs on every change, including an empty field, so the counter reads "0/1000"
                // after the text is cleared.
                setTextLengthHin(s.toString());
            }
        });
        mAdapter = new ProductimgListAdapter(mActivity,true);
        // Only the fl_del view inside an item reports child clicks; taps elsewhere go to the item
        // click listener.
        mAdapter.addChildClickViewIds(R.id.fl_del);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick( BaseQuickAdapter adapter,  View view, int position) {
                int id = view.getId();
                if (id == R.id.fl_del) {
                    SoftKeyboardUtils.setEtLostFocus(mActivity,mEtContent);
                    // Removes the tapped item from imgList and from the adapter data. It then
                    // swaps the add tile for a new one at the end, so the tile stays last after
                    // the adapter is refilled from imgList.
                    imgList.remove(position);
                    mAdapter.getData().remove(position);
                    mAdapter.notifyItemRemoved(position);
                    if(imgList.size()>=0&&imgList.size()<9){
                        imgList.remove( colValueBeans);
                        colValueBeans = new ImageBean();
                        colValueBeans.setResourceid("add_picture");
                        imgList.add(colValueBeans);
                    }
                    mAdapter.getData().clear();
                    mAdapter.addData(imgList);
                    mAdapter.notifyDataSetChanged();
                    // Size 1 means only the add tile is left; the submit button then follows the
                    // text state alone.
                    if(imgList.size()==1){
                        if(isContont){
                            isNest = true;
                            tv_sure.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                            tv_sure.setTextColor(mActivity.getColor(R.color.white));
                        }else{
                            isPhoto = false;
                            isNest =  false;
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
                ImageBean item = ((ProductimgListAdapter) adapter).getItem(position);
                if ("add_picture".equals(item.getResourceid())) {
                    SoftKeyboardUtils.setEtLostFocus(mActivity,mEtContent);
                    // Free slots are 9 minus the items with a non-empty filename. Uploaded and
                    // restored images carry the filename "aaa" and the add tile sets none here, so
                    // with 4 images the picker allows 5.
                    selectPicture(9-imgList.stream().filter(bean -> !StringHelper.isEmpty(bean.getFilename())).collect(Collectors.toList()).size());
                } else {
                    // Passes only items that have a server path, with the tapped position as
                    // "type". Because the add tile sits last, an image's position equals its index
                    // in photolist.
                    List<ImageBean> uploadedImages = mAdapter.getData().stream().filter(bean -> !StringHelper.isEmpty(bean.getBdpath())).collect(Collectors.toList());
                    photolist.clear();
                    for (int i = 0; i < uploadedImages.size(); i++) {
                        photolist.add(uploadedImages.get(i).getBdpath());
                    }
                    Bundle b=new Bundle();
                    b.putInt("type",position);
                    b.putStringArrayList("data", photolist);
                    PuppetFragmentContainerActivity.start(mActivity, ViewPictureFragment.class.getName(),b );
                }
            }
        });

        // Three-column grid with a 12dp gap. Left padding of the same size balances the spacing
        // that SpacesItemDecoration adds.
        GridLayoutManager manager = new GridLayoutManager(mActivity,3);
        int space = SizeUtil.dp2px(mActivity,12);
        rv_image.addItemDecoration(new SpacesItemDecoration(space,mActivity));
        rv_image.setPadding(space,0,0,0);
        rv_image.setLayoutManager(manager);
        rv_image.setAdapter(mAdapter);

        // Starts with the add tile alone, so the grid is never empty. The isNullOrEmpty check
        // below always passes here.
        imgList = new ArrayList<>();
        colValueBeans = new ImageBean();
        colValueBeans.setResourceid("add_picture");
        imgList.add(colValueBeans);

        if (!CollectionHelp.isNullOrEmpty(imgList)) {
            mAdapter.addData(imgList);
        }

        adapter = new AddLabelAdapter(1);
        RecyclerViewUtils.initRecycler(rv_table,new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false),adapter);

        // Loads the saved draft rows, sorted descending, before any restore.
        List<DBData> questions_tablename = DB.getTable("questions_tablename").setSort(DB.SORT.DESC).find();
        LogUtilss.logi("wjkwjk","拿到:"+questions_tablename);
        if(!CollectionHelp.isNull(questions_tablename)){
            // With several rows, the values of the last row in the loop are kept. back() clears
            // the table before adding, so a single row is expected.
            for (DBData questions : questions_tablename) {
                userid = (questions.get("questions_userid")).toString();
                contont = (questions.get("questions_contont")).toString();
                photodata = (questions.get("questions_photo")).toString();
                tabledata = (questions.get("questions_label")).toString();
                // A draft written without the anonymity column restores as 1.
                draftShowAuthor = questions.getInt("questions_ismous",1);
            }
            // A draft is restored only when it was written under the userid now stored in MMKV;
            // otherwise the form stays blank.
            if(userid.equals(getMMKVHelper().getString("userid",""))){
                if(!StringHelper.isEmpty(contont)){
                    mEtContent.setText(contont);
                    setTextLengthHin(contont);
                    tv_sure.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                    tv_sure.setTextColor(mActivity.getColor(R.color.white));
                    isContont = true;
                    isNest =  true;
                }
                // The photos column holds a JSON array of server path strings written by back().
                // The text "[]" skips image restore.
                if(!"[]".equals(photodata)){
                    List<String> imagebeans = JsonUtil.parseBeanArray (photodata, String.class);
                    if(!CollectionHelp.isNull(imagebeans)){
                        for (String str : imagebeans) {
                            photolist.add(str);
                        }
                        // Rebuilds the grid from scratch. Each restored path becomes a bd_picture
                        // item with the same placeholder filename and del flag that Upload uses,
                        // so the free-slot count in the add handler includes it.
                        imgList = new ArrayList<>();
                        ImageBean colValueBeans1;
                        for (int i = 0; i < imagebeans.size(); i++) {
                            colValueBeans1 = new ImageBean();
                            colValueBeans1.setPhoto_type("bd_picture");
                            colValueBeans1.setBdpath(imagebeans.get(i));
                            colValueBeans1.setFilename("aaa");
                            colValueBeans1.setDel(true);
                            imgList.add(colValueBeans1);
                        }

                        // Appends the add tile only while fewer than nine images are restored.
                        // With nine restored images the grid has no add tile.
                        if(imgList.size()>=0&&imgList.size()<9){
                            colValueBeans = new ImageBean();
                            colValueBeans.setResourceid("add_picture");
                            imgList.add(colValueBeans);
                        }
                        if (!CollectionHelp.isNullOrEmpty(imgList)) {
                            mAdapter.setList(imgList);
                        }
                        // Restored images enable submit even when the draft has no text.
                        isPhoto = true;
                        isNest =  true;
                        tv_sure.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                        tv_sure.setTextColor(mActivity.getColor(R.color.white));
                    }else{
                        imgList = new ArrayList<>();
                        colValueBeans = new ImageBean();
                        colValueBeans.setResourceid("add_picture");
                        imgList.add(colValueBeans);
                        if (!CollectionHelp.isNullOrEmpty(imgList)) {
                            mAdapter.setList(imgList);
                        }
                        if(imgList.size()==1){
                            if(isContont){
                                isNest = true;
                                tv_sure.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                                tv_sure.setTextColor(mActivity.getColor(R.color.white));
                            }else{
                                isPhoto = false;
                                isNest =  false;
                                tv_sure.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_false));
                                tv_sure.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
                            }
                        }
                    }
                }

                // Parses the label column as BackDataBean items, shows them in the label row and
                // rebuilds labelList from their ids, as onReceivedMsgEvent does.
                if(!"[]".equals(tabledata)){
                    LogUtilss.logi("wjkwjk","标签:"+tabledata);
                    backdata = new ArrayList<>();
                    backdata= JsonUtil.parseBeanArray (tabledata, BackDataBean.class);
                    adapter.setList(backdata);
                    labelList = new ArrayList<>();
                    if(!CollectionHelp.isNull(backdata)){
                        for (int i = 0; i < backdata.size(); i++) {
                            labelList.add(backdata.get(i).getId());
                        }
                    }
                }
                 // Restores both anonymity fields together and sets the matching icon: 1 shows
                 // login_default, 0 shows login_agree.
                 showAuthor = draftShowAuthor;
                 showview = draftShowAuthor;
                if(draftShowAuthor==1){
                    im_default.setImageResource(R.mipmap.login_default);
                }else if(draftShowAuthor==0){
                    im_default.setImageResource(R.mipmap.login_agree);
                }
            }
        }
    }

    /**
     * Requests both external storage permissions and opens the image-only gallery only when all of
     * them are granted. size caps how many images can be picked. The camera entry is hidden, and
     * picks are compressed at quality 80.
     */
    private void selectPicture(int size) {
        //请求
        XXPermissions.with(mActivity)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE","android.permission.READ_EXTERNAL_STORAGE")
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            PictureSelector.create(mActivity)
                                    .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio())
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .maxSelectNum(size)// 最大图片选择数量
                                    .isCompress(true)// 是否压缩 true or false
                                    .isCamera(false)
                                    .minimumCompressSize(5 * 1024)
                                    .compressQuality(80)// 图片压缩后输出质量（0~100）
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(List<LocalMedia> result) {
                                            if (!CollectionHelp.isNull(result)) {
                                                fileMap = new HashMap<String, File>();
                                                for (int i = 0; i < result.size(); i++) {
                                                    // Keys are file names, so two picks with the same
                                                    // name keep only the later file. The values point at
                                                    // the compressed copies.
                                                    fileMap.put(result.get(i).getFileName(), new File(result.get(i).getCompressPath()));
                                                }
                                            }
                                            // Upload dismisses this dialog on each of its three
                                            // callbacks.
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
     * Posts the files with upload type 5 and the stored login token as Authorization header. On
     * success it turns each returned path into a grid item; errors only close the dialog and leave
     * the grid unchanged.
     */
    private void Upload(Map<String, File> fileMap) {
        Map<String, Object> stringStringMap = new HashMap<>();
        stringStringMap.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> params = new HashMap<>();
        params.put("type", 5);
        HttpManager.upLoads(stringStringMap, mActivity, params, "/anyong-file/file/upload",  mActivity, fileMap, new ResultCallbackNew<BaseBean<UploadFildBean>>() {
            @Override
            public void onError(Call call,  Exception e, int id) {
                dismissDialog();
            }

            @Override
            public void onSucceed( BaseBean<UploadFildBean> bean, int id) {
                dismissDialog();
                if (bean.getData() != null && !CollectionHelp.isNull(bean.getData().getPathList())) {
                    SoftKeyboardUtils.setEtLostFocus(mActivity,mEtContent);
                    // The add tile is taken out first so new images are appended after the
                    // existing ones, then it is put back at the end.
                    imgList.remove(colValueBeans);
                    for (int i = 0; i < bean.getData().getPathList().size(); i++) {
                        ImageBean imageBean = new ImageBean();
                        imageBean.setPhoto_type("bd_picture");
                        imageBean.setBdpath((String) bean.getData().getPathList().get(i));
                        imageBean.setFilename("aaa");
                        imageBean.setDel(true);
                        imgList.add(imageBean);
                    }
                    // For example, 7 existing images plus 2 new ones give 9, so no add tile is
                    // added back and the grid is full.
                    if(imgList.size()>=0&&imgList.size()<9){
                        colValueBeans = new ImageBean();
                        colValueBeans.setResourceid("add_picture");
                        imgList.add(colValueBeans);
                    }
                    mAdapter.getData().clear();
                    mAdapter.addData(imgList);
                    mAdapter.notifyDataSetChanged();
                    // Even with new images, submit is enabled only if text is present.
                    if(isContont){
                        isPhoto = true;
                        isNest =  true;
                        tv_sure.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                        tv_sure.setTextColor(mActivity.getColor(R.color.white));
                    }else{
                        isPhoto = false;
                        isNest =  false;
                        tv_sure.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_false));
                        tv_sure.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
                    }
                    //清空缓存
                    PictureCacheManager.deleteAllCacheDirFile(mActivity);

                }
            }

            @Override
            public void onResponseError( String response, int id) {
                dismissDialog();
            }
        });
    };

    /**
     * Shows "length/1000" and colours the leading part of it with color_999999.
     */
    private void setTextLengthHin(String text) {
        int count = 1000;
        // The coloured span runs from 0 to paramInt; a result of 0 becomes 1, so an empty text
        // still colours the "0" in "0/1000".
        int paramInt = AlgorithmUtils.computeNumDigits(text.length());
        SpannableString spannableString = UIUtils.setTextColor(
                text.length() + "/{count}".replace("{count}", String.valueOf(count)),
                ContextCompat.getColor(mActivity, R.color.color_999999),
                0,
                paramInt == 0 ? 1 : paramInt);
        mTvContentTextLength.setText(spannableString);
    }

    /**
     * Draft values read in initView; they keep their empty defaults when no draft row exists.
     */
    private String userid = "";
    private String contont = "";
    private String photodata = "";
    private String tabledata = "";
    private int draftShowAuthor;

    @Override
    public void onClick(View v) {
        // Repeated clicks on the same view within the throttle window are dropped.
        if (ClickThrottle.isFastClick(v.getId())) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_cancel) {//取消
            back();
        } else if (id == R.id.tv_sure) {//确定
            // When the form is incomplete, a toast is shown instead of sending.
            if (isNest) {
                SoftKeyboardUtils.setEtLostFocus(mActivity,mEtContent);
                check();
            } else {
                toast("请完善信息后发布");
            }
        } else if (id == R.id.etContent) {
            SoftKeyboardUtils.setEtGetFocus(mActivity,mEtContent);
        } else if (id == R.id.ll_anonymous) {
            SoftKeyboardUtils.setEtLostFocus(mActivity,mEtContent);
            // Flips both anonymity fields and the icon together; they only ever hold 1 or 0.
            if(showAuthor==1){
                im_default.setImageResource(R.mipmap.login_agree);
                showview = 0;
                showAuthor = 0;
            }else if(showAuthor==0){
                im_default.setImageResource(R.mipmap.login_default);
                showAuthor = 1;
                showview = 1;
            }
        } else if (id == R.id.tv_addlabel) {
            SoftKeyboardUtils.setEtLostFocus(mActivity,mEtContent);
            Bundle bundle=new Bundle();
            // Passes an empty JSON list rather than null when no label is chosen yet. The chosen
            // labels return through onReceivedMsgEvent.
            if(CollectionHelp.isNull(labelList)){
                labelList = new ArrayList<>();
            }
            bundle.putString("data",JsonUtil.toJsonString(labelList));
            PuppetFragmentContainerActivity.start(mActivity, SelectLabelFragment.class.getName(),bundle);
        }
    }


    /**
     * Builds the request from the current grid, text, labels and anonymity flag and posts it to
     * addDynamic. The draft is cleared and the screen closed only when the server answers true.
     */
    private void check(){
        // Filtering by bdpath drops the add tile, so only uploaded paths are sent.
        List<ImageBean> uploadedImages = mAdapter.getData().stream().filter(bean -> !StringHelper.isEmpty(bean.getBdpath())).collect(Collectors.toList());
        dataimglist.clear();
        for (int i = 0; i < uploadedImages.size(); i++) {
            dataimglist.add(uploadedImages.get(i).getBdpath());
        }

        Map<String, Object> stringStringMap = new HashMap<>();
        stringStringMap.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> params = new HashMap<>();
        params.put("content", mEtContent.getText().toString());
        params.put("imageList", dataimglist);
        if(!CollectionHelp.isNull(labelList)){
            params.put("labelList", labelList);
        }else {
            // When no label is chosen, label id 1 is sent. It is also stored in labelList, so it
            // is still set if this screen sends again.
            labelList = new ArrayList<>();
            labelList.add(1);
            params.put("labelList", labelList);
        }
        // show carries the anonymity flag, 1 or 0. type is always 2 here, whatever type the
        // fragment was opened with.
        params.put("show",showAuthor);
        params.put("type",2);
        HttpManager.postRequest(stringStringMap, mActivity,  "/anyong-user/dynamic/addDynamic", mActivity, params, "发布中", new ResultCallbackNew<BaseBooleanBean>() {
            @Override
            public void onSucceed( BaseBooleanBean result, int id) {
                if (result.isData()) {
                    // A successful send removes the draft so it is not restored on the next visit.
                    DB.getTable("questions_tablename").cleanAll();
                    // Notifies other subscribers that a post was sent and that user info changed.
                    EventBus.getDefault().post(new SendSuccessEvent());
                    EventBus.getDefault().post(new UserInfoSucceededEvent());
                    toast("发布成功，审核通过后即可展示");
                    closeFragment();
                }
            }

            @Override
            public void onError(Call call,  Exception e, int id) {

            }

            @Override
            public void onResponseError( String response, int id) {

            }
        },tv_sure);
    }

    /**
     * Closes quietly only when nothing was entered. Otherwise it asks whether to keep the edit,
     * where "keep" saves a single draft row and "don't keep" deletes it.
     */
    private void back(){
        SoftKeyboardUtils.setEtLostFocus(mActivity,mEtContent);
        List<ImageBean> uploadedImages = mAdapter.getData().stream().filter(bean -> !StringHelper.isEmpty(bean.getBdpath())).collect(Collectors.toList());
        dataimglist.clear();
        for (int i = 0; i < uploadedImages.size(); i++) {
            dataimglist.add(uploadedImages.get(i).getBdpath());
        }
        // The screen counts as empty only with blank trimmed text, showview not 0, no uploaded
        // image and no label. Any one of these opens the keep dialog.
        if(StringHelper.isEmpty(mEtContent.getText().toString().trim())&&showview!=0&&CollectionHelp.isNull(dataimglist)&&CollectionHelp.isNull(adapter.getData())){
            DB.getTable("questions_tablename").cleanAll();
            SoftKeyboardUtils.setEtLostFocus(mActivity,mEtContent);
            closeFragment();
        }else{
            CommonDialog.Builder builder = new CommonDialog.Builder(mActivity);
            builder.setTitle("保留此次编辑").goneIvClose().
                    setPositiveButton("保留", v -> {
                        LogUtilss.logi("wjkwjk","保存:"+JsonUtil.toJsonString(adapter.getData()));
                        // The keep branch only saves and closes when type is 2; for other types
                        // this button has no action here.
                        if(type==2){
                            // Clearing before adding keeps at most one draft row, which the
                            // restore loop in initView expects.
                            DB.getTable("questions_tablename").cleanAll();
                            DB.getTable("questions_tablename").setAllowDuplicate(false).add(new DBData()
                                    .set("questions_userid", getMMKVHelper().getString("userid",""))
                                    .set("questions_contont", mEtContent.getText().toString().trim())
                                    .set("questions_photo", JsonUtil.toJsonString(dataimglist))
                                    .set("questions_label", JsonUtil.toJsonString(adapter.getData()))
                                    .set("questions_ismous", showview));
                            builder.dismiss();
                            closeFragment();
                        }
                    }).setNegativeButton("不保留", v -> {
                DB.getTable("questions_tablename").cleanAll();
                builder.dismiss();
                closeFragment();
            }).show();
        }

    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true consumes the back press, so leaving always goes through back() and its
        // draft handling.
        back();
        return true;
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public boolean isRegisterEventBus() {
        // Registration is needed for onReceivedMsgEvent to receive the label result.
        return true;
    }

    @Override
    public void onSupportVisible() {

    }

    //回传数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedMsgEvent(String list) {
        // Receives every String event posted on EventBus, handled on the main thread. Any text
        // other than "[]" is parsed as a BackDataBean array that replaces the labels and rebuilds
        // labelList from their ids.
        if(!"[]".equals(list)){
            backdata = new ArrayList<>();
            backdata= JsonUtil.parseBeanArray (list, BackDataBean.class);
            adapter.setList(backdata);
            labelList = new ArrayList<>();
            if(!CollectionHelp.isNull(backdata)){
                for (int i = 0; i < backdata.size(); i++) {
                    labelList.add(backdata.get(i).getId());
                }
            }
        }else{
            // "[]" means the selection was emptied, so the label row and both label lists are
            // cleared.
            labelList = new ArrayList<>();
            backdata = new ArrayList<>();
            adapter.setList(null);
        }

    }
}
