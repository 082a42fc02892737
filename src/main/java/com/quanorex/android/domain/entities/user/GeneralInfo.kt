/*
 * Holds a user's program summary; only enrollmentDate may be null.
 */
package com.quanorex.android.domain.entities.user

data class GeneralInfo(
    val ibPlusNumber: String,
    val category: String,
    val avios: Int,
    val pinStatus: String,
    val enrollmentDate: String?
)
