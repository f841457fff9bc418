/*
 * Handles the profile fetch for a ProfileTabsFragmentBase. A successful result is stored in
 * PreferenceHandler before refreshProfile is called, an expired-user error calls logOut on the
 * owner's main activity, and every path, failure included, ends with dismissProgressDialog.
 */
package app.lottery.ui;

import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.ErrorCode;
import com.welmelio.nohsadonozda.model.PersonOrganizationRelationDTO;
import com.welmelio.nohsadonozda.model.PreferenceHandler;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileLoadCallback implements Callback<BaseResponse<PersonOrganizationRelationDTO>> {

    public final ProfileTabsFragmentBase owner;

    public ProfileLoadCallback(final ProfileTabsFragmentBase fragment) {
        owner = fragment;
    }

    @Override
    public void onFailure(Call<BaseResponse<PersonOrganizationRelationDTO>> call, Throwable t) {
        owner.dismissProgressDialog();
    }

    @Override
    public void onResponse(Call<BaseResponse<PersonOrganizationRelationDTO>> call, Response<BaseResponse<PersonOrganizationRelationDTO>> response) {
        // Any exception here is printed and swallowed so the dismissal below still runs.
        try {
            // Responses other than HTTP 200 only dismiss the dialog.
            if (response.code() == HttpURLConnection.HTTP_OK) {
                if (response.body().getDone()) {
                    PreferenceHandler.setDataProfile(response.body().getResult());
                    owner.refreshProfile();
                } else if (response.body().getErrorCode().name().equals(ErrorCode.USER_EXPIRED.getValue())) {
                    owner.mainActivity.logOut();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        owner.dismissProgressDialog();
    }
}
