/*
 * Shows the user's favourite lotteries in a list fetched from the server, with pull-to-refresh, a
 * no-data page for an empty result and a per-item menu that removes an entry. refresh turns on the
 * refresh indicator and calls loadFavourites. Its callback builds a fresh adapter from the result
 * and wires item taps to openLotteryDetail and menu taps to deleteFavorite2. Both static helpers
 * store a progress dialog on the fragment before enqueuing their request, and pass the fragment to
 * DeleteFavoriteCallback or FavouriteDetailCallback to finish the work. DeleteFavoriteCallback
 * uses the shared handler to defer its list edits.
 */
package app.lottery.ui;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.LotteryListAdapter;
import app.ui.adapter.OnItemClickListener;
import app.ui.adapter.OnItemPositionClickListener;

import b.t.s;

import com.dinuscxj.refresh.RecyclerRefreshLayout;
import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.LotteryDTO;
import com.welmelio.nohsadonozda.model.PreferenceHandler;
import com.welmelio.nohsadonozda.utils.NoDataPage;
import com.welmelio.nohsadonozda.webservice.ServiceHelper;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavouritesFragment extends BaseFragment {

    public LinearLayout container;
    public ImageView imageView;
    public RecyclerView recyclerView;
    public DiscreteScrollView carouselView;
    public NoDataPage noDataPage;
    public RecyclerRefreshLayout refreshLayout;
    public LotteryListAdapter adapter;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment.
     */
    public Handler handler = new Handler();

    public void add(View view) {
        s.a(view, () -> mainActivity.showFragment(true, new AdvancedSearchFragment_(), null, true, 1, getString(2131755010)));
    }

    @Override
    public void setupToolbar() {
        // The back stack is popped before the title is set and shown. Passing null removes any
        // registered back-press listener.
        mainActivity.popBackStack();
        mainActivity.setTitleText("حساب کاربری");
        mainActivity.showTitle();
        mainActivity.setBackPressListener(null);
    }

    public void loadFavourites() {
        ServiceHelper.getInstance().favourites().enqueue(new Callback<BaseResponse<List<LotteryDTO>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<LotteryDTO>>> call, Response<BaseResponse<List<LotteryDTO>>> response) {
                try {
                    // The refresh indicator is stopped before the status is checked, so it ends on
                    // every reply, including a non-200 one.
                    refreshLayout.setRefreshing(false);
                    if (response.code() == 200) {
                        if (response.body().getDone()) {
                            if (response.body().getResult() != null && response.body().getResult().size() != 0) {
                                // A new adapter is built on each non-empty load, so both listeners
                                // are attached again here and the previous adapter is replaced
                                // rather than updated.
                                adapter = new LotteryListAdapter(getActivity(), response.body().getResult());
                                adapter.clickListener = new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(Object lottery) {
                                        LotteryDTO l = (LotteryDTO) lottery;
                                        PreferenceHandler.setSelectedLottery(l);
                                        openLotteryDetail(FavouritesFragment.this, l.getRowId());
                                    }
                                };
                                adapter.menuClickListener = new OnItemPositionClickListener() {
                                    @Override
                                    public void onItemPositionClick(Object lottery, int position) {
                                        LotteryDTO l = (LotteryDTO) lottery;
                                        // A null item is ignored. Otherwise the row's position is
                                        // passed along so that DeleteFavoriteCallback can notify
                                        // the removal of that row.
                                        if (l != null) {
                                            deleteFavorite2(FavouritesFragment.this, l, position);
                                        }
                                    }
                                };
                                recyclerView.setAdapter(adapter);
                                noDataPage.setVisibility(View.GONE);
                            } else {
                                // An empty or null result first clears any adapter still on screen
                                // from an earlier load, then shows the no-data page.
                                if (adapter != null && adapter.getItemCount() != 0) {
                                    adapter.lotteries.clear();
                                    adapter.notifyDataSetChanged();
                                }
                                noDataPage.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A 200 reply with the done flag unset passes the server's error
                            // description to s.b.
                            s.b(getActivity(), response.body().getErrorDesc());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This is reached after any reply, even when reading the body threw.
                dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<BaseResponse<List<LotteryDTO>>> call, Throwable t) {
                refreshLayout.setRefreshing(false);
                dismissProgressDialog();
            }
        });
    }

    public void refresh() {
        refreshLayout.setRefreshing(true);
        loadFavourites();
    }

    public static void deleteFavorite2(FavouritesFragment fragment, final LotteryDTO lottery, final int position) {
        // The dialog is stored in progressDialog so that DeleteFavoriteCallback can close it
        // through dismissProgressDialog. The row id goes to the server as a string.
        fragment.progressDialog = s.a(fragment.getFragmentManager());

        ServiceHelper.getInstance().deleteFavorite(String.valueOf(lottery.getRowId())).enqueue(new DeleteFavoriteCallback(fragment, position, lottery));
    }

    public static void openLotteryDetail(FavouritesFragment fragment, long lotteryId) {
        fragment.progressDialog = s.a(fragment.getFragmentManager());

        ServiceHelper.getInstance().getDetailLottery(lotteryId).enqueue(new FavouriteDetailCallback(fragment));
    }
}
