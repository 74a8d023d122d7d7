// Stand-in for Firebase Storage's StorageReference (not served by the registry): a path under
// <files dir>/firebase-storage/. putFile copies the content of a Uri there; the download URL is
// the file Uri of the stored copy. The returned tasks are complete; their listeners run on the
// main thread.
package com.google.firebase.storage

import android.app.Application
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File
import java.io.FileNotFoundException

class StorageReference internal constructor(private val path: List<String>) {

    /** A reference below this one; [pathString] may hold several parts separated by "/". */
    fun child(pathString: String): StorageReference =
        StorageReference(path + pathString.split('/').filter { it.isNotEmpty() })

    /** Stores the content of [uri] here; the task's result is the number of bytes stored. */
    fun putFile(uri: Uri): Task<Long> = try {
        val application = application()
        val file = file(application)
        file.parentFile!!.mkdirs()
        val input = application.contentResolver.openInputStream(uri)
            ?: throw FileNotFoundException("Cannot read $uri")
        // The copy is made on the calling thread before putFile returns, whereas Firebase's
        // putFile uploads in the background.
        val bytes = input.use { source -> file.outputStream().use { source.copyTo(it) } }
        Tasks.forResult(bytes)
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    /** The file Uri of what is stored here; fails when nothing is. */
    val downloadUrl: Task<Uri>
        get() {
            val file = file(application())
            // A missing object fails here with a FileNotFoundException, whereas Firebase fails it
            // with a StorageException whose code is ERROR_OBJECT_NOT_FOUND.
            return if (file.isFile) Tasks.forResult(Uri.fromFile(file))
            else Tasks.forException(FileNotFoundException("Object does not exist at location: /" + path.joinToString("/")))
        }

    private fun file(application: Application) =
        File(File(application.filesDir, "firebase-storage"), path.joinToString(File.separator))

    // Firebase finds the application through its own start-up provider; this stand-in asks the
    // framework for the running application.
    private fun application() =
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
}
