/*
 * Click listener bound to one row of a LotteryListAdapter, holding the adapter and the row's
 * position. On click it hands a Runnable to b.t.s.a, and the Runnable reads menuClickListener and
 * the lottery at that position only when it runs.
 */
package app.ui.adapter;

import android.view.View;

/**
 * Reports the lottery and its position to the adapter's menuClickListener.
 */
public class ItemPositionClickHandler implements View.OnClickListener
{

    public final int         position;
    public final LotteryListAdapter  adapter;

    public ItemPositionClickHandler(LotteryListAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        b.t.s.a(view, new Runnable()
        {
            @Override
            public void run()
            {
                OnItemPositionClickListener listener = adapter.menuClickListener;
                if (listener != null)
                {
                    listener.onItemPositionClick(adapter.lotteries.get(position), position);
                }
            }
        });
    }
}
