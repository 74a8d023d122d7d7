/*
 * Shows a read-only summary of a filled-in form. The caller's key-value map travels in the
 * fragment arguments under "data", onCreate reads it back into the data field, and onCreateView
 * copies each entry into its TextView. Build the fragment with newInstance, since onCreate expects
 * those arguments to exist.
 */
package zalvator.ixvatra.ae.fragments

import zalvator.ixvatra.ae.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

class SummaryFragment : Fragment() {

    /**
     * Starts empty and is replaced in onCreate, which runs before onCreateView, so the views are
     * filled from the argument map.
     */
    var data: HashMap<String, String> = HashMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment has no arguments, and the unchecked cast assumes every key and
        // value is a String; arguments survive recreation, so the map is read again each time.
        data = arguments!!.getSerializable("data") as HashMap<String, String>
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.summary_fragment, container, false)


        // A key missing from the map yields null, which TextView shows as empty text, so an absent
        // field stays blank instead of failing.
        rootView.findViewById<TextView>(R.id.summeryDob).text = data["dob"]
        rootView.findViewById<TextView>(R.id.summeryEmailId).text = data["email"]
        rootView.findViewById<TextView>(R.id.summeryOwnerName).text = data["OwnerTcfEnglishName"]
        rootView.findViewById<TextView>(R.id.summeryGenderr).text = data["gender"]
        rootView.findViewById<TextView>(R.id.summeryLicenseNumber).text = data["licenseNumber"]
        rootView.findViewById<TextView>(R.id.summeryDriverName).text = data["DriverEnglishName"]
        rootView.findViewById<TextView>(R.id.summerySourceL).text = data["licenseSourceName"]
        rootView.findViewById<TextView>(R.id.summeryMobileNumber).text = data["mobileNumber"]
        rootView.findViewById<TextView>(R.id.summeryNationality).text = data["nationalityName"]
        rootView.findViewById<TextView>(R.id.summeryPlateCodeCategory).text =
                data["trfPlateCombinationIdName"]
        rootView.findViewById<TextView>(R.id.summeryPlateNumber).text = data["plateNumber"]
        rootView.findViewById<TextView>(R.id.summerySource).text = data["sourceCodeName"]
        // Only the exact string "true" reads as yes: "true" gives R.string.yes, while "True", "1"
        // or a missing key all give R.string.no.
        var isliable =
            if (data["isLiable"] == "true") {
                getString(R.string.yes)
            } else {
                getString(R.string.no)

            }
        rootView.findViewById<TextView>(R.id.summeryIsLiable).text = isliable
        rootView.findViewById<TextView>(R.id.summeryInsuName).text = data["InsuranceCompanyName"]
        rootView.findViewById<TextView>(R.id.summeryInsuranceNumber).text = data["InsurancePolicyNo"]
        rootView.findViewById<TextView>(R.id.summeryInsuType).text = data["InsuranceKindEnglishDesc"]
        rootView.findViewById<TextView>(R.id.summeryExpirydate).text = data["InsuranceExpiryDate"]
        rootView.findViewById<TextView>(R.id.summeryDob).text = data["dob"]
        return rootView
    }

    /**
     * Packs hashMap under the same "data" key that onCreate reads, so the map stays in the
     * arguments when the system recreates the fragment.
     */
    fun newInstance(position: Int, hashMap: HashMap<String, String>): SummaryFragment {
        val frag = SummaryFragment()
        val bundle = Bundle()
        bundle.putSerializable("data", hashMap)
        frag.arguments = bundle
        return frag
    }
}
