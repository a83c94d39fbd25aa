/*
 * Binds each first-level comment of a post into one item_comment row of a BaseQuickAdapter list,
 * with the library's load-more support. For each row, convert fills the avatar, nickname, follow
 * button, reward amount, text, sex icon, time, reward badge and like count. It then builds up to
 * two reply preview lines out of clickable spans. Tapping a name opens that user's profile through
 * LoginUserHelp, and tapping any other part asks the owning DynamicDetailsFragment to show the
 * details dialog for the parent comment. The activity and fragment given to the constructor are
 * held for the adapter's life and used only from convert and its click handlers.
 */
package com.pelrorix.www.ui.main.question.dynamicdetails;

import android.graphics.drawable.Drawable;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseActivity;
import com.pelrorix.www.util.CollectionHelp;
import com.pelrorix.www.util.LoginUserHelp;
import com.pelrorix.www.util.NumberUtils;
import com.pelrorix.www.util.StringHelper;
import com.pelrorix.www.util.glide.GlideImageLoader;
import com.pelrorix.www.widget.TimeUtil;
import com.pelrorix.www.widget.roundcornerimageview;

/**
 * Each row is a OneLevelCommentListBean.ResultBean. Implementing LoadMoreModule lets the
 * quick-adapter library attach its load-more handling to this adapter.
 */
