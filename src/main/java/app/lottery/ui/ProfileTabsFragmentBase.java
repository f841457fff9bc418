/*
 * Builds the profile screen: a header with avatar and name, a three-page pager with matching
 * custom tabs, a one-time tap-target guide on the info icon, and click listeners on the icons.
 * setupViews expects every view field to be bound already and wires all the listeners. When the
 * fragment becomes visible to the user, after 400 ms it offers the guide and either redraws the
 * header from stored preferences or fetches the profile. While visible, the fragment is registered
 * on the default EventBus, where a "profile" refresh event redraws the header.
 */
package app.lottery.ui;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import b.t.s;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

import app.ui.adapter.FragmentTabPagerAdapter;
import app.ui.util.ImageLoader;

import com.google.android.material.tabs.TabLayout;
import com.karumi.dexter.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.welmelio.nohsadonozda.model.PersonOrganizationRelationDTO;
import com.welmelio.nohsadonozda.model.PreferenceHandler;
import com.welmelio.nohsadonozda.model.event.SendRefreshEvent;
import com.welmelio.nohsadonozda.utils.CustomViewPager;
import com.welmelio.nohsadonozda.utils.PersianTextView;
import com.welmelio.nohsadonozda.webservice.ServiceHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public class ProfileTabsFragmentBase extends BaseFragment {
    public RoundedImageView avatarImage;
    /**
     * Reread from PreferenceHandler at each updateProfileViews call.
     */
    public PersonOrganizationRelationDTO profile;
    public PersianTextView nameView;

    public ImageView editButton;
    public ImageView infoIcon;
    public CustomViewPager viewPager;
    public TabLayout tabLayout;
    public Handler handler = new Handler();
    public ImageView actionIcon;

    public void setupViews() {
        profile = PreferenceHandler.getDataProfile();
        // With no stored profile, the header keeps its layout defaults until a later refresh.
        if (profile != null)
            updateProfileViews();

        editButton.setOnClickListener(new LogoutClickListener(this));


        // The page order must match the order in which the three tabs are added below, since a
        // tab's position is used directly as the page index.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MenuFragment());
        fragments.add(new RewardsFragment_());
        fragments.add(new InviteFriendsFragment_());
        FragmentTabPagerAdapter adapter = new FragmentTabPagerAdapter(getFragmentManager(),fragments);
        viewPager.setAdapter(adapter);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Selecting and reselecting a tab both smooth-scroll the pager to that page.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition(),true);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition(),true);
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Moves the tab indicator to the pager's current page, keeping the tabs in step
                // with swipes as well as with tab taps.
                tabLayout.setScrollPosition(viewPager.getCurrentItem(), 0f, true);
            }

            @Override
            public void onPageScrolled(int position, float v, int position2) {

            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }

        });

        infoIcon.setOnClickListener(view -> s.a(view, new ProfileDialogRunnable(ProfileTabsFragmentBase.this)));
        // The avatar hands infoIcon, not the tapped avatar, to s.a along with the page opener.
        avatarImage.setOnClickListener(view -> s.a(infoIcon,  new DelayedPageOpener(ProfileTabsFragmentBase.this)));


        // Each tab gets its own inflated view with an icon background and a title; this first tab
        // pairs with page 0.
        final View view = getLayoutInflater().inflate(2131492905, null);
        view.findViewById(R.id.icon).setBackgroundResource(2131230834);
        ((TextView) view.findViewById(R.id.title)).setText("قرعه کشی ها من");
        TabLayout.Tab tab = tabLayout.newTab();
        tab.setCustomView(view);
        tabLayout.addTab(tab);


        final View view2 = getLayoutInflater().inflate(2131492904, null);
        view2.findViewById(R.id.icon).setBackgroundResource(2131230847);
        ((TextView) view2.findViewById(R.id.title)).setText("گزارش سکه ها");
        TabLayout.Tab tab2 = tabLayout.newTab();
        tab2.setCustomView(view2);
        tabLayout.addTab(tab2);

        final View view3 = getLayoutInflater().inflate(2131492903, null);
        view3.findViewById(R.id.icon).setBackgroundResource(2131231004);
        ((TextView) view3.findViewById(R.id.title)).setText("دعوت از دوستان");
        TabLayout.Tab tab3 = tabLayout.newTab();
        tab3.setCustomView(view3);
        tabLayout.addTab(tab3);

        actionIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                s.a(v, new Runnable() {
                    @Override
                    public void run() {
                        mainActivity.showFragment(true, new DeactivateFragment_(),null, true, 1, getString(2131755032));

                    }
                });
            }
        });

    }

    public final void showAppHint() {


        // Two stored flags gate the guide: the user info's isViewAppHint and the profile hint
        // flag. Either one set means nothing is scheduled.
        if(PreferenceHandler.getUserInfo().isViewAppHint())
            return;

        if (!PreferenceHandler.getHintProfile()) {

            handler.postDelayed(() -> {
                // A screen left within the delay shows no guide.
                if (getContext() == null) return;
                // The flag is set before the guide is shown, so a cancelled guide, whose callback
                // sets nothing, is still not offered again by this method.
                PreferenceHandler.setHintProfile(true);
                mainActivity.markHintsSeen();

              Typeface typeface = Typeface.createFromAsset(getContext().getAssets(),"fonts/iran_sans.ttf");

                TapTargetSequence show = new TapTargetSequence(getActivity());
                // A one-element target array makes the sequence a single step on the info icon.
                TapTarget[] targets = new TapTarget[1];
                TapTarget target = TapTarget.forView(infoIcon,
                        "تکمیل  اطلاعات",
                        "با لمس این آیکون میتوانید وارد بخش تکمیل اطلاعات حساب کاربری خود شوید");
                target.dimColor(2131099818);
                target.outerCircleColor(2131099754);
                target.targetCircleColor(2131099757);
                target.titleTypeface(typeface);
                target.descriptionTypeface(typeface);
                target.textTypeface(typeface);
                target.titleTextColor(android.R.color.white);
                target.descriptionTextColor(android.R.color.white);
                targets[0] = target;
                show.targets(targets);
                show.listener(new TapTargetSequence.Listener() {
                            @Override
                            public void onSequenceCanceled(TapTarget cVar) {

                            }

                            @Override
                            public void onSequenceStep(TapTarget cVar, boolean b) {
                                // Step and finish repeat the same marking done before the guide
                                // starts.
                                PreferenceHandler.setHintProfile(true);
                                mainActivity.markHintsSeen();
                            }

                            @Override
                            public void onSequenceFinish() {

                                PreferenceHandler.setHintProfile(true);
                                mainActivity.markHintsSeen();
                            }
                        });

                show.start();
            }, 500);


        }
    }


    /**
     * Builds the name from the first and last names. First "A" and last "B" give "A B", an empty
     * first name gives just "B", and both empty fall back to the username. Each part has its own
     * try, so a null profile or a failure in one part does not stop the other.
     */
    @SuppressLint("SetTextI18n")
    public final void updateProfileViews() {
        profile = PreferenceHandler.getDataProfile();
        try {
            String name = "";
            if (!TextUtils.isEmpty(profile.getFirstName())) {
                name = profile.getFirstName();
                if (!TextUtils.isEmpty(profile.getLastName()))
                    name += " " + profile.getLastName();
            } else if (!TextUtils.isEmpty(profile.getLastName()))
                name = profile.getLastName();
            if (!TextUtils.isEmpty(name))
                nameView.setText(name);
            else
                nameView.setText(profile.getUser().getUsername());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // A null image or an empty path shows the default avatar drawable; otherwise
            // ImageLoader loads the path.
            if (profile.getImage() != null) {
                if (!TextUtils.isEmpty(profile.getImage().getPath()))
                    ImageLoader.loadImage(getActivity(), avatarImage, profile.getImage().getPath());
                else
                    avatarImage.setImageResource(2131230943);
            } else
                avatarImage.setImageResource(2131230943);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void getEvent(SendRefreshEvent event) {
        // event.to must be non-null. Only refresh events addressed to "profile" act, and they
        // redraw the header 200 ms later.
        if (event.to.equals("profile")) {
            if (event.isRefresh) {
                handler.postDelayed(() -> refreshProfile(), 200);
            }
        }
    }

    void refreshProfile() {
        updateProfileViews();
    }


    /**
     * Visibility, not lifecycle, drives EventBus registration: the fragment listens only while it
     * is shown to the user.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            try {
                handler.postDelayed(() -> {
                    if (!PreferenceHandler.getHintProfile())
                        showAppHint();

                    // A stored profile is simply redrawn; without one, the profile is fetched from
                    // the server.
                    if (PreferenceHandler.getDataProfile() != null) {
                        refreshProfile();
                    } else
                        fetchProfile();
                }, 400);

                // The isRegistered checks matter because EventBus rejects registering the same
                // subscriber twice, and this runs on every show.
                if (!EventBus.getDefault().isRegistered(this))
                    EventBus.getDefault().register(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().unregister(this);

            // Hiding also closes any progress dialog, such as one opened by fetchProfile.
            dismissProgressDialog();
        }
    }


    private void fetchProfile() {
        // The dialog is stored in the shared progressDialog field; ProfileLoadCallback handles the
        // reply.
        progressDialog = s.a(getFragmentManager());
        ServiceHelper.getInstance().loadProfile().enqueue(new ProfileLoadCallback(this));
    }

}
