/*
 * Callback contract for receiving saved profile cards; the success response is nullable, so
 * implementers must handle null.
 */
package com.quanorex.common.payment.common.net.listener

import com.quanorex.common.net.listeners.BaseServiceListener
import com.quanorex.core.net.responses.GetProfileCardsResponse

interface GetProfileCardsListener : BaseServiceListener {

    fun onGetCardsSuccess(cardsResponse: GetProfileCardsResponse?)
}
