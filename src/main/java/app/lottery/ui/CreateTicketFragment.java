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

    public final OnViewChangedNotifier dispatcher = new OnViewChangedNotifier();

    public View rootView;

    @Override
    public <T extends View> T internalFindViewById(int id) {
        final View view = rootView;

        // Returns null before onCreateView and after onDestroyView, when no view is held.
        return view == null ? null : view.findViewById(id);
    }

    public final void registerDispatcher() {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // The static slot points at this fragment's dispatcher only while super.onCreate runs;
        // then the previous value is put back.
        final OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(dispatcher);
        registerDispatcher();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previous);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // Falls back to inflating the layout only when the superclass returns no view.
            rootView = inflater.inflate(2131492971, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Every bound view is cleared so none outlives the destroyed view; a(finder) rebinds them
        // all on the next view.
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

        // Views are bound only after super.onViewCreated returns.
        dispatcher.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        optionsLayout = finder.internalFindViewById(2131298357);
        TextView phoneLabel = finder.internalFindViewById(2131297261);
        TextView addressLabel = finder.internalFindViewById(2131297262);
        roomTypeSpinner = finder.internalFindViewById(2131298489);
        subjectInput = finder.internalFindViewById(R.id.title);
        messageInput = finder.internalFindViewById(2131296468);
        sendButton = finder.internalFindViewById(2131298454);
        attachContainer = finder.internalFindViewById(2131296358);
        phoneText = finder.internalFindViewById(2131298384);
        addressText = finder.internalFindViewById(2131296333);
        LinearLayout optionsContainer = finder.internalFindViewById(2131298362);
        cardA = finder.internalFindViewById(2131298380);
        prioritySpinner = finder.internalFindViewById(2131298483);
        cardB = finder.internalFindViewById(2131298371);
        categorySpinner = finder.internalFindViewById(2131298480);
        cardC = finder.internalFindViewById(2131298351);
        imagePreview = finder.internalFindViewById(2131298359);
        removeImageButton = finder.internalFindViewById(2131296407);
        imagePreviewView = finder.internalFindViewById(R.id.image);
        progressView = finder.internalFindViewById(2131297235);
        scrollView = finder.internalFindViewById(2131298424);

        Button button = this.sendButton;
        // Click listeners are attached only when the layout actually contains the view.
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
        // Called last, after every field above is bound, so it can use them.
        setupViews();
    }
}
