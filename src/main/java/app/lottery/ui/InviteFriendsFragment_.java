/*
 * Binds InviteFriendsFragment's invitation-code text and its three cards once the view exists,
 * then fills them from stored data. onCreate registers the fragment on viewInjector, and
 * onCreateView keeps or inflates the root view. onViewCreated then fires viewInjector, which runs
 * onViewChanged. That method reads the stored profile and uses cached version data if present,
 * otherwise requesting it with VersionCallback. It also gives each card its own click listener.
 */
package app.lottery.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.welmelio.nohsadonozda.model.PreferenceHandler;
import com.welmelio.nohsadonozda.webservice.ServiceHelper;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;

/**
 * Binds InviteFriendsFragment's views. personOrganization and versionData are not cleared in
 * onDestroyView.
 */
public final class InviteFriendsFragment_ extends InviteFriendsFragment implements HasViews, OnViewChangedListener {
    public View rootView;
    public final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return a(id);
    }

    public <T extends View> T a(int id) {
        View view = rootView;
        // Returns null when rootView is null, meaning before onCreateView or after onDestroyView.
        return view == null ? null : view.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // OnViewChangedNotifier's current notifier is swapped only for injection and super.onCreate, then restored to its previous
        // value.
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(viewInjector);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previous);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);

        if (rootView == null) {
            // attachToRoot is false because the fragment framework attaches the returned view to
            // container itself.
            rootView = inflater.inflate(2131492954, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        invitationCodeText = null;
        cardOne = null;
        cardTwo = null;
        cardThree = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        InviteFriendsFragment_ injectionBinder = (InviteFriendsFragment_) hasViews;
        invitationCodeText = (TextView) injectionBinder.a(2131296414);
        cardOne = (CardView) injectionBinder.a(2131296434);
        cardTwo = (CardView) injectionBinder.a(2131298460);
        cardThree = (CardView) injectionBinder.a(2131297317);

        // A profile must already be stored, because getInvitationCode is called on the value
        // returned by getDataProfile.
        personOrganization = PreferenceHandler.getDataProfile();
        invitationCodeText.setText(PreferenceHandler.getDataProfile().getInvitationCode());

        // A cached value avoids the network. Otherwise checkUpdate runs asynchronously, and
        // versionData is not set by this method.
        if (PreferenceHandler.getVersionData() != null)
            versionData = PreferenceHandler.getVersionData();
        else
            ServiceHelper.getInstance().checkUpdate().enqueue(new VersionCallback(this));

        // Each card gets a different listener class, and each is built with this fragment as its
        // argument.
        cardThree.setOnClickListener(new ActionClickListener(this));

        cardTwo.setOnClickListener(new ShareInviteClickListener(this));

        cardOne.setOnClickListener(new InvitationCodeCopyListener(this));
    }
}
