/*
 * Turns a dangerous-items response into a view model of two section lists, decoding each Base64
 * image into a Bitmap. buid walks the response sections in order. A section with null items goes
 * to the second list, with its own image tinted by tintImage. A section with items goes to the
 * first list, carrying its decoded item view models and using the first item's bitmap as its
 * image.
 */
package com.quanorex.common.dangerousItems.logic.viewModels

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.Base64

import com.quanorex.android.R
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.core.services.loc.responses.GetDangerousItemsResponse

import javax.inject.Inject

class DangerousItemsViewModelBuilder @Inject constructor(
    val localizationUtils: LocalizationUtils
) {

    fun buid(getDangerousItemsResponse: GetDangerousItemsResponse): DangerousItemsViewModel {
        val rvDangers = ArrayList<DangerousItemSectionViewModel>()
        val lvDangerous = ArrayList<DangerousItemSectionViewModel>()

        for (dangerousItems in getDangerousItemsResponse.dangerousItems) {
            if (dangerousItems.items == null) {
                // Flag 0 is Base64.DEFAULT. Malformed Base64 makes decode throw, and bytes that
                // are not a known image make decodeByteArray return null, which leaves the section
                // without an image.
                val decodedImage = Base64.decode(dangerousItems.img, 0)
                val bmpImage = BitmapFactory.decodeByteArray(decodedImage, 0, decodedImage.size)
                lvDangerous.add(
                    DangerousItemSectionViewModel(
                        dangerousItems.description,
                        if (bmpImage != null) tintImage(bmpImage, localizationUtils.getColor(R.color.iberia_light_red)) else null,
                        dangerousItems.title,
                        dangerousItems.subtitle
                    )
                )
            } else {
                val items = ArrayList<DangerousItemViewModel>()
                dangerousItems.items.forEach {
                    val decodedImageSub = Base64.decode(it.img, 0)
                    val bmpImageSub =
                        BitmapFactory.decodeByteArray(decodedImageSub, 0, decodedImageSub.size)
                    items.add(DangerousItemViewModel(it.description, bmpImageSub, it.name))
                }
                // This is null when the list is empty or when the first item's image did not
                // decode; the images of later items are not tried.
                val image = items.firstOrNull()?.img
                rvDangers.add(
                    DangerousItemSectionViewModel(
                        dangerousItems.description,
                        image,
                        dangerousItems.title,
                        dangerousItems.subtitle,
                        items
                    )
                )
            }
        }
        return DangerousItemsViewModel(rvDangers, lvDangerous)
    }

    /**
     * Draws the bitmap onto a new ARGB_8888 bitmap of the same size through a MULTIPLY filter, so
     * each pixel's colour channels are multiplied by those of color; the input bitmap is left
     * unchanged.
     */
    private fun tintImage(bitmap: Bitmap, color: Int): Bitmap {
        val paint = Paint()

        paint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY)

        val bitmapResult = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)

        val canvasResult = Canvas(bitmapResult)

        canvasResult.drawBitmap(bitmap, 0f, 0f, paint)
        return bitmapResult
    }
}
