/*
 * Holds a required phone and email, an optional prefix, and a phone type defaulting to MOBILE.
 */
package com.quanorex.core.services.orm.responses.entities.create

class PrimaryContactInfo(
    val phone: String,
    val phonePrefix: String? = null,
    val email: String,
    val phoneType: String? = "MOBILE"
)
