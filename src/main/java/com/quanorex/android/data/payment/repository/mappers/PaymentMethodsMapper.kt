package com.quanorex.android.data.payment.repository.mappers

import com.quanorex.android.data.payment.dto.paymentDetail.CreditCardDTO
import com.quanorex.android.data.payment.dto.paymentDetail.CreditCardInfoDTO
import com.quanorex.android.data.payment.dto.paymentDetail.NemuruDetailDTO
import com.quanorex.android.data.payment.dto.paymentDetail.PaymentMethodDetailDTO
import com.quanorex.android.data.payment.dto.paymentmethods.PaymentMethodsDTO
import com.quanorex.android.domain.payment.entities.card.Bin
import com.quanorex.android.domain.payment.entities.card.CreditCardInfo
import com.quanorex.android.domain.payment.entities.card.Dcc
import com.quanorex.android.domain.payment.entities.card.Fee
import com.quanorex.android.domain.payment.entities.card.Price
import com.quanorex.android.domain.payment.entities.paymentMethods.AppliedVoucher
import com.quanorex.android.domain.payment.entities.paymentMethods.AvailableDiscounts
import com.quanorex.android.domain.payment.entities.paymentMethods.AviosSelectionDiscount
import com.quanorex.android.domain.payment.entities.paymentMethods.AviosSelectionOption
import com.quanorex.android.domain.payment.entities.paymentMethods.PartnerType
import com.quanorex.android.domain.payment.entities.paymentMethods.PaymentMethod
import com.quanorex.android.domain.payment.entities.paymentMethods.PaymentMethodDetail
import com.quanorex.android.domain.payment.entities.paymentMethods.PaymentMethodType
import com.quanorex.android.domain.payment.entities.paymentMethods.PaymentMethodType.BIZUM
import com.quanorex.android.domain.payment.entities.paymentMethods.PaymentMethodType.CREDIT_CARD
import com.quanorex.android.domain.payment.entities.paymentMethods.PaymentMethodType.FREE
import com.quanorex.android.domain.payment.entities.paymentMethods.PaymentMethodType.GOOGLE_PAY
import com.quanorex.android.domain.payment.entities.paymentMethods.PaymentMethodType.MERCADO_PAGO
import com.quanorex.android.domain.payment.entities.paymentMethods.PaymentMethodType.NEMURU
import com.quanorex.android.domain.payment.entities.paymentMethods.PaymentMethodType.PAYPAL
import com.quanorex.android.domain.payment.entities.paymentMethods.PaymentMethodType.UNRECOGNIZED
import com.quanorex.android.domain.payment.entities.paymentMethods.PaymentMethods
import com.quanorex.android.domain.payment.entities.paymentMethods.VoucherDiscount

object PaymentMethodsMapper {

    /**
     * Entries with a null or empty id or type are dropped before mapping, so every PaymentMethod
     * keeps a non-empty id. A type string that names no constant, such as "APPLE", becomes
     * UNRECOGNIZED, while "PAYPAL" becomes PAYPAL.
     */
    fun toDomain(paymentMethods: PaymentMethodsDTO): PaymentMethods {
        val methods = (paymentMethods.paymentMethodList ?: listOf())
            .filter { !it.id.isNullOrEmpty() && !it.type.isNullOrEmpty() }
            .map {
                PaymentMethod(
                    name = it.name.orEmpty(),
                    id = it.id.orEmpty(),
                    type = it.type?.let { type ->
                        try {
                            PaymentMethodType.valueOf(type)
                        } catch (e: IllegalArgumentException) {
                            null
                        }
                    } ?: PaymentMethodType.UNRECOGNIZED
                )
            }
        // discountValue arrives as a string and is parsed, so "12.5" gives 12.5 while null or
        // "abc" gives 0.0. A missing or unknown partner id falls back to PartnerType.SAN, and a
        // missing list gives an empty list.
        val appliedVoucherList =
            paymentMethods.appliedVoucherDiscountList?.map { voucher ->
                AppliedVoucher(
                    id = voucher.id.orEmpty(),
                    discountValue = voucher.discountValue?.toDoubleOrNull() ?: 0.0,
                    appliedDiscount = voucher.appliedDiscount.orEmpty(),
                    code = voucher.code.orEmpty(),
                    partnerCode = voucher.partner?.id?.let { partnerId ->
                        try {
                            PartnerType.valueOf(partnerId)
                        } catch (e: IllegalArgumentException) {
                            null
                        }
                    } ?: PartnerType.SAN
                )
            } ?: listOf()

        // Only the first entry whose id is exactly "VOUCHER" is kept and any others are ignored.
        // The result is null when there is no such entry or no availableDiscount.
        val voucherDiscount = paymentMethods.availableDiscount
            ?.voucherDiscountList
            ?.find { it.id == "VOUCHER" }
            ?.let { VoucherDiscount(it.id.orEmpty()) }

        // The first reward entry with rewardCode "AVIOS" is used. Its options default to total 0.0
        // and free false when those fields are absent.
        val aviosSelectionDiscount = paymentMethods.availableDiscount
            ?.rewardSelectionDiscountList
            ?.find { it.rewardCode == "AVIOS" }
            ?.let { avios ->
                AviosSelectionDiscount(
                    id = avios.id.orEmpty(),
                    optionList = avios.optionList?.map { option ->
                        AviosSelectionOption(
                            id = option.id.orEmpty(),
                            rewardValue = option.rewardValue.orEmpty(),
                            total = option.total ?: 0.0,
                            free = option.free ?: false
                        )
                    } ?: listOf()
                )
            }
        // AvailableDiscounts is always created, even when both discounts are null, so callers test
        // its fields rather than the wrapper.
        return PaymentMethods(
            methods = methods,
            discounts = AvailableDiscounts(
                voucherDiscount = voucherDiscount,
                aviosSelectionDiscount = aviosSelectionDiscount
            ),
            appliedVoucherDiscountList = appliedVoucherList,
            termsAndConditions = paymentMethods.preferences?.termsAndConditions.orEmpty()
        )
    }

