/*
 * Retrofit callback for the invited-users request. On success it shows the result list in the
 * fragment's friendsList, and it closes the fragment's progress dialog on every outcome.
 */
package app.lottery.ui;

import b.t.s;

import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.InvitedUsrModel;

import app.ui.adapter.InvitedUsersAdapter;

import java.util.List;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

/**
 * Loads server response for invited users
 */

public class InvitedUsersCallback implements Callback<BaseResponse<List<InvitedUsrModel>>> {
    public final InvitedUsersFragment fragment;

    public InvitedUsersCallback(InvitedUsersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<BaseResponse<List<InvitedUsrModel>>> call, Response<BaseResponse<List<InvitedUsrModel>>> response) {
        try {
            // A status code other than 200 shows nothing and only reaches the dismiss below.
            if (response.code() == 200) {
                if (response.body().getDone()) {
                    InvitedUsersAdapter adapter = new InvitedUsersAdapter(fragment.getActivity(), response.body().getResult());
                    fragment.friendsList.setAdapter(adapter);
                } else {
                    // When the server reports done as false, its error description is passed to
                    // s.b with the activity.
                    s.b(fragment.getActivity(), response.body().getErrorDesc());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        fragment.dismissProgressDialog();
    }

    @Override
    public void onFailure(Call<BaseResponse<List<InvitedUsrModel>>> call, Throwable t) {
        // A network failure or conversion failure only closes the dialog, and the list is left as
        // it was.
        fragment.dismissProgressDialog();
    }
}
