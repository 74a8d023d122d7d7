/*
 * Immutable pair of message text and an image indicator, both stored as strings.
 */
package zalvator.ixvatra.ae.model

class ImageMessagesModel(val msgInfo: String, val ifImage: String) {

}
