/*
 * Opens the terms page in the LoginFragment's activity through AppUtils.openUrl each time the view
 * is clicked.
 */
package app.lottery.ui;

import android.view.View;

import app.ui.util.AppUtils;

public class TermClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    public TermClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        AppUtils.openUrl(fragment.getActivity(), "http://app.example/term/");
    }
}
