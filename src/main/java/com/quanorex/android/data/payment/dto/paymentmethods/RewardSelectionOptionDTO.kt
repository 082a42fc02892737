/*
 * Describes one reward option by a nullable value string, a numeric total and a free flag.
 */
package com.quanorex.android.data.payment.dto.paymentmethods

data class RewardSelectionOptionDTO(
    val id: String?,
    val rewardValue: String?,
    val total: Double?,
    val free: Boolean?
)
