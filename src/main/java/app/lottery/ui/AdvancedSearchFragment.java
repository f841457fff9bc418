/*
 * Collects advanced lottery search filters from four spinners, a switch, text inputs and a
 * location picked on a map, and keeps each pick in a public field. setupSpinner puts a placeholder
 * label before every option list. On selection it maps the spinner position back to the matching
 * list entry's row id or radius string, and it clears the field when the placeholder is chosen.
 * Choosing a province calls loadCities, and its response rebuilds the city spinner through
 * setupSpinner again. openLocationPicker starts the map screen with request code 200, and
 * onActivityResult then takes the coordinates or, for result 230, leaves the screen and fetches
 * the selected lottery's details.
 */
package app.lottery.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import b.t.s;

import app.ui.util.AppUtils;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.welmelio.nohsadonozda.MapsActivity_;
import com.welmelio.nohsadonozda.R;
import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.CityDTO;
import com.welmelio.nohsadonozda.model.PreferenceHandler;
import com.welmelio.nohsadonozda.model.ProvinceDTO;
import com.welmelio.nohsadonozda.model.SupportProblemTypeModel;
import com.welmelio.nohsadonozda.utils.AutoScaleTextView;
import com.welmelio.nohsadonozda.webservice.ServiceHelper;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Advanced lottery search form
 */

public class AdvancedSearchFragment extends BaseFragment {

    // ctor
    public AdvancedSearchFragment() {
        // The Handler built here is not stored, so no field refers to it afterwards.
        new Handler();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code alone, so requestCode is never consulted. A 200 result
        // carries the picked coordinates as the string extras "lng" and "lat", and the location
        // label gets new text.
        if (resultCode == 200) {
            longitude = data.getStringExtra("lng");
            latitude = data.getStringExtra("lat");
            locationText.setText("ویرایش موقعیت روی نقشه");
        } else if (resultCode == 230) {
            // For 230 the fragment is popped off the back stack first. Then, only if a lottery is
            // stored as selected, its details are requested by row id. The dialog goes into
            // progressDialog, the field that dismissProgressDialog acts on.
            mainActivity.popBackStack();
            if (PreferenceHandler.getSelectedLottery() != null) {
                long id = PreferenceHandler.getSelectedLottery().getRowId();
                progressDialog = s.a(getFragmentManager());
                ServiceHelper.getInstance().getDetailLottery(id).enqueue(new LotteryDetailCallback(this));
            }
        }
    }

    public AutoScaleTextView locationText;
    public Spinner radiusSpinner, provinceSpinner, citySpinner,
            categorySpinner;
    public Button submitButton;
    public String resultAnnouncementDate;
    public SwitchButton guaranteedSwitch;
    public EditText nameInput, rewardValueInput;
    /**
     * Radius choices in radiusSpinner order, shifted by one for the placeholder. Position 3 reads
     * radiusValues[2]. The array holds the seven radius choices.
     */
    public String[] radiusValues = new String[7];
    // location
    public String longitude, latitude;
    /**
     * Set to false only when the radius placeholder is chosen while latitude is still empty.
     */
    public boolean locationPicked;
    /**
     * selectedRadius holds an entry of radiusValues, and null means no radius is chosen.
     * selectedCityId is the chosen city's row id as a string, or null for the placeholder.
     */
    public String selectedRadius, selectedCityId;
    public String selectedProvinceId;
    /**
     * Its order must match provinceSpinner's items after the placeholder, because a selection at
     * position p reads entry p - 1.
     */
    public List<ProvinceDTO> provinces = new ArrayList<>();
    public String selectedCategoryId;
    /**
     * Replaced as a whole list by each successful loadCities response.
     */
    public List<CityDTO> cities = new ArrayList<>();
    /**
     * Filled once from PreferenceHandler by loadCategories, which does nothing while the list is
     * non-empty.
     */
    public List<SupportProblemTypeModel> categories = new ArrayList<>();
    public String mostValuableReward;
    public TextView resultDateText;
    public Spinner lotteryTypeSpinner;
    public String searchName;
    public TextView resetButton;

    // location permission
    public final boolean hasLocationPermission() {
        // Both fine and coarse location must be granted. If either one is denied, the result is
        // false.
        int permissionState = getActivity().checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        int coarse = getActivity().checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
        return permissionState == PackageManager.PERMISSION_GRANTED && coarse == PackageManager.PERMISSION_GRANTED;
    }

