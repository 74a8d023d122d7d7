// Stand-in for Google Play services' LocationSettingsRequest (not available here): the location
// requests whose settings are to be checked. The stand-in's check (SettingsClient) asks only for
// an enabled provider, so it needs nothing from them.
package com.google.android.gms.location;

public final class LocationSettingsRequest {

    private LocationSettingsRequest() {
    }

    public static final class Builder {

        public Builder addLocationRequest(LocationRequest request) {
            return this;
        }

        /**
         * Ignored here; in Play services it shapes the location-enabling dialog.
         */
        public Builder setAlwaysShow(boolean show) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}
