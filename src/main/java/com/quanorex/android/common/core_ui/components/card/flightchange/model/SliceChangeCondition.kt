/*
 * Pairs a slice's enable flag with its list of failed conditions.
 */
package com.quanorex.android.common.core_ui.components.card.flightchange.model

data class SliceChangeCondition(
    val enable: Boolean,
    val failedConditions: List<FailedConditions>
)
