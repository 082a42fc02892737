package com.quanorex.core.services.orm.responses.entities

import java.io.Serializable

/**
 * A warning sent with an order or segment: a code (such as "SSE_MMB_0001") and the text to show.
 * Both may be missing from the response.
 */
class Warning : Serializable {
    var code: String? = null
    var description: String? = null
}
