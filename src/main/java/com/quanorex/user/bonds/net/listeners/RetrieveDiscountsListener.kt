/*
 * Callback contract for fetching discounts, extending BaseServiceListener with one success and one
 * failure method.
 */
package com.quanorex.user.bonds.net.listeners

import com.quanorex.common.net.listeners.BaseServiceListener
import com.quanorex.core.net.models.DefaultErrorResponse
import com.quanorex.user.info.logic.entities.DiscountsDataModel

interface RetrieveDiscountsListener : BaseServiceListener {
    /**
     * Receives the parsed DiscountsDataModel when the fetch succeeds.
     */
    fun onRetrieveDiscountsSuccess(alternativeContact: DiscountsDataModel)
    fun onRetrieveDiscountsFailed(errors: DefaultErrorResponse)
}
