/*
 * Binds the invitation-code screen's views once the layout exists, then wires its behaviour.
 * onCreate registers this fragment with its own OnViewChangedNotifier. onCreateView falls back to
 * inflating the screen's layout when the base returns no view. onViewCreated then fires that
 * notifier so onViewChanged can look up views through rootView. onViewChanged sets the click
 * listeners, marks the invite as shown in preferences and creates the progress dialog;
 * onDestroyView drops the view references again.
 */
package app.lottery.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import b.t.s;

import com.karumi.dexter.R;
import com.welmelio.nohsadonozda.MainActivity;
import com.welmelio.nohsadonozda.model.PreferenceHandler;
import com.welmelio.nohsadonozda.webservice.ServiceHelper;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;

/**
 * Invitation-code screen over InviteFragmentBase. Binding also starts two requests.
 */
public final class InviteFragment extends InviteFragmentBase
   implements HasViews, OnViewChangedListener {

   public View rootView;
   public final OnViewChangedNotifier bindingHelper = new OnViewChangedNotifier();

   @Override
   public <T extends View> T internalFindViewById(int id) {
      return a(id);
   }

   /**
    * Returns null before onCreateView sets rootView or after onDestroyView clears it, so a lookup
    * in either window leaves the bound field null.
    */
   public <T extends View> T a(int id) {
      if (rootView == null) {
         return null;
      }
      return (T) rootView.findViewById(id);
   }

   /**
    * The global OnViewChangedNotifier's current notifier is swapped to this fragment's helper only around super.onCreate, then
    * restored.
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
      // The base class gets the first chance to supply the view. The fixed layout is inflated only
      // when the base returns null, and it is not attached here because the framework adds it to
      // the container.
      rootView = super.onCreateView(inflater, container, savedInstanceState);

      if (this.rootView == null) {
         this.rootView = inflater.inflate(2131492957, container, false);
      }

      return this.rootView;
   }

   /**
    * Clears the bound views after teardown. It must list every field set in onViewChanged.
    */
   @Override
   public void onDestroyView() {
      super.onDestroyView();
      rootView = null;
      this.codeInput = null;
      this.submitButton = null;
      this.firstText = null;
      this.secondText = null;
      this.thirdText = null;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Must run after onCreateView so rootView is set. It reaches onViewChanged through the
      // listener registered in onCreate.
      bindingHelper.notifyViewChanged(this);
   }

   @Override
   public void onViewChanged(HasViews hasViews) {
      InviteFragment finder = (InviteFragment) hasViews;
      this.codeInput = ((EditText) finder.a(2131297316));
      this.submitButton = ((Button) finder.a(2131298454));
      this.firstText = ((TextView) finder.a(2131298469));
      this.secondText = ((TextView) finder.a(R.id.title));
      this.thirdText = ((TextView) finder.a(2131298563));
      // The cast needs InviteFragmentBase to implement MainActivity.BackPressListener; otherwise
      // it throws ClassCastException.
      this.mainActivity.setBackPressListener((MainActivity.BackPressListener) this);
      PreferenceHandler.setShowInvite(true);
      this.submitButton.setOnClickListener(new InvitationCodeClickListener(this));
      ServiceHelper.getInstance().loadProfile().enqueue(new InviteProfileCallback(this));
      this.firstText.setOnClickListener(new SkipInviteClickListener(this));
      this.progressDialog = s.a(this.getFragmentManager());
      ServiceHelper.getInstance().getReferencePersonInvitationCode().enqueue(new ReferrerCodeCallback(this));
   }
}
