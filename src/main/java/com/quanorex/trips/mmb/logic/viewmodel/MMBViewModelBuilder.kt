/*
 * Assembles the manage-booking view model from a retrieved order, optional check-in info, the
 * shared trip state and VIP lounge data. build hands the slice list, single-segment detail and
 * lounge invitations to injected builders. Private helpers compute the passenger rows, the price
 * text, the disruption texts and the boarding-pass segment ids. Guide destinations are parsed once
 * from a bundled raw JSON resource and kept for the builder's lifetime. Boarding-pass ids and
 * digital boarding are read from TripsState rather than from build's parameters, so that state
 * must be current before build is called.
 */
package com.quanorex.trips.mmb.logic.viewmodel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.data.core.dto.shared.common.PriceDTO
import com.quanorex.android.domain.common.entities.checkin.CheckInInfoModel
import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.android.domain.mmb.viplounges.entities.VipLoungesModel
import com.quanorex.android.features.mmb.features.viplounges.invitations.banner.VipLoungesInvitationsBuilder
import com.quanorex.booking.search.ui.helpers.TransitionImageFactory
import com.quanorex.common.digitalBoarding.DigitalBoardingViewModelBuilder
import com.quanorex.common.net.entities.Currency
import com.quanorex.common.viewModels.SlicesListBuilder
import com.quanorex.core.entities.SmartVeilDestination
import com.quanorex.core.services.orm.responses.RetrieveOrderResponse
import com.quanorex.core.services.orm.responses.entities.retrieve.RetrievePassenger
import com.quanorex.core.services.ppm.responses.entities.PaymentItem
import com.quanorex.core.utils.CurrencyUtils
import com.quanorex.core.utils.DateUtils
import com.quanorex.core.utils.FileUtils
import com.quanorex.trips.common.logic.TripsState
import com.quanorex.trips.mmbSliceDetail.logic.viewmodel.MMBSliceDetailViewModelBuilder

import javax.inject.Inject

