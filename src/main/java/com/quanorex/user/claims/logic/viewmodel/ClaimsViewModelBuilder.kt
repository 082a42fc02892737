/*
 * Builds the claims-screen model from ClaimsPresenterState. The count is copied from sizeClaims.
 * Two buttons, CONSULT_CLAIM and NEW_CLAIM, get localized labels and icons and go into a
 * BottomControlsViewModel whose third argument is null.
 */
package com.quanorex.user.claims.logic.viewmodel

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.common.viewModels.BottomControlsViewModel
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.user.claims.logic.presenterStates.ClaimsPresenterState

import javax.inject.Inject

class ClaimsViewModelBuilder @Inject constructor(
        private val mLocalizationUtils: LocalizationUtils) {

    fun build(presenterState: ClaimsPresenterState): ClaimsViewModel {

        return ClaimsViewModel(
                presenterState.sizeClaims,
                BottomControlsViewModel(
                        FieldViewModel(
                                "CONSULT_CLAIM",
                                mLocalizationUtils.get(R.string.label_claims_consult_claim),
                                R.drawable.ic_help_red,
                                !presenterState.claims.isNullOrEmpty(),
                                true,
                                true,
                                true
                        ),
                        FieldViewModel(
                                "NEW_CLAIM",
                                mLocalizationUtils.get(R.string.label_claims_add_claim),
                                R.drawable.ic_plus_sign,
                                true,
                                true,
                                true,
                                true
                        ),
                        null
                )
        )
    }
}
