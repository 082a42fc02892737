package com.quanorex.android.domain.common.entities.payment.conditions

/**
 * One condition shown before paying: id is its key (e.g. PaymentConditions.TERMS_AND_COND_KEY),
 * legend the text, which may hold HTML links.
 */
data class PaymentCondition(
    val id: String,
    val legend: String
)
