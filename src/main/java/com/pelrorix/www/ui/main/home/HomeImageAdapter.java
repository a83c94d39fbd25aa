package com.pelrorix.www.ui.main.home;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelrorix.www.util.glide.GlideImageLoader;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * The home banner's pages: one picture per HomeBannerBean.
 */
public class HomeImageAdapter extends BannerAdapter<HomeBannerBean, ImageHolder> {

    public HomeImageAdapter(List<HomeBannerBean> datas) {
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
    public void onBindView(ImageHolder holder, HomeBannerBean data, int position, int size) {
        GlideImageLoader.loadHomeBannerImage(data.getImage(), holder.imageView);
    }
}
