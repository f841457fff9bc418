package app.ui.adapter;

/**
 * Declares no methods; CheckedItemListener casts listeners to ItemCheckedCallback to deliver
 * toggles.
 */
public interface OnItemCheckedListener<T>
{
}
