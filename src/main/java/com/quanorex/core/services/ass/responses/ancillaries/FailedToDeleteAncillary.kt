package com.quanorex.core.services.ass.responses.ancillaries

/**
 * Base of an ancillary the service could not remove, identified by its type ("SEAT",
 * "BAGGAGE", ...); subclasses add what the type carries.
 */
open class FailedToDeleteAncillary(
        val type: String
)
