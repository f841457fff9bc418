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

import l.a.a.b.a_2;
import l.a.a.b.c_2;

import me.abhinay.input.CurrencyEditText;
import me.kaede.tagview.TagView;

/**
 * Binds the view fields declared in CreateLotteryFragment and clears all of them again in
 * onDestroyView.
 */
public final class AdvancedSearchFragment extends CreateLotteryFragment implements a_2, l.a.a.b.b_2 {
    public View rootView;
    public final c_2 viewInjector = new c_2();

    /**
     * Returns null while rootView is null, that is before onCreateView and after onDestroyView.
     */
    @Override
    public <T extends View> T a(int id) {
        View view = rootView;
        return view == null ? null : view.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // c_2.b points at viewInjector only while injectViews and super.onCreate run. The previous
        // value is put back afterwards so the static is not left holding this fragment's injector.
        c_2 previous2 = c_2.b;
        c_2.b = viewInjector;
        injectViews();
        super.onCreate(savedInstanceState);
        c_2.b = previous2;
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
        viewInjector.a((a_2) this);
    }

    public final void injectViews() {
        c_2.a((l.a.a.b.b_2) this);
    }

    @Override
    public void a(a_2 injectionBinder) {
        // Each cast must match the widget type in the layout. A mismatch throws ClassCastException
        // here.
        radioYes = (RadioButton) injectionBinder.a(2131298338);
        radioNo = (RadioButton) injectionBinder.a(2131298342);
        contentView = injectionBinder.a(2131297235);
        scrollContainer = (NestedScrollView) injectionBinder.a(2131298424);
        imagePrimary = (RoundedImageView) injectionBinder.a(com.karumi.dexter.R.id.image);
        imageSecondary = (RoundedImageView) injectionBinder.a(2131297299);
        imageTertiary = (RoundedImageView) injectionBinder.a(2131297300);
        clickableLayout = (LinearLayout) injectionBinder.a(2131298370);
        relativeContainer = (RelativeLayout) injectionBinder.a(2131298356);
        tagView = (TagView) injectionBinder.a(2131298535);
        firstNameInput = (EditText) injectionBinder.a(2131298323);
        lastNameInput = (EditText) injectionBinder.a(2131296475);
        nationalIdInput = (EditText) injectionBinder.a(2131298432);
        phoneInput2 = (EditText) injectionBinder.a(2131297275);
        provinceSpinner2 = (Spinner) injectionBinder.a(2131298480);
        ImageView iconOne = (ImageView) injectionBinder.a(2131296348);
        ImageView iconTwo = (ImageView) injectionBinder.a(2131298431);
        citySpinner2 = (Spinner) injectionBinder.a(2131298487);
        ImageView iconThree = (ImageView) injectionBinder.a(2131296356);
        districtSpinner = (Spinner) injectionBinder.a(2131298481);
        ImageView iconFour = (ImageView) injectionBinder.a(2131296346);
        ImageView iconFive = (ImageView) injectionBinder.a(2131297285);
        titleText = (AutoScaleTextView) injectionBinder.a(com.karumi.dexter.R.id.title);
        subtitleText = (TextView) injectionBinder.a(2131298499);
        labelText = (TextView) injectionBinder.a(2131296331);
        ImageView iconSix = (ImageView) injectionBinder.a(2131297290);
        resultCountText = (TextView) injectionBinder.a(2131296487);
        ImageView iconSeven = (ImageView) injectionBinder.a(2131297287);
        priceLabel = (TextView) injectionBinder.a(2131298409);
        ImageView iconEight = (ImageView) injectionBinder.a(com.karumi.dexter.R.id.icon);
        iconView = (ImageView) injectionBinder.a(2131296411);
        addressInput2 = (EditText) injectionBinder.a(2131297239);
        amountInput = (CurrencyEditText) injectionBinder.a(2131298390);
        TextView captionText = (TextView) injectionBinder.a(2131296350);
        summaryText = (TextView) injectionBinder.a(2131296440);
        fromDateInput = (EditText) injectionBinder.a(2131298468);
        toDateInput = (EditText) injectionBinder.a(2131297314);
        keywordInput = (EditText) injectionBinder.a(2131298536);
        minPriceInput = (EditText) injectionBinder.a(2131298384);
        maxPriceInput = (EditText) injectionBinder.a(2131298385);
        codeInput = (EditText) injectionBinder.a(2131296333);
        referenceInput = (EditText) injectionBinder.a(2131297252);
        switchFirst = (SwitchButton) injectionBinder.a(2131298519);
        switchSecond = (SwitchButton) injectionBinder.a(2131298518);
        submitButton = (Button) injectionBinder.a(2131298512);
        frameFirst = (FrameLayout) injectionBinder.a(2131298360);
        frameSecond = (FrameLayout) injectionBinder.a(2131298359);
        frameThird = (FrameLayout) injectionBinder.a(2131298361);
        arrowFirst = (ImageView) injectionBinder.a(2131296409);
        arrowSecond = (ImageView) injectionBinder.a(2131296410);
        arrowThird = (ImageView) injectionBinder.a(2131296408);
        resetButton = (Button) injectionBinder.a(2131297247);
        persianLabelFirst = (PersianTextView) injectionBinder.a(2131298500);
        cardFirst = (CardView) injectionBinder.a(2131298377);
        persianLabelSecond = (PersianTextView) injectionBinder.a(2131296488);
        cardSecond = (CardView) injectionBinder.a(2131298355);
        persianLabelThird = (PersianTextView) injectionBinder.a(2131298410);
        cardThird = (CardView) injectionBinder.a(2131298372);
        View clickTarget = injectionBinder.a(2131298366);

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
