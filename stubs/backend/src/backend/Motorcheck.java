/* Part of the backend stand-in (see Backend.java): Motorcheck inspection bookings. */
package backend;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Motorcheck {
    /** The app's MCApiServices.API_KEY. */
    static final String API_KEY = "YOUR_MC_API_KEY";

    /** The inspection services: code, English and Arabic name, estimate (AED). */
    private static final String[][] SERVICES = {
            {"MC01", "Full vehicle inspection", "فحص شامل للمركبة", "350"},
            {"MC02", "Pre-purchase inspection", "فحص ما قبل الشراء", "250"},
            {"MC03", "Registration renewal test", "فحص تجديد التسجيل", "150"}};
    /** The inspection centres: code and name. */
    private static final String[][] SITES = {
            {"SHJ-IND", "Sharjah Industrial Area 2"}, {"SHJ-SAJ", "Al Sajaa"}, {"SHJ-KHF", "Khor Fakkan"}};
    /** The day's slots: value (start time) and label. Each site takes one booking a slot. */
    private static final String[][] SLOTS = {
            {"08:00", "08:00 AM - 09:00 AM"}, {"09:00", "09:00 AM - 10:00 AM"}, {"10:00", "10:00 AM - 11:00 AM"},
            {"11:00", "11:00 AM - 12:00 PM"}, {"13:00", "01:00 PM - 02:00 PM"}, {"14:00", "02:00 PM - 03:00 PM"},
            {"15:00", "03:00 PM - 04:00 PM"}};
    /** The date sheet sends "MM/dd/yyyy", or "M/d/yyyy" once its picker was moved. */
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("M/d/uuuu");

    /** A booked inspection. */
    public static final class Appointment {
        public String reference;
        public String userId;
        public String vehicleId;
        public String mobile;
        public String site;
        public String service;
        public LocalDate date;
        public String time;
        public String vehicleDetails;
    }

    public static final List<Appointment> appointments = new ArrayList<>();

    private Motorcheck() {
    }

    static void register(Backend backend) {
        backend.route("/mc/mcServiceList", withKey(Motorcheck::services));
        backend.route("/mc/mcSites", withKey(Motorcheck::sites));
        backend.route("/mc/mcTimeSlots", withKey(Motorcheck::timeSlots));
        backend.route("/mc/mcSubmitAppointment", withKey(Motorcheck::submit));
    }

    static void clear() {
        appointments.clear();
    }

    private static Backend.Route withKey(Backend.Route route) {
        return Backend.withKey("apiKey", API_KEY, () -> refuse("The API key is not valid"), route);
    }

    private static Map<String, Object> refuse(String message) {
        return Backend.reply(false, message);
    }

    private static Map<String, Object> answer(Object data) {
        Map<String, Object> reply = Backend.reply(true, "");
        reply.put("data", data);
        return reply;
    }

    private static Map<String, Object> services(Backend.Request request) {
        return answer(Backend.items(SERVICES, "serviceCode", "serviceName", "serviceNameAr", "price"));
    }

    private static Map<String, Object> sites(Backend.Request request) {
        return answer(Backend.items(SITES, "code", "name"));
    }

    /** The date of a booking or slot request, or null when it can't be read or lies in the past. */
    private static LocalDate bookingDate(String text) {
        try {
            LocalDate date = LocalDate.parse(text.trim(), DATE);
            return date.isBefore(LocalDate.now()) ? null : date;
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static boolean taken(String site, LocalDate date, String time) {
        for (Appointment appointment : appointments) {
            if (appointment.site.equals(site) && appointment.date.equals(date) && appointment.time.equals(time)) return true;
        }
        return false;
    }

    /** The slots of a site and day that no booking holds yet. */
    private static Map<String, Object> timeSlots(Backend.Request request) {
        String site = request.get("serviceCenter");
        if (Backend.row(SITES, site) == null) return refuse("Please select a valid inspection centre");
        LocalDate date = bookingDate(request.get("appointmentDate"));
        if (date == null) return refuse("Please select a valid date");
        List<Map<String, Object>> data = new ArrayList<>();
        for (String[] slot : SLOTS) {
            if (taken(site, date, slot[0])) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("value", slot[0]);
            item.put("label", slot[1]);
            data.add(item);
        }
        return answer(data);
    }

    private static Map<String, Object> submit(Backend.Request request) {
        State.User user = State.userBySession(request.get("sessionId"), request.get("userId"));
        if (user == null) return refuse("The session is not valid");
        String mobile = request.get("mobile");
        if (!mobile.matches("[1-9][0-9]{8}")) return refuse("Please enter a valid mobile number");
        if (request.get("vehicleId").isEmpty()) return refuse("Please select a vehicle");
        if (Backend.row(SERVICES, request.get("serviceType")) == null) return refuse("Please select a valid service");
        String site = request.get("serviceCenter");
        if (Backend.row(SITES, site) == null) return refuse("Please select a valid inspection centre");
        LocalDate date = bookingDate(request.get("appointmentDate"));
        if (date == null) return refuse("Please select a valid date");
        String time = request.get("appointmentTime");
        if (Backend.row(SLOTS, time) == null) return refuse("Please select a valid time slot");
        if (taken(site, date, time)) return refuse("This time slot is already booked, please select another one");
        Appointment appointment = new Appointment();
        appointment.reference = String.format("MC%06d", appointments.size() + 1);
        appointment.userId = user.id;
        appointment.vehicleId = request.get("vehicleId");
        appointment.mobile = mobile;
        appointment.site = site;
        appointment.service = request.get("serviceType");
        appointment.date = date;
        appointment.time = time;
        appointment.vehicleDetails = request.get("vehicleDetails");
        appointments.add(appointment);
        Map<String, Object> reply = answer(appointment.reference);
        reply.put("statusStr", "success");
        reply.put("message", "Your inspection is booked");
        return reply;
    }
}
