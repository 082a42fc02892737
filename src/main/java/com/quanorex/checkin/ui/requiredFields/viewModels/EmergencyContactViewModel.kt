/*
 * Carries the emergency contact form state: name, phone-code and phone-number field models, two
 * checked states, and two flags that decide whether their checkbox rows are shown.
 */
package com.quanorex.checkin.ui.requiredFields.viewModels

import com.quanorex.core.ui.viewModels.PickerFieldViewModel
import com.quanorex.core.ui.viewModels.TextFieldViewModel

class EmergencyContactViewModel(val name: TextFieldViewModel, val phoneCode: PickerFieldViewModel, val phoneNumber: TextFieldViewModel,
                                val isUseForAllPassengers: Boolean, val isInfoIsCorrectChecked: Boolean,
                                val showUserForAllPassengersCheck: Boolean, val showUserForInfoIsCorrectCheck: Boolean)
