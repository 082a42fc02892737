/*
 * Builds the payment methods screen state from domain payment data and the current user, and
 * rebuilds parts of it when discounts or the chosen avios option change. buildInitialState calls
 * getPaymentMethods and updateDiscounts and adds a formatted total price, the flight models and
 * on-hold details. updateDiscounts and updateAvios both map the avios options from the domain list
 * in the same way, so the option list stays consistent between the first build and later updates.
 * The class keeps no state of its own, and every method returns new UI models.
 */
package com.quanorex.android.features.payment.screens.paymentmethods

import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.common.core_ui.components.footer.PriceFooterModel
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.common.entities.user.User
import com.quanorex.android.domain.payment.entities.paymentMethods.PartnerType
import com.quanorex.android.domain.payment.entities.paymentMethods.PaymentMethodType
import com.quanorex.android.domain.payment.entities.paymentMethods.PaymentMethods
import com.quanorex.android.domain.payment.entities.paymentMethods.PaymentMethodsAndContext
import com.quanorex.android.features.payment.common.model.AviosOption
import com.quanorex.android.features.payment.common.model.DiscountOptionsUiModel
import com.quanorex.android.features.payment.common.model.DiscountUiModel
import com.quanorex.android.features.payment.screens.paymentmethods.model.PaymentDataInfo
import com.quanorex.android.payment.R
import javax.inject.Inject

class PaymentMethodsUiStateBuilder @Inject constructor() {

    /**
     * Starts with credit card selected and the free method left disabled. Google Pay is shown only
     * when the caller passes googlePayAvailable as true.
     */
    internal fun buildInitialState(
        paymentData: PaymentDataInfo,
        userInfo: User?,
        googlePayAvailable: Boolean = false
    ): PaymentMethodsUiState {
        val paymentMethod = getPaymentMethods(
            paymentData.paymentInfo, PaymentMethodType.CREDIT_CARD, googlePayAvailable
        )

        val price = PriceFooterModel(
            false,
            CurrencyUtils.getAsString(paymentData.paymentInfo.context.total, paymentData.currency).asUiText(),
            null,
            true
        )
        // A missing user counts as zero avios, so the avios state still builds with a total of 0.
        val discountUiModel = updateDiscounts(
            paymentData.paymentInfo.paymentMethods, paymentData.currency, userInfo?.avios ?: 0
        )

        val flightDetailUIModel = paymentData.flightInfoUiModel
        val flightHeaderUiModel = paymentData.flightHeaderUiModel

        // Stays null when the payment data has no on-hold option, so the state then carries no
        // on-hold details.
        val onHoldInfo = paymentData.onHoldOption?.run {
            OnHoldInfo(
                hours.toString(),
                timeLimits,
                referenceCity.description
            )
        }

        return PaymentMethodsUiState(
            loading = false,
            priceFooterModel = price,
            paymentMethodsModel = paymentMethod,
            flightHeaderModel = flightHeaderUiModel,
            discounts = discountUiModel,
            flightInfoDetails = flightDetailUIModel,
            onHoldInfo = onHoldInfo
        )
    }

    /**
     * Only these four method types need the terms step; every other type, credit card included,
     * returns false.
     */
    fun methodRequiresTerms(paymentMethodType: PaymentMethodType) =
        (paymentMethodType == PaymentMethodType.PAYPAL ||
                paymentMethodType == PaymentMethodType.GOOGLE_PAY ||
                paymentMethodType == PaymentMethodType.MERCADO_PAGO ||
                paymentMethodType == PaymentMethodType.FREE)

