/*
 * Subclass that inflates the lottery creation form and binds its widgets. onCreate registers this
 * object on viewInjector. onViewCreated fires onViewChanged, which looks up each widget by id and
 * hooks the photo picker and location rows. It then hands over to setupListeners for the remaining
 * wiring. onDestroyView nulls rootView and every bound field, so the large set of widget
 * references is released with the view.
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

public final class CreateLotteryFragment_ extends CreateLotteryFragment implements HasViews, OnViewChangedListener {
    /**
     * Holds the view from onCreateView until onDestroyView. Every lookup through a() depends on
     * it.
     */
    public View rootView;
    /**
     * Notifier that, during onCreate, receives this fragment as its listener. onViewCreated later
     * notifies it.
     */
    public final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return a(id);
    }

    public <T extends View> T a(int id) {
        View view = rootView;
        // findViewById already returns the generic type, so no cast is needed here. A null
        // rootView yields null rather than an exception.
        return view == null ? null : view.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // OnViewChangedNotifier's current notifier points at viewInjector only while injectViews and super.onCreate run. The previous
        // value is put back afterwards so the static is not left holding this fragment's injector.
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(viewInjector);
        injectViews();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previous);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view supplied by the parent takes precedence. The fixed layout is inflated only as a
        // fallback, with attachToRoot false.
        rootView = super.onCreateView(inflater, container, savedInstanceState);

        if (rootView == null) {
            rootView = inflater.inflate(2131492948, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The superclass runs first. Then each bound widget is dropped so nothing keeps the old
        // view tree alive after it is destroyed.
        super.onDestroyView();
        rootView = null;
        yesRadio = null;
        noRadio = null;
        progressView = null;
        scrollView = null;
        imageView = null;
        image1View = null;
        image2View = null;
        photoPickerLayout = null;
        profileWarningLayout = null;
        tagView = null;
        nameInput = null;
        descriptionInput = null;
        tagInput = null;
        resultMethodInput = null;
        categorySpinner = null;
        provinceSpinner = null;
        citySpinner = null;
        locationText = null;
        startDateText = null;
        addVideoButton = null;
        endDateText = null;
        resultDateText = null;
        removeVideoButton = null;
        rewardsInput = null;
        priceInput = null;
        charCounter = null;
        websiteInput = null;
        instagramInput = null;
        telegramInput = null;
        phoneInput = null;
        phonePrefixInput = null;
        addressInput = null;
        participateHelpInput = null;
        needConfirmSwitch = null;
        documentsConfirmSwitch = null;
        submitButton = null;
        image1Container = null;
        imageContainer = null;
        image2Container = null;
        removeImage1Button = null;
        removeImage2Button = null;
        removeImageButton = null;
        completeProfileButton = null;
        startTimeText = null;
        startCard = null;
        endTimeText = null;
        endCard = null;
        resultTimeText = null;
        resultCard = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifying after super.onViewCreated means rootView is already set, so the lookups in
        // onViewChanged can succeed.
        viewInjector.notifyViewChanged(this);
    }

    public final void injectViews() {
        // Registers with whichever notifier is current. That is viewInjector only because onCreate
        // swaps it in around this call.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The cast is valid because this instance is the only listener registered on viewInjector.
        CreateLotteryFragment_ injectionBinder = (CreateLotteryFragment_) hasViews;
        // Each field gets the widget for its id, cast to the field's declared type. An id absent
        // from the layout leaves the field null, and a type mismatch throws ClassCastException
        // here.
        yesRadio = (RadioButton) injectionBinder.a(2131298338);
        noRadio = (RadioButton) injectionBinder.a(2131298342);
        progressView = injectionBinder.a(2131297235);
        scrollView = (NestedScrollView) injectionBinder.a(2131298424);
        imageView = (RoundedImageView) injectionBinder.a(com.karumi.dexter.R.id.image);
        image1View = (RoundedImageView) injectionBinder.a(2131297299);
        image2View = (RoundedImageView) injectionBinder.a(2131297300);
        photoPickerLayout = (LinearLayout) injectionBinder.a(2131298370);
        profileWarningLayout = (RelativeLayout) injectionBinder.a(2131298356);
        tagView = (TagView) injectionBinder.a(2131298535);
        nameInput = (EditText) injectionBinder.a(2131298323);
        descriptionInput = (EditText) injectionBinder.a(2131296475);
        tagInput = (EditText) injectionBinder.a(2131298432);
        resultMethodInput = (EditText) injectionBinder.a(2131297275);
        categorySpinner = (Spinner) injectionBinder.a(2131298480);
        // The icon views looked up here are held only in local variables, so they get no field and
        // no handler.
        ImageView iconOne = (ImageView) injectionBinder.a(2131296348);
        ImageView iconTwo = (ImageView) injectionBinder.a(2131298431);
        provinceSpinner = (Spinner) injectionBinder.a(2131298487);
        ImageView iconThree = (ImageView) injectionBinder.a(2131296356);
        citySpinner = (Spinner) injectionBinder.a(2131298481);
        ImageView iconFour = (ImageView) injectionBinder.a(2131296346);
        ImageView iconFive = (ImageView) injectionBinder.a(2131297285);
        locationText = (AutoScaleTextView) injectionBinder.a(com.karumi.dexter.R.id.title);
        startDateText = (TextView) injectionBinder.a(2131298499);
        addVideoButton = (TextView) injectionBinder.a(2131296331);
        ImageView iconSix = (ImageView) injectionBinder.a(2131297290);
        endDateText = (TextView) injectionBinder.a(2131296487);
        ImageView iconSeven = (ImageView) injectionBinder.a(2131297287);
        resultDateText = (TextView) injectionBinder.a(2131298409);
        ImageView iconEight = (ImageView) injectionBinder.a(com.karumi.dexter.R.id.icon);
        removeVideoButton = (ImageView) injectionBinder.a(2131296411);
        rewardsInput = (EditText) injectionBinder.a(2131297239);
        priceInput = (CurrencyEditText) injectionBinder.a(2131298390);
        TextView captionText = (TextView) injectionBinder.a(2131296350);
        charCounter = (TextView) injectionBinder.a(2131296440);
        websiteInput = (EditText) injectionBinder.a(2131298468);
        instagramInput = (EditText) injectionBinder.a(2131297314);
        telegramInput = (EditText) injectionBinder.a(2131298536);
        phoneInput = (EditText) injectionBinder.a(2131298384);
        phonePrefixInput = (EditText) injectionBinder.a(2131298385);
        addressInput = (EditText) injectionBinder.a(2131296333);
        participateHelpInput = (EditText) injectionBinder.a(2131297252);
        needConfirmSwitch = (SwitchButton) injectionBinder.a(2131298519);
        documentsConfirmSwitch = (SwitchButton) injectionBinder.a(2131298518);
        submitButton = (Button) injectionBinder.a(2131298512);
        image1Container = (FrameLayout) injectionBinder.a(2131298360);
        imageContainer = (FrameLayout) injectionBinder.a(2131298359);
        image2Container = (FrameLayout) injectionBinder.a(2131298361);
        removeImage1Button = (ImageView) injectionBinder.a(2131296409);
        removeImage2Button = (ImageView) injectionBinder.a(2131296410);
        removeImageButton = (ImageView) injectionBinder.a(2131296408);
        completeProfileButton = (Button) injectionBinder.a(2131297247);
        startTimeText = (PersianTextView) injectionBinder.a(2131298500);
        startCard = (CardView) injectionBinder.a(2131298377);
        endTimeText = (PersianTextView) injectionBinder.a(2131296488);
        endCard = (CardView) injectionBinder.a(2131298355);
        resultTimeText = (PersianTextView) injectionBinder.a(2131298410);
        resultCard = (CardView) injectionBinder.a(2131298372);
        // The location row is looked up only for its click handler and is not stored in a field.
        View clickTarget = injectionBinder.a(2131298366);

        // The photo picker click is attached only when the layout has that view. The click calls
        // pickImageWithPermission.
        if (photoPickerLayout != null) {
            photoPickerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pickImageWithPermission();
                }
            });
        }

        // The location row's click calls requestLocation. Like the photo handler, it is skipped
        // when the id is missing.
        if (clickTarget != null) {
            clickTarget.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    requestLocation();
                }
            });
        }

        // setupListeners runs last, after every field above is assigned, so it sees the complete
        // set of bound widgets.
        setupListeners();
    }
}
