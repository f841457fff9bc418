/*
 * Click listener bound to one row of a LotteryListAdapter. On click it passes the lottery at that
 * position to the adapter's clickListener, which is read at click time, and it does nothing when
 * that listener is null.
 */
package app.ui.adapter;

import android.view.View;

public class ItemClickHandler implements View.OnClickListener
{

    public final int         position;
    public final LotteryListAdapter  adapter;

    public ItemClickHandler(LotteryListAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        OnItemClickListener listener = adapter.clickListener;
        if (listener != null)
        {
            listener.onItemClick(adapter.lotteries.get(position));
        }
    }
}
