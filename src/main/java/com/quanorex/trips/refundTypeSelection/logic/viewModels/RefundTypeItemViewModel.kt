/*
 * Holds the display data for one refund-option card: texts, selectability and drawable ids.
 */
package com.quanorex.trips.refundTypeSelection.logic.viewModels

data class RefundTypeItemViewModel(
        val title: String,
        val price: String,
        val selectable: Boolean,
        val description: String,
        val typeImage: Int,
        val callCenterIcon: Int?
)
