package app.lottery.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import b.t.s;

import com.welmelio.nohsadonozda.webservice.ServiceHelper;

import l.a.a.b.a_2;
import l.a.a.b.b_2;
import l.a.a.b.c_2;

/**
 * Shows the friends this user invited. Views are bound in a(a_2) once onViewCreated has run.
 */
public final class InvitedFriendsFragment2 extends AccountFragment2 implements a_2, b_2 {
    public View rootView;
    public final c_2 viewRegistry = new c_2();

    public <T extends android.view.View> T a(int id) {
        return this.rootView == null ? null : this.rootView.findViewById(id);
    }

    /**
     * c_2.b is swapped to this fragment's instance only for super.onCreate, then restored.
     */
    public void onCreate(Bundle savedInstanceState) {
        c_2 old = c_2.b;
        c_2.b = this.viewRegistry;
        c_2.a((b_2) this);
        super.onCreate(savedInstanceState);
        c_2.b = old;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (this.rootView == null) {
            this.rootView = inflater.inflate(2131492958, container, false);
        }
        return this.rootView;
    }

    /**
     * Clears the view references held by this class and its superclass.
     */
    public void onDestroyView() {
        super.onDestroyView();
        this.rootView = null;
        this.friendsList = null;
        this.inviteButton = null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.viewRegistry.a((a_2) this);
    }

    /**
     * Runs after the view exists, so the finder can see the inflated layout.
     */
    public void a(a_2 finder) {
        this.friendsList = (ListView) finder.a(2131297339);
        this.inviteButton = (Button) finder.a(2131298317);
        this.mainActivity.setBackPressListener(this);
        this.inviteButton.setOnClickListener(new FriendsCoinClickListener(this));
        this.mainActivity.setSubtitle("لیست دوستان دعوت شده");
        // progressDialog is assigned before the request is queued, so InvitedUsersCallback never
        // finds it unset.
        this.progressDialog = s.a(getFragmentManager());
        ServiceHelper.getInstance().ListInvited().enqueue(new InvitedUsersCallback(this));
    }
}
