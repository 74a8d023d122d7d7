// Stand-in for MotionToast (JitPack com.github.Spikeysanju:MotionToast), which the registry does
// not serve: shows the title and message in an Android Toast at the given gravity, long when the
// duration is over two seconds. The style and font are not drawn; a plain Toast has neither.
package www.sanju.motiontoast

import android.app.Activity
import android.graphics.Typeface
import android.view.Gravity
import android.widget.Toast

class MotionToast {
    companion object {
        const val GRAVITY_BOTTOM = Gravity.BOTTOM
        const val LONG_DURATION = 5000L

        fun createToast(
            context: Activity,
            title: String,
            message: String,
            style: MotionToastStyle,
            position: Int,
            duration: Long,
            font: Typeface?
        ) {
            val toast = Toast.makeText(context, "$title\n$message",
                if (duration > 2000L) Toast.LENGTH_LONG else Toast.LENGTH_SHORT)
            // For apps that target Android 11 or later, setGravity has no effect on a text toast,
            // so on those devices the position may be ignored.
            toast.setGravity(position, 0, 0)
            toast.show()
        }
    }
}
