/*
 * Fragment dialog that plays the video at videoUri in an ExoMedia VideoView, with a close button.
 * onCreateView parses videoUri and hands it to the player, so the field must be set before the
 * view is created. Closing through dismiss also stops playback and releases the player.
 */
package app.ui.dialog;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import b.t.s;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.karumi.dexter.R;

public class VideoDialog extends AppDialog {

    public String videoUri;
    public View rootView;
    public ImageView closeButton;
    public VideoView videoView;

    /**
     * super.dismiss runs first, then stopPlayback() and release() on the video view. Errors, such as a
     * null videoView before creation, are printed, so dismissal still completes.
     */
    @Override
    public void dismiss() {
        super.dismiss();

        try {
            videoView.stopPlayback();
            videoView.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        rootView = inflater.inflate(R.layout.dialog_video, container);
        // The fade is posted so that it starts once the inflated view is attached to a window.
        rootView.post(() -> {
            try {
                YoYo.with(Techniques.FadeIn).playOn(rootView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        closeButton = rootView.findViewById(R.id.btn_close);
        videoView = rootView.findViewById(R.id.video);

        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                s.a(view, new Runnable() {
                    @Override
                    public void run() {
                        // This calls the overridden dismiss in this class, which is the step that
                        // stops and releases the player.
                        dismiss();
                    }
                });
            }
        });

        // Uri.parse does not validate the string, so whatever videoUri holds is passed to the
        // player as is.
        videoView.setVideoURI(Uri.parse(videoUri));
        videoView.setOnPreparedListener(new OnPreparedListener() {
            @Override
            public void onPrepared() {

            }
        });

        return rootView;
    }

}
