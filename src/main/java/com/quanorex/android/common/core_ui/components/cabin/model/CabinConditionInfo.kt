/*
 * Bundles an icon, title and description for one entry in CabinInfoModel's conditions list.
 */
package com.quanorex.android.common.core_ui.components.cabin.model

import com.quanorex.android.common.core_ui.utils.UiText

data class CabinConditionInfo(
    val icon: Int,
    val title: UiText,
    val description: UiText
)
