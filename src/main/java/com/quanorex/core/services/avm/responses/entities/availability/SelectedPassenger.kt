/*
 * Count of chosen passengers of one type; the type is fixed, amount is mutable.
 */
package com.quanorex.core.services.avm.responses.entities.availability

import com.quanorex.android.domain.common.entities.common.PassengerType

class SelectedPassenger(val type: PassengerType,
                        var amount: Int)
