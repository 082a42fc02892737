/*
 * Resident details; defaults are zero and empty strings, but null stays allowed.
 */
package com.quanorex.core.entities.user

data class ResidentInfo(
    val area: Int? = 0,
    val municipalityCode: String?="",
    val certificateNumber: String?=""
)
