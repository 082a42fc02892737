/*
 * Holds nullable personal details as a plain class compared by reference; childs may be null or
 * empty.
 */
package com.quanorex.android.domain.common.entities.user.zero

import java.time.LocalDate

class ZeroPersonalData(
        val name: String?,
        val lastName: String?,
        val birthdate: LocalDate?,
        val gender: String?,
        val childs: List<String>?
)
