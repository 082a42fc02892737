/*
 * Additional field whose options each pair a bank name with an id.
 */
package com.quanorex.android.payment_data.dto.methods

class IssueBankDTO(
    type: String,
    val options: List<IssueBankOptionDTO>
) : AdditionalFieldDTO(type) {

    data class IssueBankOptionDTO(
        val bank: String,
        val id: String
    )
}