    fun updateDiscounts(
        paymentMethods: PaymentMethods,
        currency: Currency,
        totalAvios: Int = 0,
        previousPartnerDiscount: DiscountUiModel.PartnerDiscountUIModel? = null
    ): DiscountOptionsUiModel {

        // Each lookup takes the first matching entry only. A null applied list leaves both values
        // null.
        val voucher = paymentMethods.appliedVoucherDiscountList?.find { !it.isPartnerDiscount }
        val voucherPartner = paymentMethods.appliedVoucherDiscountList?.find { it.isPartnerDiscount }

        // The voucher field appears if a voucher or partner voucher is applied, or if a voucher
        // discount is on offer. It is deactivated while a partner voucher is applied. For example,
        // a partner voucher alone gives activated false, filled false and a null price and id.
        val voucherDiscount =
            if (voucher != null || voucherPartner != null || paymentMethods.discounts?.voucherDiscount != null) {
                DiscountUiModel.VoucherDiscountUIState(
                    activated = voucherPartner == null,
                    filled = voucher != null,
                    discountPrice = voucher?.let { CurrencyUtils.getAsString(it.discountValue, currency).asUiText() },
                    discountId = voucher?.id
                )
            } else {
                null
            }
        val partnerDiscount =
            if (voucherPartner != null) {
                DiscountUiModel.PartnerDiscountUIModel(
                    description = voucherPartner.code,
                    discountPrice = CurrencyUtils.getAsString(voucherPartner.discountValue, currency).asUiText(),
                    activated = true,
                    icon = if (voucherPartner.partnerCode == PartnerType.SAN) {
                        R.drawable.ic_partner_santander
                    } else 0
                )
            } else {
                // With no partner voucher applied, an earlier partner model is rebuilt from its
                // description and icon, with an empty text and a false flag. Without an earlier
                // model the partner field is null.
                previousPartnerDiscount?.let {
                    DiscountUiModel.PartnerDiscountUIModel(
                        "".asUiText(),
                        false,
                        it.description,
                        icon = it.icon
                    )
                }
            }

        // Null when the discounts offer no avios selection. Otherwise it lists the options with
        // nothing selected and nothing filled.
        val aviosDiscount = paymentMethods.discounts?.aviosSelectionDiscount?.let { aviosDiscount ->
            val pricesOptions = aviosDiscount.optionList?.map {
                AviosOption(
                    it.id,
                    CurrencyUtils.getAsString(it.total, currency).asUiText(),
                    it.rewardValue.toInt()
                )
            }.orEmpty()
            DiscountUiModel.AviosDiscountUIState(
                discountPrice = null,
                aviosRequired = null,
                filled = false,
                aviosOptions = pricesOptions,
                totalAvios = totalAvios
            )
        }

        return DiscountOptionsUiModel(partnerDiscount, voucherDiscount, aviosDiscount)
    }

    /**
     * Returns null when the payment methods offer no avios selection. Otherwise it marks the
     * chosen option as filled, copies its price and avios count, and rebuilds the full option list
     * the same way updateDiscounts does.
     */
    fun updateAvios(
        aviosOption: AviosOption,
        paymentMethods: PaymentMethods,
        currency: Currency
    ): DiscountUiModel.AviosDiscountUIState? {
        return paymentMethods.discounts?.aviosSelectionDiscount?.let { aviosDiscount ->
            DiscountUiModel.AviosDiscountUIState(
                discountPrice = aviosOption.price,
                aviosRequired = aviosOption.avios,
                filled = true,
                aviosOptions = aviosDiscount.optionList?.map {
                    AviosOption(
                        it.id,
                        CurrencyUtils.getAsString(it.total, currency).asUiText(),
                        it.rewardValue.toInt()
                    )
                }.orEmpty(),
                selectedAvios = aviosOption
            )
        }
    }

    /**
     * For example, methods [CREDIT_CARD, GOOGLE_PAY, FREE], with googlePayAvailable false, no
     * applied vouchers and enableFreeMethod false, give [CREDIT_CARD]. Any applied voucher brings
     * FREE back. The selected type is passed through as given, even if the filter removed it.
     */
    fun getPaymentMethods(
        paymentData: PaymentMethodsAndContext,
        selectedPaymentMethod: PaymentMethodType,
        googlePayAvailable: Boolean = false,
        enableFreeMethod: Boolean = false
    ): PaymentMethodsModel =
        PaymentMethodsModel(
            paymentData.paymentMethods.methods
                // Google Pay and the free method are only offered when available or enabled
                .filter {
                    (it.type == PaymentMethodType.GOOGLE_PAY && googlePayAvailable)
                            || (it.type == PaymentMethodType.FREE && (!paymentData.paymentMethods.appliedVoucherDiscountList.isNullOrEmpty() || enableFreeMethod))
                            || (it.type != PaymentMethodType.GOOGLE_PAY && it.type != PaymentMethodType.FREE)
                }
                .map { it.type },
            selectedPaymentMethod
        )
}
