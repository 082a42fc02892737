/*
 * Additional field whose options pair each bank's display name with its id.
 */
package com.quanorex.android.data.dto.payment.methods

class IssueBankDTO(
    type: String,
    val options: List<IssueBankOptionDTO>
) : AdditionalFieldDTO(type) {

    data class IssueBankOptionDTO(
        val bank: String,
        val id: String
    )
}
