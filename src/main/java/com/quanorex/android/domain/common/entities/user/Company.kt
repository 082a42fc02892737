/*
 * Immutable employment record for a user. Every field is nullable, so any of them may be absent
 * and callers must handle null for each one.
 */
package com.quanorex.android.domain.common.entities.user

data class Company(
    val ibPlusNumber: String?,
    val profession: String?,
    val professionWebCode: String?,
    val position: String?,
    val positionWebCode: String?,
    val economicActivity: String?,
    val companyId: String?,
    val companyName: String?,
    val location: Location?,
    val status: Status?
)
