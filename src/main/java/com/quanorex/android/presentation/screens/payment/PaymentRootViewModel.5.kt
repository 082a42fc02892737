/*
 * Keeps the payment screen's Compose state in step with the payment methods fetched for a booking.
 * updatePaymentMethods takes a fresh AvailablePaymentMethods, publishes it to LiveData, and
 * rebuilds the whole PaymentTypeSelectionUIState in one copy: total, price breakdown, the avios,
 * voucher and partner sections, and the selected method. It then either runs the MercadoPago retry
 * path or clears loading, and hands the card total to creditCardViewModel. Fields such as
 * partnerDiscount, aviosSelected, hasProfileCards and onHoldOption carry over between calls and
 * shape each rebuild. Each select method passes a method class and the current on-hold id to
 * changePaymentMethod.
 */
package com.quanorex.android.presentation.screens.payment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.common.core_ui.components.avios.AviosSectionInfoUiModel
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakdownProvider
import com.quanorex.android.domain.common.entities.common.OnHoldOptionModel
import com.quanorex.android.domain.common.entities.payment.AppliedDiscount
import com.quanorex.android.domain.common.entities.payment.AvailablePaymentMethods
import com.quanorex.android.presentation.screens.payment.paymentTypeSelection.PaymentTypeSelectionUIState
import com.quanorex.android.presentation.screens.payment.paymentTypeSelection.PaymentTypeSelectionUIState.AviosDiscountUIState
import com.quanorex.android.presentation.screens.payment.paymentTypeSelection.PaymentTypeSelectionUIState.PartnerDiscountUIModel
import com.quanorex.android.presentation.screens.payment.paymentTypeSelection.PaymentTypeSelectionUIState.VoucherDiscountUIState

class PaymentRootViewModel : ViewModel() {
    /**
     * When this is null, the rebuilt state gets a null priceBreakDownModel instead of a breakdown.
     */
    private var priceBreakdownProvider: PriceBreakdownProvider? = null
    private val _uiState: MutableState<PaymentTypeSelectionUIState> = mutableStateOf(PaymentTypeSelectionUIState())
    /**
     * Read-only view of _uiState; updatePaymentMethods reads it after writing _uiState, so it sees
     * the freshly built state.
     */
    private val uiState: State<PaymentTypeSelectionUIState> = _uiState
    /**
     * Written with value, which LiveData only allows on the main thread, so updatePaymentMethods
     * must run there.
     */
    private val availablePaymentMethods = MutableLiveData<AvailablePaymentMethods>()
    private var availablePaymentMethodsFetched: AvailablePaymentMethods? = null
    /**
     * Set only when a response carries appliedPartner and never cleared here, so a partner seen
     * once keeps showing as an unapplied offer in later rebuilds.
     */
    private var partnerDiscount: AppliedDiscount? = null
    /**
     * Null and false both let the Google Pay fallback apply, because that check is written as !=
     * true.
     */
    private var hasProfileCards: Boolean? = null
    private var aviosInfo: AviosSectionInfoUiModel? = null
    /**
     * Zero means no avios amount is chosen; both priced avios states need a value above zero.
     */
    private var aviosSelected: Int = 0
    /**
     * Its id goes to every changePaymentMethod call, and the on-hold fallback selection applies
     * only while it is set.
     */
    private var onHoldOption: OnHoldOptionModel? = null

