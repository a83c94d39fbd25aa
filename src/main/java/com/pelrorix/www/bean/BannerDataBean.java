package com.pelrorix.www.bean;

import com.pelrorix.www.R;

import java.util.ArrayList;
import java.util.List;

/**
 * An image of the banner on a consultant's or listener's page: a local image or a URL, with a title.
 */
public class BannerDataBean {
    private Integer imageRes;
    private String imageUrl;
    private String title;

    public BannerDataBean(Integer imageRes, String imageUrl, String title) {
        this.imageRes = imageRes;
        this.imageUrl = imageUrl;
        this.title = title;
    }

    /** The images the page shows until it has its own: the app's banner picture. */
    public static List<BannerDataBean> getTestDataImage() {
        List<BannerDataBean> list = new ArrayList<>();
        list.add(new BannerDataBean(R.mipmap.home_banner_seat, null, null));
        return list;
    }

    public Integer getImageRes() {
        return imageRes;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }
}
