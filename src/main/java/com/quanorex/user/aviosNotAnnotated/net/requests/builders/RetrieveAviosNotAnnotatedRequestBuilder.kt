/*
 * Builds a request to retrieve the items; it takes no parameters and carries no data.
 */
package com.quanorex.user.aviosNotAnnotated.net.requests.builders

import com.quanorex.user.aviosNotAnnotated.net.requests.RetrieveAviosNotAnnotatedRequest

import javax.inject.Inject

class RetrieveAviosNotAnnotatedRequestBuilder @Inject constructor() {

    fun build(): RetrieveAviosNotAnnotatedRequest {
        return RetrieveAviosNotAnnotatedRequest()
    }
}
