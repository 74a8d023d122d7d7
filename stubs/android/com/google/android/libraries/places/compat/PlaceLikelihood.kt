// Stand-in for places-compat's PlaceLikelihood (not served by the registry): one of the places
// where the device likely is.
package com.google.android.libraries.places.compat

class PlaceLikelihood internal constructor(val place: Place)
