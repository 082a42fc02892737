/*
 * An HttpClientError without data, identified only by its class.
 */
package com.quanorex.core.net.models

import com.quanorex.android.data.core.HttpClientError

class DNIDuplicatedError : HttpClientError()
