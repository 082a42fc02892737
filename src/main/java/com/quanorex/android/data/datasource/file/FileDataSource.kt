/*
 * Saves Base64-encoded PDF content into the device's public Downloads collection and posts a
 * notification that opens the saved file when tapped. saveFileAsPdf decodes the text to bytes and
 * passes a stream of them to saveInputStreamToDownloads. That method uses MediaStore on Android 10
 * and later, and on older versions writes the file directly and asks the media scanner to index
 * it. Each failure it handles is returned as a Result holding FileError, and only a successful
 * save leads to showSaveNotification.
 */
package com.quanorex.android.data.datasource.file

import android.app.PendingIntent
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.quanorex.android.common.common.R
import com.quanorex.android.data.dto.file.DownloadedFileDTO
import com.quanorex.android.domain.common.entities.boardingpass.BoardingPassFormat
import com.quanorex.android.domain.common.entities.error.IberiaCommonError

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import javax.inject.Inject

import timber.log.Timber

class FileDataSource @Inject constructor(
    @ApplicationContext val context: Context
) {
    companion object {
        private const val TAG = "FileDataSource"
    }

    /**
     * Saves a PDF file from Base64 content to the Downloads folder.
     *
     * @param fileName The name for the saved file.
     * @param contentAsBase64 The PDF content encoded as Base64.
     * @param type The kind of downloaded file, used for the notification text.
     * @return A successful result with the URI of the saved file, or a failure otherwise.
     */
    fun saveFileAsPdf(
        fileName: String,
        contentAsBase64: String,
        type: DownloadedFileDTO
    ): Result<Uri> {
        // Android's Base64.decode throws IllegalArgumentException on malformed input, and that
        // exception leaves this method instead of becoming a failed Result.
        val bytes = Base64.decode(contentAsBase64, Base64.DEFAULT)

        // use closes the byte stream once saving returns, and the decoded byte count becomes the
        // size recorded for the new entry.
        return ByteArrayInputStream(bytes).use { inputStream ->
            saveInputStreamToDownloads(
                inputStream = inputStream,
                displayName = fileName,
                mimeType = BoardingPassFormat.getMimeTypeFor("PDF"),
                title = fileName,
                description = getDescription(type),
                contentLength = bytes.size.toLong()
            )
        }
    }

    /**
     * Returns success with a content URI on the MediaStore path or a file URI on the legacy path,
     * and failure with FileError otherwise; the caller's stream is read but not closed here.
     */
    private fun saveInputStreamToDownloads(
        inputStream: InputStream,
        displayName: String,
        mimeType: String,
        title: String,
        description: String,
        contentLength: Long? = null
    ): Result<Uri> {
        val savedUri: Uri?

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
                put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                put(MediaStore.MediaColumns.TITLE, title)
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
                // The entry stays pending, and hidden from other apps, until the copy finishes and
                // the flag is reset to 0 further down.
                put(MediaStore.MediaColumns.IS_PENDING, 1)
                // For example, a length of 2048 sets SIZE to 2048, while null or 0 leaves SIZE
                // unset.
                contentLength?.takeIf { it > 0L }?.let {
                    put(MediaStore.MediaColumns.SIZE, it)
                }
            }

            val resolver = context.contentResolver
            // Declared outside the try so the catch block can delete a record that was inserted
            // before the failure.
            var uriInsertedIntoMediaStore: Uri? = null

            try {
                uriInsertedIntoMediaStore =
                    resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)

                if (uriInsertedIntoMediaStore != null) {
                    val outputStream = resolver.openOutputStream(uriInsertedIntoMediaStore)
                    if (outputStream != null) {
                        // use closes the output stream before the pending flag is cleared, so the
                        // data is fully written before the entry becomes visible.
                        outputStream.use { os ->
                            inputStream.copyTo(os)
                        }
                        // Clearing the values means the update changes only IS_PENDING and does
                        // not write the earlier columns again.
                        contentValues.clear()
                        contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                        resolver.update(uriInsertedIntoMediaStore, contentValues, null, null)

                        savedUri = uriInsertedIntoMediaStore
                        Timber.tag(TAG)
                            .i("MediaStore: Content saved to Downloads: $savedUri ($displayName)")
                        showSaveNotification(
                            title = title,
                            description = description,
                            fileUri = savedUri
                        )
                        return Result.success(savedUri)
                    } else {
                        Timber.tag(TAG)
                            .e("MediaStore: Failed to open output stream for $uriInsertedIntoMediaStore.")
                        // Removes the empty pending record so that no unreadable entry is left in
                        // Downloads.
                        resolver.delete(uriInsertedIntoMediaStore, null, null)
                        return Result.failure(IberiaCommonError.FileError)
                    }
                } else {
                    Timber.tag(TAG)
                        .e("MediaStore: Failed to create new MediaStore record for $displayName.")
                    return Result.failure(IberiaCommonError.FileError)
                }
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "MediaStore: Error saving content ($displayName) to Downloads")
                // Deletes only if the insert produced a URI; a failed delete is just logged, so
                // FileError is still returned.
                if (uriInsertedIntoMediaStore != null) {
                    try {
                        resolver.delete(uriInsertedIntoMediaStore, null, null)
                    } catch (e2: Exception) {
                        Timber.tag(TAG)
                            .e(e2, "MediaStore: Error deleting content ($displayName) to Downloads")
                    }
                }
                return Result.failure(IberiaCommonError.FileError)
            }
        } else {
            // Legacy
            if (!isExternalStorageWritable()) {
                // The legacy path needs external storage in the MEDIA_MOUNTED state before it
                // writes anything.
                Timber.tag(TAG).e("Legacy: External storage not writable.")
                return Result.failure(IberiaCommonError.FileError)
            }

            val downloadsDir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            // An existing Downloads directory is used as is; if it is missing and cannot be
            // created, the method returns FileError.
            if (!downloadsDir.exists()) {
                if (!downloadsDir.mkdirs()) {
                    Timber.tag(TAG).e("Legacy: Failed to create Downloads directory.")
                    return Result.failure(IberiaCommonError.FileError)
                }
            }

            // displayName is used as the file name, and FileOutputStream truncates any existing
            // file with that name.
            val file = File(downloadsDir, displayName)
            var fileOutputStream: FileOutputStream? = null
            try {
                fileOutputStream = FileOutputStream(file)
                inputStream.copyTo(fileOutputStream)
                savedUri = Uri.fromFile(file)

                Timber.tag(TAG).i("Legacy: File saved to ${file.absolutePath}")
                // The scan runs asynchronously, so success is returned before the callback fires,
                // and the notification appears only later.
                MediaScannerConnection.scanFile(
                    context,
                    arrayOf(file.absolutePath),
                    arrayOf(mimeType)
                ) { path, uri ->
                    Timber.tag(TAG).i("Legacy: MediaScanner scanned $path, URI: $uri")
                    // If the scanner gives no URI, the notification falls back to the file URI.
                    showSaveNotification(
                        title = title,
                        description = description,
                        fileUri = uri ?: Uri.fromFile(file)
                    )
                }
                return Result.success(savedUri)
            } catch (e: IOException) {
                // Only IOException is caught; a partly written file is deleted so no truncated PDF
                // is left behind.
                Timber.tag(TAG).e(e, "Legacy: Error saving file to ${file.absolutePath}")
                if (file.exists()) file.delete()
                return Result.failure(IberiaCommonError.FileError)
            } finally {
                // The finally block runs on both the success and failure returns, and an error
                // while closing is logged without changing the result.
                try {
                    fileOutputStream?.close()
                } catch (e: IOException) {
                    Timber.tag(TAG).e(e, "Legacy: Error closing FileOutputStream")
                }
            }
        }
    }

    /**
     * Displays a notification indicating that a file has been downloaded.
     *
     * @param description The text to be displayed in the notification.
     * @param fileUri The URI of the downloaded file, used to open it when the notification is tapped. Can be null.
     */
    private fun showSaveNotification(title: String, description: String, fileUri: Uri?) {
        // Create the notification builder
        val builder = NotificationCompat.Builder(context, "IBERIA_APP_SOUND")
            .setSmallIcon(R.drawable.ic_iberia_logo)
            .setContentTitle(title)
            .setContentText(description)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)

        // Add notification intent
        fileUri?.let {
            // The MIME type comes from the content resolver. The read grant lets the viewer open
            // the URI, and NEW_TASK is needed because the activity starts from a non-activity
            // context.
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(it, context.contentResolver.getType(it))
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // Check if there's an app that can handle the intent
            if (intent.resolveActivity(context.packageManager) != null) {
                // Request code 0 is shared across calls, so intents that compare equal (same
                // action, URI and type) reuse one PendingIntent, and FLAG_UPDATE_CURRENT refreshes
                // it.
                val pendingIntent = PendingIntent.getActivity(
                    context,
                    0, // Request code for PendingIntent
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                builder.setContentIntent(pendingIntent)
            } else {
                // Without a viewer the notification is still posted, only without a tap action.
                Timber.tag(TAG).w("No activity found to handle ACTION_VIEW for URI: $it")
            }
        }

        // Display the notification
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        // toInt keeps the low 32 bits of the millisecond clock, so each save usually gets its own
        // notification instead of replacing an earlier one; two saves in the same millisecond
        // share an ID.
        val notificationId = System.currentTimeMillis().toInt()
        try {
            // If notifications are not permitted, the SecurityException is logged, and the save
            // result already returned is not affected.
            notificationManagerCompat.notify(notificationId, builder.build())
        } catch (e: SecurityException) {
            Timber.tag(TAG).e(e, "Missing POST_NOTIFICATIONS permission for API 33+?")
        }
    }

    /**
     * Only the MEDIA_MOUNTED state counts as writable; read-only or removed storage returns false.
     */
    private fun isExternalStorageWritable(): Boolean =
        Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED

    /**
     * Turns the downloaded file kind into the localized notification text; a boarding pass gets
     * the boarding-pass-downloaded string.
     */
    private fun getDescription(type: DownloadedFileDTO): String =
        when (type) {
            DownloadedFileDTO.BoardingPass -> context.resources.getString(R.string.label_notification_boarding_pass_downloaded)
        }
}