class MMBViewModelBuilder @Inject constructor(
    val fileUtils: FileUtils,
    val gson: Gson,
    val localizationUtils: LocalizationUtils,
    val currencyUtils: CurrencyUtils,
    val dateUtils: DateUtils,
    val tripsState: TripsState,
    private val slicesListBuilder: SlicesListBuilder,
    private val mmbSliceDetailViewModelBuilder: MMBSliceDetailViewModelBuilder,
    private val vipLoungesInvitationsBuilder: VipLoungesInvitationsBuilder
) {
    /**
     * Loaded on the first access during build and reused afterwards; an exception thrown while
     * reading or parsing the file surfaces from that build call.
     */
    private val guideDestinations by lazy { loadGuideDestinations() }

    /**
     * Expects the order to have a first slice with at least one segment, a non-null arrival city
     * on its last segment and non-null contextMetadata; otherwise first(), last() or !! throws.
     */
    fun build(
        locator: String, retrieveOrderResponse: RetrieveOrderResponse,
        checkinInfoModel: CheckInInfoModel?, baggageTrackingAvailable: Boolean = false,
        bookingName: String?, vipLoungesModel: VipLoungesModel?
    ): MMBViewModel {
        val arrivalCity = retrieveOrderResponse.arrivalCity
        // Destination of the last segment of the first slice
        val arrivalCityCode = retrieveOrderResponse.order.slices.first().segments.last().arrival.city!!.code
        // The airport code of that same arrival is used for the guide lookup, while the city code
        // above selects the transition image.
        val arrivalCode = retrieveOrderResponse.order.slices.first().segments.last().arrival.code

        // Arguments are positional, so their order must match the MMBViewModel constructor; the
        // literal booleans and the empty string are fixed values for this screen.
        return MMBViewModel(
            locator,
            localizationUtils.get(R.string.label_onhold_your_travel_to)
                .replace("{{destination}}", arrivalCity),
            slicesListBuilder.buildSliceList(
                retrieveOrderResponse,
                checkinInfoModel
            ),
            if (retrieveOrderResponse.order.allSegments.size == 1 && !retrieveOrderResponse.order.hasUnconfirmedChanges()) {
                // The inline slice detail is built only for an order with exactly one segment and
                // no unconfirmed changes; any other order gets null here.
                mmbSliceDetailViewModelBuilder.build(
                    locator, retrieveOrderResponse,
                    false, checkinInfoModel
                )
            } else null,
            buildPaxList(retrieveOrderResponse.passengers),
            getPrice(
                paymentItems = retrieveOrderResponse.paymentItems,
                price = retrieveOrderResponse.order.price,
                aviosAmount = retrieveOrderResponse.order.aviosRedeemed
                    ?: retrieveOrderResponse.order.pointsRedeemed,
                currencies = retrieveOrderResponse.contextMetadata!!.notNullCurrencies
            ),
            true,
            !retrieveOrderResponse.hasChanges(),
            arrivalCity,
            "",
            true,
            false,
            false,
            true,
            // The guide widget is shown when the arrival airport is one of the smart veil destinations
            guideDestinations.any { destination ->
                destination.IATA.split(",").any { it == arrivalCode.uppercase() }
            },
            TransitionImageFactory.getBottomImageFor(arrivalCityCode.uppercase()),
            retrieveOrderResponse.hasFlexibilizationAncillary(),
            retrieveOrderResponse.order.hasUnconfirmedChanges() ||
                    retrieveOrderResponse.isExternalDisruption ||
                    retrieveOrderResponse.order.hasUnconditionalChanges(),
            retrieveOrderResponse.hasVoucherRefundOptionsOnWebOnly(),
            retrieveOrderResponse.hasVoucherRefundOptions(),
            tripsState.getDigitalBoardingViewModel(),
            when {
                // Branches are checked in order, so an external disruption takes precedence over
                // unconfirmed changes, which take precedence over unconditional changes.
                retrieveOrderResponse.isExternalDisruption -> localizationUtils.get(R.string.label_disruption_booking_title)
                retrieveOrderResponse.order.hasUnconfirmedChanges() -> localizationUtils.get(R.string.label_title_canceled_segments)
                retrieveOrderResponse.order.hasUnconditionalChanges() -> localizationUtils.get(R.string.title_disruption_mmb)
                else -> ""
            },
            when {
                // Unconfirmed changes get a title but no description, and the
                // unconditional-changes description is left empty when the channel is IBCOM.
                retrieveOrderResponse.isExternalDisruption -> localizationUtils.get(R.string.label_disruption_not_iberia_ticket)
                retrieveOrderResponse.order.hasUnconditionalChanges()
                        && retrieveOrderResponse.channel != "IBCOM" -> localizationUtils.get(R.string.label_title_involuntary_changes_sorry_desc)
                else -> ""
            },
            when (retrieveOrderResponse.channel) {
                "CALL_CENTER",
                "OTHER",
                "NDC_INDIRECT",
                "NDC_DIRECT" -> false
                else -> true
            },
            getBoardingPassBtnVisibility(),
            baggageTrackingAvailable,
            retrieveOrderResponse.qualifiers.any { it.isMadridStopOver },
            bookingName,
            vipLoungesInvitationsBuilder.buildVipLoungesInvitations(
                vipLoungesModel
            )
        )
    }

    /**
     * Collects ids of segments that have at least one passenger who is checked in and not under
     * check-in inhibition, or an empty list when TripsState holds no check-in info.
     */
    private fun getBoardingPassBtnVisibility(): List<String> =
        tripsState.checkinInfoModel?.let { checkin ->
            val singleLegOutwardSegmentsId = checkin.outwardSegments
                .filter { segment ->
                    segment.passengers.any { passenger ->
                        passenger.isStatusChecked && !passenger.isAirCheckInhibition
                    }
                }
                .map { it.id }
            val singleLegReturnSegmentsId = checkin.returnSegments
                .filter { segment ->
                    segment.passengers.any { passenger ->
                        passenger.isStatusChecked && !passenger.isAirCheckInhibition
                    }
                }
                .map { it.id }

            when {
                // If either direction has more than one such segment, no ids are returned; outward
                // [A] and return [B] give [A, B], while outward [A, C] gives an empty list.
                singleLegOutwardSegmentsId.size > 1 || singleLegReturnSegmentsId.size > 1 -> emptyList()
                else -> singleLegOutwardSegmentsId + singleLegReturnSegmentsId
            }
        } ?: emptyList()

    /**
     * Declared as an extension so that digitalBoarding resolves to the state's property, while
     * localizationUtils still comes from the builder; null digital boarding yields null.
     */
    private fun TripsState.getDigitalBoardingViewModel():
            MMBViewModel.DigitalBoardingViewModel? {
        val digitalBoarding = digitalBoarding ?: return null
        return DigitalBoardingViewModelBuilder.build(
            localizationUtils,
            digitalBoarding
        )
    }

    /**
     * Infants get no row of their own; an infant is shown only as a suffix on the adult it is
     * related to.
     */
    private fun buildPaxList(passengers: List<RetrievePassenger>): List<MMBViewModel.PaxInfo> =
        passengers.filter { it.getPassengerType() != PassengerType.INFANT }.map {
            // The infant case cannot occur after the filter; any type other than adult or child
            // falls back to the adult icon.
            val paxTypeIcon = when (it.getPassengerType()) {
                PassengerType.ADULT -> R.drawable.ic_passenger_red
                PassengerType.CHILD -> R.drawable.ic_pax_children
                else -> R.drawable.ic_pax_adult
            }
            // Picks the first infant whose relatedPassengerId equals this passenger's id; only
            // adults use it, so a child with a related infant gets no suffix and no baby icon.
            val infantRelatedToPassenger = passengers
                .firstOrNull { infant ->
                    infant.getPassengerType() == PassengerType.INFANT
                            && infant.relatedPassengerId == it.passengerId
                }
            var withBabySuffix: String? = null
            val paxAvatarIcon = if (it.getPassengerType() == PassengerType.ADULT && infantRelatedToPassenger != null) {
                // The infant's full name is prefixed with "+ " and capitalized word by word.
                withBabySuffix = StringUtils.capitalizedAllWords("+ ${infantRelatedToPassenger.getFullName()}")
                R.drawable.ic_passenger_with_baby_red
            } else {
                paxTypeIcon
            }

            MMBViewModel.PaxInfo(
                paxAvatarIcon,
                it.getFullName(),
                withBabySuffix,
                localizationUtils.get(R.string.label_mmb_edit_info)
            )
        }

    /**
     * Returns null when there is no price or the price has no currency; otherwise returns the
     * amount left after voucher and avios payments, optionally preceded by the avios quantity.
     */
    private fun getPrice(
        paymentItems: List<PaymentItem>?,
        price: PriceDTO?, aviosAmount: Int?, currencies: List<Currency>?
    ): String? {
        if (price == null || price.currency == null) {
            return null
        }

        // Amounts paid with vouchers or avios are not part of the displayed price
        val voucherTotal = paymentItems?.filter { it.type == "VOUCHER" }?.sumOf { it.total } ?: 0.0
        val aviosTotal = paymentItems?.filter { it.type == "AVIOS" }?.sumOf { it.total } ?: 0.0
        // For example, a total of 500.0 with voucher items of 100.0 and avios items of 50.0
        // formats 350.0; a missing total counts as 0.0, and the first currency is used, or null
        // when the list is null or empty.
        val totalPrice = currencyUtils.getAsString(
            (price.total ?: 0.0) - voucherTotal - aviosTotal,
            if (!currencies.isNullOrEmpty()) currencies.first() else null
        )

        // aviosAmount is the order's aviosRedeemed, or pointsRedeemed when that is null, so either
        // value adds the avios quantity and label in front of the remaining cash price.
        return if (aviosAmount != null) {
            StringUtils.formattedIntQuantity(aviosAmount) + " " +
                    localizationUtils.get(R.string.label_avios) + " + " + totalPrice
        } else {
            totalPrice
        }
    }

    /**
     * Each destination's IATA field is split on commas without trimming and is compared with the
     * uppercased arrival code, so the codes in the file must be uppercase and contain no spaces to
     * match.
     */
    private fun loadGuideDestinations(): List<SmartVeilDestination> =
        gson.fromJson(fileUtils.getRawFileContents(R.raw.smartveil))

    /**
     * The reified TypeToken keeps the full generic type, such as List<SmartVeilDestination>, at
     * runtime; a null parse result throws at the !!.
     */
    inline fun <reified T> Gson.fromJson(json: String): T =
        fromJson<T>(json, object : TypeToken<T>() {}.type)!!
}
