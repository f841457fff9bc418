/*
 * Validates the location filter, copies typed text into the fragment's filter fields, and then
 * takes one of two paths based on locationPicked. While locationPicked is false, the value from
 * s.a goes into progressDialog and filterLottery is enqueued with every filter, answered by
 * SearchResultCallback. Once it is true, the map screen is started for a result, carrying the
 * current coordinates and radius. The whole sequence runs inside a Runnable handed to s.a with the
 * clicked view.
 */
package app.lottery.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import b.t.s;

import app.ui.util.TextHelper;

import com.welmelio.nohsadonozda.MapsActivity_;
import com.welmelio.nohsadonozda.model.PreferenceHandler;
import com.welmelio.nohsadonozda.webservice.ServiceHelper;

/**
 * Search button handler for AdvancedSearchFragment. It either runs a filtered lottery query or opens
 * the map screen.
 */
public class SearchClickListener implements View.OnClickListener {

    public final AdvancedSearchFragment fragment;

    public SearchClickListener(AdvancedSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        s.a(v, new Runnable() {
            @Override
            public void run() {
                // A chosen radius needs a point: with latitude empty or "0.0", the search stops
                // here after a message.
                if (!TextUtils.isEmpty(fragment.selectedRadius) &&
                        (TextUtils.isEmpty(fragment.latitude) ||
                                fragment.latitude.equals("0.0"))) {
                    s.b(fragment.getActivity(),
                            "لطفا موقعیت خود بر روی نقشه را مشخص کنید");
                    return;
                }
                try {
                    // A latitude of "0.0" counts as no location and is cleared together with
                    // longitude; a null latitude throws, and the exception is only printed.
                    if (fragment.latitude.equals("0.0")) {
                        fragment.latitude = "";
                        fragment.longitude = "";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Typed name and reward replace the stored values only when non-empty, so an empty
                // box keeps what searchName or mostValuableReward already held.
                if (!TextHelper.isEmpty(fragment.nameInput)) {
                    fragment.searchName = fragment.nameInput.getText().toString();
                }
                if (!TextHelper.isEmpty(fragment.rewardValueInput)) {
                    fragment.mostValuableReward = fragment.rewardValueInput.getText().toString();
                }

                if (!TextUtils.isEmpty(fragment.selectedRadius) && TextUtils
                        .isEmpty(fragment.latitude)) {
                    if (PreferenceHandler.getLastLocation() != null) {
                        fragment.latitude = String.valueOf(
                                PreferenceHandler.getLastLocation().getLatitude());
                        fragment.longitude = String.valueOf(
                                PreferenceHandler.getLastLocation().getLongitude());
                    }

                    try {
                        if (fragment.latitude.equals("0.0")) {
                            fragment.latitude = "";
                            fragment.longitude = "";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (!TextUtils.isEmpty(fragment.selectedRadius) &&
                        !TextUtils.isEmpty(fragment.latitude)) {
                    fragment.locationPicked = true;
                } else if (!TextUtils.isEmpty(fragment.selectedRadius)) {
                    fragment.locationPicked = true;
                }

                // This method sets locationPicked only to true and never back to false, so earlier
                // clicks also decide the branch below. For example, radius "5" with latitude
                // "35.7" sets it and opens the map; if both are empty and it was never set, the
                // query runs.
                if (!TextUtils.isEmpty(fragment.selectedRadius) ||
                        !TextUtils.isEmpty(fragment.latitude)) {
                    fragment.locationPicked = true;
                }

                if (!fragment.locationPicked) {
                    fragment.progressDialog = s.a(
                            fragment.getFragmentManager());

                    ServiceHelper.getInstance().filterLottery(
                            fragment.searchName, fragment.selectedCategoryId,
                            fragment.selectedRadius, fragment.selectedCityId, fragment.latitude,
                            fragment.longitude, fragment.mostValuableReward, fragment.selectedProvinceId,
                            fragment.guaranteedSwitch.isChecked(), fragment.resultAnnouncementDate)
                            .enqueue(new SearchResultCallback(fragment));
                } else {
                    // Request code 230 lets the fragment tell this map result apart in its
                    // activity-result handling.
                    MapsActivity_.IntentBuilder builder = MapsActivity_.intentBuilder((Context) fragment.getActivity());
                    builder.get().putExtra("isfrom", "SEARCH");
                    builder.get().putExtra("lat", fragment.latitude);
                    builder.get().putExtra("lng", fragment.longitude);
                    builder.get().putExtra("rad", fragment.selectedRadius);
                    fragment.startActivityForResult(builder.get(), 230);
                }
            }
        });
    }
}
