/*
 * Shows the booking price breakdown and lets the user remove ancillaries from it, keeping the
 * shared booking state, payment methods and points data in step. onDeleteItem sends each removal
 * to a delete method, which calls the delete use case in a coroutine and, on success, clears the
 * matching local selection before calling onAncillaryDeleted. That method refreshes the order in
 * one of three ways: delete and reapply the voucher, delete a partner discount, or reload the
 * ancillaries summary and payment methods. The voucher and reload routes end in
 * onGetPaymentMethodsSuccess, which stores the payment methods, reloads points data and redraws
 * the view.
 */
package com.quanorex.common.priceBreakdown.logic

import com.quanorex.android.common.state.PriceBreakdownSharedState
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.android.data.HttpClientError
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.entities.ancillaries.DeleteAncillaryPassengersIdsRequest
import com.quanorex.android.domain.common.entities.ancillaries.DeleteAncillarySegmentRequest
import com.quanorex.android.domain.common.entities.ancillaries.DeleteAncillarySliceRequest
import com.quanorex.android.domain.common.entities.ancillaries.DeleteAncillaryTypeRequest
import com.quanorex.android.domain.common.entities.payment.AppliedDiscount
import com.quanorex.android.domain.useCases.ancillary.DeleteAncillaryUseCase
import com.quanorex.android.domain.useCases.payment.GetCardInfoUseCase
import com.quanorex.android.domain.useCases.payment.GetCreditCardsFeeUseCase
import com.quanorex.android.domain.useCases.points.GetPointsSummaryUseCase
import com.quanorex.android.domain.useCases.preferences.GetBookingMarketPreferenceUseCase
import com.quanorex.booking.common.logic.BookingState
import com.quanorex.booking.common.net.BookingManager
import com.quanorex.booking.common.net.listeners.ApplyVoucherListener
import com.quanorex.booking.common.net.listeners.DeleteVoucherListener
import com.quanorex.common.ancillaries.SuitableForAncillariesState
import com.quanorex.common.ancillaries.ancillaryList.logic.SummaryPointsInfoBuilder
import com.quanorex.common.ancillaries.net.AncillariesManager
import com.quanorex.common.payment.common.logic.SuitableForPaymentManager
import com.quanorex.common.payment.common.net.listener.GetPaymentMethodsListener
import com.quanorex.common.priceBreakdown.logic.viewModels.BreakdownDetailViewModel
import com.quanorex.common.priceBreakdown.logic.viewModels.builders.PriceBreakdownViewModelBuilder
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.analytics.IBAnalyticsManagerHelper
import com.quanorex.core.services.ass.requests.ancillaries.PassengerSeat
import com.quanorex.core.services.ass.requests.ancillaries.Seat
import com.quanorex.core.services.ass.responses.ancillaries.AncillaryBaggagePiece
import com.quanorex.core.services.ass.responses.ancillaries.SegmentSeatsSelection
import com.quanorex.core.services.ass.responses.ancillaries.SpecialEquipmentAncillary
import com.quanorex.core.services.ass.responses.ancillaries.SummaryItemBaggagePassenger
import com.quanorex.core.services.orm.responses.CreateOrderResponse
import com.quanorex.core.services.ppm.responses.GetPaymentMethodsResponse

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * localizationUtils and ibAnalyticsManager must be non-null, because both reach the base
 * constructor through !!. Several methods cast suitableForAncillariesState to BookingState and
 * suitableForPaymentManager to BookingManager, so the injected instances must be of those types.
 */
