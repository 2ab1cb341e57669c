/*
 * Tests the row layout, paging and bottom-scroll listener of TipsAdapter, bound to a RecyclerView
 * created in a started AboutUsActivity. Rows are checked as sequences of view types while the
 * header and footer flags are set directly. Paging is checked through hasMore, loading and the
 * footer view after each setData.
 */
package com.garvitra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvitra.bean.TipsBean;
import com.garvitra.ui.AboutUsActivity;
import com.garvitra.ui.TipsAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseRecyclerAdapterTest {

    /**
     * View type codes the adapter must return for data rows, the header and the footer.
     */
    static final int ITEM = 0x1111, HEADER = 0x1112, FOOTER = 0x1113;

    TipsAdapter adapter;
    RecyclerView recyclerView;

    @Before
    public void setUp() {
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        recyclerView = new RecyclerView(activity);
        adapter = new TipsAdapter(activity, recyclerView);
    }

    static List<TipsBean> tips(int count) {
        // nCopies puts one shared TipsBean in every row, since only the count matters here; the
        // ArrayList copy makes the list mutable.
        return new ArrayList<>(Collections.nCopies(count, new TipsBean()));
    }

    int[] types() {
        int[] types = new int[adapter.getItemCount()];
        for (int i = 0; i < types.length; i++) types[i] = adapter.getItemViewType(i);
        return types;
    }

    @Test
    public void rowsWithAndWithoutHeaderAndFooter() {
        adapter.setData(tips(3));
        assertEquals(Arrays.toString(new int[] {ITEM, ITEM, ITEM}), Arrays.toString(types()));
        adapter.hasHeader = true;
        assertEquals(Arrays.toString(new int[] {HEADER, ITEM, ITEM, ITEM}), Arrays.toString(types()));
        adapter.hasFooter = true;
        assertEquals(Arrays.toString(new int[] {HEADER, ITEM, ITEM, ITEM, FOOTER}), Arrays.toString(types()));
        adapter.hasHeader = false;
        assertEquals(Arrays.toString(new int[] {ITEM, ITEM, ITEM, FOOTER}), Arrays.toString(types()));
    }

    @Test
    public void setDataPagesAndFooter() {
        adapter.hasFooter = true;
        // Creating a footer holder first makes the adapter build footerView and footerText, which
        // the assertions below read.
        adapter.onCreateViewHolder(recyclerView, FOOTER);

        // A 10-row page sets hasMore and shows the footer with the loading text, and the footer
        // counts as a row: 10 + 1 = 11.
        adapter.setData(tips(10));
        assertTrue(adapter.hasMore);
        assertEquals(View.VISIBLE, adapter.footerView.getVisibility());
        assertEquals("加载中···", adapter.footerText.getText().toString());
        assertEquals(11, adapter.getItemCount());

        adapter.loading = true;
        // A 7-row page clears hasMore and loading and hides the footer, but the footer still
        // counts as a row: 7 + 1 = 8.
        adapter.setData(tips(7));
        assertFalse(adapter.hasMore);
        assertFalse(adapter.loading);
        assertEquals(View.GONE, adapter.footerView.getVisibility());
        assertEquals(8, adapter.getItemCount());

        // Null data behaves like an empty page, so only the footer row is left.
        adapter.setData(null);
        assertFalse(adapter.hasMore);
        assertEquals(View.GONE, adapter.footerView.getVisibility());
        assertEquals(1, adapter.getItemCount());
    }

    @Test
    public void refreshingKeepsOneBottomListener() {
        int[] loads = {0};
        adapter.loadMoreListener = () -> loads[0]++;
        // Seven pages are set before scrolling, and two idle events must still give exactly one
        // load. Repeated setData must not add a listener per page, and the second event must not
        // start another load.
        for (int page = 0; page < 7; page++) adapter.setData(tips(10));
        for (int bottom = 0; bottom < 2; bottom++) {
            // Calls RecyclerView's non-public dispatch method to deliver an idle scroll state to
            // its listeners without a real scroll.
            ReflectionHelpers.callInstanceMethod(recyclerView, "dispatchOnScrollStateChanged",
                    ReflectionHelpers.ClassParameter.from(int.class, RecyclerView.SCROLL_STATE_IDLE));
        }
        assertEquals(1, loads[0]);
    }
}
