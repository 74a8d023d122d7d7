// Stand-in for Google Play services' LocationCallback (not available here): receives the updates
// of FusedLocationProviderClient.requestLocationUpdates.
package com.google.android.gms.location;

public abstract class LocationCallback {
    /**
     * Play services' LocationCallback also has onLocationAvailability; this class does not.
     */
    public void onLocationResult(LocationResult result) {
    }
}
