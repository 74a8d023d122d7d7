package zalvator.ixvatra.ae.activity.motorcheck

/**
 * The service spinner callback is the same for both appointment forms.
 */
typealias ServicesLoaded = zalvator.ixvatra.ae.activity.autoxpress.ServicesLoaded
