/*
 * Holds the data for one render of the profile screen: a header, seven menu rows, the fingerprint
 * switch, two optional formatted phone numbers, the bottom controls and a flag derived from the
 * cached market. Each menu row carries a drawable resource id as its Int value.
 */
package com.quanorex.user.mainZero.logic.viewmodel

import com.quanorex.common.viewModels.BottomControlsViewModel
import com.quanorex.core.ui.viewModels.CheckboxFieldViewModel
import com.quanorex.core.ui.viewModels.FieldViewModel

/**
 * Both phone fields are null when ProfileMainZeroViewModelBuilder finds no number, and
 * canReedemAvios is computed there from the cached market's currency code.
 */
data class ProfileMainZeroViewModel(
    val profileHeader: ProfileZeroHeaderViewModel,
    val menuUserInfo: FieldViewModel<Int>,
    val menuDocuments: FieldViewModel<Int>,
    val menuFlightPreferences: FieldViewModel<Int>,
    val menuProfileCards: FieldViewModel<Int>,
    val menuBeneficiaries: FieldViewModel<Int>,
    val menuBonds: FieldViewModel<Int>,
    val menuAccountConfig: FieldViewModel<Int>,
    val fingerprintSwitch: CheckboxFieldViewModel,
    val nationalPhone: String?,
    val internationalPhone: String?,
    val bottomControls: BottomControlsViewModel,
    val canReedemAvios: Boolean
)
