/*
 * Boots the app from its launcher activity against the backend replacement and lets it run for a
 * wall-clock window of run.seconds (default 8), following every screen that the current one
 * starts. Each pass of the loop runs the main looper for 100 ms and builds any newly started
 * screen with setup(), so the screen reported is the last one reached. When the window ends, it
 * prints that screen's class and visible texts. It then draws the screen's decor view into a PNG
 * at the path in the screenshot property, or target/screen.png by default.
 */
package zalvator.ixvatra.ae

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import backend.Backend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The start command (README): starts the backend replacement, boots the app from the manifest's
 * launcher activity as the host would, follows the screens it opens, then prints the screen it
 * reaches with its visible texts and saves a PNG screenshot. It does the host's part and no more.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class AppStart {
    @Test
    fun start() {
        Backend.start()
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: Activity = Robolectric.buildActivity(
            Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch).setup().get()
        // The run length is read as whole seconds, and a non-numeric value throws
        // NumberFormatException; with the default, the loop lasts about 8000 ms of real time.
        val end = System.currentTimeMillis() + (System.getProperty("run.seconds") ?: "8").toLong() * 1000
        while (System.currentTimeMillis() < end) {
            // idleFor moves the looper's clock on by 100 ms so delayed posts come due, and the
            // short sleep gives background threads real time to post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            val next: Intent? = shadowOf(activity).nextStartedActivity
            // Intents with no component are skipped. The earlier screen is neither paused nor
            // finished; the new one simply becomes the screen that is followed.
            if (next?.component != null) {
                activity = Robolectric.buildActivity(
                    Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
            }
        }
        println("Screen: " + activity.javaClass.name)
        Run.texts(activity).forEach { println("  text: $it") }
        val root = activity.window.decorView
        // coerceAtLeast(1) keeps createBitmap from throwing when the decor view was never laid out
        // and has a size of 0.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // FileOutputStream throws FileNotFoundException if the parent directory of this path does
        // not exist.
        val png = File(System.getProperty("screenshot") ?: "target/screen.png").absoluteFile
        // PNG is lossless, so the quality argument of 100 has no effect.
        FileOutputStream(png).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $png")
    }
}
