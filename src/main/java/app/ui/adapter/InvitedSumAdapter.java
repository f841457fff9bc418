/*
 * Lists invited-user reward sums in a ListView, one row per InvitedSumModel with a 1-based row
 * number, the mobile number and the reward sum. getView reuses convertView when it is given and
 * keeps the row's TextViews in a holder stored as the view's tag. Because of that, findViewById
 * runs only when a row is first inflated.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.karumi.dexter.R;
import com.welmelio.nohsadonozda.model.InvitedSumModel;

import java.util.ArrayList;
import java.util.List;

public class InvitedSumAdapter extends BaseAdapter
{

    public List<InvitedSumModel> sums = new ArrayList<>();
    public Context context;

    public final LayoutInflater inflater;


    public InvitedSumAdapter(Context context, List<InvitedSumModel> sums)
    {
        // The list is kept as passed; if it is null, getCount returns 0 and getItem returns null
        // through their catch blocks.
        this.sums = sums;
        this.context = context;
        // The context must be non-null here, because the inflater is fetched from it once and used
        // for every new row.
        this.inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);


    }

    @Override
    public int getCount()
    {
        try
        {
            return sums.size();
        } catch (Exception e)
        {
            return 0;
        }
    }

    @Override
    public Object getItem(int position)
    {
        try
        {
            return sums.get(position);
        } catch (Exception e)
        {
            return null;
        }
    }

    /**
     * Row ids are plain positions, so an id follows the slot, not the entry, when the list
     * changes.
     */
    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View view = convertView;
        InvitedSumViewHolder holder;

        if (convertView == null)
        {
            holder = new InvitedSumViewHolder();
            view = inflater.inflate(2131493014, parent,
                    false);
            holder.indexView = view.findViewById(R.id.row_id);
            holder.mobileView = view.findViewById(R.id.mobile);
            holder.rewardView = view.findViewById(R.id.date);

            view.setTag(holder);
        } else
        {
            // A recycled row carries the holder set by the branch above, so this cast holds as
            // long as every view passed back was created by this adapter.
            holder = (InvitedSumViewHolder) view.getTag();
        }
        // Row numbers are 1-based: position 0 shows "1" and position 4 shows "5".
        holder.indexView.setText(String.valueOf(position + 1));
        holder.mobileView.setText(sums.get(position).getMobile());
        holder.rewardView.setText(sums.get(position).getRewardValueSum());
        return view;
    }

    public class InvitedSumViewHolder
    {
        public TextView indexView;
        public TextView mobileView;
        public TextView rewardView;
    }


}
