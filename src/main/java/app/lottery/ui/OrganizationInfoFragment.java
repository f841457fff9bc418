/*
 * Subclass of OrganizationFragment that inflates the organization screen, looks up its views once
 * the view exists and fills them from the cached organization, or fetches it from the server when
 * none is cached. onCreate registers the fragment with its own OnViewChangedNotifier,
 * onViewCreated fires that notifier, and onViewChanged then binds the views. onDestroyView drops
 * every view reference so the destroyed hierarchy is not held.
 */
package app.lottery.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.t.s;

import com.karumi.dexter.R;
import com.welmelio.nohsadonozda.model.OrganizationDTO;
import com.welmelio.nohsadonozda.model.PreferenceHandler;
import com.welmelio.nohsadonozda.utils.PersianTextView;
import com.welmelio.nohsadonozda.webservice.ServiceHelper;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;

public final class OrganizationInfoFragment extends OrganizationFragment implements HasViews, OnViewChangedListener {

    public View contentView;
    public final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return a(id);
    }

    /**
     * Returns null before onCreateView or after onDestroyView, when no content view is held.
     */
    public <T extends View> T a(int id) {
        View contentView = this.contentView;
        return contentView == null ? null : contentView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // this fragment's notifier is the current one while the superclass is created
        OnViewChangedNotifier viewNotifier = this.viewNotifier;
        // The listener registration below goes to whichever notifier is current, so it must follow
        // this swap; the previous notifier is put back once super.onCreate returns.
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previous);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // The superclass may supply a view; only when it returns null is the layout inflated here,
        // not attached to the parent because the fragment manager attaches it.
        contentView = super.onCreateView(inflater, group, bundle);
        if (contentView == null) {
            contentView = inflater.inflate(2131492892, group, false);
        }
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView = null;
        logoView = null;
        descriptionView = null;
        clubUrlView = null;
        instagramView = null;
        telegramView = null;
        instagramLayout = null;
        clubUrlLayout = null;
        telegramLayout = null;
        extraLayout = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Triggers onViewChanged with this fragment, after the superclass has set up the view.
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        OrganizationInfoFragment finder = (OrganizationInfoFragment) hasViews;
        logoView = (ImageView) finder.a(R.id.image);
        descriptionView = (PersianTextView) finder.a(2131296468);
        clubUrlView = (TextView) finder.a(2131298948);
        instagramView = (TextView) finder.a(2131297314);
        telegramView = (TextView) finder.a(2131298536);
        instagramLayout = (LinearLayout) finder.a(2131298363);
        clubUrlLayout = (LinearLayout) finder.a(2131298381);
        telegramLayout = (LinearLayout) finder.a(2131298378);
        extraLayout = (LinearLayout) finder.a(2131298348);
        // A cached organization is bound at once; otherwise a progress dialog is kept in
        // progressDialog and the info request is queued, with OrganizationFetchCallback caching
        // and binding the result later.
        OrganizationDTO org = PreferenceHandler.getOrg();
        if (org != null)
            bindOrganization(org);
        else {
            progressDialog = s.a(getFragmentManager());
            ServiceHelper.getInstance().getInfo().enqueue(new OrganizationFetchCallback(OrganizationInfoFragment.this));
        }

        // This check runs right after the request is queued, before any response arrives, so it
        // sees the layouts' visibility as set by the layout or by bindOrganization at this moment.
        if (clubUrlLayout.getVisibility() == View.GONE &&
                instagramLayout.getVisibility() == View.GONE &&
                telegramLayout.getVisibility() == View.GONE) {
            extraLayout.setVisibility(View.GONE);
        }
    }

}
