/*
 * Tracks the state of a RecyclerView footer that loads more items when the list reaches its end,
 * and tells the adapter to redraw or remove that footer. The host registers an UpFetchListener and
 * its RecyclerView, then calls autoUpFetch with the last visible position. When a request
 * finishes, the host reports back with loadMoreComplete, loadMoreFail or loadMoreEnd. The status
 * and the mLoading and mNextLoadEnable flags decide whether a new request may start, and convert
 * shows the matching view of a LoadMoreViewHolder.
 */
package com.pelrorix.www.ui.main.information.customerservice;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrorix.www.R;

public class LoadMoreView {

    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;
    /**
     * True from the moment a request is posted until complete, fail or end clears it. While true,
     * autoUpFetch posts no second request.
     */
    private boolean mLoading = false;
    private int mLoadMoreStatus = STATUS_DEFAULT;
    private boolean mLoadMoreEndGone = false;

    private UpFetchListener mUpFetchListener;
    private boolean mNextLoadEnable;
    private boolean mLoadMoreEnable;

    private RecyclerView mRecyclerView;

    public void setLoadMoreStatus(int loadMoreStatus) {
        this.mLoadMoreStatus = loadMoreStatus;
    }

    public int getLoadMoreStatus() {
        return mLoadMoreStatus;
    }

    /**
     * The holder must be a LoadMoreViewHolder, or the cast throws. Each status shows at most one
     * of the three child views. STATUS_DEFAULT hides all three, and an unknown status leaves their
     * visibility unchanged.
     */
    public LoadMoreViewHolder convert(RecyclerView.ViewHolder holder1) {
        LoadMoreViewHolder holder = (LoadMoreViewHolder) holder1;
        switch (getLoadMoreStatus()) {
            case STATUS_LOADING:
                holder.mLoadMoreLoadingView.setVisibility(View.VISIBLE);
                holder.mLoadMoreLoadFailView.setVisibility(View.GONE);
                holder.mLoadMoreLoadEndView.setVisibility(View.GONE);
                break;

            case STATUS_FAIL:
                holder.mLoadMoreLoadingView.setVisibility(View.GONE);
                holder.mLoadMoreLoadFailView.setVisibility(View.VISIBLE);
                holder.mLoadMoreLoadEndView.setVisibility(View.GONE);
                break;

            case STATUS_END:
                holder.mLoadMoreLoadingView.setVisibility(View.GONE);
                holder.mLoadMoreLoadFailView.setVisibility(View.GONE);
                holder.mLoadMoreLoadEndView.setVisibility(View.VISIBLE);
                break;

            case STATUS_DEFAULT:
                holder.mLoadMoreLoadingView.setVisibility(View.GONE);
                holder.mLoadMoreLoadFailView.setVisibility(View.GONE);
                holder.mLoadMoreLoadEndView.setVisibility(View.GONE);
                break;
        }
        return holder;
    }

    /**
     * 是否需要显示数据已全部加载完成后的视图
     */
    public final void setLoadMoreEndGone(boolean loadMoreEndGone) {
        this.mLoadMoreEndGone = loadMoreEndGone;
    }

    /**
     * check whether need gone {@link #getLoadEndViewId()} or {@link #getLoadingViewId()}.
     *
     * @return true if you want to gone it.
     */
    public final boolean isLoadEndMoreGone() {
        if (getLoadEndViewId() == 0) {
            return true;
        }
        return mLoadMoreEndGone;
    }

    /**
     * @deprecated Use {@link #isLoadEndMoreGone()} instead.
     */
    @Deprecated
    public boolean isLoadEndGone() {
        return mLoadMoreEndGone;
    }

    /**
     * @return the inflated loading-more view.
     */
    public View getLayoutId(Activity activity, ViewGroup parent) {
        return LayoutInflater.from(activity).inflate(R.layout.item_loadview, parent, false);
    }

