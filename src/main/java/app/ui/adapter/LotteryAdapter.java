/*
 * Binds lotteries to RecyclerView cards showing title, counters, rewards, status badges, an active
 * switch, the creator's avatar and a cover image. onBindViewHolder first resets the counters and
 * all five badges. It then highlights one confirmation badge from getConfirmed() and either the
 * expired or the upcoming badge from the end date. Switch toggles go through CheckedItemListener,
 * which reads this adapter's checkListener and lotteries, so both fields are state shared between
 * the two classes.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.welmelio.nohsadonozda.model.LotteryDTO;
import com.welmelio.nohsadonozda.utils.AutoScaleTextView;
import com.welmelio.nohsadonozda.utils.PersianTextView;

import app.ui.util.ImageLoader;
import app.ui.util.date.JalaliDateConverter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class LotteryAdapter extends RecyclerView.Adapter
{

    /**
     * Replaced by the constructor argument, which may be null, in which case getItemCount reports
     * 0. CheckedItemListener also reads this list by position on each toggle.
     */
    public List<LotteryDTO> lotteries = new ArrayList<>();
    /**
     * Receives switch toggles through CheckedItemListener; while it is null, toggles are not
     * reported.
     */
    public OnItemCheckedListener<LotteryDTO> checkListener;
    public Context context;

    /**
     * The context must be non-null before binding, since colors, drawables and image loading all
     * go through it.
     */
    public LotteryAdapter(Context context, List<LotteryDTO> lotteries)
    {
        this.context = context;
        this.lotteries = lotteries;
    }

    @Override
    public int getItemCount()
    {
        return lotteries == null ? 0 : lotteries.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        final LotteryViewHolder viewHolder = (LotteryViewHolder) holder;
        // The same position is captured by the CheckedItemListener set below, which looks the
        // lottery up again when the switch is toggled later.
        final LotteryDTO lottery = this.lotteries.get(position);
        viewHolder.rowIdView.setText(String.valueOf(lottery.getRowId()));
        viewHolder.titleView.setText(lottery.getName());
        // A null counter shows 0, not the count of the lottery the row showed before.
        viewHolder.likeCountView.setText("0");
        viewHolder.commentCountView.setText("0");
        viewHolder.viewCountView.setText("0");
        viewHolder.favouriteCountView.setText("0");
        if (lottery.getLikeCount() != null)
        {
            viewHolder.likeCountView.setText(String.valueOf(lottery.getLikeCount()));
        }
        if (lottery.getCommentCount() != null)
        {
            viewHolder.commentCountView.setText(String.valueOf(lottery.getCommentCount()));
        }

        // An empty or null rewards string leaves the rewards view unchanged.
        if (!TextUtils.isEmpty(lottery.getRewards()))
        {
            viewHolder.rewardsView.setText(app.ui.util.TextHelper.startWith("جوایز: ").append(lottery.getRewards()).toString());
        }
        // Every badge starts idle, so a recycled row shows only this lottery's.
        for (AutoScaleTextView badge : new AutoScaleTextView[]{viewHolder.approvedBadge, viewHolder.rejectedBadge,
                viewHolder.pendingBadge, viewHolder.expiredBadge, viewHolder.upcomingBadge})
        {
            badge.setBackgroundResource(R.color.badge_idle);
            badge.setTextColor(this.context.getResources().getColor(R.color.colorSubTitle));
        }
        // getConfirmed() must be non-null. 1 highlights the approved badge, -1 the rejected badge
        // and 0 the pending badge, and any other value leaves all three idle.
        if (lottery.getConfirmed().equals(1))
        {
            viewHolder.approvedBadge.setBackground(this.context.getResources().getDrawable(2131230825));
            viewHolder.approvedBadge.setTextColor(this.context.getResources().getColor(2131100007));
        } else if (lottery.getConfirmed().equals(-1))
        {
            viewHolder.rejectedBadge.setBackground(this.context.getResources().getDrawable(2131230825));
            viewHolder.rejectedBadge.setTextColor(this.context.getResources().getColor(2131100007));
        } else if (lottery.getConfirmed().equals(0))
        {
            viewHolder.pendingBadge.setBackground(this.context.getResources().getDrawable(2131230825));
            viewHolder.pendingBadge.setTextColor(this.context.getResources().getColor(2131100007));
        }
        // The end date is converted and compared with now to pick the expired or upcoming badge
        String[] thisDate = lottery.getToDate().split("/");
        // Zero means no usable end time. It stays 0 when the converter returns null or parsing
        // fails, and that case falls through to the upcoming badge below.
        long thisTime = 0l;
        // getToDate() must hold at least three slash-separated integers, passed in their string
        // order; fewer parts or a non-number throws here, outside the try block.
        int[] date = JalaliDateConverter.toGregorian(Integer.valueOf(thisDate[0]), Integer.valueOf(thisDate[1]), Integer.valueOf(thisDate[2]));
        if (date != null)
        {
            try
            {
                // Noon on the converted day is the cut-off. Numeric fields in this pattern also
                // parse unpadded values, so a one-digit month or day still parses.
                String s = date[0] + "-" + date[1] + "-" + date[2] + " 12:00:00";
                java.text.DateFormat formatter = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                java.util.Date newDated = formatter.parse(s);
                thisTime = newDated.getTime();
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        // The expired badge lights only when a known end time has passed; an unknown end time or
        // one still ahead lights the upcoming badge.
        if (thisTime != 0l && thisTime < System.currentTimeMillis())
        {
            viewHolder.expiredBadge.setBackground(this.context.getResources().getDrawable(2131230825));
            viewHolder.expiredBadge.setTextColor(this.context.getResources().getColor(2131100007));
        } else
        {
            viewHolder.upcomingBadge.setBackground(this.context.getResources().getDrawable(2131230825));
            viewHolder.upcomingBadge.setTextColor(this.context.getResources().getColor(2131100007));
        }
        if (lottery.getViewCount() != null)
        {
            viewHolder.viewCountView.setText(String.valueOf(lottery.getViewCount()));
        }
        // The listener is attached after setChecked, so binding a recycled switch reports no
        // toggle to checkListener.
        viewHolder.activeSwitch.setOnCheckedChangeListener(null);
        viewHolder.activeSwitch.setChecked(this.lotteries.get(position).isActive());
        viewHolder.activeSwitch.setOnCheckedChangeListener(new CheckedItemListener(this, position));
        if (this.lotteries.get(position).getViewCount() != null)
            viewHolder.viewCountView.setText(String.valueOf(this.lotteries.get(position).getViewCount()));
        viewHolder.rowIdView.setText(String.valueOf(this.lotteries.get(position).getRowId()));
        // The avatar is loaded only when an image path is present.
        if (!TextUtils.isEmpty(this.lotteries.get(position).getUserImagePath()))
        {
            ImageLoader.loadImage(context, viewHolder.avatarImage, this.lotteries.get(position).getUserImagePath());
        }
        if (this.lotteries.get(position).getFavouriteCount() != null)
            viewHolder.favouriteCountView.setText(String.valueOf(this.lotteries.get(position).getFavouriteCount()));
        // The cover is loaded from getFirstimage() only when the lottery has at least one file
        // path.
        if (this.lotteries.get(position).getFilesPath() != null && this.lotteries.get(position).getFilesPath().size() != 0)
            ImageLoader.loadImage(this.context, viewHolder.coverImage, this.lotteries.get(position).getFirstimage());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131493011, parent, false);
        return new LotteryViewHolder(view);
    }

    /**
     * Holder for one lottery card; its views are looked up once here and reused on every bind of
     * the row.
     */
    public class LotteryViewHolder extends RecyclerView.ViewHolder
    {
        public RoundedImageView coverImage;
        public RoundedImageView avatarImage;
        public AutoScaleTextView titleView;
        public PersianTextView rowIdView;

        public PersianTextView rewardsView;
        public Switch activeSwitch;
        public AutoScaleTextView favouriteCountView;
        public AutoScaleTextView viewCountView;
        public AutoScaleTextView likeCountView;
        public AutoScaleTextView commentCountView;
        public AutoScaleTextView pendingBadge;
        public AutoScaleTextView approvedBadge;
        public AutoScaleTextView rejectedBadge;
        public AutoScaleTextView upcomingBadge;
        public AutoScaleTextView expiredBadge;

        public LotteryViewHolder(View itemView)
        {
            super(itemView);
            this.coverImage = (RoundedImageView) itemView.findViewById(R.id.image);
            this.avatarImage = itemView.findViewById(R.id.userImage);
            this.titleView = itemView.findViewById(R.id.title);
            this.rewardsView = itemView.findViewById(R.id.reward);
            this.activeSwitch = (Switch) itemView.findViewById(R.id.active_switch);
            LinearLayout badgeLayout = itemView.findViewById(R.id.badge_tags_layout);
            this.likeCountView = itemView.findViewById(R.id.likeCount);
            this.commentCountView = itemView.findViewById(R.id.commentCount);
            this.viewCountView = itemView.findViewById(R.id.viewCount);
            this.favouriteCountView = itemView.findViewById(R.id.favouriteCount);
            AutoScaleTextView userRelatedLotteryBadge = itemView.findViewById(R.id.user_related_lottery_badge);
            this.expiredBadge = itemView.findViewById(R.id.expired_badge);
            this.upcomingBadge = itemView.findViewById(R.id.upcoming_badge);
            this.rejectedBadge = itemView.findViewById(R.id.rejected_badge);
            this.approvedBadge = itemView.findViewById(R.id.approved_badge);
            this.pendingBadge = itemView.findViewById(R.id.pending_badge);
            this.rowIdView = itemView.findViewById(R.id.rowId);

        }
    }
}
