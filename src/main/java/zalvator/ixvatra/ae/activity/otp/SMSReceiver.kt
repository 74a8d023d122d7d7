/*
 * Receives incoming SMS broadcasts and rebuilds each message from its PDU bytes. When the sender
 * ends with a fixed name, it strips the body to its digits and hands them to the listener stored
 * in the companion object.
 */
package zalvator.ixvatra.ae.activity.otp

import zalvator.ixvatra.ae.helper.Logger

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.SmsMessage

class SMSReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val data = intent?.extras
        val pdus = data?.get("pdus")
        try {
            for (pdu in pdus as Array<*>) {
                val smsMessage: SmsMessage = SmsMessage.createFromPdu(pdu as ByteArray)
                val sender: String = smsMessage.displayOriginatingAddress
                val isSenderIxvatra = sender.endsWith("Mosaic Desk")
                val messageText = smsMessage.messageBody
                // Keep only the digits of the message
                var trimmedMessage = messageText.replace(Regex("[^0-9]"), "")
                // For example, a body of "Code 48 21" from a matching sender yields "4821".
                if (isSenderIxvatra) {
                    Logger.showErrorLog("$trimmedMessage : MESSAGE IS MOSAIC MESSAGE $mListener")
                    mListener?.messageReceived(trimmedMessage)
                }
            }
        } catch (e: IndexOutOfBoundsException) {
        }
    }

    companion object {
        /**
         * Shared by every receiver instance; when it is null, matching messages are read but not
         * delivered.
         */
        var mListener: SmsListener? = null
    }
}
