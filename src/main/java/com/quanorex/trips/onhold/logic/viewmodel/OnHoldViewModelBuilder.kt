/*
 * Turns a retrieved order held in TripsState into the OnHoldViewModel for the on-hold trip screen.
 * The first build reads slices, passengers, warnings and on-hold data, and takes one of two paths:
 * without on-hold information it makes a model with no countdown and no total, and with it a model
 * with a live countdown and a payable total. The second build copies an existing model with a new
 * countdown. The travel-guide flag is checked against a destination list that is read from a raw
 * JSON resource on first use and then kept.
 */
package com.quanorex.trips.onhold.logic.viewmodel

import android.text.Html
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.booking.search.ui.helpers.TransitionImageFactory
import com.quanorex.common.viewModels.PriceBreakdownAccessViewModel
import com.quanorex.common.viewModels.SlicesListBuilder
import com.quanorex.core.entities.SmartVeilDestination
import com.quanorex.core.services.orm.responses.RetrieveOrderResponse
import com.quanorex.core.services.orm.responses.entities.retrieve.OrderContactInfo
import com.quanorex.core.services.orm.responses.entities.retrieve.RetrievePassenger
import com.quanorex.core.services.orm.responses.entities.retrieve.RetrievePersonalInfo
import com.quanorex.core.services.orm.responses.entities.Warning
import com.quanorex.core.utils.CurrencyUtils
import com.quanorex.core.utils.DateUtils
import com.quanorex.core.utils.FileUtils
import com.quanorex.core.utils.Lists
import com.quanorex.trips.common.logic.TripsState
import javax.inject.Inject

