/* Part of the backend stand-in (see Backend.java): road-side assistance (recovery) requests. */
package backend;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class Recovery {
    /** id, English, Arabic and Urdu name, base fare (AED), rate per km (AED). */
    private static final String[][] SERVICES = {
            {"1", "Light vehicle towing", "سحب المركبات الخفيفة", "ہلکی گاڑی کی ٹوئنگ", "150", "5"},
            {"2", "Heavy vehicle towing", "سحب المركبات الثقيلة", "بھاری گاڑی کی ٹوئنگ", "300", "10"},
            {"3", "Flatbed recovery", "نقل بالشاحنة المسطحة", "فلیٹ بیڈ ریکوری", "200", "7"}};
    /** The status a new request starts with, as the dispatch side names it. */
    private static final String[] RECEIVED = {"Request received", "تم استلام الطلب", "درخواست موصول ہو گئی"};
    private static final DateTimeFormatter READABLE = DateTimeFormatter.ofPattern("dd MMM yyyy, hh:mm a", Locale.US);

    /** A recovery request as it is stored. */
    public static final class Request {
        public String recoveryNumber;
        public String recoveryToken;
        public String userId;
        public String serviceType;
        public String plateNumber;
        public String plateCombId;
        public String mobile;
        public String userLatitude;
        public String userLongitude;
        public String dropOffLatitude;
        public String dropOffLongitude;
        public String userAddress;
        public String dropOffAddress;
        public String estimatedAmt;
        public String estimatedKm;
        public String estimatedDuration;
        public String status = "0";
        public LocalDateTime dateAdded;
    }

    private static final List<Request> requests = new ArrayList<>();

    private Recovery() {
    }

    static void register(Backend backend) {
        backend.route("/api/getRecoveryServices", request -> withUser(request, user -> services()));
        backend.route("/api/getEstimatedAmtComputation", request -> withUser(request, user -> {
            String amount = estimate(request.get("serviceId"), request.get("estimatedDistance"));
            if (amount == null) return invalid("The estimate could not be computed");
            Map<String, Object> reply = valid();
            reply.put("estimatedAmt", amount);
            return reply;
        }));
        backend.route("/api/submitRecoveryReportSummary", request -> withUser(request, user -> submit(user, request)));
        backend.route("/api/checkUserRecoveryProgress", request -> withUser(request, Recovery::active));
    }

    static void clear() {
        requests.clear();
    }

    /** The requests stored so far, in order. */
    public static List<Request> requests() {
        synchronized (State.class) {
            return new ArrayList<>(requests);
        }
    }

    /**
     * Seeds a stored request (for tests) as submitRecoveryReportSummary would store it, for a user's
     * vehicle plate between two points given as {latitude, longitude}.
     */
    public static Request add(State.User user, String serviceType, String plateNumber, double[] pickUp, double[] dropOff) {
        synchronized (State.class) {
            String distance = Nearby.distanceText(Math.round(Nearby.metres(pickUp, dropOff)));
            Backend.Request request = new Backend.Request("/api/submitRecoveryReportSummary");
            request.params.put("serviceType", serviceType);
            request.params.put("plateNumber", plateNumber);
            request.params.put("userLatitude", String.valueOf(pickUp[0]));
            request.params.put("userLongitude", String.valueOf(pickUp[1]));
            request.params.put("dropOffLatitude", String.valueOf(dropOff[0]));
            request.params.put("dropOffLongitude", String.valueOf(dropOff[1]));
            request.params.put("estimatedKm", distance);
            request.params.put("estimatedAmt", estimate(serviceType, distance));
            submit(user, request);
            return requests.get(requests.size() - 1);
        }
    }

    /** Runs a call for the signed-in user its apiToken, sessionId and userToken name, or refuses it. */
    private static Map<String, Object> withUser(Backend.Request request, State.UserCall<Map<String, Object>> call) {
        return State.withUser(request, invalid("The session is not valid"), call);
    }

    private static Map<String, Object> valid() {
        return Backend.reply("valid", null);
    }

    private static Map<String, Object> invalid(String message) {
        return Backend.reply("invalid", message);
    }

    private static Map<String, Object> services() {
        List<Map<String, Object>> data = Backend.items(SERVICES, "recoveryTypeId", "recoveryType", "recoveryTypeArabic", "recoveryTypeUrdu");
        Map<String, Object> reply = valid();
        reply.put("data", data);
        return reply;
    }

    /** Kilometres of a directions distance text ("12.3 km", "850 m"), or -1. */
    private static double kilometres(String text) {
        String[] parts = text.trim().split("\\s+");
        if (parts.length != 2) return -1;
        try {
            double value = Double.parseDouble(parts[0].replace(",", ""));
            if (parts[1].equals("km")) return value;
            if (parts[1].equals("m")) return value / 1000;
        } catch (NumberFormatException ignored) {
        }
        return -1;
    }

    /** Base fare plus the rate for each started kilometre, or null for an unknown service or distance. */
    static String estimate(String serviceId, String distance) {
        String[] service = Backend.row(SERVICES, serviceId);
        double km = kilometres(distance);
        if (service == null || km < 0) return null;
        return String.valueOf(Integer.parseInt(service[4]) + Integer.parseInt(service[5]) * (long) Math.ceil(km));
    }

    private static boolean coordinate(String text, double limit) {
        try {
            return Math.abs(Double.parseDouble(text)) <= limit;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static Map<String, Object> submit(State.User user, Backend.Request request) {
        if (Backend.row(SERVICES, request.get("serviceType")) == null) return invalid("Please select a service type");
        if (request.get("plateNumber").isEmpty()) return invalid("Please select a vehicle");
        if (!coordinate(request.get("userLatitude"), 90) || !coordinate(request.get("userLongitude"), 180)) {
            return invalid("Please confirm your pick-up location");
        }
        if (!coordinate(request.get("dropOffLatitude"), 90) || !coordinate(request.get("dropOffLongitude"), 180)) {
            return invalid("Please confirm your drop-off location");
        }
        String estimate = estimate(request.get("serviceType"), request.get("estimatedKm"));
        if (estimate == null || !estimate.equals(request.get("estimatedAmt"))) {
            return invalid("The estimated amount does not match the service and distance");
        }
        Request stored = new Request();
        stored.recoveryNumber = String.format("RSA%06d", requests.size() + 1);
        stored.recoveryToken = State.newToken();
        stored.userId = user.id;
        stored.serviceType = request.get("serviceType");
        stored.plateNumber = request.get("plateNumber");
        stored.plateCombId = request.get("plateCombId");
        stored.mobile = request.get("mobile");
        stored.userLatitude = request.get("userLatitude");
        stored.userLongitude = request.get("userLongitude");
        stored.dropOffLatitude = request.get("dropOffLatitude");
        stored.dropOffLongitude = request.get("dropOffLongitude");
        stored.userAddress = request.get("userAddress");
        stored.dropOffAddress = request.get("dropOffAddress");
        stored.estimatedAmt = estimate;
        stored.estimatedKm = request.get("estimatedKm");
        stored.estimatedDuration = request.get("estimatedDuration");
        stored.dateAdded = LocalDateTime.now();
        requests.add(stored);
        Map<String, Object> reply = valid();
        reply.put("message", "Your request is saved");
        reply.put("recoveryNumber", stored.recoveryNumber);
        return reply;
    }

    /** The user's requests, newest first. */
    private static Map<String, Object> active(State.User user) {
        List<Map<String, Object>> data = new ArrayList<>();
        for (int i = requests.size() - 1; i >= 0; i--) {
            Request stored = requests.get(i);
            if (!stored.userId.equals(user.id)) continue;
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("recoveryToken", stored.recoveryToken);
            detail.put("recoveryNumber", stored.recoveryNumber);
            detail.put("recoveryLatitude", stored.userLatitude);
            detail.put("recoveryLongitude", stored.userLongitude);
            detail.put("recoveryImpoundLocation", stored.dropOffLatitude + "," + stored.dropOffLongitude);
            detail.put("recoveryStatus", stored.status);
            detail.put("dateAddedReadable", READABLE.format(stored.dateAdded));
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("data", detail);
            item.put("recoveryTruckLocation", Map.of("lat", "", "lon", ""));
            item.put("jobLogStatusDesc", Map.of("progressStatus", RECEIVED[0], "progressStatusAr", RECEIVED[1], "progressStatusUr", RECEIVED[2]));
            item.put("progressStatus", RECEIVED[0]);
            item.put("recoveryToken", stored.recoveryToken);
            data.add(item);
        }
        Map<String, Object> reply = valid();
        reply.put("data", data);
        return reply;
    }
}
