/*
 * HttpClientError subclass that also carries a description string.
 */
package com.quanorex.core.net.models

import com.quanorex.android.data.core.HttpClientError

class MailCredentialsError (
    val description: String
) : HttpClientError()
