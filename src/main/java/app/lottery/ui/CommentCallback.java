package app.lottery.ui;

import b.t.s;

import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.event.SendRefreshEvent;

import l.d.a.c_2;

import m.d_2;
import m.x;

/**
 * Handles the comment post for LotteryDetailFragment.
 */
public class CommentCallback implements d_2<BaseResponse<String>> {
    public final LotteryDetailFragment owner;

    public CommentCallback(LotteryDetailFragment instance) {
        this.owner = instance;
    }

    @Override
    public void onFailure(m.b_2<BaseResponse<String>> call, Throwable t) {
        // Only the failure path dismisses the progress dialog here.
        this.owner.dismissProgressDialog();
    }

    @Override
    public void onResponse(m.b_2<BaseResponse<String>> call, x<BaseResponse<String>> response) {
        try {
            if (response.a() == 200) {
                BaseResponse<String> body = response.b;
                // On done, the input is cleared and a "lotteryList" SendRefreshEvent with the
                // lottery is sent.
                if (body.getDone()) {
                    s.b(this.owner.getActivity(),
                            "\u0646\u0638\u0631 \u0634\u0645\u0627 \u0628\u0627 " +
                                    "\u0645\u0648\u0641\u0642\u06cc\u062a \u062b\u0628\u062a \u0634\u062f");
                    this.owner.commentInput.setText("");
                    c_2.c().c(new SendRefreshEvent(true, "lotteryList", this.owner.lottery));
                } else {
                    s.b(this.owner.getActivity(), response.b.getErrorDesc());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
