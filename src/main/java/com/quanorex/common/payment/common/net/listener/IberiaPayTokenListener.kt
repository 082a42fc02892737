/*
 * Adds one success callback to BaseServiceListener, which receives the token response.
 */
package com.quanorex.common.payment.common.net.listener

import com.quanorex.common.net.listeners.BaseServiceListener
import com.quanorex.core.services.iberiaPay.responses.IberiaPayTokenResponse

interface IberiaPayTokenListener : BaseServiceListener {
    fun getTokenSuccess(iberiaPayTokenResponse: IberiaPayTokenResponse)
}
