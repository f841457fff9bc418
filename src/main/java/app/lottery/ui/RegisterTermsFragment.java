/*
 * Subclass of LoginFragment that inflates the phone-entry screen, then, once the view exists,
 * looks up its header, phone field, terms check box, action text and submit button and wires them
 * up. onCreate registers with this fragment's OnViewChangedNotifier, onViewCreated fires it, and
 * onDestroyView clears the view fields. The wiring sets the activity's back-press listener, a
 * LoginClickListener on submit, a styled terms sentence with a TermClickListener, and a
 * HintVisibilityWatcher on the phone input.
 */
package app.lottery.ui;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.welmelio.nohsadonozda.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;

public final class RegisterTermsFragment extends LoginFragment implements HasViews, OnViewChangedListener {

    public View contentView;
    public final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null outside the span between onCreateView and onDestroyView.
        View contentView = this.contentView;
        return contentView == null ? null : contentView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // this fragment's notifier is the current one while the superclass is created
        OnViewChangedNotifier viewNotifier = this.viewNotifier;
        // Listener registration goes to the notifier made current here; the previous notifier is
        // restored after super.onCreate.
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previous);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        contentView = super.onCreateView(inflater, group, bundle);
        if (contentView == null) {
            // Inflated only when the superclass provides no view.
            contentView = inflater.inflate(2131492962, group, false);
        }
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView = null;
        titleView = null;
        phoneInput = null;
        termsCheckBox = null;
        timerView = null;
        submitButton = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(final HasViews finder) {
        titleView = (TextView) finder.internalFindViewById(R.id.headerText);
        phoneInput = (EditText) finder.internalFindViewById(R.id.phoneText);
        termsCheckBox = (CheckBox)finder.internalFindViewById(R.id.termsCheckBox);
        timerView =(TextView) finder.internalFindViewById(R.id.actionText);
        submitButton = (Button) finder.internalFindViewById(R.id.submitButton);

        finder.internalFindViewById(R.id.container);
        // Makes this fragment the activity's back-press listener each time the view is created.
        mainActivity.setBackPressListener(this);

        submitButton.setOnClickListener(new LoginClickListener(this));
        SpannableString ss = new SpannableString("با ورود و ثبت نام, شما با کلیه شرایط و قوانین ۷۷۷ موافقت کرده اید.");
        // All three spans cover the same range, characters 31 up to but not including 49, so that
        // part of the sentence is underlined, red and bold together; changing the sentence text
        // means updating these offsets.
        ss.setSpan(new UnderlineSpan(), 31, 49, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.RED), 31, 49, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new StyleSpan(Typeface.BOLD), 31, 49, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        timerView.setText(ss);
        timerView.setOnClickListener(new TermClickListener(this));
        phoneInput.addTextChangedListener(new HintVisibilityWatcher(this));
    }
}
