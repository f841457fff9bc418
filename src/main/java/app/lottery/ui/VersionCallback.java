package app.lottery.ui;

import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.PreferenceHandler;
import com.welmelio.nohsadonozda.model.VersionDTO;

import java.util.List;

import m.d_2;
import m.x;

public class VersionCallback implements d_2<BaseResponse<List<VersionDTO>>> {
    public final ProfileFragment fragment;

    public VersionCallback(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(m.b_2<BaseResponse<List<VersionDTO>>> call, x<BaseResponse<List<VersionDTO>>> response) {

        try {
            // Only a 200 response marked done is used. A null result leaves both the stored and
            // the fragment version untouched.
            if (response.a() == 200 && response.b.getDone()) {
                if (response.b.getResult() != null) {
                    // Only the first entry is kept. An empty list throws here, and the catch
                    // leaves versionModel and the preference unchanged.
                    PreferenceHandler.setVersionData(response.b.getResult().get(0));
                    fragment.versionModel = response.b.getResult().get(0);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(m.b_2<BaseResponse<List<VersionDTO>>> call, Throwable t) {

    }
}
