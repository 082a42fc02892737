/*
 * Builds Moshi polymorphic adapter factories for four payment DTO hierarchies. Each factory picks
 * the concrete class from the JSON "type" field. For an unrecognized label, it returns a fixed
 * instance of the base class instead of failing. Moshi rejects a repeated label when the factory
 * is built, but the same class may sit under several labels.
 */
package com.quanorex.android.payment_data.di

import com.quanorex.android.payment_data.dto.methods.AdditionalFieldDTO
import com.quanorex.android.payment_data.dto.methods.AnotherPaymentMethodDTO
import com.quanorex.android.payment_data.dto.methods.AvailableDiscountDTO
import com.quanorex.android.payment_data.dto.methods.AviosAvailableDiscountDTO
import com.quanorex.android.payment_data.dto.methods.DocumentComplexDTO
import com.quanorex.android.payment_data.dto.methods.DocumentDTO
import com.quanorex.android.payment_data.dto.methods.FullAviosPaymentMethodDTO
import com.quanorex.android.payment_data.dto.methods.IberiaPaymentMethodDTO
import com.quanorex.android.payment_data.dto.methods.IssueBankDTO
import com.quanorex.android.payment_data.dto.methods.OnHoldIberiaPayPaymentMethodDTO
import com.quanorex.android.payment_data.dto.methods.OnHoldPaymentMethodDTO
import com.quanorex.android.payment_data.dto.methods.PaymentMethodDTO
import com.quanorex.android.payment_data.dto.methods.QuotasDTO
import com.quanorex.android.payment_data.dto.methods.VoucherPaymentMethodDTO
import com.quanorex.android.payment_data.dto.payAndIssue.PayAndIssueResponseDTO
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * IBERIA_PAY_AFOP and ONHOLD_IBERIA_PAY_AFOP both decode to AnotherPaymentMethodDTO, so the class
 * alone cannot tell them apart, and encoding one writes the first label, IBERIA_PAY_AFOP. An
 * unknown label such as "CASH" decodes to PaymentMethodDTO("NOT_RECOGNIZED", "").
 */
fun paymentMethodsAdapter(): PolymorphicJsonAdapterFactory<PaymentMethodDTO> = PolymorphicJsonAdapterFactory.of(PaymentMethodDTO::class.java, "type")
    .withSubtype(IberiaPaymentMethodDTO::class.java, "IBERIA_PAY")
    .withSubtype(AnotherPaymentMethodDTO::class.java, "IBERIA_PAY_AFOP")
    .withSubtype(AnotherPaymentMethodDTO::class.java, "ONHOLD_IBERIA_PAY_AFOP")
    .withSubtype(FullAviosPaymentMethodDTO::class.java, "FULL_PAY_AVIOS")
    .withSubtype(OnHoldIberiaPayPaymentMethodDTO::class.java, "ONHOLD_IBERIA_PAY")
    .withSubtype(OnHoldPaymentMethodDTO::class.java, "ONHOLD")
    .withSubtype(VoucherPaymentMethodDTO::class.java, "VOUCHER")
    .withDefaultValue(PaymentMethodDTO("NOT_RECOGNIZED", ""))

/**
 * Four labels map to four classes. Anything else decodes to a base AdditionalFieldDTO marked
 * NOT_RECOGNIZED.
 */
fun paymentAdditionalInfoAdapter(): PolymorphicJsonAdapterFactory<AdditionalFieldDTO> = PolymorphicJsonAdapterFactory.of(AdditionalFieldDTO::class.java, "type")
    .withSubtype(QuotasDTO::class.java, "QUOTA")
    .withSubtype(IssueBankDTO::class.java, "ISSUE_BANK")
    .withSubtype(DocumentComplexDTO::class.java, "DOCUMENT_COMPLEX")
    .withSubtype(DocumentDTO::class.java, "DOCUMENT")
    .withDefaultValue(AdditionalFieldDTO("NOT_RECOGNIZED"))

/**
 * Only AVIOS has a subclass. Every other label decodes to the base
 * AvailableDiscountDTO("VOUCHER"), whether or not the label actually reads VOUCHER.
 */
fun discountTypesAdapter(): PolymorphicJsonAdapterFactory<AvailableDiscountDTO> = PolymorphicJsonAdapterFactory.of(AvailableDiscountDTO::class.java, "type")
    .withSubtype(AviosAvailableDiscountDTO::class.java, "AVIOS")
    .withDefaultValue(AvailableDiscountDTO("VOUCHER"))

/**
 * Eight labels map to seven classes. PRIORITY_BOARDING and UPGRADING both decode to PriorityItem,
 * and when one is written, it gets PRIORITY_BOARDING, the first label registered for it. An
 * unknown label gives a base ItemDTO marked NOT_RECOGNIZED, with its other two values null.
 */
fun issuedItemsPaymentMethodAdapter(): PolymorphicJsonAdapterFactory<PayAndIssueResponseDTO.ItemDTO> = PolymorphicJsonAdapterFactory.of(
    PayAndIssueResponseDTO.ItemDTO::class.java,
    "type"
).withSubtype(
    PayAndIssueResponseDTO.SeatIssuedItemDTO::class.java,
    "SEAT"
).withSubtype(
    PayAndIssueResponseDTO.BaggageItem::class.java,
    "BAGGAGE"
).withSubtype(
    PayAndIssueResponseDTO.SpecialMeals::class.java,
    "SPECIAL_MEALS"
).withSubtype(
    PayAndIssueResponseDTO.SpecialEquipmentItem::class.java,
    "SPECIAL_EQUIPMENT"
).withSubtype(
    PayAndIssueResponseDTO.PriorityItem::class.java,
    "PRIORITY_BOARDING"
).withSubtype(
    PayAndIssueResponseDTO.UpgradingBidItemDTO::class.java,
    "UPGRADING_BID"
).withSubtype(
    PayAndIssueResponseDTO.FlexibilityItem::class.java,
    "FLEXIBILITY_ON_DEMAND"
).withSubtype(
    PayAndIssueResponseDTO.PriorityItem::class.java,
    "UPGRADING"
).withDefaultValue(
    PayAndIssueResponseDTO.ItemDTO(
    "NOT_RECOGNIZED",
    null,
    null
)
)
