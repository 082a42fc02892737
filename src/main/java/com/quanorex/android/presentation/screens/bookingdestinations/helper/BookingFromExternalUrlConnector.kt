/*
 * Contract for continuing a booking started from an external link, reporting the outcome through a
 * callback instead of a return value.
 */
package com.quanorex.android.presentation.screens.bookingdestinations.helper

import com.quanorex.android.domain.common.entities.availability.BookingFromDeeplinkModel
import com.quanorex.android.domain.entities.availability.BookingFromDeeplinkRequest
import com.quanorex.android.domain.entities.availability.FareExtendedDirectModel

interface BookingFromExternalUrlConnector {

    enum class ActionRequired {
        CONTINUE, ON_ERROR
    }

    /**
     * onResult receives CONTINUE or ON_ERROR, together with an error string.
     */
    suspend fun onContinue(
        fareExtendedDirectModel: FareExtendedDirectModel,
        bookingFromDeeplinkModel: BookingFromDeeplinkModel,
        request: BookingFromDeeplinkRequest,
        onResult: (actionRequired: ActionRequired, error: String) -> Unit
    )
}
