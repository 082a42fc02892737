/*
 * Failed insurance deletion carrying a single error, with no per-segment breakdown.
 */
package com.quanorex.core.services.ass.responses.ancillaries

class FailedToDeleteInsuranceAncillary(type: String, val error: DeletedError) :
        FailedToDeleteAncillary(type = type)
