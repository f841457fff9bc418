/*
 * Click handler for the deactivate button: the click goes to s.a with a task that passes the
 * fragment manager, a title, a question and a ResultCallback to s.a. When that callback reports a
 * result, DeactivateFragment.deactivate runs for the owning fragment.
 */
package app.lottery.ui;

import android.view.View;

import b.t.s;

import app.ui.dialog.ResultCallback;

public class DeactivateClickListener implements View.OnClickListener {

    public final DeactivateFragment fragment;

    public DeactivateClickListener(DeactivateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        s.a(view, new Runnable() {
            @Override
            public void run() {
                s.a(fragment.getFragmentManager(),
                        "غیر فعال کردن حساب کاربری",
                        "ایا می خواهید حساب خود را غیر فعال نمایید؟",
                        null, new ResultCallback() {
                            @Override
                            public void onResult(Object result, int requestCode) {
                                Boolean action = (Boolean) result;
                                // deactivate is static and takes the fragment explicitly.
                                DeactivateFragment.deactivate(fragment);
                            }
                        }, "تائید");
            }
        });

    }

}
