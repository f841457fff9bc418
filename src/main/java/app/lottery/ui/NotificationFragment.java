/*
 * Shows the notification stored in PreferenceHandler, binding views through the AndroidAnnotations
 * view-change mechanism. onCreate registers this fragment as a listener on its own notifier, and
 * onCreateView keeps the root view. onViewCreated then fires the notifier, and onViewChanged looks
 * up the views and fills them from the stored notification. onDestroyView drops all view
 * references.
 */
package app.lottery.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.util.ImageLoader;

import com.karumi.dexter.R;
import com.welmelio.nohsadonozda.model.NotificationSendJobDTO;
import com.welmelio.nohsadonozda.model.PreferenceHandler;
import com.welmelio.nohsadonozda.utils.PersianTextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NotificationFragment extends NotificationFragmentBase implements HasViews, OnViewChangedListener {
    public View rootView;
    /**
     * Holds this fragment as its listener after onCreate; notifying it later triggers
     * onViewChanged.
     */
    public final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null while no view exists, before onCreateView or after onDestroyView.
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Register this fragment on its own notifier while the superclass is created
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewBinder);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        super.onCreate(savedInstanceState);
        // Restoring the previous notifier keeps later registrations by other objects off this
        // fragment's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass view is used if it gives one; the notification layout is inflated only
        // when it returns null.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.notification, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these references lets the destroyed view be collected while the fragment
        // instance itself stays alive.
        imageView = null;
        titleView = null;
        descriptionView = null;
        actionButton = null;
        footerView = null;
        rootView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fired after super.onViewCreated; the lookups in onViewChanged rely on rootView set
        // earlier by onCreateView.
        viewBinder.notifyViewChanged((HasViews) this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        imageView = (ImageView) hasViews.internalFindViewById(R.id.image);
        ImageView icon = (ImageView) hasViews.internalFindViewById(R.id.icon);
        titleView = (TextView) hasViews.internalFindViewById(R.id.title);
        descriptionView = (PersianTextView) hasViews.internalFindViewById(R.id.message);
        TextView extraField = (TextView) hasViews.internalFindViewById(R.id.extraField);
        actionButton = (Button) hasViews.internalFindViewById(R.id.btnAction);
        footerView = (PersianTextView) hasViews.internalFindViewById(R.id.footer);
        // Title goes into titleView, content into footerView and the send date into
        // descriptionView.
        final NotificationSendJobDTO notif = PreferenceHandler.getNotif();

        titleView.setText(notif.getTitle());
        footerView.setText(notif.getContent());

        // Without an image, the image view is hidden rather than left empty.
        if (notif.getImage() != null) {
            ImageLoader.loadImage(getActivity(), imageView, notif.getImage().getPath());
        } else {
            imageView.setVisibility(View.GONE);
        }

        descriptionView.setText(notif.getSendDate());
        // The action button becomes visible and clickable only for a non-empty link; otherwise it
        // keeps the visibility from its layout.
        if (!TextUtils.isEmpty(notif.getLink())) {
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setOnClickListener(new NotificationLinkClickListener(this, notif));
        }
    }
}
