/*
 * Asks a directions web service for the route between two coordinates and passes the first leg's
 * distance text and duration text to a listener. getDirectionsUrl builds the request URL and
 * starts DownloadTask, which fetches the body off the main thread. Its onPostExecute starts
 * ParserTask, which uses DistanceTimeParser to turn the JSON into two maps. ParserTask's
 * onPostExecute then gives the listener an array holding distance then duration. The listener is a
 * static field shared by all instances, so setLoadListener must be called before getDirectionsUrl,
 * and the most recently set listener receives every result.
 */
package zalvator.ixvatra.ae.helper;

import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import zalvator.ixvatra.ae.interfaces.Constant;

public class CalculateDistanceTime {
    /**
     * Static, so setting a listener on any instance replaces the one used by every pending
     * request.
     */
    private static taskCompleteListener mTaskListener;

    public void setLoadListener(taskCompleteListener listener) {
        mTaskListener = listener;
    }

    public void getDirectionsUrl(LatLng source, LatLng dest) {

        // Origin of route
        String str_origin = "origin=" + source.latitude + "," + source.longitude;

        // Destination of route
        String str_dest = "destination=" + dest.latitude + "," + dest.longitude;

        // Sensor flag
        String sensor = "sensor=false";

        // Building the parameters to the web service
        String parameters = str_origin + "&" + str_dest + "&" + sensor;

        // Building the url to the web service
        String url = Constant.API_DOMAIN + "maps/api/directions/json?" + parameters;

        // For example, a source of 1.5,2.5 and a destination of 3.0,4.0 produce API_DOMAIN
        // followed by maps/api/directions/json?origin=1.5,2.5&destination=3.0,4.0&sensor=false.
        DownloadTask downloadTask = new DownloadTask();

        // Start downloading json data from Google Directions API
        downloadTask.execute(url);
    }

    private static class DownloadTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... url) {

            // Stays empty if the download throws, so the parser receives an empty string rather
            // than null.
            String data = "";

            try {
                //Http Connection
                data = downloadUrl(url[0]);
            } catch (Exception e) {
                //Logging exception
                Log.d("Background Task", "" + e.toString());
            }
            return data;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // onPostExecute runs only after the download has finished, so starting ParserTask here
            // ensures parsing never begins before the body is available.
            ParserTask parserTask = new ParserTask();
            //Parsing the data in Non UI Thread
            parserTask.execute(result);
        }
    }

    /**
     * A class to parse the Google Directions response in JSON format
     */
    private static class ParserTask extends AsyncTask<String, Integer, List<HashMap<String, String>>> {
        @Override
        protected List<HashMap<String, String>> doInBackground(String... jsonData) {

            JSONObject jObject;
            List<HashMap<String, String>> routes = null;

            try {
                // An empty or non-JSON body makes this constructor throw, leaving routes null.
                jObject = new JSONObject(jsonData[0]);
                DistanceTimeParser parser = new DistanceTimeParser();
                routes = parser.parse(jObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return routes;
        }

        @Override
        protected void onPostExecute(List<HashMap<String, String>> result) {
            String[] values = new String[2];
            String data = "";
            // Null or empty parse results end the request here without calling the listener.
            if (result == null || result.size() < 1) {
                Log.e("Error : ", "No Points found");
                return;
            }

            // Looping through the parsed distance and duration entries
            for (int i = 0; i < result.size(); i++) {
                HashMap<String, String> point = result.get(i);

                //Using Iterator to read a Map
                Iterator<String> keys = point.keySet().iterator();
                while (keys.hasNext()) {
                    String key = keys.next();
                    data = point.get(key);
                    System.out.println("Key: " + key + " & Data: " + data);
                    keys.remove();
                }
                values[i] = data;

            }
            // Runs on the main thread, so the listener can update views directly.
            mTaskListener.taskCompleted(values);
        }
    }

    /**
     * Reads the whole response line by line and joins the lines without separators. An exception
     * inside the try is logged, and data stays empty.
     */
    private static String downloadUrl(String url) throws IOException {
        String data = "";
        InputStream iStream = null;
        HttpURLConnection urlConnection = null;

        try {
            URL mUrl = new URL(url);

            // Creating an http connection to communicate with url
            urlConnection = (HttpURLConnection) mUrl.openConnection();

            // Connecting to url
            urlConnection.connect();

            // Reading data from url
            iStream = urlConnection.getInputStream();

            BufferedReader mBuffer = new BufferedReader(new InputStreamReader(iStream));

            StringBuffer sb = new StringBuffer();

            String line = "";
            while ((line = mBuffer.readLine()) != null) {
                sb.append(line);
            }

            data = sb.toString();

            mBuffer.close();

        } catch (Exception e) {
            Log.d("Exception while downloading url", e.toString());
        } finally {
            iStream.close();
            urlConnection.disconnect();
        }
        return data;
    }

    /**
     * Receives the two-element array built by ParserTask: distance text first, duration text
     * second.
     */
    public interface taskCompleteListener {

        public void taskCompleted(String[] result);
    }
}
