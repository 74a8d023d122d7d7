/*
 * Receives SMS Retriever broadcasts and passes the first six-digit run of a successfully retrieved
 * message to the listener; setOTPListener must be called before the message arrives, or the code
 * is dropped.
 */
package zalvator.ixvatra.ae.activity.login

import zalvator.ixvatra.ae.helper.Logger

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Receives the SMS Retriever broadcast and hands the 6-digit code of the message to the listener.
 */
class SMSReceiver : BroadcastReceiver() {

    private var otpListener: OTPReceiveListener? = null

    fun setOTPListener(listener: OTPReceiveListener) {
        otpListener = listener
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Other actions, a missing extras bundle or a non-success status such as a timeout end
        // without calling the listener.
        if (intent?.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val extras = intent.extras ?: return
        val status = extras.get(SmsRetriever.EXTRA_STATUS) as Status?
        if (status?.statusCode == CommonStatusCodes.SUCCESS) {
            val message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE).orEmpty()
            // Finds the first six consecutive digits anywhere in the text: "code 123456" gives
            // 123456, and "1234567" gives 123456.
            val otp = Regex("\\d{6}").find(message)?.value
            Logger.showErrorLog("SMS Retriever message received")
            if (otp != null) {
                otpListener?.onOTPReceived(otp)
            }
        }
    }

    interface OTPReceiveListener {
        fun onOTPReceived(otp: String)
    }
}
