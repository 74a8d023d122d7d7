/*
 * Interpolates between two LatLng points at a given fraction, linearly in latitude and linearly in
 * longitude along the shorter way around the globe.
 */
package zalvator.ixvatra.ae.helper

import com.google.android.gms.maps.model.LatLng

interface LatLngInterpolator {

    fun interpolate(fraction: Float, a: LatLng, b: LatLng): LatLng

    class LinearFixed : LatLngInterpolator {
        override fun interpolate(fraction: Float, a: LatLng, b: LatLng): LatLng {
            val lat = (b.latitude - a.latitude) * fraction + a.latitude
            var lngDelta = b.longitude - a.longitude
            // Take the shortest path across the 180th meridian.
            if (Math.abs(lngDelta) > 180) {
                // Going from 170 to -170 gives a delta of -340, which becomes 20, so fraction 0.5
                // gives 180 rather than 0.
                lngDelta -= Math.signum(lngDelta) * 360
            }
            val lng = lngDelta * fraction + a.longitude
            return LatLng(lat, lng)

        }
    }

}
