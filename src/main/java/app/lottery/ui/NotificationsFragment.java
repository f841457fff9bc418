/*
 * Notifications list fragment. Each time it becomes visible to the user, it waits 200 ms and loads
 * notifications; a pull-to-refresh through RefreshLayoutListener loads them too. The reply stops
 * the refresh spinner, then shows either a fresh NotificationAdapter or the empty page. Tapping an
 * item stores it in preferences and opens NotificationFragment.
 */
package app.lottery.ui;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.NotificationAdapter;

import com.dinuscxj.refresh.RecyclerRefreshLayout;
import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.NotificationSendJobDTO;
import com.welmelio.nohsadonozda.model.PreferenceHandler;
import com.welmelio.nohsadonozda.utils.NoDataPage;
import com.welmelio.nohsadonozda.webservice.ServiceHelper;

import java.util.List;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class NotificationsFragment extends BaseFragment {
    public RecyclerRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public NoDataPage noDataPage;
    public NotificationAdapter adapter;
    /**
     * Bound to the looper of the thread that constructs the fragment and used only for the delayed
     * load.
     */
    public Handler handler = new Handler();

    public static void refresh(NotificationsFragment instance) {
        instance.loadNotifications();
    }

    public final void loadNotifications() {
        ServiceHelper.getInstance().getNotifications().enqueue(new Callback<BaseResponse<List<NotificationSendJobDTO>>>() {
            @Override
            public void onFailure(Call<BaseResponse<List<NotificationSendJobDTO>>> call, Throwable t) {
                // Wrapped so that a missing refresh layout cannot crash the failure path.
                try {
                    refreshLayout.setRefreshing(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onResponse(Call<BaseResponse<List<NotificationSendJobDTO>>> call, Response<BaseResponse<List<NotificationSendJobDTO>>> response) {
                try {
                    // Kept in its own try so a failure while stopping the spinner does not skip
                    // binding the list below.
                    refreshLayout.setRefreshing(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (response.code() == 200) {
                        BaseResponse<List<NotificationSendJobDTO>> body = response.body();
                        // A not-done or non-200 reply leaves the current list and empty page
                        // unchanged and shows no message.
                        if (body.getDone()) {
                            BaseResponse<List<NotificationSendJobDTO>> resultBody = response.body();
                            if (resultBody.getResult() != null && response.body().getResult().size() != 0) {
                                noDataPage.setVisibility(8);
                                // Each load builds a new adapter and replaces the old one rather
                                // than updating it.
                                adapter = new NotificationAdapter(response.body().getResult());
                                adapter.clickListener = dto -> {
                                    // Null items are ignored. A non-null item is saved with
                                    // setNotif before NotificationFragment is shown.
                                    if (dto != null) {
                                        PreferenceHandler.setNotif(dto);
                                        mainActivity.showFragment(true, new NotificationFragment(), null, true, 2, getString(2131755142));
                                    }

                                };
                                recyclerView.setAdapter(adapter);
                            } else {
                                noDataPage.setVisibility(0);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Every call with true posts another load, so quick repeated tab switches can queue
            // several requests.
            this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    NotificationsFragment.refresh(NotificationsFragment.this);
                }
            }, 200L);
        }
    }
}
