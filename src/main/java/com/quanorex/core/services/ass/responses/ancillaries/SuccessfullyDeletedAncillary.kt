package com.quanorex.core.services.ass.responses.ancillaries

/**
 * Base of an ancillary the service removed, identified by its type ("SEAT", "BAGGAGE", ...);
 * subclasses add what the type carries.
 */
open class SuccessfullyDeletedAncillary(
        val type: String
)
