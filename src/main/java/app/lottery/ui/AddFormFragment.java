/*
 * Gives ImageUploadFragment its view lookup and binding. onCreate registers this fragment as the
 * listener on its own OnViewChangedNotifier. onCreateView keeps the root view, and onViewCreated
 * fires that notifier, which runs onViewChanged to fill the inherited view fields by id, attach
 * the attach and submit click handlers, and then call initView. onDestroyView clears the root and
 * every bound field, so lookups return null until the next view is created. onCreate must run
 * before onViewCreated, because otherwise no listener is registered and nothing gets bound.
 */
package app.lottery.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;

public final class AddFormFragment extends ImageUploadFragment
        implements HasViews, OnViewChangedListener {

    /**
     * Per-instance notifier. It is only made current during onCreate, and it is fired from
     * onViewCreated.
     */
    public final OnViewChangedNotifier binder = new OnViewChangedNotifier();
    public View rootView;

    /**
     * Looks up ids only inside this fragment's root view. Before onCreateView or after
     * onDestroyView it returns null instead of searching anything else.
     */
    @Override
    public <T extends View> T internalFindViewById(int viewId) {
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(viewId);
    }

    /**
     * The static registration adds the listener to whichever notifier is current, so it only
     * reaches binder when called between the two replaceNotifier calls in onCreate.
     */
    public final void attachBinder() {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static OnViewChangedNotifier's current notifier is set to this fragment's binder only while super.onCreate runs, then
        // put back. Code running outside that span sees the earlier value.
        OnViewChangedNotifier previousBinder = OnViewChangedNotifier.replaceNotifier(binder);
        // If this ran after the restore, binder would have no listener and onViewChanged would
        // never run.
        attachBinder();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousBinder);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view supplied by the superclass wins, and login_frame is inflated only when the
        // superclass returns null.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // The last argument is false because the fragment system attaches the returned view to
            // the container itself.
            rootView = inflater.inflate(com.welmelio.nohsadonozda.R.layout.login_frame, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping these references lets the old view hierarchy be collected. A later
        // onViewChanged fills them again.
        rootView = null;
        containerLayout = null;
        titleText = null;
        descriptionText = null;
        attachFrame = null;
        subjectInput = null;
        messageInput = null;
        submitButton = null;
        scrollView = null;
        progressView = null;
        previewFrame = null;
        clearButton = null;
        previewImage = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on every registered listener, which here is this fragment, passing
        // this fragment as the finder.
        binder.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(final HasViews viewFinder) {
        // Each lookup yields null when the layout lacks that id. Among the fields used below, only
        // attachFrame and submitButton are checked before use.
        containerLayout = (LinearLayout) viewFinder.internalFindViewById(com.welmelio.nohsadonozda.R.id.container);
        titleText = (TextView) viewFinder.internalFindViewById(com.welmelio.nohsadonozda.R.id.do_title);
        descriptionText = (TextView) viewFinder.internalFindViewById(com.welmelio.nohsadonozda.R.id.description);
        attachFrame = (FrameLayout) viewFinder.internalFindViewById(com.welmelio.nohsadonozda.R.id.attachFrame);
        subjectInput = (EditText) viewFinder.internalFindViewById(com.welmelio.nohsadonozda.R.id.title);
        messageInput = (EditText) viewFinder.internalFindViewById(com.welmelio.nohsadonozda.R.id.message);
        submitButton = (Button) viewFinder.internalFindViewById(com.welmelio.nohsadonozda.R.id.submit);
        Spinner messageTypeSpinner = (Spinner) viewFinder.internalFindViewById(com.welmelio.nohsadonozda.R.id.messageTypeSpinner);
        scrollView = (ScrollView) viewFinder.internalFindViewById(com.welmelio.nohsadonozda.R.id.scroll_view_login);
        progressView = viewFinder.internalFindViewById(com.welmelio.nohsadonozda.R.id.progress_view);
        previewFrame = (FrameLayout) viewFinder.internalFindViewById(com.welmelio.nohsadonozda.R.id.imgPreview);
        clearButton = (ImageView) viewFinder.internalFindViewById(com.welmelio.nohsadonozda.R.id.imgClose);
        previewImage = (ImageView) viewFinder.internalFindViewById(com.welmelio.nohsadonozda.R.id.image);
        if (attachFrame != null) {
            attachFrame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    attachDocumentClick();
                }
            });
        }
        if (submitButton != null) {
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submitForm();
                }
            });
        }
        // initView runs last, after every field and both click handlers are set.
        initView();
    }
}
