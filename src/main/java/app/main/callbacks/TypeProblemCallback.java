/*
 * Passes the problem-type list from a successful reply to PreferenceHandler.setTypeProblem;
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

public class TypeProblemCallback implements Callback<BaseResponse<List<SupportProblemTypeModel>>> {

    public TypeProblemCallback(MainActivity activity) {}

    @Override
    public void onResponse(Call<BaseResponse<List<SupportProblemTypeModel>>> call, Response<BaseResponse<List<SupportProblemTypeModel>>> response) {
        try {
            // Both conditions must hold, and they are checked in this order so that body() is not
            // read for error codes; a throw anywhere in the block is printed and the setter is
            // skipped.
            if (response.code() == 200 && response.body().getDone()) {
                PreferenceHandler.setTypeProblem(response.body().getResult());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<BaseResponse<List<SupportProblemTypeModel>>> call, Throwable t) {}
}
