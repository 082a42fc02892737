/*
 * Open, mutable passenger record: id starts empty and type defaults to adult until set.
 */
package com.quanorex.core.services.avm.responses.entities.availability

import com.quanorex.android.domain.common.entities.common.PassengerType

open class Passenger {
    var passengerId: String = ""
    var passengerType: PassengerType = PassengerType.ADULT
}
