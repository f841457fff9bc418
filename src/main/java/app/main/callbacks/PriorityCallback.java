/*
 * Passes the priority list from a successful reply to PreferenceHandler.setPriority; transport
 * failures are ignored and the activity argument is not kept.
 */
package app.main.callbacks;

import com.welmelio.nohsadonozda.MainActivity;
import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.PreferenceHandler;
import com.welmelio.nohsadonozda.model.SupportProblemTypeModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PriorityCallback implements Callback<BaseResponse<List<SupportProblemTypeModel>>> {

    public PriorityCallback(MainActivity activity) {}

    @Override
    public void onResponse(Call<BaseResponse<List<SupportProblemTypeModel>>> call, Response<BaseResponse<List<SupportProblemTypeModel>>> response) {
        try {
            // Code 200 is tested first so that body(), which Retrofit leaves null for error
            // replies, is read only on success; any exception from reading or storing is printed
            // and dropped.
            if (response.code() == 200 && response.body().getDone()) {
                PreferenceHandler.setPriority(response.body().getResult());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onFailure(Call<BaseResponse<List<SupportProblemTypeModel>>> call, Throwable t) {}
}
