/*
 * Gives ViewPager2 pages a cube turn: each page within one page of centre rotates up to 90 degrees
 * about the edge next to its neighbour, and pages farther out are hidden.
 */
package com.calbedex.android_sdk.ui.slider

import android.view.View
import androidx.viewpager2.widget.ViewPager2

internal class CubeOutTransformer : ViewPager2.PageTransformer {

    private val cameraDistanceFactor = 8f

    override fun transformPage(page: View, position: Float) {
        page.cameraDistance = cameraDistanceFactor * page.height

        page.pivotX = if (position < 0f) page.width.toFloat() else 0f
        page.pivotY = page.height / 2f

        when {
            position < -1f -> page.alpha = 0f

            position <= 1f -> {
                page.alpha = 1f
                page.rotationY = 90f * position
            }

            else -> page.alpha = 0f
        }
    }

}
