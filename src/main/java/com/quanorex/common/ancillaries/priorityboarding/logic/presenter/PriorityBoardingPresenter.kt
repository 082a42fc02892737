/*
 * Drives the priority boarding screen from the shared SuitableForAncillariesState. After each
 * selection or passenger change it rebuilds the view model through
 * PriorityBoardingViewModelBuilder and pushes it to the attached controller, sending add or remove
 * cart analytics events as it goes. On submit in check-in, it works out for each trip whether only
 * the children or only the adults have priority boarding, and shows an alert if so. Other flows
 * ask the selection's isMinorAlertCheched instead. If no alert is needed, any pending priority
 * boarding item is deleted first, then the new selection is added, and a successful add marks the
 * state for an ancillaries refresh and closes the screen.
 */
package com.quanorex.common.ancillaries.priorityboarding.logic.presenter

import com.quanorex.android.R
import com.quanorex.android.common.common.analytics.Analytics
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.android.data.HttpClientError
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.entities.ancillaries.DeleteAncillaryPassengersIdsRequest
import com.quanorex.android.domain.entities.ancillaries.PriorityAncillaryRequest
import com.quanorex.android.domain.useCases.ancillary.AddAncillaryUseCase
import com.quanorex.android.domain.useCases.ancillary.DeleteAncillaryUseCase
import com.quanorex.booking.common.logic.BookingState
import com.quanorex.checkin.models.CheckinState
import com.quanorex.checkin.net.listeners.ExpirableListener
import com.quanorex.common.ancillaries.PriceBreakdownFlow
import com.quanorex.common.ancillaries.SuitableForAncillariesState
import com.quanorex.common.ancillaries.net.AncillariesManager
import com.quanorex.common.ancillaries.priorityboarding.logic.builders.PriorityBoardingViewModelBuilder
import com.quanorex.common.ancillaries.priorityboarding.ui.PriorityBoardingController
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.analytics.IBAnalyticsManagerHelper
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.services.ass.requests.ancillaries.PutPriorityBoardingRequest
import com.quanorex.core.services.ass.requests.builders.PutAncillariesRequestBuilder
import com.quanorex.core.utils.IberiaBigDialogViewModel
import com.quanorex.trips.common.logic.TripsState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Also receives session expiry and generic HTTP errors as an ExpirableListener, and shows them on
 * the view.
 */
