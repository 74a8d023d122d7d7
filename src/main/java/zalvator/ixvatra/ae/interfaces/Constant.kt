/*
 * Shared constants live in the companion objects of nested interfaces, so callers write
 * Constant.PAPERTAG.X. PAPERTAG holds the main tag strings, PAPER_TAG gives a subset of them a
 * second interface name, and the outer companion holds request codes, a broadcast action and
 * server base paths. Every value is fixed except the three request codes, which are mutable vars.
 */
package zalvator.ixvatra.ae.interfaces

interface Constant {

    /**
     * Const val is only allowed in objects, companions or at top level, which is why each group
     * sits in a companion; each value is inlined where it is used.
     */
    interface PAPERTAG {
        companion object {
            /**
             * Every value in this group is distinct, so no two names share an entry, but the
             * values follow no single pattern (camelCase, upper case, an auto prefix), so check
             * the literal before reusing one.
             */
            const val IS_LANGUAGE_CLICKED = "languageClicked"
            const val LANGUAGE = "appLanguage"
            const val ACCIDENT_ADDRESS = "ACCIDENT_ADDRESS"
            const val CUSTOMER_TOKEN = "customer_token"
            const val FEEDBACK_OPTION_LIST = "FEEDBACK_OPTION_LIST"
            const val FEEDBACK_PENDING = "FEEDBACK_PENDING"
            const val NATIONALITY_LIST = "nationality_list"
            const val SOURCE_LIST = "source_list"
            const val AX_PICK_LOCATION = "AX_PICK_LOCATION"
            const val AX_PICK_LOCATION_TEXT = "AX_PICK_LOCATION_TEXT"
            const val SELECTED_ACC_LICENSE_SOURCE = "SELECTED_ACC_LICENSE_SOURCE"
            const val SELECTED_ACC_COUNTRY_SOURCE = "SELECTED_ACC_COUNTRY_SOURCE"
            const val IS_SHOW_REVIEW = "isShowReview"
            const val ACC_SUBMIT_RESPONSE = "ACC_SUBMIT_RESPONSE"
            const val MC_EXPORT_SELECTED_REPORT_EDIT = "MC_EXPORT_SELECTED_REPORT_EDIT"
            const val MC_EXPORT_SELECTED_OTHER_VEHICLE = "MC_EXPORT_SELECTED_OTHER_VEHICLE"
            const val SELECTED_OTHER_VEHICLE = "SELECTED_OTHER_VEHICLE"
            const val SELECTED_NON_FAULTY_VEHICLE = "SELECTED_NON_FAULTY_VEHICLE"
            const val SELECTED_NON_FAULTY_VEHICLE_DETAILS = "SELECTED_NON_FAULTY_VEHICLE_DETAILS"
            const val SELECTED_NON_FAULTY_VEHICLE_PHOTO = "SELECTED_NON_FAULTY_VEHICLE_PHOTO"
            /**
             * The value has an ACC segment that the name lacks, so searching for the name's text
             * will not find data stored under it.
             */
            const val SELECTED_UNKNOWN_VEHICLE = "SELECTED_ACC_UNKNOWN_VEHICLE"
            const val SELECTED_UNKNOWN_VEHICLE_IMAGES = "SELECTED_UNKNOWN_VEHICLE_IMAGES"
            const val SELECTED_UNKNOWN_LOCATION = "SELECTED_UNKNOWN_LOCATION"
            const val SELECTED_UNKNOWN_LOCATION_TEXT = "SELECTED_UNKNOWN_LOCATION_TEXT"
            const val SELECTED_FAULTY_AGREE = "SELECTED_FAULTY_AGREE"
            const val SELECTED_FAULTY_VEHICLE = "SELECTED_FAULTY_VEHICLE"
            const val SELECTED_FAULTY_VEHICLE_DETAILS = "SELECTED_FAULTY_VEHICLE_DETAILS"
            const val SELECTED_FAULTY_VEHICLE_PHOTO = "SELECTED_FAULTY_VEHICLE_PHOTO"
            const val SELECTED_REPORT_REFERENCE_NUMBER = "SELECTED_REPORT_REFERENCE_NUMBER"
            const val SELECTED_REPORT_DETAILS = "SELECTED_REPORT_DETAILS"
            const val VEHICLE_PHOTO_DETAILS = "vehicle_photo_details"
            const val ESTIMATED_AMOUNT = "estimateAmount"
            const val ESTIMATED_KM = "estimatedKm"
            const val ESTIMATED_DURATION = "estimatedDuration"


            const val FCM_TOKEN = "fcm_token"
            const val USER_MODEL = "USER_MODEL"
            const val USER_TOKEN = "USER_TOKEN"
            /**
             * This tag and several below are given a second name by PAPER_TAG, so changing a value
             * here changes what that alias refers to.
             */
            const val USER_EXIST = "autoUserExist"
            const val OTP_TOKEN = "OTP_TOKEN"
            const val USER_MOBILE_NUMBER = "USER_MOBILE_NUMBER"
            /**
             * The _UP pair are separate entries from OTP_TOKEN and USER_MOBILE_NUMBER, so writing
             * one pair leaves the other untouched.
             */
            const val OTP_TOKEN_UP = "OTP_TOKEN_UP"
            const val USER_MOBILE_NUMBER_UP = "USER_MOBILE_NUMBER_UP"

            const val PAYMENT_PAGE_TYPE = "PAYMENT_PAGE_TYPE"

            const val CUSTOMER_GENDER = "autoCustomerGender"
            const val CUSTOMER_ID = "autoCustomerId"
            const val CUSTOMER_EMAIL = "autoCustomerEmail"
            const val CUSTOMER_DOB = "autoCustomerDOB"
            const val CUSTOMER_NATIONALITY = "autoCustomerNationality"
            const val CUSTOMER_NAME = "autoCustomerName"

            /**
             * Each location takes two entries, one per axis, so an update has to write both tags
             * of a pair.
             */
            const val LATITUDE = "latitude"
            const val LONGITUDE = "longitude"
            const val LATITUDE_DROP_OFF = "latitudeDropOff"
            const val LONGITUDE_DROP_OFF = "longitudeDropOff"
            const val TIME_SLOT = "autoTimeSlot"

            const val NUMBER_OF_VEHICLE = "numberOfVehicle"
            const val RECOVERY_SERVICE_TYPE = "recoveryServiceType"
            const val PLATE_CODE = "plateCode"
            const val PLATE_SOURCE = "plateSource"
            const val MOBILE_NUMBER = "mobileNumber"
            const val DROP_OFF_ADDRESS = "dropOffAddress"
            const val VEHICLE_DETAILS = "vehicleDetails"

            const val SELECTED_VEHICLE_ID = "autoSelectedVehicleId"
            const val SELECTED_SERVICE_ID = "autoSelectedServiceId"
            const val APPOINTMENT_TOKEN = "autoAppointmentToken"
            const val INFORMATION_DATA = "allCombinedData"
            const val OTP = "otp"
            const val REGISTERED_MOBILE_NUMBER = "registered_mobile_number"

            //            RSA Request
            const val RSA_PICK_LOCATION = "RSA_PICK_LOCATION"
            /**
             * Like the AX and unknown-location tags, each location here has a value tag and a
             * separate _TEXT tag, two independent entries that the code has to keep in step.
             */
            const val RSA_PICK_LOCATION_TEXT = "RSA_PICK_LOCATION_TEXT"
            const val RSA_DROP_LOCATION = "RSA_DROP_LOCATION"
            const val RSA_DROP_LOCATION_TEXT = "RSA_DROP_LOCATION_TEXT"
            const val RSA_PICKUP_LOCATION_SELECTED =
                "RSA_PICKUP_LOCATION_SELECTED"
            const val RSA_ACTIVE_SELECTED = "RSA_ACTIVE_SELECTED"
            const val SELECTED_PLATE_SOURCE = "SELECTED_PLATE_SOURCE"
            const val SELECTED_PLATE_SOURCE_COLOR = "SELECTED_PLATE_SOURCE_COLOR"
            const val SELECTED_PLATE_SOURCE_DETAIL = "SELECTED_PLATE_SOURCE_DETAIL"

            const val CURRENT_ADDRESS = "current_address"

            //FEEDBACK
            const val FEEDBACK_SELECTED_SERVICE = "FEEDBACK_SELECTED_SERVICE"
            const val FEEDBACK_SELECTED_REFERENCE = "FEEDBACK_SELECTED_REFERENCE"


            //UAE PASS
            const val LOGIN_TYPE = "LOGIN_TYPE"
            const val UAE_PASS_UUID = "UAE_PASS_UUID"
            const val REQUEST_TOKEN = "REQUEST_TOKEN"
            const val SESSION_ID = "SESSION_ID"
        }
    }

