/*
 * Holds at most one custom flow for the whole process: addFlow replaces any earlier flow with a
 * new model, cleanFlow resets it to null, and outside code can only read it.
 */
package com.quanorex.core.androidUtils

import com.quanorex.android.common.common.navigation.CustomHandleFlowNavigator
import com.quanorex.android.domain.common.entities.flow.CustomHandleFlowModel
import com.quanorex.android.domain.common.entities.flow.CustomParentFlow

object CustomHandleFlowNavigatorImpl : CustomHandleFlowNavigator {

    override var flow: CustomHandleFlowModel? = null
        private set

    override fun addFlow(parentFlow: CustomParentFlow, id: String, sessionCode: String) {
        flow = CustomHandleFlowModel(
            parentFlow = parentFlow,
            id = id,
            sessionCode = sessionCode
        )
    }

    override fun cleanFlow() {
        flow = null
    }
}
