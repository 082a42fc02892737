/*
 * Shows the segments of one slice of the order held in the shared trips state, once that state is
 * confirmed to hold an order with slices.
 */
package com.quanorex.trips.onholdsliceinfo.logic

import com.quanorex.booking.summary.logic.models.SliceType
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.trips.common.logic.TripsState
import com.quanorex.trips.onholdsliceinfo.logic.viewmodel.builder.OnHoldSliceInfoListViewModelBuilder
import com.quanorex.trips.onholdsliceinfo.ui.OnHoldSliceInfoViewController
import javax.inject.Inject

class OnHoldSliceInfoPresenter @Inject constructor(
    private val tripsState: TripsState,
    private val onHoldSliceInfoListViewModelBuilder: OnHoldSliceInfoListViewModelBuilder
) : BasePresenter<OnHoldSliceInfoViewController>() {

    /**
     * Both checks matter because generateSliceList uses !! on the response, and first() and last()
     * throw when slices is empty.
     */
    override fun hasRequiredState(): Boolean =
        tripsState.retrieveOrderResponse != null &&
            tripsState.retrieveOrderResponse!!.order.slices.isNotEmpty()

    /**
     * OUTBOUND takes the first slice and RETURN the last, so a one-slice order shows the same
     * slice for both; with no view attached the update is skipped.
     */
    fun generateSliceList(sliceType: SliceType) {
        when (sliceType) {
            SliceType.OUTBOUND -> view?.update(
                onHoldSliceInfoListViewModelBuilder.build(
                    tripsState.retrieveOrderResponse!!.order.slices.first()
                )
            )
            SliceType.RETURN -> view?.update(
                onHoldSliceInfoListViewModelBuilder.build(
                    tripsState.retrieveOrderResponse!!.order.slices.last()
                )
            )
        }
    }

}
