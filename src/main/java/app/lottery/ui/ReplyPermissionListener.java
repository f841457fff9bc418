/*
 * Handles the Dexter result for the permissions ReplyFragment asks for to attach a picture. When
 * ReplyFragment.isPermissionGranted still fails, it shows a toast and posts a task on the
 * fragment's handler with a 200 ms delay.
 */
package app.lottery.ui;

import b.t.s;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public class ReplyPermissionListener implements MultiplePermissionsListener {
    public final ReplyFragment fragment;

    public ReplyPermissionListener(ReplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // A full grant does nothing here; otherwise the fragment's own check decides whether the
        // toast shows.
        if( !report.areAllPermissionsGranted() ) {
            boolean granted = ReplyFragment.isPermissionGranted(fragment);
            if (!granted) {
                s.b(fragment.getActivity()
                        ," برای اینکه بتوانید عکسی را ضمیمه ی پیام خود کنید"
                        +"لطفا دسترسی های مورد نیاز را به اپلیکیشن دهید");
                fragment.handler.postDelayed(NoOpRunnable4.INSTANCE, 200L);
            }
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown( List<PermissionRequest> permissions,final PermissionToken token) {


        boolean granted = ReplyFragment.isPermissionGranted(fragment);
        if (!granted) {
            // The toast and the token call both run inside the posted task, so Dexter stays paused
            // for about 200 ms; when the fragment's check already passes, the token is never
            // continued here.
            fragment.handler.postDelayed(() -> {

                s.b(fragment.getActivity()
                        ," برای اینکه بتوانید عکسی را ضمیمه ی پیام خود کنید"
                        +" لطفا دسترسی های مورد نیاز را به اپلیکیشن دهید");


                try {
                    token.continuePermissionRequest();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, 200L);
        }

    }

}
