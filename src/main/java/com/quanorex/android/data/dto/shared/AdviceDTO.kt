/*
 * Converts an advice payload into the domain Advice, replacing a missing id or message with empty
 * text and leaving an absent acknowledgement null.
 */
package com.quanorex.android.data.dto.shared

import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.entities.common.Advice

data class AdviceDTO(
    val acknowledgement: AcknowledgmentDTO? = null,
    val id: String? = null,
    val message: String? = null
) : DomainMappeable<Advice> {

    override fun toDomain(): Advice = with(this) {
        Advice(
            acknowledgement = acknowledgement?.let {
                // When an acknowledgement is present but its fields are null, it becomes an empty
                // message that is not required.
                Advice.AcknowledgmentModel(it.message ?: "", it.required ?: false)
            },
            id = id ?: "",
            message = message ?: ""
        )
    }

    data class AcknowledgmentDTO(
        val message: String? = null,
        val required: Boolean? = null
    )
}
