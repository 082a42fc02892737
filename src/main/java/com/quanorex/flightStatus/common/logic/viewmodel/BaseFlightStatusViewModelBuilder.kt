/*
 * Turns flight data and the shared flight status state into what a flight status screen shows. The
 * raw status, the scheduled departure and the delay minutes are combined into one display status,
 * and that status then picks a color, background, text color and label. Time helpers return the
 * first non-null time along fixed fallback chains, in either UTC or local time. The class also
 * builds a four-day date picker from dates fixed when the builder is constructed, and exposes maps
 * from carrier codes to display names.
 */
package com.quanorex.flightStatus.common.logic.viewmodel

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.core.models.PickerSelectable
import com.quanorex.core.utils.DateUtils
import com.quanorex.flightStatus.common.logic.FlightStatusState
import com.quanorex.flightStatus.common.net.response.FlightData
import com.quanorex.flightStatus.common.net.response.FlightStatus
import com.quanorex.flightStatus.common.net.response.FlightStatus.ACTIVE
import com.quanorex.flightStatus.common.net.response.FlightStatus.CANCELED
import com.quanorex.flightStatus.common.net.response.FlightStatus.DELAYED
import com.quanorex.flightStatus.common.net.response.FlightStatus.DIVERTED
import com.quanorex.flightStatus.common.net.response.FlightStatus.LANDED
import com.quanorex.flightStatus.common.net.response.FlightStatus.LOADING
import com.quanorex.flightStatus.common.net.response.FlightStatus.REDIRECTED
import com.quanorex.flightStatus.common.net.response.FlightStatus.SCHEDULED
import org.joda.time.DateTime
import org.joda.time.LocalDate

/**
 * Subclasses use the protected helpers. flightStatusState.lastUpdated is compared against
 * DateTime.now().millis, so it must hold epoch milliseconds, or -1 when there has been no update
 * yet.
 */
