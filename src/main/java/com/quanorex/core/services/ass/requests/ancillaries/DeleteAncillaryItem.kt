package com.quanorex.core.services.ass.requests.ancillaries

/**
 * Base of the items sent to deleteAncillaries; type names the ancillary, as in the matching Put
 * requests (e.g. "PRIORITY_BOARDING"), and each subclass adds what to delete.
 */
open class DeleteAncillaryItem(val type: String)