    private fun updatePaymentMethods(availablePaymentMethods: AvailablePaymentMethods) {
        this.availablePaymentMethods.value = availablePaymentMethods
        availablePaymentMethodsFetched = availablePaymentMethods
        // The old selection is matched by type to the same entry in the new response, so the
        // user's choice survives a refetch with updated totals.
        val paymentMethod = _uiState.value.selectedPaymentMethod
        val selectedPaymentMethod = when (paymentMethod) {
            is AvailablePaymentMethods.PaymentMethod.IberiaPay -> availablePaymentMethods.iberiaPayPaymentMethod
            is AvailablePaymentMethods.PaymentMethod.PayPal -> availablePaymentMethods.paypalPaymentMethod
            is AvailablePaymentMethods.PaymentMethod.Bizum -> availablePaymentMethods.bizumPaymentMethod
            is AvailablePaymentMethods.PaymentMethod.GooglePay -> {
                // When Google Pay is not available the match is null and the fallback chain below
                // picks another method.
                if (googlePayAvailable) {
                    availablePaymentMethods.googlePayPaymentMethod
                } else {
                    null
                }
            }

            is AvailablePaymentMethods.PaymentMethod.MercadoPago -> availablePaymentMethods.mercadoPagoMethod
            else -> null
        }
        // Only overwritten when present, so a response without a partner keeps the earlier one.
        availablePaymentMethods.appliedPartner?.let { partnerDiscount = it }
        val currentStateUIState = _uiState.value
        // Without voucher or avios methods, the total comes from the first hit: the new entry of
        // the selected type, then the old selected total, then IberiaPay, then the first available
        // method, else 0.0. For example, if PayPal was selected at 120.0 and the new list has no
        // PayPal, 120.0 is kept.
        val totalToPay = if (availablePaymentMethods.voucherPaymentMethod == null && availablePaymentMethods.aviosPaymentMethod == null) {
            availablePaymentMethods.paymentMethods.find {
                currentStateUIState.selectedPaymentMethod?.javaClass == it.javaClass
            }?.total
                ?: currentStateUIState.selectedPaymentMethod?.total
                ?: availablePaymentMethods.iberiaPayPaymentMethod?.total
                ?: availablePaymentMethods.firstAvailablePaymentMethod?.total
                ?: 0.0
        } else {
            // Any voucher or avios payment method makes the shown total 0.0.
            0.0
        }
        // Used for the breakdown's total; totalPrice calls buildTotal again with the same input.
        val buildTotal = buildTotal(totalToPay)
        _uiState.value = currentStateUIState.copy(
            totalPrice = buildTotal(totalToPay),
            priceBreakDownModel = priceBreakdownProvider?.getModel(availablePaymentMethods)
                ?.copy(totalPrice = buildTotal),
            aviosDiscountState = when {
                // With avios chosen and an avios payment method, the price shown is that method's
                // total.
                aviosSelected > 0 && availablePaymentMethods.aviosPaymentMethod != null -> AviosDiscountUIState(
                    price = CurrencyUtils.getAsString(
                        amount = availablePaymentMethods.aviosPaymentMethod!!.total,
                        currency = availablePaymentMethods.currency
                    ),
                    aviosRequired = aviosSelected,
                    isMslDiscount = true
                )

                // Otherwise the price is the matching possibility's totalDiscount; with
                // aviosSelected 4500 and no possibility needing exactly 4500, 0.0 is formatted.
                aviosSelected > 0 -> AviosDiscountUIState(
                    price = CurrencyUtils.getAsString(
                        amount = availablePaymentMethods.aviosDiscount?.possibilities?.find {
                            it.aviosRequired == aviosSelected
                        }?.totalDiscount ?: 0.0,
                        currency = availablePaymentMethods.currency
                    ),
                    aviosRequired = aviosSelected,
                    isMslDiscount = true
                )

                // An avios offer exists but none is chosen, so the state carries no price and
                // isMslDiscount is false.
                availablePaymentMethods.aviosDiscount != null -> AviosDiscountUIState(
                    isMslDiscount = false
                )

                else -> null
            },
            voucherDiscountUiState = when {
                // Cases are checked in order: a voucher payment method wins over a partner, and a
                // partner hides the voucher entry.
                availablePaymentMethods.voucherPaymentMethod != null -> VoucherDiscountUIState(
                    hasVoucher = true,
                    showAppliedVoucher = true,
                    voucherLabel = CurrencyUtils.getAsString(
                        amount = availablePaymentMethods.voucherPaymentMethod?.total ?: 0.0,
                        currency = availablePaymentMethods.currency
                    ),
                    voucherId = availablePaymentMethods.voucherPaymentMethod?.id.orEmpty()

                )

                availablePaymentMethods.appliedPartner != null -> VoucherDiscountUIState(
                    hasVoucher = false,
                    showAppliedVoucher = false
                )

                // The label and id come from the first VOUCHER discount on IberiaPay; if none is
                // found, 0.0 and an empty id are used.
                availablePaymentMethods.appliedVoucher != null -> VoucherDiscountUIState(
                    hasVoucher = true,
                    showAppliedVoucher = true,
                    voucherLabel = CurrencyUtils.getAsString(
                        amount = availablePaymentMethods.iberiaPayPaymentMethod?.appliedDiscounts?.find {
                            it.type == AppliedDiscount.DiscountType.VOUCHER
                        }?.discount ?: 0.0,
                        currency = availablePaymentMethods.currency
                    ),
                    voucherId = availablePaymentMethods.iberiaPayPaymentMethod?.appliedDiscounts?.find {
                        it.type == AppliedDiscount.DiscountType.VOUCHER
                    }?.id.orEmpty()
                )

                // With no voucher offer the section is null; otherwise it is shown as offered but
                // not applied.
                !availablePaymentMethods.voucherDiscountAvailable -> null
                else -> VoucherDiscountUIState(
                    hasVoucher = true,
                    showAppliedVoucher = false
                )

            },

            partnerDiscountUiModel = when {
                // Partner codes choose the icon, and any other code, including null, falls back to
                // the placeholder.
                availablePaymentMethods.appliedPartner != null -> {
                    val appliedPartner = availablePaymentMethods.appliedPartner!!
                    PartnerDiscountUIModel(
                        discountValue = CurrencyUtils.getAsString(
                            amount = appliedPartner.discount,
                            currency = availablePaymentMethods.currency
                        ),
                        isApplied = true,
                        discountInfo = appliedPartner.description.orEmpty(),
                        icPartner = when (appliedPartner.partnerId) {
                            "SUN" -> R.drawable.ic_partner_university_vertical
                            "SAN" -> R.drawable.ic_partner_santander_vertical
                            "IBC" -> R.drawable.ic_partner_iberia_cards_vertical
                            else -> R.drawable.ic_partner_placeholder
                        }
                    )
                }

                // A partner kept from an earlier response shows with an empty value as not
                // applied, unless a voucher payment method is present.
                partnerDiscount != null && availablePaymentMethods.voucherPaymentMethod == null -> PartnerDiscountUIModel(
                    discountValue = "",
                    isApplied = false,
                    discountInfo = partnerDiscount?.description.orEmpty(),
                    icPartner = when (partnerDiscount?.partnerId) {
                        "SUN" -> R.drawable.ic_partner_university_vertical
                        "SAN" -> R.drawable.ic_partner_santander_vertical
                        "IBC" -> R.drawable.ic_partner_iberia_cards_vertical
                        else -> R.drawable.ic_partner_placeholder
                    }
                )

                else -> null
            },
            selectedPaymentMethod = selectedPaymentMethod
                ?: when {
                    // Fallback order when the old selection has no match: voucher, avios, on-hold
                    // only with an on-hold option, IberiaPay, then Google Pay only without known
                    // profile cards and when available.
                    availablePaymentMethods.voucherPaymentMethod != null -> availablePaymentMethods.voucherPaymentMethod
                    availablePaymentMethods.aviosPaymentMethod != null -> availablePaymentMethods.aviosPaymentMethod
                    availablePaymentMethods.onHoldPaymentMethod != null && onHoldOption != null -> availablePaymentMethods.onHoldPaymentMethod
                    availablePaymentMethods.iberiaPayPaymentMethod != null -> availablePaymentMethods.iberiaPayPaymentMethod
                    availablePaymentMethods.googlePayPaymentMethod != null && hasProfileCards != true && googlePayAvailable -> availablePaymentMethods.googlePayPaymentMethod
                    else -> null
                }
        )
        // In this branch MercadoPago is selected and the flag reset with null; the retry runs only
        // if the selection really became MercadoPago. setLoading(false) is called only in the else
        // branch.
        if (getMercadoPagoAndCallServices(flowId)) {
            selectMercadoPagoMethod()
            setMercadoPagoFlag(null)
            (uiState.value.selectedPaymentMethod as? AvailablePaymentMethods.PaymentMethod.MercadoPago)?.let {
                retryAFOPPay(buildMercadoPagoChoice(it)) { paymentResult ->
                    onMercadoPagoPaymentResponse(
                        paymentResult.response,
                    )
                }
            }
        } else {
            setLoading(false)
        }

        // SET AVIOS IN CASE IS AVAILABLE
        aviosInfo = uiState.value.priceBreakDownModel?.aviosSectionInfoUiModel
        // The card form gets the IberiaPay total, or 0.0 when there is no IberiaPay method, and
        // its fee is reset with null.
        creditCardViewModel.setTotal(availablePaymentMethods.iberiaPayPaymentMethod?.total ?: 0.0)
        creditCardViewModel.updateCreditCardFee(null)
    }

