/*
 * Callback contract for a payment-methods request that also supplies states, saved profile cards
 * and countries, with a separate callback for nothing to pay.
 */
package com.quanorex.common.payment.common.net.listener

import com.quanorex.checkin.net.listeners.ExpirableListener
import com.quanorex.core.services.loc.responses.entities.Country
import com.quanorex.core.services.loc.responses.entities.State
import com.quanorex.core.services.ppm.responses.GetPaymentMethodsResponse
import com.quanorex.core.services.ppm.responses.entities.ProfileCard

interface GetPaymentMethodsWithExtrasListener : ExpirableListener {

    /**
     * All four results arrive in one call, so implementers get the lists together with the payment
     * methods response.
     */
    fun onGetPaymentMethodsWithExtraSuccess(paymentMethods: GetPaymentMethodsResponse, states: List<State>, profileCards: List<ProfileCard>, countries: List<Country>)
    fun onGetPaymentMethodsNothingToPay()
}
