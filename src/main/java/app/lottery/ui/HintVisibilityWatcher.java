/*
 * Hides the login form's title view while the watched field holds text and shows it again when the
 * field is emptied. Only afterTextChanged acts. It posts the check to LoginFragment's handler 50
 * ms later, so the decision uses the Editable's content at the moment the runnable runs.
 */
package app.lottery.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

public class HintVisibilityWatcher implements TextWatcher {

    public final LoginFragment host;

    public HintVisibilityWatcher(LoginFragment host) {
        this.host = host;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        host.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(editable.toString())) {
                    host.titleView.setVisibility(View.GONE);
                } else {
                    host.titleView.setVisibility(View.VISIBLE);
                }
            }
        }, 50);
    }
}
