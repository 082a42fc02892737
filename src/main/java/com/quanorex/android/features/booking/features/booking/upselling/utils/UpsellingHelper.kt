/*
 * Builds the UI models for a fare upselling screen from availability offers and fare family
 * conditions. getFaresTabs derives one tab per cabin type found in the offers' segments.
 * getOfferModel passes those tabs to getOffers, which turns each tab into a FareOffer whose cabin
 * cards are the slice's offers for that cabin type. The last two methods build subtitle and price
 * texts. The object keeps no state, but tabs must be built first: getOfferModel falls back to the
 * first tab, and getOffers needs the tab list.
 */
package com.quanorex.android.features.booking.features.booking.upselling.utils

import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

import com.android.core.utils.CurrencyMap
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.DrawableUtils
import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.common.utils.extension.toSelectedFormat
import com.quanorex.android.common.core_ui.components.cabin.model.CabinConditionInfo
import com.quanorex.android.common.core_ui.components.card.flight.upselling.CabinInfo
import com.quanorex.android.common.core_ui.components.card.flight.upselling.FareOffer
import com.quanorex.android.common.core_ui.components.card.flight.upselling.UpsellingOfferModel
import com.quanorex.android.common.core_ui.components.tabs.FareTab
import com.quanorex.android.common.core_ui.model.cabin.CabinColor
import com.quanorex.android.common.core_ui.theme.bodySmallMedium
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.utils.UiPrice
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.availability.AvailabilityResult
import com.quanorex.android.domain.common.entities.common.FareFamilyConditionModel

object UpsellingHelper {

    fun getFaresTabs(
        offers: List<AvailabilityResult.Offer>,
        fareFamilyConditions: List<FareFamilyConditionModel>
    ): List<FareTab> {
        // Segments from all offers are pooled, so a cabin type seen in any segment gets one tab
        // (cabin types A, B, A give two tabs). Each cabin type must have a matching entry in
        // fareFamilyConditions, or first throws NoSuchElementException. Tabs are sorted by
        // ascending priority.
        var fareList = offers.flatMap { it.segments }
        return fareList.mapNotNull { segment ->
            segment.fareFamily?.cabinType
        }.distinct()
            .map { cabinType ->
                FareTab(
                    cabinType = cabinType,
                    cabinName = fareFamilyConditions.first {
                        // The same lookup runs three times per cabin type. The color comes from
                        // the condition's cabinType, which equals the tab's cabinType by this
                        // match.
                        it.cabinType == cabinType
                    }.cabinDescription,
                    color = CabinColor.getFromString(
                        fareFamilyConditions.first { it.cabinType == cabinType }.cabinType
                    ).color,
                    priority = fareFamilyConditions.first { it.cabinType == cabinType }.priority
                )
            }.sortedBy { it.priority }
    }

    /**
     * When selectedTab is null the first tab is selected, so an empty fareTabs list throws here.
     */
    fun getOfferModel(
        origin: String,
        destination: String,
        slice: AvailabilityResult.Slice,
        selectedTab: FareTab?,
        fareTabs: List<FareTab>,
        fareFamilyConditions: List<FareFamilyConditionModel>,
        isMultiPax: Boolean
    ) = UpsellingOfferModel(
        fareOffers = getOffers(
            origin,
            destination,
            slice,
            fareTabs,
            fareFamilyConditions,
            isMultiPax
        ),
        selectedFareTab = selectedTab ?: fareTabs.first()
    )

