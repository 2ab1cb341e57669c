/*
 * Item callbacks; position is the data index, not the adapter position.
 */
package app.base;

import android.view.View;

public interface OnItemClickListener<D> {
    void onItemClick(View itemView, int position, D itemData);
    void onItemLongClick(View itemView, int position, D itemData);
}
