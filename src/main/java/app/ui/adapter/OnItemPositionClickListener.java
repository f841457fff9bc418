/*
 * Callback receiving a clicked row's item and its adapter position.
 */
package app.ui.adapter;

public interface OnItemPositionClickListener<T>
{
    void onItemPositionClick(T item, int position);
}
