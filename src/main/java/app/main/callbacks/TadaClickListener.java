/*
 * Plays an 800 ms Tada animation on the activity's actionImage whenever the listener fires,
 * whichever view was clicked.
 */
package app.main.callbacks;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.welmelio.nohsadonozda.MainActivity;

public class TadaClickListener implements View.OnClickListener {
    public final MainActivity activity;


    public TadaClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The clicked view v is ignored; the animation always targets activity.actionImage.
        YoYo.with(Techniques.Tada)
                .duration(800)
                .playOn(activity.actionImage);
    }
}
