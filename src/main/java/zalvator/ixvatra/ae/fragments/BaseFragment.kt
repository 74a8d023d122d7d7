/*
 * Common Fragment parent of the screens; adds no behaviour of its own.
 */
package zalvator.ixvatra.ae.fragments

import androidx.fragment.app.Fragment

open class BaseFragment : Fragment()
