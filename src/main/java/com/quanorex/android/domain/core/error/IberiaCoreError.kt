/*
 * Groups singleton error objects; each nested object extends the IberiaError exception, not this
 * sealed class.
 */
package com.quanorex.android.domain.core.error

sealed class IberiaCoreError {
    data object FeatureNotImplementedYet : IberiaError()
    data object LocalDataBaseError : IberiaError()
    data object SuccessfulEmptyBody : IberiaError()
    data object IberiaSecurityBreachBlocked : IberiaError()
    data object None : IberiaError()
}
