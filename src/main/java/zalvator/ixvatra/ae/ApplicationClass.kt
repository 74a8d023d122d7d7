/*
 * Sets up Paper storage at app start, so activities can read saved settings.
 */
package zalvator.ixvatra.ae

import android.app.Application

import io.paperdb.Paper

public class ApplicationClass() : Application() {

	private val TAG: String = "ApplicationClass"



	override fun onCreate() {
		super.onCreate()
		Paper.init(this);
	}



}
