/*
 * Loads payment methods for a flow and, on success, chains a device-profiling request, an optional
 * saved-card lookup, a country lookup and a state lookup before one listener call delivers all the
 * results. After the first request, a failed cards, countries or states lookup is replaced by an
 * empty list, so failureCallback receives only errors from the payment-methods request.
 * getPaymentMethods is a plain pass-through to PaymentDao without these extras.
 */
package com.quanorex.common.payment.common.net

import com.quanorex.android.data.core.HttpClientError
import com.quanorex.common.net.listeners.BaseServiceListener
import com.quanorex.common.payment.common.net.listener.GetPaymentMethodsWithExtrasListener
import com.quanorex.core.managers.CommonsManager
import com.quanorex.core.managers.UserManager
import com.quanorex.core.net.callbacks.FailureCallback
import com.quanorex.core.net.utils.CyberSourceCompletionNotifier
import com.quanorex.core.services.loc.responses.entities.Country
import com.quanorex.core.services.ppm.responses.GetPaymentMethodsResponse
import com.quanorex.core.services.ppm.responses.entities.ProfileCard
import com.dalsalio.TrustDefender.TrustDefender
import javax.inject.Inject

class PaymentMethodsManager @Inject constructor(val commonsManager: CommonsManager, val userManager: UserManager, val paymentDao: PaymentDao) {

    fun getPaymentMethodsAndExtra(
        flowId: String,
        issuerCountry: String,
        listener: GetPaymentMethodsWithExtrasListener,
        failureCallback: FailureCallback,
        userLogged: Boolean
    ) {
        // On success, the flow id is upper-cased, cut to 79 characters when it is longer than 80,
        // and reduced to letters, digits and underscores before a fixed tag is prefixed to form
        // the profiling session id. For example, a 100-character id keeps its first 79 characters.
        // The rest of the chain runs once profiling completes, and the profiling result is
        // ignored.
        paymentDao.getPaymentMethods(
            flowId = flowId,
            countryId = issuerCountry,
            success = { response ->
                // Profiling session id: upper-cased, truncated and limited to allowed characters
                val sanitizedFlowId = flowId.uppercase()
                    .substring(0, if (flowId.length > 80) 79 else flowId.length).filter { it in "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLKMNOPQRSTUVWXYZ1234567890_" }
                TrustDefender.getInstance().doProfileRequest("IBERIA$sanitizedFlowId", CyberSourceCompletionNotifier { _ ->
                    if (userLogged && response.hasValidPaymentWithCard()) {
                        // Saved cards are fetched only for a logged-in user whose response has a
                        // valid card payment. The cards are converted with toPreviousModel, and a
                        // failed lookup continues with no cards.
                        userManager.getUserProfileCardsV3({ cards ->
                            getCountries(issuerCountry, listener, cards!!.map { card -> card.toPreviousModel() }, response = response)
                        }) {
                            getCountries(issuerCountry, listener, emptyList(), response = response)
                        }
                    } else {
                        getCountries(issuerCountry, listener, emptyList(), response = response)
                    }
                })
            },
            failure = {
                failureCallback.apply(it)
            })
    }

    /**
     * Skips profiling, cards, countries and states, so callers get the raw response.
     */
    fun getPaymentMethods(
        flowId: String,
        issuerCountry: String,
        success: (GetPaymentMethodsResponse) -> Unit,
        failureCallback: (HttpClientError) -> Unit
    ) {
        paymentDao.getPaymentMethods(
            flowId = flowId,
            countryId = issuerCountry,
            success = success,
            failure = failureCallback
        )
    }

    /**
     * This is the last step. A failed state lookup still reports success, with an empty state
     * list.
     */
    private fun getStates(issuerCountry: String, countries: List<Country>, listener: GetPaymentMethodsWithExtrasListener, profileCards: List<ProfileCard>, response: GetPaymentMethodsResponse) {
        // The listener is also cast to BaseServiceListener and handed to CommonsManager, so it
        // must implement that type or the cast throws.
        commonsManager.getStates(
            issuerCountry, {
                listener.onGetPaymentMethodsWithExtraSuccess(response, it, profileCards, countries)
            }, {
                listener.onGetPaymentMethodsWithExtraSuccess(response, emptyList(), profileCards, countries)
            }, listener as BaseServiceListener
        )
    }

    private fun getCountries(
        issuerCountry: String,
        listener: GetPaymentMethodsWithExtrasListener,
        profileCards: List<ProfileCard>,
        response: GetPaymentMethodsResponse
    ) {
        // A failed country lookup falls back to an empty list and still goes on to the state
        // lookup.
        commonsManager.getCountries({ countries ->
            getStates(issuerCountry, countries, listener, profileCards, response)
        }, {
            getStates(issuerCountry, emptyList(), listener, profileCards, response)
        }, listener as BaseServiceListener)
    }
}
