/*
 * Claims-screen state: a claim list and a separately stored count, defaulting to empty and zero.
 */
package com.quanorex.user.claims.logic.presenterStates

import com.quanorex.user.claims.domain.Claim

data class ClaimsPresenterState(
        var claims: List<Claim> = emptyList(),
        var sizeClaims: Int = 0
)
