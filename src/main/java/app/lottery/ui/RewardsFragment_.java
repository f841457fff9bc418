/*
 * Binds RewardsFragment's views through the AndroidAnnotations view-change mechanism. onCreate
 * registers the fragment with its bindingHelper, onCreateView keeps or inflates rootView, and
 * onViewCreated fires notifyViewChanged. onViewChanged then looks up the text views and card by id
 * and wires the card's click to CoinsHistoryClickListener. onDestroyView clears rootView and those
 * fields, so lookups through a return null until the view is built again.
 */
package app.lottery.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.welmelio.nohsadonozda.utils.PersianTextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;

public final class RewardsFragment_ extends RewardsFragment
   implements HasViews, OnViewChangedListener {

   public View rootView;
   public final OnViewChangedNotifier bindingHelper = new OnViewChangedNotifier();

   @Override
   public <T extends View> T internalFindViewById(int id) {
      return a(id);
   }

   /**
    * Lookups go through rootView, so this returns null before onCreateView and after
    * onDestroyView. The result is cast to whatever type the caller assigns it to.
    */
   public <T extends View> T a(int id) {
      if (rootView == null) {
         return null;
      }
      return (T) rootView.findViewById(id);
   }

   /**
    * OnViewChangedNotifier's current notifier points at this fragment's bindingHelper only while super.onCreate runs. Any code
    * reading it later sees the earlier value again.
    */
   @Override
   public void onCreate(Bundle savedInstanceState) {
      // Registers this fragment under its own notifier, then restores the previous one
      OnViewChangedNotifier notifier = this.bindingHelper;
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
      OnViewChangedNotifier.registerOnViewChangedListener(this);

      super.onCreate(savedInstanceState);
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
   }

   @Override
   public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      rootView = super.onCreateView(inflater, container, savedInstanceState);

      // The superclass's view is used when it returns one; only a null makes this class inflate
      // the layout itself, not attached to container, as a fragment's onCreateView requires.
      if (this.rootView == null) {
         this.rootView = inflater.inflate(2131492949, container, false);
      }

      return this.rootView;
   }

   /**
    * Clears every bound view so none is held past the view's lifetime. Any field added in onViewChanged
    * must be cleared here too.
    */
   @Override
   public void onDestroyView() {
      super.onDestroyView();
      rootView = null;
      rewardsText = null;
      pointsText = null;
      countText = null;
      rewardsCard = null;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      bindingHelper.notifyViewChanged(this);
   }

   @Override
   public void onViewChanged(HasViews hasViews) {
      RewardsFragment_ finder = (RewardsFragment_) hasViews;
      ImageView rewardsIcon = (ImageView) finder.a(2131296417);
      this.rewardsText = ((PersianTextView) finder.a(2131296420));
      ImageView pointsIcon = (ImageView) finder.a(2131296418);
      this.pointsText = ((PersianTextView) finder.a(2131296341));
      ImageView countIcon = (ImageView) finder.a(2131296419);
      this.countText = ((PersianTextView) finder.a(2131298478));
      rewardsCard = ((CardView) finder.a(2131298450));
      // rewardsCard is used without a null check, so the inflated layout must contain this id or
      // binding throws.
      rewardsCard.setOnClickListener(new CoinsHistoryClickListener(this));
   }
}
