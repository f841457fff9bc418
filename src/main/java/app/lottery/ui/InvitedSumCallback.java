package app.lottery.ui;

import app.ui.adapter.InvitedSumAdapter;

import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.InvitedSumModel;

import java.util.List;

import m.d_2;
import m.x;

/**
 * Fills the invited-friends list from the invited-sum request.
 */
public class InvitedSumCallback implements d_2<BaseResponse<List<InvitedSumModel>>> {

    public final AccountFragment3 fragment;

    public InvitedSumCallback(AccountFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(m.b_2<BaseResponse<List<InvitedSumModel>>> call,
                           x<BaseResponse<List<InvitedSumModel>>> response) {
        // The list is only replaced on HTTP 200 with done true; otherwise the previous adapter
        // stays.
        if (response.a() == 200 && response.b.getDone()) {
            InvitedSumAdapter invitedSumAdapter = new InvitedSumAdapter(
                    this.fragment.getContext(), response.b.getResult());
            this.fragment.listView.setAdapter(invitedSumAdapter);
        }

        // Both the response and failure paths dismiss the progress dialog opened before the
        // request.
        this.fragment.dismissProgressDialog();
    }

    @Override
    public void onFailure(m.b_2<BaseResponse<List<InvitedSumModel>>> call, Throwable t) {
        this.fragment.dismissProgressDialog();
    }
}
