/*
 * Drives a price-breakdown screen over a shared ancillaries state and lets the user remove pending
 * ancillary items from it. A tap on delete goes through onDeleteItem, which picks a delete routine
 * by group id; each routine shows loading, builds a request from the pending items in the stored
 * summary and runs DeleteAncillaryUseCase in a coroutine. On success the routine updates the local
 * selection data and calls onAncillaryDeleted, which either removes and re-applies an applied
 * voucher or reloads the summary. Both paths end by rebuilding the view from the state or
 * finishing the screen. Failures hide loading and show the error on the main dispatcher.
 */
package com.quanorex.trips.mmbPriceBreakdown.logic

import android.app.Activity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.quanorex.android.R
import com.quanorex.android.common.state.PriceBreakdownSharedState
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.android.data.HttpClientError
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.entities.ancillaries.DeleteAncillaryPassengersIdsRequest
import com.quanorex.android.domain.common.entities.ancillaries.DeleteAncillarySegmentRequest
import com.quanorex.android.domain.common.entities.ancillaries.DeleteAncillarySliceRequest
import com.quanorex.android.domain.common.entities.ancillaries.DeleteAncillaryTypeRequest
import com.quanorex.android.domain.useCases.ancillary.DeleteAncillaryUseCase
import com.quanorex.checkin.models.CheckinState
import com.quanorex.checkin.net.listeners.ExpirableListener
import com.quanorex.checkin.ui.androidUtils.CheckinNavigator
import com.quanorex.common.ancillaries.SuitableForAncillariesState
import com.quanorex.common.ancillaries.net.AncillariesManager
import com.quanorex.common.payment.common.net.entities.Discount
import com.quanorex.common.priceBreakdown.logic.PriceBreakdownPresenter
import com.quanorex.common.priceBreakdown.logic.viewModels.BreakdownDetailViewModel
import com.quanorex.common.priceBreakdown.logic.viewModels.builders.PriceBreakdownViewModelBuilder
import com.quanorex.common.priceBreakdown.ui.PriceBreakdownViewController
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.analytics.IBAnalyticsManagerHelper
import com.quanorex.core.services.ass.requests.ancillaries.PassengerSeat
import com.quanorex.core.services.ass.requests.ancillaries.Seat
import com.quanorex.core.services.ass.responses.ancillaries.AncillariesSummaryResponse
import com.quanorex.core.services.ass.responses.ancillaries.AncillaryBaggagePiece
import com.quanorex.core.services.ass.responses.ancillaries.SegmentSeatsSelection
import com.quanorex.core.services.ass.responses.ancillaries.SpecialEquipmentAncillary
import com.quanorex.core.services.ppm.responses.GetPaymentMethodsResponse
import com.quanorex.trips.common.logic.TripsState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Every read and write goes through suitableForAncillariesState, so the built view model always
 * reflects whatever the last response stored there. The class registers itself as the
 * ExpirableListener of the summary request, which routes session expiry to onExpired.
 */
