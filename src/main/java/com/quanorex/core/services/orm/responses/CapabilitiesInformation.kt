/*
 * Describes a capability by its id; code and description default to empty strings.
 */
package com.quanorex.core.services.orm.responses

class CapabilitiesInformation(
    val id: String,
    val code: String = "",
    val description: String = "")
