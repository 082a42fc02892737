/*
 * One Avios selection choice: reward value as text, numeric total and a free flag.
 */
package com.quanorex.android.domain.payment.entities.paymentMethods

data class AviosSelectionOption(
    val id: String,
    val rewardValue: String,
    val total: Double,
    val free: Boolean
)