    /**
     * @return the view id of loading more.
     */
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    /**
     * @return the view id of show when {@link #loadMoreFail()}.
     */
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    /**
     * @return the view id of show when {@link #loadMoreEnd()}.
     */
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }

    /**
     * Enables loading and clears any leftover loading flag. The RecyclerView is stored only on the
     * first call, so a different view passed later is ignored.
     */
    public void setUpFetchListener(UpFetchListener upFetchListener,RecyclerView recyclerView) {
        mUpFetchListener = upFetchListener;
        mNextLoadEnable = true;
        mLoadMoreEnable = true;
        mLoading = false;
        if (getRecyclerView() == null) {
            setRecyclerView(recyclerView);
        }
    }

    /**
     * Afterwards mNextLoadEnable is false, so getLoadMoreViewCount returns 0 and autoUpFetch stays
     * idle until setUpFetchListener or reload enables it again.
     */
    public void loadMoreEnd() {
        int LoadMoreCount = getLoadMoreViewCount();
        if (0 == LoadMoreCount) {
            return;
        }
        mLoading = false;
        mNextLoadEnable = false;
        setLoadMoreStatus(STATUS_DEFAULT);
        mRecyclerView.getAdapter().notifyItemRemoved(mRecyclerView.getAdapter().getItemCount());

    }

    public void loadMoreComplete() {
        int LoadMoreCount = getLoadMoreViewCount();
        if (0 == LoadMoreCount) {
            return;
        }
        mLoading = false;
        mNextLoadEnable = true;
        setLoadMoreStatus(STATUS_DEFAULT);
        mRecyclerView.getAdapter().notifyItemRemoved(mRecyclerView.getAdapter().getItemCount());
    }

    /**
     * STATUS_FAIL makes autoUpFetch return early, so no request starts until reload changes the
     * status. Only the last adapter row is redrawn; with 20 items, that is position 19.
     */
    public void loadMoreFail() {
        int LoadMoreCount = getLoadMoreViewCount();
        if (0 == LoadMoreCount) {
            return;
        }
        mLoading = false;
        mNextLoadEnable = true;
        setLoadMoreStatus(STATUS_FAIL);
        mRecyclerView.getAdapter().notifyItemChanged(mRecyclerView.getAdapter().getItemCount() - 1);

    }

    /**
     * Shows the loading state and sets mLoading, but does not call onUpFetch. autoUpFetch posts
     * nothing while mLoading is true, so the caller must start the request.
     */
    public void reload() {
        mLoading = true;
        mNextLoadEnable = true;
        setLoadMoreStatus(STATUS_LOADING);
        mRecyclerView.getAdapter().notifyItemChanged(mRecyclerView.getAdapter().getItemCount() - 1);

    }

    /**
     * Returns 1 only when a listener is set, loading is enabled, a further page is allowed and the
     * adapter holds at least one item. The three finish methods do nothing when this is 0.
     */
    public int getLoadMoreViewCount() {
        if (null == mUpFetchListener) {
            return 0;
        }
        if (!mLoadMoreEnable) {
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

    public void autoUpFetch(int lastPosition) {

        if (lastPosition == 0) {
            return;
        }
        //如果不是最后一个itemView不触发上啦加载
        if (lastPosition < mRecyclerView.getAdapter().getItemCount() - 1) {
            return;
        }

        if (getLoadMoreStatus() == STATUS_FAIL) {
            //该状态下，如果继续触发上拉，不会触发上啦请求，但是自动上啦会导致一直触发上啦加载
            //由于自动上啦会导致该方法的不停调用，因此此处会判断若是上啦加载失败，则不继续进行上啦请求
            return;
        }
        if (!mNextLoadEnable) {
            return;
        }

        // Every qualifying call sets the status to loading, but only the first one posts to the
        // listener. Posting runs onUpFetch on a later pass of the UI loop rather than inside the
        // scroll or bind that called this method.
        setLoadMoreStatus(STATUS_LOADING);
        if (!mLoading) {
            mLoading = true;
            if (getRecyclerView() != null) {
                getRecyclerView().post(() -> mUpFetchListener.onUpFetch());
            }
        }

    }

    public interface UpFetchListener {
        void onUpFetch();
    }

    /**
     * Inner class, so it must be created from a LoadMoreView instance, as loadMoreView.new
     * LoadMoreViewHolder(view). Its three views come from the layout that getLayoutId inflates.
     */
    public class LoadMoreViewHolder extends RecyclerView.ViewHolder {

        public final LinearLayout mLoadMoreLoadingView;
        public final FrameLayout mLoadMoreLoadFailView;
        public final FrameLayout mLoadMoreLoadEndView;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            mLoadMoreLoadingView = itemView.findViewById(R.id.load_more_loading_view);
            mLoadMoreLoadFailView = itemView.findViewById(R.id.load_more_load_fail_view);
            mLoadMoreLoadEndView = itemView.findViewById(R.id.load_more_load_end_view);

        }
    }
}
