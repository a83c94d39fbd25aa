package com.pelrorix.www.ui.main.home;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelrorix.www.bean.BannerDataBean;
import com.pelrorix.www.util.glide.GlideImageLoader;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Banner pages of pictures given by URL, or by a local image when there is no URL.
 */
public class ImageNetAdapter extends BannerAdapter<BannerDataBean, ImageHolder> {

    public ImageNetAdapter(List<BannerDataBean> datas) {
        super(datas);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, BannerDataBean data, int position, int size) {
        GlideImageLoader.loadImage(data.getImageUrl() != null ? data.getImageUrl() : data.getImageRes(), holder.imageView);
    }
}
