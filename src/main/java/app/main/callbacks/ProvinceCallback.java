/*
 * Passes the province list from a successful reply to PreferenceHandler.setState; failures are
 * ignored and the activity argument is unused.
 */
package app.main.callbacks;

import com.welmelio.nohsadonozda.MainActivity;
import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.PreferenceHandler;
import com.welmelio.nohsadonozda.model.ProvinceDTO;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProvinceCallback implements Callback<BaseResponse<List<ProvinceDTO>>> {

    public ProvinceCallback(MainActivity activity) {}

    @Override
    public void onResponse(Call<BaseResponse<List<ProvinceDTO>>> call, Response<BaseResponse<List<ProvinceDTO>>> response) {
        try {
            // Both code 200 and a true getDone are required; anything that throws here, such as a
            // null body, is printed by the catch, and nothing is stored.
            if (response.code() == 200 && response.body().getDone()) {
                PreferenceHandler.setState(response.body().getResult());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onFailure(Call<BaseResponse<List<ProvinceDTO>>> call, Throwable t) {}
}
