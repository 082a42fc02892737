/*
 * Holds a code and a subcode, both required strings.
 */
package com.quanorex.core.services.ass.responses.ancillaries

class ReasonForInsurance(
    val code: String,
    val subcode: String
)
