package app.lottery.ui;

import android.text.TextUtils;

import b.l.a.g_2;
import b.t.s;

import app.ui.util.dialog.NoticeDialog;

import com.welmelio.nohsadonozda.model.BaseResponse;

import m.b_2;
import m.d_2;
import m.x;

public class NavigationCallback implements d_2<BaseResponse<String>> {

    public final CreateLotteryFragment host;

    public NavigationCallback( CreateLotteryFragment host) {
        this.host = host;
    }

    @Override
    public void onResponse(b_2<BaseResponse<String>> call, x<BaseResponse<String>> response) {
        try {
            // Only a successful 200 response shows the notice and resets the form. An error with
            // an empty trace shows nothing.
            if (response.a() == 200) {
                if (response.b.getDone()) {
                    g_2 fragmentManager = host.getFragmentManager();
                    NoticeDialog dialog = new NoticeDialog();
                    dialog.listener = null;
                    s.a(dialog, fragmentManager);
                    // The form is reset only after the notice dialog has been shown.
                    CreateLotteryFragment.resetForm(host);
                } else if (!TextUtils.isEmpty(response.b.getErrorTrace())) {
                    s.b(host.getActivity(), response.b.getErrorTrace());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This sits outside the try, so the dialog closes even when handling the response throws.
        host.dismissProgressDialog();
    }

    @Override
    public void onFailure(b_2<BaseResponse<String>> call, Throwable t) {
        host.dismissProgressDialog();
    }
}
