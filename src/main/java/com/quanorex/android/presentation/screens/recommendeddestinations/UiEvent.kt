/*
 * Defines a closed set of event values, so a `when` over UiEvent can cover every case without an
 * else branch. Payload events are plain classes, so two instances with equal fields are not equal.
 * The parameterless events are data object singletons, compared by identity and printed by name.
 */
package com.quanorex.android.presentation.screens.recommendeddestinations

import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.common.entities.location.City

import java.time.LocalDate

sealed class UiEvent {
    /**
     * All eight properties are var, so any holder of the instance can reassign them after
     * construction.
     */
    class SetInitialParam(
        var departureCity: City,
        var departureDate: LocalDate,
        var arrivalCity: City,
        var arrivalDate: LocalDate,
        var arrivalImage: Int,
        var amount: Double,
        var currency: Currency,
        var indexOffer: Int
    ) : UiEvent()

    class ChangeRoundTrip(var roundTrip: Boolean) : UiEvent()

    class ChangeResidentDiscount(var code: String) : UiEvent()

    class ChangeLargeFamilyDiscount(var code: String) : UiEvent()

    class ChangeDepartureCity(val city: City) : UiEvent()

    /**
     * Both dates are nullable, so either or both may be absent.
     */
    class ChangeDepartureDates(val departureDate: LocalDate?, val arrivalDate: LocalDate?) :
        UiEvent()

    data object AddAdultPassenger : UiEvent()

    data object RemoveAdultPassenger : UiEvent()

    data object AddChildPassenger : UiEvent()

    data object RemoveChildPassenger : UiEvent()

    data object AddInfantPassenger : UiEvent()

    data object RemoveInfantPassenger : UiEvent()

    /**
     * The identifier may be null.
     */
    class ChangePartnerDiscount(val identifier: String?) : UiEvent()

    data object FindAvailability : UiEvent()

    data object Booking : UiEvent()

    data object AcceptError : UiEvent()

    data object BackToForm : UiEvent()

    data object AcceptCustomAlertCheck : UiEvent()
}
