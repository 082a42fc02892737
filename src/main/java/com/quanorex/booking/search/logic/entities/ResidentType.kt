package com.quanorex.booking.search.logic.entities

/**
 * @Param id The ID specifying which type of resident
 */
data class ResidentType(
    var id: String,
    var name: String
) {
    val isNone: Boolean
        get() = id == NONE

    // Equality and hash depend on the id only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as ResidentType
        return id == other.id
    }

    /**
     * Hash uses only id, so changing id while stored in a hashed collection breaks lookup.
     */
    override fun hashCode(): Int = id.hashCode()

    companion object {
        val NONE = "NONE"
    }
}
