/*
 * Bundles an insurance screen's state into one immutable value: insurance items, a country picker,
 * a consent checkbox, a submit control, extra text and two display flags.
 */
package com.quanorex.common.ancillaries.insurance.logic.viewmodel

import com.quanorex.common.viewModels.NavigateToSectionViewModel
import com.quanorex.common.viewModels.PriceBreakdownAccessViewModel
import com.quanorex.core.ui.viewModels.CheckboxFieldViewModel
import com.quanorex.core.ui.viewModels.PickerFieldViewModel

/**
 * As a data class, equality and copy() cover all eight properties; policyHolderName is the only
 * nullable one.
 */
data class InsuranceViewModel(
    val insuranceList: List<InsuranceItemViewModel>,
    val country: PickerFieldViewModel,
    val policyHolderName: NavigateToSectionViewModel?,
    val consent: CheckboxFieldViewModel,
    val submitButton: PriceBreakdownAccessViewModel,
    val extraInfo: CharSequence,
    val requiresFields: Boolean,
    val showGeneralPdfTerms: Boolean
)
