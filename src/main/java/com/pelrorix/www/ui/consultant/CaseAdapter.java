/*
 * Binds case-library filter rows of two kinds: section titles and selectable labels.
 * BaseMultiItemQuickAdapter picks each row's layout from the item type registered in the
 * constructor. Selected labels get white text and the checked background, and unselected ones get
 * grey text and the unchecked background. For labels, a config id also picks a left icon, in its
 * selected or unselected form.
 */
package com.pelrorix.www.ui.consultant;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelrorix.www.R;

/**
 * 案例库
 */
public class CaseAdapter extends BaseMultiItemQuickAdapter<CaseBean, BaseViewHolder> {

    private static final String TAG = "CaseFilterAdapter";

    public CaseAdapter() {
        // Passing null starts the adapter with no data list; the two row layouts are registered
        // right after.
        super(null);
        //普通的标题
        addItemType(TYPE_NAME, R.layout.recycler_item_concept_title);
        //筛选项
        addItemType(LABEL, R.layout.recycler_item_case_filter_label);
    }

    //普通标题的type
    public final static int TYPE_NAME = 1;
    //标签
    public final static int LABEL = 2;

    /**
     * The ten drawables come in pairs for each icon kind: "un" for the unselected look and "on"
     * for the selected look. All ten are reloaded on every convert call, so the fields only hold
     * the set loaded last.
     */
    private Drawable drawablevideoun;
    private Drawable drawablevideoon;
    private Drawable drawableimageun;
    private Drawable drawableimageon;
    private Drawable drawablevoiceun;
    private Drawable drawablevoiceon;
    private Drawable drawablemaleun;
    private Drawable drawablemaleon;
    private Drawable drawablefemaleun;
    private Drawable drawablefemaleon;

    @Override
    protected void convert(BaseViewHolder helper, CaseBean item) {

        // Bounds are set from each drawable's minimum size because setCompoundDrawables draws a
        // drawable with the bounds it already has; with no bounds set, the icon would take up no
        // space.
        drawablevideoun = getContext().getDrawable(R.mipmap.list_video_default);
        drawablevideoun.setBounds(0, 0, drawablevideoun.getMinimumWidth(), drawablevideoun.getMinimumHeight()); // 设置边界
        drawablevideoon = getContext().getDrawable(R.mipmap.list_video_complete);
        drawablevideoon.setBounds(0, 0, drawablevideoon.getMinimumWidth(), drawablevideoon.getMinimumHeight());

        drawableimageun = getContext().getDrawable(R.mipmap.list_graphics_default);
        drawableimageun.setBounds(0, 0, drawableimageun.getMinimumWidth(), drawableimageun.getMinimumHeight()); // 设置边界
        drawableimageon = getContext().getDrawable(R.mipmap.list_graphics_complete);
        drawableimageon.setBounds(0, 0, drawableimageon.getMinimumWidth(), drawableimageon.getMinimumHeight());

        drawablevoiceun = getContext().getDrawable(R.mipmap.list_voice_default);
        drawablevoiceun.setBounds(0, 0, drawablevoiceun.getMinimumWidth(), drawablevoiceun.getMinimumHeight());
        drawablevoiceon = getContext().getDrawable(R.mipmap.list_voice_complete);
        drawablevoiceon.setBounds(0, 0, drawablevoiceon.getMinimumWidth(), drawablevoiceon.getMinimumHeight());

        drawablemaleun = getContext().getDrawable(R.mipmap.list_male_default);
        drawablemaleun.setBounds(0, 0, drawablemaleun.getMinimumWidth(), drawablemaleun.getMinimumHeight());
        drawablemaleon = getContext().getDrawable(R.mipmap.list_male_complete);
        drawablemaleon.setBounds(0, 0, drawablemaleon.getMinimumWidth(), drawablemaleon.getMinimumHeight());

        drawablefemaleun = getContext().getDrawable(R.mipmap.list_female_default);
        drawablefemaleun.setBounds(0, 0, drawablefemaleun.getMinimumWidth(), drawablefemaleun.getMinimumHeight());
        drawablefemaleon = getContext().getDrawable(R.mipmap.list_female_complete);
        drawablefemaleon.setBounds(0, 0, drawablefemaleon.getMinimumWidth(), drawablefemaleon.getMinimumHeight());

        // The view type decides the content: TYPE_NAME (1) rows only put the type name in
        // tv_titleItem, and LABEL (2) rows are styled as filter chips by selection and config id.
        switch (helper.getItemViewType()) {
            case TYPE_NAME:
                helper.setText(R.id.tv_titleItem, item.getTypeName());
                break;
            case LABEL:
                TextView tvLabel = helper.getView(R.id.tvRecyclerItemCaseFilterLabelContent);
                if (item.isSelect()) {
                    tvLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    tvLabel.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.label_radius15_check_bg));
                    switch (item.getConfigid()){
                        case "B":
                            tvLabel.setCompoundDrawables(null, null, null, null); //设置左图标
                            break;
                        case "C":
                            tvLabel.setCompoundDrawables(drawablevideoon, null, null, null); //设置左图标
                            break;
                        case "D":
                            tvLabel.setCompoundDrawables(drawableimageon, null, null, null); //设置左图标
                            break;
                        case "E":
                            tvLabel.setCompoundDrawables(drawablevoiceon, null, null, null); //设置左图标
                            break;
                        case "G":
                            tvLabel.setCompoundDrawables(drawablefemaleon, null, null, null); //设置左图标
                            break;
                        case "I":
                            tvLabel.setCompoundDrawables(drawablemaleon, null, null, null); //设置左图标
                            break;
                    }
                } else {
                    tvLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666666));
                    tvLabel.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.label_radius15_uncheck_bg));
                    // Uses the same id-to-icon mapping as the selected branch, with the unselected
                    // drawables.
                    switch (item.getConfigid()){
                        case "B":
                            tvLabel.setCompoundDrawables(null, null, null, null); //设置左图标
                            break;
                        case "C":
                            tvLabel.setCompoundDrawables(drawablevideoun, null, null, null); //设置左图标
                            break;
                        case "D":
                            tvLabel.setCompoundDrawables(drawableimageun, null, null, null); //设置左图标
                            break;
                        case "E":
                            tvLabel.setCompoundDrawables(drawablevoiceun, null, null, null); //设置左图标
                            break;
                        case "G":
                            tvLabel.setCompoundDrawables(drawablefemaleun, null, null, null); //设置左图标
                            break;
                        case "I":
                            tvLabel.setCompoundDrawables(drawablemaleun, null, null, null); //设置左图标
                            break;
                    }
                }
                // Text is set after the styling in both branches, so selection only changes
                // colour, background and icon.
                tvLabel.setText(item.getValue());
                break;
        }
    }

}
