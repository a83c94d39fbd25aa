/*
 * Shows one top-level comment of a post as a list header, with a paged list of its replies below
 * and an input bar for writing to either. initParams reads the launch arguments, bindView and
 * initView wire the views and the reply adapter, and onLazyInitView starts the header fetch and
 * the first reply page. Taps set the shared commentId and type, and sendComment later reads them
 * to choose what the new comment answers. The header response fills userid, isConcern, isKudos,
 * defaultLeave, defaultNumber and kudosCount, which the follow, like, reward and delete actions
 * then read. Header actions post EventBus events carrying the caller's row position, but only when
 * the caller passed one.
 */
package com.pelrorix.www.ui.main.question.dynamicdetails.dialogdynamicdetails;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.pelrorix.www.databinding.FragmentDialogdynamicdetailsBinding;
import com.pelrorix.www.library.dialog.BaseAppCompatDialog;
import com.pelrorix.www.library.dialog.CommonDialog;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBean;
import com.pelrorix.www.network.result.BaseBooleanBean;
import com.pelrorix.www.network.result.BaseListBean;
import com.pelrorix.www.ui.main.home.second.sleep.SpacesItemDecoration;
import com.pelrorix.www.ui.main.information.recharge.RechargeFragment;
import com.pelrorix.www.ui.main.mine.userfeedback.SoftHideKeyBoardUtil;
import com.pelrorix.www.ui.main.mine.wallet.WalletIntentBean;
import com.pelrorix.www.ui.main.question.dynamicdetails.EventDelSuccess;
import com.pelrorix.www.ui.main.question.dynamicdetails.EventFollowSuccess;
import com.pelrorix.www.ui.main.question.dynamicdetails.EventGiveUpSuccess;
import com.pelrorix.www.ui.main.question.dynamicdetails.EventRewardSuccess;
import com.pelrorix.www.ui.main.question.dynamicdetails.OneLevelCommentListBean;
import com.pelrorix.www.ui.main.question.dynamicdetails.RewardCommentAdapter;
import com.pelrorix.www.ui.main.question.dynamicdetails.RewardsAdapter;
import com.pelrorix.www.ui.main.question.dynamicdetails.RewardsBean;
import com.pelrorix.www.ui.main.question.dynamicdetails.SecondCommentAdapter;
import com.pelrorix.www.util.ClickThrottle;
import com.pelrorix.www.util.AlgorithmUtils;
import com.pelrorix.www.util.CollectionHelp;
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
import com.pelrorix.www.widget.roundcornerimageview;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * A fragment built on the view-binding toolbar base class. It is also the swipe-refresh listener
 * and the click listener for the cancel, input, send and placeholder views bound in bindView. Most
 * of the view fields below point into the header built by getHeadView; the rest come from the
 * binding.
 */
