/*
 * Additional field carrying only its type, with no options.
 */
package com.quanorex.android.data.dto.payment.methods

class PayerDTO(
    type: String,
) : AdditionalFieldDTO(
    type = type
)
