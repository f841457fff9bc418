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

/**
 * Looks up views by id on its own root view and drops every reference in onDestroyView.
 */
public final class CodeEntryFragment extends ReplyFragment implements HasViews, OnViewChangedListener {
    public final OnViewChangedNotifier binder = new OnViewChangedNotifier();
    public View rootView;

    @Override
    public <T extends View> T internalFindViewById(int i) {
        return rootView == null ? null : (T) rootView.findViewById(i);
    }

    public final void injectViews() {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static OnViewChangedNotifier.b is switched to this fragment's binder for injection and super.onCreate,
        // then put back. Whatever was set before is restored afterwards.
        OnViewChangedNotifier binder = OnViewChangedNotifier.b;
        OnViewChangedNotifier.b = this.binder;
        injectViews();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(binder);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates its own layout only when the parent class supplies no view.
        if (rootView == null) {
            rootView = inflater.inflate(2131492971, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each view reference is cleared so the fragment holds no views once its view is
        // destroyed.
        rootView = null;
        titleText = null;
        dateText = null;
        firstCard = null;
        secondCard = null;
        thirdCard = null;
        fourthCard = null;
        codeInput = null;
        submitButton = null;
        closeLayout = null;
        buttonsLayout = null;
        loadingView = null;
        scrollContainer = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding runs after super.onViewCreated, when rootView is already set, so lookups can
        // find views.
        binder.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews binder) {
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
        titleText = (TextView) binder.internalFindViewById((int) R.id.tv_give_safety_title);
        dateText = (TextView) binder.internalFindViewById((int) R.id.tv_give_safety_date);
        firstDateSpinner = (Spinner) binder.internalFindViewById((int) R.id.spn_dailyGiftType);
        firstSpinnerIcon = (ImageView) binder.internalFindViewById((int) R.id.iv_spnSituation);
        firstCard = (CardView) binder.internalFindViewById((int) R.id.cv_first);
        secondDateSpinner = (Spinner) binder.internalFindViewById((int) R.id.spn_giveSafetyTypeRole);
        secondSpinnerIcon = (ImageView) binder.internalFindViewById((int) R.id.iv_spnTour);
        secondCard = (CardView) binder.internalFindViewById((int) R.id.cv_second);
        thirdDateSpinner = (Spinner) binder.internalFindViewById((int) R.id.spn_giveSafetyDate);
        thirdSpinnerIcon = (ImageView) binder.internalFindViewById((int) R.id.iv_spnTon);
        thirdCard = (CardView) binder.internalFindViewById((int) R.id.cv_third);
        fourthCard = (CardView) binder.internalFindViewById((int) R.id.cv_forth);
        fourthEditText = (EditText) binder.internalFindViewById((int) R.id.title);
        codeInput = (EditText) binder.internalFindViewById((int) R.id.edt_give_safety_list_fragment_search);
        submitButton = (Button) binder.internalFindViewById((int) R.id.btn_send);
        closeLayout = (FrameLayout) binder.internalFindViewById((int) R.id.fl_give_safety_close);
        firstTextView = (PersianTextView) binder.internalFindViewById((int) R.id.tv_give_safety_help);
        mainContainer = (LinearLayout) binder.internalFindViewById((int) R.id.ll_give_safety_main);
        secondTextView = (PersianTextView) binder.internalFindViewById((int) R.id.alert);
        buttonsLayout = (LinearLayout) binder.internalFindViewById((int) R.id.ll_give_safety_btn_layout);
        loadingView = binder.internalFindViewById((int) R.id.bar_messages);
        scrollContainer = (ScrollView) binder.internalFindViewById((int) R.id.scv);
        // The close view may be missing from the layout, so the listener is attached only when it
        // is found.
        if (closeLayout != null) {
            closeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openDocumentPicker();
                }
            });
        }
        // Runs last so that every field above is assigned first.
        showReplyMode();
    }
}
