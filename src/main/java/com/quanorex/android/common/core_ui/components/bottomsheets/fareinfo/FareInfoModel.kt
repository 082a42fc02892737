/*
 * Carries what the extra fare info bottom sheet shows: a title, an optional accent color and cabin
 * conditions.
 */
package com.quanorex.android.common.core_ui.components.bottomsheets.fareinfo

import androidx.compose.ui.graphics.Color
import com.quanorex.android.common.core_ui.components.cabin.model.CabinConditionInfo
import com.quanorex.android.common.core_ui.utils.UiText

/**
 * With all defaults, it yields an empty title, no color and no conditions.
 */
data class FareInfoModel(
    val cabinInfoTitle: UiText = UiText.Empty,
    val color: Color? = null,
    val conditions: List<CabinConditionInfo> = listOf()
)
