/*
 * Binds one feed post into a load-more list row built from item_topic. Each convert call fills the
 * author header according to the post's show flag, using the current user id read from the
 * activity's MMKV store to decide whether a follow button appears. It then fills the text, time,
 * badge and counters, and builds two nested lists: a horizontal label strip and a three-column
 * image grid. Tapping a grid image opens ViewPictureFragment in PuppetFragmentContainerActivity
 * with the post's image list. The activity given to the constructor supplies colors, drawables,
 * the MMKV store and the context used to start the viewer.
 */
package com.pelrorix.www.ui.main.question.listtopic;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelrorix.www.PuppetFragmentContainerActivity;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseActivity;
import com.pelrorix.www.ui.main.home.second.sleep.SpacesItemDecoration;
import com.pelrorix.www.ui.main.question.send.AddLabelListAdapter;
import com.pelrorix.www.ui.viewpicture.ViewPictureFragment;
import com.pelrorix.www.util.CollectionHelp;
import com.pelrorix.www.util.NumberUtils;
import com.pelrorix.www.util.RecyclerViewUtils;
import com.pelrorix.www.util.SizeUtil;
import com.pelrorix.www.util.StringHelper;
import com.pelrorix.www.util.glide.GlideImageLoader;
import com.pelrorix.www.widget.TimeUtil;
import com.pelrorix.www.widget.roundcornerimageview;

import java.util.List;

