/*
 * Callback that adapters call with the position of the row the user tapped.
 */
package zalvator.ixvatra.ae.adapters

interface SetOnItemClick {
    fun onItemClick(pos: Int)

}
