/*
 * Reads only the first leg of the first route in a directions JSON response. It returns two
 * single-entry maps: "distance" first and "duration" second, each holding that value's "text"
 * field. A missing key or empty array throws inside the try, is printed, and leaves the list
 * empty.
 */
package zalvator.ixvatra.ae.helper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class DistanceTimeParser {

    List<HashMap<String, String>> parse(JSONObject jObject) {

        List<HashMap<String, String>> routes = new ArrayList<>();

        try {

            JSONArray jRoutes = jObject.getJSONArray("routes");
            Logger.showErrorLog("Response Route "+jRoutes);

            JSONArray jLegs = ((JSONObject) jRoutes.get(0)).getJSONArray("legs");

            JSONObject jPath = (JSONObject) jLegs.get(0);


            JSONObject distance = jPath.getJSONObject("distance");

            HashMap<String, String> distanceMap = new HashMap<>();

            distanceMap.put("distance", distance.getString("text"));

            JSONObject duration = jPath.getJSONObject("duration");

            HashMap<String, String> durationMap = new HashMap<>();

            durationMap.put("duration", duration.getString("text"));

            // Both maps are added only after both lookups succeeded, so the list has either zero
            // or exactly two entries in this order.
            routes.add(distanceMap);
            routes.add(durationMap);


        } catch (Exception e) {
            e.printStackTrace();
        }
        return routes;
    }
}
