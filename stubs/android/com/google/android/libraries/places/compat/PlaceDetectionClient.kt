// Stand-in for places-compat's PlaceDetectionClient (not served by the registry). The current
// place is worked out on the device: the newest last known location of Android's LocationManager,
// and the addresses android.location.Geocoder gives for it, the first the most likely. No
// location, no geocoder, no permission or a geocoder error fail the task with that exception.
package com.google.android.libraries.places.compat

import android.content.Context
import android.location.Geocoder
import android.location.LocationManager
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class PlaceDetectionClient internal constructor(private val context: Context) {

    fun getCurrentPlace(filter: PlaceFilter?): Task<PlaceLikelihoodBufferResponse> = try {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val location = locationManager.getProviders(true)
            .mapNotNull { locationManager.getLastKnownLocation(it) }
            .maxByOrNull { it.time }
            ?: throw IllegalStateException("No location is known")
        if (!Geocoder.isPresent()) throw IllegalStateException("No geocoder on this device")
        val addresses = Geocoder(context).getFromLocation(location.latitude, location.longitude, 5).orEmpty()
        val places = addresses.map { address ->
            PlaceLikelihood(Place((0..address.maxAddressLineIndex).joinToString(", ") { address.getAddressLine(it) }))
        }
        Tasks.forResult(PlaceLikelihoodBufferResponse(places))
    } catch (e: Exception) {
        Tasks.forException(e)
    }
}
