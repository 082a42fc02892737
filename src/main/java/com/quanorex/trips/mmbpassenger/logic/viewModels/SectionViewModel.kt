/*
 * Pairs a section's display text with a flag saying whether it is available.
 */
package com.quanorex.trips.mmbpassenger.logic.viewModels

data class SectionViewModel(
    val text: String,
    val available: Boolean
)
