// Stand-in for MultiType-FilePicker's NormalFilePickActivity (com.vincent.filepicker, not served by
// the registry): the user picks up to "MaxNumber" documents of the "Suffix" extensions with the
// system's document picker; they come back as an ArrayList<NormalFile> under the library's result
// key "ResultPickFILE".
package com.vincent.filepicker.activity

import android.content.Intent
import android.webkit.MimeTypeMap
import com.vincent.filepicker.filter.entity.NormalFile

class NormalFilePickActivity : PickActivity() {

    override fun pickIntent(multiple: Boolean): Intent {
        // Extensions that MimeTypeMap has no MIME type for are dropped, so they restrict nothing.
        val mimeTypes = intent.getStringArrayExtra("Suffix").orEmpty()
            .mapNotNull { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) }
            .distinct()
        return Intent(Intent.ACTION_OPEN_DOCUMENT)
            .setType("*/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toTypedArray())
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple)
    }

    override fun result(paths: List<String>): Intent =
        Intent().putParcelableArrayListExtra("ResultPickFILE", ArrayList(paths.map { NormalFile(it) }))
}
