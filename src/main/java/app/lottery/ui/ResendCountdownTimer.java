/*
 * Runs the resend countdown on VerificationFragment. Each tick writes the time left as minutes :
 * seconds to timerText and lowers remainingSeconds by one. On finish the timer text is hidden, the
 * resend control is shown and remainingSeconds goes back to 60.
 */
package app.lottery.ui;

import android.os.CountDownTimer;
import android.view.View;

public class ResendCountdownTimer extends CountDownTimer {
    public final VerificationFragment fragment;

    public ResendCountdownTimer(VerificationFragment fragment, long duration, long interval) {
        super(duration, interval);
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        try {
            this.fragment.timerText.setVisibility(View.GONE);
            this.fragment.resendButton.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Reset outside the try, so it happens even if updating the views failed.
        this.fragment.remainingSeconds = 60;
    }

    @Override
    public void onTick(long tick) {
        try {
            // Minutes and seconds both come from the time left. For example, 125000 ms left
            // shows "2 : 5".
            long seconds = tick / 1000;
            // Lowered by one per tick whatever time the tick reports, and wrapped back to 60 when
            // it reaches 0.
            this.fragment.remainingSeconds -= 1;

            this.fragment.timerText.setText(String.valueOf(seconds / 60) + " : " + seconds % 60);

            if (this.fragment.remainingSeconds == 0)
                this.fragment.remainingSeconds = 60;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
