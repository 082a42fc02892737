/*
 * Builds a newsletter request from the personal info of the first passenger in the booking's
 * create-order response. When passengers or personal info are missing, the non-null fields become
 * empty strings and the surname is null.
 */
package com.quanorex.common.payment.common.net.request.builder

import com.quanorex.booking.common.logic.BookingState
import com.quanorex.core.net.requests.NewsletterRequestV2
import javax.inject.Inject

class NewsletterRequestBuilderV2 @Inject constructor() {

    fun build(bookingState: BookingState): NewsletterRequestV2 {
        // The ?. calls guard only against null. A non-null but empty passengers list makes get(0)
        // throw IndexOutOfBoundsException.
        val passengerData = bookingState.createOrderResponse.passengers?.get(0)?.personalInfo
        return NewsletterRequestV2(
            userId = passengerData?.firstName ?: "",
            firstName = passengerData?.firstName ?: "",
            enrolledNewsletter = passengerData?.firstName ?: "",
            surname = passengerData?.lastSurname
        )
    }
}
