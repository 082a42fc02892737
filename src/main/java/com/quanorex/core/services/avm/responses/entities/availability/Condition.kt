/*
 * Holds one fare condition with its extended info and optional unit count.
 */
package com.quanorex.core.services.avm.responses.entities.availability

class Condition(
    val code: String = "",
    val name: String = "",
    val text: String = "",
    val extendedInfo: ExtendedInfo,
    val units: Int?
)