public class DynamicDetailsAdapter extends BaseQuickAdapter<OneLevelCommentListBean.ResultBean, BaseViewHolder>
        implements LoadMoreModule {
    /**
     * Host activity. It supplies the MMKV helper that holds the logged-in user id, plus colors and
     * drawables, and it is the context passed to LoginUserHelp when a name span is tapped.
     */
    private BaseActivity activity;
    /**
     * Receives showCommentDetailsDialog calls from the non-name parts of every reply line,
     * carrying the post id, the parent comment id and that comment's position at tap time.
     */
    private DynamicDetailsFragment fragment;

    /**
     * Both references are stored as given. convert uses them without null checks, so they must be
     * set before the first row is bound.
     */
    public DynamicDetailsAdapter(BaseActivity activity, DynamicDetailsFragment fragment) {
        // Every row inflates item_comment. convert looks up all its child views by id, so the
        // layout must contain each id used below.
        super(R.layout.item_comment);
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, OneLevelCommentListBean.ResultBean bean) {
        // Both like icons are fetched again on every bind and kept in the fields at the end of the
        // class. Bounds are set because setCompoundDrawables, unlike its WithIntrinsicBounds
        // variant, uses the drawable's own bounds, and empty bounds would draw nothing.
        drawableLikePressed = getContext().getDrawable(R.mipmap.information_like_press);
        drawableLikePressed.setBounds(0, 0, drawableLikePressed.getMinimumWidth(), drawableLikePressed.getMinimumHeight());
        drawableLikeDefault = getContext().getDrawable(R.mipmap.information_like_defaut);
        drawableLikeDefault.setBounds(0, 0, drawableLikeDefault.getMinimumWidth(), drawableLikeDefault.getMinimumHeight());
        roundcornerimageview userIcon = helper.getView(R.id.im_userIcon);
        GlideImageLoader.loadUser24IconImagea(bean.getHeadPortrait(), userIcon);
        TextView tvUserName = helper.getView(R.id.tv_user_name);
        tvUserName.setText(bean.getNickname());
        TextView tvDel = helper.getView(R.id.tv_del);
        // Compares the id stored under "userid", with "" as the fallback, to the author's id as
        // text. If they differ, the follow button shows one of two states from isConcern: grey
        // "已关注" on the grey pill, or white "关注" on the blue pill. On the viewer's own comment the
        // button becomes INVISIBLE rather than GONE, so it still holds its space. With no stored
        // id, "" differs from any non-empty author id, so the button shows.
        if (!activity.getMMKVHelper().getString("userid", "").equals(bean.getUserId().toString())) {
            tvDel.setVisibility(View.VISIBLE);
            if (bean.isConcern()) {
                tvDel.setTextColor(activity.getColor(R.color.color_B7B7B8));
                tvDel.setBackground(activity.getDrawable(R.drawable.bg_hse_48dp));
                tvDel.setText("已关注");
            } else {
                tvDel.setTextColor(activity.getColor(R.color.white));
                tvDel.setBackground(activity.getDrawable(R.drawable.bg_blue_48dp));
                tvDel.setText("关注");
            }
        } else {
            tvDel.setVisibility(View.INVISIBLE);
        }
        TextView tvReward = helper.getView(R.id.tv_Reward);
        // The amount shows only when isRewardStatus is true. It is formatted by
        // NumberUtils.conversion with 1 as the second argument and turned into text by appending
        // "". GONE collapses the slot when there is no reward.
        if (bean.isRewardStatus()) {
            tvReward.setVisibility(View.VISIBLE);
            tvReward.setText(NumberUtils.conversion(bean.getTotalRewardAmount(), 1) + "");
        } else {
            tvReward.setVisibility(View.GONE);
        }
        TextView tvContent = helper.getView(R.id.tv_contont);
        // When StringHelper.isEmpty reports the content empty, the view is GONE, so no blank line
        // is left in the row.
        if (!StringHelper.isEmpty(bean.getContent())) {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(bean.getContent());
        } else {
            tvContent.setVisibility(View.GONE);
        }
        ImageView imSex = helper.getView(R.id.im_sex);
        // Sex code 0 maps to the female icon and 1 to the male icon. Any other value clears the
        // image, so a recycled row does not keep the icon of the comment it last showed.
        if (bean.getSex() == 0) {
            imSex.setImageResource(R.mipmap.information_female);
        } else if (bean.getSex() == 1) {
            imSex.setImageResource(R.mipmap.information_male);
        } else {
            imSex.setImageDrawable(null);
        }

        TextView tvTime = helper.getView(R.id.tv_time);
        tvTime.setText(TimeUtil.format(Long.valueOf(bean.getCreateTime())));
        ImageView imSign = helper.getView(R.id.im_sign);
        // Levels 1, 2 and 3 show the good, excellent and divine badge images. Level 0 hides the
        // badge but keeps its space (INVISIBLE). Any other level matches no branch, so the badge
        // keeps the visibility and image from the row's previous binding.
        if (bean.getRewardLevel() == 0) {
            imSign.setVisibility(View.INVISIBLE);
        } else if (bean.getRewardLevel() == 1) {
            imSign.setVisibility(View.VISIBLE);
            imSign.setImageResource(R.mipmap.good_comments);
        } else if (bean.getRewardLevel() == 2) {
            imSign.setVisibility(View.VISIBLE);
            imSign.setImageResource(R.mipmap.excellent_comments);
        } else if (bean.getRewardLevel() == 3) {
            imSign.setVisibility(View.VISIBLE);
            imSign.setImageResource(R.mipmap.divine_comments);
        }
        TextView tvList = helper.getView(R.id.tv_list);
        // The like count goes through the same NumberUtils.conversion call as the reward amount.
        // The left compound drawable follows isKudos: the pressed icon when it is true, the
        // default icon otherwise. Both drawables depend on the bounds set at the top of convert.
        tvList.setText(NumberUtils.conversion(bean.getKudosCount(),1)+"");
        if (bean.isKudos()) {
            tvList.setCompoundDrawables(drawableLikePressed, null, null, null);
        } else {
            tvList.setCompoundDrawables(drawableLikeDefault, null, null, null);
        }

        // These four views make up the reply preview. Every branch below sets their visibility
        // itself, because a recycled row may arrive showing a different layout.
        TextView tvPl1 = helper.getView(R.id.tv_pl1);
        TextView tvPl2 = helper.getView(R.id.tv_pl2);
        TextView tvCommentNumber = helper.getView(R.id.tv_comment_number);
        LinearLayout llComment = helper.getView(R.id.ll_comment);
        // The reply preview has three layouts. When commentaryCount is 3 or more and the list holds
        // at least two replies, two reply lines
        // and a "共N条回复" total are shown. A list of size 1 shows one line, and size 2 shows two
        // lines, both without the total. The first test uses the server's total count; the others
        // use the size of the returned list.
        if (!CollectionHelp.isNull(bean.getCommentList())) {
            // The whole reply block shows whenever the list is non-empty. If commentaryCount is
            // below 3 and the list holds three or more replies, no branch matches, and both lines
            // and the total keep the state of the row's previous binding.
            llComment.setVisibility(View.VISIBLE);
            // Worked cases: count 5 with a list of two gives lines for items 0 and 1 plus "共5条回复".
            // Count 5 with a list of one fails the size test and falls to the single-line branch,
            // so no total is shown.
            if (bean.getCommentaryCount() >= 3 && bean.getCommentList().size() >= 2) {
                tvPl1.setVisibility(View.VISIBLE);
                tvPl2.setVisibility(View.VISIBLE);
                tvCommentNumber.setVisibility(View.VISIBLE);
                tvCommentNumber.setText("共" + bean.getCommentaryCount() + "条回复");
                // A reply with no receiver nickname reads "nickname：content" and is split into two
                // segments whose texts, joined in order, equal the full string. For example, A
                // plus "：hi" gives "A：hi". The name segment opens the replier's profile, and the
                // rest opens the comment dialog.
                if (StringHelper.isEmpty(bean.getCommentList().get(0).getReceiverNickname())) {
                    // setTextOnTextView takes the full line first, then its segments. Each segment
                    // carries its own color (purple for names, dark for the rest) and its own
                    // ClickableSpan.
                    StringEditUtil.setTextOnTextView(tvPl1, bean.getCommentList().get(0).getNickname() + "：" + bean.getCommentList().get(0).getContent(),
                            new StringEditUtil(bean.getCommentList().get(0).getNickname(), activity.getResources().getColor(R.color.color_7B5CF3) ,new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    // The list and item are read when the span is tapped, not when
                                    // the row is bound. The profile opened is that of whatever
                                    // item 0 of the bean's list holds at tap time.
                                    LoginUserHelp.getOtherUserInfo(activity,bean.getCommentList().get(0).getUserId());
                                }
                            }),
                            new StringEditUtil("：" + bean.getCommentList().get(0).getContent(), activity.getResources().getColor(R.color.color_333333), new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            // getItemPosition(bean) is read when the span is clicked, not when it
                            // is bound, so it reports the comment's data index at click time.
                            fragment.showCommentDetailsDialog(bean.getDynamicId(),bean.getId(),getItemPosition(bean));
                        }
                    }));
                } else {
                    // A reply addressed to someone reads "nickname回复@receiver：content" and has
                    // four segments: replier name, 回复, @receiver, and the colon with the content.
                    // Joined in order they rebuild the full string exactly: A + 回复 + @B + ：hi
                    // gives A回复@B：hi.
                    StringEditUtil.setTextOnTextView(tvPl1, bean.getCommentList().get(0).getNickname() + "回复@" + bean.getCommentList().get(0).getReceiverNickname() + "：" + bean.getCommentList().get(0).getContent(),
                            new StringEditUtil(bean.getCommentList().get(0).getNickname(), activity.getResources().getColor(R.color.color_7B5CF3) ,new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    LoginUserHelp.getOtherUserInfo(activity,bean.getCommentList().get(0).getUserId());
                                }
                            }),
                            new StringEditUtil("回复", activity.getResources().getColor(R.color.color_333333), new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    // Tapping 回复 opens the same dialog as tapping the content. It
                                    // passes bean.getId(), the parent comment's id, not an id of
                                    // this reply.
                                    fragment.showCommentDetailsDialog(bean.getDynamicId(),bean.getId(),getItemPosition(bean));
                                }
                            }),
                            new StringEditUtil("@" + bean.getCommentList().get(0).getReceiverNickname(), activity.getResources().getColor(R.color.color_7B5CF3), new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    // This span opens the profile of getReceiverUserId, the user
                                    // being replied to, not that of the replier.
                                    LoginUserHelp.getOtherUserInfo(activity,bean.getCommentList().get(0).getReceiverUserId());
                                }
                            }),
                            new StringEditUtil("：" + bean.getCommentList().get(0).getContent(), activity.getResources().getColor(R.color.color_333333), new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    // The content segment behaves the same as in the two-segment
                                    // form, so tapping text anywhere except a name always leads to
                                    // the parent comment's dialog.
                                    fragment.showCommentDetailsDialog(bean.getDynamicId(),bean.getId(),getItemPosition(bean));
                                }
                            }));
                }

                // The second line applies the same two rules to item 1. The branch condition
                // already required at least two replies, so get(1) exists here.
                if (StringHelper.isEmpty(bean.getCommentList().get(1).getReceiverNickname())) {
                    StringEditUtil.setTextOnTextView(tvPl2, bean.getCommentList().get(1).getNickname() + "：" + bean.getCommentList().get(1).getContent(),
                            new StringEditUtil(bean.getCommentList().get(1).getNickname(), activity.getResources().getColor(R.color.color_7B5CF3) ,new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    LoginUserHelp.getOtherUserInfo(activity,bean.getCommentList().get(1).getUserId());
                                }
                            }),
                            new StringEditUtil("：" + bean.getCommentList().get(1).getContent(), activity.getResources().getColor(R.color.color_333333), new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    fragment.showCommentDetailsDialog(bean.getDynamicId(),bean.getId(),getItemPosition(bean));
                                }
                            }));
                } else {
                    // Same four-segment layout for item 1. Its two name spans open item 1's
                    // replier and receiver profiles.
                    StringEditUtil.setTextOnTextView(tvPl2, bean.getCommentList().get(1).getNickname() + "回复@" + bean.getCommentList().get(1).getReceiverNickname() + "：" + bean.getCommentList().get(1).getContent(),
                            new StringEditUtil(bean.getCommentList().get(1).getNickname(), activity.getResources().getColor(R.color.color_7B5CF3) ,new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    LoginUserHelp.getOtherUserInfo(activity,bean.getCommentList().get(1).getUserId());
                                }
                            }),
                            new StringEditUtil("回复", activity.getResources().getColor(R.color.color_333333), new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    fragment.showCommentDetailsDialog(bean.getDynamicId(),bean.getId(),getItemPosition(bean));
                                }
                            }),
                            new StringEditUtil("@" + bean.getCommentList().get(1).getReceiverNickname(), activity.getResources().getColor(R.color.color_7B5CF3), new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    LoginUserHelp.getOtherUserInfo(activity,bean.getCommentList().get(1).getReceiverUserId());
                                }
                            }),
                            new StringEditUtil("：" + bean.getCommentList().get(1).getContent(), activity.getResources().getColor(R.color.color_333333), new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    fragment.showCommentDetailsDialog(bean.getDynamicId(),bean.getId(),getItemPosition(bean));
                                }
                            }));
                }
            } else if (bean.getCommentList().size() == 1) {
                // Single reply: only the first line shows. The second line and the total are
                // hidden so that a recycled row that last showed two replies does not keep them.
                tvPl1.setVisibility(View.VISIBLE);
                tvPl2.setVisibility(View.GONE);
                tvCommentNumber.setVisibility(View.GONE);
                // Same choice as above between the two-segment and four-segment line, decided by
                // whether item 0 has a receiver nickname.
                if (StringHelper.isEmpty(bean.getCommentList().get(0).getReceiverNickname())) {
                    StringEditUtil.setTextOnTextView(tvPl1, bean.getCommentList().get(0).getNickname() + "：" + bean.getCommentList().get(0).getContent(),
                            new StringEditUtil(bean.getCommentList().get(0).getNickname(), activity.getResources().getColor(R.color.color_7B5CF3) ,new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    // Opens the profile of item 0's author, read from the bean's
                                    // list at tap time.
                                    LoginUserHelp.getOtherUserInfo(activity,bean.getCommentList().get(0).getUserId());
                                }
                            }),
                            new StringEditUtil("：" + bean.getCommentList().get(0).getContent(), activity.getResources().getColor(R.color.color_333333), new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    // Opens the parent comment's dialog. getItemPosition(bean) is
                                    // evaluated on tap, as in the first branch.
                                    fragment.showCommentDetailsDialog(bean.getDynamicId(),bean.getId(),getItemPosition(bean));
                                }
                            }));
                } else {
                    // Reply to a named user: four segments for item 0, with the replier and
                    // receiver ids behind the two name spans.
                    StringEditUtil.setTextOnTextView(tvPl1, bean.getCommentList().get(0).getNickname() + "回复@" + bean.getCommentList().get(0).getReceiverNickname() + "：" + bean.getCommentList().get(0).getContent(),
                            new StringEditUtil(bean.getCommentList().get(0).getNickname(), activity.getResources().getColor(R.color.color_7B5CF3) ,new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    LoginUserHelp.getOtherUserInfo(activity,bean.getCommentList().get(0).getUserId());
                                }
                            }),
                            new StringEditUtil("回复", activity.getResources().getColor(R.color.color_333333), new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    fragment.showCommentDetailsDialog(bean.getDynamicId(),bean.getId(),getItemPosition(bean));
                                }
                            }),
                            new StringEditUtil("@" + bean.getCommentList().get(0).getReceiverNickname(), activity.getResources().getColor(R.color.color_7B5CF3), new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    LoginUserHelp.getOtherUserInfo(activity,bean.getCommentList().get(0).getReceiverUserId());
                                }
                            }),
                            new StringEditUtil("：" + bean.getCommentList().get(0).getContent(), activity.getResources().getColor(R.color.color_333333), new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    fragment.showCommentDetailsDialog(bean.getDynamicId(),bean.getId(),getItemPosition(bean));
                                }
                            }));
                }
            } else if (bean.getCommentList().size() == 2) {
                // Reached only with exactly two replies and commentaryCount below 3, because a
                // count of 3 or more with two replies is taken by the first branch. Both lines
                // show and the total is hidden.
                tvCommentNumber.setVisibility(View.GONE);
                tvPl1.setVisibility(View.VISIBLE);
                tvPl2.setVisibility(View.VISIBLE);

                // Item 0 line in the same two-segment or four-segment form as in the first branch.
                if (StringHelper.isEmpty(bean.getCommentList().get(0).getReceiverNickname())) {
                    StringEditUtil.setTextOnTextView(tvPl1, bean.getCommentList().get(0).getNickname() + "：" + bean.getCommentList().get(0).getContent(),
                            new StringEditUtil(bean.getCommentList().get(0).getNickname(), activity.getResources().getColor(R.color.color_7B5CF3) ,new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    LoginUserHelp.getOtherUserInfo(activity,bean.getCommentList().get(0).getUserId());
                                }
                            }),
                            new StringEditUtil("：" + bean.getCommentList().get(0).getContent(), activity.getResources().getColor(R.color.color_333333), new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    fragment.showCommentDetailsDialog(bean.getDynamicId(),bean.getId(),getItemPosition(bean));
                                }
                            }));
                } else {
                    // Four-segment form for item 0. Names are purple and open profiles, while 回复
                    // and the content open the parent comment's dialog.
                    StringEditUtil.setTextOnTextView(tvPl1, bean.getCommentList().get(0).getNickname() + "回复@" + bean.getCommentList().get(0).getReceiverNickname() + "：" + bean.getCommentList().get(0).getContent(),
                            new StringEditUtil(bean.getCommentList().get(0).getNickname(), activity.getResources().getColor(R.color.color_7B5CF3) ,new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    LoginUserHelp.getOtherUserInfo(activity,bean.getCommentList().get(0).getUserId());
                                }
                            }),

                            new StringEditUtil("回复", activity.getResources().getColor(R.color.color_333333), new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    fragment.showCommentDetailsDialog(bean.getDynamicId(),bean.getId(),getItemPosition(bean));
                                }
                            }),
                            new StringEditUtil("@" + bean.getCommentList().get(0).getReceiverNickname(), activity.getResources().getColor(R.color.color_7B5CF3), new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    LoginUserHelp.getOtherUserInfo(activity,bean.getCommentList().get(0).getReceiverUserId());
                                }
                            }),
                            new StringEditUtil("：" + bean.getCommentList().get(0).getContent(), activity.getResources().getColor(R.color.color_333333), new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    fragment.showCommentDetailsDialog(bean.getDynamicId(),bean.getId(),getItemPosition(bean));
                                }
                            }));
                }

                // Item 1 line. The size check on this branch guarantees index 1 exists.
                if (StringHelper.isEmpty(bean.getCommentList().get(1).getReceiverNickname())) {
                    StringEditUtil.setTextOnTextView(tvPl2, bean.getCommentList().get(1).getNickname() + "：" + bean.getCommentList().get(1).getContent(),
                            new StringEditUtil(bean.getCommentList().get(1).getNickname(), activity.getResources().getColor(R.color.color_7B5CF3) ,new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    LoginUserHelp.getOtherUserInfo(activity,bean.getCommentList().get(1).getUserId());
                                }
                            }),
                            new StringEditUtil("：" + bean.getCommentList().get(1).getContent(), activity.getResources().getColor(R.color.color_333333), new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    fragment.showCommentDetailsDialog(bean.getDynamicId(),bean.getId(),getItemPosition(bean));
                                }
                            }));
                } else {
                    // Four-segment form for item 1, whose receiver span opens item 1's
                    // getReceiverUserId profile.
                    StringEditUtil.setTextOnTextView(tvPl2, bean.getCommentList().get(1).getNickname() + "回复@" + bean.getCommentList().get(1).getReceiverNickname() + "：" + bean.getCommentList().get(1).getContent(),
                            new StringEditUtil(bean.getCommentList().get(1).getNickname(), activity.getResources().getColor(R.color.color_7B5CF3) ,new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    LoginUserHelp.getOtherUserInfo(activity,bean.getCommentList().get(1).getUserId());
                                }
                            }),
                            new StringEditUtil("回复", activity.getResources().getColor(R.color.color_333333), new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    fragment.showCommentDetailsDialog(bean.getDynamicId(),bean.getId(),getItemPosition(bean));
                                }
                            }),
                            new StringEditUtil("@" + bean.getCommentList().get(1).getReceiverNickname(), activity.getResources().getColor(R.color.color_7B5CF3), new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    LoginUserHelp.getOtherUserInfo(activity,bean.getCommentList().get(1).getReceiverUserId());
                                }
                            }),
                            new StringEditUtil("：" + bean.getCommentList().get(1).getContent(), activity.getResources().getColor(R.color.color_333333), new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    // Like every non-name span in this adapter, it passes the post
                                    // id, the parent id and the current position to the fragment.
                                    fragment.showCommentDetailsDialog(bean.getDynamicId(),bean.getId(),getItemPosition(bean));
                                }
                            }));
                }
            }
        } else {
            // When CollectionHelp.isNull reports the reply list, the whole block is GONE. The
            // child lines keep whatever state they had but are not drawn until a later binding
            // shows the block again.
            llComment.setVisibility(View.GONE);
        }
    }

    /**
     * Both fields are reassigned at the start of every convert call before any read. The value set
     * for one row is replaced before the next row uses it.
     */
    private Drawable drawableLikePressed;
    private Drawable drawableLikeDefault;
}
