/*
 * Supplies the rows of the long-press message menu, turning each ChatMsgFuncPop's type code into a
 * localized label in a single TextView.
 */
package com.pelrorix.www.ui.main.information.customerservice;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelrorix.www.R;

/**
 * 长按弹出列表框适配器
 */
public class ChatMsgFuncPopAdapter extends BaseQuickAdapter<ChatMsgFuncPop, BaseViewHolder> {
    /**
     * Type codes carried by ChatMsgFuncPop items. ChatMsgLongPopup passes the tapped item's code
     * to its listener, so these values decide which action runs.
     */
    public static final int COPY = 1;
    public static final int RECALL = 2;
    public static final int CONVERT_TEXT = 3;
    public static final int COPY_CONVERT_TEXT = 4;
    public static final int DELETE = 5;

    public ChatMsgFuncPopAdapter() {
        super(R.layout.recycle_item_simple_text);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatMsgFuncPop item) {
        TextView textView = helper.getView(R.id.tv_text);

        switch (item.getType()) {
            case COPY:
                textView.setText(R.string.copy);
                break;
            case RECALL:
                textView.setText(R.string.recall);
                break;
            case CONVERT_TEXT:
                textView.setText(R.string.convert_text);
                break;
            case DELETE:
                textView.setText(R.string.btn_delete);
                break;
            case ChatMsgFuncPop.REDIRECT:
                textView.setText(R.string.resend);
                break;
            // Uses the same copy label as COPY. The two rows look identical and differ only in the
            // code sent back when tapped.
            case COPY_CONVERT_TEXT:
                textView.setText(R.string.copy);
                break;
        }

    }
}
