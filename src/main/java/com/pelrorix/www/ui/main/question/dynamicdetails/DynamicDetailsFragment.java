/*
 * Shows one post with its author header, text, labels, images and reward badge, a paged list of
 * first-level comments under it, and a bottom bar for typing a comment, liking, and opening delete
 * or report options. initParams reads the post id and caller position, bindView wires the bottom
 * bar, initView builds the comment adapter with the header from getHeadView, and onLazyInitView
 * then requests the post detail and the first comment page. Every action sends an HTTP request
 * carrying the MMKV login token as Authorization and, on success, updates fields or rows here and,
 * when a caller list position is known, posts an EventBus event so that list can mirror the
 * change. The subscribers at the end apply events coming back from the comment detail screen,
 * which this fragment opens with page type 7. Comment rows sit one adapter position below their
 * data index because of the header.
 */
package com.pelrorix.www.ui.main.question.dynamicdetails;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.pelrorix.www.PuppetFragmentContainerActivity;
import com.pelrorix.www.R;
import com.pelrorix.www.annotation.SingleClick;
import com.pelrorix.www.base.BaseViewBindingToolbarFragment;
import com.pelrorix.www.databinding.FragmentDynamicdetailsBinding;
import com.pelrorix.www.library.dialog.BaseAppCompatDialog;
import com.pelrorix.www.library.dialog.CommonDialog;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBean;
import com.pelrorix.www.network.result.BaseBooleanBean;
import com.pelrorix.www.network.result.BaseListBean;
import com.pelrorix.www.ui.main.home.second.sleep.SpacesItemDecoration;
import com.pelrorix.www.ui.main.information.recharge.RechargeFragment;
import com.pelrorix.www.ui.main.mine.settlein.HolderSettleView;
import com.pelrorix.www.ui.main.mine.userfeedback.SoftHideKeyBoardUtil;
import com.pelrorix.www.ui.main.mine.wallet.WalletIntentBean;
import com.pelrorix.www.ui.main.question.dynamicdetails.dialogdynamicdetails.DynamicDetailsDialogFragment;
import com.pelrorix.www.ui.main.question.listtopic.SquaredFollowAdapter;
import com.pelrorix.www.ui.main.question.send.AddLabelListAdapter;
import com.pelrorix.www.ui.viewpicture.ViewPictureFragment;
import com.pelrorix.www.util.ClickThrottle;
import com.pelrorix.www.util.AlgorithmUtils;
import com.pelrorix.www.util.CollectionHelp;
import com.pelrorix.www.util.LogUtilss;
import com.pelrorix.www.util.LoginUserHelp;
import com.pelrorix.www.util.MyTextWatcher;
import com.pelrorix.www.util.NumberUtils;
import com.pelrorix.www.util.RecyclerViewUtils;
import com.pelrorix.www.util.SizeUtil;
import com.pelrorix.www.util.SoftKeyboardUtils;
import com.pelrorix.www.util.StringHelper;
import com.pelrorix.www.util.UIUtils;
import com.pelrorix.www.util.glide.GlideImageLoader;
import com.pelrorix.www.widget.TimeUtil;
import com.pelrorix.www.widget.holderview.callback.OnRetryButtonClickListener;
import com.pelrorix.www.widget.roundcornerimageview;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description:动态详情
 */
public class DynamicDetailsFragment extends BaseViewBindingToolbarFragment<FragmentDynamicdetailsBinding> implements SwipeRefreshLayout.OnRefreshListener,View.OnClickListener  {
    /**
     * rv_table lists the post's labels horizontally in the header, recyclerView holds the header
     * plus the comment rows, and rv_image is the header's three-column image grid.
     */
    private RecyclerView rv_table,recyclerView,rv_image;
    private SwipeRefreshLayout mSRLayout;
    private EditText etContent;
    /**
     * The text watcher swaps these two: fl_send is visible while the input has text and fl_list
     * (the like control) while it is empty.
     */
    private FrameLayout fl_list,fl_send;
    /**
     * rl_buttom is the bottom input bar, shown only after the detail loads with a non-deleted
     * post; ll_buttom sits in the header and is hidden when the first comment page is empty;
     * ll_edit is resized by the text watcher.
     */
    private LinearLayout rl_buttom,ll_buttom,ll_edit;
    private DynamicDetailsAdapter mAdapter;
    private AddLabelListAdapter adapter;
    private HolderSettleView holdView;
    /**
     * Both like icons get explicit bounds in initView, because setCompoundDrawables draws a
     * drawable at its bounds and would show nothing with empty ones.
     */
    private Drawable drawableLikeDefault,drawableLikePressed;
    /**
     * im_sign is the header's reward-level badge, tv_cancel leaves the screen and tv_sd opens the
     * delete or report chooser for the post.
     */
    private ImageView im_sex,im_sign,tv_cancel,tv_sd;
    /**
     * In the bottom bar tv_list is the post like counter and tv_del sends the comment; the comment
     * rows reuse the ids tv_list and tv_del for comment like and follow, handled by the adapter's
     * child-click listener instead.
     */
    private TextView tv_time,tv_contont,tv_showcontont,tv_user_name,tv_list,tv_del;
    /**
     * tv_ds opens the post reward dialog and tv_follow toggles following the post author; both
     * live in the header.
     */
    private TextView tv_ds,tv_follow;
    private roundcornerimageview im_userIcon;
    private SquaredFollowAdapter imgAdapter;
    private TextView mTvContentTextLength;

    private SecondCommentAdapter secondCommentAdapter;

    /**
     * Image URLs passed whole to the picture viewer; it stays null until a detail response carries
     * images, and the grid click handler checks it first.
     */
    private ArrayList<String> imgList;
    private List<String> datalist;


    /**
     * Post id from the "data" argument; it goes into every post request path or parameter.
     */
    private Long dynamicid;
    /**
     * Paging cursor for comments: reset to 0 before the first page and replaced by the id each
     * page response returns, so the next load-more request continues from there.
     */
    private Integer id;
    /**
     * userId comes from the "userid" argument and is used for the avatar click, the comment
     * delete/report rules and the comment detail screen; status turns 0 once the post is known to
     * be deleted, which back() reports to the caller list.
     */
    private Integer userId,status=-1;
    /**
     * 动态发布者 userid
     */
    private String DynamicUserid="";
    /**
     * potion is the post's index in the caller's list, and -1 means there is no caller list, so no
     * EventBus events are posted; kudosCount caches the like count from the detail so a like can
     * show count plus one.
     */
    private Integer potion=-1,kudosCount=0;
    /**
     * Caller page type, echoed in every event posted from here; the value 4 makes the header show
     * the real author even on anonymous posts.
     */
    private Integer pagetype=-1;
    /**
     * Follow and like state of the post for the logged-in user, first set from the detail and then
     * flipped by successful follow and like calls.
     */
    private boolean isConcern,isKudos;
    /**
     * Index of the chosen tier in whichever reward dialog is open; both reward dialogs write it
     * and reset it to 0 when their tier list arrives.
     */
    private int selectPotion =0;
    /**
     * Highest reward level currently shown on the badge, seeded from the detail; a new reward only
     * changes the badge when its level is above this.
     */
    private Integer defaultLeave=0;
    /**
     * Fragments need a public no-argument constructor so the system can recreate them; parameters
     * arrive through the arguments bundle.
     */
    public DynamicDetailsFragment() {}
    /**
     * Number of comment pages received since the last reset; the value 1 right after incrementing
     * marks the first page.
     */
    private int mCurPage = 0;
    /**
     * Second paging cursor sent with id; -1 before the first page, then taken from each page
     * response.
     */
    private Integer rewardLevel =-1;

    /**
     * Stays -1 until the detail arrives, so avatar clicks before that open nothing.
     */
    private int isShow=-1;//是否展示 1展示


    /**
     * Reads the arguments; a missing key yields 0 for the ids and -1 for position and page type,
     * and with no bundle at all the fields keep their declared values.
     */
    @Override
    protected void initParams() {
        if (getArguments() != null) {
            dynamicid = getArguments().getLong("data",0);
            userId = getArguments().getInt("userid",0);
            potion= getArguments().getInt("potion",-1);
            pagetype = getArguments().getInt("page_type",-1);
        }
    }


    /**
     * Binds only the bottom-bar views and routes their clicks to onClick; header views are bound
     * later by getHeadView.
     */
    @Override
    protected void bindView() {
        mSRLayout = mViewBind.swipeRefreshLayout;
        recyclerView = mViewBind.recyclerView;
        tv_cancel= mViewBind.tvCancel;
        tv_cancel.setOnClickListener(this);
        tv_sd= mViewBind.tvSd;
        tv_sd.setOnClickListener(this);
        etContent = mViewBind.etContent;
        etContent.setOnClickListener(this);
        mTvContentTextLength = mViewBind.tvContentTextLength;
        tv_list =mViewBind.tvList;
        tv_list.setOnClickListener(this);
        tv_del = mViewBind.tvDel;
        tv_del.setOnClickListener(this);
        ll_edit = mViewBind.llEdit;
        fl_list =mViewBind.flList;
        fl_send=mViewBind.flSend;
        rl_buttom = mViewBind.rlButtom;
        holdView =  mViewBind.holdView;
        tv_showcontont=mViewBind.tvShowcontont;
        tv_showcontont.setOnClickListener(this);


    }

