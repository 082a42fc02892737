/*
 * Pairs an id and session code with the parent flow being handled.
 */
package com.quanorex.android.domain.common.entities.flow

data class CustomHandleFlowModel(
    val id: String,
    val sessionCode: String,
    val parentFlow: CustomParentFlow
)
