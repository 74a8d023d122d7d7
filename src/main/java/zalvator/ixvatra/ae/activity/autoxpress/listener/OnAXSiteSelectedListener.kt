/*
 * Callback that receives the chosen site as an AXSiteDataModel.
 */
package zalvator.ixvatra.ae.activity.autoxpress.listener

import zalvator.ixvatra.ae.model.ax.AXSiteDataModel

interface OnAXSiteSelectedListener {
  fun onSiteSelected(selectedEmirate: AXSiteDataModel)
}
