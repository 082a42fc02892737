/*
 * Nests NotLoggedIn, a singleton IberiaError, inside the UserError class.
 */
package com.quanorex.android.domain.user

import com.quanorex.android.domain.core.error.IberiaError

sealed class UserError {
    data object NotLoggedIn : IberiaError()
}
