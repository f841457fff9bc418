/*
 * Retrofit callback for submitting the lottery form built in CreateLotteryFragment. A done
 * response hands a new NoticeDialog with no listener to s.a together with the fragment manager and
 * then clears the form, while a not-done response passes a non-empty error trace to s.b.
 */
package app.lottery.ui;

import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import b.t.s;

import app.ui.dialog.NoticeDialog;

import com.welmelio.nohsadonozda.model.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NavigationCallback implements Callback<BaseResponse<String>> {

    public final CreateLotteryFragment host;

    public NavigationCallback( CreateLotteryFragment host) {
        this.host = host;
    }

    @Override
    public void onResponse(Call<BaseResponse<String>> call, Response<BaseResponse<String>> response) {
        try {
            if (response.code() == 200) {
                if (response.body().getDone()) {
                    FragmentManager fragmentManager = host.getFragmentManager();
                    NoticeDialog dialog = new NoticeDialog();
                    dialog.listener = null;
                    s.a(dialog, fragmentManager);
                    host.resetForm();
                } else if (!TextUtils.isEmpty(response.body().getErrorTrace())) {
                    s.b(host.getActivity(), response.body().getErrorTrace());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached after every outcome of the try block, including caught exceptions.
        host.dismissProgressDialog();
    }

    @Override
    public void onFailure(Call<BaseResponse<String>> call, Throwable t) {
        host.dismissProgressDialog();
    }
}
