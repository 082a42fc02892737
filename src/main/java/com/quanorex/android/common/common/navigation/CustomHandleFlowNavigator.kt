/*
 * Exposes an optional flow model with calls to add a flow under a parent flow, id and session
 * code, and to clean it.
 */
package com.quanorex.android.common.common.navigation

import com.quanorex.android.domain.common.entities.flow.CustomHandleFlowModel
import com.quanorex.android.domain.common.entities.flow.CustomParentFlow

interface CustomHandleFlowNavigator {
    val flow: CustomHandleFlowModel?
    fun addFlow(parentFlow: CustomParentFlow, id: String, sessionCode: String)
    fun cleanFlow()
}
