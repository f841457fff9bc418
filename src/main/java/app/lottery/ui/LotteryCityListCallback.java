/*
 * Fills CreateLotteryFragment's city spinner from the city-list reply. On HTTP 200 marked done, it
 * stores the list in fragment.cities, copies the city names into an array in order and passes that
 * array to setupSpinner together with a string resource and citySpinner. The progress dialog is
 * dismissed on every outcome, including failure and exceptions.
 */
package app.lottery.ui;

import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.CityDTO;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LotteryCityListCallback implements Callback<BaseResponse<List<CityDTO>>> {

    public final CreateLotteryFragment fragment;

    public LotteryCityListCallback(CreateLotteryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<BaseResponse<List<CityDTO>>> call, Response<BaseResponse<List<CityDTO>>> response) {
        try {
            if (response.code() == 200) {
                if (response.body().getDone()) {
                    // cities is assigned even when the result is null, which replaces any earlier
                    // list; the spinner is rebuilt only for a non-null list.
                    fragment.cities = response.body().getResult();
                    if (fragment.cities != null) {
                        String[] arr = new String[fragment.cities.size()];
                        for (int i = 0; i < fragment.cities.size(); i++) {
                            // Indexes match the list: a result of three cities gives a
                            // three-element array, with arr[0] holding the first city's name.
                            arr[i] = fragment.cities.get(i).getCityName();
                        }
                        fragment.setupSpinner(arr, fragment.getString(2131755096), fragment.citySpinner);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        fragment.dismissProgressDialog();
    }

    @Override
    public void onFailure(Call<BaseResponse<List<CityDTO>>> call, Throwable t) {
        fragment.dismissProgressDialog();
    }
}
