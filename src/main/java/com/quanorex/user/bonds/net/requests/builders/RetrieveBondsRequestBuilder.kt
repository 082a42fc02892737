/*
 * Injectable factory whose build call always returns a RetrieveBondsRequest with its defaults,
 * startRecord 1 and offset 10.
 */
package com.quanorex.user.bonds.net.requests.builders

import com.quanorex.user.bonds.net.requests.RetrieveBondsRequest

import javax.inject.Inject

class RetrieveBondsRequestBuilder @Inject constructor() {
    fun build(): RetrieveBondsRequest {
        return RetrieveBondsRequest()
    }
}
