/*
 * One instance is made per request and holds, in final fields, the list position and the active
 * value that request sends. The response therefore updates the row it was created for.
 */
package app.lottery.ui;

import com.welmelio.nohsadonozda.model.BaseResponse;

import app.ui.adapter.LotteryAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * Response of a request that changes a lottery's active state.
 * On success the matching adapter item is updated.
 */
public class SetActiveCallback implements Callback<BaseResponse<String>> {
    public final MyLotteriesFragment parent;
    public final int position;
    public final boolean active;

    public SetActiveCallback(MyLotteriesFragment parent, int position, boolean active) {
        super();

        this.parent = parent;
        this.position = position;
        this.active = active;
    }

    @Override
    public void onFailure(Call<BaseResponse<String>> c, Throwable t) {
        parent.dismissProgressDialog();
    }

    @Override
    public void onResponse(
            Call<BaseResponse<String>> c,
            Response<BaseResponse<String>> response
    ) {
        try {
            // A non-200 status or a body that is not done leaves the list untouched; only the
            // progress dialog is dismissed.
            if (response.code() == 200) {
                if (response.body().getDone()) {
                    LotteryAdapter adapter = parent.adapter;
                    int position = this.position;

                    // The stored position is used as is; if it is out of range, get throws,
                    // notifyItemChanged is skipped and the catch below prints the trace.
                    adapter.lotteries.get(position).setActive(active);
                    // notifies the adapter's observers that this item changed
                    adapter.notifyItemChanged(position);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after every response, whether it succeeded, was rejected or threw, just as
        // onFailure dismisses on a network failure.
        parent.dismissProgressDialog();
    }
}
