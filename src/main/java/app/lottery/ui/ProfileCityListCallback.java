/*
 * Only a 200 reply marked done changes the fragment. A not-done reply, a non-200 code or an
 * exception leaves its cities unchanged, and every path, failure included, dismisses the progress
 * dialog.
 */
package app.lottery.ui;

import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.CityDTO;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * Response of the city list request.
 * On success the cities are stored in the fragment and populated.
 */
public class ProfileCityListCallback implements Callback<BaseResponse<List<CityDTO>>> {
    public final EditProfileFragment fragment;

    public ProfileCityListCallback(EditProfileFragment fragment) {
        super();

        this.fragment = fragment;
    }

    @Override
    public void onFailure(
            Call<BaseResponse<List<CityDTO>>> c,
            Throwable t
    ) {
        fragment.dismissProgressDialog();
    }

    @Override
    public void onResponse(
            Call<BaseResponse<List<CityDTO>>> c,
            Response<BaseResponse<List<CityDTO>>> response
    ) {
        try {
            if (response.code() == 200) {
                if (response.body().getDone()) {
                    // Assigned before populateCities, which takes no argument and so reads the
                    // list through this field.
                    fragment.cities = response.body().getResult();

                    fragment.populateCities();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        fragment.dismissProgressDialog();
    }
}
