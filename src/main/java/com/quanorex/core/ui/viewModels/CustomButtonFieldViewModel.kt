/*
 * Immutable data for a button: optional text, drawable resource and background color resource.
 */
package com.quanorex.core.ui.viewModels

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

data class CustomButtonFieldViewModel(
    val text: String?,
    @DrawableRes val imagesrc: Int?,
    @ColorRes val backgroundColor: Int?
) {

}
