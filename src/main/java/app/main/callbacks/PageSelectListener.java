package app.main.callbacks;

import c.r.a.k_2;

import com.welmelio.nohsadonozda.MainActivity;

public class PageSelectListener implements k_2 {
    public final MainActivity activity;

    public PageSelectListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int tabId) {
        // Each tab id received is passed unchanged to MainActivity.selectTab.
        MainActivity.selectTab(activity, tabId);
    }
}
