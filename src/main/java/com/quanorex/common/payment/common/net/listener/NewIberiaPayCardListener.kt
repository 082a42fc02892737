/*
 * Adds one success callback to BaseServiceListener, which receives the card detail response for a
 * newly created vault card.
 */
package com.quanorex.common.payment.common.net.listener

import com.quanorex.common.net.listeners.BaseServiceListener
import com.quanorex.core.services.iberiaPay.responses.IberiaPayCardDetailResponse

interface NewIberiaPayCardListener : BaseServiceListener {
    fun onCreateNewCardOnVaultSuccess(response: IberiaPayCardDetailResponse)
}
