// Stand-in for places-compat's PlaceLikelihoodBufferResponse (not served by the registry): the
// likely current places, most likely first.
package com.google.android.libraries.places.compat

class PlaceLikelihoodBufferResponse internal constructor(
    private var places: List<PlaceLikelihood>
) : Iterable<PlaceLikelihood> {

    fun getCount(): Int = places.size

    override fun iterator(): Iterator<PlaceLikelihood> = places.iterator()

    /** Frees the buffer; it is empty afterwards. */
    fun release() {
        places = emptyList()
    }
}