abstract class BaseFlightStatusViewModelBuilder(
    val localizationUtils: LocalizationUtils,
    val dateUtils: DateUtils,
    val flightStatusState: FlightStatusState
) {
    // After two minutes the label shows the elapsed minutes since the last update
    protected fun buildLastUpdateTime(): String = when {
        // A value of -1 means no update has happened, so the label is empty rather than a huge
        // elapsed time.
        flightStatusState.lastUpdated == -1L -> ""
        // The minutes shown are truncated by integer division. For example, 450000 ms since the
        // update gives 450000 / 60000 = 7, and "{{time}}" is replaced with "7". Exactly 120000 ms
        // is not greater than the limit, so it still shows the "just a moment ago" label.
        DateTime.now().millis - flightStatusState.lastUpdated > 120000L -> localizationUtils
            .get(R.string.label_updated_at)
            .replace("{{time}}", ((DateTime.now().millis - flightStatusState.lastUpdated) / 60000).toString())
        else -> localizationUtils.get(R.string.label_just_a_moment_ago)
    }

    /**
     * Returns a color resource for the status. DELAYED and DIVERTED share one color, and any
     * status without its own branch falls back to the same color as CANCELED.
     */
    protected fun getColorForStatus(status: FlightStatus): Int {
        return when (status) {
            ACTIVE -> R.color.iberia_green
            CANCELED -> R.color.iberia_black
            LANDED -> R.color.iberia_medium_gray
            SCHEDULED -> R.color.iberia_warm_gray2
            DELAYED -> R.color.iberia_orange
            DIVERTED -> R.color.iberia_orange
            LOADING -> R.color.iberia_medium_gray
            FlightStatus.UNKNOWN -> R.color.iberia_black
            else -> R.color.iberia_black
        }
    }

    /**
     * Returns a background resource id for the status. LOADING has no branch here, so it takes the
     * else background.
     */
    protected fun getBackgroundForStatus(status: FlightStatus): Int {
        return when (status) {
            ACTIVE -> R.drawable.background_bordered_green
            CANCELED -> R.drawable.background_bordered_black
            LANDED -> R.color.iberia_medium_gray
            SCHEDULED -> R.drawable.background_bordered_warmgray2
            DELAYED -> R.drawable.background_bordered_orange
            DIVERTED -> R.drawable.background_bordered_orange
            FlightStatus.UNKNOWN -> R.drawable.background_bordered_black
            else -> R.drawable.background_bordered_black
        }
    }

    /**
     * Like getColorForStatus, except LANDED uses a light text color so it reads against its gray
     * background.
     */
    protected fun getTextColorForStatus(status: FlightStatus): Int {
        return when (status) {
            ACTIVE -> R.color.iberia_green
            CANCELED -> R.color.iberia_black
            LANDED -> R.color.iberia_white
            SCHEDULED -> R.color.iberia_warm_gray2
            DELAYED -> R.color.iberia_orange
            DIVERTED -> R.color.iberia_orange
            FlightStatus.UNKNOWN -> R.color.iberia_black
            else -> R.color.iberia_black
        }
    }

    /**
     * ACTIVE is labelled as on time. This matches getStatus, which returns ACTIVE only for flights
     * that are neither far in the future nor more than 15 minutes late.
     */
    protected fun getTextForStatus(status: FlightStatus): String {
        return when (status) {
            ACTIVE -> localizationUtils.get(R.string.label_on_time)
            CANCELED -> localizationUtils.get(R.string.label_canceled)
            LANDED -> localizationUtils.get(R.string.label_landed)
            SCHEDULED -> localizationUtils.get(R.string.label_scheduled)
            DELAYED -> localizationUtils.get(R.string.label_delayed)
            DIVERTED -> localizationUtils.get(R.string.label_diverted)
            LOADING -> localizationUtils.get(R.string.label_loading)
            FlightStatus.UNKNOWN -> localizationUtils.get(R.string.label_unknown_flight_status)
            else -> localizationUtils.get(R.string.label_unknown_flight_status)
        }
    }

    /**
     * Final statuses (LANDED, CANCELED, DIVERTED) pass through unchanged. SCHEDULED and ACTIVE are
     * re-derived from the UTC scheduled departure and the delay minutes. Every other raw status
     * becomes UNKNOWN.
     */
    protected fun getStatus(flightData: FlightData): FlightStatus {
        return when {
            flightData.status == LANDED -> LANDED
            flightData.status == CANCELED -> CANCELED
            // REDIRECTED is folded into DIVERTED, so both share the same colors and label.
            flightData.status == DIVERTED || flightData.status == REDIRECTED -> DIVERTED
            flightData.status == SCHEDULED || flightData.status == ACTIVE ->
                when {
                    // A departure more than 24 hours after now stays SCHEDULED, whatever the delay
                    // data says. For example, a departure 30 hours out gives SCHEDULED.
                    DateTime.now().plusDays(1).isBefore(getScheduledDeparture(flightData, utc = true)) ->
                        SCHEDULED
                    // Within the 24-hour window, a SCHEDULED flight is judged by its departure
                    // gate delay. For example, a departure 3 hours out with a 20-minute departure
                    // delay gives DELAYED.
                    flightData.status == SCHEDULED && DateTime.now().plusDays(1).isAfter(
                        getScheduledDeparture(flightData, utc = true)
                    ) && isDelayedForOutbound(flightData.delays) -> DELAYED
                    // An ACTIVE flight is judged by its arrival gate delay instead, because it has
                    // already left.
                    flightData.status == ACTIVE && DateTime.now().plusDays(1).isAfter(
                        getScheduledDeparture(flightData, utc = true)
                    ) && isDelayedForArrival(flightData.delays) -> DELAYED
                    // Reached when the flight is inside the window but not late enough, so it is
                    // shown as ACTIVE (on time).
                    flightData.status == SCHEDULED || flightData.status == ACTIVE -> ACTIVE
                    else -> FlightStatus.UNKNOWN
                }
            else -> FlightStatus.UNKNOWN
        }
    }

    /**
     * A null Delays object or a null minute count counts as 0. The check is strict, so exactly 15
     * minutes is not delayed and 16 is.
     */
    protected fun isDelayedForOutbound(delays: FlightData.Delays?): Boolean {
        return (delays?.departureGateDelayMinutes ?: 0) > 15
    }

    protected fun isDelayedForArrival(delays: FlightData.Delays?): Boolean {
        return (delays?.arrivalGateDelayMinutes ?: 0) > 15
    }

    /**
     * Prefers the published departure and falls back to the flight's departure date. getStatus
     * calls this with utc = true so its comparison with now does not depend on the local time
     * zone.
     */
    fun getScheduledDeparture(flight: FlightData, utc: Boolean = false): DateTime {
        return if (utc) {
            flight.operationalTimes.publishedDeparture?.dateUtc ?: flight.departureDate.dateUtc
        } else {
            flight.operationalTimes.publishedDeparture?.dateLocal ?: flight.departureDate.dateLocal
        }
    }

    /**
     * Unlike the departure helper, this reads only the flight's arrival date and never looks at
     * operational times.
     */
    fun getScheduledArrival(flight: FlightData, utc: Boolean = false): DateTime {
        return if (utc) {
            flight.arrivalDate.dateUtc
        } else {
            flight.arrivalDate.dateLocal
        }
    }

    /**
     * Fallback order: actual gate time, then estimated, then scheduled gate time, then the
     * flight's departure date. Once the flight has departed, the actual time wins over any
     * estimate.
     */
    fun getEstimatedDeparture(flight: FlightData, utc: Boolean = false): DateTime {
        return if (utc) {
            flight.operationalTimes.actualGateDeparture?.dateUtc ?: flight.operationalTimes.estimatedGateDeparture?.dateUtc
            ?: (flight.operationalTimes.scheduledGateDeparture?.dateUtc ?: flight.departureDate.dateUtc)
        } else {
            flight.operationalTimes.actualGateDeparture?.dateLocal ?: flight.operationalTimes.estimatedGateDeparture?.dateLocal
            ?: (flight.operationalTimes.scheduledGateDeparture?.dateLocal ?: flight.departureDate.dateLocal)
        }
    }

    /**
     * Same fallback order as getEstimatedDeparture, applied to the arrival fields and ending at
     * the flight's arrival date.
     */
    fun getEstimatedArrival(flight: FlightData, utc: Boolean = false): DateTime {
        return if (utc) {
            flight.operationalTimes.actualGateArrival?.dateUtc ?: flight.operationalTimes.estimatedGateArrival?.dateUtc
            ?: (flight.operationalTimes.scheduledGateArrival?.dateUtc ?: flight.arrivalDate.dateUtc)
        } else {
            flight.operationalTimes.actualGateArrival?.dateLocal ?: flight.operationalTimes.estimatedGateArrival?.dateLocal
            ?: (flight.operationalTimes.scheduledGateArrival?.dateLocal ?: flight.arrivalDate.dateLocal)
        }
    }

    /**
     * Unlike getEstimatedDeparture, this skips the actual gate time: estimated first, then
     * scheduled gate time, then the departure date.
     */
    protected fun getDepartureLastTime(flightData: FlightData, utc: Boolean = false): DateTime {
        return if (utc) {
            flightData.operationalTimes.estimatedGateDeparture?.dateUtc
                ?: flightData.operationalTimes.scheduledGateDeparture?.dateUtc
                ?: flightData.departureDate.dateUtc
        } else {
            flightData.operationalTimes.estimatedGateDeparture?.dateLocal
                ?: flightData.operationalTimes.scheduledGateDeparture?.dateLocal
                ?: flightData.departureDate.dateLocal
        }
    }

    /**
     * Arrival counterpart of getDepartureLastTime, ending at the flight's arrival date.
     */
    protected fun getArrivalLastTime(flightData: FlightData, utc: Boolean = false): DateTime {
        return if (utc) {
            flightData.operationalTimes.estimatedGateArrival?.dateUtc
                ?: flightData.operationalTimes.scheduledGateArrival?.dateUtc
                ?: flightData.arrivalDate.dateUtc
        } else {
            flightData.operationalTimes.estimatedGateArrival?.dateLocal
                ?: flightData.operationalTimes.scheduledGateArrival?.dateLocal
                ?: flightData.arrivalDate.dateLocal
        }
    }

    /**
     * Returns four entries in order: yesterday, today, tomorrow and the day after. Each id is
     * LocalDate.toString(), the ISO year-month-day form, and the LocalDate itself is kept as
     * originalReference. Each label is the localized day word, " - ", and the capitalized
     * localized date with its weekday.
     */
    protected fun buildDateList(): List<PickerSelectable> {
        return listOf(
            PickerSelectable(
                id = (yesterday.toString()),
                originalReference = yesterday,
                label = localizationUtils.get(R.string.label_yesterday) + " - " + StringUtils.capitalized(
                    dateUtils.getLocalizedUserFriendlyDateWithWeekDay(
                        yesterday
                    )
                )
            ),
            PickerSelectable(
                id = (today.toString()),
                originalReference = today,
                label = localizationUtils.get(R.string.label_today) + " - " + StringUtils.capitalized(
                    dateUtils.getLocalizedUserFriendlyDateWithWeekDay(
                        today
                    )
                )
            ),
            PickerSelectable(
                id = (tomorrow.toString()),
                originalReference = tomorrow,
                label = localizationUtils.get(R.string.label_tomorrow) + " - " + StringUtils.capitalized(
                    dateUtils.getLocalizedUserFriendlyDateWithWeekDay(
                        tomorrow
                    )
                )
            ),
            PickerSelectable(
                id = (dayAfterTomorrow.toString()),
                originalReference = dayAfterTomorrow,
                label = localizationUtils.get(R.string.label_day_after_tomorrow) + " - " + StringUtils.capitalized(
                    dateUtils.getLocalizedUserFriendlyDateWithWeekDay(
                        dayAfterTomorrow
                    )
                )
            )
        )
    }

    /**
     * These four dates are computed once, in the JVM default time zone, when the builder is
     * constructed. They do not change later even if the builder outlives the current day.
     */
    private val yesterday: LocalDate = LocalDate.now().minusDays(1)
    private val today: LocalDate = LocalDate.now()
    private val tomorrow: LocalDate = LocalDate.now().plusDays(1)
    private val dayAfterTomorrow: LocalDate = LocalDate.now().plusDays(2)

    companion object {

        // Returns a new mutable map on each call, keyed by two-character carrier code, so callers
        // may modify it without affecting later calls.
        fun getOneWorldAirlines(): HashMap<String, String> {
            return hashMapOf(
                "AA" to "American Airlines",
                "BA" to "British Airways",
                "CX" to "Cathay Pacific",
                "AY" to "Finnair",
                "IB" to "Iberia",
                "YW" to "Air Nostrum",
                "I2" to "Iberia Express",
                "AV" to "Avianca",
                "4O" to "Interjet",
                "CM" to "Copa",
                "TA" to "Taca",
                "JL" to "Japan Airlines",
                "4M" to "LATAM Airlines Argentina",
                "JJ" to "LATAM Airlines Brasil",
                "4C" to "LATAM Airlines Colombia",
                "XL" to "LATAM Airlines Ecuador",
                "LA" to "LATAM Airlines Group",
                "PZ" to "LATAM Airlines Paraguay",
                "LP" to "LATAM Airlines Peru",
                "M3" to "LATAM Cargo Brasil",
                "UC" to "LATAM Cargo Chile",
                "LV" to "Level Barcelona",
                "EC" to "Level Paris",
                "MH" to "Malaysia Airlines",
                "QF" to "Qantas",
                "QR" to "Qatar Airways",
                "RJ" to "Royal Jordanian",
                "S7" to "S7 Airlines",
                "UL" to "Srilankan Airlines",
                "AT" to "Royal Air Maroc",
                "VY" to "Vueling"
            )
        }

        // A custom getter builds a fresh map on every access. Its three entries also appear, with
        // the same names, in the larger map above.
        val iberiaAirlines: HashMap<String, String> get() = hashMapOf(
            "IB" to "Iberia",
            "YW" to "Air Nostrum",
            "I2" to "Iberia Express"
        )
    }
}
