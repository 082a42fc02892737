/*
 * Holds an order's contact phone, email and structured Phone details.
 */
package com.quanorex.core.services.orm.responses.entities.retrieve

import com.quanorex.android.domain.common.entities.common.Phone

class OrderContactInfo(val phone: String?, val email: String?, val phoneDetails: Phone?) {

    /**
     * True only when both phone and email are null or empty. phoneDetails is ignored, so a filled
     * Phone still counts as empty.
     */
    fun isEmpty(): Boolean {
        return phone.isNullOrEmpty() && email.isNullOrEmpty()
    }

}
