/*
 * Adds view binding and the start of the data load to InvitedUsersFragment. onCreate registers
 * this fragment on viewRegistry, onCreateView keeps or inflates the root, and onViewCreated fires
 * viewRegistry. onViewChanged finds the list and the invite button, sets the invite button's click
 * listener, and makes this fragment the activity's back-press listener. It then sets a fixed
 * subtitle, opens a progress dialog with s.a and requests the invited-user list, whose reply goes
 * to InvitedUsersCallback. onDestroyView clears the root and both view fields.
 */
package app.lottery.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import b.t.s;

import com.welmelio.nohsadonozda.webservice.ServiceHelper;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Shows the friends this user invited. Views are bound in onViewChanged once onViewCreated has run.
 */
public final class InvitedUsersFragment_ extends InvitedUsersFragment implements HasViews, OnViewChangedListener {
    public View rootView;
    public final OnViewChangedNotifier viewRegistry = new OnViewChangedNotifier();

    public <T extends android.view.View> T internalFindViewById(int id) {
        return a(id);
    }

    public <T extends android.view.View> T a(int id) {
        // Returns null when no view exists, before onCreateView or after onDestroyView.
        return this.rootView == null ? null : this.rootView.findViewById(id);
    }

    /**
     * OnViewChangedNotifier's current notifier is swapped to this fragment's instance only for super.onCreate, then restored.
     */
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier old = OnViewChangedNotifier.replaceNotifier(this.viewRegistry);
        // Registration has to happen while viewRegistry is the current notifier, which is why it
        // sits between the two replaceNotifier calls.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(old);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (this.rootView == null) {
            this.rootView = inflater.inflate(2131492958, container, false);
        }
        return this.rootView;
    }

    public void onDestroyView() {
        super.onDestroyView();
        this.rootView = null;
        this.friendsList = null;
        this.inviteButton = null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.viewRegistry.notifyViewChanged(this);
    }

    public void onViewChanged(HasViews hasViews) {
        InvitedUsersFragment_ finder = (InvitedUsersFragment_) hasViews;
        this.friendsList = (ListView) finder.a(2131297339);
        this.inviteButton = (Button) finder.a(2131298317);
        // Runs on every view creation, so a recreated view registers this fragment as the
        // back-press listener again.
        this.mainActivity.setBackPressListener(this);
        this.inviteButton.setOnClickListener(new FriendsCoinClickListener(this));
        this.mainActivity.setSubtitle("لیست دوستان دعوت شده");
        // The dialog is stored before the request is sent, so it already exists when the
        // asynchronous reply arrives.
        this.progressDialog = s.a(getFragmentManager());
        ServiceHelper.getInstance().ListInvited().enqueue(new InvitedUsersCallback(this));
    }
}
