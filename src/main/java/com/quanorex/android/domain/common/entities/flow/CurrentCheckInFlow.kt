/*
 * Closed set of check-in sub-flow states, with searching as its only case.
 */
package com.quanorex.android.domain.common.entities.flow

sealed interface CurrentCheckInFlow {
    data object SearchForCheckIn : CurrentCheckInFlow
}
