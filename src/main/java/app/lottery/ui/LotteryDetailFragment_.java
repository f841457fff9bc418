/*
 * Fills the lottery detail screen in a fixed lifecycle order. onCreate registers this fragment on
 * its own notifier. onCreateView sets rootView to super's view or to the inflated layout.
 * onViewCreated then fires the notifier, which calls onViewChanged. onViewChanged looks up each
 * view through a(int), attaches handlers to those it found, and ends with populate(). Four
 * handlers pass their view and a newly built task object to s.a, while the comment button and map
 * card do their own work.
 */
package app.lottery.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import b.t.s;

import com.makeramen.roundedimageview.RoundedImageView;
import com.welmelio.nohsadonozda.R;
import com.welmelio.nohsadonozda.utils.AutoScrollViewPager;
import com.welmelio.nohsadonozda.utils.DigitalTimer;
import com.welmelio.nohsadonozda.utils.PersianTextView;
import com.welmelio.nohsadonozda.webservice.ServiceHelper;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Detail screen that binds its view fields by id, wires the click handlers and then calls
 * populate().
 */
public final class LotteryDetailFragment_ extends LotteryDetailFragment implements HasViews, OnViewChangedListener {
    /**
     * Set only in onCreateView and nulled in onDestroyView. While it is null, every lookup through
     * a(int) yields null.
     */
    public View rootView;

