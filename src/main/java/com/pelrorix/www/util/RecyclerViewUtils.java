package com.pelrorix.www.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;

/**
 * The list screens' shared RecyclerView set-up: layout and adapter, the empty / retry view, and
 * where a cursor-paged list ends. The server answers each page with the cursor for the next one;
 * a missing cursor (null, "", or 0, which would ask for the first page again) means there is none.
 */
public class RecyclerViewUtils {

    public static void initRecycler(RecyclerView recyclerView, LinearLayoutManager layoutManager, BaseQuickAdapter<?, ?> adapter) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /** The view the adapter shows while its list is empty: picture and text. */
    public static void initRecyclerEmptyView(Context context, RecyclerView recyclerView, BaseQuickAdapter<?, ?> adapter,
                                             int imageRes, String text) {
        adapter.setEmptyView(emptyView(context, imageRes, text, null, null));
    }

    /** The empty view with a button under the text (e.g. "重新加载"), clicked to load again. */
    public static void initRecyclerEmptyViewClick(Context context, RecyclerView recyclerView, BaseQuickAdapter<?, ?> adapter,
                                                  int imageRes, String text, String buttonText, View.OnClickListener onClick) {
        adapter.setEmptyView(emptyView(context, imageRes, text, buttonText, onClick));
    }

    /** After a page: offers the next page while there is a next cursor, else marks the list's end. */
    public static void setLoadMoreStatues(RecyclerView recyclerView, BaseQuickAdapter<?, ?> adapter, Object nextId) {
        setListEnd(adapter, isLastPage(nextId));
    }

    /** Same, for lists paged by a cursor pair (nextId, nextRecommendType): either missing ends it. */
    public static void setLoadMoreStatu(RecyclerView recyclerView, BaseQuickAdapter<?, ?> adapter, Integer nextId, Integer recommendType) {
        setListEnd(adapter, isLastPage(nextId) || recommendType == null);
    }

    /** True when the cursor the server returned points to no further page. */
    public static boolean isLastPage(Object nextId) {
        if (nextId == null) {
            return true;
        }
        String s = nextId.toString().trim();
        return s.isEmpty() || "null".equals(s) || (nextId instanceof Number ? ((Number) nextId).longValue() == 0 : "0".equals(s));
    }

    private static void setListEnd(BaseQuickAdapter<?, ?> adapter, boolean end) {
        BaseLoadMoreModule loadMore = adapter.getLoadMoreModule();
        if (end) {
            loadMore.loadMoreEnd();
        } else {
            loadMore.loadMoreComplete();
        }
    }

    private static View emptyView(Context context, int imageRes, String text, String buttonText, View.OnClickListener onClick) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int pad = dp(context, 24);
        layout.setPadding(pad, pad, pad, pad);

        ImageView image = new ImageView(context);
        image.setImageResource(imageRes);
        image.setAdjustViewBounds(true);
        image.setMaxWidth(dp(context, 200));
        image.setMaxHeight(dp(context, 160));
        layout.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView message = new TextView(context);
        message.setText(text);
        message.setTextColor(Color.parseColor("#999999"));
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        message.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp(context, 12);
        layout.addView(message, lp);

        if (buttonText != null) {
            TextView button = new TextView(context);
            button.setText(buttonText);
            button.setTextColor(Color.parseColor("#333333"));
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            button.setGravity(Gravity.CENTER);
            button.setPadding(dp(context, 24), dp(context, 8), dp(context, 24), dp(context, 8));
            GradientDrawable border = new GradientDrawable();
            border.setCornerRadius(dp(context, 18));
            border.setStroke(dp(context, 1), Color.parseColor("#CCCCCC"));
            button.setBackground(border);
            button.setOnClickListener(onClick);
            LinearLayout.LayoutParams blp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            blp.topMargin = dp(context, 16);
            layout.addView(button, blp);
        }
        return layout;
    }

    private static int dp(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
