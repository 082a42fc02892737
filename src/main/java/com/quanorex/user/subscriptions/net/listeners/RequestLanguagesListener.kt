/*
 * Callback contract for a languages request: the listener receives either a dictionary language
 * response on success or an error response.
 */
package com.quanorex.user.subscriptions.net.listeners

import com.quanorex.common.net.listeners.BaseServiceListener
import com.quanorex.core.net.models.AGLErrorResponse
import com.quanorex.core.net.responses.DictionaryLanguageResponse

interface RequestLanguagesListener: BaseServiceListener {
    fun onRequestLanguagesSuccess(languages: DictionaryLanguageResponse)
    fun onRequestLanguagesFailed(error: AGLErrorResponse)
}
