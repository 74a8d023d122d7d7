/* Part of the backend stand-in (see Backend.java): the plate tables, the vehicle registry lookup and each user's saved vehicles. */
package backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Vehicles {
    /** Plate id (source-kind-colour) of a Sharjah private plate with a white colour. */
    public static final String SHARJAH_PRIVATE_WHITE = "3-1-1";
    /** A plate of the registry whose insurance runs for another year. */
    public static final String INSURED_PLATE_NO = "12345";
    /** A plate of the registry whose insurance ran out two months ago. */
    public static final String EXPIRED_PLATE_NO = "54321";

    /** The plate sources (emirates): code, English and Arabic name. */
    private static final String[][] SOURCES = {
            {"1", "ABU DHABI", "أبوظبي"}, {"2", "DUBAI", "دبي"}, {"3", "SHARJAH", "الشارقة"},
            {"4", "AJMAN", "عجمان"}, {"5", "UMM AL QUWAIN", "أم القيوين"},
            {"6", "RAS AL KHAIMAH", "رأس الخيمة"}, {"7", "FUJAIRAH", "الفجيرة"}};
    /** The plate codes (kinds) every source issues. */
    private static final String[][] KINDS = {
            {"1", "Private", "خصوصي"}, {"2", "Commercial", "نقل"}, {"3", "Taxi", "أجرة"},
            {"4", "Motorcycle", "دراجة نارية"}};
    private static final String[][] COLOURS = {
            {"1", "White", "أبيض"}, {"2", "Red", "أحمر"}, {"3", "Yellow", "أصفر"}};
    /** The colours each kind is issued in (colour codes, by kind code). */
    private static final Map<String, String[]> KIND_COLOURS = Map.of(
            "1", new String[]{"1", "2"}, "2", new String[]{"2"}, "3", new String[]{"3"}, "4", new String[]{"1"});

    /** A vehicle as the traffic registry holds it. */
    private static final class Registered {
        String plateId;
        String plateNo;
        String make;
        String model;
        String year;
        String colour;
        String owner;
        String ownerTcfNo;
        String insuranceCompany;
        String insurancePolicy;
        LocalDate insuranceExpiry;
        LocalDate registrationExpiry;
        String chassisNo;
    }

    private static final Map<String, Registered> registry = new HashMap<>();
    private static final Map<String, List<Map<String, Object>>> savedByUser = new HashMap<>();
    private static int nextVehicleId = 1;

    private Vehicles() {
    }

    static void register(Backend backend) {
        backend.route("/auth/getPlateSource", request -> withUser(request, user -> plateSources()));
        backend.route("/auth/getPlateSourceDetails", request -> withUser(request, user -> plateCodes(request.get("sourceId"))));
        backend.route("/auth/getPlateSourceColor", request -> withUser(request, user -> plateColours(request.get("sourceId"), request.get("kindId"))));
        backend.route("/auth/getPlateDetailsFromMoi", request -> withUser(request, user -> lookUp(request.get("plateId"), request.get("plateNo"))));
        backend.route("/auth/getUserPlateDetails", request -> withUser(request, user -> save(user, request.get("plateId"), request.get("plateNo"))));
        backend.route("/auth/checkUserVehicles", request -> withUser(request, Vehicles::userVehicles));
        backend.route("/auth/removeVehicleDetail", request -> withUser(request, user -> remove(user, request.get("vehicleId"))));
    }

    static void clear() {
        registry.clear();
        savedByUser.clear();
        nextVehicleId = 1;
        LocalDate today = LocalDate.now();
        addRegistered(SHARJAH_PRIVATE_WHITE, INSURED_PLATE_NO, "TOYOTA", "CAMRY", "2020", "White", "SARA ALI", today.plusYears(1));
        addRegistered(SHARJAH_PRIVATE_WHITE, EXPIRED_PLATE_NO, "NISSAN", "PATROL", "2016", "Black", "OMAR HASSAN", today.minusMonths(2));
        addRegistered("2-1-1", "777", "HONDA", "ACCORD", "2019", "Silver", "LAILA SAEED", today.plusMonths(6));
        addRegistered("1-3-3", "4521", "HYUNDAI", "SONATA", "2021", "Silver", "KHALID NASSER", today.plusMonths(3));
    }

    private static void addRegistered(String plateId, String plateNo, String make, String model, String year,
                                      String colour, String owner, LocalDate insuranceExpiry) {
        Registered vehicle = new Registered();
        vehicle.plateId = plateId;
        vehicle.plateNo = plateNo;
        vehicle.make = make;
        vehicle.model = model;
        vehicle.year = year;
        vehicle.colour = colour;
        vehicle.owner = owner;
        vehicle.ownerTcfNo = String.valueOf(10000000 + registry.size());
        vehicle.insuranceCompany = "ORIENT INSURANCE";
        vehicle.insurancePolicy = "POL-" + plateId + "-" + plateNo;
        vehicle.insuranceExpiry = insuranceExpiry;
        vehicle.registrationExpiry = insuranceExpiry;
        vehicle.chassisNo = "JT" + plateId.replace("-", "") + plateNo;
        registry.put(plateId + "/" + plateNo, vehicle);
    }

    /**
     * Seeds a user's saved vehicle (for tests) from a plate the registry holds, e.g.
     * {@code addSaved(user, SHARJAH_PRIVATE_WHITE, INSURED_PLATE_NO)}; returns the stored vehicle as
     * checkUserVehicles sends it, or null when the registry has no such plate.
     */
    public static Map<String, Object> addSaved(State.User user, String plateId, String plateNo) {
        synchronized (State.class) {
            Registered vehicle = registry.get(plateId + "/" + plateNo);
            if (vehicle == null) return null;
            Map<String, Object> saved = savedVehicle(user, vehicle);
            savedByUser.computeIfAbsent(user.id, id -> new ArrayList<>()).add(saved);
            return saved;
        }
    }

    /** The vehicles a user has saved, as checkUserVehicles sends them. */
    public static List<Map<String, Object>> saved(State.User user) {
        synchronized (State.class) {
            return new ArrayList<>(savedByUser.getOrDefault(user.id, List.of()));
        }
    }

    /** Runs a call for the signed-in user its apiToken, sessionId and userToken name, or refuses it. */
    private static Map<String, Object> withUser(Backend.Request request, State.UserCall<Map<String, Object>> call) {
        return State.withUser(request, Backend.reply("invalid", 401, "The session is not valid"), call);
    }

    private static Map<String, Object> plateSources() {
        List<Map<String, Object>> data = Backend.items(SOURCES, "sourceId", "sourceNameEn", "sourceNameAr");
        Map<String, Object> reply = Backend.reply("valid", 200, null);
        reply.put("data", data);
        return reply;
    }

    private static Map<String, Object> plateCodes(String sourceId) {
        if (Backend.row(SOURCES, sourceId) == null) return Backend.reply("invalid", 404, "No such plate source");
        List<Map<String, Object>> data = new ArrayList<>();
        for (String[] kind : KINDS) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("_id", sourceId + "-" + kind[0]);
            item.put("EnglishKindDesc", kind[1]);
            item.put("ArabicKindDesc", kind[2]);
            data.add(item);
        }
        Map<String, Object> reply = Backend.reply("valid", 200, null);
        reply.put("data", data);
        return reply;
    }

    /** The colours of one source's plate code; kindId is the code's _id ("source-kind"). */
    private static Map<String, Object> plateColours(String sourceId, String kindId) {
        String[] source = Backend.row(SOURCES, sourceId);
        String[] kind = kindId.startsWith(sourceId + "-") ? Backend.row(KINDS, kindId.substring(sourceId.length() + 1)) : null;
        if (source == null || kind == null) return Backend.reply("invalid", 404, "No such plate code");
        List<Map<String, Object>> data = new ArrayList<>();
        for (String colourCode : KIND_COLOURS.get(kind[0])) {
            String[] colour = Backend.row(COLOURS, colourCode);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", kindId + "-" + colourCode);
            item.put("SourceCode", source[0]);
            item.put("EnglishSourceCodeDesc", source[1]);
            item.put("ArabicSourceCodeDesc", source[2]);
            item.put("KindCode", kind[0]);
            item.put("EnglishKindDesc", kind[1]);
            item.put("ArabicKindDesc", kind[2]);
            item.put("ColorCode", colour[0]);
            item.put("EnglishColorDesc", colour[1]);
            item.put("ArabicColorDesc", colour[2]);
            data.add(item);
        }
        Map<String, Object> reply = Backend.reply("valid", 200, null);
        reply.put("data", data);
        return reply;
    }

    /** The source, kind and colour rows a plate id ("source-kind-colour") stands for. */
    private static String[][] plateRows(String plateId) {
        String[] parts = plateId.split("-");
        return new String[][]{Backend.row(SOURCES, parts[0]), Backend.row(KINDS, parts[1]), Backend.row(COLOURS, parts[2])};
    }

    static Map<String, Object> lookUp(String plateId, String plateNo) {
        Registered vehicle = registry.get(plateId + "/" + plateNo.trim());
        Map<String, Object> details = new LinkedHashMap<>();
        if (vehicle == null) {
            details.put("status", "invalid");
            details.put("errorMessage", "No vehicle is registered with this plate");
            details.put("isInsuranceExpired", "");
            Map<String, Object> reply = Backend.reply("invalid", 404, null);
            reply.put("details", details);
            return reply;
        }
        String[][] rows = plateRows(vehicle.plateId);
        Map<String, Object> plateInfo = new LinkedHashMap<>();
        plateInfo.put("PlateNo", vehicle.plateNo);
        plateInfo.put("PlateOrgNo", vehicle.plateNo);
        plateInfo.put("PlateSourceCode", rows[0][0]);
        plateInfo.put("PlateSourceEnglishDesc", rows[0][1]);
        plateInfo.put("PlateSourceArabicDesc", rows[0][2]);
        plateInfo.put("PlateKindCode", rows[1][0]);
        plateInfo.put("PlateKindEnglishDesc", rows[1][1]);
        plateInfo.put("PlateKindArabicDesc", rows[1][2]);
        plateInfo.put("PlateColorCode", rows[2][0]);
        plateInfo.put("PlateColorEnglishDesc", rows[2][1]);
        plateInfo.put("PlateColorArabicDesc", rows[2][2]);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("PlateInfo", plateInfo);
        data.put("MakeEnglishDesc", vehicle.make);
        data.put("ModelEnglishDesc", vehicle.model);
        data.put("Year", vehicle.year);
        data.put("ColorEnglishDesc", vehicle.colour);
        data.put("OwnerTcfEnglishName", vehicle.owner);
        data.put("OwnerTcfNo", vehicle.ownerTcfNo);
        data.put("ChassisNo", vehicle.chassisNo);
        data.put("InsuranceCompanyName", vehicle.insuranceCompany);
        data.put("InsurancePolicyNo", vehicle.insurancePolicy);
        data.put("InsuranceExpiryDate", vehicle.insuranceExpiry.toString());
        data.put("RegistrationExpiryDate", vehicle.registrationExpiry.toString());
        data.put("KindCode", rows[1][0]);
        data.put("KindEnglishDesc", rows[1][1]);
        details.put("status", "valid");
        details.put("errorMessage", "");
        details.put("isInsuranceExpired", vehicle.insuranceExpiry.isBefore(LocalDate.now()) ? "YES" : "NO");
        details.put("data", data);
        Map<String, Object> reply = Backend.reply("valid", 200, null);
        reply.put("details", details);
        return reply;
    }

    private static Map<String, Object> savedVehicle(State.User user, Registered vehicle) {
        String[][] rows = plateRows(vehicle.plateId);
        Map<String, Object> saved = new LinkedHashMap<>();
        saved.put("vId", String.valueOf(nextVehicleId++));
        saved.put("userId", user.id);
        saved.put("plateId", vehicle.plateId);
        saved.put("plateNo", vehicle.plateNo);
        saved.put("PlateSourceCode", Integer.parseInt(rows[0][0]));
        saved.put("PlateSourceEnglishDesc", rows[0][1]);
        saved.put("PlateSourceArabicDesc", rows[0][2]);
        saved.put("PlateKindCode", Integer.parseInt(rows[1][0]));
        saved.put("PlateKindEnglishDesc", rows[1][1]);
        saved.put("PlateKindArabicDesc", rows[1][2]);
        saved.put("PlateColorCode", Integer.parseInt(rows[2][0]));
        saved.put("PlateColorEnglishDesc", rows[2][1]);
        saved.put("PlateColorArabicDesc", rows[2][2]);
        saved.put("MakeEnglishDesc", vehicle.make);
        saved.put("ModelEnglishDesc", vehicle.model);
        saved.put("ColorEnglishDesc", vehicle.colour);
        saved.put("OwnerTcfEnglishName", vehicle.owner);
        saved.put("OwnerTcfNo", vehicle.ownerTcfNo);
        saved.put("ChassisNo", vehicle.chassisNo);
        saved.put("InsuranceCompanyName", vehicle.insuranceCompany);
        saved.put("InsuranceExpiryDate", vehicle.insuranceExpiry.toString());
        saved.put("RegistrationExpiryDate", vehicle.registrationExpiry.toString());
        saved.put("dateAdded", (int) (System.currentTimeMillis() / 1000));
        saved.put("status", 1);
        return saved;
    }

    /** Saves a registered plate to the user's vehicles; a plate the user already has is refused. */
    private static Map<String, Object> save(State.User user, String plateId, String plateNo) {
        Registered vehicle = registry.get(plateId + "/" + plateNo.trim());
        if (vehicle == null) return Backend.reply("invalid", 404, "No vehicle is registered with this plate");
        List<Map<String, Object>> saved = savedByUser.computeIfAbsent(user.id, id -> new ArrayList<>());
        for (Map<String, Object> item : saved) {
            if (vehicle.plateId.equals(item.get("plateId")) && vehicle.plateNo.equals(item.get("plateNo"))) {
                return Backend.reply("invalid", 409, "This vehicle is already added");
            }
        }
        Map<String, Object> added = savedVehicle(user, vehicle);
        saved.add(added);
        Map<String, Object> reply = Backend.reply("valid", 200, null);
        reply.put("token", added.get("vId"));
        return reply;
    }

    private static Map<String, Object> userVehicles(State.User user) {
        Map<String, Object> reply = Backend.reply("valid", 200, null);
        reply.put("data", savedByUser.getOrDefault(user.id, List.of()));
        return reply;
    }

    private static Map<String, Object> remove(State.User user, String vehicleId) {
        List<Map<String, Object>> saved = savedByUser.getOrDefault(user.id, new ArrayList<>());
        if (!saved.removeIf(item -> vehicleId.equals(item.get("vId")))) {
            return Backend.reply("invalid", 404, "No such vehicle");
        }
        return Backend.reply("valid", 200, null);
    }
}
