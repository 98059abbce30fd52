/*
 * Works out a file-name suffix such as ".mp4" for a Uri by trying three sources in order: the Uri
 * text, the display name from a content-resolver query, then the MIME type. Each later source is
 * consulted only while the suffix is still null or empty, and the text test lives in the companion
 * so it can be used without an instance.
 */
package app.input

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import com.renralix.RenralixApp
import java.text.SimpleDateFormat
import java.util.Locale

class FileNameResolver(context: Context) {

    /**
     * The cast throws if the application object is of another class.
     */
    @JvmField val app = context.applicationContext as RenralixApp

    fun resolveExtension(uri: Uri): String? {
        val uriString = uri.toString()
        var extension = extractExtension(uriString = uriString)
        if (extension.isNullOrEmpty()) {
            // A null projection asks for all columns; a null cursor skips this step, and use
            // closes the cursor.
            app.contentResolver.query(uri,
                /*projection*/null,
                /*selection*/null,
                /*selectionArgs*/null,
                /*sortOrder*/null)?.use { cursor ->
                if (cursor.moveToFirst() && cursor.columnCount > 0) {
                    val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    // getColumnIndex gives -1 when the provider has no display-name column, which
                    // leads to an empty string and so a null suffix.
                    val displayName = if (nameIndex >= 0) cursor.getString(nameIndex) else null
                    extension = extractExtension(uriString = displayName ?: "")
                }
            }
        }
        if (extension.isNullOrEmpty()) {
            val mimeType = app.contentResolver.getType(uri)
            // Only "video/mp4" is mapped; any other type, or a null type, leaves the result null.
            extension = when (mimeType) {
                "video/mp4" -> ".mp4"
                else -> null
            }
        }
        return extension
    }

    companion object {
        /**
         * The pattern gives 18 characters: 8 date digits, an underscore, then 9 digits of time
         * down to milliseconds.
         */
        val TIMESTAMP_FORMAT = SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US)

        /**
         * TIMESTAMP_FORMAT under the name the Java camera code reads it by.
         */
        @JvmField
        val DATE_FORMAT = TIMESTAMP_FORMAT

        fun extractExtension(uriString: String): String? {
            return if (uriString.isNotEmpty()) {
                // Cuts at the last dot, so "clip.mp4" gives ".mp4". "a.tar.gz" gives ".gz".
                val dotIndex = uriString.lastIndexOf(".")
                if (dotIndex > -1) {
                    // The part after the last dot must be only ASCII letters and digits, so
                    // "x/clip.mp4?v=1" gives null, not ".mp4?v=1".
                    uriString.substring(dotIndex).takeIf { it.matches(Regex("^\\.[a-zA-Z0-9]+$")) }
                } else null
            } else null
        }
    }
}
