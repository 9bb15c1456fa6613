/*
 * Robolectric tests of how CustomRecyclerView pages data into its adapter. setUp builds an
 * activity holding the list, a string adapter and a listener that records each page number the
 * list asks to refresh or load. Each test feeds pages through finishRefresh and then runs the main
 * looper with idle. It then checks the adapter data, the empty view's visibility, and whether the
 * refresh layout will start a load or a refresh.
 */
package com.ixvera.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.widget.customrecyclerview.BaseCustomRecyclerView;
import com.ixvera.widget.customrecyclerview.CustomRecyclerView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomRecyclerViewTest {

    /**
     * Page numbers passed to refresh and load, in call order; JUnit makes a new instance per test,
     * so each test starts with both empty.
     */
    private final List<Integer> refreshed = new ArrayList<>();
    private final List<Integer> loaded = new ArrayList<>();
    private final BaseQuickAdapter<String, BaseViewHolder> adapter =
            new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1) {
                @Override
                protected void convert(BaseViewHolder holder, String item) { holder.setText(android.R.id.text1, item); }
            };
    private CustomRecyclerView list;
    private View empty;

    @Before
    public void setUp() {
        // The creators are static, so they are registered before the list is built and then shared
        // by every test.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        list = new CustomRecyclerView(activity);
        activity.setContentView(list);
        list.setAdapter(adapter);
        empty = list.findViewById(R.id.lib_widget_empty);
        // Setting the listener asks for page 1 at once, so refreshed holds [1] once idle has run.
        list.setRefreshListener(new BaseCustomRecyclerView.RefreshListener() {
            @Override
            public void refresh(int page) { refreshed.add(page); }
            @Override
            public void load(int page) { loaded.add(page); }
        });
        // Runs the pending page-1 request and layout, so each test starts from a settled list.
        idle();
    }

    @Test
    public void firstPageFillsTheListAndLaterPagesAreAppended() {
        assertEquals("setting the listener asks for page 1", Arrays.asList(1), refreshed);
        // Ten items count as a full page, so load-more stays open and the next load asks for page
        // 2.
        list.finishRefresh(page(0, 10));
        idle();
        assertEquals(10, adapter.getData().size());
        assertEquals(View.GONE, empty.getVisibility());
        assertTrue("a full page allows loading more", list.getRefreshView().autoLoadMore());
        idle();
        assertEquals(Arrays.asList(2), loaded);
        // Page 2 is appended after page 1, giving items 0 to 19, so index 19 is "item 19".
        list.finishRefresh(page(10, 10));
        idle();
        assertEquals("item 19", adapter.getData().get(19));
    }

    @Test
    public void shortPageEndsLoadingAndEmptyFirstPageShowsTheEmptyView() {
        // Four items form a short page, which ends loading.
        list.finishRefresh(page(0, 4));
        idle();
        assertEquals(4, adapter.getData().size());
        assertFalse("no more data after a short page", list.getRefreshView().autoLoadMore());
        list.setEmptyView(android.R.drawable.ic_menu_gallery, "nothing yet");
        // Resetting to page 1 makes the following empty list a first page, so it shows the empty
        // view rather than ending a load.
        list.initRefresh(1);
        list.finishRefresh(new ArrayList<String>());
        idle();
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    @Test
    public void addDataErrorEndsTheRefresh() {
        // The pull calls refresh again with page 1, so refreshed becomes [1, 1].
        assertTrue(list.getRefreshView().autoRefresh());
        idle();
        assertTrue(list.getRefreshView().isRefreshing());
        assertEquals(Arrays.asList(1, 1), refreshed);
        list.addDataError();
        idle();
        assertFalse(list.getRefreshView().isRefreshing());
        assertTrue("it is over: a new pull can start", list.getRefreshView().autoRefresh());
    }

    /**
     * For example, page(10, 10) returns "item 10" through "item 19".
     */
    private static List<String> page(int from, int count) {
        List<String> items = new ArrayList<>();
        for (int i = from; i < from + count; i++) items.add("item " + i);
        return items;
    }

    /**
     * Advances the main looper clock by three seconds and runs every task that falls due in that
     * window, including delayed header and footer work.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }
}
