/*
 * Binds ReplyFragment's views through the AndroidAnnotations view-change notifier. onCreate
 * registers the fragment on its own binder, onCreateView supplies the root view, and onViewCreated
 * fires the binder. onViewChanged then assigns the fields, attaches the document-picker click to
 * the container and calls showReplyMode. onDestroyView clears the same fields so the fragment
 * holds nothing from a destroyed view.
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

import androidx.cardview.widget.CardView;

import com.welmelio.nohsadonozda.R;
import com.welmelio.nohsadonozda.utils.PersianTextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;

public final class ReplyFragment_ extends ReplyFragment implements HasViews, OnViewChangedListener {
    public final OnViewChangedNotifier binder = new OnViewChangedNotifier();
    public View rootView;

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return a(id);
    }

    /**
     * Null until onCreateView stores a root, and again after onDestroyView; an id absent from the
     * layout also yields null.
     */
    public <T extends View> T a(int i) {
        return rootView == null ? null : (T) rootView.findViewById(i);
    }

    /**
     * Registers with whichever notifier is current at the call, so it must run while binder is
     * installed, as onCreate arranges.
     */
    public final void injectViews() {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static OnViewChangedNotifier's current notifier is switched to this fragment's binder for injection and super.onCreate,
        // then put back. Whatever was set before is restored afterwards.
        OnViewChangedNotifier binder = OnViewChangedNotifier.replaceNotifier(this.binder);
        injectViews();
        super.onCreate(savedInstanceState);
        // binder here is the local holding the previous notifier, not the field of the same name.
        OnViewChangedNotifier.replaceNotifier(binder);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // Inflated without attaching, since the fragment manager adds the returned view to the
            // container itself.
            rootView = inflater.inflate(2131492971, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        titleText = null;
        hintText = null;
        docCard = null;
        cameraCard = null;
        galleryCard = null;
        attachCard = null;
        messageInput = null;
        sendButton = null;
        container = null;
        footer = null;
        overlay = null;
        scrollView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super so the view exists; notifying calls onViewChanged on this fragment, the
        // listener registered in onCreate.
        binder.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        ReplyFragment_ binder = (ReplyFragment_) hasViews;
        Spinner firstDateSpinner;
        ImageView firstSpinnerIcon;
        Spinner secondDateSpinner;
        ImageView secondSpinnerIcon;
        Spinner thirdDateSpinner;
        ImageView thirdSpinnerIcon;
        EditText fourthEditText;
        PersianTextView firstTextView;
        LinearLayout mainContainer;
        PersianTextView secondTextView;
        // Each lookup goes through a, so a missing id leaves its field null rather than throwing;
        // the cast fails only on a view of another type.
        titleText = (TextView) binder.a((int) R.id.tv_give_safety_title);
        hintText = (TextView) binder.a((int) R.id.tv_give_safety_date);
        firstDateSpinner = (Spinner) binder.a((int) R.id.spn_dailyGiftType);
        firstSpinnerIcon = (ImageView) binder.a((int) R.id.iv_spnSituation);
        docCard = (CardView) binder.a(2131298380);
        secondDateSpinner = (Spinner) binder.a((int) R.id.spn_giveSafetyTypeRole);
        secondSpinnerIcon = (ImageView) binder.a((int) R.id.iv_spnTour);
        cameraCard = (CardView) binder.a(2131298371);
        thirdDateSpinner = (Spinner) binder.a((int) R.id.spn_giveSafetyDate);
        thirdSpinnerIcon = (ImageView) binder.a((int) R.id.iv_spnTon);
        galleryCard = (CardView) binder.a(2131298351);
        attachCard = (CardView) binder.a((int) R.id.cv_forth);
        fourthEditText = (EditText) binder.a((int) R.id.title);
        messageInput = (EditText) binder.a(2131296468);
        sendButton = (Button) binder.a(2131298454);
        container = (FrameLayout) binder.a(2131296358);
        firstTextView = (PersianTextView) binder.a((int) R.id.tv_give_safety_help);
        mainContainer = (LinearLayout) binder.a((int) R.id.ll_give_safety_main);
        secondTextView = (PersianTextView) binder.a((int) R.id.alert);
        footer = (LinearLayout) binder.a(2131298357);
        overlay = binder.a(2131297235);
        scrollView = (ScrollView) binder.a(2131298424);
        // The click handler is attached only when the container was found.
        if (container != null) {
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openDocumentPicker();
                }
            });
        }
        // Called last, after every field above has been looked up.
        showReplyMode();
    }
}
