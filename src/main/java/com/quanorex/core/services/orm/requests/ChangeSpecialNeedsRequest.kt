/*
 * Body for the special-needs change, listing codes for each passenger id.
 */
package com.quanorex.core.services.orm.requests

data class ChangeSpecialNeedsRequest(
        val specialNeeds: List<SpecialNeeds>
) {
    /**
     * The type allows an empty specialNeedsCodes list.
     */
    data class SpecialNeeds(
            val passengerId: String,
            val specialNeedsCodes: List<String>
    )
}
