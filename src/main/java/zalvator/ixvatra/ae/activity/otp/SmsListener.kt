/*
 * Callback that receives the digit string extracted from a matching SMS.
 */
package zalvator.ixvatra.ae.activity.otp

interface SmsListener {
    fun messageReceived(messageText: String?)
}