class PriorityBoardingPresenter @Inject constructor(
    private val hasAncillariesState: SuitableForAncillariesState,
    private val priorityBoardingViewModelBuilder: PriorityBoardingViewModelBuilder,
    private val putSpecialMealsRequestBuilder: PutAncillariesRequestBuilder,
    private val ancillariesManager: AncillariesManager,
    private val IBAnalyticsManager: IBAnalyticsManager,
    private val IBAnalyticsManagerHelper: IBAnalyticsManagerHelper,
    val localizationUtils: LocalizationUtils,
    private val deleteAncillaryUseCase: DeleteAncillaryUseCase,
    private val addAncillaryUseCase: AddAncillaryUseCase
) : BasePresenter<PriorityBoardingController>(), ExpirableListener {

    /**
     * Id of the passenger that single toggles apply to. It is empty until afterAttach sets it to
     * the first passenger, and onPassengerChanged replaces it.
     */
    var passengerSelected = ""
    /**
     * Holds the last "all passengers" flag for each segment id, and every rebuild passes it to the
     * builder. afterAttach sets each flag to false, and a single-passenger toggle stores null.
     */
    var allPassengers = hashMapOf<String, Boolean?>()

    override fun afterAttach() {
        // The flags are checked in order (check-in, booking, trips), so only the first matching
        // view event is sent.
        if (hasAncillariesState.isCheckin)
            IBAnalyticsManager.sendCheckinView("prioridad de embarque")
        else if (hasAncillariesState.isBooking)
            IBAnalyticsManager.sendBookingView("prioridad de embarque")
        else if (hasAncillariesState.isTrips)
            IBAnalyticsManager.sendMMBView("prioridad de embarque")

        // first() throws if the state holds no passengers, so the screen needs at least one
        // passenger to attach.
        passengerSelected = hasAncillariesState.passengers.first().id
        // If the response has no priority boarding segments, the map stays empty.
        this.hasAncillariesState.ancillariesResponse?.priorityBoarding?.segments?.forEach {
            allPassengers[it.id] = false
        }
        view!!.update(
            priorityBoardingViewModelBuilder.build(
                hasAncillariesState,
                passengerSelected,
                allPassengers
            )
        )
    }

    fun onBackButtonClick() {
        hasAncillariesState.priceBreakdownFlow = PriceBreakdownFlow.NONE
        finish()
    }

    /**
     * segment is a segment id and code is the new selected value. isAllPassengers true or false
     * applies code to every passenger, while null applies it only to passengerSelected.
     */
    fun onPriorityBoardingChangedListener(
        segment: String,
        code: Boolean,
        isAllPassengers: Boolean? = null
    ) {
        // The flag is stored before the rebuild so that the view model reflects it.
        allPassengers[segment] = isAllPassengers
        val id =
            IBAnalyticsManagerHelper.getIdFromState(hasAncillariesState, null, segment)
        // Throws if ancillariesResponse or its priorityBoarding is missing. The price is always
        // the one for passengerSelected, even when the change applies to everyone.
        val price = priorityBoardingViewModelBuilder.getPriceForPassengerAndTrip(
            hasAncillariesState,
            passengerSelected,
            segment,
            hasAncillariesState.ancillariesResponse!!.priorityBoarding!!
        )
        // The first currency code is used, or an empty string if there is none.
        val priceCod = hasAncillariesState.ancillariesResponse?.currencies?.firstOrNull()?.code
            ?: ""
        val category = IBAnalyticsManagerHelper.getCategoryFromState(hasAncillariesState)
        val product = Analytics.TealiumProduct(
            priceCod,
            "PRIORITY_BOARDING",
            id,
            1,
            price,
            category,
            "iberia",
            ""
        )
        if (isAllPassengers == true) {
            // map is used only for its side effects. If priorityBoardingSelected is null, nothing
            // changes, but the view is still rebuilt.
            hasAncillariesState.passengers.map {
                hasAncillariesState.priorityBoardingSelected?.updatePriorityBoarding(
                    it.id,
                    segment,
                    code
                )
            }
            view!!.update(
                priorityBoardingViewModelBuilder.build(
                    hasAncillariesState,
                    passengerSelected,
                    allPassengers
                )
            )
        } else if (isAllPassengers == false) {
            hasAncillariesState.passengers.map {
                hasAncillariesState.priorityBoardingSelected?.updatePriorityBoarding(
                    it.id,
                    segment,
                    code
                )
            }
            // In this branch REMOVE_CART is sent whatever code is.
            IBAnalyticsManager.sendTealiumEvent(
                Analytics.Events.REMOVE_CART,
                "prioridad de embarque",
                product
            )
            view!!.update(
                priorityBoardingViewModelBuilder.build(
                    hasAncillariesState,
                    passengerSelected,
                    allPassengers
                )
            )
        } else {
            // Only passengerSelected changes, and the cart event follows code: true sends
            // ADD_CART, false sends REMOVE_CART.
            hasAncillariesState.priorityBoardingSelected?.updatePriorityBoarding(
                passengerSelected,
                segment,
                code
            )
            if (code) {
                IBAnalyticsManager.sendTealiumEvent(
                    Analytics.Events.ADD_CART,
                    "prioridad de embarque",
                    product
                )
            } else {
                IBAnalyticsManager.sendTealiumEvent(
                    Analytics.Events.REMOVE_CART,
                    "prioridad de embarque",
                    product
                )
            }
            view!!.update(
                priorityBoardingViewModelBuilder.build(
                    hasAncillariesState,
                    passengerSelected,
                    allPassengers
                )
            )
        }
    }

    override fun onExpired(error: HttpClientError) {
        view!!.showError(error)
    }

    /**
     * Hides the loading that onSubmit or updatePriorityBoarding showed before showing the error.
     */
    override fun <T : HttpClientError> onGenericError(error: T) {
        hideLoading()
        view!!.showError(error)
    }

    /**
     * Loading is shown first, and every path either hides it before showing the alert or hands it
     * on to addPriorityBoarding.
     */
    fun onSubmit() {
        showLoading()
        if (hasAncillariesState.isCheckin) {
            // Maps "TYPE_id" to whether that passenger has priority boarding on the current trip.
            // It is declared once for all trips, but each trip rewrites the same passenger keys,
            // so the filters only see current-trip values.
            val listPassengerWithAlerts: HashMap<String, Boolean> = hashMapOf()
            // Collects one Boolean per trip: true means that trip needs the minor alert.
            val mapWithAlertByTrip = mutableListOf<Boolean>()
            val allPassengers = hasAncillariesState.passengers
            val priorityBoardingSelected = hasAncillariesState.priorityBoardingSelected
            // For each trip in bySlice, every passenger in the selection is looked up. first
            // throws if the selection holds an id that is not in passengers.
            priorityBoardingSelected?.bySlice?.map { trip ->
                priorityBoardingSelected.keys.map { idPassenger ->
                    val passengerIsChild =
                        allPassengers.first { pa -> pa.id == idPassenger }.isChild
                    val passengerIsAdult =
                        allPassengers.first { pa -> pa.id == idPassenger }.isAdult
                    // A passenger with no selection entry, or none for this trip, counts as
                    // false.
                    val priorityBoardingSelectedByPassenger =
                        priorityBoardingSelected[idPassenger]?.filter { it -> it.key == trip }
                            ?.values?.firstOrNull()
                    // The key joins the passenger type and id, for example "CHILD_p2". The CHILD
                    // and ADULT checks below rely on the type text.
                    listPassengerWithAlerts[hasAncillariesState.passengers.first { pa -> pa.id == idPassenger }.type + "_" + idPassenger] =
                        priorityBoardingSelectedByPassenger ?: false
                }
                val filteredList2Childs = listPassengerWithAlerts.filter { it.value && it.key.contains("CHILD") }
                val filteredList2Adults = listPassengerWithAlerts.filter { it.key.contains("ADULT") && it.value }
                // A trip needs the minor alert when only the children or only the adults have priority boarding
                if (listPassengerWithAlerts.any { it.key.contains("CHILD") }) {
                    // Example with adult A and child C: only C selected gives children non-empty
                    // and adults empty, so true. Both selected, or neither, gives false. A trip
                    // with no CHILD key always gives false.
                    if (filteredList2Childs.isEmpty() && filteredList2Adults.isEmpty()) {
                        mapWithAlertByTrip.add(false)
                    } else if (filteredList2Childs.isNotEmpty() && filteredList2Adults.isEmpty()) {
                        mapWithAlertByTrip.add(true)
                    } else if (filteredList2Childs.isEmpty() && filteredList2Adults.isNotEmpty()) {
                        mapWithAlertByTrip.add(true)
                    } else {
                        mapWithAlertByTrip.add(false)
                    }
                } else {
                    mapWithAlertByTrip.add(false)
                }
            }
            // One flagged trip is enough to block the whole submit, and nothing is sent.
            if (mapWithAlertByTrip.contains(true)) {
                hideLoading()
                view?.showError(localizationUtils.get(R.string.label_important), localizationUtils.get(R.string.alert_message_priority_boarding_minor))
            } else {
                addPriorityBoarding()
            }
        } else {
            // Non-check-in flows leave the check to the selection object, which must be non-null
            // here.
            if (!hasAncillariesState.priorityBoardingSelected!!.isMinorAlertCheched()) {
                addPriorityBoarding()
            } else {
                hideLoading()
                view?.showError(localizationUtils.get(R.string.label_important), localizationUtils.get(R.string.alert_message_priority_boarding_minor))
            }
        }
    }

    /**
     * Builds the put request from the current selection. When a pending priority boarding item
     * exists, it deletes that item first and only adds the new selection after the delete
     * succeeds.
     */
    private fun addPriorityBoarding() {
        val request = putSpecialMealsRequestBuilder.buildPutPriorityBoarding(
            hasAncillariesState.priorityBoardingSelected!!
        )
        // Only the first request is trimmed: its segments without passengers are dropped.
        request.first().segments = request.first().segments.filter { it.passengerIds.isNotEmpty() }
        if (hasAncillariesState.ancillariesSummaryResponse?.priorityBoardingPendingItem() != null) {
            // The delete request lists every segment and passenger id of the pending item, and
            // throws if its segments or passengers are null.
            val ancillariesDelete = DeleteAncillaryPassengersIdsRequest(
                "PRIORITY_BOARDING",
                hasAncillariesState.ancillariesSummaryResponse?.priorityBoardingPendingItem()!!
                    .segments!!.map { segment ->
                        DeleteAncillaryPassengersIdsRequest.SegmentAncillaryRequest(
                            id = segment.id,
                            passengerIds = segment.passengers!!.map { passenger -> passenger.id }
                        )
                    }
            )
            launch {
                val result = deleteAncillaryUseCase.execute(
                    DeleteAncillaryUseCase.Input(
                        hasAncillariesState.flowId,
                        listOf(ancillariesDelete)
                    )
                )
                // updatePriorityBoarding launches its own coroutine and closes the screen once the
                // add completes.
                if (result is Either.Success) {
                    // Loading is hidden here and shown again at once by updatePriorityBoarding.
                    hideLoading()
                    updatePriorityBoarding(request)
                    hasAncillariesState.priceBreakdownFlow = PriceBreakdownFlow.NONE
                    hasAncillariesState.ancillariesUpdateNeeded = true
                }
                // If the delete fails, nothing is added: the error is shown on the main dispatcher
                // and the screen closes.
                if (result is Either.Failure) {
                    val error = result.error
                    launch(Dispatchers.Main) {
                        hideLoading()
                        view?.showError(error.message)
                        finish()
                    }
                }
            }
        } else {
            // With nothing pending, the add runs straight away.
            updatePriorityBoarding(request)
        }
    }

    /**
     * Sends the add request and closes the screen on success. If no segment in any request has
     * passengers, for example when everything was deselected, it closes without calling the use
     * case.
     */
    private fun updatePriorityBoarding(request: List<PutPriorityBoardingRequest>) {
        showLoading()
        if (request.any { it.segments.any { segment -> segment.passengerIds.isNotEmpty() } }) {
            launch {
                // Each put request maps one-to-one to a PriorityAncillaryRequest with the same
                // type, segment ids and passenger ids.
                val result = addAncillaryUseCase.execute(
                    AddAncillaryUseCase.Input(
                        hasAncillariesState.flowId,
                        request.map { r ->
                            PriorityAncillaryRequest(
                                type = r.type,
                                segments =
                                r.segments.map { rs -> PriorityAncillaryRequest.SegmentAncillaryRequest(id = rs.id, passengerIds = rs.passengerIds) }
                            )
                        }
                    )
                )
                if (result is Either.Success) {
                    // Pending analytics events are only flushed once the add has succeeded.
                    IBAnalyticsManager.sendTealiumEventsPending()
                    hasAncillariesState.priceBreakdownFlow = PriceBreakdownFlow.NONE
                    hasAncillariesState.ancillariesUpdateNeeded = true
                    hideLoading()
                    finish()
                }
                // An add failure shows the error but keeps the screen open, unlike a delete
                // failure, which closes it.
                if (result is Either.Failure) {
                    val error = result.error
                    launch(Dispatchers.Main) {
                        view?.hideLoading()
                        view?.showError(error.message)
                    }
                }
            }
        } else {
            finish()
        }
    }

    /**
     * The presenter needs no check of its own; it reads whatever hasAncillariesState holds.
     */
    override fun hasRequiredState() = true

    /**
     * Switches which passenger single toggles apply to, and rebuilds so the view shows that
     * passenger's selections.
     */
    fun onPassengerChanged(id: String) {
        passengerSelected = id
        view!!.update(
            priorityBoardingViewModelBuilder.build(
                hasAncillariesState,
                passengerSelected,
                allPassengers
            )
        )
    }

    /**
     * Marks the shared state as PRIORITY_BOARDING before navigating. Back navigation and a
     * successful submit reset it to NONE.
     */
    fun showPriceBreakdown() {
        hasAncillariesState.priceBreakdownFlow = PriceBreakdownFlow.PRIORITY_BOARDING
        view?.navigateToPriceBreakdown()
    }

    /**
     * Shows a dialog with five information texts, whose accept button only dismisses it.
     */
    fun showMoreInfo() {
        view?.showBigAlert(
            IberiaBigDialogViewModel(
                title = localizationUtils.get(
                    R.string.label_button_priority
                ),
                message = listOf(
                    localizationUtils.get(R.string.label_priority_modal_info_text1),
                    localizationUtils.get(R.string.label_priority_modal_info_text2),
                    localizationUtils.get(R.string.label_priority_modal_info_text3),
                    localizationUtils.get(R.string.label_priority_modal_info_text4),
                    localizationUtils.get(R.string.label_priority_modal_info_text5)
                ),
                positiveButtonText = localizationUtils.get(R.string.button_accept),
                onPositiveActionClickListener = { dialog -> dialog.dismiss() },
                image = R.drawable.ic_boarding_priority
            )
        )
    }

    /**
     * Rebuilds from the retained fields, so the selected passenger and the all-passengers flags
     * survive reattachment.
     */
    override fun afterReattach() {
        super.afterReattach()
        view!!.update(
            priorityBoardingViewModelBuilder.build(
                hasAncillariesState,
                passengerSelected,
                allPassengers
            )
        )
    }
}
