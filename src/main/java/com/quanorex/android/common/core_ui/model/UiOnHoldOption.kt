/*
 * Immutable display data for one hold option, with its click handler.
 */
package com.quanorex.android.common.core_ui.model

data class UiOnHoldOption(
    val id: String,
    val hours: String,
    val price: String,
    val priceAmount: Double,
    val icon: Int,
    val isFreeOnHold: Boolean,
    val onClick: () -> Unit,
)
