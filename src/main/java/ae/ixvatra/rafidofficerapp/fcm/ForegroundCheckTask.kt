/*
 * Checks off the main thread whether this app's own process is in the foreground, taking a Context
 * as the task's argument and answering with a Boolean.
 */
package ae.ixvatra.rafidofficerapp.fcm

import android.app.ActivityManager
import android.content.Context
import android.os.AsyncTask

/**
 * Answers whether this app's process is the one in the foreground.
 */
class ForegroundCheckTask : AsyncTask<Context, Void, Boolean>() {

    override fun doInBackground(vararg params: Context): Boolean {
        val context = params[0].applicationContext
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // A null process list counts as not in the foreground.
        val appProcesses = activityManager.runningAppProcesses ?: return false
        for (appProcess in appProcesses) {
            // Both tests must hold: another package in the foreground, or this package in the
            // background, gives false.
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                && appProcess.processName == context.packageName
            ) {
                return true
            }
        }
        return false
    }
}
