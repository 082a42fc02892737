package com.quanorex.android.common.core_ui.components.cabin.model

import androidx.compose.ui.graphics.Color
import com.quanorex.android.common.core_ui.model.cabin.CabinColor
import com.quanorex.android.common.core_ui.utils.UiText

/**
 * Color is computed once per construction; copy() with a new cabinType reruns the initializer, so
 * it stays in step.
 */
data class CabinInfoModel(
    val id: String = "",
    val name: UiText,
    val commercialCode: String,
    val cabinType: String,
    val conditions: List<CabinConditionInfo> = emptyList(),
    val additionalInfo: UiText? = null
) {
    // Derived from the cabin type; not part of equals, hashCode or toString.
    val color: Color = CabinColor.getFromString(cabinType).color
}
