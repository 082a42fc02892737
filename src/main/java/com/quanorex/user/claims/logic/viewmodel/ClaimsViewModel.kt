/*
 * Claims-screen model: a claim count and the bottom button bar.
 */
package com.quanorex.user.claims.logic.viewmodel

import com.quanorex.common.viewModels.BottomControlsViewModel

data class ClaimsViewModel(
        val sentClaims: Int,
        val buttons: BottomControlsViewModel
)
