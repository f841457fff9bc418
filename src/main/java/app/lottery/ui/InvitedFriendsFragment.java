/*
 * Binds the invited-friends list view and starts loading the invited-friends summary into it.
 * Views are found only through a(id) under rootView, which onCreateView sets and onDestroyView
 * clears. onViewCreated fires this fragment's own notifier, so onViewChanged runs once the layout
 * exists. It binds listView, sets the back listener and a fixed subtitle, stores the value from
 * s.a in progressDialog and enqueues listInvitedSum, whose InvitedSumCallback fills the list.
 */
package app.lottery.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import b.t.s;

import com.welmelio.nohsadonozda.MainActivity;
import com.welmelio.nohsadonozda.R;
import com.welmelio.nohsadonozda.webservice.ServiceHelper;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;

public final class InvitedFriendsFragment extends InvitedFriendsFragmentBase
        implements HasViews, OnViewChangedListener {
    public View rootView;

    public final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return a(id);
    }

    /**
     * Returns null instead of throwing before onCreateView or after onDestroyView, because
     * rootView is null then.
     */
    public <T extends View> T a(int id) {
        View rootView = this.rootView;
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier viewHelper = this.viewHelper;
        // The static current notifier points at this fragment's helper only during super.onCreate,
        // so the registration above lands on this fragment's own helper; the previous notifier is
        // restored afterwards.
        OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewHelper);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A view supplied by the superclass is kept; the fixed layout is inflated only when super
        // returns null.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_invited_friends, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        // With listView null, InvitedSumCallback skips a reply that arrives after the view is
        // gone.
        listView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        InvitedFriendsFragment finder = (InvitedFriendsFragment) hasViews;
        listView = (ListView) finder.a(R.id.list_invited);
        // Registering as the back listener lets InvitedFriendsFragmentBase.onBackPress restore the account
        // title and unregister itself.
        mainActivity.setBackPressListener((MainActivity.BackPressListener) this);
        mainActivity.setSubtitle("لیست دوستان دعوت شده");
        progressDialog = s.a(getFragmentManager());
        ServiceHelper.getInstance().listInvitedSum().enqueue(new InvitedSumCallback(this));
    }
}
