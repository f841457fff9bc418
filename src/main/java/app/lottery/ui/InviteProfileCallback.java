/*
 * Handles the profile request's result for an InviteFragmentBase. An HTTP 200 reply marked done
 * stores the returned relation through PreferenceHandler.setDataProfile. A reply whose error code
 * matches USER_EXPIRED logs the user out through owner.mainActivity. A connection failure shows a
 * dialog with fixed text and a single button.
 */
package app.lottery.ui;

import b.t.s;

import app.ui.dialog.ResultCallback;

import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.ErrorCode;
import com.welmelio.nohsadonozda.model.PersonOrganizationRelationDTO;
import com.welmelio.nohsadonozda.model.PreferenceHandler;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InviteProfileCallback implements Callback<BaseResponse<PersonOrganizationRelationDTO>> {

    public final InviteFragmentBase owner;

    public InviteProfileCallback(final InviteFragmentBase fragment) {
        owner = fragment;
    }

    @Override
    public void onFailure(Call<BaseResponse<PersonOrganizationRelationDTO>> call, Throwable t) {
        // String.valueOf turns a null message into "null", so the contains check cannot throw. A
        // failure whose message lacks this phrase shows nothing.
        if (String.valueOf(t.getMessage()).contains("Failed to connect to")) {
            s.a(owner.getFragmentManager(), "خطا", "خطا در اتصال با سرور" + " " + "لطفا چند لحظه ی  دیگر مجددا تلاش کنید", null, new ResultCallback() {

                @Override
                public void onResult(Object isTrue,int type) {
                    Boolean aBoolean = (Boolean) isTrue;

                }
            }, "متوجه شدم");
        }
    }

    @Override
    public void onResponse(Call<BaseResponse<PersonOrganizationRelationDTO>> call, Response<BaseResponse<PersonOrganizationRelationDTO>> response) {
        try {
            if (response.code() == HttpURLConnection.HTTP_OK) {
                if (response.body().getDone()) {

                    PreferenceHandler.setDataProfile(response.body().getResult());
                } else if (response.body().getErrorCode().name().equals(ErrorCode.USER_EXPIRED.getValue())) {
                    owner.mainActivity.logOut();
                }
            }
        } catch (Exception e) {
            // A null body or null error code ends up here: the exception is printed and nothing
            // else happens.
            e.printStackTrace();
        }
    }
}
