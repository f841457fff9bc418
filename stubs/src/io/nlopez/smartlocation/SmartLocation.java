package io.nlopez.smartlocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

/**
 * Stand-in for SmartLocation: one location fix from the platform's LocationManager.
 */
public class SmartLocation {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
    private final Context context;

    SmartLocation(Context context) {
        this.context = context;
    }

    public static SmartLocation with(Context context) {
        return new SmartLocation(context);
    }

    public LocationControl location() {
        return new LocationControl(context);
    }

    public static class LocationControl {
        private final Context context;

        LocationControl(Context context) {
            this.context = context;
        }

        /**
         * Every caller asks for one fix, which is what start takes.
         */
        public LocationControl oneFix() {
            return this;
        }

        /**
         * Hands the newest last known GPS or network location to the listener; without one, asks
         * the first enabled provider for a single update. Without location permission nothing is
         * reported.
         */
        public void start(final OnLocationUpdatedListener listener) {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            try {
                Location best = null;
                for (String provider : PROVIDERS) {
                    Location location = manager.getLastKnownLocation(provider);
                    if (location != null && (best == null || location.getTime() > best.getTime())) {
                        best = location;
                    }
                }
                if (best != null) {
                    listener.onLocationUpdated(best);
                    return;
                }
                for (String provider : PROVIDERS) {
                    if (manager.isProviderEnabled(provider)) {
                        manager.requestSingleUpdate(provider, new LocationListener() {
                            @Override
                            public void onLocationChanged(Location location) {
                                listener.onLocationUpdated(location);
                            }
                        }, Looper.getMainLooper());
                        return;
                    }
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
    }
}
