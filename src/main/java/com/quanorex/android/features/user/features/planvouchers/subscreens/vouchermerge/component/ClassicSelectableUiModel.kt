/*
 * Describes one selectable entry: an id, a selected flag and four optional texts.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.vouchermerge.component

import com.quanorex.android.common.core_ui.utils.UiText

/**
 * Each field has a default, so callers name only what they set.
 */
data class ClassicSelectableUiModel(
    val id: Int = -1,
    val selected: Boolean = false,
    val title: UiText? = null,
    val subtitle: UiText? = null,
    val description: UiText? = null,
    val supportingText: UiText? = null
)
