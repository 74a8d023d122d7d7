@file:JvmName("TabsFragmentKt")

package zalvator.ixvatra.ae.fragments

/**
 * Private to this file and not read by any code here.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
