/*
 * Styles each ProfessionalskillBean row as a rounded label in two stages inside convert. First,
 * the item's id is looked up in its own getSclylist(): a match at positions 0 to 2 gives
 * label_radius15_check_bg, positions 3 to 7 give label_yellowradius15_check_bg, and no match gives
 * the unchecked look. Then a JSON array of ids saved under "select_field" through the activity's
 * getMMKVHelper() can overwrite that look, either greying labels or restyling selected ones. The
 * constructor's type flag picks the grey text colour and decides whether the saved list must hold
 * exactly eight ids.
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
 * Implementing LoadMoreModule lets the BaseQuickAdapter library attach its load-more handling to
 * this adapter. Each row is inflated from R.layout.item_professionalskills and then bound one item
 * at a time in convert.
 */
public  class AreasAdapter extends BaseQuickAdapter<ProfessionalskillBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Activity assigned once in the constructor. It supplies every drawable, every colour and the
     * getMMKVHelper() lookup that convert uses.
     */
    private BaseActivity mactivity;
    /**
     * Mode flag compared only against 1. With 1, every unchecked look written by the second stage
     * uses color_B7B7B8 text. Any other value uses color_666666 when nothing is saved, and applies
     * the saved selection only when it holds exactly eight ids.
     */
    private  int type=0;
    /**
     * The type value is stored as given and its range is never checked, so any value other than 1
     * behaves exactly like the default 0.
     */
    public AreasAdapter(BaseActivity mactivity, int type) {
        super(R.layout.item_professionalskills);
        this.mactivity=mactivity;
        this.type=type;
    }

    /**
     * Called by BaseQuickAdapter each time a row is bound, with a view holder that may have shown
     * another item before. Because holders are reused, any path below that writes no background or
     * colour leaves the previous row's styling on the label. The second stage runs after the
     * first, so wherever both write, the second stage's style is the one shown.
     */
    @Override
    protected void convert(BaseViewHolder helper, ProfessionalskillBean mcate) {
        // This one TextView receives the background drawable and the text colour in every branch
        // below. The name is set before any styling, so it is current even on paths that write no
        // style.
        TextView textView = helper.getView(R.id.tvRecyclerItemCaseFilterLabelContent);
        textView.setText(mcate.getName());
        // getType() 0 hides fl_del through setGone(true) and 1 shows it. Any other value leaves
        // its visibility as the reused holder last had it.
        if(mcate.getType()==0){
            helper.setGone(R.id.fl_del,true);
        }else if(mcate.getType()==1){
            helper.setGone(R.id.fl_del,false);
        }
        // First stage: styling from the bean's own getSclylist(). When CollectionHelp.isNull
        // reports the list as present, the item's id is compared with equals against the list
        // entries by position. Otherwise the else branch gives the plain unchecked look.
        if(!CollectionHelp.isNull(mcate.getSclylist())){
            for (int i = 0; i <mcate.getSclylist().size() ; i++) {
                // The size branches differ only in how many positions they test. For a list of n
                // entries (1 to 8), positions 0 up to n-1 are checked in order and the first equal
                // one decides. A list longer than eight entries matches no branch, so this stage
                // then writes no style at all.
                if(mcate.getSclylist().size()==8){
                    // Example with eight entries [11,12,13,14,15,16,17,18]: an item with id 12
                    // matches position 1 and gets the check background with white text, while id
                    // 16 matches position 5 and gets the yellow background.
                    if(mcate.getSclylist().get(0).equals(mcate.getId())){
                        textView.setBackground(mactivity.getDrawable(R.drawable.label_radius15_check_bg));
                        // The text colour is always written next to its background, so a label
                        // never mixes a background from one branch with a colour from another.
                        textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                    }else if(mcate.getSclylist().get(1).equals(mcate.getId())){
                        textView.setBackground(mactivity.getDrawable(R.drawable.label_radius15_check_bg));
                        textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                    }else if(mcate.getSclylist().get(2).equals(mcate.getId())){
                        textView.setBackground(mactivity.getDrawable(R.drawable.label_radius15_check_bg));
                        textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                    }else if(mcate.getSclylist().get(3).equals(mcate.getId())){
                        textView.setBackground(mactivity.getDrawable(R.drawable.label_yellowradius15_check_bg));
                        textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                    }else if(mcate.getSclylist().get(4).equals(mcate.getId())){
                        textView.setBackground(mactivity.getDrawable(R.drawable.label_yellowradius15_check_bg));
                        textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                    }else if(mcate.getSclylist().get(5).equals(mcate.getId())){
                        textView.setBackground(mactivity.getDrawable(R.drawable.label_yellowradius15_check_bg));
                        textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                    }else if(mcate.getSclylist().get(6).equals(mcate.getId())){
                        textView.setBackground(mactivity.getDrawable(R.drawable.label_yellowradius15_check_bg));
                        textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                    }else if(mcate.getSclylist().get(7).equals(mcate.getId())){
                        textView.setBackground(mactivity.getDrawable(R.drawable.label_yellowradius15_check_bg));
                        textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                    } else{
                        textView.setBackground(mactivity.getDrawable(R.drawable.label_radius15_uncheck_bg));
                        textView.setTextColor(mactivity.getColor(R.color.color_666666));
                    }
                }else if(mcate.getSclylist().size()==7){
                    if(mcate.getSclylist().get(0).equals(mcate.getId())){
                        textView.setBackground(mactivity.getDrawable(R.drawable.label_radius15_check_bg));
                        textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                    }else if(mcate.getSclylist().get(1).equals(mcate.getId())){
                        textView.setBackground(mactivity.getDrawable(R.drawable.label_radius15_check_bg));
                        textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                    }else if(mcate.getSclylist().get(2).equals(mcate.getId())){
                        textView.setBackground(mactivity.getDrawable(R.drawable.label_radius15_check_bg));
                        textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                    }else if(mcate.getSclylist().get(3).equals(mcate.getId())){
                        textView.setBackground(mactivity.getDrawable(R.drawable.label_yellowradius15_check_bg));
                        textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                    }else if(mcate.getSclylist().get(4).equals(mcate.getId())){
                        textView.setBackground(mactivity.getDrawable(R.drawable.label_yellowradius15_check_bg));
                        textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                    }else if(mcate.getSclylist().get(5).equals(mcate.getId())){
                        textView.setBackground(mactivity.getDrawable(R.drawable.label_yellowradius15_check_bg));
                        textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                    }else if(mcate.getSclylist().get(6).equals(mcate.getId())){
                        textView.setBackground(mactivity.getDrawable(R.drawable.label_yellowradius15_check_bg));
                        textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                    } else{
                        textView.setBackground(mactivity.getDrawable(R.drawable.label_radius15_uncheck_bg));
                        textView.setTextColor(mactivity.getColor(R.color.color_666666));
                    }
                }else if(mcate.getSclylist().size()==6){
                    if(mcate.getSclylist().get(0).equals(mcate.getId())){
                        textView.setBackground(mactivity.getDrawable(R.drawable.label_radius15_check_bg));
                        textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                    }else if(mcate.getSclylist().get(1).equals(mcate.getId())){
                        textView.setBackground(mactivity.getDrawable(R.drawable.label_radius15_check_bg));
                        textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                    }else if(mcate.getSclylist().get(2).equals(mcate.getId())){
                        textView.setBackground(mactivity.getDrawable(R.drawable.label_radius15_check_bg));
                        textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                    }else if(mcate.getSclylist().get(3).equals(mcate.getId())){
                        textView.setBackground(mactivity.getDrawable(R.drawable.label_yellowradius15_check_bg));
                        textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                    }else if(mcate.getSclylist().get(4).equals(mcate.getId())){
                        textView.setBackground(mactivity.getDrawable(R.drawable.label_yellowradius15_check_bg));
                        textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                    }else if(mcate.getSclylist().get(5).equals(mcate.getId())){
                        textView.setBackground(mactivity.getDrawable(R.drawable.label_yellowradius15_check_bg));
                        textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                    } else{
                        textView.setBackground(mactivity.getDrawable(R.drawable.label_radius15_uncheck_bg));
                        textView.setTextColor(mactivity.getColor(R.color.color_666666));
                    }
                }else if(mcate.getSclylist().size()==5){
                    if(mcate.getSclylist().get(0).equals(mcate.getId())){
                        textView.setBackground(mactivity.getDrawable(R.drawable.label_radius15_check_bg));
                        textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                    }else if(mcate.getSclylist().get(1).equals(mcate.getId())){
                        textView.setBackground(mactivity.getDrawable(R.drawable.label_radius15_check_bg));
                        textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                    }else if(mcate.getSclylist().get(2).equals(mcate.getId())){
                        textView.setBackground(mactivity.getDrawable(R.drawable.label_radius15_check_bg));
                        textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                    }else if(mcate.getSclylist().get(3).equals(mcate.getId())){
                        textView.setBackground(mactivity.getDrawable(R.drawable.label_yellowradius15_check_bg));
                        textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                    }else if(mcate.getSclylist().get(4).equals(mcate.getId())){
                        textView.setBackground(mactivity.getDrawable(R.drawable.label_yellowradius15_check_bg));
                        textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                    } else{
                        textView.setBackground(mactivity.getDrawable(R.drawable.label_radius15_uncheck_bg));
                        textView.setTextColor(mactivity.getColor(R.color.color_666666));
                    }
                }else if(mcate.getSclylist().size()==4){
                    if(mcate.getSclylist().get(0).equals(mcate.getId())){
                        textView.setBackground(mactivity.getDrawable(R.drawable.label_radius15_check_bg));
                        textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                    }else if(mcate.getSclylist().get(1).equals(mcate.getId())){
                        textView.setBackground(mactivity.getDrawable(R.drawable.label_radius15_check_bg));
                        textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                    }else if(mcate.getSclylist().get(2).equals(mcate.getId())){
                        textView.setBackground(mactivity.getDrawable(R.drawable.label_radius15_check_bg));
                        textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                    }else if(mcate.getSclylist().get(3).equals(mcate.getId())){
                        textView.setBackground(mactivity.getDrawable(R.drawable.label_yellowradius15_check_bg));
                        textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                    } else{
                        textView.setBackground(mactivity.getDrawable(R.drawable.label_radius15_uncheck_bg));
                        textView.setTextColor(mactivity.getColor(R.color.color_666666));
                    }
                }else if(mcate.getSclylist().size()==3){
                    if(mcate.getSclylist().get(0).equals(mcate.getId())){
                        textView.setBackground(mactivity.getDrawable(R.drawable.label_radius15_check_bg));
                        textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                    }else if(mcate.getSclylist().get(1).equals(mcate.getId())){
                        textView.setBackground(mactivity.getDrawable(R.drawable.label_radius15_check_bg));
                        textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                    }else if(mcate.getSclylist().get(2).equals(mcate.getId())){
                        textView.setBackground(mactivity.getDrawable(R.drawable.label_radius15_check_bg));
                        textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                    }  else{
                        textView.setBackground(mactivity.getDrawable(R.drawable.label_radius15_uncheck_bg));
                        textView.setTextColor(mactivity.getColor(R.color.color_666666));
                    }
                }else if(mcate.getSclylist().size()==2){
                    if(mcate.getSclylist().get(0).equals(mcate.getId())){
                        textView.setBackground(mactivity.getDrawable(R.drawable.label_radius15_check_bg));
                        textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                    }else if(mcate.getSclylist().get(1).equals(mcate.getId())){
                        textView.setBackground(mactivity.getDrawable(R.drawable.label_radius15_check_bg));
                        textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                    }  else{
                        textView.setBackground(mactivity.getDrawable(R.drawable.label_radius15_uncheck_bg));
                        textView.setTextColor(mactivity.getColor(R.color.color_666666));
                    }
                }else if(mcate.getSclylist().size()==1){
                    if(mcate.getSclylist().get(0).equals(mcate.getId())){
                        textView.setBackground(mactivity.getDrawable(R.drawable.label_radius15_check_bg));
                        textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                    }  else{
                        textView.setBackground(mactivity.getDrawable(R.drawable.label_radius15_uncheck_bg));
                        textView.setTextColor(mactivity.getColor(R.color.color_666666));
                    }
                }
            }
        }else{
            // The list is reported empty or null by CollectionHelp.isNull, so the label gets the
            // plain unchecked look with color_666666 text.
            textView.setBackground(mactivity.getDrawable(R.drawable.label_radius15_uncheck_bg));
            textView.setTextColor(mactivity.getColor(R.color.color_666666));
        }

        // Second stage: the saved selection is read on every bind from the "select_field" string
        // through getMMKVHelper(), with an empty string as the default when nothing is stored. It
        // runs after the first stage, so whatever it writes replaces the style chosen above.
        String select= mactivity.getMMKVHelper().getString("select_field","");
       // A value that StringHelper.isEmpty reports as empty goes to the last else branch, which
       // always replaces the first-stage style with the unchecked look.
       if(!StringHelper.isEmpty(select)){
           // The literal "[]" is an empty JSON array. It is caught before parsing and, like an
           // absent value, overwrites every label with the unchecked background.
           if("[]".equals(select)){
             // Outside type 1, the unchecked text is color_666666, matching the first stage's
             // unchecked look. Type 1 uses color_B7B7B8 instead.
             if(type!=1){
                 textView.setBackground(mactivity.getDrawable(R.drawable.label_radius15_uncheck_bg));
                 textView.setTextColor(mactivity.getColor(R.color.color_666666));
             }else{
                 textView.setBackground(mactivity.getDrawable(R.drawable.label_radius15_uncheck_bg));
                 textView.setTextColor(mactivity.getColor(R.color.color_B7B7B8));
             }
           }else {
               // Any other value is parsed as a JSON array of Integer ids with
               // JsonUtil.parseBeanArray. Each element is then compared with the item's id using
               // equals.
               List<Integer> sele = JsonUtil.parseBeanArray(select, Integer.class);
               // Each saved id is visited in order and may write a style, so the last write in the
               // loop decides. Because isSelect() is fixed during the loop, only one kind of write
               // can happen for a given item. An unselected item is greyed by every differing id,
               // and a selected item is restyled only by an equal id.
               for (int i = 0; i < sele.size(); i++) {
                   // Outside type 1, the saved list is used only when it holds exactly eight ids.
                   // With any other count this loop writes nothing, and the first-stage style
                   // stays.
                   if(type!=1){
                       if(sele.size()==8){
                           // An id that differs from the item's greys the label unless the item is
                           // selected. Example: with saved [1,2,3,4,5,6,7,8] and an unselected
                           // item with id 3, seven of the eight ids differ, so the label ends with
                           // the unchecked background and color_B7B7B8 text.
                           if (!sele.get(i).equals(mcate.getId())) {
                               if(!mcate.isSelect()) {
                                   textView.setBackground(mactivity.getDrawable(R.drawable.label_radius15_uncheck_bg));
                                   textView.setTextColor(mactivity.getColor(R.color.color_B7B7B8));
                               }
                           } else {
                               // A saved id equal to the item's recolours it only when the item is
                               // also selected, using the same position rule as the first stage on
                               // getSclylist(). A selected item whose id is not among the eight
                               // saved ids keeps its first-stage style.
                               if (mcate.isSelect()) {
                                   // Positions are tested in order from 0 with get, so the bean's
                                   // list must be non-null and long enough to reach the matching
                                   // position. If all eight positions are tested without a match,
                                   // nothing is written here.
                                   if (mcate.getSclylist().get(0).equals(mcate.getId())) {
                                       textView.setBackground(mactivity.getDrawable(R.drawable.label_radius15_check_bg));
                                       textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                                   } else if (mcate.getSclylist().get(1).equals(mcate.getId())) {
                                       textView.setBackground(mactivity.getDrawable(R.drawable.label_radius15_check_bg));
                                       textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                                   } else if (mcate.getSclylist().get(2).equals(mcate.getId())) {
                                       textView.setBackground(mactivity.getDrawable(R.drawable.label_radius15_check_bg));
                                       textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                                   } else if (mcate.getSclylist().get(3).equals(mcate.getId())) {
                                       // Example: with getSclylist() [11,12,13,14,15,16,17,18],
                                       // eight saved ids including 14 and a selected item 14, the
                                       // match at position 3 gives the yellow background with
                                       // white text.
                                       textView.setBackground(mactivity.getDrawable(R.drawable.label_yellowradius15_check_bg));
                                       textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                                   } else if (mcate.getSclylist().get(4).equals(mcate.getId())) {
                                       textView.setBackground(mactivity.getDrawable(R.drawable.label_yellowradius15_check_bg));
                                       textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                                   } else if (mcate.getSclylist().get(5).equals(mcate.getId())) {
                                       textView.setBackground(mactivity.getDrawable(R.drawable.label_yellowradius15_check_bg));
                                       textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                                   } else if (mcate.getSclylist().get(6).equals(mcate.getId())) {
                                       textView.setBackground(mactivity.getDrawable(R.drawable.label_yellowradius15_check_bg));
                                       textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                                   } else if (mcate.getSclylist().get(7).equals(mcate.getId())) {
                                       textView.setBackground(mactivity.getDrawable(R.drawable.label_yellowradius15_check_bg));
                                       textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                                   }
                               }
                           }

                       }
                   }else{
                       // Type 1 applies the saved list for any count of ids. As above, a differing
                       // id greys an unselected label with color_B7B7B8. For example, with saved
                       // [3,9] and unselected item 3, id 9 differs, so the label is greyed even
                       // though 3 is saved.
                       if(!sele.get(i).equals(mcate.getId())){
                           if(!mcate.isSelect()) {
                               textView.setBackground(mactivity.getDrawable(R.drawable.label_radius15_uncheck_bg));
                               textView.setTextColor(mactivity.getColor(R.color.color_B7B7B8));
                           }
                       }else{
                           // An equal saved id restyles a selected label by its position in
                           // getSclylist(). The size is checked first, so lists of 1 to 8 entries
                           // are read only within their bounds.
                           if (mcate.isSelect()) {
                                   // Lists longer than eight entries match no size branch here,
                                   // leaving the label as the loop last set it.
                                   if(mcate.getSclylist().size()==8){
                                       // Example: with getSclylist() [2,4,6,8,10,12,14,16], saved
                                       // [10] and selected item 10, the saved id is equal, the
                                       // size is 8 and position 4 matches, so the label gets the
                                       // yellow background with white text.
                                       if(mcate.getSclylist().get(0).equals(mcate.getId())){
                                           textView.setBackground(mactivity.getDrawable(R.drawable.label_radius15_check_bg));
                                           textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                                       }else if(mcate.getSclylist().get(1).equals(mcate.getId())){
                                           textView.setBackground(mactivity.getDrawable(R.drawable.label_radius15_check_bg));
                                           textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                                       }else if(mcate.getSclylist().get(2).equals(mcate.getId())){
                                           textView.setBackground(mactivity.getDrawable(R.drawable.label_radius15_check_bg));
                                           textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                                       }else if(mcate.getSclylist().get(3).equals(mcate.getId())){
                                           textView.setBackground(mactivity.getDrawable(R.drawable.label_yellowradius15_check_bg));
                                           textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                                       }else if(mcate.getSclylist().get(4).equals(mcate.getId())){
                                           textView.setBackground(mactivity.getDrawable(R.drawable.label_yellowradius15_check_bg));
                                           textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                                       }else if(mcate.getSclylist().get(5).equals(mcate.getId())){
                                           textView.setBackground(mactivity.getDrawable(R.drawable.label_yellowradius15_check_bg));
                                           textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                                       }else if(mcate.getSclylist().get(6).equals(mcate.getId())){
                                           textView.setBackground(mactivity.getDrawable(R.drawable.label_yellowradius15_check_bg));
                                           textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                                       }else if(mcate.getSclylist().get(7).equals(mcate.getId())){
                                           textView.setBackground(mactivity.getDrawable(R.drawable.label_yellowradius15_check_bg));
                                           textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                                       } else{
                                           textView.setBackground(mactivity.getDrawable(R.drawable.label_radius15_uncheck_bg));
                                           textView.setTextColor(mactivity.getColor(R.color.color_B7B7B8));
                                       }
                                   }else if(mcate.getSclylist().size()==7){
                                       if(mcate.getSclylist().get(0).equals(mcate.getId())){
                                           textView.setBackground(mactivity.getDrawable(R.drawable.label_radius15_check_bg));
                                           textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                                       }else if(mcate.getSclylist().get(1).equals(mcate.getId())){
                                           textView.setBackground(mactivity.getDrawable(R.drawable.label_radius15_check_bg));
                                           textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                                       }else if(mcate.getSclylist().get(2).equals(mcate.getId())){
                                           textView.setBackground(mactivity.getDrawable(R.drawable.label_radius15_check_bg));
                                           textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                                       }else if(mcate.getSclylist().get(3).equals(mcate.getId())){
                                           textView.setBackground(mactivity.getDrawable(R.drawable.label_yellowradius15_check_bg));
                                           textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                                       }else if(mcate.getSclylist().get(4).equals(mcate.getId())){
                                           textView.setBackground(mactivity.getDrawable(R.drawable.label_yellowradius15_check_bg));
                                           textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                                       }else if(mcate.getSclylist().get(5).equals(mcate.getId())){
                                           textView.setBackground(mactivity.getDrawable(R.drawable.label_yellowradius15_check_bg));
                                           textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                                       }else if(mcate.getSclylist().get(6).equals(mcate.getId())){
                                           textView.setBackground(mactivity.getDrawable(R.drawable.label_yellowradius15_check_bg));
                                           textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                                       } else{
                                           textView.setBackground(mactivity.getDrawable(R.drawable.label_radius15_uncheck_bg));
                                           textView.setTextColor(mactivity.getColor(R.color.color_B7B7B8));
                                       }
                                   }else if(mcate.getSclylist().size()==6){
                                       if(mcate.getSclylist().get(0).equals(mcate.getId())){
                                           textView.setBackground(mactivity.getDrawable(R.drawable.label_radius15_check_bg));
                                           textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                                       }else if(mcate.getSclylist().get(1).equals(mcate.getId())){
                                           textView.setBackground(mactivity.getDrawable(R.drawable.label_radius15_check_bg));
                                           textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                                       }else if(mcate.getSclylist().get(2).equals(mcate.getId())){
                                           textView.setBackground(mactivity.getDrawable(R.drawable.label_radius15_check_bg));
                                           textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                                       }else if(mcate.getSclylist().get(3).equals(mcate.getId())){
                                           textView.setBackground(mactivity.getDrawable(R.drawable.label_yellowradius15_check_bg));
                                           textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                                       }else if(mcate.getSclylist().get(4).equals(mcate.getId())){
                                           textView.setBackground(mactivity.getDrawable(R.drawable.label_yellowradius15_check_bg));
                                           textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                                       }else if(mcate.getSclylist().get(5).equals(mcate.getId())){
                                           textView.setBackground(mactivity.getDrawable(R.drawable.label_yellowradius15_check_bg));
                                           textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                                       } else{
                                           textView.setBackground(mactivity.getDrawable(R.drawable.label_radius15_uncheck_bg));
                                           textView.setTextColor(mactivity.getColor(R.color.color_B7B7B8));
                                       }
                                   }else if(mcate.getSclylist().size()==5){
                                       if(mcate.getSclylist().get(0).equals(mcate.getId())){
                                           textView.setBackground(mactivity.getDrawable(R.drawable.label_radius15_check_bg));
                                           textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                                       }else if(mcate.getSclylist().get(1).equals(mcate.getId())){
                                           textView.setBackground(mactivity.getDrawable(R.drawable.label_radius15_check_bg));
                                           textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                                       }else if(mcate.getSclylist().get(2).equals(mcate.getId())){
                                           textView.setBackground(mactivity.getDrawable(R.drawable.label_radius15_check_bg));
                                           textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                                       }else if(mcate.getSclylist().get(3).equals(mcate.getId())){
                                           textView.setBackground(mactivity.getDrawable(R.drawable.label_yellowradius15_check_bg));
                                           textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                                       }else if(mcate.getSclylist().get(4).equals(mcate.getId())){
                                           textView.setBackground(mactivity.getDrawable(R.drawable.label_yellowradius15_check_bg));
                                           textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                                       } else{
                                           textView.setBackground(mactivity.getDrawable(R.drawable.label_radius15_uncheck_bg));
                                           textView.setTextColor(mactivity.getColor(R.color.color_B7B7B8));
                                       }
                                   }else if(mcate.getSclylist().size()==4){
                                       if(mcate.getSclylist().get(0).equals(mcate.getId())){
                                           textView.setBackground(mactivity.getDrawable(R.drawable.label_radius15_check_bg));
                                           textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                                       }else if(mcate.getSclylist().get(1).equals(mcate.getId())){
                                           textView.setBackground(mactivity.getDrawable(R.drawable.label_radius15_check_bg));
                                           textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                                       }else if(mcate.getSclylist().get(2).equals(mcate.getId())){
                                           textView.setBackground(mactivity.getDrawable(R.drawable.label_radius15_check_bg));
                                           textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                                       }else if(mcate.getSclylist().get(3).equals(mcate.getId())){
                                           textView.setBackground(mactivity.getDrawable(R.drawable.label_yellowradius15_check_bg));
                                           textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                                       } else{
                                           textView.setBackground(mactivity.getDrawable(R.drawable.label_radius15_uncheck_bg));
                                           textView.setTextColor(mactivity.getColor(R.color.color_B7B7B8));
                                       }
                                   }else if(mcate.getSclylist().size()==3){
                                       if(mcate.getSclylist().get(0).equals(mcate.getId())){
                                           textView.setBackground(mactivity.getDrawable(R.drawable.label_radius15_check_bg));
                                           textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                                       }else if(mcate.getSclylist().get(1).equals(mcate.getId())){
                                           textView.setBackground(mactivity.getDrawable(R.drawable.label_radius15_check_bg));
                                           textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                                       }else if(mcate.getSclylist().get(2).equals(mcate.getId())){
                                           textView.setBackground(mactivity.getDrawable(R.drawable.label_radius15_check_bg));
                                           textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                                       }  else{
                                           textView.setBackground(mactivity.getDrawable(R.drawable.label_radius15_uncheck_bg));
                                           textView.setTextColor(mactivity.getColor(R.color.color_B7B7B8));
                                       }
                                   }else if(mcate.getSclylist().size()==2){
                                       if(mcate.getSclylist().get(0).equals(mcate.getId())){
                                           textView.setBackground(mactivity.getDrawable(R.drawable.label_radius15_check_bg));
                                           textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                                       }else if(mcate.getSclylist().get(1).equals(mcate.getId())){
                                           textView.setBackground(mactivity.getDrawable(R.drawable.label_radius15_check_bg));
                                           textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                                       }  else{
                                           textView.setBackground(mactivity.getDrawable(R.drawable.label_radius15_uncheck_bg));
                                           textView.setTextColor(mactivity.getColor(R.color.color_B7B7B8));
                                       }
                                   }else if(mcate.getSclylist().size()==1){
                                       if(mcate.getSclylist().get(0).equals(mcate.getId())){
                                           textView.setBackground(mactivity.getDrawable(R.drawable.label_radius15_check_bg));
                                           textView.setTextColor(mactivity.getColor(R.color.colorWhite));
                                       }  else{
                                           textView.setBackground(mactivity.getDrawable(R.drawable.label_radius15_uncheck_bg));
                                           textView.setTextColor(mactivity.getColor(R.color.color_B7B7B8));
                                       }
                                   }
                           }

                       }
                   }
               }
           }

       }else{
           // Nothing is saved, so both types replace the first-stage style with the unchecked
           // background. As a result, first-stage colours stay visible only when a non-empty list
           // other than "[]" is saved and the loop above leaves them alone.
           if(type!=1) {
               textView.setBackground(mactivity.getDrawable(R.drawable.label_radius15_uncheck_bg));
               textView.setTextColor(mactivity.getColor(R.color.color_666666));
           }else{
               textView.setBackground(mactivity.getDrawable(R.drawable.label_radius15_uncheck_bg));
               textView.setTextColor(mactivity.getColor(R.color.color_B7B7B8));
           }
       }


    }

}
