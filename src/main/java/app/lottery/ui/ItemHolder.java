/*
 * Loads one lottery's detail from the server and, on success, stores the first result as the
 * selected reward before opening the detail screen. The holder only carries an Adapter, which
 * keeps the host fragment whose progress dialog, activity and strings the request uses.
 */
package app.lottery.ui;

import b.t.s;

import com.welmelio.nohsadonozda.R;
import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.LotteryDTO;
import com.welmelio.nohsadonozda.model.PreferenceHandler;
import com.welmelio.nohsadonozda.webservice.ServiceHelper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A lottery row's holder. Its adapter remembers the chosen row and opens a lottery's detail
 * (SelectLotteryRunnable does both).
 */
public class ItemHolder {

    public final Adapter adapter;

    public ItemHolder(Adapter adapter) {
        this.adapter = adapter;
    }

    public static class Adapter {

        public final BaseFragment host;
        /**
         * -1 means no row is chosen yet. Nothing in this class changes it.
         */
        public int selectedIndex = -1;

        public Adapter(BaseFragment host) {
            this.host = host;
        }

        /**
         * Loads the lottery and shows its detail screen. The progress dialog closes on every
         * outcome.
         */
        public void openDetail(long rowId) {
            // The dialog is stored on the host before the call is queued, so either callback's
            // dismissProgressDialog has it to close.
            host.progressDialog = s.a(host.getFragmentManager());
            ServiceHelper.getInstance().getDetailLottery(rowId).enqueue(new Callback<BaseResponse<List<LotteryDTO>>>() {
                @Override
                public void onResponse(Call<BaseResponse<List<LotteryDTO>>> call, Response<BaseResponse<List<LotteryDTO>>> response) {
                    try {
                        if (response.code() == 200 && response.body().getDone()) {
                            // Only element 0 is kept. An empty or null result throws here and is
                            // caught below, so the screen stays closed but the dialog still goes
                            // away.
                            PreferenceHandler.setSelectedReward(response.body().getResult().get(0));
                            host.mainActivity.showFragment(true, new LotteryDetailFragment_(), null, true, 1, host.getString(R.string.lotterys));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    host.dismissProgressDialog();
                }

                @Override
                public void onFailure(Call<BaseResponse<List<LotteryDTO>>> call, Throwable t) {
                    host.dismissProgressDialog();
                }
            });
        }
    }
}
