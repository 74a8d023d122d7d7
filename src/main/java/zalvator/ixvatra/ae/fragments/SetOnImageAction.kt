/*
 * Declares a single no-argument callback signalling that an image was deleted.
 */
package zalvator.ixvatra.ae.fragments

interface SetOnImageAction {
    fun onImageDelete()
}
