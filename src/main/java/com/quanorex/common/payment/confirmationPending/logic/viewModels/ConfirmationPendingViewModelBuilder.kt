/*
 * Turns an issue-order response into the pending-confirmation view model, which holds a message
 * text and an ordered list of booking info lines. The message comes from the response's
 * relatedContent entry keyed CONNECTION_ERROR_TEXT. Without that entry, five localized strings are
 * joined, with a blank line before the fourth. getLines puts the booking reference first, adds the
 * amount and bank authorization when a credit-card item exists, and merges the discount line lists
 * after them.
 */
package com.quanorex.common.payment.confirmationPending.logic.viewModels

import com.quanorex.android.R
import com.quanorex.common.payment.common.net.response.IssueOrderResponse
import com.quanorex.core.entities.payment.CreditCardType
import com.quanorex.common.net.entities.Currency
import com.quanorex.core.services.ppm.responses.entities.PaymentItem
import com.quanorex.core.utils.CurrencyUtils
import com.quanorex.core.utils.Lists
import com.quanorex.core.utils.LocalizationUtils

import javax.inject.Inject

class ConfirmationPendingViewModelBuilder @Inject constructor(
    private val localizationUtils: LocalizationUtils,
    private val currencyUtils: CurrencyUtils,
) {
    companion object {
        private const val CONNECTION_ERROR_TEXT = "CONNECTION_ERROR_TEXT"
        private const val CONNECTION_ERROR_PHONE = "CONNECTION_ERROR_PHONE"
    }

    /**
     * A null relatedContent, a missing key and a matching entry with a null value all use the
     * localized fallback, because the elvis operator tests the final value.
     */
    fun build(
        issueOrderResponse: IssueOrderResponse,
        creditCardTypes: List<CreditCardType>,
    ): ConfirmationPendingViewModel {
        // Text sent by the service takes precedence over the default localized message
        val connectionErrorText = issueOrderResponse.relatedContent
            ?.firstOrNull { it.key == CONNECTION_ERROR_TEXT }
            ?.value
            ?: (localizationUtils.get(R.string.label_confirmation_message_1) +
                localizationUtils.get(R.string.label_confirmation_message_2) +
                localizationUtils.get(R.string.label_confirmation_message_3) + "\n\n" +
                localizationUtils.get(R.string.label_confirmation_message_4) +
                localizationUtils.get(R.string.label_confirmation_message_5))

        return ConfirmationPendingViewModel(
            getLines(issueOrderResponse, creditCardTypes),
            connectionErrorText,
        )
    }

    private fun getLines(
        issueOrderResponse: IssueOrderResponse,
        creditCardTypes: List<CreditCardType>
    ): List<BookingInfoLineViewModel> {
        // A response without contextMetadata throws here before any line is built.
        val contextMetadata = issueOrderResponse.contextMetadata!!
        val currencies = contextMetadata.notNullCurrencies
        val lines = Lists.of<BookingInfoLineViewModel>()
        // The booking reference is always the first line.
        lines.add(getBookingReferenceLine(issueOrderResponse))

        // Without a credit-card payment item, neither the amount line nor the authorization line
        // appears. For example, a response holding only a reference yields a one-line list.
        if (issueOrderResponse.creditCardPaymentItem != null) {
            lines.add(getTotalAmount(issueOrderResponse.creditCardPaymentItem!!, currencies))
            lines.add(getBankAuthorization(issueOrderResponse.creditCardPaymentItem!!))
        }

        val aviosDiscountLines = getAviosDiscountLines(issueOrderResponse)
        val voucherDiscountLines = getVoucherDiscountLines(issueOrderResponse)


        // The base lines are passed before the discount lists, so they lead the result.
        return Lists.merge(
            lines,
            aviosDiscountLines,
            voucherDiscountLines)
    }

    private fun getAviosDiscountLines(issueOrderResponse: IssueOrderResponse): List<BookingInfoLineViewModel> {
        return emptyList()
    }

    private fun getVoucherDiscountLines(issueOrderResponse: IssueOrderResponse): List<BookingInfoLineViewModel> {
        return emptyList()
    }

    private fun getBankAuthorization(creditCardPaymentItem: PaymentItem): BookingInfoLineViewModel {
        val label = localizationUtils.get(R.string.label_bank_authorization)

        // The authorization value is shown as received from the payment item.
        return BookingInfoLineViewModel(label, creditCardPaymentItem.authorization)
    }

    private fun getTotalAmount(
        creditCardPaymentMethod: PaymentItem,
        currencies: List<Currency>?,
    ): BookingInfoLineViewModel {
        val label = localizationUtils.get(R.string.label_amount_requested)
        // The amount is formatted with the first currency only. Null currencies pass null to
        // getAsString, while an empty non-null list makes first() throw NoSuchElementException.
        return BookingInfoLineViewModel(
            label,
            currencyUtils.getAsString(
                creditCardPaymentMethod.total,
                currencies?.first()))
    }

    private fun getBookingReferenceLine(
        issueOrderResponse: IssueOrderResponse,
    ): BookingInfoLineViewModel {
        val label = localizationUtils.get(R.string.label_temporal_booking_reference)

        // Only the first booking reference is shown. A null order, a null reference list or an
        // empty list throws here.
        return BookingInfoLineViewModel(label, issueOrderResponse.order!!.bookingReferences!![0].reference)
    }
}
