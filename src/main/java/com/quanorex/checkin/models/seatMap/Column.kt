package com.quanorex.checkin.models.seatMap

/**
 * A column of a cabin's seat map as the seat map service returns it: its name and its type.
 */
class Column(
    val name: String?,
    val type: String?
)
