/*
 * Holds the passenger APIS list being edited and which passenger is current; the current, next and
 * previous entries are looked up by id on each read.
 */
package com.quanorex.checkin.apis.logic.state

import com.quanorex.checkin.apis.logic.models.PassengerApis
import com.quanorex.core.utils.Lists

class ApisPresenterState(
    val passengerApisList: MutableList<PassengerApis>
) {
    val checkbox1 = false
    val checkbox2 = false
    var isCurrentFormDirty = false
    /**
     * Throws NoSuchElementException when the list is empty, because first() needs at least one
     * element.
     */
    var currentPassengerId = passengerApisList.first().id

    val currentPassengerApis get() = passengerApisList.firstOrNull { it.id == currentPassengerId }!!

    val nextPassenger get() = Lists.next(passengerApisList.toList(), currentPassengerApis)
    val prevPassenger get() = Lists.prev(passengerApisList.toList(), currentPassengerApis)


    fun removeSelectedPassenger(currentPassengerApis: PassengerApis) {
        passengerApisList.remove(currentPassengerApis)
    }
}
