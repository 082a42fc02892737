/*
 * Converts a retrieved slice into one on-hold segment view model per segment, keeping segment
 * order. Each model combines a header built from airports, times, flight code and carrier, detail
 * lines about the operator and aircraft, and a friendly duration. Flight data and city
 * descriptions are read with !!, so each segment needs them.
 */
package com.quanorex.trips.onholdsliceinfo.logic.viewmodel.builder

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.common.viewModels.SegmentInfoViewModel
import com.quanorex.core.models.CompanyLogoMapper
import com.quanorex.core.services.orm.responses.entities.retrieve.RetrieveSegment
import com.quanorex.core.services.orm.responses.entities.retrieve.RetrieveSlice
import com.quanorex.core.utils.DateUtils
import com.quanorex.core.utils.toLocalDateJava
import com.quanorex.trips.onholdsliceinfo.logic.viewmodel.OnHoldSegmentInfoViewModel
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import org.joda.time.Duration

class OnHoldSliceInfoListViewModelBuilder @Inject constructor(
    val localizationUtils: LocalizationUtils,
    val dateUtils: DateUtils
) {

    /**
     * segment.duration is read as whole minutes, so a value of 135 becomes a Joda Duration of 135
     * minutes and then a Period, which DateUtils turns into display text.
     */
    fun build(retrieveSlice: RetrieveSlice): List<OnHoldSegmentInfoViewModel> =
        retrieveSlice.segments.map { segment ->
            OnHoldSegmentInfoViewModel(
                buildHeader(segment),
                buildDetails(segment),
                dateUtils.getFriendlyDuration(
                    Duration.standardMinutes(segment.duration.toLong()).toPeriod()
                )
            )
        }

    /**
     * Yields one or two lines: an "operated by" line only when the marketing and operating
     * carriers are not equal, then the aircraft description. A missing description becomes an
     * empty string and stays in the list, because listOfNotNull drops only nulls.
     */
    private fun buildDetails(segment: RetrieveSegment): List<String> =
        listOfNotNull(
            if (segment.flight!!.marketingCarrier != segment.flight!!.operationalCarrier) {
                "${localizationUtils.get(R.string.label_operated_by)} ${segment.flight!!.operationalCarrier?.name ?: ""}"
            } else {
                null
            },
            segment.flight!!.aircraft?.description ?: ""
        )

    private fun buildHeader(segment: RetrieveSegment): SegmentInfoViewModel {
        // The operating carrier supplies the name and logo, with the marketing carrier as
        // fallback. If both are null, the name is empty and the generic logo is used.
        val carrier = segment.flight!!.operationalCarrier ?: segment.flight!!.marketingCarrier

        // Number of days between departure and arrival dates
        val dayOffset =
            ChronoUnit.DAYS.between(
                segment.departureDateTime.toLocalDate()?.toLocalDateJava(),
                segment.arrivalDateTime.toLocalDate()?.toLocalDateJava()
            ).toInt()

        // The flight code is the marketing carrier's code and marketing flight number. dayOffset
        // becomes "+1" for an arrival the day after departure and null for a same-day arrival.
        return SegmentInfoViewModel(
            segment.id,
            dateUtils.getDateWithDayAtStart(segment.departureDateTime),
            segment.departure.code,
            segment.departure.city!!.description,
            segment.arrival.code,
            segment.arrival.city!!.description,
            dateUtils.getHourFromDate(segment.departureDateTime),
            dateUtils.getHourFromDate(segment.arrivalDateTime),
            "${segment.flight!!.marketingCarrier?.code}${segment.flight!!.marketingFlightNumber}",
            carrier?.name ?: "",
            carrier?.code?.let { CompanyLogoMapper.getLogoForCompany(it) }
                ?: R.drawable.ic_company_generic,
            false,
            false,
            false,
            false,
            false,
            false,
            plusDays = if (dayOffset != 0) {
                "+$dayOffset"
            } else {
                null
            }
        )
    }
}