    fun mapDetailToDomain(paymentMethod: PaymentMethodDetailDTO): PaymentMethodDetail {
        val methodType = paymentMethod.type?.let { type ->
            try {
                PaymentMethodType.valueOf(type)
            } catch (e: IllegalArgumentException) {
                null
            }
        } ?: PaymentMethodType.UNRECOGNIZED
        return when (methodType) {
            PAYPAL -> PaymentMethodDetail.Paypal(
                id = paymentMethod.id.orEmpty(),
                total = paymentMethod.total ?: 0.0
            )

            MERCADO_PAGO -> PaymentMethodDetail.MercadoPago(
                id = paymentMethod.id.orEmpty(),
                total = paymentMethod.total ?: 0.0
            )

            BIZUM -> PaymentMethodDetail.Bizum(
                id = paymentMethod.id.orEmpty(),
                total = paymentMethod.total ?: 0.0
            )

            GOOGLE_PAY -> PaymentMethodDetail.GooglePay(
                id = paymentMethod.id.orEmpty(),
                total = paymentMethod.total ?: 0.0
            )

            // Precondition: a DTO whose type is "CREDIT_CARD" must be a CreditCardDTO instance, or
            // this cast throws ClassCastException. After the cast, the smart cast lets the
            // pciComponent line read cardComponent without casting again.
            CREDIT_CARD -> PaymentMethodDetail.CreditCard(
                id = paymentMethod.id.orEmpty(),
                total = paymentMethod.total ?: 0.0,
                cardComponent = PaymentMethodDetail.CreditCard.CardComponent(
                    cardTypeList = (paymentMethod as CreditCardDTO).cardComponent?.cardTypeList?.map {
                        // A card type with no id gets 0 and one with no code gets "". A null
                        // cardTypeList yields an empty list, while a null pciComponent stays null.
                        PaymentMethodDetail.CreditCard.CreditCardType(
                            id = it.id ?: 0,
                            code = it.code.orEmpty()
                        )
                    } ?: listOf(),
                    pciComponent = paymentMethod.cardComponent?.pciComponent?.let {
                        PaymentMethodDetail.CreditCard.PciComponent(
                            id = it.id.orEmpty()
                        )
                    }
                )
            )

            // Same precondition: type "NEMURU" requires a NemuruDetailDTO instance. A missing
            // loanOption produces a LoanOption with both fields set to "" rather than null.
            NEMURU -> PaymentMethodDetail.Nemuru(
                id = paymentMethod.id.orEmpty(),
                total = paymentMethod.total ?: 0.0,
                loanOption = PaymentMethodDetail.Nemuru.LoanOption(
                    clientId = (paymentMethod as NemuruDetailDTO).loanOption?.clientId.orEmpty(),
                    product = paymentMethod.loanOption?.product.orEmpty()
                )
            )

            UNRECOGNIZED -> PaymentMethodDetail.Unrecognized(
                id = paymentMethod.id.orEmpty(),
                total = paymentMethod.total ?: 0.0
            )

            FREE -> PaymentMethodDetail.Free(
                id = paymentMethod.id.orEmpty(),
                total = paymentMethod.total ?: 0.0
            )
        }
    }


    /**
     * Always returns non-null bin and fee, while dcc can be null. When the BIN or its CVV length
     * is missing, numDigitsCVV defaults to 3.
     */
    fun mapCreditCardInfo(creditCardInfo: CreditCardInfoDTO): CreditCardInfo {
        val bin = creditCardInfo.bin?.let {
            Bin(
                cardType = it.cardType.orEmpty(),
                creditCardSubtype = it.creditCardSubtype.orEmpty(),
                creditCardType = it.creditCardType.orEmpty(),
                issueCountry = it.issueCountry.orEmpty(),
                numDigitsCVV = it.numDigitosCVV ?: 3
            )
        } ?: Bin(
            cardType = "",
            creditCardSubtype = "",
            creditCardType = "",
            issueCountry = "",
            numDigitsCVV = 3
        )

        // A missing fee becomes a zero Fee with an empty currency code, so amount calculations
        // need no null checks.
        val fee = creditCardInfo.fee?.let {
            Fee(
                currencyCode = it.currencyCode.orEmpty(),
                valuePrice = it.valuePrice ?: 0.0
            )
        } ?: Fee(
            currencyCode = "",
            valuePrice = 0.0
        )

        // dcc stays null when the DTO has none. When it is present, Price is always built: a null
        // price yields currency "" and amount 0.0 through the safe calls inside the let.
        val dcc = creditCardInfo.dcc?.let {
            Dcc(
                id = it.id.orEmpty(),
                price = it.price.let { price ->
                    Price(
                        currencyCode = price?.currency.orEmpty(),
                        price = price?.amount ?: 0.0
                    )
                },
                rate = it.rate.orEmpty(),
                marginPercentage = it.marginPercentage.orEmpty(),
                commissionPercentage = it.commissionPercentage.orEmpty()
            )
        }

        return CreditCardInfo(
            bin = bin,
            fee = fee,
            dcc = dcc
        )
    }
}
