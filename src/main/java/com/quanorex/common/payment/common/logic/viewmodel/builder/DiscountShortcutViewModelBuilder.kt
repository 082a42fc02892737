/*
 * Turns the current payment state into the view model for the discount shortcut. With no discount
 * selected, it gives an empty label with a false flag when the payment-methods response has no
 * available discounts, and the generic discounts label with a true flag otherwise. With a discount
 * selected, getRemoveLabel builds a label, a formatted amount and sometimes a remaining balance,
 * chosen by the discount type.
 */
package com.quanorex.common.payment.common.logic.viewmodel.builder

import com.quanorex.android.R
import com.quanorex.common.payment.common.logic.SuitableForPaymentState
import com.quanorex.common.payment.common.logic.viewmodel.DiscountShortcutViewModel
import com.quanorex.common.payment.common.net.entities.Discount.DiscountType
import com.quanorex.core.services.ppm.responses.GetPaymentMethodsResponse
import com.quanorex.core.utils.CurrencyUtils
import com.quanorex.core.utils.LocalizationUtils
import javax.inject.Inject

class DiscountShortcutViewModelBuilder @Inject constructor(
    private val localizationUtils: LocalizationUtils,
    private val currencyUtils: CurrencyUtils
) {

    /**
     * Precondition: paymentMethodsResponse must be non-null on both branches, otherwise the !!
     * throws a NullPointerException.
     */
    fun build(suitableForPaymentState: SuitableForPaymentState): DiscountShortcutViewModel =
        with(suitableForPaymentState) {
            when (selectedDiscount) {
                null -> when {
                    paymentMethodsResponse!!.noAvailableDiscounts() ->
                        DiscountShortcutViewModel("", false)
                    else -> DiscountShortcutViewModel(localizationUtils.get(R.string.label_discounts), true)
                }

                else -> getRemoveLabel(paymentMethodsResponse!!, suitableForPaymentState)
            }
        }


    /**
     * A null list and an empty list both count as having no available discounts.
     */
    private fun GetPaymentMethodsResponse.noAvailableDiscounts() =
        availableDiscounts == null || availableDiscounts.isEmpty()

    private fun getRemoveLabel(
        paymentResponse: GetPaymentMethodsResponse,
        suitableForPaymentState: SuitableForPaymentState
    ): DiscountShortcutViewModel = with(paymentResponse) {
        val selectedDiscount = suitableForPaymentState.selectedDiscount!!
        val currency = paymentResponse.currency
        val discount = paymentResponse.firstAppliedDiscount

        val label: String?
        val amount: String?
        val remaining: String?

        if (selectedDiscount.discountType == DiscountType.VOUCHER && discount != null) {

            // When partnerVoucher is anything but false, the partner label replaces the discount
            // id after the code prefix.
            @Suppress("DEPRECATION") val codeLabel = localizationUtils.get(R.string.label_with_code) + " " + when (suitableForPaymentState.partnerVoucher) {
                false -> discount.id
                else -> localizationUtils.get(R.string.label_desc_bono_dumbo)
            }
            label = codeLabel

            amount = currencyUtils.getAsString(discount.discount, currency)
                .let { localizationUtils.get(R.string.label_discount_amount).replace("{{discountAmount}}", it) }

            // A remaining balance appears only when the selected discount carries one; otherwise
            // it stays null.
            remaining = selectedDiscount.remaining?.let {
                localizationUtils.get(R.string.label_remaining_discount) + " " + currencyUtils.getAsString(it.toDouble(), currency)
            }
        } else if (selectedDiscount.discountType == DiscountType.VOUCHER) {
            // If the response has no voucher payment method, the generic discounts shortcut is
            // returned early and the remove state is skipped.
            if (paymentResponse.voucherPaymentMethod == null) {
                return@with DiscountShortcutViewModel(localizationUtils.get(R.string.label_discounts), true)
            }

            label = paymentResponse.voucherPaymentMethod!!.id
            amount = currencyUtils.getAsString(paymentResponse.voucherPaymentMethod!!.total, currency)
                .let { localizationUtils.get(R.string.label_discount_amount).replace("{{discountAmount}}", it) }

            remaining = selectedDiscount.remaining?.let {
                localizationUtils.get(R.string.label_remaining_discount) + " " + currencyUtils.getAsString(it.toDouble(), currency)
            }
        } else if (selectedDiscount.discountType == DiscountType.AVIOS && selectedDiscount.aviosAmount != null) {
            // A non-null Avios payment method supplies both the Avios count and the total;
            // otherwise the user's chosen amount is priced through aviosDiscount, which must then
            // be non-null.
            val selectedAvios = when (paymentResponse.aviosPaymentMethod != null) {
                true -> paymentResponse.aviosPaymentMethod!!.aviosRequired
                false -> selectedDiscount.aviosAmount
            }

            val amountEqualTo = when (paymentResponse.aviosPaymentMethod != null) {
                true -> paymentResponse.aviosPaymentMethod!!.total
                false -> paymentResponse.aviosDiscount!!.getPossibilityForAmount(selectedAvios!!).totalDiscount!!.fare
            }

            // currency must be non-null here, and the Avios count fills the {{amount}}
            // placeholder.
            label = localizationUtils.get(R.string.label_selected_avios)
                .replace("{{amount}}", currencyUtils.formatNumberWithCurrencyFormattingOptions(selectedAvios!!, currency!!))

            amount = currencyUtils.getAsString(amountEqualTo, currency)
                .let { localizationUtils.get(R.string.label_discount_amount).replace("{{discountAmount}}", it) }

            // Avios selections never show a remaining balance.
            remaining = null
        } else {
            // Any other discount type, or Avios without an amount, leaves label and amount null,
            // so the label becomes empty and the remove state is off.
            label = null
            amount = null
            remaining = null
        }

        // In the voucher and Avios branches both label and amount are set, so
        // shouldShowRemoveState is true; isVisible is true for any selected discount.
        DiscountShortcutViewModel(
            label = label ?: "",
            discountAmount = amount,
            shouldShowRemoveState = label != null && amount != null,
            remainingBalance = remaining,
            isVisible = true
        )
    }
}
