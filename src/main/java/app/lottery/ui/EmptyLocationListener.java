/*
 * Location listener that keeps nothing: the constructor ignores its fragment argument and every
 * location update is discarded.
 */
package app.lottery.ui;

import android.location.Location;

import io.nlopez.smartlocation.OnLocationUpdatedListener;

public class EmptyLocationListener implements OnLocationUpdatedListener {

    public EmptyLocationListener(AdvancedSearchFragment addLotteryFragment) {
    }

    @Override
    public void onLocationUpdated(Location location) {
    }
}
