/*
 * Names one order item and the change action to apply to it.
 */
package com.quanorex.android.domain.common.entities.order.flightchange

import java.io.Serializable

data class ChangeOrderItemRequest(
    val actionType: String,
    val id: String
) : Serializable {
    /**
     * Expected actionType values.
     */
    companion object {
        const val ACTION_CREATE = "Create"
        const val ACTION_DELETE = "Delete"
    }
}
