/*
 * Describes a reward discount by its code and a nullable list of selectable options.
 */
package com.quanorex.android.data.payment.dto.paymentmethods

data class RewardSelectionDiscountDTO(
    val id: String?,
    val rewardCode: String?,
    val optionList: List<RewardSelectionOptionDTO>?
)
