/*
 * Extends MainActivity to bind its widget fields and then start the remote-config and splash flow
 * once the layout is set. onCreate registers this activity on its own OnViewChangedNotifier, runs
 * MainActivity.onCreate and sets a fixed layout. Each setContentView overload notifies that
 * notifier, whose callback onViewChanged looks up the pager, bottom bar, toolbar, both title views
 * and action image, then calls initRemoteConfig. MainActivityIntentBuilder launches this class;
 * MainActivity.logOut uses it to restart.
 */
package com.welmelio.nohsadonozda;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.welmelio.nohsadonozda.utils.CustomViewPager;
import com.roughike.bottombar.BottomBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;

public final class MainActivity_
  extends MainActivity
  implements HasViews, OnViewChangedListener
{
  
  public final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();
  
  public final void injectDependencies() {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }
  
  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Delegates to a, which is a plain findViewById.
    return a(id);
  }

  public <T extends View> T a(int paramInt) {
    return findViewById(paramInt);
  }
  
  @Override
  public void onCreate(Bundle bundle) {
    // Same swap as in FilePickerActivity_: this helper is the static OnViewChangedNotifier's current notifier only during injection
    // and super.onCreate, then the previous holder is restored.
    OnViewChangedNotifier notifier = this.lifecycleHelper;
    OnViewChangedNotifier previousHolder = OnViewChangedNotifier.replaceNotifier(notifier);
    injectDependencies();
    super.onCreate(bundle);
    OnViewChangedNotifier.replaceNotifier(previousHolder);
    // The layout is set after the notifier swap is undone, yet it still reaches onViewChanged,
    // because setContentView(int) notifies lifecycleHelper directly.
    setContentView(2131492893);
  }
  
  @Override
  public void setContentView(View paramView) {
    super.setContentView(paramView);
    lifecycleHelper.notifyViewChanged(this);
  }
  
  public static MainActivity_.MainActivityIntentBuilder createIntentBuilder(Context context) {
    return new MainActivity_.MainActivityIntentBuilder(context);
  }
  
  @Override
  public void onViewChanged(HasViews hasViews) {
    MainActivity_ finder = (MainActivity_) hasViews;
    // The fields must be filled before initRemoteConfig, which hides the bars. Each further
    // setContentView call rebinds them and runs initRemoteConfig again.
    this.viewPager = ((CustomViewPager) finder.a(R.id.viewPager));
    this.bottomBar = ((BottomBar) finder.a(R.id.bottomBar));
    this.toolbar = ((Toolbar) finder.a(R.id.toolbar));
    this.titleView = ((TextView) finder.a(R.id.titleView));
    this.subtitleView = ((TextView) finder.a(R.id.subtitleView));
    this.actionImage = ((ImageView) finder.a(R.id.actionImage));
    initRemoteConfig();
  }
  
  @Override
  public void setContentView(int layoutResID) {
    getDelegate().setContentView(layoutResID);
    lifecycleHelper.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    getDelegate().setContentView(view, params);
    lifecycleHelper.notifyViewChanged(this);
  }
  
  public static class MainActivityIntentBuilder extends ActivityIntentBuilder<MainActivity_.MainActivityIntentBuilder> {
    
    public Fragment fragment;
    
    public MainActivityIntentBuilder(Context context) {
      super(context, MainActivity_.class);
    }
    
    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // A fragment, if set, gets the result. Otherwise an Activity context uses ActivityCompat,
      // and any other context falls back to startActivity without a request code.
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
