/*
 * Immutable message record whose eight values, including the coordinates and the date, are all
 * strings.
 */
package zalvator.ixvatra.ae.model

class MessagesDetailsModel(val senderType: String, val msgInfo: String, val theDate: String, val theType: String, val lat: String, val lng: String, val additionalInfo: String, val ifImage: String) {

}
