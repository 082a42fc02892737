/*
 * Pairs a passenger id with the error from its failed deletion.
 */
package com.quanorex.core.services.ass.responses.ancillaries

class FailedToDeletePassengers(
        val id: String,
        val error: DeletedError
)
