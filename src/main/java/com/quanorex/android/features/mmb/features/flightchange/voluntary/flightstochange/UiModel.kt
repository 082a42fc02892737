/*
 * Turns an imported order and its optional re-shop conditions into one change model holding one
 * entry per order slice, in order. For each slice it matches fare-family conditions to build cabin
 * info, works out a calendar date range from the slice's position, maps every segment to display
 * models, and looks up whether the slice may be changed. Everything is derived from the two inputs
 * plus today's date, read once per slice. A null receiver yields null.
 */
package com.quanorex.android.features.mmb.features.flightchange.voluntary.flightstochange

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.DrawableUtils
import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.common.utils.extension.toSelectedFormat
import com.quanorex.android.common.core_ui.components.cabin.model.CabinConditionInfo
import com.quanorex.android.common.core_ui.components.cabin.model.CabinInfoModel
import com.quanorex.android.common.core_ui.components.card.flightchange.model.FailedConditions
import com.quanorex.android.common.core_ui.components.card.flightchange.model.FlightChangeSliceModel
import com.quanorex.android.common.core_ui.components.card.flightchange.model.SliceChangeCondition
import com.quanorex.android.common.core_ui.components.card.segment.model.FlightSegmentModel
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentAirportDetailModel
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentFlightDetailModel
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentInfoModel
import com.quanorex.android.common.core_ui.components.card.slice.model.FlightSliceModel
import com.quanorex.android.common.core_ui.components.customcalendar.model.DisableDatesModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.availability.reshop.ReShopConditionModel
import com.quanorex.android.domain.common.entities.common.FareFamilyConditionModel
import com.quanorex.android.domain.common.entities.order.ImportOrderModel
import java.time.LocalDate
import java.time.temporal.ChronoUnit

/**
 * A null reShopConditionModel still yields a model; each slice then has a null sliceCondition.
 */
