package com.welmelio.nohsadonozda;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import b.l.a.g_2;
import b.l.a.h_2;
import b.l.a.o;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.analytics.FirebaseAnalytics;

import f.b.a.a.f_2;

import java.util.ArrayList;

@SuppressLint("Registered")
public class BaseActivity extends AppCompatActivity {

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(f_2.c.a(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        FirebaseAnalytics.getInstance(this);
        // setNavigationBarColor exists only from Lollipop, API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            getWindow().setNavigationBarColor(b.h.b.a_2.a(this, R.color.colorPrimaryDark));
        super.onCreate(savedInstanceState);

        // This replaces the process-wide default handler each time any subclass is created, and
        // the handler only logs to Crashlytics.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            Crashlytics.logException(e);
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * A null list counts as empty. Any exception, including a failed cast, is logged and not
     * rethrown.
     */
    public void popAllBackStack() {
        try {
            ArrayList<b.l.a.a_2> backStack = ((h_2) i()).i;
            int count = backStack != null ? backStack.size() : 0;

            for (int i = 0; i <= count; i++)
                i().c();
        } catch (Exception e) {
            Crashlytics.logException(e);
            e.printStackTrace();
        }
    }

    /**
     * Exceptions are logged to Crashlytics and not rethrown.
     */
    public void popBackStack() {
        try {
            i().c();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Any exception inside is logged to Crashlytics, so callers never see one. When the tag lookup
     * below finds an existing fragment, nothing new is added.
     */
    public void showFragment(boolean backStack, Fragment mFragment, Bundle arguments,
                             boolean animation, int animationType, String tag) {
        try {
            g_2 manager = i();
            boolean popBackStack = false;
            try {
                h_2 managerImpl = (h_2) manager;
                managerImpl.f();
                // When this call returns true, no transaction is built.
                popBackStack = managerImpl.a(tag, -1, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!popBackStack) {
                if (manager.a(tag) == null) {
                    o transaction = new b.l.a.a_2((h_2) manager);
                    // Custom enter, exit, pop enter and pop exit animations
                    if (animation) {
                        // Types 1 and 2 share the middle two values and differ only in the first
                        // and last. Any other type keeps the defaults.
                        if (animationType == 1) {
                            transaction.b_4 = 2130772001;
                            transaction.c_4 = 2130771999;
                            transaction.d = 2130771998;
                            transaction.e = 2130772004;
                        } else if (animationType == 2) {
                            transaction.b_4 = 2130772002;
                            transaction.c_4 = 2130771999;
                            transaction.d = 2130771998;
                            transaction.e = 2130772005;
                        }
                    }
                    // The flag only chooses between codes 1 and 2; the steps below run in both
                    // cases.
                    if (backStack)
                        transaction.a(R.id.right_container, mFragment, tag, 1);
                    else
                        transaction.a(R.id.right_container, mFragment, tag, 2);
                    // Add the transaction to the back stack under the tag
                    if (!transaction.i)
                        throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
                    transaction.h = true;
                    transaction.j = tag;
                    transaction.a();
                    if (arguments != null)
                        mFragment.setArguments(arguments);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

}
