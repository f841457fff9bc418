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
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.welmelio.nohsadonozda.utils.AutoScaleTextView;
import com.welmelio.nohsadonozda.utils.PersianTextView;
import com.suke.widget.SwitchButton;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import me.abhinay.input.CurrencyEditText;
import me.kaede.tagview.TagView;
import org.androidannotations.api.view.OnViewChangedListener;

/**
 * Binds the view fields declared in CreateLotteryFragment and clears all of them again in
 * onDestroyView.
 */
public final class AdvancedSearchFragment extends CreateLotteryFragment implements HasViews, OnViewChangedListener {
    public View rootView;
    public final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    /**
     * Returns null while rootView is null, that is before onCreateView and after onDestroyView.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = rootView;
        return view == null ? null : view.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // OnViewChangedNotifier.b points at viewInjector only while injectViews and super.onCreate run. The previous
        // value is put back afterwards so the static is not left holding this fragment's injector.
        OnViewChangedNotifier previous2 = OnViewChangedNotifier.replaceNotifier(viewInjector);
        injectViews();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previous2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the superclass wins. The fallback layout is inflated only when super
        // returned null, with attachToRoot false so the container adds it itself.
        rootView = super.onCreateView(inflater, container, savedInstanceState);

        if (rootView == null) {
            rootView = inflater.inflate(2131492948, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Drops every bound view so the fragment keeps none past its view lifecycle. A field added
        // to the binding below must also be cleared here.
        super.onDestroyView();
        rootView = null;
        radioYes = null;
        radioNo = null;
        contentView = null;
        scrollContainer = null;
        imagePrimary = null;
        imageSecondary = null;
        imageTertiary = null;
        clickableLayout = null;
        relativeContainer = null;
        tagView = null;
        firstNameInput = null;
        lastNameInput = null;
        nationalIdInput = null;
        phoneInput2 = null;
        provinceSpinner2 = null;
        citySpinner2 = null;
        districtSpinner = null;
        titleText = null;
        subtitleText = null;
        labelText = null;
        resultCountText = null;
        priceLabel = null;
        iconView = null;
        addressInput2 = null;
        amountInput = null;
        summaryText = null;
        fromDateInput = null;
        toDateInput = null;
        keywordInput = null;
        minPriceInput = null;
        maxPriceInput = null;
        codeInput = null;
        referenceInput = null;
        switchFirst = null;
        switchSecond = null;
        submitButton = null;
        frameFirst = null;
        frameSecond = null;
        frameThird = null;
        arrowFirst = null;
        arrowSecond = null;
        arrowThird = null;
        resetButton = null;
        persianLabelFirst = null;
        cardFirst = null;
        persianLabelSecond = null;
        cardSecond = null;
        persianLabelThird = null;
        cardThird = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Called after super.onViewCreated, so the superclass's work there runs before this step.
        super.onViewCreated(view, savedInstanceState);
        viewInjector.notifyViewChanged(this);
    }

    public final void injectViews() {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews injectionBinder) {
        // Each cast must match the widget type in the layout. A mismatch throws ClassCastException
        // here.
        radioYes = (RadioButton) injectionBinder.internalFindViewById(2131298338);
        radioNo = (RadioButton) injectionBinder.internalFindViewById(2131298342);
        contentView = injectionBinder.internalFindViewById(2131297235);
        scrollContainer = (NestedScrollView) injectionBinder.internalFindViewById(2131298424);
        imagePrimary = (RoundedImageView) injectionBinder.internalFindViewById(com.karumi.dexter.R.id.image);
        imageSecondary = (RoundedImageView) injectionBinder.internalFindViewById(2131297299);
        imageTertiary = (RoundedImageView) injectionBinder.internalFindViewById(2131297300);
        clickableLayout = (LinearLayout) injectionBinder.internalFindViewById(2131298370);
        relativeContainer = (RelativeLayout) injectionBinder.internalFindViewById(2131298356);
        tagView = (TagView) injectionBinder.internalFindViewById(2131298535);
        firstNameInput = (EditText) injectionBinder.internalFindViewById(2131298323);
        lastNameInput = (EditText) injectionBinder.internalFindViewById(2131296475);
        nationalIdInput = (EditText) injectionBinder.internalFindViewById(2131298432);
        phoneInput2 = (EditText) injectionBinder.internalFindViewById(2131297275);
        provinceSpinner2 = (Spinner) injectionBinder.internalFindViewById(2131298480);
        ImageView iconOne = (ImageView) injectionBinder.internalFindViewById(2131296348);
        ImageView iconTwo = (ImageView) injectionBinder.internalFindViewById(2131298431);
        citySpinner2 = (Spinner) injectionBinder.internalFindViewById(2131298487);
        ImageView iconThree = (ImageView) injectionBinder.internalFindViewById(2131296356);
        districtSpinner = (Spinner) injectionBinder.internalFindViewById(2131298481);
        ImageView iconFour = (ImageView) injectionBinder.internalFindViewById(2131296346);
        ImageView iconFive = (ImageView) injectionBinder.internalFindViewById(2131297285);
        titleText = (AutoScaleTextView) injectionBinder.internalFindViewById(com.karumi.dexter.R.id.title);
        subtitleText = (TextView) injectionBinder.internalFindViewById(2131298499);
        labelText = (TextView) injectionBinder.internalFindViewById(2131296331);
        ImageView iconSix = (ImageView) injectionBinder.internalFindViewById(2131297290);
        resultCountText = (TextView) injectionBinder.internalFindViewById(2131296487);
        ImageView iconSeven = (ImageView) injectionBinder.internalFindViewById(2131297287);
        priceLabel = (TextView) injectionBinder.internalFindViewById(2131298409);
        ImageView iconEight = (ImageView) injectionBinder.internalFindViewById(com.karumi.dexter.R.id.icon);
        iconView = (ImageView) injectionBinder.internalFindViewById(2131296411);
        addressInput2 = (EditText) injectionBinder.internalFindViewById(2131297239);
        amountInput = (CurrencyEditText) injectionBinder.internalFindViewById(2131298390);
        TextView captionText = (TextView) injectionBinder.internalFindViewById(2131296350);
        summaryText = (TextView) injectionBinder.internalFindViewById(2131296440);
        fromDateInput = (EditText) injectionBinder.internalFindViewById(2131298468);
        toDateInput = (EditText) injectionBinder.internalFindViewById(2131297314);
        keywordInput = (EditText) injectionBinder.internalFindViewById(2131298536);
        minPriceInput = (EditText) injectionBinder.internalFindViewById(2131298384);
        maxPriceInput = (EditText) injectionBinder.internalFindViewById(2131298385);
        codeInput = (EditText) injectionBinder.internalFindViewById(2131296333);
        referenceInput = (EditText) injectionBinder.internalFindViewById(2131297252);
        switchFirst = (SwitchButton) injectionBinder.internalFindViewById(2131298519);
        switchSecond = (SwitchButton) injectionBinder.internalFindViewById(2131298518);
        submitButton = (Button) injectionBinder.internalFindViewById(2131298512);
        frameFirst = (FrameLayout) injectionBinder.internalFindViewById(2131298360);
        frameSecond = (FrameLayout) injectionBinder.internalFindViewById(2131298359);
        frameThird = (FrameLayout) injectionBinder.internalFindViewById(2131298361);
        arrowFirst = (ImageView) injectionBinder.internalFindViewById(2131296409);
        arrowSecond = (ImageView) injectionBinder.internalFindViewById(2131296410);
        arrowThird = (ImageView) injectionBinder.internalFindViewById(2131296408);
        resetButton = (Button) injectionBinder.internalFindViewById(2131297247);
        persianLabelFirst = (PersianTextView) injectionBinder.internalFindViewById(2131298500);
        cardFirst = (CardView) injectionBinder.internalFindViewById(2131298377);
        persianLabelSecond = (PersianTextView) injectionBinder.internalFindViewById(2131296488);
        cardSecond = (CardView) injectionBinder.internalFindViewById(2131298355);
        persianLabelThird = (PersianTextView) injectionBinder.internalFindViewById(2131298410);
        cardThird = (CardView) injectionBinder.internalFindViewById(2131298372);
        View clickTarget = injectionBinder.internalFindViewById(2131298366);

        // The listener is attached only when the view was found, so a layout without it does not
        // throw.
        if (clickableLayout != null) {
            clickableLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pickImageWithPermission();
                }
            });
        }

        // clickTarget is kept only long enough to attach this listener and is not stored in a
        // field.
        if (clickTarget != null) {
            clickTarget.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    requestLocation();
                }
            });
        }

        // Runs last, after every field above is assigned, so setupListeners sees the bound views.
        setupListeners();
    }
}
