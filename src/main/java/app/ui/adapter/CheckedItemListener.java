/*
 * Forwards a toggle of a LotteryAdapter row's switch to the adapter's checkListener, together with
 * the lottery and position the row was bound to. The listener field is read at toggle time, so it
 * may be set after binding, and a null listener drops the toggle.
 */
package app.ui.adapter;

import android.widget.CompoundButton;

import com.welmelio.nohsadonozda.model.LotteryDTO;

public class CheckedItemListener implements CompoundButton.OnCheckedChangeListener
{
    public final int         position;
    public final LotteryAdapter  adapter;

    public CheckedItemListener(LotteryAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked)
    {
        OnItemCheckedListener<LotteryDTO> listener = adapter.checkListener;
        if (listener != null)
        {
            listener.onItemChecked(adapter.lotteries.get(position), isChecked, position);
        }
    }
}
