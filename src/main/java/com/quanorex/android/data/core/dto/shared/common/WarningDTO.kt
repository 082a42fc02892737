/*
 * Turns a warning code and description into a typed Warning, sending specific codes to dedicated
 * cases and any other code to a generic one.
 */
package com.quanorex.android.data.core.dto.shared.common

import com.quanorex.android.domain.common.entities.common.Warning
import com.quanorex.android.domain.core.DomainMappeable

data class WarningDTO(
    val code: String? = null,
    val description: String? = null
): DomainMappeable<Warning> {

    override fun toDomain(): Warning {
        // Matching uses exact string equality, and two codes share the Resident case. A null or
        // unknown code falls to Generic with an empty code. The description is never null in any
        // result.
        return when(code){
            "SSE_AWS_9110" -> Warning.ChangePrice(description = description.orEmpty())
            "SSE_AVM_20004" -> Warning.WaitingTime(description = description.orEmpty())
            "SSE_AVM_20012", "SSE_AVM_20013" -> Warning.Resident(description = description.orEmpty())
            else -> Warning.Generic(code = code.orEmpty(), description = description.orEmpty())
        }
    }
}
