/* Part of the backend stand-in (see Backend.java): the main container calls: about, history, notifications, reviews, app feedback. */
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Container {
    /** The app's key for the older api/ calls (the app's appApi value). */
    static final String APP_API = "YOUR_APP_API_KEY";
    /** The app's keys for the feedback calls (FeedbackApiServices.API_KEY and SERVICE_TOKEN). */
    static final String FEEDBACK_API_KEY = "YOUR_FEEDBACK_API_KEY";
    static final String FEEDBACK_SERVICE_TOKEN = "YOUR_FEEDBACK_SERVICE_TOKEN";
    /** The service codes the app sends as serviceType: app, accident (and RSA), AutoXpress, Motorcheck, MC export. */
    static final List<String> SERVICE_TYPES = List.of("1", "2", "4", "5", "6");

    /** A review sent from the rating dialog. */
    public static final class Review {
        public String userId;
        public String text;
        public float easeOfUse;
        public float performance;
        public float presentation;
    }

    /** App feedback sent from the feedback sheet. */
    public static final class Feedback {
        public String userId;
        public String userMobile;
        public String serviceType;
        public String referenceNo;
        public String experience;
        public String appUsability;
        public String tellUsMore;
    }

    /** The mission, vision and about texts the about screen shows. */
    public static final Map<String, String> about = new LinkedHashMap<>();
    /** The notifications the backend holds for each user (by user id), newest first. */
    static final Map<String, List<Map<String, Object>>> notifications = new HashMap<>();
    public static final List<Review> reviews = new ArrayList<>();
    public static final List<Feedback> feedback = new ArrayList<>();
    /** The options of the feedback sheet: id, then the text in English, Arabic and Urdu. */
    static final List<Map<String, Object>> feedbackOptions = new ArrayList<>();

    private static int nextNotificationId = 1;

    private Container() {
    }

    static void register(Backend backend) {
        backend.route("/api/getMissionAndVision", withAppKey(Container::getMissionAndVision));
        backend.route("/api/getCustomerHistory", withAppKey(Container::getCustomerHistory));
        backend.route("/api/getCustomNotification", withAppKey(Container::getCustomNotification));
        backend.route("/api/removeNotification", withAppKey(Container::removeNotification));
        backend.route("/api/addReview", withAppKey(Container::addReview));
        backend.route("/feedback/getAppFeedbackList",
                Backend.withKey("apiKey", FEEDBACK_API_KEY, () -> invalid("The key is not valid"), Container::getAppFeedbackList));
        backend.route("/feedback/submitAppFeedback", Container::submitAppFeedback);
    }

    static void clear() {
        synchronized (State.class) {
            about.clear();
            about.put("mission_header", "Our mission");
            about.put("mission", "To make reporting a road accident in Sharjah quick and simple.");
            about.put("vision_header", "Our vision");
            about.put("vision", "Safer roads through fast, paperless accident services.");
            about.put("aboutus_header", "Ixvatra serves drivers with accident reports, roadside assistance and vehicle services.");
            notifications.clear();
            reviews.clear();
            feedback.clear();
            feedbackOptions.clear();
            addOption("1", "The app was easy to use", "التطبيق سهل الاستخدام", "ایپ استعمال میں آسان تھی");
            addOption("2", "The service was quick", "الخدمة كانت سريعة", "سروس تیز تھی");
            addOption("3", "The steps were not clear", "الخطوات لم تكن واضحة", "مراحل واضح نہیں تھے");
            nextNotificationId = 1;
        }
    }

    private static void addOption(String id, String value, String valueAR, String valueUr) {
        Map<String, Object> option = new LinkedHashMap<>();
        option.put("id", id);
        option.put("value", value);
        option.put("valueAR", valueAR);
        option.put("valueUr", valueUr);
        feedbackOptions.add(option);
    }

    /**
     * A report of the accident store as the history screen reads it. isApproved is "1" once the report's
     * fee is paid and "0" while it waits for payment.
     */
    static Map<String, Object> historyEntry(Accidents.Report report) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("accidentId", report.accidentNo);
        entry.put("accidentNo", report.accidentNo);
        entry.put("accidentNumber", report.accidentNo);
        entry.put("accidentAddress", report.otherInfo.getOrDefault("address", ""));
        entry.put("paymentUrl", report.paymentUrl);
        entry.put("TP_ReceiptNo", report.receiptNo);
        entry.put("TP_PaymentDate", report.paymentDate);
        entry.put("isApproved", report.paid ? "1" : "0");
        entry.put("reportLink", "http://localhost:" + Backend.PORT + "/report/" + report.accidentNo + ".pdf");
        entry.put("accidentDate", report.created.toLocalDate().toString());
        return entry;
    }

    /** Holds a notification for the user (as the backend does when it pushes one); returns its token. */
    public static String addNotification(State.User user, String message, String msgType) {
        Map<String, Object> entry = new LinkedHashMap<>();
        String token = State.newToken();
        entry.put("notification_id", String.valueOf(nextNotificationId++));
        entry.put("usersId", user.id);
        entry.put("notificationToken", token);
        entry.put("message", message);
        entry.put("dateAdded", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        entry.put("dateRead", "");
        entry.put("is_read", "0");
        entry.put("isSMS", "0");
        entry.put("status", "1");
        entry.put("msgType", msgType);
        notifications.computeIfAbsent(user.id, id -> new ArrayList<>()).add(0, entry);
        return token;
    }

    /** The notifications the backend still holds for the user. */
    public static List<Map<String, Object>> notificationsOf(State.User user) {
        return notifications.getOrDefault(user.id, new ArrayList<>());
    }

    private static Map<String, Object> invalid(String message) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", "invalid");
        reply.put("errorMessage", message);
        reply.put("data", new ArrayList<>());
        return reply;
    }

    private static Map<String, Object> valid() {
        return Backend.reply("valid", null);
    }

    /** A call of the older api/ kind, which needs the app's appApi key. */
    private static Backend.Route withAppKey(Backend.Route route) {
        return Backend.withKey("appApi", APP_API, () -> invalid("The app key is not valid"), route);
    }

    static Object getMissionAndVision(Backend.Request request) {
        Map<String, Object> reply = valid();
        reply.putAll(about);
        return reply;
    }

    /** The signed-in user's own reports; the user token must be that session's user. */
    static Object getCustomerHistory(Backend.Request request) {
        State.User user = State.userBySession(request.get("sessionId"), request.get("userToken"));
        if (user == null) return invalid("The session is not valid");
        List<Map<String, Object>> data = new ArrayList<>();
        for (Accidents.Report report : Accidents.reportsOf(user.id)) data.add(historyEntry(report));
        Map<String, Object> reply = valid();
        reply.put("data", data);
        return reply;
    }

    static Object getCustomNotification(Backend.Request request) {
        State.User user = State.userBySession(request.get("sessionId"));
        if (user == null) return invalid("The session is not valid");
        Map<String, Object> reply = valid();
        reply.put("data", notificationsOf(user));
        return reply;
    }

    /** Removes one of the session user's own notifications. */
    static Object removeNotification(Backend.Request request) {
        State.User user = State.userBySession(request.get("sessionId"));
        if (user == null) return invalid("The session is not valid");
        boolean removed = notificationsOf(user).removeIf(n -> n.get("notificationToken").equals(request.get("notificationToken")));
        return removed ? valid() : invalid("No such notification");
    }

    /** Stores a review; each rating must be a number from 0 to 5 (the dialog's rating bars). */
    static Object addReview(Backend.Request request) {
        State.User user = State.userBySession(request.get("sessionId"));
        if (user == null) return invalid("The session is not valid");
        Review review = new Review();
        try {
            review.easeOfUse = rating(request.get("easyOfUse"));
            review.performance = rating(request.get("performance"));
            review.presentation = rating(request.get("presentation"));
        } catch (NumberFormatException e) {
            return invalid("Please rate from 1 to 5");
        }
        review.userId = user.id;
        review.text = request.get("customerReview");
        reviews.add(review);
        return valid();
    }

    private static float rating(String value) {
        float rating = Float.parseFloat(value);
        if (rating < 0 || rating > 5) throw new NumberFormatException(value);
        return rating;
    }

    static Object getAppFeedbackList(Backend.Request request) {
        Map<String, Object> appUsability = new LinkedHashMap<>();
        appUsability.put("data", feedbackOptions);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("appUsability", appUsability);
        Map<String, Object> reply = valid();
        reply.put("data", data);
        return reply;
    }

    /** Stores feedback: experience 1 (happy) to 3 (sad), an offered option or "0", a known service. */
    static Object submitAppFeedback(Backend.Request request) {
        if (!FEEDBACK_API_KEY.equals(request.get("apiKey")) || !FEEDBACK_SERVICE_TOKEN.equals(request.get("serviceToken"))) {
            return invalid("The key is not valid");
        }
        String experience = request.get("experience");
        String option = request.get("appUsability");
        boolean knownOption = option.equals("0") || feedbackOptions.stream().anyMatch(o -> o.get("id").equals(option));
        if (!List.of("1", "2", "3").contains(experience) || !knownOption || !SERVICE_TYPES.contains(request.get("serviceType"))) {
            return invalid("The feedback is not complete");
        }
        Feedback item = new Feedback();
        item.userId = request.get("userId");
        item.userMobile = request.get("userMobile");
        item.serviceType = request.get("serviceType");
        item.referenceNo = request.get("referenceNo");
        item.experience = experience;
        item.appUsability = option;
        item.tellUsMore = request.get("tellUsMore");
        feedback.add(item);
        return valid();
    }
}
