/*
 * Binds each QaBean.ResultBean to an item_myqa row, with getContent() in tv_title and
 * getReplyContent() in tv_contont. LoadMoreModule supplies the load-more footer that MyQaFragment
 * drives with its cursor.
 */
package com.pelrorix.www.ui.main.mine.myqa;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelrorix.www.R;

public class MyQaAdapter extends BaseQuickAdapter<QaBean.ResultBean, BaseViewHolder> implements LoadMoreModule {
    public MyQaAdapter() {
        super(R.layout.item_myqa);
    }

    @Override
    protected void convert(BaseViewHolder helper, QaBean.ResultBean bean) {
        ((TextView) helper.getView(R.id.tv_title)).setText(bean.getContent());
        ((TextView) helper.getView(R.id.tv_contont)).setText(bean.getReplyContent());
    }
}
