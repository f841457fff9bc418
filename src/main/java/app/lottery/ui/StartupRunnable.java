/*
 * Starts the data loads for the lottery-creation screen. Profile status and provinces are always
 * loaded. Categories and tags come from PreferenceHandler when already stored, or from their fetch
 * methods when missing.
 */
package app.lottery.ui;

import com.welmelio.nohsadonozda.model.PreferenceHandler;

public class StartupRunnable implements Runnable {
    public final CreateLotteryFragment presenter;

    public StartupRunnable(CreateLotteryFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.loadProfileStatus();
        presenter.loadProvinces();
        if (PreferenceHandler.getLotteryCategory() != null) {
            presenter.loadCategories();
        } else {
            presenter.loadLotteryCategories();
        }
        if (PreferenceHandler.getTags() == null)
            presenter.fetchTags();
        else
            presenter.renderTags(PreferenceHandler.getTags());
    }
}
