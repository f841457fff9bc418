/*
 * After the press animation, a click opens a VideoDialog for LotteryDetailFragment's videoPath,
 * with the path turned into a file address under a fixed prefix.
 */
package app.lottery.ui;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import b.t.s;

import app.ui.util.TextHelper;
import app.ui.dialog.VideoDialog;

public class VideoClickListener implements View.OnClickListener {
    public final LotteryDetailFragment fragment;

    public VideoClickListener(final LotteryDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        s.a(v, new Runnable() {
            @Override
            public void run() {
                FragmentManager fragmentManager = fragment.getFragmentManager();
                String videoId = fragment.videoPath;

                VideoDialog videoDialog = new VideoDialog();
                // Slashes and backslashes both become dashes, so the path forms a single segment
                // after the prefix; for example a/b\c becomes a-b-c. A null videoPath throws here.
                if (videoId.contains("/")) {
                    videoId = videoId.replace("/", "-");
                }
                String videoPath = TextHelper
                        .startWith("https://api.lottery-app.example/service/file/img/")
                        .append(videoId.replace("\\", "-"))
                        .toString();
                videoDialog.videoUri = videoPath;

                s.a(videoDialog, fragmentManager);
            }
        });
    }
}
