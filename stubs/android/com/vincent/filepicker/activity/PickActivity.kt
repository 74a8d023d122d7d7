// Part of the stand-in for MultiType-FilePicker (com.vincent.filepicker, not served by the
// registry): what its two pick screens share. The screen hands the choice to the system's picker,
// keeps at most "MaxNumber" of the items chosen, gives each a file path (content that is not a
// file is copied under the cache dir first), and returns them to the caller.
package com.vincent.filepicker.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import java.io.File

abstract class PickActivity : Activity() {

    /** The system picker's request, with [multiple] when more than one item may be chosen. */
    protected abstract fun pickIntent(multiple: Boolean): Intent

    /** The reply to the caller for the picked files' paths. */
    protected abstract fun result(paths: List<String>): Intent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            startActivityForResult(pickIntent(maxNumber() > 1), PICK)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != PICK) return
        val clip = data?.clipData
        val uris = when {
            resultCode != RESULT_OK -> emptyList()
            clip != null -> (0 until clip.itemCount).map { clip.getItemAt(it).uri }
            else -> listOfNotNull(data?.data)
        }
        if (uris.isEmpty()) {
            setResult(RESULT_CANCELED)
        } else {
            // The system picker is never told MaxNumber, so any extra items are picked and then
            // dropped here, in the order the picker returned them.
            setResult(RESULT_OK, result(uris.take(maxNumber()).map { path(it) }))
        }
        finish()
    }

    private fun maxNumber() = intent.getIntExtra("MaxNumber", 9)

    private fun path(uri: Uri): String {
        if (uri.scheme == "file") return uri.path!!
        val name = contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: uri.lastPathSegment ?: "picked"
        val directory = File(cacheDir, "picked/" + System.nanoTime())
        directory.mkdirs()
        val file = File(directory, name)
        contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        return file.path
    }

    private companion object {
        const val PICK = 1
    }
}