class MMBPriceBreakdownPresenter @Inject constructor(
    private val suitableForAncillariesState: SuitableForAncillariesState,
    localizationUtils: LocalizationUtils,
    manager: IBAnalyticsManager,
    helper: IBAnalyticsManagerHelper,
    private val ancillariesManager: AncillariesManager,
    private val priceBreakdownViewModel: PriceBreakdownViewModelBuilder,
    private val deleteAncillaryUseCase: DeleteAncillaryUseCase
) : PriceBreakdownPresenter(localizationUtils, manager, helper, suitableForAncillariesState),
    ExpirableListener {

    /**
     * Copied from the state once afterAttach passes its check.
     */
    private var flowId: String? = null

    /**
     * Gates the presenter on the state holding its basic data; the base class decides what happens
     * when this returns false.
     */
    override fun hasRequiredState(): Boolean {
        return suitableForAncillariesState.hasBasicState()
    }

    override fun afterAttach() {
        // A TripsState without a retrieved order cannot feed the view model builder. The presenter
        // logs the locator to Crashlytics and sends the user home instead of rendering.
        if (suitableForAncillariesState is TripsState && suitableForAncillariesState.retrieveOrderResponse == null) {
            FirebaseCrashlytics.getInstance()
                .log(suitableForAncillariesState.locator + " " + suitableForAncillariesState.locator)
            view?.navigateToHome()
        } else {
            flowId = suitableForAncillariesState.flowId
            updateView()
        }
    }

    /**
     * Raises the shared flag first so other screens can tell the breakdown changed, whichever
     * branch follows.
     */
    override fun onAncillaryDeleted() {
        PriceBreakdownSharedState.getInstance().changesOnPriceBreakdown = true
        // A voucher counts as applied when either a voucher payment method or a first applied
        // discount of type VOUCHER exists. Its id is taken from the payment method first and the
        // discount second. The issuing country must be non-null here, otherwise the !! throws.
        if (suitableForAncillariesState.paymentMethodsResponse?.voucherPaymentMethod != null ||
            suitableForAncillariesState.paymentMethodsResponse?.firstAppliedDiscount?.type == Discount.DiscountType.VOUCHER
        ) {
            // A voucher is applied: remove it and apply it again so the new total is recalculated
            ancillariesManager.deleteVoucher(
                suitableForAncillariesState.flowId,
                suitableForAncillariesState.paymentMethodsResponse!!.voucherPaymentMethod?.id
                    ?: suitableForAncillariesState.paymentMethodsResponse!!.firstAppliedDiscount!!.id!!,
                suitableForAncillariesState.currentPaymentIssuingCountry!!,
                { _: AncillariesSummaryResponse, _: GetPaymentMethodsResponse ->
                    ancillariesManager.applyVoucher(
                        suitableForAncillariesState.flowId,
                        suitableForAncillariesState.paymentMethodsResponse!!.voucherPaymentMethod?.id
                            ?: suitableForAncillariesState.paymentMethodsResponse!!.firstAppliedDiscount!!.id!!,
                        suitableForAncillariesState.firstPassengerEmail ?: "",
                        suitableForAncillariesState.currentPaymentIssuingCountry!!,
                        this::onApplyVoucherSuccess,
                        this::onApplyVoucherError
                    )
                }, this::onApplyVoucherError
            )
        } else {
            // With no voucher, only a fresh summary is needed to show the new totals.
            getSummary()
        }
    }

    /**
     * groupId picks the ancillary family. elementId is only used by the baggage and
     * special-equipment paths, where it is the slice id. For the others, viewModel.id carries the
     * segment, or nothing is needed. Unknown groups are ignored.
     */
    override fun onDeleteItem(
        viewModel: BreakdownDetailViewModel,
        elementId: String,
        groupId: String
    ) {
        when (groupId) {
            "PRIORITY_BOARDING" -> {
                deletePriorityBoarding(viewModel.id)
            }
            "INSURANCE" -> {
                deleteInsurance()
            }
            "UPGRADING" -> {
                deleteUpgrading()
            }
            "FLEXIBILITY_ON_DEMAND" -> {
                deleteFlexibility()
            }
            "SEAT" -> {
                deleteSeat(viewModel)
            }
            "BAGGAGE", "SPECIAL_EQUIPMENT" -> {
                deleteBaggage(viewModel, elementId, groupId)
            }
            else -> {
                // NOOP
            }
        }
    }

    /**
     * Flexibility is removed as a whole type, so the request names only the type and carries no
     * segment or passenger detail.
     */
    private fun deleteFlexibility() {
        showLoading()
        val request = listOf(
            DeleteAncillaryTypeRequest(
                "FLEXIBILITY_ON_DEMAND"
            )
        )
        launch {
            when (
                val result =
                    deleteAncillaryUseCase.execute(
                        DeleteAncillaryUseCase.Input(
                            suitableForAncillariesState.flowId,
                            request
                        )
                    )
            ) {
                is Either.Success -> {
                    result.data
                    onAncillaryDeleted()
                }

                is Either.Failure -> {
                    // UI calls on failure are posted to the main dispatcher. Loading is hidden
                    // before the error so the spinner does not stay over the message.
                    launch(Dispatchers.Main) {
                        hideLoading()
                        view!!.showError(result.error.message)
                    }
                }
            }
        }
    }

    /**
     * segmentId is the breakdown row id. The request covers every passenger listed on that segment
     * in the pending priority-boarding item.
     */
    private fun deletePriorityBoarding(segmentId: String) {
        deleteAncillaryCartEvent(null, segmentId, "PRIORITY_BOARDING")

        showLoading()
        // Example: pending segment "S1" with passengers P1 and P2 gives
        // SegmentAncillaryRequest(S1, [P1, P2]). If no pending segment matches, this is null, and
        // the request below is sent with an empty segment list.
        val passengerSegments =
            suitableForAncillariesState.ancillariesSummaryResponse?.priorityBoardingPendingItem()?.segments
                ?.firstOrNull { it.id == segmentId }?.let {
                    DeleteAncillaryPassengersIdsRequest.SegmentAncillaryRequest(
                        segmentId = it.id,
                        passengerIds = it.passengers?.map { it.id } ?: emptyList()
                    )
                }

        val passengerSegmentList = passengerSegments?.let { listOf(it) } ?: emptyList()
        val priorityBoardingPendingItem =
            DeleteAncillaryPassengersIdsRequest(
                "PRIORITY_BOARDING",
                passengerSegmentList
            )
        launch {
            when (
                val result =
                    deleteAncillaryUseCase.execute(
                        DeleteAncillaryUseCase.Input(
                            suitableForAncillariesState.flowId,
                            listOf(priorityBoardingPendingItem)
                        )
                    )
            ) {
                is Either.Success -> {
                    result.data
                    // Clears priority boarding for each removed passenger on this segment in the
                    // local selection, so the selection matches the cart that was just changed.
                    // Nothing is cleared when the segment was not found.
                    passengerSegments?.passengerIds?.forEach {
                        suitableForAncillariesState.priorityBoardingSelected
                            ?.updatePriorityBoarding(it, segmentId, false)
                    }
                    onAncillaryDeleted()
                }

                is Either.Failure -> {
                    launch(Dispatchers.Main) {
                        hideLoading()
                        view!!.showError(result.error.message)
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the entire view model from the state on each refresh. It needs an attached view, or
     * the !! throws.
     */
    private fun updateView() {
        view!!.update(priceBreakdownViewModel.build(suitableForAncillariesState))
    }

    private fun onApplyVoucherSuccess(
        ancillariesSummaryResponse: AncillariesSummaryResponse,
        paymentMethodsResponse: GetPaymentMethodsResponse
    ) {
        // Both responses are stored before updateView because the builder reads them from the
        // state, not from these parameters.
        suitableForAncillariesState.paymentMethodsResponse = paymentMethodsResponse
        suitableForAncillariesState.ancillariesSummaryResponse = ancillariesSummaryResponse
        hideLoading()
        updateView()
    }

    /**
     * If the voucher cannot be re-applied, the screen still refreshes from a plain summary, so the
     * deletion is shown.
     */
    private fun onApplyVoucherError(response: HttpClientError) {
        getSummary()
    }

    /**
     * Passing this as the listener means an expired session ends in onExpired rather than the
     * error lambda.
     */
    private fun getSummary() {
        showLoading()
        ancillariesManager.getAncillariesSummary(suitableForAncillariesState.flowId, { response: AncillariesSummaryResponse ->
            hideLoading()
            suitableForAncillariesState.ancillariesSummaryResponse = response
            // When no pending payment items remain there is nothing left to break down, so the
            // screen closes instead of showing an empty list.
            if (response.pendingPaymentItems.isEmpty()) {
                finish()
            } else {
                updateView()
            }
        }, { errorResponse: HttpClientError ->
            hideLoading()
            view!!.showError(errorResponse)
        }, this)
    }

    /**
     * viewModel.id is the segment id. All passengers on that pending seat segment are released
     * together.
     */
    private fun deleteSeat(viewModel: BreakdownDetailViewModel) {
        deleteAncillaryCartEvent(viewModel, viewModel.id, "SEAT")

        showLoading()
        val passengers = suitableForAncillariesState.ancillariesSummaryResponse?.seatPendingItem()
            ?.segments?.firstOrNull { it.id == viewModel.id }?.passengers

        // If the segment is missing from the pending seat item, the request still names the
        // segment but with an empty passenger list.
        val passengerSegments =
            DeleteAncillarySegmentRequest.SegmentAncillaryRequest(
                segmentId = viewModel.id,
                passengerIds = passengers?.map { it.id } ?: emptyList()
            )

        val seatPendingItem =
            DeleteAncillarySegmentRequest(
                "SEAT",
                listOf(passengerSegments)
            )
        launch {
            when (
                val result =
                    deleteAncillaryUseCase.execute(
                        DeleteAncillaryUseCase.Input(
                            suitableForAncillariesState.flowId,
                            listOf(seatPendingItem)
                        )
                    )
            ) {
                is Either.Success -> {
                    // The server may reassign seats after a deletion. Each returned segment is
                    // turned into a SegmentSeatsSelection, with a missing row or column becoming
                    // an empty string. The state is only updated when the data and
                    // newlyAssignedSeats are both present.
                    result.data?.newlyAssignedSeats?.map {
                        SegmentSeatsSelection(
                            it.id,
                            it.passengers.map { pax ->
                                PassengerSeat(
                                    pax.id, Seat(
                                    pax.seat?.row.orEmpty(), pax.seat?.column.orEmpty()
                                ))
                            }
                        )
                    }?.let {
                        suitableForAncillariesState.updateAssignedSeatsV5(it)
                    }
                    onAncillaryDeleted()
                }

                is Either.Failure -> {
                    launch(Dispatchers.Main) {
                        hideLoading()
                        view!!.showError(result.error.message)
                    }
                }
            }
        }
    }

    /**
     * selectedSection.id is matched by name against the baggage size enum or the special-equipment
     * type enum. An id that matches neither gives an empty size, so only pieces with an empty
     * subtype would be picked below.
     */
    private fun deleteBaggage(selectedSection: BreakdownDetailViewModel, sliceId: String, type: String) {
        val isBaggage = type == "BAGGAGE"
        val size = if (isBaggage) {
            AncillaryBaggagePiece.BaggageSizes.values().firstOrNull { selectedSection.id == it.name }?.name.orEmpty()
        } else {
            SpecialEquipmentAncillary.SpecialEquipmentTypes.values()
                .firstOrNull { selectedSection.id == it.name }?.name.orEmpty()
        }
        // The summary, the pending item and a slice with this id must all exist. Each !! throws
        // otherwise, and it does so before loading is shown.
        val passengers = if (type == "BAGGAGE") {
            suitableForAncillariesState.ancillariesSummaryResponse!!.baggagePendingItem()!!
                .slices.firstOrNull { it.id == sliceId }!!.passengers
        } else {
            suitableForAncillariesState.ancillariesSummaryResponse!!.specialBaggagePendingItem()!!
                .slices.firstOrNull { it.id == sliceId }!!.passengers
        }
        showLoading()
        // The analytics event is sent before the request, so it is logged even if the deletion
        // later fails.
        deleteAncillaryCartEvent(selectedSection, sliceId, type)
        // Only passengers holding at least one piece of this subtype are included, each asking to
        // remove that one type. Example: on slice S, P1 has a MEDIUM piece and P2 has none, so
        // only P1 with types [MEDIUM] is sent.
        val passengerSlices = passengers.filter { it.pieces.any { piece -> piece.subtype == size } }.map {
            DeleteAncillarySliceRequest.PassengerAncillaryRequest(
                passengerId = it.id, types = listOf(size)
            )
        }
        val slicePendingItem =
            DeleteAncillarySliceRequest.SliceAncillaryRequest(
                sliceId = sliceId,
                passengers = passengerSlices
            )

        val list = listOf(slicePendingItem)
        // The request is wrapped as a single slice inside a single request of the given type,
        // since the use case takes a list.
        val deleteAncillarySliceRequest = listOf(DeleteAncillarySliceRequest(type, list))
        launch {
            when (
                val result =
                    deleteAncillaryUseCase.execute(
                        DeleteAncillaryUseCase.Input(
                            suitableForAncillariesState.flowId,
                            deleteAncillarySliceRequest
                        )
                    )
            ) {
                is Either.Success -> {
                    result.data
                    // The argument is true for special equipment and false for baggage, which
                    // selects the matching local selection. Only this slice and this size or type
                    // are cleared.
                    suitableForAncillariesState.getBaggageSelected(type != "BAGGAGE").clearSliceAndType(sliceId, selectedSection.id)
                    onAncillaryDeleted()
                }

                is Either.Failure -> {
                    launch(Dispatchers.Main) {
                        hideLoading()
                        view!!.showError(result.error.message)
                    }
                }
            }
        }
    }

    /**
     * Insurance is removed as a whole type, like flexibility, with an analytics event that names
     * no element.
     */
    private fun deleteInsurance() {
        deleteAncillaryCartEvent(null, null, "INSURANCE")

        showLoading()
        val request = listOf(
            DeleteAncillaryTypeRequest(
                "INSURANCE"
            )
        )
        launch {
            when (
                val result =
                    deleteAncillaryUseCase.execute(
                        DeleteAncillaryUseCase.Input(
                            suitableForAncillariesState.flowId,
                            request
                        )
                    )
            ) {
                is Either.Success -> {
                    result.data
                    val currentState = suitableForAncillariesState.insuranceFormState
                    // The policy, insurer, product and per-passenger maps are reset while the
                    // other form fields are kept through copy. If there was no form state, it
                    // stays null.
                    suitableForAncillariesState.insuranceFormState = currentState?.copy(
                        insurancePolicy = "",
                        insurer = null,
                        productId = null,
                        passengers = HashMap(),
                        updatedPassengers = HashMap(),
                        visitedPassengers = HashMap()
                    )
                    onAncillaryDeleted()
                }
                is Either.Failure -> {
                    launch(Dispatchers.Main) {
                        hideLoading()
                        view!!.showError(result.error.message)
                    }
                }
            }
        }
    }

    /**
     * Upgrading is removed as a whole type. No local state is touched on success; the refresh
     * comes from onAncillaryDeleted.
     */
    private fun deleteUpgrading() {
        showLoading()
        val request = listOf(
            DeleteAncillaryTypeRequest(
                "UPGRADING"
            )
        )
        launch {
            when (
                val result =
                    deleteAncillaryUseCase.execute(
                        DeleteAncillaryUseCase.Input(
                            suitableForAncillariesState.flowId,
                            request
                        )
                    )
            ) {
                is Either.Success -> {
                    result.data
                    onAncillaryDeleted()
                }
                is Either.Failure -> {
                    launch(Dispatchers.Main) {
                        hideLoading()
                        view!!.showError(result.error.message)
                    }
                }
            }
        }
    }

    /**
     * Any other HTTP failure reported by the base flow hides loading and shows the error as-is.
     */
    override fun <T : HttpClientError> onGenericError(error: T) {
        hideLoading()
        view!!.showError(error)
    }

    /**
     * Loading is not hidden here; only the session-expired error is shown.
     */
    override fun onExpired(error: HttpClientError) {
        view!!.showSessionExpiredError()
    }

    /**
     * Handled only in a CheckinState. Dismissing the alert restarts check-in with the stored
     * locator and surname, while other states ignore the event.
     */
    override fun onLockedUserException() {
        if (suitableForAncillariesState is CheckinState) {
            view!!.showError(getLocalizationUtils().get(R.string.alert_message_locked_user)
            ) { _ ->
                CheckinNavigator.navigateToCheckinStartAfterSessionExpired(
                    view!!.activity as Activity,
                    suitableForAncillariesState.locatorAndSurname
                )
            }
        }
    }
}
