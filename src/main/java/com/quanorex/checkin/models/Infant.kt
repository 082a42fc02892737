package com.quanorex.checkin.models

/**
 * The infant travelling on an adult passenger's lap. Name and surname may be null.
 */
class Infant(
    val name: String?,
    val surname: String?
) {
    /**
     * A null name or surname is printed as the text null, as for the other passengers.
     */
    val displayName: String
        get() = "$name $surname"
}
