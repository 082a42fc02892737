/*
 * Wraps one nullable currency code string, the type of MonetaryAmountDTO's currency field.
 */
package com.quanorex.android.data.dto.points

data class TotalMonetaryAmountCurrencyDTO(val code: String?)
