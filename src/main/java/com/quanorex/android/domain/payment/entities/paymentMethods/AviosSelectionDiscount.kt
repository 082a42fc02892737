/*
 * Identifies an Avios selection discount with its options; the option list itself may be null.
 */
package com.quanorex.android.domain.payment.entities.paymentMethods

data class AviosSelectionDiscount(
    val id: String,
    val optionList: List<AviosSelectionOption>?,
)