class OnHoldViewModelBuilder @Inject constructor(
        val localizationUtils: LocalizationUtils,
        val currencyUtils: CurrencyUtils,
        val slicesListBuilder: SlicesListBuilder,
        val dateUtils: DateUtils,
        val fileUtils: FileUtils,
        val gson: Gson
) {

  /**
   * Loaded and parsed only on the first build call that reaches the travel-guide check, then
   * reused for the life of this builder.
   */
  private val guideDestinations by lazy { loadGuideDestinations() }

  /**
   * Expects retrieveOrderResponse to be present with at least one slice and a departure time;
   * otherwise the !! calls throw a NullPointerException and first() throws NoSuchElementException.
   */
  fun build(tripsState: TripsState): OnHoldViewModel {
    val locator = tripsState.locator
    // The {{destination}} token is replaced with the arrival city, or with an empty string when
    // that city is absent.
    val destinationTitle = localizationUtils.get(R.string.label_onhold_your_travel_to)
            .replace("{{destination}}", tripsState.retrieveOrderResponse?.arrivalCity.orEmpty())

    val departureDate = dateUtils.getDayMonthAndHourFromDateString(tripsState.retrieveOrderResponse!!.order.slices.first().departureDateTime!!)
    // A return date is set only when the first and last slices differ by equals, so a single-slice
    // trip gets null and the return date is the last slice's arrival time.
    val returnDate = if (tripsState.retrieveOrderResponse!!.order.slices.first() != tripsState.retrieveOrderResponse!!.order.slices.last()) dateUtils.getDayMonthAndHourFromDateString(tripsState.retrieveOrderResponse!!.order.slices.last().arrivalDateTime!!) else null
    val passengers = getPassengerList(tripsState.retrieveOrderResponse!!.passengers)
    val flightSectionText = String.format("%s - %s", tripsState.retrieveOrderResponse?.departureCity, tripsState.retrieveOrderResponse?.arrivalCity)

    // Built from the last slice, from its first segment's departure city to its last segment's
    // arrival city; for a Madrid–Paris round trip this gives "Paris - Madrid".
    val enjoyCity = String.format("%s - %s",
            tripsState.retrieveOrderResponse!!.order.slices.last().segments.first().departure.city!!.description,
            tripsState.retrieveOrderResponse!!.order.slices.last().segments.last().arrival.city!!.description)

    // Shown as a second section only when its text differs from the outbound "departure - arrival"
    // text, so a one-way trip whose city texts match shows nothing.
    val returnSecondFlightSectionText = if (enjoyCity != flightSectionText) enjoyCity else null
    val arrivalCity = tripsState.retrieveOrderResponse!!.arrivalCity
    // The city code picks the background image, while the airport code of the first slice's last
    // arrival drives the guide check; both are uppercased where they are used.
    val arrivalIata = tripsState.retrieveOrderResponse!!.order.slices.first().segments.last().arrival.city?.code.orEmpty()
    val arrivalAirportCode = tripsState.retrieveOrderResponse!!.order.slices.first().segments.last().arrival.code

    // Without on-hold information the countdown is hidden with zero values, no total is built, and
    // the warning is always produced because true is passed as isNotConfirmable.
    if (tripsState.retrieveOrderResponse!!.onHoldInformation == null) {
      // The travel-guide flag splits each destination's IATA field on commas and needs an exact
      // match, so "MAD,BCN" matches "mad", but an entry stored as " BCN" with a space would not
      // match.
      return OnHoldViewModel(locator,
              slicesListBuilder.buildSliceList(tripsState.retrieveOrderResponse!!),
              destinationTitle,
              departureDate,
              returnDate,
              false,
              OnHoldCountdown(0, 0, 0, false),
              passengers,
              null,
              getWarningMessage(tripsState.retrieveOrderResponse?.warnings, true),
              flightSectionText,
              returnSecondFlightSectionText,
              tripsState.retrieveOrderResponse?.order?.primaryContactInfo?.isEmpty() != true,
              arrivalCity,
              localizationUtils.get(R.string.label_mmb_cars_desc),
              showPriceBreakdown = tripsState.retrieveOrderResponse?.order?.price != null,
              showEnjoyHotels = true,
              showBagOnBoard = false,
              showEnjoyRestaurants = false,
              showEnjoyCars = true,
              showEnjoyTravelGuides = guideDestinations.any { it.IATA.split(",").any { it == arrivalAirportCode.uppercase() } },
              showEnjoyBox = true,
              enjoyCityBackground = TransitionImageFactory.getBottomImageFor(arrivalIata.uppercase())
      )
    }


    // remainingTime is split into whole minutes and leftover seconds, e.g. 125 gives 2 minutes and
    // 5 seconds; minutes are not folded into hours, which stay 0.
    val deadlineSeconds = tripsState.retrieveOrderResponse!!.onHoldInformation!!.remainingTime % 60
    val deadlineMinutes = tripsState.retrieveOrderResponse!!.onHoldInformation!!.remainingTime / 60
    // At zero or below the countdown is shown as complete with zeros, because Kotlin's % keeps the
    // sign and -30 would otherwise show -30 seconds.
    val finishedCountdown = (tripsState.retrieveOrderResponse?.onHoldInformation?.remainingTime ?: 0) <= 0
    // Here the warning is shown only when the order is flagged isOnHoldFraud, and the total price
    // comes from getTotalViewModel.
    return OnHoldViewModel(locator,
            slicesListBuilder.buildSliceList(tripsState.retrieveOrderResponse!!),
            destinationTitle,
            departureDate,
            returnDate,
            true,
            OnHoldCountdown(if (finishedCountdown) 0 else deadlineMinutes, if (finishedCountdown) 0 else deadlineSeconds, 0, isTimerCompleted = finishedCountdown),
            passengers,
            getTotalViewModel(tripsState.retrieveOrderResponse!!),
            getWarningMessage(tripsState.retrieveOrderResponse?.warnings, tripsState.retrieveOrderResponse!!.isOnHoldFraud),
            flightSectionText,
            returnSecondFlightSectionText,
            !tripsState.retrieveOrderResponse!!.order.primaryContactInfo.isEmpty(),
            arrivalCity,
            localizationUtils.get(R.string.label_mmb_cars_desc),
            showPriceBreakdown = tripsState.retrieveOrderResponse?.order?.price != null,
            showEnjoyHotels = true,
            showBagOnBoard = false,
            showEnjoyRestaurants = false,
            showEnjoyCars = true,
            showEnjoyTravelGuides = guideDestinations.any { it.IATA.split(",").any { it == arrivalAirportCode.uppercase() } },
            showEnjoyBox = true,
            enjoyCityBackground = TransitionImageFactory.getBottomImageFor(arrivalIata.uppercase())
    )
  }

  /**
   * The voucher's discounted amount wins when present; otherwise the total is the price total (0.0
   * if missing) minus the paid deposit fare, e.g. 300.0 - 50.0 = 250.0. The currency is the first
   * non-null one, or null when none is listed.
   */
  private fun getTotalViewModel(retrieveOrderResponse: RetrieveOrderResponse): PriceBreakdownAccessViewModel {
    val total = retrieveOrderResponse.order.voucherDiscount?.totalBookingAmountWithDiscountApplied
            ?: ((retrieveOrderResponse.order.price!!.total ?: 0.0) - retrieveOrderResponse.onHoldInformation!!.paidDeposit.fare)
    return PriceBreakdownAccessViewModel(
            currencyUtils.getAsString(total, retrieveOrderResponse.contextMetadata?.notNullCurrencies?.getOrNull(0)),
            false,
            true,
            localizationUtils.get(R.string.button_continue)
    )
  }

  /**
   * Takes the first warning with either known code and strips its HTML to plain text, falling back
   * to the localized non-confirmable text. The result is replaced by an empty string unless
   * isNotConfirmable is true.
   */
  private fun getWarningMessage(warnings: List<Warning>?, isNotConfirmable: Boolean): String {
    val warning = Lists.find(warnings) { it.code == "SSE_MMB_0001" || it.code == "SSE_MMB_0012" }
    val description = if (warning != null) {
      Html.fromHtml(warning.description).toString()
    } else {
      localizationUtils.get(R.string.label_on_hold_no_confirmable_text)
    }
    return if (isNotConfirmable) description else ""
  }

  /**
   * Rebuilds the model keeping every value but the countdown. Values are passed by position, so
   * this call must follow the constructor's parameter order.
   */
  fun build(onHoldViewModel: OnHoldViewModel, onHoldCountdown: OnHoldCountdown): OnHoldViewModel {
    return OnHoldViewModel(onHoldViewModel.title, onHoldViewModel.sliceList, onHoldViewModel.destinationTitle, onHoldViewModel.departureDate, onHoldViewModel.returnDate, onHoldViewModel.showCountdown, onHoldCountdown, onHoldViewModel.passengerList, onHoldViewModel.totalPrice, onHoldViewModel.warningMessage, onHoldViewModel.departureFlightSectionText, onHoldViewModel.returnFlightSectionText, onHoldViewModel.hasContactInfo, onHoldViewModel.enjoyCityName, onHoldViewModel.carRentalText, onHoldViewModel.showPriceBreakdown, onHoldViewModel.showEnjoyHotels, onHoldViewModel.showBagOnBoard, onHoldViewModel.showEnjoyRestaurants, onHoldViewModel.showEnjoyCars, onHoldViewModel.showEnjoyTravelGuides, onHoldViewModel.showEnjoyBox, onHoldViewModel.enjoyCityBackground)
  }

  private fun getPassengerList(passengers: List<RetrievePassenger>): List<OnHoldPassenger> {
    return passengers.map {
      // A passenger with a null passengerType throws here and fails the whole build.
      OnHoldPassenger(it.passengerId, it.passengerType!!, getPersonalInfo(it.personalInfo), getContactInfo(it.contactInfo))
    }
  }

  /**
   * Null personal info stays null; name and surname are capitalized word by word, and the birth
   * date is passed through as is.
   */
  private fun getPersonalInfo(personalInfo: RetrievePersonalInfo?): OnHoldPersonalInfo? {
    return personalInfo?.let {
      OnHoldPersonalInfo(
              StringUtils.capitalizedAllWords(it.name), StringUtils.capitalizedAllWords(it.surname), it.birthDate
      )
    }
  }

  private fun getContactInfo(contactInfo: OrderContactInfo?): OnHoldContactInfo? {
    return contactInfo?.let { OnHoldContactInfo(it.email, it.phone) }
  }

  /**
   * Reads the smartveil raw resource as text and parses it as a list of destinations.
   */
  private fun loadGuideDestinations(): List<SmartVeilDestination> {
    return gson.fromJson(fileUtils.getRawFileContents(R.raw.smartveil))
  }

  /**
   * The reified TypeToken keeps the full generic type, such as List<SmartVeilDestination>, at
   * runtime; without it Gson could not know the element type and would not build typed objects.
   */
  inline fun <reified T> Gson.fromJson(json: String): T = this.fromJson(json, object : TypeToken<T>() {}.type)
}
