/*
 * Handles a logout click by passing a Runnable to s.a with the host's editButton. That Runnable
 * hands the host's fragment manager, a title, a question and a ResultCallback to s.a. Its onResult
 * sends a server logout, clears the stored login, starts MainActivity_ and closes the current
 * activity.
 */
package app.lottery.ui;

import android.view.View;

import b.t.s;

import app.ui.dialog.ResultCallback;

import com.welmelio.nohsadonozda.MainActivity_;
import com.welmelio.nohsadonozda.model.PreferenceHandler;
import com.welmelio.nohsadonozda.webservice.ServiceHelper;

public class LogoutClickListener implements View.OnClickListener {
    /**
     * The fragment whose editButton, fragment manager and activity every step of the click uses.
     */
    public final ProfileTabsFragmentBase host;

    public LogoutClickListener(ProfileTabsFragmentBase profileFragment2) {
        host = profileFragment2;
    }

    @Override
    public void onClick(View view) {
        s.a(host.editButton, new Runnable() {
            @Override
            public void run() {
                s.a(host.getFragmentManager(), "خروج", "ایا می خواهید از حساب کاربری خود خارج شوید؟", null, new ResultCallback() {
                    @Override
                    public void onResult(Object obj, int requestCode) {
                        Boolean result = (Boolean) obj;
                        ServiceHelper.getInstance().logout().enqueue(new EmptyBooleanCallback(this));
                        // Local logout and the restart happen at once, without waiting for the
                        // server call. EmptyBooleanCallback handles its reply.
                        PreferenceHandler.logOut();
                        MainActivity_.createIntentBuilder(host.getActivity()).start();
                        // Finishing removes the old activity, so Back from the restarted
                        // MainActivity_ cannot return to it.
                        host.getActivity().finish();
                    }
                }, "خروج از حساب");
            }
        });
    }
}
