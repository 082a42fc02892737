/*
 * Drives a screen where bag or special-equipment counts are chosen per passenger and slice, then
 * sent together as one add-ancillary request. The selection lives in the shared state, in the map
 * that getBaggageSelected returns for the current mode. Every change writes to that map, and the
 * view is rebuilt from the state by the view model builder. afterAttach must run first, because it
 * fixes the mode, the starting passenger and the slice setup that later calls read. Each quantity
 * change also sends an add or remove analytics event, priced from the ancillaries response.
 */
package com.quanorex.common.ancillaries.baggage.logic.presenters

import com.quanorex.android.common.common.analytics.Analytics
import com.quanorex.android.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.data.HttpClientError
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.entities.ancillaries.BaggageAndSpecialAncillaryRequest
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.useCases.ancillary.AddAncillaryUseCase
import com.quanorex.booking.common.logic.BookingState
import com.quanorex.checkin.models.CheckinState
import com.quanorex.checkin.net.listeners.ExpirableListener
import com.quanorex.common.ancillaries.PriceBreakdownFlow
import com.quanorex.common.ancillaries.SuitableForAncillariesState
import com.quanorex.common.ancillaries.baggage.logic.builders.BaggageViewModelBuilder
import com.quanorex.common.ancillaries.baggage.ui.BaggageNewViewController
import com.quanorex.common.ancillaries.net.AncillariesManager
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.analytics.IBAnalyticsManagerHelper
import com.quanorex.core.presenters.BasePresenterWithElement
import com.quanorex.core.services.ass.requests.builders.PutAncillariesRequestBuilder
import com.quanorex.trips.common.logic.TripsState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Also listens for expiry and generic HTTP errors, and shows them on the attached view.
 */
