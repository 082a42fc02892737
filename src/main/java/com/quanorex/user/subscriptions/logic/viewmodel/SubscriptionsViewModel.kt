/*
 * Groups the field models of the subscription preferences screen: a language picker, six
 * notification checkboxes and a submit button.
 */
package com.quanorex.user.subscriptions.logic.viewmodel

import com.quanorex.core.ui.viewModels.ButtonFieldViewModel
import com.quanorex.core.ui.viewModels.CheckboxFieldViewModel
import com.quanorex.core.ui.viewModels.PickerFieldViewModel

/**
 * Being a data class, two instances compare equal when each of their field models compares equal.
 */
data class SubscriptionsViewModel (
    val preferredLanguage: PickerFieldViewModel,
    val promoAndOffers: CheckboxFieldViewModel,
    val offers: CheckboxFieldViewModel,
    val boardingPasses: CheckboxFieldViewModel,
    val flightWarnings: CheckboxFieldViewModel,
    val flightBefore6days: CheckboxFieldViewModel,
    val surveys: CheckboxFieldViewModel,
    val submit: ButtonFieldViewModel
)
