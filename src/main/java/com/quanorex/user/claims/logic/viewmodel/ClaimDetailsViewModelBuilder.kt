/*
 * Turns a ClaimDetailsPresenterState into a ClaimDetailsViewModel. build reads the claim's code,
 * status, type, reason and description and passes each through getTextViewModel. That method wraps
 * each value in a disabled text field with no erase icon, so the details screen cannot edit them.
 * Each field's id is the name of an Id constant.
 */
package com.quanorex.user.claims.logic.viewmodel

import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.core.ui.viewModels.TextFieldViewModel
import com.quanorex.core.ui.viewModels.builders.TextFieldViewModelBuilder
import com.quanorex.user.claims.domain.Claim
import com.quanorex.user.claims.logic.presenterStates.ClaimDetailsPresenterState

import javax.inject.Inject

class ClaimDetailsViewModelBuilder @Inject constructor(
        private val mLocalizationUtils: LocalizationUtils) {

    /**
     * Each constant's name, such as "CODE", becomes the id of one text field.
     */
    enum class Id {
        CODE, STATUS, TYPE, REASON, DESCRIPTION
    }

    fun build(presenterState: ClaimDetailsPresenterState): ClaimDetailsViewModel {
        // A null claim status gives status OPENED, yet the status text field still gets a null
        // value, because it reads status?.value directly.
        return ClaimDetailsViewModel(
                presenterState.claim.status ?: Claim.Status.OPENED,
                getTextViewModel(presenterState.claim.code, Id.CODE.name),
                getTextViewModel(presenterState.claim.status?.value, Id.STATUS.name),
                getTextViewModel(presenterState.claim.type, Id.TYPE.name),
                getTextViewModel(presenterState.claim.reason, Id.REASON.name),
                getTextViewModel(presenterState.claim.description, Id.DESCRIPTION.name)
        )
    }

    private fun getTextViewModel(value: String?, id: String): TextFieldViewModel {
        return TextFieldViewModelBuilder(id)
                .setValue(value)
                .setEnabled(false)
                .setEraseIcon(false)
                .build()
    }

}
