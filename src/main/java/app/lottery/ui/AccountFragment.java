/*
 * Account screen fragment that holds a list and an empty-state page, which LoadListCallback fills.
 * Toolbar setup pops the back stack, shows a fixed title and clears the back-press listener.
 */
package app.lottery.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.welmelio.nohsadonozda.MainActivity;
import com.welmelio.nohsadonozda.utils.NoDataPage;

public class AccountFragment extends BaseFragment {
    public RecyclerView recyclerView;
    public NoDataPage noDataPage;

    @Override
    public void setupToolbar() {
        this.mainActivity.popBackStack();
        this.mainActivity.setTitleText("\u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc");
        this.mainActivity.showTitle();
        this.mainActivity.setBackPressListener((MainActivity.BackPressListener)null);
    }
}
