/*
 * Builds the starting presenter state for the passengers-and-contact screen from a retrieved
 * order. `build` derives each part of that state through private helpers: whether contact edits
 * are allowed, a clean dirty flag per form, one `TripPassengerInfo` per passenger and the
 * order-level contact info. Passenger contact falls back to the order's primary contact.
 * Frequent-flyer data is copied into new objects, so later edits to the state leave the response's
 * own objects untouched.
 */
package com.quanorex.airShuttle.passengers.logic.state

import com.quanorex.airShuttle.common.logic.utils.RetrieveOrderHelper
import com.quanorex.airShuttle.passengers.logic.models.TripOrderInfo
import com.quanorex.airShuttle.passengers.logic.models.TripPassengerInfo
import com.quanorex.booking.passengers.logic.models.ContactInfo
import com.quanorex.core.services.orm.responses.RetrieveOrderResponse
import com.quanorex.core.services.orm.responses.entities.FrequentFlyerInfo
import com.quanorex.core.services.orm.responses.entities.retrieve.OrderContactInfo
import com.quanorex.core.services.orm.responses.entities.retrieve.RetrievePassenger
import com.quanorex.core.ui.viewModels.ToggleableCardViewModel
import com.quanorex.core.utils.Lists
import com.quanorex.core.utils.Sets
import javax.inject.Inject

class PassengersAndContactPresenterStateBuilder @Inject constructor(
        private val retrieveOrderHelper: RetrieveOrderHelper
) {

    fun build(retrieveOrderResponse: RetrieveOrderResponse): PassengersAndContactPresenterState {
        // Arguments are positional; the literal 0 goes first, ahead of the contact-update flag,
        // the dirty map, the passenger list and the order info.
        return PassengersAndContactPresenterState(
                0,
                retrieveOrderHelper.shouldAllowContactInfoUpdate(retrieveOrderResponse),
                getDefaultDirtyIndexesMap(retrieveOrderResponse.passengers),
                getPassengersInfo(
                        retrieveOrderResponse.passengers,
                        retrieveOrderResponse.order.primaryContactInfo
                ),
                getOrderInfo(retrieveOrderResponse)
        )
    }

    // One entry per passenger plus one for the contact form
    private fun getDefaultDirtyIndexesMap(passengers: List<RetrievePassenger>): Map<Int, Boolean> {
        // The range is inclusive, so 2 passengers give keys 0, 1 and 2, all false; an empty list
        // still gives key 0.
        return HashMap<Int, Boolean>().apply {
            (0..passengers.size).forEach {
                put(it, false)
            }
        }
    }

    private fun getOrderInfo(retrieveOrderResponse: RetrieveOrderResponse): TripOrderInfo {
        val primaryContactInfo = retrieveOrderResponse.order.primaryContactInfo
        // With no primary contact this stays a default `ContactInfo()`, so callers always get a
        // non-null object.
        val contactInfo = ContactInfo().apply {
            if (primaryContactInfo != null) {
                email = primaryContactInfo.email
                phoneNumber = primaryContactInfo.phone
            }
        }
        // `verified` starts true only when at least one passenger carries its own non-empty
        // contact info; the order's primary contact plays no part here.
        val verified = anyPassengerHasContactInfo(retrieveOrderResponse)
        return TripOrderInfo(
                contactInfo,
                verified
        )
    }

    private fun anyPassengerHasContactInfo(retrieveOrderResponse: RetrieveOrderResponse): Boolean {
        // The lambda destructures `RetrievePassenger` and keeps its seventh component as
        // `contactInfo`. This depends on that class's property order, so reordering its properties
        // changes what is tested.
        val anyPassengerContainsContactInfo = Lists.any(retrieveOrderResponse.passengers, { (_, _, _, _, _, _, contactInfo) ->
            contactInfo != null && !contactInfo.isEmpty()
        })
        return anyPassengerContainsContactInfo
    }

    private fun getPassengersInfo(passengers: List<RetrievePassenger>,
                                  primaryContactInfo: OrderContactInfo?
    ): MutableList<TripPassengerInfo> {
        return Lists.map(passengers, { mapTripPassengerInfo(it, primaryContactInfo) })
    }

    private fun mapTripPassengerInfo(passenger: RetrievePassenger, primaryContactInfo: OrderContactInfo?): TripPassengerInfo {
        val id = passenger.passengerId
        val type = passenger.passengerType
        // `!!` throws if a passenger has no `personalInfo`; the second access compiles through the
        // smart cast. For example, "Ann" and "Lee" give "Ann Lee".
        val name = "${passenger.personalInfo!!.name} ${passenger.personalInfo.surname}"
        // The flag records whether the response had frequent-flyer data, while the next line
        // always yields an object, empty when there is none.
        val frequentFlyer = passenger.frequentFlyerInfo != null
        val frequentFlyerInfo = getFrequentFlyerInfo(passenger)
        val contactInfo = getContactInfo(passenger, primaryContactInfo)
        // Every passenger starts with only the `PassengerInfo` card in its set.
        val cards = Sets.of(ToggleableCardViewModel.CardType.PassengerInfo)
        return TripPassengerInfo(id, type, name, null, null, null, frequentFlyer, frequentFlyerInfo, contactInfo, cards)
    }

    private fun getContactInfo(retrievePassenger: RetrievePassenger, primaryContactInfo: OrderContactInfo?): ContactInfo {
        val contactInfo = retrievePassenger.contactInfo
        // Order of precedence: the passenger's own contact, then the order's primary contact, then
        // an empty `ContactInfo`.
        return when {
            // A present passenger contact wins even if both of its fields are null; they become
            // empty strings and the primary contact is not consulted.
            contactInfo != null -> ContactInfo(
                    contactInfo.phone ?: "",
                    contactInfo.email ?: ""
            )
            // Primary-contact fields are passed through unchanged, with no empty-string
            // substitution.
            primaryContactInfo != null -> ContactInfo(primaryContactInfo.phone, primaryContactInfo.email)
            else -> ContactInfo()
        }
    }

    private fun getFrequentFlyerInfo(passenger: RetrievePassenger): FrequentFlyerInfo {
        // A new `FrequentFlyerInfo` is made in both branches, so the updater can set `company` and
        // `number` without a null check or touching the response.
        return passenger.frequentFlyerInfo?.let {
            FrequentFlyerInfo(it.company, it.number)
        } ?: FrequentFlyerInfo(null, null)
    }
}
