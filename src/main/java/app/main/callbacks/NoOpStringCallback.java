/*
 * Discards both outcomes of a call whose body wraps a String: onResponse and onFailure are empty,
 * and the activity passed in is not kept.
 */
package app.main.callbacks;

import com.welmelio.nohsadonozda.MainActivity;
import com.welmelio.nohsadonozda.model.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NoOpStringCallback implements Callback<BaseResponse<String>> {

    public NoOpStringCallback(MainActivity activity) {}

    @Override public void onResponse(Call<BaseResponse<String>> call, Response<BaseResponse<String>> response) {}
    @Override public void onFailure(Call<BaseResponse<String>> call, Throwable t) {}
}
