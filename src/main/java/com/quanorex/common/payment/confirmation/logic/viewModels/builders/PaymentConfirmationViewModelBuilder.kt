/*
 * Turns order responses into BookingConfirmationViewModel instances through four build overloads.
 * One reads an IssueOrderResponse, one reads a BookingState's issued order and adds the on-hold
 * reminder, and one reads a BookingState's created order with empty passenger and insurance data.
 * The last reads an optional PayAndIssueResponse and fills only the insurance number. The
 * order-based overloads take the first booking reference as the locator, and shared private
 * helpers build the residence statuses and localized texts.
 */
package com.quanorex.common.payment.confirmation.logic.viewModels.builders

import com.quanorex.android.R
import com.quanorex.booking.common.logic.BookingState
import com.quanorex.common.payment.common.net.response.IssueOrderResponse
import com.quanorex.common.payment.confirmation.logic.viewModels.BookingConfirmationViewModel
import com.quanorex.common.payment.confirmation.logic.viewModels.PassengerResidentConfirmationStatusViewModel
import com.quanorex.core.services.ass.responses.InsuranceIssuedItem
import com.quanorex.core.services.ass.responses.PayAndIssueResponse
import com.quanorex.core.services.orm.responses.entities.create.OrderPassenger
import com.quanorex.core.services.orm.responses.entities.retrieve.InsuranceOrderItem
import com.quanorex.core.utils.DateUtils
import com.quanorex.core.utils.LocalizationUtils
import javax.inject.Inject

class PaymentConfirmationViewModelBuilder @Inject constructor(private val localizationUtils: LocalizationUtils,
                                                              val dateUtils: DateUtils) {

    /**
     * Non-null assertions on the order, its contact info, the first booking reference and that
     * reference's value make a response lacking any of them throw. onHoldInfo keeps its empty
     * default.
     */
    fun build(
            createOrderResponse: IssueOrderResponse,
            largeFamily: Boolean
    ): BookingConfirmationViewModel {
        val order = createOrderResponse.order!!
        val email = order.primaryContactInfo!!.email
        // The first item whose type is insurance, ignoring case, is cast to InsuranceOrderItem for
        // its contract number. With no such item, insuranceNumber is null.
        val insurance = order.orderItems.find { it.type.equals("insurance", ignoreCase = true) }

        return BookingConfirmationViewModel(
            locator = order.bookingReferences!![0].reference!!,
            email = email,
            passengerResidentConfirmationStatuses = getResidentConfirmationStatuses(createOrderResponse),
            isLargeFamily = largeFamily,
            insuranceNumber = insurance?.let { (it as InsuranceOrderItem).contractNumber }
        )
    }

    fun build(
            bookingState: BookingState,
            largeFamily: Boolean
    ): BookingConfirmationViewModel {
        // Requires issueOrderResponse to be set on the state; the same response also feeds the
        // residence statuses.
        val order = bookingState.issueOrderResponse!!.order!!
        val email = order.primaryContactInfo!!.email
        val insurance = order.orderItems.find { it.type.equals("insurance", ignoreCase = true) }
        return BookingConfirmationViewModel(
            locator = order.bookingReferences!![0].reference!!,
            email = email,
            passengerResidentConfirmationStatuses = getResidentConfirmationStatuses(bookingState.issueOrderResponse!!),
            isLargeFamily = largeFamily,
            insuranceNumber = insurance?.let { (it as InsuranceOrderItem).contractNumber },
            onHoldInfo = getOnHoldInfo(bookingState)
        )
    }

    // Reminder text for the selected on-hold option, or empty when none matches
    private fun getOnHoldInfo(bookingState: BookingState): String {
        val offer = bookingState.fareResponse.firstOffer
        // Matches the state's onHoldOptionId against the first offer's options. A null option list
        // or no match gives the empty string.
        val onHoldOption = offer.onHoldOptions?.find { it.onHoldOptionId == bookingState.onHoldOptionId }
        return if (onHoldOption != null) {
            localizationUtils.get(R.string.label_onhold_confirmation_reminder)
                .replace("{{date_and_time}}", dateUtils.getFriendlyHourWithDayAndMonth(onHoldOption.referenceTimeLimit))
                .replace("{{origin_city}}", onHoldOption.referenceCity.description)
        } else ""
    }

    /**
     * Reads createOrderResponse instead of issueOrderResponse and fills only the locator, email
     * and on-hold text.
     */
    fun build(bookingState: BookingState): BookingConfirmationViewModel {
        val order = bookingState.createOrderResponse.order
        val email = order.primaryContactInfo!!.email
        return BookingConfirmationViewModel(
            locator = order.bookingReferences!![0].reference!!,
            email = email,
            passengerResidentConfirmationStatuses = emptyList(),
            isLargeFamily = false,
            insuranceNumber = null,
            onHoldInfo = getOnHoldInfo(bookingState)
        )
    }

    /**
     * A null response gives empty locator and email and no insurance. A non-null one asserts
     * issuedItems is present and takes the first insurance-typed item's contract number.
     */
    fun build(payAndIssueResponse: PayAndIssueResponse?) = payAndIssueResponse?.let {
        BookingConfirmationViewModel(
            locator = "",
            email = "",
            passengerResidentConfirmationStatuses = emptyList(),
            isLargeFamily = false,
            insuranceNumber = payAndIssueResponse.issuedItems!!.find { it.type.equals("insurance", ignoreCase = true) }?.let { ins -> (ins as InsuranceIssuedItem).contractNumber }
        )
    } ?: BookingConfirmationViewModel(
        locator = "",
        email = "",
        passengerResidentConfirmationStatuses = emptyList(),
        isLargeFamily = false,
        insuranceNumber = null
    )

    private fun getResidentConfirmationStatuses(
            createOrderResponse: IssueOrderResponse
    ): List<PassengerResidentConfirmationStatusViewModel> {
        val passengers = createOrderResponse.passengers!!
        // Once any passenger has an accreditation status, every passenger gets an entry. For
        // example, two passengers with one status between them give two entries. With no status on
        // anyone, the list is empty.
        return if (passengers.any { it.residenceAccreditationStatus != null })
            passengers.map { getPassengerResidentConfirmationStatusViewModel(it) }
        else
            emptyList()
    }

    private fun getPassengerResidentConfirmationStatusViewModel(
            orderPassenger: OrderPassenger
    ) = PassengerResidentConfirmationStatusViewModel(
        orderPassenger.getDisplayName(),
        orderPassenger.isVerified(),
        getStatusText(orderPassenger)
    )


    private fun getStatusText(
            orderPassenger: OrderPassenger
    ) = localizationUtils.get(
        when {
            // Any passenger not verified, including one without a status, gets the not-verified
            // label.
            orderPassenger.isVerified() -> R.string.label_residence_status_verified
            else -> R.string.label_residence_status_not_verified
        }
    )
}
