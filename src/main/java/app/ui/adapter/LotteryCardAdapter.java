/*
 * Binds LotteryDTO entries to card rows in a RecyclerView: the first file image and the organiser
 * logo, counts, name, description, rewards, organiser, a guaranteed badge, and a DigitalTimer
 * counting down to the lottery's end. The end date arrives as a slash-separated year/month/day.
 * JalaliDateConverter turns it into a Gregorian date, which is joined with the end time and parsed
 * to find the milliseconds left. Callers page data in through addLotteries and clearLotteries,
 * which change the shared lotteries list and notify the RecyclerView. Taps on a card reach
 * clickListener through a LotteryCardClickListener that holds the bound position.
 */
package app.ui.adapter;

import android.view.ViewGroup;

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

public class LotteryCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public android.content.Context context;
    public List<LotteryDTO> lotteries = new ArrayList<>();
    /**
     * Receives both the tapped lottery and its position, and is checked for null at tap time.
     */
    public OnItemPositionClickListener<LotteryDTO> clickListener;
    /**
     * Maps a lottery's row id to true once binding starts setting up its countdown. The entry is
     * written before parsing, so a row whose date fails to parse is still recorded.
     */
    public HashMap<Long, Boolean> timerStarted = new HashMap<>();

    public LotteryCardAdapter(android.content.Context context, List<LotteryDTO> lotteries) {
        this.context = context;
        // A null list keeps the empty default, so addLotteries still has a list to append to.
        if (lotteries != null) {
            this.lotteries = lotteries;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        android.view.LayoutInflater inflater = android.view.LayoutInflater.from(parent.getContext());
        android.view.View v = inflater.inflate(R.layout.item_lottery_card, parent, false);
        return new CardViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, and any exception from size() also yields 0.
        try {
            if (lotteries == null) {
                return 0;
            }
            return lotteries.size();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final CardViewHolder holder = (CardViewHolder) viewHolder;
        // A null entry is skipped entirely, so its card keeps whatever the previous binding set.
        if (lotteries != null && lotteries.get(position) != null) {
            // A recycled card shows no picture of the lottery it showed before.
            Glide.with(context).clear(holder.image);
            // Only a lottery with a non-null files path starts an image load; the clear above has
            // already emptied the view.
            if (lotteries.get(position).getFilesPath() != null) {
                ImageLoader.loadImageWithLogging(context, holder.image, lotteries.get(position).getFirstimage(), "lotteryAdapter");
            }

            holder.cardView.setOnClickListener(new LotteryCardClickListener(this, position));
            // Counts default to "0" and the title to empty text, so a reused card shows none of
            // the previous lottery's values when these fields are missing.
            holder.commentsView.setText("0");
            holder.likesView.setText("0");
            holder.titleView.setText("");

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
                holder.descriptionView.setVisibility(android.view.View.VISIBLE);
            } else {
                // GONE removes the description's space when there is no text. The badge below uses
                // INVISIBLE instead and keeps its space.
                holder.descriptionView.setVisibility(android.view.View.GONE);
            }

            if (!android.text.TextUtils.isEmpty(lotteries.get(position).getRewards())) {
                holder.rewardsView.setText(lotteries.get(position).getRewards());
            }

            if (!android.text.TextUtils.isEmpty(lotteries.get(position).getOrganizationName())) {
                // The organiser name follows a fixed label prefix.
                holder.organizerView.setText("برگزار کننده: " + lotteries.get(position).getOrganizationName());
            }

            // A row without a readable deadline shows none of the previous row's.
            holder.dateView.setText("");
            holder.countdownTimer.setBaseTime(0);
            holder.countdownTimer.updateTime();
            if (lotteries.get(position).getToDate() != null) {
                // The date text is set before the parsing below, so it stays visible even if
                // parsing fails.
                holder.dateView.setText("تا تاریخ " + lotteries.get(position).getToDate());
                try {
                    timerStarted.put(lotteries.get(position).getRowId(), true);
                    // toDate is year/month/day; convert it to a Gregorian date before parsing
                    String[] arr = lotteries.get(position).getToDate().split("/");
                    // A non-numeric part makes Integer.valueOf throw, and a date with fewer than
                    // three parts makes arr[2] throw. Either case goes to the catch, which leaves
                    // the timer at zero.
                    int[] gregorianDate = JalaliDateConverter.toGregorian(Integer.valueOf(arr[0]), Integer.valueOf(arr[1]), Integer.valueOf(arr[2]));
                    if (gregorianDate != null) {
                        // Year Y, month 3, day 7 and a toTime of "18:30:00" give "Y-3-7 18:30:00",
                        // which the pattern below parses because numeric fields accept single
                        // digits. A null toTime ends the string in "null", and parsing then fails.
                        String createDate = gregorianDate[0] + "-" + gregorianDate[1] + "-" + gregorianDate[2] + " " + lotteries.get(position).getToTime();
                        java.util.Date createdAt = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(createDate);
                        // Milliseconds until the deadline, negative once it has passed.
                        long updateIn = createdAt.getTime() - System.currentTimeMillis();

                        // less than a day left
                        if (updateIn < (long) 86400000) {
                            // 86,400,000 ms is 24 hours. Ten hours left (36,000,000 ms) or a
                            // passed deadline picks the warning colour; two days left (172,800,000
                            // ms) picks the primary colour.
                            holder.countdownTimer.applyBackground(R.color.colorWarning);
                        } else {
                            holder.countdownTimer.applyBackground(R.color.colorPrimary);
                        }

                        // Remaining time is computed again from the clock, then the timer is
                        // stopped and redrawn. The reset above uses the same base-then-update
                        // order with 0.
                        holder.countdownTimer.setBaseTime((createdAt.getTime()) - System.currentTimeMillis());
                        holder.countdownTimer.stop();
                        holder.countdownTimer.updateTime();

                    }
                } catch (Exception e) {
                    // The failure is only logged; the card keeps the date text and the zeroed
                    // timer set earlier.
                    e.printStackTrace();
                }
            }


            if (lotteries.get(position).isGuaranteed()) {
                holder.badge.setVisibility(android.view.View.VISIBLE);
            } else {
                holder.badge.setVisibility(android.view.View.INVISIBLE);
            }
            // The organiser logo is requested on every bind, with its own log tag.
            ImageLoader.loadImageWithLogging(context, holder.logo, lotteries.get(position).getUserImagePath(), "lotteryAdapterLogo");
        }
    }

    /**
     * Looks up all card views once per inflated layout. The timer is cast, so the layout's
     * countdownTimer view must be a DigitalTimer.
     */
    public class CardViewHolder extends RecyclerView.ViewHolder {
        public android.widget.ImageView image;
        public androidx.cardview.widget.CardView cardView;
        public android.widget.ImageView logo;
        public android.widget.ImageView badge;
        public android.widget.TextView titleView;
        public android.widget.TextView descriptionView;
        public android.widget.TextView organizerView;
        public android.widget.TextView rewardsView;
        public android.widget.TextView dateView;
        public android.widget.TextView commentsView;
        public android.widget.TextView likesView;
        public DigitalTimer countdownTimer;

        public CardViewHolder(android.view.View v) {
            super(v);
            image = v.findViewById(R.id.image);
            cardView = v.findViewById(R.id.card_view);
            logo = v.findViewById(R.id.logo);
            badge = v.findViewById(R.id.badge);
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


    /**
     * Empties the shared list in place, which also clears a list passed to the constructor, then
     * redraws every row. Errors are only logged.
     */
    public void clearLotteries() {
        try {
            if (lotteries != null) {
                lotteries.clear();
                notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends a page of lotteries to the shared list and tells the RecyclerView about the new
     * rows.
     */
    public void addLotteries(List<LotteryDTO> lotteries) {
        try {
            // Read before addAll so that it is the index where the new rows begin. For example, 10
            // existing rows plus 5 new ones give notifyItemRangeInserted(10, 5).
            int currentSize = getItemCount();
            // A null argument throws here and is caught below, leaving the list unchanged.
            final int addedCount = lotteries.size();
            this.lotteries.addAll(lotteries);
            // Only batches of two or more get a range insert; one or zero new rows fall back to a
            // full refresh.
            if (addedCount > 1) {
                notifyItemRangeInserted(currentSize, addedCount);
            } else {
                notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
