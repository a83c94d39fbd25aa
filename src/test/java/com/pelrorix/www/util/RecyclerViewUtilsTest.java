/*
 * Checks how RecyclerViewUtils sets the load-more state of a BaseQuickAdapter after a page
 * arrives. setLoadMoreStatues takes one next-page cursor: null, "", "0" or 0 must end the list,
 * while 20, 20L or "1043" leave it Complete for another page. setLoadMoreStatu takes a pair and
 * ends the list when either value is null, though 0 as the second value does not end it. Each test
 * starts from a fresh adapter with three rows, wired to the RecyclerView by initRecycler and given
 * a load-more listener. An empty list with an empty view must stay Complete instead of showing the
 * end.
 */
package com.pelrorix.www.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/** Where RecyclerViewUtils ends a cursor-paged list: the next cursor from the server decides. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecyclerViewUtilsTest {

    /**
     * A minimal adapter with an empty convert; implementing LoadMoreModule is what gives it the
     * load-more module the tests drive.
     */
    static class Adapter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {
        Adapter() {
            super(android.R.layout.simple_list_item_1);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, String item) {
        }
    }

    private RecyclerView recyclerView;
    private Adapter adapter;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        recyclerView = new RecyclerView(app);
        adapter = new Adapter();
        RecyclerViewUtils.initRecycler(recyclerView, new LinearLayoutManager(app), adapter);
        // The listener's body is empty, so no page is ever fetched by the module.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> { });
        adapter.setList(new ArrayList<>(Arrays.asList("a", "b", "c")));
    }

    private LoadMoreStatus afterPage(Object nextId) {
        // Load more is switched on before every call, so each case is judged from the same
        // starting switch.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        RecyclerViewUtils.setLoadMoreStatues(recyclerView, adapter, nextId);
        return adapter.getLoadMoreModule().getLoadMoreStatus();
    }

    @Test
    public void aNextCursorOffersTheNextPage() {
        assertEquals(LoadMoreStatus.Complete, afterPage(20));
        assertEquals(LoadMoreStatus.Complete, afterPage(20L));
        assertEquals(LoadMoreStatus.Complete, afterPage("1043"));
    }

    @Test
    public void noCursorEndsTheList() {
        assertEquals(LoadMoreStatus.End, afterPage(null));
        // Each End case refills the adapter first, so the next status comes from a freshly loaded
        // list.
        adapter.setList(new ArrayList<>(Arrays.asList("a", "b")));
        assertEquals(LoadMoreStatus.End, afterPage(""));
        adapter.setList(new ArrayList<>(Arrays.asList("a", "b")));
        assertEquals(LoadMoreStatus.End, afterPage("0"));
        adapter.setList(new ArrayList<>(Arrays.asList("a", "b")));
        assertEquals(LoadMoreStatus.End, afterPage(0));
    }

    @Test
    public void aCursorPairEndsWhenEitherIsMissing() {
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        RecyclerViewUtils.setLoadMoreStatu(recyclerView, adapter, 10, 0);
        assertEquals(LoadMoreStatus.Complete, adapter.getLoadMoreModule().getLoadMoreStatus());
        RecyclerViewUtils.setLoadMoreStatu(recyclerView, adapter, 10, null);
        assertEquals(LoadMoreStatus.End, adapter.getLoadMoreModule().getLoadMoreStatus());
        adapter.setList(new ArrayList<>(Arrays.asList("a")));
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        RecyclerViewUtils.setLoadMoreStatu(recyclerView, adapter, null, 0);
        assertEquals(LoadMoreStatus.End, adapter.getLoadMoreModule().getLoadMoreStatus());
    }

    @Test
    public void anEmptyListShowsItsEmptyViewInsteadOfAnEnd() {
        // With the list emptied and an empty view installed, the adapter's only item is that empty
        // view, hence the count of 1, and a null cursor then gives Complete rather than End.
        adapter.setList(null);
        RecyclerViewUtils.initRecyclerEmptyView(RuntimeEnvironment.getApplication(), recyclerView, adapter,
                android.R.drawable.ic_menu_search, "暂无相应记录");
        assertEquals(LoadMoreStatus.Complete, afterPage(null));
        assertEquals(1, adapter.getItemCount());
    }
}
