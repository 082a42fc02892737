package com.quanorex.android.data.dto.payment.methods

/**
 * Open, so discount kinds with extra data (Avios) extend it; type is the label the JSON adapter
 * picks the subtype by.
 */
open class AvailableDiscountDTO(
    val type: String
)
