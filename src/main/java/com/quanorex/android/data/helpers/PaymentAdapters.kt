/*
 * Builds the Moshi polymorphic factories for payment DTOs: available payment methods, their
 * additional fields, available discounts, and the items of a pay-and-issue response. Each factory
 * reads the "type" field. Most labels are enum constant names from the domain layer, so renaming
 * such a constant changes which JSON is accepted. Every factory has a default value, so an
 * unrecognised type decodes to that default instead of throwing. The same default instance is
 * shared by every unrecognised item.
 */
package com.quanorex.android.data.helpers

import com.quanorex.android.data.dto.payment.methods.AdditionalFieldDTO
import com.quanorex.android.data.dto.payment.methods.AnotherPaymentMethodDTO
import com.quanorex.android.data.dto.payment.methods.AvailableDiscountDTO
import com.quanorex.android.data.dto.payment.methods.AviosAvailableDiscountDTO
import com.quanorex.android.data.dto.payment.methods.DocumentComplexDTO
import com.quanorex.android.data.dto.payment.methods.DocumentDTO
import com.quanorex.android.data.dto.payment.methods.FullAviosPaymentMethodDTO
import com.quanorex.android.data.dto.payment.methods.IberiaPaymentMethodDTO
import com.quanorex.android.data.dto.payment.methods.IssueBankDTO
import com.quanorex.android.data.dto.payment.methods.OnHoldIberiaPayPaymentMethodDTO
import com.quanorex.android.data.dto.payment.methods.OnHoldPaymentMethodDTO
import com.quanorex.android.data.dto.payment.methods.PaymentMethodDTO
import com.quanorex.android.data.dto.payment.methods.QuotasDTO
import com.quanorex.android.data.dto.payment.methods.VoucherPaymentMethodDTO
import com.quanorex.android.data.dto.payment.payAndIssue.PayAndIssueResponseDTO
import com.quanorex.android.domain.entities.ancillaries.AncillaryType
import com.quanorex.android.domain.common.entities.payment.AppliedDiscount
import com.quanorex.android.domain.entities.payment.PaymentMethodId
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * IBERIA_PAY_AFOP and ONHOLD_IBERIA_PAY_AFOP both decode to AnotherPaymentMethodDTO, and encoding
 * that class writes the first label, IBERIA_PAY_AFOP. An unknown type becomes a PaymentMethodDTO
 * carrying the NOT_RECOGNIZED name and an empty string.
 */
internal fun paymentMethodsAdapter(): PolymorphicJsonAdapterFactory<PaymentMethodDTO> {
    return PolymorphicJsonAdapterFactory.of(PaymentMethodDTO::class.java, "type")
        .withSubtype(IberiaPaymentMethodDTO::class.java, PaymentMethodId.IBERIA_PAY.name)
        .withSubtype(AnotherPaymentMethodDTO::class.java, PaymentMethodId.IBERIA_PAY_AFOP.name)
        .withSubtype(AnotherPaymentMethodDTO::class.java, PaymentMethodId.ONHOLD_IBERIA_PAY_AFOP.name)
        .withSubtype(FullAviosPaymentMethodDTO::class.java, PaymentMethodId.FULL_PAY_AVIOS.name)
        .withSubtype(OnHoldIberiaPayPaymentMethodDTO::class.java, PaymentMethodId.ONHOLD_IBERIA_PAY.name)
        .withSubtype(OnHoldPaymentMethodDTO::class.java, PaymentMethodId.ONHOLD.name)
        .withSubtype(VoucherPaymentMethodDTO::class.java, PaymentMethodId.VOUCHER.name)
        .withDefaultValue(PaymentMethodDTO(PaymentMethodId.NOT_RECOGNIZED.name, ""))
}

/**
 * These labels are literal strings rather than enum names. An unknown type yields an
 * AdditionalFieldDTO built from "NOT_RECOGNIZED".
 */
internal fun paymentAdditionalInfoAdapter(): PolymorphicJsonAdapterFactory<AdditionalFieldDTO> {
    return PolymorphicJsonAdapterFactory.of(AdditionalFieldDTO::class.java, "type")
        .withSubtype(QuotasDTO::class.java, "QUOTA")
        .withSubtype(IssueBankDTO::class.java, "ISSUE_BANK")
        .withSubtype(DocumentComplexDTO::class.java, "DOCUMENT_COMPLEX")
        .withSubtype(DocumentDTO::class.java, "DOCUMENT")
        .withDefaultValue(AdditionalFieldDTO("NOT_RECOGNIZED"))
}

/**
 * Only AVIOS has its own subclass. Any other type decodes to the base AvailableDiscountDTO
 * carrying the VOUCHER name, so the incoming string is lost: "type":"PROMO" and "type":"VOUCHER"
 * give the same result.
 */
internal fun discountTypesAdapter(): PolymorphicJsonAdapterFactory<AvailableDiscountDTO> {
    return PolymorphicJsonAdapterFactory.of(AvailableDiscountDTO::class.java, "type")
        .withSubtype(AviosAvailableDiscountDTO::class.java, AppliedDiscount.DiscountType.AVIOS.name)
        .withDefaultValue(AvailableDiscountDTO(AppliedDiscount.DiscountType.VOUCHER.name))
}

/**
 * PriorityItem is registered for both PRIORITY_BOARDING and UPGRADING. Upgrading items therefore
 * decode as PriorityItem, and encoding a PriorityItem writes PRIORITY_BOARDING, its first label.
 * An unknown type gives an ItemDTO with the NOT_RECOGNIZED name and null for its other two
 * arguments.
 */
internal fun issuedItemsPaymentMethodAdapter(): PolymorphicJsonAdapterFactory<PayAndIssueResponseDTO.ItemDTO> {
    return PolymorphicJsonAdapterFactory.of(PayAndIssueResponseDTO.ItemDTO::class.java, "type")
        .withSubtype(PayAndIssueResponseDTO.SeatIssuedItemDTO::class.java, AncillaryType.SEAT.name)
        .withSubtype(PayAndIssueResponseDTO.BaggageItem::class.java, AncillaryType.BAGGAGE.name)
        .withSubtype(PayAndIssueResponseDTO.SpecialMeals::class.java, AncillaryType.SPECIAL_MEALS.name)
        .withSubtype(PayAndIssueResponseDTO.SpecialEquipmentItem::class.java, AncillaryType.SPECIAL_EQUIPMENT.name)
        .withSubtype(PayAndIssueResponseDTO.PriorityItem::class.java, AncillaryType.PRIORITY_BOARDING.name)
        .withSubtype(PayAndIssueResponseDTO.FlexibilityItem::class.java, AncillaryType.FLEXIBILITY_ON_DEMAND.name)
        .withSubtype(PayAndIssueResponseDTO.PriorityItem::class.java, AncillaryType.UPGRADING.name)
        .withDefaultValue(PayAndIssueResponseDTO.ItemDTO(AncillaryType.NOT_RECOGNIZED.name, null, null))
}
