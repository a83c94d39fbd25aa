/*
 * Extends RecyclerView with a vertical LinearLayoutManager and a header row holding a centred
 * ProgressBar, which is shown while an older page loads. setAdapter wraps any adapter it receives
 * in HeadAdapter, which adds that header at position 0. loadIfTop is reached either from an upward
 * scroll or from a downward drag released at the top. The mLoading flag allows one request at a
 * time, until the owner calls hideHeadView.
 */
package com.pelrorix.www.ui.main.information.customerservice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 聊天消息列表：第 0 行是加载头，消息适配器的位置 p 对应消息列表的 p - 1；
 * 在顶部下拉（或滑到顶部）时显示加载头并加载更早的消息，hideHeadView 后才会再次触发。
 */
public class MsgRecyclerView extends RecyclerView {
    /**
     * Negative, so it cannot equal the layout resource ids that MessageListAdapter returns as view
     * types.
     */
    private static final int TYPE_HEAD = -1;
    private OnLoadingListener mLoadingListener;
    /**
     * True from the moment loadPreMessage is called until hideHeadView runs; while true, scrolls
     * and drags do nothing. If hideHeadView is never called, no further page is requested.
     */
    private boolean mLoading;
    /**
     * Y of the last ACTION_DOWN, compared at ACTION_UP to measure how far the finger moved down.
     */
    private float mDownY;
    private final FrameLayout mHeadView;

    public MsgRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public MsgRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MsgRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context));
        // A single header view is built here and reused for the life of the list; it starts
        // hidden.
        mHeadView = new FrameLayout(context);
        mHeadView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mHeadView.addView(new ProgressBar(context), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mHeadView.setVisibility(View.GONE);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // Passing null clears the adapter without wrapping. Any other adapter is wrapped, so
        // getAdapter returns the HeadAdapter rather than the adapter passed in.
        super.setAdapter(adapter == null ? null : new HeadAdapter(adapter));
    }

    public void setLoadingListener(OnLoadingListener listener) {
        mLoadingListener = listener;
    }

    /**
     * 上一页已加载完：隐藏加载头，允许再次加载
     */
    public void hideHeadView() {
        mLoading = false;
        mHeadView.setVisibility(View.GONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP
                && e.getY() - mDownY > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            loadIfTop();
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Negative dy means the content moves toward earlier rows, that is, the user is scrolling
        // up.
        if (dy < 0) {
            loadIfTop();
        }
    }

    private void loadIfTop() {
        // canScrollVertically(-1) is false once the list cannot move further up, so loads start
        // only at the top.
        if (!mLoading && mLoadingListener != null && !canScrollVertically(-1)) {
            mLoading = true;
            mHeadView.setVisibility(View.VISIBLE);
            mLoadingListener.loadPreMessage();
        }
    }

    public interface OnLoadingListener {
        void loadPreMessage();
    }

    /**
     * 在消息适配器前加上加载头；位置原样传给消息适配器，它的刷新通知也原样转发。
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private final class HeadAdapter extends Adapter<ViewHolder> {
        private final Adapter mInner;

        HeadAdapter(Adapter inner) {
            mInner = inner;
            // The RecyclerView observes only the wrapper, so without this observer, changes
            // reported on the inner adapter would never reach it.
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    // Moves fall back to a full refresh instead of a move notification.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // Adds one row for the header; for example, 20 messages give 21 rows.
            return mInner.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? TYPE_HEAD : mInner.getItemViewType(position);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEAD) {
                // A View can have only one parent, so the shared header is detached from any
                // earlier parent before it is wrapped again.
                if (mHeadView.getParent() != null) {
                    ((ViewGroup) mHeadView.getParent()).removeView(mHeadView);
                }
                // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
                return new ViewHolder(mHeadView) {
                };
            }
            return mInner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Position 0 is the header and has nothing to bind; other positions go to the inner
            // adapter unchanged, and the inner adapter subtracts one itself.
            if (position > 0) {
                mInner.onBindViewHolder(holder, position);
            }
        }
    }
}
