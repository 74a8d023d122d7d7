// Stand-in for MotionToast's MotionToastStyle (not served by the registry): the kind of message.
package www.sanju.motiontoast

/**
 * Only two of the library's styles are defined here.
 */
enum class MotionToastStyle {
    SUCCESS, ERROR
}
