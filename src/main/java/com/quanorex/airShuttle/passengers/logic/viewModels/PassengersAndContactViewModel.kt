/*
 * Carries the built form data to the screen: navigation items, contact and frequent flyer cards,
 * and the contact validity field.
 */
package com.quanorex.airShuttle.passengers.logic.viewModels

import com.quanorex.booking.passengers.logic.viewModels.FormNavigationItemViewModel
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.ui.viewModels.ToggleableCardViewModel

class PassengersAndContactViewModel(
    val navigationViewModels: List<FormNavigationItemViewModel>,
    val toggleableCardViewModels: List<ToggleableCardViewModel<List<FieldViewModel<*>>>>,
    val validContactInfoField: FieldViewModel<*>,
    private val showButtons: Boolean
) {
    /**
     * Button visibility is fixed at construction.
     */
    fun shouldShowButtons(): Boolean = showButtons
}
