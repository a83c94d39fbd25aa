/*
 * Binds each HomeIconBean to an item_homeicon row, with its name as text and its room icon as an
 * image.
 */
package com.pelrorix.www.ui.main.home;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelrorix.www.R;

public class HomeIconAdapter extends BaseQuickAdapter<HomeIconBean, BaseViewHolder> {
    public HomeIconAdapter() {
        super(R.layout.item_homeicon);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HomeIconBean dataBean) {
        TextView tv_room_name = baseViewHolder.getView(R.id.tv_room_name);
        ImageView im_room_icon = baseViewHolder.getView(R.id.im_room_icon);
        tv_room_name.setText(dataBean.getName());
        // getRoomIcon has to hold a drawable resource id, because setImageResource loads the image
        // from the app's resources.
        im_room_icon.setImageResource(dataBean.getRoomIcon());
    }
}
