/*
 * Drives Robolectric tests forward without fixed sleeps. until() repeatedly idles the main looper
 * and sleeps briefly until a condition holds, and the other helpers build on it: they wait for
 * progress dialogs to close, for list rows to be laid out and for snackbars to come and go, or
 * they read visible texts and dialog messages. The object holds no state. Every wait uses
 * until()'s ten-second default and fails with an AssertionError when time runs out.
 */
package zalvator.ixvatra.ae

import android.app.Activity
import android.app.ProgressDialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Test helpers: let the main looper and the app's background calls run until a condition holds. */
object Run {
    /**
     * The condition is checked before each idle, so a condition that is already true returns
     * without running the looper. The 10 ms sleep gives background threads time to answer between
     * idles.
     */
    fun until(timeoutMs: Long = 10000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Lets the calls still under way (each shows a progress dialog) answer. */
    fun callsAnswered() = until { ShadowDialog.getShownDialogs().none { it is ProgressDialog && it.isShowing } }

    /** The visible texts on the activity's screen, in layout order. */
    fun texts(activity: Activity): List<String> {
        val found = ArrayList<String>()
        fun walk(view: View) {
            // isShown is false when this view or any ancestor is hidden, so a hidden group's whole
            // subtree is skipped.
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) found.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return found
    }

    /** The row at the position, once the list has laid it out. */
    fun row(list: RecyclerView, position: Int): View {
        until { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * The text of the snackbar the screen shows, once that snackbar has gone again. Material holds a
     * snackbar that waits behind another one only weakly, so a garbage collection could drop it: each
     * one is let go before the test's next step (and App.reset() drops one an earlier test left).
     */
    fun snackbar(activity: Activity): String {
        val id = com.google.android.material.R.id.snackbar_text
        until { activity.findViewById<View>(id) != null }
        val text = activity.findViewById<TextView>(id).text.toString()
        // Each pass advances 250 ms of looper time, which lets the snackbar's display timeout and
        // exit animation run until its text view leaves the layout.
        until { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); activity.findViewById<View>(id) == null }
        return text
    }

    /** The message of the latest alert dialog. */
    fun dialogMessage(): String =
        ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString()

    /** The texts of every text view under the view (a list row), in layout order. */
    fun texts(view: View): List<String> =
        if (view is TextView) listOf(view.text.toString())
        else if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else emptyList()
}
