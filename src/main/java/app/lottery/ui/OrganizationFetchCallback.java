package app.lottery.ui;

import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.OrganizationDTO;
import com.welmelio.nohsadonozda.model.PreferenceHandler;

import java.util.List;

import m.b_2;
import m.d_2;
import m.x;

/**
 * Caches and shows the organization when the fetch succeeds, and closes the progress dialog in
 * every case.
 */
public class OrganizationFetchCallback implements d_2<BaseResponse<List<OrganizationDTO>>> {

    public final OrganizationFragment owner;

    public OrganizationFetchCallback(OrganizationFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(b_2<BaseResponse<List<OrganizationDTO>>> call, x<BaseResponse<List<OrganizationDTO>>> response) {
        try {
            // Only the first item of a successful, non-empty result is used; a null or empty list
            // leaves the screen unchanged.
            if (response.a() == 200 && response.b.getDone()
                    && response.b.getResult() != null && response.b.getResult().size() != 0) {
                PreferenceHandler.setOrg(response.b.getResult().get(0));
                OrganizationFragment.bind(owner, response.b.getResult().get(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This sits outside the try, so the dialog also closes when reading the response throws.
        owner.dismissProgressDialog();
    }

    @Override
    public void onFailure(b_2<BaseResponse<List<OrganizationDTO>>> call, Throwable t) {
        owner.dismissProgressDialog();
    }

}
