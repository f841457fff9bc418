/*
 * Fragment dialog that shows a title over a loading animation and then closes itself. onCreateView
 * posts the dismissal on dismissHandler, so the dialog closes 4000 ms plus autoDismissDelay after
 * its view is created, whether or not the covered work has finished.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.karumi.dexter.R;

public class LoadingDialog extends AppDialog {

    public String titleText;
    /**
     * Milliseconds added to the fixed 4000, so 1000 gives a 5000 ms lifetime. It must be set
     * before the view is created.
     */
    public int autoDismissDelay = 0;
    public View rootView;
    public TextView titleView;
    public Handler dismissHandler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        rootView = inflater.inflate(R.layout.dialog_loading, container);
        rootView.post(() -> {
            try {
                YoYo.with(Techniques.FadeIn).playOn(rootView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        try {
            titleView = rootView.findViewById(R.id.title);
            LottieAnimationView mLottieAnimationView = rootView.findViewById(R.id.loading);

            // An empty titleText keeps the layout's default title.
            if (!TextUtils.isEmpty(titleText))
                titleView.setText(titleText);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Recreates the handler if a caller set the public field to null. Each run of onCreateView
        // posts one more delayed dismissal.
        if (dismissHandler == null)
            dismissHandler = new Handler();

        dismissHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The app may be in the background by now, its state saved.
                dismissAllowingStateLoss();
            }
        }, 4000 + autoDismissDelay);

        return rootView;
    }

}
