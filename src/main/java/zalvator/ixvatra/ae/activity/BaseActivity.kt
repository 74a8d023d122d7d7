/*
 * Base activity holding helpers that the app's screens share. attachBaseContext runs before
 * onCreate and reads the stored appLanguage, defaulting to "en". It passes that value through
 * setAppLocale when building the context. onCreate then sets the layout direction from the same
 * key. One stored dialog reference links showProgressDialog to hideProgressDialog. The other
 * helpers build snackbar errors, multipart text parts and bitmaps.
 */
package zalvator.ixvatra.ae.activity

import zalvator.ixvatra.ae.R

import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.os.Bundle
import android.view.View
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar

import io.paperdb.Paper

import okhttp3.MultipartBody
import okhttp3.RequestBody

open class BaseActivity : AppCompatActivity() {

	/**
	 * Holds the most recently shown progress dialog, and hideProgressDialog acts on this one
	 * alone.
	 */
	var mProgressBar: Dialog? = null;


	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Any stored language other than "en" (Arabic, Urdu) flips the layout to right-to-left;
		// none defaults to "en" and left-to-right.
		if (!Paper.book().read("appLanguage", "en").equals("en")) {
			window.decorView.layoutDirection = View.LAYOUT_DIRECTION_RTL;
		} else {
			window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR;
		}
	}

	fun createError(field: EditText?, string: String?) {
		field!!.requestFocus()
		// Prefixing "" turns a null message into the text "null".
		Snackbar.make(field, "" + string, Snackbar.LENGTH_SHORT).show()
	}

	fun createError(field: View?, string: String?) {
		field!!.requestFocus()
		Snackbar.make(field, "" + string, Snackbar.LENGTH_SHORT).show()
	}


	fun createPartFromString(descriptionString: String): RequestBody {
		// Wraps plain text as a form-typed part for multipart uploads.
		return RequestBody.create(MultipartBody.FORM, descriptionString)
	}


	fun showProgressDialog(context: Context) {
		val progressBar = Dialog(context, R.style.CustomDialogTheme)
		// The dialog can't be cancelled, so back presses leave it up until hideProgressDialog
		// runs.
		progressBar.setCancelable(false)
		val inflate = View.inflate(context, R.layout.progress_layout, null)
		progressBar.setContentView(inflate)
		progressBar.show()
		mProgressBar = progressBar;


	}

	fun hideProgressDialog() {
		if (mProgressBar != null) {
			if (mProgressBar!!.isShowing) {
				// If dismiss throws IllegalArgumentException, the exception is ignored.
				try {
					mProgressBar!!.dismiss();
				} catch (e: IllegalArgumentException) {

				}
			}
		}
	}

	/**
	 * Height comes before width in the parameters. Each scale factor is target size over source
	 * size. For example, a bitmap 200 wide and 100 high, with newHeight 50 and newWidth 100,
	 * scales by 0.5 on both axes.
	 */
	open fun getResizedBitmap(bm: Bitmap?, newHeight: Int, newWidth: Int): Bitmap? {
		val width = bm!!.width
		val height = bm.height
		val scaleWidth = newWidth.toFloat() / width
		val scaleHeight = newHeight.toFloat() / height
		// CREATE A MATRIX FOR THE MANIPULATION
		val matrix = Matrix()
		// RESIZE THE BIT MAP
		matrix.postScale(scaleWidth, scaleHeight)

		// "RECREATE" THE NEW BITMAP
		val resizedBitmap = Bitmap.createBitmap(
			bm, 0, 0, width, height, matrix, false
		)
		return resizedBitmap
	}


	open fun getBitmapFromVector(context: Context?, drawableId: Int): Bitmap {
		val drawable = ContextCompat.getDrawable(context!!, drawableId)
		val intrinsicWidth: Int = drawable!!.getIntrinsicWidth()
		val intrinsicHeight: Int = drawable!!.getIntrinsicHeight()
		var bitmap: Bitmap
		// The bitmap is a square whose side is the larger intrinsic dimension. For example, a
		// drawable 24 wide and 48 high gives a 48x48 bitmap.
		if (intrinsicWidth < intrinsicHeight) {
			// make a square
			bitmap = Bitmap.createBitmap(
				intrinsicHeight,
				intrinsicHeight,
				Bitmap.Config.ARGB_8888
			)

		} else {
			bitmap = Bitmap.createBitmap(
				intrinsicWidth,
				intrinsicWidth,
				Bitmap.Config.ARGB_8888
			)
		}


		val canvas: Canvas = Canvas(bitmap)
		// The drawable is drawn at its intrinsic size from the top-left corner. A narrower
		// drawable therefore leaves the right side of the square transparent.
		drawable!!.setBounds(0, 0, drawable!!.getIntrinsicWidth(), drawable!!.getIntrinsicHeight())
		drawable!!.draw(canvas)

		return bitmap
	}


	override fun attachBaseContext(newBase: Context?) {
		val lang = Paper.book().read<String>("appLanguage", "en")
		// Runs before onCreate. The stored language goes to setAppLocale on the incoming context,
		// and the wrapped result becomes this activity's base context.
		super.attachBaseContext(ContextWrapper(newBase!!.setAppLocale(lang)))
	}

}