public class DynamicDetailsDialogFragment extends BaseViewBindingToolbarFragment<FragmentDialogdynamicdetailsBinding> implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    private ImageView tv_cancel;
    private EditText etContent;
    private TextView mTvContentTextLength;
    private TextView tv_del;
    private LinearLayout ll_edit;
    private FrameLayout fl_send;
    private SecondCommentAdapter mAdapter;
    private SwipeRefreshLayout mSRLayout;
    private RecyclerView recyclerView;
    private LinearLayout ll_dj;
    private TextView tv_showcontont;
    private LinearLayout rl_buttom;


    /**
     * Id of the post these comments belong to. Every reply-list page and every new comment sends
     * it. It stays 0 when no arguments were passed.
     */
    private Long dynamicid = 0L;
    /**
     * Id of the top-level comment shown in the header. The header fetch, the reply list, the like,
     * reward and delete actions on the header all use it, and commentId falls back to it.
     */
    private Long defaultCommentid = 0L;
    private Drawable drawableLikeDefault;
    private Drawable drawableLikePressed;
    private roundcornerimageview im_userIcon;
    private TextView tv_user_name, tv_time, tv_two_number;
    private ImageView im_sign, im_sex;
    private TextView tv_follow;
    private TextView tv_contont;
    private TextView tv_Reward;
    private TextView tv_list;
    private LinearLayout ll_buttom;
    /**
     * Index of the reward tier picked in whichever reward dialog is open. Both reward dialogs
     * share it. Each resets it to 0 when its tier list arrives, and reads it again when the wallet
     * check returns.
     */
    private int selectPotion = 0;
    /**
     * Target of the next comment sent. It is defaultCommentid when writing to the header, or a
     * reply row's own id after the user taps that row. It always changes together with type.
     */
    private Long commentId = 0L;
    /**
     * Author of the header comment, set only by getRecyviewHead. The avatar tap, the follow
     * request and the header delete dialog all read it, so any of them used before that response
     * sees null.
     */
    private Integer userid;
    /**
     * User id the caller passes under "userid". Both delete dialogs compare the stored logged-in
     * id with it to decide whether the viewer may delete comments written by others.
     */
    private Integer userids = 0;
    /**
     * Paging cursor for the reply list. 0 asks for the first page, and each successful response
     * supplies the value for the next request.
     */
    private Integer id = 0;
    /**
     * Number of reply pages loaded since the last reset. A value of 1 right after a success marks
     * the first page, which replaces the list instead of appending to it.
     */
    private int mCurPage = 0;
    /**
     * Row position of this comment in the screen that opened this one, or -1 when none was passed.
     * Events are posted on the bus only when it is not -1.
     */
    private Integer potion = -1;
    /**
     * Highest reward level known for the header comment. A new reward changes the badge only when
     * its level is above this value.
     */
    private Integer defaultLeave = 0;
    /**
     * Reward total shown on tv_Reward. It starts at the fetched total and grows with each
     * successful reward made from this screen.
     */
    private Integer defaultNumber = 0;
    /**
     * Like count as fetched with the header. addGiveUp displays this value plus one after a like
     * and never writes it back.
     */
    private Integer kudosCount = 0;
    /**
     * Whether the viewer follows the header author. It decides between follow and unfollow when
     * tv_follow is tapped, and addTopicConcern changes it on success.
     */
    private boolean isConcern;
    /**
     * Set by the header fetch and again after a successful like. While it is true, tapping the
     * like count only shows a toast.
     */
    private boolean isKudos;
    /**
     * Caller-supplied value copied into every posted event, so receivers can tell which list the
     * position refers to.
     */
    private Integer pagetype = -1;
    /**
     * Kind of comment sendComment posts. It is 1 when the target is the header (the start value,
     * also restored by tapping the header) and 2 after the user picks a reply row.
     */
    private int type = 1;

    /**
     * Reads the launch arguments. commentId is seeded from the header id, so sending before
     * tapping anything writes to the header with type 1. Without arguments every field keeps its
     * initial value.
     */
    @Override
    protected void initParams() {
        if (getArguments() != null) {
            dynamicid = getArguments().getLong("data", 0L);
            defaultCommentid = getArguments().getLong("id", 0);
            commentId = defaultCommentid;
            // -1 is the "no caller row" marker that every event-posting branch checks.
            potion = getArguments().getInt("potion", -1);
            pagetype = getArguments().getInt("page_type", -1);
            userids = getArguments().getInt("userid", 0);
        }
    }

    /**
     * Caches the binding views and registers this fragment as their click listener; onClick
     * dispatches on their ids. initView uses etContent, mSRLayout and recyclerView, so they must
     * be set here first.
     */
    @Override
    protected void bindView() {
        mSRLayout = mViewBind.swipeRefreshLayout;
        recyclerView = mViewBind.recyclerView;
        tv_cancel = mViewBind.tvCancel;
        tv_cancel.setOnClickListener(this);
        etContent = mViewBind.etContent;
        etContent.setOnClickListener(this);
        mTvContentTextLength = mViewBind.tvContentTextLength;
        tv_del = mViewBind.tvDel;
        tv_del.setOnClickListener(this);
        ll_edit = mViewBind.llEdit;
        fl_send = mViewBind.flSend;
        rl_buttom = mViewBind.rlButtom;
        tv_showcontont = mViewBind.tvShowcontont;
        tv_showcontont.setOnClickListener(this);
    }

    /**
     * Dark status-bar text over fixed status and navigation bar colours; fitsSystemWindows keeps
     * the content out from under the bars.
     */
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true)
                .statusBarColor(R.color.color_F5F2FB)
                .navigationBarColor(R.color.color_cancel_bg).
                        fitsSystemWindows(true)
                .init();
    }

    /**
     * Builds the header that shows the top-level comment. Inflating against the RecyclerView's
     * parent with attachToRoot false gives the header suitable layout params without adding it to
     * that parent; initView hands it to the adapter. The header views stay blank until
     * getRecyviewHead fills them, and its handlers read fields that the same response sets.
     */
    private View getHeadView() {
        View view = getLayoutInflater().inflate(R.layout.secondcommenttop, (ViewGroup) recyclerView.getParent(), false);
        im_userIcon = view.findViewById(R.id.im_userIcon);
        tv_user_name = view.findViewById(R.id.tv_user_name);
        im_sex = view.findViewById(R.id.im_sex);
        tv_time = view.findViewById(R.id.tv_time);
        im_sign = view.findViewById(R.id.im_sign);
        tv_follow = view.findViewById(R.id.tv_fllow);
        tv_contont = view.findViewById(R.id.tv_contont);
        tv_Reward = view.findViewById(R.id.tv_Reward);
        tv_list = view.findViewById(R.id.tv_list);
        ll_buttom = view.findViewById(R.id.ll_buttom);
        tv_two_number = view.findViewById(R.id.tv_two_number);
        // Opens the header author's profile. userid stays null until the header has loaded.
        im_userIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginUserHelp.getOtherUserInfo(mActivity, userid);
            }
        });
        ll_dj = view.findViewById(R.id.ll_dj);
        // Tapping the header body points the input at the header itself. commentId goes back to
        // defaultCommentid and type to 1, which undoes any earlier choice of a reply row.
        // Logged-out users get the login dialog instead.
        ll_dj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUserHelp.isLogin(mActivity)) {
                    tv_showcontont.setVisibility(View.GONE);
                    etContent.setVisibility(View.VISIBLE);
                    // The placeholder is hidden and the real input is shown before focus is
                    // requested, because a view that is gone cannot take focus.
                    SoftKeyboardUtils.setEtGetFocus(mActivity, etContent);
                    etContent.setHint("输入评论…");
                    commentId = defaultCommentid;
                    type = 1;
                } else {
                    LoginUserHelp.DialogLogin(mActivity);
                }
            }
        });
        // A long press first removes input focus, then offers delete or report for the header
        // comment, keyed by defaultCommentid and the author in userid. Returning true consumes the
        // press, so no tap follows it.
        ll_dj.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                SoftKeyboardUtils.setEtLostFocus(mActivity, etContent);
                if (LoginUserHelp.isLogin(mActivity)) {
                    showHeaderDeleteOrReportDialog(defaultCommentid, userid, 2, potion);
                } else {
                    LoginUserHelp.DialogLogin(mActivity);

                }
                return true;
            }
        });
        // Likes only go one way here. addGiveUp is only ever called with 1, and once isKudos is
        // true a second tap just shows a toast.
        tv_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoftKeyboardUtils.setEtLostFocus(mActivity, etContent);
                if (LoginUserHelp.isLogin(mActivity)) {
                    if (!isKudos) {
                        addGiveUp(1);
                    } else {
                        toast("您已点赞过该评论");
                    }
                } else {
                    LoginUserHelp.DialogLogin(mActivity);
                }
            }
        });
        // The reward sheet opens for any logged-in user. The tier is checked against the wallet
        // only when the user confirms.
        tv_Reward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoftKeyboardUtils.setEtLostFocus(mActivity, etContent);
                if (LoginUserHelp.isLogin(mActivity)) {
                    showCommentRewardDialog();
                } else {
                    LoginUserHelp.DialogLogin(mActivity);
                }
            }
        });
        // isConcern chooses the request: 2 unfollows when the viewer already follows the author, 1
        // follows otherwise.
        tv_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoftKeyboardUtils.setEtLostFocus(mActivity, etContent);
                if (LoginUserHelp.isLogin(mActivity)) {
                    if (isConcern) {
                        addTopicConcern(2);
                    } else {
                        addTopicConcern(1);
                    }
                } else {
                    LoginUserHelp.DialogLogin(mActivity);
                }
            }
        });
        return view;
    }

    /**
     * A bottom sheet at 90% of screen width, 16dp above the bottom edge, offering delete, report
     * or both for the header comment. ids is the comment to act on, userid its author, and potion
     * is passed through to deleteOneComment so the caller's event carries it.
     */
    private void showHeaderDeleteOrReportDialog(Long ids, Integer userid, int type, Integer potion) {
        BaseAppCompatDialog.Builder dialogBuilder = new BaseAppCompatDialog.Builder(mActivity)
                .setScreenWidthP(0.9f)
                .setGravity(Gravity.BOTTOM)
                .setButtom(SizeUtil.applyDimension(mActivity, TypedValue.COMPLEX_UNIT_DIP, 16))
                .setView(R.layout.dialog_dynamicdetails)
                .build();
        AppCompatDialog dialog = dialogBuilder.getDialog();
        LinearLayout layout = (LinearLayout) dialogBuilder.findViewById(R.id.ll_report);
        LinearLayout delLayout = (LinearLayout) dialogBuilder.findViewById(R.id.ll_del);
        // The post's owner may delete any comment; others may delete their own and report the rest
        if (!mActivity.getMMKVHelper().getString("userid", "").equals(userids + "")) {
            // Example: logged-in id 7, post owner 9. If the comment author is 7, the outer test is
            // true and the inner one false, so only delete shows. If the author is 5, only report
            // shows.
            if (!mActivity.getMMKVHelper().getString("userid", "").equals(userid + "")) {
                delLayout.setVisibility(View.GONE);
                layout.setVisibility(View.VISIBLE);
            } else {
                layout.setVisibility(View.GONE);
                delLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // userid is the header author, set by getRecyviewHead, and stays null until that
            // response arrives.
            if ((userid + "").equals(userids + "")) {
                layout.setVisibility(View.GONE);
                delLayout.setVisibility(View.VISIBLE);
            } else {
                // The owner looking at someone else's comment gets both options. String
                // concatenation turns a null userid into the text "null", which matches no id, so
                // the owner also reaches this branch before the header has loaded.
                delLayout.setVisibility(View.VISIBLE);
                layout.setVisibility(View.VISIBLE);
            }
        }

        TextView tv_cancel = (TextView) dialogBuilder.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Delete closes the sheet first and then asks for confirmation. Only the dialog's positive
        // button calls deleteOneComment; the negative button just closes it.
        delLayout.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                CommonDialog.Builder builder = new CommonDialog.Builder(mActivity);
                builder.setTitle("确认删除")
                        .setContent("删除后无法恢复，确认删除该条评论吗？")
                        .goneIvClose()
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .setPositiveButton("删除", view -> {
                            builder.dismiss();
                            deleteOneComment(ids, potion);
                        })
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                builder.dismiss();
                            }
                        }).show();
            }
        });
        // Report keeps the sheet open and passes it to ReportingOneComment, which closes it only
        // after the server confirms.
        layout.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ReportingOneComment(ids, dialog);
            }
        });
        dialogBuilder.show();
    }

    /**
     * Deletes the header comment by putting its id in the path. The Authorization header comes
     * from the stored login token. The error callbacks are empty, so a failed delete leaves the
     * screen as it was.
     */
    private void deleteOneComment(Long ids, Integer potion) {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.postRequest(map,
                mActivity,
                "/anyong-user/dynamicComment/delComment/" + ids,
                mActivity,
                null,
                new ResultCallbackNew<BaseBooleanBean>() {
                    @Override
                    public void onSucceed(BaseBooleanBean baseBooleanBean, int id) {
                        toast("已删除");
                        // When a caller row exists, the opening list is told which position and
                        // page type to drop before this screen goes away.
                        if (potion != -1) {
                            EventDelSuccess eventDelSuccess = new EventDelSuccess();
                            eventDelSuccess.setPotion(potion);
                            eventDelSuccess.setPagetype(pagetype);
                            EventBus.getDefault().post(eventDelSuccess);
                        }
                        // With the header comment gone there is nothing left to show, so the
                        // fragment closes itself right after the toast.
                        closeFragment();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponseError(String string, int id) {

                    }

                });
    }

    /**
     * Reports a comment by id with report type 2 and shows a progress text while the request runs.
     * The sheet passed in is closed only on success, so a failed report leaves it open for another
     * try.
     */
    private void ReportingOneComment(Long id, AppCompatDialog dialog) {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("type", 2);
        HttpManager.postRequest(map,
                mActivity,
                "/anyong-user/report/addDynamicReport",
                mActivity,
                params,
                "举报中" ,new ResultCallbackNew<BaseBooleanBean>() {
                    @Override
                    public void onSucceed(BaseBooleanBean baseBooleanBean, int id) {
                        toast("举报成功");
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponseError(String string, int id) {

                    }

                });
    }

    /**
     * Reward sheet for the header comment. It loads the tier list, lets the user pick one tier,
     * checks the wallet on confirm, and then either sends the reward through check or opens the
     * recharge screen.
     */
    private void showCommentRewardDialog() {
        BaseAppCompatDialog.Builder builder = new BaseAppCompatDialog.Builder(mActivity)
                .setGravity(Gravity.BOTTOM)
                .setView(R.layout.dialog_rewards)
                .setScreenWidthP(1.0f)
                .build();
        AppCompatDialog dialog = builder.getDialog();
        TextView topTvTitle = (TextView) builder.findViewById(R.id.tv_title);
        topTvTitle.setText("评论打赏");
        RecyclerView view = (RecyclerView) builder.findViewById(R.id.rv_contont);
        RewardCommentAdapter adapters = new RewardCommentAdapter(mActivity);
        // The adapter's click position holds the single selection, and selectPotion mirrors it for
        // the confirm handler. notifyDataSetChanged redraws every tier so the old highlight
        // clears.
        adapters.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                RewardsBean rewardsBean = (RewardsBean) adapter.getData().get(position);
                if (rewardsBean != null) {
                    selectPotion = position;
                    adapters.setClickPosition(position);
                    adapters.notifyDataSetChanged();
                }
            }
        });
        // Three tiers per row with 16dp spacing. The left padding matches the decoration so the
        // first column lines up with the others.
        GridLayoutManager manager = new GridLayoutManager(mActivity, 3);
        int dp2px = SizeUtil.dp2px(mActivity, 16);
        view.addItemDecoration(new SpacesItemDecoration(dp2px, mActivity));
        view.setPadding(dp2px, 0, 0, 0);
        view.setLayoutManager(manager);
        view.setAdapter(adapters);
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        // The tier list arrives asynchronously. Only a non-empty list replaces the adapter data
        // and selects tier 0. An empty or failed load leaves the adapter empty, and the confirm
        // button then does nothing.
        HttpManager.getRequestNoDialog(map,
                mActivity,
                "/anyong-pay/dynamicReward/getRewardPriceList/2",
                mActivity,
                null,
                new ResultCallbackNew<BaseListBean<RewardsBean>>() {
                    @Override
                    public void onSucceed(BaseListBean<RewardsBean> intBaseListBean, int id) {
                        if (!CollectionHelp.isNull(intBaseListBean.getData())) {
                            adapters.setList(intBaseListBean.getData());
                            selectPotion = 0;
                            adapters.setClickPosition(0);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponseError(String string, int id) {

                    }
                });

        AppCompatButton btn_sure = (AppCompatButton) builder.findViewById(R.id.btn_sure);
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is nothing to reward until the tiers have loaded. The guard also keeps
                // selectPotion from indexing an empty list.
                if (adapters.getData().isEmpty()) {
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
                // The balance is checked before paying. If the wallet request itself fails, both
                // onResponseError and onError call check with the selected tier anyway.
                HttpManager.getRequestNoDialog(map,
                        mActivity,
                        "/anyong-pay/wallet/getWallet",
                        mActivity,
                        null,
                        new ResultCallbackNew<BaseBean<WalletIntentBean>>() {
                            @Override
                            public void onResponseError(String string, int id) {
                                check(adapters.getData().get(selectPotion).getCode(), adapters.getData().get(selectPotion).getLevel(), adapters.getData().get(selectPotion).getNumber(), dialog, btn_sure);
                            }

                            @Override
                            public void onSucceed(BaseBean<WalletIntentBean> walletIntentBeanBaseBean, int id) {
                                // Decides with BigDecimal.compareTo, which returns -1, 0 or 1. A
                                // zero balance, a missing balance or a balance below the tier's
                                // number opens recharge; an equal or greater balance sends the
                                // reward. Example: balance 12 against a tier of 10 gives 1 and
                                // rewards; balance 9.5 gives -1 and opens recharge. A null wallet
                                // body does nothing.
                                if (walletIntentBeanBaseBean.getData() != null) {
                                    if (walletIntentBeanBaseBean.getData().getBalance() != null) {
                                        if (walletIntentBeanBaseBean.getData().getBalance().compareTo(BigDecimal.ZERO) == 0) {
                                            PuppetFragmentContainerActivity.start(mActivity, RechargeFragment.class.getName());
                                        } else if (walletIntentBeanBaseBean.getData().getBalance().compareTo(new BigDecimal(adapters.getData().get(selectPotion).getNumber().intValue())) == 0) {
                                            check(adapters.getData().get(selectPotion).getCode(), adapters.getData().get(selectPotion).getLevel(), adapters.getData().get(selectPotion).getNumber(), dialog, btn_sure);
                                        } else if (walletIntentBeanBaseBean.getData().getBalance().compareTo(new BigDecimal(adapters.getData().get(selectPotion).getNumber().intValue())) == 1) {
                                            check(adapters.getData().get(selectPotion).getCode(), adapters.getData().get(selectPotion).getLevel(), adapters.getData().get(selectPotion).getNumber(), dialog, btn_sure);
                                        } else {
                                            PuppetFragmentContainerActivity.start(mActivity, RechargeFragment.class.getName());
                                        }
                                    } else {
                                        PuppetFragmentContainerActivity.start(mActivity, RechargeFragment.class.getName());
                                    }
                                }
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                check(adapters.getData().get(selectPotion).getCode(), adapters.getData().get(selectPotion).getLevel(), adapters.getData().get(selectPotion).getNumber(), dialog, btn_sure);
                            }
                        });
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
     * Sends a reward for the header comment using the chosen tier's code. The tier's number and
     * level drive the local update, so the header shows the reward without a refetch. btn_sure
     * goes to the request helper together with the progress text.
     */
    private void check(String code, Integer level, Integer number, AppCompatDialog dialog, AppCompatButton btn_sure) {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        // Always the header's id: this overload only serves the header reward sheet.
        params.put("commentId", defaultCommentid);
        HttpManager.postRequest(map,
                mActivity,
                "/anyong-pay/dynamicReward/addDynamicCommentReward",
                mActivity,
                params,
                "打赏中" ,new ResultCallbackNew<BaseBooleanBean>() {

                    @Override
                    public void onSucceed(BaseBooleanBean baseBooleanBean, int id) {
                        toast("打赏成功");
                        // The label shows the total fetched with the header plus every reward made
                        // here: 20 fetched and rewards of 5 and 3 show 25, then 28.
                        defaultNumber = defaultNumber + number;
                        tv_Reward.setText(defaultNumber + "");
                        // When a caller row exists, the opening list is told about the reward,
                        // including its amount and level, so that row can update too.
                        if (potion != -1) {
                            EventRewardSuccess eventRewardSuccess = new EventRewardSuccess();
                            eventRewardSuccess.setPotion(potion);
                            eventRewardSuccess.setPagetype(pagetype);
                            eventRewardSuccess.setNumber(number);
                            eventRewardSuccess.setLevel(level);
                            EventBus.getDefault().post(eventRewardSuccess);
                        }
                        // The badge only ever moves up. With defaultLeave at 1, a level 3 reward
                        // shows divine_comments and sets defaultLeave to 3; a later level 2 reward
                        // then changes nothing. A higher level outside 1 to 3 still raises
                        // defaultLeave but sets no image.
                        if (defaultLeave < level) {
                            if (level == 0) {
                                im_sign.setVisibility(View.INVISIBLE);
                            } else if (level == 1) {
                                im_sign.setVisibility(View.VISIBLE);
                                im_sign.setImageResource(R.mipmap.good_comments);
                            } else if (level == 2) {
                                im_sign.setVisibility(View.VISIBLE);
                                im_sign.setImageResource(R.mipmap.excellent_comments);
                            } else if (level == 3) {
                                im_sign.setVisibility(View.VISIBLE);
                                im_sign.setImageResource(R.mipmap.divine_comments);
                            }
                            defaultLeave = level;
                        }
                        // The sheet closes only on success; a failed reward leaves it open with
                        // the same tier still selected.
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponseError(String string, int id) {

                    }
                }, btn_sure);
    }

    /**
     * Wires the input bar, pull-to-refresh and the reply adapter, including its header. The
     * load-more hook is added last and goes to loadData, which continues from the cursor in id.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // setCompoundDrawables draws a drawable only within its bounds, so both icons get bounds
        // of their minimum size before tv_list uses them. drawableLikePressed is the pressed (liked)
        // icon and drawableLikeDefault is the default one.
        drawableLikePressed = getContext().getDrawable(R.mipmap.information_like_press);
        drawableLikePressed.setBounds(0, 0, drawableLikePressed.getMinimumWidth(), drawableLikePressed.getMinimumHeight());
        drawableLikeDefault = getContext().getDrawable(R.mipmap.information_like_defaut);
        drawableLikeDefault.setBounds(0, 0, drawableLikeDefault.getMinimumWidth(), drawableLikeDefault.getMinimumHeight());
        mActivity.isShouldHideKeyboard(false);
        SoftHideKeyBoardUtil.assistActivity(mActivity, 0);
        // Keeps the input bar in step with its text. Typed text shows the counter and send button
        // and narrows the edit area to 297dp to make room for them. Clearing the text hides both
        // and widens the area back to 340dp. The counter is refreshed on every change, empty or
        // not.
        etContent.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (!StringHelper.isEmpty(s.toString())) {
                    mTvContentTextLength.setVisibility(View.VISIBLE);
                    fl_send.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_edit.getLayoutParams();
                    layoutParams.width = SizeUtil.applyDimension(mActivity, TypedValue.COMPLEX_UNIT_DIP, 297);
                    ll_edit.setLayoutParams(layoutParams);
                } else if (StringHelper.isEmpty(s.toString())) {
                    mTvContentTextLength.setVisibility(View.GONE);
                    fl_send.setVisibility(View.GONE);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_edit.getLayoutParams();
                    layoutParams.width = SizeUtil.applyDimension(mActivity, TypedValue.COMPLEX_UNIT_DIP, 340);
                    ll_edit.setLayoutParams(layoutParams);
                }
                setTextLengthHin(s.toString());
            }
        });
        UIUtils.initSwipeRefresh(mActivity, mSRLayout);
        mSRLayout.setOnRefreshListener(this);
        mAdapter = new SecondCommentAdapter(mActivity, this);
        // Tapping a reply row turns the next comment into a reply to that row. The hint names the
        // row's author, commentId becomes the row's id and type becomes 2. Focus is dropped and
        // then requested again, so the keyboard reopens for the new target.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                TwoLevelCommentListBean.ResultBean afterEntityListBean = (TwoLevelCommentListBean.ResultBean) adapter.getData().get(position);
                if (afterEntityListBean != null) {
                    SoftKeyboardUtils.setEtLostFocus(mActivity, etContent);
                    if (LoginUserHelp.isLogin(mActivity)) {
                        tv_showcontont.setVisibility(View.GONE);
                        etContent.setVisibility(View.VISIBLE);
                        SoftKeyboardUtils.setEtGetFocus(mActivity, etContent);
                        etContent.setHint("回复@" + afterEntityListBean.getNickname());
                        commentId = afterEntityListBean.getId();
                        type = 2;
                    } else {
                        LoginUserHelp.DialogLogin(mActivity);
                    }
                }
            }
        });
        // Only the avatar inside a row is registered as a child click target; tapping it opens
        // that author's profile.
        mAdapter.addChildClickViewIds(R.id.im_userIcon);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                TwoLevelCommentListBean.ResultBean afterEntityListBean = (TwoLevelCommentListBean.ResultBean) adapter.getData().get(position);
                if (afterEntityListBean != null) {
                    SoftKeyboardUtils.setEtLostFocus(mActivity, etContent);
                    LoginUserHelp.getOtherUserInfo(mActivity, afterEntityListBean.getUserId());
                }
            }
        });
        // getRecyviewHead writes into the view fields that getHeadView caches here, so the header
        // is built during view setup.
        mAdapter.setHeaderView(getHeadView());
        // A long press on a reply offers delete or report for it with type 2. The position is
        // passed on so deleteComment can remove that exact row afterwards.
        mAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                TwoLevelCommentListBean.ResultBean afterEntityListBean = (TwoLevelCommentListBean.ResultBean) adapter.getData().get(position);
                if (afterEntityListBean != null) {
                    SoftKeyboardUtils.setEtLostFocus(mActivity, etContent);
                    if (LoginUserHelp.isLogin(mActivity)) {
                        showDeleteOrReportDialog(afterEntityListBean.getId(), afterEntityListBean.getUserId(), 2, position);
                    } else {
                        LoginUserHelp.DialogLogin(mActivity);
                    }
                }
                return true;
            }
        });
        // Keeps the header visible while the empty or retry view is shown, so the top comment
        // stays on screen even with no replies.
        mAdapter.setHeaderWithEmptyEnable(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        RecyclerViewUtils.initRecycler(recyclerView, layoutManager, mAdapter);
        // Each load-more call continues from whatever cursor the last page response left in id.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadData());
    }

    /**
     * Reward sheet for a single top-level comment row, given the row's bean and its position. The
     * tier list and selection work as in the header version, but the wallet test is stricter: only
     * a balance strictly above the tier's number goes ahead. So balance 10 against a tier of 10
     * opens recharge here, while the header sheet would reward.
     */
    private void showCommentRewardDialog(OneLevelCommentListBean.ResultBean resultBean, Integer position) {
        BaseAppCompatDialog.Builder builder = new BaseAppCompatDialog.Builder(mActivity)
                .setGravity(Gravity.BOTTOM)
                .setView(R.layout.dialog_rewards)
                .setScreenWidthP(1.0f)
                .build();
        AppCompatDialog dialog = builder.getDialog();
        TextView topTvTitle = (TextView) builder.findViewById(R.id.tv_title);
        topTvTitle.setText("评论打赏");
        RecyclerView view = (RecyclerView) builder.findViewById(R.id.rv_contont);
        RewardCommentAdapter adapters = new RewardCommentAdapter(mActivity);
        adapters.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                RewardsBean rewardsBean = (RewardsBean) adapter.getData().get(position);
                if (rewardsBean != null) {
                    selectPotion = position;
                    adapters.setClickPosition(position);
                    adapters.notifyDataSetChanged();
                }
            }
        });
        GridLayoutManager manager = new GridLayoutManager(mActivity, 3);
        int dp2px = SizeUtil.dp2px(mActivity, 16);
        view.addItemDecoration(new SpacesItemDecoration(dp2px, mActivity));
        view.setPadding(dp2px, 0, 0, 0);
        view.setLayoutManager(manager);
        view.setAdapter(adapters);
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.getRequestNoDialog(map,
                mActivity,
                "/anyong-pay/dynamicReward/getRewardPriceList/2",
                mActivity,
                null,
                new ResultCallbackNew<BaseListBean<RewardsBean>>() {
                    @Override
                    public void onSucceed(BaseListBean<RewardsBean> intBaseListBean, int id) {
                        if (!CollectionHelp.isNull(intBaseListBean.getData())) {
                            adapters.setList(intBaseListBean.getData());
                            selectPotion = 0;
                            adapters.setClickPosition(0);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponseError(String string, int id) {

                    }
                });
        AppCompatButton btn_sure = (AppCompatButton) builder.findViewById(R.id.btn_sure);
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adapters.getData().isEmpty()) {
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
                HttpManager.getRequestNoDialog(map,
                        mActivity,
                        "/anyong-pay/wallet/getWallet",
                        mActivity,
                        null,
                        new ResultCallbackNew<BaseBean<WalletIntentBean>>() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                check(adapters.getData().get(selectPotion).getCode(), adapters.getData().get(selectPotion).getLevel(), adapters.getData().get(selectPotion).getNumber(), resultBean, position, dialog, btn_sure);
                            }

                            @Override
                            public void onSucceed(BaseBean<WalletIntentBean> walletIntentBeanBaseBean, int id) {
                                if (walletIntentBeanBaseBean.getData() != null) {
                                    if (walletIntentBeanBaseBean.getData().getBalance() != null) {
                                        if (walletIntentBeanBaseBean.getData().getBalance().compareTo(BigDecimal.ZERO) == 0) {
                                            PuppetFragmentContainerActivity.start(mActivity, RechargeFragment.class.getName());
                                        } else if (walletIntentBeanBaseBean.getData().getBalance().compareTo(new BigDecimal(adapters.getData().get(selectPotion).getNumber().intValue())) == 1) {
                                            check(adapters.getData().get(selectPotion).getCode(), adapters.getData().get(selectPotion).getLevel(), adapters.getData().get(selectPotion).getNumber(), resultBean, position, dialog, btn_sure);
                                        } else {
                                            PuppetFragmentContainerActivity.start(mActivity, RechargeFragment.class.getName());
                                        }
                                    } else {
                                        PuppetFragmentContainerActivity.start(mActivity, RechargeFragment.class.getName());
                                    }
                                }
                            }

                            @Override
                            public void onResponseError(String string, int id) {
                                check(adapters.getData().get(selectPotion).getCode(), adapters.getData().get(selectPotion).getLevel(), adapters.getData().get(selectPotion).getNumber(), resultBean, position, dialog, btn_sure);
                            }
                        });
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
     * Rewards the given row's comment. On success it updates the bean in place, adding number to
     * its total and raising its level only when the new level is higher, and then redraws just
     * that row. Unlike the header overload, it posts no event.
     */
    private void check(String code, Integer level, Integer number, OneLevelCommentListBean.ResultBean resultBean, Integer position, AppCompatDialog dialog, AppCompatButton btn_sure) {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        params.put("commentId", resultBean.getId());
        HttpManager.postRequest(map,
                mActivity,
                "/anyong-pay/dynamicReward/addDynamicCommentReward",
                mActivity,
                params,
                "打赏中" ,new ResultCallbackNew<BaseBooleanBean>() {

                    @Override
                    public void onSucceed(BaseBooleanBean baseBooleanBean, int id) {
                        toast("打赏成功");
                        dialog.dismiss();
                        resultBean.setTotalRewardAmount(resultBean.getTotalRewardAmount() + number);
                        if (resultBean.getRewardLevel() < level) {
                            resultBean.setRewardLevel(level);
                        }
                        // The adapter's header occupies position 0
                        mAdapter.notifyItemChanged(position + 1);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponseError(String string, int id) {

                    }
                }, btn_sure);
    }


    /**
     * Likes a top-level comment row. The bean changes only when the server answers true and type
     * is 1. The row is redrawn whenever the answer is true, one slot past the data position to
     * account for the header.
     */
    private void addCommentGiveUp(OneLevelCommentListBean.ResultBean resultBean, int type, Integer position) {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> params = new HashMap<>();
        params.put("commentId", resultBean.getId());
        params.put("type", type);
        HttpManager.postRequestNoDialog(map,
                mActivity,
                "/anyong-user/dynamicComment/addCommentKudos",
                mActivity,
                params,
                new ResultCallbackNew<BaseBooleanBean>() {
                    @Override
                    public void onSucceed(BaseBooleanBean baseBooleanBean, int id) {
                        if (baseBooleanBean.isData()) {
                            if (type == 1) {
                                resultBean.setKudos(true);
                                resultBean.setKudosCount(resultBean.getKudosCount() + 1);
                            }
                            mAdapter.notifyItemChanged(position + 1);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponseError(String string, int id) {

                    }

                });
    }

    /**
     * Follows (type 1) or unfollows (type 2) a row's author and sets the bean's concern flag to
     * match on success. Any other type leaves the URL empty.
     */
    private void addCommentConcern(OneLevelCommentListBean.ResultBean resultBean, int type, Integer position) {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> params = new HashMap<>();
        params.put("userId", resultBean.getUserId());
        String url = "";
        if (type == 2) {
            url = "/anyong-user/concern/delConcern";
        } else if (type == 1) {
            url = "/anyong-user/concern/addConcern";
        }
        HttpManager.postRequestNoDialog(map,
                mActivity,
                url,
                mActivity,
                params,
                new ResultCallbackNew<BaseBooleanBean>() {
                    @Override
                    public void onSucceed(BaseBooleanBean baseBooleanBean, int id) {
                        if (type == 1) {
                            resultBean.setConcern(true);
                        } else if (type == 2) {
                            resultBean.setConcern(false);
                        }
                        mAdapter.notifyItemChanged(position + 1);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponseError(String string, int id) {

                    }

                });
    }

    /**
     * Tier picker backed by RewardsAdapter, starting with an empty list. The selection is kept on
     * each bean's select flag. Its confirm button shows the success toast and closes the sheet
     * without sending any request.
     */
    private void showCommentsDialog() {
        BaseAppCompatDialog.Builder builder = new BaseAppCompatDialog.Builder(mActivity)
                .setGravity(Gravity.BOTTOM)
                .setView(R.layout.dialog_rewards)
                .setScreenWidthP(1.0f)
                .build();
        AppCompatDialog dialog = builder.getDialog();
        TextView topTvTitle = (TextView) builder.findViewById(R.id.tv_title);
        topTvTitle.setText("评论打赏");
        RecyclerView view = (RecyclerView) builder.findViewById(R.id.rv_contont);
        RewardsAdapter adapters = new RewardsAdapter(mActivity);
        adapters.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                RewardsBean rewardsBean = (RewardsBean) adapter.getData().get(position);
                if (rewardsBean != null) {
                    // Clears every flag before setting the tapped one, so at most one tier is
                    // marked.
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        adapters.getData().get(i).setSelect(false);
                    }
                    rewardsBean.setSelect(true);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        GridLayoutManager manager = new GridLayoutManager(mActivity, 3);
        int dp2px = SizeUtil.dp2px(mActivity, 16);
        view.addItemDecoration(new SpacesItemDecoration(dp2px, mActivity));
        view.setPadding(dp2px, 0, 0, 0);
        view.setLayoutManager(manager);
        adapters.setList(new ArrayList<>());
        view.setAdapter(adapters);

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
     * Shows how many of the 500 characters remain; for example, 12 typed characters give 488. The
     * grey span runs from index 0 to computeNumDigits of that remainder, raised to 1 when it
     * returns 0, so the span is never empty.
     */
    private void setTextLengthHin(String content) {
        int i = 500 - content.length();
        int len = AlgorithmUtils.computeNumDigits(i);
        SpannableString s = UIUtils.setTextColor(500 - content.length() + "", ContextCompat.getColor(mActivity, R.color.color_999999), 0, len == 0 ? 1 : len);
        mTvContentTextLength.setText(s);
    }

    /**
     * Starts the header fetch and the first reply page as two separate requests, so either may
     * finish first. The reply list does not need any header data.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        getRecyviewHead();
        onRefresh();
    }

    /**
     * Fetches the header comment. It copies the fields later actions rely on (author, follow and
     * like state, reward level and total, like count) before painting the header. The response
     * body must not be null for anything to change.
     */
    private void getRecyviewHead() {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.getRequest(map,
                mActivity,
                "/anyong-user/dynamicComment/getOneLeveCommentDetail/" + defaultCommentid,
                mActivity,
                null,
                new ResultCallbackNew<BaseBean<DynamicDetailsBean>>() {
                    @Override
                    public void onSucceed(BaseBean<DynamicDetailsBean> dynamicDetailsBeanBaseBean, int id) {
                        if (dynamicDetailsBeanBaseBean.getData() != null) {
                            userid = dynamicDetailsBeanBaseBean.getData().getUserId();
                            isConcern = dynamicDetailsBeanBaseBean.getData().isConcern();
                            isKudos = dynamicDetailsBeanBaseBean.getData().isKudos();
                            defaultLeave = dynamicDetailsBeanBaseBean.getData().getRewardLevel();
                            defaultNumber = dynamicDetailsBeanBaseBean.getData().getTotalRewardAmount();
                            kudosCount = dynamicDetailsBeanBaseBean.getData().getKudosCount();
                            GlideImageLoader.loadUser24IconImagea(dynamicDetailsBeanBaseBean.getData().getHeadPortrait(), im_userIcon);
                            tv_user_name.setText(dynamicDetailsBeanBaseBean.getData().getNickname());
                            tv_contont.setText(dynamicDetailsBeanBaseBean.getData().getContent());
                            // Sex 0 and 1 each pick an icon; any other value keeps the layout's
                            // default image.
                            if (dynamicDetailsBeanBaseBean.getData().getSex() == 0) {
                                im_sex.setImageResource(R.mipmap.information_female);
                            } else if (dynamicDetailsBeanBaseBean.getData().getSex() == 1) {
                                im_sex.setImageResource(R.mipmap.information_male);
                            }
                            tv_time.setText(TimeUtil.format(Long.valueOf(dynamicDetailsBeanBaseBean.getData().getCreateTime())));
                            // The follow button is hidden, but keeps its space, when the stored
                            // logged-in id equals the author's id, so users never see a button to
                            // follow themselves.
                            if (!mActivity.getMMKVHelper().getString("userid", "").equals(dynamicDetailsBeanBaseBean.getData().getUserId().toString())) {
                                tv_follow.setVisibility(View.VISIBLE);
                                if (dynamicDetailsBeanBaseBean.getData().isConcern()) {
                                    tv_follow.setTextColor(mActivity.getColor(R.color.color_B7B7B8));
                                    tv_follow.setBackground(mActivity.getDrawable(R.drawable.bg_hse_48dp));
                                    tv_follow.setText("已关注");
                                } else {
                                    tv_follow.setTextColor(mActivity.getColor(R.color.white));
                                    tv_follow.setBackground(mActivity.getDrawable(R.drawable.bg_blue_48dp));
                                    tv_follow.setText("关注");
                                }
                            } else {
                                tv_follow.setVisibility(View.INVISIBLE);
                            }
                            // The reward count appears only when the response enables rewards;
                            // otherwise tv_Reward is gone. The total shown is the same value
                            // stored in defaultNumber above.
                            if (dynamicDetailsBeanBaseBean.getData().isRewardStatus()) {
                                tv_Reward.setVisibility(View.VISIBLE);
                                tv_Reward.setText(dynamicDetailsBeanBaseBean.getData().getTotalRewardAmount() + "");
                            } else {
                                tv_Reward.setVisibility(View.GONE);
                            }
                            // Level 0 hides the badge but keeps its space; levels 1 to 3 each show
                            // their own image; any other value leaves the badge unchanged.
                            if (dynamicDetailsBeanBaseBean.getData().getRewardLevel() == 0) {
                                im_sign.setVisibility(View.INVISIBLE);
                            } else if (dynamicDetailsBeanBaseBean.getData().getRewardLevel() == 1) {
                                im_sign.setVisibility(View.VISIBLE);
                                im_sign.setImageResource(R.mipmap.good_comments);
                            } else if (dynamicDetailsBeanBaseBean.getData().getRewardLevel() == 2) {
                                im_sign.setVisibility(View.VISIBLE);
                                im_sign.setImageResource(R.mipmap.excellent_comments);
                            } else if (dynamicDetailsBeanBaseBean.getData().getRewardLevel() == 3) {
                                im_sign.setVisibility(View.VISIBLE);
                                im_sign.setImageResource(R.mipmap.divine_comments);
                            }
                            // Counts are formatted by NumberUtils.conversion with argument 1. The
                            // like icon shows whether the viewer already liked the comment, using
                            // the drawables bounded in initView.
                            tv_list.setText("" + NumberUtils.conversion(dynamicDetailsBeanBaseBean.getData().getKudosCount(), 1));
                            if (dynamicDetailsBeanBaseBean.getData().isKudos()) {
                                tv_list.setCompoundDrawables(drawableLikePressed, null, null, null);
                            } else {
                                tv_list.setCompoundDrawables(drawableLikeDefault, null, null, null);
                            }
                            // The reply-count row shows only when there is at least one reply.
                            if (dynamicDetailsBeanBaseBean.getData().getCommentaryCount() > 0) {
                                ll_buttom.setVisibility(View.VISIBLE);
                                tv_two_number.setText(NumberUtils.conversion(dynamicDetailsBeanBaseBean.getData().getCommentaryCount(), 1) + "条回复");
                            } else {
                                ll_buttom.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponseError(String string, int id) {

                    }


                });
    }

    /**
     * Pull-to-refresh and every refresh started in code come here. The spinner is turned on
     * explicitly so refreshes started in code show it too.
     */
    @Override
    public void onRefresh() {
        mSRLayout.setRefreshing(true);
        resetLoadData();
    }

    /**
     * Runs at the start of every reply-page response, success or failure. It stops the spinner and
     * re-enables the load-more that resetLoadData switched off.
     */
    private void stopRefresh() {
        if (mSRLayout != null && mSRLayout.isRefreshing()) {
            mSRLayout.setRefreshing(false);
        }
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);

    }

    // 加载数据
    private void resetLoadData() {
        // Load-more is switched off while the first page loads, so a scroll cannot start another
        // request with the old cursor. The cursor and page count go back to 0 so the response
        // replaces the list.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        id = 0;
        mCurPage = 0;
        loadData();
    }

    /**
     * Requests one page of replies to the header comment. Here map carries the query values and
     * params carries the Authorization header, the reverse of the other methods. The logged-in id
     * goes along as userId.
     */
    private void loadData() {
        HashMap<String, Object> map = new HashMap<>(0);
        map.put("dynamicId", dynamicid);
        map.put("id", id);
        map.put("commentId", defaultCommentid);
        map.put("userId", getMMKVHelper().getString("userid", ""));
        Map<String, Object> params = new HashMap<>();
        params.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.getRequestNoDialog(params,
                mActivity,
                "/anyong-user/dynamicComment/getTwoLevelCommentList",
                mActivity,
                map,
                new ResultCallbackNew<BaseBean<TwoLevelCommentListBean>>() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        stopRefresh();
                        // A failure with rows already shown marks load-more as failed, and the
                        // rows are kept once at least one page has loaded. With mCurPage still 0,
                        // as on a failed refresh, the list is cleared even if rows were showing.
                        if (!CollectionHelp.isNullOrEmpty(mAdapter.getData())) {
                            mAdapter.getLoadMoreModule().loadMoreFail();
                            if (mCurPage > 0) {
                                return;
                            }
                        }
                        // A failed refresh clears the list and puts up a retry view whose button
                        // runs a full refresh.
                        mAdapter.setList(null);
                        RecyclerViewUtils.initRecyclerEmptyViewClick(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "未连接到服务器，请重新加载", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onRefresh();
                            }
                        });
                    }

                    // Handled like onError, except for the message on the retry view.
                    @Override
                    public void onResponseError(String string, int id) {
                        stopRefresh();
                        if (!CollectionHelp.isNullOrEmpty(mAdapter.getData())) {
                            mAdapter.getLoadMoreModule().loadMoreFail();
                            if (mCurPage > 0) {
                                return;
                            }
                        }
                        mAdapter.setList(null);
                        RecyclerViewUtils.initRecyclerEmptyViewClick(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "加载失败，请重新加载刷新页面", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onRefresh();
                            }
                        });
                    }

                    @Override
                    public void onSucceed(BaseBean<TwoLevelCommentListBean> twoLevelCommentListBeanBaseBean, int ids) {
                        stopRefresh();
                        TwoLevelCommentListBean data = twoLevelCommentListBeanBaseBean.getData();
                        List<TwoLevelCommentListBean.ResultBean> list = data.getList();
                        // Stores the response's cursor for the next load-more. Example: a refresh
                        // sends id 0; if the response returns 42, the next scroll-triggered load
                        // sends 42.
                        id = data.getId();
                        mCurPage++;
                        // The first page after a reset replaces the list, showing the empty view
                        // when it has no rows. Later pages append only non-empty lists.
                        if (mCurPage == 1) {
                            if (CollectionHelp.isNullOrEmpty(list)) {
                                mAdapter.setList(null);
                                RecyclerViewUtils.initRecyclerEmptyView(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "抢占沙发～");
                            } else {
                                mAdapter.setList(list);
                            }
                        } else {
                            if (!CollectionHelp.isNullOrEmpty(list)) {
                                mAdapter.addData(list);
                            }
                        }
                        // Passes the new cursor to the helper, which sets the load-more state from
                        // it.
                        RecyclerViewUtils.setLoadMoreStatues(recyclerView, mAdapter, id);

                    }
                });
    }

    /**
     * Delete and report sheet for a reply row: ids is the reply, userid its author and potion its
     * data position. The visibility rules and both actions apply only when type is 2; with any
     * other type, both options keep their layout defaults and do nothing when tapped.
     */
    public void showDeleteOrReportDialog(long ids, Integer userid, int type, Integer potion) {
        BaseAppCompatDialog.Builder dialogBuilder = new BaseAppCompatDialog.Builder(mActivity)
                .setScreenWidthP(0.9f)
                .setGravity(Gravity.BOTTOM)
                .setButtom(SizeUtil.applyDimension(mActivity, TypedValue.COMPLEX_UNIT_DIP, 16))
                .setView(R.layout.dialog_dynamicdetails)
                .build();
        AppCompatDialog dialog = dialogBuilder.getDialog();
        LinearLayout layout = (LinearLayout) dialogBuilder.findViewById(R.id.ll_report);
        LinearLayout delLayout = (LinearLayout) dialogBuilder.findViewById(R.id.ll_del);
        if (type == 2) {
            if (!mActivity.getMMKVHelper().getString("userid", "").equals(userids + "")) {
                if (!mActivity.getMMKVHelper().getString("userid", "").equals(userid + "")) {
                    delLayout.setVisibility(View.GONE);
                    layout.setVisibility(View.VISIBLE);
                } else {
                    layout.setVisibility(View.GONE);
                    delLayout.setVisibility(View.VISIBLE);
                }
            } else {
                // This branch calls toString on userid, so it needs a non-null author id from the
                // row.
                if (userid.toString().equals(userids.toString())) {
                    layout.setVisibility(View.GONE);
                    delLayout.setVisibility(View.VISIBLE);
                } else {
                    delLayout.setVisibility(View.VISIBLE);
                    layout.setVisibility(View.VISIBLE);
                }
            }
        }
        TextView tv_cancel = (TextView) dialogBuilder.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        delLayout.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (type == 2) {
                    CommonDialog.Builder builder = new CommonDialog.Builder(mActivity);
                    builder.setTitle("确认删除")
                            .setContent("删除后无法恢复，确认删除该条评论吗？")
                            .goneIvClose()
                            .setCancelable(true)
                            .setCanceledOnTouchOutside(true)
                            .setPositiveButton("删除", view -> {
                                builder.dismiss();
                                deleteComment(ids, potion);
                            })
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    builder.dismiss();
                                }
                            }).show();
                }
            }
        });
        layout.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                if (type == 2) {
                    ReportingComment(ids, dialog);
                }
            }
        });
        dialogBuilder.show();
    }

    /**
     * Deletes a reply and then removes its row at the given data position. If that leaves no rows,
     * the list is reset and the empty view with its prompt is shown.
     */
    private void deleteComment(long ids, Integer potion) {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.postRequest(map,
                mActivity,
                "/anyong-user/dynamicComment/delComment/" + ids,
                mActivity,
                null,
                new ResultCallbackNew<BaseBooleanBean>() {
                    @Override
                    public void onSucceed(BaseBooleanBean baseBooleanBean, int id) {
                        toast("已删除");
                        mAdapter.remove(potion.intValue());
                        if (mAdapter.getData().size() == 0) {
                            mAdapter.setList(null);
                            RecyclerViewUtils.initRecyclerEmptyView(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "抢占沙发～");
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponseError(String string, int id) {

                    }

                });
    }

    /**
     * Reports a reply. It sends the same request as ReportingOneComment and closes the sheet only
     * on success.
     */
    private void ReportingComment(long id, AppCompatDialog dialog) {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("type", 2);
        HttpManager.postRequest(map,
                mActivity,
                "/anyong-user/report/addDynamicReport",
                mActivity,
                params,
                "举报中" ,new ResultCallbackNew<BaseBooleanBean>() {
                    @Override
                    public void onSucceed(BaseBooleanBean baseBooleanBean, int id) {
                        toast("举报成功");
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponseError(String string, int id) {

                    }

                });
    }

    public void showCommentDetailsDialog() {

    }

    /**
     * Shared click handler for the binding views. ClickThrottle drops a fast repeat tap on the
     * same view id, and each case matches one view wired in bindView.
     */
    @Override
    public void onClick(View view) {
        if (ClickThrottle.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.etContent:
                SoftKeyboardUtils.setEtGetFocus(mActivity, etContent);
                break;
            case R.id.tv_cancel:
                back();
                break;
            // The placeholder turns into the real input and focuses it, keeping whatever commentId
            // and type were set last.
            case R.id.tv_showcontont:
                tv_showcontont.setVisibility(View.GONE);
                etContent.setVisibility(View.VISIBLE);
                SoftKeyboardUtils.setEtGetFocus(mActivity, etContent);
                break;
            // tv_del sends the comment. Logged-out users get the login dialog instead, and focus
            // is dropped in either case.
            case R.id.tv_del:
                SoftKeyboardUtils.setEtLostFocus(mActivity, etContent);
                if (LoginUserHelp.isLogin(mActivity)) {
                    sendComment();
                } else {
                    SoftKeyboardUtils.setEtLostFocus(mActivity, etContent);
                    LoginUserHelp.DialogLogin(mActivity);
                }
                break;
        }
    }

    /**
     * Posts the input text to commentId with type 1 for the header or 2 for a reply row. On
     * success it clears the input, hides it and shows the placeholder again, then refreshes the
     * reply list so the new entry appears; the header counts are not fetched again. On either
     * failure the text is cleared too.
     */
    private void sendComment() {
        SoftKeyboardUtils.setEtLostFocus(mActivity, etContent);
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> params = new HashMap<>();
        params.put("dynamicId", dynamicid);
        params.put("content", etContent.getText().toString());
        params.put("type", type);
        params.put("commentId", commentId);
        HttpManager.postRequestNoDialog(map,
                mActivity,
                "/anyong-user/dynamicComment/addDynamicComment",
                mActivity,
                params,
                new ResultCallbackNew<BaseBooleanBean>() {
                    @Override
                    public void onSucceed(BaseBooleanBean baseBooleanBean, int id) {
                        etContent.setText("");
                        etContent.setVisibility(View.GONE);
                        tv_showcontont.setVisibility(View.VISIBLE);
                        toast("发送成功");
                        // A full refresh, not an append, so the new comment appears wherever the
                        // server places it.
                        onRefresh();
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        etContent.setText("");
                    }

                    @Override
                    public void onResponseError(String string, int id) {
                        etContent.setText("");
                    }

                });
    }

    /**
     * Follows (type 1) or unfollows (type 2) the header author in userid. On success it updates
     * isConcern, tells the opening list with the same type when a caller row exists, and restyles
     * tv_follow from isConcern.
     */
    private void addTopicConcern(int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userid);
        String url = "";
        if (type == 2) {
            url = "/anyong-user/concern/delConcern";
        } else if (type == 1) {
            url = "/anyong-user/concern/addConcern";
        }
        HttpManager.postRequestNoDialog(map,
                mActivity,
                url,
                mActivity,
                params,
                new ResultCallbackNew<BaseBooleanBean>() {
                    @Override
                    public void onSucceed(BaseBooleanBean baseBooleanBean, int id) {
                        if (type == 1) {
                            isConcern = true;
                        } else if (type == 2) {
                            isConcern = false;
                        }
                        if (potion != -1) {
                            EventFollowSuccess eventFollowSuccess = new EventFollowSuccess();
                            eventFollowSuccess.setPotion(potion);
                            eventFollowSuccess.setPagetype(pagetype);
                            if (type == 1) {
                                eventFollowSuccess.setType(1);
                            } else if (type == 2) {
                                eventFollowSuccess.setType(2);
                            }
                            EventBus.getDefault().post(eventFollowSuccess);
                        }
                        if (isConcern) {
                            tv_follow.setTextColor(mActivity.getColor(R.color.color_B7B7B8));
                            tv_follow.setBackground(mActivity.getDrawable(R.drawable.bg_hse_48dp));
                            tv_follow.setText("已关注");
                        } else {
                            tv_follow.setTextColor(mActivity.getColor(R.color.white));
                            tv_follow.setBackground(mActivity.getDrawable(R.drawable.bg_blue_48dp));
                            tv_follow.setText("关注");
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponseError(String string, int id) {

                    }

                });
    }

    /**
     * Likes the header comment. The event goes out on any success response, but the local change
     * happens only for type 1. The count shown is kudosCount plus one, so 99 fetched displays
     * conversion(100, 1). kudosCount itself keeps the fetched value, and isKudos then blocks
     * another like.
     */
    private void addGiveUp(int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> params = new HashMap<>();
        params.put("commentId", defaultCommentid);
        params.put("type", type);
        HttpManager.postRequestNoDialog(map,
                mActivity,
                "/anyong-user/dynamicComment/addCommentKudos",
                mActivity,
                params,
                new ResultCallbackNew<BaseBooleanBean>() {
                    @Override
                    public void onSucceed(BaseBooleanBean baseBooleanBean, int id) {
                        if (potion != -1) {
                            EventGiveUpSuccess eventGiveUpSuccess = new EventGiveUpSuccess();
                            eventGiveUpSuccess.setPotion(potion);
                            eventGiveUpSuccess.setPagetype(pagetype);
                            EventBus.getDefault().post(eventGiveUpSuccess);
                        }
                        if (type == 1) {
                            isKudos = true;
                            tv_list.setText("" + NumberUtils.conversion(kudosCount + 1, 1));
                            tv_list.setCompoundDrawables(drawableLikePressed, null, null, null);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponseError(String string, int id) {

                    }

                });
    }

    /**
     * Back is always consumed and handled by back(), which closes this fragment.
     */
    @Override
    public boolean onBackPressedSupport() {
        back();
        return true;
    }

    /**
     * Removes focus from the input before closing the fragment. The cancel button and the system
     * back button both come here.
     */
    private void back() {
        SoftKeyboardUtils.setEtLostFocus(mActivity, etContent);
        closeFragment();
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }
}
