package com.quanorex.android.data

/**
 * Open and empty; subclasses carry the specific client error.
 * One type with com.quanorex.android.data.core.HttpClientError, which the services' callbacks use.
 */
typealias HttpClientError = com.quanorex.android.data.core.HttpClientError
