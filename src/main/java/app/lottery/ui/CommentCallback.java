/*
 * Retrofit callback for posting a comment from LotteryDetailFragment. On a 200 reply with done
 * set, it shows a fixed message, clears the comment box and posts a sticky refresh event carrying
 * the lottery for the lottery list. A not-done reply shows the server's error text instead.
 */
package app.lottery.ui;

import b.t.s;

import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.event.SendRefreshEvent;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

public class CommentCallback implements Callback<BaseResponse<String>> {
    public final LotteryDetailFragment owner;

    public CommentCallback(LotteryDetailFragment instance) {
        this.owner = instance;
    }

    @Override
    public void onFailure(Call<BaseResponse<String>> call, Throwable t) {
        this.owner.dismissProgressDialog();
    }

    @Override
    public void onResponse(Call<BaseResponse<String>> call, Response<BaseResponse<String>> response) {
        try {
            // Non-200 replies show nothing and fall through to the dismiss below.
            if (response.code() == 200) {
                BaseResponse<String> body = response.body();
                if (body.getDone()) {
                    s.b(this.owner.getActivity(),
                            "\u0646\u0638\u0631 \u0634\u0645\u0627 \u0628\u0627 " +
                                    "\u0645\u0648\u0641\u0642\u06cc\u062a \u062b\u0628\u062a \u0634\u062f");
                    this.owner.commentInput.setText("");
                    EventBus.getDefault().postSticky(new SendRefreshEvent(true, "lotteryList", this.owner.lottery));
                } else {
                    s.b(this.owner.getActivity(), response.body().getErrorDesc());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Placed outside the try so the dialog also closes when a null body makes getDone throw.
        this.owner.dismissProgressDialog();
    }
}
