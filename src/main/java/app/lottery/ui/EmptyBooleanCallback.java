/*
 * Retrofit callback for Boolean responses whose constructor and both handlers are empty, so
 * finishing a call through it changes nothing.
 */
package app.lottery.ui;

import app.ui.dialog.ResultCallback;

import com.welmelio.nohsadonozda.model.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmptyBooleanCallback implements Callback<BaseResponse<Boolean>> {

    public EmptyBooleanCallback(ResultCallback listener) {
    }

    @Override
    public void onFailure(Call<BaseResponse<Boolean>> c, Throwable t) {
    }

    @Override
    public void onResponse(
            Call<BaseResponse<Boolean>> c,
            Response<BaseResponse<Boolean>> response
    ) {
    }
}
