/*
 * Adapter that labels each popup action row from its type code, using the constants declared here.
 */
package com.pelrorix.www.ui.main.information.customerservice;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelrorix.www.R;

public class SessionListPopAdapter extends BaseQuickAdapter<ChatMsgFuncPop, BaseViewHolder> {
    public SessionListPopAdapter() {
        super(R.layout.recycle_item_sessionlist);
    }

    /**
     * Type codes read from each item; the popup hands the tapped item's code to its listener, so
     * these values tie labels to actions.
     */
    public static final int TOPPING = 1;
    public static final int CANCELTOPPING = 2;
    public static final int DELETE = 3;

    @Override
    protected void convert(BaseViewHolder helper, ChatMsgFuncPop item) {
        TextView tvText = helper.getView(R.id.tv_text);
        switch (item.getType()) {
            case TOPPING:
                tvText.setText("置顶该聊天");
                break;
            case CANCELTOPPING:
                tvText.setText("取消置顶");
                break;
            case DELETE:
                tvText.setText("删除该聊天");
                break;
            // Any other type leaves the text unset, so the row keeps whatever text its view
            // already held.
            default:
                break;
        }

    }
}
