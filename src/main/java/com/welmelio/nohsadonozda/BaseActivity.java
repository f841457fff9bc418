/*
 * Base activity that gives subclasses the ViewPump context wrapper, so the font interception set
 * up in App applies to their views, plus a navigation-bar colour on Lollipop and later, a crash
 * handler that reports to Crashlytics, and helpers that show and pop fragments in right_container.
 * The fragment helpers catch every exception and log it instead of crashing. showFragment first
 * tries to return to an existing back-stack entry named by the tag, and builds a new transaction
 * only when none exists and no fragment already carries that tag.
 */
package com.welmelio.nohsadonozda;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

@SuppressLint("Registered")
public class BaseActivity extends AppCompatActivity {

    /** The system's handler, taken before any activity replaces it; it ends the process. */
    static final Thread.UncaughtExceptionHandler systemHandler = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping here, before the activity inflates anything, lets ViewPump interceptors see
        // every view this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.Companion.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        FirebaseAnalytics.getInstance(this);
        // setNavigationBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        super.onCreate(savedInstanceState);

        // This replaces the process-wide default handler each time any subclass is created, and
        // the handler logs to Crashlytics, then hands the crash on to the system's handler.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            Crashlytics.logException(e);
            // The null check covers a process that had no default handler; then the crash is only
            // logged.
            if (systemHandler != null) systemHandler.uncaughtException(thread, e);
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
     * Any exception is logged and not rethrown.
     */
    public void popAllBackStack() {
        try {
            // count is read once, before any pop; popBackStack only queues each pop, so they run
            // later on the main thread.
            int count = getSupportFragmentManager().getBackStackEntryCount();

            for (int i = 0; i <= count; i++)
                getSupportFragmentManager().popBackStack();
        } catch (Exception e) {
            Crashlytics.logException(e);
            e.printStackTrace();
        }
    }

    public void popBackStack() {
        try {
            // Pops only the top entry, and only queues it; the pop runs later on the main thread.
            getSupportFragmentManager().popBackStack();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void showFragment(boolean backStack, Fragment mFragment, Bundle arguments,
                             boolean animation, int animationType, String tag) {
        try {
            FragmentManager manager = getSupportFragmentManager();
            boolean popBackStack = false;
            try {
                // Pending transactions run first so the back stack is current;
                // popBackStackImmediate(tag, 0) pops every entry above the newest one named tag,
                // leaving it on top, and returns false if no entry has that name.
                manager.executePendingTransactions();
                popBackStack = manager.popBackStackImmediate(tag, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!popBackStack) {
                // A fragment already present under this tag but not on the back stack is left in
                // place, and nothing new is shown.
                if (manager.findFragmentByTag(tag) == null) {
                    FragmentTransaction transaction = manager.beginTransaction();
                    // Custom enter, exit, pop enter and pop exit animations
                    if (animation) {
                        // animationType 1 and 2 pick two animation sets that share the exit and
                        // pop-enter animations; any other value adds no custom animation.
                        if (animationType == 1) {
                            transaction.setCustomAnimations(2130772001, 2130771999, 2130771998, 2130772004);
                        } else if (animationType == 2) {
                            transaction.setCustomAnimations(2130772002, 2130771999, 2130771998, 2130772005);
                        }
                    }
                    // true adds the fragment over the current one; false replaces whatever
                    // right_container holds.
                    if (backStack)
                        transaction.add(R.id.right_container, mFragment, tag);
                    else
                        transaction.replace(R.id.right_container, mFragment, tag);
                    // Add the transaction to the back stack under the tag
                    transaction.addToBackStack(tag);
                    transaction.commit();
                    // commit only schedules the transaction, so the arguments are set before the
                    // fragment is attached.
                    if (arguments != null)
                        mFragment.setArguments(arguments);
                }
            }
        } catch (Exception e) {
            // Any failure, such as IllegalStateException from committing after state is saved, is
            // logged and the fragment is not shown.
            Crashlytics.logException(e);
        }
    }

}
