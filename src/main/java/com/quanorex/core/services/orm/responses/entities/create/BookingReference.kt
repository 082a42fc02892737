/*
 * Holds an optional provider and reference, both mutable and nullable.
 */
package com.quanorex.core.services.orm.responses.entities.create

data class BookingReference(
    var provider: String? = null,
    var reference: String? = null
)
