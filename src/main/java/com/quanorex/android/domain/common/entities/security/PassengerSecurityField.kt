/*
 * Wraps one passenger security value of any type with whether it is required, whether it currently
 * validates, and optional allowed values and bounds, serializable through both kotlinx and Java
 * serialization.
 */
package com.quanorex.android.domain.common.entities.security

import com.quanorex.android.domain.common.entities.common.Country
import java.time.LocalDate
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Only isValid is mutable, starting true; list and bound properties stay null unless supplied.
 */
@Serializable
data class PassengerSecurityField<T>(
    @Contextual val value: T,
    val mandatory: Boolean,
    @Contextual val valueOptions: List<T>? = null,
    var isValid: Boolean = true,
    @Contextual val valueOptionsAlternative: List<T>? = null,
    @Contextual val maxValue: T? = null,
    @Contextual val minValue: T? = null,
) : java.io.Serializable {
    /**
     * Each empty instance is optional; the Boolean one uses false because its type is
     * non-nullable.
     */
    companion object {
        val EMPTY_TYPE_STRING = PassengerSecurityField<String?>(null, false)
        val EMPTY_TYPE_DATE = PassengerSecurityField<LocalDate?>(null, false)
        val EMPTY_TYPE_COUNTRY = PassengerSecurityField<Country?>(null, false)
        val EMPTY_TYPE_Boolean = PassengerSecurityField<Boolean>(false, false)
    }
}
