/*
 * Binds the profile edit form's views to the superclass fields once a view exists, and clears
 * those fields when the view is torn down. onCreate registers this fragment as a listener on its
 * own bindingHelper notifier. onCreateView fills rootView. onViewCreated then fires the notifier,
 * which calls onViewChanged. onViewChanged looks each view up through a() against rootView,
 * attaches the submit and location click handlers, and calls initViews. rootView is shared by
 * every lookup, so it must be set before onViewChanged runs or each field becomes null.
 */
package app.lottery.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.karumi.dexter.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.welmelio.nohsadonozda.utils.AutoScaleTextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;

/**
 * Binds the profile edit form over EditProfileFragment and wires submit and location picking.
 */
public final class EditProfileFragment_ extends EditProfileFragment
   implements HasViews, OnViewChangedListener {

   /**
    * Set in onCreateView and cleared in onDestroyView; while it is null, a() returns null for
    * every id.
    */
   public View rootView;
   /**
    * Holds this fragment's registration; the notifyViewChanged call in onViewCreated reaches
    * onViewChanged only through this notifier.
    */
   public final OnViewChangedNotifier bindingHelper = new OnViewChangedNotifier();

   @Override
   public <T extends View> T internalFindViewById(int id) {
      // Routes the framework's lookup to a(), so both search the same rootView.
      return a(id);
   }

   public <T extends View> T a(int id) {
      // The result is cast to T at the call site, so a view of the wrong type fails there with a
      // ClassCastException.
      return rootView == null ? null : rootView.findViewById(id);
   }

   public final void initBindings() {
      // registerOnViewChangedListener adds to whichever notifier is current, so this only reaches
      // bindingHelper while onCreate has it installed.
      OnViewChangedNotifier.registerOnViewChangedListener(this);
   }

   /**
    * OnViewChangedNotifier's current notifier is swapped to bindingHelper only around initBindings and super.onCreate, then restored.
    * Moving either call outside the swap changes which value they see.
    */
   @Override
   public void onCreate(Bundle savedInstanceState) {
      // Registers this fragment under its own notifier, then restores the previous one
      OnViewChangedNotifier notifier = this.bindingHelper;
      // replaceNotifier returns the notifier it displaces, which is kept so it can be put back.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);

      initBindings();

      super.onCreate(savedInstanceState);
      // Restoring the previous notifier keeps registrations made after this point out of
      // bindingHelper.
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
   }

   @Override
   public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // The superclass gets the first chance to supply the view, and a non-null result is used as
      // is.
      rootView = super.onCreateView(inflater, container, savedInstanceState);

      if (this.rootView == null) {
         // Inflates with attachToRoot false, since the returned view is attached by the fragment
         // machinery, not here.
         this.rootView = inflater.inflate(2131492952, container, false);
      }

      return this.rootView;
   }

   /**
    * Every view field assigned in onViewChanged is nulled here so none outlives the view. New fields need
    * a matching line.
    */
   @Override
   public void onDestroyView() {
      super.onDestroyView();
      rootView = null;
      this.profileImage = null;
      this.photoLayout = null;
      this.companyName = null;
      this.address = null;
      this.firstName = null;
      this.lastName = null;
      this.email = null;
      this.nationalId = null;
      this.job = null;
      this.birthDate = null;
      this.anniversary = null;
      this.educationSpinner = null;
      this.nationalImageButton = null;
      this.documentButton = null;
      this.phoneNumber = null;
      this.phonePrefix = null;
      this.citySpinner = null;
      this.provinceSpinner = null;
      this.sexSpinner = null;
      this.locationText = null;
      this.submitButton = null;
      this.termsCheckBox = null;
      this.progressView = null;
      this.scrollView = null;
      this.imageContainer = null;
      this.termsLayout = null;
      this.clearImageButton = null;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Runs after onCreateView has set rootView, so the lookups in onViewChanged find their
      // views.
      bindingHelper.notifyViewChanged(this);
   }

   @Override
   public void onViewChanged(HasViews hasViews) {
      // Only this fragment registered with bindingHelper, so hasViews is this same instance.
      EditProfileFragment_ finder = (EditProfileFragment_) hasViews;
      this.profileImage = ((RoundedImageView) finder.a(R.id.image));
      this.photoLayout = ((LinearLayout) finder.a(2131298370));
      EditText extraInput = (EditText) finder.a(2131298936);
      this.companyName = ((EditText) finder.a(2131296426));
      this.address = ((EditText) finder.a(2131296334));
      this.firstName = ((EditText) finder.a(2131298323));
      this.lastName = ((EditText) finder.a(2131297209));
      this.email = ((EditText) finder.a(2131296485));
      this.nationalId = ((EditText) finder.a(2131298325));
      this.job = ((EditText) finder.a(2131297322));
      this.birthDate = ((TextView) finder.a(2131296373));
      this.anniversary = ((TextView) finder.a(2131297352));
      this.educationSpinner = ((Spinner) finder.a(2131298482));
      this.nationalImageButton = ((TextView) finder.a(2131298324));
      this.documentButton = ((TextView) finder.a(2131296435));
      this.phoneNumber = ((EditText) finder.a(2131298384));
      this.phonePrefix = ((EditText) finder.a(2131298385));
      this.citySpinner = ((Spinner) finder.a(2131298481));
      this.provinceSpinner = ((Spinner) finder.a(2131298487));
      this.sexSpinner = ((Spinner) finder.a(2131298486));
      this.locationText = ((AutoScaleTextView) finder.a(R.id.title));
      this.submitButton = ((Button) finder.a(2131298401));
      this.termsCheckBox = ((RadioButton) finder.a(2131298537));
      // progressView is kept as a plain View, with no cast.
      this.progressView = finder.a(2131297235);
      this.scrollView = ((ScrollView) finder.a(2131298424));
      this.imageContainer = ((FrameLayout) finder.a(2131298352));
      this.termsLayout = ((LinearLayout) finder.a(2131298373));
      this.clearImageButton = ((ImageView) finder.a(2131296407));
      // The location target is held only in this local, so onDestroyView has nothing to clear for
      // it.
      View target = finder.a(2131298367);
      // A layout without this button gets no handler instead of throwing.
      if (this.submitButton != null) {
         this.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               EditProfileFragment_.this.submitProfile();
            }
         });
      }
      if (target != null) {
         target.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               EditProfileFragment_.this.pickLocation();
            }
         });
      }
      // Called last, so initViews sees every field assigned above.
      this.initViews();
   }
}
