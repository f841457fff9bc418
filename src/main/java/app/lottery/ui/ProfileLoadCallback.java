package app.lottery.ui;

import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.ErrorCode;
import com.welmelio.nohsadonozda.model.PersonOrganizationRelationDTO;
import com.welmelio.nohsadonozda.model.PreferenceHandler;

import java.net.HttpURLConnection;

import m.b_2;
import m.d_2;
import m.x;

/**
 * Saves the fetched profile and refreshes the fragment, or logs out an expired user.
 */
public class ProfileLoadCallback implements d_2<BaseResponse<PersonOrganizationRelationDTO>> {

    public final ProfileFragment2 owner;

    public ProfileLoadCallback(final ProfileFragment2 fragment) {
        owner = fragment;
    }

    @Override
    public void onFailure(b_2<BaseResponse<PersonOrganizationRelationDTO>> call, Throwable t) {
        owner.dismissProgressDialog();
    }

    @Override
    public void onResponse(b_2<BaseResponse<PersonOrganizationRelationDTO>> call, x<BaseResponse<PersonOrganizationRelationDTO>> response) {
        try {
            if (response.a() == HttpURLConnection.HTTP_OK) {
                if (response.b.getDone()) {
                    PreferenceHandler.setDataProfile(response.b.getResult());
                    // Refreshed after saving, so the fragment reads the new profile.
                    ProfileFragment2.refreshProfile(owner);
                } else if (response.b.getErrorCode().name().equals(ErrorCode.USER_EXPIRED.getValue())) {
                    owner.mainActivity.logOut();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Placed outside the try, so the dialog is dismissed even when handling the reply throws.
        owner.dismissProgressDialog();
    }
}
