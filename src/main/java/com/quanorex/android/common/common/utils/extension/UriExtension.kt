/*
 * Decodes the image at a Uri into a Bitmap, returning null for a null Uri or when decoding throws.
 */
package com.quanorex.android.common.common.utils.extension

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

fun Uri?.toBitmap(contentResolver: ContentResolver): Bitmap? {
    return try {
        this?.let {
            // ImageDecoder exists from API 28; older versions use the MediaStore call.
            if (Build.VERSION.SDK_INT < 28) {
                MediaStore.Images.Media.getBitmap(contentResolver, this)
            } else {
                val source = ImageDecoder.createSource(contentResolver, this)
                ImageDecoder.decodeBitmap(source)
            }
        }
    } catch (e: Exception) {
        null
    }
}
