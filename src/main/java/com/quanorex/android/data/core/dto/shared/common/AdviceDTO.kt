/*
 * Maps an advice payload with an id, a message and an optional acknowledgement to the domain
 * Advice, and every DTO field defaults to null.
 */
package com.quanorex.android.data.core.dto.shared.common

import com.quanorex.android.domain.common.entities.common.Advice
import com.quanorex.android.domain.core.DomainMappeable

data class AdviceDTO(
    val acknowledgement: AcknowledgmentDTO? = null,
    val id: String? = null,
    val message: String? = null
) : DomainMappeable<Advice> {

    data class AcknowledgmentDTO(
        val message: String? = null,
        val required: Boolean? = null
    )

    override fun toDomain(): Advice {

        return Advice(
            acknowledgement = acknowledgement?.let {
                Advice.AcknowledgmentModel(
                    message = it.message ?: "",
                    required = it.required ?: false
                )
            },
            id = id ?: "",
            message = message ?: ""
        )
    }
}
