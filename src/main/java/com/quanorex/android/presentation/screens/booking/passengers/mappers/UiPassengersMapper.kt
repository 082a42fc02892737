/*
 * Turns the passenger screen's domain data into UI models for the booking passengers step. It
 * produces three things: a header with the airport codes, a round-trip flag and at most one
 * partner discount badge; a list of on-hold options with formatted prices and clock icons; and the
 * price breakdown sheet. That sheet holds the total, points earned, discount and baggage sections,
 * fare conditions and taxes. The class keeps no state beyond its two injected helpers, so each
 * method depends only on its arguments and can be called in any order. Missing inputs mostly fall
 * back to empty strings, zeros, empty lists or null.
 */
package com.quanorex.android.presentation.screens.booking.passengers.mappers

import com.android.core.utils.CurrencyMap
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.common.core_ui.components.avios.AviosSectionInfoUiModel
import com.quanorex.android.common.core_ui.model.UiOnHoldOption
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakDownUiModel
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakdownSection
import com.quanorex.android.common.core_ui.utils.UiPrice
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.booking.passengers.BkiPassengerScreenModel
import com.quanorex.android.domain.common.entities.fare.FareModel
import com.quanorex.android.domain.common.entities.fare.redemption.RedemptionFareResponseModel
import com.quanorex.android.domain.common.entities.points.PointType
import com.quanorex.android.domain.common.entities.points.PointsEarnedForBooking
import com.quanorex.android.features.ancillaries.mapper.pricebreakdown.PriceBreakdownBaggageItemMapper
import com.quanorex.android.features.ancillaries.utils.PriceBreakdownHelper
import com.quanorex.android.presentation.screens.booking.passengers.component.topbar.BkiPassengerHeaderUiModel
import com.quanorex.android.presentation.utils.SliceAndSegmentTitleUtils

import javax.inject.Inject

/**
 * The price breakdown helper supplies the passenger section, fare conditions and taxes, and the
 * title utility names each baggage subsection after its slice.
 */
