/*
 * Holds the refund screen's date, total, section texts and icon. Both flow flags default to false,
 * so callers set them only for call-center or cash-refund flows.
 */
package com.quanorex.trips.refunds.logic.viewModels

data class RefundViewModel(
        val date: String,
        val total: String,
        val title: String,
        val amountTitle: String,
        val amountInfo: String,
        val titleModule2: String,
        val descModule2: String,
        val titleModule3: String,
        val includedConditionsTitle: String,
        val notIncludedConditionsTitle: String,
        val icon: Int,
        val isCallCenterFlow: Boolean = false,
        val cashRefundFLow:Boolean = false
)