    @Override
    public void initImmersionBar() {
        // Dark status-bar icons over the screen's light background, and fitsSystemWindows so the
        // content starts below the status bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.color_F5F2FB)
                .navigationBarColor(R.color.color_cancel_bg)
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * 点击打赏按钮处理dialog框
     */
    private void showRewardDialog() {

        // Builds a full-width bottom dialog whose grid is filled from the post reward price list;
        // confirming checks the wallet and either opens recharge or calls the post-reward check.
        BaseAppCompatDialog.Builder builder = new BaseAppCompatDialog.Builder(mActivity)
                .setGravity(Gravity.BOTTOM)
                .setView(R.layout.dialog_rewards)
                .setScreenWidthP(1.0f)
                .build();
        AppCompatDialog dialog = builder.getDialog();//获得dialog的对象
        // The tier grid inside the dialog; the dialog, adapter and button are all local, so each
        // open starts fresh except for the shared selectPotion.
        RecyclerView  view = (RecyclerView) builder.findViewById(R.id.rv_contont);
        RewardsAdapter  adapters = new RewardsAdapter(mActivity);
        // Tapping a tier stores its index in selectPotion and redraws the grid so only that tier
        // shows as selected.
        adapters.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                RewardsBean  bean =  (RewardsBean) adapter.getData().get(position);
                if(bean!=null){
                    selectPotion = position;
                    adapters.setClickPosition(position);
                    adapters.notifyDataSetChanged();
                }
            }
        });
        // Three tiers per row with 16dp spacing; the left padding matches the decoration spacing
        // so the first column is inset the same as the gaps.
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 3);
        int space = SizeUtil.dp2px(mActivity, 16);
        view.addItemDecoration(new SpacesItemDecoration(space,mActivity));
        view.setPadding(space,0,0,0);
        view.setLayoutManager(layoutManager);
        view.setAdapter(adapters);
        Map<String, Object> header = new HashMap<String, Object>();
        header.put("Authorization", getMMKVHelper().getString("ApploginToken",""));
        // The trailing 1 in the path asks for post reward tiers; the comment reward dialog asks
        // with 2.
        HttpManager.getRequestNoDialog(header, mActivity,  "/anyong-pay/dynamicReward/getRewardPriceList/1",mActivity,
                null, new ResultCallbackNew<BaseListBean<RewardsBean>>() {
                    @Override
                    public void onSucceed(BaseListBean<RewardsBean> bean, int ids) {
                        // When tiers arrive the first one is preselected, so confirm works without
                        // a tap.
                        if(!CollectionHelp.isNull(bean.getData())){
                            adapters.setList(bean.getData());
                            selectPotion =0;
                            adapters.setClickPosition(0);
                        }

                    }

                    // A failed tier request leaves the grid empty, and the confirm handler then
                    // returns at once.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponseError(String response, int id) {

                    }
                });

        // Confirm first reads the wallet balance; only a known balance below the chosen price
        // sends the user to recharge instead of submitting.
        AppCompatButton btn_sure = (AppCompatButton) builder.findViewById(R.id.btn_sure);
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No tiers means there is nothing to index with selectPotion, so the click is
                // ignored.
                if (CollectionHelp.isNullOrEmpty(adapters.getData())) {
                    return;
                }
                Map<String, Object> header = new HashMap<String, Object>();
                header.put("Authorization", getMMKVHelper().getString("ApploginToken",""));
                HttpManager.getRequestNoDialog(header, mActivity,  "/anyong-pay/wallet/getWallet",mActivity,
                        null, new ResultCallbackNew<BaseBean<WalletIntentBean>>() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // If the wallet request fails on the network, the reward is still
                                // submitted and the reward request's own result decides.
                                check(adapters.getData().get(selectPotion).getCode(),
                                        adapters.getData().get(selectPotion).getLevel(),
                                        adapters.getData().get(selectPotion).getNumber(),
                                        dialog,btn_sure);

                            }

                            @Override
                            public void onSucceed(BaseBean<WalletIntentBean> bean, int id) {
                                // A response with no data does nothing, leaving the dialog open.
                                if(bean.getData()!=null){
                                    if(bean.getData().getBalance()!=null){
                                        // A balance of exactly zero goes straight to the recharge
                                        // screen without comparing prices.
                                        if(bean.getData().getBalance().compareTo(BigDecimal.ZERO)==0){
                                            PuppetFragmentContainerActivity.start(mActivity, RechargeFragment.class.getName());

                                        }else {
                                            // compareTo returns -1, 0 or 1, so 0 or 1 means
                                            // balance at least the price; with balance 5.00 and a
                                            // tier of 5 the result is 0 and the reward is sent,
                                            // while 4.50 gives -1 and opens recharge. compareTo
                                            // ignores scale, so 5.00 counts as equal to 5.
                                            if(bean.getData().getBalance().compareTo(new BigDecimal(adapters.getData().get(selectPotion).getNumber().intValue()))==0
                                                    || bean.getData().getBalance().compareTo(new BigDecimal(adapters.getData().get(selectPotion).getNumber().intValue()))==1){
                                                check(adapters.getData().get(selectPotion).getCode(),
                                                        adapters.getData().get(selectPotion).getLevel(),
                                                        adapters.getData().get(selectPotion).getNumber(),
                                                        dialog,btn_sure);

                                             }else {
                                                PuppetFragmentContainerActivity.start(mActivity, RechargeFragment.class.getName());
                                            }

                                        }
                                    }else {
                                        // A wallet without a balance value is treated like an
                                        // empty one.
                                        PuppetFragmentContainerActivity.start(mActivity, RechargeFragment.class.getName());

                                    }
                                }

                            }

                            @Override
                            public void onResponseError(String response, int id) {
                                // A server-side wallet error also falls through to submitting the
                                // reward.
                                check(adapters.getData().get(selectPotion).getCode(),
                                        adapters.getData().get(selectPotion).getLevel(),
                                        adapters.getData().get(selectPotion).getNumber(),
                                        dialog,btn_sure);

                            }
                        });
            }
        });
        // The second button only closes the dialog, discarding the selection.
        AppCompatButton btn_reset = (AppCompatButton) builder.findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        builder.show();

    }

    /***
     * 动态打赏
     * @param code
     * @param level
     * @param number
     * @param dialog
     */
    private void check(String code,Integer level,Integer number,AppCompatDialog dialog,AppCompatButton btn_sure) {
        Map<String, Object> header = new HashMap<String, Object>();
        header.put("Authorization", getMMKVHelper().getString("ApploginToken",""));
        Map<String, Object> params = new HashMap<String, Object>();
        // Only the tier code and post id are sent; level and number are used after success to
        // update this screen and the event.
        params.put("code", code);
        params.put("dynamicId", dynamicid);

        // The loading text is shown while the reward posts, and the confirm button is handed to
        // HttpManager with it.
        HttpManager.postRequest(header, mActivity,
                "/anyong-pay/dynamicReward/addDynamicReward", mActivity,
                params, "打赏中", new ResultCallbackNew<BaseBooleanBean>() {
                    @Override
                    public void onSucceed(BaseBooleanBean bean, int id) {
                        toast("打赏成功");
                        // Tells the caller list which row was rewarded, by how much and at what
                        // level, so it can update its totals without reloading.
                        if(!potion.equals(-1)){
                            EventRewardSuccess eventRewardSuccess = new EventRewardSuccess();
                            eventRewardSuccess.setPotion(potion);
                            eventRewardSuccess.setPagetype(pagetype);
                            eventRewardSuccess.setNumber(number);
                            eventRewardSuccess.setLevel(level);
                            EventBus.getDefault().post(eventRewardSuccess);
                        }

                        // The badge only upgrades: with the badge at level 1, a level 3 reward
                        // shows the essence icon and sets defaultLeave to 3, while a later level 1
                        // reward leaves it unchanged.
                        if(defaultLeave<level){
                            if(level==0){
                                im_sign.setVisibility(View.INVISIBLE);
                            }else if(level==1){
                                im_sign.setVisibility(View.VISIBLE);
                                im_sign.setImageResource(R.mipmap.dynamic_fine);

                            }else  if(level==2){
                                im_sign.setVisibility(View.VISIBLE);
                                im_sign.setImageResource(R.mipmap.dynamic_high_quality);

                            }else  if(level==3){
                                im_sign.setVisibility(View.VISIBLE);
                                im_sign.setImageResource(R.mipmap.dynamic_essence);
                            }
                            defaultLeave=level;
                        }
                        // The dialog closes only on success; on failure it stays open so the user
                        // can try again.
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponseError(String response, int id) {

                    }
                }, btn_sure);

    }

    /**
     * Inflates the post header with the list's parent for layout params but without attaching it,
     * since the adapter adds it as its header; it must run before any detail response because that
     * response writes into the header views bound here.
     */
    private View getHeadView() {
        View view = getLayoutInflater().inflate(R.layout.commenttop, (ViewGroup) recyclerView.getParent(), false);
        im_userIcon = (roundcornerimageview) view.findViewById(R.id.im_userIcon);
        tv_user_name = (TextView) view.findViewById(R.id.tv_user_name);
        im_sex = (ImageView) view.findViewById(R.id.im_sex);
        tv_time = (TextView) view.findViewById(R.id.tv_time);
        im_sign = (ImageView) view.findViewById(R.id.im_sign);
        tv_follow = (TextView) view.findViewById(R.id.tv_fllow);
        tv_contont = (TextView) view.findViewById(R.id.tv_contont);
        rv_image = (RecyclerView) view.findViewById(R.id.rv_image);
        rv_table = (RecyclerView) view.findViewById(R.id.rv_table);
        ll_buttom =(LinearLayout) view.findViewById(R.id.ll_buttom);
        im_userIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The author profile opens only when the post is not anonymous, which also means
                // the detail has loaded.
                if(isShow==1){
                    LoginUserHelp.getOtherUserInfo(mActivity,userId);
                }

            }
        });
        tv_ds = (TextView) view.findViewById(R.id.tv_ds);
        tv_ds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rewarding needs a logged-in user; otherwise the login prompt is shown.
                if (LoginUserHelp.isLogin(mActivity)) {
                    showRewardDialog();
                } else {
                    LoginUserHelp.DialogLogin(mActivity);
                }
            }
        });

        tv_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LoginUserHelp.isLogin(mActivity)) {
                    // Sends 2 (unfollow) when already following and 1 (follow) otherwise;
                    // isConcern changes only after the server confirms.
                    if(isConcern){
                        addTopicConcern(2);
                    }else {
                        addTopicConcern(1);
                    }

                } else {
                    LoginUserHelp.DialogLogin(mActivity);
                }
            }
        });

        // Labels scroll horizontally in a single row.
        adapter = new AddLabelListAdapter();
        RecyclerViewUtils.initRecycler(rv_table,new LinearLayoutManager(mActivity,RecyclerView.HORIZONTAL,false),adapter);
        imgAdapter = new SquaredFollowAdapter();

        // Images use a three-column grid with 12dp gaps and matching left padding.
        GridLayoutManager layoutManagers = new GridLayoutManager(mActivity, 3);
        int spaces = SizeUtil.dp2px(mActivity, 12);
        rv_image.addItemDecoration(new SpacesItemDecoration(spaces,mActivity));
        rv_image.setPadding(spaces,0,0,0);
        rv_image.setLayoutManager(layoutManagers);
        rv_image.setAdapter(imgAdapter);
        imgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens the picture viewer at the tapped index with the full URL list, so the
                // viewer can page through all images.
                String data =(String) adapter.getData().get(position);
                if (data != null&&!CollectionHelp.isNull(imgList)) {

                    Bundle bundle = new Bundle();
                    bundle.putInt("type", position);
                    bundle.putStringArrayList("data", imgList);
                    PuppetFragmentContainerActivity.start(mActivity, ViewPictureFragment.class.getName(), bundle);
                }
            }
        });


        return view;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        // Bounds are set to each drawable's minimum size because setCompoundDrawables, unlike its
        // intrinsic-bounds variant, uses the bounds as given.
        drawableLikePressed = getContext().getDrawable(R.mipmap.information_like_press);
        drawableLikePressed.setBounds(0, 0, drawableLikePressed.getMinimumWidth(), drawableLikePressed.getMinimumHeight());
        drawableLikeDefault = getContext().getDrawable(R.mipmap.information_like_defaut);
        drawableLikeDefault.setBounds(0, 0, drawableLikeDefault.getMinimumWidth(), drawableLikeDefault.getMinimumHeight());
        mActivity.isShouldHideKeyboard(false);
        SoftHideKeyBoardUtil.assistActivity(mActivity,0);

        // Typing swaps the like control for the send control, shows the remaining-characters
        // counter and widens the input; clearing the text restores the narrow layout.
        etContent.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (!StringHelper.isEmpty(s.toString())) {
                    mTvContentTextLength.setVisibility(View.VISIBLE);
                    fl_send.setVisibility(View.VISIBLE);
                    fl_list.setVisibility(View.GONE);

                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_edit.getLayoutParams();
                    // Width 297 against 274 when empty, both in TypedValue.COMPLEX_UNIT_MM units
                    // through SizeUtil, so the input grows into the space the like control leaves.
                    layoutParams.width = SizeUtil.applyDimension(mActivity,TypedValue.COMPLEX_UNIT_MM,297f);
                    ll_edit.setLayoutParams(layoutParams);

                } else if(StringHelper.isEmpty(s.toString())){
                    mTvContentTextLength.setVisibility(View.GONE);
                    fl_send.setVisibility(View.GONE);
                    fl_list.setVisibility(View.VISIBLE);

                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_edit.getLayoutParams();
                    layoutParams.width = SizeUtil.applyDimension(mActivity,TypedValue.COMPLEX_UNIT_MM,274f);
                    ll_edit.setLayoutParams(layoutParams);
                }

                // Refreshes the remaining-characters counter on every change, including when the
                // text is cleared after sending.
                setTextLengthHin(s.toString());
            }
        });




        // Pull-to-refresh reloads only the comments, through onRefresh; the header detail is not
        // requested again.
        UIUtils.initSwipeRefresh(mActivity,mSRLayout);
        mSRLayout.setOnRefreshListener(this);

        //主评论区
        mAdapter = new DynamicDetailsAdapter(mActivity,this);
        // Long-pressing a comment opens the delete or report chooser in comment mode, passing the
        // comment id, its author and its data index.
        mAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                OneLevelCommentListBean.ResultBean bean = (OneLevelCommentListBean.ResultBean) adapter.getData().get(position);
                if(bean!=null){
                    SoftKeyboardUtils.setEtLostFocus(mActivity, etContent);
                    if (LoginUserHelp.isLogin(mActivity)) {
                        showDeleteOrReportDialog(bean.getId(),bean.getUserId(),2,position);
                    } else {
                        LoginUserHelp.DialogLogin(mActivity);
                    }
                }

                // Returning true consumes the long press, so the ordinary item click does not fire
                // after it.
                return true;
            }
        });

        // Only these row views report child clicks; any other tap in a row falls through to the
        // item click.
        mAdapter.addChildClickViewIds(R.id.tv_Reward,R.id.tv_del,R.id.im_userIcon,R.id.tv_list);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position here is the index into the comment data, not counting the header.
                OneLevelCommentListBean.ResultBean bean = (OneLevelCommentListBean.ResultBean) adapter.getData().get(position);
                if(bean!=null){
                    switch (view.getId()) {
                        case R.id.tv_Reward:
                            SoftKeyboardUtils.setEtLostFocus(mActivity, etContent);
                            if (LoginUserHelp.isLogin(mActivity)) {
                                // Comment rewards use their own dialog, price list and submit
                                // call, and update the row in place.
                                showCommentRewardDialog(bean,position);
                            } else {
                                LoginUserHelp.DialogLogin(mActivity);
                            }

                            break;
                        // Opening a commenter's profile does not require login.
                        case R.id.im_userIcon:
                            LoginUserHelp.getOtherUserInfo(mActivity,bean.getUserId());
                            break;
                        case R.id.tv_del:
                            SoftKeyboardUtils.setEtLostFocus(mActivity, etContent);
                            if (LoginUserHelp.isLogin(mActivity)) {

                                // In a comment row tv_del is the follow control: it unfollows (2)
                                // when already following and follows (1) otherwise.
                                if(bean.isConcern()){
                                    addCommentConcern(bean,2,position);
                                }else {
                                    addCommentConcern(bean,1,position);

                                }

                            } else {
                                LoginUserHelp.DialogLogin(mActivity);
                            }

                            break;
                        case R.id.tv_list:
                            SoftKeyboardUtils.setEtLostFocus(mActivity, etContent);
                            if (LoginUserHelp.isLogin(mActivity)) {
                                // A comment can only be liked once from here; a second tap only
                                // shows a toast saying it was already liked.
                                if(!bean.isKudos()){
                                   addCommentGiveUp(bean,1,position);

                                }else {
                                    toast("您已点赞过该评论");
                                }

                            } else {
                                LoginUserHelp.DialogLogin(mActivity);
                            }

                            break;

                    }
                }

            }
        });
        // The header must be set before the list is attached so it renders at adapter position 0
        // above every comment.
        mAdapter.setHeaderView(getHeadView());
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                OneLevelCommentListBean.ResultBean bean = (OneLevelCommentListBean.ResultBean) adapter.getData().get(position);
                if(bean!=null){
                    SoftKeyboardUtils.setEtLostFocus(mActivity, etContent);
                    // Only comments with status 2 open the detail screen; any other status shows a
                    // toast that the comment is still under review.
                    if(bean.getStatus()==2){
                        showCommentDetailsDialog(bean.getDynamicId(),bean.getId(),position);
                    }else {
                        toast("该评论正在审核中");
                    }

                }

            }
        });
        // Keeps the post header visible when the list shows its empty view.
        mAdapter.setHeaderWithEmptyEnable(true);
        RecyclerViewUtils.initRecycler(recyclerView, new LinearLayoutManager(mActivity), mAdapter);
        // Load-more reuses loadData, which continues from the id and rewardLevel cursors left by
        // the previous page.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadData());

    }

    /**
     * Same flow as the post reward dialog, but titled as a comment reward, filled from the comment
     * price list and submitted through the comment overload of check with the row and its index.
     */
    private void showCommentRewardDialog(OneLevelCommentListBean.ResultBean bean,Integer position) {


        BaseAppCompatDialog.Builder builder = new BaseAppCompatDialog.Builder(mActivity)
                .setGravity(Gravity.BOTTOM)
                .setView(R.layout.dialog_rewards)
                .setScreenWidthP(1.0f)
                .build();
        AppCompatDialog dialog = builder.getDialog();//获得dialog的对象
        TextView tv_title = (TextView) builder.findViewById(R.id.tv_title);
        tv_title.setText("评论打赏");
        RecyclerView  view = (RecyclerView) builder.findViewById(R.id.rv_contont);
        // Uses the comment tier adapter, which the shared selectPotion indexes the same way as in
        // the post dialog.
        RewardCommentAdapter adapters = new RewardCommentAdapter(mActivity);
        adapters.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                RewardsBean  bean =  (RewardsBean) adapter.getData().get(position);
                if(bean!=null){
                    selectPotion = position;
                    adapters.setClickPosition(position);
                    adapters.notifyDataSetChanged();
                }
            }
        });
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 3);
        int space = SizeUtil.dp2px(mActivity, 16);
        view.addItemDecoration(new SpacesItemDecoration(space,mActivity));
        view.setPadding(space,0,0,0);
        view.setLayoutManager(layoutManager);
        view.setAdapter(adapters);
        Map<String, Object> header = new HashMap<String, Object>();
        header.put("Authorization", getMMKVHelper().getString("ApploginToken",""));
        // The trailing 2 in the path asks for comment reward tiers.
        HttpManager.getRequestNoDialog(header, mActivity,  "/anyong-pay/dynamicReward/getRewardPriceList/2",mActivity,
                null, new ResultCallbackNew<BaseListBean<RewardsBean>>() {
                    @Override
                    public void onSucceed(BaseListBean<RewardsBean> bean, int ids) {
                        if(!CollectionHelp.isNull(bean.getData())){
                            adapters.setList(bean.getData());
                            selectPotion =0;
                            adapters.setClickPosition(0);
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponseError(String response, int id) {

                    }
                });
        AppCompatButton btn_sure = (AppCompatButton) builder.findViewById(R.id.btn_sure);
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CollectionHelp.isNullOrEmpty(adapters.getData())) {
                    return;
                }
                Map<String, Object> header = new HashMap<String, Object>();
                header.put("Authorization", getMMKVHelper().getString("ApploginToken",""));
                HttpManager.getRequestNoDialog(header, mActivity,  "/anyong-pay/wallet/getWallet",mActivity,
                        null, new ResultCallbackNew<BaseBean<WalletIntentBean>>() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // A failed wallet request still submits the comment reward,
                                // carrying the row bean and its data index.
                                check(adapters.getData().get(selectPotion).getCode(),
                                        adapters.getData().get(selectPotion).getLevel(),
                                        adapters.getData().get(selectPotion).getNumber(),bean,position,
                                        dialog,btn_sure);
                            }

                            @Override
                            public void onSucceed(BaseBean<WalletIntentBean> response, int id) {
                                if(response.getData()!=null){
                                    if(response.getData().getBalance()!=null){
                                        if(response.getData().getBalance().compareTo(BigDecimal.ZERO)==0){
                                            PuppetFragmentContainerActivity.start(mActivity, RechargeFragment.class.getName());

                                        }else {
                                            // Same balance-at-least-price test as the post dialog:
                                            // compareTo 0 or 1 submits, -1 opens recharge.
                                            if(response.getData().getBalance().compareTo(new BigDecimal(adapters.getData().get(selectPotion).getNumber().intValue()))==0
                                                    || response.getData().getBalance().compareTo(new BigDecimal(adapters.getData().get(selectPotion).getNumber().intValue()))==1){

                                                check(adapters.getData().get(selectPotion).getCode(),
                                                        adapters.getData().get(selectPotion).getLevel(),
                                                        adapters.getData().get(selectPotion).getNumber(),
                                                        bean,position,
                                                        dialog,btn_sure);
                                            }else {
                                                PuppetFragmentContainerActivity.start(mActivity, RechargeFragment.class.getName());
                                            }

                                        }
                                    }else {
                                        PuppetFragmentContainerActivity.start(mActivity, RechargeFragment.class.getName());

                                    }
                                }
                            }

                            @Override
                            public void onResponseError(String response, int id) {
                                check(adapters.getData().get(selectPotion).getCode(),
                                        adapters.getData().get(selectPotion).getLevel(),
                                        adapters.getData().get(selectPotion).getNumber(),
                                        bean,position,
                                        dialog,btn_sure);

                            }
                        });
            }
        });

        // The second button closes the dialog without rewarding.
        AppCompatButton btn_reset = (AppCompatButton) builder.findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * 评论打赏
     * @param code
     * @param level
     * @param number
     * @param bean
     * @param position
     * @param dialog
     */
    private void check(String code,Integer level,Integer number,OneLevelCommentListBean.ResultBean bean,Integer position,AppCompatDialog dialog,AppCompatButton btn_sure) {
        Map<String, Object> header = new HashMap<String, Object>();
        header.put("Authorization", getMMKVHelper().getString("ApploginToken",""));
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("code", code);
        // The comment is identified by its own id; the post id is not sent.
        params.put("commentId", bean.getId());

        HttpManager.postRequest(header, mActivity,
                "/anyong-pay/dynamicReward/addDynamicCommentReward", mActivity,
                params, "打赏中", new ResultCallbackNew<BaseBooleanBean>() {
                    @Override
                    public void onSucceed(BaseBooleanBean beans, int id) {
                        toast("打赏成功");
                        // The dialog closes before the row is updated, so the sheet disappears as
                        // soon as the server accepts.
                        dialog.dismiss();
                        // Adds the tier amount to the row's running total, e.g. a total of 10 and
                        // a tier of 5 give 15.
                        bean.setTotalRewardAmount(bean.getTotalRewardAmount()+number);
                        // The row's level only rises; a lower-level reward adds to the total but
                        // keeps the existing badge.
                        if(bean.getRewardLevel()<level){
                            bean.setRewardLevel(level);
                        }
                        // Adds 1 for the header so the adapter redraws the right row: data index 0
                        // is adapter position 1.
                        mAdapter.notifyItemChanged(position+1);

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponseError(String response, int id) {

                    }
                }, btn_sure);

    }

    /**
     * 评论点赞
     * @param bean
     * @param type
     */
    private void addCommentGiveUp(OneLevelCommentListBean.ResultBean bean, int type,Integer position) {
        Map<String, Object>  header = new HashMap<String, Object>();
        header.put("Authorization", getMMKVHelper().getString("ApploginToken",""));
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("commentId", bean.getId());
        // The caller always passes 1, the like action.
        params.put("type",type);
        HttpManager.postRequestNoDialog(header, mActivity, "/anyong-user/dynamicComment/addCommentKudos", mActivity,
                params,new ResultCallbackNew<BaseBooleanBean>() {
                    @Override
                    public void onSucceed(BaseBooleanBean data, int id) {
                        // The row changes only when the server reports true; a false result leaves
                        // the like state and count as they were.
                        if(data.isData()){
                            if(type==1){
                                bean.setKudos(true);
                                // Count goes up by one locally instead of reloading, e.g. 7
                                // becomes 8.
                                bean.setKudosCount(bean.getKudosCount()+1);
                            }

                            mAdapter.notifyItemChanged(position+1);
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

    /**
     *  评论关注接口
     * @param bean
     * @param type
     */
    private void addCommentConcern(OneLevelCommentListBean.ResultBean bean, int type,Integer position) {

        Map<String, Object>  header = new HashMap<String, Object>();
        header.put("Authorization", getMMKVHelper().getString("ApploginToken",""));
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", bean.getUserId());
        // Chooses the endpoint from type: 2 unfollows and 1 follows; the request body is the same
        // for both.
        String url="";
        if(type==2){
            url= "/anyong-user/concern/delConcern";

        }else if(type==1){
            url= "/anyong-user/concern/addConcern";

        }
        HttpManager.postRequestNoDialog(header, mActivity, url, mActivity,
                params,new ResultCallbackNew<BaseBooleanBean>() {
                    @Override
                    public void onSucceed(BaseBooleanBean data, int id) {
                        // Unlike the like call, this updates the row on any success callback
                        // without looking at the boolean data.
                        if(type==1){
                            bean.setConcern(true);
                        }else if(type==2){
                            bean.setConcern(false);
                        }
                        // Redraws the row at data index plus one for the header.
                        mAdapter.notifyItemChanged(position+1);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponseError(String response, int id) {

                    }
                });
    }

    /**
     * 评论打赏的dialog
     */
    private void showCommentsDialog() {

        BaseAppCompatDialog.Builder builder = new BaseAppCompatDialog.Builder(mActivity)
                .setGravity(Gravity.BOTTOM)
                .setView(R.layout.dialog_rewards)
                .setScreenWidthP(1.0f)
                .build();
        AppCompatDialog dialog = builder.getDialog();//获得dialog的对象
        TextView tv_title = (TextView) builder.findViewById(R.id.tv_title);
        tv_title.setText("评论打赏");
        RecyclerView view = (RecyclerView) builder.findViewById(R.id.rv_contont);
        RewardsAdapter adapters = new RewardsAdapter(mActivity);
        adapters.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                RewardsBean bean = (RewardsBean) adapter.getData().get(position);
                if (bean != null) {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        adapters.getData().get(i).setSelect(false);
                    }
                    bean.setSelect(true);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 3);
        int space = SizeUtil.dp2px(mActivity, 16);
        view.addItemDecoration(new SpacesItemDecoration(space, mActivity));
        view.setPadding(space, 0, 0, 0);
        view.setLayoutManager(layoutManager);
        view.setAdapter(adapters);
        List<RewardsBean> list = new ArrayList<RewardsBean>();
        adapters.setList(list);


        AppCompatButton btn_sure = (AppCompatButton) builder.findViewById(R.id.btn_sure);
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toast("打赏成功");
                dialog.dismiss();
            }
        });
        AppCompatButton btn_reset = (AppCompatButton) builder.findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     *  显示评论详情 Dialog
     */
    public void showCommentDetailsDialog(long dynamicid,long id,int position) {
        LogUtilss.logi("wjkwjk",position+"");
        SoftKeyboardUtils.setEtLostFocus(mActivity, etContent);
        Bundle bundle = new Bundle();
        bundle.putLong("data", dynamicid);
        bundle.putLong("id", id);
        bundle.putInt("potion", position);
        bundle.putInt("page_type", 7);
        // Forwards the userid argument unchanged so the detail screen applies the same author
        // rules.
        bundle.putInt("userid",userId);
        PuppetFragmentContainerActivity.start(mActivity, DynamicDetailsDialogFragment.class.getName(), bundle);
    }

    /**
     * 设置输入字数
     *
     * @param content
     */
    private void setTextLengthHin(String content) {

        // 500 is the comment length budget; with 12 characters typed the counter reads 488.
        int  remaining =500- content.length();
        // The digit count sets how many leading characters of the counter get the grey span; 488
        // has 3 digits, so the whole number is colored.
        int  digits = AlgorithmUtils.computeNumDigits(remaining);
        // When the digit helper returns 0 the span still covers one character, so a span of length
        // zero is never applied.
        SpannableString sp = UIUtils.setTextColor("" + (500 - content.length()), ContextCompat.getColor(mActivity, R.color.color_999999),
                0,(digits==0?1:digits));

        mTvContentTextLength.setText(sp);


    }
    /**
     * Runs when the fragment first becomes visible; the detail request and the first comment page
     * are sent together and fill their parts independently.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        getRecyviewHead();
        onRefresh();
    }

    /**
     * 动态详情接口
     */
    private void getRecyviewHead() {
        Map header = new HashMap();
        header.put("Authorization", getMMKVHelper().getString("ApploginToken",""));

        // The detail request uses the dialog variant of getRequest, unlike the comment page
        // request, and puts the post id in the path.
        HttpManager.getRequest(header, mActivity, "/anyong-user/dynamic/getDetail/"+dynamicid,mActivity, null,
                new ResultCallbackNew<BaseBean<DynamicInfo>>() {

                    // A network failure replaces the screen with the holder view; its retry button
                    // only reloads the detail, not the comments.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        holdView.showBadNet(R.mipmap.illustration, "未连接到服务器，请重新加载", "重新加载");
                        holdView.setOnRetryButtonClickListener(new OnRetryButtonClickListener() {
                            @Override
                            public void onClick(View v) {
                                getRecyviewHead();

                            }
                        });
                    }

                    @Override
                    public void onSucceed(BaseBean<DynamicInfo> bean, int id) {
                        // A response without data is handled exactly like a deleted post.
                        if(bean.getData()!=null){
                                // Any status other than 0 shows the post and reveals the more
                                // button and the input bar, which stay hidden until here.
                                if(bean.getData().getStatus()!=0){
                                    holdView.showSuccess();
                                    tv_sd.setVisibility(View.VISIBLE);
                                    rl_buttom.setVisibility(View.VISIBLE);

                                    // Kept as a string because it is compared with the stored
                                    // login id and sent as the follow target.
                                    DynamicUserid = bean.getData().getUserId().toString();
                                    isConcern = bean.getData().isConcern();//是否关注
                                    //判断是否是匿名 0 匿名 1展示
                                   isShow=bean.getData().getShow(); //是否展示 1展示
                                    // Page type 4 shows the real author, follow and reward
                                    // controls whatever the anonymity flag; every other page type
                                    // goes by isShow.
                                    if(pagetype.equals(4)){
                                        GlideImageLoader.loadUser24IconImagea(bean.getData().getHeadPortrait(),im_userIcon);
                                        tv_user_name.setText(bean.getData().getNickname());
                                        // The follow button is hidden on the viewer's own post by
                                        // comparing the author id with the stored "userid" login
                                        // id.
                                        if(!mActivity.getMMKVHelper().getString("userid","").equals(bean.getData().getUserId().toString())){
                                            tv_follow.setVisibility(View.VISIBLE);
                                            if(bean.getData().isConcern()){
                                                tv_follow.setTextColor(mActivity.getColor(R.color.color_B7B7B8));
                                                tv_follow.setBackground(mActivity.getDrawable(R.drawable.bg_hse_48dp));
                                                tv_follow.setText("已关注");
                                            }else {
                                                tv_follow.setTextColor(mActivity.getColor(R.color.white));
                                                tv_follow.setBackground(mActivity.getDrawable(R.drawable.bg_blue_48dp));
                                                tv_follow.setText("关注");
                                            }
                                        }else {
                                            tv_follow.setVisibility(View.INVISIBLE);
                                        }
                                        // The reward button appears only when the post allows
                                        // rewards.
                                        if(bean.getData().isRewardStatus()){
                                            tv_ds.setVisibility(View.VISIBLE);
                                        }else {
                                            tv_ds.setVisibility(View.GONE);
                                        }
                                    }else{
                                        if(isShow==1){
                                            GlideImageLoader.loadUser24IconImagea(bean.getData().getHeadPortrait(),im_userIcon);
                                            tv_user_name.setText(bean.getData().getNickname());
                                            if(!mActivity.getMMKVHelper().getString("userid","").equals(bean.getData().getUserId().toString())){
                                                tv_follow.setVisibility(View.VISIBLE);
                                                if(bean.getData().isConcern()){
                                                    tv_follow.setTextColor(mActivity.getColor(R.color.color_B7B7B8));
                                                    tv_follow.setBackground(mActivity.getDrawable(R.drawable.bg_hse_48dp));
                                                    tv_follow.setText("已关注");
                                                }else {
                                                    tv_follow.setTextColor(mActivity.getColor(R.color.white));
                                                    tv_follow.setBackground(mActivity.getDrawable(R.drawable.bg_blue_48dp));
                                                    tv_follow.setText("关注");
                                                }
                                            }else {
                                                tv_follow.setVisibility(View.INVISIBLE);
                                            }

                                            if(bean.getData().isRewardStatus()){
                                                tv_ds.setVisibility(View.VISIBLE);
                                            }else {
                                                tv_ds.setVisibility(View.GONE);
                                            }
                                        }else if(isShow==0){
                                            im_userIcon.setImageResource(R.mipmap.sign_user_seat);
                                            tv_user_name.setText("匿名");
                                            tv_follow.setVisibility(View.INVISIBLE);
                                            tv_ds.setVisibility(View.GONE);
                                        }
                                    }

                                    tv_contont.setText(bean.getData().getContent());

                                    // Sex 0 shows the female icon and 1 the male icon; any other
                                    // value keeps the icon visible with the image already in the
                                    // layout.
                                    im_sex.setVisibility(View.VISIBLE);
                                    if(bean.getData().getSex()==0){
                                        im_sex.setImageResource(R.mipmap.information_female);
                                    }else {
                                        if(bean.getData().getSex()==1){
                                            im_sex.setImageResource(R.mipmap.information_male);

                                        }
                                    }
                                    // The creation time arrives as a value parsed with
                                    // Long.valueOf before formatting.
                                    tv_time.setText(TimeUtil.format(Long.valueOf(bean.getData().getCreateTime())));
                                    // Seeds the badge level so a later reward replaces the icon
                                    // only when its level is higher.
                                    defaultLeave = bean.getData().getRewardLevel();
                                    if(bean.getData().getRewardLevel()==0){
                                        im_sign.setVisibility(View.INVISIBLE);
                                    }else if(bean.getData().getRewardLevel()==1){
                                        im_sign.setVisibility(View.VISIBLE);
                                        im_sign.setImageResource(R.mipmap.dynamic_fine);
                                    }else  if(bean.getData().getRewardLevel()==2){
                                        im_sign.setVisibility(View.VISIBLE);
                                        im_sign.setImageResource(R.mipmap.dynamic_high_quality);

                                    }else  if(bean.getData().getRewardLevel()==3){
                                        im_sign.setVisibility(View.VISIBLE);
                                        im_sign.setImageResource(R.mipmap.dynamic_essence);
                                    }
                                    // Cached so a later like can show the count plus one and so
                                    // the like button can refuse a second like.
                                    isKudos = bean.getData().isKudos();
                                    kudosCount = bean.getData().getKudosCount();
                                    tv_list.setText("" + NumberUtils.conversion(bean.getData().getKudosCount(),1));
                                    if(bean.getData().isKudos()){
                                        tv_list.setCompoundDrawables(drawableLikePressed, null, null, null);

                                    }else {
                                        tv_list.setCompoundDrawables(drawableLikeDefault, null, null, null);

                                    }



                                    // Labels and images each hide their list when the detail has
                                    // none.
                                    if(!CollectionHelp.isNull(bean.getData().getLabelList())){
                                        rv_table.setVisibility(View.VISIBLE);
                                        adapter.setList(bean.getData().getLabelList());
                                    }else {
                                        rv_table.setVisibility(View.GONE);
                                    }
                                    if(!CollectionHelp.isNull(bean.getData().getImageList())){
                                        // imgList ends up as the same list given to the image
                                        // adapter, so the viewer opens with exactly the URLs on
                                        // screen.
                                        imgList = new ArrayList<>();
                                        imgList =bean.getData().getImageList();
                                        rv_image.setVisibility(View.VISIBLE);
                                        imgAdapter.setList(bean.getData().getImageList());
                                    }else {
                                        rv_image.setVisibility(View.GONE);
                                    }

                                }else if(bean.getData().getStatus()==0){//0 删除
                                    // Marks the post deleted so back() tells the caller list to
                                    // drop its row.
                                    status=0;
                                    holdView.showEmpty(R.mipmap.illustration, "该条动态已被删除");
                                    rl_buttom.setVisibility(View.GONE);
                                    tv_sd.setVisibility(View.GONE);
                                }
                        }else {
                            status=0;
                            holdView.showEmpty(R.mipmap.illustration, "该条动态已被删除");
                            rl_buttom.setVisibility(View.GONE);
                            tv_sd.setVisibility(View.GONE);

                        }
                    }
                    @Override
                    public void onResponseError(String response, int id) {
                        // A server-side error shows the error holder whose retry again reloads
                        // only the detail.
                        holdView.showError(R.mipmap.illustration, "加载失败，请重新加载刷新页面", "重新加载");
                        holdView.setOnRetryButtonClickListener(new OnRetryButtonClickListener() {
                            @Override
                            public void onClick(View v) {
                                getRecyviewHead();

                            }
                        });
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Shows the spinner explicitly because onRefresh is also called from code after sending a
        // comment and from retry buttons, not only by a pull gesture.
        mSRLayout.setRefreshing(true);
        resetLoadData();
     }

    /**
     * 停止刷新
     */
    private void stopRefresh() {
        // Also re-enables load-more, which resetLoadData disabled while the first page was in
        // flight.
        if (mSRLayout != null && mSRLayout.isRefreshing()) {
            mSRLayout.setRefreshing(false);
        }
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
    }

    /**
     * 重置加载数据，初始化第一页
     */
    private void resetLoadData() {
        // Load-more is disabled during a reset so a load-more request cannot run alongside the
        // first page and append rows against stale cursors.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        // Both cursors return to their starting values, id 0 and rewardLevel -1, and the page
        // count to 0, so the next response is treated as page one.
        id=0;
        mCurPage = 0;
        rewardLevel=-1;
        loadData();
    }
    private void loadData() {
        // Each request carries the two cursors from the previous response instead of a page
        // number.
        HashMap<String, Object> params = new HashMap<>(0);
        params.put("dynamicId",dynamicid);
        params.put("id",id);
        params.put("rewardLevel",rewardLevel);
        // The viewer's id from MMKV, empty when not logged in.
        params.put("userId",getMMKVHelper().getString("userid",""));
        Map<String, Object>  header = new HashMap<String, Object>();
        header.put("Authorization", getMMKVHelper().getString("ApploginToken",""));
        HttpManager.getRequestNoDialog(header, mActivity, "/anyong-user/dynamicComment/getOneLevelCommentList", mActivity,
                params,new ResultCallbackNew<BaseBean<OneLevelCommentListBean>>() {

                    @Override
                    public void onSucceed(BaseBean<OneLevelCommentListBean> response, int ids) {
                        // The spinner stops and load-more is re-enabled before the list is
                        // touched.
                        stopRefresh();
                            OneLevelCommentListBean data = response.getData();
                            List<OneLevelCommentListBean.ResultBean> list =data.getList();
                            // The returned id and rewardLevel become the cursors for the next
                            // load-more request.
                            id = data.getId();
                            rewardLevel = data.getRewardLevel();
                            // After a reset mCurPage is 0, so the first response makes it 1 and
                            // replaces the list; later responses append.
                            mCurPage++;
                            if (mCurPage == 1) {
                                // An empty first page clears the rows, shows the empty view and
                                // hides the header's bottom section.
                                if (CollectionHelp.isNullOrEmpty(list)) {
                                    mAdapter.setList(null);
                                    RecyclerViewUtils.initRecyclerEmptyView(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "抢占沙发～");
                                    ll_buttom.setVisibility(View.GONE);
                                } else {
                                    mAdapter.setList(list);
                                    ll_buttom.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // Later pages append, and an empty later page adds nothing.
                                ll_buttom.setVisibility(View.VISIBLE);
                                if (!CollectionHelp.isNullOrEmpty(list)) {
                                    mAdapter.addData(list);
                                }
                            }
                            // The returned id goes to RecyclerViewUtils.setLoadMoreStatues to set
                            // the load-more footer state.
                            RecyclerViewUtils.setLoadMoreStatues(recyclerView, mAdapter, id);
                    }




                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // With rows on screen the footer shows a load-more failure, and once a
                        // page has been loaded the rows are kept instead of replaced by the error
                        // view.
                        stopRefresh();
                        if (!CollectionHelp.isNullOrEmpty(mAdapter.getData())) {
                            mAdapter.getLoadMoreModule().loadMoreFail();
                            if (mCurPage > 0) {
                                return;
                            }
                        }
                        // A failed refresh clears the comment list and shows a retry view that
                        // restarts from page one.
                        mAdapter.setList(null);
                        RecyclerViewUtils.initRecyclerEmptyViewClick(mActivity, recyclerView, mAdapter
                                , R.mipmap.illustration, "未连接到服务器，请重新加载", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        onRefresh();
                                    }
                                });
                    }


                    @Override
                    public void onResponseError(String response, int id) {
                        // Handles a server error the same way as a network error, differing only
                        // in the message shown.
                        stopRefresh();
                        if (!CollectionHelp.isNullOrEmpty(mAdapter.getData())) {
                            mAdapter.getLoadMoreModule().loadMoreFail();
                            if (mCurPage > 0) {
                                return;
                            }
                        }
                        mAdapter.setList(null);
                        RecyclerViewUtils.initRecyclerEmptyViewClick(mActivity, recyclerView, mAdapter
                                , R.mipmap.illustration, "加载失败，请重新加载刷新页面", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        onRefresh();
                                    }
                                });
                    }
                });
    }

    /**
     * Bottom chooser with delete and report entries; type 1 acts on the post, type 2 on the
     * comment with id ids, author userids and data index potion.
     */
    private void showDeleteOrReportDialog(Long ids, Integer userids, int type, Integer potion) {//1 动态  2评论
        BaseAppCompatDialog.Builder builder = new BaseAppCompatDialog.Builder(mActivity)
                .setScreenWidthP(0.9f)
                .setGravity(Gravity.BOTTOM)
                .setButtom(SizeUtil.applyDimension(mActivity,TypedValue.COMPLEX_UNIT_MM,16))
                .setView(R.layout.dialog_dynamicdetails).build();

        AppCompatDialog dialog1 = builder.getDialog();
        LinearLayout ll_report = (LinearLayout) builder.findViewById(R.id.ll_report);
        LinearLayout ll_del = (LinearLayout) builder.findViewById(R.id.ll_del);


        // For the post, its author sees only delete and everyone else only report.
        if(type==1){
            if(!mActivity.getMMKVHelper().getString("userid","").equals(DynamicUserid)){
                ll_del.setVisibility(View.GONE);
                ll_report.setVisibility(View.VISIBLE);

            }else {
                ll_report.setVisibility(View.GONE);
                ll_del.setVisibility(View.VISIBLE);

            }
        }else if(type==2){
            // For a comment, when the viewer is not the userid argument, only the comment's author
            // can delete and others can only report.
            if(!mActivity.getMMKVHelper().getString("userid","").equals(userId+"")){

                if(!mActivity.getMMKVHelper().getString("userid","").equals(userids+"")){//普通登录用户的评论
                    ll_del.setVisibility(View.GONE);
                    ll_report.setVisibility(View.VISIBLE);
                }else {//评论本人的评论
                    ll_report.setVisibility(View.GONE);
                    ll_del.setVisibility(View.VISIBLE);

                }
            } else if(userids.toString().equals(userId.toString())){//动态发布者的评论
                ll_report.setVisibility(View.GONE);
                ll_del.setVisibility(View.VISIBLE);
            }else {
                ll_del.setVisibility(View.VISIBLE);
                ll_report.setVisibility(View.VISIBLE);
            }

        }

        TextView  tv_cancel = (TextView ) builder.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
        ll_del.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // The chooser closes first and a confirmation dialog asks again before anything is
                // deleted.
                dialog1.dismiss();
                if(type==1){
                    CommonDialog.Builder  dialog = new CommonDialog.Builder(mActivity);
                    dialog.setTitle("确认删除").setContent("删除后无法恢复，确认删除该动态吗？").goneIvClose()
                            .setCancelable(true)
                            .setCanceledOnTouchOutside(true)
                            .setPositiveButton("删除", view -> {
                                dialog.dismiss();
                                // Post deletion closes this screen once the server confirms.
                                deleteDynamic();

                            }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    }).show();

                }else if(type==2){
                    CommonDialog.Builder  dialog = new CommonDialog.Builder(mActivity);
                    dialog.setTitle("确认删除").setContent("删除后无法恢复，确认删除该条评论吗？").goneIvClose()
                            .setCancelable(true)
                            .setCanceledOnTouchOutside(true)
                            .setPositiveButton("删除", view -> {
                                dialog.dismiss();
                                // Comment deletion removes the row at its data index once the
                                // server confirms.
                                deleteComment(ids,potion);
                            }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    }).show();
                }
            }
        });
        // Reporting keeps the chooser open and passes it along, so it closes only after the report
        // succeeds.
        ll_report.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                if(type==1){
                    ReportingTrends(dialog1);
                }else if(type==2){
                    ReportingComment(ids,dialog1);
                }

            }
        });
        builder.show();
    }

    /**
     * 删除评论
     * @param ids
     * @param potion
     */
    private void deleteComment(Long ids,Integer potion) {
        Map header = new HashMap();
        header.put("Authorization", getMMKVHelper().getString("ApploginToken",""));
        // The comment id goes in the path, with the loading dialog variant of postRequest.
        HttpManager.postRequest(header, mActivity, "/anyong-user/dynamicComment/delComment/"+ids, mActivity, null, new ResultCallbackNew<BaseBooleanBean>() {
            @Override
            public void onSucceed(BaseBooleanBean data, int id) {
                toast("已删除");
                // Removes by data index; when that was the last comment the list switches to the
                // empty view.
                mAdapter.remove(potion);
                if (mAdapter.getData().size()==0) {
                    mAdapter.setList(null);
                    RecyclerViewUtils.initRecyclerEmptyView(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "抢占沙发～");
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

    /**
     * 评论举报
     */
    private void ReportingComment(Long ids,AppCompatDialog dialog1) {
        Map<String, Object> header = new HashMap<String, Object>();
        header.put("Authorization", getMMKVHelper().getString("ApploginToken",""));
        Map<String, Object> params = new HashMap<String, Object>();
        // Type 2 marks the reported id as a comment on the shared report endpoint.
        params.put("id", ids);
        params.put("type", 2);
        HttpManager.postRequest(header, mActivity,
                "/anyong-user/report/addDynamicReport", mActivity,
                params, "举报中", new ResultCallbackNew<BaseBooleanBean>() {
                    @Override
                    public void onSucceed(BaseBooleanBean data, int id) {
                        toast("举报成功");
                        dialog1.dismiss();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponseError(String response, int id) {

                    }
                });

    }

    /**
     * Reports the post itself: type 1 with the post id on the same endpoint used for comments.
     */
    private void ReportingTrends(AppCompatDialog dialog) {
        Map<String, Object> header = new HashMap<String, Object>();
        header.put("Authorization", getMMKVHelper().getString("ApploginToken",""));
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("id", dynamicid);
        params.put("type", 1);
        HttpManager.postRequest(header, mActivity,
                "/anyong-user/report/addDynamicReport", mActivity,
                params, "举报中", new ResultCallbackNew<BaseBooleanBean>() {
                    @Override
                    public void onSucceed(BaseBooleanBean data, int id) {
                        toast("举报成功");
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponseError(String response, int id) {

                    }
                });

    }

    /**
     * 删除动态
     */
    private void deleteDynamic() {
        Map header = new HashMap();
        header.put("Authorization", getMMKVHelper().getString("ApploginToken",""));
        // Deletes by post id in the path; nothing changes on screen unless the server succeeds.
        HttpManager.postRequest(header, mActivity, "/anyong-user/dynamic/delDynamic/"+dynamicid, mActivity, null, new ResultCallbackNew<BaseBooleanBean>() {
            @Override
            public void onSucceed(BaseBooleanBean data, int id) {
                toast("已删除");
                // Before closing, tells the caller list which row to remove, if it passed a
                // position.
                if(!potion.equals(-1)){
                    EventDelSuccess eventDelSuccess = new EventDelSuccess();
                    eventDelSuccess.setPotion(potion);
                    eventDelSuccess.setPagetype(pagetype);
                    EventBus.getDefault().post(eventDelSuccess);
                }
                closeFragment(); //删除动态，关闭该界面
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponseError(String response, int id) {

            }
        });
    }
    /**
     * set click function. 设置监听方法
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        // Repeated taps on the same view within the throttle window are dropped before any action
        // runs.
        if (ClickThrottle.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.etContent:
                // Tapping the input asks for focus and the keyboard.
                SoftKeyboardUtils.setEtGetFocus(mActivity, etContent);

                break;
            case R.id.tv_cancel:
                back();
                break;
            case R.id.tv_del:
                //发送评论
                SoftKeyboardUtils.setEtLostFocus(mActivity, etContent);
                if (LoginUserHelp.isLogin(mActivity)) {
                    sendComment();
                } else {
                    SoftKeyboardUtils.setEtLostFocus(mActivity, etContent);
                    LoginUserHelp.DialogLogin(mActivity);
                }

                break;
            case R.id.tv_list:
                SoftKeyboardUtils.setEtLostFocus(mActivity, etContent);
                if (LoginUserHelp.isLogin(mActivity)) {
                    // The post can be liked once; a second tap only shows an already-liked toast.
                    if (!isKudos) {
                        addGiveUp(1);
                    } else {
                        toast("您已点赞过该动态");
                    }
                } else {
                    LoginUserHelp.DialogLogin(mActivity);
                }

                break;
            case R.id.tv_sd:
                SoftKeyboardUtils.setEtLostFocus(mActivity, etContent);
                if (LoginUserHelp.isLogin(mActivity)) {
                    // Opens the chooser in post mode; the 0 author and -2 position are not read
                    // for type 1.
                    showDeleteOrReportDialog(dynamicid,0,1,-2);
                } else {
                    LoginUserHelp.DialogLogin(mActivity);
                }

                break;
            case R.id.tv_showcontont:
                // Replaces the placeholder text with the real input and focuses it.
                tv_showcontont.setVisibility(View.GONE);
                etContent.setVisibility(View.VISIBLE);
                SoftKeyboardUtils.setEtGetFocus(mActivity, etContent);

                break;


            default:
                break;
        }
    }

    /**
     * 发送评论
     */
    private void sendComment() {
        // Sends the current input text as the comment for this post.
        SoftKeyboardUtils.setEtLostFocus(mActivity, etContent);
        Map<String, Object> header = new HashMap<String, Object>();
        header.put("Authorization", getMMKVHelper().getString("ApploginToken",""));
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("dynamicId", dynamicid);
        params.put("content", etContent.getText().toString());
        HttpManager.postRequestNoDialog(header, mActivity, "/anyong-user/dynamicComment/addDynamicComment", mActivity,
                params,new ResultCallbackNew<BaseBooleanBean>() {
                    @Override
                    public void onSucceed(BaseBooleanBean data, int id) {
                        // The input is cleared on every outcome, success or failure.
                        etContent.setText("");
                        toast("发送成功");
                        // Reloads from page one so the new comment shows up in server order.
                        onRefresh();
                        // Lets the caller list update the post's comment count, if it passed a
                        // position.
                        if(!potion.equals(-1)){
                            EventCommentSuccess eventCommentSuccess = new EventCommentSuccess();
                            eventCommentSuccess.setPotion(potion);
                            eventCommentSuccess.setPagetype(pagetype);
                            EventBus.getDefault().post(eventCommentSuccess);
                        }

                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        etContent.setText("");
                    }

                    @Override
                    public void onResponseError(String response, int id) {
                        etContent.setText("");
                    }
                });
    }

    /**
     *  动态关注接口
     * @param type
     */
    private void addTopicConcern(int type ) {

        Map<String, Object>  header = new HashMap<String, Object>();
        header.put("Authorization", getMMKVHelper().getString("ApploginToken",""));
        Map<String, Object> params = new HashMap<String, Object>();
        // The follow target is the author id taken from the detail response.
        params.put("userId", DynamicUserid);
        String url="";

        // Same endpoint choice as for comment authors: 2 unfollows, 1 follows.
        if(type==2){
            url= "/anyong-user/concern/delConcern";

        }else if(type==1){
            url= "/anyong-user/concern/addConcern";

        }
        HttpManager.postRequestNoDialog(header, mActivity, url, mActivity,
                params,new ResultCallbackNew<BaseBooleanBean>() {
                    @Override
                    public void onSucceed(BaseBooleanBean data, int id) {
                        // isConcern flips only after the server answers with success, so the next
                        // tap sends the opposite type.
                        if(type==1){
                            isConcern=true;

                        }else if(type==2){
                            isConcern=false;

                        }
                        // The event carries the same type so the caller list can set its follow
                        // state to match.
                        if(!potion.equals(-1)){
                            EventFollowSuccess eventFollowSuccess = new EventFollowSuccess();
                            eventFollowSuccess.setPotion(potion);
                            eventFollowSuccess.setPagetype(pagetype);
                            if(type==1){
                                eventFollowSuccess.setType(1);
                            }else if(type==2){
                                eventFollowSuccess.setType(2);

                            }
                            EventBus.getDefault().post(eventFollowSuccess);
                        }

                        // Restyles the follow button with the same colors and texts as the detail
                        // response uses.
                        if(isConcern){
                            tv_follow.setTextColor(mActivity.getColor(R.color.color_B7B7B8));
                            tv_follow.setBackground(mActivity.getDrawable(R.drawable.bg_hse_48dp));
                            tv_follow.setText("已关注");
                        }else {
                            tv_follow.setTextColor(mActivity.getColor(R.color.white));
                            tv_follow.setBackground(mActivity.getDrawable(R.drawable.bg_blue_48dp));
                            tv_follow.setText("关注");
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

    /**
     * 动态点赞
     */
    private void addGiveUp(int type) {
        Map<String, Object>  header = new HashMap<String, Object>();
        header.put("Authorization", getMMKVHelper().getString("ApploginToken",""));
        Map<String, Object> params = new HashMap<String, Object>();
        // The post is liked by its id and the type, which the caller always passes as 1.
        params.put("id", dynamicid);
        params.put("type",type);
        HttpManager.postRequestNoDialog(header, mActivity, "/anyong-user/dynamic/addDynamicKudos", mActivity,
                params,new ResultCallbackNew<BaseBooleanBean>() {
                    @Override
                    public void onSucceed(BaseBooleanBean data, int id) {

                        // The caller list is told before the local display changes.
                        if(!potion.equals(-1)){
                            EventGiveUpSuccess eventGiveUpSuccess = new EventGiveUpSuccess();
                            eventGiveUpSuccess.setPotion(potion);
                            eventGiveUpSuccess.setPagetype(pagetype);
                            EventBus.getDefault().post(eventGiveUpSuccess);
                        }
                        if(type==1){
                            isKudos=true;
                            // Shows the cached count plus one, e.g. 99 becomes conversion(100, 1);
                            // kudosCount itself is unchanged, and isKudos blocks a second like
                            // that would need it.
                            tv_list.setText("" + NumberUtils.conversion(kudosCount+1,1));
                            tv_list.setCompoundDrawables(drawableLikePressed, null, null, null);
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
    public boolean onBackPressedSupport() {
        back();
        return true;
    }



    private void back() {
        // Hides the keyboard first so it does not remain after the fragment closes.
        SoftKeyboardUtils.setEtLostFocus(mActivity, etContent);
        // If the post turned out to be deleted while opened from a list, the list is told to drop
        // that row.
        if(status==0&&!potion.equals(-1)){
            EventDelSuccess eventDelSuccess = new EventDelSuccess();
            eventDelSuccess.setPotion(potion);
            eventDelSuccess.setPagetype(pagetype);
            EventBus.getDefault().post(eventDelSuccess);
        }

        closeFragment();

    }



    private View getSecondHeadView(RecyclerView recyclerView) {
        View view = getLayoutInflater().inflate(R.layout.secondcommenttop, (ViewGroup) recyclerView.getParent(), false);
        roundcornerimageview im_userIcon = (roundcornerimageview) view.findViewById(R.id.im_userIcon);
        GlideImageLoader.loadUser24IconImagea("https://images.example/app_homepage_default_videos/title_photo3.png",im_userIcon);


        return view;
    }


    /**
     * 接收 删除成功
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveDelEvent(EventDelSuccess event) {
        // Only deletions reported from the comment detail screen (page type 7) are applied; the
        // position is the comment's data index.
        if((!event.getPotion().equals(-1))&&event.getPagetype()==7){
            mAdapter.remove(event.getPotion().intValue());
            if (mAdapter.getData().size()==0) {
                mAdapter.setList(null);
                // Removing the last comment shows the no-records empty view.
                RecyclerViewUtils.initRecyclerEmptyView(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "暂无相应记录");
            }
        }

    }



    /**
     * 接收 关注成功
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveFollowEvent(EventFollowSuccess event) {
        // Applies a follow change made in the comment detail screen to the row at that data index.
        if( event.getPagetype()==7&&(!event.getPotion().equals(-1))){
            // Adds 1 for the header when redrawing: data index 2 is adapter position 3.
            Integer potions = event.getPotion()+1;
            if(event.getType()==1){
                mAdapter.getData().get(event.getPotion()).setConcern(true);

            }else if(event.getType()==2){
                mAdapter.getData().get(event.getPotion()).setConcern(false);

            }

            mAdapter.notifyItemChanged(potions);
        }
    }

    /**
     * 接收 点赞成功
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveGiveUpEvent(EventGiveUpSuccess event) {
        // Marks the row liked and adds one to its count, as a like made directly in the list does.
        if( event.getPagetype()==7&&(!event.getPotion().equals(-1))){
            Integer potions = event.getPotion()+1;
            mAdapter.getData().get(event.getPotion()).setKudos(true);
            mAdapter.getData().get(event.getPotion()).setKudosCount(mAdapter.getData().get(event.getPotion()).getKudosCount()+1);

            mAdapter.notifyItemChanged(potions);
        }


    }
    /**
     * 接收 打赏成功
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveRewareEvent(EventRewardSuccess event) {
        // Adds the rewarded amount to the row total and raises its level only if the new level is
        // higher, as the comment reward call does.
        if( event.getPagetype()==7 &&(!event.getPotion().equals(-1))){
            Integer potions = event.getPotion()+1;
            mAdapter.getData().get(event.getPotion()).setTotalRewardAmount(mAdapter.getData().get(event.getPotion()).getTotalRewardAmount()+event.getNumber());
            if(mAdapter.getData().get(event.getPotion()).getRewardLevel()<event.getLevel()){
                mAdapter.getData().get(event.getPotion()).setRewardLevel(event.getLevel());

            }

            mAdapter.notifyItemChanged(potions);
        }
    }
    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }


}
