/*
 * Binds each entry of a paged (load-more) topic list into an item_topic row: author block, text,
 * sex icon, time, reward badge, like and comment counts, plus nested horizontal label and
 * three-column image lists. convert runs once per bound row. It reloads the like drawables and
 * builds new nested adapters each time, so those fields only ever point at the most recently bound
 * row. Tapping an image opens ViewPictureFragment through PuppetFragmentContainerActivity with the
 * tapped index and the entry's full image list. The constructor's activity supplies the stored
 * user id, colors, drawables and the context for layout managers.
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

public class ListNewAdapter extends BaseQuickAdapter<DynamicListBean.ResultBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Source of the stored "userid" used to decide on the follow button, of colors and drawables,
     * and the context used to start the picture viewer.
     */
    private BaseActivity mActivity;
    private Drawable drawableLikePressed;
    private Drawable drawableLikeDefault;
    /**
     * Replaced with a new label adapter on every bind, so it holds only the last bound row's
     * adapter.
     */
    private AddLabelListAdapter adapter;
    /**
     * Replaced on every bind, like adapter; the image click listener reads its own adapter
     * argument rather than this field.
     */
    private SquaredNewAdapter mAdapter;
    public ListNewAdapter(BaseActivity activity) {
        super(R.layout.item_topic);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicListBean.ResultBean dynamicBean) {
        // Bounds must be set here because setCompoundDrawables draws using the drawable's existing
        // bounds; without them the like icon would not show.
        drawableLikePressed = getContext().getDrawable(R.mipmap.information_like_press);
        drawableLikePressed.setBounds(0, 0, drawableLikePressed.getMinimumWidth(), drawableLikePressed.getMinimumHeight());

        drawableLikeDefault = getContext().getDrawable(R.mipmap.information_like_defaut);
        drawableLikeDefault.setBounds(0, 0, drawableLikeDefault.getMinimumWidth(), drawableLikeDefault.getMinimumHeight());


        TextView tvUserName = helper.getView(R.id.tv_user_name);

        roundcornerimageview imUserIcon = helper.getView(R.id.im_userIcon);

        TextView tvDel = helper.getView(R.id.tv_del);

        TextView tvReward = helper.getView(R.id.tv_Reward);

        //头像展示
        if (dynamicBean.getShow() == 1) {
            // Show flag 1 displays the real author, and 0 shows the placeholder icon and anonymous
            // name; any other value leaves whatever the recycled holder last displayed.
            GlideImageLoader.loadUser24IconImagea(dynamicBean.getHeadPortrait(), imUserIcon);
            tvUserName.setText(dynamicBean.getNickname());
            // The follow toggle appears only on other users' entries; getUserId() must be non-null
            // or toString() throws.
            if (!mActivity.getMMKVHelper().getString("userid", "").equals(dynamicBean.getUserId().toString())) {
                tvDel.setVisibility(View.VISIBLE);
                if (dynamicBean.isConcern()) {
                    tvDel.setTextColor(mActivity.getColor(R.color.color_B7B7B8));
                    tvDel.setBackground(mActivity.getDrawable(R.drawable.bg_hse_48dp));
                    tvDel.setText("已关注");
                } else {
                    tvDel.setTextColor(mActivity.getColor(R.color.white));
                    tvDel.setBackground(mActivity.getDrawable(R.drawable.bg_blue_48dp));
                    tvDel.setText("关注");
                }
            } else {
                // INVISIBLE rather than GONE keeps the button's space so the row layout does not
                // shift.
                tvDel.setVisibility(View.INVISIBLE);
            }
            // The reward total is shown only when reward status is on; otherwise the view is
            // removed from layout.
            if (dynamicBean.isRewardStatus()) {
                tvReward.setVisibility(View.VISIBLE);
                tvReward.setText(NumberUtils.conversion(dynamicBean.getTotalRewardAmount(), 1) + "");
            } else {
                tvReward.setVisibility(View.GONE);
            }
        } else if (dynamicBean.getShow() == 0) {
            imUserIcon.setImageResource(R.mipmap.sign_user_seat);
            tvUserName.setText("匿名");
            tvDel.setVisibility(View.INVISIBLE);
            tvReward.setVisibility(View.GONE);
        }
        //动态内容
        TextView tvContent = helper.getView(R.id.tv_contont);
       if (!StringHelper.isEmpty(dynamicBean.getContent())) {
           tvContent.setVisibility(View.VISIBLE);
           tvContent.setText(dynamicBean.getContent());
       }else {
           tvContent.setVisibility(View.GONE);
       }

        //性别
        ImageView imSex = helper.getView(R.id.im_sex);
        // Only 0 and 1 are mapped; any other sex value keeps the previous row's icon.
        if (dynamicBean.getSex() == 0) {
            imSex.setImageResource(R.mipmap.information_female);
        } else if (dynamicBean.getSex() == 1) {
            imSex.setImageResource(R.mipmap.information_male);
        }

        //时间
        TextView tvTime = helper.getView(R.id.tv_time);
        // createTime must be a numeric string, since Long.valueOf throws NumberFormatException
        // otherwise.
        tvTime.setText(TimeUtil.format(Long.valueOf(dynamicBean.getCreateTime())));

        //标记
        ImageView imSign = helper.getView(R.id.im_sign);
        // Level 0 hides the badge while keeping its space, and levels 1 to 3 pick a badge image;
        // other levels leave the recycled holder's badge unchanged.
        if (dynamicBean.getRewardLevel() == 0) {
            imSign.setVisibility(View.INVISIBLE);
        } else if (dynamicBean.getRewardLevel() == 1) {
            imSign.setVisibility(View.VISIBLE);
            imSign.setImageResource(R.mipmap.dynamic_fine);
        } else if (dynamicBean.getRewardLevel() == 2) {
            imSign.setVisibility(View.VISIBLE);
            imSign.setImageResource(R.mipmap.dynamic_high_quality);
        } else if (dynamicBean.getRewardLevel() == 3) {
            imSign.setVisibility(View.VISIBLE);
            imSign.setImageResource(R.mipmap.dynamic_essence);
        }
        TextView tvList = helper.getView(R.id.tv_list);
        tvList.setText(NumberUtils.conversion(dynamicBean.getKudosCount(), 1) + "");
        // The liked state selects the pressed heart icon, and the count text is always refreshed
        // first.
        if (dynamicBean.isKudos()) {
            tvList.setCompoundDrawables(drawableLikePressed, null, null, null);
        } else {
            tvList.setCompoundDrawables(drawableLikeDefault, null, null, null);
        }
        TextView tvPLNumber = helper.getView(R.id.tv_pl_number);
        tvPLNumber.setText(NumberUtils.conversion(dynamicBean.getCommentCount(), 1) + "");

        RecyclerView rvTable = helper.getView(R.id.rv_table);
        // A fresh adapter and layout manager are attached on every bind, so a recycled holder
        // never keeps the previous entry's labels.
        adapter = new AddLabelListAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        RecyclerViewUtils.initRecycler(rvTable, linearLayoutManager, adapter);
        // An absent or empty label list hides the label row entirely.
        if (!CollectionHelp.isNull(dynamicBean.getLabelList())) {
            rvTable.setVisibility(View.VISIBLE);
            adapter.setList(dynamicBean.getLabelList());
        } else {
            rvTable.setVisibility(View.GONE);
        }

        RecyclerView rvImage = helper.getView(R.id.rv_image);
        mAdapter = new SquaredNewAdapter();

        GridLayoutManager manager = new GridLayoutManager(mActivity, 3);
        // 12dp is converted to pixels once and reused for both the decoration spacing and the left
        // padding.
        int space = SizeUtil.dp2px(mActivity, 12);
        // recycled holders already carry the decoration
        if (rvImage.getItemDecorationCount() == 0) {
            // The check keeps a recycled row from stacking a second decoration, which would double
            // the gaps.
            rvImage.addItemDecoration(new SpacesItemDecoration(space, mActivity));
        }
        //设置第一列向右移动space
        rvImage.setPadding(space, 0, 0, 0);
        rvImage.setLayoutManager(manager);
        rvImage.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // adapter here is the nested image adapter, whose items are image path strings.
                String imagePath = (String) adapter.getData().get(position);

                if (imagePath != null) {

                    Bundle bundle = new Bundle();

                    // The tapped index travels as "type". For example, tapping the third image
                    // sends 2 together with the whole list, so the viewer can open at that
                    // picture.
                    bundle.putInt("type", position);

                    bundle.putStringArrayList("data", dynamicBean.getImageList());

                    PuppetFragmentContainerActivity.start(mActivity, ViewPictureFragment.class.getName(), bundle);
                }
            }
        });

        // Images show only when the list is non-empty; otherwise the grid is hidden and the click
        // listener is never reached.
        if (!CollectionHelp.isNull(dynamicBean.getImageList())) {
            rvImage.setVisibility(View.VISIBLE);
            mAdapter.setList(dynamicBean.getImageList());
        } else {
            rvImage.setVisibility(View.GONE);
        }
    }

}
