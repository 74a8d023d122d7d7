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

            new ArrayList<>();

            JSONObject jPath = (JSONObject) jLegs.get(0);


            JSONObject mdistance = jPath.getJSONObject("distance");

            HashMap<String, String> hmTemp = new HashMap<>();

            hmTemp.put("distance", mdistance.getString("text"));

            JSONObject mduration = jPath.getJSONObject("duration");

            HashMap<String, String> hmdruation = new HashMap<>();

            hmdruation.put("duration", mduration.getString("text"));

            routes.add(hmTemp);
            routes.add(hmdruation);


        } catch (Exception e) {
            e.printStackTrace();
        }
        return routes;
    }
}
