/*
 * Pairs a policy holder's id with a display name held as UiText.
 */
package com.quanorex.android.features.ancillaries.screen.allianz.model

import com.quanorex.android.common.core_ui.utils.UiText

data class AllianzFusionPolicyHolderUI(
    val id: String,
    val name: UiText
)