class UiPassengersMapper @Inject constructor(
    private val priceBreakdownHelper: PriceBreakdownHelper,
    private val sliceAndSegmentTitleUtils: SliceAndSegmentTitleUtils
) {

    fun createHeaderUiModel(screenModel: BkiPassengerScreenModel): BkiPassengerHeaderUiModel {
        // When the top bar airports are missing, both codes become empty strings, so the header
        // always receives a pair rather than null.
        val airports = (screenModel.topBarFlightAirports?.departureCode ?: "") to
            (screenModel.topBarFlightAirports?.arrivalCode ?: "")
        val isRoundTrip = screenModel.topBarFlightAirports?.isRoundTrip ?: false
        val discount = screenModel.discountsApplied

        // Logo and description of the first partner discount applied, by priority
        val discountData =
            when {
                // The branch order sets the priority. If, for example, both a dumbo discount and a
                // university discount are applied, only the dumbo logo and description are shown.
                // Each branch finds the same discount its any check matched, and falls back to an
                // empty description if that discount's description is null.
                discount.any { it.dumboApplied() } -> {
                    val description = discount.find { it.dumboApplied() }?.description ?: ""
                    Pair(R.drawable.ic_partner_santander_vertical, description)
                }

                discount.any { it.iberiaCardsApplied() } -> {
                    Pair(
                        R.drawable.ic_partner_iberia_cards_vertical,
                        discount.find { it.iberiaCardsApplied() }?.description ?: ""
                    )
                }

                discount.any { it.universityApplied() } -> {
                    Pair(
                        R.drawable.ic_partner_university_vertical,
                        discount.find { it.universityApplied() }?.description ?: ""
                    )
                }
                else -> null
            }

        return BkiPassengerHeaderUiModel(
            airportsCodes = airports,
            isRoundTrip = isRoundTrip,
            partnerDiscount = discountData
        )
    }

    fun makeOnHoldOptions(screenModel: BkiPassengerScreenModel): List<UiOnHoldOption> {
        // A null options list yields an empty list. Each price is formatted with the fare model's
        // currency, and an option is flagged free only when its total is exactly 0.0.
        return screenModel.onHoldOptions?.map { onHoldOption ->
            UiOnHoldOption(
                id = onHoldOption.onHoldOptionId,
                hours = onHoldOption.hours.toString(),
                price = CurrencyUtils.getAsString(
                    onHoldOption.price.total.toBigDecimal(),
                    screenModel.fareModel?.currency
                ),
                priceAmount = onHoldOption.price.total,
                icon = when (onHoldOption.hours) {
                    // Only 24-hour and 72-hour options get their own clock icon. Any other value,
                    // such as 48, uses the generic clock.
                    24 -> R.drawable.ic_clock_24h
                    72 -> R.drawable.ic_clock_72h
                    else -> R.drawable.ic_clock
                },
                isFreeOnHold = onHoldOption.price.total == 0.0,
                onClick = { }
            )
        } ?: emptyList()
    }

    /**
     * For a Fare, the total is the first offer's total, or 0.0 when there are no offers, shown in
     * the currency that the fare's context metadata resolves for that offer's currency string. For
     * a RedemptionFare, the total shows the redemption option's tax total together with its total
     * points fare truncated to an Int (0 when missing). Its currency is resolved from the option's
     * total cash currency string.
     */
    fun createPriceBreakdownUiModel(
        redemptionOffer: RedemptionFareResponseModel.RedemptionOptionModel?,
        fareModel: FareModel?,
        pointsEarnedForBooking: PointsEarnedForBooking?
    ) = PriceBreakDownUiModel(
        total = when (fareModel) {
            is FareModel.Fare -> UiPrice.SimplePrice(
                amount = fareModel.fare.offers.firstOrNull()?.price?.total ?: 0.0,
                currency = CurrencyMap.mapCurrencyToUi(
                    fareModel.fare.contextMetadata.getCurrencyForCodeOrFirst(
                        fareModel.fare.offers.firstOrNull()?.price?.currencyString ?: ""
                    )
                )
            ).asUiText()

            is FareModel.RedemptionFare -> UiPrice.PriceWithAvios(
                amount = redemptionOffer?.taxes?.price?.total,
                aviosAmount = redemptionOffer?.totalPoints?.fare?.toInt() ?: 0,
                currency = CurrencyMap.mapCurrencyToUi(
                    fareModel.redemptionFare.contextMetadata.getCurrencyForCodeOrFirst(
                        redemptionOffer?.totalCash?.currencyString ?: ""
                    )
                )
            ).asUiText()

            else -> {
                // A null fareModel, or any subtype other than the two handled above, leaves the
                // total blank.
                UiText.Empty
            }
        },
        aviosSectionInfoUiModel = pointsEarnedForBooking?.let { points ->
            val avios = points.totalPointsToEarned.find { it.code == PointType.AVIOS }
            // Avios and tier points are looked up by code among the earned totals, and a missing
            // type is shown as "0". The whole points section is null when no points model is
            // given.
            val tier = points.totalPointsToEarned.find { it.code == PointType.TIER_POINTS }
            AviosSectionInfoUiModel(
                aviosTotal = "${avios?.amount ?: 0}",
                elitePointsTotal = "${tier?.amount ?: 0}",
                passengers = emptyList()
            )
        },
        sections = listOf(
            fareModel?.let {
                // The sections list is built from three nullable entries, and mapNotNull drops the
                // null ones, so the order stays passenger, discounts, then baggage. With a null
                // fareModel all three entries are null and the list is empty.
                priceBreakdownHelper.getPassengerPriceBreakdownSection(
                    fare = fareModel,
                    redemptionOption = redemptionOffer
                )
            },
            fareModel?.let { modelFare ->
                val discount =
                    (modelFare as? FareModel.Fare)?.fare?.offers?.firstOrNull()?.specialDiscountsApplied

                // The discount section appears only for a Fare whose first offer has a non-empty
                // list of special discounts, and each entry shows the description and the amount
                // prefixed with "- ". The hard cast to Fare inside is reached only in that case,
                // because the discount list is null for any other model.
                discount?.takeIf { it.isNotEmpty() }?.let {
                    PriceBreakdownSection(
                        sectionId = "PAYMENT_DISCOUNT",
                        title = UiText.StringResource(R.string.title_discounts),
                        subSections = listOf(
                            PriceBreakdownSection.PriceBreakdownSubSectionModel(
                                subSectionTitle = UiText.Empty,
                                itemsList = it.map { discountModel ->
                                    PriceBreakdownSection.PriceBreakdownSubSectionModel.PriceBreakdownItem(
                                        itemConcept = discountModel.description.asUiText(),
                                        price = ("- ${
                                            CurrencyUtils.getAsString(
                                                discountModel.totalDiscount,
                                                (modelFare as FareModel.Fare).currency
                                            )
                                        }").asUiText()
                                    )
                                }
                            )
                        )
                    )
                }
            },
            fareModel?.let { modelFare ->
                PriceBreakdownSection(
                    title = UiText.StringResource(R.string.label_baggages),
                    subSections = ((modelFare as? FareModel.Fare)?.fare?.offers?.firstOrNull()?.slices?.map { it.sliceId }
                        ?: (modelFare as? FareModel.RedemptionFare)?.redemptionFare?.offers?.firstOrNull()?.slices?.map { it.sliceId })?.mapNotNull { sliceId ->
                        val fareBaggage = PriceBreakdownBaggageItemMapper.getFareBaggage(
                            fareModel = modelFare,
                            sliceId = sliceId
                        )
                        // Slice ids come from the first offer of a Fare, or otherwise of a
                        // RedemptionFare. Slices without baggage items are skipped, but the
                        // baggage section itself is still added, possibly with no subsections,
                        // whenever fareModel is non-null.
                        if (fareBaggage.isNotEmpty()) {
                            PriceBreakdownSection.PriceBreakdownSubSectionModel(
                                subSectionTitle = sliceAndSegmentTitleUtils.getSliceTitleFromFare(
                                    fare = modelFare,
                                    id = sliceId
                                ),
                                itemsList = fareBaggage
                            )

                        } else {
                            null
                        }
                    } ?: emptyList()
                )
            }
        ).mapNotNull { it },
        faresConditions = fareModel?.familyCondition?.let {
            // Fare conditions are built only when the family condition is non-null, whereas taxes
            // are requested in every case, even with a null fareModel.
            priceBreakdownHelper.getFareConditions(fareFamilyConditionsList = it)
        },
        taxesItems = priceBreakdownHelper.getTaxes(fareModelInput = fareModel)
    )
}
