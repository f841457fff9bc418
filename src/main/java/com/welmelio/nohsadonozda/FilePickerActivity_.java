/*
 * Extends FilePickerActivity to hook AndroidAnnotations view binding into the activity lifecycle
 * and to supply an intent builder for launching it. During onCreate, the activity registers itself
 * as a listener on its own OnViewChangedNotifier, runs the parent onCreate, then sets a fixed
 * layout. Each setContentView overload then notifies that notifier, which calls back
 * onViewChanged, and onViewChanged runs initViews. FilePickerIntentBuilder starts this activity
 * from a fragment, an activity or any other context.
 */
package com.welmelio.nohsadonozda;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;

public final class FilePickerActivity_
  extends FilePickerActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * One notifier per instance. Listeners that register while it is the static current notifier are
   * called each time a content view is set.
   */
  public final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();
  
  @Override
  public <T extends View> T internalFindViewById(int paramInt)
  {
    return this.findViewById(paramInt);
  }
  
  @Override
  public void onCreate(Bundle bundle)
  {
    // Install this activity's helper as the static OnViewChangedNotifier's current notifier only while injection and super.onCreate
    // run, then restore the previous holder, so only registrations made during those calls reach
    // this instance.
    OnViewChangedNotifier notifier = this.lifecycleHelper;
    OnViewChangedNotifier previousHolder = OnViewChangedNotifier.replaceNotifier(notifier);
    injectDependencies();
    super.onCreate(bundle);
    OnViewChangedNotifier.replaceNotifier(previousHolder);
    // The layout is set after the previous holder is restored, but it still reaches onViewChanged,
    // because setContentView(int) notifies lifecycleHelper directly.
    setContentView(2131492945);
  }
  
  @Override
  public void setContentView(View view)
  {
    super.setContentView(view);
    lifecycleHelper.notifyViewChanged(this);
  }
  
  public final void injectDependencies()
  {
    // Registers with whichever notifier is current, which during onCreate is this activity's
    // lifecycleHelper.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }
  
  public static FilePickerActivity_.FilePickerIntentBuilder createIntentBuilder(Context context)
  {
    return new FilePickerActivity_.FilePickerIntentBuilder(context);
  }
  
  @Override
  public void onViewChanged(HasViews finder)
  {
    initViews();
  }
  
  @Override
  public void setContentView(int layoutResID)
  {
    // Inflates through getDelegate() rather than super, then notifies so that view lookups run
    // against the new layout.
    getDelegate().setContentView(layoutResID);
    lifecycleHelper.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    getDelegate().setContentView(view, params);
    lifecycleHelper.notifyViewChanged(this);
  }
  
  public static class FilePickerIntentBuilder
    extends ActivityIntentBuilder<FilePickerActivity_.FilePickerIntentBuilder>
  {
    public Fragment fragment;
    
    public FilePickerIntentBuilder(Context context)
    {
      super(context, FilePickerActivity_.class);
    }
    
    @Override
    public PostActivityStarter startForResult(int requestCode)
    {
      // A fragment, if set, gets the result. Otherwise an Activity context starts it through
      // ActivityCompat with lastOptions, and any other context falls back to startActivity, which
      // delivers nothing for requestCode.
      if (fragment != null) {
        fragment.startActivityForResult(intent, requestCode);
      } else if (context instanceof Activity) {
        ActivityCompat.startActivityForResult(
          (Activity) context, intent, requestCode, lastOptions);
      } else {
        context.startActivity(intent);
      }
      return new PostActivityStarter(context);
    }
  }
}
