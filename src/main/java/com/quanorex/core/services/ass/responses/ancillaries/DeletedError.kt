package com.quanorex.core.services.ass.responses.ancillaries

/**
 * The error the service gives for an ancillary it could not remove: a code and its description.
 */
class DeletedError(
        val code: String?,
        val description: String?
)
