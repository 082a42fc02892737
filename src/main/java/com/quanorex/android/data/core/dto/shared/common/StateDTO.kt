/*
 * Maps a state record to the domain State, using the normalized code in place of the raw code when
 * it is present.
 */
package com.quanorex.android.data.core.dto.shared.common

import com.quanorex.android.common.common.helpers.NullToEmptyString
import com.quanorex.android.domain.common.entities.location.State
import com.quanorex.android.domain.core.DomainMappeable

data class StateDTO(
    val code: String,
    val normalizedCode: String?,
    @NullToEmptyString val description: String
): DomainMappeable<State> {
    /**
     * This falls back to code only when normalizedCode is null, so an empty normalizedCode still
     * wins.
     */
    override fun toDomain(): State =
        State(
            code = normalizedCode ?: code,
            description = description
        )
}
