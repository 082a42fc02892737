/*
 * Builds the pieces used to share bookings and flight searches: a plain-text share chooser, PNG
 * thumbnails and raw resources written to the cache dir and exposed as content Uris, and UiText
 * templates whose {{...}} placeholders are filled from a locator, a surname or order fields.
 * getClipDataThumbnail wraps the Uri from saveThumbnailImage in ClipData and turns an IOException
 * into null. Both file helpers need a FileProvider authority named after the package name plus
 * ".fileprovider".
 */
package com.quanorex.android.common.core_ui.utils

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.core.content.FileProvider
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.navigation.model.SearchTripsFlow
import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.common.utils.extension.toSelectedFormat
import com.quanorex.android.domain.common.entities.order.ImportOrderModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object DynamicLinkHelper {

    fun Context.dynamicSearchFlights(
        link: String,
        message: String,
        shareLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>? = null,
    ) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            // The link is parsed to a Uri and turned back into text, then placed after the message
            // and a blank line.
            putExtra(Intent.EXTRA_TEXT, "$message\n\n${Uri.parse(link)}")
            putExtra(Intent.EXTRA_SUBJECT, this@dynamicSearchFlights.getString(R.string.label_flight_summary))
            type = "text/plain"
        }
        Intent.createChooser(sendIntent, this@dynamicSearchFlights.getString(R.string.label_share_code)).run {
            // With a launcher, the chooser's result goes back to the caller. Without one, the
            // chooser is started from this Context and no result is returned.
            if (shareLauncher != null) shareLauncher.launch(this) else startActivity(this)
        }
    }

    fun getClipDataThumbnail(context: Context, bm: Bitmap?): Pair<ClipData, Uri>? {
        try {
            // An IOException from writing the file is caught below, so callers get null instead of
            // an exception.
            val uri = saveThumbnailImage(context, bm)
            if (uri != null) {
                // With a null label the ClipData has no description, and the content resolver
                // supplies the MIME type for the Uri.
                val clipData = ClipData.newUri(context.contentResolver, null, uri)
                return Pair(clipData, uri)
            }
        } catch (e: IOException) {
        }
        return null
    }

    fun saveThumbnailImage(context: Context, bm: Bitmap?): Uri? {
        val authority = "${context.packageName}.fileprovider"
        val path = "images"
        val file = "thumbnail.png"

        // Every call writes the same images/thumbnail.png, which overwrites the previous
        // thumbnail.
        val cachePath = File(context.applicationContext.cacheDir, path)
        cachePath.mkdirs() // Don't forget to make directory
        val stream = FileOutputStream("$cachePath/$file")
        // A null bitmap leaves the file created but empty, and a Uri is still returned. PNG is
        // lossless, so the quality of 100 has no effect.
        bm?.compress(Bitmap.CompressFormat.PNG, 100, stream)
        stream.close()
        val toShare = File(context.cacheDir, path)

        // getUriForFile throws IllegalArgumentException if the file is not under a path configured
        // for this authority.
        return FileProvider.getUriForFile(context, authority, File(toShare, file))
    }

    fun copyRawToCacheAndGetUri(context: Context, rawResId: Int, fileName: String): Uri {
        val cacheDir = context.cacheDir
        // Any existing cache file with this name is overwritten.
        val file = File(cacheDir, fileName)

        context.resources.openRawResource(rawResId).use { inputStream ->
            FileOutputStream(file).use { outputStream ->
                val buffer = ByteArray(1024)
                var length: Int
                // read returns -1 at the end of the stream, which ends the loop.
                while (inputStream.read(buffer).also { length = it } > 0) {
                    outputStream.write(buffer, 0, length)
                }
            }
        }

        return FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
    }

    /**
     * Only CHECKIN selects the check-in URL template, and null and every other flow get the MMB
     * template. Locator and surname are URL-encoded, so "De La O" becomes "De%20La%20O".
     */
    fun getShareLink(flow: SearchTripsFlow?, locator: String, surname: String): UiText = when(flow){
        SearchTripsFlow.CHECKIN -> UiText.StringReplaceResource(
            R.string.url_share_cki,
            listOf(
                UiText.StringReplaceResource.ItemToReplace("{{locator}}", Uri.encode(locator)),
                UiText.StringReplaceResource.ItemToReplace("{{surname}}", Uri.encode(surname))
            )
        )

        else-> UiText.StringReplaceResource(
            R.string.url_share_mmb,
            listOf(
                UiText.StringReplaceResource.ItemToReplace("{{locator}}", Uri.encode(locator)),
                UiText.StringReplaceResource.ItemToReplace("{{surname}}", Uri.encode(surname))
            )
        )
    }

    /**
     * Unlike getShareLink, this inserts values without encoding them. A missing date becomes an
     * empty string, and both dates use the day-month-hour-minute format.
     */
    fun createTextToShare(importOrder: ImportOrderModel): UiText {
        return UiText.StringReplaceResource(
            R.string.label_share_template_booking,
            listOf(
                UiText.StringReplaceResource.ItemToReplace("{{locator}}", importOrder.locator),
                UiText.StringReplaceResource.ItemToReplace(
                    "{{departureCode}}",
                    importOrder.departureCode
                ),
                UiText.StringReplaceResource.ItemToReplace(
                    "{{departureCity}}",
                    importOrder.departureCity.description
                ),
                UiText.StringReplaceResource.ItemToReplace(
                    "{{arrivalCode}}",
                    importOrder.arrivalCode
                ),
                UiText.StringReplaceResource.ItemToReplace(
                    "{{arrivalCity}}",
                    importOrder.arrivalCity.description
                ),
                UiText.StringReplaceResource.ItemToReplace(
                    "{{arrivalDate}}",
                    importOrder.arrivalDate?.toSelectedFormat(DateExtension.DateTimeFormat.DAY_MONTH_HOUR_MINUTE) ?: ""
                ),
                UiText.StringReplaceResource.ItemToReplace(
                    "{{departureDate}}",
                    importOrder.departureDate?.toSelectedFormat(DateExtension.DateTimeFormat.DAY_MONTH_HOUR_MINUTE) ?: ""
                )
            )
        )
    }


}
