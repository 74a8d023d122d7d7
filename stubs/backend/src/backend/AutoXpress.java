/* Part of the backend stand-in (see Backend.java): AutoXpress workshop and mobile service bookings. */
package backend;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AutoXpress {
    /** The key the app's AXApiServices sends. */
    static final String API_KEY = "YOUR_AX_API_KEY";
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("M/d/yyyy");
    private static final DateTimeFormatter LABEL = DateTimeFormatter.ofPattern("hh:mm a", java.util.Locale.US);
    /** Mobile visits run from 08:00 to 20:00. */
    private static final LocalTime MOBILE_OPENS = LocalTime.of(8, 0);
    private static final LocalTime MOBILE_CLOSES = LocalTime.of(20, 0);

    /** id, English, Arabic and Urdu name, price (AED). */
    private static final String[][] WORKSHOP_SERVICES = {
            {"ws1", "Oil change", "تغيير الزيت", "تیل کی تبدیلی", "100"},
            {"ws2", "Brake service", "صيانة الفرامل", "بریک سروس", "250"},
            {"ws3", "AC service", "صيانة المكيف", "اے سی سروس", "180"}};
    private static final String[][] MOBILE_SERVICES = {
            {"ms1", "Battery replacement", "تبديل البطارية", "بیٹری کی تبدیلی", "350"},
            {"ms2", "Tyre change", "تبديل الإطار", "ٹائر کی تبدیلی", "120"}};
    /** code, name, opening hour, closing hour (each slot is an hour; one bay a slot). */
    private static final String[][] SITES = {
            {"SHJ-IND", "AutoXpress Sharjah Industrial Area 6", "8", "18"},
            {"SHJ-MUW", "AutoXpress Muwaileh", "10", "22"}};

    /** An appointment as it is booked. */
    public static final class Appointment {
        public String reference;
        public String userId;
        public String type;
        public String serviceType;
        public String serviceCenter;
        public String location;
        public LocalDate date;
        public LocalTime time;
        public String vehicleId;
        public String mobile;
    }

    private static final List<Appointment> appointments = new ArrayList<>();

    private AutoXpress() {
    }

    static void register(Backend backend) {
        backend.route("/ax/axWorkshopServices", withKey(request -> services(WORKSHOP_SERVICES)));
        backend.route("/ax/axMobileServices", withKey(request -> services(MOBILE_SERVICES)));
        backend.route("/ax/axSites", withKey(request -> sites()));
        backend.route("/ax/workshopSlotAvailability", withKey(request -> {
            String[] site = Backend.row(SITES, request.get("serviceCenter"));
            if (site == null) return Backend.reply(false, "Unknown service center");
            return slots(request.get("aptDate"), "workshop", site[0],
                    LocalTime.of(Integer.parseInt(site[2]), 0), LocalTime.of(Integer.parseInt(site[3]), 0));
        }));
        backend.route("/ax/mobileSlotAvailability",
                withKey(request -> slots(request.get("aptDate"), "mobile", "", MOBILE_OPENS, MOBILE_CLOSES)));
        backend.route("/ax/axSubmitAppointment", withKey(AutoXpress::submit));
    }

    static void clear() {
        appointments.clear();
    }

    /** The appointments booked so far, in order. */
    public static List<Appointment> appointments() {
        synchronized (State.class) {
            return new ArrayList<>(appointments);
        }
    }

    private static Backend.Route withKey(Backend.Route route) {
        return Backend.withKey("apiKey", API_KEY, () -> Backend.reply(false, "Invalid API key"), route);
    }

    private static Map<String, Object> services(String[][] table) {
        List<Map<String, Object>> data = Backend.items(table, "id", "serviceName", "serviceNameAr", "serviceNameUr", "price");
        Map<String, Object> reply = Backend.reply(true, "");
        reply.put("data", data);
        return reply;
    }

    private static Map<String, Object> sites() {
        List<Map<String, Object>> data = Backend.items(SITES, "code", "name");
        Map<String, Object> reply = Backend.reply(true, "");
        reply.put("data", data);
        return reply;
    }

    private static LocalDate parseDate(String text) {
        try {
            return LocalDate.parse(text, DATE);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static boolean taken(String type, String site, LocalDate date, LocalTime time) {
        for (Appointment booked : appointments) {
            if (booked.type.equals(type) && booked.serviceCenter.equals(site) && booked.date.equals(date) && booked.time.equals(time)) {
                return true;
            }
        }
        return false;
    }

    /** The free hours of a day: within the opening hours, not yet begun, not booked. */
    private static List<LocalTime> freeSlots(String type, String site, LocalDate date, LocalTime opens, LocalTime closes) {
        List<LocalTime> free = new ArrayList<>();
        LocalDateTime now = LocalDateTime.now();
        for (LocalTime time = opens; time.isBefore(closes); time = time.plusHours(1)) {
            if (date.atTime(time).isAfter(now) && !taken(type, site, date, time)) free.add(time);
        }
        return free;
    }

    private static Map<String, Object> slots(String aptDate, String type, String site, LocalTime opens, LocalTime closes) {
        LocalDate date = parseDate(aptDate);
        if (date == null) return Backend.reply(false, "Invalid date");
        List<Map<String, Object>> data = new ArrayList<>();
        for (LocalTime time : freeSlots(type, site, date, opens, closes)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("appointmentTime", time.toString());
            item.put("label", LABEL.format(time) + " - " + LABEL.format(time.plusHours(1)));
            item.put("slotsAvailable", 1);
            item.put("slotsTaken", 0);
            data.add(item);
        }
        if (data.isEmpty()) return Backend.reply(false, "No time slots are free on " + aptDate);
        Map<String, Object> reply = Backend.reply(true, "");
        reply.put("data", data);
        return reply;
    }

    private static Map<String, Object> submit(Backend.Request request) {
        State.User user = State.userBySession(request.get("sessionId"), request.get("userId"));
        if (user == null) return Backend.reply(false, "Your session has expired");
        String type = request.get("type");
        boolean workshop = type.equals("workshop");
        if (!workshop && !type.equals("mobile")) return Backend.reply(false, "Unknown appointment type");
        if (Backend.row(workshop ? WORKSHOP_SERVICES : MOBILE_SERVICES, request.get("serviceType")) == null) return Backend.reply(false, "Unknown service");
        if (request.get("vehicleId").isEmpty()) return Backend.reply(false, "Please select a vehicle");
        if (!request.get("mobile").matches("[1-9][0-9]{8}")) return Backend.reply(false, "Invalid mobile number");
        String site = request.get("serviceCenter");
        LocalTime opens = MOBILE_OPENS;
        LocalTime closes = MOBILE_CLOSES;
        if (workshop) {
            String[] row = Backend.row(SITES, site);
            if (row == null) return Backend.reply(false, "Unknown service center");
            opens = LocalTime.of(Integer.parseInt(row[2]), 0);
            closes = LocalTime.of(Integer.parseInt(row[3]), 0);
        } else {
            site = "";
            if (!request.get("location").matches("-?[0-9.]+,-?[0-9.]+")) return Backend.reply(false, "Please pick a location");
        }
        LocalDate date = parseDate(request.get("appointmentDate"));
        LocalTime time;
        try {
            time = LocalTime.parse(request.get("appointmentTime"));
        } catch (DateTimeParseException e) {
            time = null;
        }
        if (date == null || time == null || !freeSlots(type, site, date, opens, closes).contains(time)) {
            return Backend.reply(false, "The time slot is no longer available");
        }
        Appointment appointment = new Appointment();
        appointment.reference = String.format("AX%s%04d", date.format(DateTimeFormatter.BASIC_ISO_DATE), appointments.size() + 1);
        appointment.userId = user.id;
        appointment.type = type;
        appointment.serviceType = request.get("serviceType");
        appointment.serviceCenter = site;
        appointment.location = request.get("location");
        appointment.date = date;
        appointment.time = time;
        appointment.vehicleId = request.get("vehicleId");
        appointment.mobile = request.get("mobile");
        appointments.add(appointment);
        Map<String, Object> reply = Backend.reply(true, "Your appointment is booked");
        reply.put("statusStr", "success");
        reply.put("data", appointment.reference);
        return reply;
    }
}
