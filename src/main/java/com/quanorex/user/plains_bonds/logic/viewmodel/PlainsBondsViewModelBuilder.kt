/*
 * Turns a PlainsBondsPresenterState into a PlainsBondsViewModel. build looks up the SAN, IBC and
 * ECE entries in the state's plains list by identifier and makes each one a text field that is
 * shown only when found. It adds a localized bonds count label that is always visible. The builder
 * holds no state, so it can be called again for each new presenter state.
 */
package com.quanorex.user.plains_bonds.logic.viewmodel

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.core.ui.viewModels.TextFieldViewModel
import com.quanorex.core.ui.viewModels.builders.TextFieldViewModelBuilder
import com.quanorex.user.bonds.logic.presenterStates.PlainsBondsPresenterState
import javax.inject.Inject

class PlainsBondsViewModelBuilder @Inject constructor() {

    enum class PlainsEnum {
        IBC, SAN, ECE
    }

    fun build(localizationUtils: LocalizationUtils, presenterState: PlainsBondsPresenterState) = with(presenterState) {
        PlainsBondsViewModel(
            plainSAN = getPlainTextVM("SAN", this),
            plainIBC = getPlainTextVM("IBC", this),
            plainECE = getPlainTextVM("ECE", this),
            bonds = getBonsTextVM(localizationUtils, this)
        )
    }

    fun getPlainTextVM(
        plainId: String,
        presenterState: PlainsBondsPresenterState,
    ): TextFieldViewModel {
        // find returns the first plain whose identifier matches; with no match the field gets an
        // empty value and is hidden.
        val plainVO = presenterState.plains.find { it.identifier == plainId }
        return TextFieldViewModelBuilder(plainId)
            .setValue(plainVO?.product?.description ?: "")
            .setVisible(plainVO != null)
            .build()
    }

    fun getBonsTextVM(
        localizationUtils: LocalizationUtils,
        presenterState: PlainsBondsPresenterState,
    ): TextFieldViewModel {
        // With an empty bonds list the no-bonuses label stays; with 3 bonds the {{number}}
        // placeholder becomes "3".
        var value = localizationUtils.get(R.string.label_no_bonuses_available)
        if (presenterState.bonds.isNotEmpty())
            value = localizationUtils.get(R.string.label_number_bonds_available)
                .replace("{{number}}", presenterState.bonds.size.toString())

        return TextFieldViewModelBuilder("BondsText")
            .setValue(value)
            .setVisible(true)
            .build()
    }
}
