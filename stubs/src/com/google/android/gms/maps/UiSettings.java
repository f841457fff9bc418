package com.google.android.gms.maps;

/**
 * Stand-in for Google Maps' UiSettings: the plain map surface has no such controls, so the
 * settings are taken and ignored.
 */
public class UiSettings {

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }
}
