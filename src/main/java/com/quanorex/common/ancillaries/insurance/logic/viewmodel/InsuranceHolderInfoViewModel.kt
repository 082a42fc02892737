/*
 * Bundles passenger names, per-passenger insurance forms and bottom controls into one holder info
 * model.
 */
package com.quanorex.common.ancillaries.insurance.logic.viewmodel

import com.quanorex.common.viewModels.BottomControlsViewModel

data class InsuranceHolderInfoViewModel(
    val passengersList: List<String>,
    val formFields: List<InsuranceFormPaxFieldsViewModel>,
    val bottomControlsViewModel: BottomControlsViewModel
)
