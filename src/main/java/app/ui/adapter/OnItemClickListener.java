/*
 * Callback receiving the item of a clicked row.
 */
package app.ui.adapter;

public interface OnItemClickListener<T>
{
    void onItemClick(T item);
}
