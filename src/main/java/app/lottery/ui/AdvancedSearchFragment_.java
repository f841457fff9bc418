/*
 * Subclass that builds the advanced search form and attaches its handlers. If the parent returns
 * no view, it inflates a fixed layout. onCreate registers this object as a listener on its own
 * notifier. onViewCreated then fires onViewChanged, which looks up each widget through rootView,
 * attaches the date, location, submit and reset handlers, fills the spinners and starts the
 * category and location requests. onDestroyView drops rootView and every bound field, so no widget
 * reference outlives the view.
 */
package app.lottery.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.ui.util.date.DatePickerDialog;

import b.t.s;

import com.karumi.dexter.R;
import com.welmelio.nohsadonozda.model.PreferenceHandler;
import com.welmelio.nohsadonozda.webservice.ServiceHelper;

import io.nlopez.smartlocation.SmartLocation;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;

/**
 * Binds AdvancedSearchFragment's form fields to this layout and wires up the date picker, location
 * button, spinners, submit and reset.
 */
public final class AdvancedSearchFragment_ extends AdvancedSearchFragment implements HasViews, OnViewChangedListener {

    /**
     * Set in onCreateView and cleared in onDestroyView. While it is null, a() returns null instead
     * of throwing.
     */
    public View rootView;
    public final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Delegates to a(), so the notifier machinery and the binding code share one lookup.
        return a(id);
    }

    public <T extends View> T a(int viewId) {
        // The cast is unchecked, so the caller's target type must match the widget the id points
        // to. A mismatch only fails at the assignment.
        return rootView == null ? null : (T) rootView.findViewById(viewId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes viewBinder the current notifier and returns the old one. The
        // registration on the next line therefore lands on viewBinder, and the old notifier is
        // restored once super.onCreate has run.
        OnViewChangedNotifier saveBinder = OnViewChangedNotifier.replaceNotifier(viewBinder);

        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(saveBinder);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent may supply its own view. Only when it returns null is the fixed layout
        // inflated, with attachToRoot false, since the fragment's container attaches the returned
        // view.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(2131492953, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        nameInput = null;
        lotteryTypeSpinner = null;
        categorySpinner = null;
        radiusSpinner = null;
        resultDateText = null;
        citySpinner = null;
        rewardValueInput = null;
        provinceSpinner = null;
        locationText = null;
        submitButton = null;
        guaranteedSwitch = null;
        resetButton = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // rootView is already set by onCreateView here, so every lookup in onViewChanged can find
        // its widget.
        viewBinder.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The cast holds because the only listener registered on viewBinder is this instance, in
        // onCreate.
        AdvancedSearchFragment_ finder = (AdvancedSearchFragment_) hasViews;
        nameInput = finder.a(2131298429);
        ImageView iconView = finder.a(2131298430);
        lotteryTypeSpinner = finder.a(2131298485);
        ImageView headerIconView = finder.a(2131296346);
        categorySpinner = finder.a(2131298480);
        radiusSpinner = finder.a(2131298484);
        resultDateText = finder.a(2131298488);
        citySpinner = finder.a(2131298481);
        rewardValueInput = finder.a(2131296436);
        provinceSpinner = finder.a(2131298487);
        locationText = finder.a(R.id.title);
        submitButton = finder.a(2131297245);
        guaranteedSwitch = finder.a(2131297318);
        resetButton = finder.a(2131296403);
        View locationButton = finder.a(2131298366);

        // The date handler is attached only when the layout contains that id. The picked date goes
        // to a LotteryTextBinder built on this fragment and resultDateText.
        if (resultDateText != null) {
            resultDateText.setOnClickListener(view -> {
                DatePickerDialog dialog = new DatePickerDialog(getActivity());
                dialog.positiveText = "\u062a\u0627\u0626\u06cc\u062f";
                dialog.negativeText = "\u0627\u0646\u0635\u0631\u0627\u0641";
                dialog.todayText = "\u0627\u0645\u0631\u0648\u0632";
                dialog.showToday = true;
                dialog.maxOffset = -1;
                dialog.minOffset = -1;
                dialog.textColor = -7829368;
                dialog.listener = new LotteryTextBinder(this, resultDateText);
                dialog.show();
            });
        }

        if (locationButton != null) {
            locationButton.setOnClickListener(v -> {
                // Without location permission, a title, a message and a ToggleResultHandler
                // callback go to s.a. With permission, the location picker opens at once.
                if (!hasLocationPermission()) {
                    s.a(getFragmentManager(), "دسترسی موقعیت جغرافیایی", "برای اینکه بتوانید موقعیت خود بر روی نقشه ثبت کنید نیاز است دسترسی های لازم را به اپلیکیشن ۹۱۹ دهید", null, new ToggleResultHandler(this), "تائید");
                } else {
                    openLocationPicker();
                }
            });
        }

        // loadCategories runs here unconditionally and runs again further down when a cached
        // category list exists.
        loadCategories();

        try {
            // Provinces are read from preferences only while the list is empty, so a second view
            // creation keeps the earlier list. A null result skips the spinner, and any exception
            // is printed without stopping the rest of the setup.
            if (provinces.size() == 0) {
                provinces = PreferenceHandler.getState();
                if (provinces != null) {
                    String[] arr = new String[provinces.size()];
                    for (int i = 0; i < provinces.size(); i++) {
                        arr[i] = provinces.get(i).getProvinceName();
                    }
                    setupSpinner(arr, getString(2131755449), provinceSpinner);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Asks for a single location fix. The result is handed to an EmptyLocationListener bound
        // to this fragment.
        SmartLocation.with(getActivity()).location().oneFix().start(new EmptyLocationListener(this));

        // These strings are the radius choices shown in radiusSpinner, which is labelled in
        // kilometres.
        radiusValues[0] = "2";
        radiusValues[1] = "5";
        radiusValues[2] = "10";
        radiusValues[3] = "25";
        radiusValues[4] = "50";
        radiusValues[5] = "100";
        radiusValues[6] = "500";

        // The type and city spinners start with only their hint item, because they are given empty
        // option arrays.
        setupSpinner(new String[0], "محبوب ترین ها", lotteryTypeSpinner);
        setupSpinner(radiusValues, "شعاع به کیلومتر", radiusSpinner);
        setupSpinner(new String[0], getString(2131755096), citySpinner);

        // With cached categories, the categories load straight away. Otherwise the value from s.a
        // is kept in progressDialog and the category request is enqueued, with
        // SupportCategoryCallback handling the reply.
        if (PreferenceHandler.getLotteryCategory() != null) {
            loadCategories();
        } else {
            progressDialog = s.a(getFragmentManager());
            ServiceHelper.getInstance().getCategoryLottery().enqueue(new SupportCategoryCallback(this));
        }

        // Neither submitButton nor resetButton is null-checked, so the layout must contain both ids.
        submitButton.setOnClickListener(new SearchClickListener(this));
        resetButton.setOnClickListener(new ResetClickListener(this));
    }
}
