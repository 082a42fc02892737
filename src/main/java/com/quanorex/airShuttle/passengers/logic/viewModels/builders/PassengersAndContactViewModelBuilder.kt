/*
 * Assembles the view model of the passengers and contact form from the presenter state and the
 * latest validation result. build joins four parts: navigation items from the navigation builder,
 * the cards for the selected form, a contact confirmation checkbox, and the editing flag read from
 * the state. The selected form index picks the cards: an index below the passenger count shows
 * that passenger's info card, plus a frequent flyer card when editing is allowed, and the index
 * equal to the count shows the contact cards.
 */
package com.quanorex.airShuttle.passengers.logic.viewModels.builders

import com.quanorex.airShuttle.passengers.logic.models.PassengerAndContactsValidationResult
import com.quanorex.airShuttle.passengers.logic.models.TripPassengerInfo
import com.quanorex.airShuttle.passengers.logic.state.PassengersAndContactPresenterState
import com.quanorex.airShuttle.passengers.logic.viewModels.PassengersAndContactViewModel
import com.quanorex.checkin.models.FrequentFlyerType
import com.quanorex.core.services.orm.responses.RetrieveOrderResponse
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.ui.viewModels.ToggleableCardViewModel
import com.quanorex.core.ui.viewModels.builders.CheckboxFieldViewModelBuilder

import javax.inject.Inject

class PassengersAndContactViewModelBuilder @Inject constructor(
        private val passengerInfoCardViewModelBuilder: PassengerInfoCardViewModelBuilder,
        private val contactInfoCardsViewModelBuilder: ContactInfoCardsViewModelBuilder,
        private val frequentFlyerCardViewModelBuilder: FrequentFlyerCardViewModelBuilder,
        private val passengersAndContactNavigationViewModelBuilder: PassengersAndContactNavigationViewModelBuilder,
) {

    fun build(retrieveOrderResponse: RetrieveOrderResponse,
              passengersAndContactPresenterState: PassengersAndContactPresenterState,
              validationResult: PassengerAndContactsValidationResult,
              frequentFlyerTypes: @JvmSuppressWildcards List<FrequentFlyerType>): PassengersAndContactViewModel {

        val formNavigationItemsViewModel = passengersAndContactNavigationViewModelBuilder
            .build(passengersAndContactPresenterState, validationResult)

        val cardViewModels: List<ToggleableCardViewModel<List<FieldViewModel<*>>>> =
            getCardViewModels(retrieveOrderResponse, passengersAndContactPresenterState, validationResult, frequentFlyerTypes)

        val contactIsValidField = getValidContactInfoField(passengersAndContactPresenterState, validationResult)
        val shouldAllowEditing = passengersAndContactPresenterState.shouldAllowEditing()
        return PassengersAndContactViewModel(formNavigationItemsViewModel, cardViewModels, contactIsValidField, shouldAllowEditing)

    }

    /**
     * The checkbox is enabled only when the order is verified and visible only while the contact
     * form is shown; it is marked invalid when the validation result lists contactIsValidField
     * under the key ALL.
     */
    private fun getValidContactInfoField(presenterState: PassengersAndContactPresenterState,
                                         validationResult: PassengerAndContactsValidationResult
    ): FieldViewModel<*> {
        val tripOrderInfo = presenterState.tripOrderInfo

        return CheckboxFieldViewModelBuilder("contactIsValidField")
            .setEnabled(tripOrderInfo.isVerified)
            .setVisible(presenterState.showingContactInfo())
            .setValid(
                !validationResult.getInvalidFieldsForPassenger("ALL")
                    .contains("contactIsValidField")
            )
            .build()
    }

    /**
     * With three passengers, indices 0 to 2 select passenger forms and index 3 the contact form;
     * contactInfo must be non-null on the contact form and currentPassengerInfo non-null on the
     * others, as both are forced with !!, which throws on null.
     */
    private fun getCardViewModels(
        retrieveOrderResponse: RetrieveOrderResponse,
        presenterState: PassengersAndContactPresenterState,
        validationResult: PassengerAndContactsValidationResult,
        frequentFlyerTypes: List<FrequentFlyerType>) =
        // The form after the last passenger is the contact info form
        if (presenterState.selectedFormIndex == presenterState.passengerInfoList.size) {
            contactInfoCardsViewModelBuilder.build(
                presenterState.passengerInfoList,
                presenterState.tripOrderInfo.contactInfo!!,
                validationResult
            )
        } else {
            getPassengerInfoCardViewModels(
                    retrieveOrderResponse,
                    presenterState.currentPassengerInfo,
                    validationResult,
                    presenterState.shouldAllowEditing(),
                    frequentFlyerTypes)
        }

    private fun getPassengerInfoCardViewModels(retrieveOrderResponse: RetrieveOrderResponse,
                                               currentPassengerInfo: TripPassengerInfo?,
                                               validationResult: PassengerAndContactsValidationResult,
                                               shouldAllowEditing: Boolean,
                                               frequentFlyerTypes: List<FrequentFlyerType>)
            : List<ToggleableCardViewModel<List<FieldViewModel<*>>>> {

        // The passenger card is built in both modes; shouldAllowEditing only decides whether a
        // frequent flyer card follows it, so read-only mode yields one card and editing mode two.
        val passengerInfoCardViewModel = passengerInfoCardViewModelBuilder.build(
                retrieveOrderResponse,
                currentPassengerInfo!!,
        )

        return if (!shouldAllowEditing) {
            listOf(passengerInfoCardViewModel)
        } else {
            listOf(passengerInfoCardViewModel,
                    frequentFlyerCardViewModelBuilder.build(
                            currentPassengerInfo,
                            validationResult,
                            frequentFlyerTypes))
        }
    }

}
