package app.ui.adapter;

/**
 * CheckedItemListener delivers each switch toggle through onItemChecked.
 */
public interface OnItemCheckedListener<T>
{
    void onItemChecked(Object item, Boolean checked, int position);
}
