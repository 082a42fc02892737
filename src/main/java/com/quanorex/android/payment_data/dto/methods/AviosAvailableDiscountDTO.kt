/*
 * Lists the possibilities of an available discount, forwarding type to the AvailableDiscountDTO
 * base.
 */
package com.quanorex.android.payment_data.dto.methods

class AviosAvailableDiscountDTO(
        val possibilities: List<AviosPossibilityDTO>,
        type: String
) : AvailableDiscountDTO(type)
