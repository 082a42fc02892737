/*
 * Groups a locator with its ordered segment items.
 */
package com.quanorex.trips.mmbSliceDetail.logic.viewmodel

data class MMBSliceDetailViewModel(
        val locator: String,
        val segments: List<MMBSliceDetailItemViewModel>,
        val isStopOverMadrid: Boolean = false
)
