/*
 * Binds one post per row: author nickname and avatar, creation time formatted by TimeUtil, like
 * and comment counts, the reward total only when rewardStatus is true, text content hidden when
 * empty, and a nested three-column image grid backed by SquaredFollowAdapter. The like count is
 * paired with a pressed or default like icon depending on isKudos. The activity passed to the
 * constructor is used to build the grid, convert its spacing, and launch ViewPictureFragment
 * inside PuppetFragmentContainerActivity when an image is tapped.
 */
package com.pelrorix.www.ui.main.mine.mynew;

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

public class MyNewAdapter extends BaseQuickAdapter<DynamicListBean.ResultBean, BaseViewHolder> implements LoadMoreModule {

    private BaseActivity mActivity;

    public MyNewAdapter(BaseActivity activit) {
        super(R.layout.item_mynew);
        mActivity=activit;
    }

    private SquaredFollowAdapter mAdapter;
    private Drawable drawableLikePressed;
    private Drawable drawableLikeDefault;

    @Override
    protected void convert(BaseViewHolder helper, final DynamicListBean.ResultBean item) {
        // setCompoundDrawables draws each drawable within its own bounds, so both icons get bounds
        // of their minimum size here; without them the like icon would not show.
        drawableLikePressed = getContext().getDrawable(R.mipmap.information_like_press);
        drawableLikePressed.setBounds(0, 0, drawableLikePressed.getMinimumWidth(), drawableLikePressed.getMinimumHeight());
        drawableLikeDefault = getContext().getDrawable(R.mipmap.information_like_defaut);
        drawableLikeDefault.setBounds(0, 0, drawableLikeDefault.getMinimumWidth(), drawableLikeDefault.getMinimumHeight());
        TextView name= helper.getView(R.id.tv_user_name);
        roundcornerimageview image=helper.getView(R.id.im_userIcon);
        //时间
        TextView time= helper.getView(R.id.tv_time);

        TextView lineun= helper.getView(R.id.lineun);

        // Status 1 shows the lineun view and any other value hides it. Setting both states means a
        // recycled row never keeps the previous post's visibility.
        if( item.getStatus()==1){
            lineun.setVisibility(View.VISIBLE);
        }
        else{
            lineun.setVisibility(View.GONE);
        }
        TextView tv_contont= helper.getView(R.id.tv_contont);
        TextView tv_list= helper.getView(R.id.tv_list);

        tv_list.setText(""+ NumberUtils.conversion(item.getKudosCount(),1));
        if (item.isKudos()) {
            tv_list.setCompoundDrawables(drawableLikePressed, null, null, null);

        }
        else{
            tv_list.setCompoundDrawables(drawableLikeDefault, null, null, null);
        }
        TextView tv_pl_number= helper.getView(R.id.tv_pl_number);

        tv_pl_number.setText(""+ NumberUtils.conversion(item.getCommentCount(),1));
        TextView tv_Reward= helper.getView(R.id.tv_Reward);

        if(item.isRewardStatus()){
            tv_Reward.setVisibility(View.VISIBLE);
            tv_Reward.setText(""+ NumberUtils.conversion(item.getTotalRewardAmount(),1));
        }
        else{
            tv_Reward.setVisibility(View.GONE);
        }
        name.setText(item.getNickname());
        GlideImageLoader.loadUser24IconImagea(item.getHeadPortrait(),image);
        time.setText(TimeUtil.format(Long.valueOf(item.getCreateTime())));
        if(!StringHelper.isEmpty(item.getContent())){
            tv_contont.setVisibility(View.VISIBLE);
            tv_contont.setText(item.getContent());
        }
        else{
            tv_contont.setVisibility(View.GONE);
        }
        //图片
        RecyclerView recyclerView = helper.getView(R.id.rv_image);
        // A new SquaredFollowAdapter and GridLayoutManager are set on every bind, so the click
        // listener below captures this row's item rather than an earlier one.
        mAdapter = new SquaredFollowAdapter();
        int spanCount = 3; // 3 columns
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, spanCount);
        int spacing = SizeUtil.dp2px(mActivity, 12);
        // recycled views keep their decoration, so add it only once
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpacesItemDecoration( spacing,mActivity));
        }
        // The left padding equals the 12dp spacing in pixels and is reapplied on each bind.
        recyclerView.setPadding(spacing, 0, 0, 0);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // Inner items are image strings. The tapped position goes to the viewer as type,
                // its start index, with the post's whole image list as data; tapping the third
                // image sends type 2.
                String bean=(String) adapter.getData().get(position);
                if(bean!=null){
                    Bundle bundle=new Bundle();
                    bundle.putInt("type",position);
                    bundle.putStringArrayList("data",item.getImageList());
                    PuppetFragmentContainerActivity.start(mActivity, ViewPictureFragment.class.getName(),bundle);
                }
            }
        });
        // When CollectionHelp.isNull reports the list missing, the grid is hidden and keeps the
        // adapter just set, which holds no items.
        if(!CollectionHelp.isNull(item.getImageList())){
            recyclerView.setVisibility(View.VISIBLE);
            mAdapter.setList(item.getImageList());
        }else{
            recyclerView.setVisibility(View.GONE);
        }

    }
}
