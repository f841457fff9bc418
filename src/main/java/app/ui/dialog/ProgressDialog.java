/*
 * Fragment dialog that shows a percentage pushed through the default EventBus. onCreateView
 * registers the dialog as a subscriber, each ProgressEvent updates the text, and dismiss
 * unregisters it. The percentage text stays hidden until the first event arrives.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.karumi.dexter.R;
import com.welmelio.nohsadonozda.model.event.ProgressEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ProgressDialog extends AppDialog {

    public View rootView;
    public TextView progressView;

    @Override
    public void dismiss() {
        super.dismiss();

        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * With no thread mode given, EventBus calls this on the thread that posts the event. A
     * progress of 42 becomes the text 42 followed by the ٪ sign; errors while updating the view
     * are printed and ignored.
     */
    @Subscribe
    public void getEvent(ProgressEvent event) {
        try {
            progressView.setVisibility(View.VISIBLE);
            progressView.setText(event.progress + "" + "٪");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        rootView = inflater.inflate(R.layout.dialog_progress, container);
        rootView.post(() -> {
            try {
                YoYo.with(Techniques.FadeIn).playOn(rootView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Starts hidden and showing 0%; the first event both reveals the view and replaces the
        // text.
        progressView = rootView.findViewById(R.id.progress_text);
        progressView.setText("0%");
        progressView.setVisibility(View.GONE);

        TextView titleView = rootView.findViewById(R.id.title);

        // Paired with the unregister call in dismiss. Both are guarded by isRegistered(this), so neither call repeats
        // for the same dialog.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        return rootView;
    }

}
