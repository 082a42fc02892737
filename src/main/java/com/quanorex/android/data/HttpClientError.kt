package com.quanorex.android.data

/**
 * Open and empty; subclasses carry the specific client error.
 */
open class HttpClientError