class BaggagePresenter(
        private val hasAncillariesState: SuitableForAncillariesState,
        private val baggageViewModelBuilder: BaggageViewModelBuilder,
        private val putBaggageNewRequestBuilder: PutAncillariesRequestBuilder,
        private val ancillariesManager: AncillariesManager,
        private val IBAnalyticsManager: IBAnalyticsManager,
        private val ibAnalyticsManagerHelper: IBAnalyticsManagerHelper,
        private val addAncillaryUseCase: AddAncillaryUseCase
) : BasePresenterWithElement<BaggageNewViewController, Boolean>(), ExpirableListener {

    /**
     * Id of the passenger whose bags are shown; it stays empty until afterAttach picks the first
     * passenger.
     */
    var passengerSelected = ""
    /**
     * Chooses which selection map, ancillary and request type every method uses; it is set from
     * the attach element.
     */
    var isSpecialEquipmentSelection = false

    override fun afterAttach(element: Boolean) {
        super.afterAttach(element)

        // Only the first matching flow flag sends a screen view; when none is set, no view event
        // is sent.
        if (hasAncillariesState.isCheckin) {
            IBAnalyticsManager.sendCheckinView("compra maletas")
        } else if (hasAncillariesState.isBooking) {
            IBAnalyticsManager.sendBookingView("compra maletas")
        } else if (hasAncillariesState.isTrips) {
            IBAnalyticsManager.sendMMBView("compra maletas")
        }

        // first() throws if the state holds no passengers, and the !! below requires the
        // ancillaries response to be loaded before attach.
        passengerSelected = hasAncillariesState.passengers.first().id
        isSpecialEquipmentSelection = element
        val baggageInformation = hasAncillariesState.getBaggageSelected(isSpecialEquipmentSelection)
        val ancillaries = hasAncillariesState.ancillariesResponse!!.getBaggageAncillary(isSpecialEquipmentSelection)!!

        // Seeds the selection with the ancillary's available slices before the first view build
        // reads it.
        baggageInformation.initialize(ancillaries.getAvailableSlices())

        view!!.update(baggageViewModelBuilder.build(hasAncillariesState, passengerSelected, isSpecialEquipmentSelection))
    }

    fun onBackButtonClick() {
        // Resets the breakdown mode before leaving, as a successful submit also does.
        hasAncillariesState.priceBreakdownFlow = PriceBreakdownFlow.NONE
        finish()
    }

    fun onBaggageChanged(sliceId: String, subtype: String, value: Int) {

        //TRACKING
        val currentSelection = hasAncillariesState.getBaggageSelected(isSpecialEquipmentSelection)[passengerSelected]
        // Read before updateBaggage so the old count can be compared; a missing passenger, slice
        // or subtype counts as zero.
        val previousQuantity = currentSelection?.get(sliceId)?.find { it.type == subtype }?.numberOfPieces ?: 0
        //TRACKING

        hasAncillariesState.getBaggageSelected(isSpecialEquipmentSelection).updateBaggage(passengerSelected, sliceId, subtype, value)

        //TRACKING
        val product = createTealiumProduct(sliceId, subtype, value)
        val flow = when (hasAncillariesState) {
            is BookingState -> IBAnalyticsManagerInterface.FlowViews.BOOKING
            is CheckinState -> IBAnalyticsManagerInterface.FlowViews.CHECKIN
            is TripsState -> IBAnalyticsManagerInterface.FlowViews.MMB
            else -> IBAnalyticsManagerInterface.FlowViews.BOOKING
        }
        // Equal counts also take the else branch: going from 1 to 2 sends ADD_CART, while 2 to 1
        // or 2 to 2 sends REMOVE_CART.
        if (value > previousQuantity) {
            IBAnalyticsManager.sendTealiumEvent(Analytics.Events.ADD_CART, "compra maletas", product)
        } else {
            IBAnalyticsManager.sendTealiumEvent(Analytics.Events.REMOVE_CART, "compra maletas", product)
        }
        //TRACKING

        view!!.update(baggageViewModelBuilder.build(hasAncillariesState, passengerSelected, isSpecialEquipmentSelection))

    }

    override fun onExpired(error: HttpClientError) {
        view!!.showError(error)
    }

    /**
     * Hides the loader before showing the error, unlike onExpired, which only shows it.
     */
    override fun <T : HttpClientError> onGenericError(error: T) {
        hideLoading()
        view!!.showError(error)
    }

    /**
     * The loader shown here is hidden only on failure; on success the screen closes through
     * finish().
     */
    fun onSubmit() {
        showLoading()
        val baggage = hasAncillariesState.getBaggageSelected(isSpecialEquipmentSelection)

        launch {
            val flowId = hasAncillariesState.flowId
            val type = if (isSpecialEquipmentSelection) "SPECIAL_EQUIPMENT" else "BAGGAGE"
            // Builds the request as slice, then passenger, then subtype. For each slice id in
            // bySlice, every passenger key adds its subtypes with piece counts. The !! requires
            // each passenger's map to hold every slice id, or the coroutine fails with a
            // NullPointerException.
            val slices = baggage.bySlice.map { sliceId ->
                val passengers = baggage.keys.map { passengerId ->
                    val subtypes = baggage[passengerId]!![sliceId]!!.map { subtype ->
                        BaggageAndSpecialAncillaryRequest.SubtypeAncillaryRequest(subtype = subtype.type, units = subtype.numberOfPieces)
                    }
                    BaggageAndSpecialAncillaryRequest.PassengerAncillaryRequest(id = passengerId, subtypes = subtypes)
                }
                BaggageAndSpecialAncillaryRequest.SliceAncillaryRequest(id = sliceId, passengers = passengers)
            }
            // Each submit sends one request entry, typed by the current mode.
            val data = listOf(BaggageAndSpecialAncillaryRequest(type, slices))
            val input = AddAncillaryUseCase.Input(flowId, data)

            val result = addAncillaryUseCase.execute(input)
            // On success, marks the ancillaries for reload, sends the queued analytics events and
            // closes the screen.
            if (result is Either.Success<*>) {
                hasAncillariesState.priceBreakdownFlow = PriceBreakdownFlow.NONE
                hasAncillariesState.ancillariesUpdateNeeded = true
                IBAnalyticsManager.sendTealiumEventsPending()
                finish()
            }
            if (result is Either.Failure<*>) {
                // The cast throws ClassCastException if the failure carries another error type.
                val iberiaError: IberiaError = result.error as IberiaError
                // The view calls in this branch run on the main dispatcher.
                launch(Dispatchers.Main) {
                    view?.hideLoading()
                    view?.showError(iberiaError.message)
                }
            }
        }
    }

    /**
     * Only changes which passenger's counts the rebuilt view shows; the stored selection is left
     * as it is.
     */
    fun onPassengerChanged(id: String) {
        passengerSelected = id
        view!!.update(baggageViewModelBuilder.build(hasAncillariesState, passengerSelected, isSpecialEquipmentSelection))
    }

    fun showPriceBreakdown() {
        // An empty selection map leaves nothing to price, so the breakdown is not opened.
        if (hasAncillariesState.getBaggageSelected(isSpecialEquipmentSelection).isEmpty()) {
            return
        }

        // Records which kind of selection the breakdown covers before navigating.
        hasAncillariesState.priceBreakdownFlow = if (isSpecialEquipmentSelection) PriceBreakdownFlow.SPECIAL_EQUIPMENT else PriceBreakdownFlow.BAGGAGE
        view?.navigateToPriceBreakdown()
    }

    /**
     * onBaggageChanged passes the slice id, subtype and new count, so bagType holds the slice id
     * and isAdded holds the subtype; the lookups below use them that way.
     */
    private fun createTealiumProduct(bagType: String, isAdded: String, quant: Int): Analytics.TealiumProduct {
        // The currency is empty when the response or its currency list is missing.
        val currency = hasAncillariesState.ancillariesResponse?.currencies?.firstOrNull()?.code ?: ""
        // The quantity is always reported as 1, whatever quant is.
        val bagQuant = 1
        val prodId = ibAnalyticsManagerHelper.getIdFromState(hasAncillariesState, bagType, null)
        val ancillType = if (isSpecialEquipmentSelection) "SPECIAL_EQUIPMENT" else "BAGGAGE"

        val baggageAncillary = if (isSpecialEquipmentSelection) {
            hasAncillariesState.ancillariesResponse?.getBaggageAncillary(true)
        } else {
            hasAncillariesState.ancillariesResponse?.getBaggageAncillary()
        }
        // Walks from the slice to the selected passenger, then to the piece for the subtype, and
        // takes the amount of the first price range whose from..to includes quant. For example,
        // quant 2 matches a range from 1 to 3. Any missing step gives 0.0.
        var priceList = baggageAncillary?.slices
                ?.firstOrNull { it.id == bagType }?.passengers?.firstOrNull { it.id == passengerSelected }?.pieces?.firstOrNull { it.subtype == isAdded }?.availablePriceRanges?.firstOrNull { it.to>=quant && it.from<=quant }?.amount?.toDouble()
                ?: 0.0


        val category = ibAnalyticsManagerHelper.getCategoryFromState(hasAncillariesState)
        val bpc = "iberia"
        return Analytics.TealiumProduct(currency, ancillType, prodId, bagQuant, priceList, category, bpc, isAdded)
    }

    /**
     * Attach is never blocked by a state check, whatever the element.
     */
    override fun hasRequiredState(element: Boolean) = true


}
