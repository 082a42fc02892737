/*
 * Builds the price breakdown screen model from ancillary purchase data coming from booking,
 * manage-booking (MMB) or check-in. A single mutable list of sections is passed through helper
 * methods, and each one appends to it, so the order of the calls sets the order in which sections
 * are shown. The booking branch adds a passenger fare section, the ancillary sections and then
 * discounts. It formats a total that may combine points with cash. The MMB and check-in branches
 * add only the ancillary sections, and their total is the sum of the pending payment items.
 */
package com.quanorex.android.features.ancillaries.mapper.pricebreakdown

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakDownUiModel
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakdownSection
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakdownSection.PriceBreakdownSubSectionModel
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakdownSection.PriceBreakdownSubSectionModel.PriceBreakdownItem
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesData
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel
import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.android.domain.common.entities.fare.FareModel
import com.quanorex.android.domain.common.entities.fare.redemption.RedemptionFareResponseModel
import com.quanorex.android.domain.common.entities.order.Order
import com.quanorex.android.domain.common.entities.order.OrderModel
import com.quanorex.android.domain.common.entities.payment.AvailablePaymentMethods
import com.quanorex.android.features.ancillaries.utils.PriceBreakdownHelper

import javax.inject.Inject

/**
 * Injected. The passenger section, points info, fare conditions and taxes come from
 * priceBreakdownHelper. The per-ancillary sections come from the item mapper types, which are
 * called directly or created inline.
 */
