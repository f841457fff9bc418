/*
 * Lists reward-history entries, each given as a list of strings read by fixed index: 1 is the
 * type, 3 the coin count, 4 a space-separated date and time, and 5 the subject. onBindViewHolder
 * fills a RewardViewHolder from these fields. onCreateViewHolder takes a context from the parent
 * when the constructor got none.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.R;

import java.util.ArrayList;
import java.util.List;

public class RewardHistoryAdapter extends RecyclerView.Adapter
{

    public List<List<String>> rows = new ArrayList<>();
    public Context context;

    public RewardHistoryAdapter(Context context, List<List<String>> rows)
    {
        this.context = context;
        // A null argument keeps the initial empty list, so rows starts non-null.
        if (rows != null)
            this.rows = rows;
    }

    @Override
    public int getItemCount()
    {
        try
        {
            return rows.size();
        } catch (Exception e)
        {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        RewardViewHolder viewHolder = (RewardViewHolder) holder;
        try
        {
            // Each row needs at least six entries. A shorter row throws at its first missing
            // index, the outer catch prints the exception, and the views after that point keep
            // what they held.
            viewHolder.coinCountView.setText("تعداد سکه: " + rows.get(position).get(3));
            // One fixed type string gets a title with an extra word, and any other type gets the
            // plain label; both cases show field 5 as the subject. Field 1 must be non-null
            // because equals is called on it.
            if (rows.get(position).get(1).equals("دعوت از دوستان"))
            {
                viewHolder.getTitleView().setText("بابت:" + "دعوت ");
                viewHolder.getSubjectView().setText(rows.get(position).get(5));
            } else
            {
                viewHolder.getTitleView().setText("بابت: ");
                viewHolder.getSubjectView().setText(rows.get(position).get(5));
            }
            if (!TextUtils.isEmpty(rows.get(position).get(1)))
            {
                viewHolder.typeView.setText(rows.get(position).get(1));
            }
            if (!TextUtils.isEmpty(rows.get(position).get(4)))
            {
                // Field 4 is split on spaces: the first part becomes the date and the second the
                // time. A value with no space keeps the whole string as the date, and the time
                // falls back to "00:00" through the caught index error.
                viewHolder.dateView.setText(rows.get(position).get(4).split(" ")[0]);
                try
                {
                    viewHolder.getTimeView().setText(rows.get(position).get(4).split(" ")[1]);
                } catch (Exception e)
                {
                    viewHolder.getTimeView().setText("00:00");
                }
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131493019, parent, false);
        // Takes the parent's context only when the constructor was given null.
        if (this.context == null)
        {
            context = parent.getContext();
        }
        return new RewardViewHolder(view);
    }

    public class RewardViewHolder extends RecyclerView.ViewHolder
    {
        public TextView titleView;
        public TextView subjectView;
        public TextView coinCountView;
        public TextView timeView;
        public TextView dateView;
        public TextView typeView;


        public RewardViewHolder(View view)
        {
            super(view);
            this.titleView = view.findViewById(R.id.title);
            this.subjectView = view.findViewById(R.id.subject);
            this.coinCountView = view.findViewById(R.id.coin_count);
            this.timeView = view.findViewById(R.id.time);
            this.dateView = view.findViewById(R.id.date);
            this.typeView = view.findViewById(R.id.type);

        }

        public TextView getTitleView()
        {
            return titleView;
        }

        public TextView getSubjectView()
        {
            return subjectView;
        }

        public TextView getTimeView()
        {
            return timeView;
        }
    }
}
