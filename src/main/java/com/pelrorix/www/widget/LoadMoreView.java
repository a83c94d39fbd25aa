/*
 * Tracks the state of a single load-more footer row for a RecyclerView and draws that state into
 * the footer's view holder. setUpFetchListener must be called first: it stores the listener, turns
 * loading on and binds the RecyclerView that every later method reads through its adapter. During
 * scrolling, autoUpFetch receives the last visible position and, once the end of the list is
 * reached, sets LOADING and posts at most one onUpFetch call until the caller reports back through
 * loadMoreComplete, loadMoreFail or loadMoreEnd. Each report clears the in-flight flag and
 * notifies the adapter, which rebinds the footer through convert.
 */
package com.pelrorix.www.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrorix.www.R;

public class LoadMoreView {

    private RecyclerView mRecyclerView;//列表

    /**
     * Guards against posting a second onUpFetch while one is pending; autoUpFetch and reload set
     * it, and the three result methods clear it.
     */
    private boolean mLoading = false;//列表是否在加载中的状态

    public void setLoadMoreStatus(int status) {
        this.mLoadMoreStatus = status;
    }

    public int getLoadMoreStatus() {
        return mLoadMoreStatus;
    }

    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;
    /**
     * Read by convert to pick which child view is visible; DEFAULT hides all three.
     */
    private int mLoadMoreStatus = STATUS_DEFAULT;

