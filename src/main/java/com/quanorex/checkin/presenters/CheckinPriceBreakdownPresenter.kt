/*
 * Drives the check-in price breakdown screen: it draws the pending-payment summary held in the
 * shared ancillaries state and lets the user remove items from it. Each removal is routed by group
 * id to a per-type method. That method builds a delete request and runs the delete use case in a
 * coroutine. On success it updates the local selection and calls onAncillaryDeleted.
 * onAncillaryDeleted either refreshes the summary at once or, when a voucher is applied, deletes
 * and reapplies the voucher first. The summary refresh closes the screen when nothing is left to
 * pay and otherwise redraws it; errors are shown on the view, which is always cast to
 * PriceBreakdownViewController.
 */
package com.quanorex.checkin.presenters

import android.app.Activity
import androidx.annotation.VisibleForTesting
import com.quanorex.android.R
import com.quanorex.android.common.state.PriceBreakdownSharedState
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.android.data.HttpClientError
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.entities.ancillaries.DeleteAncillaryPassengersIdsRequest
import com.quanorex.android.domain.common.entities.ancillaries.DeleteAncillarySegmentRequest
import com.quanorex.android.domain.common.entities.ancillaries.DeleteAncillarySliceRequest
import com.quanorex.android.domain.common.entities.ancillaries.DeleteAncillaryTypeRequest
import com.quanorex.android.domain.entities.error.IberiaError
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
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements ExpirableListener so that it can pass itself as the listener argument of
 * getAncillariesSummary in updateInfo; the same state object is kept as a field and also handed to
 * the parent presenter.
 */
