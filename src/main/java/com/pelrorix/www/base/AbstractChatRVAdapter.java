/*
 * Base RecyclerView adapter for chat lists whose rows are ChatBaseBean subclasses, with the row
 * list supplied by the subclass through getDataList(). Row clicks and long clicks reach the
 * adapter as a View listener and go to the registered item listeners, with the position read from
 * the view's tag. Load-more state calls go to a shared LoadMoreView, and the end and complete
 * calls first drop the last list element. The constructor stores a quarter of the screen height
 * and a third of the screen width for subclasses to use.
 */
package com.pelrorix.www.base;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrorix.www.bean.ChatBaseBean;
import com.pelrorix.www.interfaces.OnItemClickListener;
import com.pelrorix.www.interfaces.OnItemLongClickListener;
import com.pelrorix.www.util.CollectionHelp;
import com.pelrorix.www.util.UIUtils;
import com.pelrorix.www.widget.LoadMoreView;

import java.util.List;

/**
 * RecyclerAdapter父类，RecyclerAdapter都必须继承它
 *
 * @param <T> item数据实体类
 */
public abstract class AbstractChatRVAdapter<T extends ChatBaseBean> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Every load-more state call below goes to this one view, which is created with the adapter.
     */
    protected LoadMoreView mLoadMoreView = new LoadMoreView();//loadMore 的view

    protected boolean mLoadMore = false;//是否可下拉加载更多
    protected OnItemClickListener mOnItemClickListener = null;
    protected OnItemLongClickListener mOnItemLongClickListener;
    public Context mContext;
    /**
     * Holds a quarter of the screen height, not the full height; see getScreenHeight().
     */
    protected int mScreenHeight;
    /**
     * Holds a third of the screen width, not the full width; see getScreenWidth().
     */
    protected int mScreenWidth;
    private RecyclerView mRecyclerView;

    /**
     * 获取当前数据集合
     *
     * @return List<T>
     */
    protected abstract List<T> getDataList();

    /**
     * mContext must be assigned before the two size calls, because both read it.
     */
    public AbstractChatRVAdapter(Context context) {
        mContext = context;
        getScreenHeight();
        getScreenWidth();
    }

    /**
     * Stores a quarter of the screen height, so a 1920 px tall screen gives 480.
     */
    public void getScreenHeight() {
        mScreenHeight = UIUtils.getScreenHeight(mContext) / 4;
    }

    /**
     * Stores a third of the screen width, so a 1080 px wide screen gives 360.
     */
    public void getScreenWidth() {
        mScreenWidth = UIUtils.getScreenWidth(mContext) / 3;
    }

    /**
     * 设置item点击事件
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener mOnItemLongClickListener) {
        this.mOnItemLongClickListener = mOnItemLongClickListener;
    }

    @Override
    public void onClick(View v) {
        if(mOnItemClickListener!=null) {
            // The view's tag must hold the row position as an Integer; a null tag fails on
            // unboxing and any other type fails the cast.
            mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the stable id, so an id follows the slot and not the item.
        return position;
    }

    @Override
    public boolean onLongClick(View v) {
        if (mOnItemLongClickListener != null)
            mOnItemLongClickListener.onItemLongClick(v, (Integer) v.getTag());
        // Returns true even with no listener set, so the long press is always consumed.
        return true;
    }

    /**
     *  上拉加载更多
     */
    public void setUpFetchListener(LoadMoreView.UpFetchListener listener, RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        mLoadMoreView.setUpFetchListener(listener, recyclerView);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }
    public void loadMoreEnd() {
        // Removes the last element of the list before signalling the end, and does nothing at all
        // when the list is null or empty.
        if (!CollectionHelp.isNullOrEmpty(getDataList())) {
            getDataList().remove(getDataList().size() - 1);
            mLoadMoreView.loadMoreEnd();
        }
    }

    public void loadMoreFail() {
        mLoadMoreView.loadMoreFail();
    }

    public void reload() {
        mLoadMoreView.reload();
    }

    public void loadMoreComplete() {
        if (!CollectionHelp.isNullOrEmpty(getDataList())) {
            getDataList().remove(getDataList().size() - 1);
            mLoadMoreView.loadMoreComplete();
        }
    }

    /**
     *  设置是否可下拉加载更多
     */
    public void setEnableLoadMore(boolean loadMore) {
        this.mLoadMore = loadMore;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return CollectionHelp.isNullOrEmpty(getDataList()) ? 0 : getDataList().size();
    }
}
