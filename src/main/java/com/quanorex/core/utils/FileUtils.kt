/*
 * Stores and publishes files for the app. It decodes Base64 text into a file in the app's external
 * Downloads folder and copies a stream into the app's internal files folder, where
 * getFileFromAppFolder looks files up again. It also asks the media scanner to index files and
 * registers a finished file with the system downloads list. Most errors are logged and turned into
 * null, false or no action rather than thrown; only getRawFileContents lets IOException reach the
 * caller.
 */
package com.quanorex.core.utils

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import androidx.annotation.RawRes
import com.quanorex.checkin.models.boardingPasses.SharingFormat
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import javax.inject.Inject
import timber.log.Timber

@Deprecated(message = "Migrated to Common")
class FileUtils @Inject constructor(@ApplicationContext private val context: Context) {

    fun saveBase64EncodedFile(
        fileName: String,
        content: String?
    ): File? {
        val directory = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        val file = File(directory, fileName)
        return try {
            // createNewFile leaves an existing file in place, and the output stream opened below
            // then truncates and overwrites it.
            file.createNewFile()
            // The whole payload is decoded into memory before writing, so memory use grows with
            // the file size.
            val binaryContent: ByteArray = Base64.decode(content, Base64.DEFAULT)
            FileOutputStream(file).use {
                it.write(binaryContent)
                it.close()
            }
            file
        } catch (error: IOException) {
            Timber.e(error, "Error saving file")
            null
        }
    }

    fun saveFileToAppFolder(
        fileName: String,
        stream: InputStream
    ): Boolean {
        val file = File(context.filesDir, fileName)
        return try {
            // An IOException here, such as one from a missing folder, goes to the outer catch and
            // is logged.
            file.createNewFile()
            // Failures while opening or writing the file are not logged
            try {
                FileOutputStream(file).use { out ->
                    val buf = ByteArray(4096)
                    // Copies in 4096-byte chunks until read returns -1, so a 10,000-byte stream is
                    // written as 4096, 4096 and 1808 bytes. The input stream is not closed here,
                    // so the caller keeps ownership of it.
                    while (true) {
                        val bytesRead: Int = stream.read(buf)
                        if (bytesRead == -1) break
                        out.write(buf, 0, bytesRead)
                    }
                }
                true
            } catch (error: Exception) {
                false
            }
        } catch (error: IOException) {
            Timber.e(error, "Error saving file")
            false
        }
    }

    /**
     * Looks only in the internal folder used by saveFileToAppFolder and returns null when no file
     * by that name exists.
     */
    fun getFileFromAppFolder(fileName: String?): File? {
        val file = File(context.filesDir, fileName)

        return if (file.exists()) {
            file
        } else {
            null
        }
    }

    fun updateFilesInGallery(fileList: List<File>) {
        // Null MIME types let the scanner infer each type from the file extension, and the
        // completion callback ignores its result.
        MediaScannerConnection.scanFile(
            context,
            fileList.map { file -> file.toString() }.toTypedArray(),
            null
        ) { _, _ ->  }
    }

    @SuppressLint("BinaryOperationInTimber", "Range")
    fun notifyFileDownload(file: File, format: SharingFormat) {
        val downloadManager =
            context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        try {
            // Before Android Q, the existing file is registered with the downloads list by its
            // path and a notification is shown. From Q onward, its bytes are copied into a new
            // MediaStore Downloads entry.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                downloadManager.addCompletedDownload(
                    file.name,
                    "Your Boarding pass",
                    true,
                    SharingFormat.getMimeTypeFor(format),
                    file.absolutePath,
                    file.length(),
                    true
                )
            } else {
                val values = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
                    // IS_PENDING set to 1 hides the new entry from other apps until the copy
                    // finishes.
                    put(MediaStore.MediaColumns.IS_PENDING, 1)
                    put(MediaStore.Downloads.MIME_TYPE, SharingFormat.getMimeTypeFor(format))
                }
                val resolver = context.contentResolver

                val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
                Log.d("INSERT---URI", uri.toString())
                // If insert returns null, nothing is copied or updated.
                uri?.let {
                    val stream = resolver.openOutputStream(it, "w")

                    stream.use { outPutStream ->
                        outPutStream?.let { output ->
                            FileInputStream(file).use { input ->
                                val buf = ByteArray(4096)
                                while (true) {
                                    val bytesRead: Int = input.read(buf)
                                    if (bytesRead == -1) break
                                    output.write(buf, 0, bytesRead)
                                }
                                output.close()
                            }
                        }
                    }
                    // Clearing first makes the update change only IS_PENDING, which publishes the
                    // finished entry.
                    values.clear()
                    values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                    resolver.update(it, values, null, null)
                }
            }
        } catch (e: IllegalArgumentException) {
            Timber.wtf("Couldn't notify the download (FileUtils::notifyFileDownload) !!")
        } catch (error: IOException) {
            Timber.e(error, "Error saving file")
        }
    }

    @Throws(IOException::class)
    fun getRawFileContents(@RawRes fileId: Int): String {
        return context.resources.openRawResource(fileId).use {
            it.readAsString()
        }
    }

    /**
     * Defaults to UTF-8, and the reader, and with it the stream, is closed after all text is read.
     */
    private fun InputStream.readAsString(charset: Charset = Charsets.UTF_8): String {
        return bufferedReader(charset).use { it.readText() }
    }
}
