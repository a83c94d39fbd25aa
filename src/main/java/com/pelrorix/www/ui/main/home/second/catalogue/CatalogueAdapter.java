/*
 * Binds each episode record to one row: its subtitle, its duration text and its list picture,
 * loaded through GlideImageLoader. Implementing LoadMoreModule gives the adapter the load-more
 * footer, which CatalogueFragment enables and drives.
 */
package com.pelrorix.www.ui.main.home.second.catalogue;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelrorix.www.R;
import com.pelrorix.www.ui.main.home.second.sleep.SleepBean;
import com.pelrorix.www.util.glide.GlideImageLoader;

public class CatalogueAdapter extends BaseQuickAdapter<SleepBean.ResultBean, BaseViewHolder> implements LoadMoreModule {

  public CatalogueAdapter() {
    // The row layout must contain the three ids that convert looks up.
    super(R.layout.item_catalogue);
  }

  @Override
  protected void convert(BaseViewHolder holder, SleepBean.ResultBean resultBean) {
    TextView tv_title = holder.getView(R.id.tv_title);
    TextView tv_dutation = holder.getView(R.id.tv_dutation);
    ShapeableImageView imageView = holder.getView(R.id.im_icon);
    tv_title.setText(resultBean.getSubtitle());
    // Whatever getAudioDuration returns is shown as is, with no formatting applied here.
    tv_dutation.setText(resultBean.getAudioDuration());
    GlideImageLoader.loadSeriesListImage(resultBean.getListPicture(), imageView);
  }
}
