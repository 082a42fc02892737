/*
 * Holds an airport's code, optional name and terminal, and optional city.
 */
package com.quanorex.core.services.avm.responses.entities.availability

class Airport(
    val code: String = "",
    val name: String?,
    val terminal: String? = "",
    val city: SegmentCity?
) {

    /**
     * Prints code then name in parentheses, e.g. ABC (null) when name is null.
     */
    override fun toString(): String {
        return "$code ($name)"
    }
}