    /**
     * Each select method differs only in the class passed; all send the current on-hold id, or
     * null when no on-hold option is set.
     */
    fun selectCardPaymentMethod() {
        changePaymentMethod(AvailablePaymentMethods.PaymentMethod.IberiaPay::class, onHoldOption?.onHoldOptionId)
    }

    fun selectPaypalPaymentMethod() {
        changePaymentMethod(AvailablePaymentMethods.PaymentMethod.PayPal::class, onHoldOption?.onHoldOptionId)
    }

    fun selectMercadoPagoMethod() {
        changePaymentMethod(AvailablePaymentMethods.PaymentMethod.MercadoPago::class, onHoldOption?.onHoldOptionId)
    }

    /**
     * Nemuru has no branch in the type match inside updatePaymentMethods, so after a refetch this
     * selection goes through the fallback chain.
     */
    fun selectNemuruMethod() {
        changePaymentMethod(AvailablePaymentMethods.PaymentMethod.Nemuru::class, onHoldOption?.onHoldOptionId)
    }

    fun selectGooglePayPaymentMethod() {
        changePaymentMethod(AvailablePaymentMethods.PaymentMethod.GooglePay::class, onHoldOption?.onHoldOptionId)
    }

    fun selectBizumPaymentMethod() {
        changePaymentMethod(AvailablePaymentMethods.PaymentMethod.Bizum::class, onHoldOption?.onHoldOptionId)
    }

}
