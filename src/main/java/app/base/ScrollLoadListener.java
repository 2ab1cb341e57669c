/*
 * Asks the adapter's loadMoreListener for the next page when the scroll state changes at the
 * bottom of the list.
 */
package app.base;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollLoadListener extends RecyclerView.OnScrollListener {
    public final BaseRecyclerAdapter adapter;

    public ScrollLoadListener(BaseRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // canScrollVertically(1) is false once the list is at its bottom edge.
        if (!recyclerView.canScrollVertically(1)) {
            if (adapter.hasMore && adapter.loadMoreListener != null) {
                if (!adapter.loading) {
                    adapter.scrollCount = 0;
                    adapter.loadMoreListener.onLoadMore();
                } else {
                    adapter.scrollCount++;
                }
                adapter.loading = true;
                // While a load is pending, each bottom hit increments scrollCount. On the sixth
                // hit loading is reset, so the seventh hit requests again and sets the count back
                // to zero.
                if (adapter.scrollCount > 5) {
                    adapter.loading = false;
                }
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

    }
}
