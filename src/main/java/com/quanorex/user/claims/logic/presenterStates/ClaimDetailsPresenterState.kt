/*
 * Holds the one claim that ClaimDetailsViewModelBuilder turns into read-only fields.
 */
package com.quanorex.user.claims.logic.presenterStates

import com.quanorex.user.claims.domain.Claim

data class ClaimDetailsPresenterState(
        var claim: Claim
)
