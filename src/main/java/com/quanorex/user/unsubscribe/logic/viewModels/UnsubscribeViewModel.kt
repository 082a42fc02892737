/*
 * Immutable snapshot of the unsubscribe screen: one radio-button model per leaving reason plus the
 * free text, pushed to the view whole on each update.
 */
package com.quanorex.user.unsubscribe.logic.viewModels

import com.quanorex.common.viewModels.RadioButtonWithNavigateViewModel

data class UnsubscribeViewModel(
    val notificationRadioButton: RadioButtonWithNavigateViewModel,
    val emailRadioButton: RadioButtonWithNavigateViewModel,
    val othersRadioButton: RadioButtonWithNavigateViewModel,
    val uselessRadioButton: RadioButtonWithNavigateViewModel,
    val textUseless: String
)
