package com.quanorex.core.services.orm.responses

import com.quanorex.core.net.models.ServiceError

/**
 * Body of the slice change (PUT order/{orderId}/slice/{sliceId}): the warnings sent back with the
 * change. Callers only ask how many there are, to decide whether to show a message first.
 */
class ChangeOrderSliceResponse(val warnings: List<ServiceError>? = null) {
    fun size(): Int = warnings?.size ?: 0
}
