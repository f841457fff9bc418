/*
 * Handles the reply to the login request that SplashFragment sends from a stored session. A 200
 * reply with the done flag set stores the returned user info in PreferenceHandler, and stores its
 * ticket as the token. Otherwise, a non-empty error description is passed to s.b.
 */
package app.lottery.ui;

import android.text.TextUtils;

import b.t.s;

import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.PreferenceHandler;
import com.welmelio.nohsadonozda.model.UserInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginCallback implements Callback<BaseResponse<UserInfo>> {

    public final StartupFragment fragment;

    public LoginCallback(StartupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<BaseResponse<UserInfo>> call, Response<BaseResponse<UserInfo>> response) {
        // The dialog is dismissed before the body is read, so it closes even when reading the body
        // throws. A failed call leaves everything as it is.
        fragment.dismissProgressDialog();
        try {
            if (response.code() == 200) {
                if (response.body().getDone()) {
                    PreferenceHandler.setUserInfo(response.body().getResult());
                    PreferenceHandler.setToken(response.body().getResult().getTicket());
                } else {
                    if (!TextUtils.isEmpty(response.body().getErrorDesc()))
                        s.b(fragment.getActivity(), response.body().getErrorDesc());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<BaseResponse<UserInfo>> call, Throwable t) {
    }
}
