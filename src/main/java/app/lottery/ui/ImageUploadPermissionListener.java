/*
 * Reacts to Dexter's multiple-permission results for ImageUploadFragment by showing a fixed
 * message through s.b, and only when the fragment's own isPermissionGranted check fails. When a
 * rationale is due, it posts the message and the token's continuation 200 ms later on the
 * fragment's handler. When the check has finished without every permission granted, it shows the
 * message at once and posts NoOpRunnable5.INSTANCE with the same delay. If isPermissionGranted
 * returns true, neither callback does anything.
 */
package app.lottery.ui;

import b.t.s;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public class ImageUploadPermissionListener implements MultiplePermissionsListener {
    /**
     * Supplies both the activity used for messages and the handler used for delayed work.
     */
    public final ImageUploadFragment fragment;

    public ImageUploadPermissionListener(ImageUploadFragment fragmentInstance) {
        this.fragment = fragmentInstance;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        if (!ImageUploadFragment.isPermissionGranted(fragment)) {
            // The message and the token continuation run 200 ms later on the handler's thread,
            // after this callback has returned.
            fragment.handler.postDelayed(() -> {
                s.b(fragment.getActivity(), " " +
                        "\u0628\u0631\u0627\u06cc \u0627\u06cc\u0646\u06a9\u0647 \u0628\u062a\u0648\u0627\u0646\u06cc\u062f \u0639\u06a9\u0633\u06cc \u0631\u0627 \u0636\u0645\u06cc\u0645\u0647 " +
                        "\u06cc \u067e\u06cc" +
                        "\u0627" +
                        "" +
                        "\u0645 \u062e" +
                        "\u0648\u062f \u06a9\u0646" +
                        "\u06cc\u062f \u0644" +
                        "\u0637" +
                        "\u0641" +
                        "\u0627 \u062f\u0633" +
                        "\u062a" +
                        "\u0631\u0633\u06cc" +
                        " \u0647\u0627\u06cc " +
                        "\u0645\u0648\u0631" +
                        "\u062f \u0646" +
                        "\u06cc" +
                        "" +
                        "\u0627" +
                        "" +
                        "" +
                        "\u0632 " +
                        "\u0631\u0627 \u0628\u0647" +
                        " \u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 \u062f\u0647\u06cc\u062f");
                // Lets Dexter go on with the permission request; any exception is printed and
                // swallowed so it does not escape the posted runnable.
                try {
                    token.continuePermissionRequest();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, 200L);
        }
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // Both conditions must hold, so a report with missing permissions is ignored whenever
        // isPermissionGranted already returns true.
        if (!report.areAllPermissionsGranted() && !ImageUploadFragment.isPermissionGranted(fragment)) {
            s.b(fragment.getActivity(),
                    " \u0628\u0631\u0627\u06cc \u0627\u06cc\u0646\u06a9\u0647 \u0628\u062a\u0648\u0627\u0646\u06cc\u062f \u0639\u06a9\u0633\u06cc \u0631\u0627 \u0636\u0645\u06cc\u0645\u0647 \u06cc \u067e\u06cc\u0627\u0645 \u062e\u0648\u062f \u06a9\u0646\u06cc\u062f\u0644\u0637\u0641\u0627 \u062f\u0633\u062a\u0631\u0633\u06cc \u0647\u0627\u06cc \u0645\u0648\u0631\u062f \u0646\u06cc\u0627\u0632 \u0631\u0627 \u0628\u0647 \u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 \u062f\u0647\u06cc\u062f");

            fragment.handler.postDelayed(NoOpRunnable5.INSTANCE, 200L);
        }
    }
}
