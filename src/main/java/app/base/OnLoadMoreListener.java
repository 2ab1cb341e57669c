/*
 * Called by ScrollLoadListener when the list reaches its bottom while more pages remain.
 */
package app.base;

public interface OnLoadMoreListener {
    void onLoadMore();
}
