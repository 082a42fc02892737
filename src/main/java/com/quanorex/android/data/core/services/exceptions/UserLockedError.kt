/*
 * HttpClientError tagged with a lock TYPE, where each TYPE holds its own description string.
 */
package com.quanorex.android.data.core.services.exceptions

import com.quanorex.android.data.core.HttpClientError

class UserLockedError(val type: TYPE) : HttpClientError() {
    enum class TYPE(val description: String) {
        BP("invalid_grant_BP"),
        BT("invalid_grant_BT");
    }
}
