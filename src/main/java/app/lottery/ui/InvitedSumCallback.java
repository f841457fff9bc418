package app.lottery.ui;

import app.ui.adapter.InvitedSumAdapter;

import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.InvitedSumModel;

import java.util.List;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

/**
 * Fills the invited-friends list from the invited-sum request.
 */
public class InvitedSumCallback implements Callback<BaseResponse<List<InvitedSumModel>>> {

    public final InvitedFriendsFragmentBase fragment;

    public InvitedSumCallback(InvitedFriendsFragmentBase fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<BaseResponse<List<InvitedSumModel>>> call,
                           Response<BaseResponse<List<InvitedSumModel>>> response) {
        // The list is only replaced on HTTP 200 with done true; otherwise the previous adapter
        // stays.
        // A reply that comes after the user has left the screen finds no list.
        if (response.code() == 200 && response.body().getDone() && this.fragment.listView != null) {
            InvitedSumAdapter invitedSumAdapter = new InvitedSumAdapter(
                    this.fragment.getContext(), response.body().getResult());
            this.fragment.listView.setAdapter(invitedSumAdapter);
        }

        // Both the response and failure paths dismiss the progress dialog opened before the
        // request.
        this.fragment.dismissProgressDialog();
    }

    @Override
    public void onFailure(Call<BaseResponse<List<InvitedSumModel>>> call, Throwable t) {
        this.fragment.dismissProgressDialog();
    }
}
