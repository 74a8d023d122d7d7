// Stand-in for places-compat's Place (not served by the registry): a place known by its address.
package com.google.android.libraries.places.compat

class Place internal constructor(val address: CharSequence?)