class CheckinPriceBreakdownPresenter @Inject constructor(
    private val suitableForAncillariesState: SuitableForAncillariesState,
    localizationUtils: LocalizationUtils,
    analyticsManager: IBAnalyticsManager,
    analyticsManagerHelper: IBAnalyticsManagerHelper,
    private val ancillariesManager: AncillariesManager,
    private val priceBreakdownViewModelBuilder: PriceBreakdownViewModelBuilder,
    private val deleteAncillaryUseCase: DeleteAncillaryUseCase
) : PriceBreakdownPresenter(localizationUtils, analyticsManager, analyticsManagerHelper, suitableForAncillariesState), ExpirableListener {

    private var flowId: String? = null

    override fun afterAttach() {
        // The first draw uses the state already loaded, with no network call; updateView
        // dereferences view!!, so a view must be attached by now.
        flowId = suitableForAncillariesState.flowId
        updateView()
    }

    override fun hasRequiredState(): Boolean {
        // Both the basic flow state and a loaded ancillaries summary must be present, since the
        // summary is what updateInfo refreshes and updateView draws from.
        return suitableForAncillariesState.hasBasicState() && suitableForAncillariesState.ancillariesSummaryResponse != null
    }

    override fun onAncillaryDeleted() {
        // Sets the process-wide flag before any network work, so it stays set even if the later
        // refresh or voucher calls fail.
        PriceBreakdownSharedState.instance.changesOnPriceBreakdown = true

        val payment = suitableForAncillariesState.paymentMethodsResponse

        // With no payment methods loaded there is no voucher to redo, so only the summary is
        // refreshed.
        if (payment == null) {
            updateInfo()
            return
        }

        // The voucher path runs when a voucher payment method exists or the first applied discount
        // has type VOUCHER. For example, no voucher method and a first discount of another type
        // leads to a plain refresh.
        if (payment.voucherPaymentMethod == null
            && payment.firstAppliedDiscount?.type != Discount.DiscountType.VOUCHER) {
            updateInfo()
        } else {
            val flowId = suitableForAncillariesState.flowId
            // The voucher method's id is used when present; otherwise the id comes from the first
            // applied discount, which this branch reaches only when that discount is a voucher.
            val discountId = payment.voucherPaymentMethod?.id ?: payment.firstAppliedDiscount!!.id!!
            // The issuing country must already be set in the state; !! throws if it is null.
            val issuingCountry = suitableForAncillariesState.currentPaymentIssuingCountry!!

            // Delete, then reapply. The success callback ignores its two arguments and rereads the
            // ids and country from the state at that moment rather than using the values captured
            // above. A failure in either step goes to onApplyVoucherError, and a missing first
            // passenger email is sent as an empty string.
            ancillariesManager.deleteVoucher(
                    flowId, discountId, issuingCountry,
                    { _, _ ->
                        ancillariesManager.applyVoucher(
                                suitableForAncillariesState.flowId,
                                suitableForAncillariesState.paymentMethodsResponse!!.voucherPaymentMethod?.id ?: suitableForAncillariesState.paymentMethodsResponse!!.firstAppliedDiscount!!.id!!,
                                suitableForAncillariesState.firstPassengerEmail ?: "",
                                suitableForAncillariesState.currentPaymentIssuingCountry!!,
                                this::onApplyVoucherSuccess,
                                this::onApplyVoucherError)
                    },
                    this::onApplyVoucherError
            )

        }
    }

    private fun updateInfo() {
        // Loading is shown here and hidden in both callbacks below.
        showLoading()
        ancillariesManager.getAncillariesSummary(suitableForAncillariesState.flowId,
                {
                    hideLoading()
                    // The new summary is stored before the branch, so it is already in place if
                    // updateView draws from the state.
                    suitableForAncillariesState.ancillariesSummaryResponse = it
                    // An empty pending list, for example after deleting the last item, closes the
                    // screen instead of redrawing an empty breakdown.
                    if (it.pendingPaymentItems.isEmpty()) {
                        finish()
                    } else {
                        updateView()
                    }
                },
                {
                    // Failures hide the loading state and show the error; passing this as the last
                    // argument routes session expiry to onExpired.
                    hideLoading()
                    (view!! as PriceBreakdownViewController).showError(it)
                },
                this)
    }

    /**
     * Group ids are matched as fixed strings, and an unknown group does nothing. BAGGAGE and
     * SPECIAL_EQUIPMENT share deleteBaggage, with elementId used as the slice id; priority
     * boarding and seat use viewModel.id as the segment id; upgrading and insurance delete the
     * whole type.
     */
    override fun onDeleteItem(viewModel: BreakdownDetailViewModel, elementId: String, groupId: String) {
        when (groupId) {
            "BAGGAGE" -> {
                this.deleteBaggage(viewModel, elementId, groupId)
            }
            "SPECIAL_EQUIPMENT" -> {
                this.deleteBaggage(viewModel, elementId, groupId)
            }
            "PRIORITY_BOARDING" -> {
                deletePriorityBoarding(viewModel.id)
            }
            "UPGRADING" -> {
                deleteUpgrading()
            }
            "SEAT" -> {
                deleteSeat(viewModel)
            }
            "INSURANCE" -> {
                deleteInsurance()
            }
        }
    }

    private fun deletePriorityBoarding(pbId: String) {
        // The analytics event is sent before the request, with no view model attached.
        deleteAncillaryCartEvent(null, pbId, "PRIORITY_BOARDING")
        showLoading()

        // Finds the pending priority-boarding segment whose id matches. If none matches,
        // listOfNotNull below leaves the request with an empty segment list, but it is still sent.
        val passengers = suitableForAncillariesState.ancillariesSummaryResponse
                ?.priorityBoardingPendingItem()
                ?.segments
                ?.firstOrNull { it.id == pbId }

        val segmentAncillaryPassengers = passengers?.let {
            // A segment without a passenger list yields an empty id list.
            DeleteAncillaryPassengersIdsRequest.SegmentAncillaryRequest(it.id, passengers.passengers?.map { it.id }
                    ?: listOf())
        }
        val request = listOf(
                DeleteAncillaryPassengersIdsRequest(
                        "PRIORITY_BOARDING",
                        listOfNotNull(segmentAncillaryPassengers)
                )
        )

        // launch is called on the presenter itself, so the presenter acts as the coroutine scope
        // for every delete call.
        launch {
            val result = deleteAncillaryUseCase.execute(DeleteAncillaryUseCase.Input(suitableForAncillariesState.flowId, request))
            if (result is Either.Success) {
                val model = result.data
                // Disables priority boarding locally for each passenger that was in the request,
                // using pbId as the segment id, before the refresh in onAncillaryDeleted.
                segmentAncillaryPassengers?.passengerIds?.forEach {
                    suitableForAncillariesState.priorityBoardingSelected?.updatePriorityBoarding(
                            passengerId = it,
                            segmentId = pbId,
                            enabled = false
                    )
                }
                onAncillaryDeleted()
            }
            if (result is Either.Failure) {
                // Only the failure path switches to the main dispatcher before touching the view;
                // the success path calls onAncillaryDeleted in the launch's own context.
                launch(Dispatchers.Main) {
                    hideLoading()
                    (view!! as PriceBreakdownViewController).showError((result.error as IberiaError).message)
                }
            }
        }
    }

    private fun updateView() {
        (view!! as PriceBreakdownViewController).update(priceBreakdownViewModelBuilder.build(suitableForAncillariesState))
    }

    @VisibleForTesting
    internal fun onApplyVoucherSuccess(summary: AncillariesSummaryResponse, response: GetPaymentMethodsResponse) {
        suitableForAncillariesState.paymentMethodsResponse = response
        suitableForAncillariesState.ancillariesSummaryResponse = summary
        hideLoading()
        updateView()
    }

    @VisibleForTesting
    internal fun onApplyVoucherError(error: HttpClientError) {
        checkErrors(error)
        suitableForAncillariesState.selectedDiscount = null
        updateInfo()
    }

    private fun deleteSeat(viewModel: BreakdownDetailViewModel) {
        deleteAncillaryCartEvent(viewModel, viewModel.id, "SEAT")
        showLoading()

        // Collects the passenger ids of the pending seat segment matching viewModel.id; when there
        // is no match, an empty list is sent.
        val passengers = suitableForAncillariesState.ancillariesSummaryResponse
                ?.seatPendingItem()
                ?.segments
                ?.firstOrNull { it.id == viewModel.id }
                ?.passengers
                ?.map { it.id }

        val request = listOf(
                DeleteAncillarySegmentRequest(
                        "SEAT",
                        listOf(
                                DeleteAncillarySegmentRequest.SegmentAncillaryRequest(
                                        viewModel.id,
                                        passengerIds = passengers ?: listOf()
                                )
                        )
                )
        )

        launch {
            val result = deleteAncillaryUseCase.execute(DeleteAncillaryUseCase.Input(suitableForAncillariesState.flowId, request))
            if (result is Either.Success) {
                val model = result.data
                // The response may carry newly assigned seats, which are rebuilt as
                // SegmentSeatsSelection entries. A passenger with no seat gets Seat(row = "",
                // column = "").
                val seats = model?.newlyAssignedSeats?.map {
                    SegmentSeatsSelection(
                            id = it.id,
                            passengers = it.passengers.map {
                                val seat = Seat(
                                        row = it.seat?.row ?: "",
                                        column = it.seat?.column ?: ""
                                )
                                PassengerSeat(
                                        it.id, seat
                                )
                            }
                    )
                }

                // Local seat state is replaced only when the response includes a
                // newlyAssignedSeats list.
                if (seats != null) {
                    suitableForAncillariesState.updateAssignedSeatsV5(seats)
                }
                onAncillaryDeleted()
            }
            if (result is Either.Failure) {
                launch(Dispatchers.Main) {
                    hideLoading()
                    (view!! as PriceBreakdownViewController).showError((result.error as IberiaError).message)
                }
            }
        }
    }

    private fun deleteBaggage(viewModel: BreakdownDetailViewModel, sliceId: String, ancillaryType: String) {
        // The subtype is the enum name equal to viewModel.id: BaggageSizes for BAGGAGE,
        // SpecialEquipmentTypes otherwise. With no equal name it is the empty string.
        val subType = if (ancillaryType == "BAGGAGE") {
            AncillaryBaggagePiece.BaggageSizes.values().firstOrNull { viewModel.id == it.name }?.name
                ?: ""
        } else {
            SpecialEquipmentAncillary.SpecialEquipmentTypes.values().firstOrNull { viewModel.id == it.name }?.name
                ?: ""
        }
        val passengers = if (ancillaryType == "BAGGAGE") {
            // Requires a pending baggage summary and a slice with sliceId; either one missing
            // throws through !!.
            val baggageItems = suitableForAncillariesState.ancillariesSummaryResponse!!.baggagePendingItem()
            baggageItems!!.slices.firstOrNull { it.id == sliceId }!!.passengers
                    .filter {
                        it.pieces.any { piece -> piece.subtype == subType }
                    }
                    .map {
                        DeleteAncillarySliceRequest.PassengerAncillaryRequest(
                                it.id,
                                listOf(subType)
                        )
                    }
        } else {
            // Same selection as for baggage, but read from the special baggage pending item.
            val baggageItems = suitableForAncillariesState.ancillariesSummaryResponse!!.specialBaggagePendingItem()
            baggageItems!!.slices.firstOrNull { it.id == sliceId }!!.passengers
                    .filter {
                        it.pieces.any { piece -> piece.subtype == subType }
                    }
                    .map {
                        DeleteAncillarySliceRequest.PassengerAncillaryRequest(
                                it.id,
                                listOf(subType)
                        )
                    }
        }

        // The analytics event and loading state come only after the request data has been built.
        deleteAncillaryCartEvent(viewModel, sliceId, ancillaryType)
        showLoading()

        val request = listOf(
                DeleteAncillarySliceRequest(
                        ancillaryType,
                        listOf(
                                DeleteAncillarySliceRequest.SliceAncillaryRequest(
                                        sliceId,
                                        passengers
                                )))
        )

        launch {
            val result = deleteAncillaryUseCase.execute(DeleteAncillaryUseCase.Input(suitableForAncillariesState.flowId, request))
            if (result is Either.Success) {
                val model = result.data
                // Passing true selects the special-equipment selection; clearSliceAndType then
                // clears the local entries for this slice and the viewModel.id type.
                val ancillaries = suitableForAncillariesState.getBaggageSelected(ancillaryType != "BAGGAGE")
                ancillaries.clearSliceAndType(sliceId, viewModel.id)
                onAncillaryDeleted()
            }
            if (result is Either.Failure) {
                launch(Dispatchers.Main) {
                    hideLoading()
                    (view!! as PriceBreakdownViewController).showError((result.error as IberiaError).message)
                }
            }
        }

    }

    private fun deleteInsurance() {
        // Insurance is deleted as a whole type, so neither a view model nor an element id is sent
        // with the event or the request.
        deleteAncillaryCartEvent(null, null, "INSURANCE")
        showLoading()

        val request = listOf(
                DeleteAncillaryTypeRequest(
                        "INSURANCE"
                )
        )

        launch {
            val result = deleteAncillaryUseCase.execute(DeleteAncillaryUseCase.Input(suitableForAncillariesState.flowId, request))
            if (result is Either.Success) {
                val model = result.data
                // the second field keeps its current value
                suitableForAncillariesState.insuranceFormState = suitableForAncillariesState.insuranceFormState?.let {
                    // Positional copy: the first field becomes an empty string, the third null and
                    // the last three fresh empty maps. When there is no form state, it stays null.
                    it.copy(
                            "", it.component2(), null,
                            hashMapOf(), hashMapOf(), hashMapOf()
                    )
                }
                onAncillaryDeleted()
            }
            if (result is Either.Failure) {
                launch(Dispatchers.Main) {
                    hideLoading()
                    (view!! as PriceBreakdownViewController).showError((result.error as IberiaError).message)
                }
            }
        }
    }

    /**
     * Unlike the other delete paths, this one sends no analytics cart event before the request.
     */
    private fun deleteUpgrading() {
        showLoading()

        val request = listOf(
                DeleteAncillaryTypeRequest(
                        "UPGRADING"
                )
        )

        launch {
            val result = deleteAncillaryUseCase.execute(DeleteAncillaryUseCase.Input(suitableForAncillariesState.flowId, request))
            if (result is Either.Success) {
                val model = result.data
                onAncillaryDeleted()
            }
            if (result is Either.Failure) {
                launch(Dispatchers.Main) {
                    hideLoading()
                    (view!! as PriceBreakdownViewController).showError((result.error as IberiaError).message)
                }
            }
        }
    }

    override fun <T : HttpClientError> onGenericError(error: T) {
        // Hides loading first so that a failed call does not leave the spinner running behind the
        // error.
        hideLoading()
        (view!! as PriceBreakdownViewController).showError(error)
    }

    /**
     * Shows the session-expired error without calling hideLoading.
     */
    override fun onExpired(error: HttpClientError) {
        (view!! as PriceBreakdownViewController).showSessionExpiredError()
    }

    override fun onLockedUserException() {
        // Only a CheckinState handles the locked-user case; with any other state type nothing is
        // shown.
        if (suitableForAncillariesState is CheckinState) {
            (view!! as PriceBreakdownViewController).showError(
                    localizationUtils.get(R.string.alert_message_locked_user)
            ) {
                // When the error is dismissed, the view's activity is used to return to the
                // check-in start with the stored locator and surname.
                val activity = (view!! as PriceBreakdownViewController).getActivity() as Activity
                CheckinNavigator.navigateToCheckinStartAfterSessionExpired(activity, (suitableForAncillariesState as CheckinState).locatorAndSurname)
            }
        }
    }

}
