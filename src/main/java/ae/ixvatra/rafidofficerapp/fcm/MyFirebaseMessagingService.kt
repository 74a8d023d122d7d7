/*
 * Receives data messages and turns each one into a system notification, and stores every newly
 * issued push token. onMessageReceived copies the payload into a map and passes it to
 * sendNotification. That method reads the stored session id and the result of a foreground check
 * to pick the activity the notification opens. It then creates the notification channel on API 26
 * and above, builds the notification from the map's title and body, and posts it.
 */
package ae.ixvatra.rafidofficerapp.fcm

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.ContainerActivity
import zalvator.ixvatra.ae.activity.SplashActivity
import zalvator.ixvatra.ae.helper.Logger
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import io.paperdb.Paper
import java.util.HashMap
import java.util.Random
import java.util.concurrent.ExecutionException

class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.e(TAG, "DATA MESSAGE : " + remoteMessage.data)
        if (remoteMessage.data != null) {
            // Copied into a mutable HashMap. The keys notificationType, title and body are read
            // later, and a missing key yields null.
            val notificationMap = HashMap<String, String?>(remoteMessage.data)
            sendNotification(notificationMap)
        }
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     */
    private fun sendNotification(map: HashMap<String, String?>) {
        val sessionId: String = Paper.book().read("SESSION_ID", "")
        var isForeground = false
        var intent: Intent? = null
        try {
            // Blocks this thread until the result of ForegroundCheckTask is available. If the wait
            // throws, intent stays null and the putExtra below is skipped.
            isForeground = ForegroundCheckTask().execute(this).get()
            // Opens ContainerActivity directly only when the app is in the foreground, a non-empty
            // session id is stored under SESSION_ID, and the type is approval, accident or
            // notification. Any other case, including a missing type, routes through
            // SplashActivity.
            if (isForeground && sessionId != "" && (map["notificationType"] == "approval"
                        || map["notificationType"] == "accident" || map["notificationType"] == "notification")
            ) {
                intent = Intent(this, ContainerActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            } else {
                intent = Intent(this, SplashActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            }
        } catch (e: InterruptedException) {
            e.printStackTrace()
        } catch (e: ExecutionException) {
            e.printStackTrace()
        }
        // The opened activity receives the type as an extra, or null when the payload has no
        // notificationType.
        intent?.putExtra("notificationType", map["notificationType"])
        // A random request code gives each PendingIntent its own identity, so FLAG_UPDATE_CURRENT
        // does not overwrite the extras of an earlier one built from the same intent. Two equal
        // random codes would still collide.
        val requestCode = Random().nextInt()
        val icon = BitmapFactory.decodeResource(applicationContext.resources,
            R.mipmap.ic_launcher)
        val pendingIntent = PendingIntent.getActivity(this@MyFirebaseMessagingService,
            requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationManager: NotificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val version: Int = Build.VERSION.SDK_INT
        // Notification channels exist from API 26. Recreating a channel with an existing id does
        // not change its sound, vibration or importance, so edits to these settings take effect
        // only on new installs or under a new channel id.
        if (version >= 26) {
            val audioAttributes =
                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()
            val importance: Int = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel("rafidChannel0001", "rfid", importance)
            channel.description = "TThis is ixvatra notification channel"
            channel.enableLights(true)
            channel.lightColor = Color.RED
            channel.enableVibration(true)
            channel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            channel.setShowBadge(false)
            channel.setSound(notificationSound, audioAttributes)
            notificationManager.createNotificationChannel(channel)
        }
        // The channel id must match the one created above. The title is always the app name, the
        // map's title is the collapsed text, and the body is the expanded text.
        val notificationBuilder =
            NotificationCompat.Builder(this@MyFirebaseMessagingService, "rafidChannel0001")
                .setSmallIcon(R.drawable.ic_notification_icon)
                .setLargeIcon(icon)
                .setOngoing(false)
                .setContentTitle(getText(R.string.app_name))
                .setContentText(map["title"])
                .setAutoCancel(true)
                .setSound(notificationSound)
                .setContentIntent(pendingIntent)
                .setStyle(NotificationCompat.BigTextStyle().bigText(map["body"]))


        // getColor(int, Theme) exists from API 23; older versions use the single-argument form.
        if (Build.VERSION.SDK_INT >= 23) {
            notificationBuilder.color = resources.getColor(R.color.colorPrimary, null)
        } else {
            notificationBuilder.color = resources.getColor(R.color.colorPrimary)
        }


        // Every post uses the same id, so notify replaces the notification currently shown instead
        // of adding another one.
        val notificationId = 28987654
        notificationManager.notify(notificationId /* ID of notification */, notificationBuilder.build());
    }

    override fun onNewToken(mToken: String) {
        super.onNewToken(mToken)
        Logger.showErrorLog("NEW TOKEN$mToken")
        // Stored via Paper under fcm_token, overwriting any earlier token.
        Paper.book().write("fcm_token", mToken)
    }

    companion object {
        private const val TAG = "MyFirebaseMsgService"
    }
}
