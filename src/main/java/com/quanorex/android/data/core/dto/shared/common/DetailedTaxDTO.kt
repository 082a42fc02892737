/*
 * Converts a tax breakdown entry into the domain DetailedTaxModel and fills in defaults for
 * missing values.
 */
package com.quanorex.android.data.core.dto.shared.common

import com.quanorex.android.domain.common.entities.common.DetailedTaxModel
import com.quanorex.android.domain.core.DomainMappeable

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
     * Null text becomes an empty string and a null amount becomes 0.0, so the model never receives
     * null. The subcode, country and carrier fields are not copied.
     */
    override fun toDomain(): DetailedTaxModel {
        return DetailedTaxModel(
            code = this.code ?: "",
            amount = this.amount ?: 0.0,
            currency = this.currency ?: "",
            description = this.description ?: ""
        )
    }
}
