package com.meldalin.android.utility

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

object UriHelper {
    /**
     * A file path for a picked image. A file URI gives its own path; a content URI (photo picker,
     * gallery) is copied into the cache directory, under its display name, and that copy's path is
     * returned. Null when the content cannot be read.
     */
    fun getPath(context: Context, uri: Uri): String? {
        if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
        return try {
            var name = "picked_${System.currentTimeMillis()}.jpg"
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                ?.use { cursor ->
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        val shown = cursor.getString(0).substringAfterLast('/')
                        if (shown.isNotEmpty() && shown != "." && shown != "..") name = shown
                    }
                }
            val file = File(context.cacheDir, name)
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { stream -> file.outputStream().use { stream.copyTo(it) } }
            file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
