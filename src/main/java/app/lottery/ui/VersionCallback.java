/*
 * Receives the version list for InviteFriendsFragment. On HTTP 200 with the done flag set and a
 * non-null result, the first VersionDTO is saved through PreferenceHandler.setVersionData and
 * copied into the fragment's versionData. Any other status, a false done flag or a null result
 * leaves both untouched. Exceptions are only printed, and a network failure does nothing.
 */
package app.lottery.ui;

import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.PreferenceHandler;
import com.welmelio.nohsadonozda.model.VersionDTO;

import java.util.List;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

public class VersionCallback implements Callback<BaseResponse<List<VersionDTO>>> {
    public final InviteFriendsFragment fragment;

    public VersionCallback(InviteFriendsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<BaseResponse<List<VersionDTO>>> call, Response<BaseResponse<List<VersionDTO>>> response) {

        try {
            // The body is read only for code 200; a null body at that point throws and is caught.
            if (response.code() == 200 && response.body().getDone()) {
                if (response.body().getResult() != null) {
                    // Only the first entry is kept. An empty list throws here, and the catch
                    // leaves versionData and the preference unchanged.
                    PreferenceHandler.setVersionData(response.body().getResult().get(0));
                    fragment.versionData = response.body().getResult().get(0);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<BaseResponse<List<VersionDTO>>> call, Throwable t) {

    }
}
