/*
 * Relays a tap on a lottery card to the adapter's position-aware listener. It passes both the
 * lottery at the bound position and that position.
 */
package app.ui.adapter;

public class LotteryCardClickListener implements android.view.View.OnClickListener {
    public final int position;
    public final LotteryCardAdapter adapter;

    public LotteryCardClickListener(LotteryCardAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(android.view.View v) {
        // Ignored while no listener is set; the list lookup happens only at tap time.
        if (this.adapter.clickListener != null) {
            this.adapter.clickListener.onItemPositionClick(this.adapter.lotteries.get(position), this.position);
        }
    }
}
