// Stand-in for Google Play services' LocationSettingsStates (not available here): what the
// location settings check found on the device.
package com.google.android.gms.location;

public final class LocationSettingsStates {

    private final boolean gpsPresent;

    LocationSettingsStates(boolean gpsPresent) {
        this.gpsPresent = gpsPresent;
    }

    /**
     * Play services' states have more getters; only this one exists here.
     */
    public boolean isGpsPresent() {
        return gpsPresent;
    }
}
