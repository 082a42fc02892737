/*
 * Error callback that accepts any HttpClientError and does nothing with it.
 */
package com.quanorex.common.search.logic

import com.quanorex.android.data.HttpClientError

private object IgnoredHttpClientError : (HttpClientError) -> Unit {
    override fun invoke(error: HttpClientError) {
    }
}
