/*
 * Binds each DynamicListBean.ResultBean into an item_mynew row of a user's post list, with
 * load-more support from LoadMoreModule. The constructor stores the page owner's user id, which
 * convert compares with the "userid" read through the activity's MMKV helper to show or hide the
 * delete action. Each bind fills in the author, time, text, and like, comment and reward counts,
 * then builds a fresh SquaredFollowAdapter in a three-column grid for the post's images. Tapping
 * an image opens ViewPictureFragment through PuppetFragmentContainerActivity.
 */
package com.pelrorix.www.ui.listenerorconsultant.dynamic;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelrorix.www.PuppetFragmentContainerActivity;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseActivity;
import com.pelrorix.www.ui.main.home.second.sleep.SpacesItemDecoration;
import com.pelrorix.www.ui.main.question.listtopic.DynamicListBean;
import com.pelrorix.www.ui.main.question.listtopic.SquaredFollowAdapter;
import com.pelrorix.www.ui.viewpicture.ViewPictureFragment;
import com.pelrorix.www.util.CollectionHelp;
import com.pelrorix.www.util.NumberUtils;
import com.pelrorix.www.util.SizeUtil;
import com.pelrorix.www.util.StringHelper;
import com.pelrorix.www.util.glide.GlideImageLoader;
import com.pelrorix.www.widget.TimeUtil;
import com.pelrorix.www.widget.roundcornerimageview;

public class DynamicAdapter extends BaseQuickAdapter<DynamicListBean.ResultBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * userid must not be null, because convert calls equals on it for every row.
     */
    public DynamicAdapter(BaseActivity mActivity, String userid) {
        super(R.layout.item_mynew);
        this.mActivity = mActivity;
        this.userid = userid;
    }

    private BaseActivity mActivity;
    /**
     * Both like drawables and mAdapter are reassigned on every convert call, so these fields only
     * hold what the most recently bound row used.
     */
    private Drawable drawableLikeDefault;
    private SquaredFollowAdapter mAdapter;
    private Drawable drawableLikePressed;
    private String userid = "";

    @Override
    protected void convert(BaseViewHolder helper, DynamicListBean.ResultBean bean) {
        // The delete action is only shown on the logged-in user's own page
        TextView tv_del = helper.getView(R.id.tv_del);
        if (userid.equals(mActivity.getMMKVHelper().getString("userid", ""))) {
            tv_del.setVisibility(View.VISIBLE);
        } else {
            tv_del.setVisibility(View.GONE);
        }

        // Bounds are set by hand because setCompoundDrawables draws with the drawable's existing
        // bounds. Without them the icon would have zero size.
        drawableLikePressed = getContext().getDrawable(R.mipmap.information_like_press);
        drawableLikePressed.setBounds(0, 0, drawableLikePressed.getMinimumWidth(),
                drawableLikePressed.getMinimumHeight());

        drawableLikeDefault = getContext().getDrawable(R.mipmap.information_like_defaut);
        drawableLikeDefault.setBounds(0, 0, drawableLikeDefault.getMinimumWidth(),
                drawableLikeDefault.getMinimumHeight());
        TextView tv_user_name = helper.getView(R.id.tv_user_name);
        roundcornerimageview im_userIcon = helper.getView(R.id.im_userIcon);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView lineun = helper.getView(R.id.lineun);
        // A status of exactly 1 shows the lineun label, and any other value hides it.
        if (bean.getStatus() == 1) {
            lineun.setVisibility(View.VISIBLE);
        } else {
            lineun.setVisibility(View.GONE);
        }
        TextView tv_contont = helper.getView(R.id.tv_contont);
        TextView tv_list = helper.getView(R.id.tv_list);
        // The like, comment and reward counts all go through NumberUtils.conversion with 1 as the
        // second argument.
        tv_list.setText("" + NumberUtils.conversion(bean.getKudosCount(), 1));
        if (bean.isKudos()) {
            tv_list.setCompoundDrawables(drawableLikePressed, null, null, null);
        } else {
            tv_list.setCompoundDrawables(drawableLikeDefault, null, null, null);
        }
        TextView tv_pl_number = helper.getView(R.id.tv_pl_number);
        tv_pl_number.setText("" + NumberUtils.conversion(bean.getCommentCount(), 1));

        TextView tv_Reward = helper.getView(R.id.tv_Reward);
        // The reward text is only set when rewardStatus is true. Otherwise the label is hidden and
        // keeps whatever text it had before.
        if (!bean.isRewardStatus()) {
            tv_Reward.setVisibility(View.GONE);
        } else {
            tv_Reward.setVisibility(View.VISIBLE);
            tv_Reward.setText("" + NumberUtils.conversion(bean.getTotalRewardAmount(), 1));
        }

        tv_user_name.setText(bean.getNickname());
        GlideImageLoader.loadUser24IconImagea(bean.getHeadPortrait(), im_userIcon);
        // createTime must be a decimal number in string form. A null or non-numeric value makes
        // Long.parseLong throw and stops this bind.
        tv_time.setText(TimeUtil.format(Long.parseLong(bean.getCreateTime())));
        if (!StringHelper.isEmpty(bean.getContent())) {
            tv_contont.setVisibility(View.VISIBLE);
            tv_contont.setText(bean.getContent());
        } else {
            tv_contont.setVisibility(View.GONE);
        }

        RecyclerView rv_image = helper.getView(R.id.rv_image);
        // A new image adapter and a new grid manager are made on every bind, replacing whatever
        // the recycled row held.
        mAdapter = new SquaredFollowAdapter();
        final GridLayoutManager manager = new GridLayoutManager(mActivity, 3);
        int height = SizeUtil.dp2px(mActivity, 12);
        // Recycled rows keep their decoration, so it is added only once
        if (rv_image.getItemDecorationCount() == 0) {
            rv_image.addItemDecoration(new SpacesItemDecoration(height, mActivity));
        }
        // The 12dp value, converted to pixels, serves both as the decoration spacing and as the
        // grid's left padding.
        rv_image.setPadding(height, 0, 0, 0);
        rv_image.setLayoutManager(manager);
        rv_image.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tapped position goes into the bundle as "type", and "data" carries the full
                // image list of the bean captured by this bind.
                String imageUrl = (String) adapter.getData().get(position);
                if (imageUrl != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", position);
                    bundle.putStringArrayList("data", bean.getImageList());
                    PuppetFragmentContainerActivity.start(mActivity, ViewPictureFragment.class.getName(), bundle);

                }
            }
        });

        // The grid is shown and filled only when CollectionHelp.isNull is false for the image
        // list. Otherwise it is hidden, and its new adapter is left without data.
        if (!CollectionHelp.isNull(bean.getImageList())) {
            rv_image.setVisibility(View.VISIBLE);
            mAdapter.setList(bean.getImageList());

        } else {
            rv_image.setVisibility(View.GONE);
        }


    }

}