    /**
     * The name the AutoXpress and Motorcheck screens use for the same storage keys as PAPERTAG.
     */
    interface PAPER_TAG {
        companion object {
            /**
             * Each alias is a const copy of the PAPERTAG value, so both names resolve to the same
             * string at compile time; a new alias written the same way stays constant.
             */
            const val USER_EXIST = PAPERTAG.USER_EXIST
            const val CUSTOMER_ID = PAPERTAG.CUSTOMER_ID
            const val CUSTOMER_TOKEN = PAPERTAG.CUSTOMER_TOKEN
            const val SESSION_ID = PAPERTAG.SESSION_ID
            const val CUSTOMER_NAME = PAPERTAG.CUSTOMER_NAME
            const val CUSTOMER_EMAIL = PAPERTAG.CUSTOMER_EMAIL
            const val CUSTOMER_DOB = PAPERTAG.CUSTOMER_DOB
            const val CUSTOMER_GENDER = PAPERTAG.CUSTOMER_GENDER
            const val CUSTOMER_NATIONALITY = PAPERTAG.CUSTOMER_NATIONALITY
            const val NATIONALITY_LIST = PAPERTAG.NATIONALITY_LIST
            const val MOBILE_NUMBER = PAPERTAG.MOBILE_NUMBER
            const val TIME_SLOT = PAPERTAG.TIME_SLOT
            const val SELECTED_VEHICLE_ID = PAPERTAG.SELECTED_VEHICLE_ID
            const val SELECTED_SERVICE_ID = PAPERTAG.SELECTED_SERVICE_ID
            const val APPOINTMENT_TOKEN = PAPERTAG.APPOINTMENT_TOKEN
        }
    }

    companion object {

        /**
         * This code and the camera and gallery codes are var, not const, so they are read at run
         * time and can be reassigned; a request and its result only match if both read the same
         * value.
         */
        var LOCATION_REQUEST_ID: Int = 101
        /**
         * A sender and a receiver of this broadcast must use exactly this action string for the
         * intent to match.
         */
        const val LOCATION_BROADCAST_ACTION: String = "zalvator.ixvatra.com.location"
        const val PLACE_API_APP_KEY = "YOUR_PLACES_API_KEY"

        var CAMERA_PERMISSION_REQUEST_CODE: Int = 301
        var GALLERY_PERMISSION_REQUEST_CODE: Int = 302

        const val APP_TOKEN: String = "YOUR_APP_TOKEN"

        /** Base URL of the backend; points at the backend replacement on this machine (see README). */
        const val API_DOMAIN = "http://localhost:18089/"
        /**
         * Both paths depend on API_DOMAIN ending in a slash, so each joins as domain, segment and
         * trailing slash; they stay const because joining const strings is itself constant.
         */
        const val API_DOMAIN_AUTOXPRESS = API_DOMAIN + "autoxpress/"
        const val API_DOMAIN_MOTORCHECK = API_DOMAIN + "motorcheck/"

    }
}