    /**
     * Owned by this fragment. It holds the listener registered in onCreate and is fired once from
     * each onViewCreated.
     */
    public final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Routes the library's lookups to a(int), so both share the same rootView check.
        return a(id);
    }

    /**
     * The cast is unchecked. Asking for the wrong view type fails at the caller's own cast, such
     * as (LinearLayout), not inside this method.
     */
    public <T extends View> T a(int id) {
        return (rootView == null) ? null : (T) rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swap in this fragment's notifier while registering and creating, then restore the previous one
        OnViewChangedNotifier oldHelper = OnViewChangedNotifier.replaceNotifier(lifecycleHelper);
        // Registration happens while lifecycleHelper is the current notifier, so this listener is
        // added to this fragment's own notifier.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        // Restoring the saved notifier means later registrations by other components go to
        // whichever notifier was current before.
        OnViewChangedNotifier.replaceNotifier(oldHelper);
    }

    /**
     * The framework calls this between onCreate and onViewCreated. The view returned here is the
     * one onViewCreated receives.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the superclass takes priority. The layout is inflated only when the
        // superclass returns none.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            View view = inflater.inflate(R.layout.activity_lottery_detail, container, false);
            rootView = view;
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // super.onDestroyView runs while the fields still hold the old views. They are nulled only
        // after it returns.
        super.onDestroyView();
        // Every view field is cleared so the fragment keeps no destroyed views. onViewChanged assigns
        // them again when the next view is created.
        rootView = null;
        dateLayout = null;
        linksLayout = null;
        scrollView = null;
        imagePager = null;
        likeCountText = null;
        countdownTimer = null;
        reportLayout = null;
        reportIcon = null;
        favouriteIcon = null;
        nameText = null;
        guaranteedIcon = null;
        voteIcon = null;
        organizerText = null;
        userImage = null;
        rewardsTextView = null;
        untilDateText = null;
        provinceText = null;
        phoneText = null;
        websiteText = null;
        phoneLayout = null;
        participateCard = null;
        descriptionCard = null;
        instagramLayout = null;
        websiteLayout = null;
        telegramLayout = null;
        telegramText = null;
        idText = null;
        resultDateText = null;
        addressText = null;
        addressLayout = null;
        mapCard = null;
        descriptionText = null;
        participateHelpText = null;
        commentInput = null;
        sendCommentButton = null;
        similarList = null;
        spacer = null;
        commentsButton = null;
        videoButton = null;
        extraText = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, when rootView is set, so lookups through a(int) can find
        // the views.
        lifecycleHelper.notifyViewChanged(this);
    }

    /**
     * Runs from notifyViewChanged during each onViewCreated. A recreated view therefore gets every
     * field bound again and fresh listeners attached.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        // hasViews is this fragment itself, passed from onViewCreated. The cast lets the lookups
        // go through its a(int).
        LotteryDetailFragment_ finder = (LotteryDetailFragment_) hasViews;
        // Any lookup may give null when the layout lacks the id. Each listener block checks its
        // field, but populate() runs either way.
        dateLayout = (LinearLayout) finder.a(R.id.layout_detail);
        linksLayout = (LinearLayout) finder.a(R.id.lnr_content);
        scrollView = (ScrollView) finder.a(R.id.scroll_container);
        final ImageView imageView = (ImageView) finder.a(2131297286);
        // Field names do not always follow ids. likeCountText comes from cycle_view and extraText
        // from text_instagram, so check the id rather than the name before changing a binding.
        imagePager = (AutoScrollViewPager) finder.a(R.id.banner_pager);
        likeCountText = (PersianTextView) finder.a(R.id.cycle_view);
        final LinearLayout lnr_rewards = (LinearLayout) finder.a(R.id.lnr_rewards);
        countdownTimer = (DigitalTimer) finder.a(R.id.time);
        reportLayout = (LinearLayout) finder.a(R.id.layout_header);
        reportIcon = (ImageView) finder.a(R.id.report);
        favouriteIcon = (ImageView) finder.a(R.id.favourite_icon);
        final LinearLayout layoutName = (LinearLayout) finder.a(R.id.layout_name);
        nameText = (PersianTextView) finder.a(R.id.title);

        guaranteedIcon = (ImageView) finder.a(R.id.guaranteed_icon);
        voteIcon = (ImageView) finder.a(R.id.vote_icon);
        organizerText = (PersianTextView) finder.a(R.id.organizer_text);
        userImage = (RoundedImageView) finder.a(R.id.image);
        rewardsTextView = (PersianTextView) finder.a(R.id.rewards);
        untilDateText = (PersianTextView) finder.a(R.id.untill_date);
        provinceText = (PersianTextView) finder.a(R.id.province_text);
        phoneText = (PersianTextView) finder.a(R.id.phone_text);
        websiteText = (TextView) finder.a(R.id.text_website);
        extraText = (TextView) finder.a(R.id.text_instagram);
        phoneLayout = (LinearLayout) finder.a(R.id.layout_phone);
        participateCard = (CardView) finder.a(R.id.participate_card);
        descriptionCard = (CardView) finder.a(R.id.description_card);
        instagramLayout = (LinearLayout) finder.a(R.id.layout_instagram);
        websiteLayout = (LinearLayout) finder.a(R.id.layout_website);
        telegramLayout = (LinearLayout) finder.a(R.id.layout_telegram);
        telegramText = (TextView) finder.a(R.id.text_telegram);
        idText = (TextView) finder.a(R.id.id_text);
        resultDateText = (PersianTextView) finder.a(R.id.time_zone);
        addressText = (PersianTextView) finder.a(R.id.address_text);
        addressLayout = (LinearLayout) finder.a(R.id.lnr_address);
        final ImageView map = (ImageView) finder.a(R.id.map);
        mapCard = (CardView) finder.a(R.id.map_card);
        descriptionText = (PersianTextView) finder.a(2131296468);
        participateHelpText = (PersianTextView) finder.a(R.id.participate_help_text);
        final ExpandableListView participateHelpList = (ExpandableListView) finder.a(R.id.participate_help_list);
        commentInput = (EditText) finder.a(R.id.comment_input);
        sendCommentButton = (Button) finder.a(R.id.submit_button);
        similarList = (RecyclerView) finder.a(R.id.comment_list);
        spacer = (Space) finder.a(R.id.spacer);
        // commentsButton is read from share_button and videoButton from report_button. The share
        // handler below is attached to the commentsButton view.
        commentsButton = (Button) finder.a(R.id.share_button);
        videoButton = (Button) finder.a(R.id.report_button);
        // These local copies let the anonymous listeners keep the views bound now, even after
        // onDestroyView sets the fields to null.
        final Button shareButton = commentsButton;
        final Button submitButton = sendCommentButton;
        final PersianTextView tvWebsite = (PersianTextView) finder.a(R.id.text_website_loo);
        final LinearLayout layoutWebsite = (LinearLayout) finder.a(R.id.layout_website_loo);
        PersianTextView tvCommisisonLabel = (PersianTextView) finder.a(R.id.text_comission);
        TextView tvCommisionDesc = (TextView) finder.a(R.id.text_comission_description);
        CardView comissionCard = (CardView) finder.a(R.id.card_comision);
        PersianTextView tvContact = (PersianTextView) finder.a(R.id.webview_website_loo);
        PersianTextView labelLottery = (PersianTextView) finder.a(R.id.label_lottery);
        TextView descLottery = (TextView) finder.a(R.id.text_label_lottery);
        CardView labelCard = (CardView) finder.a(R.id.card_lottery_labels);

        if (shareButton != null) {
            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // Each click builds a new PendingRunnable bound to this fragment and passes
                    // it, with the button, to s.a.
                    s.a(shareButton, new PendingRunnable(LotteryDetailFragment_.this));
                }
            });
        }
        if (voteIcon != null) {
            voteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // Same pattern with a LikeToggleTask. Here the voteIcon field is read at click
                    // time instead of a captured local.
                    s.a(voteIcon, new LikeToggleTask(LotteryDetailFragment_.this));
                }
            });
        }
        if (submitButton != null) {
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // The comment text and rowId are sent as strings. The dialog is kept in
                    // progressDialog for CommentCallback.
                    if (!app.ui.util.TextHelper.isEmpty(commentInput)) {
                        // This runs only when TextHelper.isEmpty says the field has text, so an
                        // empty field neither opens a dialog nor sends a request. Each passing tap
                        // starts its own request.
                        progressDialog = s.a(getFragmentManager());
                        ServiceHelper.getInstance()
                                .sendComment(commentInput.getText().toString(),
                                        rowId + "").enqueue(new CommentCallback(LotteryDetailFragment_.this));
                    }
                }
            });
        }

        if (reportIcon != null) {
            reportIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // The report icon hands s.a a new OpenLinkRunnable in the same way.
                    s.a(reportIcon, new OpenLinkRunnable(LotteryDetailFragment_.this));
                }
            });
        }
        if (favouriteIcon != null) {
            favouriteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // The favourite icon does the same with a FavouriteToggleRunnable built on
                    // each tap.
                    s.a(favouriteIcon, new FavouriteToggleRunnable(LotteryDetailFragment_.this));
                }
            });
        }
        if (mapCard != null) {
            mapCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // Without location permission an explanation dialog comes first, with
                    // ToggleListener handling its button. With permission the map opens directly.
                    if (!hasLocationPermission()) {
                        // The dialog's fourth argument is null. Its last argument is the confirm
                        // button's text, and the ToggleListener receives the result.
                        s.a(getFragmentManager(), "دسترسی موقعیت جغرافیایی",
                                "برای مشاهده ی موقعیت قرعه کشی مورد نظر بر روی نقشه لطفا دسترسی های مورد نیاز را به اپلیکیشن ستاره دهید", null,
                                new ToggleListener(LotteryDetailFragment_.this), "تائید");
                    } else {
                        openMapOrRequestPermission();
                    }
                }
            });
        }
        // Called last, after every field is bound and every listener is set.
        populate();
    }
}