    fun getOffers(
        origin: String,
        destination: String,
        slice: AvailabilityResult.Slice,
        fareTabs: List<FareTab>,
        fareFamilyConditions: List<FareFamilyConditionModel>,
        isMultiPax: Boolean
    ): List<FareOffer> {
        // Tabs are ordered by descending priority here, the reverse of getFaresTabs. Every
        // FareOffer shares the slice id, times and city codes and differs only in its tab and
        // cabin list.
        return fareTabs
            .sortedByDescending { it.priority }
            .map { tab ->
                FareOffer(
                    id = slice.sliceId,
                    departureTime = slice.departureDateTime.toSelectedFormat(
                        DateExtension.TimeFormat.HOUR_MINUTE
                    ),
                    departureCityCode = origin,
                    arrivalTime = slice.arrivalDateTime.toSelectedFormat(
                        DateExtension.TimeFormat.HOUR_MINUTE
                    ),
                    arrivalCityCode = destination,

                    fareTab = tab,
                    cabinList = slice.offers
                        .filter { offer ->
                            val fareFamily = offer.segments.firstOrNull()
                            // Only the first segment's fare family decides the tab. Offers with no
                            // segments or no fare family never match, so the later
                            // segments.first() call does not throw.
                            tab.cabinType == fareFamily?.fareFamily?.cabinType
                        }
                        // Highest fare family priority first, cheapest first within it; one offer per fare family
                        .sortedWith(
                            compareByDescending<AvailabilityResult.Offer> { offer ->
                                val segment = offer.segments.firstOrNull()
                                // compareByDescending ranks a null priority lowest, so offers
                                // without one sort last. distinctBy then keeps the first, and so
                                // cheapest, offer per fare family. Sorting uses tripPrice.total
                                // even when perPassengerPrice is shown.
                                segment?.fareFamily?.priority
                            }.thenBy { it.tripPrice.total }
                        )
                        .distinctBy { offer ->
                            offer.segments.first().fareFamily
                        }.map { offer ->
                            val fareFamilySegment = offer.segments.firstOrNull()
                            // Conditions are matched by commercial code. When no match is found,
                            // the card gets an empty name and code, no conditions and priority 0.
                            val code = fareFamilySegment?.fareFamily?.commercialCode
                            val fareFamilyConditionModel =
                                fareFamilyConditions.find { it.commercialCode == code }

                            // With several passengers the card shows the per-passenger price,
                            // otherwise the whole trip price.
                            val price = if (isMultiPax) {
                                offer.perPassengerPrice
                            } else {
                                offer.tripPrice
                            }

                            // This is the original total from the offer's discount data, when
                            // there is any.
                            val totalPriceDiscountOriginal =
                                offer.totalPriceDiscountData?.totalOriginal

                            // A struck-through price appears only when the original is above the
                            // displayed total. For example, original 120 with price 100 shows 120,
                            // while an original of 100 gives null. The comparison is made against
                            // the chosen price, which may be per passenger.
                            val totalPriceWithDiscount = totalPriceDiscountOriginal
                                ?.takeIf { it > price.total }?.let { totalPrice ->
                                    UiPrice.SimplePrice(
                                        amount = totalPrice,
                                        currency = price.currency?.let { CurrencyMap.mapCurrencyToUi(it) },
                                        shouldShowDecimals = true
                                    )
                                }

                            // The arguments are positional: amount, mapped currency (null when the
                            // price has none), and shouldShowDecimals.
                            val totalPriceWithoutDiscount = UiPrice.SimplePrice(
                                price.total,
                                price.currency?.let { CurrencyMap.mapCurrencyToUi(it) },
                                true
                            )

                            // Every card starts unselected. remainingSeats becomes an empty string
                            // when the segment has no count. Only conditions whose
                            // extendedInfo.conditionStatus is true are listed.
                            CabinInfo(
                                id = offer.id,
                                name = fareFamilyConditionModel?.commercialName ?: "",
                                commercialCode = fareFamilyConditionModel?.commercialCode ?: "",
                                price = totalPriceWithoutDiscount,
                                outdatedPrice = totalPriceWithDiscount,
                                remainingSeats = fareFamilySegment?.remainingSeats?.toString() ?: "",
                                color = CabinColor.getFromString(
                                    fareFamilySegment?.fareFamily?.cabinType
                                ).color,
                                conditions = fareFamilyConditionModel?.conditions?.filter { it.extendedInfo.conditionStatus }?.map { condition ->
                                    val conditionDescription =
                                        if (condition.code == FareFamilyConditionModel.Condition.HAND_BAGGAGE ||
                                            condition.code == FareFamilyConditionModel.Condition.BAGGAGE
                                        ) {
                                            "${condition.units} x ${condition.name}"
                                        } else {
                                            // Baggage and hand baggage titles carry the unit
                                            // count, e.g. units 2 gives "2 x " followed by the
                                            // name. Every other condition shows its name alone.
                                            condition.name
                                        }
                                    // The icon is picked from the condition code. The extended
                                    // message becomes the description.
                                    CabinConditionInfo(
                                        icon = DrawableUtils.getFareConditionIcon(condition.code),
                                        title = conditionDescription.asUiText(),
                                        description = condition.extendedInfo.message.asUiText()
                                    )
                                } ?: emptyList(),
                                isSelected = false,
                                priority = fareFamilyConditionModel?.priority ?: 0
                            )
                        }

                )
            }
    }

    fun getDurationAndStopoverSubtitle(
        duration: Int,
        stopsNumber: Int
    ): UiText {
        // With stopsNumber 1 the text reads "<duration> · 1 " followed by the stopovers label.
        // With 0 it reads "<duration> · " followed by the direct-flight label. Negative counts
        // take the direct branch as well.
        val annotatedString = buildAnnotatedString {
            append(DateExtension.getUserFriendlyDuration(duration))

            withStyle(
                style = bodySmallMedium.copy(
                    color = ibColorPrimaryRed500,
                    fontWeight = FontWeight.Normal
                ).toSpanStyle()
            ) {
                // Only the middle dot is styled: red, at normal weight.
                append(" \u00b7 ")
            }
            if (stopsNumber > 0) {
                append("$stopsNumber ")
            }
        }
        // The styled part is kept as an AnnotatedString so its span survives concatenation with
        // the resource label.
        return UiText.UiTextConcatenation(
            listOf(
                UiText.AnnotatedString(annotatedString),
                if (stopsNumber > 0) {
                    UiText.StringResource(R.string.label_stopovers)
                } else {
                    UiText.StringResource(R.string.label_direct_flight)
                }
            )
        )
    }

    fun getUiTextPrice(
        isMultiPax: Boolean,
        price: UiPrice?
    ): UiText {
        // A missing price shows the TBD label whatever isMultiPax is. With several passengers, a
        // space and the per-passenger label are appended to the price.
        return if (price == null) {
            UiText.StringResource(R.string.label_tbd)
        } else if (isMultiPax) {
            UiText.UiTextConcatenation(
                listOf(
                    price.asUiText(),
                    UiText.DynamicString(" "),
                    UiText.StringResource(R.string.label_per_passenger)
                )
            )
        } else {
            price.asUiText()
        }
    }
}
