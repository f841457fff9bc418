/*
 * Shows a site link built from the "url" argument and wires copy and share buttons to it. onCreate
 * registers this fragment with its own OnViewChangedNotifier, and onViewCreated fires it, so
 * onViewChanged runs after the layout exists. It binds urlView and both buttons through a(id),
 * prefixes the argument with a fixed site address, tints the copy button, and attaches
 * CopyLinkClickListener and ShareLinkClickListener, each given this fragment. onDestroyView clears
 * rootView and the bound views.
 */
package app.lottery.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.ui.util.AppUtils;

import com.welmelio.nohsadonozda.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;

public final class SiteLinkFragment extends SiteLinkFragmentBase
        implements HasViews, OnViewChangedListener {
    public View rootView;

    public final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return a(id);
    }

    /**
     * Yields null when rootView is null, that is, before onCreateView or after onDestroyView.
     */
    public <T extends View> T a(int id) {
        View rootView = this.rootView;
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier viewHelper = this.viewHelper;
        // The static OnViewChangedNotifier's current notifier holds this fragment's helper only while super.onCreate runs, and then
        // the previous value is restored.
        OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewHelper);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The superclass view wins when present; otherwise the fixed site-link layout is inflated.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_site_link, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        urlView = null;
        primaryButton = null;
        secondaryButton = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        SiteLinkFragment finder = (SiteLinkFragment) hasViews;
        urlView = (TextView) finder.a(R.id.link_website);
        primaryButton = (Button) finder.a(R.id.btn_copy_url);
        secondaryButton = (Button) finder.a(R.id.share_copy);
        finder.a(R.id.header_logo);

        // Arguments must be set before the view is created, because a null getArguments() makes
        // this line throw.
        url = getArguments().getString("url");

        // url is overwritten with the full address, prefix plus argument; for an argument "abc" it
        // becomes the prefix followed by "abc", and that text is what urlView shows.
        url = app.ui.util.TextHelper.startWith("https://www.app-site.example/")
                .append(url).toString();

        AppUtils.tintBackground(getResources(),
                primaryButton, R.color.bg_circle_white, R.drawable.bg_circle_blue);
        primaryButton.setOnClickListener(new CopyLinkClickListener(this));
        urlView.setText(url);

        secondaryButton.setOnClickListener(new ShareLinkClickListener(this));
    }
}
