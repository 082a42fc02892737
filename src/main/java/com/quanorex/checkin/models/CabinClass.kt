package com.quanorex.checkin.models

/**
 * Model to represent the cabin class of a segment
 */
class CabinClass(
    val code: String?,
    val type: String?,
    val description: String?
)
