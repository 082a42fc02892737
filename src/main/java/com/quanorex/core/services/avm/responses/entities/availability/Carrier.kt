/*
 * Holds a carrier code and name, both defaulting to empty strings.
 */
package com.quanorex.core.services.avm.responses.entities.availability

class Carrier(
    val code: String = "",
    val name: String = ""
)
