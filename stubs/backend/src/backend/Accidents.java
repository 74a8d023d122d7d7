/* Part of the backend stand-in (see Backend.java): accident reports (known and unknown other party), licences and report checks. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Accidents {
    /** Licences of the licence registry, by source (the plate source ids of Vehicles) and number. */
    public static final String SHARJAH = "3";
    public static final String DUBAI = "2";
    /** A Sharjah licence that is valid for three more years. */
    public static final String VALID_LICENCE = "1001001";
    /** A Dubai licence that is valid for two more years. */
    public static final String OTHER_VALID_LICENCE = "2002002";
    /** A Sharjah licence that ran out last month. */
    public static final String EXPIRED_LICENCE = "3003003";

    /** The nationalities: id, English and Arabic name. */
    private static final String[][] NATIONALITIES = {
            {"1", "UNITED ARAB EMIRATES", "الإمارات"}, {"2", "INDIA", "الهند"}, {"3", "EGYPT", "مصر"},
            {"4", "PAKISTAN", "باكستان"}, {"5", "PHILIPPINES", "الفلبين"}};

    /** A driving licence as the licence registry holds it. */
    private static final class Licence {
        String sourceId;
        String sourceEn;
        String sourceAr;
        String number;
        String nameEn;
        String nameAr;
        LocalDate expiry;
    }

    /** A stored accident report. */
    public static final class Report {
        public String accidentNo;
        public String userId;
        /** "1" known other party, "2" unknown other party (otherInfo accidentType). */
        public String accidentType;
        public final List<Map<String, String>> vehicles = new ArrayList<>();
        public final Map<String, String> otherInfo = new LinkedHashMap<>();
        /** The uploaded photos, by the file name the app gave them. */
        public final Map<String, byte[]> images = new LinkedHashMap<>();
        public String paymentUrl;
        public boolean paid;
        public String receiptNo = "";
        public String paymentDate = "";
        public LocalDateTime created;
    }

    private static final Map<String, Licence> licences = new HashMap<>();
    private static final Map<String, Report> reports = new LinkedHashMap<>();
    private static int nextReport = 1;

    private Accidents() {
    }

    static void register(Backend backend) {
        backend.route("/auth/getNationalities", request -> withUser(request, user -> nationalities()));
        backend.route("/auth/getLicenseDetailsFromMoi", request -> withUser(request,
                user -> licence(request.get("sourceId"), request.get("licenseNo"))));
        backend.route("/api/saveAccidentDetails", Accidents::save);
    }

    static void clear() {
        licences.clear();
        reports.clear();
        nextReport = 1;
        LocalDate today = LocalDate.now();
        addLicence(SHARJAH, "SHARJAH", "الشارقة", VALID_LICENCE, "SARA ALI", "سارة علي", today.plusYears(3));
        addLicence(DUBAI, "DUBAI", "دبي", OTHER_VALID_LICENCE, "LAILA SAEED", "ليلى سعيد", today.plusYears(2));
        addLicence(SHARJAH, "SHARJAH", "الشارقة", EXPIRED_LICENCE, "OMAR HASSAN", "عمر حسن", today.minusMonths(1));
    }

    private static void addLicence(String sourceId, String sourceEn, String sourceAr, String number, String nameEn, String nameAr, LocalDate expiry) {
        Licence licence = new Licence();
        licence.sourceId = sourceId;
        licence.sourceEn = sourceEn;
        licence.sourceAr = sourceAr;
        licence.number = number;
        licence.nameEn = nameEn;
        licence.nameAr = nameAr;
        licence.expiry = expiry;
        licences.put(sourceId + "/" + number, licence);
    }

    /** The reports a user has made, oldest first (the container's history reads them). */
    public static List<Report> reportsOf(String userId) {
        synchronized (State.class) {
            List<Report> found = new ArrayList<>();
            for (Report report : reports.values()) {
                if (report.userId.equals(userId)) found.add(report);
            }
            return found;
        }
    }

    public static Report report(String accidentNo) {
        synchronized (State.class) {
            return reports.get(accidentNo);
        }
    }

    /** What the billing service does once a report's fee is paid; only a test calls it. */
    public static boolean markPaid(String accidentNo) {
        synchronized (State.class) {
            Report report = reports.get(accidentNo);
            if (report == null || report.paid) return false;
            report.paid = true;
            report.receiptNo = "RCPT-" + accidentNo;
            report.paymentDate = LocalDate.now().toString();
            return true;
        }
    }

    /** Runs a call for the signed-in user its apiToken, sessionId and userToken name, or refuses it. */
    private static Map<String, Object> withUser(Backend.Request request, State.UserCall<Map<String, Object>> call) {
        return State.withUser(request, Backend.reply("invalid", 401, "The session is not valid"), call);
    }

    private static Map<String, Object> nationalities() {
        List<Map<String, Object>> data = new ArrayList<>();
        for (String[] row : NATIONALITIES) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", row[0]);
            item.put("nationalityId", row[0]);
            item.put("code", row[0]);
            item.put("englishDescription", row[1]);
            item.put("arabicDescription", row[2]);
            item.put("status", "1");
            data.add(item);
        }
        Map<String, Object> reply = Backend.reply("valid", 200, null);
        reply.put("data", data);
        return reply;
    }

    /** Looks a licence up by source and number; an unknown or expired licence is not valid. */
    private static Map<String, Object> licence(String sourceId, String number) {
        Licence licence = licences.get(sourceId + "/" + number.trim());
        Map<String, Object> details = new LinkedHashMap<>();
        if (licence == null || licence.expiry.isBefore(LocalDate.now())) {
            details.put("status", "invalid");
            details.put("errorMessage", licence == null ? "No licence with this number is issued by this source" : "The licence has expired");
            Map<String, Object> reply = Backend.reply("invalid", licence == null ? 404 : 410, null);
            reply.put("details", details);
            return reply;
        }
        Map<String, Object> key = new LinkedHashMap<>();
        key.put("LicenseNo", licence.number);
        key.put("LicenseSourceCode", licence.sourceId);
        key.put("LicenseSourceEnglishDesc", licence.sourceEn);
        key.put("LicenseSourceArabicDesc", licence.sourceAr);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("DriverEnglishName", licence.nameEn);
        data.put("DriverArabicName", licence.nameAr);
        data.put("LicesenExpiryDate", licence.expiry.toString());
        data.put("IsBanned", "N");
        data.put("BlackPoints", "0");
        data.put("LicenseKey", key);
        details.put("status", "valid");
        details.put("errorMessage", "");
        details.put("data", data);
        Map<String, Object> reply = Backend.reply("valid", 200, null);
        reply.put("details", details);
        return reply;
    }

    /** A field's text; the app leaves values it never received as null. */
    private static String text(JsonElement value) {
        if (value.isJsonNull()) return "";
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    private static Map<String, Object> error(String message) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", "error");
        reply.put("errorMessage", message);
        return reply;
    }

    /** Stores a report with its photos, numbers it and answers with its payment link; it stays unpaid. */
    private static Map<String, Object> save(Backend.Request request) {
        State.User user = State.signedIn(request);
        if (user == null) return error("The session is not valid");
        Report report = new Report();
        try {
            JsonArray vehicles = JsonParser.parseString(request.get("jsonFile")).getAsJsonArray();
            for (JsonElement vehicle : vehicles) {
                Map<String, String> map = new LinkedHashMap<>();
                JsonObject object = vehicle.getAsJsonObject();
                for (String key : object.keySet()) map.put(key, text(object.get(key)));
                report.vehicles.add(map);
            }
            JsonObject other = JsonParser.parseString(request.get("otherInfo")).getAsJsonObject();
            for (String key : other.keySet()) report.otherInfo.put(key, text(other.get(key)));
        } catch (RuntimeException e) {
            return error("The report could not be read");
        }
        String type = report.otherInfo.getOrDefault("accidentType", "");
        int involved = "1".equals(type) ? 2 : "2".equals(type) ? 1 : 0;
        if (involved == 0 || report.vehicles.size() != involved
                || !String.valueOf(involved).equals(report.otherInfo.get("invlovedVehicle"))) {
            return error("The vehicles do not match the kind of accident");
        }
        for (Map<String, String> vehicle : report.vehicles) {
            if (vehicle.getOrDefault("plateNumber", "").isEmpty() || vehicle.getOrDefault("licenseNumber", "").isEmpty()
                    || vehicle.getOrDefault("mobileNumber", "").isEmpty()) {
                return error("Each vehicle needs its plate, licence and mobile number");
            }
        }
        if (request.files.isEmpty()) return error("Photos of the accident are required");
        for (Map.Entry<String, byte[]> file : request.files.entrySet()) {
            report.images.put(request.fileNames.get(file.getKey()), file.getValue());
        }
        report.accidentNo = String.format("ACC%d%05d", LocalDate.now().getYear(), nextReport++);
        report.userId = user.id;
        report.accidentType = type;
        report.paymentUrl = "http://localhost:" + Backend.PORT + "/payment/accident/" + report.accidentNo;
        report.created = LocalDateTime.now();
        reports.put(report.accidentNo, report);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", "success");
        reply.put("accidentNo", report.accidentNo);
        reply.put("paymentUrl", report.paymentUrl);
        reply.put("errorMessage", "");
        reply.put("response", "");
        return reply;
    }
}