    /**
     * The holder is cast without a check, so anything other than a LoadMoreViewHolder throws
     * ClassCastException. Each known status shows at most one child view, and an unknown status
     * leaves visibility as it was.
     */
    public LoadMoreViewHolder convert(RecyclerView.ViewHolder holder) {
        LoadMoreViewHolder loadMoreHolder = (LoadMoreViewHolder) holder;
        switch (getLoadMoreStatus()) {
            case STATUS_DEFAULT:
                loadMoreHolder.mLoadMoreLoadingView.setVisibility(View.GONE);
                loadMoreHolder.mLoadMoreLoadFailView.setVisibility(View.GONE);
                loadMoreHolder.mLoadMoreLoadEndView.setVisibility(View.GONE);
                break;
            case STATUS_LOADING:
                loadMoreHolder.mLoadMoreLoadingView.setVisibility(View.VISIBLE);
                loadMoreHolder.mLoadMoreLoadFailView.setVisibility(View.GONE);
                loadMoreHolder.mLoadMoreLoadEndView.setVisibility(View.GONE);
                break;
            case STATUS_FAIL:
                loadMoreHolder.mLoadMoreLoadingView.setVisibility(View.GONE);
                loadMoreHolder.mLoadMoreLoadFailView.setVisibility(View.VISIBLE);
                loadMoreHolder.mLoadMoreLoadEndView.setVisibility(View.GONE);
                break;
            case STATUS_END:
                loadMoreHolder.mLoadMoreLoadingView.setVisibility(View.GONE);
                loadMoreHolder.mLoadMoreLoadFailView.setVisibility(View.GONE);
                loadMoreHolder.mLoadMoreLoadEndView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        return loadMoreHolder;
    }

    private UpFetchListener mUpFetchListener;
    /**
     * Cleared only by loadMoreEnd; while false, getLoadMoreViewCount returns 0 and autoUpFetch
     * returns early, so no further pages are requested.
     */
    private boolean mNextLoadEnable;//加载更多下一页是否可用
    private boolean mLoadMoreEnable;

    //设置加载更多相关的初始化参数
    public void setUpFetchListener(UpFetchListener upFetchListener, RecyclerView recyclerView) {
        this.mUpFetchListener = upFetchListener;
        mNextLoadEnable = true;
        mLoadMoreEnable = true;
        mLoading = false;
        // Only the first RecyclerView is kept; a later call with a different list still updates
        // the listener and flags but keeps the old list.
        if (getRecyclerView() == null)
            setRecyclerView(recyclerView);
    }

    //数据全部加载完毕
    public void loadMoreEnd() {

        // When no listener is set, getLoadMoreViewCount returns 0 before it touches mRecyclerView,
        // so calling this before setup returns here instead of dereferencing a null list.
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        mNextLoadEnable = false;
        setLoadMoreStatus(STATUS_DEFAULT);
        // Notifies a removal at the position equal to the adapter's current item count.
        mRecyclerView.getAdapter().notifyItemRemoved(mRecyclerView.getAdapter().getItemCount());
    }

    //成功获取更多数据
    public void loadMoreComplete() {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        mNextLoadEnable = true;
        setLoadMoreStatus(STATUS_DEFAULT);
        mRecyclerView.getAdapter().notifyItemRemoved(mRecyclerView.getAdapter().getItemCount());
    }

    //获取更多数据失败
    public void loadMoreFail() {

        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        mNextLoadEnable = true;
        setLoadMoreStatus(STATUS_FAIL);
        // Rebinds the last row, so convert shows the fail view.
        mRecyclerView.getAdapter().notifyItemChanged(mRecyclerView.getAdapter().getItemCount() - 1);
    }

    /**
     * Unlike autoUpFetch, this does not call onUpFetch itself; because mLoading becomes true,
     * autoUpFetch will not post one either until a result method clears the flag. mRecyclerView
     * must already be bound.
     */
    public void reload() {

        mLoading = true;
        mNextLoadEnable = true;
        setLoadMoreStatus(STATUS_LOADING);
        mRecyclerView.getAdapter().notifyItemChanged(mRecyclerView.getAdapter().getItemCount() - 1);
    }

    /**
     * Returns 1 only when a listener is set, loading is enabled, another page is allowed and the
     * adapter holds at least one item; for example, an empty adapter gives 0.
     */
    public int getLoadMoreViewCount() {

        if (mUpFetchListener == null || !mLoadMoreEnable) {
            return 0;
        }
        if (!mNextLoadEnable) {
            return 0;
        }

        if (mRecyclerView.getAdapter().getItemCount() == 0) {
            return 0;
        }
        return 1;
    }

    protected RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    private void setRecyclerView(RecyclerView recyclerView) {
        this.mRecyclerView = recyclerView;
    }

    /*
    滑动中的判断
     */
    public void autoUpFetch(int lastVisibleItemPosition) {

        // A last visible position of 0 never triggers loading.
        if (lastVisibleItemPosition == 0) {
            return;
        }


        // Example: with 21 items, position 19 returns here (19 < 20), while position 20 goes on.
        if (lastVisibleItemPosition < mRecyclerView.getAdapter().getItemCount() - 1) {
            return;
        }

        // After a failure, scrolling does not retry; reload is the path that puts the status back
        // to LOADING.
        if (getLoadMoreStatus() == STATUS_FAIL) {
            return;
        }

        if (!mNextLoadEnable) {
            return;
        }
        // The status becomes LOADING even when a request is already pending; only the listener
        // call below is guarded.
        setLoadMoreStatus(STATUS_LOADING);

        if (!mLoading) {
            mLoading = true;
            if (getRecyclerView() != null) {
                // Posting runs the callback later on the view's message queue rather than inside
                // the caller's scroll handling.
                getRecyclerView().post(() -> {
                        mUpFetchListener.onUpFetch();
                    }
                );
            }
        }
    }

    public interface UpFetchListener {
        void onUpFetch();
    }

    /**
     * Inner, non-static class, so it must be created through a LoadMoreView instance; the casts
     * require the three ids to be a LinearLayout and two FrameLayouts in the inflated layout.
     */
    public class LoadMoreViewHolder extends RecyclerView.ViewHolder {

        public final LinearLayout mLoadMoreLoadingView;
        public final FrameLayout mLoadMoreLoadFailView;
        public final FrameLayout mLoadMoreLoadEndView;


        public LoadMoreViewHolder(View view) {
            super(view);

            mLoadMoreLoadingView = (LinearLayout) view.findViewById(R.id.load_more_loading_view);
            mLoadMoreLoadFailView = (FrameLayout) view.findViewById(R.id.load_more_load_fail_view);
            mLoadMoreLoadEndView = (FrameLayout) view.findViewById(R.id.load_more_load_end_view);
        }
    }

    private boolean mLoadMoreEndGone = false;

    /**
     * Set the enabled state of load more end.
     */
    public final void setLoadMoreEndGone(boolean loadMoreEndGone) {
        mLoadMoreEndGone = loadMoreEndGone;
    }

    /**
     * Return load more end layout is show.
     */
    public final boolean isLoadEndMoreGone() {
        if (getLoadEndViewId() == 0) {
            return true;
        }
        return mLoadMoreEndGone;
    }

    /**
     * Return load more end layout is show.
     */
    @Deprecated
    public boolean isLoadEndGone() {
        return mLoadMoreEndGone;
    }


    /**
     * Inflates item_loadview with attachToRoot false, so the parent's layout params apply but the
     * view is not added; the result is what LoadMoreViewHolder expects.
     */
    public View getLayoutId(Activity activity, ViewGroup viewGroup) {

        return LayoutInflater.from(activity).inflate(R.layout.item_loadview, viewGroup, false);


    }

    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }

    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }
}
