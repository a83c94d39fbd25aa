/*
 * Binds ProfessionalskillBean labels to chip-style rows, with each chip's background and text
 * colour showing whether and where the label appears in a selection. convert first sets the text
 * and the visibility of the delete area. It then colours the chip by the label's position in the
 * item's own datalist: position 0 gets the plain checked look, and positions 1 and 2 get the
 * yellow look. Next it reads a JSON string array saved under "select_cations" in the hosting
 * activity's MMKV store, and that saved selection overrides the earlier colouring. The type passed
 * to the constructor decides how that override greys out labels.
 */
package com.pelrorix.www.ui.main.mine.qualification;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseActivity;
import com.pelrorix.www.util.CollectionHelp;
import com.pelrorix.www.util.JsonUtil;
import com.pelrorix.www.util.StringHelper;

import java.util.List;

/**
 * LoadMoreModule lets the quick-adapter library attach its load-more behaviour to this adapter;
 * the adapter itself adds no paging code.
 */
public class QualificationAdapter extends BaseQuickAdapter<ProfessionalskillBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Supplies the drawables, the colours and the MMKV helper that convert reads on every bind, so
     * it must stay non-null for the adapter's whole life.
     */
    private BaseActivity mactivity;
    /**
     * Compared only as "!= 1" in convert, so any value other than 1 behaves like 0.
     */
    private int type = 0;//0标签选择正常,1标签选择特殊禁止选择
    /**
     * 构造
     */
    public QualificationAdapter(BaseActivity activity,int type) {
        // Every row inflates the same item_professionalskills layout, which must contain the label
        // TextView and the fl_del view that convert looks up.
        super(R.layout.item_professionalskills);
        this.mactivity = activity;
        this.type = type;
    }

    /**
     * Every branch writes the same pair, a background plus a text colour, and later writes win.
     * The saved-selection block therefore runs after the datalist block and can overwrite it.
     */
    @Override
    protected void convert(BaseViewHolder helper, ProfessionalskillBean item) {

        // The label text comes straight from the item name, and the same name is matched by equals
        // against both the datalist and the saved selection.
        TextView tvRecyclerItemCaseFilterLabelContent = helper.getView(R.id.tvRecyclerItemCaseFilterLabelContent);
        tvRecyclerItemCaseFilterLabelContent.setText(item.getName());

        // A type of 0 hides the delete area and 1 shows it; any other type leaves the visibility
        // as the recycled holder last had it.
        if (item.getType() == 0){
            helper.setGone(R.id.fl_del,true);
        }else if (item.getType() == 1){
            helper.setGone(R.id.fl_del,false);
        }

        // With no datalist the chip starts unchecked with 666666 text. The saved-selection block
        // below may still change it.
        if (CollectionHelp.isNull(item.getDatalist())){
            tvRecyclerItemCaseFilterLabelContent.setBackground(mactivity.getDrawable(R.drawable.label_radius15_uncheck_bg));
            tvRecyclerItemCaseFilterLabelContent.setTextColor(mactivity.getColor(R.color.color_666666));
        }else {
            // Each pass repeats the same size check and comparison, so the chip ends with the
            // style chosen by the datalist's size and the name's position in it.
            for (int i = 0;i<item.getDatalist().size();i++){
                // Three entries: a name at index 0 gets the check background, and a name at index
                // 1 or 2 gets the yellow one. For example, with ["A","B","C"] and name "C", the
                // chip turns yellow with white text.
                if (item.getDatalist().size() == 3){
                    if (item.getDatalist().get(0).equals(item.getName())){
                        tvRecyclerItemCaseFilterLabelContent.setBackground(mactivity.getDrawable(R.drawable.label_radius15_check_bg));
                        tvRecyclerItemCaseFilterLabelContent.setTextColor(mactivity.getColor(R.color.colorWhite));
                    }else if (item.getDatalist().get(1).equals(item.getName())){
                        tvRecyclerItemCaseFilterLabelContent.setBackground(mactivity.getDrawable(R.drawable.label_yellowradius15_check_bg));
                        tvRecyclerItemCaseFilterLabelContent.setTextColor(mactivity.getColor(R.color.colorWhite));
                    }else if (item.getDatalist().get(2).equals(item.getName())){
                        tvRecyclerItemCaseFilterLabelContent.setBackground(mactivity.getDrawable(R.drawable.label_yellowradius15_check_bg));
                        tvRecyclerItemCaseFilterLabelContent.setTextColor(mactivity.getColor(R.color.colorWhite));
                    }else {
                        tvRecyclerItemCaseFilterLabelContent.setBackground(mactivity.getDrawable(R.drawable.label_radius15_uncheck_bg));
                        tvRecyclerItemCaseFilterLabelContent.setTextColor(mactivity.getColor(R.color.color_666666));
                    }
                }else if (item.getDatalist().size() == 2){
                    if (item.getDatalist().get(0).equals(item.getName())){
                        tvRecyclerItemCaseFilterLabelContent.setBackground(mactivity.getDrawable(R.drawable.label_radius15_check_bg));
                        tvRecyclerItemCaseFilterLabelContent.setTextColor(mactivity.getColor(R.color.colorWhite));
                    }else if (item.getDatalist().get(1).equals(item.getName())){
                        tvRecyclerItemCaseFilterLabelContent.setBackground(mactivity.getDrawable(R.drawable.label_yellowradius15_check_bg));
                        tvRecyclerItemCaseFilterLabelContent.setTextColor(mactivity.getColor(R.color.colorWhite));
                    }else {
                        tvRecyclerItemCaseFilterLabelContent.setBackground(mactivity.getDrawable(R.drawable.label_radius15_uncheck_bg));
                        tvRecyclerItemCaseFilterLabelContent.setTextColor(mactivity.getColor(R.color.color_666666));
                    }
                }else if (item.getDatalist().size() == 1){
                    if (item.getDatalist().get(0).equals(item.getName())){
                        tvRecyclerItemCaseFilterLabelContent.setBackground(mactivity.getDrawable(R.drawable.label_radius15_check_bg));
                        tvRecyclerItemCaseFilterLabelContent.setTextColor(mactivity.getColor(R.color.colorWhite));
                    }else {
                        tvRecyclerItemCaseFilterLabelContent.setBackground(mactivity.getDrawable(R.drawable.label_radius15_uncheck_bg));
                        tvRecyclerItemCaseFilterLabelContent.setTextColor(mactivity.getColor(R.color.color_666666));
                    }
                }
            }

        }

        // Reads the saved selection on every bind, so a change to this key appears only when rows
        // are bound again.
        String select_cations = mactivity.getMMKVHelper().getString("select_cations", "");
        // An empty value falls to the final else, which resets the chip to unchecked.
        if (!StringHelper.isEmpty(select_cations)) {  //如果不是空字符串

            // The literal "[]" is handled before parsing. Type 1 uses the paler B7B7B8 text where
            // type 0 uses 666666.
            if ("[]".equals(select_cations)) {  //如果解析出来是[]
                if (type !=1){
                    tvRecyclerItemCaseFilterLabelContent.setBackground(mactivity.getDrawable(R.drawable.label_radius15_uncheck_bg));
                    tvRecyclerItemCaseFilterLabelContent.setTextColor(mactivity.getColor(R.color.color_666666));
                }else{
                    tvRecyclerItemCaseFilterLabelContent.setBackground(mactivity.getDrawable(R.drawable.label_radius15_uncheck_bg));
                    tvRecyclerItemCaseFilterLabelContent.setTextColor(mactivity.getColor(R.color.color_B7B7B8));
                }
            } else {
                // The saved value must be a JSON array of strings; any other shape depends on how
                // JsonUtil.parseBeanArray reacts.
                List<String> beans = JsonUtil.parseBeanArray(select_cations, String.class);
                for (int i = 0;i<beans.size();i++){
                    // For type 0 the override applies only when exactly three names are saved;
                    // with one or two, the datalist colouring above stands.
                    if (type !=1){
                        if (beans.size() == 3){
                            // A saved name equal to this label restyles the chip only if the item
                            // is selected and has a datalist. The size guards keep the index reads
                            // within the list.
                            if (beans.get(i).equals(item.getName())){
                                if (item.isSelect() && item.getDatalist() != null && !item.getDatalist().isEmpty()){
                                    if (item.getDatalist().get(0).equals(item.getName())){
                                        tvRecyclerItemCaseFilterLabelContent.setBackground(mactivity.getDrawable(R.drawable.label_radius15_check_bg));
                                        tvRecyclerItemCaseFilterLabelContent.setTextColor(mactivity.getColor(R.color.colorWhite));
                                    }else if (item.getDatalist().size() > 1 && item.getDatalist().get(1).equals(item.getName())){
                                        tvRecyclerItemCaseFilterLabelContent.setBackground(mactivity.getDrawable(R.drawable.label_yellowradius15_check_bg));
                                        tvRecyclerItemCaseFilterLabelContent.setTextColor(mactivity.getColor(R.color.colorWhite));
                                    }else if (item.getDatalist().size() > 2 && item.getDatalist().get(2).equals(item.getName())){
                                        tvRecyclerItemCaseFilterLabelContent.setBackground(mactivity.getDrawable(R.drawable.label_yellowradius15_check_bg));
                                        tvRecyclerItemCaseFilterLabelContent.setTextColor(mactivity.getColor(R.color.colorWhite));
                                    }
                                }
                            }else {
                                // An unselected label that differs from a saved name is greyed
                                // with B7B7B8 text. For example, with saved ["A","B","C"], an
                                // unselected "D" turns grey.
                                if (!item.isSelect()){
                                    tvRecyclerItemCaseFilterLabelContent.setBackground(mactivity.getDrawable(R.drawable.label_radius15_uncheck_bg));
                                    tvRecyclerItemCaseFilterLabelContent.setTextColor(mactivity.getColor(R.color.color_B7B7B8));
                                }
                            }
                        }

                    }else {
                        // Type 1 applies the override for any number of saved names, and for a
                        // matching, selected item it repeats the datalist-position colouring with
                        // B7B7B8 as the unchecked text.
                        if (beans.get(i).equals(item.getName())){
                            if (item.isSelect() && item.getDatalist() != null){
                                if (item.getDatalist().size() == 3){
                                    if (item.getDatalist().get(0).equals(item.getName())){
                                        tvRecyclerItemCaseFilterLabelContent.setBackground(mactivity.getDrawable(R.drawable.label_radius15_check_bg));
                                        tvRecyclerItemCaseFilterLabelContent.setTextColor(mactivity.getColor(R.color.colorWhite));
                                    }else if (item.getDatalist().get(1).equals(item.getName())){
                                        tvRecyclerItemCaseFilterLabelContent.setBackground(mactivity.getDrawable(R.drawable.label_yellowradius15_check_bg));
                                        tvRecyclerItemCaseFilterLabelContent.setTextColor(mactivity.getColor(R.color.colorWhite));
                                    }else if (item.getDatalist().get(2).equals(item.getName())){
                                        tvRecyclerItemCaseFilterLabelContent.setBackground(mactivity.getDrawable(R.drawable.label_yellowradius15_check_bg));
                                        tvRecyclerItemCaseFilterLabelContent.setTextColor(mactivity.getColor(R.color.colorWhite));
                                    }else {
                                        tvRecyclerItemCaseFilterLabelContent.setBackground(mactivity.getDrawable(R.drawable.label_radius15_uncheck_bg));
                                        tvRecyclerItemCaseFilterLabelContent.setTextColor(mactivity.getColor(R.color.color_B7B7B8));
                                    }
                                }else if (item.getDatalist().size() == 2){
                                    if (item.getDatalist().get(0).equals(item.getName())){
                                        tvRecyclerItemCaseFilterLabelContent.setBackground(mactivity.getDrawable(R.drawable.label_radius15_check_bg));
                                        tvRecyclerItemCaseFilterLabelContent.setTextColor(mactivity.getColor(R.color.colorWhite));
                                    }else if (item.getDatalist().get(1).equals(item.getName())){
                                        tvRecyclerItemCaseFilterLabelContent.setBackground(mactivity.getDrawable(R.drawable.label_yellowradius15_check_bg));
                                        tvRecyclerItemCaseFilterLabelContent.setTextColor(mactivity.getColor(R.color.colorWhite));
                                    }else {
                                        tvRecyclerItemCaseFilterLabelContent.setBackground(mactivity.getDrawable(R.drawable.label_radius15_uncheck_bg));
                                        tvRecyclerItemCaseFilterLabelContent.setTextColor(mactivity.getColor(R.color.color_B7B7B8));
                                    }
                                }else if (item.getDatalist().size() == 1){
                                    if (item.getDatalist().get(0).equals(item.getName())){
                                        tvRecyclerItemCaseFilterLabelContent.setBackground(mactivity.getDrawable(R.drawable.label_radius15_check_bg));
                                        tvRecyclerItemCaseFilterLabelContent.setTextColor(mactivity.getColor(R.color.colorWhite));
                                    }else {
                                        tvRecyclerItemCaseFilterLabelContent.setBackground(mactivity.getDrawable(R.drawable.label_radius15_uncheck_bg));
                                        tvRecyclerItemCaseFilterLabelContent.setTextColor(mactivity.getColor(R.color.color_B7B7B8));
                                    }
                                }
                            }
                        }else {
                            // As in type 0, an unselected label that differs from any saved name
                            // is greyed.
                            if (!item.isSelect()){
                                tvRecyclerItemCaseFilterLabelContent.setBackground(mactivity.getDrawable(R.drawable.label_radius15_uncheck_bg));
                                tvRecyclerItemCaseFilterLabelContent.setTextColor(mactivity.getColor(R.color.color_B7B7B8));
                            }
                        }
                    }
                }
            }
        } else {
            // No saved selection resets every chip to unchecked; only the text colour differs by
            // type.
            if (type !=1){
                tvRecyclerItemCaseFilterLabelContent.setBackground(mactivity.getDrawable(R.drawable.label_radius15_uncheck_bg));
                tvRecyclerItemCaseFilterLabelContent.setTextColor(mactivity.getColor(R.color.color_666666));
            }else{
                tvRecyclerItemCaseFilterLabelContent.setBackground(mactivity.getDrawable(R.drawable.label_radius15_uncheck_bg));
                tvRecyclerItemCaseFilterLabelContent.setTextColor(mactivity.getColor(R.color.color_B7B7B8));
            }
        }



    }
}
