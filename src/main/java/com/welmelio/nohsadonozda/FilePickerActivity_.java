package com.welmelio.nohsadonozda;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import l.a.a.b.c_2;

public final class FilePickerActivity_
  extends FilePickerActivity
  implements l.a.a.b.a_2, l.a.a.b.b_2
{
  public final c_2 lifecycleHelper = new c_2();
  
  @Override
  public <T extends View> T a(int paramInt)
  {
    return this.findViewById(paramInt);
  }
  
  @Override
  public void onCreate(Bundle bundle)
  {
    // Install this activity's helper as the static c_2.b only while injection and super.onCreate
    // run, then restore the previous holder, so only registrations made during those calls reach
    // this instance.
    c_2 notifier = this.lifecycleHelper;
    c_2 previousHolder = c_2.b;
    c_2.b = notifier;
    injectDependencies();
    super.onCreate(bundle);
    c_2.b = previousHolder;
    // Runs after the holder is restored. The int overload below then calls lifecycleHelper.a,
    // which calls back into a(finder).
    setContentView(2131492945);
  }
  
  @Override
  public void setContentView(View view)
  {
    super.setContentView(view);
    lifecycleHelper.a((l.a.a.b.a_2) this);
  }
  
  public final void injectDependencies()
  {
    c_2.a((l.a.a.b.b_2) this);
  }
  
  public static FilePickerActivity_.FilePickerIntentBuilder createIntentBuilder(Context context)
  {
    return new FilePickerActivity_.FilePickerIntentBuilder(context);
  }
  
  @Override
  public void a(l.a.a.b.a_2 finder)
  {
    initViews();
  }
  
  @Override
  public void setContentView(int layoutResID)
  {
    m().b(layoutResID);
    lifecycleHelper.a((l.a.a.b.a_2) this);
  }
  
  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    m().b(view, params);
    lifecycleHelper.a((l.a.a.b.a_2) this);
  }
  
  public static class FilePickerIntentBuilder
    extends l.a.a.a.a_2<FilePickerActivity_.FilePickerIntentBuilder>
  {
    public Fragment fragment;
    
    public FilePickerIntentBuilder(Context context)
    {
      super(context, FilePickerActivity_.class);
    }
    
    @Override
    public l.a.a.a.c_2 a(int requestCode)
    {
      // A fragment takes precedence so the result returns to it. A non-Activity context can only
      // start without a result, which drops the request code.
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
