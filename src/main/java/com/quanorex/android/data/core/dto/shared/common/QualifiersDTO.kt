/*
 * Maps a name–value qualifier to QualifiersModel: a null name becomes "", value passes through
 * untyped, and a flag is derived from the name.
 */
package com.quanorex.android.data.core.dto.shared.common

import com.quanorex.android.domain.common.entities.common.QualifiersModel
import com.quanorex.android.domain.core.DomainMappeable

data class QualifiersDTO(
    val name: String?,
    val value: Any?
) : DomainMappeable<QualifiersModel> {

    override fun toDomain(): QualifiersModel {
        return QualifiersModel(
            name ?: "",
            value,
            isMadridStopOver()
        )
    }

    /**
     * Exact, case-sensitive match, so a null or differently cased name gives false.
     */
    private fun isMadridStopOver(): Boolean = name == "HOLAMADRID"
}
