/*
 * Stores the organization from a successful reply through PreferenceHandler.setOrg, ignoring
 * failures and keeping no reference to the activity argument.
 */
package app.main.callbacks;

import com.welmelio.nohsadonozda.MainActivity;
import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.OrganizationDTO;
import com.welmelio.nohsadonozda.model.PreferenceHandler;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrganizationCallback implements Callback<BaseResponse<List<OrganizationDTO>>> {

    public OrganizationCallback(MainActivity activity) {}

    @Override
    public void onResponse(Call<BaseResponse<List<OrganizationDTO>>> call,
                           Response<BaseResponse<List<OrganizationDTO>>> response) {
        try {
            if (response.code() == 200 && response.body().getDone()) {
                // The reply is a list, but only its first element is kept; an empty list throws
                // IndexOutOfBoundsException, which is caught below, and nothing is stored.
                PreferenceHandler.setOrg(response.body().getResult().get(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<BaseResponse<List<OrganizationDTO>>> call,
                          Throwable t) {}
}
