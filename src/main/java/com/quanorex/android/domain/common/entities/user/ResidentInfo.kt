/*
 * Holds a user's residence details; each field is nullable, but when omitted it defaults to zero
 * or an empty string.
 */
package com.quanorex.android.domain.common.entities.user

data class ResidentInfo(
    val area: Int? = 0,
    val municipalityCode: String? = "",
    val certificateNumber: String? = ""
)
