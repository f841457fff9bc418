/*
 * Retrofit callback for StartupFragment's profile request. A done 200 reply stores the result
 * through PreferenceHandler.setDataProfile. An error code matching USER_EXPIRED logs the user out
 * through the main activity. A failed connection shows an error dialog.
 */
package app.lottery.ui;

import b.t.s;

import app.ui.dialog.ResultCallback;

import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.ErrorCode;
import com.welmelio.nohsadonozda.model.PersonOrganizationRelationDTO;
import com.welmelio.nohsadonozda.model.PreferenceHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StartupProfileCallback implements Callback<BaseResponse<PersonOrganizationRelationDTO>> {
    public final StartupFragment fragment;

    public StartupProfileCallback(StartupFragment p) {
        this.fragment = p;
    }

    public void onResponse(Call<BaseResponse<PersonOrganizationRelationDTO>> call, Response<BaseResponse<PersonOrganizationRelationDTO>> response) {
        // A null body or error code throws inside the try and is only printed, leaving the stored
        // profile as it was.
        try {
            if (response.code() == 200) {
                if (response.body().getDone()) {
                    PreferenceHandler.setDataProfile(response.body().getResult());
                } else if (response.body().getErrorCode().name().equals(ErrorCode.USER_EXPIRED.getValue())) {
                    this.fragment.mainActivity.logOut();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onFailure(Call<BaseResponse<PersonOrganizationRelationDTO>> call, Throwable t) {
        // String.valueOf turns a null message into "null", so the contains check cannot throw.
        // Only connect failures get the dialog; other failures pass silently.
        if (String.valueOf(t.getMessage()).contains("Failed to connect to")) {
            s.a(this.fragment.getFragmentManager(), "خطا", "خطا در اتصال با سرور لطفا چند لحظه ی  دیگر مجددا تلاش کنید", null, new ResultCallback() {
                public void onResult(Object o, int which) {
                    Boolean isYes = (Boolean) o;
                }
            }, "متوجه شدم");
        }
    }
}
