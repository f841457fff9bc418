package app.lottery.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.welmelio.nohsadonozda.model.PreferenceHandler;
import com.welmelio.nohsadonozda.webservice.ServiceHelper;

import l.a.a.b.a_2;
import l.a.a.b.c_2;

/**
 * Binds ProfileFragment's views. personOrganization and versionData are not cleared in
 * onDestroyView.
 */
public final class DashboardFragment extends ProfileFragment implements a_2, l.a.a.b.b_2 {
    public View rootView;
    public final c_2 viewInjector = new c_2();

    @Override
    public <T extends View> T a(int id) {
        View view = rootView;
        return view == null ? null : view.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // c_2.b is swapped only for injection and super.onCreate, then restored to its previous
        // value.
        c_2 previous2 = c_2.b;
        c_2.b = viewInjector;
        c_2.a((l.a.a.b.b_2) this);
        super.onCreate(savedInstanceState);
        c_2.b = previous2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fallback layout is inflated only when super returned no view.
        rootView = super.onCreateView(inflater, container, savedInstanceState);

        if (rootView == null) {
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
        viewInjector.a((a_2) this);
    }

    @Override
    public void a(a_2 injectionBinder) {
        invitationCodeText = (TextView) injectionBinder.a(2131296414);
        cardOne = (CardView) injectionBinder.a(2131296434);
        cardTwo = (CardView) injectionBinder.a(2131298460);
        cardThree = (CardView) injectionBinder.a(2131297317);

        // Profile data is read from PreferenceHandler each time the view is bound.
        personOrganization = PreferenceHandler.getDataProfile();
        invitationCodeText.setText(PreferenceHandler.getDataProfile().getInvitationCode());

        // Cached version data is used when present. Otherwise checkUpdate is sent to
        // VersionCallback, and versionData stays null here.
        if (PreferenceHandler.getVersionData() != null)
            versionData = PreferenceHandler.getVersionData();
        else
            ServiceHelper.getInstance().checkUpdate().a(new VersionCallback(this));

        // The cards get listeners without null checks, so all three must exist in the bound view.
        cardThree.setOnClickListener(new ActionClickListener(this));

        cardTwo.setOnClickListener(new ShareInviteClickListener(this));

        cardOne.setOnClickListener(new InvitationCodeCopyListener(this));
    }
}
