// Stand-in for MultiType-FilePicker's ImagePickActivity (com.vincent.filepicker, not served by the
// registry): the user picks up to "MaxNumber" images with the system's picker; they come back as
// an ArrayList<ImageFile> under the library's result key "ResultPickImage". The camera, pager and
// auto-select options ("IsNeedCamera", "IsNeedImagePager", "IsTakenAutoSelected") are the
// library's own screens, which the callers switch off; the stand-in has none.
package com.vincent.filepicker.activity

import android.content.Intent
import com.vincent.filepicker.filter.entity.ImageFile

class ImagePickActivity : PickActivity() {

    override fun pickIntent(multiple: Boolean): Intent =
        Intent(Intent.ACTION_GET_CONTENT)
            .setType("image/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple)

    override fun result(paths: List<String>): Intent =
        Intent().putParcelableArrayListExtra("ResultPickImage", ArrayList(paths.map { ImageFile(it) }))
}
