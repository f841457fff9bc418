package app.lottery.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.material.tabs.TabLayout;
import com.karumi.dexter.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.welmelio.nohsadonozda.utils.CustomViewPager;
import com.welmelio.nohsadonozda.utils.PersianTextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;

/**
 * Binds the profile header, tabs and pager views over ProfileTabsFragmentBase, then hands off to
 * setupViews.
 */
public final class ProfileTabsFragment extends ProfileTabsFragmentBase
   implements HasViews, OnViewChangedListener {

   public View rootView;
   public final OnViewChangedNotifier bindingHelper = new OnViewChangedNotifier();

   /**
    * Returns null outside the onCreateView–onDestroyView window, so lookups depend on rootView
    * being set.
    */
   @Override
   public <T extends View> T internalFindViewById(int id) {
      return a(id);
   }

   public <T extends View> T a(int id) {
      if (rootView == null) {
         return null;
      }
      return (T) rootView.findViewById(id);
   }

   public final void initBindings() {
      OnViewChangedNotifier.registerOnViewChangedListener(this);
   }

   /**
    * OnViewChangedNotifier's current notifier holds this fragment's bindingHelper only during initBindings and super.onCreate. It is
    * then put back, so the swap must stay around both calls.
    */
   @Override
   public void onCreate(Bundle savedInstanceState) {
      // Registers this fragment under its own notifier, then restores the previous one
      OnViewChangedNotifier notifier = this.bindingHelper;
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);

      initBindings();

      super.onCreate(savedInstanceState);
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
   }

   /**
    * The superclass view wins. The layout is inflated only when it returns null, and never
    * attached here.
    */
   @Override
   public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      rootView = super.onCreateView(inflater, container, savedInstanceState);

      if (this.rootView == null) {
         this.rootView = inflater.inflate(2131492966, container, false);
      }

      return this.rootView;
   }

   /**
    * Nulls each bound view after the view is torn down. The list must match the fields assigned in
    * onViewChanged.
    */
   @Override
   public void onDestroyView() {
      super.onDestroyView();
      rootView = null;
      nameView = null;
      editButton = null;
      this.tabLayout = null;
      this.viewPager = null;
      avatarImage = null;
      infoIcon = null;
      this.actionIcon = null;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      bindingHelper.notifyViewChanged(this);
   }

   /**
    * setupViews runs last because it may use any of the fields assigned above.
    */
   @Override
   public void onViewChanged(HasViews hasViews) {
      ProfileTabsFragment finder = (ProfileTabsFragment) hasViews;
      this.nameView = ((PersianTextView) finder.a(2131298323));
      this.editButton = ((ImageView) finder.a(2131297345));
      FrameLayout headerLayout = (FrameLayout) finder.a(2131297261);
      this.tabLayout = ((TabLayout) finder.a(2131298526));
      this.viewPager = ((CustomViewPager) finder.a(2131298346));
      this.avatarImage = ((RoundedImageView) finder.a(R.id.image));
      this.infoIcon = ((ImageView) finder.a(2131296483));
      this.actionIcon = ((ImageView) finder.a(2131298458));
      FrameLayout pagerContainer = (FrameLayout) finder.a(2131298348);
      this.setupViews();
   }
}
