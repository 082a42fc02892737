/*
 * Summary values for a user. Unlike Company, every field here is non-null except enrollmentDate.
 */
package com.quanorex.android.domain.common.entities.user

data class GeneralInfo(
    val ibPlusNumber: String,
    val category: String,
    val avios: Int,
    val pinStatus: String,
    val enrollmentDate: String?
)
