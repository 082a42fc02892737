/*
 * Immutable display model for one ancillary list entry: a drawable resource, UiText labels, an id
 * and two visual flags.
 */
package com.quanorex.android.features.ancillaries.screen.list.model

import androidx.annotation.DrawableRes
import com.quanorex.android.common.core_ui.utils.UiText

data class AncillaryItem(
    @DrawableRes val img: Int,
    val title: UiText,
    val accessText: UiText,
    val promoInfo: UiText,
    val id: String,
    val showTick: Boolean,
    val showDescriptionBackground: Boolean,
)
