/* Part of the backend stand-in (see Backend.java): Motorcheck export and remote inspection requests. */
package backend;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Export {
    /** The app's MCApiServices.API_KEY_V2. */
    static final String API_KEY = "YOUR_MC_API_KEY_V2";
    /** The code the app checks for the renewal (remote) inspection, which needs a vehicle of validYear or later. */
    public static final String RENEWAL_CODE = "4290c9618f4b3a52601b82d94b9a7869";
    /** The oldest model year a renewal (remote) inspection accepts. */
    public static int validYear = 2016;
    /** Where the billing service shows an approved request's invoice. */
    static final String INVOICE_URL = "http://localhost:" + Backend.PORT + "/billing/invoice/";
    /** The five photos each request carries, by the file-name prefix the app gives them. */
    public static final String[] PHOTOS = {"chassis_number", "front_side", "right_side", "left_side", "back_side"};

    /** Vehicle types: code, English, Arabic, Urdu name. */
    private static final String[][] VEHICLE_TYPES = {
            {"LV", "Light vehicle", "مركبة خفيفة", "ہلکی گاڑی"},
            {"HV", "Heavy vehicle", "مركبة ثقيلة", "بھاری گاڑی"}};
    /** Inspections of every vehicle type: code, inspection code, English, Arabic, Urdu name, price, documents needed. */
    private static final String[][] INSPECTIONS = {
            {"b0f5c2d8e1a94c7f9a3d6e2b1c8f4a70", "EXP", "Export inspection", "فحص التصدير", "برآمدی معائنہ", "200", "true"},
            {RENEWAL_CODE, "RRI", "Remote renewal inspection", "فحص التجديد عن بعد", "تجدید کا دور سے معائنہ", "150", "false"}};

    private static final String[][] STATUS_NAMES = {
            {"PENDING", "قيد المراجعة", "زیر التوا"}, {"REJECTED", "مرفوض", "مسترد"}, {"APPROVED", "موافق عليه", "منظور شدہ"}};

    /** A file of a request: its role (file-name prefix), name, content and review action. */
    public static final class Image {
        public String title;
        public String fileName;
        public byte[] content;
        public String action = "pending";
    }

    /** An export or remote inspection request. */
    public static final class Request {
        public String requestNumber;
        public String requestToken;
        public String fileNo;
        public String previousRequest = "";
        public String userId;
        public String chassisNumber;
        public String plateNumber;
        public String mobile;
        public String eid;
        public String vehicleType;
        public String inspection;
        public JsonObject vehicleDetails;
        public String status = "PENDING";
        public String reason = "";
        public boolean paid;
        public String invoiceUrl = "";
        public final Map<String, Image> images = new LinkedHashMap<>();
    }

    /** Every request by number, in the order they were made. */
    public static final Map<String, Request> requests = new LinkedHashMap<>();
    private static int nextNumber = 1;

    private Export() {
    }

    static void register(Backend backend) {
        backend.route("/mc/getInspections", withKey(Export::inspections));
        backend.route("/mc/getVehicleDetails", withKey(Export::vehicleDetails));
        backend.route("/mc/submitExportRequest", withKey(request -> submit(request, null)));
        backend.route("/mc/resubmitRequest", withKey(Export::resubmit));
        backend.route("/mc/uploadInspectionImages", withKey(Export::upload));
        backend.route("/mc/updateInspectionImage", withKey(Export::update));
        backend.route("/mc/getUserRequestList", withKey(Export::userRequests));
        backend.route("/mc/getRequestDetails", withKey(Export::details));
    }

    static void clear() {
        requests.clear();
        nextNumber = 1;
        validYear = 2016;
    }

    /** The review's answer (for tests): the request is approved and gets its invoice, unpaid. */
    public static void approve(String requestNumber) {
        synchronized (State.class) {
            Request request = requests.get(requestNumber);
            request.status = "APPROVED";
            request.reason = "";
            request.invoiceUrl = INVOICE_URL + request.requestNumber;
            for (Image image : request.images.values()) image.action = "approved";
        }
    }

    /** The review's answer (for tests): the request is rejected for a reason, with the named files marked rejected. */
    public static void reject(String requestNumber, String reason, String... titles) {
        synchronized (State.class) {
            Request request = requests.get(requestNumber);
            request.status = "REJECTED";
            request.reason = reason;
            for (Image image : request.images.values()) image.action = "approved";
            for (String title : titles) request.images.get(title).action = "rejected";
        }
    }

    /** The billing service's answer (for tests): the approved request's invoice is paid. */
    public static void markPaid(String requestNumber) {
        synchronized (State.class) {
            requests.get(requestNumber).paid = true;
        }
    }

    private static Backend.Route withKey(Backend.Route route) {
        return Backend.withKey("apiKey", API_KEY, () -> refuse("The API key is not valid"), route);
    }

    private static Map<String, Object> refuse(String message) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", "error");
        reply.put("message", message);
        reply.put("response", message);
        reply.put("errorMessage", message);
        return reply;
    }

    private static Map<String, Object> success() {
        return Backend.reply("success", null);
    }

    private static Map<String, Object> inspections(Backend.Request request) {
        List<Map<String, Object>> data = new ArrayList<>();
        for (String[] type : VEHICLE_TYPES) {
            List<Map<String, Object>> inspections = new ArrayList<>();
            for (String[] inspection : INSPECTIONS) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("code", inspection[0]);
                item.put("veh_insp_code", inspection[1]);
                item.put("veh_insp_desc", inspection[2]);
                item.put("veh_insp_desc_ar", inspection[3]);
                item.put("veh_insp_desc_ur", inspection[4]);
                item.put("price", inspection[5]);
                item.put("support_doc", Boolean.parseBoolean(inspection[6]));
                inspections.add(item);
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("veh_type_code", type[0]);
            item.put("veh_type_desc", type[1]);
            item.put("veh_type_desc_ar", type[2]);
            item.put("veh_type_desc_ur", type[3]);
            item.put("inspection", inspections);
            data.add(item);
        }
        Map<String, Object> reply = success();
        reply.put("validYear", String.valueOf(validYear));
        reply.put("data", data);
        return reply;
    }

    /** The registry's record of a plate; the export screen looks plates up in Sharjah only. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> vehicleDetails(Backend.Request request) {
        if (State.signedIn(request) == null) return noVehicle("The session is not valid");
        String source = request.get("plateSource");
        String kind = request.get("plateKind");
        if (!"3".equals(source) || !kind.startsWith(source + "-")) return noVehicle("Only Sharjah plates can be inspected for export");
        Map<String, Object> found = Vehicles.lookUp(kind + "-" + request.get("plateColor"), request.get("plateNumber"));
        Map<String, Object> details = (Map<String, Object>) found.get("details");
        if (!"valid".equals(details.get("status"))) return noVehicle("No vehicle is registered with this plate");
        Map<String, Object> reply = success();
        reply.put("response", details.get("data"));
        return reply;
    }

    /** A refusal of the vehicle lookup in the shape the app parses its reply: the response is an empty record. */
    private static Map<String, Object> noVehicle(String message) {
        Map<String, Object> reply = refuse(message);
        reply.put("response", new LinkedHashMap<>());
        return reply;
    }

    /** The session's user when the call's userId is that user's token. */
    private static State.User user(Backend.Request request) {
        return State.userBySession(request.get("sessionId"), request.get("userId"));
    }

    /** The refusal of a request's own fields, or null when they are good. */
    private static String check(Backend.Request request, String[] inspection, JsonObject vehicle) {
        if (request.get("vehicleId").isEmpty() || vehicle == null) return "Please select a vehicle";
        if (!request.get("userMobile").matches("[1-9][0-9]{8}")) return "Please enter a valid mobile number";
        if (!request.get("eid").matches("784-[0-9]{4}-[0-9]{7}-[0-9]")) return "Please enter a valid Emirates ID";
        if (Backend.row(VEHICLE_TYPES, request.get("veh_type_code"), 0) == null) return "Please select a vehicle type";
        if (inspection == null) return "Please select an inspection type";
        if (RENEWAL_CODE.equals(inspection[0])) {
            String year = vehicle.has("Year") ? vehicle.get("Year").getAsString() : "";
            if (!year.matches("[0-9]{4}") || Integer.parseInt(year) < validYear) {
                return "Remote inspection is only for vehicles of " + validYear + " or later";
            }
        }
        return null;
    }

    private static JsonObject vehicle(String json) {
        try {
            return JsonParser.parseString(json).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Stores a new request (or the resubmission of a previous one) without files; the upload call adds them. */
    private static Object submit(Backend.Request request, Request previous) {
        State.User user = user(request);
        if (user == null) return refuse("The session is not valid");
        JsonObject vehicle = vehicle(request.get("vehicleDetails"));
        String[] inspection = Backend.row(INSPECTIONS, request.get("veh_insp_code"), 1);
        String refused = check(request, inspection, vehicle);
        if (refused != null) return refuse(refused);
        Request stored = new Request();
        do stored.requestNumber = String.format("EXP%06d", nextNumber++); while (requests.containsKey(stored.requestNumber));
        stored.requestToken = State.newToken();
        stored.fileNo = previous == null ? "F" + stored.requestNumber.substring(3) : previous.fileNo;
        stored.previousRequest = previous == null ? "" : previous.requestNumber;
        stored.userId = user.id;
        stored.chassisNumber = request.get("vehicleId");
        stored.plateNumber = request.get("plateNumber");
        stored.mobile = request.get("userMobile");
        stored.eid = request.get("eid");
        stored.vehicleType = request.get("veh_type_code");
        stored.inspection = inspection[1];
        stored.vehicleDetails = vehicle;
        if (previous != null) requests.remove(previous.requestNumber);
        requests.put(stored.requestNumber, stored);
        Map<String, Object> reply = success();
        reply.put("requestNumber", stored.requestNumber);
        reply.put("message", "");
        // payment is asked for once the request is approved, not at submission
        reply.put("paymentLink", null);
        return new GsonBuilder().serializeNulls().create().toJson(reply);
    }

    /** A pending request sent again with new photos: a new request takes the place of the previous one. */
    private static Object resubmit(Backend.Request request) {
        State.User user = user(request);
        Request previous = requests.get(request.get("previousRequest"));
        if (user == null) return refuse("The session is not valid");
        if (previous == null || !previous.userId.equals(user.id)) return refuse("No such request");
        if (!"PENDING".equals(previous.status)) return refuse("Only a pending request can be submitted again");
        if (!previous.fileNo.equals(request.get("fileNo"))) return refuse("The file number does not match the request");
        return submit(request, previous);
    }

    /** The file-name prefix before the first "-": one of the five photos or supporting_documentN, else null. */
    private static String title(String fileName) {
        String title = fileName.split("-")[0];
        for (String photo : PHOTOS) {
            if (photo.equals(title)) return title;
        }
        return title.matches("supporting_document[0-9]+") ? title : null;
    }

    private static List<Image> files(Backend.Request request) {
        List<Image> files = new ArrayList<>();
        for (Map.Entry<String, byte[]> part : request.files.entrySet()) {
            Image image = new Image();
            image.fileName = request.fileNames.get(part.getKey());
            image.title = title(image.fileName);
            image.content = part.getValue();
            files.add(image);
        }
        return files;
    }

    /** The photos and documents of a new or resubmitted request; all five photos must be there. */
    private static Map<String, Object> upload(Backend.Request request) {
        Request stored = requests.get(request.get("requestNumber"));
        if (stored == null) return refuse("No such request");
        if (!"PENDING".equals(stored.status)) return refuse("The request is under review");
        List<Image> files = files(request);
        for (Image file : files) {
            if (file.title == null) return refuse("Unknown file " + file.fileName);
        }
        for (String photo : PHOTOS) {
            if (!stored.images.containsKey(photo) && files.stream().noneMatch(file -> photo.equals(file.title))) {
                return refuse("The " + photo.replace('_', ' ') + " photo is missing");
            }
        }
        boolean documents = stored.images.keySet().stream().anyMatch(title -> title.startsWith("supporting_document"))
                || files.stream().anyMatch(file -> file.title.startsWith("supporting_document"));
        if (Boolean.parseBoolean(inspection(stored)[6]) && !documents) return refuse("Please add a supporting document");
        for (Image file : files) stored.images.put(file.title, file);
        return success();
    }

    /** A rejected request's replacements: only its rejected photos may be sent, all of them, plus documents. */
    private static Map<String, Object> update(Backend.Request request) {
        Request stored = requests.get(request.get("requestNumber"));
        if (stored == null) return refuse("No such request");
        if (!"REJECTED".equals(stored.status)) return refuse("Only a rejected request can be updated");
        List<Image> files = files(request);
        for (Image file : files) {
            if (file.title == null) return refuse("Unknown file " + file.fileName);
            Image old = stored.images.get(file.title);
            if (!file.title.startsWith("supporting_document") && (old == null || !"rejected".equals(old.action))) {
                return refuse("Only the rejected photos can be replaced");
            }
        }
        for (Image image : stored.images.values()) {
            if ("rejected".equals(image.action) && files.stream().noneMatch(file -> image.title.equals(file.title))) {
                return refuse("Please replace the rejected " + image.title.replace('_', ' '));
            }
        }
        for (Image file : files) stored.images.put(file.title, file);
        stored.status = "PENDING";
        stored.reason = "";
        return success();
    }

    private static String[] inspection(Request request) {
        return Backend.row(INSPECTIONS, request.inspection, 1);
    }

    private static void putStatus(Map<String, Object> item, Request request) {
        String[] names = Backend.row(STATUS_NAMES, request.status, 0);
        item.put("status", request.status);
        item.put("status_ar", names[1]);
        item.put("status_ur", names[2]);
    }

    private static Map<String, Object> userRequests(Backend.Request request) {
        State.User user = user(request);
        if (user == null) return refuse("The session is not valid");
        List<Map<String, Object>> data = new ArrayList<>();
        for (Request stored : requests.values()) {
            if (!stored.userId.equals(user.id)) continue;
            String[] inspection = inspection(stored);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("requestNumber", stored.requestNumber);
            item.put("requestToken", stored.requestToken);
            item.put("chassisNumber", stored.chassisNumber);
            item.put("plateNumber", stored.plateNumber);
            item.put("mainTestPurposeDesc", inspection[2]);
            item.put("mainTestPurposeDesc_ar", inspection[3]);
            item.put("mainTestPurposeDesc_ur", inspection[4]);
            item.put("isPaid", String.valueOf(stored.paid));
            item.put("subStatus", "");
            putStatus(item, stored);
            data.add(item);
        }
        Map<String, Object> reply = success();
        reply.put("data", data);
        return reply;
    }

    private static Map<String, Object> details(Backend.Request request) {
        Request stored = requests.get(request.get("requestNumber"));
        if (stored == null || !stored.requestToken.equals(request.get("requestToken"))) return refuse("No such request");
        String[] inspection = inspection(stored);
        String[] type = Backend.row(VEHICLE_TYPES, stored.vehicleType, 0);
        List<Map<String, Object>> images = new ArrayList<>();
        for (Image image : stored.images.values()) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("title", image.title);
            item.put("action", image.action);
            item.put("imageUrl", "http://localhost:" + Backend.PORT + "/mc/files/" + stored.requestNumber + "/" + image.fileName);
            images.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("requestNumber", stored.requestNumber);
        data.put("requestToken", stored.requestToken);
        data.put("fileNo", stored.fileNo);
        data.put("reason", stored.reason);
        data.put("images", images);
        data.put("vehicleDetails", stored.vehicleDetails);
        data.put("chassisNumber", stored.chassisNumber);
        data.put("plateNumber", stored.plateNumber);
        data.put("mobile", stored.mobile);
        data.put("eid", stored.eid);
        data.put("vehicleType", stored.vehicleType);
        data.put("vehicleTypeDesc", type[1]);
        data.put("vehicleTypeDesc_ar", type[2]);
        data.put("vehicleTypeDesc_ur", type[3]);
        data.put("mainTestPurpose", stored.inspection);
        data.put("mainTestPurposeDesc", inspection[2]);
        data.put("mainTestPurposeDesc_ar", inspection[3]);
        data.put("mainTestPurposeDesc_ur", inspection[4]);
        data.put("InvoiceURL", stored.invoiceUrl);
        data.put("isPaid", String.valueOf(stored.paid));
        data.put("isShowPayButton", String.valueOf("APPROVED".equals(stored.status) && !stored.paid));
        data.put("subStutas", "");
        putStatus(data, stored);
        Map<String, Object> reply = success();
        reply.put("data", data);
        return reply;
    }
}
