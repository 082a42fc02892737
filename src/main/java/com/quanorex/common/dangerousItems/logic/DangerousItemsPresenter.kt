/*
 * Presenter for the dangerous-items screen. It reports no required state, and accepting the
 * conditions marks the agreement finished on the injected flow state.
 */
package com.quanorex.common.dangerousItems.logic

import com.quanorex.common.dangerousItems.DangerousItemsFlowState
import com.quanorex.common.dangerousItems.ui.DangerousItemsController
import com.quanorex.core.presenters.BasePresenter

class DangerousItemsPresenter(private val dangerousItemsFlowState: DangerousItemsFlowState) : BasePresenter<DangerousItemsController>() {
    override fun hasRequiredState(): Boolean = true

    /**
     * This only ever sets the flag to true; nothing here resets it.
     */
    fun onAcceptedConditions() {
        dangerousItemsFlowState.dangerousAgreementProcessFinished = true
    }
}
