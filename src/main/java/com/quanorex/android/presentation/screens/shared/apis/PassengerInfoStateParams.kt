/*
 * Bundles the passenger form data with the country, state and phone-code lists into one immutable
 * value, with an optional emergency-contact form list.
 */
package com.quanorex.android.presentation.screens.shared.apis

import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.common.PhoneCode
import com.quanorex.android.domain.common.entities.location.State

/**
 * Only emergencyContactForm and returnEmergencyContactRequest have defaults (null and false), so
 * callers must pass everything else; countryStates pairs each String key with its own list of
 * State entries.
 */
data class PassengerInfoStateParams(
    val passengerData: PassengerFormData,
    val emergencyContactForm:List<FormInputModel>? = null,
    val countries: List<Country>,
    val countryStates: List<Pair<String,List<State>>>,
    val phoneCodes:List<PhoneCode>,
    val returnEmergencyContactRequest:Boolean = false
)
