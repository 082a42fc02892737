/*
 * Wraps one form value with its rules: whether it is mandatory, allowed options, an alternative
 * option list, optional bounds, and a mutable validity flag. Serialization succeeds only if the
 * value and option elements are themselves serializable.
 */
package com.quanorex.android.domain.entities.security

import com.quanorex.android.domain.entities.common.Country
import java.io.Serializable
import java.time.LocalDate

data class PassengerSecurityField<T>(
    val value: T?,
    val mandatory: Boolean,
    val valueOptions: List<T> ?= null,
    var isValid:Boolean=true,
    val valueOptionsAlternative:List<T>?=null,
    val maxValue: T? = null,
    val minValue: T? = null
): Serializable {
    companion object {

        /**
         * Typed blank fields, null and optional, reused as defaults.
         */
        val EMPTY_TYPE_STRING = PassengerSecurityField<String>(
            value = null,
            mandatory = false

        )

        val EMPTY_TYPE_DATE = PassengerSecurityField<LocalDate>(
            value = null,
            mandatory = false,
        )

        val EMPTY_TYPE_COUNTRY = PassengerSecurityField<Country>(
            value = null,
            mandatory = false,
        )
    }
}