public class ListFollowAdapter extends BaseQuickAdapter<DynamicListBean.ResultBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Source of colors, drawables and the MMKV store, and the context used to build layout
     * managers and launch the picture viewer.
     */
    private BaseActivity mActivity;
    /**
     * Both like drawables are reloaded and re-bounded on every convert call rather than once per
     * adapter.
     */
    private Drawable drawableLikePressed;
    private Drawable drawableLikeDefault;
    /**
     * Replaced by a new label adapter on every bind, so it only refers to the most recently bound
     * row's label list.
     */
    private AddLabelListAdapter adapter;
    /**
     * Replaced on every bind, so it only refers to the most recently bound row's image grid
     * adapter.
     */
    private SquaredFollowAdapter mAdapter;

    public ListFollowAdapter(BaseActivity activity) {
        super(R.layout.item_topic);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, DynamicListBean.ResultBean item) {
        // setCompoundDrawables draws a drawable at its current bounds, so setBounds gives each
        // icon its minimum size before use.
        drawableLikePressed = getContext().getDrawable(R.mipmap.information_like_press);
        drawableLikePressed.setBounds(0, 0, drawableLikePressed.getMinimumWidth(), drawableLikePressed.getMinimumHeight());
        drawableLikeDefault = getContext().getDrawable(R.mipmap.information_like_defaut);
        drawableLikeDefault.setBounds(0, 0, drawableLikeDefault.getMinimumWidth(), drawableLikeDefault.getMinimumHeight());
        TextView tv_user_name = viewHolder.getView(R.id.tv_user_name);
        roundcornerimageview imUserIcon = viewHolder.getView(R.id.im_userIcon);
        TextView tv_del = viewHolder.getView(R.id.tv_del);
        TextView tv_Reward = viewHolder.getView(R.id.tv_Reward);
        // show 1 displays the author's identity and show 0 an anonymous placeholder; any other
        // value leaves these views as the recycled row last set them.
        if (item.getShow() == 1) {
            GlideImageLoader.loadUser24IconImagea(item.getHeadPortrait(), imUserIcon);
            tv_user_name.setText(item.getNickname());
            // The stored user id string is compared with the post's userId; on the viewer's own
            // post the follow button is INVISIBLE, which keeps its layout space.
            if (mActivity.getMMKVHelper().getString("userid", "").equals(item.getUserId().toString())) {
                tv_del.setVisibility(View.INVISIBLE);
            } else {
                tv_del.setVisibility(View.VISIBLE);
                // Followed authors get a grey button on bg_hse_48dp, others a white-text button on
                // bg_blue_48dp, each with its own label.
                if (item.isConcern()) {
                    tv_del.setTextColor(mActivity.getColor(R.color.color_B7B7B8));
                    tv_del.setBackground(mActivity.getDrawable(R.drawable.bg_hse_48dp));
                    tv_del.setText("已关注");
                } else {
                    tv_del.setTextColor(mActivity.getColor(R.color.white));
                    tv_del.setBackground(mActivity.getDrawable(R.drawable.bg_blue_48dp));
                    tv_del.setText("关注");
                }
            }
            if (item.isRewardStatus()) {
                tv_Reward.setVisibility(View.VISIBLE);
                // Appending "" turns the value from NumberUtils.conversion into a String for
                // setText.
                tv_Reward.setText(NumberUtils.conversion(item.getTotalRewardAmount(), 1) + "");
            } else {
                tv_Reward.setVisibility(View.GONE);
            }
        } else if (item.getShow() == 0) {
            imUserIcon.setImageResource(R.mipmap.sign_user_seat);
            tv_user_name.setText("匿名");
            tv_del.setVisibility(View.INVISIBLE);
            tv_Reward.setVisibility(View.GONE);
        }

        TextView tv_contont = viewHolder.getView(R.id.tv_contont);
        if (!StringHelper.isEmpty(item.getContent())) {
            tv_contont.setVisibility(View.VISIBLE);
            tv_contont.setText(item.getContent());
        } else {
            tv_contont.setVisibility(View.GONE);
        }
        ImageView im_sex = viewHolder.getView(R.id.im_sex);
        // Sex values other than 0 and 1 set no icon, so a recycled row keeps its previous one.
        if (item.getSex() == 0) {
            im_sex.setImageResource(R.mipmap.information_female);
        } else if (item.getSex() == 1) {
            im_sex.setImageResource(R.mipmap.information_male);
        }
        TextView tv_time = viewHolder.getView(R.id.tv_time);
        // createTime is passed through Long.valueOf before TimeUtil formats it.
        tv_time.setText(TimeUtil.format(Long.valueOf(item.getCreateTime())));
        ImageView im_sign = viewHolder.getView(R.id.im_sign);
        // Levels 0 to 3 map to hidden, fine, high quality and essence badges; any other level
        // leaves the recycled badge state unchanged.
        if (item.getRewardLevel() == 0) {
            im_sign.setVisibility(View.INVISIBLE);
        } else if (item.getRewardLevel() == 1) {
            im_sign.setVisibility(View.VISIBLE);
            im_sign.setImageResource(R.mipmap.dynamic_fine);
        } else if (item.getRewardLevel() == 2) {
            im_sign.setVisibility(View.VISIBLE);
            im_sign.setImageResource(R.mipmap.dynamic_high_quality);
        } else if (item.getRewardLevel() == 3) {
            im_sign.setVisibility(View.VISIBLE);
            im_sign.setImageResource(R.mipmap.dynamic_essence);
        }
        TextView tv_list = viewHolder.getView(R.id.tv_list);
        tv_list.setText(NumberUtils.conversion(item.getKudosCount(), 1) + "");
        if (item.isKudos()) {
            // drawableLikePressed is shown when the viewer has liked the post, and drawableLikeDefault
            // when not.
            tv_list.setCompoundDrawables(drawableLikePressed, null, null, null);
        } else {
            tv_list.setCompoundDrawables(drawableLikeDefault, null, null, null);
        }
        TextView tv_pl_number = viewHolder.getView(R.id.tv_pl_number);
        tv_pl_number.setText(NumberUtils.conversion(item.getCommentCount(), 1) + "");
        RecyclerView recyclerView_one = viewHolder.getView(R.id.rv_table);
        // Each bind builds a fresh label adapter, and initRecycler attaches it with a horizontal
        // LinearLayoutManager.
        adapter = new AddLabelListAdapter();
        RecyclerViewUtils.initRecycler(recyclerView_one, new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false), adapter);
        // A label list that CollectionHelp treats as null hides the whole strip instead of leaving
        // it empty.
        if (CollectionHelp.isNull(item.getLabelList())) {
            recyclerView_one.setVisibility(View.GONE);
        } else {
            recyclerView_one.setVisibility(View.VISIBLE);
            adapter.setList(item.getLabelList());
        }

        RecyclerView mRecyclerView = viewHolder.getView(R.id.rv_image);
        // Each bind replaces the grid's adapter and its three-column GridLayoutManager.
        mAdapter = new SquaredFollowAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 3);
        int space = SizeUtil.dp2px(mActivity, 12);
        // Recycled holders already carry the decoration; add it only once
        if (mRecyclerView.getItemDecorationCount() == 0) {
            RecyclerView.ItemDecoration itemDecoration = new SpacesItemDecoration(space, mActivity);
            mRecyclerView.addItemDecoration(itemDecoration);
        }
        // Left padding equal to the 12dp spacing is reapplied on every bind.
        mRecyclerView.setPadding(space, 0, 0, 0);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The listener closes over item, so it uses the images of the post that was bound
                // when it was set.
                String data = (String) adapter.getData().get(position);
                if (data != null) {
                    Bundle bundle = new Bundle();
                    // The tapped index is stored under "type": tapping the third thumbnail passes
                    // 2, along with the full list under "data".
                    bundle.putInt("type", position);
                    bundle.putStringArrayList("data", item.getImageList());
                    PuppetFragmentContainerActivity.start(mActivity, ViewPictureFragment.class.getName(), bundle);
                }
            }
        });
        List<String> photoPaths = item.getImageList();
        // Posts without images hide the grid; otherwise setList fills it with the image paths.
        if (CollectionHelp.isNull(photoPaths)) {
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mAdapter.setList(photoPaths);
        }
    }
}
