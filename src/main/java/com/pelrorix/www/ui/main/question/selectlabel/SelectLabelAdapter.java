/*
 * Renders selectable labels as text cells and gives each one of three looks: checked (white text),
 * unchecked (color_666666) or dimmed (color_B7B7B8). The look is decided in two passes that run in
 * order on every bind. The first pass reads the item's own sclylist of chosen ids. The second
 * reads the JSON id list stored under the MMKV key select_Hair_dynamics, and it can override the
 * first. SelectLabelFragment rewrites that key before each notifyDataSetChanged. The hosting
 * activity supplies the drawables, the colors and the MMKV helper.
 */
package com.pelrorix.www.ui.main.question.selectlabel;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseActivity;
import com.pelrorix.www.ui.main.mine.qualification.ProfessionalskillBean;
import com.pelrorix.www.util.CollectionHelp;
import com.pelrorix.www.util.JsonUtil;
import com.pelrorix.www.util.StringHelper;

import java.util.List;

public class SelectLabelAdapter extends BaseQuickAdapter<ProfessionalskillBean, BaseViewHolder> implements LoadMoreModule {


    /**
     * Hosting activity, used on every bind to resolve drawables and colors and to reach its MMKV
     * store.
     */
    private BaseActivity mactivity;


    public SelectLabelAdapter(BaseActivity mactivity) {
        super(R.layout.item_select_label);
        this.mactivity = mactivity;

    }

    @Override
    protected void convert(BaseViewHolder helper, ProfessionalskillBean item) {
        // Cells are recycled, so a path that sets no style, such as a sclylist longer than 3,
        // leaves the style of the row previously bound to this view.
        TextView view = helper.getView(R.id.tvRecyclerItemCaseFilterLabelContent);
        view.setText(item.getName());

        // First pass: the label is checked when its id is one of the first three entries of its
        // sclylist. Example: sclylist [5, 9] with id 9 takes the size-2 branch, misses at index 0,
        // matches at index 1 and turns checked; id 4 falls to the unchecked style.
        if (!CollectionHelp.isNull(item.getSclylist())) {
            // Each pass of this loop repeats the same tests, so the outcome depends only on the
            // list's size and contents, not on i.
            for (int i = 0; i < item.getSclylist().size(); i++) {
                if (item.getSclylist().size() == 3) {
                    if (item.getSclylist().get(0).equals(item.getId())) {
                        view.setBackground(mactivity.getDrawable(R.drawable.label_radius15_check_bg));
                        view.setTextColor(mactivity.getColor(R.color.colorWhite));
                    } else if (item.getSclylist().get(1).equals(item.getId())) {
                        view.setBackground(mactivity.getDrawable(R.drawable.label_radius15_check_bg));
                        view.setTextColor(mactivity.getColor(R.color.colorWhite));
                    } else if (item.getSclylist().get(2).equals(item.getId())) {
                        view.setBackground(mactivity.getDrawable(R.drawable.label_radius15_check_bg));
                        view.setTextColor(mactivity.getColor(R.color.colorWhite));
                    } else {
                        view.setBackground(mactivity.getDrawable(R.drawable.label_radius15_uncheck_bg));
                        view.setTextColor(mactivity.getColor(R.color.color_666666));
                    }
                } else if (item.getSclylist().size() == 2) {
                    if (item.getSclylist().get(0).equals(item.getId())) {
                        view.setBackground(mactivity.getDrawable(R.drawable.label_radius15_check_bg));
                        view.setTextColor(mactivity.getColor(R.color.colorWhite));
                    } else if (item.getSclylist().get(1).equals(item.getId())) {
                        view.setBackground(mactivity.getDrawable(R.drawable.label_radius15_check_bg));
                        view.setTextColor(mactivity.getColor(R.color.colorWhite));
                    } else {
                        view.setBackground(mactivity.getDrawable(R.drawable.label_radius15_uncheck_bg));
                        view.setTextColor(mactivity.getColor(R.color.color_666666));
                    }
                } else if (item.getSclylist().size() == 1) {
                    if (item.getSclylist().get(0).equals(item.getId())) {
                        view.setBackground(mactivity.getDrawable(R.drawable.label_radius15_check_bg));
                        view.setTextColor(mactivity.getColor(R.color.colorWhite));
                    } else {
                        view.setBackground(mactivity.getDrawable(R.drawable.label_radius15_uncheck_bg));
                        view.setTextColor(mactivity.getColor(R.color.color_666666));
                    }
                }
            }

        } else {
            // When CollectionHelp reports no list, the cell shows as unchecked.
            view.setBackground(mactivity.getDrawable(R.drawable.label_radius15_uncheck_bg));
            view.setTextColor(mactivity.getColor(R.color.color_666666));
        }

        // Second pass, driven by the fragment's saved selection. An empty value, which the
        // fragment writes when it opens, turns this cell unchecked whatever the first pass chose.
        String selectHairDynamics = mactivity.getMMKVHelper().getString("select_Hair_dynamics", "");
        if (!StringHelper.isEmpty(selectHairDynamics)) {
            // An empty JSON array also resets the cell to unchecked.
            if ("[]".equals(selectHairDynamics)) {
                view.setBackground(mactivity.getDrawable(R.drawable.label_radius15_uncheck_bg));
                view.setTextColor(mactivity.getColor(R.color.color_666666));
            } else {
                // Only a full selection of three ids changes anything here; with one or two saved
                // ids, the style from the first pass stands.
                List<Integer> data = JsonUtil.parseBeanArray(selectHairDynamics, Integer.class);
                for (int i = 0; i < data.size(); i++) {
                    if (data.size() == 3) {
                        // At three picks, an unselected label is dimmed as soon as one saved id
                        // differs from its own. Example: with saved [3, 7, 9], an unselected id 4
                        // is dimmed, while a selected id 7 skips dimming on every pass.
                        if (!data.get(i).equals(item.getId())) {
                            if (!item.isSelect()) {
                                view.setBackground(mactivity.getDrawable(R.drawable.label_radius15_uncheck_bg));
                                view.setTextColor(mactivity.getColor(R.color.color_B7B7B8));
                            }
                        } else {
                            // A selected label whose id is in the saved list is re-checked if its
                            // id is also among the first three entries of its sclylist; this path
                            // needs sclylist to be non-null.
                            if (item.isSelect()) {
                                if (item.getSclylist().get(0).equals(item.getId())) {
                                    view.setBackground(mactivity.getDrawable(R.drawable.label_radius15_check_bg));
                                    view.setTextColor(mactivity.getColor(R.color.colorWhite));
                                } else if (item.getSclylist().get(1).equals(item.getId())) {
                                    view.setBackground(mactivity.getDrawable(R.drawable.label_radius15_check_bg));
                                    view.setTextColor(mactivity.getColor(R.color.colorWhite));
                                } else if (item.getSclylist().get(2).equals(item.getId())) {
                                    view.setBackground(mactivity.getDrawable(R.drawable.label_radius15_check_bg));
                                    view.setTextColor(mactivity.getColor(R.color.colorWhite));
                                }
                            }
                        }
                    }
                }

            }
        } else {
            // With no saved selection at all, the cell shows as unchecked regardless of the first
            // pass.
            view.setBackground(mactivity.getDrawable(R.drawable.label_radius15_uncheck_bg));
            view.setTextColor(mactivity.getColor(R.color.color_666666));
        }

    }
}
