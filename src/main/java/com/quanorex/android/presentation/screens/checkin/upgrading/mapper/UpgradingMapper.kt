/*
 * Builds the check-in upgrade screen model from upgrading data. For each check-in segment it
 * gathers the offers that cover only that segment and turns each into a card with a formatted
 * price, a cabin type and a detail block, then sorts the cards with offerComparatorByTypeCabin.
 * Segments that end up with no cards are dropped. Each segment's flight header comes from
 * mapCheckInSegmentModel, and its day offset comes from getPlusDay.
 */
package com.quanorex.android.presentation.screens.checkin.upgrading.mapper

import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.common.utils.extension.toSelectedFormat
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.checkin.CheckInInfoModel
import com.quanorex.android.domain.common.entities.checkin.UpgradingData
import com.quanorex.android.domain.common.entities.passengeracceptance.PassengerAcceptanceModel
import com.quanorex.android.domain.common.screen.model.PriceModel
import com.quanorex.android.presentation.screens.checkin.upgrading.model.CabinType
import com.quanorex.android.presentation.screens.checkin.upgrading.model.OfferId
import com.quanorex.android.presentation.screens.checkin.upgrading.model.UpgradingInfoDetail
import com.quanorex.android.presentation.screens.checkin.upgrading.model.UpgradingOfferCardUiModel
import com.quanorex.android.presentation.screens.checkin.upgrading.model.UpgradingSegmentUiModel
import com.quanorex.android.presentation.screens.checkin.upgrading.model.UpgradingUiModel

import java.time.temporal.ChronoUnit
import java.util.Locale

import javax.inject.Inject

class UpgradingMapper @Inject constructor() {

    fun map(upgrading: UpgradingData): UpgradingUiModel {
        return UpgradingUiModel(
            upgradingSegment = upgrading.checkInSegments.mapNotNull { checkInSegment ->
                val offers = this.map(upgrading, checkInSegment.id)
                // Segments without single-segment offers are left out
                if (offers.isNotEmpty()) {
                    UpgradingSegmentUiModel(
                        upgradingInfoFlight = mapCheckInSegmentModel(checkInSegment),
                        upgradingOfferCard = offers.sortedWith(offerComparatorByTypeCabin)
                    )
                } else null
            },
            thereIsOffer = upgrading.upgradingInfo.offers.any { it.offerSegmentClasses.size > 1 }
        )
    }

    private fun map(
        upgrading: UpgradingData,
        segmentId: String
    ): List<UpgradingOfferCardUiModel> {
        // An offer qualifies only if its class list has exactly one entry and that entry's segment
        // equals segmentId. Each card's price text combines the offer's totalAmount with the
        // currency shared by all offers, and every card starts unchecked.
        return upgrading.upgradingInfo.offers
            .asSequence()
            .filter {
                it.offerSegmentClasses.size == 1
                        && it.offerSegmentClasses.any { osc -> osc.segment == segmentId }
            }.map { offerModel ->
                val price = PriceModel.Price(
                    CurrencyUtils.getAsString(offerModel.totalAmount, upgrading.upgradingInfo.currency)
                )
                val cabinType = getCabinType(offerModel)
                // Receives the whole upgrading data rather than this offer, so the detail chosen
                // depends on all offers together.
                val infoDetail: UpgradingInfoDetail = getInfoDetail(upgrading, cabinType)
                UpgradingOfferCardUiModel(
                    offerId = OfferId(offerModel.id),
                    price = price,
                    totalAmount = offerModel.totalAmount,
                    infoDetail = infoDetail,
                    cabinType = cabinType,
                    checked = false
                )
            }.toList()
    }

    private fun getInfoDetail(
        upgrading: UpgradingData,
        cabinType: CabinType
    ): UpgradingInfoDetail {
        // Segment classes are flattened across every offer, not just the current one.
        val offerClassList = upgrading.upgradingInfo.offers.flatMap { it.offerSegmentClasses }

        // With exactly one class in total (for example one offer with one class), the conditions
        // for that cabin code are shown as a list, and an unmatched code gives an empty list. With
        // two or more classes, KnowMore is returned with the card's cabin type.
        return if (offerClassList.size == 1) {
            val itemCabinClassCode = offerClassList.firstOrNull()?.cabinClass?.code
            val items = upgrading.upgradingInfo.conditionsByCabinClass
                .firstOrNull { it.code == itemCabinClassCode }?.conditions.orEmpty()

            val list = items.map {
                it.asUiText()
            }
            UpgradingInfoDetail.ListDetails(list)
        } else {
            UpgradingInfoDetail.KnowMore(cabinType.type)
        }
    }

    private fun getCabinType(offerModel: PassengerAcceptanceModel.UpgradingInfo.OfferModel): CabinType {
        val cabinClass = offerModel.offerSegmentClasses.firstOrNull()?.cabinClass
        // Only the first segment class is read. Code "U" gives BUSINESS and "P" gives
        // PREMIUM_TOURIST; any other code, or a missing class, gives ECONOMY.
        val type = when (cabinClass?.code) {
            CabinType.Type.BUSINESS.value -> CabinType.Type.BUSINESS
            CabinType.Type.PREMIUM_TOURIST.value -> CabinType.Type.PREMIUM_TOURIST
            else -> CabinType.Type.ECONOMY
        }

        return CabinType(
            type,
            cabinClass?.description?.asUiText() ?: UiText.Empty
        )
    }

    private fun mapCheckInSegmentModel(checkInSegment: CheckInInfoModel.CheckInSegmentModel): UpgradingSegmentUiModel.UpgradingInfoFlight {
        return UpgradingSegmentUiModel.UpgradingInfoFlight(
            segmentId = checkInSegment.id,
            departureTime = checkInSegment.departure.date?.toSelectedFormat(DateExtension.TimeFormat.HOUR_MINUTE)
                .asUiText(),
            departureCityCode = checkInSegment.departure.airportCode.asUiText(),
            arrivalTime = checkInSegment.arrival.date?.toSelectedFormat(DateExtension.TimeFormat.HOUR_MINUTE)
                .asUiText(),
            arrivalCityCode = checkInSegment.arrival.airportCode.asUiText(),
            plusDays = getPlusDay(checkInSegment.departure, checkInSegment.arrival),
            cabinName = checkInSegment.cabinClass.description
                .uppercase(Locale.ROOT)
                .asUiText()
        )
    }

    private fun getPlusDay(
        departure: CheckInInfoModel.CheckInSegmentEventModel,
        arrival: CheckInInfoModel.CheckInSegmentEventModel
    ): Int {
        val departureDate = departure.date ?: return 0
        val arrivalDate = arrival.date ?: return 0
        // Counts calendar-date changes, not 24-hour spans: departing 23:30 and arriving 01:10 the
        // next day gives 1. A missing date on either side gives 0, and an arrival date earlier
        // than departure gives a negative number.
        return ChronoUnit.DAYS.between(departureDate.toLocalDate(), arrivalDate.toLocalDate()).toInt()
    }

    /**
     * Returns 0 when both offers are BUSINESS, 1 whenever the first offer is PREMIUM_TOURIST, and
     * -1 in every other case.
     */
    val offerComparatorByTypeCabin =
        Comparator<UpgradingOfferCardUiModel> { offer1, offer2 ->
            if (offer1.cabinType.type == CabinType.Type.BUSINESS
                && offer2.cabinType.type == CabinType.Type.BUSINESS
            ) {
                0
            } else if (offer1.cabinType.type == CabinType.Type.PREMIUM_TOURIST) {
                1
            } else -1
        }
}
