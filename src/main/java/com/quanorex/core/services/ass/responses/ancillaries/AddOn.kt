package com.quanorex.core.services.ass.responses.ancillaries

/**
 * An optional extra of an insurance offer, identified by its code.
 */
class AddOn(
    val code: String
)
