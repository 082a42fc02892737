/*
 * Lists user-account failures, mostly family-account conflicts, as a sealed IberiaError subtype.
 * Each case is a stateless data object, so callers match them exhaustively by type.
 */
package com.quanorex.android.domain.user.error

import com.quanorex.android.domain.core.error.IberiaError

sealed class UserIberiaError : IberiaError() {
    data object BelongsToFamilyAccount : UserIberiaError()
    data object AlreadyInAnotherFamilyAccount : UserIberiaError()
    data object AviosBalanceIncompatibleFamilyAccount : UserIberiaError()
    data object EmptyError : UserIberiaError()
    data object FrequentFlayerNumberError: UserIberiaError()
}
