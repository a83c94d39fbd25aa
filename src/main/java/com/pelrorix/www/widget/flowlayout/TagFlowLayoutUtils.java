/*
 * Fills a TagFlowLayout with one styled text tag for each comma-separated entry of a description,
 * or hides the layout when the description is empty.
 */
package com.pelrorix.www.widget.flowlayout;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelrorix.www.R;

import java.util.Arrays;

public class TagFlowLayoutUtils {
    public static void setIndustryChain(Context context, String IndustryChainDesc, TagFlowLayout industryChain) {
        if (!TextUtils.isEmpty(IndustryChainDesc)) {//所属产业链    All，处理显示标签
            industryChain.setVisibility(View.VISIBLE);
            // Splitting "a,b" yields two tags. Entries are not trimmed, so "a, b" keeps the
            // leading space in the second tag.
            String[] industryChainDescs = IndustryChainDesc.split(",");
            industryChain.setAdapter(new TagAdapter<String>(Arrays.asList(industryChainDescs)) {

                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // Each call builds a new TextView with the bg_oval_gay background, the
                    // color_sure_bg text colour and 10dp text.
                    TextView tagOne = new TextView(context);
                    tagOne.setBackgroundResource(R.drawable.bg_oval_gay);
                    tagOne.setText(s);
                    tagOne.setTextColor(ContextCompat.getColor(context, R.color.color_sure_bg));
                    tagOne.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                    return tagOne;
                }
            });
        } else {
            // Null or empty text hides the layout entirely, so it takes no space.
            industryChain.setVisibility(View.GONE);
        }
    }
}
