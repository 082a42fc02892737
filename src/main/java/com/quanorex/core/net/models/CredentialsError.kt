/*
 * An HttpClientError with no fields; only its type tells it apart.
 */
package com.quanorex.core.net.models

import com.quanorex.android.data.core.HttpClientError

class CredentialsError : HttpClientError()
