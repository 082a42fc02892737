/*
 * HttpClientError with no fields, recognised purely by its type.
 */
package com.quanorex.core.net.models

import com.quanorex.android.data.core.HttpClientError

class NetworkError : HttpClientError()
