/*
 * String constants naming database nodes: one vehicle root, four names for course, latitude,
 * longitude and speed, and one report root.
 */
package zalvator.ixvatra.ae.interfaces

interface FirebaseConstant {
    companion object {

        const val RECOVERY_VEHICLE_V2_NODE = "RecoveryVehicle_V2"
        const val RECOVERY_VEHICLE_COURSE_NODE = "course"
        const val RECOVERY_VEHICLE_LATITUDE_NODE = "latitude"
        const val RECOVERY_VEHICLE_LONGITUDE_NODE = "longitude"
        const val RECOVERY_VEHICLE_SPEED_NODE = "speed"

        const val RECOVERY_REPORT_NODE = "recoveryReportsV2"

    }
}