class AncillariesPriceBreakdownInfoMapper @Inject constructor(
    private val priceBreakdownHelper: PriceBreakdownHelper
) {

    /**
     * paymentMethods is read only by the booking branch. When it is null, the booking total falls
     * back to ancillariesData.price.total and no currency is passed to the formatter.
     */
    fun mapToPriceBreakdownViewModel(
        ancillariesData: AncillariesData,
        paymentMethods: AvailablePaymentMethods? = null
    ): PriceBreakDownUiModel {

        // The branches below append to this list in sequence, and each append places its section
        // after the ones already added.
        val sections = mutableListOf<PriceBreakdownSection>()

        return when (ancillariesData) {
            is AncillariesData.FromBooking -> {

                // Added before mapSections so that the passenger fare section appears above every
                // ancillary section.
                sections.add(
                    priceBreakdownHelper.getPassengerPriceBreakdownSection(
                        fare = ancillariesData.fareModel,
                        redemptionOption = ancillariesData.redemptionOption
                    )
                )

                mapSections(ancillariesData, sections)
                // Runs after mapSections, so any discount section comes after all ancillary
                // sections.
                mapDiscounts(ancillariesData, sections, paymentMethods)

                val redemptionOption = ancillariesData.redemptionOption
                val totalText = UiText.DynamicString(
                    if (redemptionOption != null) {
                        // toInt truncates any fractional points, so for example 1234.9 points are
                        // shown as 1234.
                        val avios = redemptionOption.totalPoints.fare.toInt()
                        val aviosText = CurrencyUtils.getAviosText(avios = avios)
                        // The first available payment method's total takes precedence over the
                        // price total from the ancillary data.
                        val fare = paymentMethods?.firstAvailablePaymentMethod?.total
                            ?: ancillariesData.price.total
                        val fareText = CurrencyUtils.getAsString(
                            amount = fare,
                            currency = paymentMethods?.currency
                        )
                        "$aviosText + $fareText"
                    } else {
                        // Uses the same total and currency as the redemption case, but without the
                        // points prefix.
                        val fare = paymentMethods?.firstAvailablePaymentMethod?.total
                            ?: ancillariesData.price.total
                        CurrencyUtils.getAsString(
                            amount = fare,
                            currency = paymentMethods?.currency
                        )
                    }
                )

                // Only the booking branch fills the points info, fare conditions and taxes. A null
                // familyCondition is replaced by its empty value before it reaches the helper.
                PriceBreakDownUiModel(
                    total = totalText,
                    sections = sections,
                    aviosSectionInfoUiModel = priceBreakdownHelper.getPoints(
                        ancillariesData.flightPointsSummary,
                        ancillariesData.orderModel
                    ),
                    faresConditions = priceBreakdownHelper.getFareConditions(ancillariesData.fareModel.familyCondition.orEmpty()),
                    taxesItems = priceBreakdownHelper.getTaxes(ancillariesData.fareModel)
                )

            }

            is AncillariesData.FromMMB -> {

                // MMB gets neither a passenger section nor discounts.
                mapSections(ancillariesData, sections)

                // The total comes from the summary's pending items, and paymentMethods is ignored
                // here.
                val totalText = UiText.DynamicString(getTotal(ancillariesData.ancillariesSummaryModel))

                PriceBreakDownUiModel(
                    total = totalText,
                    sections = sections,
                    aviosSectionInfoUiModel = null,
                    faresConditions = null,
                    taxesItems = null
                )
            }

            is AncillariesData.FromCheckIn -> {

                // The same as MMB, except that mapSections also adds the upgrading section for
                // check-in data.
                mapSections(ancillariesData, sections)

                val totalText = UiText.DynamicString(getTotal(ancillariesData.ancillariesSummaryModel))

                PriceBreakDownUiModel(
                    total = totalText,
                    sections = sections,
                    aviosSectionInfoUiModel = null,
                    faresConditions = null,
                    taxesItems = null
                )
            }
        }

    }

    /**
     * Collects discount items from three sources in a fixed order: fare offers, the applied
     * voucher, and the applied partner. A DISCOUNT section is added only when at least one item
     * exists.
     */
    private fun mapDiscounts(
        ancillariesData: AncillariesData.FromBooking,
        sections: MutableList<PriceBreakdownSection>,
        paymentMethods: AvailablePaymentMethods?
    ) {

        // The voucher and partner both come from paymentMethods, so when paymentMethods is null
        // only offer discounts can appear. Those fall back to the fare's first context currency,
        // as shown below.
        val currency = paymentMethods?.currency

        val voucher = paymentMethods?.appliedVoucher
        val espFlightsDiscountData = paymentMethods?.appliedPartner

        val offerDiscounts = when (val fareModel = ancillariesData.fareModel) {
            is FareModel.Fare -> {
                // Only the discounts of the first offer are read. A missing offer or missing
                // discount data yields an empty list.
                fareModel.fare.offers.firstOrNull()?.discountsApplied?.discounts
                    ?.filter {
                        it.partner.partnerId == ""
                    }
                    ?.map {
                        // The "- " prefix on the amount marks the line as a deduction from the
                        // total.
                        PriceBreakdownItem(
                            UiText.DynamicString(""),
                            UiText.DynamicString(it.description),
                            null,
                            false,
                            UiText.DynamicString("- ${CurrencyUtils.getAsString(it.totalDiscount, currency ?: fareModel.fare.contextMetadata.currencies.firstOrNull())}"),
                            "",
                            true
                        )
                    } ?: emptyList()
            }

            is FareModel.RedemptionFare -> {
                // Redemption fares contribute no offer discounts.
                emptyList()
            }
        }

        val voucherDiscounts = voucher?.let {
            val title = UiText.DynamicString("")
            // If the description is null or empty, the id is used instead, and an empty string is
            // used if the id is also null. For example, description "" with id "V1" gives "V1".
            val description = it.description.takeUnless { text -> text.isNullOrEmpty() } ?: it.id.orEmpty()
            val value = UiText.DynamicString(description)
            val infoText = "- ${CurrencyUtils.getAsString(it.discount, currency)}".asUiText()
            listOf(
                PriceBreakdownItem(
                    title,
                    value,
                    null,
                    false,
                    infoText,
                    "",
                    true
                )
            )
        } ?: emptyList()

        // Built exactly like the voucher item, but from the applied partner data.
        val espDiscounts = espFlightsDiscountData?.let {
            val title = UiText.DynamicString("")
            val description = it.description.takeUnless { text -> text.isNullOrEmpty() } ?: it.id.orEmpty()
            val value = UiText.DynamicString(description)
            val infoText = "- ${CurrencyUtils.getAsString(it.discount, currency)}".asUiText()
            listOf(
                PriceBreakdownItem(
                    title,
                    value,
                    null,
                    false,
                    infoText,
                    "",
                    true
                )
            )
        } ?: emptyList()

        // The order of concatenation sets the order of the items in the discount section.
        val allItems = offerDiscounts + voucherDiscounts + espDiscounts

        // When there are no discounts, no empty section header is shown.
        if (allItems.isNotEmpty()) {
            sections.add(
                element = PriceBreakdownSection(
                    sectionId = "DISCOUNT",
                    title = UiText.StringResource(R.string.title_discounts),
                    subSections = listOf(
                        PriceBreakdownSubSectionModel(
                            subSectionTitle = UiText.DynamicString(""),
                            itemsList = allItems
                        )
                    )
                )
            )
        }

    }

    /**
     * Null item totals count as 0. For example, items of 10.0, null and 5.5 sum to 15.5, and an
     * empty list gives 0.0.
     */
    private fun getTotal(summaryResponse: AncillariesSummaryModel): String {
        val totalPrice = summaryResponse.pendingPaymentItems
            .sumOf { it.total ?: 0.0 }

        return CurrencyUtils.getAsString(
            totalPrice,
            summaryResponse.currency
        )

    }

    /**
     * Appends each section that its mapper returns as non-null, in this order: insurance, seats,
     * baggage, other baggage, priority boarding, flexibility, and upgrading for check-in only.
     */
    private fun mapSections(
        ancillariesData: AncillariesData,
        sections: MutableList<PriceBreakdownSection>
    ) {
        val insurances = ancillariesData.ancillariesSummaryModel.allianzFusionPendingItem
        val insuranceResponse =
            ancillariesData.ancillariesModel.ancillaryAllianzFusion
        // The insurance section needs both the pending summary item and the ancillary response. If
        // either is missing, it is skipped.
        if (insurances != null && insuranceResponse != null) {
            val processInsuranceList =
                PriceBreakdownInsuranceItemMapper.getInsuranceSection(
                    insurances,
                    insuranceResponse,
                    ancillariesData
                )
            processInsuranceList?.let { sections.add(it) }
        }

        val seatSection = PriceBreakdownSeatsItemMapper.getSeatSection(ancillariesData)
        seatSection?.let { sections.add(it) }

        // The same mapper is called twice. The flag false produces the first baggage section and
        // true produces the second.
        val baggageSection = PriceBreakdownBaggageItemMapper.getBaggageSection(ancillariesData, false)
        baggageSection?.let { sections.add(it) }

        val otherBaggageSection = PriceBreakdownBaggageItemMapper.getBaggageSection(ancillariesData, true)
        otherBaggageSection?.let { sections.add(it) }

        // Unlike the other mappers, this one is instantiated on each call before being used.
        val priorityBoardingSection = PriceBreakDownPriorityBoardingItemMapper().mapPriorityBoardingSection(ancillariesData)
        priorityBoardingSection?.let { sections.add(it) }


        val processedFlexibilityList =
            PriceBreakDownFlexibilityItemMapper.getFlexibilitySection(ancillariesData)
        processedFlexibilityList?.let {
            sections.add(it)
        }

        // The upgrading section is mapped only for check-in data.
        if (ancillariesData is AncillariesData.FromCheckIn) {
            val upgradingSection = PriceBreakDownUpgradingItemMapper.getUpgradingSection(ancillariesData)
            upgradingSection?.let {
                sections.add(it)
            }
        }
    }

    /**
     * Produces one sub-section for each passenger type present in the order, following the
     * declaration order of PassengerType.entries. Redemption points are looked up by matching
     * paxType strings against the enum name.
     */
    private fun getPassengerSubSection(
        order: OrderModel,
        redemptionOption: RedemptionFareResponseModel.RedemptionOptionModel? = null
    ): List<PriceBreakdownSubSectionModel> {

        val pointsByType = redemptionOption?.pricePerPax
            ?.associate { it.paxType to it.points }
            .orEmpty()

        val passengersByType = order.passengers
            .groupBy { it.passengerType }

        val flightPrices = getPassengersFlightPrices(order)

        // Types with no passengers in the order get no sub-section.
        return PassengerType
            .entries
            .filter { passengersByType[it]?.size ?: 0 > 0 }
            .map { type ->
                val flightPrice = getPriceForPassengerType(type, flightPrices.orEmpty())
                val passengers = passengersByType[type].orEmpty()
                val passengerCount = passengers.size
                val hasMultiple = passengers.size > 1
                // This is null when there is no redemption option or when no entry matches the
                // type name.
                val points = pointsByType[type.name]

                // The title is the count followed by a singular or plural label. For example, two
                // adults give "2 " plus the plural adult string.
                PriceBreakdownSubSectionModel(
                    subSectionTitle = UiText.StringConcatenationResource(
                        resId = when (type) {
                            PassengerType.ADULT -> {
                                if (hasMultiple)
                                    R.string.label_passenger_adult_plural
                                else R.string.label_passenger_adult
                            }

                            PassengerType.CHILD -> {
                                if (hasMultiple)
                                    R.string.label_passenger_child_plural
                                else R.string.label_passenger_child
                            }

                            PassengerType.INFANT -> {
                                if (hasMultiple)
                                    R.string.label_passenger_infant_plural
                                else R.string.label_passenger_infant
                            }
                        },
                        type = UiText.StringConcatenationResource.ConcatenationType.Start(
                            "$passengerCount "
                        )
                    ),
                    itemsList = createPriceItemsForPassenger(
                        totalCashFare = (flightPrice?.price?.fare ?: 0.0) * passengerCount,
                        totalCashTax = (flightPrice?.price?.tax ?: 0.0) * passengerCount,
                        totalAvios = ((points?.let { it.fare + it.tax } ?: 0.0) * passengerCount).toInt(),
                        currency = order.contextMetadata.currencies.firstOrNull()
                    )
                )
            }
    }

    /**
     * Returns two items, fare and taxes. The fare is treated as a redemption when totalAvios is
     * above 0, and its text then shows points plus cash. Taxes are always shown as cash only.
     */
    private fun createPriceItemsForPassenger(
        totalCashFare: Double,
        totalCashTax: Double,
        totalAvios: Int,
        currency: Currency?
    ) = buildList {
        val isRedemption = totalAvios.let { it > 0 }
        val fareText = UiText.DynamicString(
            when (isRedemption) {
                true -> "${CurrencyUtils.getAviosText(totalAvios)} + ${
                    CurrencyUtils.getAsString(
                        totalCashFare,
                        currency
                    )
                }"

                false -> CurrencyUtils.getAsString(
                    totalCashFare,
                    currency
                )

            }
        )

        add(
            PriceBreakdownItem(
                UiText.Empty,
                UiText.StringResource(R.string.label_fare),
                null,
                false,
                fareText
            )
        )
        add(
            PriceBreakdownItem(
                UiText.Empty,
                UiText.StringResource(R.string.label_taxes_and_fees),
                null,
                false,
                UiText.DynamicString(
                    CurrencyUtils.getAsString(
                        totalCashTax,
                        currency
                    )
                )
            )
        )
    }

    /**
     * Returns the first price whose passengerId contains the type name, ignoring case. It returns
     * null if none match.
     */
    private fun getPriceForPassengerType(
        passengerType: PassengerType,
        passengerPrices: List<Order.PassengerPrice>
    ): Order.PassengerPrice? {
        return passengerPrices.find { it.passengerId.contains(passengerType.name, ignoreCase = true) }
    }

    private fun getPassengersFlightPrices(order: OrderModel): List<Order.PassengerPrice>? {
        // Reads passengerPrices from the first order item of type FLIGHT.
        return (order.order.orderItems.firstOrNull { it.type == Order.ItemType.FLIGHT } as Order.FlightItem)
            .passengerPrices
    }

    /**
     * Booking and MMB use the language from their context metadata and fall back to the lowercased
     * issue country when that language is null. Check-in always uses the lowercased issue country.
     */
    private fun getLanguage(ancillariesData: AncillariesData): String {
        val issueCountry = ancillariesData.ancillariesSummaryModel.context.issueCountry.lowercase()
        val language = when (ancillariesData) {
            is AncillariesData.FromBooking -> ancillariesData.orderModel.contextMetadata.language
            is AncillariesData.FromMMB -> ancillariesData.importOrderModel.contextMetadata.language
            is AncillariesData.FromCheckIn -> issueCountry
        }
        return language ?: issueCountry
    }
}
