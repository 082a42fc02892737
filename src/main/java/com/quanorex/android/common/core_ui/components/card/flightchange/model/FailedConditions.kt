/*
 * Wraps a single reason, as UI text, for a failed condition.
 */
package com.quanorex.android.common.core_ui.components.card.flightchange.model

import com.quanorex.android.common.core_ui.utils.UiText

data class FailedConditions(
    val reason: UiText
)
