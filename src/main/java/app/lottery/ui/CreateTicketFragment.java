/*
 * Binds the views of a NewTicketFragment once its view exists. onCreate makes this instance's own
 * notifier current just long enough to register itself, then restores the previous one.
 * onCreateView keeps the root view, and onViewCreated fires the notifier, which calls
 * onViewChanged. onViewChanged looks up every widget field by id in that root, attaches the send
 * and attach click handlers, and then calls setupViews. onDestroyView clears all of these
 * references again, so the fields are non-null only between view creation and destruction.
 */
package app.lottery.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.karumi.dexter.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;

public final class CreateTicketFragment extends NewTicketFragment
        implements HasViews, OnViewChangedListener {

    /**
     * Owned by this fragment; it becomes current during onCreate so that the registration lands
     * here, and onViewCreated fires it.
     */
    public final OnViewChangedNotifier dispatcher = new OnViewChangedNotifier();

    public View rootView;

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return a(id);
    }

    /**
     * Returns null before onCreateView sets rootView and after onDestroyView clears it, so any
     * field filled from it can be null.
     */
    public <T extends View> T a(int id) {
        final View view = rootView;

        return view == null ? null : view.findViewById(id);
    }

    public final void registerDispatcher() {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // The swap has to come before registration, because registration adds the listener to
        // whichever notifier is current; putting back the previous notifier afterwards stops later
        // registrations from landing in this one.
        final OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(dispatcher);
        registerDispatcher();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previous);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class may return its own view; the fragment's layout is inflated only when it
        // returns null, with attachToRoot false so that attaching is left to the fragment system.
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(2131492971, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Dropping these view references after the hierarchy is destroyed makes a(id) return null
        // until the next onCreateView.
        rootView = null;
        optionsLayout = null;
        roomTypeSpinner = null;
        subjectInput = null;
        messageInput = null;
        sendButton = null;
        attachContainer = null;
        phoneText = null;
        addressText = null;
        cardA = null;
        prioritySpinner = null;
        cardB = null;
        categorySpinner = null;
        cardC = null;
        imagePreview = null;
        removeImageButton = null;
        imagePreviewView = null;
        progressView = null;
        scrollView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after super.onViewCreated, so the lookups in onViewChanged find views in the
        // finished hierarchy.
        dispatcher.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The notifier hands back the object that fired it, which here is this fragment.
        CreateTicketFragment finder = (CreateTicketFragment) hasViews;
        optionsLayout = finder.a(2131298357);
        TextView phoneLabel = finder.a(2131297261);
        TextView addressLabel = finder.a(2131297262);
        roomTypeSpinner = finder.a(2131298489);
        subjectInput = finder.a(R.id.title);
        messageInput = finder.a(2131296468);
        sendButton = finder.a(2131298454);
        attachContainer = finder.a(2131296358);
        phoneText = finder.a(2131298384);
        addressText = finder.a(2131296333);
        LinearLayout optionsContainer = finder.a(2131298362);
        cardA = finder.a(2131298380);
        prioritySpinner = finder.a(2131298483);
        cardB = finder.a(2131298371);
        categorySpinner = finder.a(2131298480);
        cardC = finder.a(2131298351);
        imagePreview = finder.a(2131298359);
        removeImageButton = finder.a(2131296407);
        imagePreviewView = finder.a(R.id.image);
        progressView = finder.a(2131297235);
        scrollView = finder.a(2131298424);

        // Handlers are attached only when the lookup found the view, because a(id) returns null
        // for ids missing from the layout.
        Button button = this.sendButton;
        if (button != null) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CreateTicketFragment.this.submitTicket();
                }
            });
        }
        FrameLayout frameLayout = this.attachContainer;
        if (frameLayout != null) {
            frameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CreateTicketFragment.this.setupAttachment();
                }
            });
        }
        // Runs last, so base-class setup sees every field already bound.
        setupViews();
    }
}
