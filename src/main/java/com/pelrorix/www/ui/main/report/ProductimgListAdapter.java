/*
 * Binds each ImageBean to a grid cell of recycle_item_img_list. The delete frame appears only for
 * entries flagged for deletion. The entry whose resource id is add_picture is drawn as a white
 * cell with the add icon and a rounded background, and every other entry loads its image from a
 * local path or from its resource id. Both branches set the icon visibility and the background,
 * because a recycled cell may still hold the other kind of entry's state.
 */
package com.pelrorix.www.ui.main.report;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseActivity;
import com.pelrorix.www.util.glide.GlideImageLoader;

public class ProductimgListAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> implements LoadMoreModule {

    private BaseActivity mActivity;
    private boolean isShow;


    public ProductimgListAdapter(BaseActivity activity, boolean isShow) {
        super(R.layout.recycle_item_img_list);
        mActivity = activity;
        this.isShow = isShow;
    }


    @Override
    protected void convert(BaseViewHolder helper, ImageBean item) {
        // setGone hides the view when its second argument is true, so the delete frame is visible
        // exactly when isDel is set.
        if (item.isDel()) {
            helper.setGone(R.id.fl_del, false);
        } else {
            helper.setGone(R.id.fl_del, true);
        }
        ImageView imAdd = helper.getView(R.id.im_add);
        FrameLayout flShow = helper.getView(R.id.fl_show);
        if ("add_picture".equals(item.getResourceid())) {
            GlideImageLoader.loadImage(R.color.white, (ImageView) helper.getView(R.id.image));

            imAdd.setVisibility(View.VISIBLE);
            flShow.setBackground(mActivity.getDrawable(R.drawable.bg_btnwhite_ovaldp8));
        } else {
            // bd_picture entries keep a local file path in bdpath, while all other entries are
            // loaded by their resource id.
            if ("bd_picture".equals(item.getPhoto_type())) {
                GlideImageLoader.loadHomeRecommendImage(item.getBdpath(), (ShapeableImageView) helper.getView(R.id.image));
            } else {
                GlideImageLoader.loadImage(item.getResourceid(), (ShapeableImageView) helper.getView(R.id.image));
            }
            imAdd.setVisibility(View.GONE);
            flShow.setBackground(null);
        }
    }


}
