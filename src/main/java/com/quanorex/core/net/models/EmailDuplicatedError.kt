/*
 * An HttpClientError with no payload; its type is the whole signal.
 */
package com.quanorex.core.net.models

import com.quanorex.android.data.core.HttpClientError

class EmailDuplicatedError : HttpClientError()
