/* Part of the backend stand-in (see Backend.java): nearby accidents, police stations, customer positions and the directions call. */
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class Nearby {
    /** Average driving speed the directions answer assumes, in km/h. */
    static final double DRIVING_KMH = 50;

    /** An accident as getNearestAccident lists it (NearestAccidentModel). */
    public static final class Accident {
        public final String latitude;
        public final String longitude;
        public final String address;

        Accident(double latitude, double longitude, String address) {
            this.latitude = String.valueOf(latitude);
            this.longitude = String.valueOf(longitude);
            this.address = address;
        }
    }

    /** A police station as goNearestPoliceStation lists it (PoliceStationModel). */
    public static final class Station {
        public final String stationName;
        public final String address;
        public final String phone;
        public final String stationLat;
        public final String stationLong;

        Station(String stationName, String address, String phone, double lat, double lng) {
            this.stationName = stationName;
            this.address = address;
            this.phone = phone;
            this.stationLat = String.valueOf(lat);
            this.stationLong = String.valueOf(lng);
        }
    }

    public static final List<Accident> accidents = new ArrayList<>();
    public static final List<Station> stations = new ArrayList<>();
    /** The last position each user pushed with updateLocation: user id to {latitude, longitude}. */
    public static final Map<String, double[]> positions = new HashMap<>();

    private Nearby() {
    }

    public static void addAccident(double latitude, double longitude, String address) {
        synchronized (State.class) {
            accidents.add(new Accident(latitude, longitude, address));
        }
    }

    public static void addStation(String name, String address, String phone, double latitude, double longitude) {
        synchronized (State.class) {
            stations.add(new Station(name, address, phone, latitude, longitude));
        }
    }

    static void register(Backend backend) {
        backend.route("/api/getNearestAccident", request -> {
            State.User user = State.userBySession(request.get("sessionId"));
            double[] from = point(request.get("Latitude"), request.get("Longitude"));
            if (!Container.APP_API.equals(request.get("appApi")) || user == null || from == null) {
                return invalid("not allowed or no position");
            }
            List<Accident> nearest = new ArrayList<>(accidents);
            nearest.sort(Comparator.comparingDouble(a -> metres(from, point(a.latitude, a.longitude))));
            return nearest;
        });
        backend.route("/api/goNearestPoliceStation", request -> {
            if (!Container.APP_API.equals(request.get("appApi")) || stations.isEmpty()) {
                return invalid("no police station");
            }
            Map<String, Object> reply = Backend.reply("valid", null);
            reply.put("stations", stations);
            return reply;
        });
        backend.route("/api/updateLocation", request -> {
            State.User user = State.userBySession(request.get("sessionId"));
            double[] at = point(request.get("Latitude"), request.get("Longitude"));
            if (!Container.APP_API.equals(request.get("appApi")) || user == null || at == null) {
                return invalid("not allowed or no position");
            }
            positions.put(user.id, at);
            return Backend.reply("valid", null);
        });
        // Google's Directions web API: the one leg between the two points, its length as the
        // great-circle distance and its time at DRIVING_KMH.
        backend.route("/maps/api/directions/json", request -> {
            // The stub reads origin and destination only as "lat,lng" and ignores every other
            // parameter, the key included, unlike Google's Directions API, which also takes
            // addresses and place IDs, refuses a call without a valid key with REQUEST_DENIED, and
            // honours mode, waypoints and alternatives.
            double[] origin = point(request.get("origin"));
            double[] destination = point(request.get("destination"));
            Map<String, Object> reply = new LinkedHashMap<>();
            // Any origin or destination that is not a coordinate pair gets INVALID_REQUEST here,
            // where Google would geocode an address and answer NOT_FOUND only when it cannot.
            if (origin == null || destination == null) {
                reply.put("status", "INVALID_REQUEST");
                reply.put("routes", new ArrayList<>());
                return reply;
            }
            long metres = Math.round(metres(origin, destination));
            long seconds = Math.round(metres / (DRIVING_KMH / 3.6));
            String polyline = Polyline.encode(origin, destination);
            Map<String, Object> step = leg(origin, destination, metres, seconds);
            step.put("polyline", Map.of("points", polyline));
            Map<String, Object> leg = leg(origin, destination, metres, seconds);
            leg.put("steps", List.of(step));
            Map<String, Object> route = new LinkedHashMap<>();
            route.put("legs", List.of(leg));
            route.put("overview_polyline", Map.of("points", polyline));
            // The status is OK for any two valid points, even where Google would find no road
            // route and answer ZERO_RESULTS, and the route always has one leg with a single step,
            // where Google splits a leg into many steps.
            reply.put("status", "OK");
            reply.put("routes", List.of(route));
            return reply;
        });
    }

    static void clear() {
        synchronized (State.class) {
            accidents.clear();
            stations.clear();
            positions.clear();
        }
    }

    private static Map<String, Object> invalid(String message) {
        return Backend.reply("invalid", message);
    }

    private static Map<String, Object> leg(double[] from, double[] to, long metres, long seconds) {
        Map<String, Object> leg = new LinkedHashMap<>();
        leg.put("distance", Map.of("text", distanceText(metres), "value", metres));
        leg.put("duration", Map.of("text", durationText(seconds), "value", seconds));
        leg.put("start_location", Map.of("lat", from[0], "lng", from[1]));
        leg.put("end_location", Map.of("lat", to[0], "lng", to[1]));
        return leg;
    }

    /** Google's metric texts: "850 m", "12.3 km". */
    static String distanceText(long metres) {
        return metres < 1000 ? metres + " m" : String.format(Locale.US, "%.1f km", metres / 1000.0);
    }

    /** Google's texts: "1 min", "15 mins", "1 hour 5 mins", "2 hours". */
    static String durationText(long seconds) {
        long minutes = Math.max(1, Math.round(seconds / 60.0));
        long hours = minutes / 60;
        minutes %= 60;
        String text = hours == 0 ? "" : hours + (hours == 1 ? " hour" : " hours");
        if (minutes > 0) text += (text.isEmpty() ? "" : " ") + minutes + (minutes == 1 ? " min" : " mins");
        return text;
    }

    /** "lat,lng" as a point, or null. */
    private static double[] point(String latLng) {
        String[] parts = latLng.split(",");
        return parts.length == 2 ? point(parts[0], parts[1]) : null;
    }

    private static double[] point(String lat, String lng) {
        try {
            double latitude = Double.parseDouble(lat.trim());
            double longitude = Double.parseDouble(lng.trim());
            if (Math.abs(latitude) > 90 || Math.abs(longitude) > 180) return null;
            return new double[] {latitude, longitude};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Great-circle distance in metres. */
    static double metres(double[] a, double[] b) {
        double lat1 = Math.toRadians(a[0]);
        double lat2 = Math.toRadians(b[0]);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /** Google's encoded polyline format. */
    static final class Polyline {
        static String encode(double[]... points) {
            StringBuilder out = new StringBuilder();
            long lastLat = 0;
            long lastLng = 0;
            for (double[] p : points) {
                long lat = Math.round(p[0] * 1e5);
                long lng = Math.round(p[1] * 1e5);
                value(lat - lastLat, out);
                value(lng - lastLng, out);
                lastLat = lat;
                lastLng = lng;
            }
            return out.toString();
        }

        private static void value(long v, StringBuilder out) {
            v = v < 0 ? ~(v << 1) : v << 1;
            while (v >= 0x20) {
                out.append((char) ((0x20 | (v & 0x1f)) + 63));
                v >>= 5;
            }
            out.append((char) (v + 63));
        }
    }
}
