package app.lottery.ui;

import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.CityDTO;

import java.util.List;

import m.b_2;
import m.d_2;
import m.x;

/*
 * Response of the city list request.
 * On success the cities are stored in the fragment and populated.
 */
public class CityListCallback implements d_2<BaseResponse<List<CityDTO>>> {
    public final ProfileFragment3 fragment;

    public CityListCallback(ProfileFragment3 fragment) {
        super();

        this.fragment = fragment;
    }

    @Override
    public void onFailure(
            b_2<BaseResponse<List<CityDTO>>> c,
            Throwable t
    ) {
        fragment.dismissProgressDialog();
    }

    @Override
    public void onResponse(
            b_2<BaseResponse<List<CityDTO>>> c,
            x<BaseResponse<List<CityDTO>>> response
    ) {
        try {
            if (response.a() == 200) {
                if (response.b.getDone()) {
                    // The list is replaced only on a 200 done response; otherwise the previous
                    // cities stay.
                    fragment.cities = response.b.getResult();

                    // Populated right after the assignment so the view matches the new list.
                    ProfileFragment3.populateCities(fragment);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Dismissed on every path, including an exception thrown inside populateCities.
        fragment.dismissProgressDialog();
    }
}
