/*
 * Splash screen that binds its two image views by hand through its own OnViewChangedNotifier, logs
 * in again from a stored session and fades in the second image. onCreate registers this fragment
 * as a view-changed listener, and onCreateView supplies the root view. onViewCreated then notifies
 * viewBinder, which calls onViewChanged to look up the views, register the back-press listener,
 * send the login request and start the 500 ms fade with a SplashAnimationListener. onDestroyView
 * drops the view references.
 */
package app.lottery.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.welmelio.nohsadonozda.MainActivity;
import com.welmelio.nohsadonozda.MainActivity_;
import com.welmelio.nohsadonozda.model.PreferenceHandler;
import com.welmelio.nohsadonozda.model.UserInfo;
import com.welmelio.nohsadonozda.webservice.ServiceHelper;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;

public final class SplashFragment extends StartupFragment implements HasViews, OnViewChangedListener {

    public View rootView;
    public final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return a(id);
    }

    public final <T extends View> T a(int viewId) {
        // Returns null before onCreateView has stored a root view and after onDestroyView has
        // cleared it.
        return rootView == null ? null : (T) rootView.findViewById(viewId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The class's own notifier is made current only while super.onCreate runs, so the listener
        // registered here goes to viewBinder. The previous notifier is restored afterwards.
        OnViewChangedNotifier saveBinder = OnViewChangedNotifier.replaceNotifier(viewBinder);

        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(saveBinder);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // If the superclass returns no view, this fragment's layout is inflated without
            // attaching it, since the fragment manager adds the returned view to the container.
            rootView = inflater.inflate(2131493031, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        primaryImage = null;
        secondaryImage = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewBinder.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        SplashFragment finder = (SplashFragment) hasViews;
        primaryImage = finder.a(2131297344);
        secondaryImage = finder.a(2131298459);

        // When mainActivity is still null it is taken from the host activity; the back-press
        // listener is registered either way.
        if (mainActivity == null) {
            mainActivity = (MainActivity_) getActivity();
        }
        mainActivity.setBackPressListener((MainActivity.BackPressListener) this);

        // A login is sent only when a token, user info and a user id are all stored. The user and
        // person ids are sent as strings, and LoginCallback stores the refreshed session.
        if (!TextUtils.isEmpty(PreferenceHandler.getToken()) && PreferenceHandler.getUserInfo() != null && PreferenceHandler.getUserId() != null) {
            UserInfo userInfo = PreferenceHandler.getUserInfo();
            ServiceHelper.getInstance().login(String.valueOf(userInfo.getUserId()), String.valueOf(userInfo.getPersonId())).enqueue(new LoginCallback(this));
        }

        YoYo.with(Techniques.FadeIn).duration(500).withListener(new SplashAnimationListener(this)).playOn(secondaryImage);
    }
}
