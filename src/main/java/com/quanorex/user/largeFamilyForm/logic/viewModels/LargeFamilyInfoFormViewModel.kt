/*
 * Holds everything the large-family form screen draws: two pickers, the document-number field, and
 * bottom controls that are null for a new form.
 */
package com.quanorex.user.largeFamilyForm.logic.viewModels

import com.quanorex.common.viewModels.BottomControlsViewModel
import com.quanorex.core.ui.viewModels.PickerFieldViewModel
import com.quanorex.core.ui.viewModels.TextFieldViewModel

data class LargeFamilyInfoFormViewModel (
    val familyType: PickerFieldViewModel,
    val docNumber: TextFieldViewModel,
    val community: PickerFieldViewModel,
    val bottomControl: BottomControlsViewModel?
)
