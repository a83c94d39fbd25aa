/*
 * Adapter for a load-more list of SeriesBean rows inflated from item_evaluate, where every row
 * gets the same fixed passage in its expandable description view.
 */
package com.pelrorix.www.ui.listenerorconsultant.evaluate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelrorix.www.R;
import com.pelrorix.www.bean.SeriesBean;

public class EvaluateAdapter extends BaseQuickAdapter<SeriesBean, BaseViewHolder> implements LoadMoreModule {

    public EvaluateAdapter() {
        super(R.layout.item_evaluate);
    }

    @Override
    protected void convert(BaseViewHolder helper, SeriesBean item) {
        // The text comes from a constant, so all rows show identical content.
        ExpandLayout tvDescribe = helper.getView(R.id.tv_describe);
        tvDescribe.setContent("世界上总有一些人的出生是不被期待的。在那个年代如火如荼的计划生育中，总有一两条漏网之鱼。南方的春天阴雨绵绵，空气中弥漫着浓郁的湿气，让人不由得觉得烦躁，难受。一个女人挺着大肚子，东躲西藏，四处打听，吃尽了闭门羹。所幸皇天不负有心人，几番周折后，她终于在临盆前的");
    }

}
