/*
 * Checks and requests runtime permissions for camera and storage, location and SMS. Each getter
 * returns true only when every permission in its set is already granted. Otherwise it starts a
 * request and returns false, and the answer arrives later in onRequestPermissionsResult under the
 * given request code.
 */
package zalvator.ixvatra.ae.helper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class MarshmallowPermissionHelper {

    // Camera plus the storage access the photo screens need; API 33 replaced the storage
    // permissions with READ_MEDIA_IMAGES.
    public static String[] permissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES};
        }
        return new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    /**
     * The context comes from the fragment when one is given, otherwise from the activity, so at
     * least one of them must be non-null.
     */
    public static boolean getLocationPermission(Fragment fragment, Activity activity, int requestCode) {
        String[] locationPermissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        Context context = fragment != null ? fragment.requireContext() : activity;
        if (allGranted(context, locationPermissions)) {
            return true;
        }
        request(fragment, activity, locationPermissions, requestCode);
        return false;
    }

    public static boolean getStorageAndCameraPermission(Context context, Fragment fragment, Activity activity, int requestCode) {
        String[] needed = permissions();
        if (allGranted(context, needed)) {
            return true;
        }
        request(fragment, activity, needed, requestCode);
        return false;
    }

    /**
     * Asks only when something is missing and returns nothing, so callers learn the outcome only
     * from the permission result.
     */
    public static void requestSmsPermission(Fragment fragment, Activity activity, int requestCode) {
        String[] smsPermissions = new String[]{Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS};
        Context context = fragment != null ? fragment.requireContext() : activity;
        if (!allGranted(context, smsPermissions)) {
            request(fragment, activity, smsPermissions, requestCode);
        }
    }

    /**
     * Stops at the first permission not granted; an empty array counts as all granted.
     */
    private static boolean allGranted(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asking through the fragment sends the result to that fragment's own
     * onRequestPermissionsResult, as FragmentVehiclePhotoForm expects with code 201. With a null
     * fragment, the activity receives it.
     */
    private static void request(Fragment fragment, Activity activity, String[] permissions, int requestCode) {
        if (fragment != null) {
            fragment.requestPermissions(permissions, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }
}
