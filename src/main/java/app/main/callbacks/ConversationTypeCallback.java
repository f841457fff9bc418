/*
 * Hands the list of conversation types from a successful reply to
 * PreferenceHandler.setConversationType and otherwise does nothing; transport failures are ignored
 * and the activity argument is not kept.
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

public class ConversationTypeCallback implements Callback<BaseResponse<List<SupportProblemTypeModel>>> {

    public ConversationTypeCallback(MainActivity activity) {}

    @Override
    public void onResponse(Call<BaseResponse<List<SupportProblemTypeModel>>> call, Response<BaseResponse<List<SupportProblemTypeModel>>> response) {
        try {
            // The status is checked before body() so that a non-200 reply, whose Retrofit body is
            // null, never reaches getDone; any exception from reading or storing is printed by the
            // catch.
            if (response.code() == 200 && response.body().getDone()) {
                PreferenceHandler.setConversationType(response.body().getResult());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<BaseResponse<List<SupportProblemTypeModel>>> call, Throwable t) {}
}
