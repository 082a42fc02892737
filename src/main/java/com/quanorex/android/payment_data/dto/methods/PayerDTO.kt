/*
 * Additional field carrying nothing beyond its type.
 */
package com.quanorex.android.payment_data.dto.methods

class PayerDTO(
    type: String
) : AdditionalFieldDTO(type)
