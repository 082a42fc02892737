/*
 * Declares an open class with no members, which other types may extend.
 */
package com.quanorex.android.data.core

open class HttpClientError