    // load categories
    public final void loadCategories() {
        try {
            // A non-empty list is kept as it is, so categories are loaded and the spinner is built
            // at most once. If the stored list is null, categories becomes null and no spinner is
            // built.
            if (categories.size() == 0) {
                categories = PreferenceHandler.getLotteryCategory();
                if (categories != null) {
                    String[] categoryNames = new String[categories.size()];
                    for (int i = 0; i < categories.size(); i++) {
                        categoryNames[i] = categories.get(i).getName();
                    }
                    setupSpinner(categoryNames, getString(R.string.selectLotteryReward), categorySpinner);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // location picker
    public final void openLocationPicker() {
        // location permission should be given for api level >= 23
        if (Build.VERSION.SDK_INT >= 23) {
            // Asks for fine and coarse location together. The map is opened only when every
            // permission in the report is granted, and a denial leaves the screen unchanged.
            Dexter.withActivity(getActivity())
                    .withPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                    .withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            if (report.areAllPermissionsGranted()) {
                                MapsActivity_.IntentBuilder builder = MapsActivity_.intentBuilder(getActivity());
                                builder.get().putExtra("isfrom", "ADD_LOCATION");
                                startActivityForResult(builder.get(), 200);
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
                            // When permissions are still missing, the request continues so the
                            // system prompt can appear. Otherwise the map is opened directly with
                            // request code 200, the code onActivityResult's coordinate branch
                            // pairs with.
                            if (!hasLocationPermission()) {
                                token.continuePermissionRequest();
                            } else {
                                MapsActivity_.IntentBuilder builder = MapsActivity_.intentBuilder(getActivity());
                                builder.get().putExtra("isfrom", "ADD_LOCATION");
                                startActivityForResult(builder.get(), 200);
                            }
                        }
                    })
                    .check();
        } else {
            // open map to pick location
            MapsActivity_.IntentBuilder builder = MapsActivity_.intentBuilder(getActivity());
            // Below API 23, permissions are granted at install time, so the map opens without a
            // runtime request.
            builder.get().putExtra("isfrom", "ADD_LOCATION");
            startActivityForResult(builder.get(), 200);
        }
    }

    /**
     * Setup a spinner
     *
     * @param items                 - items to put inside spinner
     * @param defaultSelectionLabel - default string to use as first item and optional selection
     * @param theSpinner            - element to perform operation on
     */
    @SuppressWarnings("unchecked")
    public void setupSpinner(String[] items, String defaultSelectionLabel, final Spinner theSpinner) {
        // The placeholder takes index 0 and the items shift up by one. For example, {"A","B"}
        // becomes {label,"A","B"}. An empty items array yields a spinner holding only the
        // placeholder.
        String[] tempItems = new String[items.length + 1];
        tempItems[0] = defaultSelectionLabel;
        System.arraycopy(items, 0, tempItems, 1, items.length);
        ArrayAdapter adapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item, tempItems);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        theSpinner.setAdapter(adapter);

        // One listener serves every spinner and tells them apart by reference. A spinner other
        // than the four compared below, such as lotteryTypeSpinner, changes nothing when selected.
        theSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                try {
                    // A position p above 0 maps to list index p - 1. For example, province
                    // position 2 reads provinces.get(1).
                    if (position != 0) {
                        if (theSpinner == radiusSpinner) {
                            selectedRadius = radiusValues[position - 1];
                        } else if (theSpinner == provinceSpinner) {
                            int index = position - 1;
                            selectedProvinceId = String.valueOf(provinces.get(index).getRowId());
                            // Picking a province starts an asynchronous city fetch, and
                            // citySpinner is rebuilt only when that response arrives.
                            loadCities(provinces.get(index).getRowId().intValue());
                        } else if (theSpinner == citySpinner) {
                            int index = position - 1;
                            selectedCityId = String.valueOf(cities.get(index).getRowId());
                        } else if (theSpinner == categorySpinner) {
                            int index = position - 1;
                            selectedCategoryId = String.valueOf(categories.get(index).getRowId());
                        }
                    } else {
                        if (theSpinner == radiusSpinner) {
                            selectedRadius = null;
                            // Choosing the radius placeholder clears the radius. It marks the
                            // location as not picked only if no latitude has arrived from the map.
                            if (TextUtils.isEmpty(latitude)) {
                                locationPicked = false;
                            }
                        } else if (theSpinner == provinceSpinner) {
                            selectedProvinceId = null;
                        } else if (theSpinner == citySpinner) {
                            selectedCityId = null;
                        } else if (theSpinner == categorySpinner) {
                            selectedCategoryId = null;
                        }
                    }
                } catch (Exception e) {
                    // An error here, such as a list shorter than the spinner, is printed and the
                    // selection leaves the fields as they were.
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        theSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching any set-up spinner hides the keyboard first. Returning false lets the
                // spinner still handle the touch and open.
                AppUtils.hideKeyboard(getContext(), getView());
                return false;
            }
        });
    }

    // load cities inside a province from server
    // updates citySpinner
    public final void loadCities(int provinceId) {
        // The request is asynchronous. Only an HTTP 200 response whose body reports done replaces
        // cities and rebuilds citySpinner, which also installs a fresh selection listener on it.
        ServiceHelper.getInstance().getCity(provinceId).enqueue(new Callback<BaseResponse<List<CityDTO>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<CityDTO>>> call, Response<BaseResponse<List<CityDTO>>> response) {

                try {
                    if (response.code() == 200) {
                        if (response.body().getDone()) {
                            cities = response.body().getResult();
                            // A null result leaves cities null and the existing city spinner
                            // untouched.
                            if (cities != null) {
                                String[] cityNameArray = new String[cities.size()];
                                for (int i = 0; i < cities.size(); i++) {
                                    cityNameArray[i] = cities.get(i).getCityName();
                                }
                                setupSpinner(cityNameArray, getString(R.string.selectCity), citySpinner);
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // The progress dialog is dismissed after every response and every failure, whether
                // or not this call showed one.
                dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<BaseResponse<List<CityDTO>>> call, Throwable t) {
                dismissProgressDialog();
            }
        });
    }

}
