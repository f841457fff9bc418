/*
 * Lists invited users in a ListView, one row per InvitedUsrModel with a 1-based row number, the
 * mobile number and the creation value. getView inflates a row only when no convertView is
 * supplied, and it stores the row's TextViews in a holder kept as the view's tag. Later binds of
 * that view fetch the holder instead of searching the layout again.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.karumi.dexter.R;
import com.welmelio.nohsadonozda.model.InvitedUsrModel;

import java.util.ArrayList;
import java.util.List;

public class InvitedUsersAdapter extends BaseAdapter
{

    public List<InvitedUsrModel> users = new ArrayList<>();
    public Context context;

    public final LayoutInflater inflater;


    public InvitedUsersAdapter(Context context, List<InvitedUsrModel> users)
    {
        // Stored as given; a null list is tolerated by getCount and getItem, which return 0 and
        // null from their catch blocks.
        this.users = users;
        this.context = context;
        // The layout inflater comes from the context once, so a null context fails here rather
        // than in getView.
        this.inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);


    }

    @Override
    public int getCount()
    {
        try
        {
            return users.size();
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
            return users.get(position);
        } catch (Exception e)
        {
            return null;
        }
    }

    /**
     * The id of a row is its position, so ids are not tied to particular users.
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
        InvitedUserViewHolder holder;

        if (convertView == null)
        {
            holder = new InvitedUserViewHolder();
            view = inflater.inflate(2131493013, parent,
                    false);
            holder.indexView = view.findViewById(R.id.row_id);
            holder.mobileView = view.findViewById(R.id.mobile);
            holder.createdView = view.findViewById(R.id.date);

            view.setTag(holder);
        } else
        {
            // The holder is recovered from the tag set when the view was first inflated, which
            // skips the findViewById calls on reuse.
            holder = (InvitedUserViewHolder) view.getTag();
        }
        // Shown numbers start at 1, so position 0 reads "1" and position 9 reads "10".
        holder.indexView.setText(String.valueOf(position + 1));
        holder.mobileView.setText(users.get(position).getMobile());
        holder.createdView.setText(users.get(position).getCreated());
        return view;
    }

    public class InvitedUserViewHolder
    {
        public TextView indexView;
        public TextView mobileView;
        public TextView createdView;
    }


}
