/*
 * Drives a special-meal selection screen: it tracks which passenger is shown, writes each choice
 * into the shared ancillaries state and rebuilds the view model from that state after every
 * change. On submit, meals marked "_" are first deleted through the ancillaries manager, then the
 * remaining selections are sent with the add-ancillary use case. The screen finishes when the add
 * call succeeds. Navigation to menu selection and price breakdown hands data over through fields
 * on that shared state rather than through arguments.
 */
package com.quanorex.common.ancillaries.specialmeals.logic.presenter

import com.quanorex.android.data.HttpClientError
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.entities.ancillaries.MealsAncillaryRequest
import com.quanorex.android.domain.useCases.ancillary.AddAncillaryUseCase
import com.quanorex.android.presentation.components.ancillaries.helper.MealsSharedState
import com.quanorex.checkin.net.listeners.ExpirableListener
import com.quanorex.common.ancillaries.PriceBreakdownFlow
import com.quanorex.common.ancillaries.SuitableForAncillariesState
import com.quanorex.common.ancillaries.net.AncillariesManager
import com.quanorex.common.ancillaries.specialmeals.logic.builders.SpecialMealsViewModelBuilder
import com.quanorex.common.ancillaries.specialmeals.logic.state.SpecialsMealsSelected
import com.quanorex.common.ancillaries.specialmeals.ui.SpecialMealsController
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.services.ass.requests.ancillaries.DeleteMealSegment
import com.quanorex.core.services.ass.requests.ancillaries.DeleteSpecialMealsAncillaryItem
import com.quanorex.core.services.ass.requests.builders.PutAncillariesRequestBuilder
import com.quanorex.trips.common.logic.TripsState

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SpecialMealPresenter @Inject constructor(
    private val hasAncillariesState: SuitableForAncillariesState,
    private val specialMealsViewModelBuilder: SpecialMealsViewModelBuilder,
    private val putSpecialMealsRequestBuilder: PutAncillariesRequestBuilder,
    private val ancillariesManager: AncillariesManager,
    private val analyticsManager: IBAnalyticsManager,
    private val addAncillaryUseCase: AddAncillaryUseCase
) : BasePresenter<SpecialMealsController>(), ExpirableListener {

    /**
     * Id of the passenger whose meals are shown and edited; it stays empty until afterAttach sets
     * it, and every rebuild uses it.
     */
    var passengerSelected: String = ""

    override fun afterAttach() {
        // Only a TripsState has its selection flag reset; other state types keep their selection
        // untouched.
        hasAncillariesState.takeIf { it is TripsState }?.specialMealsSelected?.initialized = false
        if (hasAncillariesState.isCheckin) {
            analyticsManager.sendCheckinView("menu a bordo")
        } else if (hasAncillariesState.isBooking) {
            analyticsManager.sendBookingView("menu a bordo")
        } else if (hasAncillariesState.isTrips) {
            analyticsManager.sendMMBView("menu a bordo")
        }
        // first() throws if the passenger list is empty, so at least one passenger is required
        // before attaching.
        passengerSelected = hasAncillariesState.passengers.first().id

        view!!.update(specialMealsViewModelBuilder.build(hasAncillariesState, passengerSelected))
    }

    fun onBackButtonClick() {
        hasAncillariesState.priceBreakdownFlow = PriceBreakdownFlow.NONE
        this.finish()
    }

    /**
     * Records the code for the current passenger on one segment, then rebuilds so the view
     * reflects the shared state.
     */
    fun onSpecialMealsChangedListener(segment: String, code: String) {
        hasAncillariesState.specialMealsSelected?.updateMeals(passengerSelected, segment, code)

        view!!.update(specialMealsViewModelBuilder.build(hasAncillariesState, passengerSelected))
    }

    /**
     * The segment and passenger are written to the shared state before navigating, since the
     * navigation call passes no arguments.
     */
    fun onSpecialMealsModifiedListener(segment: String) {
        hasAncillariesState.selectedSegmentForSpecialMeals = segment
        hasAncillariesState.selectedPassengerForSpecialsMeals = passengerSelected

        view!!.navigateToMenuSelection()
    }

    override fun onExpired(error: HttpClientError) {
        view!!.showError(error)
    }

    override fun <T : HttpClientError> onGenericError(error: T) {
        hideLoading()
        view!!.showError(error)
    }

    /**
     * The selection map is keyed by passenger id; each value maps a segment id to a meal code, and
     * "_" marks a meal to remove.
     */
    fun onSubmit() {
        showLoading()
        val spemealsSelected = hasAncillariesState.specialMealsSelected!!

        if (spemealsSelected.isAnyDeletable()) {
            ancillariesManager.deleteAncillaries(
                hasAncillariesState.flowId,
                listOf(
                    DeleteSpecialMealsAncillaryItem(
                        segments = hasAncillariesState.ancillariesResponse!!.specialMealsAncillary!!.availableSegments.mapNotNull { segment ->
                            // Passengers whose meal for this segment is marked "_" get it deleted
                            val passengersToDelete = hasAncillariesState.specialMealsSelected!!.filter { selectionPerPsgr ->
                                selectionPerPsgr.value.isNotEmpty() && selectionPerPsgr.value.any { it.key == segment.id && it.value == "_" }
                            }
                            // Segments with no passenger to delete are dropped by mapNotNull.
                            // Example: A has {S1:"_", S2:"VGML"} and B has {S1:"KSML"}, giving
                            // only DeleteMealSegment(S1, [A]).
                            if (passengersToDelete.isNotEmpty()) {
                                DeleteMealSegment(segment.id, passengersToDelete.keys.toList())
                            } else {
                                null
                            }
                        }
                    )
                ),
                {
                    hideLoading()
                    // After a successful delete, an empty selection map means there is nothing
                    // left to add, so the screen closes without a second call.
                    if (hasAncillariesState.specialMealsSelected!!.isEmpty()){
                        finish()
                    } else {
                        updateMeals()
                    }
                },
                {
                    // A failed delete still goes on to send the remaining selections.
                    hideLoading()
                    updateMeals()
                },
                this
            )
        } else {
            updateMeals()
        }
    }

    /**
     * Builds one SPECIAL_MEALS request from every slice and passenger and posts it in a coroutine.
     */
    private fun updateMeals() {
        showLoading()

        launch {
            val result = addAncillaryUseCase.execute(AddAncillaryUseCase.Input(
                hasAncillariesState.flowId,
                listOf(MealsAncillaryRequest("SPECIAL_MEALS", segments = hasAncillariesState.specialMealsSelected!!.bySlice.mapNotNull { segment ->
                    MealsAncillaryRequest.SegmentAncillaryRequest(segment, hasAncillariesState.specialMealsSelected!!.keys.mapNotNull { passenger ->
                        val meal = hasAncillariesState.specialMealsSelected!![passenger]!!
                        // Empty and "_" codes are left out, and a segment with no passenger meals
                        // is skipped through return@mapNotNull. With the example above, S1 sends
                        // only B's KSML and S2 sends A's VGML.
                        if (meal.containsKey(segment) && meal[segment]!!.isNotEmpty() && meal[segment] != "_") {
                            MealsAncillaryRequest.PassengerMeal(passenger, meal[segment]!!)
                        } else null
                    }.takeIf { it.isNotEmpty() } ?: return@mapNotNull null)
                }))
            ))

            // On success the shared state is flagged so that ancillaries are marked for update,
            // the price breakdown flow is cleared and the selection counts as saved on the server.
            if (result is Either.Success) {
                MealsSharedState.specialMealSelected = true
                hasAncillariesState.priceBreakdownFlow = PriceBreakdownFlow.NONE
                hasAncillariesState.ancillariesUpdateNeeded = true
                hasAncillariesState.specialMealsSelected!!.updatedOnServer = true
                hideLoading()
                finish()
            }

            if (result is Either.Failure) {
                val error = result.error
                // View calls on failure are moved to the Main dispatcher and null-checked, so a
                // detached view is skipped.
                launch(Dispatchers.Main) {
                    view?.hideLoading()
                    view?.showError(error.message)
                }
            }
        }
    }

    fun onPassengerChanged(id: String) {
        passengerSelected = id

        view!!.update(specialMealsViewModelBuilder.build(hasAncillariesState, passengerSelected))
    }

    /**
     * The flow value tells the price breakdown screen which ancillary it is showing.
     */
    fun showPriceBreakdown() {
        hasAncillariesState.priceBreakdownFlow = PriceBreakdownFlow.SPECIAL_MEALS
        view?.navigateToPriceBreakdown()
    }

    override fun afterReattach() {
        super.afterReattach()
        // Rebuilds for the passenger chosen before leaving, so any edits made on another screen
        // appear.
        view!!.update(specialMealsViewModelBuilder.build(hasAncillariesState, passengerSelected))
    }

    override fun hasRequiredState(): Boolean = true
}
