/*
 * Holds the view and data fields of a search-result screen: the list, its adapter and layout
 * manager, the refresh layout, the carousel and a handler. loadDetail fetches one lottery's detail
 * and hands the reply to SearchResultDetailCallback.
 */
package app.lottery.ui;

import android.os.Handler;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.t.s;

import com.dinuscxj.refresh.RecyclerRefreshLayout;
import app.ui.adapter.LotteryCardAdapter;
import com.welmelio.nohsadonozda.model.LotteryDTO;
import com.welmelio.nohsadonozda.utils.NoDataPage;
import com.welmelio.nohsadonozda.webservice.ServiceHelper;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import java.util.ArrayList;
import java.util.List;

public class SearchResultFragmentBase extends BaseFragment {

    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public LotteryCardAdapter adapter;
    public NoDataPage emptyView;
    /**
     * Starts as an empty list rather than null, so code reading it before any load sees no
     * lotteries.
     */
    public List<LotteryDTO> lotteries;
    public RecyclerRefreshLayout refreshLayout;
    public Handler handler = new Handler();
    public DiscreteScrollView carousel;
    public LinearLayout container;

    public SearchResultFragmentBase() {
        Integer.valueOf(1);
        lotteries = new ArrayList<>();
    }

    /**
     * Shows a progress dialog and fetches one lottery's detail. SearchResultDetailCallback opens the detail
     * screen and dismisses the dialog.
     */
    public static void loadDetail(SearchResultFragmentBase fragment, long rewardId) {
        // The dialog is stored on the fragment because the callback later closes it through
        // dismissProgressDialog. It is shown before enqueue so that it covers the whole request.
        fragment.progressDialog = s.a(
                fragment.getFragmentManager());

        ServiceHelper.getInstance().getDetailLottery(rewardId)
                .enqueue(new SearchResultDetailCallback(fragment));
    }
}
