/*
 * Binds LotterySuggestFragment's form views and connects the image picker. onCreate registers the
 * fragment on binder while binder is the static current notifier, and onCreateView keeps the
 * superclass view or inflates content_ad_form_2. onViewCreated fires binder, so onViewChanged
 * looks up the views and stores ten of them in fields. It also attaches a listener to
 * imageContainer that calls pickDocument, and it finishes with initView. onDestroyView clears
 * rootView and those same ten fields.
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
import android.widget.Spinner;
import android.widget.TextView;

import com.welmelio.nohsadonozda.R;
import com.welmelio.nohsadonozda.utils.PersianTextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LotterySuggestFragment_ extends LotterySuggestFragment implements HasViews, OnViewChangedListener {
    public View rootView;
    public final OnViewChangedNotifier binder = new OnViewChangedNotifier();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return a(id);
    }

    public <T extends View> T a(int id) {
        // Searches only the current rootView and returns null when there is none. The unchecked
        // generic cast lets the assignment target decide the view type.
        return this.rootView == null ? null : this.rootView.findViewById(id);
    }

    public final void registerBinder() {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static OnViewChangedNotifier's current notifier points to this fragment's binder during registration and
        // super.onCreate, and the previous value is restored afterwards. This keeps any outer
        // binder intact.
        OnViewChangedNotifier currentBinder = this.binder;
        OnViewChangedNotifier previousBinder = OnViewChangedNotifier.replaceNotifier(currentBinder);
        this.registerBinder();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousBinder);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Prefers a view supplied by the superclass; inflation happens only when that is null.
        this.rootView =  super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            this.rootView = inflater.inflate(R.layout.content_ad_form_2, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // super.onDestroyView runs before the fields are cleared, while they still point at the
        // old views.
        super.onDestroyView();
        this.rootView = null;
        this.titleView = null;
        this.descriptionView = null;
        this.titleInput = null;
        this.messageInput = null;
        this.sendButton = null;
        this.imageContainer = null;
        this.formLayout = null;
        this.previewContainer = null;
        this.removeImageButton = null;
        this.previewImage = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.binder.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        LotterySuggestFragment_ finder = (LotterySuggestFragment_) hasViews;
        // Each lookup returns null if the id is absent from the inflated layout. Of these, only
        // imageContainer is checked before use here.
        this.titleView = finder.a(R.id.title_view);
        this.descriptionView = finder.a(R.id.description_view);
        Spinner spinner = finder.a(R.id.topic_spinner);
        ImageView root = finder.a(R.id.back_button);
        this.titleInput = finder.a(R.id.title);
        this.messageInput = finder.a(R.id.message);
        this.sendButton = finder.a(R.id.submit_button);
        this.imageContainer = finder.a(R.id.image_container);
        PersianTextView attachButtonContainer = finder.a(R.id.retry_button_container);
        LinearLayout errorContainer = finder.a(R.id.error_container);
        PersianTextView textView = finder.a(R.id.error_text);
        this.formLayout = finder.a(R.id.form_layout);
        this.previewContainer = finder.a(R.id.preview_container);
        this.removeImageButton = finder.a(R.id.remove_image_button);
        this.previewImage = finder.a(R.id.image);
        // If imageContainer is missing, no picker listener is attached, but initView still runs.
        if (imageContainer != null) {
            imageContainer.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Each tap on the image container calls the superclass's pickDocument.
                    pickDocument();
                }
            });
        }
        // Runs after every field above is assigned, so initView works with the current view
        // hierarchy.
        initView();
    }
}
