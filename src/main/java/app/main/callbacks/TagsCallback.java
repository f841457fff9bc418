/*
 * Hands the tag list from a successful reply to PreferenceHandler.setTags, leaving failures
 * unhandled and keeping no reference to the activity.
 */
package app.main.callbacks;

import com.welmelio.nohsadonozda.MainActivity;
import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.PreferenceHandler;
import com.welmelio.nohsadonozda.model.createLottery.TagDTO;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TagsCallback implements Callback<BaseResponse<List<TagDTO>>> {

    public TagsCallback(MainActivity activity) {}

    @Override
    public void onResponse(Call<BaseResponse<List<TagDTO>>> call, Response<BaseResponse<List<TagDTO>>> response) {
        try {
            // A false getDone or any non-200 code means setTags is not called; exceptions are
            // printed and swallowed.
            if (response.code() == 200 && response.body().getDone()) {
                PreferenceHandler.setTags(response.body().getResult());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onFailure(Call<BaseResponse<List<TagDTO>>> call, Throwable t) {}
}
