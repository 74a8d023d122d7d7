/*
 * Callbacks for viewing, updating or deleting a listed document, by its position.
 */
package zalvator.ixvatra.ae.activity.motorcheck.listener

interface OnRemoteInspectionListener {

    fun onViewDocument(position: Int)
    fun onUpdateDocument(position: Int)
    fun onDeleteDocument(position: Int)

}
