// Stand-in for the Places compatibility library (com.google.android.libraries.places:places-compat),
// which the registry does not serve: the entry point to the place detection client.
package com.google.android.libraries.places.compat

import android.content.Context

object Places {
    @JvmStatic
    fun getPlaceDetectionClient(context: Context): PlaceDetectionClient = PlaceDetectionClient(context.applicationContext)
}
