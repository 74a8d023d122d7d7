/*
 * Builds the content of Google Maps marker info windows for police stations, reading the station
 * from the marker's tag and rendering its name and address as HTML.
 */
package zalvator.ixvatra.ae.helper

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.model.PoliceStationModel

import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

class CustomInfoWindow(var ctx: Context) :GoogleMap.InfoWindowAdapter{
        /**
         * ctx must be an Activity and the marker's tag a PoliceStationModel; any other context or
         * tag makes the cast throw.
         */
        override fun getInfoContents(p0: Marker?): View {
            val inflater =(ctx as Activity).layoutInflater
            val mView = inflater.inflate(R.layout.map_custom_infowindow, null)
            var  data=p0?.tag
            data=data as PoliceStationModel
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mView.findViewById<TextView>(R.id.infoWindowTitleTv).text= Html.fromHtml("<h2>"+data.stationName+"</h2><br><p>\n"+data.address+"</p>",Html.FROM_HTML_MODE_COMPACT)
            } else {
                mView.findViewById<TextView>(R.id.infoWindowTitleTv).text= Html.fromHtml("<h2>"+data.stationName+"</h2><br><p>\n"+data.address+"</p>")
            }
            mView.findViewById<ImageView>(R.id.infoWindowTCallImv).setOnClickListener{
                Logger.showErrorLog("Click")
            }

            return mView
        }

        /**
         * Returning null keeps the map's default window frame, so the map calls getInfoContents
         * for the inner view.
         */
        override fun getInfoWindow(p0: Marker?): View? {
            return null
        }


}
