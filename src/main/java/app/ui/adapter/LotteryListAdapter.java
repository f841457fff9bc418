/*
 * Binds LotteryDTO entries to list rows in a RecyclerView. Each row shows counts, name,
 * description, rewards, organiser, a guaranteed badge, the logo and main image, and a DigitalTimer
 * counting down to the end of the lottery's end date. Each bind creates two handlers with this
 * adapter and the row's position: an ItemClickHandler for the row and an ItemPositionClickHandler
 * for its menu button. The end date is a slash-separated year/month/day. JalaliDateConverter
 * converts it to Gregorian, and it is parsed with a fixed time of 24:00:00 rather than a stored
 * end time.
 */
package app.ui.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.karumi.dexter.R;
import com.welmelio.nohsadonozda.model.LotteryDTO;
import com.welmelio.nohsadonozda.utils.DigitalTimer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.util.ImageLoader;
import app.ui.util.date.JalaliDateConverter;

public class LotteryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public android.content.Context context;
    public List<LotteryDTO> lotteries = new ArrayList<>();
    public OnItemClickListener<LotteryDTO> clickListener;
    public OnItemPositionClickListener<LotteryDTO> menuClickListener;
    /**
     * Maps a row id to true when binding starts its countdown; the entry is written before the
     * date is parsed.
     */
    public HashMap<Long, Boolean> timerStarted = new HashMap<>();

    public LotteryListAdapter(android.content.Context context, List<LotteryDTO> lotteries) {
        this.context = context;
        if (lotteries != null) {
            this.lotteries = lotteries;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        android.view.LayoutInflater inflater = android.view.LayoutInflater.from(parent.getContext());
        android.view.View v = inflater.inflate(R.layout.item_lottery_list, parent, false);
        return new LotteryViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // The public list can be reassigned to null, and this then reports 0 rows.
        if (lotteries == null) {
            return 0;
        }
        return lotteries.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LotteryViewHolder holder = (LotteryViewHolder) viewHolder;
        // The handler receives this adapter and the position current at bind time.
        holder.cardLayout.setOnClickListener(new ItemClickHandler(this, position));

        // Each count and text below is written only when the lottery has a value for it.
        if (lotteries.get(position).getCommentCount() != null) {
            holder.commentsView.setText(String.valueOf(lotteries.get(position).getCommentCount()));
        }
        if (lotteries.get(position).getLikeCount() != null) {
            holder.likesView.setText(String.valueOf(lotteries.get(position).getLikeCount()));
        }
        if (!android.text.TextUtils.isEmpty(lotteries.get(position).getName())) {
            holder.titleView.setText(lotteries.get(position).getName());
        }
        if (!android.text.TextUtils.isEmpty(lotteries.get(position).getDescription())) {
            holder.descriptionView.setText(lotteries.get(position).getDescription());
        }
        if (!android.text.TextUtils.isEmpty(lotteries.get(position).getRewards())) {
            holder.rewardsView.setText(lotteries.get(position).getRewards());
        }
        if (!android.text.TextUtils.isEmpty(lotteries.get(position).getOrganizationName())) {
            holder.organizerView.setText("برگزار کننده: " + lotteries.get(position).getOrganizationName());
        }
        // A reused card shows no end date or countdown of the row it showed before.
        holder.dateView.setText("");
        holder.countdownTimer.setBaseTime(0);
        holder.countdownTimer.updateTime();
        // Any non-empty toDate is overwritten below by the prefixed form, because such a toDate is
        // also non-null.
        if (!android.text.TextUtils.isEmpty(lotteries.get(position).getToDate())) {
            holder.dateView.setText(lotteries.get(position).getToDate());
        }

        if (lotteries.get(position).isGuaranteed()) {
            holder.guaranteedBadge.setVisibility(android.view.View.VISIBLE);
        } else {
            holder.guaranteedBadge.setVisibility(android.view.View.INVISIBLE);
        }
        // The logo is loaded on every bind through ImageLoader's plain load.
        ImageLoader.loadImage(context, holder.logo, lotteries.get(position).getUserImagePath());


        // The main image is loaded only when the row has at least one file path.
        // A reused card shows no picture of the row it showed before.
        Glide.with(context).clear(holder.image);
        if (lotteries.get(position).getFilesPath() != null && lotteries.get(position).getFilesPath().size() != 0) {
            ImageLoader.loadImage(context, holder.image, lotteries.get(position).getFirstimage());
        }

        // Menu taps get their own handler, which also carries the bound position.
        holder.menuButton.setOnClickListener(new ItemPositionClickHandler(this, position));
        if (lotteries.get(position).getToDate() != null) {
            holder.dateView.setText("تا تاریخ " + lotteries.get(position).getToDate());
            try {
                timerStarted.put(lotteries.get(position).getRowId(), true);
                // toDate is year/month/day; convert it to a Gregorian date before parsing
                String[] arr = lotteries.get(position).getToDate().split("/");
                // A non-numeric part or fewer than three parts throws. The catch then leaves the
                // timer at zero and the prefixed date text shown.
                int[] gregorianDate = JalaliDateConverter.toGregorian(Integer.valueOf(arr[0]), Integer.valueOf(arr[1]), Integer.valueOf(arr[2]));
                if (gregorianDate != null) {
                    // Hour 24 is outside the usual range, but SimpleDateFormat is lenient by
                    // default and rolls it over to 00:00 of the next day. A converted day D
                    // therefore gives a deadline at the midnight that ends D.
                    String createDate = gregorianDate[0] + "-" + gregorianDate[1] + "-" + gregorianDate[2] + " " + "24:00:00";
                    java.util.Date createdAt = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(createDate);
                    long updateIn = createdAt.getTime() - System.currentTimeMillis();

                    // less than a day left
                    if (updateIn < (long) 86400000) {
                        // 86,400,000 ms is 24 hours. Five hours left (18,000,000 ms) or a passed
                        // deadline shows the warning colour; anything from a full day up shows the
                        // primary colour.
                        holder.countdownTimer.applyBackground(R.color.colorWarning);
                    } else {
                        holder.countdownTimer.applyBackground(R.color.colorPrimary);
                    }

                    // Remaining time is computed again from the clock, then the timer is stopped
                    // and redrawn.
                    holder.countdownTimer.setBaseTime((createdAt.getTime()) - System.currentTimeMillis());
                    holder.countdownTimer.stop();
                    holder.countdownTimer.updateTime();

                }
            } catch (Exception e) {
                // Parse and conversion failures are only logged.
                e.printStackTrace();
            }
            // Repeats the badge and logo setup done above, this time only for lotteries with a
            // non-null toDate.
            if (lotteries.get(position).isGuaranteed()) {
                holder.guaranteedBadge.setVisibility(android.view.View.VISIBLE);
            } else {
                holder.guaranteedBadge.setVisibility(android.view.View.INVISIBLE);
            }

            ImageLoader.loadImage(context, holder.logo, lotteries.get(position).getUserImagePath());
        }
    }

    /**
     * Looks up the row's views once per inflated layout. The timer is cast, so the layout's
     * countdownTimer view must be a DigitalTimer.
     */
    public class LotteryViewHolder extends RecyclerView.ViewHolder {
        public android.widget.ImageView image;
        public android.widget.ImageView menuButton;
        public LinearLayout cardLayout;
        public android.widget.ImageView logo;
        public android.widget.ImageView guaranteedBadge;
        public android.widget.TextView titleView;
        public android.widget.TextView descriptionView;
        public android.widget.TextView organizerView;
        public android.widget.TextView rewardsView;
        public android.widget.TextView dateView;
        public android.widget.TextView commentsView;
        public android.widget.TextView likesView;
        public DigitalTimer countdownTimer;
        public LotteryViewHolder(android.view.View v) {
            super(v);
            android.widget.ImageView backgroundImageView = (android.widget.ImageView) v.findViewById(R.id.img_bg);
            image = (android.widget.ImageView) v.findViewById(R.id.image);
            menuButton = v.findViewById(R.id.menu_button);
            cardLayout = v.findViewById(R.id.card_layout);
            logo = v.findViewById(R.id.logo);
            guaranteedBadge = v.findViewById(R.id.badge);
            titleView = v.findViewById(R.id.title);
            organizerView = v.findViewById(R.id.organizer);
            descriptionView = v.findViewById(R.id.description);
            rewardsView = v.findViewById(R.id.rewards);
            dateView = v.findViewById(R.id.time);
            likesView = v.findViewById(R.id.likes_count);
            commentsView = v.findViewById(R.id.comments_count);
            countdownTimer = (DigitalTimer) v.findViewById(R.id.countdownTimer);

        }
    }


}
