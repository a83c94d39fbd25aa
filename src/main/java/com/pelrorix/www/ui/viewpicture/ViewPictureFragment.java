/*
 * Shows a list of images full screen in a swipeable pager, starting at the index given in the
 * arguments. initParams reads the image list and start index, and initView builds a PagerAdapter
 * that creates one zoomable PhotoView per page and loads its image. A counter shows the one-based
 * page number over the total and is updated on each page selection. Tapping an image or the cancel
 * button closes the fragment, and initView expects the "data" list to be present.
 */
package com.pelrorix.www.ui.viewpicture;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;
import com.gyf.immersionbar.ImmersionBar;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseViewBindingToolbarFragment;
import com.pelrorix.www.databinding.FragmentViewpictureBinding;
import com.pelrorix.www.util.ClickThrottle;
import com.pelrorix.www.util.glide.GlideImageLoader;

import java.util.ArrayList;

public class ViewPictureFragment extends BaseViewBindingToolbarFragment<FragmentViewpictureBinding> implements View.OnClickListener {

    private int startIndex;
    /**
     * Image sources from the "data" argument; the adapter and the counter both call size() on it.
     */
    private ArrayList<String> datalist;
    private TextView tv_number;

    private ImageView tv_cancel;

    private PhotoViewPager viewPager;
    private PagerAdapter pagerAdapter;

    @Override
    protected void initParams() {
        if (getArguments() != null) {
            // "type" is the zero-based index of the first image shown. It defaults to 1 when absent.
            startIndex = getArguments().getInt("type", 1);
            datalist = getArguments().getStringArrayList("data");
        }
    }


    @Override
    protected void bindView() {
        tv_cancel = mViewBind.tvCancel;
        tv_cancel.setOnClickListener(this);
        tv_number = mViewBind.tvNumber;
        viewPager = mViewBind.viewpictureContainer;
    }


    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.black)
                .navigationBarColor(R.color.black)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        // Pages are created on demand and removed in destroyItem; the PhotoView itself is the page
        // key, so isViewFromObject compares by identity.
        pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return datalist.size();
            }

            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                PhotoView photoView = new PhotoView(mActivity);
                // A tap on the image closes the viewer, so no extra close button is needed on each
                // page.
                photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        closeFragment();
                    }
                });
                // The list entry at this position is handed to the image loader for this page.
                GlideImageLoader.loadJggImagea(datalist.get(position), photoView);
                container.addView(photoView);
                return photoView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        };

        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(startIndex);
        // The listener is added after the jump, so the first counter text is set here. Example:
        // startIndex 2 with 5 images shows "3/5".
        tv_number.setText((startIndex + 1) + "/" + datalist.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The counter is one-based, so position 0 of 4 images shows "1/4".
                tv_number.setText((position + 1) + "/" + datalist.size());
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Repeated fast clicks on the same view id are dropped before the id check.
        if (ClickThrottle.isFastClick(view.getId())) {
            return;
        }
        if (view.getId() == R.id.tv_cancel) {
            closeFragment();
        }
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }
}
