/*
 * Holds an ancillary's status code with an optional reason, and only the AVAILABLE code counts as
 * available.
 */
package com.quanorex.core.services.ass.responses.ancillaries

data class AncillaryStatus(val code: STATUS, val reason: String?) {
    fun isAvailable(): Boolean {
        return code == STATUS.AVAILABLE
    }

    enum class STATUS { AVAILABLE, NOT_AVAILABLE, PURCHASED }
}
