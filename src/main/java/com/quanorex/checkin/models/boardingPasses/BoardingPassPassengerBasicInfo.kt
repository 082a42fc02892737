package com.quanorex.checkin.models.boardingPasses

/**
 * A passenger as listed in a boarding pass segment: id, type, name and surname only. An infant's
 * id is its adult's id with an "_INF" suffix.
 */
class BoardingPassPassengerBasicInfo(
        val id: String,
        val type: String?,
        val name: String?,
        val surname: String?
) {

    /**
     * Two passengers are equal when their ids match. All other fields are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other == null || javaClass != other.javaClass)
            return false
        return id == (other as BoardingPassPassengerBasicInfo).id
    }

    override fun hashCode(): Int = id.hashCode()
}
