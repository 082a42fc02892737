/*
 * Callbacks for the outcome of sending AviosNotAnnotated data: success carries no body, and
 * failure carries a typed AviosClaim members error.
 */
package com.quanorex.user.aviosNotAnnotated.net.listeners

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.common.net.listeners.BaseServiceListener

interface SendAviosNotAnnotatedListener : BaseServiceListener {
    fun onSendAviosNotAnnotatedSuccess(response: Void?)
    fun onSendAviosNotAnnotatedError(error: IberiaCommonError.MembersError.AviosClaim)
}
