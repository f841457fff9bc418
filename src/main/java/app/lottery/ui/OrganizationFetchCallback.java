/*
 * Retrofit callback that loads organization info. When the call returns 200 with the done flag and
 * a non-empty list, the first entry is cached through PreferenceHandler.setOrg and bound to the
 * owning OrganizationFragment. Every outcome ends by dismissing its progress dialog.
 */
package app.lottery.ui;

import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.OrganizationDTO;
import com.welmelio.nohsadonozda.model.PreferenceHandler;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrganizationFetchCallback implements Callback<BaseResponse<List<OrganizationDTO>>> {

    public final OrganizationFragment owner;

    public OrganizationFetchCallback(OrganizationFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<BaseResponse<List<OrganizationDTO>>> call, Response<BaseResponse<List<OrganizationDTO>>> response) {
        try {
            // Further entries are ignored, and a null or empty list leaves the views untouched;
            // caching first lets a later onViewChanged find the organization through getOrg and
            // skip the request.
            if (response.code() == 200 && response.body().getDone()
                    && response.body().getResult() != null && response.body().getResult().size() != 0) {
                PreferenceHandler.setOrg(response.body().getResult().get(0));
                OrganizationFragment.bind(owner, response.body().getResult().get(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        owner.dismissProgressDialog();
    }

    @Override
    public void onFailure(Call<BaseResponse<List<OrganizationDTO>>> call, Throwable t) {
        owner.dismissProgressDialog();
    }

}
