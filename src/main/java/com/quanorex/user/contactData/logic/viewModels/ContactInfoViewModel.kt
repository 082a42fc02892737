/*
 * Groups the view state the contact info screen renders: an email field, a phone prefix picker, a
 * phone number field and the bottom button bar.
 */
package com.quanorex.user.contactData.logic.viewModels

import com.quanorex.common.viewModels.BottomControlsViewModel
import com.quanorex.core.ui.viewModels.PickerFieldViewModel
import com.quanorex.core.ui.viewModels.TextFieldViewModel

data class ContactInfoViewModel(
    val email: TextFieldViewModel,
    val phonePrefix: PickerFieldViewModel,
    val phoneNumber: TextFieldViewModel,
    val bottomControl: BottomControlsViewModel)
