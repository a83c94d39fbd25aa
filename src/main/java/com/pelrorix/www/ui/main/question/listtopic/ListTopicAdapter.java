/*
 * Binds one topic post per list row, all inside convert. The author block (avatar, name, follow
 * button, reward total) is filled in when the show flag is 1 and replaced by an anonymous
 * placeholder when it is 0. Content, sex icon, time, reward badge and like and comment counts
 * follow. Two nested RecyclerViews are then rebuilt with fresh adapters on every bind: a
 * horizontal label strip and a three-column image grid. Tapping an image opens ViewPictureFragment
 * through PuppetFragmentContainerActivity, passing the tapped position and the post's whole image
 * list.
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

public class ListTopicAdapter extends BaseQuickAdapter<DynamicListBean.ResultBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Supplies the key-value store holding the current user id, plus colors, drawables and the
     * context used for layout managers and launching the picture viewer.
     */
    private BaseActivity mActivity;
    private Drawable drawableLikePressed;
    private Drawable drawableLikeDefault;
    /**
     * Both adapter fields are overwritten on every convert call, so they only point at the
     * adapters of the row bound last; each row's RecyclerView keeps its own adapter.
     */
    private AddLabelListAdapter adapter ;
    private SquaredTopAdapter mAdapter;

    public ListTopicAdapter(BaseActivity activity) {
        super(R.layout.item_topic);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicListBean.ResultBean item) {
        // setBounds is required because setCompoundDrawables, unlike the WithIntrinsicBounds
        // variant, draws nothing for a drawable without bounds.
        drawableLikePressed = getContext().getDrawable(R.mipmap.information_like_press);
        drawableLikePressed.setBounds(0, 0, drawableLikePressed.getMinimumWidth(), drawableLikePressed.getMinimumHeight());
        drawableLikeDefault = getContext().getDrawable(R.mipmap.information_like_defaut);
        drawableLikeDefault.setBounds(0, 0, drawableLikeDefault.getMinimumWidth(), drawableLikeDefault.getMinimumHeight());

        TextView tv_user_name = helper.getView(R.id.tv_user_name);
        roundcornerimageview im_userIcon = helper.getView(R.id.im_userIcon);
        TextView tv_del = helper.getView(R.id.tv_del);
        TextView tv_Reward = helper.getView(R.id.tv_Reward);
        // Only show values 1 and 0 are handled; any other value sets none of the avatar, name,
        // follow or reward views in this bind.
        if (item.getShow() == 1) {
            GlideImageLoader.loadUser24IconImagea(item.getHeadPortrait(), im_userIcon);
            tv_user_name.setText(item.getNickname());
            // The follow button appears only on other users' posts; the stored user id string is
            // compared with the author's id converted to a string.
            if (!mActivity.getMMKVHelper().getString("userid","").equals(item.getUserId().toString())) {
                tv_del.setVisibility(View.VISIBLE);
                if (item.isConcern()) {
                    tv_del.setTextColor(mActivity.getColor(R.color.color_B7B7B8));
                    tv_del.setBackground(mActivity.getDrawable(R.drawable.bg_hse_48dp));
                    tv_del.setText("已关注");
                } else {
                    tv_del.setTextColor(mActivity.getColor(R.color.white));
                    tv_del.setBackground(mActivity.getDrawable(R.drawable.bg_blue_48dp));
                    tv_del.setText("关注");
                }

            } else {
                // INVISIBLE rather than GONE keeps the button's space, so the header layout does
                // not shift between own and others' posts.
                tv_del.setVisibility(View.INVISIBLE);
            }


            if (item.isRewardStatus()) {
                tv_Reward.setVisibility(View.VISIBLE);
                tv_Reward.setText("" + NumberUtils.conversion(item.getTotalRewardAmount(), 1));
            } else {
                tv_Reward.setVisibility(View.GONE);
            }


        } else if (item.getShow() == 0) {
            im_userIcon.setImageResource(R.mipmap.sign_user_seat);
            // Anonymous posts always hide the follow button and the reward total, whatever the
            // item's concern or reward flags say.
            tv_user_name.setText("匿名");
            tv_del.setVisibility(View.INVISIBLE);
            tv_Reward.setVisibility(View.GONE);
        }
        TextView tv_contont = helper.getView(R.id.tv_contont);
        if (!StringHelper.isEmpty(item.getContent())){
            tv_contont.setVisibility(View.VISIBLE);
            tv_contont.setText(item.getContent());
        }else{
            tv_contont.setVisibility(View.GONE);

        }
        ImageView im_sex = helper.getView(R.id.im_sex);
        // Sex values other than 0 or 1 leave the icon as it was.
        if (item.getSex() == 0) {
            im_sex.setImageResource(R.mipmap.information_female);
        } else if (item.getSex() == 1) {
            im_sex.setImageResource(R.mipmap.information_male);
        }
        TextView tv_time = helper.getView(R.id.tv_time);
        tv_time.setText(TimeUtil.format(Long.valueOf(item.getCreateTime())));
        ImageView im_sign = helper.getView(R.id.im_sign);
        // Level 0 hides the badge but keeps its space; levels 1 to 3 each pick a badge; any other
        // level leaves the view unchanged.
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

        TextView tv_list = helper.getView(R.id.tv_list);
        tv_list.setText("" + NumberUtils.conversion(item.getKudosCount(), 1));
        // The like count uses the pressed icon when the current user has liked the post and the
        // default icon otherwise, both prepared at the top of this method.
        if (item.isKudos()) {
            tv_list.setCompoundDrawables(drawableLikePressed, null, null, null);
        } else {
            tv_list.setCompoundDrawables(drawableLikeDefault, null, null, null);
        }

        TextView tv_pl_number = helper.getView(R.id.tv_pl_number);
        tv_pl_number.setText("" + NumberUtils.conversion(item.getCommentCount(), 1));


        RecyclerView recyclerviewtable = helper.getView(R.id.rv_table);
       // The label adapter is always created and attached, even when the strip is hidden below for
       // a missing label list.
       adapter = new AddLabelListAdapter();

        RecyclerViewUtils.initRecycler(recyclerviewtable,
                new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false),
                adapter);
        if (!CollectionHelp.isNull(item.getLabelList())) {
            recyclerviewtable.setVisibility(View.VISIBLE);
            adapter.setList(item.getLabelList());
        } else {
            recyclerviewtable.setVisibility(View.GONE);
        }
        RecyclerView rv_image = helper.getView(R.id.rv_image);
        mAdapter = new SquaredTopAdapter();

        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 3);
        int dp2px = SizeUtil.dp2px(mActivity, 12);
        // The row's RecyclerView is recycled across binds, so the spacing decoration is added only
        // on first use; adding it every time would stack the gaps.
        if (rv_image.getItemDecorationCount() == 0) {
            rv_image.addItemDecoration(new SpacesItemDecoration(dp2px, mActivity));
        }
        // Gives the grid the same 12dp left inset as the spacing decoration, measured in pixels
        // via dp2px.
        rv_image.setPadding(dp2px, 0, 0, 0);
        rv_image.setLayoutManager(layoutManager);
        rv_image.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The wildcard adapter type makes the cast necessary, and a null entry does
                // nothing on tap.
                String s = (String) adapter.getData().get(position);

                if (s != null) {
                    // Open the picture viewer at the tapped image
                    Bundle bundle = new Bundle();
                    // The viewer reads "type" as the start index and "data" as the full image
                    // list. For example, tapping the third image of four sends type 2 together
                    // with all four URLs.
                    bundle.putInt("type",position);
                    bundle.putStringArrayList("data", item.getImageList());
                    PuppetFragmentContainerActivity.start(mActivity,
                            ViewPictureFragment.class.getName(),
                            bundle);

                }
            }
        });
        // When CollectionHelp.isNull reports the image list, the grid is hidden and the new
        // adapter keeps no data.
        if (!CollectionHelp.isNull(item.getImageList())) {
            rv_image.setVisibility(View.VISIBLE);
            mAdapter.setList(item.getImageList());
        } else {
            rv_image.setVisibility(View.GONE);
        }


    }
}