class BookingPriceBreakdownPresenter @Inject constructor(
    localizationUtils: LocalizationUtils?,
    private val ancillariesManager: AncillariesManager,
    private val suitableForAncillariesState: SuitableForAncillariesState,
    private val suitableForPaymentManager: SuitableForPaymentManager,
    val ibAnalyticsManager: IBAnalyticsManager?,
    helper: IBAnalyticsManagerHelper,
    private val priceBreakdownViewModelBuilder: PriceBreakdownViewModelBuilder,
    private val getPointsSummaryUseCase: GetPointsSummaryUseCase,
    private val summaryPointsInfoBuilder: SummaryPointsInfoBuilder,
    private val deleteAncillaryUseCase: DeleteAncillaryUseCase,
    private val getCardInfoUseCase: GetCardInfoUseCase,
    private val getCreditCardsFeeUseCase: GetCreditCardsFeeUseCase,
    private val getBookingMarketPreferenceUseCase: GetBookingMarketPreferenceUseCase,
) : PriceBreakdownPresenter(
    localizationUtils!!, ibAnalyticsManager!!, helper, suitableForAncillariesState
), GetPaymentMethodsListener, ApplyVoucherListener, DeleteVoucherListener {

    /**
     * Used only by getAviosInfo, so the points lookup and the view refresh after it run on the
     * main dispatcher.
     */
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.Main

    /**
     * Returns true unconditionally, whatever the state holds.
     */
    override fun hasRequiredState(): Boolean {
        return true
    }

    override fun afterAttach() {
        super.afterAttach()

        // Draws the breakdown from the current state as soon as the view attaches; later redraws
        // come from the payment-method and points callbacks.
        updateView()
    }

    /**
     * End point of every refresh chain that reloads payment methods, whether reached directly from
     * getPaymentMethods or from onApplyVoucherSuccess.
     */
    override fun onGetPaymentMethodsSuccess(response: GetPaymentMethodsResponse) {
        suitableForAncillariesState.paymentMethodsResponse = response
        // The stored card type is kept only if the new method still offers it. With types A and B,
        // a selected B stays B, while a selected C becomes null. Without that payment method, the
        // selection is left unchanged.
        if (response.iberiaPayPaymentMethod != null) {
            suitableForAncillariesState.selectedCardType =
                response.iberiaPayPaymentMethod!!.types.firstOrNull {
                    it == suitableForAncillariesState.selectedCardType
                }
        }
        // getAviosInfo redraws the view a second time once points data arrives; updateView on the
        // next line draws at once with whatever points data is already stored.
        getAviosInfo()
        updateView()
    }

    /**
     * Nothing is left to pay, so the screen is closed.
     */
    override fun onGetPaymentMethodsNothingToPay() {
        finish()
    }

    override fun onApplyVoucherSuccess(
        createOrderResponse: CreateOrderResponse,
        paymentMethodsResponse: GetPaymentMethodsResponse
    ) {
        // The summary is read again after a voucher is applied. On success, the summary and the
        // new order response are stored before the shared payment-method path runs, so updateView
        // builds from the new order. That path uses the payment methods that came with the voucher
        // call. On failure, loading is hidden and the error is shown.
        ancillariesManager.getAncillariesSummary(
            suitableForAncillariesState.flowId, { ancillariesSummary ->
                suitableForAncillariesState.ancillariesSummaryResponse = ancillariesSummary
                (suitableForAncillariesState as BookingState).createOrderResponse = createOrderResponse
                onGetPaymentMethodsSuccess(paymentMethodsResponse)
            }, { error ->
                hideLoading()
                view!!.showError(error)
            }, this
        )

    }

    /**
     * Shows the session-expired error for any expiry callback from the listeners this presenter
     * implements.
     */
    override fun onExpired(error: HttpClientError?) {
        view!!.showSessionExpiredError()
    }

    /**
     * Both arguments are ignored. The voucher is applied again using the stored voucher method id,
     * or else the first applied discount id. This requires a stored payment methods response, one
     * of those two ids and an issuing country. Success comes back through onApplyVoucherSuccess.
     */
    override fun onDeleteVoucherSuccess(
        response: CreateOrderResponse?, paymentMethodsResponse: GetPaymentMethodsResponse?
    ) {
        // Apply the current voucher, or the first applied discount, again
        (suitableForPaymentManager as BookingManager).applyVoucher(
            suitableForAncillariesState.orderId,
            suitableForAncillariesState.paymentMethodsResponse!!.voucherPaymentMethod?.id
                ?: suitableForAncillariesState.paymentMethodsResponse!!.firstAppliedDiscount!!.id!!,
            suitableForAncillariesState.currentPaymentIssuingCountry!!,
            this
        )
    }

    /**
     * Rebuilds the whole view model from state on each call, so every field the builder reads must
     * already be stored.
     */
    private fun updateView() {
        val viewModel = priceBreakdownViewModelBuilder.build(suitableForAncillariesState as BookingState)
        view!!.update(viewModel)
    }

    /**
     * SPECIAL_EQUIPMENT and BAGGAGE both go to deleteBaggage, with elementId used as the slice id.
     * Priority boarding and seats use viewModel.id instead. An unrecognised groupId does nothing,
     * so no loading indicator is shown for it.
     */
    override fun onDeleteItem(
        viewModel: BreakdownDetailViewModel,
        elementId: String,
        groupId: String
    ) {
        when (groupId) {
            "PRIORITY_BOARDING" -> deletePriorityBoarding(viewModel.id)
            "SPECIAL_EQUIPMENT" -> deleteBaggage(
                viewModel,
                elementId,
                groupId
            )
            "BAGGAGE" -> deleteBaggage(viewModel, elementId, groupId)
            "SEAT" -> deleteSeat(viewModel)
            "INSURANCE" -> deleteInsurance()
            "FLEXIBILITY_ON_DEMAND" -> deleteFlexibility()
        }
    }

    private fun deletePriorityBoarding(elementId: String) {
        deleteAncillaryCartEvent(null, elementId, "PRIORITY_BOARDING")
        showLoading()

        // Looks up the pending priority-boarding segment with this id. If none exists, request is
        // null and the ancillary is still sent, with an empty segment list.
        val segment = suitableForAncillariesState.ancillariesSummaryResponse
            ?.priorityBoardingPendingItem()
            ?.segments?.firstOrNull { it.id == elementId }

        val request: DeleteAncillaryPassengersIdsRequest.SegmentAncillaryRequest? = segment?.let {
            DeleteAncillaryPassengersIdsRequest.SegmentAncillaryRequest(
                segment.id,
                segment.passengers?.map { it.id } ?: listOf()
            )
        }

        val ancillary = DeleteAncillaryPassengersIdsRequest(
            "PRIORITY_BOARDING",
            request?.let { listOf(it) } ?: listOf()
        )

        // Each delete method has the same shape: on success it updates local state and calls
        // onAncillaryDeleted, and on failure it hides loading and shows the error message.
        launch {
            val result = deleteAncillaryUseCase.execute(
                DeleteAncillaryUseCase.Input(
                    suitableForAncillariesState.flowId, listOf(ancillary)
                )
            )
            if (result is Either.Success) {
                // Marks each removed passenger as unselected on this segment, so the local
                // selection matches the server. When request is null, nothing is cleared.
                request?.passengerIds?.forEach {
                    suitableForAncillariesState.priorityBoardingSelected?.updatePriorityBoarding(
                        it, elementId, false
                    )
                }
                onAncillaryDeleted()
            }
            if (result is Either.Failure) {
                val error = result.error
                // Switches to the main dispatcher because hiding loading and showing the error
                // touch the view.
                launch(Dispatchers.Main) {
                    hideLoading()
                    view!!.showError(error.message)
                }
            }
        }
    }

    private fun deleteFlexibility() {
        showLoading()
        val flexibility = listOf(
            DeleteAncillaryTypeRequest(
                "FLEXIBILITY_ON_DEMAND",
            )
        )
        launch {
            val result = deleteAncillaryUseCase.execute(
                DeleteAncillaryUseCase.Input(
                    suitableForAncillariesState.flowId, flexibility
                )
            )
            if (result is Either.Success) {
                onAncillaryDeleted()
            }
            if (result is Either.Failure) {
                val error = result.error
                launch(Dispatchers.Main) {
                    hideLoading()
                    view!!.showError(error.message)
                }
            }
        }
    }

    /**
     * Called after every successful delete. The changes flag is set before the order refresh
     * starts.
     */
    override fun onAncillaryDeleted() {
        sendCartEvents()
        PriceBreakdownSharedState.instance.changesOnPriceBreakdown = true
        // The voucher route is taken when a voucher payment method exists or the selected discount
        // is a VOUCHER. That route deletes the voucher with the stored id, or else the selected
        // discount id, and onDeleteVoucherSuccess then applies it again. A PARTNER discount is
        // deleted instead. With no discount, or any other type, the summary and payment methods
        // are reloaded.
        if (suitableForAncillariesState.paymentMethodsResponse!!.voucherPaymentMethod == null && PriceBreakdownSharedState.instance.selectedDiscount?.type != AppliedDiscount.DiscountType.VOUCHER) {
            if (PriceBreakdownSharedState.instance.selectedDiscount?.type == AppliedDiscount.DiscountType.PARTNER) {
                (suitableForPaymentManager as BookingManager).deletePartnerDiscount(
                    suitableForAncillariesState.orderId,
                    PriceBreakdownSharedState.instance.selectedDiscount?.id.orEmpty(),
                    suitableForAncillariesState.currentPaymentIssuingCountry!!
                    , this
                )
            } else {
                // The summary is stored before payment methods are requested, so
                // onGetPaymentMethodsSuccess and updateView see the post-delete summary.
                ancillariesManager.getAncillariesSummary(
                    suitableForAncillariesState.flowId,
                    {
                        suitableForAncillariesState.ancillariesSummaryResponse = it
                        // The result returns to this presenter as onGetPaymentMethodsSuccess, or
                        // as onGetPaymentMethodsNothingToPay, which closes the screen.
                        suitableForPaymentManager.getPaymentMethods(
                            suitableForAncillariesState.flowId,
                            suitableForAncillariesState.currentPaymentIssuingCountry!!,
                            this
                        )
                    },
                    {
                        hideLoading()
                        view!!.showError(it)
                    },
                    this
                )
            }
        } else {
            (suitableForPaymentManager as BookingManager).deleteVoucher(
                suitableForAncillariesState.orderId,
                suitableForAncillariesState.paymentMethodsResponse!!.voucherPaymentMethod?.id
                    ?: PriceBreakdownSharedState.instance.selectedDiscount?.id.orEmpty(),
                suitableForAncillariesState.currentPaymentIssuingCountry!!,
                this
            )
        }
    }

    private fun deleteSeat(viewModel: BreakdownDetailViewModel) {
        deleteAncillaryCartEvent(viewModel, viewModel.id, "SEAT")
        showLoading()

        // The request always carries viewModel.id. If no pending seat segment matches, the
        // passenger list is empty.
        val segment = suitableForAncillariesState.ancillariesSummaryResponse?.seatPendingItem()
            ?.segments?.firstOrNull { it.id == viewModel.id }

        val passengers = segment?.passengers

        val segmentRequest = DeleteAncillarySegmentRequest.SegmentAncillaryRequest(
            viewModel.id, passengers?.map { it.id } ?: listOf()
        )
        val request = DeleteAncillarySegmentRequest(
            "SEAT", listOf(segmentRequest)
        )
        launch {
            val result = deleteAncillaryUseCase.execute(
                DeleteAncillaryUseCase.Input(
                    suitableForAncillariesState.flowId, listOf(request)
                )
            )
            if (result is Either.Success) {
                val data = result.data
                // The server may reassign seats after a delete. For example, a segment S with
                // passenger P in row 12, column C becomes SegmentSeatsSelection(S,
                // [PassengerSeat(P, Seat(12, C))]). A missing row or column becomes an empty
                // string.
                val assignedSeats = data?.newlyAssignedSeats?.map { item ->
                    SegmentSeatsSelection(item.id, item.passengers.map {
                        PassengerSeat(
                            it.id,
                            Seat(
                                it.seat?.row.orEmpty(),
                                it.seat?.column.orEmpty()
                            )
                        )
                    })
                }
                // Local seat assignments are replaced only when the response carries newly
                // assigned seats.
                assignedSeats?.let {
                    suitableForAncillariesState.updateAssignedSeatsV5(assignedSeats)
                }
                onAncillaryDeleted()
            }
            if (result is Either.Failure) {
                val error = result.error
                launch(Dispatchers.Main) {
                    hideLoading()
                    view!!.showError(error.message)
                }
            }
        }
    }

    /**
     * sliceId is the elementId from onDeleteItem, and ancillaryType is the group id, BAGGAGE or
     * SPECIAL_EQUIPMENT.
     */
    private fun deleteBaggage(
        viewModel: BreakdownDetailViewModel,
        sliceId: String,
        ancillaryType: String
    ) {
        // viewModel.id is turned into a subtype only when it equals an enum constant name, and the
        // enum depends on the group.
        val baggageType = if (ancillaryType == "BAGGAGE") {
            AncillaryBaggagePiece.BaggageSizes.values().firstOrNull { viewModel.id == it.name }?.name.orEmpty()
        } else {
            SpecialEquipmentAncillary.SpecialEquipmentTypes.values()
                .firstOrNull { viewModel.id == it.name }?.name.orEmpty()
        }
        var passengers: List<SummaryItemBaggagePassenger>? = null
        if (ancillaryType == "BAGGAGE") {
            // Requires a stored summary, a pending item for this group and a slice with sliceId;
            // the !! calls throw otherwise.
            passengers = suitableForAncillariesState.ancillariesSummaryResponse!!.baggagePendingItem()!!.slices
                .firstOrNull { it.id == sliceId }!!.passengers

        } else {
            passengers =
                suitableForAncillariesState.ancillariesSummaryResponse!!.specialBaggagePendingItem()!!.slices
                    .firstOrNull { it.id == sliceId }!!.passengers
        }
        // The cart event and loading start only after the passenger lookup has succeeded.
        deleteAncillaryCartEvent(viewModel, sliceId, ancillaryType)
        showLoading()
        // Only passengers holding a piece of this subtype are sent. For example, if P1 has pieces
        // [M, L] and P2 has [S], deleting M sends only P1 with [M].
        val pax = passengers.filter { passenger ->
            passenger.pieces
                .any { it.subtype == baggageType }
        }.map {
            DeleteAncillarySliceRequest.PassengerAncillaryRequest(
                it.id, listOf(baggageType)
            )
        }

        val sliceRequest = DeleteAncillarySliceRequest.SliceAncillaryRequest(
            sliceId, pax
        )
        val request = DeleteAncillarySliceRequest(
            ancillaryType, listOf(sliceRequest)
        )
        launch {
            val result = deleteAncillaryUseCase.execute(
                DeleteAncillaryUseCase.Input(
                    suitableForAncillariesState.flowId, listOf(request)
                )
            )
            if (result is Either.Success) {
                // true selects the special equipment selection and false the regular baggage one.
                // The entry for this slice and subtype is then cleared.
                suitableForAncillariesState.getBaggageSelected(ancillaryType != "BAGGAGE")
                    .clearSliceAndType(
                        sliceId, viewModel.id
                    )
                onAncillaryDeleted()
            }
            if (result is Either.Failure) {
                val error = result.error
                launch(Dispatchers.Main) {
                    hideLoading()
                    view!!.showError(error.message)
                }
            }
        }
    }

    private fun deleteInsurance() {
        deleteAncillaryCartEvent(null, null, "INSURANCE")

        showLoading()
        val insurance = listOf(
            DeleteAncillaryTypeRequest(
                "INSURANCE",
            )
        )
        launch {
            val result = deleteAncillaryUseCase.execute(
                DeleteAncillaryUseCase.Input(
                    suitableForAncillariesState.flowId, insurance
                )
            )
            if (result is Either.Success) {
                // Clears the insurance form answers but keeps its other fields. A null form stays
                // null.
                suitableForAncillariesState.insuranceFormState =
                    suitableForAncillariesState.insuranceFormState?.copy(
                        departurePostalCode = "",
                        changedPassengersAgeOnce = null,
                        paxAge = HashMap(),
                        paxIsCoborrower = HashMap(),
                        paxCoborrower = HashMap()
                    )
                onAncillaryDeleted()
            }
            if (result is Either.Failure) {
                val error = result.error
                launch(Dispatchers.Main) {
                    hideLoading()
                    view!!.showError(error.message)
                }
            }
        }
    }

    /**
     * Stores both the points request and its result in the shared state, so other screens can read
     * them.
     */
    private fun getAviosInfo() {
        showLoading()
        launch(coroutineDispatcher) {
            val input = summaryPointsInfoBuilder.build(suitableForAncillariesState as BookingState)
            PriceBreakdownSharedState.instance.summaryPointsRequest = input
            // A failed points lookup is ignored, and the previous passengerAviosInfo is kept.
            getPointsSummaryUseCase(input).getOrNull()?.let {
                PriceBreakdownSharedState.instance.passengerAviosInfo = it
            }

            // Loading is hidden whether or not points data arrived, and the view is redrawn with
            // whatever the state now holds.
            hideLoading()
            updateView()
        }
    }
}
