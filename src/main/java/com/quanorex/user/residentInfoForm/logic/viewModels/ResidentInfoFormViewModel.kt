/*
 * Bundles the municipality and community picker states with optional bottom controls; the activity
 * shows its save button when bottomControl is null.
 */
package com.quanorex.user.residentInfoForm.logic.viewModels

import com.quanorex.common.viewModels.BottomControlsViewModel
import com.quanorex.core.ui.viewModels.PickerFieldViewModel

data class ResidentInfoFormViewModel(
        val municipality: PickerFieldViewModel,
        val community: PickerFieldViewModel,
        val bottomControl: BottomControlsViewModel?
)
