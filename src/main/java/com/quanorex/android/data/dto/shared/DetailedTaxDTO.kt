/*
 * Maps a tax entry to the domain DetailedTaxModel, keeping code, amount, currency and description.
 */
package com.quanorex.android.data.dto.shared

import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.entities.common.DetailedTaxModel

data class DetailedTaxDTO(
    val code: String?,
    val amount: Double?,
    val currency: String?,
    val description: String?,
    val subcode: String?,
    val country: Any?,
    val carrier: Any?
) : DomainMappeable<DetailedTaxModel> {
    /**
     * Nulls become empty text or 0.0, so a missing amount reads the same as a zero tax.
     */
    override fun toDomain(): DetailedTaxModel =
        DetailedTaxModel (
            code ?: "",
            amount ?: 0.0,
            currency ?: "",
            description ?: "",
        )
}
