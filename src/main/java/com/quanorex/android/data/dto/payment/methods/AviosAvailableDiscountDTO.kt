/*
 * An available discount listing Avios possibilities; its type goes to AvailableDiscountDTO.
 */
package com.quanorex.android.data.dto.payment.methods

class AviosAvailableDiscountDTO(
        val possibilities: List<AviosPossibilityDTO>,
        type: String
) : AvailableDiscountDTO(type)
