/*
 * Handles the reset button of AdvancedSearchFragment by writing directly into that fragment's
 * spinners, text fields, switch and filter strings. The reset steps are handed to s.a as a
 * Runnable together with the clicked view. Clearing the stored strings matters as much as clearing
 * the widgets, because SearchClickListener builds its query from fields such as selectedRadius,
 * latitude and selectedCityId. It reads the name and reward inputs only when they are non-empty.
 */
package app.lottery.ui;

import android.view.View;

import b.t.s;

import com.welmelio.nohsadonozda.R;

/**
 * Returns every search filter in AdvancedSearchFragment to its first option or an empty value.
 */
public class ResetClickListener implements View.OnClickListener {

    public final AdvancedSearchFragment fragment;

    public ResetClickListener(AdvancedSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        s.a(v, new Runnable() {
            @Override
            public void run() {
                fragment.lotteryTypeSpinner.setSelection(0);
                fragment.radiusSpinner.setSelection(0);
                fragment.citySpinner.setSelection(0);
                fragment.provinceSpinner.setSelection(0);
                // After the province goes back to its first entry, the city spinner is rebuilt
                // from an empty array with the select-city text, so no city from the old province
                // remains selectable.
                fragment.setupSpinner(new String[0],
                        fragment.getString(R.string.select_city),
                        fragment.citySpinner);
                fragment.categorySpinner.setSelection(0);
                fragment.nameInput.setText("");
                fragment.searchName = "";
                fragment.resultAnnouncementDate = "";
                fragment.selectedRadius = "";
                fragment.selectedProvinceId = "";
                fragment.selectedCityId = "";
                fragment.resultDateText.setText(
                        "\u0627\u0646\u062a\u062e\u0627\u0628 \u0632\u0645\u0627\u0646 \u0642\u0631\u0639\u0647 \u06a9\u0634\u06cc");
                fragment.locationText.setText(
                        "\u0627\u0646\u062a\u062e\u0627\u0628 \u0627\u0632 \u0631\u0648\u06cc \u0646\u0642\u0634\u0647");
                fragment.guaranteedSwitch.setChecked(false);
                fragment.rewardValueInput.setText("");
                fragment.mostValuableReward = "";
                fragment.selectedCategoryId = "";
                // Coordinates become empty strings, which SearchClickListener reads as no
                // location, the same as "0.0".
                fragment.latitude = "";
                fragment.longitude = "";
            }
        });
    }
}
