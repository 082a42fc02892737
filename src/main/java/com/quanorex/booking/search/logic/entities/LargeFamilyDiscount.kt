/*
 * A discount is identified by its id alone. Equality and hash ignore name, and isNone checks the
 * id against the NONE marker.
 */
package com.quanorex.booking.search.logic.entities

data class LargeFamilyDiscount(var id: String?, var name: String) {

    companion object {
        val NONE = "NONE"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact classes means a subclass instance never equals a base instance.
        if (javaClass != other?.javaClass) return false

        other as LargeFamilyDiscount

        if (this.id == other.id) return true

        return false
    }

    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    fun isNone() = id == NONE
}
