package app.lottery.ui;

import android.location.Location;

import f.c.a.c_2;

/**
 * Location callback whose a(Location) ignores every location it receives.
 */
public class EmptyLocationListener implements c_2 {

    public EmptyLocationListener(AddLotteryFragment addLotteryFragment) {
    }

    @Override
    public void a(Location location) {
    }
}
