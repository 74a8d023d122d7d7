// Stand-in for places-compat's PlaceFilter (not served by the registry). The app passes none, so
// the stand-in has nothing to filter by.
package com.google.android.libraries.places.compat

class PlaceFilter
