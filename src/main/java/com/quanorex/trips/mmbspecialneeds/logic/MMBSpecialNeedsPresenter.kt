/*
 * Loads the currently selected passenger's special-need services from the stored order into
 * boolean flags, renders them, lets checkbox changes edit them, and on submit sends the resulting
 * set back. The flags are shared state: afterAttach fills them from
 * tripsState.retrieveOrderResponse, changeValue rewrites them and marks the screen dirty, and
 * updateView turns them into a fresh view model after each step. submit either goes straight back
 * or calls tripsManager.changeSpecialNeeds and stores the returned order.
 */
package com.quanorex.trips.mmbspecialneeds.logic

import com.quanorex.android.domain.common.useCases.specialNeeds.SetSpecialNeedsUseCase
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.services.orm.requests.ChangeSpecialNeedsRequest
import com.quanorex.core.services.orm.responses.entities.retrieve.SpecialNeedOrderItem
import com.quanorex.trips.common.logic.TripsState
import com.quanorex.trips.common.net.TripsManager
import com.quanorex.trips.mmbspecialneeds.logic.viewmodel.MMBSpecialNeedsViewModel
import com.quanorex.trips.mmbspecialneeds.ui.MMBSpecialNeedsViewController
import javax.inject.Inject

class MMBSpecialNeedsPresenter @Inject constructor(
    private val tripsState: TripsState,
    private val tripsManager: TripsManager,
    private val ibAnalyticsManager: IBAnalyticsManager,
    private val setSpecialNeedsUseCase: SetSpecialNeedsUseCase
) : BasePresenter<MMBSpecialNeedsViewController>() {

    /**
     * Set by every changeValue call, even one that leaves a flag unchanged; submit reads it to
     * decide whether a request is needed at all.
     */
    private var dirty = false
    /**
     * One flag per service code; afterAttach only turns flags on, and submit sends the code of
     * each flag that is true.
     */
    private var blind = false
    private var deaf = false
    private var dog = false
    private var dpna = false
    private var wheelChairR = false
    private var wheelChairS = false
    private var wheelChairC = false

    override fun afterAttach() {
        super.afterAttach()

        // The not-null assertion throws when no order response is stored, the same condition
        // hasRequiredState reports; only "specialNeed" items are cast, and only those for the
        // selected passenger are kept.
        tripsState.retrieveOrderResponse!!.order.orderItems
            .filter { it.type == "specialNeed" }
            .map { it as SpecialNeedOrderItem }
            .filter { it.passengerId == tripsState.currentMMBPassengerSelected.passengerId }
            .forEach {
                val serviceCode = it.serviceCode
                // A null serviceCode, or one that valueOf rejects with IllegalArgumentException,
                // becomes UNKNOWN, which reaches the else branch and sets no flag.
                val code = if (serviceCode == null) {
                    SpecialNeedOrderItem.SPECIAL_NEED_CODE.UNKNOWN
                } else {
                    try {
                        SpecialNeedOrderItem.SPECIAL_NEED_CODE.valueOf(serviceCode)
                    } catch (e: IllegalArgumentException) {
                        SpecialNeedOrderItem.SPECIAL_NEED_CODE.UNKNOWN
                    }
                }
                // Matched codes only switch flags on, so two items with the same code leave the
                // result unchanged.
                when (code) {
                    SpecialNeedOrderItem.SPECIAL_NEED_CODE.BLND -> blind = true
                    SpecialNeedOrderItem.SPECIAL_NEED_CODE.DEAF -> deaf = true
                    SpecialNeedOrderItem.SPECIAL_NEED_CODE.WCHR -> wheelChairR = true
                    SpecialNeedOrderItem.SPECIAL_NEED_CODE.WCHS -> wheelChairS = true
                    SpecialNeedOrderItem.SPECIAL_NEED_CODE.WCHC -> wheelChairC = true
                    SpecialNeedOrderItem.SPECIAL_NEED_CODE.SVAN -> dog = true
                    SpecialNeedOrderItem.SPECIAL_NEED_CODE.DPNA -> dpna = true
                    else -> Unit
                }
            }

        updateView()

        ibAnalyticsManager.sendViewEvent("necesidades especiales")
    }

    private fun updateView() {
        // Nothing is rendered while no view is attached; chairStatus is true if any of the three
        // wheelchair flags is, e.g. only wheelChairS set gives true.
        getView()?.update(
            MMBSpecialNeedsViewModel(
                name = tripsState.currentMMBPassengerSelected.getFullName(),
                chairRStatus = wheelChairR,
                chairCStatus = wheelChairC,
                chairSStatus = wheelChairS,
                chairStatus = wheelChairR || wheelChairC || wheelChairS,
                blind = blind,
                deaf = deaf,
                dog = dog,
                dpna = dpna
            )
        )
    }

    fun submit() {
        // Without any checkbox change since attach, the screen closes without a network call.
        if (!dirty) {
            getView()?.goBack()
            return
        }

        // Both callbacks below hide this loading indicator before going back or showing the error.
        showLoading()

        // The request carries the full current selection for one passenger, not a diff: blind and
        // dog set gives ["BLND", "SVAN"]; a non-null success response replaces the stored order, a
        // null one keeps the old order.
        tripsManager.changeSpecialNeeds(
            orderId = tripsState.flowId,
            changeSpecialNeedsRequest = ChangeSpecialNeedsRequest(
                listOf(
                    ChangeSpecialNeedsRequest.SpecialNeeds(
                        tripsState.currentMMBPassengerSelected.passengerId,
                        listOfNotNull(
                            if (blind) "BLND" else null,
                            if (wheelChairS) "WCHS" else null,
                            if (wheelChairR) "WCHR" else null,
                            if (wheelChairC) "WCHC" else null,
                            if (dog) "SVAN" else null,
                            if (deaf) "DEAF" else null,
                            if (dpna) "DPNA" else null
                        )
                    )
                )
            ),
            success = { response ->
                hideLoading()
                response?.let { tripsState.retrieveOrderResponse = it }
                getView()?.goBack()
            },
            failure = {
                hideLoading()
                getView()?.showError(it)
            }
        )
    }

    fun changeValue(id: MMBSpecialNeedsViewController.CHECKBOX_ID, value: Boolean) {
        dirty = true
        // Wheelchair types are mutually exclusive
        when (id) {
            MMBSpecialNeedsViewController.CHECKBOX_ID.BLIND -> blind = value
            MMBSpecialNeedsViewController.CHECKBOX_ID.DEAF -> deaf = value
            MMBSpecialNeedsViewController.CHECKBOX_ID.DOG -> dog = value
            MMBSpecialNeedsViewController.CHECKBOX_ID.DPNA -> dpna = value
            // Checking one wheelchair type clears the other two; unchecking it leaves all three
            // false.
            MMBSpecialNeedsViewController.CHECKBOX_ID.WEEL_CHAIR_R -> {
                wheelChairR = value
                wheelChairS = false
                wheelChairC = false
            }
            MMBSpecialNeedsViewController.CHECKBOX_ID.WEEL_CHAIR_S -> {
                wheelChairS = value
                wheelChairR = false
                wheelChairC = false
            }
            MMBSpecialNeedsViewController.CHECKBOX_ID.WEEL_CHAIR_C -> {
                wheelChairC = value
                wheelChairS = false
                wheelChairR = false
            }
            // Unchecking the wheelchair group clears every type; checking it changes no flag until
            // a specific type is chosen.
            MMBSpecialNeedsViewController.CHECKBOX_ID.CHAIR_LIST -> {
                if (!value) {
                    wheelChairR = false
                    wheelChairC = false
                    wheelChairS = false
                }
            }
        }
        // Re-rendering here lets the view show wheelchair flags cleared as a side effect of this
        // change.
        updateView()
    }

    override fun hasRequiredState(): Boolean {
        return tripsState.retrieveOrderResponse != null
    }
}
