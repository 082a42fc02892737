/*
 * Display model for one claim: the raw status plus five text fields, built by
 * ClaimDetailsViewModelBuilder from ClaimDetailsPresenterState with every field disabled.
 */
package com.quanorex.user.claims.logic.viewmodel

import com.quanorex.core.ui.viewModels.TextFieldViewModel
import com.quanorex.user.claims.domain.Claim

data class ClaimDetailsViewModel(
        val status: Claim.Status,
        val code: TextFieldViewModel,
        val tvStatus: TextFieldViewModel,
        val tvType: TextFieldViewModel,
        val tvReason: TextFieldViewModel,
        val tvDescription: TextFieldViewModel
)
