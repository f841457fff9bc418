/*
 * Lists the current user's lotteries and lets each one be switched active or inactive.
 * loadLotteries opens a progress dialog and fetches the list. On a done reply it replaces the
 * RecyclerView adapter and toggles the empty-state view. A switch change on a row goes through
 * setActiveReward, which opens a dialog and sends the row id and the new state, and
 * SetActiveCallback takes the reply.
 */
package app.lottery.ui;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import b.t.s;

import com.dinuscxj.refresh.RecyclerRefreshLayout;
import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.LotteryDTO;
import com.welmelio.nohsadonozda.utils.NoDataPage;
import com.welmelio.nohsadonozda.webservice.ServiceHelper;

import app.ui.adapter.LotteryAdapter;
import app.ui.adapter.OnItemCheckedListener;

import java.util.List;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class MyLotteriesFragment extends BaseFragment {


    public LotteryAdapter adapter;
    public RecyclerRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public NoDataPage noDataView;
    public Handler handler = new Handler();

    @Override
    public void setupToolbar() {
        mainActivity.popBackStack();
        mainActivity.setTitleText("حساب کاربری");
        mainActivity.showTitle();
        mainActivity.setBackPressListener(null);
    }

    /**
     * Both outcomes stop the pull-to-refresh spinner and dismiss the dialog. A non-200 or not-done
     * reply leaves the current list and the empty view as they were.
     */
    public final void loadLotteries() {
        progressDialog = s.a(getFragmentManager());
        ServiceHelper.getInstance().getMyLotteryDto().enqueue(new Callback<BaseResponse<List<LotteryDTO>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<LotteryDTO>>> call, Response<BaseResponse<List<LotteryDTO>>> response) {
                try {
                    refreshLayout.setRefreshing(false);
                    if (response.code() == 200) {
                        if (response.body().getDone()) {
                            // The previous list goes, so an empty reply leaves none behind.
                            recyclerView.setAdapter(null);
                            // A null or empty result keeps the adapter removed and shows the
                            // no-data view instead.
                            if (response.body().getResult() != null && response.body().getResult().size() != 0) {
                                adapter = new LotteryAdapter(getActivity(), response.body().getResult());
                                adapter.checkListener = new OnItemCheckedListener<LotteryDTO>() {
                                    @Override
                                    public void onItemChecked(Object target, Boolean isChecked, int position) {
                                        LotteryDTO dto = (LotteryDTO) target;
                                        if (dto != null) {
                                            // Only a change away from the DTO's active flag sends
                                            // a request. A check event of true on an already
                                            // active lottery is ignored.
                                            if (isChecked != dto.isActive())
                                                MyLotteriesFragment.this.setActiveReward(dto, isChecked, position);
                                        }
                                    }
                                };
                                recyclerView.setAdapter(adapter);
                                noDataView.setVisibility(View.GONE);
                            } else
                                noDataView.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Sits outside the try, so the dialog closes even when the body is missing or the
                // views are gone.
                dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<BaseResponse<List<LotteryDTO>>> call, Throwable t) {
                refreshLayout.setRefreshing(false);
                dismissProgressDialog();
            }
        });
    }

    /**
     * Turns the spinner on first because loadLotteries only ever turns it off.
     */
    public void reload() {
        refreshLayout.setRefreshing(true);
        loadLotteries();
    }
    /**
     * The row id is sent as a string. The position and the requested state are handed to
     * SetActiveCallback along with the reply.
     */
    private void setActiveReward(LotteryDTO dto, boolean isChecked, int position) {
        this.progressDialog = s.a(getFragmentManager());
        ServiceHelper.getInstance().activeReward(String.valueOf(dto.getRowId()), isChecked).enqueue(new SetActiveCallback(MyLotteriesFragment.this, position,isChecked));
    }
}