fun ImportOrderModel?.mapImportOrderToFlightSliceModel(reShopConditionModel: ReShopConditionModel?): VoluntaryFlightChangeModel? =
    this?.let { importOrderModel ->
        val sliceModels = mutableListOf<FlightChangeSliceModel>()
        // The output list follows the order of the slices; the index is used only to spot the
        // first slice.
        importOrderModel.order.slices.forEachIndexed { index, slice ->
            val fareFamilyConditionsModel =
                importOrderModel.fareFamilyConditions.firstOrNull { it.commercialCode == slice.segments.firstOrNull()?.cabinModel?.fareFamily }
            val isOnlySlice = importOrderModel.order.slices.size == 1
            val isFirstSlice = index == 0
            // Selectable calendar range depends on the position of the slice in the order
            val disabledDates = LocalDate.now().run {
                if (isOnlySlice) Pair(this, plusDays(360))
                else if (isFirstSlice) Pair(
                    this,
                    importOrderModel.order.slices.lastOrNull()?.departureDate?.toLocalDate()?.run { this } ?: plusDays(360)
                )
                else Pair(
                    importOrderModel.order.slices.firstOrNull()?.departureDate?.toLocalDate()?.run { this } ?: plusDays(360),
                    plusDays(360)
                )
            }
            // Stays null when no fare family matched, which leaves the slice card with an empty
            // cabin name.
            val cabinInfoModel = fareFamilyConditionsModel?.run {
                CabinInfoModel(
                    commercialCode = commercialCode,
                    name = UiText.DynamicString(commercialName),
                    cabinType = cabinType,
                    conditions = this.conditions
                        .filter { it.extendedInfo.conditionStatus }
                        .map {
                            // Only conditions whose conditionStatus is true get listed. Baggage
                            // and hand baggage titles add the unit count, e.g. 2 units of a
                            // condition named "Bag" read "2 x Bag".
                            CabinConditionInfo(
                                icon = DrawableUtils.getFareConditionIcon(it.code),
                                title = if (it.code == FareFamilyConditionModel.Condition.HAND_BAGGAGE ||
                                    it.code == FareFamilyConditionModel.Condition.BAGGAGE
                                ) UiText.DynamicString("${it.units} x ${it.name}")
                                else UiText.DynamicString(it.name),
                                description = UiText.DynamicString(it.extendedInfo.message)
                            )
                        },
                    additionalInfo = conditions.firstOrNull { it.code == FareFamilyConditionModel.Condition.CHANGE }?.extendedInfo?.message?.asUiText()
                )
            }
            val segmentModels = slice.segments.map { segmentModel ->
                val dayDiff = segmentModel.departureTime?.toLocalDate()?.let { dep -> segmentModel.arrivalTime?.toLocalDate()?.let { arr ->
                    ChronoUnit.DAYS.between(dep, arr).toInt() } } ?: 0
                // A missing flight number gives an empty string. The carrier name and logo use the
                // marketing carrier first, then the operating carrier.
                FlightSegmentModel(segmentId = segmentModel.id,
                    flightDetail = SegmentFlightDetailModel(
                        flightNumber = segmentModel.flight?.flightNumber()?.displayNumber() ?: "",
                        flightDate = segmentModel.departureTime?.let {
                            it.toSelectedFormat(DateExtension.DateFormat.WEEK_DAY_DAY_MONTH)
                        }.asUiText(),
                        carrierName = UiText.DynamicString(segmentModel.flight?.marketingCarrier?.name ?: segmentModel.flight?.operationalCarrier?.name
                        ?: ""),
                        carrierIcon = DrawableUtils.getCarrierLogoFromString(value = segmentModel.flight?.marketingCarrier?.code
                            ?: segmentModel.flight?.operationalCarrier?.code)
                    ),
                    segmentInfoModel = SegmentInfoModel(
                        departure = SegmentAirportDetailModel(
                            hour = segmentModel.departureTime?.let {
                                it.toSelectedFormat(DateExtension.TimeFormat.HOUR_MINUTE)
                            }.asUiText(),
                            airportCode = segmentModel.departure.code.asUiText(),
                            airportCityName = segmentModel.departure.city.description.asUiText()
                        ),
                        arrival = SegmentAirportDetailModel(
                            hour = segmentModel.arrivalTime?.let {
                                it.toSelectedFormat(DateExtension.TimeFormat.HOUR_MINUTE)
                            }.asUiText(),
                            airportCode = segmentModel.arrival.code.asUiText(),
                            airportCityName = segmentModel.arrival.city.description.asUiText(),
                            plusDays = if (dayDiff != 0) UiText.DynamicString("+$dayDiff") else null
                        ),
                        null)
                )
            }
            // The slice id is carried through so that selections on the card can be traced back to
            // this slice.
            val sliceModel = FlightSliceModel(
                sliceId = slice.id,
                segmentList = segmentModels,
                cabinName = cabinInfoModel?.name ?: "".asUiText(),
            )
            // The re-shop entry is found by matching slice ids. If none matches, or any link in
            // the chain is null, the slice gets no change condition.
            val sliceChangeCondition = reShopConditionModel?.flightChangeCapabilities?.voluntaryChanges
                ?.slices?.firstOrNull { it.sliceId == slice.id }
                ?.let {
                    SliceChangeCondition(
                        enable = it.enabled,
                        failedConditions = it.failedConditions.map { item ->
                            val statusId = when (item.code) {
                                ReShopConditionModel.FailedConditionCode.SLICE_NEAR_TO_TAKEOFF ->
                                    R.string.label_changes_info_slice_near_to_takeoff

                                ReShopConditionModel.FailedConditionCode.SLICE_WITH_FLOWN_SEGMENTS ->
                                    R.string.label_changes_info_slice_with_flown_segments

                                ReShopConditionModel.FailedConditionCode.SEGMENT_STATUS_NOT_OK ->
                                    R.string.label_changes_info_segment_status_not_ok

                                ReShopConditionModel.FailedConditionCode.COUPONS_NOT_OK ->
                                    R.string.label_changes_info_coupons_not_ok

                                ReShopConditionModel.FailedConditionCode.SLICE_AIRSHUTTLE_CKI_MANAGEMENT ->
                                    R.string.label_changes_air_shuttle_same_day_cki

                                else -> R.string.alert_message_generic_error
                            }
                            FailedConditions(UiText.StringResource(statusId))
                        })
                }
            // The range pair is passed in order: the first value is the start and the second is
            // the end.
            sliceModels += FlightChangeSliceModel(
                flightSlice = sliceModel,
                cabinInfoModel = cabinInfoModel,
                sliceCondition = sliceChangeCondition,
                disableDatesModel = DisableDatesModel(disabledDates.first, disabledDates.second)
            )
        }
        VoluntaryFlightChangeModel(sliceModels)
    }
