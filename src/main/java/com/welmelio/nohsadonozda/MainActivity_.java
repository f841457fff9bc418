package com.welmelio.nohsadonozda;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.welmelio.nohsadonozda.utils.CustomViewPager;
import com.roughike.bottombar.BottomBar;

import l.a.a.b.c_2;

public final class MainActivity_
  extends MainActivity
  implements l.a.a.b.a_2, l.a.a.b.b_2
{
  
  public final c_2 lifecycleHelper = new c_2();
  
  public final void injectDependencies() {
    c_2.a((l.a.a.b.b_2) this);
  }
  
  @Override
  public <T extends View> T a(int paramInt) {
    return findViewById(paramInt);
  }
  
  @Override
  public void onCreate(Bundle bundle) {
    // Same swap as in FilePickerActivity_: this helper is the static c_2.b only during injection
    // and super.onCreate, then the previous holder is restored.
    c_2 notifier = this.lifecycleHelper;
    c_2 previousHolder = c_2.b;
    c_2.b = notifier;
    injectDependencies();
    super.onCreate(bundle);
    c_2.b = previousHolder;
    // Setting content calls lifecycleHelper.a, which calls a(finder) below to bind the views.
    setContentView(2131492893);
  }
  
  @Override
  public void setContentView(View paramView) {
    super.setContentView(paramView);
    lifecycleHelper.a((l.a.a.b.a_2) this);
  }
  
  public static MainActivity_.MainActivityIntentBuilder createIntentBuilder(Context context) {
    return new MainActivity_.MainActivityIntentBuilder(context);
  }
  
  @Override
  public void a(l.a.a.b.a_2 finder) {
    // All views are bound before initRemoteConfig, which hides bottomBar and toolbar and shows the
    // splash.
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
    m().b(layoutResID);
    lifecycleHelper.a((l.a.a.b.a_2) this);
  }
  
  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    m().b(view, params);
    lifecycleHelper.a((l.a.a.b.a_2) this);
  }
  
  public static class MainActivityIntentBuilder extends l.a.a.a.a_2<MainActivity_.MainActivityIntentBuilder> {
    
    public Fragment fragment;
    
    public MainActivityIntentBuilder(Context context) {
      super(context, MainActivity_.class);
    }
    
    @Override
    public l.a.a.a.c_2 a(int requestCode) {
      // A fragment receives the result first. A non-Activity context starts without a result.
      if (fragment != null) {
        fragment.startActivityForResult(b_4, requestCode);
      } else if (a instanceof Activity) {
        b.h.a.a_2.a(
          (Activity) a, b_4, requestCode, c);
      } else {
        a.startActivity(b_4);
      }
      return new l.a.a.a.c_2(a);
    }
  }
}
