/*
 * Binds the code-entry screen to VerificationFragment's fields. These are five digit inputs, a
 * submit button, the countdown text and the resend control. onCreate makes viewInjector the
 * current notifier while this fragment registers as its listener. After onCreateView supplies or
 * inflates the view, onViewCreated triggers onViewChanged, which assigns every field and only then
 * calls initViews. onDestroyView nulls all eight view fields and rootView.
 */
package app.lottery.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;

public final class OtpEntryFragment extends VerificationFragment implements HasViews, OnViewChangedListener {
    public View rootView;
    public final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return a(id);
    }

    /**
     * Returns null whenever rootView is null, which is before onCreateView and after
     * onDestroyView.
     */
    public <T extends View> T a(int id) {
        View view = rootView;
        return view == null ? null : view.findViewById(id);
    }

    public final void injectViews() {
        // Registers with whichever notifier is current, so it must run after onCreate swaps in
        // viewInjector.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // OnViewChangedNotifier's current notifier points at viewInjector only during injectViews and super.onCreate. The previous
        // value is restored afterwards.
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(viewInjector);
        injectViews();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previous);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);

        if (rootView == null) {
            // The fixed layout is inflated only when the superclass supplies no view.
            rootView = inflater.inflate(2131492947, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        codeDigit1 = null;
        codeDigit2 = null;
        codeDigit3 = null;
        codeDigit4 = null;
        codeDigit5 = null;
        submitButton = null;
        timerText = null;
        resendButton = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sends this fragment to onViewChanged once rootView is in place.
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        OtpEntryFragment injectionBinder = (OtpEntryFragment) hasViews;
        // The five digit fields are found by fixed ids, and a missing id leaves that field null.
        codeDigit1 = (EditText) injectionBinder.a(2131297227);
        codeDigit2 = (EditText) injectionBinder.a(2131298443);
        codeDigit3 = (EditText) injectionBinder.a(2131298552);
        codeDigit4 = (EditText) injectionBinder.a(2131297234);
        codeDigit5 = (EditText) injectionBinder.a(2131297230);

        submitButton = (Button) injectionBinder.a(2131296328);
        timerText = (TextView) injectionBinder.a(2131298561);
        resendButton = (TextView) injectionBinder.a(2131298411);

        // Called last, so initViews sees every field already bound.
        initViews();
    }
}
