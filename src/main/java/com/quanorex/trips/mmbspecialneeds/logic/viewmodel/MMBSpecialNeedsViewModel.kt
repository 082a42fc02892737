/*
 * Immutable snapshot of the passenger's name and checkbox states that the presenter passes to the
 * view.
 */
package com.quanorex.trips.mmbspecialneeds.logic.viewmodel

data class MMBSpecialNeedsViewModel(
    val name: String,
    val chairRStatus: Boolean,
    val chairCStatus: Boolean,
    val chairSStatus: Boolean,
    val chairStatus: Boolean,
    val blind: Boolean,
    val deaf: Boolean,
    val dog: Boolean,
    val dpna: Boolean
)
